/*
 * Lists the games a user has played, loading GameInfo pages through SelfPagePresenter into an
 * ExpandListView inside a pull-to-refresh layout; tapping a row opens that game's detail screen.
 * setuserId must be called before initView, which sends the page-1 request, prepares GameAdapter
 * and wires refresh and item clicks. The pagination object and the last response are shared by the
 * listeners and callbacks: refresh resets to page 1, load-more advances only while the response
 * reports more, and each callback clears, appends or rolls back based on the current page.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.MyQuestionInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.adapter.GameAdapter;
import com.cyberia.game.ui.manager.adapter.TradeAdapter;
import com.cyberia.game.ui.manager.contract.SelfPageContract;
import com.cyberia.game.ui.manager.presenter.SelfPagePresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class MyPlayGameFragment extends com.cyberia.common.base.BaseFragment<SelfPagePresenter> implements AdapterView.OnItemClickListener, SelfPageContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.fullListView)
    ExpandListView fullListView;
    TradeAdapter tradeAdapter;
    GameAdapter gameAdapter;
    Pagination pagination;
    /**
     * Last successful response, kept for the load-more check; until one arrives it is null and
     * load-more ends as failed through the catch.
     */
    GameInfo gameInfos;
    /**
     * User whose games are listed, passed to every request by loadData.
     */
    String userId = "";

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dealcollect;
    }

    @Override
    public void initView() {
        loading.setEmptyText("您还没玩过游戏哦，赶紧去下载吧");
        loading.setEmptyImage(R.mipmap.empty_my);
        pagination = new Pagination(1, 10);
        loadData();
        fullListView.setOnItemClickListener(this);
        gameAdapter = new GameAdapter(mContext);
        // The adapter's mode is set with GameAdapter.TYPE_ALL before it is attached to the list.
        gameAdapter.updateData(GameAdapter.TYPE_ALL);
        fullListView.setAdapter(gameAdapter);
        ToRefresh();
    }

    public void setuserId(String userId) {
        this.userId = userId;
    }

    private void loadData() {
        mPresenter.getMyGameList(userId,pagination);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
        VdsAgent.onItemClick(this, parent, view, position, l);
        // Position is passed straight to the adapter as its item index.
        GameInfo.GameListBean info =(GameInfo.GameListBean) gameAdapter.getItem(position);
        GameDetailActivityNew.startAction(mContext,info.getGame_id(),info.getMaiyou_gameid(),info.getGame_name(),"11");


    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes getMyGameListSuccess clear the adapter before adding the new rows.
                pagination.page = 1;
                loadData();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // Sends the next page only while the last response's more flag equals 1; the
                    // layout is told the load finished as soon as the request is sent.
                    if (gameInfos.getPaginated().getMore() == 1) {
                        pagination.page = pagination.page + 1;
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
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getMyGameListSuccess(GameInfo gameInfos) {
        // Only a page-1 response clears the adapter and chooses content or empty view; a later
        // page, e.g. page 2, is appended below the rows already shown.
        if (pagination.page == 1) {
            gameAdapter.clearData();
            if (gameInfos.getGame_list() != null && gameInfos.getGame_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        this.gameInfos = gameInfos;
        gameAdapter.addData(gameInfos.getGame_list());
    }

    @Override
    public void getListFail() {
        // A failed later page keeps the list and steps the page back; a failed first page shows
        // the empty view.
        if (pagination.page > 1) {
            pagination.page--;
            return;
        }
        loading.showEmpty();
    }

    @Override
    public void getMyCommentListSuccess(CommentInfo gameInfos) {

    }

    @Override
    public void getMyQuestionsListSuccess(MyQuestionInfo gameInfos) {

    }

    @Override
    public void getMyAnswersListSuccess(MyQuestionInfo gameInfos) {

    }


}
