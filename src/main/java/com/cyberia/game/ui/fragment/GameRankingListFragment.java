/*
 * Shows a paged ranking list of games under three tabs, with pull-to-refresh, load-more and a tap
 * that opens the game's detail screen. mCurTYpe and mPagination are shared by the tab clicks, the
 * refresh listeners and the presenter callbacks. Every path that restarts the list sets the page
 * to 1 and then calls loadListData, which clears the old rows and shows the loading view before
 * asking the presenter. The presenter answers with getGameListSuccess or getGameListFail, and the
 * page advances only when the response reports more data.
 */
package com.cyberia.game.ui.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseNewsFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.PaginatedBean;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.fragment.adapter.GameRankingListAdapter;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.contract.GameRankingListContract;
import com.cyberia.game.ui.main.presenter.GameRankingListPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;

public class GameRankingListFragment extends BaseNewsFragment<GameRankingListPresenter> implements
    GameRankingListContract.View {

  /**
   * These type codes go unchanged to the presenter's getGameList as the list's ranking type.
   */
  private static final int TYPE_HOT = 2;
  private static final int TYPE_MEW = 3;
  private static final int TYPE_DOWNLOAD = 4;

  @BindView(R.id.loading_ranking_list)
  LoadingLayout loadingLayout;
  @BindView(R.id.tv_hot) TextView tvHot;
  @BindView(R.id.ifv_hot) ImageFilterView ifvHot;
  @BindView(R.id.v_hot) View vHot;
  @BindView(R.id.tv_new) TextView tvNew;
  @BindView(R.id.ifv_new) ImageFilterView ifvNew;
  @BindView(R.id.v_new) View vNew;
  @BindView(R.id.tv_download) TextView tvDownload;
  @BindView(R.id.ifv_download) ImageFilterView ifvDownload;
  @BindView(R.id.v_download) View vDownload;

  @BindView(R.id.srl_ranking_list) SmartRefreshLayout srl;
  @BindView(R.id.rv_ranking_list) RecyclerView rv;

  /**
   * The tab currently selected, which starts on the hot list and is sent with every request.
   */
  private int mCurTYpe = TYPE_HOT;
  /**
   * The page is changed in place: it is reset to 1 on a restart and incremented on a successful
   * load that has more data. The page size stays at 10.
   */
  private Pagination mPagination = new Pagination(1, 10);
  private PaginatedBean mPaginatedBean;
  private GameRankingListAdapter mAdapter = new GameRankingListAdapter();

  @Override protected int getLayoutResource() {
    return R.layout.fragment_game_ranking_list;
  }

  @Override protected void initView(View view) {
    loadingLayout.setEmptyImage(R.drawable.no_data_icon);
    loadingLayout.setEmptyText("咦～什么都没有…");
    rv.setAdapter(mAdapter);

    // Each tab click reports the click to the analytics agent, stores its type and then reloads
    // through resetOptionStatus.
    vHot.setOnClickListener(v -> {
      VdsAgent.lambdaOnClick(v);
      mCurTYpe = TYPE_HOT;
      resetOptionStatus();
    });
    vNew.setOnClickListener(v -> {
      VdsAgent.lambdaOnClick(v);
      mCurTYpe = TYPE_MEW;
      resetOptionStatus();
    });
    vDownload.setOnClickListener(v -> {
      VdsAgent.lambdaOnClick(v);
      mCurTYpe = TYPE_DOWNLOAD;
      resetOptionStatus();
    });

    loadListData();
    initRefresh();
  }

  private void initRefresh() {
    srl.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-down always restarts from the first page of the current tab.
        mPagination.page = 1;
        loadListData();
      }
    });
    srl.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more reuses the current page number, which getGameListSuccess has already moved to
        // the next unread page.
        loadListData();
      }
    });

    mAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The cast relies on the adapter holding only GameListBean items.
        GameInfo.GameListBean bean = (GameInfo.GameListBean) adapter.getData().get(position);
        GameDetailActivityNew.startAction(mContext, bean.getGame_id(), bean.getGame_name());
      }
    });
  }

  /**
   * Greys all three labels and hides all three indicators, then highlights only the selected tab.
   * For example, tapping the new tab sets type 3, turns tvNew dark and shows ifvNew, then requests
   * type 3 from page 1.
   */
  private void resetOptionStatus() {
    tvHot.setTextColor(Color.parseColor("#999999"));
    tvNew.setTextColor(Color.parseColor("#999999"));
    tvDownload.setTextColor(Color.parseColor("#999999"));
    ifvHot.setVisibility(View.INVISIBLE);
    ifvDownload.setVisibility(View.INVISIBLE);
    ifvNew.setVisibility(View.INVISIBLE);
    if (mCurTYpe == TYPE_HOT) {
      tvHot.setTextColor(Color.parseColor("#3D3D3D"));
      ifvHot.setVisibility(View.VISIBLE);
    } else if (mCurTYpe == TYPE_MEW) {
      tvNew.setTextColor(Color.parseColor("#3D3D3D"));
      ifvNew.setVisibility(View.VISIBLE);
    } else if (mCurTYpe == TYPE_DOWNLOAD) {
      tvDownload.setTextColor(Color.parseColor("#3D3D3D"));
      ifvDownload.setVisibility(View.VISIBLE);
    }

    mPagination.page = 1;
    loadListData();
  }

  private void loadListData() {
    // On the first page, any pending load-more is ended, old rows are removed (skipped when the
    // list is already empty) and the loading view is shown.
    if (mPagination.page == 1) {
      srl.finishLoadMore(true);
      if (!mAdapter.getData().isEmpty()) {
        mAdapter.setNewInstance(new ArrayList<>());
      }
      loadingLayout.showLoading();
    }
    // finishRefresh runs on every request, so the pull-down animation ends before the response
    // arrives.
    srl.finishRefresh();
    mPresenter.getGameList(mCurTYpe, mPagination);
  }

  @Override public void getGameListSuccess(GameInfo gameInfo) {
    loadingLayout.showContent();
    mPaginatedBean = gameInfo.getPaginated();
    // The first page replaces the adapter's rows, and later pages are appended.
    if (mPagination.page == 1) {
      mAdapter.setNewInstance(gameInfo.getGame_list());
    } else {
      mAdapter.addData(gameInfo.getGame_list());
    }

    // With more == 1 the page moves on. For example, after page 1 it becomes 2, so the next
    // load-more asks for page 2. Otherwise the footer switches to no-more-data.
    if (mPaginatedBean.getMore() == 1) {
      mPagination.page++;
      srl.finishLoadMore(true);
    } else {
      srl.finishLoadMoreWithNoMoreData();
    }
  }

  /**
   * The page is not advanced on failure, so the next load-more asks for the same page again.
   */
  @Override public void getGameListFail() {
    loadingLayout.showEmpty();
    srl.finishLoadMore(false);
  }
}
