/*
 * Shows a paged list from the presenter's getRecyclableAltGames, with pull-to-refresh and
 * load-more handled by a SmartRefreshLayout. Every fetch goes through loadData using the shared
 * pagination object. Refresh, onResume and a "SelectRecycleActivity" EventBus message reset the
 * page to 1, while load-more increments it. Results arrive in getRecyclableAltGamesSuccess, which
 * on page 1 clears the adapter and picks the empty or content state. It then appends the items and
 * keeps the response for the load-more check, and tapping a row opens SelectRecycleActivity for
 * that item.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecyclableAltGamesInfo;
import com.cyberia.game.ui.manager.adapter.TrumpetXhAdapter;
import com.cyberia.game.ui.manager.contract.TrumpetRecyXhContract;
import com.cyberia.game.ui.manager.presenter.TrumpetRecyXhPresenter;
import com.cyberia.game.widget.MyListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

public class TrumpetRecyclingActivity extends BasexActivity<TrumpetRecyXhPresenter> implements AdapterView.OnItemClickListener , TrumpetRecyXhContract.View {

    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.tv_flsqjl)
    TextView tv_flsqjl;
    @BindView(R.id.tradeListView)
    MyListView tradeListView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Shared page state for every request, and only its page is changed here, either reset to 1 or
     * incremented by one.
     */
    Pagination pagination;
    /**
     * NEW_TASK lets a non-activity context start this screen, and CLEAR_TOP removes any activities
     * above an existing instance of it in the task.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, TrumpetRecyclingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_trumpet_recycling;
    }

    @Override
    public void initView() {
        loading.setEmptyText("暂无可回收小号");
        loading.setEmptyImage(R.mipmap.empty_xhhs);

        // Registered here and unregistered in onDestroy; while registered, posted String events
        // reach onEventMainThread on the main thread.
        EventBus.getDefault().register(this);
        pagination = new Pagination(1,20);
        loadData();
        tradeListView.setOnItemClickListener(this);
        trumpetXhAdapter = new TrumpetXhAdapter(mContext);
        tradeListView.setAdapter(trumpetXhAdapter);
        ToRefresh();
    }

    private void initHeaderView() {
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.menu_xhhs,null);
        tradeListView.addHeaderView(headerView);
    }

    TrumpetXhAdapter trumpetXhAdapter;
    private  void loadData(){
        // Both extra arguments are passed as empty strings, and the page sent is whatever
        // pagination.page holds at call time.
        mPresenter.getRecyclableAltGames(pagination, "", "");
    }

    @OnClick({R.id.back_img, R.id.tv_flsqjl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.tv_flsqjl:
                RecyclingRecordsActivity.startAction(mContext);
                break;
        }
    }

    @Override
    protected void onResume() {
        // Reloads on every return to the screen, starting again from page 1 so the list is
        // replaced rather than appended to.
        super.onResume();
        //获取回收小号列表
        pagination.page = 1;
        loadData();
    }

    public void onEventMainThread(String eventBusTag) {
        // Only this tag triggers a reload; any other String posted on the bus is ignored.
        if ("SelectRecycleActivity".equals(eventBusTag)) {
            //获取回收小号列表
            pagination.page = 1;
            loadData();
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // position goes straight to the adapter, so it matches the adapter's item indexes only
        // while the list has no header views.
        RecyclableAltGamesInfo.ListBean item = (RecyclableAltGamesInfo.ListBean)trumpetXhAdapter.getItem(position);
        SelectRecycleActivity.startAction(mContext,item);
    }

    public void ToRefresh() {


        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagination.page = 1;
                loadData();
                // The refresh indicator is closed right after the request is issued, not when the
                // response arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // Reads the more flag from the last response. A value of 1 requests the next
                    // page, so after page 1 comes back with more 1, page 2 is asked for; any other
                    // value marks the list complete. Before the first response the field is null,
                    // so this throws and the catch ends load-more as failed.
                    if (recyclableAltGamesInfos.getPaginated().getMore()==1) {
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



    /**
     * Last response received, of any page, read only by the load-more check.
     */
    RecyclableAltGamesInfo recyclableAltGamesInfos;

    @Override
    public void getRecyclableAltGamesSuccess(RecyclableAltGamesInfo recyclableAltGamesInfos) {
        // Page 1 starts a fresh list, so old rows are cleared and the empty or content state is
        // decided from this page alone; later pages only append.
        if (pagination.page == 1) {
            trumpetXhAdapter.clearData();

            if (recyclableAltGamesInfos.getList()==null || recyclableAltGamesInfos.getList().size()<=0){
                loading.showEmpty();
            }else {
                loading.showContent();
            }



        }
        this.recyclableAltGamesInfos = recyclableAltGamesInfos;
        trumpetXhAdapter.addData(recyclableAltGamesInfos.getList());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getRecyclableAltsSuccess(RecyclableAltGamesInfo recyclableAltsInfo) {

    }

    @Override
    public void getRecyclableAltsFail() {

    }

    @Override
    public void getRecyclableAltGamesFail() {

    }


    @Override
    public void getRecycledAltsSuccess(RecyclableAltGamesInfo recyclableAltGamesInfos) {

    }

    @Override
    public void getRecycledAltsFail() {

    }



}
