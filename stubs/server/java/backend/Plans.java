package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.Backend.Api;
import backend.Backend.Req;
import backend.Db.User;

import static backend.Backend.fail;
import static backend.Backend.ok;

/**
 * Plan controller: credit-card repayment plans (cards and fees, create, preview, start, cancel, one-tap
 * repayment, periods) and the goods orders of {@link Store}, whose items are their periods. Plan/planList answers
 * the plan list's JSON body with the plans and the goods-order list's form with the goods orders.
 */
class Plans {
    /** plan fee and max-repayment-count coefficient in 1/10000, fee per repayment in yuan */
    static final int PLANRATE = 60, OUTRATE = 1, SEC = 5000;
    /** the payment page (a stand-in: no payment channel, every trade stays unpaid) */
    static final String PAY_URL = "https://app.example/index.php/index/Plan/pay";
    static final Map<Integer, Plan> PLANS = new LinkedHashMap<>();
    /** pids of plans and goods orders the user deleted from the list (Plan/setDel) */
    static final Set<Integer> HIDDEN = new HashSet<>();
    /** shared with Store's goods orders */
    static int nextPid = 1;

    /** One repayment period; status 1 repaid, 2 cancelled, 3 awaiting debit, 4 debit failed. */
    static class Cycle {
        int num, status = 3;
        double money, charge;
        long stilltime, endtime;
    }

    /** status 1 done, 2 cancelled, 3 in progress, 4 failed, 5 to start */
    static class Plan {
        int pid, uid, status = 5;
        String bname, cardno;
        double wait, principal;
        long addtime = System.currentTimeMillis() / 1000, stilltime, totime;
        List<Cycle> cycles = new ArrayList<>();
    }

