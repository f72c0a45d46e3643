package com.cyberia.game.ui.lists;

import static com.cyberia.game.StandIns.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.AppDriver;
import com.cyberia.game.StandIns;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.NewGameList;
import com.cyberia.game.bean.WeekTopBean;
import com.cyberia.game.ui.main.adapter.NewGameAdapter;
import com.cyberia.game.ui.main.adapter.WeekTopGameAdapter;
import com.cyberia.game.util.JpushUtil;
import com.cyberia.game.util.xdownload.DownloadManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Jobs 5 to 9: rankings, new-game reservations, the classify tab, search and the open-server
 * schedule, each against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    private Context context;

    @Before
    public void setUp() {
        StandIns.start();
        context = GameApplication.getAppContext();
    }

    /** The "new" ranking lists the stand-in's BT games newest first. */
    @Test
    public void newGameRankingListsGamesInTheStandInsOrder() throws Exception {
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.main.activity.HomeRankActivity").settle(2500);
        FragmentActivity activity = (FragmentActivity) app.top();
        // the second page of the screen is the ranking of new games (type 3)
        // (the fragment manager's order is not the pages' order, so take the screen's own field)
        java.lang.reflect.Field field = activity.getClass().getDeclaredField("gameNewFragment");
        field.setAccessible(true);
        Fragment newRank = (Fragment) field.get(activity);
        String rows = String.join(" | ", rows(newRank.getView()));
        int gm = rows.indexOf("幻境少女");
        int sg = rows.indexOf("群雄三国");
        int xh = rows.indexOf("星河仙途");
        assertTrue(rows, gm >= 0 && sg > gm && xh > sg);
        assertFalse("a game still to be released is not ranked: " + rows, rows.contains("苍穹战纪"));
        // each ranked game's name lies on the screen, and the filter panel stays shut until 筛选
        assertEquals(View.GONE, app.find("rightLayout").getVisibility());
        for (String name : new String[] {"幻境少女", "群雄三国", "星河仙途"}) {
            assertTrue(name + " off screen: " + app.describe(), app.find("@" + name).getGlobalVisibleRect(new Rect()));
        }
    }

    /** The ranking's filter panel: the tag 二次元 leaves 幻境少女 alone on the ranking. */
    @Test
    public void rankingTagFilterListsOnlyTheTagsGames() {
        // the home page's 排行榜: HomeRankActivity.startAction(context, true, 0)
        AppDriver app = new AppDriver().start(new Intent().setClassName(context, "com.cyberia.game.ui.main.activity.HomeRankActivity")
                .putExtra("isRank", true).putExtra("currentPosition", 0)).settle(2500);
        app.click("select_img").click("@二次元").settle(2000);
        assertTrue(app.describe(), app.find("@幻境少女(GM版)").getGlobalVisibleRect(new Rect()));
        assertFalse(app.describe(), app.texts().contains("星河仙途(满V版)") || app.texts().contains("NO.2"));
    }

    /** The game hall, opened as the welfare page opens it, lists its games; a tag in its filter panel narrows them. */
    @Test
    public void gameHallListsItsGamesAndItsFilterPanelNarrowsThem() {
        // GameCenterActivity.startAction(context, false), as skipNativeView("ui", "game") does
        AppDriver app = new AppDriver().start(new Intent().setClassName(context, "com.cyberia.game.ui.main.activity.GameCenterActivity")
                .putExtra("isShowSearch", false)).settle(2500);
        assertEquals(View.GONE, app.find("rightLayout").getVisibility());
        for (String name : new String[] {"星河仙途", "群雄三国", "幻境少女"}) {
            assertTrue(name + " off screen: " + app.describe(), app.find("@" + name).getGlobalVisibleRect(new Rect()));
        }
        app.click("select_img");
        // the panel's own tag (the page's classify bar, under the panel, shows the same words)
        AdapterView<?> tags = app.find("type_list_view").findViewById(id("classify_grid"));
        int position = texts(tags).indexOf("二次元");
        tags.performItemClick(tags.getChildAt(position), position, position);
        app.settle(2000);
        assertEquals(View.GONE, app.find("rightLayout").getVisibility());
        assertTrue(app.describe(), app.find("@幻境少女").getGlobalVisibleRect(new Rect()));
        assertFalse(app.describe(), app.texts().contains("星河仙途") || app.texts().contains("群雄三国"));
    }

    /** Reserving a coming game marks it reserved and sets the reminder; cancelling clears both. */
    @Test
    public void reservingANewGameShowsItReservedAndCancellingClearsIt() throws Exception {
        logIn("lists" + (System.nanoTime() % 1000000));
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.main.activity.NewGameStartActivity1").settle(1500);
        app.click("v_new_game_reserve").settle(2000);

        RecyclerView list = (RecyclerView) app.find("rv_new_game_reserve");
        View row = shown(list, "苍穹战纪");
        assertEquals(app.describe(), "预约", text(row, "tv_option_reserve"));

        row.findViewById(id("v_option_reserve")).performClick();
        app.settle(2000);
        row = shown(list, "苍穹战纪");
        assertEquals(app.describe(), "已预约", text(row, "tv_option_reserve"));
        assertTrue(JpushUtil.isSetPush(context, "105"));

        row.findViewById(id("v_option_reserve")).performClick();
        app.settle(2000);
        row = shown(list, "苍穹战纪");
        assertEquals(app.describe(), "预约", text(row, "tv_option_reserve"));
        assertFalse(JpushUtil.isSetPush(context, "105"));
    }

    /** Choosing a category in the classify tab lists that category's games only. */
    @Test
    public void choosingACategoryListsItsGames() {
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.classfiy.ClassifyActivity").settle(2000);
        AdapterView<?> categories = (AdapterView<?>) app.find("rv_game_type");
        int position = -1;
        for (int i = 0; i < categories.getAdapter().getCount(); i++) {
            if (texts(categories.getAdapter().getView(i, null, categories)).contains("卡牌策略")) {
                position = i;
            }
        }
        assertTrue(app.describe(), position >= 0);
        categories.performItemClick(categories.getAdapter().getView(position, null, categories), position, position);
        app.settle(2000);

        String rows = String.join(" | ", rows(app.find("rv_game_list")));
        assertTrue(rows, rows.contains("群雄三国"));
        assertFalse(rows, rows.contains("星河仙途") || rows.contains("方块消消乐"));
    }

    /** A search lists the matching games; a word nothing matches says so and offers others. */
    @Test
    public void searchListsMatchingGamesAndSaysWhenNothingMatches() {
        // the app opens game search with searchType 1 (SearchGameActivity.startAction(context, 1))
        AppDriver app = new AppDriver().start(new Intent().setClassName(context, "com.cyberia.game.ui.search.SearchGameActivity")
                .putExtra("searchType", 1)).settle(1500);
        app.type("home_search_edit", "三国").settle(2000);
        String rows = String.join(" | ", rows(app.find("game_full_list_view")));
        assertTrue(app.describe(), rows.contains("群雄三国"));
        assertFalse(rows, rows.contains("星河仙途"));

        app.type("home_search_edit", "没有这个游戏").settle(2000);
        assertEquals(app.describe(), "“没有这个游戏”搜索无结果,推荐\n试玩下方推荐游戏",
                ((TextView) app.find("secrch_reslut_expalin")).getText().toString());
        assertEquals(View.GONE, app.find("game_full_list_view").getVisibility());
    }

    /** Tapping a search result opens its detail page and puts it in the search history. */
    @Test
    public void tappingASearchResultOpensItAndKeepsItInTheHistory() {
        Intent search = new Intent().setClassName(context, "com.cyberia.game.ui.search.SearchGameActivity")
                .putExtra("searchType", 1);
        AppDriver app = new AppDriver().start(search).settle(1500);
        app.type("home_search_edit", "三国").settle(2000);
        app.click("@群雄三国").settle(1000);
        assertEquals(app.describe(), "com.cyberia.game.ui.game.GameDetailActivityNew", app.top().getClass().getName());

        app.back().back();
        app.start(search).settle(1500);
        assertTrue(app.describe(), texts(app.find("history_flowlayout")).contains("群雄三国"));
    }

    /** The open-server schedule's today page shows today's servers and not tomorrow's. */
    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void scheduleShowsTodaysServers() {
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.main.activity.HomeKFActivity").settle(2500);
        FragmentActivity activity = (FragmentActivity) app.top();
        Fragment today = activity.getSupportFragmentManager().getFragments().get(0);
        // each row is a start time with its servers in a grid inside it
        RecyclerView times = today.getView().findViewById(id("recyclerview"));
        List<String> all = new ArrayList<>();
        RecyclerView.Adapter adapter = times.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(times, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            all.add(String.join(" ", texts(holder.itemView)));
            all.addAll(rows(holder.itemView));
        }
        String rows = String.join(" | ", all);
        assertTrue(rows, rows.contains("双线1服") && rows.contains("群雄1区"));
        assertFalse(rows, rows.contains("双线2服") || rows.contains("首发服"));
    }

    // ---------------------------------------------------------------- helpers

    /** Registers a new user at the stand-in and stores its login as the app does. */
    private void logIn(String user) throws Exception {
        JSONObject body = new JSONObject().put("username", user).put("password", "secret12");
        JSONObject data = post("v3/user/user/register", body).getJSONObject("data");
        LoginInfo info = new LoginInfo();
        info.setUser_id(data.getString("user_id"));
        info.setToken(data.getString("token"));
        SPUtils.setSharedObjectData(context, "sp_key_login_info", info);
    }

    private int id(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private String text(View root, String idName) {
        return ((TextView) root.findViewById(id(idName))).getText().toString();
    }

    /** The row the list shows on screen with the given text (its clicks go through the adapter). */
    private static View shown(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row on screen shows " + text + ": " + texts(list));
    }

    /**
     * The rows of the first list under root that has any, in order, each as its texts joined:
     * every row is bound afresh from the list's adapter.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<String> rows(View root) {
        List<String> out = new ArrayList<>();
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null
                && ((RecyclerView) root).getAdapter().getItemCount() > 0) {
            RecyclerView list = (RecyclerView) root;
            RecyclerView.Adapter adapter = list.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                out.add(String.join(" ", texts(holder.itemView)));
            }
            return out;
        }
        if (root instanceof AdapterView && ((AdapterView) root).getAdapter() != null
                && ((AdapterView) root).getAdapter().getCount() > 0) {
            AdapterView<?> list = (AdapterView<?>) root;
            Adapter adapter = list.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                out.add(String.join(" ", texts(adapter.getView(i, null, list))));
            }
            return out;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount() && out.isEmpty(); i++) {
                out = rows(group.getChildAt(i));
            }
        }
        return out;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    /** A category row bound again for a category with no games shows none of the previous one's. */
    @Test
    public void recommendRowReboundForAnEmptyCategoryShowsNoGames() {
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.main.activity.GamePage1Activity").settle(2500);
        RecyclerView list = (RecyclerView) app.find("rv_game_list");
        BaseBinderAdapter adapter = (BaseBinderAdapter) list.getAdapter();
        GameInfo.GameCateBean full = new GameInfo.GameCateBean();
        full.setGame_listX(Arrays.asList(new GameInfo.GameCateBean.GameListBean()));
        adapter.setList(Arrays.asList(full, new GameInfo.GameCateBean()));
        int first = adapter.getHeaderLayoutCount();
        BaseViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(first));
        adapter.bindViewHolder(row, first);
        adapter.bindViewHolder(row, first + 1);
        assertEquals(0, ((RecyclerView) row.getView(id("rv_recommend"))).getAdapter().getItemCount());
    }

    /** A new game with no introduction and no description binds with no tags, also on a recycled row. */
    @Test
    public void newGameWithoutIntroductionOrDescriptionBinds() {
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.main.activity.NewGameStartActivity1").settle(1500);
        NewGameAdapter adapter = new NewGameAdapter(app.top());
        adapter.updateData(NewGameAdapter.TYPE_ALL);
        NewGameList tagged = new NewGameList();
        tagged.setIntroduction("");
        tagged.setGame_desc("满V");
        NewGameList game = new NewGameList();
        game.setIntroduction("");
        adapter.addData(Arrays.asList(tagged, game));
        NewGameAdapter.TypeHolder row = adapter.createViewHolder(new FrameLayout(app.top()), 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        assertEquals(0, ((ViewGroup) row.itemView.findViewById(id("welfare_parent"))).getChildCount());
    }

    /** A week-top row that showed a type-44 game shows an ordinary game's download button again. */
    @Test
    public void weekTopRowReboundFromType44ShowsTheDownloadButton() {
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.main.activity.NewGameStartActivity1").settle(1500);
        WeekTopGameAdapter adapter = new WeekTopGameAdapter(app.top());
        WeekTopBean.ListBean special = new WeekTopBean.ListBean();
        special.setGame_species_type(44);
        special.setGame_image(new WeekTopBean.ListBean.GameImageBean());
        WeekTopBean.ListBean game = new WeekTopBean.ListBean();
        game.setGame_species_type(1);
        game.setGame_image(new WeekTopBean.ListBean.GameImageBean());
        adapter.addData(Arrays.asList(special, game));
        WeekTopGameAdapter.TypeHolder row = adapter.createViewHolder(new FrameLayout(app.top()), 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(id("down_btn")).getVisibility());
    }

    /** A new-game row that showed a type-44 game shows an ordinary game's download button again. */
    @Test
    public void newGameRowReboundFromType44ShowsTheDownloadButton() {
        AppDriver app = new AppDriver().open("com.cyberia.game.ui.main.activity.NewGameStartActivity1").settle(1500);
        NewGameAdapter adapter = new NewGameAdapter(app.top());
        adapter.updateData(NewGameAdapter.TYPE_ALL);
        NewGameList special = new NewGameList();
        special.setGame_species_type(44);
        NewGameList game = new NewGameList();
        game.setGame_species_type(1);
        adapter.addData(Arrays.asList(special, game));
        NewGameAdapter.TypeHolder row = adapter.createViewHolder(new FrameLayout(app.top()), 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(id("down_btn")).getVisibility());
    }

    /** Leaving the search screen lets go of its result rows: the download manager holds them no longer. */
    @Test
    public void leavingSearchLetsGoOfItsRows() throws Exception {
        java.lang.reflect.Field field = DownloadManager.class.getDeclaredField("observers");
        field.setAccessible(true);
        List<?> observers = (List<?>) field.get(DownloadManager.getInstance());
        int before = observers.size();
        AppDriver app = new AppDriver().start(new Intent().setClassName(context, "com.cyberia.game.ui.search.SearchGameActivity")
                .putExtra("searchType", 1)).settle(1500);
        app.type("home_search_edit", "三国").settle(2000);
        assertTrue(app.describe(), observers.size() > before);
        app.back();
        assertEquals(before, observers.size());
    }
}
