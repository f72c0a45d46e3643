/*
 * Fragment listing new games in pages, with pull-to-refresh and auto load-more, following the same
 * paging flow as the reserve list but with no reserve action. Each load requests the page in
 * pagination. The success callback clears the adapter on page 1, appends rows through
 * refreshStarterAdapterData, then either advances the page or appends a Boolean end row. Row
 * clicks open the game detail screen or play its video.
 */
package com.cyberia.game.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.cyberia.common.base.BaseNewsFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewGameStarterBean;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.fragment.adapter.NewGameStarterAdapter;
import com.cyberia.game.ui.fragment.adapter.NewGameStarterAdapterKt;
import com.cyberia.game.ui.fragment.adapter.NoMoreDataBinder;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.activity.PTVideoActivity;
import com.cyberia.game.ui.main.contract.NewGameStarterContract;
import com.cyberia.game.ui.main.presenter.NewGameStarterPresenter;
import com.cyberia.game.ui.manager.activity.adapter.OnBinderItemChildListener;
import com.cyberia.game.ui.manager.activity.adapter.RebateListTitleBinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;

public class NewGameStarterFragment extends BaseNewsFragment<NewGameStarterPresenter>
        implements NewGameStarterContract.StarterView, OnBinderItemChildListener {

    @BindView(R.id.srl_new_game_starter)
    SmartRefreshLayout mSrl;
    @BindView(R.id.rv_new_game_starter)
    RecyclerView mRv;

    @BindView(R.id.loading_starter)
    LoadingLayout loadingLayout;

    /**
     * Rows are dispatched by item class to the binders registered in initView.
     */
    private BaseBinderAdapter mAdapter = new BaseBinderAdapter();
    private NewGameStarterBean.PaginatedDTO paginatedDTO;
    private Pagination pagination;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_new_game_starter;
    }

    @Override
    protected void initView(View root) {
        loadingLayout.setEmptyImage(R.drawable.no_data_icon);
        loadingLayout.setEmptyText("咦～什么都没有…");
        mRv.setAdapter(mAdapter);
        // ListDTO rows send child clicks to onChildClick, String rows are titles and Boolean rows
        // are the end marker.
        mAdapter.addItemBinder(String.class, new RebateListTitleBinder())
                .addItemBinder(NewGameStarterBean.ListFirstDTO.ListDTO.class, new NewGameStarterAdapter(this::onChildClick))
                .addItemBinder(Boolean.class, new NoMoreDataBinder());
        // Paging starts at page 1. Refresh resets page to 1, and only a success with more pages
        // advances it.
        pagination = new Pagination(1, 3);
        initRefresh();
        loadListData();
    }

    private void loadListData() {
        mPresenter.getStarterListData(pagination);
    }

    private void initRefresh() {
        mSrl.setEnableAutoLoadMore(true);
        mSrl.setOnRefreshListener(refreshLayout -> {
            // Unlike the reserve list, footers are not removed here. The page reset alone makes
            // the next success replace the rows.
            pagination.page = 1;
            loadListData();
            refreshLayout.finishRefresh();
        });
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadListData();
            }
        });
    }

    @Override
    public void getStarterListDataSuccess(NewGameStarterBean bean) {
        loadingLayout.showContent();
        paginatedDTO = bean.getPaginated();
        // On page 1, non-empty data is replaced by an empty list first, which also drops any
        // earlier end marker.
        if (pagination.page == 1) {
            if (!mAdapter.getData().isEmpty()) {
                ArrayList list = new ArrayList();
                mAdapter.setNewInstance(list);
            }
        }
        NewGameStarterAdapterKt.refreshStarterAdapterData(mAdapter, pagination.page == 1, bean);
        // more == 1 moves to the next page; for example, page 1 with more 1 leads the next
        // load-more to request page 2. Otherwise true is appended and load-more is closed.
        if (paginatedDTO.getMore() == 1) {
            pagination.page += 1;
            mSrl.finishLoadMore(true);
        } else {
            mAdapter.addData(true);
            mSrl.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void getStarterListDataFail() {
        // Existing rows stay visible after a failed load-more; only an empty list shows the
        // placeholder.
        if (mAdapter.getData().isEmpty()) {
            loadingLayout.showEmpty();
        }
        // Always reports load-more as failed, even before any page has arrived.
        mSrl.finishLoadMore(false);
    }

    @Override
    public void onChildClick(@NonNull View v, @Nullable Object obj) {
        // The binder passes the row's ListDTO as obj, so the cast matches the registered item
        // class.
        NewGameStarterBean.ListFirstDTO.ListDTO gameInfoBean = (NewGameStarterBean.ListFirstDTO.ListDTO) obj;
        if (v.getId() == R.id.ifv_cover) {
            if (TextUtils.isEmpty(gameInfoBean.getVideo_url())) {
                // Uses the three-argument startAction, unlike the reserve list, which passes an
                // extra "1".
                GameDetailActivityNew.startAction(
                        mContext,
                        gameInfoBean.getGame_id(),
                        gameInfoBean.getGame_name()
                );
            } else {
                PTVideoActivity.startAction(mContext, gameInfoBean.getVideo_url());
            }
        } else if (v.getId() == R.id.cl_root) {
            GameDetailActivityNew.startAction(
                    mContext,
                    gameInfoBean.getGame_id(),
                    gameInfoBean.getGame_name()
            );
        }
    }
}
