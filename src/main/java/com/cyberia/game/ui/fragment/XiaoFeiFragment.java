/*
 * Shows a paged list of order entries with pull-to-refresh and load-more. initView sets the
 * empty-state text and image, starts at page 1 of size 20, requests data, then wires the adapter
 * and refresh listeners. Results arrive in getListSuccess or getListFail. Refresh resets to page
 * 1, while load-more reads the more flag from the last stored response and advances the page only
 * when it equals 1. chargeInfos and pagination are shared between the presenter callbacks and the
 * listeners.
 */
package com.cyberia.game.ui.fragment;

import butterknife.BindView;

import com.cyberia.game.R;
import com.cyberia.game.bean.ChargeInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RechargeInfo;
import com.cyberia.game.ui.main.adapter.CurrencyAdapter;
import com.cyberia.game.ui.manager.adapter.TradeAdapter;
import com.cyberia.game.ui.manager.contract.CurrencyDetailContract;
import com.cyberia.game.ui.manager.presenter.CurrencyDetailPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

/**
 * 消费记录
 */

public class XiaoFeiFragment extends com.cyberia.common.base.BaseFragment<CurrencyDetailPresenter> implements CurrencyDetailContract.View {


    @BindView(R.id.fullListView)
    ExpandListView fullListView;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    TradeAdapter tradeAdapter;

    /**
     * Last successful response; load-more reads its paging flag, and it is null until the first
     * success.
     */
    ChargeInfo chargeInfos;

    Pagination pagination;

    CurrencyAdapter currencyAdapter;

    @Override
    public void initView() {
        loading.setEmptyText("暂无消费记录");
        loading.setEmptyImage(R.mipmap.empty_huobi);

        pagination = new Pagination(1, 20);
        loadData();

        currencyAdapter = new CurrencyAdapter(mContext);
        fullListView.setAdapter(currencyAdapter);
        ToRefresh();

    }

    private void loadData() {
        mPresenter.getList(pagination);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dealcollect;
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes getListSuccess clear the old rows when the reload
                // returns.
                pagination.page = 1;
                loadData();
                // The refresh indicator is closed right away, without waiting for the request's
                // result.
                refreshLayout.finishRefresh();


            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // If no response is stored yet, or it has no paging info, the exception path
                    // ends the load-more as failed.
                    int more = chargeInfos.getPaginated().getMore();
                    // 根据分页信息的 more 字段判断是否有下一页
                    if (more == 1) {
                        // Example: with page 2 loaded and more equal to 1, page becomes 3 and that
                        // page's rows are appended on success.
                        pagination.page++;
                        loadData();
                        refreshLayout.finishLoadMore(true);
                    } else {
                        // 没有更多
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                } catch (Exception e) {
                    refreshLayout.finishLoadMore(false);
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void getListSuccess(ChargeInfo chargeInfos) {

        // Only the first page decides between content and empty state; later pages just append.
        if (pagination.page == 1) {
            currencyAdapter.clearData();
            if (chargeInfos.getOrder_list() != null && chargeInfos.getOrder_list().size() > 0) {

                loading.showContent();
            }
            else {
                loading.showEmpty();
            }
        }
        this.chargeInfos = chargeInfos;
        currencyAdapter.addData(chargeInfos.getOrder_list());
    }

    @Override
    public void getListFail() {
        // A failed later page steps the counter back, so the next load-more asks for the same page
        // again; a failed first page shows the empty state.
        if (pagination.page > 1) {
            pagination.page--;
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void getRechargeListSuccess(RechargeInfo info) {

    }


}
