package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import backend.Backend.Api;
import backend.Backend.Req;
import backend.Db.User;

import static backend.Backend.fail;
import static backend.Backend.ok;

/**
 * The group-buy shop (摇购), the app's ShopNetUrl paths: Ygoods, Ygoactive, Yorder, Ycollect, Ybean,
 * Message/yagorule, Index/yagoProfit, and the Taobao authorisation callback Message/notifyAli. These
 * requests carry no token: the user is the session's. One group per goods, size and round (goods
 * "round" hours from midnight); a full group is drawn 5 s after it filled, one still open when its round
 * ends is cancelled with the stakes given back; both lazily, on the next shop request.
 */
class Shop {
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    static final Map<Integer, JsonObject> GOODS = new LinkedHashMap<>();
    static final Map<String, Group> GROUPS = new LinkedHashMap<>();
    static final Map<Integer, LinkedHashSet<Integer>> COLLECTS = new HashMap<>();
    static final Map<Integer, Integer> BEANS = new HashMap<>();
    static final Map<Integer, List<Map<String, Object>>> LEDGER = new HashMap<>();
    /** uid -> {epoch day of the last check-in, consecutive days then} */
    static final Map<Integer, long[]> SIGNS = new HashMap<>();
    /** uid -> {registration gift taken, invitation beans taken} */
    static final Map<Integer, int[]> WELFARE = new HashMap<>();
    static final Map<Integer, List<Map<String, Object>>> PROFITS = new HashMap<>();
    static final Comparator<Member> NEWEST = Comparator.comparingInt(m -> -m.id);
    static int[] sign;
    static int nextId = 1;

    static class Group {
        final int yoid = nextId++;
        int ygid, pnum;
        /** 0 open, 1 drawn, 2 cancelled */
        int state;
        long end, full, ptime;
        String no;
        final List<Member> members = new ArrayList<>();
    }

    static class Member {
        final int id = nextId++;
        Group g;
        User u;
        /** type 0 摇金, 1 coupon, 2 awaiting the draw */
        int stype, type = 2, status, stake;
        long jtime;
        String smoney = "0.00";
        boolean told;
    }

