package com.cyberia.game.ui.game;

import static com.cyberia.game.StandIns.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.AppDriver;
import com.cyberia.game.R;
import com.cyberia.game.StandIns;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.ui.main.activity.AnswerDetailsActivity;
import com.cyberia.game.ui.main.activity.PhotosShowActivity;
import com.cyberia.game.ui.manager.activity.GameCommentActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailGameActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Jobs 10 and 11: the game detail, comments and Q&A against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    private static final String DETAIL = "com.cyberia.game.ui.game.GameDetailActivityNew?gameId=101&gameName=星河仙途&type=0";

    @Before
    public void setUp() {
        StandIns.start();
        SPUtils.setSharedObjectData(GameApplication.getAppContext(), "sp_key_login_info", null);
    }

    /** Logs in as the stand-in's demo user the way the app stores a login. */
    private static void login() throws Exception {
        JSONObject data = post("v3/user/user/login", "{\"username\":\"demo001\",\"password\":\"123456\"}").getJSONObject("data");
        LoginInfo info = new LoginInfo();
        info.setUser_id(data.getString("user_id"));
        info.setToken(data.getString("token"));
        SPUtils.setSharedObjectData(GameApplication.getAppContext(), "sp_key_login_info", info);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The bottom bar the download holder adds to the detail screen. */
    private static View bottomBar(Activity detail) {
        return ((ViewGroup) detail.findViewById(R.id.download_fl)).getChildAt(0);
    }

    /** The detail shows the stand-in's name, tags and servers; collecting is read back as collected. */
    @Test
    public void detailShowsGameAndCollectIsReadBack() throws Exception {
        login();
        AppDriver app = new AppDriver().open(DETAIL).settle(3000);
        Activity detail = app.top();
        assertTrue(app.describe(), detail instanceof GameDetailActivityNew);
        View root = detail.getWindow().getDecorView();
        assertEquals(app.describe(), "星河仙途", text(root, R.id.game_name));
        assertEquals("满V版", text(root, R.id.game_fu).trim());
        assertEquals("仙侠题材角色扮演", text(root, R.id.game_tag_one));
        assertTrue(text(root, R.id.game_info), text(root, R.id.game_info).startsWith("仙侠 | "));
        assertEquals("双线1服", text(root, R.id.open_ser_name));

        View collect = bottomBar(detail).findViewById(R.id.down_img);
        if (collect.isSelected()) {
            bottomBar(detail).findViewById(R.id.game_service_btn).performClick();
            app.settle(1500);
        }
        assertFalse(collect.isSelected());
        bottomBar(detail).findViewById(R.id.game_service_btn).performClick();
        app.settle(1500);
        assertTrue(app.describe(), collect.isSelected());

        AppDriver again = new AppDriver().open(DETAIL).settle(3000);
        assertTrue(again.describe(), bottomBar(again.top()).findViewById(R.id.down_img).isSelected());
    }

    /** Logging in from the detail's 648 voucher reloads the detail with one download bar, not a second one under it. */
    @Test
    public void loginFromDetailKeepsOneDownloadBar() {
        AppDriver app = new AppDriver().open(DETAIL).settle(3000);
        app.click("get_djq_648");
        assertTrue(app.describe(), app.top() instanceof LoginActivity);
        app.type("login_user_edit", "demo001").type("login_pwd_edit", "123456").click("checkbox").click("login_btn").settle(3000);
        assertTrue(app.describe(), app.top() instanceof GameDetailActivityNew);
        assertEquals(1, ((ViewGroup) app.top().findViewById(R.id.download_fl)).getChildCount());
    }

    /** Tapping a game on the collections screen opens its detail. */
    @Test
    public void collectedGameOpensItsDetail() throws Exception {
        login();
        post("v3/collectGame", "{\"member_id\":\"10001\",\"id\":\"102\"}");
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.main.activity.DealCollectActivity").settle(1500);
        app.click("@群雄三国").settle(1000);
        assertTrue(app.describe(), app.top() instanceof GameDetailActivityNew);
    }

    /** A comment typed on the write screen is posted and shown in the detail's comment list. */
    @Test
    public void postedCommentAppearsInList() throws Exception {
        login();
        AppDriver app = new AppDriver().open(DETAIL).settle(3000);
        app.click("rb_comment_layout");
        bottomBar(app.top()).findViewById(R.id.add_comment_img).performClick();
        app.settle(500);
        assertTrue(app.describe(), app.top() instanceof GameCommentActivity);

        String comment = "测试评论" + System.nanoTime() % 100000 + "，画面很好玩法多样";
        app.type("identity_card_edit", comment);
        app.click("@" + app.top().getString(R.string.yyfabiao));
        app.click("ensure_text").settle(2000);
        assertTrue(app.describe(), app.top() instanceof GameDetailActivityNew);
        assertTrue(app.describe(), app.texts().contains(comment));
    }

    /** A question's answers are listed; an empty answer is refused without a request. */
    @Test
    public void answersListAndEmptyAnswerRefused() throws Exception {
        login();
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.main.activity.AnswerDetailsActivity?question_id=851"
                + "&question=这个游戏可以多开吗？&user_nickname=q&time=1700000000&count=1&user_id=10002").settle(2000);
        for (int i = 0; i < 10 && !app.texts().contains("可以，用小号登录。"); i++) {
            app.settle(500);
        }
        assertTrue(app.describe(), app.top() instanceof AnswerDetailsActivity);
        assertTrue(app.describe(), app.texts().contains("可以，用小号登录。"));

        JSONObject answers = post("v3/base/qa/getAnswers", "{\"question_id\":\"851\",\"pagination\":{\"page\":1,\"count\":50}}");
        int before = answers.getJSONObject("data").getJSONArray("list").length();
        app.type("et_answer", "   ").click("bt_answer").settle(1000);
        assertEquals(app.top().getString(R.string.answer_empty), ShadowToast.getTextOfLatestToast());
        answers = post("v3/base/qa/getAnswers", "{\"question_id\":\"851\",\"pagination\":{\"page\":1,\"count\":50}}");
        assertEquals(before, answers.getJSONObject("data").getJSONArray("list").length());

        String answer = "回答" + System.nanoTime() % 100000;
        app.type("et_answer", answer).click("bt_answer").settle(2000);
        assertTrue(app.describe(), app.texts().contains(answer));
        answers = post("v3/base/qa/getAnswers", "{\"question_id\":\"851\",\"pagination\":{\"page\":1,\"count\":50}}");
        assertEquals(before + 1, answers.getJSONObject("data").getJSONArray("list").length());
    }

    /** A load-more that failed is tried again by the next load-more: its answers are listed. */
    @Test
    public void failedAnswersPageLoadsOnTheNextTry() throws Exception {
        String uid = post("v3/user/user/login", "{\"username\":\"demo001\",\"password\":\"123456\"}").getJSONObject("data").getString("user_id");
        String qid = post("v3/base/qa/submitQuestion", new JSONObject().put("member_id", uid).put("game_id", "101").put("question", "分页"))
                .getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("id");
        for (int i = 1; i <= 11; i++) {
            post("v3/base/qa/submitAnswer", new JSONObject().put("member_id", uid).put("question_id", qid).put("content", "回答" + i));
        }
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.main.activity.AnswerDetailsActivity?question_id=" + qid
                + "&question=分页&user_nickname=q&time=1700000000&user_id=" + uid).settle(2000);
        View layout = app.find("refreshLayout");
        java.lang.reflect.Field listener = layout.getClass().getDeclaredField("mLoadMoreListener");
        listener.setAccessible(true);
        OnLoadMoreListener more = (OnLoadMoreListener) listener.get(layout);
        java.lang.reflect.Field question = AnswerDetailsActivity.class.getDeclaredField("questionId");
        question.setAccessible(true);
        question.set(app.top(), "0"); // the stand-in refuses page 2, as a failed request
        more.onLoadMore((RefreshLayout) layout);
        app.settle(1500);
        question.set(app.top(), qid);
        more.onLoadMore((RefreshLayout) layout);
        app.settle(1500);
        assertEquals(11, ((ListView) app.find("lv_answers")).getAdapter().getCount());
    }

    /** A question posted on the game's Q&A list is shown on top, as the list's first page gives it. */
    @Test
    public void postedQuestionIsListedOnTop() throws Exception {
        login();
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.main.activity.GameAnswerActivity?gameId=101").settle(2000);
        String question = "提问" + System.nanoTime() % 100000 + "，礼包怎么领？";
        app.click("tv_qingjiao").type("dialog_comment_et", question).click("dialog_comment_bt").settle(2000);
        int at = app.texts().indexOf(question);
        assertTrue(app.describe(), at >= 0 && at < app.texts().indexOf("这个游戏可以多开吗？"));
    }

    /** A reply typed on a comment's detail is posted and read back into its reply list. */
    @Test
    public void replyOnCommentDetailIsShown() throws Exception {
        login();
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.manager.activity.GameCommentDetailActivity?topicId=801&gameName=星河仙途").settle(2000);
        assertTrue(app.describe(), app.texts().contains("画面不错，福利很多。"));
        String reply = "回复" + System.nanoTime() % 100000;
        app.click("detail_page_do_comment").type("dialog_comment_et", reply).click("dialog_comment_bt").settle(2000);
        assertTrue(app.describe(), app.texts().stream().anyMatch(t -> t.endsWith(reply)));
    }

    /** A user's page shows the stand-in's profile and comments, and their questions on the 提问 tab. */
    @Test
    public void userPageShowsCommentsAndQuestions() {
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.manager.activity.SelfPageActivity?userId=10002&flag=0").settle(2000);
        assertTrue(app.describe(), app.texts().contains("小号卖家"));
        assertTrue(app.describe(), app.texts().contains("画面不错，福利很多。"));
        app.click("rl_mytiwen").settle(1000);
        assertTrue(app.describe(), app.texts().contains("这个游戏可以多开吗？"));
    }

    /** A question with three answers shows its first two, on the asker's 提问 tab and in the game's Q&A list. */
    @Test
    public void questionWithThreeAnswersShowsTheFirstTwo() throws Exception {
        String tag = String.valueOf(System.nanoTime() % 100000);
        String id = post("v3/base/qa/submitQuestion", new JSONObject().put("member_id", "10002").put("game_id", "102")
                .put("question", "能挂机吗" + tag)).getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("id");
        for (int i = 1; i <= 3; i++) {
            post("v3/base/qa/submitAnswer", new JSONObject().put("member_id", "10001").put("question_id", id).put("content", "答" + i + "-" + tag));
        }
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.manager.activity.SelfPageActivity?userId=10002&flag=0").settle(2000);
        app.click("rl_mytiwen").settle(1000);
        assertTrue(app.describe(), app.texts().containsAll(Arrays.asList("答1-" + tag, "答2-" + tag)));
        app = new AppDriver().open("com.cyberia.game.ui.main.activity.GameAnswerActivity?gameId=102").settle(2000);
        assertTrue(app.describe(), app.texts().containsAll(Arrays.asList("答1-" + tag, "答2-" + tag)));
    }

    /** Tapping a screenshot opens the picture viewer with its position; back returns to the detail. */
    @Test
    public void screenshotOpensViewerAndBackReturns() {
        AppDriver app = new AppDriver().open(DETAIL).settle(3000);
        app.click("five_img_one").settle(500);
        assertTrue(app.describe(), app.top() instanceof PhotosShowActivity);
        assertTrue(app.describe(), app.texts().contains("1/3"));
        app.back().settle(500);
        assertTrue(app.describe(), app.top() instanceof GameDetailActivityNew);
    }

    /** Tapping an ordinary article on the detail's activity tab hands its own content to the article screen. */
    @Test
    public void activityTabArticleOpensWithItsContent() {
        AppDriver app = new AppDriver().open(DETAIL).settle(3000);
        app.click("rb_active_layout").click("@立即参与").settle(1000);
        assertTrue(app.describe(), app.top() instanceof NewsDetailGameActivity);
        assertEquals("开服七天登录送豪礼。", app.top().getIntent().getStringExtra("newsContent"));
    }
}
