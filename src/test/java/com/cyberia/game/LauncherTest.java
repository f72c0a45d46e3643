package com.cyberia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cyberia.game.ui.home.HomeActivityNew;
import com.cyberia.game.ui.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void privacyConsentLeadsToTheFiveTabs() {
        StandIns.start();
        AppDriver app = new AppDriver().launch().settle(2500);
        app.click("tv_confirm");
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        app.click("ll_select").click("tv_confirm").settle(1000);
        assertTrue(app.top() instanceof HomeActivityNew);
        ShadowTabHost tabs = shadowOf(app.activity(MainActivity.class).getTabHost());
        for (String tab : new String[] {"首页", "分类", "福利中心", "交易", "我的"}) {
            assertNotNull(tab, tabs.getSpecByTag(tab));
        }

        AppDriver again = new AppDriver().launch().settle(2500);
        assertNotNull(again.activity(MainActivity.class));
    }
}
