/*
 * Shows the user's collected games as a paged list whose pages come from CollectPresenter and are
 * appended into modelList, the list that CollectAdapter displays. One Pagination object is shared
 * by every path. Pull-to-refresh and the refresh event reset it to page 1, load-more increments
 * it, and a failed request rolls it back. A first-page response clears the list and switches
 * between the content and empty views. EventBus is registered in initView and unregistered in
 * onDestroy, so that event can reach the fragment while it exists.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.manager.contract.CollectContract;
import com.cyberia.game.ui.manager.presenter.CollectPresenter;
import com.cyberia.game.ui.mine.adapter.CollectAdapter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class GameCollectFragment extends BaseFragment<CollectPresenter> implements AdapterView.OnItemClickListener, CollectContract.View {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.fullListView)
    ExpandListView fullListView;

    /**
     * Shared paging state. The presenter reads it on each request, and refresh, load-more and
     * failure callbacks all change its page field.
     */
    Pagination pagination;
    /**
     * Backing list handed to CollectAdapter by reference, so it is changed in place and followed
     * by notifyDataSetChanged rather than replaced.
     */
    private List<GameInfo.GameListBean> modelList = new ArrayList<>();
    CollectAdapter gameNewAdapter;
    /**
     * Last successful response. Load-more reads its paginated more flag, and it stays null until
     * the first success arrives.
     */
    GameInfo gameInfos;

    public GameCollectFragment() {
        // Required empty public constructor
    }

    /*
     * 注册EventBus
     */
    @Override
    public void initView() {
        try {
            // Any exception from registering is swallowed, so the view setup below still runs.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }

        loading.setEmptyText("暂未收藏任何游戏");
        loading.setEmptyImage(R.mipmap.empty_shoucang);

        // Starts at page 1 with a page size of 10.
        pagination = new Pagination(1, 10);
        loadData();
        gameNewAdapter = new CollectAdapter(mContext, modelList);
        fullListView.setAdapter(gameNewAdapter);
        fullListView.setOnItemClickListener(this);

        ToRefresh();
    }

    /**
     * Called by EventBus on the main thread. Only the exact refresh string triggers a reload,
     * using a fresh page-1 Pagination.
     */
    public void onEventMainThread(String str) {
        if ("收藏刷新".equals(str)) {
            pagination = new Pagination(1, 10);
            loadData();
        }
    }


    private void loadData() {
        mPresenter.getcollectedGames(pagination);
    }

    /**
     * listview item点击
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // Items come straight from the adapter, which is backed by modelList, so the position maps
        // to the same list the success callback filled.
        GameInfo.GameListBean gameListBean = (GameInfo.GameListBean) gameNewAdapter.getItem(position);
        {
            GameDetailActivityNew.startAction(mContext, gameListBean.getGame_id() ,
                    gameListBean.getMaiyou_gameid(), gameListBean.getGame_name(),"11");

        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dealcollect;
    }

    @Override
    public void getcollectedGamesFail() {
        // Example: load-more moves the page from 2 to 3, and that request fails. The page returns
        // to 2, so the next load-more asks for 3 again. A first-page failure shows the empty view
        // instead.
        if (pagination.page > 1) {
            pagination.page--;
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void getcollectedTradesFail() {

    }

    @Override
    public void getcollectedGamesSuccess(GameInfo gameInfo) {
        // Only page 1 clears the old rows and decides between content and empty. Later pages just
        // append, so an empty later page leaves the view as it is.
        if (pagination.page == 1){
            modelList.clear();
            if (gameInfo.getGame_list() != null && gameInfo.getGame_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        gameInfos = gameInfo;

        // A null game list is skipped, but the adapter is still notified.
        if (gameInfo.getGame_list() != null) {
            modelList.addAll(gameInfo.getGame_list());
        }

        gameNewAdapter.notifyDataSetChanged();
    }

    @Override
    public void getcollectedTradesSuccess(TradeInfo tradeInfo) {

    }

    public void ToRefresh() {
        //刷新
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the page on the existing Pagination object, keeping its page size.
                // finishRefresh is called right away, not when the response arrives.
                pagination.page = 1;
                loadData();
                refreshLayout.finishRefresh();
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // If no response has arrived yet, gameInfos is null. The resulting exception
                    // is caught below and reported as a failed load-more.
                    if (gameInfos.getPaginated().getMore() == 1) {
                        // The page is bumped before the request, and a failed request rolls it
                        // back.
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
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
