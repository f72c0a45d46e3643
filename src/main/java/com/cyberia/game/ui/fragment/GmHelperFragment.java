/*
 * Shows a pull-to-refresh, paged list of games and, for a logged-in user, opens a pay web screen
 * for a chosen game and account. onLazyLoad builds the shared Pagination and asks MenuOnePresenter
 * for page 1. Pulling down resets to page 1 and pulling up advances the page; getGameListSuccess
 * or getGameListFail then ends the refresh and either applies the rows or rolls the page back.
 * Tapping a game stores its cp_game_id, cp_channel_id and maiyou_gameid in fields and requests the
 * user's account list. getXHListSuccess then shows a selection dialog, and the chosen account's
 * Xh_username goes into the Intent together with the stored ids.
 */
package com.cyberia.game.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BannerModel;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseNewFragment;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.BannerInfo;
import com.cyberia.game.bean.GameBannerInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecommendGameInfo;
import com.cyberia.game.bean.TopNewInfo;
import com.cyberia.game.bean.TypeGeneralnfo;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.interfaces.XHUserNameCallBack;
import com.cyberia.game.ui.main.adapter.GameGmHelperAdapter;
import com.cyberia.game.ui.main.contract.MenuOneContract;
import com.cyberia.game.ui.main.presenter.MenuOnePresenter;
import com.cyberia.game.ui.manager.activity.GMPayWebActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.List;

/**
 * The two view fields are assigned by GmHelperFragment_ViewBinding, so they are null before
 * binding and again after unbind.
 */
public class GmHelperFragment extends BaseNewFragment<MenuOnePresenter> implements BGABanner.Delegate<ImageView, String>, BGABanner.Adapter<ImageView,String>, MenuOneContract.View {
    /**
     * The same adapter is filled by getGameListSuccess and read by both tap paths.
     */
    GameGmHelperAdapter gameNewAdapter;
    @BindView(R.id.pullToRefreshScrollView) PullToRefreshScrollView pullToRefreshScrollView;
    @BindView(R.id.GMgameListView) ListView GMgameListView;
    /**
     * Passed unchanged as the first argument of every getGameList call.
     */
    private int gameClassifyType = 4;
    /**
     * Paging state shared by both refresh handlers, load and the list callbacks; it is changed in
     * place rather than replaced, once onLazyLoad has created it.
     */
    Pagination newPage;
    /**
     * Holds only the latest response; each getXHListSuccess replaces it rather than appending.
     */
    List<XHUserNameInfo.XhListBean> xhList = null;
    /**
     * These three ids are written on each game tap and read only when the account dialog reports a
     * choice, so the Intent carries whatever the latest tap wrote.
     */
    private String cp_channel_id;
    private String cp_game_id;
    private String maiyou_gameid;

