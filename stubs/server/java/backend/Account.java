package backend;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.time.ZoneId;

import javax.imageio.ImageIO;

import backend.Backend.Api;
import backend.Backend.Req;
import backend.Db.User;

import static backend.Backend.fail;
import static backend.Backend.ok;

/** Login controller and the account part of the User controller. */
class Account {
    static final SecureRandom RANDOM = new SecureRandom();
    static String update = "";
    /** session -> the user last signed in on it (kept after logout: the app asks for reminders on its login screen) */
    static final Map<Backend.Session, Integer> LAST_USER = new HashMap<>();

    static void register(Map<String, Api> routes) {
        routes.put("Login/token", r -> {
            String token = UUID.randomUUID().toString().replace("-", "");
            Db.TOKENS.put(token, null);
            return ok("成功", token);
        });
        routes.put("Login/captcha", Account::captcha);
        routes.put("Login/sendSMS", Account::sendSms);
        routes.put("Login/register", Account::register);
        routes.put("Login/login", Account::login);
        routes.put("Login/rePasswd", r -> {
            User u = Db.byPhone(r.s("phone"));
            if (u == null) throw fail("该手机号未注册");
            checkSms(r);
            u.passwd = newPassword(r);
            return ok("密码修改成功", null);
        });
        routes.put("Login/city", r -> Backend.data.get("cities"));
        routes.put("Login/localPush", Account::localPush);
        // The operator's console: while an update URL is set, the app is told to update (code 100).
        routes.put("Admin/update", r -> ok("成功", update = r.s("url")));
        routes.put("User/userInfo", r -> r.user().info());
        routes.put("User/userOut", r -> {
            r.user();
            Db.TOKENS.remove(r.s("token"));
            r.session.uid = null;
            return ok("退出成功", null);
        });
        routes.put("User/userCancel", r -> {
            User u = r.user();
            Db.USERS.remove(u.uid);
            Db.TOKENS.values().removeIf(uid -> uid != null && uid == u.uid);
            r.session.uid = null;
            return ok("账号已注销", null);
        });
    }

    /** Bill-day reminders for the user last signed in on the session: one per bound credit card whose bill day is today, at the start of today. */
    static Object localPush(Req r) {
        List<Map<String, Object>> push = new ArrayList<>();
        User u = Db.USERS.get(LAST_USER.getOrDefault(r.session, -1));
        if (u == null) return push;
        ZonedDateTime today = ZonedDateTime.now(ZoneId.of("Asia/Shanghai")).truncatedTo(ChronoUnit.DAYS);
        for (Money.Card c : Money.cards(u, 1)) {
            if (c.bday.isEmpty()) continue;
            // a bill day past the month's last day falls on that last day
            if (Math.min(Integer.parseInt(c.bday), today.toLocalDate().lengthOfMonth()) != today.getDayOfMonth()) continue;
            push.add(Map.of("time", today.toEpochSecond(), "content", c.bname + c.cardno + "今天是账单日，请按时还款"));
        }
        return push;
    }

    static Object captcha(Req r) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) code.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(RANDOM.nextInt(32)));
        Db.CAPTCHAS.put(r.s("token"), code.toString());
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
        g.drawString(code.toString(), 18, 28);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Backend.Reply(200, code.toString(), Base64.getEncoder().encodeToString(out.toByteArray()));
    }

    static Object sendSms(Req r) {
        String phone = r.s("phone");
        if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
        String captcha = Db.CAPTCHAS.get(r.s("token"));
        if (captcha == null || !captcha.equalsIgnoreCase(r.s("captcha"))) throw fail("图形验证码错误");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        Db.SMS.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return ok("验证码已发送", null);
    }

    static void checkSms(Req r) {
        String code = Db.SMS.get(r.s("phone"));
        if (code == null || !code.equals(r.s("sms"))) throw fail("短信验证码错误");
        Db.SMS.remove(r.s("phone"));
    }

    static String newPassword(Req r) {
        if (r.s("passwd").length() < 6) throw fail("密码至少6位");
        if (!r.s("passwd").equals(r.s("repasswd"))) throw fail("两次密码不一致");
        return r.s("passwd");
    }

    static Object register(Req r) {
        String phone = r.s("phone");
        if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
        if (Db.byPhone(phone) != null) throw fail("该手机号已注册");
        User inviter = Db.byInvite(r.s("invite"));
        if (inviter == null) throw fail("邀请码不存在");
        checkSms(r);
        User u = new User();
        u.uid = Db.nextUid++;
        u.phone = phone;
        u.passwd = newPassword(r);
        u.uname = r.s("uname").isEmpty() ? phone : r.s("uname");
        u.invite = "Y" + u.uid;
        u.referrer = inviter.uid;
        Db.USERS.put(u.uid, u);
        return ok("注册成功", null);
    }

    static Object login(Req r) {
        User u = Db.byPhone(r.s("phone"));
        if (u == null || !u.passwd.equals(r.s("passwd"))) throw fail("手机号或密码错误");
        if (!r.s("token").isEmpty()) Db.TOKENS.put(r.s("token"), u.uid);
        r.session.uid = u.uid;
        LAST_USER.put(r.session, u.uid);
        return ok("登录成功", u.info());
    }
}
