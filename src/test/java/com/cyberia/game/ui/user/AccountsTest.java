package com.cyberia.game.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import androidx.test.core.app.ApplicationProvider;

import com.cyberia.game.AppDriver;
import com.cyberia.game.StandIns;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.ui.user.provider.MyProvider;
import com.cyberia.game.util.DataUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    private final String user = "acc" + (System.nanoTime() % 1000000);

    @Before
    public void setUp() {
        StandIns.start();
        Robolectric.setupContentProvider(MyProvider.class, MyProvider.AUTHORITY);
    }

    private AppDriver register() {
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.user.activity.RegisterActivity");
        app.type("login_user_edit", user).type("login_pwd_edit", "secret12").type("login_ensure_pwd_edit", "secret12");
        app.click("checkbox").click("register_btn").settle(2000);
        return app;
    }

    private AppDriver login(String account, String password) {
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.user.activity.LoginActivity");
        app.type("login_user_edit", account).type("login_pwd_edit", password);
        app.click("checkbox").click("login_btn").settle(2000);
        return app;
    }

    /** Register, log out, log in with the same details: the profile tab names the user. */
    @Test
    public void registerThenLoginStoresTheUser() {
        AppDriver app = register();
        assertTrue(app.describe(), DataUtil.isLogin(GameApplication.getAppContext()));
        DataUtil.clearData(GameApplication.getAppContext());
        assertFalse(DataUtil.isLogin(GameApplication.getAppContext()));

        app = login(user, "secret12");
        assertEquals(app.describe(), "登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(DataUtil.isLogin(GameApplication.getAppContext()));
        assertEquals(user, DataUtil.getMemberInfo(GameApplication.getAppContext()).getMember_name());
        AppDriver profile = new AppDriver().open("com.cyberia.game.ui.main.activity.MenuFourActivity").settle(1500);
        assertTrue(profile.describe(), profile.texts().contains("账号：" + user));
    }

    /** A wrong password is refused by the stand-in, an empty account by the screen. */
    @Test
    public void wrongPasswordAndEmptyAccountAreRefused() {
        register();
        DataUtil.clearData(GameApplication.getAppContext());

        AppDriver app = login(user, "wrong-pass");
        assertEquals(app.describe(), "登录失败", ShadowToast.getTextOfLatestToast());
        assertFalse(DataUtil.isLogin(GameApplication.getAppContext()));
        assertTrue(app.top() instanceof LoginActivity);

        ShadowToast.reset();
        app.type("login_user_edit", "").type("login_pwd_edit", "secret12").click("login_btn");
        assertEquals("输入用户名不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(DataUtil.isLogin(GameApplication.getAppContext()));
    }

    /**
     * A game's SDK asks for the box's login: refused until the user logs in, then sent to
     * that game as a broadcast; the provider hands the game the same user.
     */
    @Test
    public void gameSdkGetsTheLoggedInUser() {
        register();
        DataUtil.clearData(GameApplication.getAppContext());
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.main.activity.QuickLoginActivity|sdk://login?packageName=com.example.game");
        app.click("bt_confirm_login");
        assertEquals("请先登录app", ShadowToast.getTextOfLatestToast());
        assertTrue(app.describe(), app.top() instanceof LoginActivity);

        app.type("login_user_edit", user).type("login_pwd_edit", "secret12").click("checkbox").click("login_btn").settle(2000);
        app.click("bt_confirm_login");
        String token = DataUtil.getToken(GameApplication.getAppContext());
        List<Intent> sent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getBroadcastIntents();
        Intent login = sent.get(sent.size() - 1);
        assertEquals("aoyou.com.sdk.9917.login", login.getAction());
        assertEquals("com.example.game", login.getPackage());
        assertEquals(token, login.getStringExtra("token"));
        assertEquals(user, login.getStringExtra("userName"));

        Cursor cursor = ApplicationProvider.getApplicationContext().getContentResolver()
                .query(Uri.parse("content://com.aoyou.btw0428.provider/user"), null, null, null, null);
        assertNotNull(cursor);
        assertTrue(cursor.moveToFirst());
        assertEquals(user, cursor.getString(cursor.getColumnIndex("username")));
        assertEquals(DataUtil.getUserId(GameApplication.getAppContext()), cursor.getString(cursor.getColumnIndex("user_id")));
        assertEquals(token, cursor.getString(cursor.getColumnIndex("token")));
        cursor.close();
    }

    /** A game's SDK clearing the provider's job table leaves the login it reads from the user table. */
    @Test
    public void clearingJobsKeepsTheSharedLogin() {
        register();
        DataUtil.clearData(GameApplication.getAppContext());
        login(user, "secret12");
        ContentResolver resolver = ApplicationProvider.getApplicationContext().getContentResolver();
        resolver.delete(Uri.parse("content://com.aoyou.btw0428.provider/job"), null, null);

        Cursor cursor = resolver.query(Uri.parse("content://com.aoyou.btw0428.provider/user"), null, null, null, null);
        assertNotNull(cursor);
        assertTrue(cursor.moveToFirst());
        assertEquals(user, cursor.getString(cursor.getColumnIndex("username")));
        cursor.close();
    }

    /** The password changed on account safety's 修改密码 screen is the one that logs in next. */
    @Test
    public void changedPasswordLogsIn() {
        register();
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.manager.activity.ModifyPwdActivity");
        app.type("old_pwd_edit", "secret12").type("new_pwd_edit", "newpass34").type("ensure_pwd_edit", "newpass34");
        app.click("save_btn").settle(2000);
        assertEquals(app.describe(), "密码修改成功", ShadowToast.getTextOfLatestToast());
        DataUtil.clearData(GameApplication.getAppContext());

        login(user, "newpass34");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(DataUtil.isLogin(GameApplication.getAppContext()));
    }

    /** A new nickname is read back from the server; logout clears the login. */
    @Test
    public void nicknameIsReadBackAndLogoutClearsLogin() {
        register();
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.manager.activity.NickNameActivity");
        app.type("real_name_edit", "小明").click("save_btn").settle(1500);
        assertEquals("小明", DataUtil.getMemberInfo(GameApplication.getAppContext()).getNick_name());

        AppDriver safe = new AppDriver().open("com.cyberia.game.ui.manager.activity.AccountSafeActivity").settle(1500);
        assertTrue(safe.describe(), safe.texts().contains("小明"));

        AppDriver settings = new AppDriver().open("com.cyberia.game.ui.manager.activity.SettingActivity");
        settings.click("login_out_btn");
        assertFalse(DataUtil.isLogin(GameApplication.getAppContext()));
    }

    /** A first one-key login sets a password and logs in; the account and password stay off shared storage. */
    @Test
    public void oneKeyPasswordStaysOffSharedStorage() {
        String phone = "139" + (10000000 + System.nanoTime() % 90000000);
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.user.activity.LoginActivity");
        app.click("tv_zhan").type("login_phone_edit", phone).click("checkbox").click("tv_yijian").settle(2000);
        app.type("ed_password", "secret12").click("save_btn").settle(2000);
        assertTrue(app.describe(), DataUtil.isLogin(GameApplication.getAppContext()));
        assertFalse(new File(Environment.getExternalStorageDirectory(), "gamebox/milutext.txt").exists());
    }
}
