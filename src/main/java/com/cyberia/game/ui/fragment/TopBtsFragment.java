/*
 * Shows one of three game lists, picked by gameClassifyType (1, 2 or 3), inside a scroll view with
 * pull-to-refresh and load-more. initView builds all three lists and sends the first request.
 * setgameClassifyType and the refresh and load-more listeners send further requests through the
 * presenter, and each reply lands in getGameListSuccess or getGameListFail. All requests share one
 * Pagination, todayPage: page 1 replaces a list's content and later pages append to it. When type
 * is 2, the first three games of page 1 go to a header view above the list and the rest go to the
 * adapter.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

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

/**
 * 游戏列表
 */
public class TopBtsFragment extends BaseNewFragment<GameCenterPresenter> implements GameCenterContract.View {

    @BindView(R.id.bt_ListView)
    ListView bt_ListView;
    @BindView(R.id.zk_ListView)
    ListView zk_ListView;
    @BindView(R.id.h5_ListView)
    ListView h5_ListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;

    /**
     * Single page cursor shared by all three categories. It is reset to 1 on a category switch or
     * refresh, raised by load-more, and lowered again when a later page fails.
     */
    Pagination todayPage;
    /**
     * Passed unchanged as the classify id in every request made here.
     */
    String classifyID = "0";

