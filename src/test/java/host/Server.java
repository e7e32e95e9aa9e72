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

    /** Calls the backend's operator console, e.g. admin("Admin/update", "url", "https://..."). */
    public static void admin(String path, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i + 1 < form.length; i += 2) body.add(form[i], form[i + 1]);
        new OkHttpClient().newCall(new Request.Builder().url("https://app.shop.example/index.php/index/" + path)
                .post(body.build()).build()).execute().close();
    }
}
