/*
 * Fetches pages of PointsInfo rows through GoldsMePresenter.getList and appends each page's user
 * detail list to a GoldAdapter. pagination holds the current page, and chargeInfos holds the last
 * response, which load-more checks for more pages. After each page, the ExpandListView is resized
 * to fit its rows.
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

/**
 * Points-income list (type 1 in the requests). ToRefresh is called from initView to register
 * the pull-to-refresh and load-more listeners.
 */
public class PlatshouruFragment extends BaseFragment<NewsPresenter> implements GoldsMeContract.View {
    /**
     * Given mContext right after construction, before the first request.
     */
    private GoldsMePresenter mPresenter;
    /**
     * Null until the first getListSuccess; a load-more before then throws and is caught.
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

        // Must run before the first getList, because getListSuccess uses todayKFAdapter and the
        // loading view set up there.
        initViewPage();
        // Replaces the Pagination built in initViewPage, so every request uses this instance.
        pagination = new Pagination(1, 10);
        ToRefresh();
        // Passes true only on this first call; refresh and load-more pass false.
        mPresenter.getList(true,1,pagination);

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
        // A first-page result replaces the rows and picks the content or empty view; later pages
        // only append.
        if (pagination.page == 1) {
            todayKFAdapter.clearData();
            if (infos.getUserDetailedList() != null && infos.getUserDetailedList().size() > 0){
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        todayKFAdapter.addData(infos.getUserDetailedList());
        // The list height is recomputed after every append, so it matches the new row count.
        StringUtil.setListViewHeightBasedOnChildren(fullListView);
        chargeInfos=infos;
    }

    @Override
    public void getListFail() {
        // A failed later page keeps the rows and steps the page back; a failed first page shows
        // the empty view.
        if (pagination.page > 1) {
            // Example: load-more moved the page from 2 to 3, and the request failed, so the page
            // returns to 2 and the next load-more asks for 3 again.
            pagination.page--;
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void getListTypeSuccess(PointsInfo chargeInfos) {

    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the next success clear the adapter.
                pagination.page = 1;
                mPresenter.getList(false,1,pagination);
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // A more value of 1 advances the page and requests it; any other value shows
                    // the no-more-data footer.
                    if (chargeInfos.getPaginated().getMore() == 1) {
                        pagination.page += 1;
                        mPresenter.getList(false,1,pagination);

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
