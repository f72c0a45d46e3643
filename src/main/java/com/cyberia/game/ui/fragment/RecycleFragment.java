/*
 * Shows a paged list of recycled alt records for one type, fetched through TrumpetRecyXhPresenter
 * and shown by RecycleAdapter inside a pull-to-refresh layout. Requests go out from initView, from
 * every onResume, and from refresh and load-more. Each request reuses the shared pagination, and
 * its page number decides in getRecycledAltsSuccess whether the adapter is cleared before adding.
 * Taps do something only for type 1 rows, which open a confirm dialog leading to the redeem web
 * page.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecyclableAltGamesInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.main.adapter.RecycleAdapter;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.contract.TrumpetRecyXhContract;
import com.cyberia.game.ui.manager.presenter.TrumpetRecyXhPresenter;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

public class RecycleFragment extends com.cyberia.common.base.BaseFragment<TrumpetRecyXhPresenter> implements AdapterView.OnItemClickListener, TrumpetRecyXhContract.View {

    @BindView(R.id.tradeListView)
    ExpandListView tradeListView;
    Pagination pagination;
    RecycleAdapter recycleAdapter;
    RecyclableAltGamesInfo gameInfos;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;

    /**
     * Defaults to 1. Set it before initView runs, since loadData and onResume both read it. Only
     * 1, 2 and 3 trigger a request; any other value loads nothing.
     */
    int djjTypes=1;
    public void setDjjType(int type){
        this.djjTypes =type;
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_xhlist;
    }

    @Override
    protected void initView() {
        loading.setEmptyText("暂无赎回记录");
        loading.setEmptyImage(R.mipmap.empty_hsjl);
        pagination = new Pagination(1, 10);
        loadData();
        tradeListView.setOnItemClickListener(this);
        recycleAdapter = new RecycleAdapter(mContext);
        tradeListView.setAdapter(recycleAdapter);
        ToRefresh();
    }

    private void loadData() {
        // All three cases make the same call and pass the type through to the presenter.
        switch (djjTypes){
            case 1:
                mPresenter.getRecycledAlts(pagination,djjTypes);
                break;
            case 2:
                mPresenter.getRecycledAlts(pagination,djjTypes);
                break;
            case 3:
                mPresenter.getRecycledAlts(pagination,djjTypes);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page each time the fragment resumes, so with initView the first
        // display can request page 1 twice.
        pagination.page = 1;
        switch (djjTypes){
            case 1:
                mPresenter.getRecycledAlts(pagination,djjTypes);
                break;
            case 2:
                mPresenter.getRecycledAlts(pagination,djjTypes);
                break;
            case 3:
                mPresenter.getRecycledAlts(pagination,djjTypes);
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        VdsAgent.onItemClick(this, adapterView, view, position, id);
        // Taps are ignored for the other types. On confirm, the redeem page opens and the string
        // "SelectRecycleActivity" is posted on the default EventBus.
        if (djjTypes == 1) {
            // The amount and the URL both come from the adapter at the same position.
            DialogUtil.showqrshView(mContext, ((RecyclableAltGamesInfo.ListBean) recycleAdapter.getItem(position)).getRedeemdAmount(), new CommonCallBack() {
                @Override
                public void getCallBack() {
                    RecyclableAltGamesInfo.ListBean bean = (RecyclableAltGamesInfo.ListBean) recycleAdapter.getItem(position);
                    AdWebViewActivity.startAction(mContext, bean.getRedeemUrl(), "小号赎回");
                    EventBus.getDefault().post("SelectRecycleActivity");
                }
            });
        }
    }

    @Override
    public void getRecycledAltsSuccess(RecyclableAltGamesInfo gameInfos) {
        // Page 1 replaces the list and chooses between the empty view and the content. Later pages
        // only append. The result is kept so that load-more can read its paging flag.
        if (pagination.page == 1) {
            recycleAdapter.clearData();
            if (gameInfos.getList() == null||gameInfos.getList().size()<=0) {
                loading.showEmpty();
            } else {
                loading.showContent();
            }
        }
        this.gameInfos = gameInfos;
        recycleAdapter.addData(gameInfos.getList(),djjTypes);

    }

    @Override
    public void getRecyclableAltsSuccess(RecyclableAltGamesInfo list) {

    }

    @Override
    public void getRecyclableAltsFail() {

    }

    @Override
    public void getRecycledAltsFail() {
        // A failed later page undoes the increment that load-more made, so the next attempt asks
        // for the same page. A failed first page shows the empty view.
        if (pagination.page > 1) {
            pagination.page--;
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void getRecyclableAltGamesSuccess(RecyclableAltGamesInfo list) {

    }

    @Override
    public void getRecyclableAltGamesFail() {

    }


    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh runs right after the request is issued, not when the response
                // arrives.
                pagination.page = 1;
                loadData();
                refreshLayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // gameInfos is null until the first success, so a load-more before then throws
                // inside the try and ends as a failed load. A more flag of 1 means another page
                // exists; any other value ends with no-more-data.
                try {
                    if (gameInfos.getPaginated().getMore() == 1) {
                        pagination.page += 1;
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

}