    static void register(Map<String, Api> routes) {
        for (JsonElement e : Backend.data.getAsJsonArray("shop_goods")) GOODS.put(i(e.getAsJsonObject(), "ygid"), e.getAsJsonObject());
        sign = Backend.GSON.fromJson(Backend.data.get("shop_sign"), int[].class);
        Map<String, Api> my = new HashMap<>();
        my.put("Ygoods/yagoList", r -> {
            int cname = r.i("cname");
            return list(r, g -> cname < 0 || (cname == 0 ? i(g, "status") == 1 : i(g, "cate") == cname));
        });
        my.put("Ygoods/seachGoods", r -> list(r, g -> s(g, "name").contains(r.s("name")) || s(g, "merchant").contains(r.s("name"))));
        my.put("Ygoods/yagoOne", r -> view(goods(r.i("ygid")), soft(r)));
        my.put("Ygoods/shopJumpUrl", r -> {
            User u = me(r);
            JsonObject g = GOODS.values().stream().filter(x -> s(x, "tao_id").equals(r.s("tao_id"))).findFirst().orElseThrow(() -> fail("商品不存在"));
            if (!u.taobao) throw new Backend.Reply(301, "需要淘宝授权", null);
            return Double.parseDouble(s(g, "coupon")) > 0 ? couponUrl(g) : (i(g, "tmall") == 0 ? "https://item.taobao.com/item.htm?id=" : "https://detail.tmall.com/item.htm?id=") + s(g, "tao_id");
        });
        my.put("Message/notifyAli", r -> {
            User u = Db.USERS.get(r.i("state"));
            if (u == null || r.s("code").isEmpty()) throw fail("淘宝授权失败");
            u.taobao = true;
            return ok("淘宝授权成功", null);
        });
        my.put("Ygoods/rankingList", r -> {
            String p = r.i("type") == 1 ? "yyyyMM" : "yyyyMMdd";
            Map<User, double[]> by = new LinkedHashMap<>();
            members(r.i("ygid")).filter(m -> m.g.state == 1 && m.type == 0 && date(m.g.ptime, p).equals(date(now(), p))).forEach(m -> {
                double[] a = by.computeIfAbsent(m.u, k -> new double[2]);
                a[0]++;
                a[1] += Double.parseDouble(m.smoney);
            });
            return page(by.entrySet().stream().sorted((a, b) -> Double.compare(b.getValue()[1], a.getValue()[1]))
                    .map(e -> map("head_img", e.getKey().head_img, "uname", e.getKey().uname, "num", (int) e.getValue()[0], "money", money(e.getValue()[1])))
                    .collect(Collectors.toList()), r.i("page"));
        });
        my.put("Ygoods/share", r -> {
            JsonObject g = goods(r.i("ygid"));
            Map<String, String> kv = new HashMap<>();
            for (String p : r.s("parame").split(",")) {
                String[] a = p.split("=", 2);
                if (a.length == 2) kv.put(a[0], a[1]);
            }
            String pnum = kv.getOrDefault("pnum", ""), y = pnum.matches("\\d{1,4}") ? ymoney(g, Integer.parseInt(pnum)) : null;
            return map("content", "【" + s(g, "name") + "】\n" + (i(g, "tmall") == 0 ? "淘宝" : "天猫") + "价：¥" + s(g, "price")
                    + (r.i("source") == 2 ? "\n摇购价：¥" : "\n券后价：¥") + s(g, "tprice") + "，领券立减" + s(g, "coupon") + "元\n"
                    + (r.i("source") == 2 && y != null ? pnum + "人摇购，摇中即得摇金" + y + "元\n" : "")
                    + "打开链接立即参与：https://app.shopserver.example/yaogou/goods?source=" + r.i("source") + "&parame="
                    + URLEncoder.encode(r.s("parame"), StandardCharsets.UTF_8));
        });
        my.put("Ygoods/newWelfare", r -> {
            User u = me(r);
            int[] w = WELFARE.computeIfAbsent(u.uid, k -> new int[2]);
            String mess;
            switch (r.i("type")) {
                case 1:
                    if (w[0] == 1) throw fail("新人福利已领取过");
                    w[0] = 1;
                    beans(u, 20, 3);
                    mess = "领取成功，获得20个摇豆";
                    break;
                case 2:
                    mess = checkIn(u);
                    break;
                case 3:
                    int due = -w[1];
                    for (User x : Db.USERS.values()) {
                        User p = Db.USERS.get(x.referrer);
                        due += x.referrer == u.uid ? 10 : p != null && p.referrer == u.uid ? 5 : 0;
                    }
                    if (due <= 0) throw fail("暂无可领取的邀请奖励，快去邀请好友吧");
                    w[1] += due;
                    beans(u, due, 4);
                    mess = "领取成功，获得" + due + "个摇豆";
                    break;
                default:
                    throw fail("该活动即将开放");
            }
            return ok(mess, map("mess", mess));
        });
        my.put("Message/yagorule", r -> Backend.GSON.toJson(Backend.data.get("shop_rule")));
        my.put("Ycollect/collectList", r -> {
            User u = me(r);
            List<Integer> ids = new ArrayList<>(COLLECTS.getOrDefault(u.uid, new LinkedHashSet<>()));
            Collections.reverse(ids);
            return page(ids.stream().map(id -> view(GOODS.get(id), u)).collect(Collectors.toList()), r.i("page"));
        });
        my.put("Ycollect/isCollect", r -> {
            User u = me(r);
            int ygid = i(goods(r.i("ygid")), "ygid");
            LinkedHashSet<Integer> set = COLLECTS.computeIfAbsent(u.uid, k -> new LinkedHashSet<>());
            set.remove(ygid);
            if (r.i("status") != 1) return ok("已取消收藏", "2");
            set.add(ygid);
            return ok("收藏成功", "1");
        });
        my.put("Ybean/detail", r -> {
            User u = me(r);
            long[] s = SIGNS.getOrDefault(u.uid, new long[]{-2, 0});
            long days = streak(s);
            List<Object> list = new ArrayList<>();
            for (int d = 0; d < 7; d++) list.add(map("day", d + 1, "bean", sign[d]));
            return map("days", days, "next", 7 - days % 7, "is", s[0] == today() ? 1 : 0, "now", BEANS.get(u.uid), "list", list);
        });
        my.put("Ybean/sign", r -> {
            String mess = checkIn(me(r));
            return ok(mess, mess);
        });
        my.put("Ybean/list", r -> {
            int type = r.i("type");
            return page(LEDGER.getOrDefault(me(r).uid, new ArrayList<>()).stream()
                    .filter(e -> type == 0 || (int) e.get("isinc") == (type == 1 ? 1 : 0)).collect(Collectors.toList()), r.i("page"));
        });
        my.put("Ygoactive/getFactor", r -> {
            User u = me(r);
            JsonObject g = GOODS.get(byYoid(r.i("yoid")).ygid);
            return map("money", map("isOpen", u.money >= i(g, "deposit") ? 1 : 2, "smoney", i(g, "deposit"), "nowSmoney", u.money),
                    "bean", map("isOpen", BEANS.get(u.uid) >= i(g, "bean") ? 1 : 2, "bean", i(g, "bean"), "nowBean", BEANS.get(u.uid)));
        });
        my.put("Ygoactive/yagoList", r -> {
            User u = me(r);
            Group g = group(goods(r.i("ygid")), r.i("pnum"));
            Member m = g.members.stream().filter(x -> x.u == u).findFirst().orElse(null);
            List<Member> other = members(g.ygid).filter(x -> x.g.state != 2).sorted(NEWEST).collect(Collectors.toList());
            return map("order", map("yoid", g.yoid, "ygid", g.ygid, "status", g.state == 0 ? (m == null ? 1 : 2) : m != null && g.state == 1 ? 3 : 4, "pnum", g.pnum),
                    "user", map("status", m == null ? 1 : g.state == 0 ? 2 : 3, "type", m == null ? 2 : m.type, "smoney", m == null ? "0.00" : m.smoney,
                            "coupon", m != null && m.type == 1 ? m.smoney : "0"),
                    "list", g.members.stream().map(x -> map("userImg", x.u.head_img)).collect(Collectors.toList()),
                    "other", other.stream().limit(20).map(x -> map("userImg", x.u.head_img, "userName", x.u.uname, "type", x.type, "smoney", x.smoney, "coupon", x.smoney)).collect(Collectors.toList()),
                    "othernum", other.size());
        });
        my.put("Ygoactive/participate", r -> {
            User u = me(r);
            Group g = byYoid(r.i("yoid"));
            JsonObject gd = GOODS.get(g.ygid);
            if (g.state != 0) throw fail("本期摇购已开奖");
            if (g.members.stream().anyMatch(x -> x.u == u)) throw fail("您已报名本期摇购");
            if (g.members.size() >= g.pnum) throw fail("本期人数已满");
            Member m = new Member();
            m.stype = r.i("stype");
            if (m.stype == 1) {
                m.stake = i(gd, "bean");
                if (BEANS.get(u.uid) < m.stake) throw fail("摇豆不足");
                beans(u, -m.stake, 6);
            } else if (m.stype == 2) {
                m.stake = i(gd, "deposit");
                if (u.money < m.stake) throw fail("余额不足");
                u.money -= m.stake;
            } else {
                throw fail("请选择报名方式");
            }
            m.g = g;
            m.u = u;
            m.jtime = now();
            g.members.add(m);
            if (g.members.size() == g.pnum) g.full = now();
            return ok("报名成功", "报名成功");
        });
        my.put("Ygoactive/signOut", r -> {
            User u = me(r);
            Group g = byYoid(r.i("yoid"));
            Member m = g.members.stream().filter(x -> x.u == u).findFirst().orElseThrow(() -> fail("您未报名本期摇购"));
            if (g.state != 0 || g.full > 0) throw fail("人数已满，即将开摇，无法退出");
            g.members.remove(m);
            refund(m);
            return ok("已退出摇购", "已退出摇购");
        });
        my.put("Ygoactive/yagoLottery", r -> {
            User u = me(r);
            Member m = members(0).filter(x -> x.u == u && x.g.state == 1 && !x.told).min(Comparator.comparingInt(x -> x.id)).orElse(null);
            if (m == null) return null;
            m.told = true;
            String name = s(GOODS.get(m.g.ygid), "name");
            return map("ydid", m.id, "type", m.type, "smoney", m.type == 0 ? m.smoney : "0.00", "coupon", m.type == 1 ? money(Double.parseDouble(m.smoney)) : "0.00",
                    "mess", m.type == 0 ? "恭喜摇中" + name + "摇金" + m.smoney + "元" : "恭喜获得" + name + "优惠券" + m.smoney + "元");
        });
        my.put("Yorder/orderList", r -> {
            User u = me(r);
            return page(members(r.i("ygid")).filter(m -> m.u == u).sorted(NEWEST).map(Shop::row).collect(Collectors.toList()), r.i("page"));
        });
        my.put("Yorder/ygorderList", r -> page(GROUPS.values().stream().filter(g -> !g.members.isEmpty() && (r.i("ygid") <= 0 || g.ygid == r.i("ygid")))
                .sorted(Comparator.comparingInt(g -> -g.yoid))
                .map(g -> row(g.members.stream().filter(m -> m.type == 0 && g.state == 1).findFirst().orElse(g.members.get(0))))
                .collect(Collectors.toList()), r.i("page")));
        my.put("Yorder/couponList", r -> {
            User u = me(r);
            return page(members(r.i("ygid")).filter(m -> m.u == u && m.type == 1).sorted(NEWEST).map(m -> record(m, false)).collect(Collectors.toList()), r.i("page"));
        });
        my.put("Yorder/ycouponList", r -> page(members(r.i("ygid")).filter(m -> m.type == 1).sorted(NEWEST).map(m -> record(m, true)).collect(Collectors.toList()), r.i("page")));
        my.put("Yorder/yaoList", r -> {
            User u = me(r);
            return yaojin(members(r.i("ygid")).filter(m -> m.u == u), false, r.i("page"));
        });
        my.put("Yorder/yyaoList", r -> yaojin(members(r.i("ygid")), true, r.i("page")));
        my.put("Index/yagoProfit", r -> {
            List<Map<String, Object>> l = PROFITS.getOrDefault(me(r).uid, new ArrayList<>());
            Map<String, Object> o = page(l, r.i("page"));
            o.put("currentProfit", profit(l, "yyyyMM"));
            o.put("dayProfit", profit(l, "yyyyMMdd"));
            o.put("countProfit", profit(l, ""));
            return o;
        });
        my.forEach((path, api) -> routes.put(path, r -> {
            GROUPS.values().forEach(Shop::settle);
            return api.handle(r);
        }));
    }

