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
import okhttp3.Request;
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
        String log = new String(Files.readAllBytes(Paths.get(System.getProperty("backend.log"))), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("SMS to " + phone + ": (\\d+)").matcher(log);
        String code = null;
        while (m.find()) code = m.group(1);
        if (code == null) throw new AssertionError("no SMS to " + phone);
        return code;
    }

    /** Registers a new user straight at the backend, as someone on another phone would; password 123456. */
    public static String newUser() throws IOException {
        String phone = newPhone();
        String token = call("Login/token").get("data").getAsString();
        String captcha = call("Login/captcha", "token", token).get("mess").getAsString();
        call("Login/sendSMS", "token", token, "phone", phone, "captcha", captcha);
        JsonObject reply = call("Login/register", "token", token, "phone", phone, "sms", sms(phone), "uname", "新用户",
                "passwd", "123456", "repasswd", "123456", "invite", "ZX0002");
        if (reply.get("code").getAsInt() != 200) throw new AssertionError(reply);
        return phone;
    }

    /** Signs in as this user at the backend and verifies the real name 张三; returns the token, to set up more on the user's behalf. */
    public static String realName(String phone) throws IOException {
        String token = call("Login/token").get("data").getAsString();
        call("Login/login", "token", token, "phone", phone, "passwd", "123456");
        JsonObject reply = call("User/Authentic", "token", token, "captcha", call("Login/captcha", "token", token).get("mess").getAsString(),
                "name", "张三", "id", "11010519491231002X", "passwd", "123456", "id_img1", "front", "id_img2", "back");
        if (reply.get("code").getAsInt() != 200) throw new AssertionError(reply);
        return token;
    }

    /** Calls the backend directly (the operator's console, or another phone), e.g. call("Admin/update", "url", "https://..."). */
    public static JsonObject call(String path, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i + 1 < form.length; i += 2) body.add(form[i], form[i + 1]);
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url("https://app.shop.example/index.php/index/" + path).post(body.build()).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
