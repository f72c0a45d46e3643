/*
 * Fragment that lists already submitted rebate claims page by page, with pull to refresh and load
 * more. One Pagination with page size 10 is shared by initView, onResume and both refresh
 * listeners. Each of them calls the presenter's getFlsqList, and the result comes back in
 * getFlsqListSuccess. There, page 1 replaces the adapter rows and later pages append. Load more
 * relies on the more flag of the last response.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RebatedInfo;
import com.cyberia.game.ui.main.adapter.RebatedAdapter;
import com.cyberia.game.ui.manager.contract.FlsqAlreadyViewContract;
import com.cyberia.game.ui.manager.presenter.FlsqAlreadyViewPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

/**
 * 描述：已返利申请列表
 */
public class FlsqAlreadyViewActivity extends BaseFragment<FlsqAlreadyViewPresenter> implements AdapterView.OnItemClickListener, FlsqAlreadyViewContract.View {
    @BindView(R.id.refreshListView)
    ExpandListView refreshListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shared page cursor for every request: page 1 means replace, and higher pages mean append.
     */
    Pagination pagination;
    @BindView(R.id.loading)
    LoadingLayout loading;
    RebatedInfo rebatedInfo;
    /**
     * Last response received. Load more reads its paginated more flag.
     */
    RebatedInfo rebatedInfos;
    RebatedAdapter todayKFAdapter;

    @Override
    public void initView() {
        loading.setEmptyText(getString(R.string.yyzwflsqjl));
        loading.setEmptyImage(R.mipmap.empty_fanli);
        initViewPage();
        mPresenter.getFlsqList(pagination);
        ToRefresh();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen starts again from page 1 with page size 10.
        pagination = new Pagination(1, 10);
        mPresenter.getFlsqList(pagination);
    }

    private void initViewPage() {
        todayKFAdapter = new RebatedAdapter(mContext);
        refreshListView.setAdapter(todayKFAdapter);
        pagination = new Pagination(1, 10);

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.full_list_views;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
    }

    @Override
    public void getFlsqListSuccess(RebatedInfo resultData) {
        // Old rows are cleared only when page 1 has entries. An empty first page switches to the
        // empty view without calling clearData.
        if (pagination.page == 1) {
            if (resultData.getRebate_list() != null && resultData.getRebate_list().size() > 0) {
                todayKFAdapter.clearData();
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        rebatedInfos = resultData;
        todayKFAdapter.addData(resultData.getRebate_list());
    }

    @Override
    public void getFlsqListFail() {
        // Any failure shows the empty view, whichever page was requested.
        loading.showEmpty();
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagination.page = 1;
                mPresenter.getFlsqList(pagination);
                // The refresh indicator is stopped right after the request starts, not when its
                // result arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // A more value of 1 means another page exists. Any exception, such as no
                    // response yet so rebatedInfos is null, ends the load as failed.
                    if (rebatedInfos.getPaginated().getMore() == 1) {
                        // The page is raised before the request, e.g. from 1 to 2, and the result
                        // is appended.
                        pagination.page++;
                        mPresenter.getFlsqList(pagination);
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
