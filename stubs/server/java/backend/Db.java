package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** The backend's state, kept in memory for the life of the process; seeded from data.json. */
class Db {
    static final Map<Integer, User> USERS = new LinkedHashMap<>();
    /** token -> uid (null until a login binds it) */
    static final Map<String, Integer> TOKENS = new HashMap<>();
    static final Map<String, String> CAPTCHAS = new HashMap<>();
    static final Map<String, String> SMS = new HashMap<>();
    static int nextUid = 1000;

    static class User {
        int uid;
        String phone;
        String passwd;
        String uname;
        String invite;
        int referrer;
        int vip = 5;
        int level = 1;
        int bean;
        String head_img = "";
        String aliname = "";
        String aliphone = "";
        boolean taobao;
        double money;
        String realname = "";
        String idno = "";
        long addtime = System.currentTimeMillis() / 1000;

        Map<String, Object> info() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", uid);
            m.put("uname", uname);
            m.put("phone", phone);
            m.put("invite", invite);
            m.put("head_img", head_img);
            m.put("vip", vip);
            m.put("level", level);
            m.put("bean", bean);
            m.put("aliname", aliname);
            m.put("aliphone", aliphone);
            return m;
        }
    }

    static void load(JsonObject data) {
        for (JsonElement e : data.getAsJsonArray("users")) {
            User u = Backend.GSON.fromJson(e, User.class);
            USERS.put(u.uid, u);
            nextUid = Math.max(nextUid, u.uid + 1);
        }
    }

    static User byPhone(String phone) {
        for (User u : USERS.values()) {
            if (u.phone.equals(phone)) return u;
        }
        return null;
    }

    static User byInvite(String invite) {
        for (User u : USERS.values()) {
            if (u.invite.equalsIgnoreCase(invite)) return u;
        }
        return null;
    }
}
