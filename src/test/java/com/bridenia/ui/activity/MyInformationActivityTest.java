package com.bridenia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import host.AppHost;
import host.Server;

/** J17 my basic information, J18 change my avatar, J19 clear the app cache. */
@RunWith(RobolectricTestRunner.class)
public class MyInformationActivityTest {

    private static AppHost myInformation(String phone) {
        return AppHost.signedIn(phone).tap("\"我的\"").await().tap("tv_information").await();
    }

    @Test
    public void basicInformationShowsMyAccount() throws Exception {
        String phone = Server.newUser();
        String screen = myInformation(phone).show();
        assertTrue(screen, screen.contains("\"昵称\"\n        AppCompatTextView \"新用户\""));
        assertTrue(screen, screen.contains("\"手机号\"\n        AppCompatTextView \"" + phone + "\""));
        assertTrue(screen, screen.contains("\"当前版本2.1.6\""));
    }

    @Test
    public void avatarPickedFromTheAlbumIsUploaded() throws Exception {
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
        String head = Server.call("Login/login", "phone", phone, "passwd", "123456").getAsJsonObject("data").get("head_img").getAsString();
        assertTrue(head, head.startsWith("data:image/"));
    }

    @Test
    public void cacheIsClearedAfterConfirming() throws Exception {
        AppHost host = myInformation(Server.newUser());
        Files.write(new File(host.top().getCacheDir(), "pictures.tmp").toPath(), new byte[4096]);
        host.tap("stv_clear_cache");
        String size = host.show();
        assertTrue(size, size.startsWith("dialog over") && size.contains("\"是否清除缓存?\"") && size.matches("(?s).*\"[\\d.]+KB\".*"));
        host.tap("\"确定\"").await();
        assertTrue(host.show().contains("\"清除缓存\"\n        AppCompatTextView \"0K\""));
    }
}