    /** The session's user; keeps Db.User.bean as User/userInfo shows it (today's check-in reward, 0 once taken). */
    static User me(Req r) {
        User u = r.user();
        BEANS.putIfAbsent(u.uid, u.bean);
        long[] s = SIGNS.getOrDefault(u.uid, new long[]{-2, 0});
        u.bean = s[0] == today() ? 0 : sign[(int) (streak(s) % 7)];
        return u;
    }

    static User soft(Req r) {
        try {
            return me(r);
        } catch (Backend.Reply e) {
            return null;
        }
    }

    static String checkIn(User u) {
        long[] s = SIGNS.computeIfAbsent(u.uid, k -> new long[]{-2, 0});
        if (s[0] == today()) throw fail("今天已签到");
        s[1] = streak(s) + 1;
        s[0] = today();
        int got = sign[(int) ((s[1] - 1) % 7)];
        beans(u, got, 1);
        if (s[1] % 7 == 0) {
            int bonus = Backend.data.get("shop_sign_bonus").getAsInt();
            beans(u, bonus, 2);
            got += bonus;
        }
        u.bean = 0;
        return "签到成功，获得" + got + "个摇豆";
    }

    static long today() {
        return LocalDate.now(ZONE).toEpochDay();
    }

    static long streak(long[] s) {
        return s[0] >= today() - 1 ? s[1] : 0;
    }

