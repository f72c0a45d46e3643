/*
 * Builds a home page of games for one category, set by gameClassifyType, with a banner carousel, a
 * rotating news-and-activity ticker, a horizontal recommended row and two switchable vertical
 * lists (hot and new). Loading starts in onLazyLoad and continues through presenter callbacks: the
 * banner result requests the top news, and the top news result requests the recommended row. The
 * hot and new lists are fetched page by page with request codes 1 and 3, and the results arrive in
 * getGameListSuccess. A pull-to-refresh scroll view wraps everything; pulling down reloads the
 * recommended row, and pulling up pages whichever list currentShowView marks as visible. A Timer
 * thread and the handler field work together to cycle the ticker every few seconds, and onDestroy
 * stops both.
 */
package com.cyberia.game.ui.fragment;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BannerModel;
import cn.bingoogolapple.bgabanner.transformer.ScaleInTransformer;

import com.cyberia.common.base.BaseNewFragment;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.BannerInfo;
import com.cyberia.game.bean.GameBannerInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.ProjectInfo;
import com.cyberia.game.bean.RecommendGameInfo;
import com.cyberia.game.bean.TopNewInfo;
import com.cyberia.game.bean.TypeGeneralnfo;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.interfaces.GameInfoCallBack;
import com.cyberia.game.interfaces.ProjectInfoCallBack;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.activity.GameCenterActivity;
import com.cyberia.game.ui.main.activity.HomeRankActivity;
import com.cyberia.game.ui.main.adapter.GameAdapter;
import com.cyberia.game.ui.main.adapter.HomeHotGameAdapter;
import com.cyberia.game.ui.main.adapter.HomeRecommendGameAdapter;
import com.cyberia.game.ui.main.contract.MenuOneContract;
import com.cyberia.game.ui.main.presenter.MenuOnePresenter;
import com.cyberia.game.ui.manager.activity.DownManagerNewActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.search.SearchGameActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.widget.HorizontalView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomePageBtDisFragment extends BaseNewFragment<MenuOnePresenter> implements BGABanner.Delegate<ImageView, String>,
        BGABanner.Adapter<ImageView, String>, MenuOneContract.View {
    /**
     * Category code; 1 and 2 are the values the code branches on. initView and every request read
     * it, so it must be set before the view is built and data loads.
     */
    private int gameClassifyType = 1;
    HomeRecommendGameAdapter gameRecommendAdapter;
    GameAdapter gameNewAdapter;
    HomeHotGameAdapter gameHotAdapter;

    Unbinder unbinder;

    /**
     * These ad lists are static, so they outlive this fragment and are shared by every instance;
     * getGameBannerListSuccess fills the first for category 1 and the second for category 2.
     */
    public static List<GameBannerInfo.AdListBean> gameBannerInfoList = new ArrayList<>();
    public static List<GameBannerInfo.AdListBean> gameDisBannerInfoList = new ArrayList<>();
    private static Handler handlers = new Handler();


    @BindView(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView pullToRefreshScrollView;
    @BindView(R.id.recommendListView)
    HorizontalView recommendListView;

    @BindView(R.id.newListView)
    ListView newListView;
    @BindView(R.id.hotListView)
    ListView hotListView;
    @BindView(R.id.home_search_edit)
    RelativeLayout homeSearchEdit;
    @BindView(R.id.game_type_img)
    LinearLayout gameTypeImg;
    @BindView(R.id.down_img)
    ImageView downImg;

    @BindView(R.id.banner_main_stack)
    BGABanner bannerMainStack;

    /**
     * Kept from getBannerListSuccess so that a banner click position can be mapped back to its
     * item.
     */
    List<BannerInfo.BannerListBean> bannerInfoList;

    @BindView(R.id.act_parent)
    LinearLayout actParent;
    @BindView(R.id.act_title_text)
    TextView actTitleText;
    @BindView(R.id.act_type_text)
    TextView actTypeText;
    @BindView(R.id.top_news_text)
    TextView topNewsText;

    @BindView(R.id.hot_recommend_btn)
    LinearLayout hotRecommendBtn;

    @BindView(R.id.hot_recommend_text)
    TextView hotRecommendText;
    @BindView(R.id.hot_recommend_view)
    View hotRecommendView;
    @BindView(R.id.new_recommend_btn)
    LinearLayout newRecommendBtn;
    @BindView(R.id.new_recommend_text)
    TextView newRecommendText;

    @BindView(R.id.new_recommend_view)
    View newRecommendView;
    @BindView(R.id.new_recommend_unread_text)
    TextView newRecommendUnreadText;
    @BindView(R.id.game_type_parent)
    LinearLayout gameTypeParent;
    @BindView(R.id.game_rank_icon)
    ImageView gameRankIcon;
    @BindView(R.id.game_new_icon)
    ImageView gameNewIcon;
    @BindView(R.id.more_new_game_text)
    TextView more_new_game_text;
    /**
     * Drives the news ticker; it is replaced on every top news result and cancelled in onDestroy.
     */
    Timer topNewsTimer;
    List<TopNewInfo.TopNewsListBean> topNewList;
    @BindView(R.id.search_img)
    ImageView searchImg;
    @BindView(R.id.center_parent)
    LinearLayout centerParent;

    /**
     * Page cursors for the new list (request code 3) and the hot list (request code 1); when a
     * cursor is on page 1, the adapter is cleared before the rows are added.
     */
    Pagination newPage;
    Pagination hotPage;

    /**
     * Only affects later loads and view setup; data already loaded is not fetched again.
     */
    public void setGameClassifyType(int type) {
        this.gameClassifyType = type;
    }

    @Override
    protected void onLazyLoad() {
        // Fresh cursors on each lazy load, so both lists start again from the first page.
        newPage = new Pagination(1, 20);
        hotPage = new Pagination(1, 20);
        // Only the banner requests start here; the ticker and the recommended row follow from
        // getBannerListSuccess and then getTopNewListSuccess.
        mPresenter.getBannerList(gameClassifyType);
        mPresenter.getGameBannerList(gameClassifyType);
        load(true, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists are refreshed each time the fragment resumes, without a new request.
        if (gameHotAdapter != null) {
            gameHotAdapter.notifyDataSetChanged();
        }
        if (gameNewAdapter != null) {
            gameNewAdapter.updateData(GameAdapter.TYPE_ALL);
        }
        // In category 2 a browse task is recorded on every resume, not only the first.
        if (gameClassifyType == 2) {
            DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "discount");
        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_bt;
    }

    @Override
    public void initView() {
        initViewPage();
        initScrollView();
        // The badge on the new list tab shows on the first open of each day. A stored time of 0
        // means the tab was never opened, and any stored time not from today also shows the badge
        // and stores the current time. Example: if the stored time is from yesterday, the badge
        // shows and now is saved, so a second open today hides it.
        long lastTime = SPUtils.getSharedlongData(mContext, "sp_key_is_today");
        if (TimeUtil.isToday(lastTime) && lastTime != 0) {
            newRecommendUnreadText.setVisibility(View.GONE);
        } else {
            newRecommendUnreadText.setVisibility(View.VISIBLE);
            SPUtils.setSharedlongData(mContext, "sp_key_is_today", System.currentTimeMillis());
        }
        // Clicks on banner pages arrive in onBannerItemClick.
        bannerMainStack.setDelegate(this);
    }

    private void initScrollView() {
        // BOTH enables pull-down and pull-up.
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down only reloads the recommended row; the hot and new lists keep their
                // pages.
                mPresenter.getRecommendGameList(gameClassifyType);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-up pages only the visible list: currentShowView 1 is the hot list, anything
                // else the new list. The page number is raised before the request, so after the
                // first page, page 2 is requested.
                if (currentShowView == 1) {
                    hotPage.page++;
                    mPresenter.getGameList(gameClassifyType, 0, 1, "", hotPage);

                } else {
                    newPage.page++;
                    mPresenter.getGameList(gameClassifyType, 0, 3, "", newPage);

                }
            }
        });
        // The scroll listener is set only when DeviceUtil.isLollipop() is true, and any exception
        // while setting it is ignored, which leaves the floating search icon as it is.
        try {
            if (DeviceUtil.isLollipop()) {
                pullToRefreshScrollView.getRefreshableView().setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // scrollBounds is reused on every scroll event; when no part of the search
                        // bar lies inside the scroll view's hit rectangle, the small search icon
                        // is shown in its place.
                        pullToRefreshScrollView.getHitRect(scrollBounds);
                        if (homeSearchEdit.getLocalVisibleRect(scrollBounds)) {//判断子view是否在scrollview中显示
                            searchImg.setVisibility(View.GONE);
                        } else {
                            searchImg.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Fetches the first requested pages. The new list request waits 1000 ms on its own Timer
     * thread, so the hot list request is always sent first.
     */
    private void load(boolean loadHot, boolean loadNew) {
        if (loadHot) {
            mPresenter.getGameList(gameClassifyType, 0, 1, "", hotPage);
        }
        if (loadNew) {
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    mPresenter.getGameList(gameClassifyType, 0, 3, "", newPage);
                }
            }, 1000);
        }
    }

    private void initViewPage() {
        gameRecommendAdapter = new HomeRecommendGameAdapter(mContext);
        // Labels on the recommended row show only for category 1; other categories get a fixed row
        // height of 85 dp in place of the layout's height.
        gameRecommendAdapter.setShowLableView(gameClassifyType == 1);
        if (gameClassifyType != 1) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, DisplayUtil.dip2px(85));

            recommendListView.setLayoutParams(params);
        }
        gameNewAdapter = new GameAdapter(mContext, true);
        gameNewAdapter.updateData(GameAdapter.TYPE_ALL);
        gameNewAdapter.setNewRecommend(true);
        newListView.setAdapter(gameNewAdapter);
        // The hot adapter reports taps itself through the callback below, so hotListView gets no
        // item listener; a null item opens nothing.
        gameHotAdapter = new HomeHotGameAdapter(mContext, true, gameClassifyType);
        gameHotAdapter.updateData(HomeHotGameAdapter.TYPE_ALL);
        gameHotAdapter.setGameInfoCallBack(new GameInfoCallBack() {
            @Override
            public void getCallBack(GameInfo.GameListBean item) {
                if (item != null) {
                    GameDetailActivityNew.startAction(mContext, item.getGame_id(),
                            item.getGame_name());
                }
            }
        });
        hotListView.setAdapter(gameHotAdapter);

        recommendListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the recommended adapter, and its items are cast to
                // RecommendGameInfo.GameListBean.
                RecommendGameInfo.GameListBean gameInfo = (RecommendGameInfo.GameListBean) gameRecommendAdapter.getItem(position);
                GameDetailActivityNew.startAction(mContext, gameInfo.getGame_id(),
                        gameInfo.getGame_name());
            }
        });

        newListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // New list items are cast to GameInfo.GameListBean, the type that
                // getGameListSuccess adds for request code 3.
                GameInfo.GameListBean gameInfo = (GameInfo.GameListBean) gameNewAdapter.getItem(position);
                GameDetailActivityNew.startAction(mContext, gameInfo.getGame_id(),
                        gameInfo.getGame_name());
            }
        });


    }


    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
        // Position indexes bannerInfoList, so that list must be in the same order as the images
        // given to the banner; the banner id is passed where a game id goes, with an empty name.
        BannerInfo.BannerListBean bannerListBean = bannerInfoList.get(position);
        GameDetailActivityNew.startAction(mContext, (bannerListBean.getBanner_id()), "");
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // Called by the banner for each page; the model string is the image location, with
        // R.mipmap.banner_photo as the placeholder.
        ImageLoaderUtils.displayFITXY(mContext, itemView, model, R.mipmap.banner_photo);
    }

    @Override
    public void getBannerListSuccess(List<BannerInfo.BannerListBean> bannerInfoList, BannerModel bannerModel) {
        this.bannerInfoList = bannerInfoList;
        // The fragment is its own banner adapter, so fillBannerItem draws each page. Once the
        // banner is set up, the top news request continues the loading sequence.
        bannerMainStack.setAdapter(this);
        bannerMainStack.setData(bannerModel.imgs, bannerModel.tips);
        bannerMainStack.setPageTransformer(new ScaleInTransformer());
        mPresenter.getTopNewList(gameClassifyType);
    }


    @Override
    public void getBannerListFail() {

    }

    @Override
    public void getGameBannerListFail() {

    }

    @Override
    public void getGameBannerListSuccess(List<GameBannerInfo.AdListBean> adList, BannerModel bannerModel) {
        // A null list leaves the shared lists as they are; categories other than 1 and 2 are
        // ignored.
        if (adList != null) {
            if (gameClassifyType == 1) {
                gameBannerInfoList.clear();
                gameBannerInfoList.addAll(adList);
            } else if (gameClassifyType == 2) {
                gameDisBannerInfoList.clear();
                gameDisBannerInfoList.addAll(adList);
            }
        }

    }

    @Override
    public void getXHListSuccess(XHUserNameInfo bannerInfoList) {

    }

    /**
     * Runs the ticker on the thread that created the fragment. Each message with what 0 shows the
     * current top news item and moves the index on, wrapping at the end; with 3 items it shows 0,
     * 1, 2, then 0 again. Empty texts fall back to string resources, and any exception, such as a
     * list that is not yet set, is ignored.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                try {
                    if (!StringUtil.isEmpty(topNewList.get(currentTopNewsItem).getNews_title())) {
                        topNewsText.setText(topNewList.get(currentTopNewsItem).getNews_title());
                    }
                    if (!StringUtil.isEmpty(topNewList.get(currentTopNewsItem).getAct_title())) {
                        actTitleText.setText(topNewList.get(currentTopNewsItem).getAct_title());
                    } else {
                        actTitleText.setText(getString(R.string.gpprohj));
                    }
                    if (!StringUtil.isEmpty(topNewList.get(currentTopNewsItem).getAct_type())) {
                        actTypeText.setText(topNewList.get(currentTopNewsItem).getAct_type());
                    } else {
                        actTypeText.setText(getString(R.string.gpdjhd));
                    }

                    // The index is raised after display, so newsId, which the timer set from the
                    // same index just before sending the message, matches the item now shown.
                    currentTopNewsItem++;
                    if (currentTopNewsItem > topNewList.size() - 1) {
                        currentTopNewsItem = 0;
                    }
                } catch (Exception e) {

                }
            }

            super.handleMessage(msg);
        }
    };

    /**
     * Index of the next ticker item, shared by the timer thread and the handler.
     */
    int currentTopNewsItem = 0;
    /**
     * The news opened when the activity strip is tapped; it stays empty until the first tick.
     */
    String newsId = "";

    @Override
    public void getTopNewListSuccess(List<TopNewInfo.TopNewsListBean> topNewList) {
        // Continues the loading sequence by requesting the recommended row before the news is
        // handled.
        mPresenter.getRecommendGameList(gameClassifyType);
        this.topNewList = topNewList;
        if (topNewList != null && topNewList.size() > 0) {
            actParent.setVisibility(View.VISIBLE);
            // Any running ticker is stopped and replaced, so after a reload only one timer posts
            // updates.
            if (topNewsTimer == null) {
                topNewsTimer = new Timer();
            } else {
                topNewsTimer.cancel();
                // a cancelled Timer cannot schedule again
                topNewsTimer = new Timer();
            }
            // The first tick comes after 1000 ms, then one every 4000 ms. The timer thread only
            // reads newsId and posts a message, and the handler does the view updates.
            topNewsTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        newsId = topNewList.get(currentTopNewsItem).getNews_id();
                        Message message = new Message();
                        message.what = 0;
                        handler.sendMessage(message);
                    } catch (Exception e) {

                    }
                }
            }, 1000, 4000);
        } else {
            // With no news, the whole activity strip is hidden and no new timer is scheduled.
            actParent.setVisibility(View.GONE);
        }

    }

    @Override
    public void getGameListSuccess(int requestType, GameInfo gameInfo) {
        // Ends the pull indicator whichever list answered.
        pullToRefreshScrollView.onRefreshComplete();
        switch (requestType) {
            case 1:
                if (hotPage.page == 1) {
                    gameHotAdapter.clearData();
                }
                // For the first hot page, the rows are added only when the project games arrive,
                // together with GameApplication.homeTradeInfo and that project data. Later pages
                // are added at once, without them.
                if (hotPage.page == 1) {
                    //如果是第一页请求游戏项目列表
                    DataRequestUtil.getInstance(mContext).getProjectGames(gameClassifyType, new ProjectInfoCallBack() {
                        @Override
                        public void getCallBack(ProjectInfo projectInfo) {
                            gameHotAdapter.addData(gameInfo.getGame_list(), gameClassifyType, GameApplication.homeTradeInfo, projectInfo);
                            StringUtil.setListViewHeightBasedOnChildren(hotListView);
                        }
                    });
                } else {
                    gameHotAdapter.addData(gameInfo.getGame_list(), gameClassifyType);
                    StringUtil.setListViewHeightBasedOnChildren(hotListView);
                }
                break;
            case 3:
                // Page 1 replaces the new list's rows; later pages append to them.
                if (newPage.page == 1) {
                    gameNewAdapter.clearData();
                }
                gameNewAdapter.addData(gameInfo.getGame_list(), gameClassifyType);
                if (newPage.page == 1) {
                    StringUtil.setListViewHeightBasedOnChildren(newListView);
                    // Posted so that the scroll to the top runs after this callback returns, and
                    // only after the first page.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            pullToRefreshScrollView.getRefreshableView().scrollTo(0, 0);
                        }
                    });
                } else {
                    StringUtil.setListViewHeightBasedOnChildren(newListView);
                }
                break;
        }
    }

    @Override
    public void getGameListFail() {
        pullToRefreshScrollView.onRefreshComplete();
    }

    @Override
    public void getRecommendGameListSuccess(List<RecommendGameInfo.GameListBean> gameInfoList) {
        // Every recommended and list result, success or failure, ends the refresh indicator.
        pullToRefreshScrollView.onRefreshComplete();
        //横展
        gameRecommendAdapter.addAllData(gameInfoList);
        // The adapter is handed to the row again after each result.
        recommendListView.setAdapter(80, gameRecommendAdapter);
    }

    @Override
    public void getRecommendGameListFail() {
        pullToRefreshScrollView.onRefreshComplete();
    }

    @Override
    public void gettypeGeneralSuccess(TypeGeneralnfo typeGeneralnfo) {

    }

    @Override
    public void gettypeGeneralFail() {

    }

    @Override
    public void getTopNewListFail() {

    }

    @OnClick({R.id.hot_recommend_btn, R.id.act_parent, R.id.more_new_game_text,
            R.id.new_recommend_btn, R.id.search_img, R.id.game_rank_icon, R.id.game_type_img, R.id.game_new_icon, R.id.down_img, R.id.home_search_edit})
    public void onViewClicked(View view) {
        // Category codes map to the activities' index by subtracting one, so category 1 passes 0
        // and category 2 passes 1.
        switch (view.getId()) {
            case R.id.game_type_img:
                GameCenterActivity.startAction(mContext, false, gameClassifyType - 1);
                break;
            case R.id.down_img:
                DownManagerNewActivity.startAction(mContext);
                break;
            case R.id.search_img:
            case R.id.home_search_edit:
                SearchGameActivity.startAction(mContext, 1);
                break;
            case R.id.hot_recommend_btn://热度今日推荐
                // currentShowView 1 and 2 choose which list pull-up pages; the tab styling and
                // list visibility are switched to match.
                currentShowView = 1;
                hotRecommendText.setTextColor(getResources().getColor(R.color.color_5));
                hotRecommendView.setBackgroundColor(getResources().getColor(R.color.color_5));
                newRecommendText.setTextColor(getResources().getColor(R.color.color_3));
                newRecommendView.setBackgroundColor(getResources().getColor(R.color.transparent));
                hotListView.setVisibility(View.VISIBLE);
                newListView.setVisibility(View.GONE);
                break;
            case R.id.new_recommend_btn://新游折扣
                currentShowView = 2;
                // Opening the new list tab also hides its daily badge for this session.
                newRecommendUnreadText.setVisibility(View.GONE);
                hotRecommendText.setTextColor(getResources().getColor(R.color.color_3));
                hotRecommendView.setBackgroundColor(getResources().getColor(R.color.transparent));
                newRecommendText.setTextColor(getResources().getColor(R.color.color_5));
                newRecommendView.setBackgroundColor(getResources().getColor(R.color.color_5));
                newListView.setVisibility(View.VISIBLE);
                hotListView.setVisibility(View.GONE);
                break;
            case R.id.act_parent:
                try {
                    // Opens the news whose id the ticker last stored; exceptions from the launch
                    // are ignored.
                    NewsDetailActivity.startAction(mContext, newsId, "", "", false, false);
                } catch (Exception e) {

                }
                break;
            case R.id.game_new_icon:
                // The icons open the same activity with opposite flags: false for the new games
                // icon, true for the rank icon and the more link.
                HomeRankActivity.startAction(mContext, false, gameClassifyType - 1);
                break;
            case R.id.game_rank_icon:
            case R.id.more_new_game_text:
                HomeRankActivity.startAction(mContext, true, gameClassifyType - 1);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled and queued what 0 messages are removed before super.onDestroy, so
        // no ticker update reaches views that are being destroyed.
        if (topNewsTimer != null) {
            topNewsTimer.cancel();
            topNewsTimer = null;
        }
        handler.removeMessages(0);
        super.onDestroy();
    }

    /**
     * Reused by the scroll listener so that no new Rect is made per scroll event.
     */
    Rect scrollBounds = new Rect();
    /**
     * 1 while the hot list is shown, 2 for the new list; the page starts on the hot list.
     */
    private int currentShowView = 1;


}
