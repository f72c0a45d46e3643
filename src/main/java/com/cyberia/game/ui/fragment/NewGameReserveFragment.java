/*
 * Fragment showing a paged list of games that can be reserved, with pull-to-refresh and auto
 * load-more. Each load asks the presenter for the page held in pagination. The success callback
 * empties the adapter on page 1, appends rows, then either advances the page or adds an end
 * marker. Clicking a row opens details or a video, or reserves or cancels the game. The clicked
 * row stays in gameInfoBean, so the reserve callbacks can add or remove a local notification and
 * reload from page 1.
 */
package com.cyberia.game.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.cyberia.common.base.BaseNewsFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewGameReserveBean;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.fragment.adapter.NewGameReserveBinder;
import com.cyberia.game.ui.fragment.adapter.NewGameReserveBinderKt;
import com.cyberia.game.ui.fragment.adapter.NoMoreDataBinder;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.activity.PTVideoActivity;
import com.cyberia.game.ui.main.contract.NewGameReserveContract;
import com.cyberia.game.ui.main.presenter.NewGameReservePresenter;
import com.cyberia.game.ui.manager.activity.adapter.OnBinderItemChildListener;
import com.cyberia.game.ui.manager.activity.adapter.RebateListTitleBinder;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.JpushUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;

public class NewGameReserveFragment extends BaseNewsFragment<NewGameReservePresenter>
        implements NewGameReserveContract.ReserveView, OnBinderItemChildListener {

    @BindView(R.id.srl_new_game_reserve)
    SmartRefreshLayout mSrl;
    @BindView(R.id.rv_new_game_reserve)
    RecyclerView mRv;

    @BindView(R.id.loading_reserve)
    LoadingLayout loadingLayout;

    /**
     * One adapter serves every row type; the binders registered in initView choose the layout by
     * item class.
     */
    private BaseBinderAdapter mAdapter = new BaseBinderAdapter();
    /**
     * Holds the last server paging info. It stays null until the first successful load, which
     * getStarterListDataFail checks for.
     */
    private NewGameReserveBean.PaginatedDTO paginatedDTO;
    private Pagination pagination;
    /**
     * The row last clicked, read later by the reserve and cancel success callbacks.
     */
    private NewGameReserveBean.GameListDTO gameInfoBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_new_game_reserve;
    }

    @Override
    protected void initView(View root) {
        loadingLayout.setEmptyImage(R.drawable.no_data_icon);
        loadingLayout.setEmptyText("咦～什么都没有…");
        mRv.setAdapter(mAdapter);
        // String items become title rows, and GameListDTO items become game rows whose child
        // clicks come back to onChildClick. Boolean items become the end-of-list row.
        mAdapter.addItemBinder(String.class, new RebateListTitleBinder())
                .addItemBinder(NewGameReserveBean.GameListDTO.class, new NewGameReserveBinder(this::onChildClick))
                .addItemBinder(Boolean.class, new NoMoreDataBinder());
        // Paging starts at page 1. Refresh and both reserve callbacks reset page to 1, and only a
        // success with more pages advances it.
        pagination = new Pagination(1, 5);
        initRefresh();
        loadListData();
    }

    private void loadListData() {
        mPresenter.getReserveListData(pagination);
    }

    private void initRefresh() {
        mSrl.setEnableAutoLoadMore(true);
        mSrl.setOnRefreshListener(refreshLayout -> {
            // Footers are removed and page reset to 1 so the next success replaces the list
            // instead of appending to it.
            mAdapter.removeAllFooterView();
            pagination.page = 1;
            loadListData();
            refreshLayout.finishRefresh();
        });
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the page pagination holds now, which the previous success has already
                // advanced.
                loadListData();
            }
        });

    }

    @Override
    public void getStarterListDataSuccess(NewGameReserveBean bean) {
        loadingLayout.showContent();
        paginatedDTO = bean.getPaginated();
        // On page 1 the old rows, including any earlier end marker, are swapped for an empty list.
        // This is skipped when the adapter is already empty.
        if (pagination.page == 1) {
            if (!mAdapter.getData().isEmpty()) {
                ArrayList list = new ArrayList();
                mAdapter.setNewInstance(list);
            }
        }
        NewGameReserveBinderKt.refreshReserveAdapterData(mAdapter, pagination.page == 1, bean);
        // more == 1 means another page exists; for example, after page 2 loads with more 1, page
        // becomes 3 for the next load-more. Any other value stops loading and appends true, which
        // NoMoreDataBinder draws.
        if (paginatedDTO.getMore() == 1) {
            pagination.page += 1;
            mSrl.finishLoadMore(true);
        } else {
            mSrl.finishLoadMoreWithNoMoreData();
            mAdapter.addData(true);
        }
    }

    @Override
    public void getStarterListDataFail() {
        // The empty placeholder shows only if nothing is loaded, so a failed load-more keeps the
        // existing rows visible.
        if (mAdapter.getData().isEmpty()) {
            loadingLayout.showEmpty();
        }
        // Load-more ends as failed only before any page arrived or while more pages were expected.
        // Once the end is reached, the footer keeps its no-more-data state.
        if (paginatedDTO == null || paginatedDTO.getMore() == 1) {
            mSrl.finishLoadMore(false);
        }
    }

    @Override
    public void getcancelReserveGameSuccess() {
        // Reloading from page 1 replaces the whole list, so the row's reserved state is redrawn.
        pagination.page = 1;
        showShortToast(getString(R.string.yyyqxyy));
        // Removes the notification keyed by the cancelled game's id, the same id used as the key
        // in addLocalJush.
        JpushUtil.removeLocalJush(mContext, gameInfoBean.getGame_id());
        loadListData();
    }

    @Override
    public void getcancelReserveGameFail() {

    }

    @Override
    public void getreserveGameSuccess() {
        pagination.page = 1;
        showShortToast(getString(R.string.yyyycg));
        // notify 30 minutes before the game starts
        Long start = (Long.decode(gameInfoBean.getStarting_time()) * 1000) - (30 * 60 * 1000);
        JpushUtil.addLocalJush(mContext, gameInfoBean.getGame_id()
                , gameInfoBean.getGame_id()
                , gameInfoBean.getGame_name()
                , getString(R.string.yyzjdyhyyyx) + gameInfoBean.getGame_name() + getString(R.string.yyjjkfjsxz)
                , start
                , gameInfoBean.getGame_image().getThumb());
        loadListData();
    }

    @Override
    public void getreserveGameFail() {

    }

    @Override
    public void onChildClick(@NonNull View v, @Nullable Object obj) {
        // Stored in the field rather than a local, because the reserve and cancel success
        // callbacks read it after the request returns.
        gameInfoBean = (NewGameReserveBean.GameListDTO) obj;
        // A cover click plays the row's video if it has one. Otherwise it opens the detail screen,
        // just as a click on the row root does.
        if (v.getId() == R.id.ifv_cover) {
            if (TextUtils.isEmpty(gameInfoBean.getVideo_url())) {
                GameDetailActivityNew.startAction(
                        mContext,
                        gameInfoBean.getGame_id(),
                        gameInfoBean.getGame_name(),
                        "1"
                );
            } else {
                PTVideoActivity.startAction(mContext, gameInfoBean.getVideo_url());
            }
        } else if (v.getId() == R.id.cl_root) {
            GameDetailActivityNew.startAction(
                    mContext,
                    gameInfoBean.getGame_id(),
                    gameInfoBean.getGame_name(),
                    "1"
            );
        } else if (v.getId() == R.id.v_option_reserve) {
            // is_reserved 1 sends a cancel and any other value a reserve, both using
            // getMaiyou_gameid() and an empty second argument.
            if (DataUtil.isLogin(mContext)) {
                if (gameInfoBean.getIs_reserved() == 1) {
                    mPresenter.getcancelReserveGame(gameInfoBean.getMaiyou_gameid(),"");
                } else {
                    mPresenter.getreserveGame(gameInfoBean.getMaiyou_gameid(),"");
                }
            } else {
                // With no login, only the login screen opens and no request is sent.
                startActivity(new Intent(mContext, LoginActivity.class));
            }
        }
    }
}
