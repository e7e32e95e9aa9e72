/*
 * Tests ModifyPasswordActivity, reached from 我的 → tv_information → stv_modify_password. On that
 * screen edt_pwd takes the current password and edt_pwd_again the new one. login() asks the server
 * directly, so each test can check which password the account accepts afterwards.
 */
package com.bridenia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import host.Server;

/** Change my login password. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordActivityTest {

    private static AppHost modifyPassword(String phone) {
        AppHost host = AppHost.signedIn(phone).tap("\"我的\"").await().tap("tv_information").await().tap("stv_modify_password");
        host.newToasts();
        return host;
    }

    private static int login(String phone, String password) throws Exception {
        // Returns the code field: 200 when the server accepts the login, 400 when it refuses, as
        // the tests expect.
        return Server.call("Login/login", "phone", phone, "passwd", password).get("code").getAsInt();
    }

    @Test
    public void newPasswordIsNeededAtTheNextLogin() throws Exception {
        String phone = Server.newUser();
        AppHost host = modifyPassword(phone);
        // New users log in with 123456, so that is the current password typed here.
        host.type("edt_pwd", "123456").type("edt_pwd_again", "abc789").tap("sBtn_save").await();
        assertEquals("[密码修改成功]", host.newToasts().toString());
        assertEquals(MyInformationActivity.class, host.top().getClass());
        assertEquals(200, login(phone, "abc789"));
        // The old password must stop working, not only the new one start.
        assertEquals(400, login(phone, "123456"));
    }

    @Test
    public void saveNeedsBothPasswords() throws Exception {
        AppHost host = modifyPassword(Server.newUser());
        host.tap("sBtn_save");
        assertEquals("[请输入密码]", host.newToasts().toString());
        host.type("edt_pwd", "123456");
        // With only the first field filled, the save button is rendered disabled in the dump.
        assertTrue(host.show().contains("sBtn_save AppCompatButton \"保存\" [disabled]"));
    }

    @Test
    public void wrongOldPasswordIsRefusedByTheServer() throws Exception {
        String phone = Server.newUser();
        AppHost host = modifyPassword(phone);
        host.type("edt_pwd", "654321").type("edt_pwd_again", "abc789").tap("sBtn_save").await();
        assertEquals("[原密码错误]", host.newToasts().toString());
        assertEquals(ModifyPasswordActivity.class, host.top().getClass());
        // The refused change leaves the original password working.
        assertEquals(200, login(phone, "123456"));
    }
}
