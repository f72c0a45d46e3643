package com.cyberia.game.ui.wallet;

import static com.cyberia.game.StandIns.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.AppDriver;
import com.cyberia.game.R;
import com.cyberia.game.StandIns;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.ui.main.activity.jifen.utils.BTwPreferenceManager;
import com.cyberia.game.ui.main.activity.pay.PayWebActivity01;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 18-22: points mall, coin records, recharge, vouchers and gift bags, driven against the
 * stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    /** Logs in as the stand-in's demo user, who has points and coin records. */
    private String loginDemo() throws Exception {
        JSONObject demo = post("v3/user/user/login", new JSONObject().put("username", "demo001").put("password", "123456"))
                .getJSONObject("data");
        store(demo.getString("user_id"), demo.getString("token"));
        return demo.getString("user_id");
    }

    /** Registers and logs in a fresh user, who has no points. */
    private String loginFresh() throws Exception {
        String name = "wal" + (System.nanoTime() % 100000000);
        JSONObject info = post("v3/user/user/register", new JSONObject().put("username", name).put("password", "secret12"))
                .getJSONObject("data");
        store(info.getString("user_id"), info.getString("token"));
        return info.getString("user_id");
    }

    /** Registers a fresh user with a bound phone, then logs in through the login screen. */
    private static void loginWithPhone() throws Exception {
        String phone = "137" + String.format("%08d", System.nanoTime() % 100000000);
        post("v3/base/tool/getVerifyCode", new JSONObject().put("mobile", phone).put("type", "01"));
        post("v3/user/user/register", new JSONObject().put("username", phone).put("password", "secret12")
                .put("code", StandIns.lastCode(phone)));
        AppDriver login = new AppDriver().open("com.cyberia.game.ui.user.activity.LoginActivity");
        login.type("login_user_edit", phone).type("login_pwd_edit", "secret12");
        login.click("checkbox").click("login_btn").settle(1500);
    }

    private static void store(String userId, String token) {
        LoginInfo login = new LoginInfo();
        login.setUser_id(userId);
        login.setToken(token);
        SPUtils.setSharedObjectData(context(), "sp_key_login_info", login);
    }

    private static int points(String userId) throws Exception {
        return Integer.parseInt(post("v3/user/task/getData", new JSONObject().put("member_id", userId))
                .getJSONObject("data").getJSONObject("user_info").getString("integral"));
    }

    @Test
    public void exchangingPointsLowersTheBalance() throws Exception {
        String userId = loginDemo();
        int before = points(userId);
        // The balance the mall checks is the one the 我的 tab stores.
        BTwPreferenceManager.getInstance(context()).setBtwJifen(String.valueOf(before));
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.main.activity.jifen.PointsMallActivity");
        app.settle(1500);
        app.click("rel_duihuan").settle(500);
        app.click("ensure_text").settle(1500);
        int after = points(userId);
        assertEquals(before - 100, after);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals(String.valueOf(after), ((TextView) app.find("tv_integral_count")).getText().toString());
    }

    @Test
    public void tooFewPointsIsRefused() throws Exception {
        String userId = loginFresh();
        BTwPreferenceManager.getInstance(context()).setBtwJifen("0");
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.main.activity.jifen.PointsMallActivity");
        app.settle(1500);
        app.click("rel_duihuan").settle(500);
        // The mall refuses it before asking the stand-in: no confirm dialog, balance unchanged.
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertFalse(app.describe(), app.describe().contains("您确定使用"));
        assertEquals(0, points(userId));
    }

    @Test
    public void coinRecordsListTheStandInsEntries() throws Exception {
        loginDemo();
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.manager.activity.GoldCoinsListActivity");
        app.settle(1500);
        assertNotNull(app.describe(), app.find("@小号回收"));
        assertNotNull(app.describe(), app.find("@活动奖励"));
    }

    @Test
    public void rechargeOrderReachesThePayStandInAndStaysUnpaid() throws Exception {
        String userId = loginDemo();
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.manager.activity.adapter.PayWebActivity02?x=1");
        app.settle(1000);
        app.click("rel_weixin").settle(300);
        app.click("text_chongzhi").settle(1500);
        // No WeChat app here: the page says so after the order is made.
        assertEquals("请先安装微信客户端后重试", ShadowToast.getTextOfLatestToast());
        JSONArray orders = post("v3/user/pay/getOrderList", new JSONObject().put("member_id", userId)
                .put("pagination", new JSONObject().put("page", 1).put("count", 20))).getJSONObject("data").getJSONArray("order_list");
        assertTrue(orders.length() > 0);
        assertEquals("wxpay", orders.getJSONObject(0).getString("pay_type"));
        assertEquals("0", orders.getJSONObject(0).getString("status"));
    }

    /** The pay center sends the token only to its own host, and its page keeps the bridge. */
    @Test
    public void payCenterSendsTheTokenOnlyToItsOwnHost() throws Exception {
        loginDemo();
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.main.activity.pay.PayWebActivity01").settle(1000);
        WebView web = (WebView) app.find("webview");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/help");
        assertFalse(shadowOf(web).getLastAdditionalHttpHeaders().containsKey("token"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, context().getString(R.string.pay_server) + "home/vip");
        assertNotNull(shadowOf(web).getLastAdditionalHttpHeaders().get("token"));
        app.js("closeView()");
        boolean stillOpen = app.top() instanceof PayWebActivity01;
        assertFalse(stillOpen);
    }

    /** A voucher claimed from the game's voucher list shows as claimed and lists under my vouchers. */
    @Test
    public void claimedVoucherListsAsClaimed() throws Exception {
        loginWithPhone();
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.manager.activity.BringStockCenterActivity");
        app.settle(1500);
        app.click("@共10张劵").settle(2000);
        app.click("djq_layout").settle(500);
        app.click("v_receive").settle(1500);
        assertEquals(app.describe(), "领取成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(app.find("@已\n领\n取"));
        AppDriver mine = new AppDriver().open("com.cyberia.game.ui.main.activity.VoucherActivity").settle(1500);
        assertNotNull(mine.describe(), mine.find("@满30减10"));
    }

    @Test
    public void claimedGiftShowsItsCodeAndListsUnderMyGifts() throws Exception {
        String userId = loginFresh();
        JSONArray gifts = post("v3/base/gift/getGiftList", new JSONObject().put("member_id", userId)
                .put("pagination", new JSONObject().put("page", 1).put("count", 50))).getJSONObject("data").getJSONArray("gift_list");
        JSONObject gift = null;
        for (int i = 0; i < gifts.length() && gift == null; i++) {
            JSONObject g = gifts.getJSONObject(i);
            if (g.getInt("is_vip") == 0 && Integer.parseInt(g.getString("gift_surplus_num")) > 0) {
                gift = g;
            }
        }
        assertNotNull(gift);
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.manager.activity.GiftDetailActivity?id="
                + gift.getString("gift_id") + "&name=" + gift.getString("gift_name"));
        app.settle(1500);
        app.click("receive_btn").settle(1500);
        JSONArray mine = post("v3/base/gift/getMyGiftList", new JSONObject().put("member_id", userId)
                .put("pagination", new JSONObject().put("page", 1).put("count", 20))).getJSONObject("data").getJSONArray("gift_list");
        assertEquals(1, mine.length());
        String code = mine.getJSONObject(0).getString("gift_code");
        assertNotNull(app.describe(), app.find("@" + code));
        AppDriver list = new AppDriver().open("com.cyberia.game.ui.manager.activity.MyGiftActivity");
        list.settle(1500);
        assertTrue(list.describe(), list.describe().contains(code));
    }

    /** 我的礼包 of the points mall is empty, and after a pack is bought with points lists it with its code. */
    @Test
    public void pointGiftBoughtListsUnderMyPointGifts() throws Exception {
        String userId = loginDemo();
        BTwPreferenceManager.getInstance(context()).setBtwJifen(String.valueOf(points(userId)));
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.main.activity.jifen.PointsMallActivity");
        app.settle(1500);
        app.click("rel_me_libao").settle(1500);
        assertNotNull(app.describe(), app.find("@暂无兑换的礼包"));
        app.back();
        app.click("v_exchange_gift").settle(1000);
        app.click("@兑换").settle(500);
        app.click("rel_next").settle(1500);
        String code = post("v3/user/integralShop/myGiftList", new JSONObject().put("member_id", userId))
                .getJSONObject("data").getJSONArray("userGiftList").getJSONObject(0).getString("cdk");
        app.click("rel_me_libao").settle(1500);
        assertNotNull(app.describe(), app.find("@礼包码:" + code));
    }

    private static Context context() {
        return GameApplication.getAppContext();
    }

    /** The 消费 tab of the recharge records turns the pager to the consume records. */
    @Test
    public void payRecordsConsumeTabShowsTheConsumeRecords() throws Exception {
        loginDemo();
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.main.activity.pay.GamePayDetailActivity").settle(1500);
        app.click("consume_parent").settle(1500);
        assertEquals(app.describe(), 1, ((ViewPager) app.find("viewPage")).getCurrentItem());
    }
}
