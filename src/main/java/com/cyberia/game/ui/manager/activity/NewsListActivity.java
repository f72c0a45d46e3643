/*
 * Lists news items in a pull-to-refresh list and loads them one page at a time through
 * NewsPresenter. Pulling down clears the adapter and reloads page 1. Pulling up advances the
 * shared Pagination page, and getNewsListSuccess appends the next page when it arrives. Tapping a
 * row opens NewsDetailActivity in web mode, which fetches the item by its id. Baidu StatService is
 * notified on each resume and pause.
 */
package com.cyberia.game.ui.manager.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewsInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.NewsAdapter;
import com.cyberia.game.ui.manager.contract.NewsContract;
import com.cyberia.game.ui.manager.presenter.NewsPresenter;
import com.cyberia.game.widget.FullListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class NewsListActivity extends BasexActivity<NewsPresenter> implements NewsContract.View, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2 {
    ListView listView;
    NewsAdapter adapter;
    /**
     * Shared by both pull handlers; only its page field changes here, starting from page 1.
     */
    Pagination pagination;
    @BindView(R.id.full_list_view)
    FullListView fullListView;

    /**
     * Ends the refresh animation, then appends the top_news_list entries. Clearing the list for a
     * fresh load happens in onPullDownToRefresh, not here.
     */
    @Override
    public void getNewsListSuccess(NewsInfo info) {
        fullListView.getPullListView().onRefreshComplete();
        adapter.addData(info.getTop_news_list());
    }

    @Override
    public void getNewsListSuccess(int i, NewsInfo info) {
        
    }

    /**
     * Ends the refresh animation so the list does not stay in its loading state after a failed
     * request.
     */
    @Override
    public void getNewsListFail() {
        fullListView.getPullListView().onRefreshComplete();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_news_list;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.yyhdgg), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                NewsListActivity.this.finish();
            }
        });
        fullListView.setDividerColor(Color.WHITE, 14);
        listView = fullListView.getPullListView().getRefreshableView();
        // BOTH enables pulling down to refresh and pulling up to load more.
        fullListView.setRefreshMode(PullToRefreshBase.Mode.BOTH);
        adapter = new NewsAdapter(mContext);
        listView.setAdapter(adapter);
        pagination = new Pagination(1, 10);
        fullListView.getPullListView().setOnRefreshListener(this);
        fullListView.getPullListView().setOnItemClickListener(this);
        // Requests page 1 once the adapter and listeners are in place.
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The StatService calls are paired across onResume and onPause.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    private void loadData() {
        mPresenter.getNewsList(pagination);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // the pull-to-refresh list has a header row, so positions start at 1
        NewsInfo.TopNewsListBean bean = (NewsInfo.TopNewsListBean) adapter.getItem(position - 1);
        // Empty content and isYijian false make NewsDetailActivity use web mode and fetch by news
        // id. isSkipMainActivity false means closing it returns here.
        NewsDetailActivity.startAction(mContext, bean.getNews_id(), bean.getNews_title(), "",false,false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        adapter.clearData();
        pagination.page = 1;
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // For example, after pages 1 and 2 the next pull requests page 3, and its results are
        // appended after the existing rows.
        pagination.page = pagination.page + 1;
        loadData();
    }
}
