/*
 * Shows one of three game lists, chosen by gameClassifyType, inside a pull-to-refresh scrolling
 * layout. initView creates the page cursor and one adapter per list, wires refresh and load-more,
 * and asks the presenter for page 1. setgameClassifyType switches the kind and type and restarts
 * at page 1. The presenter answers through getGameListSuccess or getGameListFail. The success path
 * shows only the list for the current kind, replaces it on page 1 or appends on later pages, and
 * keeps the response so load-more can read its paginated flag. Every request and response reads
 * the shared fields gameClassifyType, type and todayPage, so they must hold the intended values
 * before a request is sent.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseNewFragment;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.GameSAdapter;
import com.cyberia.game.ui.main.contract.GameCenterContract;
import com.cyberia.game.ui.main.presenter.GameCenterPresenter;
import com.cyberia.game.util.Constants;
import com.cyberia.game.widget.ChampionView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Toph5Fragment extends BaseNewFragment<GameCenterPresenter> implements GameCenterContract.View {

    @BindView(R.id.bt_ListView)
    ListView bt_ListView;
    @BindView(R.id.zk_ListView)
    ListView zk_ListView;
    @BindView(R.id.h5_ListView)
    ListView h5_ListView;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;
    @BindView(R.id.content_parent)
    RelativeLayout contentParent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Last successful response; it stays null until the first getGameListSuccess, and load-more
     * reads its paginated flag to decide whether another page exists.
     */
    GameInfo gameInfos;
    GameSAdapter gameBTAdapter;
    GameSAdapter gamezkAdapter;
    GameSAdapter gameh5Adapter;
    /**
     * Sent unchanged with every request; nothing in this class assigns it again.
     */
    String classifyID = "0";
    /**
     * Sent with each request; when it equals 2, page 1 of a response puts its first games in the
     * ChampionView of the current kind instead of the list.
     */
    int type = 3;
    /**
     * Shared page cursor. It is set to page 1 by initView, setgameClassifyType and refresh, moved
     * on by load-more, and read by getGameListSuccess to choose between replacing and appending.
     */
    Pagination todayPage;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    /**
     * One header view per kind, used only in the type 2 branch of getGameListSuccess: view 1 pairs
     * with kind 1, 2 with 2, 3 with 3.
     */
    ChampionView btChampionView3;
    ChampionView btChampionView2;
    ChampionView btChampionView1;
    /**
     * 1 bt 2 zk 3 h5
     */
    private int gameClassifyType = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_topbts;
    }

    @Override
    public void initView() {
        // The cursor must exist before initViews, because the listeners installed there read and
        // change it.
        todayPage = new Pagination(1, 10);
        initViews();
        mPresenter.getGameList(gameClassifyType, classifyID, type, "", "", todayPage,false);


    }

    /**
     * Switches to another kind and type, resets the cursor and requests page 1, passing true as
     * the last argument where the other requests pass false. The matching adapter is reset to
     * TYPE_ALL. For kinds 2 and 3, a Umeng custom event is also logged with the age, sex, level
     * and username held in Constants; kind 1 logs nothing.
     */
    public void setgameClassifyType(int gameClassifyType, int type) {
        this.gameClassifyType = gameClassifyType;
        this.type = type;
        // A fresh Pagination makes the response count as page 1, so it replaces the old rows
        // instead of appending to them.
        todayPage = new Pagination(1, 10);
        mPresenter.getGameList(gameClassifyType, classifyID, type, "", "", todayPage, true);
        switch (gameClassifyType) {
            case 1:
                if (gameBTAdapter != null) {
                    gameBTAdapter.updateData(GameSAdapter.TYPE_ALL);
                }
                break;
            case 2:
                if (gamezkAdapter != null) {
                    gamezkAdapter.updateData(GameSAdapter.TYPE_ALL);
                }
                Map<String, Object> map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                MobclickAgent.onEventObject(getActivity(), "BrowseTheHotGameListPage", map);
                break;
            case 3:
                if (gameh5Adapter != null) {
                    gameh5Adapter.updateData(GameSAdapter.TYPE_ALL);
                }
                Map<String, Object> map3 = new HashMap<>();
                map3.put("age1", String.valueOf(Constants.age));
                map3.put("sex", Constants.sex);
                map3.put("level", Constants.level);
                map3.put("username", Constants.username);
                MobclickAgent.onEventObject(getActivity(), "BrowseTheNewGameListPage", map3);
                break;
        }
    }

    /**
     * Scrolls the outer NestedScrollView back to its top.
     */
    public void Istop() {
        scrollView.fullScroll(View.FOCUS_UP);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies TYPE_ALL only to the adapter of the current kind; the null checks cover a
        // resume before initViews has created the adapters.
        switch (gameClassifyType) {
            case 1:
                if (gameBTAdapter != null) {
                    gameBTAdapter.updateData(GameSAdapter.TYPE_ALL);
                }
                break;
            case 2:
                if (gamezkAdapter != null) {
                    gamezkAdapter.updateData(GameSAdapter.TYPE_ALL);
                }
                break;
            case 3:
                if (gameh5Adapter != null) {
                    gameh5Adapter.updateData(GameSAdapter.TYPE_ALL);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Builds the three adapters, each set to TYPE_ALL with rank off, binds each to its own
     * ListView, then installs the refresh listeners; the response handlers and refresh listener
     * call these adapters without null checks.
     */
    public void initViews() {
        gameBTAdapter = new GameSAdapter(mContext);
        gameBTAdapter.updateData(GameSAdapter.TYPE_ALL);
        gameBTAdapter.setRank(false);
        bt_ListView.setAdapter(gameBTAdapter);
        gamezkAdapter = new GameSAdapter(mContext);
        gamezkAdapter.updateData(GameSAdapter.TYPE_ALL);
        gamezkAdapter.setRank(false);
        zk_ListView.setAdapter(gamezkAdapter);
        gameh5Adapter = new GameSAdapter(mContext);
        gameh5Adapter.updateData(GameSAdapter.TYPE_ALL);
        gameh5Adapter.setRank(false);
        h5_ListView.setAdapter(gameh5Adapter);
        ToRefresh();

    }

    @Override
    public void getGameListSuccess(int status, GameInfo gameInfos) {
        // Each case first shows only the ListView of the current kind. On page 1 it clears that
        // adapter and swaps the list for the no-data view when the response has no games. With
        // type 2, the first three games go to the kind's ChampionView and the rest go to the list.
        // For example, 5 games put games 0 to 2 in the ChampionView and games 3 to 4 in the list.
        // Later pages are appended as they come.
        switch (gameClassifyType) {
            case 1:
                bt_ListView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(bt_ListView, View.VISIBLE);
                zk_ListView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(zk_ListView, View.GONE);
                h5_ListView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(h5_ListView, View.GONE);
                // Page 1 starts a new list, so old rows are cleared; on later pages the no-data
                // view keeps the state page 1 gave it.
                if (todayPage.page == 1) {
                    gameBTAdapter.clearData();
                    noDataView.setVisibility(gameInfos.getGame_list() == null || gameInfos.getGame_list().size() == 0 ? View.VISIBLE : View.GONE);
                    VdsAgent.onSetViewVisibility(noDataView, noDataView.getVisibility());
                    bt_ListView.setVisibility(gameInfos.getGame_list() == null || gameInfos.getGame_list().size() == 0 ? View.GONE : View.VISIBLE);
                    VdsAgent.onSetViewVisibility(bt_ListView, bt_ListView.getVisibility());
                    if (type == 2) {
                        List<GameInfo.GameListBean> gameList = gameInfos.getGame_list();
                        if(gameList == null || gameList.size() == 0){
                            btChampionView1.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(btChampionView1, View.GONE);
                        }else{
                            if (gameList != null && gameList.size() >= 3) {
                                btChampionView1.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(btChampionView1, View.VISIBLE);
                                btChampionView1.setData(gameList.subList(0, 3));
                                gameBTAdapter.addData(gameList.subList(3, gameList.size()));
                                StringUtil.setListViewHeightBasedOnChildren(bt_ListView);

                            } else {
                                // Fewer than three games: all of them go to the ChampionView and
                                // the list gets no rows. For example, 2 games fill the
                                // ChampionView and leave the list empty.
                                btChampionView1.setData(gameList.subList(0, gameList.size()));
                                btChampionView1.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(btChampionView1, View.VISIBLE);
                            }

                        }
                    } else {
                        gameBTAdapter.addData(gameInfos.getGame_list());
                        StringUtil.setListViewHeightBasedOnChildren(bt_ListView);
                    }
                } else {
                    gameBTAdapter.addData(gameInfos.getGame_list());
                    StringUtil.setListViewHeightBasedOnChildren(bt_ListView);
                }
                break;
            // Same steps as case 1, applied to the second list, its adapter and btChampionView2.
            case 2:
                bt_ListView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(bt_ListView, View.GONE);
                zk_ListView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(zk_ListView, View.VISIBLE);
                h5_ListView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(h5_ListView, View.GONE);
                if (todayPage.page == 1) {
                    gamezkAdapter.clearData();
                    noDataView.setVisibility(gameInfos.getGame_list() == null || gameInfos.getGame_list().size() == 0 ? View.VISIBLE : View.GONE);
                    VdsAgent.onSetViewVisibility(noDataView, noDataView.getVisibility());
                    zk_ListView.setVisibility(gameInfos.getGame_list() == null || gameInfos.getGame_list().size() == 0 ? View.GONE : View.VISIBLE);
                    VdsAgent.onSetViewVisibility(zk_ListView, zk_ListView.getVisibility());
                    if (type == 2) {
                        List<GameInfo.GameListBean> gameList = gameInfos.getGame_list();
                        if(gameList == null || gameList.size() == 0){
                            btChampionView2.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(btChampionView2, View.GONE);
                        }else{
                            if (gameList != null && gameList.size() >= 3) {
                                btChampionView2.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(btChampionView2, View.VISIBLE);
                                btChampionView2.setData(gameList.subList(0, 3));
                                gamezkAdapter.addData(gameList.subList(3, gameList.size()));
                                StringUtil.setListViewHeightBasedOnChildren(zk_ListView);

                            } else {
                                btChampionView2.setData(gameList.subList(0, gameList.size()));
                                btChampionView2.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(btChampionView2, View.VISIBLE);
                            }

                        }
                    } else {
                        gamezkAdapter.addData(gameInfos.getGame_list());
                        StringUtil.setListViewHeightBasedOnChildren(zk_ListView);
                    }
                } else {
                    gamezkAdapter.addData(gameInfos.getGame_list());
                    StringUtil.setListViewHeightBasedOnChildren(zk_ListView);
                }
                break;
            // Same steps as case 1, applied to the third list, its adapter and btChampionView3.
            case 3:
                bt_ListView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(bt_ListView, View.GONE);
                zk_ListView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(zk_ListView, View.GONE);
                h5_ListView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(h5_ListView, View.VISIBLE);
                if (todayPage.page == 1) {
                    gameh5Adapter.clearData();
                    noDataView.setVisibility(gameInfos.getGame_list() == null || gameInfos.getGame_list().size() == 0 ? View.VISIBLE : View.GONE);
                    VdsAgent.onSetViewVisibility(noDataView, noDataView.getVisibility());
                    h5_ListView.setVisibility(gameInfos.getGame_list() == null || gameInfos.getGame_list().size() == 0 ? View.GONE : View.VISIBLE);
                    VdsAgent.onSetViewVisibility(h5_ListView, h5_ListView.getVisibility());
                    if (type == 2) {
                        List<GameInfo.GameListBean> gameList = gameInfos.getGame_list();
                        if(gameList == null || gameList.size() == 0){
                            btChampionView3.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(btChampionView3, View.GONE);
                        }else{
                            if (gameList != null && gameList.size() >= 3) {
                                btChampionView3.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(btChampionView3, View.VISIBLE);
                                btChampionView3.setData(gameList.subList(0, 3));
                                gameh5Adapter.addData(gameList.subList(3, gameList.size()));
                                StringUtil.setListViewHeightBasedOnChildren(h5_ListView);
                            } else {
                                btChampionView3.setData(gameList.subList(0, gameList.size()));
                                btChampionView3.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(btChampionView3, View.VISIBLE);
                            }

                        }
                    } else {
                        gameh5Adapter.addData(gameInfos.getGame_list());
                        StringUtil.setListViewHeightBasedOnChildren(h5_ListView);
                    }
                } else {
                    gameh5Adapter.addData(gameInfos.getGame_list());
                    StringUtil.setListViewHeightBasedOnChildren(h5_ListView);
                }
                break;
        }
        // Stored after the lists are filled, so the next load-more reads this response's paginated
        // flag.
        this.gameInfos = gameInfos;
        loading.showContent();
    }

    @Override
    public void getGameListFail() {
        // Only leaves the loading state; lists, the no-data view and the page cursor keep their
        // current values.
        loading.showContent();
    }

    /**
     * Both classify callbacks are empty, so such responses change nothing on this screen.
     */
    @Override
    public void getClassifyGameListSuccess(ClassifyInfo info) {

    }

    @Override
    public void getClassifyGameListFail() {

    }

    /**
     * Installs the pull-to-refresh and load-more listeners. Both reuse the current
     * gameClassifyType, classifyID, type and todayPage, so they follow whatever
     * setgameClassifyType last set.
     */
    public void ToRefresh() {

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh resets the existing cursor to page 1 in place, whereas
                // setgameClassifyType builds a new Pagination.
                todayPage.page = 1;
                mPresenter.getGameList(gameClassifyType, classifyID, type, "", "", todayPage,false);
                switch (gameClassifyType) {
                    case 1:
                        gameBTAdapter.updateData(GameSAdapter.TYPE_ALL);
                        break;
                    case 2:
                        gamezkAdapter.updateData(GameSAdapter.TYPE_ALL);
                        break;
                    case 3:
                        gameh5Adapter.updateData(GameSAdapter.TYPE_ALL);
                        break;
                }

                // The refresh spinner is closed as soon as the request is sent, not when the
                // response arrives.
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Before any successful response gameInfos is null, so this call throws and the
                // catch ends load-more as failed.
                try {
                    // A more flag of 1 moves the cursor on by one (for example, page 2 to 3) and
                    // requests that page; any other value ends load-more with no more data.
                    if (gameInfos.getPaginated().getMore() == 1) {
                        todayPage.page += 1;
                        mPresenter.getGameList(gameClassifyType, classifyID, type, "", "", todayPage,false);
                        refreshlayout.finishLoadMore(true);
                    } else {
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception e) {
                    refreshlayout.finishLoadMore(false);
                }
            }
        });
    }


}
