/*
 * Lists the user's collected trades page by page in an ExpandListView inside a pull-to-refresh
 * layout, with a LoadingLayout for the empty state. loadData sends the current pagination to
 * CollectPresenter, and getcollectedTradesSuccess or getcollectedTradesFail handle the reply by
 * updating the adapter, the loading view and pagination.page. The pagination object is shared by
 * the refresh and load-more listeners, the EventBus handler and these callbacks, so each of them
 * changes page before or after a request. Tapping a row opens TradeDetailActivity.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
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

public class DealActivity extends BasexActivity<CollectPresenter> implements AdapterView.OnItemClickListener, CollectContract.View {

    @BindView(R.id.fullListView)
    ExpandListView fullListView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    TradeInfo tradeInfos;
    @Override
    public int getLayoutId() {
        return R.layout.act_deal;
    }


    @Override
    public void initView() {
        try {
            // An exception from register is swallowed so the screen still opens.
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
        showTitle("收藏中心");
        loading.setEmptyText("暂未收藏");
        loading.setEmptyImage(R.mipmap.empty_shoucang);
        // Starts from a fresh Pagination(1, 10); with page 1 the first reply replaces the adapter
        // contents.
        pagination=new Pagination(1, 10);
        loadData();
        tradeAdapter = new TradeAdapter(mContext);
        fullListView.setAdapter(tradeAdapter);
        fullListView.setOnItemClickListener(this);
        ToRefresh();
    }

    /**
     * EventBus calls this on the main thread for every posted String; only the exact string shown
     * reloads, starting again from page 1.
     */
    public void onEventMainThread(String LoginSuccess) {
        if ("游戏交易收藏".equals(LoginSuccess)) {
            pagination=new Pagination(1, 10);
            loadData();
        }
    }

    TradeAdapter tradeAdapter;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // Rows hold TradeInfo.AccountListBean items, as added by getcollectedTradesSuccess.
        TradeInfo.AccountListBean item = (TradeInfo.AccountListBean)tradeAdapter.getItem(position);
        TradeDetailActivity.startAction(mContext,item.getTrade_id(), item.getGame_name());
    }

    Pagination pagination;

    private void loadData() {

        mPresenter.getcollectedTrades(pagination);
    }


    @Override
    public void getcollectedGamesSuccess(GameInfo gameInfo) {

    }

    @Override
    public void getcollectedGamesFail() {

    }

    @Override
    public void getcollectedTradesSuccess(TradeInfo tradeInfos) {
        // On page 1 the old rows are cleared and the empty view is chosen from this reply; later
        // pages only append. Example: page 2 returning 10 items grows the list from 10 to 20 rows.
        if (pagination.page == 1) {
            tradeAdapter.clearData();
            if (tradeInfos.getAccount_list()==null || tradeInfos.getAccount_list().size()<=0) {
                loading.showEmpty();
            } else {
                loading.showContent();
            }
        }
        // Kept so onLoadMore can read the more flag of the latest page.
        this.tradeInfos=tradeInfos;
        tradeAdapter.addData(tradeInfos.getAccount_list());

    }
    @Override
    public void getcollectedTradesFail() {
        // A failed later page undoes the increment made in onLoadMore, so the next load-more asks
        // for the same page again: page 3 failing sets page back to 2, and the next pull asks for
        // 3. A failed page 1 shows the empty view.
        if (pagination.page > 1) {
            pagination.page = pagination.page - 1;
        } else {
            loading.showEmpty();
        }
    }
    /**
     * 列表刷新
     */

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh runs right after the request is sent, so the spinner closes
                // without waiting for the reply.
                pagination.page = 1;
                loadData();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // getMore() == 1 in the last reply allows another page. Before any reply
                    // tradeInfos is null; that exception, or one from a missing paginated object,
                    // is caught and ends the load as failed.
                    if (tradeInfos.getPaginated().getMore()== 1) {
                        pagination.page = pagination.page + 1;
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
}
