/*
 * Shows a pull-to-refresh list of games of classify type 4 through a GameAdapter, and opens a
 * game's detail screen when a row is tapped. Most of the banner, news and recommendation callbacks
 * are empty. onLazyLoad creates hotPage at page 1 with size 20 and requests the first page.
 * Pulling down resets to page 1, and pulling up increments the page before the request.
 * getGameListSuccess clears the rows on page 1 and appends otherwise, and getGameListFail undoes a
 * pull-up increment. The refresh listeners read hotPage, so they assume onLazyLoad has already
 * run.
 */
package com.cyberia.game.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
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
import com.cyberia.common.commonutils.FileUtil;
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
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.adapter.GameAdapter;
import com.cyberia.game.ui.main.contract.MenuOneContract;
import com.cyberia.game.ui.main.presenter.MenuOnePresenter;
import com.cyberia.game.util.DataRequestUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.List;

public class GmGameFragment extends BaseNewFragment<MenuOnePresenter> implements
    BGABanner.Delegate<ImageView, String>, BGABanner.Adapter<ImageView, String>,
    MenuOneContract.View {

  @BindView(R.id.pullToRefreshScrollView) PullToRefreshScrollView pullToRefreshScrollView;
  @BindView(R.id.GMgameListView) ListView GMgameListView;

  GameAdapter hotGameAdapter;

  /**
   * This classify type is the first argument of every getGameList call and is also passed to the
   * adapter with each page of results.
   */
  private int gameClassifyType = 4;
  /**
   * The page cursor shared by the refresh listeners and the list callbacks. It is null until
   * onLazyLoad.
   */
  Pagination hotPage;
  /**
   * The request code that onActivityResult matches before it launches an application.
   */
  int INSTALL_PERMISS_CODES = 28;

  boolean haveInstallPermission = false;

  @Override public void initView() {
    initViewPage();
    initScrollView();
  }

  @Override protected void onLazyLoad() {
    hotPage = new Pagination(1, 20);
    load(true, true);
  }

  @Override
  public void onResume() {
    super.onResume();
    DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "h5");
    // On every resume, the task is recorded and TYPE_ALL is applied to the adapter again, just as
    // it is when the adapter is created.
    hotGameAdapter.updateData(GameAdapter.TYPE_ALL);
  }

  private void initScrollView() {
    // BOTH turns on both pull-down and pull-up, so both callbacks below can fire.
    pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
    pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
      @Override public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Pull-down restarts from the first page, and getGameListSuccess then clears the old rows.
        hotPage.page = 1;
        mPresenter.getGameList(gameClassifyType, 0, 1, "", hotPage);
      }

      @Override public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // The page is advanced before the request, and is rolled back in getGameListFail if the
        // request fails.
        hotPage.page++;
        mPresenter.getGameList(gameClassifyType, 0, 1, "", hotPage);
      }
    });
  }

  /**
   * Only topGame leads to a request, and it uses the current hotPage.
   */
  private void load(boolean topGame, boolean gameHot) {
    if (topGame) {
      mPresenter.getGameList(gameClassifyType, 0, 1, "", hotPage);
    }
  }

  private void initViewPage() {
    // canRequestPackageInstalls exists only from API 26, so on older versions
    // haveInstallPermission stays false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      haveInstallPermission = mContext.getPackageManager().canRequestPackageInstalls();
    }

    hotGameAdapter = new GameAdapter(mContext, true);
    hotGameAdapter.updateData(GameAdapter.TYPE_ALL);
    hotGameAdapter.setNewRecommend(true);
    GMgameListView.setAdapter(hotGameAdapter);

    GMgameListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // The cast relies on the adapter's items being GameListBean instances.
        GameInfo.GameListBean info = (GameInfo.GameListBean) hotGameAdapter.getItem(position);
        GameDetailActivityNew.startAction(mContext, info.getGame_id(), info.getGame_name());
      }
    });

  }

  @Override public void getBannerListSuccess(List<BannerInfo.BannerListBean> data, BannerModel model) {

  }

  @Override public void getBannerListFail() {

  }

  @Override public void getGameBannerListSuccess(List<GameBannerInfo.AdListBean> data, BannerModel model) {
    // The game-banner callbacks only end the refresh animation.
    pullToRefreshScrollView.onRefreshComplete();
  }

  @Override public void getGameBannerListFail() {
    pullToRefreshScrollView.onRefreshComplete();
  }

  /**
   * Only uptatePage == 1 changes the list, and any other value just ends the refresh. When hotPage
   * is on page 1 the rows are cleared and then filled. On later pages the rows are appended and
   * the ListView height is recomputed with StringUtil.
   */
  @Override public void getGameListSuccess(int uptatePage, GameInfo gameInfo) {
    pullToRefreshScrollView.onRefreshComplete();
    if (uptatePage == 1) {
      if (hotPage.page == 1) {
        hotGameAdapter.clearData();
      }
      if (hotPage.page == 1) {
        hotGameAdapter.addData(gameInfo.getGame_list(), gameClassifyType);
      } else {
        hotGameAdapter.addData(gameInfo.getGame_list(), gameClassifyType);
        StringUtil.setListViewHeightBasedOnChildren(GMgameListView);
      }
    }
  }

  @Override public void getGameListFail() {
    pullToRefreshScrollView.onRefreshComplete();
    // This rolls back a pull-up. For example, a failed request for page 3 returns the cursor to 2,
    // so the next pull-up asks for 3 again. Page 1 is never decremented, and the null check covers
    // a failure that arrives before onLazyLoad.
    if (hotPage != null && hotPage.page > 1) {
      hotPage.page--;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a RESULT_OK reply to request 28 starts the application, using the "getPackage_name" and
    // "filepath" extras, so data must be non-null in that case.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == INSTALL_PERMISS_CODES) {
        FileUtil.doStartApplicationWithPackageName(mContext, data.getStringExtra("getPackage_name"), data.getStringExtra("filepath"));
      }
    }
  }


  @Override protected int getLayoutResource() {
    return R.layout.fragment_gmgame;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // The adapter's unRegister runs on destroy, after the superclass teardown.
    hotGameAdapter.unRegister();
  }


  @Override public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {

  }

  @Override public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {

  }

  @Override public void getTopNewListSuccess(List<TopNewInfo.TopNewsListBean> data) {

  }

  @Override public void getTopNewListFail() {

  }

  @Override public void gettypeGeneralSuccess(TypeGeneralnfo typeGeneralnfo) {

  }

  @Override public void gettypeGeneralFail() {

  }

  @Override public void getRecommendGameListSuccess(List<RecommendGameInfo.GameListBean> data) {

  }

  @Override public void getRecommendGameListFail() {

  }

  @Override public void getXHListSuccess(XHUserNameInfo xhUserNameInfo) {

  }
}