    /**
     * One adapter per list: gameClassifyType 1 uses gameBTAdapter and bt_ListView, 2 uses
     * gamezkAdapter and zk_ListView, and 3 uses gameh5Adapter and h5_ListView. The adapters stay
     * null until initViews runs.
     */
    GameSAdapter gameBTAdapter;
    GameSAdapter gamezkAdapter;
    GameSAdapter gameh5Adapter;
    /**
     * Header views for the first three games of each list. They are created only when type is 2 at
     * initViews time, and the type 2 branches of getGameListSuccess rely on that.
     */
    ChampionView btChampionView1;
    ChampionView btChampionView2;
    ChampionView btChampionView3;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_topbts;
    }

    /**
     * Last reply accepted by getGameListSuccess; the load-more listener reads its paginated more
     * flag. It stays null until the first such reply.
     */
    GameInfo gameInfos;

    /**
     * 2 makes the adapters ranked and adds the header views, 3 makes them unranked with no header,
     * and any other value calls setRank on neither.
     */
    int type = 2;

    @Override
    public void initView() {
        // The page must exist before the request below reads it.
        todayPage = new Pagination(1, 10);
        initViews();

        mPresenter.getGameList(gameClassifyType, classifyID, type, "", "", todayPage, false);

    }

    /**
     * Selects the visible list and is also the value getGameListSuccess expects back as
     * requestCode; it starts at 1.
     */
    private int gameClassifyType = 1;

    /**
     * Switching category resets paging to page 1 before the request, so the reply is handled as a
     * first page: the list is cleared and refilled rather than appended to. Categories 2 and 3
     * also send a MobclickAgent event carrying the user fields from Constants, while category 1
     * sends none.
     */
    public void setgameClassifyType(int _gameClassifyType, int _type) {

        gameClassifyType = _gameClassifyType;
        type = _type;
        todayPage = new Pagination(1, 10);
        mPresenter.getGameList(gameClassifyType, classifyID, type, "", "", todayPage, true);

        // Event properties, filled only in cases 2 and 3.
        Map<String, Object> mapo = new HashMap<>();
        switch (gameClassifyType) {
            case 1:
                if (gameBTAdapter != null)
                    gameBTAdapter.updateData(GameSAdapter.TYPE_ALL);
                break;
            case 2:
                if (gamezkAdapter != null)
                    gamezkAdapter.updateData(GameSAdapter.TYPE_ALL);
                mapo.put("age1", String.valueOf(Constants.age));
                mapo.put("sex", Constants.sex);
                mapo.put("level", Constants.level);
                mapo.put("username", Constants.username);
                MobclickAgent.onEventObject(getActivity(), "BrowseTheHotGameListPage", mapo);
                break;
            case 3:
                if (gameh5Adapter != null)
                    gameh5Adapter.updateData(GameSAdapter.TYPE_ALL);

                mapo.put("age1", String.valueOf(Constants.age));
                mapo.put("sex", Constants.sex);
                mapo.put("level", Constants.level);
                mapo.put("username", Constants.username);
                MobclickAgent.onEventObject(getActivity(), "BrowseTheNewGameListPage", mapo);
                break;
            default:
                break;
        }
    }

    /**
     * Jumps the scroll view holding the lists back to its top.
     */
    public void Istop() {
        scrollView.fullScroll(View.FOCUS_UP);
    }

    /**
     * Re-applies TYPE_ALL only to the adapter of the current category. The null checks skip
     * adapters that initViews has not built yet.
     */
    @Override
    public void onResume() {
        super.onResume();

        switch (gameClassifyType) {
            case 1:
                if (gameBTAdapter != null)
                    gameBTAdapter.updateData(GameSAdapter.TYPE_ALL);
                break;
            case 2:
                if (gamezkAdapter != null)
                    gamezkAdapter.updateData(GameSAdapter.TYPE_ALL);
                break;
            case 3:
                if (gameh5Adapter != null)
                    gameh5Adapter.updateData(GameSAdapter.TYPE_ALL);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    /**
     * Builds all three lists even though only one is shown at a time. Rank mode and header are
     * fixed by type as it is at this point, so a later type change through setgameClassifyType
     * adds or removes no header. Each header is added before setAdapter, which ListView required
     * on older platform versions.
     */
    public void initViews() {
        gameBTAdapter = new GameSAdapter(mContext);
        gameBTAdapter.updateData(GameSAdapter.TYPE_ALL);
        if (type == 2) {
            btChampionView1 = new ChampionView(mContext);
            bt_ListView.addHeaderView(btChampionView1);

            gameBTAdapter.setRank(true);
        }
        if (type == 3) {
            gameBTAdapter.setRank(false);
        }
        bt_ListView.setAdapter(gameBTAdapter);


        gamezkAdapter = new GameSAdapter(mContext);
        gamezkAdapter.updateData(GameSAdapter.TYPE_ALL);
        if (type == 2) {
            btChampionView2 = new ChampionView(mContext);
            zk_ListView.addHeaderView(btChampionView2);

            gamezkAdapter.setRank(true);
        }
        if (type == 3) {
            gamezkAdapter.setRank(false);
        }
        zk_ListView.setAdapter(gamezkAdapter);


        gameh5Adapter = new GameSAdapter(mContext);
        gameh5Adapter.updateData(GameSAdapter.TYPE_ALL);
        if (type == 2) {
            btChampionView3 = new ChampionView(mContext);
            h5_ListView.addHeaderView(btChampionView3);

            gameh5Adapter.setRank(true);
        }
        if (type == 3) {
            gameh5Adapter.setRank(false);
        }
        h5_ListView.setAdapter(gameh5Adapter);

        // The refresh and load-more listeners are installed once, after the adapters exist,
        // because they call updateData on them.
        ToRefresh();
    }

    @Override
    public void getGameListSuccess(int requestCode, GameInfo mgameInfo) {

        // A reply whose requestCode is not the current gameClassifyType belongs to a category that
        // is no longer selected and is dropped; otherwise the current category's list is filled.
        if (requestCode != gameClassifyType) {
            return;
        }
        // Each case first shows only its own list and hides the other two, then fills it.
        switch (gameClassifyType) {
            case 1:
                bt_ListView.setVisibility(View.VISIBLE);
                zk_ListView.setVisibility(View.GONE);
                h5_ListView.setVisibility(View.GONE);
                // Page 1 replaces content: the adapter is cleared, and a null or empty game list
                // shows noDataView and hides the list.
                if (todayPage.page == 1) {
                    gameBTAdapter.clearData();
                    noDataView.setVisibility(mgameInfo.getGame_list() != null && mgameInfo.getGame_list().size() != 0 ? View.GONE : View.VISIBLE);
                    bt_ListView.setVisibility(mgameInfo.getGame_list() != null && mgameInfo.getGame_list().size() != 0 ? View.VISIBLE : View.GONE);

                    if (type == 2) {
                        List<GameInfo.GameListBean> gameList = mgameInfo.getGame_list();
                        if (gameList != null && gameList.size() != 0) {
                            // Example: a page of 10 games puts games 0 to 2 in the header and the
                            // other 7 in the adapter. With 2 games, both go to the header and the
                            // adapter stays empty after the clear above. With none, the header is
                            // hidden.
                            if (gameList != null && gameList.size() >= 3) {
                                btChampionView1.setVisibility(View.VISIBLE);

                                btChampionView1.setData(gameList.subList(0, 3));

                                gameBTAdapter.addData(gameList.subList(3, gameList.size()));
                                StringUtil.setListViewHeightBasedOnChildren(bt_ListView);

                            } else {
                                btChampionView1.setData(gameList.subList(0, gameList.size()));
                                btChampionView1.setVisibility(View.VISIBLE);

                            }
                        } else {
                            btChampionView1.setVisibility(View.GONE);
                        }

                    } else {
                        gameBTAdapter.addData(mgameInfo.getGame_list());
                        StringUtil.setListViewHeightBasedOnChildren(bt_ListView);

                    }
                } else {
                    // Later pages append the whole reply to the adapter with no header split, so
                    // the header keeps the top three from page 1.
                    gameBTAdapter.addData(mgameInfo.getGame_list());
                    StringUtil.setListViewHeightBasedOnChildren(bt_ListView);

                }
                break;
            // Same steps as category 1, applied to zk_ListView, gamezkAdapter and btChampionView2.
            case 2:
                bt_ListView.setVisibility(View.GONE);
                zk_ListView.setVisibility(View.VISIBLE);
                h5_ListView.setVisibility(View.GONE);
                if (todayPage.page == 1) {
                    gamezkAdapter.clearData();
                    noDataView.setVisibility(mgameInfo.getGame_list() != null && mgameInfo.getGame_list().size() != 0 ? View.GONE : View.VISIBLE);
                    zk_ListView.setVisibility(mgameInfo.getGame_list() != null && mgameInfo.getGame_list().size() != 0 ? View.VISIBLE : View.GONE);

                    if (type == 2) {
                        List<GameInfo.GameListBean> gameList = mgameInfo.getGame_list();
                        if (gameList != null && gameList.size() != 0) {
                            if (gameList != null && gameList.size() >= 3) {
                                btChampionView2.setVisibility(View.VISIBLE);

                                btChampionView2.setData(gameList.subList(0, 3));

                                gamezkAdapter.addData(gameList.subList(3, gameList.size()));
                                StringUtil.setListViewHeightBasedOnChildren(zk_ListView);

                            } else {
                                btChampionView2.setData(gameList.subList(0, gameList.size()));
                                btChampionView2.setVisibility(View.VISIBLE);

                            }
                        } else {
                            btChampionView2.setVisibility(View.GONE);

                        }
                    } else {
                        gamezkAdapter.addData(mgameInfo.getGame_list());
                        StringUtil.setListViewHeightBasedOnChildren(zk_ListView);

                    }
                } else {
                    gamezkAdapter.addData(mgameInfo.getGame_list());
                    StringUtil.setListViewHeightBasedOnChildren(zk_ListView);

                }
                break;
            // Same steps as category 1, applied to h5_ListView, gameh5Adapter and btChampionView3.
            case 3:
                bt_ListView.setVisibility(View.GONE);
                zk_ListView.setVisibility(View.GONE);
                h5_ListView.setVisibility(View.VISIBLE);
                if (todayPage.page == 1) {
                    gameh5Adapter.clearData();

                    noDataView.setVisibility(mgameInfo.getGame_list() != null && mgameInfo.getGame_list().size() != 0 ? View.GONE : View.VISIBLE);
                    h5_ListView.setVisibility(mgameInfo.getGame_list() != null && mgameInfo.getGame_list().size() != 0 ? View.VISIBLE : View.GONE);

                    if (type == 2) {
                        List<GameInfo.GameListBean> gameList = mgameInfo.getGame_list();
                        if (gameList != null && gameList.size() != 0) {
                            if (gameList != null && gameList.size() >= 3) {
                                btChampionView3.setVisibility(View.VISIBLE);

                                btChampionView3.setData(gameList.subList(0, 3));

                                gameh5Adapter.addData(gameList.subList(3, gameList.size()));
                                StringUtil.setListViewHeightBasedOnChildren(h5_ListView);

                            } else {
                                btChampionView3.setData(gameList.subList(0, gameList.size()));
                                btChampionView3.setVisibility(View.VISIBLE);

                            }
                        } else {
                            btChampionView3.setVisibility(View.GONE);
                        }

                    } else {
                        gameh5Adapter.addData(mgameInfo.getGame_list());
                        StringUtil.setListViewHeightBasedOnChildren(h5_ListView);

                    }
                } else {
                    gameh5Adapter.addData(mgameInfo.getGame_list());
                    StringUtil.setListViewHeightBasedOnChildren(h5_ListView);

                }
                break;
            default:
                break;
        }

        // Kept so the next load-more can read whether more pages exist.
        this.gameInfos = mgameInfo;
        loading.showContent();
    }

    @Override
    public void getGameListFail() {
        // A failure only hides the loading state; the lists keep whatever they already held, and a
        // failed later page is stepped back so the next load-more asks for it again.
        loading.showContent();
        if (todayPage.page > 1) {
            todayPage.page--;
        }

    }

    @Override
    public void getClassifyGameListSuccess(ClassifyInfo info) {

    }

    @Override
    public void getClassifyGameListFail() {

    }

    /**
     * Refresh restarts the current category at page 1. Load-more asks for the next page only when
     * the last accepted reply reported more.
     */
    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes getGameListSuccess clear and refill the list instead
                // of appending to it.
                todayPage.page = 1;
                mPresenter.getGameList(gameClassifyType, classifyID, type, "", "", todayPage, false);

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
                    default:
                        break;
                }
                // The refresh animation ends right after the request is sent, not when the reply
                // arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // A more flag of 1 raises the page before requesting it, so page 2 becomes 3;
                    // if that request fails, getGameListFail lowers it back to 2. Loading is
                    // marked finished as soon as the request is sent.
                    if (gameInfos.getPaginated().getMore() == 1) {
                        todayPage.page++;
                        mPresenter.getGameList(gameClassifyType, classifyID, type, "", "", todayPage, false);
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception e) {
                    // Any exception here, such as gameInfos or its pagination still being null,
                    // ends the load-more as failed.
                    refreshLayout.finishLoadMore(false);
                }
            }
        });

    }

}
