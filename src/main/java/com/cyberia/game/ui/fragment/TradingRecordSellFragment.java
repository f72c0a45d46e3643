/*
 * Shows a paged list of games from CollectPresenter's getcollectedGames request, with
 * pull-to-refresh, load-more and an empty state. initView sets up the loading layout, sends the
 * page-1 request and wires up the list, the adapter and the refresh listeners. Results come back
 * through getcollectedGamesSuccess or getcollectedGamesFail. The shared pagination object sets
 * which page the next request asks for, and on page 1 the result replaces the rows instead of
 * being appended. A "收藏刷新" string posted on EventBus restarts from page 1, and tapping a row opens
 * that game's detail screen.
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

// 交易记录 出售

public class TradingRecordSellFragment extends com.cyberia.common.base.BaseFragment<CollectPresenter> implements AdapterView.OnItemClickListener, CollectContract.View {
    /**
     * Page and page size sent with each request; page 1 also tells the success callback to clear
     * the list first.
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
     * Latest response, kept so onLoadMore can read its paginated more flag; it is null until the
     * first success.
     */
    GameInfo gameInfos;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dealcollect;
    }

    @Override
    public void initView() {
        try {
            // Registration errors are swallowed so that view setup still finishes.
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
        loading.setEmptyText("暂未收藏任何游戏");
        loading.setEmptyImage(R.mipmap.empty_shoucang);
        pagination = new Pagination(1, 10);
        // The first request goes out before the adapter below is created, so its result must not
        // arrive before initView returns.
        loadData();

        fullListView.setOnItemClickListener(this);
        gameNewAdapter = new GameAdapter(mContext, true);
        gameNewAdapter.updateData(GameAdapter.TYPE_ALL);
        fullListView.setAdapter(gameNewAdapter);

        ToRefresh();
    }

    /**
     * EventBus delivers posted String events to this method on the main thread; a fresh
     * Pagination(1, 10) makes the next success clear and refill the list.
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
        // Only page 1 chooses between the content and empty views; later pages just append, so an
        // empty later page leaves the current rows shown.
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
        // A failure shows the empty view whatever page was requested.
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
                // The refresh is marked finished as soon as the request is sent, not when its
                // result arrives.
                refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // Example: a page-1 response with more equal to 1 moves the page to 2 and
                    // requests it, while more 0 ends loading with no more data. Before any
                    // response gameInfos is null, so the catch reports a failed load.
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
        // The adapter is null until initView has run, hence the guard.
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
