/*
 * Shows recharge records as a paged list with pull-to-refresh and load-more, using the
 * CurrencyDetailPresenter held by the base fragment. initView sets the empty-state text and image,
 * starts at page 1 and asks the presenter for that page, then attaches the adapter and the refresh
 * listeners. Results come back through getRechargeListSuccess, which resets the list on page 1,
 * appends later pages, and keeps the latest response so load-more can read its more flag. The
 * shared pagination object is the only page counter: refresh sets it to 1, load-more raises it,
 * and getListFail lowers it again.
 */
package com.cyberia.game.ui.fragment.jifen;

import butterknife.BindView;

import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.ChargeInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RechargeInfo;
import com.cyberia.game.ui.manager.activity.adapter.ChongzhiAdapter;
import com.cyberia.game.ui.manager.contract.CurrencyDetailContract;
import com.cyberia.game.ui.manager.presenter.CurrencyDetailPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class ChongzhiFragment01 extends BaseFragment<CurrencyDetailPresenter> implements CurrencyDetailContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.fullListView)
    ExpandListView fullListView;
    Pagination pagination;
    ChongzhiAdapter rechargeAdapter;
    /**
     * Holds only the most recent response, not the merged rows, and is null until the first page
     * arrives.
     */
    RechargeInfo rechargeInfos;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_chongzhi;
    }

    @Override
    public void initView() {
        loading.setEmptyText("暂无充值记录");
        loading.setEmptyImage(R.mipmap.empty_huobi);
        // The list begins on page 1, and getRechargeListSuccess relies on page == 1 to know that
        // old rows must be cleared.
        pagination = new Pagination(1, 20);
        loadData();
        rechargeAdapter = new ChongzhiAdapter(mContext);
        fullListView.setAdapter(rechargeAdapter);
        ToRefresh();

    }

    private void loadData() {
        mPresenter.getRechargeList(pagination);
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        //设置刷新监听事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagination.page = 1;
                loadData();
//当一个刷新的动作完成之后，必须调用RefreshLayou的finishRefresh方法。
//传入false表示刷新失败
                refreshLayout.finishRefresh();
            }
        });
//设置加载更多事件响应
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // A more value of 1 lets the next page be requested. If no page has arrived
                    // yet, rechargeInfos is null, so the call throws and the catch ends load-more
                    // as failed.
                    if (rechargeInfos.getPaginated().getMore() == 1) {
                        pagination.page++;
                        loadData();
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

    @Override
    public void getListFail() {
        // Undoes the increment made in onLoadMore so the same page is asked for again. For
        // example, if page 3 fails, page drops back to 2 and the next load-more requests 3 again.
        // A failed first page shows the empty view instead.
        if (pagination.page > 1) {
            pagination.page--;
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void getRechargeListSuccess(RechargeInfo rechargeInfos) {
        if (pagination.page == 1) {
            rechargeAdapter.clearData();
            // An empty or missing pay_list on page 1 shows the empty view. Empty later pages leave
            // the current view as it is.
            if (rechargeInfos.getPay_list() == null || rechargeInfos.getPay_list().size() <= 0) {
                loading.showEmpty();
            } else {
                loading.showContent();
            }
        }
        this.rechargeInfos = rechargeInfos;
        rechargeAdapter.addData(rechargeInfos.getPay_list());
    }

    @Override
    public void getListSuccess(ChargeInfo gameInfos) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
