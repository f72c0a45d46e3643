/*
 * Runs the game search screen: typing, the keyboard search key, the search button, a history chip,
 * a hot keyword chip or a pull-to-refresh all set searchContent and call loadData, which asks the
 * presenter for one page of games. The presenter answers through the contract callbacks:
 * getGameListSuccess fills modelList, the list shared with the result adapter, or, when the first
 * page is empty, asks for no-result recommendations. Search history lives in shared preferences as
 * one comma-joined string under a key picked by searchType, newest last, and is shown newest
 * first. The recommend callback fills the hot and guessed lists, builds keyword chips and starts a
 * timer that rotates the search hint every 3 seconds through the main-thread handler. initView
 * must run first, since it creates the handler, adapters and pagination that the other methods
 * use.
 */
package com.cyberia.game.ui.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.SearchGameInfo;
import com.cyberia.game.ui.dialog.DialogUtils;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.adapter.GameClassifyAdapter;
import com.cyberia.game.ui.main.adapter.SearchRecommendGameAdapter;
import com.cyberia.game.ui.manager.contract.SearchGameContract;
import com.cyberia.game.ui.manager.presenter.SearchGamePresenter;
import com.cyberia.game.ui.search.adapter.NoDataRecommedAdapter;
import com.cyberia.game.ui.search.adapter.GameSearchAdapterNew;
import com.cyberia.game.ui.search.adapter.SearchAdapter;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.ToastUtil;
import com.cyberia.game.widget.AutoHintLayout;
import com.cyberia.game.widget.ClearableEditText;
import com.cyberia.game.widget.ExpandListView;
import com.cyberia.game.widget.XCFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @描述 搜索页面
 */
