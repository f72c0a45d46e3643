package com.cyberia.game.ui.misc;

import static com.cyberia.game.StandIns.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.AppDriver;
import com.cyberia.game.R;
import com.cyberia.game.StandIns;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.ConfigInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.ui.main.activity.FeedbackActivity;
import com.cyberia.game.ui.main.activity.jifen.PointsMallActivity;
import com.cyberia.game.ui.main.adapter.PictureAdapter;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.WebViewActivity;
import com.cyberia.game.ui.manager.activity.WelfareActivity;
import com.cyberia.game.ui.main.videogame.newvideo.NewVideoActivity;
import com.umeng.socialize.ShareAction;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 25-31: messages, feedback, customer service, news, the video feed, the web bridge and the
 * invite share, each driven against the stand-in backend as a fresh user.
 */
@RunWith(RobolectricTestRunner.class)
public class MiscTest {

    private String userId;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        String name = "misc" + (System.nanoTime() % 100000000);
        JSONObject info = post("v3/user/user/register",
                new JSONObject().put("username", name).put("password", "secret12")).getJSONObject("data");
        userId = info.getString("user_id");
        LoginInfo login = new LoginInfo();
        login.setUser_id(userId);
        login.setToken(info.getString("token"));
        SPUtils.setSharedObjectData(context(), "sp_key_login_info", login);
    }

    private static Context context() {
        return GameApplication.getAppContext();
    }

    private static String pay(String page) {
        return context().getString(com.cyberia.game.R.string.pay_server) + page;
    }

    /** The object the screen's page reaches as window.maiyou. */
    private static <T> T maiyou(AppDriver app, Class<T> type) {
        return type.cast(shadowOf((android.webkit.WebView) app.find("webview")).getJavascriptInterface("maiyou"));
    }

    private int unread() throws Exception {
        return post("v3/getUnReadWarn", new JSONObject().put("member_id", userId))
                .getJSONObject("data").getInt("unread_warn");
    }

    /** A notice opened from the message list shows its text and is read at the stand-in, so the unread count drops by one. */
    @Test
    public void readingANoticeLowersTheUnreadCount() throws Exception {
        int before = unread();
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.manager.activity.MessageNewListActivity").settle(1500);
        app.click("@平台维护公告").settle(1500);
        assertTrue(app.describe(), app.describe().contains("维护期间暂停充值与交易。"));
        assertEquals(before - 1, unread());
        // Reading it again changes nothing.
        app.back().click("@平台维护公告").settle(1500);
        assertEquals(before - 1, unread());
    }

    /** An empty feedback is refused by the screen; a filled one is accepted by the stand-in and closes the screen. */
    @Test
    public void feedbackEmptyIsRefusedAndFilledIsSent() {
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.main.activity.FeedbackActivity?gameid=101&gameName=game");
        app.type("ed_qq", "12345").click("bt_tijiao").settle(300);
        assertEquals(context().getString(com.cyberia.game.R.string.yyfknrbnwk), ShadowToast.getTextOfLatestToast());
        assertTrue(app.top() instanceof FeedbackActivity);
        assertFalse(app.top().isFinishing());

        app.type("comment_edit", "the game does not start").click("bt_tijiao").settle(300);
        app.click("ensure_text").settle(2000);
        boolean stillOpen = app.top() instanceof FeedbackActivity;
        assertFalse(stillOpen);
    }

    /** In delete mode a picked picture shows its delete icon, whose tap removes it and tells the screen. */
    @Test
    public void pictureDeleteIconRemovesThePicture() {
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.main.activity.FeedbackActivity?gameid=101&gameName=game");
        ArrayList<String> paths = new ArrayList<>(java.util.Arrays.asList("a.png", "b.png"));
        PictureAdapter adapter = new PictureAdapter(app.top(), true);
        int[] told = {0};
        adapter.setSelectPaths(paths);
        adapter.setDeleteView(true);
        adapter.setComm(() -> told[0]++);
        View delete = adapter.getView(0, null, new GridView(app.top())).findViewById(R.id.delete_image);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        assertEquals(java.util.Arrays.asList("b.png"), paths);
        assertEquals(1, told[0]);
    }

    /** On the complaint screen, allowing storage for 从相册选择 goes on to the gallery picker. */
    @Test
    public void complaintGalleryOpensOnceStorageIsAllowed() {
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.main.activity.ComplaintFeedbackActivity").settle(1500);
        app.click("photo_add_icon").click("dialog_album").allow();
        assertTrue(app.describe(), app.describe().contains("android.intent.action.GET_CONTENT"));
    }

    /** The service screen shows the stand-in's hours and complaint line. */
    @Test
    public void serviceScreenShowsTheContacts() {
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.main.activity.ServiceActivity").settle(1500);
        String screen = app.describe();
        assertTrue(screen, screen.contains("9:00-23:00"));
        assertTrue(screen, screen.contains("400-000-0000"));
    }

    /** A news item opens with its title. */
    @Test
    public void newsItemOpensWithItsText() {
        // As the news list opens it: isyijian false takes the path that fetches the detail (a missing extra means true).
        AppDriver app = new AppDriver().start(new Intent(context(), com.cyberia.game.ui.manager.activity.NewsDetailActivity.class)
                .putExtra("newsId", "301").putExtra("newsName", "").putExtra("isyijian", false)).settle(1500);
        String screen = app.describe();
        assertTrue(screen, screen.contains("星河仙途 开服活动"));
    }

    /** The footprint grid lists the stand-in's videos; a like on the player a grid tap opens is read back. */
    @Test
    public void videoFeedListsVideosAndLikeIsReadBack() throws Exception {
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.fragment.FootprintFragment").settle(1500);
        GridView grid = (GridView) app.find("pic_parent");
        assertEquals(app.describe(), 3, grid.getAdapter().getCount());

        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        app.settle(1500);
        assertTrue(app.describe(), app.top() instanceof NewVideoActivity);
        app.click("po_image0").settle(1500);
        JSONObject list = post("v3/allGameVideoList", new JSONObject().put("member_id", userId)
                .put("pagination", new JSONObject().put("page", 1).put("count", 50))).getJSONObject("data");
        JSONObject first = list.getJSONArray("game_list").getJSONObject(0);
        assertEquals("101", first.getString("game_id"));
        assertTrue(first.getBoolean("videoIsLiked"));
    }

    /** With no cached videos the feed fetches page 1 and shows it; a reload of page 1 replaces the rows. */
    @Test
    public void videoFeedShowsFirstPageOnceWithoutCache() {
        SPUtils.setSharedObjectData(context(), "sp_key_is_video", new ArrayList<GameInfo.GameListBean>());
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.main.activity.NewVideoActivitys").settle(1500);
        RecyclerView list = (RecyclerView) app.find("rv");
        assertEquals(app.describe(), 3, list.getAdapter().getItemCount());
        EventBus.getDefault().post("zujiLike");
        app.settle(1500);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /** A maiyou call from a page opens the screen it names. */
    @Test
    public void maiyouCallOpensTheNamedScreen() {
        // open() reads any target containing "://" as a URI, so the intent is built here.
        AppDriver app = new AppDriver().start(new Intent(context(), AdWebViewActivity.class)
                .putExtra("url", pay("home/welfare")).putExtra("type", "outer_web"));
        maiyou(app, AdWebViewActivity.JsToJava.class).skipNativeView("share", "");
        app.settle(500);
        assertTrue(app.describe(), app.top() instanceof WebViewActivity);
        assertEquals(2, app.top().getIntent().getIntExtra("type", 0));
    }

    /** The invite page is the stand-in's, and its share reaches the share stand-in. */
    @Test
    public void inviteShareReachesTheShareStandIn() {
        ShareAction.lastShared = null;
        Intent intent = new Intent(context(), WebViewActivity.class).putExtra("type", 2);
        AppDriver app = new AppDriver().start(intent);
        String loaded = shadowOf(((android.webkit.WebView) app.find("webview"))).getLastLoadedUrl();
        assertTrue(loaded, loaded.contains("/pay/home/invite") && loaded.contains("member_id=" + userId));

        String link = pay("home/invite?invite=" + userId);
        maiyou(app, WebViewActivity.JsToJava.class).invite(link, "邀请好友", "一起来玩");
        app.settle(500);
        assertNotNull(ShareAction.lastShared);
        assertEquals(link, ShareAction.lastShared.getWeb().toUrl());
        assertEquals("邀请好友", ShareAction.lastShared.getText());
    }

    /** The invite page's bridge shares for the pay centre's pages, not for a page of another host it went to. */
    @Test
    public void inviteBridgeIgnoresOtherHostsPages() throws Exception {
        ShareAction.lastShared = null;
        AppDriver app = new AppDriver().start(new Intent(context(), WebViewActivity.class).putExtra("type", 2));
        android.webkit.WebView web = (android.webkit.WebView) app.find("webview");
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://example.com/offer", null);
        app.js("invite(https://example.com/offer,t,c)");
        assertNull(ShareAction.lastShared);
        shadowOf(web).getWebViewClient().onPageStarted(web, pay("home/invite"), null);
        app.js("invite(" + pay("home/invite") + ",t,c)");
        assertNotNull(ShareAction.lastShared);
    }

    /** A comment sent from the feed's comment sheet is posted and listed there. */
    @Test
    public void commentFromTheFeedSheetIsListed() {
        SPUtils.setSharedObjectData(context(), "sp_key_is_video", new ArrayList<GameInfo.GameListBean>());
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.main.activity.NewVideoActivitys").settle(1500);
        String text = "视频评论" + System.nanoTime() % 100000 + "画面真的很不错";
        app.click("ll_pinglun").settle(1500).type("tv", text).click("tv_fsong").settle(2000);
        // The sheet's list, newest first (the posting's loading dialog is the latest dialog).
        ExpandableListView list = ((FragmentActivity) app.top()).getSupportFragmentManager()
                .findFragmentByTag("").getView().findViewById(R.id.comment_list_content_parent);
        assertEquals(app.describe(), text, ((CommentDetailBean) list.getExpandableListAdapter().getGroup(0)).getContent());
    }

    /** A video's comment sheet, in both video screens, keeps its topic when the screen is recreated, as on a rotation. */
    @Test
    public void videoCommentSheetKeepsItsTopicWhenRecreated() {
        SPUtils.setSharedObjectData(context(), "sp_key_config_info", new ConfigInfo()); // a store build: the feed loads itself
        for (String screen : new String[]{"com.cyberia.game.ui.main.videogame.VerticalVideoActivity",
                "com.cyberia.game.ui.main.activity.NewVideoActivitys"}) {
            AppDriver app = new AppDriver().open(screen).settle(1500);
            int comments = commentRows(app.click("ll_pinglun").settle(1500));
            app.top().recreate();
            app.settle(1500);
            assertTrue(app.describe(), comments > 0);
            assertEquals(app.describe(), comments, commentRows(app));
        }
    }

    /** The sheet of the last video counts that video's comments after the feed asked for its next page. */
    @Test
    public void videoCommentSheetCountsItsOwnVideoAfterTheNextPage() throws Exception {
        SPUtils.setSharedObjectData(context(), "sp_key_config_info", new ConfigInfo());
        JSONObject last = post("v3/allGameVideoList", new JSONObject().put("member_id", userId)
                .put("pagination", new JSONObject().put("page", 1).put("count", 20))).getJSONObject("data")
                .getJSONArray("game_list").getJSONObject(2);
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.main.videogame.VerticalVideoActivity").settle(1500);
        ViewPager pager = (ViewPager) app.find("verticalviewpager");
        pager.setCurrentItem(2); // the last of 3: the feed asks for page 2
        View page = app.settle(1500).find("@" + last.getString("game_name"));
        while (page.getParent() != pager) {
            page = (View) page.getParent();
        }
        page.findViewById(R.id.ll_pinglun).performClick();
        app.settle(1500);
        assertEquals(app.describe(), last.getString("game_comment_num") + context().getString(R.string.simon_tpl),
                ((TextView) app.find("tv_dspl")).getText().toString());
    }

    private static int commentRows(AppDriver app) {
        ExpandableListView list = ((FragmentActivity) app.top()).getSupportFragmentManager()
                .findFragmentByTag("").getView().findViewById(R.id.comment_list_content_parent);
        return list.getExpandableListAdapter().getGroupCount();
    }

    /** The pay bridge pays for the backend's own pages, not for a page of another host in the same screen. */
    @Test
    public void payBridgeIgnoresOtherHostsPages() throws Exception {
        String[][] screens = {{"com.cyberia.game.ui.manager.activity.TaskWebActivity", "webview"},
                {"com.cyberia.game.ui.manager.activity.adapter.PayWebActivity", "webview"},
                {"com.cyberia.game.ui.manager.activity.AdWebzjViewActivity", "webview"},
                {"com.cyberia.game.ui.main.activity.ActivityFuliBi", "fulibi"},
                {"com.cyberia.game.ui.manager.activity.WelfareActivity", "webview"}};
        for (String[] screen : screens) {
            AppDriver app = new AppDriver().start(new Intent().setClassName(context(), screen[0]).putExtra("url", pay("home/task")));
            android.webkit.WebView web = (android.webkit.WebView) app.find(screen[1]);
            ShadowToast.reset();
            shadowOf(web).getWebViewClient().onPageStarted(web, "https://example.com/offer", null);
            app.js("alipayapp(order1)");
            assertNull(screen[0], ShadowToast.getTextOfLatestToast());
            shadowOf(web).getWebViewClient().onPageStarted(web, pay("home/task"), null);
            app.js("alipayapp(order1)");
            assertEquals(screen[0], context().getString(com.cyberia.game.R.string.yyqxazali), ShadowToast.getTextOfLatestToast());
        }
    }

    /** The welfare page's script opens a screen it names by class; a page of another host there does not. */
    @Test
    public void welfareOpensNamedScreenOnlyForItsOwnPages() throws Exception {
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.manager.activity.WelfareActivity").settle(1500);
        android.webkit.WebView web = (android.webkit.WebView) app.find("webview");
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://example.com/offer", null);
        app.js("skipAPPView(" + PointsMallActivity.class.getName() + ")");
        assertTrue(app.describe(), app.top() instanceof WelfareActivity);
        shadowOf(web).getWebViewClient().onPageStarted(web, pay("home/welfare"), null);
        app.js("skipAPPView(" + PointsMallActivity.class.getName() + ")");
        assertTrue(app.describe(), app.top() instanceof PointsMallActivity);
    }
}
