/*
 * Imitates the app's store backend: register fills static in-memory lists from the shared JSON
 * data (goods, pools, profits, notices, and one seat per configured seat in each city) and then
 * answers every route from that shared state, so it must run before any route is called. Goods
 * orders and VIP orders are only recorded with an unpaid status, and no payment is taken. Landlord
 * seats change lazily: each landlord route first calls settle, which frees expired or orphaned
 * seats and promotes the top candidate. Pool shares and the monthly ranking split a fixed prize
 * among VIP 1 users in proportion to their referral counts through share.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.IntPredicate;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;

import backend.Backend.Api;
import backend.Backend.Req;
import backend.Db.User;

import static backend.Backend.fail;
import static backend.Backend.ok;

/**
 * Goods controller (store goods, goods combinations, goods orders), User/vipList and vipBuy, User/spread,
 * Index profits and promotion assets, Pool, Landlord, and the Message notices, customer service, about-us
 * and agreement pages (the pages answer GET with HTML). Catalogue data: data-store.json.
 */
class Store {
    /** uid -> goods orders, newest first, each a goods-order row of Plan/planList: Plans lists, terminates and hides them. */
    static final Map<Integer, List<Map<String, Object>>> ORDERS = new HashMap<>();
    static final Map<String, Map<String, Object>> VIP_ORDERS = new LinkedHashMap<>();
    static final List<Good> GOODS = new ArrayList<>();
    static final List<Profit> PROFITS = new ArrayList<>();
    static final List<Pool> POOLS = new ArrayList<>();
    static final List<Map<String, Object>> NOTICES = new ArrayList<>();
    /** llid (city id * 100 + seat number, so never a city id) -> seat */
    static final Map<Integer, Seat> SEATS = new LinkedHashMap<>();
    /** per-item charge of a goods order (the app counts 1 for a single item too); a landlord's term */
    static final int CHARGE_OUT = 1, TERM = 30 * 86400;
    static final String MESS_URL = "https://api.shop.example/index.php/index/Message/messInfo";

    static class Good {
        int gid, price, sales;
        String title, img;
    }

    /** type 1-7 as the ledger screens name them; from = the user whose action made it */
    static class Profit {
        int prid, uid, type, status, from;
        double omoney, money;
        long addtime;
        String no;
    }

    /** members whose paying referrals are within lo..hi share zprofit */
    static class Pool {
        int poid, type, lo, hi;
        double zprofit;
        String info, oinfo;
    }

    /** type 1 地主, 2 土豪; people = referrals needed; uid = holder (0 vacant) until etime; cands = {uid, ctime} */
    static class Seat {
        int llid, cid, type, people, uid;
        double profit;
        long etime;
        String cname;
        final List<long[]> cands = new ArrayList<>();
    }

