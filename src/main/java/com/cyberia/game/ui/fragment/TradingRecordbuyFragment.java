/*
 * Displays pages of games from CollectPresenter's getcollectedGames request, with pull-to-refresh,
 * load-more and an empty state. initView prepares the loading layout, sends the first request and
 * connects the list, the GameAdapter and the refresh listeners. Responses arrive in
 * getcollectedGamesSuccess or getcollectedGamesFail. The shared pagination decides both the
 * requested page and whether a result replaces or extends the rows. Posting "收藏刷新" on EventBus
 * reloads from page 1, and a tapped row opens its game detail screen.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.adapter.GameAdapter;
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

// 交易记录 求购
public class TradingRecordbuyFragment extends com.cyberia.common.base.BaseFragment<CollectPresenter> implements AdapterView.OnItemClickListener, CollectContract.View {

    /**
     * Sent with every request; a page value of 1 makes the success callback clear existing rows.
     */
    Pagination pagination;
    @BindView(R.id.loading)
    LoadingLayout loading;
    GameAdapter gameNewAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fullListView)
    ExpandListView fullListView;
    TradeAdapter tradeAdapter;
    /**
     * Most recent response, read by onLoadMore for its more flag; it is null before the first
     * success.
     */
    GameInfo gameInfos;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dealcollect;
    }

    @Override
    public void initView() {
        try {
            // Any exception from registering is caught, so the rest of initView still runs.
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
        loading.setEmptyText("暂未收藏任何游戏");
        loading.setEmptyImage(R.mipmap.empty_shoucang);
        pagination = new Pagination(1, 10);
        // This request is sent before gameNewAdapter is built below, which relies on the result
        // arriving after initView finishes.
        loadData();

        fullListView.setOnItemClickListener(this);
        gameNewAdapter = new GameAdapter(mContext, true);
        gameNewAdapter.updateData(GameAdapter.TYPE_ALL);
        fullListView.setAdapter(gameNewAdapter);

        ToRefresh();
    }

    /**
     * EventBus calls this on the main thread for posted Strings; resetting to Pagination(1, 10)
     * makes the next result replace the list.
     */
    public void onEventMainThread(String event) {
        if ("收藏刷新".equals(event)) {
            pagination = new Pagination(1, 10);
            loadData();
        }
    }

    private void loadData() {
        mPresenter.getcollectedGames(pagination);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        GameInfo.GameListBean gameListBean = (GameInfo.GameListBean) gameNewAdapter.getItem(position);
        GameDetailActivityNew.startAction(mContext, gameListBean.getGame_id(), gameListBean.getMaiyou_gameid(), gameListBean.getGame_name(), "11");
    }

    @Override
    public void getcollectedGamesSuccess(GameInfo gameInfos) {
        // Only a page-1 result can switch between the content and empty views; later pages append
        // even when they are empty.
        if (pagination.page == 1) {
            gameNewAdapter.clearData();
            if (gameInfos.getGame_list() != null && gameInfos.getGame_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        this.gameInfos = gameInfos;
        gameNewAdapter.addData(gameInfos.getGame_list(), 1);
    }

    @Override
    public void getcollectedGamesFail() {
        // The empty view is shown on failure, for any page.
        loading.showEmpty();
    }

    @Override
    public void getcollectedTradesSuccess(TradeInfo gameInfos) {

    }

    @Override
    public void getcollectedTradesFail() {

    }


    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);//是否启用列表惯性滑动到底部时自动加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagination.page = 1;
                loadData();
                // Finished immediately after sending the request rather than when data returns.
                refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // Example: when the stored response says more is 1, page 1 becomes 2 and is
                    // requested; any other value ends with no more data. A null gameInfos throws
                    // here, and the catch ends the load as failed.
                    if (gameInfos.getPaginated().getMore() == 1) {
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
    public void onResume() {
        super.onResume();
        // gameNewAdapter is only set in initView, so a resume before that skips the update.
        if (gameNewAdapter != null) {
            gameNewAdapter.updateData(GameAdapter.TYPE_ALL);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
