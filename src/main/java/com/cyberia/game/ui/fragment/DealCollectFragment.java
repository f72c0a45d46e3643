package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;
import com.cyberia.game.ui.manager.adapter.TradeAdapter;
import com.cyberia.game.ui.manager.contract.CollectContract;
import com.cyberia.game.ui.manager.presenter.CollectPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

/**
 * Second page of the collections screen: the trades the member has collected, 10 a page, with
 * pull-to-refresh and load-more. A row opens the trade detail.
 */
public class DealCollectFragment extends BaseFragment<CollectPresenter> implements AdapterView.OnItemClickListener, CollectContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.fullListView)
    ExpandListView fullListView;

    Pagination pagination;
    TradeAdapter tradeAdapter;
    TradeInfo tradeInfos;

    public DealCollectFragment() {
        // Required empty public constructor
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dealcollect;
    }

    @Override
    public void initView() {
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        loading.setEmptyText("暂未收藏任何交易");
        loading.setEmptyImage(R.mipmap.empty_shoucang);

        pagination = new Pagination(1, 10);
        tradeAdapter = new TradeAdapter(mContext);
        fullListView.setAdapter(tradeAdapter);
        fullListView.setOnItemClickListener(this);
        loadData();
        ToRefresh();
    }

    /**
     * The trade detail posts "游戏交易收藏" when a trade is collected or uncollected; the list
     * then reloads from page 1.
     */
    public void onEventMainThread(String str) {
        if ("游戏交易收藏".equals(str)) {
            pagination = new Pagination(1, 10);
            loadData();
        }
    }

    private void loadData() {
        mPresenter.getcollectedTrades(pagination);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        TradeInfo.AccountListBean item = (TradeInfo.AccountListBean) tradeAdapter.getItem(position);
        TradeDetailActivity.startAction(mContext, item.getTrade_id(), item.getGame_name());
    }

    @Override
    public void getcollectedGamesSuccess(GameInfo gameInfo) {

    }

    @Override
    public void getcollectedGamesFail() {

    }

    @Override
    public void getcollectedTradesSuccess(TradeInfo tradeInfo) {
        if (pagination.page == 1) {
            tradeAdapter.clearData();
            if (tradeInfo.getAccount_list() == null || tradeInfo.getAccount_list().size() <= 0) {
                loading.showEmpty();
            } else {
                loading.showContent();
            }
        }
        tradeInfos = tradeInfo;
        if (tradeInfo.getAccount_list() != null) {
            tradeAdapter.addData(tradeInfo.getAccount_list());
        }
    }

    @Override
    public void getcollectedTradesFail() {
        if (pagination.page > 1) {
            pagination.page--;
        } else {
            loading.showEmpty();
        }
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagination.page = 1;
                loadData();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    if (tradeInfos.getPaginated().getMore() == 1) {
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
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
