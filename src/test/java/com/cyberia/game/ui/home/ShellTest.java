package com.cyberia.game.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.AppDriver;
import com.cyberia.game.StandIns;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.ConfigInfo;
import com.cyberia.game.bean.GameBannerInfo;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.home.bean.HomeBannerBean;
import com.cyberia.game.ui.main.activity.HomeKFActivity;
import com.cyberia.game.ui.main.activity.HomePageBtDisActivity;
import com.cyberia.game.ui.main.adapter.BannerPageAdapter;
import com.cyberia.game.util.SessionUtils;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @Before
    public void setUp() {
        StandIns.start();
    }

    /** MainActivity caches the stand-in's config, and a box9917://game link opens that game. */
    @Test
    public void mainLoadsConfigAndFollowsGameLink() {
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.main.activity.MainActivity").settle(3000);
        ConfigInfo config = (ConfigInfo) SPUtils.getSharedObjectData(GameApplication.getAppContext(), "sp_key_config_info");
        assertNotNull(app.describe(), config);
        assertEquals("搜索游戏", config.getApp_home_search_default_title());
        assertTrue(SessionUtils.getDownLoadState());
        // the home tab is shown over MainActivity's tab bar
        assertTrue(app.describe(), app.top() instanceof HomeActivityNew);
        assertTrue(app.describe(), app.texts().contains("首页"));

        AppDriver link = new AppDriver().open("box9917://game?id=101").settle(3000);
        assertTrue(link.describe(), link.top() instanceof GameDetailActivityNew);
    }

    /** The chosen interests are saved with the stand-in and come back selected. */
    @Test
    public void interestChoiceIsSavedAndReadBack() {
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.main.activity.TypeSelectionActivity").settle(1500);
        app.click("tv_1").click("tv_3").click("register_btn").settle(1500);
        assertFalse(SPUtils.getSharedBooleanData(GameApplication.getAppContext(), "sp_xingqu_xuanze", true));

        AppDriver again = new AppDriver().open("com.cyberia.game.ui.main.activity.TypeSelectionActivity").settle(1500);
        assertTrue(again.describe(), again.find("tv_1").isSelected());
        assertFalse(again.describe(), again.find("tv_2").isSelected());
        assertTrue(again.describe(), again.find("tv_3").isSelected());
    }

    /** Saving with nothing chosen is refused on the screen. */
    @Test
    public void interestChoiceNeedsOneTag() {
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.main.activity.TypeSelectionActivity").settle(1500);
        // the shared stand-in may hold an earlier choice: clear what comes back selected first
        for (int i = 1; i <= 11; i++) {
            android.view.View tag = app.find("tv_" + i);
            if (tag.getVisibility() == android.view.View.VISIBLE && tag.isSelected()) {
                app.click("tv_" + i);
            }
        }
        app.click("register_btn").settle(500);
        assertTrue(SPUtils.getSharedBooleanData(GameApplication.getAppContext(), "sp_xingqu_xuanze", true));
        assertEquals("请至少选择一项", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(app.describe(), app.top() instanceof com.cyberia.game.ui.main.activity.TypeSelectionActivity);
    }

    /** The home tab shows the stand-in's banners, entrances and game lists; an entrance opens its screen. */
    @Test
    @SuppressWarnings("unchecked")
    public void homeFeedShowsStandInDataAndEntranceOpens() {
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.home.HomeActivityNew").settle(3000);
        BannerViewPager<HomeBannerBean, ?> banner = (BannerViewPager<HomeBannerBean, ?>) app.find("rotation_home");
        assertEquals(app.describe(), 3, banner.getData().size());
        assertEquals("game_newinfo", banner.getData().get(0).getType());
        List<String> texts = app.texts();
        assertTrue(app.describe(), texts.contains("今日开服"));
        assertTrue(app.describe(), texts.contains("热门推荐"));

        app.click("@今日开服").settle(1000);
        assertTrue(app.describe(), app.top() instanceof HomeKFActivity);
    }

    /** The task page's 折扣 link opens the BT/discount page, which shows its project and its games by name. */
    @Test
    public void taskPageOpensDiscountPageWithItsGames() throws Exception {
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.manager.activity.TaskWebActivity").settle(1000);
        app.js("skipNativeView(ui,discount)").settle(3000);
        assertTrue(app.describe(), app.top() instanceof HomePageBtDisActivity);
        List<String> texts = app.texts();
        assertTrue(app.describe(), texts.contains("新游首发"));
        assertTrue(app.describe(), texts.contains("幻境少女(GM版)"));
        assertTrue(app.describe(), texts.contains("方块消消乐"));
    }

    /** Banners passed to the banner adapter again in the same list stay, there and in that list. */
    @Test
    public void bannerAdapterKeepsTheSameListPassedAgain() {
        BannerPageAdapter adapter = new BannerPageAdapter(GameApplication.getAppContext());
        List<GameBannerInfo.AdListBean> banners = new ArrayList<>(Arrays.asList(new GameBannerInfo.AdListBean()));
        adapter.setList(banners);
        adapter.setList(banners);
        assertEquals(1, adapter.getCount());
        assertEquals(1, banners.size());
    }
}