    static void beans(User u, int n, int ytype) {
        BEANS.merge(u.uid, n, Integer::sum);
        LEDGER.computeIfAbsent(u.uid, k -> new ArrayList<>()).add(0, map("isinc", n > 0 ? 1 : 0, "num", Math.abs(n), "time", now(), "ytype", ytype));
    }

    static void refund(Member m) {
        if (m.stype == 1) beans(m.u, m.stake, 7);
        else m.u.money += m.stake;
    }

    /** Draws or cancels a group once its time has come; deposits go back either way. */
    static void settle(Group g) {
        if (g.state != 0 || now() < (g.full > 0 ? g.full + 5 : g.end)) return;
        JsonObject gd = GOODS.get(g.ygid);
        g.ptime = now();
        g.state = g.full > 0 ? 1 : 2;
        Member win = g.full > 0 ? g.members.get(Account.RANDOM.nextInt(g.members.size())) : null;
        for (Member m : g.members) {
            if (g.state == 2 || m.stype == 2) refund(m);
            m.told = g.state == 2;
            m.type = g.state == 2 || m == win ? 0 : 1;
            m.status = m == win ? 1 : 3;
            m.smoney = m.type == 0 ? ymoney(gd, g.pnum) : s(gd, "coupon");
            if (m == win) {
                m.u.money = Math.round((m.u.money + Double.parseDouble(m.smoney)) * 100) / 100.0;
                PROFITS.computeIfAbsent(m.u.uid, k -> new ArrayList<>()).add(0, map("ypid", nextId++, "type", 1, "money", m.smoney, "smoney", s(gd, "tprice"), "ptime", g.ptime));
            }
        }
    }

