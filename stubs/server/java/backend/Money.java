package backend;

import com.google.gson.JsonElement;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend.Api;
import backend.Backend.Req;
import backend.Db.User;

import static backend.Backend.fail;
import static backend.Backend.ok;

/** User controller: profile, real name, cards, Alipay, addresses, balance and withdrawals; Index/pack and Index/getBank. */
class Money {
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    /** paid -> card; credit 1 = credit card (支付卡), 2 = payout card (收款卡) */
    static final Map<Integer, Card> CARDS = new LinkedHashMap<>();
    static final Map<Integer, Address> ADDRESSES = new LinkedHashMap<>();
    static final List<Cash> CASHES = new ArrayList<>();
    static final List<String> BANKS = new ArrayList<>();
    static int nextPaid = 1, nextAid = 1;

    static class Card {
        int paid;
        int credit;
        String bname, cardno, cardnos, name, phone, address = "", dot = "", bday = "", rday = "", quota = "0";
        boolean isDefault;
        transient int uid;
        transient String period, value, sms;
        transient boolean bound;
    }

    static class Address {
        int aid;
        String name, tel, province, address;
        int is_default;
        transient int uid;
    }

    static class Cash {
        String bname, cardno;
        double money, rate;
        int status = 4;
        long addtime = System.currentTimeMillis() / 1000;
        transient int uid;
    }

