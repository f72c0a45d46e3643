/*
 * Builds a game category's home screen inside a pull-to-refresh scroll view: a banner carousel, a
 * horizontal strip of recently played games, and two tabbed game lists (hot and new). onLazyLoad
 * creates fresh paginations and asks MenuOnePresenter for banners, game banners and both lists.
 * The presenter answers through the MenuOneContract.View callbacks, which fill the adapters. A
 * page value of 1 means a first load, so the adapter is cleared; higher pages are appended.
 * currentShowView, set by the tab buttons, decides which pagination a pull-up advances, and
 * gameClassifyType is sent as the category with every request.
 */
package com.cyberia.game.ui.fragment;

import android.graphics.Rect;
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

import com.cyberia.common.base.BaseNewFragment;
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
import com.cyberia.game.ui.main.activity.HomeRankActivity;
import com.cyberia.game.ui.main.adapter.GameAdapter;
import com.cyberia.game.ui.main.adapter.HomeHotGameAdapter;
import com.cyberia.game.ui.main.adapter.HomeRecentlyGameAdapter;
import com.cyberia.game.ui.main.contract.MenuOneContract;
import com.cyberia.game.ui.main.presenter.MenuOnePresenter;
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

/**
 * Besides being the presenter's view, the fragment is both the banner's click delegate and its
 * item filler, so each String model is handed straight to the image loader.
 */
public class HomePageNewH5Fragment extends BaseNewFragment<MenuOnePresenter> implements BGABanner.Delegate<ImageView, String>, BGABanner.Adapter<ImageView, String>, MenuOneContract.View {
    @BindView(R.id.banner_main_stack)
    BGABanner bannerMainStack;
    @BindView(R.id.home_search_edit)
    RelativeLayout homeSearchEdit;
    @BindView(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView pullToRefreshScrollView;
    @BindView(R.id.newH5ListView)
    ListView newListView;
    @BindView(R.id.hotH5ListView)
    ListView hotListView;
    @BindView(R.id.recently_game_parent)
    LinearLayout recentlGameParent;
    @BindView(R.id.recentlyListView)
    HorizontalView recentlyListView;
    @BindView(R.id.hot_recommend_btn)
    LinearLayout hotRecommendBtn;
    @BindView(R.id.new_recommend_btn)
    LinearLayout newRecommendBtn;
    @BindView(R.id.hot_recommend_text)
    TextView hotRecommendText;
    @BindView(R.id.new_recommend_text)
    TextView newRecommendText;
    @BindView(R.id.hot_recommend_view)
    View hotRecommendView;
    @BindView(R.id.new_recommend_view)
    View newRecommendView;
    @BindView(R.id.new_recommend_unread_text)
    TextView newRecommendUnreadText;
    @BindView(R.id.more_new_game_text)
    TextView more_new_game_text;
    @BindView(R.id.search_img)
    ImageView searchImg;
    /**
     * Stays null until getBannerListSuccess runs. onBannerItemClick indexes it by banner position,
     * so it must stay in the same order as the images given to the banner.
     */
    List<BannerInfo.BannerListBean> bannerInfoList;

    List<TopNewInfo.TopNewsListBean> topNewList;

    HomeRecentlyGameAdapter gameRecentlyAdapter;
    GameAdapter gameNewAdapter;
    HomeHotGameAdapter hotGameAdapter;
    /**
     * Static, so every instance of this fragment shares it. A successful game banner response
     * replaces its whole content, while a null response leaves the previous entries in place.
     */
    public static List<GameBannerInfo.AdListBean> gameBannerInfoList = new ArrayList<>();

    /**
     * Sent as the category in every presenter and DataRequestUtil request. The hot adapter reads
     * it once, when initViewPage builds that adapter.
     */
    private int gameClassifyType = 3;
    String newsId = "";
    /**
     * Null until onLazyLoad creates them. Pull-up increments page, and getGameListSuccess checks
     * for page 1 to tell a first load from an appended one.
     */
    Pagination newPage;
    Pagination hotPage;
    /**
     * Reused on every scroll event instead of allocating a new Rect each time.
     */
    Rect scrollBounds = new Rect();

    /**
     * Read only by onPullUpToRefresh, so a pull-up pages only the list on the visible tab.
     */
    private int currentShowView = 1; // 1为推荐，2为最新

    @Override
    public void initView() {
        // The adapters must exist before any presenter callback arrives, because the callbacks
        // write into them without null checks.
        initViewPage();
        initScrollView();
        bannerMainStack.setDelegate(this);
    }

    public void setGameClassifyType(int gameClassifyType) {
        this.gameClassifyType = gameClassifyType;
    }

    @Override
    public void onResume() {
        super.onResume();
        DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "h5");
        // Only a fragment marked visible to the user refetches the recent strip on resume; a
        // hidden one gets it from onLazyLoad.
        if (getUserVisibleHint()) {
            loadRecentlyGameList();
        }
    }