    @Override
    public void initView() {
        // The adapter and item listener are set up before the refresh listener, whose pulls
        // trigger loads that fill that adapter.
        initViewPage();
        initScrollView();
    }
    @Override
    protected void onLazyLoad() {
        // A new Pagination at page 1 on each lazy load, so paging restarts from the top.
        newPage = new Pagination(1,20);
        load(true);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first load, through the DataRequestUtil singleton.
        DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "h5");
    }
    private void initScrollView() {
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Resetting to 1 makes getGameListSuccess clear the adapter before adding, so a
                // pull-down replaces the list instead of appending to it.
                newPage.page = 1;
                mPresenter.getGameList(gameClassifyType, 0, 3, "", newPage);
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The page number goes up before the response arrives and is rolled back in
                // getGameListFail, so the next pull-up asks for that page again.
                newPage.page++;
                mPresenter.getGameList(gameClassifyType, 0, 3, "", newPage);
            }
        });
       }
    private void load(boolean isLoad) {
        // onLazyLoad passes true; false would make no request.
        if (isLoad) {
            mPresenter.getGameList(gameClassifyType, 0, 3, "", newPage);
        }
    }
    private void initViewPage() {
        gameNewAdapter = new GameGmHelperAdapter(mContext,true);
        gameNewAdapter.setNewRecommend(true);
        GMgameListView.setAdapter(gameNewAdapter);
        GMgameListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click is reported to VdsAgent before any other handling, including for
                // logged-out users.
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Login is checked on each tap, so a logged-out user is sent to LoginActivity and
                // no request is made.
                if (DataUtil.isLogin(mContext)) {
                    // getItem returns Object; the cast expects the adapter to hold
                    // GameInfo.GameListBean rows.
                    GameInfo.GameListBean gameListInfo = (GameInfo.GameListBean) gameNewAdapter.getItem(position);
                    GmHelperFragment.this.cp_game_id = gameListInfo.getCp_game_id();
                    GmHelperFragment.this.cp_channel_id = gameListInfo.getCp_channel_id();
                    GmHelperFragment.this.maiyou_gameid = gameListInfo.getMaiyou_gameid();
                    // A separate Pagination(1,100) is used, so looking up accounts never moves
                    // newPage.
                    mPresenter.getSelfXhUserNameList(false, gameListInfo.getMaiyou_gameid(), new Pagination(1,100));
                } else {
                    startActivity(LoginActivity.class);
                }
            }
        });
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_gmgame;
    }
    // 游戏数据
    @Override
    public void getGameListSuccess(int status_type, GameInfo gameInfo) {
        // The refresh is stopped before the status check, so the indicator ends even when
        // status_type is not 3 and nothing is applied.
        pullToRefreshScrollView.onRefreshComplete();
        if (status_type == 3) {
           // Page 1 replaces the rows; later pages append, e.g. page 3 adds its rows after those
           // of pages 1 and 2.
           if (newPage.page == 1) gameNewAdapter.clearData();
            if(newPage.page == 1) {
                gameNewAdapter.addData(gameInfo.getGame_list(), 44);
            } else {
                gameNewAdapter.addData(gameInfo.getGame_list(), 44);
                // The height of GMgameListView is recalculated from its children only for appended
                // pages, not for page 1.
                StringUtil.setListViewHeightBasedOnChildren(GMgameListView);
            }
            // Registered again on every applied response. It follows the same steps as the
            // ListView tap in initViewPage, but takes the ids from the adapter's arguments instead
            // of a row bean.
            gameNewAdapter.setOnItemClickLitener(new GameGmHelperAdapter.setOnItemClickListener() {
                @Override
                public void onItemClick(String gameName, String maiyou_gameid, String cp_game_id, String cp_channel_id) {
                    if (DataUtil.isLogin(mContext)) {
                        GmHelperFragment.this.cp_game_id = cp_game_id;
                        GmHelperFragment.this.cp_channel_id = cp_channel_id;
                        GmHelperFragment.this.maiyou_gameid = maiyou_gameid;
                        mPresenter.getSelfXhUserNameList(false, maiyou_gameid, new Pagination(1,100));
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
            });
        }
    }
    @Override
    public void getXHListSuccess(XHUserNameInfo xhUserNameInfo) {
        // A null list from getXh_list leaves xhList null, which leads to the empty-list toast.
        this.xhList = xhUserNameInfo.getXh_list();
        showXHUserNameListData();
    }
    private void showXHUserNameListData() {
        // Null and empty lists both show the toast and open no dialog.
        if (xhList != null && xhList.size() > 0) {
            DialogUtil.showSelectXHListDialogView(mContext, xhList, new XHUserNameCallBack() {
                @Override
                public void getCallBack(XHUserNameInfo.XhListBean xhListBean) {
                    Intent intent = new Intent();
                    // The extras use fixed key strings that the receiving screen must read under
                    // the same names.
                    intent.putExtra("Xh_username", xhListBean.getXh_username());
                    intent.putExtra("cp_game_id", cp_game_id);
                    intent.putExtra("cp_channel_id", cp_channel_id);
                    intent.putExtra("maiyou_gameid", maiyou_gameid);
                    intent.setClass(getActivity(), GMPayWebActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            showShortToast(getString(R.string.gpzanwuxiaohlb));
        }
    }
    @Override
    public void gettypeGeneralSuccess(TypeGeneralnfo appInfo) {

    }

    @Override
    public void gettypeGeneralFail() {

    }

    @Override
    public void getGameListFail() {

        pullToRefreshScrollView.onRefreshComplete();
        // Only pages above 1 are rolled back. A failed pull-up to page 3 returns it to 2, and a
        // failed first-page load leaves it at 1.
        if (newPage.page > 1) newPage.page--;
    }

    @Override
    public void getBannerListSuccess(List<BannerInfo.BannerListBean> bannerList, BannerModel bannerModel) {
    }

    @Override
    public void getBannerListFail() {
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {

    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {

    }

    @Override
    public void getTopNewListSuccess(List<TopNewInfo.TopNewsListBean> topNewInfo) {

    }

    @Override
    public void getTopNewListFail() {

    }

    @Override
    public void getGameBannerListSuccess(List<GameBannerInfo.AdListBean> gameBannerList, BannerModel bannerModel) {
        // Both game banner callbacks only end the pull-to-refresh animation.
        pullToRefreshScrollView.onRefreshComplete();
    }

    @Override
    public void getGameBannerListFail() {
        pullToRefreshScrollView.onRefreshComplete();
    }

    @Override
    public void getRecommendGameListSuccess(List<RecommendGameInfo.GameListBean> recommendBannerList) {

    }

    @Override
    public void getRecommendGameListFail() {

    }


}
