/*
 * Shows paged news items from NewsPresenter in an ExpandListView inside a pull-to-refresh layout
 * with a loading/empty view. initView sends the first request, attaches the adapter and wires the
 * listeners, and results return through getNewsListSuccess or getNewsListFail. The listeners and
 * callbacks share pagination and the last response: refresh resets the page to 1, load-more
 * advances it only while the response reports more, and each callback clears, appends or rolls
 * back by the current page.
 */
package com.cyberia.game.ui.fragment;

import butterknife.BindView;

import com.cyberia.game.R;
import com.cyberia.game.bean.NewsInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.ActNewsAdapter;
import com.cyberia.game.ui.manager.contract.NewsContract;
import com.cyberia.game.ui.manager.presenter.NewsPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class MyActivityGgFragment extends com.cyberia.common.base.BaseFragment<NewsPresenter> implements NewsContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.fullListView)
    ExpandListView fullListView;
    ActNewsAdapter allTradeAdapter;
    /**
     * Current request page, reused for every load; the callbacks read its page to tell a first
     * page from an appended one.
     */
    Pagination pagination;
    /**
     * Most recent successful response; onLoadMore reads its paginated flag to decide whether
     * another page exists.
     */
    NewsInfo gameInfos;
    String type = "1";

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dealcollect;
    }

    @Override
    public void initView() {
        loading.setEmptyText("暂无活动~");
        loading.setEmptyImage(R.drawable.no_data_icon);
        pagination = new Pagination(1, 10);
        load();
        allTradeAdapter = new ActNewsAdapter(mContext);
        fullListView.setAdapter(allTradeAdapter);
        ToRefresh();
    }


    private void load() {
        mPresenter.getNewsList(2, pagination);
    }


    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes getNewsListSuccess clear the adapter instead of
                // appending.
                pagination.page = 1;
                load();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before any response has arrived gameInfos is null, so the call below throws and
                // the catch ends the load-more as failed.
                try {
                    if (gameInfos.getPaginated().getMore() == 1) {
                        // finishLoadMore(true) below runs as soon as the request is sent, not when
                        // its response arrives.
                        pagination.page = pagination.page + 1;
                        load();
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
    }


    @Override
    public void getNewsListSuccess(int type, NewsInfo gameInfos) {
        // Only a page-1 response replaces the list and picks content or empty view; a later page,
        // e.g. page 3, is appended and leaves the view state as it is.
        if (pagination.page == 1) {
            allTradeAdapter.clearData();
            if (gameInfos.getTop_news_list() != null && gameInfos.getTop_news_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        this.gameInfos = gameInfos;
        allTradeAdapter.addData(gameInfos.getTop_news_list());
    }

    @Override
    public void getNewsListFail() {
        // A failure on the first page shows the empty view; a failed later page keeps the list
        // and steps the page counter back so the next load-more asks for it again.
        if (pagination.page > 1) {
            pagination.page--;
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void getNewsListSuccess(NewsInfo info) {

    }
}
