/*
 * Full-page list of one voucher group, titled with the string passed to startAction. It requests
 * pages of 10 through mPresenter.getLatePlayGames. Each response arrives in
 * getLatePlayGamesSuccess, which fills BsCenterAdapter and keeps the response for load-more.
 * Pull-to-refresh restarts at page 1, and load-more advances pagination while the last response
 * reports more == 1. The getGameDetail callbacks of the shared contract do nothing here.
 */
package com.cyberia.game.ui.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewVoucherList;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.BsCenterAdapter;
import com.cyberia.game.ui.manager.contract.BringStockCenterContract;
import com.cyberia.game.ui.manager.presenter.BringStockCenterPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class BringStockCenterMoreActivity extends BasexActivity<BringStockCenterPresenter> implements BringStockCenterContract.View, AdapterView.OnItemClickListener {
    private static final String TAG = "MainActivity";
    @BindView(R.id.detail_page_lv_comment)
    ExpandListView refreshExpandableListView;

    Pagination pagination;
    NewVoucherList commentInfos;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;


    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    private BsCenterAdapter adapter;


    /**
     * initView reads the title back from the "Title" extra. The cast requires an Activity context.
     */
    public static void startAction(Context context, String title) {
        Intent intent = new Intent(context, BringStockCenterMoreActivity.class);
        intent.putExtra("Title", title);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_bsc_more;
    }

    @Override
    public void initView() {
        showTitle(getIntent().getStringExtra("Title"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loading.setEmptyText("暂无可领取代金券");
        loading.setEmptyImage(R.drawable.no_data_icon);

        // One pagination object is shared by the first load, refresh and load-more.
        pagination = new Pagination(1, 10);

        adapter = new BsCenterAdapter(this);
        refreshExpandableListView.setAdapter(adapter);
        mPresenter.getLatePlayGames(pagination);

        ToRefresh();
    }


    @Override
    public void getGameDetailSuccess(NewVoucherList commentInfo) {

    }

    @Override
    public void getGameDetailFail() {

    }

    @Override
    public void getLatePlayGamesSuccess(NewVoucherList commentInfo) {
        // On page 1, a response with items clears the old rows and shows content, while an empty
        // one shows the empty state. Later pages only append.
        if (pagination.page == 1) {
            if (commentInfo.getList() != null && commentInfo.getList().size() > 0) {
                adapter.clearData();
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        // Stored before appending, so load-more can read this response's more flag.
        commentInfos = commentInfo;
        adapter.DateAll(commentInfo.getList());
    }

    @Override
    public void getLatePlayGamesFail() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    public void ToRefresh() {

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override


            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh runs immediately, before the reloaded page arrives.
                pagination.page = 1;
                mPresenter.getLatePlayGames(pagination);

                refreshlayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                try {
                    // After page 1 with more == 1, pagination moves to page 2 and the next 10 rows
                    // are requested. When more is anything else, the footer appears and load-more
                    // is switched off.
                    if (commentInfos.getPaginated().getMore() == 1) {
                        pagination.page++;
                        mPresenter.getLatePlayGames(pagination);
                        refreshlayout.finishLoadMore(true);
                    } else {

                        ll_bottom.setVisibility(View.VISIBLE);
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    }

                } catch (Exception e) {
                    // Any exception, such as no response having arrived yet, ends this load-more
                    // as failed.
                    refreshlayout.finishLoadMore(false);
                }

            }

        });
    }
}
