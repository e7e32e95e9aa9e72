package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend.Api;
import backend.Backend.Req;
import backend.Db.User;

import static backend.Backend.fail;
import static backend.Backend.ok;

/**
 * Plan controller: credit-card repayment plans (cards and fees, create, preview, start, cancel, one-tap
 * repayment, periods). Plan/planList, delPlan and setDel also list, terminate and hide the goods orders of
 * {@link Store}: the app sends the same fields to planList from both lists, so every row carries both shapes.
 */
class Plans {
    /** plan fee and max-repayment-count coefficient in 1/10000, fee per repayment in yuan */
    static final int PLANRATE = 60, OUTRATE = 1, SEC = 5000;
    static final String PAY_URL = "https://app.example/index.php/index/Plan/pay";
    static final Map<Integer, Plan> PLANS = new LinkedHashMap<>();
    static int nextPid = 1;

    /** One repayment period; status 1 repaid, 2 cancelled, 3 awaiting debit, 4 debit failed. */
    static class Cycle {
        int num, status = 3;
        double money, charge;
        long stilltime, endtime;
        String no;
    }

    /** status 1 done, 2 cancelled, 3 in progress, 4 failed, 5 to start */
    static class Plan {
        int pid, uid, status = 5;
        String bname, cardno;
        double wait, principal;
        long addtime = System.currentTimeMillis() / 1000, stilltime, totime;
        boolean hidden;
        List<Cycle> cycles = new ArrayList<>();
    }

    static void register(Map<String, Api> routes) {
        routes.put("Plan/cradList", r -> {
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Money.Card c : Money.cards(r.user(), 1)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("paid", c.paid);
                m.put("bname", c.bname);
                m.put("cardno", c.cardno);
                m.put("quota", c.quota);
                m.put("rday", c.rday);
                m.put("bday", c.bday);
                cards.add(m);
            }
            return Map.of("card", cards, "planrate", PLANRATE, "outrate", OUTRATE, "sec", SEC);
        });
        routes.put("Plan/addPlan", Plans::addPlan);
        routes.put("Plan/infoPlan", r -> {
            Plan p = plan(r);
            Map<String, Object> m = new LinkedHashMap<>();
            double out = p.cycles.size() * OUTRATE, charge = cents(p.wait * PLANRATE / 10000);
            m.put("pid", p.pid);
            m.put("total", p.wait);
            m.put("principal", p.principal);
            m.put("out", out);
            m.put("charge", charge);
            m.put("planrate", PLANRATE);
            m.put("money", cents(p.principal + out + charge));
            m.put("stilltime", p.stilltime);
            m.put("totime", p.totime);
            m.put("bname", p.bname);
            m.put("cardno", p.cardno);
            return m;
        });
        routes.put("Plan/opPlan", r -> {
            Plan p = plan(r);
            if (p.status != 5) throw fail("该计划不是待开始状态");
            p.status = 3;
            return ok("计划已开始", null);
        });
        routes.put("Plan/delPlan", r -> {
            Plan p = plan(r);
            if (p.status != 3 && p.status != 5) throw fail("该计划已结束，无法取消");
            p.status = 2;
            for (Cycle c : p.cycles) {
                if (c.status == 3) c.status = 2;
            }
            return ok("计划已取消", null);
        });
        routes.put("Plan/setDel", r -> {
            Plan p = plan(r);
            if (p.status == 3 || p.status == 5) throw fail("进行中的订单不能删除");
            p.hidden = true;
            return ok("删除成功", null);
        });
        routes.put("Plan/repayment", r -> {
            Plan p = plan(r);
            if (p.status != 3) throw fail("计划未在进行中");
            Cycle c = current(p);
            if (c.no == null) c.no = "R" + p.pid + "N" + c.num + "T" + System.currentTimeMillis() / 1000;
            return Map.of("isReal", 1, "url", PAY_URL, "get", Map.of("no", c.no, "action", "repayment"));
        });
        routes.put("Plan/pay", r -> {
            throw fail("支付通道未开通，订单未支付");
        });
        routes.put("Plan/planList", r -> {
            User u = r.user();
            long from = r.s("stime").isEmpty() ? 0 : day(r.s("stime")), to = r.s("etime").isEmpty() ? Long.MAX_VALUE : day(r.s("etime")) + 86400;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Plan p : PLANS.values()) {
                if (p.uid != u.uid || p.hidden || p.addtime < from || p.addtime >= to) continue;
                check(p);
                if (r.i("status") == 0 || r.i("status") == p.status) rows.add(0, row(p));
            }
            return Money.page(rows, r.i("page"));
        });
        routes.put("Plan/cycle", r -> {
            Plan p = plan(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Cycle c : p.cycles) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("num", c.num);
                m.put("totals", cents(c.money + c.charge));
                m.put("status", c.status);
                m.put("stilltime", c.stilltime);
                m.put("endtime", c.endtime);
                list.add(m);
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
        if (p == null || p.uid != r.user().uid || p.hidden) throw fail("计划不存在");
        check(p);
        return p;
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

    /** A row of both lists: the repayment-plan fields and the goods-order fields. */
    static Map<String, Object> row(Plan p) {
        Map<String, Object> m = new LinkedHashMap<>();
        double already = 0, charge = 0;
        int num = 0;
        List<Map<String, Object>> plist = new ArrayList<>();
        for (Cycle c : p.cycles) {
            charge += c.charge;
            if (c.status == 1) {
                num++;
                already += c.money;
            }
            Map<String, Object> i = new LinkedHashMap<>();
            i.put("title", "第" + c.num + "期还款");
            i.put("money", c.money);
            i.put("charge", c.charge);
            i.put("endtime", c.endtime);
            i.put("img", "");
            i.put("status", c.status == 1 ? 5 : c.status);
            plist.add(i);
        }
        Cycle c = p.status == 3 || p.status == 5 ? current(p) : null;
        m.put("pid", p.pid);
        m.put("status", p.status);
        m.put("bname", p.bname);
        m.put("cardno", p.cardno);
        m.put("num", num);
        m.put("day", p.cycles.size());
        m.put("befortime", p.totime);
        m.put("count", p.wait);
        m.put("already", cents(already));
        m.put("totals", c == null ? 0 : cents(c.money + c.charge));
        m.put("charge", c == null ? cents(charge) : c.charge);
        m.put("next", c == null ? 0 : c.stilltime);
        m.put("addtime", p.addtime);
        m.put("order_no", String.format("P%tY%<tm%<td%06d", p.addtime * 1000, p.pid));
        m.put("principal", p.principal);
        m.put("stilltime", p.stilltime);
        m.put("totime", p.totime);
        m.put("plist", plist);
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
