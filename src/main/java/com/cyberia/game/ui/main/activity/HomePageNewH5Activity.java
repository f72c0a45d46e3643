/*
 * Shows the H5 game home screen: an image banner, a row of recently played games, and two paged
 * game lists (hot and new) stacked inside a pull-to-refresh scroll view, with tabs choosing which
 * list is visible. initView builds the adapters and listeners first, then fires the requests, and
 * the presenter answers through the MenuOneContract.View callbacks, which fill the banner and the
 * lists. The hot and new lists each keep their own Pagination, and its page number decides whether
 * a result replaces the list (page 1) or is appended to it. currentShowView, set by the tab
 * buttons, decides which list a pull-up loads more into.
 */
package com.cyberia.game.ui.main.activity;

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

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BannerModel;

import com.baidu.mobstat.StatService;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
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
import com.cyberia.game.interfaces.GameListCallBack;
import com.cyberia.game.interfaces.ProjectInfoCallBack;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.adapter.GameAdapter;
import com.cyberia.game.ui.main.adapter.HomeHotGameAdapter;
import com.cyberia.game.ui.main.adapter.HomeRecentlyGameAdapter;
import com.cyberia.game.ui.main.contract.MenuOneContract;
import com.cyberia.game.ui.main.presenter.MenuOnePresenter;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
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

/**
 * Serves as its own banner delegate (click handling), its own banner adapter (image loading) and
 * the presenter's view, so every contract callback must exist here even where this screen ignores
 * the result.
 */