    static void register(Map<String, Api> routes) {
        Backend.data.getAsJsonArray("bankList").forEach(e -> BANKS.add(e.getAsString()));
        for (Map.Entry<String, JsonElement> e : Backend.data.getAsJsonObject("balances").entrySet()) {
            User u = Db.USERS.get(Integer.parseInt(e.getKey()));
            if (u != null) u.money = e.getValue().getAsDouble();
        }
        // The operator's console: credits a user's balance.
        routes.put("Admin/money", r -> {
            User u = Db.byPhone(r.s("phone"));
            if (u == null) throw fail("该手机号未注册");
            u.money = Math.round((u.money + r.d("money")) * 100) / 100.0;
            return ok("成功", u.money);
        });
        routes.put("User/eitUser", r -> {
            User u = r.user();
            User other = Db.byPhone(r.s("phone"));
            if (!r.s("phone").matches("1\\d{10}")) throw fail("手机号格式不正确");
            if (other != null && other != u) throw fail("该手机号已注册");
            if (!r.s("passwd").isEmpty() && r.s("passwd").length() < 6) throw fail("密码至少6位");
            Account.checkSms(r);
            if (!r.s("uname").isEmpty()) u.uname = r.s("uname");
            if (!r.s("passwd").isEmpty()) u.passwd = r.s("passwd");
            u.phone = r.s("phone");
            return ok("修改成功", null);
        });
        routes.put("User/editPwd", r -> {
            User u = r.user();
            if (!u.passwd.equals(r.s("passwd"))) throw fail("原密码错误");
            if (r.s("newpwd").length() < 6) throw fail("新密码至少6位");
            u.passwd = r.s("newpwd");
            return ok("密码修改成功", null);
        });
        routes.put("User/headImg", r -> {
            User u = r.user();
            String b64 = r.s("head_img").replaceAll("\\s", "");
            byte[] img;
            try {
                img = Base64.getDecoder().decode(b64);
            } catch (IllegalArgumentException e) {
                img = new byte[0];
            }
            String type = img.length > 11 && img[0] == 'R' && img[8] == 'W' ? "webp"
                    : img.length > 3 && img[1] == 'P' && img[2] == 'N' ? "png" : img.length > 3 && (img[0] & 0xff) == 0xFF ? "jpeg" : null;
            if (type == null) throw fail("图片格式不正确");
            u.head_img = "data:image/" + type + ";base64," + b64;
            return ok("头像修改成功", null);
        });
        routes.put("User/Authentic", r -> {
            User u = r.user();
            String captcha = Db.CAPTCHAS.get(r.s("token"));
            if (captcha == null || !captcha.equalsIgnoreCase(r.s("captcha"))) throw fail("图形验证码错误");
            if (r.s("name").isEmpty()) throw fail("请输入真实姓名");
            if (!idValid(r.s("id").toUpperCase())) throw fail("身份证号码错误，请重新输入");
            if (r.s("id_img1").isEmpty() || r.s("id_img2").isEmpty()) throw fail("请上传身份证正反面照片");
            if (!u.passwd.equals(r.s("passwd"))) throw fail("登录密码错误");
            u.realname = r.s("name");
            u.idno = r.s("id").toUpperCase();
            return ok("实名认证成功", null);
        });
        routes.put("User/getReal", r -> Map.of("name", r.user().realname));
        routes.put("User/bankList", r -> {
            r.user();
            return BANKS;
        });
        routes.put("User/addDeposits", r -> {
            User u = r.user();
            for (Card c : CARDS.values()) {
                if (c.uid == u.uid && c.credit == 2) throw fail("已绑定收款卡，请修改");
            }
            Card c = newCard(u, r, 2);
            deposit(c, r);
            c.bound = true;
            CARDS.put(c.paid = nextPaid++, c);
            return ok("收款账户添加成功", null);
        });
        routes.put("User/editDeposits", r -> {
            Card c = card(r);
            if (c.credit != 2) throw fail("银行卡不存在");
            newCardCheck(r, c);
            deposit(c, r);
            return ok("收款账户修改成功", null);
        });
        routes.put("User/addCredit", r -> {
            User u = r.user();
            Card c = null;
            for (Card o : CARDS.values()) {
                if (o.uid == u.uid && o.cardnos.equals(r.s("cardno"))) c = o;
            }
            if (c != null && c.bound) throw fail("该银行卡已绑定");
            if (!u.realname.equals(r.s("name"))) throw fail("持卡人须与实名认证姓名一致");
            if (!r.s("phone").matches("1\\d{10}")) throw fail("预留手机号格式不正确");
            if (c == null) c = newCard(u, r, 1);
            else newCardCheck(r, c);
            if (c.paid == 0) c.paid = nextPaid++;
            c.phone = r.s("phone");
            c.period = r.s("period");
            c.value = r.s("value");
            c.bday = r.s("bday");
            c.rday = r.s("rday");
            c.quota = amount(r.d("quota"));
            c.sms = String.format("%06d", Account.RANDOM.nextInt(1000000));
            CARDS.put(c.paid, c);
            System.out.println("SMS to " + c.phone + ": " + c.sms);
            return ok("验证码已发送至银行预留手机", Map.of("paid", c.paid));
        });
        routes.put("User/verifyBind", r -> {
            Card c = CARDS.get(r.i("paid"));
            User u = r.user();
            if (c == null || c.uid != u.uid || c.sms == null) throw fail("银行卡不存在");
            if (!c.sms.equals(r.s("sms"))) throw fail("短信验证码错误");
            c.sms = null;
            c.bound = true;
            c.isDefault = cards(u, 1).size() == 1;
            return ok("银行卡绑定成功", null);
        });
        routes.put("User/defCard", r -> {
            Card c = card(r);
            for (Card o : cards(r.user(), c.credit)) o.isDefault = o == c;
            return ok("默认卡设置成功", null);
        });
        routes.put("User/delCard", r -> {
            CARDS.remove(card(r).paid);
            return ok("银行卡已删除", null);
        });
        routes.put("Index/pack", r -> page(cards(r.user(), r.i("credit")), r.i("page")));
        routes.put("Index/getBank", Money::card);
        routes.put("User/alipayinfo", r -> {
            User u = r.user();
            return Map.of("aliname", u.aliname, "aliphone", u.aliphone);
        });
        routes.put("User/addalipay", r -> alipay(r, "支付宝绑定成功"));
        // the app's modify form also binds the first account
        routes.put("User/editalipay", r -> alipay(r, r.user().aliname.isEmpty() ? "支付宝绑定成功" : "支付宝修改成功"));
        routes.put("User/MyAddress", r -> {
            User u = r.user();
            List<Address> list = new ArrayList<>();
            for (Address a : ADDRESSES.values()) {
                if (a.uid == u.uid) list.add(a);
            }
            return list;
        });
        routes.put("User/newAddress", r -> {
            Address a = new Address();
            a.uid = r.user().uid;
            saveAddress(a, r);
            a.aid = nextAid++;
            ADDRESSES.put(a.aid, a);
            return ok("地址添加成功", null);
        });
        routes.put("User/editAddress", r -> {
            saveAddress(address(r), r);
            return ok("地址修改成功", null);
        });
        routes.put("User/delAddress", r -> {
            ADDRESSES.remove(address(r).aid);
            return ok("地址已删除", null);
        });
        Api balance = r -> {
            User u = r.user();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("info", Backend.data.get("cashInfo").getAsString());
            m.put("money", u.money);
            m.put("smoney", 0);
            m.put("card", cards(u, 2));
            return m;
        };
        routes.put("User/getMoney", balance);
        routes.put("User/yagoCashcond", balance);
        Api cashOut = r -> {
            User u = r.user();
            double money = Math.round(r.d("money") * 100) / 100.0;
            if (money <= 0) throw fail("提取金额必须大于零");
            if (money > u.money) throw fail("余额不足");
            Cash c = new Cash();
            if (r.i("type") == 1) {
                Card card = CARDS.get(r.i("paid"));
                if (card == null || card.uid != u.uid || card.credit != 2) throw fail("请先添加收款银行卡");
                c.bname = card.bname;
                c.cardno = card.cardno;
            } else if (r.i("type") == 2) {
                if (u.aliphone.isEmpty()) throw fail("请先绑定支付宝");
                c.bname = "支付宝";
                c.cardno = u.aliphone;
            } else {
                throw fail("请选择提取方式");
            }
            c.uid = u.uid;
            c.money = money;
            u.money = Math.round((u.money - money) * 100) / 100.0;
            CASHES.add(0, c);
            return ok("提取申请已提交，等待审核", null);
        };
        routes.put("User/cashOut", cashOut);
        routes.put("User/yagoCashout", cashOut);
        Api cashList = r -> {
            User u = r.user();
            long today = LocalDate.now(ZONE).atStartOfDay(ZONE).toEpochSecond();
            LocalDate from = day(r.s("stime")), to = day(r.s("etime"));
            double sumToday = 0, sum = 0;
            List<Cash> list = new ArrayList<>();
            for (Cash c : CASHES) {
                LocalDate day = Instant.ofEpochSecond(c.addtime).atZone(ZONE).toLocalDate();
                if (c.uid != u.uid || from != null && day.isBefore(from) || to != null && day.isAfter(to)) continue;
                if (r.i("status") == 0 || r.i("status") == c.status) list.add(c);
                if (c.status == 2) continue;
                sum += c.money;
                if (c.addtime >= today) sumToday += c.money;
            }
            Map<String, Object> m = page(list, r.i("page"));
            m.put("today", Math.round(sumToday * 100) / 100.0);
            m.put("count", Math.round(sum * 100) / 100.0);
            m.put("current", u.money);
            return m;
        };
        routes.put("User/cashList", cashList);
        routes.put("User/yagocashList", cashList);
    }