    @Override
    protected void onLazyLoad() {
        // New objects restart paging, so the first responses land on page 1 and clear any rows
        // already in the adapters.
        newPage = new Pagination(1, 20);
        hotPage = new Pagination(1, 20);
        mPresenter.getBannerList(gameClassifyType);
        loadRecentlyGameList();
        mPresenter.getGameBannerList(gameClassifyType);
        load(true, true);
    }

    private void loadRecentlyGameList() {
        DataRequestUtil.getInstance(mContext).getRecentlyGameList(3,
                new GameListCallBack() {
                    @Override
                    public void getCallBack(GameInfo gameInfo) {
                        // An empty or missing list hides the whole strip rather than leaving an
                        // empty row. addAllData replaces the adapter's rows on each fetch.
                        if (gameInfo.getGame_list() != null && gameInfo.getGame_list().size() > 0) {
                            recentlGameParent.setVisibility(View.VISIBLE);
                            gameRecentlyAdapter.addAllData(gameInfo.getGame_list());
                            recentlyListView.setAdapter(75,
                                    gameRecentlyAdapter);
                        } else {
                            recentlGameParent.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void initScrollView() {
        // BOTH enables the pull-down and the pull-up gesture, which the listener below handles
        // differently.
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down refetches only the game banners; the lists are not reloaded. The
                // spinner stops when either game-banner callback calls onRefreshComplete.
                mPresenter.getGameBannerList(gameClassifyType);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Example: on the hot tab with hotPage.page at 1, a pull-up sets it to 2 and
                // requests ranking 1. The response reaches case 1 of getGameListSuccess and is
                // appended, because the page is no longer 1.
                if (currentShowView == 1) {
                    hotPage.page = hotPage.page + 1;
                    mPresenter.getGameList(gameClassifyType, 0, 1, "", hotPage);
                } else {
                    newPage.page = newPage.page + 1;
                    mPresenter.getGameList(gameClassifyType, 0, 3, "", newPage);
                }
            }
        });
        try {
            // View.setOnScrollChangeListener exists only from API 23 (M), so older devices never
            // show the floating search icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pullToRefreshScrollView.getRefreshableView().setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        pullToRefreshScrollView.getHitRect(scrollBounds);
                        // getLocalVisibleRect returns false once the search bar has scrolled
                        // completely out of view. The small search icon is then shown in its
                        // place, and it is hidden again when the bar comes back.
                        if (!homeSearchEdit.getLocalVisibleRect(scrollBounds)) {
                            searchImg.setVisibility(View.VISIBLE);
                        } else {
                            searchImg.setVisibility(View.GONE);
                        }
                    }
                });
            }
        } catch (Exception e) {


        }
    }

    /**
     * Asks the presenter for the hot list (ranking 1) and/or the new list (ranking 3) at their
     * current pages. The new-list request is not sent at once: a Timer sends it one second later.
     */
    private void load(boolean checkLoadHot, boolean checkLoadNew) {
        if (checkLoadHot) {
            mPresenter.getGameList(gameClassifyType, 0, 1, "", hotPage);
        }
        if (checkLoadNew)
            new Timer().schedule(new TimerTask() {
                public void run() {
                    mPresenter.getGameList(gameClassifyType, 0, 3, "", newPage);
                }
            }, 1 * 1000);

    }

    private void initViewPage() {
        gameRecentlyAdapter = new HomeRecentlyGameAdapter(mContext);
        gameNewAdapter = new GameAdapter(mContext, true);
        newListView.setAdapter(gameNewAdapter);
        hotGameAdapter = new HomeHotGameAdapter(mContext, true, gameClassifyType);
        // Puts the hot adapter in TYPE_ALL mode before it is attached to the list.
        hotGameAdapter.updateData(HomeHotGameAdapter.TYPE_ALL);
        hotGameAdapter.setGameInfoCallBack(new GameInfoCallBack() {
            @Override
            public void getCallBack(GameInfo.GameListBean gameListBean) {
                // The adapter may report a null item, so a detail screen is opened only for a real
                // game.
                if (gameListBean != null)
                    GameDetailActivityNew.startAction(mContext, gameListBean.getGame_id(), gameListBean.getGame_name());
            }
        });
        hotListView.setAdapter(hotGameAdapter);

        recentlyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is used as an index into the adapter's own rows, which
                // loadRecentlyGameList replaces on each fetch.
                GameInfo.GameListBean bean = (GameInfo.GameListBean) gameRecentlyAdapter.getItem(position);
                GameDetailActivityNew.startAction(mContext, bean.getGame_id(), bean.getGame_name());
            }
        });
        newListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GameInfo.GameListBean bean = (GameInfo.GameListBean) gameNewAdapter.getItem(position);
                GameDetailActivityNew.startAction(mContext, bean.getGame_id(), bean.getGame_name());
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_h5;
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
        // Looks up the clicked position in the list stored by getBannerListSuccess. The banner id
        // is passed as the game id, with an empty game name.
        BannerInfo.BannerListBean bannerInfoBean = bannerInfoList.get(position);
        GameDetailActivityNew.startAction(mContext, bannerInfoBean.getBanner_id(), "");
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // banner_photo is the placeholder shown until the image at this model URL loads.
        ImageLoaderUtils.displayFITXY(mContext, itemView, model, R.mipmap.banner_photo);
    }

    @Override
    public void getBannerListSuccess(List<BannerInfo.BannerListBean> bannerInfoList, BannerModel model) {
        this.bannerInfoList = bannerInfoList;
        // The adapter is set before setData, so fillBannerItem is in place when the banner builds
        // its pages.
        bannerMainStack.setAdapter(this);
        bannerMainStack.setData(model.imgs, model.tips);
    }

    @Override
    public void getBannerListFail() {

    }

    @Override
    public void getTopNewListSuccess(List<TopNewInfo.TopNewsListBean> topNewsList) {

    }

    @Override
    public void getTopNewListFail() {

    }

    @Override
    public void getGameBannerListSuccess(List<GameBannerInfo.AdListBean> bannerInfoList, BannerModel model) {
        // Every response, success or failure, ends the pull-to-refresh spinner, since pull-down
        // starts this request.
        pullToRefreshScrollView.onRefreshComplete();
        if (bannerInfoList != null) {
            gameBannerInfoList.clear();
            gameBannerInfoList.addAll(bannerInfoList);
        }
    }

    @Override
    public void getGameBannerListFail() {
        pullToRefreshScrollView.onRefreshComplete();
    }

    @Override
    public void getXHListSuccess(XHUserNameInfo xhUserNameInfo) {

    }

    @Override
    public void getRecommendGameListSuccess(List<RecommendGameInfo.GameListBean> gameListBeanList) {

    }

    @Override
    public void getRecommendGameListFail() {

    }

    @Override
    public void getGameListSuccess(int ranking, GameInfo gameInfo) {
        // Also ends the spinner a pull-up started, for both rankings.
        pullToRefreshScrollView.onRefreshComplete();
        switch (ranking) {
            case 1:
                // On the first page the old rows are dropped, so a reload replaces the list
                // instead of adding to it.
                if (hotPage.page == 1) {
                    hotGameAdapter.clearData();
                }
                if (hotPage.page == 1) {
                    // The first hot page is not shown until a second request for project games
                    // returns; then the list and the project info are added together. Later pages
                    // are appended at once, without project info.
                    DataRequestUtil.getInstance(mContext).getProjectGames(gameClassifyType, new ProjectInfoCallBack() {
                        @Override
                        public void getCallBack(ProjectInfo projectInfo) {
                            hotGameAdapter.addData(gameInfo.getGame_list(), gameClassifyType, null, projectInfo);
                            StringUtil.setListViewHeightBasedOnChildren(hotListView);
                        }
                    });
                } else {
                    hotGameAdapter.addData(gameInfo.getGame_list(), gameClassifyType);
                    StringUtil.setListViewHeightBasedOnChildren(hotListView);
                }

                break;
            case 3:
                if (newPage.page == 1) {
                    gameNewAdapter.clearData();
                }
                // Unlike the hot list, new rows are added at once, with no extra request.
                gameNewAdapter.addData(gameInfo.getGame_list(), gameClassifyType);
                if (newPage.page == 1) {
                    StringUtil.setListViewHeightBasedOnChildren(newListView);
                    // Posting defers the jump to the top of the page to a later turn of the main
                    // looper, after this callback and the height update above have finished. Only
                    // the first page scrolls to the top, so paging keeps the user's place.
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
    public void gettypeGeneralSuccess(TypeGeneralnfo typeGeneralnfo) {

    }

    @Override
    public void gettypeGeneralFail() {

    }

    /**
     * Used only to post the scroll-to-top runnable; handleMessage adds nothing to the base
     * behavior.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * One handler serves five views; the binding class forwards each of their clicks here.
     */
    @OnClick({R.id.home_search_edit, R.id.hot_recommend_btn, R.id.new_recommend_btn, R.id.more_new_game_text, R.id.search_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_search_edit:
                SearchGameActivity.startAction(mContext, 1);
                break;
            case R.id.hot_recommend_btn:
                // Switching tabs changes only colors and visibility and fetches nothing. The
                // choice takes effect on the next pull-up.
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
                // Opening the new tab hides the unread badge; nothing in this class shows it
                // again.
                newRecommendUnreadText.setVisibility(View.GONE);
                hotRecommendText.setTextColor(getResources().getColor(R.color.color_3));
                hotRecommendView.setBackgroundColor(getResources().getColor(R.color.transparent));
                newRecommendText.setTextColor(getResources().getColor(R.color.color_5));
                newRecommendView.setBackgroundColor(getResources().getColor(R.color.color_5));
                newListView.setVisibility(View.VISIBLE);
                hotListView.setVisibility(View.GONE);
                break;
            case R.id.more_new_game_text:
                HomeRankActivity.startAction(mContext, true, 2);
                break;
            case R.id.search_img:
                // The floating icon opens the same search screen as the search bar it replaces.
                SearchGameActivity.startAction(mContext, 1);

                break;
        }
    }
}