public class SearchGameActivity extends BasexActivity<SearchGamePresenter> implements TextWatcher, SearchGameContract.View, AdapterView.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.search_text)
    TextView searchText;

    @BindView(R.id.recommend_flowlayout)
    XCFlowLayout recommend_flowlayout;

    /**
     * Hot-search list, backed by searchRecommendGameAdapter and capped at 10 entries in
     * getRecommendGameListSuccess.
     */
    @BindView(R.id.recommend_grid_view)
    ExpandListView recommend_grid_view;
    /**
     * Backed by searchRecommendGameAdapter1, filled from the guess list of the same recommend
     * response.
     */
    @BindView(R.id.elist_try_search) //推测你想搜
            ExpandListView elist_try_search;

    @BindView(R.id.history_hint)
    LinearLayout historyHint;

    @BindView(R.id.history_flowlayout)
    XCFlowLayout history_flowlayout;

    @BindView(R.id.loading)
    LoadingLayout loading;


    @BindView(R.id.game_full_list_view)
    ExpandListView gameFullListView;

    /**
     * Its hint is also the fallback query when the search button is tapped with an empty edit box,
     * and the timer rotates it through keyWord.
     */
    @BindView(R.id.hint_layout)
    AutoHintLayout hintLayout;

    @BindView(R.id.recommend_hint)
    TextView recommendHint;

    @BindView(R.id.classify_hint)
    TextView classifyHint;

    @BindView(R.id.classify_grid_view)
    GridView classify_grid_view;

    @BindView(R.id.home_search_edit)
    ClearableEditText homeSearchEdit; /**
     * 请输入关键字
     **/

    @BindView(R.id.game_rank)
    TextView game_rank;

    GameClassifyAdapter classifyAdapter;
    /**
     * The first adapter feeds the hot list and the second the guessed list; they are kept apart so
     * each click listener reads its own items.
     */
    SearchRecommendGameAdapter searchRecommendGameAdapter, searchRecommendGameAdapter1;
    /**
     * initView overwrites this with the intent extra, which defaults to 0; with 0, loadData
     * matches no case and sends no request, and the history key falls to the kaifu key.
     */
    int searchType = 1;//搜索类型 1.搜索游戏 2.搜索开服

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recommend_parent)
    LinearLayout recommendParent;
    @BindView(R.id.basket_parent)
    LinearLayout basketParent;
    @BindView(R.id.search_game_back)
    TextView tvBack;

    /**
     * Page number and size for requests; every new query resets page to 1, and only load-more
     * raises it, when the last response reports more == 1.
     */
    Pagination pagination;
    /**
     * Created only for searchType 1; it receives each page and is cleared on refresh, while the
     * list view itself shows gameAdapterNew.
     */
    GameSearchAdapterNew gameAdapter;
    /**
     * Built on modelList, so changing modelList and calling notifyDataSetChanged is enough to
     * redraw the results.
     */
    SearchAdapter gameAdapterNew; //搜索结果适配器


    @BindView(R.id.no_data_layout)
    LinearLayout no_data_layout;

    @BindView(R.id.secrch_reslut_expalin)
    TextView secrch_reslut_expalin;
    @BindView(R.id.recomment_five)
    ListView recomment_five;

    @BindView(R.id.tv_hot_game)
    TextView tv_hot_game;
    @BindView(R.id.tv_try_search)
    TextView tv_try_search; //推测你想搜
    @BindView(R.id.search_parent)
    RelativeLayout searchParent;

    /**
     * Last game-list response; load-more reads its paginated flag, and while it is still null that
     * read throws and load-more finishes as failed.
     */
    GameInfo gameInfos;
    /**
     * Stays 0 in this class and is sent as the classify filter of every request.
     */
    private int gameClassfyType = 0;
    /**
     * Current query; every entry point sets it before loadData, and an empty edit box sends an
     * empty string.
     */
    private String searchContent = "";
    /**
     * Shared margins for every chip: 10 dp right and 15 dp top, none left or bottom.
     */
    ViewGroup.MarginLayoutParams lp;
    private long lastClickTime = 0;
    /**
     * Search-button debounce: a tap within 1000 ms of the last accepted tap only shows a toast.
     */
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    boolean haveInstallPermission = false;

    /**
     * Bound to the main looper so timer-thread ticks can touch views; onDestroy drops its pending
     * posts.
     */
    private Handler handler;
    private Timer timer;
    /**
     * Hot keywords from the recommend response, the source of the rotating hint.
     */
    private List<String> keyWord = new ArrayList<>();
    /**
     * Same list object as the adapter's data; onItemClick indexes into it with the clicked
     * position.
     */
    private List<GameInfo.GameListBean> modelList = new ArrayList<>();

    @BindView(R.id.repley_game)
    RelativeLayout repley_game;
    @BindView(R.id.repley_game2)
    RelativeLayout repley_game2;

    /**
     * Index of the next hint to show; starts at 1 because keyword 0 is shown at once when the
     * keywords arrive.
     */
    private int position = 1;

    /**
     * Callers pass the search type here; initView reads it back under the same "searchType" key.
     */
    public static void startAction(Context context, int i) {
        Intent intent = new Intent(context, SearchGameActivity.class);
        intent.putExtra("searchType", i);
        context.startActivity(intent);
    }

    /**
     * With no keywords no timer starts. With keywords [a, b, c] the ticks show b, c, a, b, and so
     * on: position goes 1, 2, then wraps to 0 once size - 1 <= position.
     */
    private void startTimer() {
        if (keyWord.isEmpty()) {
            return;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so the hint change is posted to the
                // main-thread handler.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // With a single keyword index 0 is always shown, since position could be
                        // past the end.
                        if (keyWord.size() == 1) {
                            hintLayout.setHint(keyWord.get(0), true);
                        } else {
                            hintLayout.setHint(keyWord.get(position), true);
                        }

                        if ((keyWord.size() - 1) <= position) {
                            position = 0;
                        } else {
                            position++;
                        }
                    }
                });
            }
        }, 3000, 3000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_search_game;
    }


    @Override
    public void initView() {
        repley_game.setOnClickListener(this);
        game_rank.setOnClickListener(this);
        repley_game2.setOnClickListener(this);
        // Must exist before startTimer, whose ticks post through it.
        handler = new Handler(getMainLooper());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            haveInstallPermission = mContext.getPackageManager().canRequestPackageInstalls();
        }
        // Overrides the field default of 1; an intent without the extra gives 0.
        searchType = getIntent().getIntExtra("searchType", 0);
        setFitsSystemWindows(false);
        // Shows the stored default title as the hint until the recommend callback replaces it.
        if (!TextUtils.isEmpty(DataUtil.getApp_home_search_default_title(mContext))) {
            hintLayout.setHint(DataUtil.getApp_home_search_default_title(mContext), false);
        }

        searchRecommendGameAdapter = new SearchRecommendGameAdapter(mContext);
        searchRecommendGameAdapter1 = new SearchRecommendGameAdapter(mContext);
        recommend_grid_view.setAdapter(searchRecommendGameAdapter);
        elist_try_search.setAdapter(searchRecommendGameAdapter1);
        // A hot-list tap logs an analytics event with the game name and the user profile fields,
        // then opens that game's detail page.
        recommend_grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                SearchGameInfo.GameListBean gameInfo = searchRecommendGameAdapter.getItem(position);
                //统计热搜游戏
                Map<String, Object> map = new HashMap<>();
                map.put("text", gameInfo.getGame_name());
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                MobclickAgent.onEventObject(SearchGameActivity.this, "ClickHotSeachGame", map);

                GameDetailActivityNew.startAction(mContext, gameInfo.getGame_id(), gameInfo.getGame_name());
            }
        });
        // Same flow as the hot list, but it reads the guessed-list adapter and logs a different
        // event name.
        elist_try_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                SearchGameInfo.GameListBean gameInfo = searchRecommendGameAdapter1.getItem(position);

                //统计推测你想搜
                Map<String, Object> map = new HashMap<>();
                map.put("text", gameInfo.getGame_name());
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                MobclickAgent.onEventObject(SearchGameActivity.this, "ClickSupposeYouWantToSearch", map);

                GameDetailActivityNew.startAction(mContext, gameInfo.getGame_id(), gameInfo.getGame_name());
            }
        });
        loading.setEmptyText("换个关键词试试吧");
        loading.setEmptyImage(R.mipmap.empty_sousuo);
        // One params object is reused for every chip added to the history and keyword flow
        // layouts.
        lp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        lp.leftMargin = 0;
        lp.rightMargin = DisplayUtil.dip2px(10);
        lp.topMargin = DisplayUtil.dip2px(15);
        lp.bottomMargin = 0;

        // Only game search gets a result adapter and item clicks; onItemClick checks the same type
        // again before reading modelList.
        if (searchType == 1) {
            gameAdapter = new GameSearchAdapterNew(mContext);
            /**
             * 设置新的搜索适配器
             */
            gameAdapterNew = new SearchAdapter(modelList, mContext);
            gameFullListView.setAdapter(gameAdapterNew);
            gameFullListView.setOnItemClickListener(this);
        }
        // Runs after searchType is set, because the history key depends on it.
        getLocalSearchData();
        // Created before the text listener is added, because afterTextChanged writes
        // pagination.page.
        pagination = new Pagination(1, 10);

        // From here on every edit, including clearing the box, starts a page-1 search through
        // afterTextChanged.
        homeSearchEdit.addTextChangedListener(this);
        homeSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action runs the query without writing history; returning
                // true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchContent = homeSearchEdit.getText().toString().trim();
                    pagination.page = 1;
                    loadData();
                    return true;
                }
                return false;
            }
        });

        // Both requests answer through the getRecommendGameList and getClassifyGameList callbacks
        // below.
        mPresenter.getRecommendGameList();
        mPresenter.getClassifyGameList();

        //统计搜索页面事件
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(this, "SearchViewAppear", map);
        // Installs the pull-to-refresh and load-more listeners on refreshLayout.
        ToRefresh();
    }

    /**
     * Moves or appends the term to the end of the stored history and then loads page 1. With
     * "a,b,c" and "b" the result is "a,c,b"; with "d" it is "a,b,c,d". contains is a substring
     * test, so for "abc" and "b" the else branch runs, finds no exact match and gives "abc,b".
     */
    private void searchEvent(String contents) {
        String localData;
        localData = SPUtils.getSharedStringData(mContext, searchType == 1 ? "sp_key_search_game_contents" : "sp_key_search_kaifucontents");
        if (!StringUtil.isEmpty(localData)) {
            if (!localData.contains(contents)) {
                localData = localData + "," + contents;
                SPUtils.setSharedStringData(mContext, searchType == 1 ? "sp_key_search_game_contents" : "sp_key_search_kaifucontents", localData);
            } else {//处理顺序   重复的按时重复最后一个
                String[] str = localData.split(",");
                List<String> mCategories = new ArrayList<>();
                for (String s : str) {
                    mCategories.add(s);
                }
                StringBuffer str1 = new StringBuffer();
                for (int j = 0; j < mCategories.size(); j++) {
                    if (mCategories.get(j).equals(contents)) {
                        mCategories.remove(j);
                        j--;//删除一个后集合长度减一   所以索引指向-1
                    } else {
                        str1.append(mCategories.get(j) + ",");
                    }
                }
                // str1 ends with a comma, so the term lands as the last, newest entry.
                localData = str1 + contents;
                SPUtils.setSharedStringData(mContext, searchType == 1 ? "sp_key_search_game_contents" : "sp_key_search_kaifucontents", localData);
            }
        } else {
            // With nothing stored, the term alone becomes the whole history.
            SPUtils.setSharedStringData(mContext, searchType == 1 ? "sp_key_search_game_contents" : "sp_key_search_kaifucontents", contents);
        }
        pagination.page = 1;
        loadData();
    }

    /**
     * @描述 获取最新的搜索数据
     */
    public void getLocalSearchData() {

        String localData = SPUtils.getSharedStringData(mContext, searchType == 1 ? "sp_key_search_game_contents" : "sp_key_search_kaifucontents");
        if (!StringUtil.isEmpty(localData)) {
            String[] str = localData.split(",");
            final List<String> mCategories = new ArrayList<>();
            for (String s : str) {
                mCategories.add(s);
            }
            Collections.reverse(mCategories);
            history_flowlayout.setVisibility(View.VISIBLE);
            historyHint.setVisibility(View.VISIBLE);
            for (int i = 0; i < mCategories.size(); i++) {
                TextView tops = new TextView(SearchGameActivity.this);
                tops.setText("" + mCategories.get(i));
                tops.setTextSize(13);
                tops.setTextColor(getResources().getColor(R.color.color_66));
                tops.setBackground(getResources().getDrawable(R.drawable.clsssify_type_normal_bg));
                tops.setPadding(DisplayUtil.dip2px(10), DisplayUtil.dip2px(6),
                        DisplayUtil.dip2px(10), DisplayUtil.dip2px(6));
                history_flowlayout.addView(tops, lp);
                // Copied to a final local so each chip's listener keeps its own index.
                final int finalI = i;
                tops.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //统计点击搜索历史事件
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        map.put("text", mCategories.get(finalI));
                        MobclickAgent.onEventObject(SearchGameActivity.this, "ClickSearchHistory", map);


                        // setText fires afterTextChanged, which also resets the page and loads
                        // before the loadData call below.
                        searchContent = mCategories.get(finalI);
                        homeSearchEdit.setText(searchContent);
                        homeSearchEdit.setSelection(searchContent.length());
                        loadData();
                    }
                });
            }
        } else {
            // An empty history hides both the chips and their heading.
            history_flowlayout.setVisibility(View.GONE);

            historyHint.setVisibility(View.GONE);
        }
    }


    /**
     * Both search types send the same request, with "0" and 0 as fixed arguments; any other type
     * sends nothing.
     */
    private void loadData() {
        switch (searchType) {
            case 1://搜索游戏

                mPresenter.getGameList(gameClassfyType, "0", 0, searchContent, pagination);
                break;
            case 2://搜索开服
                mPresenter.getGameList(gameClassfyType, "0", 0, searchContent, pagination);
                break;
        }
    }

    @OnClick({R.id.search_text, R.id.basket_parent, R.id.search_game_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_text: //点击搜索
                // Compares wall-clock time with the last accepted tap to drop repeated taps.
                long currentTime = Calendar.getInstance().getTimeInMillis();
                if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    searchContent = homeSearchEdit.getText().toString().trim();
                    // An empty box searches the hint shown at that moment, unless the hint is the
                    // default placeholder literal.
                    if (TextUtils.isEmpty(searchContent) && !"请输入关键字搜索".equals(hintLayout.getHint().trim())) {
                        searchContent = hintLayout.getHint();
                    }
                    pagination.page = 1;
                    loadData();
                } else {
                    Toast.makeText(mContext, getString(R.string.yysxstkl), Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.basket_parent: //点击小垃圾桶
                // Stores an empty string; getLocalSearchData then sees it as empty and hides the
                // history views.
                SPUtils.setSharedStringData(mContext, searchType == 1 ? "sp_key_search_game_contents" : "sp_key_search_kaifucontents", "");
                getLocalSearchData();
                break;
            case R.id.search_game_back: //返回按钮
                finish();
                break;
        }
    }

    /**
     * Branches on pagination.page, not on the page argument. An empty first page asks for
     * no-result recommendations, and any later page is appended to modelList.
     */
    @Override
    public void getGameListSuccess(int page, GameInfo gameInfos) {
        // Only the first page replaces the result list and decides between content and the
        // no-result recommendations. Pages after the first are appended to the shown list.
        if (pagination.page == 1) {
            modelList.clear();
            modelList.addAll(gameInfos.getGame_list());
            if (gameAdapterNew != null) {
                gameAdapterNew.notifyDataSetChanged();
            }
            if (gameInfos.getGame_list() != null && gameInfos.getGame_list().size() > 0) {
                loading.showContent();
                loading.setVisibility(View.VISIBLE);
            } else {//搜索其他游戏
                mPresenter.getNoDataGameList();
            }
        } else {
            modelList.addAll(gameInfos.getGame_list());
            if (gameAdapterNew != null) {
                gameAdapterNew.notifyDataSetChanged();
            }
        }

        // After any successful page the result list replaces the recommendation panel.
        recommendParent.setVisibility(View.GONE);
        gameFullListView.setVisibility(View.VISIBLE);


        //统计点击搜索页面
        Map<String, Object> map = new HashMap<>();
        map.put("text", searchContent);
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(this, "SearchDataSuccess", map);

        // Also feeds each page into the second adapter.
        if (gameAdapter != null) {
            gameAdapter.addData(gameInfos.getGame_list());
        }
        // Kept so load-more can read the paginated flag of the latest page.
        this.gameInfos = gameInfos;
    }

    /**
     * Sends the game name to the presenter; repleySuccess shows a toast when it succeeds.
     */
    public void repley(String gamename) {
        mPresenter.repleyGame(gamename);
    }

    @Override
    public void getNoDataGameListSuccess(GameInfo gameInfo) {
        Log.d(TAG, "getNoDataGameListSuccess() called with: gameInfo = [" + gameInfo + "]");
        recomment_five.setAdapter(new NoDataRecommedAdapter(gameInfo.getGame_list(), this));
        secrch_reslut_expalin.setText(String.format("“%s”搜索无结果,推荐\n试玩下方推荐游戏", homeSearchEdit.getText().toString().trim()));
        recommendParent.setVisibility(View.GONE);
        gameFullListView.setVisibility(View.GONE);
        loading.showEmpty();
        loading.setVisibility(View.GONE);

    }

    @Override
    public void getNoDataGameListFail() {
        recommendParent.setVisibility(View.VISIBLE);
        gameFullListView.setVisibility(View.GONE);
        loading.showEmpty();
    }

    @Override
    public void repleySuccess() {
        ToastUtil.showToast("提交成功，请随时关注游戏更新情况");
    }

    @Override
    public void repleyFail() {

    }

    @Override
    public void getKFListSuccess(int page, KFInfo kfInfo) {

    }


    /**
     * Hides the classify hint when any classify entries arrive and collects the first sub-list of
     * each entry into a local list.
     */
    @Override
    public void getClassifyGameListSuccess(ClassifyInfo classifyInfo) {
        if (classifyInfo != null && classifyInfo.getGame_classify_list() != null && classifyInfo.getGame_classify_list().size() > 0) {

            classifyHint.setVisibility(View.GONE);
            int count = classifyInfo.getGame_classify_list().size();
            List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> subClassifyListBeans = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                // Only the first sub-list of each classify entry is collected. An entry whose
                // sub-list is empty adds nothing.
                if (classifyInfo.getGame_classify_list().get(i).getSub_classify_list().isEmpty()) {
                    continue;
                }
                subClassifyListBeans.addAll(classifyInfo.getGame_classify_list().get(i).getSub_classify_list().get(0));
            }
        }
    }

    @Override
    public void getClassifyGameListFail() {

    }

    @Override
    public void getRecommendGameListSuccess(final SearchGameInfo searchGameInfo) {
        if (searchGameInfo != null && searchGameInfo.getRecommend_game_list() != null && searchGameInfo.getRecommend_game_list().size() > 0) {

            // Caps the list at 10: 15 items give the first 10 through subList, 7 items are used as
            // they are.
            final List<SearchGameInfo.GameListBean> recommendGameList = searchGameInfo.getRecommend_game_list().size() >= 10 ? searchGameInfo.getRecommend_game_list().subList(0, 10) : searchGameInfo.getRecommend_game_list();

            searchRecommendGameAdapter.addAllData(recommendGameList);
            tv_hot_game.setVisibility(View.VISIBLE);

        }
        if (searchGameInfo != null && searchGameInfo.getGuess_youlike() != null && searchGameInfo.getGuess_youlike().size() > 0) {

            final List<SearchGameInfo.GameListBean> recommendGameList = searchGameInfo.getGuess_youlike().size() >= 10 ? searchGameInfo.getGuess_youlike().subList(0, 10) : searchGameInfo.getGuess_youlike();

            searchRecommendGameAdapter1.addAllData(recommendGameList);
            tv_try_search.setVisibility(View.VISIBLE);

        }
        // Replaces the keywords and shows the first at once without the rotation flag; position is
        // not reset here, so the first tick goes on from its current value.
        keyWord.clear();
        keyWord.addAll(searchGameInfo.getSearch_keyword());
        if (keyWord.size() > 0) {
            hintLayout.setHint(keyWord.get(0), false);
        } else {
            hintLayout.setHint("请输入关键字搜索", false);
        }
        startTimer();

        // Builds one chip per keyword; only the first two get the hot and top icons, with bounds
        // set from each drawable's minimum size.
        if (searchGameInfo.getSearch_keyword().size() > 0) {
            for (int i = 0; i < searchGameInfo.getSearch_keyword().size(); i++) {
                TextView peopleFlow = new TextView(SearchGameActivity.this);
                peopleFlow.setTextSize(13);
                peopleFlow.setTextColor(getResources().getColor(R.color.color_28));
                if (i == 0) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.sou_hot_icon);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    peopleFlow.setCompoundDrawables(drawable, null, null, null);
                } else if (i == 1) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.sou_top_icon);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    peopleFlow.setCompoundDrawables(drawable, null, null, null);
                }
                peopleFlow.setText("" + searchGameInfo.getSearch_keyword().get(i));
                peopleFlow.setBackground(getResources().getDrawable(R.drawable.clsssify_type_normal_bg));
                peopleFlow.setPadding(DisplayUtil.dip2px(10), DisplayUtil.dip2px(6),
                        DisplayUtil.dip2px(10), DisplayUtil.dip2px(6));
                recommend_flowlayout.addView(peopleFlow, lp);
                final int finalI = i;
                peopleFlow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A chip tap puts its keyword in the box, moves the cursor to the end and
                        // runs the search.
                        searchContent = searchGameInfo.getSearch_keyword().get(finalI);
                        homeSearchEdit.setText(searchContent);
                        homeSearchEdit.setSelection(searchContent.length());
                        loadData();
                    }
                });
            }
            recommendHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getRecommendGameListFail() {

    }


    @Override
    public void getGameListFail() {

    }


    @Override
    public void getKFListFail() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Every text change runs a page-1 query with the trimmed text, so typing "ab" sends a request
     * for "a" and then for "ab".
     */
    @Override
    public void afterTextChanged(Editable s) {
        searchContent = homeSearchEdit.getText().toString().trim();
        pagination.page = 1;
        loadData();
    }

    /**
     * The position indexes modelList; the game name is written to history and loaded before the
     * detail page opens.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        if (searchType == 1) {
            GameInfo.GameListBean gameInfo = modelList.get(position);
            searchEvent(gameInfo.getGame_name());
            GameDetailActivityNew.startAction(mContext, gameInfo.getGame_id(), gameInfo.getGame_name());
        }
    }

    /**
     * Pull-to-refresh resets to page 1 and reloads. Load-more raises the page only when the last
     * response reports more == 1, and marks the load finished as soon as the request is sent,
     * without waiting for the reply. If no response has been stored yet, the catch marks the load
     * as failed.
     */
    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                switch (searchType) {
                    case 1://搜索游戏
                        gameAdapter.clearData();
                        break;
                    case 2://搜索开服
                        break;
                }
                pagination.page = 1;
                loadData();
                refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    if (gameInfos.getPaginated().getMore() == 1) {
                        pagination.page++;
                        loadData();
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception e) {
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }


    /**
     * Each return to the screen asks the game adapter to refresh its TYPE_ALL data, and records
     * the resume for analytics.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        if (searchType == 1 && gameAdapter != null) {
            gameAdapter.updateData(GameSearchAdapterNew.TYPE_ALL);
        }
    }

    /**
     * Stops the hint timer and drops queued posts, so no hint change reaches views after destroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The rank button posts a string event on the default EventBus and closes this screen; both
     * replay buttons open the same dialog.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.game_rank:
                EventBus.getDefault().post("跳转排行");
                finish();
                break;
            case R.id.repley_game:
            case R.id.repley_game2:
                DialogUtils.showRepleyGameDialog(this);
                break;
            default:
                break;
        }
    }
}