    static void register(Map<String, Api> routes) {
        JsonObject d = Backend.data;
        long now = now();
        d.getAsJsonArray("store_goods").forEach(e -> GOODS.add(Backend.GSON.fromJson(e, Good.class)));
        d.getAsJsonArray("store_pools").forEach(e -> POOLS.add(Backend.GSON.fromJson(e, Pool.class)));
        for (JsonElement e : d.getAsJsonArray("store_profits")) {
            Profit p = Backend.GSON.fromJson(e, Profit.class);
            p.prid = PROFITS.size() + 1;
            p.addtime = now - e.getAsJsonObject().get("hours").getAsLong() * 3600;
            p.no = String.format("PR%tY%<tm%<td%05d", p.addtime * 1000, p.prid);
            PROFITS.add(p);
        }
        PROFITS.sort(Comparator.comparingLong(p -> -p.addtime));
        for (JsonElement e : d.getAsJsonArray("store_notices")) {
            JsonObject n = e.getAsJsonObject();
            NOTICES.add(m("mid", n.get("mid").getAsInt(), "title", n.get("title").getAsString(), "content", n.get("content").getAsString(),
                    "ctime", now - n.get("hours").getAsLong() * 3600));
        }
        for (JsonElement c : d.getAsJsonArray("cities")) {
            JsonArray seats = d.getAsJsonArray("store_seats");
            for (int i = 0; i < seats.size(); i++) {
                Seat s = Backend.GSON.fromJson(seats.get(i), Seat.class);
                s.cid = c.getAsJsonObject().get("cid").getAsInt();
                s.cname = c.getAsJsonObject().get("cname").getAsString();
                s.llid = s.cid * 100 + i + 1;
                SEATS.put(s.llid, s);
            }
        }

        routes.put("Goods/intellShop", r -> {
            List<Good> goods = new ArrayList<>(GOODS);
            if (r.i("order") == 0) goods.sort(Comparator.comparingInt(g -> -g.sales));
            else goods.sort(Comparator.comparingInt(g -> r.i("order") == 1 ? g.price : -g.price));
            return Money.page(goods.stream().map(g -> m("gid", g.gid, "img", g.img, "title", g.title, "lprice", g.price + ".00",
                    "sales", g.sales)).collect(Collectors.toList()), r.i("page"));
        });
        routes.put("Goods/intellGood", r -> combo(r.i("wait"), r.i("principal")));
        routes.put("Goods/getCharge", r -> {
            r.user();
            return m("planrate", rate(r.s("bname")));
        });
        routes.put("Goods/addPlan", r -> order(r, combo(r.i("wait"), r.i("principal"))));
        routes.put("Goods/addOnePlan", r -> {
            Good g = GOODS.stream().filter(x -> x.gid == r.i("gid")).findFirst().orElseThrow(() -> fail("商品不存在"));
            return order(r, m("wait", g.price, "principal", g.price, "num_sum", 1, "plist", List.of(item(g))));
        });

        routes.put("User/vipList", r -> d.get("store_vip"));
        routes.put("User/vipBuy", r -> {
            User u = r.user();
            JsonObject good = null;
            double vmoney = 0;
            for (JsonElement e : d.getAsJsonArray("store_vip")) {
                if (e.getAsJsonObject().get("vip").getAsInt() != r.i("vip")) continue;
                vmoney = e.getAsJsonObject().get("vmoney").getAsDouble();
                for (JsonElement g : e.getAsJsonObject().getAsJsonArray("goods")) {
                    if (g.getAsJsonObject().get("gid").getAsInt() == r.i("gid")) good = g.getAsJsonObject();
                }
            }
            if (good == null) throw fail("礼包不存在");
            if (r.s("name").isEmpty() || r.s("tel").isEmpty() || r.s("province").isEmpty() || r.s("address").isEmpty()) throw fail("请选择收货地址");
            if (u.vip > 0 && u.vip <= r.i("vip")) throw fail("您已是该等级或更高等级的会员");
            String no = String.format("V%tY%<tm%<td%<tH%<tM%<tS%04d", now() * 1000, VIP_ORDERS.size() + 1);
            // unpaid until a payment confirms it (no payment is made here: the pay page answers unpaid)
            VIP_ORDERS.put(no, m("uid", u.uid, "vip", r.i("vip"), "gid", r.i("gid"), "title", good.get("title").getAsString(), "vmoney", vmoney,
                    "name", r.s("name"), "tel", r.s("tel"), "province", r.s("province"), "address", r.s("address"), "addtime", now(), "paid", 0));
            return ok("订单已生成，请完成支付", m("isReal", 0, "url", Plans.PAY_URL, "get", m("no", no, "action", "vip")));
        });

        routes.put("Index/profit", r -> {
            User u = r.user();
            LocalDate today = LocalDate.now(Money.ZONE);
            long from = r.s("stime").isEmpty() ? 0 : Plans.day(r.s("stime")), to = r.s("etime").isEmpty() ? Long.MAX_VALUE : Plans.day(r.s("etime")) + 86400;
            long day = Plans.day(today.toString()), month = Plans.day(today.withDayOfMonth(1).toString());
            double cur = 0, dayp = 0, all = 0;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Profit p : PROFITS) {
                if (p.uid != u.uid) continue;
                all += p.omoney;
                if (p.addtime >= month) cur += p.omoney;
                if (p.addtime >= day) dayp += p.omoney;
                if ((r.i("type") == 0 || r.i("type") == p.type) && p.addtime >= from && p.addtime < to) {
                    rows.add(m("prid", p.prid, "type", p.type, "omoney", p.omoney, "money", p.money, "addtime", p.addtime));
                }
            }
            Map<String, Object> o = Money.page(rows, r.i("page"));
            o.put("currentProfit", Plans.cents(cur));
            o.put("dayProfit", Plans.cents(dayp));
            o.put("countProfit", Plans.cents(all));
            return o;
        });
        routes.put("Index/getProfit", r -> {
            for (Profit p : PROFITS) {
                if (p.prid == r.i("prid")) return detail(Money.amount(p.money), p.no, p.status, p.addtime, p.omoney, p.from);
            }
            throw fail("收益记录不存在");
        });
        routes.put("Index/profitDetail", r -> {
            for (Map.Entry<Integer, List<Map<String, Object>>> e : Shop.PROFITS.entrySet()) {
                for (Map<String, Object> p : e.getValue()) {
                    if (Objects.equals(p.get("ypid"), r.i("ypid"))) {
                        return detail(String.valueOf(p.get("smoney")), "Y" + p.get("ypid"), 1, (long) p.get("ptime"),
                                Double.parseDouble(String.valueOf(p.get("money"))), e.getKey());
                    }
                }
            }
            throw fail("收益记录不存在");
        });

