/*
 * Loads a paged list of PointsInfo rows through GoldsMePresenter.getList with 2 as its second
 * argument and fills a GoldAdapter. The rows arrive in getListTypeSuccess, not getListSuccess,
 * which does nothing. pagination tracks the page, and chargeInfos holds the last response for the
 * load-more check. The first request is sent before ToRefresh installs the listeners.
 */
package com.cyberia.game.ui.fragment.jifen;

import butterknife.BindView;

import com.cyberia.common.base.BaseFragment;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.PointsInfo;
import com.cyberia.game.ui.main.adapter.GoldAdapter;
import com.cyberia.game.ui.manager.presenter.NewsPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class PlatzhichuFragment extends BaseFragment<NewsPresenter> implements GoldsMeContract.View {
    private GoldsMePresenter mPresenter;
    /**
     * Set only in getListTypeSuccess; a load-more before the first result hits null and is caught.
     */
    PointsInfo chargeInfos;
    GoldAdapter todayKFAdapter;
    @BindView(R.id.loading)
    LoadingLayout loading;

    @BindView(R.id.fullListView)
    ExpandListView fullListView;

    Pagination pagination;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public void initView() {

        mPresenter = new GoldsMePresenter(this);
        mPresenter.mContext = mContext;
        initViewPage();
        // Replaces the Pagination built in initViewPage, so requests use this one.
        pagination = new Pagination(1, 10);
        // The first call passes true; the refresh and load-more calls pass false.
        mPresenter.getList(true,2,pagination);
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
    protected int getLayoutResource() {
        return R.layout.fragment_shouru;
    }



    @Override
    public void getListSuccess(PointsInfo infos) {

    }

    @Override
    public void getListFail() {
        // A failed later page steps the page back so load-more retries it; a failed first page
        // shows the empty view.
        if (pagination.page > 1) {
            pagination.page--;
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void getListTypeSuccess(PointsInfo infos) {
        // A page-1 result clears the rows and chooses content or empty; later pages only append.
        if (pagination.page == 1) {
            todayKFAdapter.clearData();
            if (infos.getUserDetailedList() != null && infos.getUserDetailedList().size() > 0){
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        todayKFAdapter.addData(infos.getUserDetailedList());
        // The list height is resized after each append, so it covers all rows.
        StringUtil.setListViewHeightBasedOnChildren(fullListView);
        chargeInfos=infos;
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagination.page = 1;
                mPresenter.getList(false,2,pagination);
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // A more value of 1 requests the next page; any other value ends loading with
                    // no more data.
                    if (chargeInfos.getPaginated().getMore() == 1) {
                        pagination.page += 1;
                        mPresenter.getList(false,2,pagination);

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
