/*
 * Tests search from the 摇购 tab's bar without signing in: the app is started, 同意 accepted, and
 * SearchActivity opened from tv_search. The main test checks that the hint repeats the text of
 * tv_search, then compares the first result row for 旗舰店 under 价格 and 摇金 sorting in both
 * directions, then pages the unfiltered list. firstRow cuts the shown text from the first
 * tv_goods_des to the end of the line holding the second, so each comparison covers exactly two
 * results.
 */
package valletor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

/** Search goods by keyword, from the 摇购 tab's search bar: three sort orders and paging. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private AppHost search(AppHost host, String keyword) {
        return host.type("edt_good", keyword).enter("edt_good").await();
    }

    /** The first two results, as the grid's first row shows them. */
    private String firstRow(AppHost host) {
        String shown = host.show();
        // Searches again past the first match's start to find the second; with fewer than two
        // results an index is -1 and substring throws, so the searches here must give at least
        // two.
        int second = shown.indexOf("tv_goods_des", shown.indexOf("tv_goods_des") + 1);
        return shown.substring(shown.indexOf("tv_goods_des"), shown.indexOf('\n', second));
    }

    @Test
    public void searchSortsAndPages() {
        AppHost host = new AppHost().start().await().tap("\"同意\"").await().tap("\"摇购\"").await();
        String name = ((TextView) host.find("tv_search")).getText().toString();
        host.tap("tv_search").await();
        assertEquals(SearchActivity.class, host.top().getClass());
        assertTrue(host.show().contains("edt_good AppCompatEditText hint \"" + name + "\""));

        search(host, "旗舰店");
        assertTrue(firstRow(host).contains("婴儿纯棉纱布口水巾") && firstRow(host).contains("玻尿酸补水保湿面膜"));
        host.tap("\"价格\"").await();
        // The first tap on 价格 puts 全棉磨毛四件套 and 透气网面轻便运动鞋 first; the second tap gives back the same
        // first row as the unsorted search.
        assertTrue(firstRow(host).contains("全棉磨毛四件套") && firstRow(host).contains("透气网面轻便运动鞋"));
        host.tap("\"价格\"").await();
        assertTrue(firstRow(host).contains("婴儿纯棉纱布口水巾") && firstRow(host).contains("玻尿酸补水保湿面膜"));
        host.tap("\"摇金\"").await();
        assertTrue(firstRow(host).contains("全棉磨毛四件套") && firstRow(host).contains("无线蓝牙耳机"));
        String byYaojin = firstRow(host);
        host.tap("\"摇金\"").await(); // reselected: the other way round
        assertNotEquals(byYaojin, firstRow(host));

        // An empty keyword with 默认 sorting lists all goods, of which the first page holds 10.
        search(host, "").tap("\"默认\"").await();
        RecyclerView list = (RecyclerView) host.find("rv");
        assertEquals(10, list.getAdapter().getItemCount());
        for (int i = 0; i < 10 && list.canScrollVertically(1); i++) host.scroll("rv").await(); // the list's end loads the next page
        // 12 means one more page of 2 arrived after the first 10; at most 10 scrolls are made, and
        // the loop stops as soon as the list can no longer scroll down.
        assertEquals(12, list.getAdapter().getItemCount());
        assertTrue(host.show().contains("全棉磨毛四件套"));
    }

    @Test
    public void aKeywordWithoutGoodsShowsTheEmptyView() {
        AppHost host = new AppHost().start().await().tap("\"同意\"").await().tap("\"摇购\"").await().tap("tv_search").await();
        // A keyword that matches no goods shows the empty view text 暂无数据.
        assertTrue(search(host, "不存在的商品").show().contains("暂无数据"));
    }
}
