/*
 * Tests the 我的收藏 list, opened from the 我的 tab through tv_coupon: its order, opening an entry, the
 * empty list, and deletion confirmed or cancelled. favourites registers a user, signs in at the
 * backend with its own token and favourites ygid 2 and then ygid 3 with Ycollect/isCollect status
 * 1 before the app opens the list. The deletion tests leave and reopen the list afterwards, so
 * they check what the backend now returns and not only what the screen removed.
 */
package valletor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import host.Server;

/** My favourites, opening one; removing favourites. */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    /** A new user who favourited two goods of the 摇购 list (on another phone: 手撕面包, then 玻尿酸) opens 我的收藏 (newest first). */
    private AppHost favourites() throws Exception {
        // Both backend calls below use this token, a session separate from the one the app signs
        // in with.
        String phone = Server.newUser(), token = Server.signIn(phone);
        Server.call("Ycollect/isCollect", "token", token, "ygid", "2", "status", "1");
        Server.call("Ycollect/isCollect", "token", token, "ygid", "3", "status", "1");
        return AppHost.signedIn(phone).tap("\"我的\"").await().tap("tv_coupon").await();
    }

    @Test
    public void favouritesListOpensTheGoods() throws Exception {
        AppHost host = favourites();
        String list = host.show();
        // ygid 3 was favourited last, so 玻尿酸 must appear before 手撕面包.
        assertTrue(list.indexOf("玻尿酸补水保湿面膜20片") < list.indexOf("手撕面包整箱1kg早餐零食"));
        // The second entry is 手撕面包 by the order checked above, and its detail screen must show
        // that goods.
        host.tap("tv_goods_des #2").await();
        assertEquals(YYGoodsDetailActivity.class, host.top().getClass());
        assertTrue(host.show().contains("tv_goods_des AppCompatTextView \"手撕面包整箱1kg早餐零食\""));
    }

    @Test
    public void withoutFavouritesTheListIsEmpty() throws Exception {
        AppHost host = AppHost.signedIn(Server.newUser()).tap("\"我的\"").await().tap("tv_coupon").await();
        assertTrue(host.show().contains("暂无数据"));
    }

    @Test
    public void removedFavouritesLeaveTheList() throws Exception {
        AppHost host = favourites();
        host.newToasts();
        // The first delete removes the top entry, 玻尿酸; the second then removes 手撕面包, which has
        // moved up to the top.
        host.tap("tv_delete").tap("\"确定\"").await();
        assertFalse(host.show(), host.show().contains("玻尿酸补水保湿面膜20片"));
        host.tap("tv_delete").tap("\"确定\"").await();
        assertFalse(host.show(), host.show().contains("手撕面包整箱1kg早餐零食"));
        // Neither deletion may show a toast.
        assertEquals("[]", host.newToasts().toString());
        assertTrue(host.back().await().tap("tv_coupon").await().show().contains("暂无数据"));
    }

    @Test
    public void cancelledRemovalKeepsTheFavourite() throws Exception {
        AppHost host = favourites();
        // Cancelling the confirmation keeps the entry, both on screen and after the list is
        // reloaded.
        host.tap("tv_delete").tap("\"取消\"").await();
        assertTrue(host.show().contains("玻尿酸补水保湿面膜20片"));
        assertTrue(host.back().await().tap("tv_coupon").await().show().contains("玻尿酸补水保湿面膜20片"));
    }
}
