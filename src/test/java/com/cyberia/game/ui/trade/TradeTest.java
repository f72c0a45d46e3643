package com.cyberia.game.ui.trade;

import static com.cyberia.game.StandIns.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.AdapterView;

import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.AppDriver;
import com.cyberia.game.R;
import com.cyberia.game.StandIns;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.RecyclableAltGamesInfo;
import com.cyberia.game.bean.TradeDetailInfo;
import com.cyberia.game.ui.fragment.DealCollectFragment;
import com.cyberia.game.ui.main.activity.DealCollectActivity;
import com.cyberia.game.ui.main.activity.HomeTradeActivity;
import com.cyberia.game.ui.main.activity.RecyclingRecordsActivity;
import com.cyberia.game.ui.main.activity.SelectRecycleActivity;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;
import com.cyberia.game.ui.main.activity.TradeSubmitActivity;
import com.cyberia.game.ui.main.activity.TrumpetRecyclingActivity;
import com.cyberia.game.ui.manager.activity.TradedListActivity;
import com.cyberia.game.ui.manager.activity.adapter.PayWebActivity;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 16 and 17: the trade market and alt-account recycling against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class TradeTest {

    private static final String PHONE = "13800000000";
    private static final String BASE = "http://localhost:" + StandIns.BACKEND_PORT + "/";

    private String userId;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        // Logs in as the stand-in's demo user the way the app stores a login, with a bound phone
        // and a verified identity (selling and recycling need both).
        JSONObject data = post("v3/user/user/login", "{\"username\":\"demo001\",\"password\":\"123456\"}").getJSONObject("data");
        LoginInfo info = new LoginInfo();
        userId = data.getString("user_id");
        info.setUser_id(userId);
        info.setToken(data.getString("token"));
        SPUtils.setSharedObjectData(GameApplication.getAppContext(), "sp_key_login_info", info);
        MemberInfo member = new MemberInfo();
        member.setMobile(PHONE);
        member.setReal_name("测试");
        member.setIdentity_card("110101199001011234");
        SPUtils.setSharedObjectData(GameApplication.getAppContext(), "sp_key_member_info", member);
    }

    /** A sell form as the app fills it when re-listing: game, alt, server, price, title and three pictures. */
    private static TradeDetailInfo sellForm(String title, String price) throws Exception {
        JSONObject f = new JSONObject();
        f.put("game_info", new JSONObject().put("game_id", "101").put("game_name", "星河仙途"));
        f.put("xh_username", "demo001_1").put("xh_alias", "小号1").put("server_name", "双线1服");
        f.put("sell_price", price).put("title", title).put("content", "角色满级").put("second_level_pwd", "");
        JSONArray shots = new JSONArray();
        for (int i = 0; i < 3; i++) {
            shots.put(new JSONObject().put("thumb", BASE + "img/shot" + i + ".png").put("source", BASE + "img/shot" + i + ".png"));
        }
        f.put("game_screenshots", shots);
        return new Gson().fromJson(f.toString(), TradeDetailInfo.class);
    }

    private static AppDriver openSellForm(TradeDetailInfo form) {
        Intent intent = new Intent(GameApplication.getAppContext(), TradeSubmitActivity.class);
        intent.putExtra("tradeInfo", form);
        return new AppDriver().start(intent).settle(1000);
    }

    /** A trade submitted with title, price and role lists under the seller's records and, once reviewed, in the market. */
    @Test
    public void submittedTradeListsInRecordsAndMarket() throws Exception {
        String title = "测试出售" + System.nanoTime() % 100000;
        AppDriver app = openSellForm(sellForm(title, "66"));
        assertTrue(app.describe(), app.top() instanceof TradeSubmitActivity);
        app.click("submit_btn").settle(1500);

        app.type("viv_yzm", StandIns.lastCode(PHONE));
        app.click("ensure_text").settle(3000);
        assertEquals(app.describe(), GameApplication.getAppContext().getString(R.string.yysjtjcgshz), ShadowToast.getTextOfLatestToast());
        assertFalse(app.describe(), app.top() instanceof TradeSubmitActivity);

        AppDriver records = new AppDriver().open("com.cyberia.game.ui.manager.activity.TradedSelfListActivity").settle(2000);
        assertTrue(records.describe(), records.texts().contains(title));
        // Its row shows the price at the right, beside the title rather than stacked below it.
        View titleView = records.find("@" + title);
        Rect name = new Rect();
        Rect price = new Rect();
        titleView.getGlobalVisibleRect(name);
        ((View) titleView.getParent().getParent()).findViewById(R.id.trade_price).getGlobalVisibleRect(price);
        assertTrue(records.describe(), price.left >= name.right && price.top < name.bottom);

        // The stand-in's reviewer puts a submitted trade on sale two seconds after submission.
        Thread.sleep(2100);
        // The market's list of trades on sale for the game, as the trade detail's "more" opens it.
        Intent marketIntent = new Intent(GameApplication.getAppContext(), TradedListActivity.class)
                .putExtra("isShowSearch", true).putExtra("game_name", "星河仙途");
        AppDriver market = new AppDriver().start(marketIntent).settle(2000);
        assertTrue(market.describe(), market.texts().contains(title));
    }

    /** The trade records open on their first tab, and only that tab is marked. */
    @Test
    public void tradeRecordsOpenWithTheFirstTabMarked() {
        AppDriver records = new AppDriver().open("com.cyberia.game.ui.manager.activity.TradedSelfListActivity").settle(1500);
        assertEquals(records.describe(), View.VISIBLE, records.find("trade_all_view").getVisibility());
        assertEquals(records.describe(), View.INVISIBLE, records.find("trade_buyed_view").getVisibility());
    }

    /** The form refuses to submit without a price, before anything is sent. */
    @Test
    public void submitWithoutPriceIsRefused() throws Exception {
        AppDriver app = openSellForm(sellForm("无价格" + System.nanoTime() % 100000, "66"));
        app.type("price_edit", "");
        app.click("submit_btn").settle(500);
        assertEquals(app.describe(), app.top().getString(R.string.yyqsrcsjg), ShadowToast.getTextOfLatestToast());
        assertTrue(app.describe(), app.top() instanceof TradeSubmitActivity);
    }

    /** Collecting a trade on its detail lists it on the collections screen's trade page. */
    @Test
    public void collectedTradeListsUnderCollections() throws Exception {
        AppDriver app = new AppDriver().open(TradeDetailActivity.class.getName() + "?tradeId=702&gameName=x").settle(2000);
        View collect = app.find("down_img");
        if (collect.isSelected()) {
            collect.performClick();
            app.settle(1500);
        }
        app.find("down_img").performClick();
        app.settle(1500);
        assertTrue(app.describe(), app.find("down_img").isSelected());

        AppDriver collections = new AppDriver().open(DealCollectActivity.class.getName()).settle(1500);
        collections.click("game_rank_text").settle(1500);
        assertTrue(collections.describe(), collections.texts().contains("三国老号 五星武将多"));
    }

    /** A failed load of a later page leaves the collected trades on screen, not the empty state. */
    @Test
    public void failedLaterPageKeepsCollectedTradesShown() throws Exception {
        post("v3/collectTrade", new JSONObject().put("member_id", userId).put("id", "702"));
        AppDriver collections = new AppDriver().open(DealCollectActivity.class.getName()).settle(1500);
        collections.click("game_rank_text").settle(1500);
        Object page = null;
        for (androidx.fragment.app.Fragment f : ((DealCollectActivity) collections.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof DealCollectFragment) {
                page = f;
            }
        }
        // as the presenter answers a load-more of page 2 that failed
        java.lang.reflect.Field pagination = DealCollectFragment.class.getDeclaredField("pagination");
        pagination.setAccessible(true);
        ((com.cyberia.game.bean.Pagination) pagination.get(page)).page = 2;
        ((DealCollectFragment) page).getcollectedTradesFail();
        collections.settle(500);
        assertTrue(collections.describe(), collections.texts().contains("三国老号 五星武将多"));
    }

    /** Buying shows the buyer's notice, whose 确定 goes on to payment only once its rules are read. */
    @Test
    public void buyingNeedsTheNoticeRead() {
        AppDriver app = new AppDriver().open(TradeDetailActivity.class.getName() + "?tradeId=701&gameName=x").settle(2000);
        app.click("ensure_btn").click("ensure_btn");
        assertTrue(app.describe(), app.top() instanceof TradeDetailActivity);
        app.click("ll_read_rules").click("ensure_btn").settle(1000);
        assertTrue(app.describe(), app.top() instanceof PayWebActivity);
    }

    /** Recycling an alt (SMS code, then agreement) moves it to the recycled records. */
    @Test
    public void recycledAltMovesToRecords() throws Exception {
        // An alt of its own in game 102, as a game's SDK makes one, so no earlier recycling matters.
        String alias = "回收" + System.nanoTime() % 100000;
        post("sdk/newAlt", new JSONObject().put("member_id", userId).put("game_id", "102")
                .put("alias", alias).put("recharged", 60).toString());
        AppDriver app = new AppDriver().open(TrumpetRecyclingActivity.class.getName()).settle(2000);
        AdapterView<?> list = (AdapterView<?>) app.find("tradeListView");
        int pick = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("102".equals(((RecyclableAltGamesInfo.ListBean) list.getAdapter().getItem(i)).getId())) {
                pick = i;
            }
        }
        assertTrue(app.describe(), pick >= 0);
        list.performItemClick(list.getChildAt(pick), pick, pick);
        app.settle(2000);
        assertTrue(app.describe(), app.top() instanceof SelectRecycleActivity);

        // Ticks the row of that alt.
        AdapterView<?> alts = (AdapterView<?>) app.find("tradeListView");
        for (int i = 0; i < alts.getAdapter().getCount(); i++) {
            if (alias.equals(((RecyclableAltGamesInfo.ListBean) alts.getAdapter().getItem(i)).getAlias())) {
                alts.getChildAt(i).findViewById(R.id.rl_checkbox_img).performClick();
            }
        }
        app.settle(300).click("bt_queren").settle(1500);
        app.type("viv_yzm", StandIns.lastCode(PHONE));
        app.click("ensure_text").settle(1500);
        app.click("checkbox_img").click("ensure_btn").settle(2000);
        assertEquals(app.describe(), app.top().getString(R.string.gycghs), ShadowToast.getTextOfLatestToast());

        AppDriver records = new AppDriver().open(RecyclingRecordsActivity.class.getName()).settle(2000);
        assertTrue(records.describe(), records.texts().contains(alias));
    }

    /** A price filter whose top is past int's range narrows the latest trades instead of failing. */
    @Test
    public void priceFilterWithAHugeTopNarrowsTheMarket() {
        AppDriver app = new AppDriver().open(HomeTradeActivity.class.getName()).settle(2000);
        app.click("v_latest_publish").settle(1500).click("iv_filter").settle(1500);
        app.type("tv_zuidi", "100").type("tv_zuigao", "10000000000").click("tv_queding").settle(2000);
        assertTrue(app.describe(), app.texts().contains("满V号 战力50万"));
        assertFalse(app.describe(), app.texts().contains("三国老号 五星武将多"));
    }
}
