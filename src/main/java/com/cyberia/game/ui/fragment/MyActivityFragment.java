/*
 * Shows a paged news list backed by NewsPresenter inside a SmartRefreshLayout, with a
 * LoadingLayout for the empty state. The pagination field is shared by pull-to-refresh, load-more
 * and the callbacks. Refresh sets it to 1, and load-more advances it only when the last reply's
 * paginated more flag is 1. getNewsListSuccess then replaces the rows or appends to them,
 * depending on whether the page is 1. The views are injected by the ButterKnife binding class.
 */
package com.cyberia.game.ui.fragment;

import butterknife.BindView;

import com.cyberia.game.R;
import com.cyberia.game.bean.NewsInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.RecommendNewsAdapter;
import com.cyberia.game.ui.manager.contract.NewsContract;
import com.cyberia.game.ui.manager.presenter.NewsPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class MyActivityFragment extends com.cyberia.common.base.BaseFragment<NewsPresenter> implements NewsContract.View {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.fullListView)
    ExpandListView fullListView;

    RecommendNewsAdapter allTradeAdapter;
    Pagination pagination;
    String type = "1";
    /**
     * The last reply received, whose more flag load-more reads; it is null until the first
     * success.
     */
    NewsInfo gameInfos;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dealcollect;
    }

    @Override
    public void initView() {
        loading.setEmptyText("暂无活动~");
        loading.setEmptyImage(R.drawable.no_data_icon);
        pagination = new Pagination(1, 10);
        // The request goes out before the adapter is created. getNewsListSuccess uses
        // allTradeAdapter, so the reply must arrive after this method returns.
        load();
        allTradeAdapter = new RecommendNewsAdapter(mContext);
        fullListView.setAdapter(allTradeAdapter);
        ToRefresh();
    }

    private void load() {
        mPresenter.getNewsList(1,pagination);
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);//启用列表惯性滑动到底部时自动加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagination.page = 1;
                load();
                // Ends the refresh animation at once instead of waiting for the reply.
                refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // Before the first reply gameInfos is null, and the resulting exception is
                    // caught and load-more is finished as failed. For example, with more equal to
                    // 1 on page 2, page 3 is requested.
                    if (gameInfos.getPaginated().getMore() == 1) {
                        pagination.page++;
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
    public void getNewsListSuccess(NewsInfo newsInfos) {

    }

    @Override
    public void getNewsListSuccess(int code, NewsInfo newsInfos) {
        // Page 1 replaces the rows and chooses between the content and the empty view. Later pages
        // only append, so an empty later page leaves the screen unchanged.
        if (pagination.page == 1) {
            allTradeAdapter.clearData();
            if (newsInfos.getTop_news_list() != null && newsInfos.getTop_news_list().size() > 0) {
                loading.showContent();
            }else {
                loading.showEmpty();
            }
        }
        gameInfos = newsInfos;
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
}
