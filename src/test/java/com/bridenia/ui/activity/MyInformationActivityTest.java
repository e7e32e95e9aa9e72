/*
 * Tests MyInformationActivity, which myInformation() opens from 我的 → tv_information. The tests
 * check the shown account details, upload an album picture as the avatar and clear the cache
 * through its confirm dialog. They also compare logging out with cancelling the account. Those two
 * share checks on the push state, read by pushStopped(), and on the values left in SPUtils, and
 * differ in whether the phone is kept.
 */
package com.bridenia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Environment;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import common.utils.SPUtils;
import host.AppHost;
import host.Server;

/** My basic information, change my avatar, clear the app cache, log out, cancel the account (push stops with either). */
@RunWith(RobolectricTestRunner.class)
public class MyInformationActivityTest {


    private static AppHost myInformation(String phone) {
        return AppHost.signedIn(phone).tap("\"我的\"").await().tap("tv_information").await();
    }

    @Test
    public void basicInformationShowsMyAccount() throws Exception {
        String phone = Server.newUser();
        String screen = myInformation(phone).show();
        // show() prints a label and its value on consecutive lines, the value indented beneath, so
        // label and value are matched as a pair.
        assertTrue(screen, screen.contains("\"昵称\"\n        AppCompatTextView \"新用户\""));
        assertTrue(screen, screen.contains("\"手机号\"\n        AppCompatTextView \"" + phone + "\""));
        assertTrue(screen, screen.contains("\"当前版本2.1.6\""));
    }

    @Test
    public void avatarPickedFromTheAlbumIsUploaded() throws Exception {
        // A real 8×8 PNG named me.png is written to the public Pictures folder so the album picker
        // has a file to list.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String phone = Server.newUser();
        AppHost host = myInformation(phone).tap("stv_head").tap("\"从相册选择\"").await();
        host.newToasts();
        host.tap("\"me.png\"").await();
        assertEquals(MyInformationActivity.class, host.top().getClass());
        assertEquals("[头像修改成功]", host.newToasts().toString());
        // head_img comes back as a data:image URI, so the picked picture reached the server.
        String head = Server.call("Login/login", "phone", phone, "passwd", "123456").getAsJsonObject("data").get("head_img").getAsString();
        assertTrue(head, head.startsWith("data:image/"));
    }

    @Test
    public void cacheIsClearedAfterConfirming() throws Exception {
        AppHost host = myInformation(Server.newUser());
        // 4096 bytes in the cache folder make the dialog report a nonzero KB figure; the regex
        // only requires digits and dots before KB.
        Files.write(new File(host.top().getCacheDir(), "pictures.tmp").toPath(), new byte[4096]);
        host.tap("stv_clear_cache");
        String size = host.show();
        // startsWith("dialog over") means the confirm dialog is drawn over the activity.
        assertTrue(size, size.startsWith("dialog over") && size.contains("\"是否清除缓存?\"") && size.matches("(?s).*\"[\\d.]+KB\".*"));
        host.tap("\"确定\"").await();
        assertTrue(host.show().contains("\"清除缓存\"\n        AppCompatTextView \"0K\""));
    }



    private static boolean pushStopped() {
        // Reads JPushInterface's static stopped field by reflection; the log-out and cancel tests
        // expect it to turn true.
        return ReflectionHelpers.getStaticField(JPushInterface.class, "stopped");
    }

    @Test
    public void logOutKeepsOnlyThePhoneAndTheTermsAgreement() throws IOException {
        String phone = Server.newUser();
        AppHost host = myInformation(phone);
        host.newToasts();
        assertFalse(pushStopped());
        host.tap("tv_quit").await();
        assertEquals("[退出成功]", host.newToasts().toString());
        assertEquals(LoginActivity.class, host.top().getClass());
        assertTrue(pushStopped());
        // Logging out keeps TAG_NAME and the agreement flag but clears the password and the login
        // flag, so a later login needs only the password.
        assertEquals(phone, SPUtils.getString(host.top(), "TAG_NAME", ""));
        assertTrue(SPUtils.getBoolean(host.top(), "agree_protocol", false));
        assertEquals("", SPUtils.getString(host.top(), "TAG_PASSWORD", ""));
        assertFalse(SPUtils.getBoolean(host.top(), "TAG_ISLOGIN", false));
    }

    @Test
    public void cancelledAccountCannotLogInAgain() throws IOException {
        String phone = Server.newUser();
        AppHost host = myInformation(phone).tap("stv_logout");
        host.newToasts();
        assertTrue(host.show().contains("注销将会删除当前账号所有信息"));
        host.tap("\"注销\"").await();
        assertEquals("[账号已注销]", host.newToasts().toString());
        assertEquals(LoginActivity.class, host.top().getClass());
        assertTrue(pushStopped());
        // Unlike log out, cancelling also clears the stored phone.
        assertEquals("", SPUtils.getString(host.top(), "TAG_NAME", ""));
        host.type("et_phone", phone).type("et_login_psd", "123456").tap("tv_login").await();
        // The server refuses the cancelled account with the same message as a wrong password.
        assertEquals("[手机号或密码错误]", host.newToasts().toString());
    }
}
