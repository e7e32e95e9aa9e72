/*
 * Robolectric tests that reach the promotion center from the 我的 tab, long-press an image, tap 保存,
 * and check both the toast and the number of files in the public Pictures directory. Both tests
 * share the navigation in promotionCenter() and the file count in pictures(). Each test expects
 * exactly one picture, so that count holds only if nothing else was saved there during the same
 * test.
 */
package com.bridenia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

/** Save the promotion QR (推广素材), browse and save a promotion poster (推广海报). */
@RunWith(RobolectricTestRunner.class)
public class PromotionCenterActivityTest {

    private static int pictures() {
        // File.list() returns null when the Pictures directory does not exist yet, and that case
        // counts as zero pictures.
        String[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list();
        return files == null ? 0 : files.length;
    }

    private static AppHost promotionCenter() {
        return AppHost.signedIn("13800000002").tap("\"我的\"").await().tap("tv_promotion_center").await();
    }

    @Test
    public void savePromotionQr() {
        AppHost host = promotionCenter().tap("\"推广素材\"").await();
        // The toasts returned here are dropped, so the assertion after 保存 sees only the toast from
        // saving.
        host.press("iv_qr_code").await().newToasts();
        host.tap("\"保存\"").await();
        assertEquals("[保存成功]", host.newToasts().toString());
        assertEquals(1, pictures());
    }

    @Test
    public void savePromotionPoster() {
        AppHost host = promotionCenter();
        // The poster must be on screen before it can be pressed, so this fails early with a clear
        // cause.
        assertTrue(host.show().contains("banner_image"));
        host.press("banner_image").await().newToasts();
        host.tap("\"保存\"").await();
        assertEquals("[保存成功]", host.newToasts().toString());
        assertEquals(1, pictures());
    }
}
