/*
 * Walks the 我的 tab of the existing account 13800000002 into three screens: the system notice list
 * with one notice's detail, the online service page with its QR code, and about us. Each test
 * reads the rendered text. The service test also saves the QR image and counts the files in the
 * public Pictures folder.
 */
package com.bridenia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

/** System notices and one notice, customer service and its QR, about us. */
@RunWith(RobolectricTestRunner.class)
public class NoticeAndServiceTest {

    private static AppHost my() {
        return AppHost.signedIn("13800000002").tap("\"我的\"").await();
    }

    @Test
    public void readANotice() {
        AppHost host = my().tap("tv_system_notice").await();
        assertTrue(host.show().contains("\"谨防诈骗提醒\""));
        host.tap("\"系统升级公告\"").await();
        String notice = host.show();
        assertEquals(SystemNoticeDetailActivity.class, host.top().getClass());
        // The timestamp must match yyyy-MM-dd HH:mm:ss in full, so a date-only or reformatted time
        // fails.
        assertTrue(notice, notice.contains("\"系统升级公告\"") && notice.contains("升级维护") && notice.matches("(?s).*\"\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\".*"));
    }

    @Test
    public void contactServiceAndSaveItsQr() {
        AppHost host = my().tap("tv_online_service").await();
        String service = host.show();
        assertTrue(service, service.contains("客户经理：李经理") && service.contains("客服电话：400-800-1234"));
        // press, not tap, on the QR code brings up the 保存 choice; toasts are drained after it so
        // the next check sees only the save result.
        host.press("iv_qr_code").await().newToasts();
        host.tap("\"保存\"").await();
        assertEquals("[保存成功]", host.newToasts().toString());
        // Exactly one file, so the folder must be empty when the test starts.
        assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list().length);
    }

    @Test
    public void aboutUs() {
        AppHost host = my().tap("tv_about_us").await();
        String about = host.show();
        assertEquals(AboutUsActivity.class, host.top().getClass());
        assertTrue(about, about.contains("\"我们的使命\"") && about.contains("用心服务每一位用户"));
    }
}