        routes.put("User/spread", r -> {
            User u = r.user();
            List<User> one = fans(List.of(u.uid)), two = fans(one.stream().map(x -> x.uid).collect(Collectors.toList()));
            List<User> all = new ArrayList<>(one);
            all.addAll(two);
            List<User> paying = all.stream().filter(Store::paying).collect(Collectors.toList());
            List<User> rows = new ArrayList<>(r.i("type") == 1 ? one : r.i("type") == 2 ? two : r.i("type") == 3 ? paying : all);
            rows.sort(Comparator.comparingInt(x -> -x.uid));
            sort(rows, r.i("addtime"), x -> x.addtime);
            sort(rows, r.i("profit"), x -> earned(u.uid, x.uid));
            Map<String, Object> o = Money.page(rows.stream().map(x -> m("uname", x.uname, "addtime", x.addtime, "invite", x.invite,
                    "phones", x.phone.replaceAll("(\\d{3})\\d{4}(\\d+)", "$1****$2"), "vip", x.vip,
                    "head_img", x.head_img.replaceFirst("^data:[^,]*,", ""))).collect(Collectors.toList()), r.i("page"));
            o.put("one", one.size());
            o.put("two", two.size());
            o.put("center", paying.size());
            o.put("profit", Plans.cents(PROFITS.stream().filter(p -> p.uid == u.uid).mapToDouble(p -> p.omoney).sum()));
            o.put("uid", u.uid);
            return o;
        });