public class HomePageNewH5Activity extends BasexActivity<MenuOnePresenter> implements BGABanner.Delegate<ImageView, String>, BGABanner.Adapter<ImageView, String>
        , MenuOneContract.View {
    @BindView(R.id.back_img)
    TextView back_img;
    @BindView(R.id.banner_main_stack)
    BGABanner bannerMainStack;
    @BindView(R.id.more_new_game_text)
    TextView more_new_game_text;
    @BindView(R.id.search_img)
    ImageView searchImg;
    @BindView(R.id.home_search_edit)
    RelativeLayout homeSearchEdit;
    @BindView(R.id.newH5ListView)
    ListView newListView;
    @BindView(R.id.hotH5ListView)
    ListView hotListView;
    @BindView(R.id.recentlyListView)
    HorizontalView recentlyListView;
    @BindView(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView pullToRefreshScrollView;
    @BindView(R.id.recently_game_parent)
    LinearLayout recentlGameParent;
    @BindView(R.id.hot_recommend_text)
    TextView hotRecommendText;
    @BindView(R.id.new_recommend_text)
    TextView newRecommendText;
    @BindView(R.id.hot_recommend_view)
    View hotRecommendView;
    @BindView(R.id.new_recommend_view)
    View newRecommendView;

    @BindView(R.id.hot_recommend_btn)
    LinearLayout hotRecommendBtn;
    @BindView(R.id.new_recommend_btn)
    LinearLayout newRecommendBtn;
    @BindView(R.id.new_recommend_unread_text)
    TextView newRecommendUnreadText;




    /**
     * Set together with the banner images in getBannerListSuccess; onBannerItemClick indexes it by
     * slide position, so its order must match model.imgs.
     */
    List<BannerInfo.BannerListBean> bannerInfoList;
    /**
     * Game category sent with every request and handed to the hot adapter when that adapter is
     * built; changing it later through setGameClassifyType affects later requests but not that
     * adapter.
     */
    private int gameClassifyType = 3;

    String newsId = "";

    /**
     * Separate page counters for the new and hot lists; at 1 the next result replaces the list, at
     * any higher value it is appended.
     */
    Pagination newPage, hotPage;
    GameAdapter gameNewAdapter;
    HomeHotGameAdapter hotGameAdapter;
    HomeRecentlyGameAdapter gameRecentlyAdapter;


    /**
     * Reused by every scroll event instead of allocating a new Rect each time.
     */
    Rect scrollBounds = new Rect();
    //当前显示的列表：1 热门，2 新游
    private int currentShowView = 1;

    /**
     * Built on the thread that creates the activity, so post() queues work on the main looper;
     * here it defers the scroll-to-top in getGameListSuccess.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            super.handleMessage(msg);
        }
    };


    List<TopNewInfo.TopNewsListBean> topNewList;

    /**
     * Static, so its contents outlive this activity and are shared by every instance and by any
     * other class that reads it; replaced as a whole on each successful game-banner load.
     */
    public static List<GameBannerInfo.AdListBean> gameBannerInfoList = new ArrayList<>();



    @Override
    public int getLayoutId() {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.fragment_home_h5;
    }

    @Override
    public void initView() {
        // Adapters and listeners are set up before any request is fired, so the callbacks that
        // arrive later find the adapters in place.
        initViewPage();
        initScrollView();

        bannerMainStack.setDelegate(this);
        // Both lists start at page 1, so the first results clear and refill them.
        newPage = new Pagination(1, 20);
        hotPage = new Pagination(1, 20);
        mPresenter.getBannerList(gameClassifyType);
        loadRecentlyGameList();
        mPresenter.getGameBannerList(gameClassifyType);
        // Loads the hot list at once and the new list one second later.
        load(true, true);
    }

    public void setGameClassifyType(int gameClassifyType) {
        this.gameClassifyType = gameClassifyType;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with StatService.onResume so the Baidu statistics SDK can track time spent on
        // this page.
        StatService.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
        // Reports a visit each time the screen comes to the foreground, not only when it is
        // created.
        DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "h5");

        // Reloaded on every resume so the row reflects the latest list whenever the screen comes
        // back into view.
        loadRecentlyGameList();

    }

    /**
     * 加载最近游戏
     */
    private void loadRecentlyGameList() {
        DataRequestUtil.getInstance(mContext).getRecentlyGameList(3, new GameListCallBack() {
            @Override
            public void getCallBack(GameInfo info) {
                // The row is shown only when the response holds at least one game; a null or empty
                // list collapses the whole section, and GONE takes no space in the layout.
                if (info.getGame_list() != null && info.getGame_list().size() > 0) {
                    recentlGameParent.setVisibility(View.VISIBLE);
                    // addAllData clears the adapter first, so the rows are replaced each time
                    // this runs on onResume.
                    gameRecentlyAdapter.addAllData(info.getGame_list());
                    recentlyListView.setAdapter(75, gameRecentlyAdapter);
                } else {
                    recentlGameParent.setVisibility(View.GONE);
                }
            }
        });
    }


    private void initScrollView() {
        // BOTH lets the user pull down to refresh banner data and pull up to load the next page.
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down reloads only the game-banner list; the game lists and their pages stay
                // as they are, and the spinner stops in getGameBannerListSuccess or
                // getGameBannerListFail.
                mPresenter.getGameBannerList(gameClassifyType);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-up loads the next page of whichever tab is visible: with the hot tab shown
                // and hotPage at 1, hotPage becomes 2 and the result is appended in
                // getGameListSuccess. The third argument, 1 or 3, matches the showType cases
                // handled there.
                if(currentShowView == 1) {
                    hotPage.page++;
                    mPresenter.getGameList(gameClassifyType, 0, 1, "", hotPage);
                }else{
                    newPage.page++;
                    mPresenter.getGameList(gameClassifyType, 0, 3, "", newPage);
                }
            }
        });

        try {
            // The scroll-change listener needs API 23 or higher; the guard checks
            // Build.VERSION.SDK_INT, and any exception is caught so that setup failing never
            // stops the screen from opening.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pullToRefreshScrollView.getRefreshableView().setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                        // getLocalVisibleRect overwrites scrollBounds and returns true while any
                        // part of the search bar is on screen, so the separate search icon is
                        // hidden then and appears once the bar scrolls out of view.
                        pullToRefreshScrollView.getHitRect(scrollBounds);
                        if (homeSearchEdit.getLocalVisibleRect(scrollBounds)) {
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
     * isLoadBanner requests the current hot page and isLoadGameList the current new page.
     */
    private void load(boolean isLoadBanner, boolean isLoadGameList) {
        if (isLoadBanner) {
            mPresenter.getGameList(gameClassifyType, 0, 1, "", hotPage);
        }

        if (isLoadGameList) {
            // Runs on a java.util.Timer background thread after 1000 ms, so the new list's request
            // starts a second after the hot list's; each call creates a new Timer.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    mPresenter.getGameList(gameClassifyType, 0, 3, "", newPage);
                }
            },1000);
        }

    }

    /**
     * 初始化列表
     */
    private void initViewPage() {
        // Only built here; it is attached to the horizontal view each time data arrives in
        // loadRecentlyGameList.
        gameRecentlyAdapter = new HomeRecentlyGameAdapter(mContext);
        gameNewAdapter = new GameAdapter(mContext,true);
        newListView.setAdapter(gameNewAdapter);
        // The hot adapter handles its own item taps through the callback below instead of a
        // ListView item listener, and a null bean is ignored.
        hotGameAdapter = new HomeHotGameAdapter(mContext,true,gameClassifyType);
        hotGameAdapter.updateData(HomeHotGameAdapter.TYPE_ALL);
        hotGameAdapter.setGameInfoCallBack(new GameInfoCallBack() {
            @Override
            public void getCallBack(GameInfo.GameListBean bean) {
                if(bean!=null){
                    GameDetailActivityNew.startAction(mContext,bean.getGame_id(),bean.getGame_name());
                }
            }
        });
        hotListView.setAdapter(hotGameAdapter);
        // The tapped position maps straight to an adapter row, so getItem(position) gives the game
        // whose id and name open the detail screen.
        recentlyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GameInfo.GameListBean bean = (GameInfo.GameListBean) gameRecentlyAdapter.getItem(position);
                GameDetailActivityNew.startAction(mContext,bean.getGame_id(),bean.getGame_name());
            }
        });
        newListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GameInfo.GameListBean bean = (GameInfo.GameListBean) gameNewAdapter.getItem(position);
                GameDetailActivityNew.startAction(mContext,bean.getGame_id(),bean.getGame_name());
            }
        });


    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {

        // Maps the banner's type string to an action code; any type other than the four listed
        // leaves -1, and the switch below then does nothing. In each case the banner id carries
        // the target: a URL, a game id or a news id.
        int targetType = -1;
        String target = bannerInfoList.get(position).getBanner_type();
        switch (target) {
            case "game_info":
                targetType = 2;
                break;
            case "inner_web":
                targetType = 1;
                break;
            case "news_info":
                targetType = 3;

                break;
            case "outer_web":
                targetType = 0;
                break;
        }

        switch (targetType) {
            //外部链接
            case 0:
                // An external link goes to any app that handles ACTION_VIEW for the URI; if none
                // exists the ActivityNotFoundException is printed and nothing opens.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri url = Uri.parse(bannerInfoList.get(position).getBanner_id());
                intent.setData(url);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            //内部链接
            case 1:
                // Internal web pages need a logged-in user; otherwise the login screen opens
                // instead.
                if (DataUtil.isLogin(mContext))
                    AdWebViewActivity.startAction(mContext, bannerInfoList.get(position).getBanner_id());
                else
                    LoginActivity.startAction(mContext);
                break;
            //游戏详情
            case 2:
                // No game name is known from a banner, so an empty string is passed.
                GameDetailActivityNew.startAction(mContext, bannerInfoList.get(position).getBanner_id(), "");
                break;

            //资讯
            case 3:
                NewsDetailActivity.startAction(mContext, bannerInfoList.get(position).getBanner_id(),"","",true,false);
                break;

        }
    }



    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // model is the image string from model.imgs for this slide.
        ImageLoaderUtils.displayFITXY(mContext, itemView, model, R.mipmap.banner_photo);
    }


    @Override
    public void getBannerListSuccess(List<BannerInfo.BannerListBean> bannerInfoList, BannerModel model) {
        // Stored before the adapter and data are set, so a tap on any slide finds its matching
        // entry.
        this.bannerInfoList = bannerInfoList;
        bannerMainStack.setAdapter(this);
        bannerMainStack.setData(model.imgs, model.tips);
    }

    @Override
    public void getBannerListFail() {

    }

    @Override
    public void getGameBannerListSuccess(List<GameBannerInfo.AdListBean> adListBeans, BannerModel model) {
        // Ends the pull-down spinner here as on failure.
        pullToRefreshScrollView.onRefreshComplete();
        // A null result keeps the previous entries, while an empty list clears them.
        if (adListBeans != null) {
            gameBannerInfoList.clear();
            gameBannerInfoList.addAll(adListBeans);
        }

    }

    @Override
    public void getGameBannerListFail() {
        pullToRefreshScrollView.onRefreshComplete();
    }

    /**
     * Contract callback with no use on this screen; the result is dropped.
     */
    @Override
    public void getRecommendGameListSuccess(List<RecommendGameInfo.GameListBean> gameListBeans) {

    }

    @Override
    public void getRecommendGameListFail() {

    }

    @Override
    public void getGameListSuccess(int showType, GameInfo gameInfo) {
        // Every list result ends the pull spinner, whichever pull started it.
        pullToRefreshScrollView.onRefreshComplete();
        switch (showType){
            case 3:
                // Page 1 replaces the new list and later pages append: after one pull-up newPage
                // is 2, so the rows go under the existing ones.
                if (newPage.page == 1) {
                    gameNewAdapter.clearData();
                }
                gameNewAdapter.addData(gameInfo.getGame_list(), gameClassifyType);
                if (newPage.page == 1) {
                    // The ListView sits inside a ScrollView, so it is resized from its children
                    // after each change to keep all rows reachable.
                    StringUtil.setListViewHeightBasedOnChildren(newListView);
                    // Posted rather than run directly, so the scroll to the top happens on a later
                    // turn of the looper, after the resizing call has returned.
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
            case 1:
                if (hotPage.page == 1) {
                    hotGameAdapter.clearData();
                }
                // On page 1 the list is cleared at once but refilled only when the project games
                // arrive, and that project info is passed in with the first page; later pages are
                // appended right away without it.
                if (hotPage.page == 1) {
                    DataRequestUtil.getInstance(mContext).getProjectGames(gameClassifyType, new ProjectInfoCallBack() {
                        @Override
                        public void getCallBack(ProjectInfo info) {
                            // gameInfo is captured from the outer call, so the rows added are
                            // those of the request that started this fetch.
                            hotGameAdapter.addData(gameInfo.getGame_list(), gameClassifyType,null,info);
                            StringUtil.setListViewHeightBasedOnChildren(hotListView);
                        }
                    });
                } else {
                    hotGameAdapter.addData(gameInfo.getGame_list(), gameClassifyType);
                    StringUtil.setListViewHeightBasedOnChildren(hotListView);
                }
                break;
        }
    }

    @Override
    public void getGameListFail() {
        // Stops the spinner so the pull gesture ends even when the request fails.
        pullToRefreshScrollView.onRefreshComplete();
    }

    @Override
    public void getTopNewListSuccess(List<TopNewInfo.TopNewsListBean> topNewsListBeans) {


    }

    @Override
    public void getTopNewListFail() {

    }

    /**
     * Both the search icon and the search bar open the same search screen.
     */
    @OnClick({R.id.search_img, R.id.home_search_edit,R.id.more_new_game_text, R.id.back_img,R.id.new_recommend_btn,R.id.hot_recommend_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_img:
                SearchGameActivity.startAction(mContext, 1);
                break;
            case R.id.home_search_edit:
                SearchGameActivity.startAction(mContext, 1);
                break;
            case R.id.more_new_game_text:
                HomeRankActivity.startAction(mContext, true, 2);
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.hot_recommend_btn:
                // Selecting a tab records it in currentShowView for pull-up, swaps the highlight
                // colours and shows only that tab's list; the hidden list keeps its rows and page.
                currentShowView = 1;
                hotRecommendText.setTextColor(getResources().getColor(R.color.color_5));
                hotRecommendView.setBackgroundColor(getResources().getColor(R.color.color_5));
                newRecommendText.setTextColor(getResources().getColor(R.color.color_3));
                newRecommendView.setBackgroundColor(getResources().getColor(R.color.transparent));
                hotListView.setVisibility(View.VISIBLE);
                newListView.setVisibility(View.GONE);
                break;
            case R.id.new_recommend_btn:
                currentShowView = 2;
                // Opening the new tab hides its unread badge, and nothing in this class shows it
                // again.
                newRecommendUnreadText.setVisibility(View.GONE);
                hotRecommendText.setTextColor(getResources().getColor(R.color.color_3));
                hotRecommendView.setBackgroundColor(getResources().getColor(R.color.transparent));
                newRecommendText.setTextColor(getResources().getColor(R.color.color_5));
                newRecommendView.setBackgroundColor(getResources().getColor(R.color.color_5));
                newListView.setVisibility(View.VISIBLE);
                hotListView.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Contract callbacks with no use on this screen; their results are dropped.
     */
    @Override
    public void getXHListSuccess(XHUserNameInfo xhUserNameInfo) {
    }

    @Override
    public void gettypeGeneralSuccess(TypeGeneralnfo typeGeneralnfo) {
    }

    @Override
    public void gettypeGeneralFail() {

    }
}
