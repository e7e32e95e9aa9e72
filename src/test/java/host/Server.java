package host;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** The tests' side of the backend replacement: its log (where the SMS gateway writes) and its console. */
public class Server {
    private static final Random RANDOM = new Random();

    /** A phone number nobody has registered yet. */
    public static String newPhone() {
        return "139" + String.format("%08d", RANDOM.nextInt(100000000));
    }

    /** The last SMS code the backend sent to this phone, as the user reads it on the phone. */
    public static String sms(String phone) throws IOException {
        return last("SMS to " + phone + ": (\\d+)", "no SMS to " + phone);
    }

    /** The answer of the last image captcha the backend drew, as the user reads it off the screen. */
    public static String captcha() throws IOException {
        return last("Login/captcha \\{[^}]*\\} -> 200 (\\S+)", "no captcha");
    }

    private static String last(String regex, String none) throws IOException {
        String log = new String(Files.readAllBytes(Paths.get(System.getProperty("backend.log"))), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile(regex).matcher(log);
        String found = null;
        while (m.find()) found = m.group(1);
        if (found == null) throw new AssertionError(none);
        return found;
    }

    /** Registers a new user straight at the backend, as someone on another phone would; password 123456. */
    public static String newUser() throws IOException {
        return newUser("ZX0002");
    }

    /** Registers a new user invited by the given invitation code. */
    public static String newUser(String invite) throws IOException {
        String phone = newPhone();
        String token = call("Login/token").get("data").getAsString();
        String captcha = call("Login/captcha", "token", token).get("mess").getAsString();
        call("Login/sendSMS", "token", token, "phone", phone, "captcha", captcha);
        JsonObject reply = call("Login/register", "token", token, "phone", phone, "sms", sms(phone), "uname", "新用户",
                "passwd", "123456", "repasswd", "123456", "invite", invite);
        if (reply.get("code").getAsInt() != 200) throw new AssertionError(reply);
        return phone;
    }

    /** Signs in at the backend as the user does on another phone; gives that phone's token. */
    public static String signIn(String phone) throws IOException {
        String token = call("Login/token").get("data").getAsString();
        call("Login/login", "token", token, "phone", phone, "passwd", "123456");
        return token;
    }

    /** Signs in as this user at the backend and verifies the real name 张三; returns the token, to set up more on the user's behalf. */
    public static String realName(String phone) throws IOException {
        String token = signIn(phone);
        JsonObject reply = call("User/Authentic", "token", token, "captcha", call("Login/captcha", "token", token).get("mess").getAsString(),
                "name", "张三", "id", "11010519491231002X", "passwd", "123456", "id_img1", "front", "id_img2", "back");
        if (reply.get("code").getAsInt() != 200) throw new AssertionError(reply);
        return token;
    }

    /** Gives the user a real name and a bound credit card (招商银行, ending 5678), as the card screens do; its paid. */
    public static String creditCard(String phone) throws IOException {
        return creditCard(phone, "6225880012345678", "招商银行");
    }

    /** The same with another card number and bank. */
    public static String creditCard(String phone, String cardno, String bname) throws IOException {
        return creditCard(phone, cardno, bname, 5);
    }

    /** The same with this bill day. */
    public static String creditCard(String phone, String cardno, String bname, int bday) throws IOException {
        String token = realName(phone);
        String paid = call("User/addCredit", "token", token, "cardno", cardno, "bname", bname, "name", "张三",
                "phone", phone, "period", "12/28", "value", "123", "bday", "" + bday, "rday", "20", "quota", "50000")
                .getAsJsonObject("data").get("paid").getAsString();
        JsonObject reply = call("User/verifyBind", "token", token, "paid", paid, "sms", sms(phone));
        if (reply.get("code").getAsInt() != 200) throw new AssertionError(reply);
        return paid;
    }

    /** That user takes the new-user welfare beans and joins the current 摇购 group of a goods and size with them. */
    public static JsonObject join(String phone, int ygid, int pnum) throws Exception {
        String token = signIn(phone);
        call("Ygoods/newWelfare", "token", token, "type", "1");
        JsonObject group = call("Ygoactive/yagoList", "token", token, "ygid", "" + ygid, "pnum", "" + pnum).getAsJsonObject("data");
        long left = 3600 - System.currentTimeMillis() / 1000 % 3600;
        if (group.getAsJsonArray("list").size() == 0 && left < 60) { // rounds end on the full hour: a new group starts in the next one
            Thread.sleep((left + 1) * 1000);
            group = call("Ygoactive/yagoList", "token", token, "ygid", "" + ygid, "pnum", "" + pnum).getAsJsonObject("data");
        }
        return call("Ygoactive/participate", "token", token, "test", "0", "yoid", group.getAsJsonObject("order").get("yoid").getAsString(), "stype", "1");
    }

    /** That user's draw results were seen on another phone: the app's poll (TimeService) shows no draw dialog for them. */
    public static void drawSeen(String phone) throws IOException {
        String token = signIn(phone);
        while (call("Ygoactive/yagoLottery", "token", token).get("data").isJsonObject()) {
            // one result a call
        }
    }

    /** Calls the backend directly (the operator's console, or another phone), e.g. call("Admin/update", "url", "https://..."). */
    public static JsonObject call(String path, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i + 1 < form.length; i += 2) body.add(form[i], form[i + 1]);
        return post(path, body.build());
    }

    /** The same with a JSON body, as the app's @Body requests send. */
    public static JsonObject json(String path, String... fields) throws IOException {
        JsonObject body = new JsonObject();
        for (int i = 0; i + 1 < fields.length; i += 2) body.addProperty(fields[i], fields[i + 1]);
        return post(path, RequestBody.create(MediaType.get("application/json; charset=UTF-8"), body.toString()));
    }

    private static JsonObject post(String path, RequestBody body) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url("https://app.shop.example/index.php/index/" + path).post(body).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