        routes.put("Pool/spread", r -> {
            User u = r.user();
            int n = invitenum(u.uid, true);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Pool p : POOLS) list.add(m("poid", p.poid, "type", p.type, "partake", u.vip != 1 ? 3 : n >= p.lo && n <= p.hi ? 1 : 2));
            return m("invitenum", n, "list", list);
        });
        routes.put("Pool/poolList", r -> {
            User u = r.user();
            LocalDate month = LocalDate.now(Money.ZONE).withDayOfMonth(1);
            if (!r.p.containsKey("poid")) {
                // the monthly ranking (JSON, isnow 1 this month / 2 last month): paying referrals who joined that month
                if (r.i("isnow") == 2) month = month.minusMonths(1);
                long from = Plans.day(month.toString()), to = Plans.day(month.plusMonths(1).toString());
                JsonObject a = d.getAsJsonObject("store_awards");
                double z = a.getAsJsonArray("zprofit").get(r.i("isnow") == 2 ? 1 : 0).getAsDouble();
                List<Map<String, Object>> rows = share(z, x -> (int) fans(List.of(x.uid)).stream().filter(f -> paying(f) && f.addtime >= from && f.addtime < to).count(),
                        k -> true, (x, k, ratio, profit) -> m("headimg", x.head_img, "uname", x.uname, "umpread", k, "uprofit", profit));
                Map<String, Object> o = Money.page(rows, r.i("page"));
                o.put("title", a.get("title").getAsString());
                o.put("mtitle", a.get("mtitle").getAsString());
                o.put("info", a.get("info").getAsString());
                o.put("zprofit", z);
                return o;
            }
            Pool p = POOLS.stream().filter(x -> x.poid == r.i("poid")).findFirst().orElseThrow(() -> fail("奖池不存在"));
            double[] mine = {0};
            List<Map<String, Object>> rows = share(p.zprofit, x -> invitenum(x.uid, true), k -> k >= p.lo && k <= p.hi, (x, k, ratio, profit) -> {
                if (x.uid == u.uid) mine[0] = profit;
                return m("uname", x.uname, "uspread", k, "ratio", ratio, "uprofit", profit);
            });
            Map<String, Object> o = Money.page(rows, r.i("page"));
            o.put("zprofit", p.zprofit);
            o.put("nprofit", mine[0]);
            o.put("stime", Plans.day(month.toString()));
            o.put("etime", Plans.day(month.plusMonths(1).toString()));
            o.put("ntime", now());
            o.put("type", p.type);
            o.put("info", p.info);
            o.put("oinfo", p.oinfo);
            return o;
        });

        routes.put("Landlord/landList", r -> {
            User u = r.user();
            settle();
            List<Map<String, Object>> rows = new ArrayList<>();
            if (r.i("type") == 0) {
                List<Seat> seats = new ArrayList<>(SEATS.values());
                sort(seats, r.i("profit"), s -> s.profit);
                sort(seats, r.i("etime"), s -> s.etime);
                sort(seats, r.i("people"), s -> s.people);
                for (Seat s : seats) {
                    rows.add(m("llid", s.llid, "cid", s.cid, "cname", s.cname, "uname", s.uid == 0 ? "" : Db.USERS.get(s.uid).uname, "type", s.type,
                            "profit", s.profit, "etime", s.etime, "people", s.people,
                            "stimes", s.uid == 0 ? "虚位以待" : "剩余" + ((s.etime - now() + 86399) / 86400) + "天"));
                }
            } else {
                // the city ranking: type 1 all, 2 with a vacant seat, 3 a term ending within 3 days
                Map<Integer, List<Seat>> cities = SEATS.values().stream().collect(Collectors.groupingBy(s -> s.cid, LinkedHashMap::new, Collectors.toList()));
                for (List<Seat> seats : cities.values()) {
                    int vacant = (int) seats.stream().filter(s -> s.uid == 0).count();
                    long end = seats.stream().filter(s -> s.uid != 0).mapToLong(s -> s.etime).min().orElse(0);
                    if (r.i("type") == 2 && vacant == 0 || r.i("type") == 3 && (end == 0 || end - now() > 3 * 86400)) continue;
                    rows.add(m("llid", 0, "cid", seats.get(0).cid, "cname", seats.get(0).cname, "uname", "", "type", 1,
                            "profit", seats.stream().mapToDouble(s -> s.profit).sum(), "etime", end, "people", seats.size() - vacant,
                            "stimes", vacant == 0 ? "已满" : "空位" + vacant + "个"));
                }
            }
            Map<String, Object> o = Money.page(rows, r.i("page"));
            o.put("invitenum", invitenum(u.uid, false));
            o.put("cllid", SEATS.values().stream().filter(s -> cand(s, u.uid)).mapToInt(s -> s.llid).findFirst().orElse(0));
            o.put("bllid", SEATS.values().stream().filter(s -> s.uid == u.uid).mapToInt(s -> s.llid).findFirst().orElse(0));
            o.put("land", window()[0]);
            return o;
        });
        routes.put("Landlord/waitLand", r -> {
            r.user();
            settle();
            // cid is a city id (LairdRanking) or an llid (Candidacy): the two never overlap
            List<Seat> seats = SEATS.values().stream().filter(s -> s.cid == r.i("cid") || s.llid == r.i("cid")).collect(Collectors.toList());
            if (seats.isEmpty()) throw fail("地主位不存在");
            List<Map<String, Object>> protect = new ArrayList<>(), cands = new ArrayList<>();
            for (Seat s : seats) {
                User h = Db.USERS.get(s.uid);
                if (h != null) {
                    protect.add(m("headimg", h.head_img, "type", s.llid % 100, "uname", h.uname, "invite", h.invite, "profit", s.profit,
                            "people", invitenum(h.uid, false)));
                }
                for (long[] c : s.cands) {
                    User x = Db.USERS.get((int) c[0]);
                    cands.add(m("uname", x.uname, "people", invitenum(x.uid, false), "invite", x.invite, "ctime", c[1]));
                }
            }
            cands.sort(Comparator.comparingInt((Map<String, Object> x) -> -(int) x.get("people")).thenComparingLong(x -> (long) x.get("ctime")));
            long[] w = window();
            Map<String, Object> o = Money.page(cands, r.i("page"));
            o.put("protect", protect);
            o.put("isopen", w[0]);
            o.put("stime", w[1]);
            o.put("etime", w[2]);
            o.put("otime", w[3]);
            return o;
        });
        routes.put("Landlord/robLand", r -> {
            User u = r.user();
            settle();
            if (window()[0] == 0) throw fail("抢地主未开始，请等待下次开启");
            for (Seat s : SEATS.values()) {
                if (s.uid == u.uid) throw fail("您已是" + s.cname + (s.type == 1 ? "地主" : "土豪") + "，不能重复抢");
                if (cand(s, u.uid)) throw fail("您已在" + s.cname + "候选中");
            }
            int n = invitenum(u.uid, false);
            Seat s = SEATS.get(r.i("cid"));
            if (s == null) {
                // a city: its richest seat within the user's reach, a vacant one first
                if (SEATS.values().stream().noneMatch(x -> x.cid == r.i("cid"))) throw fail("地主位不存在");
                s = SEATS.values().stream().filter(x -> x.cid == r.i("cid") && x.people <= n)
                        .min(Comparator.comparingInt((Seat x) -> x.uid == 0 ? 0 : 1).thenComparingDouble(x -> -x.profit)).orElseThrow(() -> fail("推广人数不足"));
            }
            if (n < s.people) throw fail("推广人数不足，还差" + (s.people - n) + "人");
            if (s.uid == 0) {
                s.uid = u.uid;
                s.etime = now() + TERM;
                return ok("抢地主成功", null);
            }
            s.cands.add(new long[]{u.uid, now()});
            return ok("已进入候选，到期后按推广人数接任", null);
        });
        routes.put("Landlord/outLand", r -> {
            User u = r.user();
            settle();
            Seat s = SEATS.get(r.i("llid"));
            if (s != null && s.cands.removeIf(c -> c[0] == u.uid)) return ok("已退出候选", null);
            if (s == null || s.uid != u.uid) throw fail("您不在该地主位上");
            s.uid = 0;
            s.etime = 0;
            settle();
            return ok("已退出地主位", null);
        });

        routes.put("Message/messList", r -> {
            Map<String, Object> o = Money.page(NOTICES, r.i("page"));
            o.put("messlist", MESS_URL);
            return o;
        });
        routes.put("Message/messInfo", r -> {
            Map<String, Object> n = NOTICES.stream().filter(x -> (int) x.get("mid") == r.i("mid")).findFirst().orElseThrow(() -> fail("公告不存在"));
            return html((String) n.get("title"), (String) n.get("content"));
        });
        routes.put("Message/customer", r -> d.get("store_customer"));
        routes.put("Message/aboutUs", r -> d.get("store_about"));
        routes.put("Index/posterShare", r -> d.get("store_posters"));
        routes.put("Index/wxPubinfo", r -> d.get("store_wxpub").getAsString());
        for (String page : new String[]{"clause", "privacy"}) {
            JsonObject p = d.getAsJsonObject("store_pages").getAsJsonObject(page);
            routes.put("Message/" + page, r -> html(p.get("title").getAsString(), p.get("body").getAsString()));
        }
    }

    /** round(wait / principal) goods totalling about `wait` yuan, picked one at a time. */
    static Map<String, Object> combo(int wait, int principal) {
        if (wait <= 0) throw fail("请输入消费金额");
        if (principal <= 0) throw fail("请输入商品均价");
        if (principal > wait) throw fail("商品均价不能大于消费金额");
        int min = GOODS.stream().mapToInt(g -> g.price).min().orElse(0), max = GOODS.stream().mapToInt(g -> g.price).max().orElse(0);
        if (principal < min || principal > max) throw fail("商品均价需在" + min + "-" + max + "元之间");
        int n = Math.round((float) wait / principal);
        if (n > 60) throw fail("商品件数不能超过60件，请提高商品均价");
        Map<Integer, Integer> used = new HashMap<>();
        List<Map<String, Object>> plist = new ArrayList<>();
        int left = wait;
        for (int k = 0; k < n; k++) {
            int target = left / (n - k);
            // nearest the mean left, each earlier pick of the same goods counting a quarter of that mean against it
            Good g = GOODS.stream().min(Comparator.comparingLong(x -> Math.abs(x.price - target) * 4L + used.getOrDefault(x.gid, 0) * (long) target)).get();
            used.merge(g.gid, 1, Integer::sum);
            left -= g.price;
            plist.add(item(g));
        }
        return m("wait", wait, "principal", principal, "num_sum", n, "chargeOut", String.valueOf(CHARGE_OUT), "plist", plist);
    }

    static Map<String, Object> item(Good g) {
        return m("mgid", g.gid, "img", g.img, "title", g.title, "money", g.price, "num", 1, "sales", g.sales);
    }

    /** Stores a goods order (status 3 to ship, its items 3 awaiting payment: no payment is made here). */
    @SuppressWarnings("unchecked")
    static Object order(Req r, Map<String, Object> c) {
        User u = r.user();
        Money.Card card = Money.CARDS.get(r.i("paid"));
        if (card == null || card.uid != u.uid || !card.bound) throw fail("请选择银行卡");
        long s = Plans.day(r.s("stilltime")), t = Plans.day(r.s("totime")), now = now();
        if (t < s) throw fail("收货结束时间不能早于开始时间");
        int rate = rate(card.bname), wait = (int) c.get("wait"), pid = Plans.nextPid++;
        double count = 0;
        List<Map<String, Object>> plist = new ArrayList<>();
        for (Map<String, Object> g : (List<Map<String, Object>>) c.get("plist")) {
            int money = (int) g.get("money");
            count += money;
            plist.add(m("title", g.get("title"), "money", money, "charge", Plans.cents(money * rate / 10000.0 + CHARGE_OUT), "endtime", 0,
                    "img", g.get("img"), "status", 3));
        }
        ORDERS.computeIfAbsent(u.uid, k -> new ArrayList<>()).add(0, m("pid", pid, "order_no", String.format("G%tY%<tm%<td%06d", now * 1000, pid),
                "bname", card.bname, "cardno", card.cardno, "addtime", now, "stilltime", s, "totime", t, "status", 3, "count", count,
                "charge", Plans.cents(wait * rate / 10000.0 + CHARGE_OUT * (int) c.get("num_sum")), "principal", c.get("principal"), "plist", plist));
        return ok("下单成功，订单待支付", m("pid", pid));
    }

    static int rate(String bname) {
        JsonObject rates = Backend.data.getAsJsonObject("store_rates");
        return rates.get(rates.has(bname) ? bname : "default").getAsInt();
    }

    static Map<String, Object> detail(String omoney, String no, int status, long addtime, double money, int from) {
        User f = Db.USERS.get(from);
        return m("omoney", omoney, "no", no, "status", status, "addtime", addtime, "money", money, "uname", f == null ? "" : f.uname,
                "invite", f == null ? "" : f.invite);
    }

    static List<User> fans(Collection<Integer> uids) {
        return Db.USERS.values().stream().filter(x -> uids.contains(x.referrer)).collect(Collectors.toList());
    }

    static boolean paying(User u) {
        return u.vip >= 1 && u.vip <= 4;
    }

    static int invitenum(int uid, boolean paying) {
        return (int) fans(List.of(uid)).stream().filter(x -> !paying || paying(x)).count();
    }

    static double earned(int uid, int from) {
        return PROFITS.stream().filter(p -> p.uid == uid && p.from == from).mapToDouble(p -> p.omoney).sum();
    }

    interface Share {
        Map<String, Object> row(User u, int k, double ratio, double profit);
    }

    /** VIP 1 users whose `count` passes `in`, sharing `z` by their counts, largest first. */
    static List<Map<String, Object>> share(double z, ToIntFunction<User> count, IntPredicate in, Share row) {
        Map<User, Integer> k = new LinkedHashMap<>();
        Db.USERS.values().stream().filter(x -> x.vip == 1 && in.test(count.applyAsInt(x))).forEach(x -> k.put(x, count.applyAsInt(x)));
        int total = k.values().stream().mapToInt(Integer::intValue).sum();
        List<Map<String, Object>> rows = new ArrayList<>();
        k.entrySet().stream().sorted(Comparator.comparingInt(e -> -e.getValue())).forEach(e -> rows.add(row.row(e.getKey(), e.getValue(),
                total == 0 ? 0 : Plans.cents(e.getValue() * 100.0 / total), total == 0 ? 0 : Plans.cents(z * e.getValue() / total))));
        return rows;
    }

    static boolean cand(Seat s, int uid) {
        return s.cands.stream().anyMatch(c -> c[0] == uid);
    }

    /** Ends terms that ran out (or whose holder left the platform); the candidate with most referrals, then the earliest, takes over. */
    static void settle() {
        long now = now();
        for (Seat s : SEATS.values()) {
            s.cands.removeIf(c -> !Db.USERS.containsKey((int) c[0]));
            if (s.uid != 0 && (s.etime <= now || !Db.USERS.containsKey(s.uid))) {
                s.uid = 0;
                s.etime = 0;
            }
            if (s.uid == 0 && !s.cands.isEmpty()) {
                s.cands.sort(Comparator.comparingInt((long[] c) -> -invitenum((int) c[0], false)).thenComparingLong(c -> c[1]));
                s.uid = (int) s.cands.remove(0)[0];
                s.etime = now + TERM;
            }
        }
    }

    /** {open 1/0, start, end, seconds until it opens} of the daily grab window (store_robHours). */
    static long[] window() {
        JsonArray h = Backend.data.getAsJsonArray("store_robHours");
        long now = now(), day = Plans.day(LocalDate.now(Money.ZONE).toString()), s = day + h.get(0).getAsLong() * 3600, e = day + h.get(1).getAsLong() * 3600;
        if (now >= e) {
            s += 86400;
            e += 86400;
        }
        return new long[]{now >= s ? 1 : 0, s, e, Math.max(0, s - now)};
    }

    static <T> void sort(List<T> list, int dir, ToDoubleFunction<T> key) {
        Comparator<T> c = Comparator.comparingDouble(key);
        if (dir != 0) list.sort(dir == 2 ? c.reversed() : c);
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3><p>" + body.replace("\n", "</p><p>") + "</p></body></html>";
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