    /** A date picked as yyyy-MM-dd (stime/etime), or null when none was sent. */
    static LocalDate day(String s) {
        try {
            return s.isEmpty() ? null : LocalDate.parse(s);
        } catch (DateTimeParseException e) {
            throw fail("日期格式不正确");
        }
    }

    static boolean idValid(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    /** Binds or changes the user's Alipay account: the name must be the verified real name. */
    static Object alipay(Req r, String done) {
        User u = r.user();
        if (u.realname.isEmpty()) throw fail("请先完成实名认证");
        if (!u.realname.equals(r.s("aliname"))) throw fail("支付宝姓名须与实名认证姓名一致");
        if (r.s("aliphone").isEmpty()) throw fail("请输入支付宝账号");
        u.aliname = r.s("aliname");
        u.aliphone = r.s("aliphone");
        return ok(done, null);
    }

    /** The signed-in user's bound card named by `paid`. */
    static Card card(Req r) {
        Card c = CARDS.get(r.i("paid"));
        if (c == null || c.uid != r.user().uid || !c.bound) throw fail("银行卡不存在");
        return c;
    }

    static List<Card> cards(User u, int credit) {
        List<Card> list = new ArrayList<>();
        for (Card c : CARDS.values()) {
            if (c.uid == u.uid && c.credit == credit && c.bound) list.add(c);
        }
        return list;
    }

    static Card newCard(User u, Req r, int credit) {
        if (u.realname.isEmpty()) throw fail("请先完成实名认证");
        Card c = new Card();
        newCardCheck(r, c);
        c.uid = u.uid;
        c.credit = credit;
        c.name = u.realname;
        return c;
    }

    static void newCardCheck(Req r, Card c) {
        if (!r.s("cardno").matches("\\d{12,19}")) throw fail("银行卡号格式有误，请输入正确的银行卡号");
        if (!BANKS.contains(r.s("bname"))) throw fail("请选择开户银行");
        c.cardnos = r.s("cardno");
        c.cardno = "**** **** **** " + c.cardnos.substring(c.cardnos.length() - 4);
        c.bname = r.s("bname");
    }

    static void deposit(Card c, Req r) {
        if (r.s("address").isEmpty() || r.s("dot").isEmpty() || r.s("phone").isEmpty()) throw fail("请填写完整的开户信息");
        c.address = r.s("address");
        c.dot = r.s("dot");
        c.phone = r.s("phone");
    }

    static String amount(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    static Address address(Req r) {
        Address a = ADDRESSES.get(r.i("aid"));
        if (a == null || a.uid != r.user().uid) throw fail("地址不存在");
        return a;
    }

    static void saveAddress(Address a, Req r) {
        if (r.s("name").isEmpty() || r.s("tel").isEmpty() || r.s("province").isEmpty() || r.s("address").isEmpty()) {
            throw fail("你还有未输入的信息");
        }
        a.name = r.s("name");
        a.tel = r.s("tel");
        a.province = r.s("province");
        a.address = r.s("address");
        a.is_default = r.i("is_default") == 1 ? 1 : 0;
        if (a.is_default == 1) {
            for (Address o : ADDRESSES.values()) {
                if (o.uid == a.uid && o != a) o.is_default = 0;
            }
        }
    }

    /** The paginator the lists read: {current_page, last_page, data}, 10 a page. */
    static Map<String, Object> page(List<?> all, int page) {
        page = Math.max(1, page);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("current_page", page);
        m.put("last_page", Math.max(1, (all.size() + 9) / 10));
        m.put("data", new ArrayList<>(all.subList(Math.min(all.size(), page * 10 - 10), Math.min(all.size(), page * 10))));
        return m;
    }
}