    static void register(Map<String, Api> routes) {
        routes.put("Plan/cradList", r -> {
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Money.Card c : Money.cards(r.user(), 1)) {
                cards.add(Store.m("paid", c.paid, "bname", c.bname, "cardno", c.cardno, "quota", c.quota, "rday", c.rday, "bday", c.bday));
            }
            return Store.m("card", cards, "planrate", PLANRATE, "outrate", OUTRATE, "sec", SEC);
        });
        routes.put("Plan/addPlan", Plans::addPlan);
        routes.put("Plan/infoPlan", r -> {
            Plan p = plan(r);
            double out = p.cycles.size() * OUTRATE, charge = cents(p.wait * PLANRATE / 10000);
            return Store.m("pid", p.pid, "total", p.wait, "principal", p.principal, "out", out, "charge", charge, "planrate", PLANRATE,
                    "money", cents(p.principal + out + charge), "stilltime", p.stilltime, "totime", p.totime, "bname", p.bname, "cardno", p.cardno);
        });
        routes.put("Plan/opPlan", r -> {
            Plan p = plan(r);
            if (p.status != 5) throw fail("该计划不是待开始状态");
            p.status = 3;
            return ok("计划已开始", null);
        });
        routes.put("Plan/delPlan", r -> {
            Map<String, Object> o = order(r);
            if (o != null) {
                if (num(o, "status") != 3 && num(o, "status") != 5) throw fail("该订单已结束，无法终止");
                o.put("status", 2);
                for (Map<String, Object> i : items(o)) {
                    if (num(i, "status") == 3) i.put("status", 2);
                }
                return ok("订单已终止", null);
            }
            Plan p = plan(r);
            if (p.status != 3 && p.status != 5) throw fail("该计划已结束，无法取消");
            p.status = 2;
            for (Cycle c : p.cycles) {
                if (c.status == 3) c.status = 2;
            }
            return ok("计划已取消", null);
        });
        routes.put("Plan/setDel", r -> {
            Map<String, Object> o = order(r);
            int status = o != null ? (int) num(o, "status") : plan(r).status;
            if (status == 3 || status == 5) throw fail("进行中的订单不能删除");
            HIDDEN.add(r.i("pid"));
            return ok("删除成功", null);
        });
        routes.put("Plan/repayment", r -> {
            Map<String, Object> o = order(r);
            String no = null;
            if (o != null) {
                List<Map<String, Object>> items = items(o);
                for (int k = items.size() - 1; k >= 0; k--) {
                    if (num(items.get(k), "status") == 3) no = "G" + r.i("pid") + "N" + (k + 1);
                }
                if (num(o, "status") != 3 || no == null) throw fail("该订单没有待支付的商品");
            } else {
                Plan p = plan(r);
                if (p.status != 3) throw fail("计划未在进行中");
                no = "R" + p.pid + "N" + current(p).num;
            }
            return Map.of("isReal", 1, "url", PAY_URL, "get", Map.of("no", no, "action", "repayment"));
        });
        routes.put("Plan/pay", r -> Store.html("收银台", "订单号：" + r.s("no") + "\n支付通道未开通，订单未支付"));
        routes.put("Plan/planList", r -> {
            User u = r.user();
            long from = r.s("stime").isEmpty() ? 0 : day(r.s("stime")), to = r.s("etime").isEmpty() ? Long.MAX_VALUE : day(r.s("etime")) + 86400;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Plan p : PLANS.values()) {
                if (p.uid != u.uid || !r.json) continue;
                check(p);
                rows.add(row(p));
            }
            for (Map<String, Object> o : r.json ? List.<Map<String, Object>>of() : Store.ORDERS.getOrDefault(u.uid, List.of())) rows.add(orderRow(o));
            rows.removeIf(m -> HIDDEN.contains((int) num(m, "pid")) || num(m, "addtime") < from || num(m, "addtime") >= to
                    || r.i("status") != 0 && r.i("status") != num(m, "status"));
            rows.sort(Comparator.comparingDouble(m -> -num(m, "pid")));
            return Money.page(rows, r.i("page"));
        });
        routes.put("Plan/cycle", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            Map<String, Object> o = order(r);
            if (o != null) {
                for (Map<String, Object> i : items(o)) {
                    list.add(Store.m("num", list.size() + 1, "totals", cents(num(i, "money") + num(i, "charge")), "status", i.get("status"),
                            "stilltime", 0, "endtime", i.get("endtime")));
                }
            } else {
                for (Cycle c : plan(r).cycles) {
                    list.add(Store.m("num", c.num, "totals", cents(c.money + c.charge), "status", c.status, "stilltime", c.stilltime,
                            "endtime", c.endtime));
                }
            }
            return Map.of("data", Money.page(list, r.i("page")).get("data"));
        });
    }

    static Object addPlan(Req r) {
        User u = r.user();
        Money.Card card = Money.CARDS.get(r.i("paid"));
        if (card == null || card.uid != u.uid || card.credit != 1 || !card.bound) throw fail("请选择信用卡");
        double wait = cents(r.d("wait")), principal = cents(r.d("principal"));
        if (wait <= 0) throw fail("请输入还款金额");
        if (principal <= 0 || principal > wait) throw fail("本金必须大于0且小于或等于还款金额");
        long s = day(r.s("stilltime")), t = day(r.s("totime")), now = System.currentTimeMillis() / 1000;
        if (s < day(LocalDate.now(Money.ZONE).toString())) throw fail("首次还款日不能早于今天");
        if (t < s) throw fail("最后还款日不能早于首次还款日");
        Plan p = new Plan();
        p.pid = nextPid++;
        p.uid = u.uid;
        p.bname = card.bname;
        p.cardno = card.cardno;
        p.wait = wait;
        p.principal = principal;
        p.stilltime = s;
        p.totime = t;
        // as many periods as the principal needs to cover the amount, spread from 9:00 of the first day to 21:00 of the last
        int n = (int) Math.ceil(Math.round(wait / principal * 100) / 100.0);
        long first = Math.max(s + 9 * 3600, now + 3600), last = Math.max(t + 21 * 3600, first);
        double left = wait;
        for (int i = 0; i < n; i++) {
            Cycle c = new Cycle();
            c.num = i + 1;
            c.money = i == n - 1 ? cents(left) : principal;
            c.charge = cents(OUTRATE + c.money * PLANRATE / 10000);
            c.stilltime = n == 1 ? first : first + (last - first) * i / (n - 1);
            left -= c.money;
            p.cycles.add(c);
        }
        PLANS.put(p.pid, p);
        return ok("计划已生成", Map.of("pid", p.pid));
    }

    /** The signed-in user's plan named by `pid`. */
    static Plan plan(Req r) {
        Plan p = PLANS.get(r.i("pid"));
        if (p == null || p.uid != r.user().uid || HIDDEN.contains(p.pid)) throw fail("计划不存在");
        check(p);
        return p;
    }

    /** The signed-in user's goods order (kept by Store) named by `pid`, or null. */
    static Map<String, Object> order(Req r) {
        for (Map<String, Object> o : Store.ORDERS.getOrDefault(r.user().uid, List.of())) {
            if (num(o, "pid") == r.i("pid") && !HIDDEN.contains(r.i("pid"))) return o;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> items(Map<String, Object> o) {
        return (List<Map<String, Object>>) o.get("plist");
    }

    static double num(Map<String, Object> m, String key) {
        return ((Number) m.get(key)).doubleValue();
    }

    /** A started plan whose period fell due without a debit (no payment is made here) fails; its later periods are cancelled. */
    static void check(Plan p) {
        long now = System.currentTimeMillis() / 1000;
        for (Cycle c : p.cycles) {
            if (p.status == 3 && c.status == 3 && c.stilltime < now) {
                c.status = 4;
                p.status = 4;
            } else if (p.status == 4 && c.status == 3) {
                c.status = 2;
            }
        }
    }

    static Cycle current(Plan p) {
        for (Cycle c : p.cycles) {
            if (c.status == 3 || c.status == 4) return c;
        }
        throw fail("没有待还款的周期");
    }

    /** A row of both lists: the repayment-plan fields and the goods-order fields (its periods as the items). */
    static Map<String, Object> row(Plan p) {
        double already = 0, charge = 0;
        int num = 0;
        List<Map<String, Object>> plist = new ArrayList<>();
        for (Cycle c : p.cycles) {
            charge += c.charge;
            if (c.status == 1) {
                num++;
                already += c.money;
            }
            plist.add(Store.m("title", "第" + c.num + "期还款", "money", c.money, "charge", c.charge, "endtime", c.endtime, "img", "",
                    "status", c.status == 1 ? 5 : c.status));
        }
        Cycle c = p.status == 3 || p.status == 5 ? current(p) : null;
        return Store.m("pid", p.pid, "status", p.status, "bname", p.bname, "cardno", p.cardno, "num", num, "day", p.cycles.size(),
                "befortime", p.totime, "count", p.wait, "already", cents(already), "totals", c == null ? 0 : cents(c.money + c.charge),
                "charge", c == null ? cents(charge) : c.charge, "next", c == null ? 0 : c.stilltime, "addtime", p.addtime,
                "order_no", String.format("P%tY%<tm%<td%06d", p.addtime * 1000, p.pid), "principal", p.principal,
                "stilltime", p.stilltime, "totime", p.totime, "plist", plist);
    }

    /** A goods order with the repayment-plan fields added: its items are the periods, paid when they have an endtime. */
    static Map<String, Object> orderRow(Map<String, Object> o) {
        Map<String, Object> m = new LinkedHashMap<>(o);
        double already = 0;
        int paid = 0;
        for (Map<String, Object> i : items(o)) {
            if (num(i, "endtime") == 0) continue;
            paid++;
            already += num(i, "money");
        }
        m.put("num", paid);
        m.put("day", items(o).size());
        m.put("befortime", o.get("totime"));
        m.put("already", cents(already));
        m.put("totals", cents(num(o, "count") - already + num(o, "charge")));
        m.put("next", 0);
        return m;
    }

    /** Unix seconds of the day's start ("yyyy-MM-dd", as the app sends dates). */
    static long day(String date) {
        try {
            return LocalDate.parse(date.length() > 10 ? date.substring(0, 10) : date).atStartOfDay(Money.ZONE).toEpochSecond();
        } catch (RuntimeException e) {
            throw fail("请选择日期");
        }
    }

    static double cents(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
