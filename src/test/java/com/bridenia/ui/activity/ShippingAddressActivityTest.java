/*
 * Robolectric tests of the shipping address list and its edit screen. addresses() creates the
 * addresses for a new user directly on the server, marks the last name as the default, and opens
 * the list from 我的. rows() flattens the list's name, default-tag and address views into one
 * space-joined string, so each test compares the whole list in a single assertion. Tests add, edit
 * or delete through the screen and then compare rows().
 */
package com.bridenia.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import host.AppHost;
import host.Server;

/** My shipping addresses, add one, edit one or make it the default, delete one. */
@RunWith(RobolectricTestRunner.class)
public class ShippingAddressActivityTest {

    /** A new user whose addresses go to these names (文三路1号, 2号...; the last one the default), on 我的 → 收货地址. */
    private static AppHost addresses(String... names) throws IOException {
        String phone = Server.newUser(), token = Server.signIn(phone);
        for (int i = 0; i < names.length; i++) {
            // Phones end in the index and addresses are numbered from 1, so 王五 gets 文三路1号. Only
            // the last name gets is_default 1.
            Server.call("User/newAddress", "token", token, "name", names[i], "tel", "1370000000" + i, "province", "浙江省杭州市西湖区",
                    "address", "文三路" + (i + 1) + "号", "is_default", i == names.length - 1 ? "1" : "0");
        }
        AppHost host = AppHost.signedIn(phone).tap("\"我的\"").await().tap("tv_shipping_address").await();
        host.newToasts();
        return host;
    }

    /** The rows as shown, one "name [默认] address" each. */
    private static String rows(AppHost host) {
        // Matches dump lines shaped like tv_name AppCompatTextView "王五" for the three ids, in
        // screen order. The \w+ skips the view class, and the group captures the quoted text.
        Matcher m = Pattern.compile("(?:tv_name|tv_default_address|tv_address) \\w+ \"([^\"]*)\"").matcher(host.show());
        StringBuilder out = new StringBuilder();
        while (m.find()) out.append(out.length() == 0 ? "" : " ").append(m.group(1));
        return out.toString();
    }

    @Test
    public void listsMyAddressesWithTheDefaultTagged() throws IOException {
        // The 默认 tag sits between name and address only for 赵六, the last name given.
        assertEquals("王五 浙江省杭州市西湖区文三路1号 赵六 默认 浙江省杭州市西湖区文三路2号", rows(addresses("王五", "赵六")));
    }

    @Test
    public void addsAnAddressWithARegionFromTheSelector() throws IOException {
        AppHost host = addresses().tap("\"新增\"").type("edt_name", "李四").type("edt_phone", "13712345678").tap("ll_address");
        // Each level of the region selector is tapped in turn, and the chosen path is joined
        // without separators into edt_address.
        host.tap("\"广东省\"").tap("\"广州市\"").tap("\"天河区\"").tap("\"石牌街道\"");
        assertEquals("广东省广州市天河区石牌街道", ((TextView) host.find("edt_address")).getText().toString());
        // The new address is the only one and is switched to default, so rows() shows one tagged
        // row whose address is the region followed by the detail.
        host.type("edt_address_detail", "天河路1号").tap("switch_set_default_address").tap("sBtn_save").await();
        assertEquals("[地址添加成功]", host.newToasts().toString());
        assertEquals("李四 默认 广东省广州市天河区石牌街道天河路1号", rows(host));
    }

    @Test
    public void anUnfilledFieldIsCaughtOnTheScreen() throws IOException {
        // No region is chosen and no detail is typed, so the save is refused on the screen and the
        // edit screen stays open.
        AppHost host = addresses().tap("\"新增\"").type("edt_name", "李四").type("edt_phone", "13712345678").tap("sBtn_save");
        assertEquals("[你还有未输入的信息]", host.newToasts().toString());
        assertEquals(ModifyShippingAddressActivity.class, host.top().getClass());
    }

    @Test
    public void editsAnAddressAndMakesItTheDefault() throws IOException {
        AppHost host = addresses("王五", "赵六").tap("\"王五\"");
        host.type("edt_address_detail", "文三路9号").tap("switch_set_default_address").tap("sBtn_save").await();
        assertEquals("[地址修改成功]", host.newToasts().toString());
        // After the edit, 王五 carries the tag and 赵六 loses it, so there is still only one default.
        assertEquals("王五 默认 浙江省杭州市西湖区文三路9号 赵六 浙江省杭州市西湖区文三路2号", rows(host));
    }

    @Test
    public void deletesAnAddress() throws IOException {
        // "iv_modify #2" taps the edit icon of the second row, 赵六's, so deleting leaves only 王五.
        AppHost host = addresses("王五", "赵六").tap("iv_modify #2").tap("\"删除\"").await();
        assertEquals("[地址已删除]", host.newToasts().toString());
        assertEquals(ShippingAddressActivity.class, host.top().getClass());
        assertEquals("王五 浙江省杭州市西湖区文三路1号", rows(host));
    }
}
