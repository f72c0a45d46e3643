/*
 * Shows KFInfo entries in a vertical RecyclerView with pull-to-refresh and load-more paging.
 * initView builds the list and adapter, requests the first page through the presenter, then wires
 * the refresh listeners. Results come back through getKFListSuccess1, which clears the adapter on
 * page 1 and otherwise appends. The todayPage object is shared by every request, and its page
 * counter decides whether a result replaces or extends the list. kfInfos keeps the latest response
 * so load-more can check whether another page exists, and tapping an entry opens the game detail
 * screen.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.adapter.KFAdapter;
import com.cyberia.game.ui.main.contract.MenuTwoContract;
import com.cyberia.game.ui.main.presenter.MenuTwoPresenter;
import com.lzy.okserver.OkDownload;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class HistoryKfFragment extends  BaseFragment<MenuTwoPresenter> implements AdapterView.OnItemClickListener, MenuTwoContract.View {
    @BindView(R.id.rl_time)
    RelativeLayout rl_time;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page cursor passed to every getKFList1 call; when its page is 1, the next result replaces
     * the list.
     */
    Pagination todayPage; //当日分页
    @BindView(R.id.loading)
    LoadingLayout loading;
    private int gameClassifyType =1;
    KFAdapter todayKFAdapter;
    /**
     * Most recent response; it stays null until the first success arrives.
     */
    KFInfo kfInfos;
    private OkDownload okDownload;
    /**
     * Category filter sent as the sixth request argument; it stays empty until setgameClassifyType
     * is called.
     */
    private String game_species_type = "";//游戏分类
    @Override
    protected int getLayoutResource() {
        return R.layout.act_history_kf;
    }

    @Override
    public void initView() {

        initViewPage();

        // Must follow initViewPage, which creates todayPage and the adapter that the response
        // fills.
        mPresenter.getKFList1(false, gameClassifyType, 30, "", "", "", todayPage);
        ToRefresh();
    }

    /**
     * Replacing todayPage with a fresh page-1 cursor makes the reply clear the old entries before
     * adding the filtered ones; for example, after scrolling to page 3, a new filter starts over
     * at page 1.
     */
    public void setgameClassifyType(String type){
        game_species_type =type;
        todayPage = new Pagination(1, 10);
        mPresenter.getKFList1(false, gameClassifyType, 30, "", "",game_species_type, todayPage);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while no adapter exists yet.
        if (todayKFAdapter!=null){
            todayKFAdapter.updateData(KFAdapter.TYPE_ALL);
        }
    }

    private void initViewPage(){
        rl_time.setVisibility(View.GONE);
        // Reports the same visibility change to the GrowingIO agent.
        VdsAgent.onSetViewVisibility(rl_time, View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        todayKFAdapter = new KFAdapter(mContext);
        todayKFAdapter.updateData(KFAdapter.TYPE_ALL);
        recyclerview.setAdapter(todayKFAdapter);
        todayPage = new Pagination(1, 10);
        okDownload = OkDownload.getInstance();
        todayKFAdapter.setOnItemClickLitener(new KFAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String gameid, String gmpackage) {
                GameDetailActivityNew.startAction(mContext,gameid,gmpackage);
            }
        });
    }
    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes getKFListSuccess1 clear the list before adding the
                // reloaded entries.
                todayPage.page = 1;
                mPresenter.getKFList1(false, gameClassifyType, 30, "", "",game_species_type, todayPage);
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // A getMore() of 1 in the last response means another page exists; for
                    // example, if page 2 reports 1, the cursor moves to page 3 and that page is
                    // appended when it arrives.
                    if (kfInfos.getPaginated().getMore() == 1) {
                        todayPage.page++;
                        mPresenter.getKFList1(false, gameClassifyType, 30, "", "",game_species_type, todayPage);
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception e) {
                    // no page info loaded yet
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }
    @Override
    public void getKFListSuccess1(int total, KFInfo info) {
        // Page 1 replaces the list, and later pages are appended to it.
        if(todayPage.page==1){
            todayKFAdapter.clearData();
        }
        // Kept so the load-more listener can read the paginated flag of this response.
        kfInfos=info;
        todayKFAdapter.addData(info.getKaifu_list());
        loading.showContent();
    }

    @Override
    public void getKFListSuccess2(int total, KFInfo info) {
    }

    @Override
    public void getKFListSuccess3(int total, KFInfo info) {
    }

    @Override
    public void getKFListFail1() {

    }

    @Override
    public void getKFListFail2() {

    }

    @Override
    public void getKFListFail3() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        todayKFAdapter.unRegister();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only forwards the click to the GrowingIO agent; list taps are handled by the adapter
        // listener set in initViewPage.
        VdsAgent.onItemClick(this, parent, view, position, id);
    }
}
