/*
 * Runs as an activity, started by intent and closed with finish, showing a paged list of articles
 * for one game with pull-to-refresh, load-more and a tap that opens an article. Callers go through
 * startAction, which puts the game detail and optionally a group id into the intent. initView
 * reads both, titles the screen with the game name and requests page 1 of size 10. Results arrive
 * in getarticlesSuccess or gearticlesFail, which share pagination and the stored response with the
 * refresh listeners; load-more only advances when the last response's more flag equals 1.
 */
package com.cyberia.game.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.main.adapter.ArticlesAdapter;
import com.cyberia.game.ui.main.contract.ArticlesContract;
import com.cyberia.game.ui.main.presenter.ArticlesPresenter;
import com.cyberia.game.ui.manager.activity.NewsDetailGameActivity;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class articlesFragment extends BasexActivity<ArticlesPresenter> implements AdapterView.OnItemClickListener, ArticlesContract.View {


    @BindView(R.id.tradeListView)
    ExpandListView tradeListView;
    ArticlesAdapter foreshowAdapter;

    @BindView(R.id.title_text)
    TextView tv_title;

    @BindView(R.id.back_img)
    TextView back_img;


    @BindView(R.id.loading)
    LoadingLayout loading;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Read from the intent in initView; every request takes its game id, and the detail screen
     * receives it on tap.
     */
    GameDetailInfo gameDetailInfo;

    /**
     * Holds the same response as gameInfos; load-more reads its paging flag, and it is null until
     * the first success.
     */
    ActivityInfo vouchersInfos;

    ActivityInfo gameInfos;
    /**
     * Null when the two-argument startAction was used, because no group_id extra is put in that
     * case.
     */
    private String mGroupId;


    Pagination pagination;

    public static void startAction(Context activity, GameDetailInfo gameDetailInfo) {
        Intent intent = new Intent(activity, articlesFragment.class);
        intent.putExtra("gameDetailInfo", gameDetailInfo);
        // CLEAR_TOP closes activities above an existing instance in the task, and NEW_TASK lets a
        // non-activity context start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static void startAction(Context activity, GameDetailInfo gameDetailInfo, String mGroupId) {
        Intent intent = new Intent(activity, articlesFragment.class);
        intent.putExtra("gameDetailInfo", gameDetailInfo);
        intent.putExtra("group_id", mGroupId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    public void initView() {
        // The extra must be present: the title and every request read through it.
        gameDetailInfo = (GameDetailInfo) getIntent().getSerializableExtra("gameDetailInfo");
        mGroupId = getIntent().getStringExtra("group_id");


        tv_title.setText(gameDetailInfo.getGame_info().getGame_name());

        loading.setEmptyImage(R.drawable.no_data_icon);
        loading.setEmptyText("咦～什么都没有…");

        // Page 1 of 10 items; the refresh and load-more listeners change page in place.
        pagination = new Pagination(1, 10);
        loadData();

        tradeListView.setOnItemClickListener(this);
        foreshowAdapter = new ArticlesAdapter(mContext);
        tradeListView.setAdapter(foreshowAdapter);

        ToRefresh();
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

    }

    private void loadData() {
        // Sends the game id, an empty second argument, the page and the group id, which is null
        // when none was passed.
        mPresenter.getarticles(gameDetailInfo.getGame_info().getGame_id(), "", pagination, mGroupId);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_foreshowc;
    }

    @Override
    public void gearticlesFail() {
        // A failed later page is undone so the next load-more retries it; only a failed first page
        // shows the empty state.
        if (pagination.page > 1) {
            pagination.page--;
            return;
        }
        loading.showEmpty();

    }

    @Override
    public void getarticlesSuccess(ActivityInfo gameInfos) {
        this.gameInfos = gameInfos;
        // On page 1 the old rows are cleared and the empty state shows when the list is null or
        // empty.
        if (pagination.page == 1) {
            foreshowAdapter.clearData();
            if (gameInfos.getList() != null && gameInfos.getList().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        foreshowAdapter.addData(gameInfos.getList());
        // Called after each append so the helper measures the rows just added to the list view.
        StringUtil.setListViewHeightBasedOnChildren(tradeListView);
        vouchersInfos = gameInfos;

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);

        // Position indexes the adapter directly, so the cast relies on the adapter holding
        // TopNewsListBeans items.
        ActivityInfo.TopNewsListBeans item = (ActivityInfo.TopNewsListBeans) foreshowAdapter.getItem(position);
        // Opens the detail with the tapped item's id, title and content plus the current game
        // detail.
        NewsDetailGameActivity.startAction(mContext, item.getNews_id(), item.getNews_title(), item.getNew_content(), false, false, gameDetailInfo);

    }


    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the success callback clear old rows; the indicator is
                // closed at once, not when data returns.
                pagination.page = 1;
                loadData();
                refreshLayout.finishRefresh();


            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // Reads the flag from the last stored response; a missing response or paging
                    // info lands in the catch and fails the load-more.
                    int more = vouchersInfos.getPaginated().getMore();
                    // 根据分页信息的 more 字段判断是否有下一页
                    if (more == 1) {
                        // Example: after page 1 with more equal to 1, page becomes 2 and its rows
                        // are appended on success.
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

}
