/*
 * Builds a game home screen for one category, held in gameClassifyType, which defaults to 2 (the
 * discount category according to its own comment), from data that MenuOnePresenter delivers
 * through the MenuOneContract.View callbacks. initView sets up the adapters and the
 * pull-to-refresh scroll view, then asks for banners and the hot and new game lists. The callbacks
 * run as a chain: a banner success asks for headlines, and a headline success asks for the
 * recommended row and starts a Timer whose ticks go through the handler to rotate the headline
 * text. The hot and new tabs each page through their own Pagination, and currentShowView decides
 * which tab a pull-up or onResume acts on. onDestroy stops the headline timer and clears the
 * handler.
 */
package com.cyberia.game.ui.main.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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

import com.baidu.mobstat.StatService;
import com.cyberia.common.base.BasexActivity;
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
import com.cyberia.game.ui.main.adapter.GameAdapter;
import com.cyberia.game.ui.main.adapter.HomeHotGameAdapter;
import com.cyberia.game.ui.main.adapter.HomeRecommendGameAdapter;
import com.cyberia.game.ui.main.contract.MenuOneContract;
import com.cyberia.game.ui.main.presenter.MenuOnePresenter;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.DownManagerNewActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.search.SearchGameActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.widget.HorizontalView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomePageBtDisActivity extends BasexActivity<MenuOnePresenter> implements BGABanner.Delegate<ImageView, String>,
        BGABanner.Adapter<ImageView, String>, MenuOneContract.View {
    /**
     * Read at the moment of each use, so a value set through setGameClassifyType before initView
     * runs reaches the adapters and the first requests, and a later change only affects later
     * requests.
     */
    private int gameClassifyType = 2;//游戏分类  1:bt游戏  2:折扣游戏
    GameAdapter gameNewAdapter;//新游戏
    HomeHotGameAdapter gameHotAdapter;//热门推荐
    HomeRecommendGameAdapter gameRecommendAdapter;//主推荐位
    @BindView(R.id.banner_main_stack)
    BGABanner bannerMainStack;
    @BindView(R.id.back_img)
    TextView back_img;
    @BindView(R.id.search_img)
    ImageView searchImg;
    @BindView(R.id.down_img)
    ImageView downImg;
    @BindView(R.id.home_search_edit)
    RelativeLayout homeSearchEdit;
    @BindView(R.id.game_type_img)
    LinearLayout gameTypeImg;
    @BindView(R.id.recommendListView)
    HorizontalView recommendListView;
    @BindView(R.id.newListView)
    ListView newListView;
    @BindView(R.id.hotListView)
    ListView hotListView;
    @BindView(R.id.center_parent)
    LinearLayout centerParent;
    @BindView(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView pullToRefreshScrollView;
    @BindView(R.id.more_new_game_text)
    TextView more_new_game_text;
    @BindView(R.id.hot_recommend_text)
    TextView hotRecommendText;
    @BindView(R.id.hot_recommend_view)
    View hotRecommendView;
    @BindView(R.id.new_recommend_text)
    TextView newRecommendText;
    @BindView(R.id.top_news_text)
    TextView topNewsText;
    @BindView(R.id.new_recommend_unread_text)
    TextView newRecommendUnreadText;
    @BindView(R.id.new_recommend_view)
    View newRecommendView;
    @BindView(R.id.hot_recommend_btn)
    LinearLayout hotRecommendBtn;
    @BindView(R.id.new_recommend_btn)
    LinearLayout newRecommendBtn;
    @BindView(R.id.game_new_icon)
    ImageView gameNewIcon;
    @BindView(R.id.game_rank_icon)
    ImageView gameRankIcon;
    @BindView(R.id.game_type_parent)
    LinearLayout gameTypeParent;
    @BindView(R.id.act_parent)
    LinearLayout actParent;
    @BindView(R.id.act_title_text)
    TextView actTitleText;
    @BindView(R.id.act_type_text)
    TextView actTypeText;
    Unbinder unbinder;
    Timer topNewsTimer;
    /**
     * Written by getTopNewListSuccess and read both on the Timer thread and in the handler on the
     * main thread; currentTopNewsItem indexes it and wraps back to 0.
     */
    List<TopNewInfo.TopNewsListBean> topNewList;
    int currentTopNewsItem = 0;
    /**
     * Holds the id of the headline the timer picked most recently, which a tap on act_parent
     * opens.
     */
    String newsId = "";
    /**
     * Indexed by banner position in onBannerItemClick, so its order has to match the image order
     * passed to setData in getBannerListSuccess.
     */
    List<BannerInfo.BannerListBean> bannerInfoList;
    /**
     * Static, so every instance and the rest of the process share these lists;
     * getGameBannerListSuccess replaces their contents and does not append.
     */
    public static List<GameBannerInfo.AdListBean> gameBannerInfoList = new ArrayList<>();//游戏分类1:bt游戏 banner
    public static List<GameBannerInfo.AdListBean> gameDisBannerInfoList = new ArrayList<>();//游戏分类2:折扣游戏 banner
    private static Handler handlers = new Handler();

    @Override
    public int getLayoutId() {
        // Sets the status bar to white as a side effect of supplying the layout id.
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.fragment_home_bt;
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    public void setGameClassifyType(int gameClassifyType) {
        this.gameClassifyType = gameClassifyType;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        // Only the adapter of the visible tab is refreshed with TYPE_ALL; with the default
        // currentShowView of 1, that is the hot adapter.
        if (currentShowView == 1) {
            if (gameHotAdapter != null) {
                gameHotAdapter.updateData(HomeHotGameAdapter.TYPE_ALL);
            }
        } else {
            if (gameNewAdapter != null) {
                gameNewAdapter.updateData(GameAdapter.TYPE_ALL);
            }
        }
        // The browse task is recorded on every resume, but only for category 2.
        if (gameClassifyType == 2) {//折扣游戏
            DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "discount");
        }

    }

    /**
     * 1 means the hot tab and 2 the new tab; the value is set when the object is constructed, so
     * onResume sees 1 before any tab is tapped.
     */
    private int currentShowView = 1;//当前显示的tab

    @Override
    public void initView() {
        initViewPage();
        initScrollView();
        // The badge shows on the first open of a day; a stored 0 (never saved) counts as not
        // today, so the badge shows and the current time is saved, and later opens that same day
        // hide it.
        long time = SPUtils.getSharedlongData(mContext, "sp_key_is_today");
        if (TimeUtil.isToday(time) && time != 0) {
            newRecommendUnreadText.setVisibility(View.GONE);
        } else {
            newRecommendUnreadText.setVisibility(View.VISIBLE);
            SPUtils.setSharedlongData(mContext, "sp_key_is_today", System.currentTimeMillis());
        }
        bannerMainStack.setDelegate(this);

        // Both pages start at page 1 with a size of 20 and have to exist before load runs and
        // before any pull-up, since both read and increment them.
        newPage = new Pagination(1, 20);
        hotPage = new Pagination(1, 20);
        // Starts the request chain: getBannerListSuccess goes on to ask for headlines, and
        // getTopNewListSuccess goes on to ask for the recommended row.
        mPresenter.getBannerList(gameClassifyType);
        mPresenter.getGameBannerList(gameClassifyType);

        load(true, true);
    }

    /**
     * A single Rect reused on every scroll event and filled by getHitRect before each visibility
     * test.
     */
    Rect scrollBounds = new Rect();

    @SuppressLint("NewApi")
    private void initScrollView() {
        // BOTH allows a pull-down, which reloads the recommended row, and a pull-up, which loads
        // the next page of the current tab.
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull-down reloads only the recommended row; the hot and new lists and their
                // page numbers stay as they are.
                mPresenter.getRecommendGameList(gameClassifyType);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The page is incremented before the request, so the first pull-up asks for page
                // 2; getGameListSuccess relies on the page still being above 1 to append instead
                // of clear.
                if (currentShowView == 1) {//热门
                    hotPage.page++;
                    // The third argument, 1 for hot and 3 for new, matches the showType cases that
                    // getGameListSuccess switches on.
                    mPresenter.getGameList(gameClassifyType, 0, 1, "", hotPage);
                } else {
                    newPage.page++;
                    mPresenter.getGameList(gameClassifyType, 0, 3, "", newPage);//新游戏
                }
            }
        });
        try {
            // View.setOnScrollChangeListener exists only from API 23, which is why the check and
            // the NewApi suppression are here; on older versions the search icon never toggles.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//判读系统版本
                pullToRefreshScrollView.getRefreshableView().setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        // getHitRect fills the rect with the scroll view's bounds, then
                        // getLocalVisibleRect reports whether any part of the search box is still
                        // on screen, so the separate search icon appears only once the box has
                        // scrolled out of view.
                        pullToRefreshScrollView.getHitRect(scrollBounds);
                        boolean visibility = homeSearchEdit.getLocalVisibleRect(scrollBounds);
                        if (visibility == true) {//搜索框可见时隐藏搜索图标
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

    Pagination newPage;
    Pagination hotPage;

    /**
     * Either list can be requested independently; initView asks for both.
     */
    private void load(boolean isHot, boolean isNew) {
        if (isHot == true) {//开启热门推荐加载
            mPresenter.getGameList(gameClassifyType, 0, 1, "", hotPage);
        }
        if (isNew == true) {//开启新游戏加载
            // The new-games request is sent 1000 ms after the hot request, on this Timer's
            // background thread rather than the main thread.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mPresenter.getGameList(gameClassifyType, 0, 3, "", newPage);//新游戏
                }
            }, 1000);
        }
    }


    private void initViewPage() {
        gameRecommendAdapter = new HomeRecommendGameAdapter(mContext);
        // Labels show only for category 1; other categories keep the labels hidden and shrink the
        // recommended row to a fixed height of 85 dp.
        gameRecommendAdapter.setShowLableView(gameClassifyType == 1);
        if (gameClassifyType != 1) {
            recommendListView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(85)));
        }
        gameNewAdapter = new GameAdapter(mContext, true);
        // Both list adapters start in TYPE_ALL, the same mode that onResume restores.
        gameNewAdapter.updateData(GameAdapter.TYPE_ALL);
        gameNewAdapter.setNewRecommend(true);
        newListView.setAdapter(gameNewAdapter);

        gameHotAdapter = new HomeHotGameAdapter(mContext, true, gameClassifyType);
        gameHotAdapter.updateData(HomeHotGameAdapter.TYPE_ALL);
        // Taps on hot games come through this adapter callback instead of an item listener on
        // hotListView; a null bean is ignored.
        gameHotAdapter.setGameInfoCallBack(new GameInfoCallBack() {
            @Override
            public void getCallBack(GameInfo.GameListBean bean) {
                if (bean != null) {
                    GameDetailActivityNew.startAction(mContext, bean.getGame_id(), bean.getGame_name());
                }
            }
        });
        hotListView.setAdapter(gameHotAdapter);
        recommendListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast assumes the recommended adapter holds RecommendGameInfo beans, which is
                // what getRecommendGameListSuccess gives it.
                RecommendGameInfo.GameListBean bean = (RecommendGameInfo.GameListBean) gameRecommendAdapter.getItem(position);
                //点击每个item跳转
                GameDetailActivityNew.startAction(mContext, bean.getGame_id(), bean.getGame_name());
            }
        });
        newListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GameInfo.GameListBean bean = (GameInfo.GameListBean) gameNewAdapter.getItem(position);
                //点击每个item跳转
                GameDetailActivityNew.startAction(mContext, bean.getGame_id(), bean.getGame_name());
            }
        });
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
        // The banner_type string is first mapped to 0 through 3; an unlisted type leaves -1, and
        // the second switch then does nothing.
        int type = -1;
        String actionType = bannerInfoList.get(position).getBanner_type();
        switch (actionType) {
            case "outer_web"://打开外站链接
                type = 0;
                break;
            case "inner_web"://广告
                type = 1;
                break;
            case "game_info"://打开游戏详情
                type = 2;
                break;
            case "news_info"://打开咨询详情
                type = 3;
                break;
        }
        switch (type) {
            case 0:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // For an outer_web banner, banner_id is parsed as the URI to view; if no app can
                // handle it, the exception is only logged.
                intent.setData(Uri.parse(bannerInfoList.get(position).getBanner_id()));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 1://广告
                // An inner_web banner opens only for a logged-in user; otherwise the login screen
                // opens instead.
                if (DataUtil.isLogin(mContext)) {
                    AdWebViewActivity.startAction(mContext, bannerInfoList.get(position).getBanner_id());
                } else {
                    LoginActivity.startAction(mContext);
                }
                break;
            case 2://打开游戏详情
                GameDetailActivityNew.startAction(mContext, bannerInfoList.get(position).getBanner_id(), "");
                break;
            case 3://打开资讯详情
                NewsDetailActivity.startAction(mContext, bannerInfoList.get(position).getBanner_id(), "", "", true, false);
                break;
        }
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // model is one of the image strings passed to setData, loaded with banner_photo as the
        // placeholder.
        ImageLoaderUtils.displayFITXY(mContext, itemView, model, R.mipmap.banner_photo);
    }

    @Override
    public void getBannerListSuccess(List<BannerInfo.BannerListBean> topNewsListBeanList, BannerModel bannerModel) {
        // The list is stored before the banner gets its data, so taps index the list that matches
        // the images, and then the headline request continues the chain.
        this.bannerInfoList = topNewsListBeanList;
        bannerMainStack.setAdapter(HomePageBtDisActivity.this);
        bannerMainStack.setData(bannerModel.imgs, bannerModel.tips);
        bannerMainStack.setPageTransformer(new ScaleInTransformer());
        mPresenter.getTopNewList(gameClassifyType);
    }

    @Override
    public void getBannerListFail() {

    }


    @Override
    public void getGameBannerListSuccess(List<GameBannerInfo.AdListBean> topNewsListBeanList, BannerModel bannerModel) {
        // A null list leaves the previous static contents in place, and a category other than 1 or
        // 2 changes nothing.
        if (topNewsListBeanList != null) {
            if (gameClassifyType == 1) {//游戏分类1:bt游戏 banner
                gameBannerInfoList.clear();
                gameBannerInfoList.addAll(topNewsListBeanList);
            } else if (gameClassifyType == 2) {//游戏分类2:折扣游戏 banner
                gameDisBannerInfoList.clear();
                gameDisBannerInfoList.addAll(topNewsListBeanList);
            }
        }
    }

    @Override
    public void getGameBannerListFail() {

    }

    @SuppressLint("NewApi")
    @Override
    public void getTopNewListSuccess(List<TopNewInfo.TopNewsListBean> topNewList) {
        // The recommended row is requested on every headline success, whether or not any headlines
        // came back.
        mPresenter.getRecommendGameList(gameClassifyType);
        this.topNewList = topNewList;
        if (topNewList != null && topNewList.size() > 0) {
            actParent.setVisibility(View.VISIBLE);
            if (topNewsTimer == null) {
                topNewsTimer = new Timer();
            } else {
                topNewsTimer.cancel();
            }
            // The first tick comes after 1000 ms, and later ticks every 4000 ms.
            topNewsTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        // Runs on the Timer thread: it records the id at the current index, then
                        // hands off to the handler so the text changes on the main thread; since
                        // the handler advances the index only after showing it, newsId matches the
                        // headline on screen.
                        newsId = topNewList.get(currentTopNewsItem).getNews_id();
                        Message msg = new Message();
                        msg.what = 0;
                        handler.sendMessage(msg);
                    } catch (Exception o) {

                    }
                }
            }, 1000, 4000);
        } else {
            actParent.setVisibility(View.GONE);
        }

    }

    /**
     * Made with the no-argument constructor during construction, so it uses the looper of the
     * thread that created the activity; only what 0 is handled.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                try {
                    // An empty headline title leaves the previous text in place, while an empty
                    // act title or act type falls back to a string resource.
                    if (!StringUtil.isEmpty(topNewList.get(currentTopNewsItem).getNews_title())) {
                        topNewsText.setText(topNewList.get(currentTopNewsItem).getNews_title());
                    }
                    if (!StringUtil.isEmpty(topNewList.get(currentTopNewsItem).getAct_title())) {
                        actTitleText.setText(topNewList.get(currentTopNewsItem).getAct_title());
                    } else {
                        actTitleText.setText(getString(R.string.yyhdhj));
                    }
                    if (!StringUtil.isEmpty(topNewList.get(currentTopNewsItem).getAct_type())) {
                        actTypeText.setText(topNewList.get(currentTopNewsItem).getAct_type());
                    } else {
                        actTypeText.setText(getString(R.string.yydjhd));
                    }
                    // The index wraps around, so with three headlines it goes 0, 1, 2, 0.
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

    @Override
    public void getTopNewListFail() {

    }

    @Override
    public void getGameListSuccess(int showType, GameInfo gameInfo) {
        // The refresh indicator is stopped first, whichever list the result belongs to.
        pullToRefreshScrollView.onRefreshComplete();
        switch (showType) {
            case 1:
                // Page 1 replaces the hot list; for that page the adapter gets its rows only after
                // getProjectGames returns, together with GameApplication.homeTradeInfo and the
                // project data, while later pages are appended at once.
                if (hotPage.page == 1) {
                    gameHotAdapter.clearData();
                }
                if (hotPage.page == 1) {//如果是第一页加载热门Banner
                    DataRequestUtil.getInstance(mContext).getProjectGames(gameClassifyType, new ProjectInfoCallBack() {
                        @Override
                        public void getCallBack(ProjectInfo getAppGamesInfo) {
                            gameHotAdapter.addData(gameInfo.getGame_list(), gameClassifyType, GameApplication.homeTradeInfo, getAppGamesInfo);
                            // The ListView height is updated after each add, both in this async
                            // callback and in the direct path below.
                            StringUtil.setListViewHeightBasedOnChildren(hotListView);
                        }
                    });
                } else {
                    gameHotAdapter.addData(gameInfo.getGame_list(), gameClassifyType);
                    StringUtil.setListViewHeightBasedOnChildren(hotListView);
                }
                break;
            case 3:
                // Page 1 clears the new list before adding, and later pages append.
                if (newPage.page == 1) {
                    gameNewAdapter.clearData();
                }
                gameNewAdapter.addData(gameInfo.getGame_list(), gameClassifyType);
                if (newPage.page == 1) {
                    StringUtil.setListViewHeightBasedOnChildren(newListView);
                    // Posting the scroll to the top lets it run after the height change above has
                    // been handled, so a fresh first page starts at the top.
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
    public void getRecommendGameListSuccess(List<RecommendGameInfo.GameListBean> gameListNewInfoList) {
        pullToRefreshScrollView.onRefreshComplete();
        // Each recommended result is added to the adapter, and the adapter is then set on the
        // horizontal view again.
        gameRecommendAdapter.addAllData(gameListNewInfoList);
        recommendListView.setAdapter(80, gameRecommendAdapter);
    }

    @Override
    public void getRecommendGameListFail() {
        // Failures only stop the refresh indicator; the current rows stay.
        pullToRefreshScrollView.onRefreshComplete();
    }

    @Override
    public void gettypeGeneralSuccess(TypeGeneralnfo typeGeneralnfo) {

    }

    @Override
    public void gettypeGeneralFail() {

    }

    @Override
    public void getXHListSuccess(XHUserNameInfo xhUserNameInfo) {

    }

    @OnClick({R.id.new_recommend_btn, R.id.hot_recommend_btn, R.id.back_img,
            R.id.more_new_game_text, R.id.search_img, R.id.down_img, R.id.home_search_edit,
            R.id.game_new_icon, R.id.game_rank_icon, R.id.game_type_img, R.id.act_parent})
    public void onViewClicked(View view) {
        // Switching tabs only changes colours and visibility and sets currentShowView; no request
        // is sent, so each tab keeps whatever it loaded last.
        switch (view.getId()) {
            case R.id.hot_recommend_btn://热门推荐
                currentShowView = 1;
                hotRecommendText.setTextColor(getResources().getColor(R.color.color_5));
                hotRecommendView.setBackgroundColor(getResources().getColor(R.color.color_5));
                newRecommendText.setTextColor(getResources().getColor(R.color.color_3));
                newRecommendView.setBackgroundColor(getResources().getColor(R.color.transparent));
                hotListView.setVisibility(View.VISIBLE);
                newListView.setVisibility(View.GONE);
                break;
            case R.id.new_recommend_btn://新游推荐
                currentShowView = 2;
                // Opening the new tab also hides the daily unread badge that initView may have
                // shown.
                newRecommendUnreadText.setVisibility(View.GONE);
                hotRecommendText.setTextColor(getResources().getColor(R.color.color_3));
                hotRecommendView.setBackgroundColor(getResources().getColor(R.color.transparent));
                newRecommendText.setTextColor(getResources().getColor(R.color.color_5));
                newRecommendView.setBackgroundColor(getResources().getColor(R.color.color_5));
                newListView.setVisibility(View.VISIBLE);
                hotListView.setVisibility(View.GONE);
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.more_new_game_text:
                // gameClassifyType minus one passes 0 for category 1 and 1 for category 2 to the
                // rank and center screens.
                HomeRankActivity.startAction(mContext, true, gameClassifyType - 1);
                break;
            case R.id.search_img:
                SearchGameActivity.startAction(mContext, 1);
                break;
            case R.id.down_img:
                DownManagerNewActivity.startAction(mContext);
                break;
            case R.id.home_search_edit://搜索
                SearchGameActivity.startAction(mContext, 1);
                break;
            case R.id.game_new_icon:
                HomeRankActivity.startAction(mContext, false, gameClassifyType - 1);
                break;
            case R.id.game_rank_icon://游戏排行榜
                HomeRankActivity.startAction(mContext, true, gameClassifyType - 1);
                break;
            case R.id.game_type_img://游戏分类
                GameCenterActivity.startAction(mContext, false, gameClassifyType - 1);
                break;
            case R.id.act_parent://头条
                try {
                    // Opens the headline that the timer chose last.
                    NewsDetailActivity.startAction(mContext, newsId, "", "", false, false);
                } catch (Exception e) {

                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Cancelling the timer and removing every pending message and runnable stops any later
        // tick or posted scroll from touching views after the activity is destroyed.
        if (topNewsTimer != null) {
            topNewsTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
