package com.cyberia.game.ui.tasks;

import static com.cyberia.game.StandIns.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;


import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.AppDriver;
import com.cyberia.game.R;
import com.cyberia.game.StandIns;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.ui.main.activity.EarnGoldActivity;
import com.cyberia.game.ui.main.activity.SignInActivity;
import com.cyberia.game.ui.manager.activity.FLSQSubmitActivity;
import com.cyberia.game.ui.manager.activity.FlsqSuccessActivity;
import com.cyberia.game.util.DataRequestUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 23-24: sign-in, task rewards and rebate applications, driven against the stand-in backend
 * as a fresh user with a bound phone.
 */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    private String userId;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        String name = "task" + (System.nanoTime() % 100000000);
        JSONObject info = post("v3/user/user/register",
                new JSONObject().put("username", name).put("password", "secret12")).getJSONObject("data");
        userId = info.getString("user_id");
        // Sign-in needs a bound phone: bind one with the code the stand-in prints.
        String phone = "139" + String.format("%08d", System.nanoTime() % 100000000);
        post("v3/base/tool/getVerifyCode", new JSONObject().put("mobile", phone).put("type", "3"));
        JSONObject bound = post("v3/user/user/bindPhone", new JSONObject().put("member_id", userId)
                .put("mobile", phone).put("code", StandIns.lastCode(phone)));
        assertEquals(bound.toString(), 1, bound.getJSONObject("status").getInt("succeed"));
        LoginInfo login = new LoginInfo();
        login.setUser_id(userId);
        login.setToken(info.getString("token"));
        SPUtils.setSharedObjectData(context(), "sp_key_login_info", login);
        // The app keeps the member info the stand-in sends; the sign-in gate reads its phone.
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.fragment.FlsqViewSFragment");
        final MemberInfo[] member = {null};
        DataRequestUtil.getInstance(app.top()).getMemberInfo(new MemberInfoCallBack() {
            @Override
            public void getCallBack(MemberInfo memberInfo) {
                member[0] = memberInfo;
            }
        });
        app.settle(1500);
        assertNotNull(member[0]);
        assertEquals(phone, member[0].getMobile());
    }

    private static Context context() {
        return GameApplication.getAppContext();
    }

    private int integral() throws Exception {
        return Integer.parseInt(post("v3/user/task/getData", new JSONObject().put("member_id", userId))
                .getJSONObject("data").getJSONObject("user_info").getString("integral"));
    }

    private JSONArray rebates() throws Exception {
        return post("v3/user/rebate/getRebateList", new JSONObject().put("member_id", userId)
                .put("pagination", new JSONObject().put("page", 1).put("count", 20)))
                .getJSONObject("data").getJSONArray("rebate_list");
    }

    /** The task hub's sign-in raises the points once; a second sign-in the same day is refused. */
    @Test
    public void signingInRaisesTheBalanceOnceADay() throws Exception {
        int before = integral();
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.main.activity.EarnGoldActivity").settle(1500);
        assertEquals(String.valueOf(before), ((TextView) app.find("tv_phone_text")).getText().toString());

        app.click("tv_qiandao").settle(1500);
        assertTrue(app.describe(), app.top() instanceof SignInActivity);
        assertEquals("1", app.top().getIntent().getStringExtra("type"));
        // The calendar's first cell is the Sunday on or before the 1st.
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        first.add(Calendar.DATE, Calendar.SUNDAY - first.get(Calendar.DAY_OF_WEEK));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(first.getTime()), ((GridView) app.find("gridview")).getAdapter().getItem(0));
        int after = integral();
        assertTrue(before + " -> " + after, after > before);

        app.back().settle(1500);
        assertTrue(app.describe(), app.top() instanceof EarnGoldActivity);
        assertEquals(String.valueOf(after), ((TextView) app.find("tv_phone_text")).getText().toString());
        assertEquals(context().getString(R.string.gyqdlc), ((TextView) app.find("tv_qiandao")).getText().toString());

        // Signed already: the hub only shows the calendar, and the stand-in refuses a second sign-in.
        app.click("tv_qiandao").settle(1500);
        assertTrue(app.describe(), app.top() instanceof SignInActivity);
        assertEquals("2", app.top().getIntent().getStringExtra("type"));
        assertEquals(after, integral());
        JSONObject again = post("v3/user/task/sign", new JSONObject().put("member_id", userId));
        assertEquals(0, again.getJSONObject("status").getInt("succeed"));
        assertEquals("今日已签到", again.getJSONObject("status").getString("error_description"));
        assertEquals(after, integral());
    }

    /** The welfare tab loads the stand-in's page with the user's token, and its sign link signs in natively. */
    @Test
    public void welfarePageSignLinkSignsIn() throws Exception {
        int before = integral();
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.manager.activity.WelfareActivity").settle(1500);
        WebView web = (WebView) app.find("webview");
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.contains("/pay/home/welfare") || loaded.startsWith("javascript:"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "box9917://sign");
        app.settle(1500);
        assertTrue(app.describe(), app.top() instanceof SignInActivity);
        assertTrue(integral() > before);
    }

    /** A finished task's reward is taken once; tapping it again takes nothing. */
    @Test
    public void aTaskRewardIsTakenOnce() throws Exception {
        post("v3/user/task/sign", new JSONObject().put("member_id", userId));
        int before = integral();
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.main.activity.Task1Activity?type=day").settle(1500);
        app.click("@每日签到").settle(1500);
        assertEquals("成功领取", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 5, integral());
        // Now shown as done; a tap opens the calendar instead of taking the reward again.
        assertNotNull(app.describe(), app.find("@已完成"));
        app.click("@每日签到").settle(1500);
        assertEquals(before + 5, integral());
        JSONObject again = post("v3/user/Task/takeIntegral", new JSONObject().put("member_id", userId).put("name", "sign"));
        assertEquals("奖励已领取", again.getJSONObject("status").getString("error_description"));
        assertEquals(before + 5, integral());
    }

    /** The rebate guide shows each entry's text; a tap folds only that entry, also when its row view is reused. */
    @Test
    public void rebateGuideFoldsOnlyTheTappedEntry() {
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.fragment.FlsqViewSFragment").settle(1500);
        String first = "单日在同一游戏充值满足活动要求即可申请。";
        assertTrue(app.describe(), app.texts().contains(first) && app.texts().contains("提交后1-3个工作日内发放到游戏内。"));
        app.click("@申请条件").settle(500);
        assertFalse(app.describe(), app.texts().contains(first));
        // the list hands the folded row's view to the other entry, as a list does when it scrolls
        ListView list = (ListView) app.find("viewPage");
        View reused = list.getAdapter().getView(1, list.getChildAt(0), list);
        assertEquals(View.VISIBLE, reused.findViewById(R.id.guide_content).getVisibility());
    }

    /** A rebate without a role is refused on the form; with its role it is sent and lists as under review. */
    @Test
    public void aRebateWithARoleListsAsSubmitted() throws Exception {
        // A recharge to apply for: an alt with 100 yuan recharged in game 101, as the game's SDK makes it.
        String alias = "返利" + System.nanoTime() % 100000;
        post("sdk/newAlt", new JSONObject().put("member_id", userId).put("game_id", "101").put("alias", alias).put("recharged", 100));
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.main.activity.FlsqAlreadyActivity").settle(2000);
        app.click("receive_bar").settle(1500);
        assertTrue(app.describe(), app.top() instanceof FLSQSubmitActivity);
        assertEquals(alias, ((TextView) app.find("game_js_edit")).getText().toString());

        ((TextView) app.find("game_js_edit")).setText("");
        app.click("submit_btn").settle(500);
        assertEquals(context().getString(R.string.yyjxbnwk), ShadowToast.getTextOfLatestToast());
        assertTrue(app.describe(), app.top() instanceof FLSQSubmitActivity);
        assertEquals(0, rebates().length());

        ((TextView) app.find("game_js_edit")).setText(alias);
        app.click("submit_btn").settle(500).click("ensure_btn").settle(2000);
        assertTrue(app.describe(), app.top() instanceof FlsqSuccessActivity);
        JSONObject sent = rebates().getJSONObject(0);
        assertEquals("0", sent.getString("status"));
        assertEquals(alias, sent.getString("role_name"));

        AppDriver list = new AppDriver().open("com.cyberia.game.ui.main.activity.FlsqAlreadyActivity").settle(1500);
        list.click("game_rank_text").settle(2000);
        assertTrue(list.describe(), list.texts().contains("正在审核"));
        assertTrue(list.describe(), list.texts().contains("100" + context().getString(R.string.yyyuan)));
    }
}