    static Group group(JsonObject gd, int pnum) {
        if (ymoney(gd, pnum) == null) throw fail("该商品没有" + pnum + "人摇购");
        long[] t = round(gd);
        return GROUPS.computeIfAbsent(i(gd, "ygid") + ":" + pnum + ":" + t[0], k -> {
            Group g = new Group();
            g.ygid = i(gd, "ygid");
            g.pnum = pnum;
            g.end = t[1];
            g.no = "第" + date(t[0], "yyyyMMddHH") + String.format("%02d", pnum) + "期";
            return g;
        });
    }

    /** The goods item's current round: {start, end}, rounds of its "round" hours counted from midnight. */
    static long[] round(JsonObject g) {
        long len = i(g, "round") * 3600L, day = LocalDate.now(ZONE).atStartOfDay(ZONE).toEpochSecond(), start = day + (now() - day) / len * len;
        return new long[]{start, start + len};
    }

    static Group byYoid(int yoid) {
        return GROUPS.values().stream().filter(g -> g.yoid == yoid).findFirst().orElseThrow(() -> fail("摇购不存在"));
    }

    static Stream<Member> members(int ygid) {
        return GROUPS.values().stream().filter(g -> ygid <= 0 || g.ygid == ygid).flatMap(g -> g.members.stream());
    }

    static JsonObject goods(int ygid) {
        JsonObject g = GOODS.get(ygid);
        if (g == null) throw fail("商品不存在");
        return g;
    }

    static Object list(Req r, Predicate<JsonObject> keep) {
        User u = soft(r);
        int order = r.i("order");
        List<JsonObject> all = GOODS.values().stream().filter(keep).collect(Collectors.toList());
        if (order >= 1 && order <= 6) {
            Comparator<JsonObject> c = Comparator.comparingDouble(g -> order > 4 ? lmoney(g) : g.get(order > 2 ? "sale" : "tprice").getAsDouble());
            all.sort(order % 2 == 1 ? c.reversed() : c);
        }
        Map<String, Object> o = page(all.stream().map(g -> view(g, u)).collect(Collectors.toList()), r.i("page"));
        o.put("cate_pic", Backend.data.get("shop_banners"));
        return o;
    }

