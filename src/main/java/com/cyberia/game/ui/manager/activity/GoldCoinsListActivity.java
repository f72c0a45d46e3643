/*
 * Shows a paged list of gold coin records with pull-to-refresh and load-more. initView sets up the
 * adapter and a Pagination starting at page 1 with 20 items, requests the first page, then
 * installs the refresh listeners. The presenter reports back through getListSuccess or
 * getListFail. The shared pagination object decides what a result means: page 1 replaces the
 * adapter's data and chooses between the empty and content views, and a later page is added to the
 * data already shown. The latest response is kept so load-more can read its more flag.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GoldsInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.GoldAdapter;
import com.cyberia.game.ui.manager.contract.GoldsContract;
import com.cyberia.game.ui.manager.presenter.GoldsPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class GoldCoinsListActivity extends BasexActivity<GoldsPresenter> implements GoldsContract.View {


    @BindView(R.id.fullListView)
    ExpandListView fullListView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    GoldAdapter todayKFAdapter;
    Pagination pagination;
    /**
     * Holds the latest response from getListSuccess; load-more reads its paginated more flag to
     * decide whether another page exists.
     */
    GoldsInfo chargeInfos;
    @Override
    public int getLayoutId() {
        return R.layout.act_gold_list;
    }
    @Override
    public void initView() {
        showTitle(getString(R.string.yyrwls), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        // Must run before getList because it creates pagination; otherwise the request would
        // receive null.
        initViewPage();
        mPresenter.getList(true, pagination);
        ToRefresh();
    }

    private void initViewPage() {
        loading.setEmptyText(getString(R.string.yyzwlsrw));
        loading.setEmptyImage(R.drawable.no_data_icon);
        todayKFAdapter = new GoldAdapter(mContext);
        fullListView.setAdapter(todayKFAdapter);
        pagination = new Pagination(1, 20);
    }


    @Override
    public void getListSuccess(GoldsInfo chargeInfos) {
        // Only the first page clears old rows, so a refresh replaces the list while load-more
        // pages add to it.
        if (pagination.page == 1) {
            todayKFAdapter.clearData();
            if (chargeInfos.getGold_list() == null || chargeInfos.getGold_list().size() <= 0) {
                loading.showEmpty();
            } else {
                loading.showContent();
            }
        }

       this.chargeInfos = chargeInfos;
        todayKFAdapter.addData(chargeInfos.getGold_list());

    }

    @Override
    public void getListFail() {
        // A failure on the first page replaces the list with the empty view.
        if (pagination.page == 1) {
            loading.showEmpty();
        }
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes getListSuccess clear the adapter before adding the new
                // rows. The refresh animation ends right after the request is sent, not when its
                // result arrives.
                pagination.page = 1;
                mPresenter.getList(false, pagination);
                refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                try {
                    // A more value of 1 means another page exists, and the page number is raised
                    // before the request so the presenter fetches that page. Before any response
                    // has arrived, chargeInfos is null, so this call throws and the catch ends
                    // load-more as failed.
                    if (chargeInfos.getPaginated().getMore() == 1) {
                        pagination.page++;
                        mPresenter.getList(false, pagination);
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
}
