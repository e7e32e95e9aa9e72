// Stand-in for the app's HTTPS backend (the server itself is not part of this project and can't be had here):
// one plain-JDK HTTPS process on 127.0.0.1 that answers every *.example host the app names, with the
// app's envelope {"code","mess","data"} computed from in-memory state. Payment answers unpaid; the SMS
// gateway is a stand-in that writes each code to this server's log.
// Usage: java -cp <gson> backend.Backend <port> <keystore.p12> <folder of *.json data files> [address]
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final String PREFIX = "/index.php/index/";
    static final Map<String, Api> ROUTES = new HashMap<>();
    static final Map<String, Session> SESSIONS = new HashMap<>();
    static JsonObject data;

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        data = new JsonObject();
        for (File f : new File(args[2]).listFiles((dir, name) -> name.endsWith(".json"))) {
            JsonObject part = JsonParser.parseReader(new FileReader(f, StandardCharsets.UTF_8)).getAsJsonObject();
            part.entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
        }
        Db.load(data);
        Account.register(ROUTES);
        Store.register(ROUTES);
        Plans.register(ROUTES);
        Shop.register(ROUTES);
        Money.register(ROUTES);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[1])) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(args.length > 3 ? args[3] : "127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", Backend::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("backend listening on " + server.getAddress());
    }

    /** One handler per "Controller/action"; it answers with {@link Reply} or throws one. */
    public interface Api {
        Object handle(Req r);
    }

    /** The envelope; thrown to end a handler early with a refusal. */
    public static class Reply extends RuntimeException {
        final int code;
        final String mess;
        final Object data;

        Reply(int code, String mess, Object data) {
            super(mess, null, false, false);
            this.code = code;
            this.mess = mess;
            this.data = data;
        }
    }

    static Reply ok(String mess, Object data) {
        return new Reply(200, mess, data);
    }

    static Reply fail(String mess) {
        return new Reply(400, mess, null);
    }

    public static class Session {
        Integer uid;
    }

    /** A request: its parameters (form or JSON body), its session (cookie) and the user it names. */
    public static class Req {
        final String path;
        final Map<String, String> p;
        final Session session;
        /** the body was JSON (a @Body bean), not a form */
        boolean json;

        Req(String path, Map<String, String> p, Session session) {
            this.path = path;
            this.p = p;
            this.session = session;
        }

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        int i(String key) {
            try {
                return (int) Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        double d(String key) {
            try {
                return Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** The signed-in user: by the token sent, else by the session; 300 when neither names one. */
        Db.User user() {
            Integer uid = Db.TOKENS.get(s("token"));
            if (uid == null) uid = session.uid;
            Db.User u = uid == null ? null : Db.USERS.get(uid);
            if (u == null) throw new Reply(300, "登录失效，请重新登录", null);
            return u;
        }
    }

    static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (path.startsWith("/img/")) {
                // the image URLs the data files name: a generated solid square, its colour from the name
                BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = img.createGraphics();
                g.setColor(new Color(path.hashCode() & 0xffffff));
                g.fillRect(0, 0, 240, 240);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(img, "png", png);
                System.out.println(path + " -> image");
                ex.getResponseHeaders().add("Content-Type", "image/png");
                ex.sendResponseHeaders(200, png.size());
                ex.getResponseBody().write(png.toByteArray());
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> p = params(ex.getRequestHeaders().getFirst("Content-Type"), body);
            if (ex.getRequestURI().getRawQuery() != null) p.putAll(params(null, ex.getRequestURI().getRawQuery()));
            String sid = null;
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            if (cookie != null) {
                for (String c : cookie.split(";\\s*")) {
                    if (c.startsWith("PHPSESSID=")) sid = c.substring(10);
                }
            }
            Reply reply;
            synchronized (Backend.class) {
                if (sid == null || !SESSIONS.containsKey(sid)) {
                    sid = UUID.randomUUID().toString().replace("-", "");
                    SESSIONS.put(sid, new Session());
                    ex.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + sid + "; Path=/");
                }
                String action = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path;
                Api api = ROUTES.get(action);
                if (!Account.update.isEmpty() && !action.startsWith("Admin/")) {
                    reply = new Reply(100, Account.update, null);
                } else if (api == null) {
                    reply = new Reply(404, "没有这个接口: " + action, null);
                } else {
                    try {
                        Req req = new Req(action, p, SESSIONS.get(sid));
                        String type = ex.getRequestHeaders().getFirst("Content-Type");
                        req.json = type != null && type.contains("json");
                        Object out = api.handle(req);
                        reply = out instanceof Reply ? (Reply) out : ok("成功", out);
                    } catch (Reply r) {
                        reply = r;
                    }
                }
            }
            System.out.println(path + " " + p + " -> " + reply.code + " " + reply.mess);
            Map<String, Object> env = new LinkedHashMap<>();
            env.put("code", reply.code);
            env.put("mess", reply.mess);
            env.put("data", reply.data);
            boolean html = "GET".equals(ex.getRequestMethod()) && String.valueOf(reply.data).startsWith("<!DOCTYPE");
            byte[] out = (html ? (String) reply.data : GSON.toJson(env)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", html ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    static Map<String, String> params(String type, String body) throws Exception {
        Map<String, String> p = new HashMap<>();
        if (body.isEmpty()) return p;
        if (type != null && type.contains("json")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else {
            for (String kv : body.split("&")) {
                int eq = kv.indexOf('=');
                if (eq < 0) continue;
                p.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            }
        }
        return p;
    }
}