    /** A goods item as ShopBean.DataBean: the catalogue entry with its current round and this user's favourite mark. */
    static JsonObject view(JsonObject g, User u) {
        JsonObject o = g.deepCopy();
        long[] t = round(g);
        o.addProperty("stime", t[0]);
        o.addProperty("etime", t[1]);
        o.addProperty("isend", g.getAsJsonArray("pattern").size() > 0 ? 1 : 0);
        o.addProperty("lmoney", money(lmoney(g)));
        o.addProperty("zymoney", money(members(i(g, "ygid")).filter(m -> m.g.state == 1 && m.type == 0).mapToDouble(m -> Double.parseDouble(m.smoney)).sum()));
        o.addProperty("ycollect", u != null && COLLECTS.getOrDefault(u.uid, new LinkedHashSet<>()).contains(i(g, "ygid")) ? 1 : 2);
        o.addProperty("cstime", LocalDate.now(ZONE).toString());
        o.addProperty("cetime", LocalDate.now(ZONE).plusDays(i(g, "cdays")).toString());
        return o;
    }

    /** A history row: the group seen through one member, the other members under olist. */
    static Map<String, Object> row(Member m) {
        JsonObject gd = GOODS.get(m.g.ygid);
        Map<String, Object> o = who(m);
        o.putAll(map("ygid", m.g.ygid, "name", s(gd, "name"), "goods_img", s(gd, "simg").split(",")[0], "no", m.g.no,
                "ptime", m.g.state == 0 ? m.jtime : m.g.ptime, "pnum", m.g.pnum, "coupon", s(gd, "coupon"), "coupon_click_url", couponUrl(gd),
                "olist", m.g.members.stream().filter(x -> x != m).map(Shop::who).collect(Collectors.toList())));
        return o;
    }

    static Map<String, Object> who(Member m) {
        return map("uname", m.u.uname, "head_img", m.u.head_img, "type", m.type, "smoney", m.smoney, "status", m.status);
    }

    static Map<String, Object> record(Member m, boolean all) {
        JsonObject gd = GOODS.get(m.g.ygid);
        Map<String, Object> o = all ? who(m) : map("smoney", m.smoney, "status", m.status);
        o.putAll(map("name", s(gd, "name"), "ptime", m.g.ptime));
        if (m.type == 1) o.putAll(map("coupon", m.smoney, "jump", couponUrl(gd)));
        return o;
    }

    static Object yaojin(Stream<Member> s, boolean all, int page) {
        List<Member> l = s.filter(m -> m.type == 0).sorted(NEWEST).collect(Collectors.toList());
        Map<String, Object> o = page(l.stream().map(m -> record(m, all)).collect(Collectors.toList()), page);
        o.put("wait", money(l.stream().filter(m -> m.status != 1 && m.status != 3).mapToDouble(m -> Double.parseDouble(m.smoney)).sum()));
        o.put("success", money(l.stream().filter(m -> m.status == 1).mapToDouble(m -> Double.parseDouble(m.smoney)).sum()));
        o.put("error", money(l.stream().filter(m -> m.status == 3).mapToDouble(m -> Double.parseDouble(m.smoney)).sum()));
        return o;
    }

    static String profit(List<Map<String, Object>> l, String p) {
        return money(l.stream().filter(e -> date((long) e.get("ptime"), p).equals(date(now(), p))).mapToDouble(e -> Double.parseDouble((String) e.get("money"))).sum());
    }

    static String ymoney(JsonObject g, int pnum) {
        for (JsonElement p : g.getAsJsonArray("pattern")) {
            if (i(p.getAsJsonObject(), "snum") == pnum) return s(p.getAsJsonObject(), "ymoney");
        }
        return null;
    }

    static double lmoney(JsonObject g) {
        double max = 0;
        for (JsonElement p : g.getAsJsonArray("pattern")) max = Math.max(max, p.getAsJsonObject().get("ymoney").getAsDouble());
        return max;
    }

    static String couponUrl(JsonObject g) {
        return "https://uland.taobao.com/coupon/edetail?itemId=" + s(g, "tao_id");
    }

    static Map<String, Object> page(List<?> all, int page) {
        int p = Math.max(1, page), from = Math.min(all.size(), (p - 1) * 10);
        return map("current_page", p, "last_page", Math.max(1, (all.size() + 9) / 10), "data", new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10))));
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    static String date(long t, String p) {
        return DateTimeFormatter.ofPattern(p).format(Instant.ofEpochSecond(t).atZone(ZONE));
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static int i(JsonObject o, String k) {
        return o.get(k).getAsInt();
    }

    static String s(JsonObject o, String k) {
        return o.get(k).getAsString();
    }
}
