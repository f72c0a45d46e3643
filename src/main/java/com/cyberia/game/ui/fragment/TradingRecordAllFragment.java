/*
 * Shows trade records in a pull-to-refresh list with load-more paging, and opens a detail screen
 * when a row is tapped. initView registers with EventBus, sets the empty text and image, requests
 * page 1, and wires the adapter and listeners. settype chooses which query loadData sends. The
 * presenter answers through getTradeListSuccess, which replaces the rows on page 1 and appends on
 * later pages. It also keeps the response so load-more can read its paginated flag.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;
import com.cyberia.game.ui.manager.adapter.TradeAdapter;
import com.cyberia.game.ui.manager.contract.TradeSelfListContract;
import com.cyberia.game.ui.manager.presenter.TradeSelfListPresenter;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

public class TradingRecordAllFragment extends BaseFragment<TradeSelfListPresenter> implements AdapterView.OnItemClickListener, TradeSelfListContract.View {

    @BindView(R.id.fullListView)
    ExpandListView fullListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Last successful response; null until the first one arrives, and load-more reads its
     * paginated flag.
     */
    TradeInfo gameInfos;
    @BindView(R.id.loading)
    LoadingLayout loading;
    TradeAdapter allTradeAdapter;

    Pagination pagination;
    /**
     * Query selector read by loadData: "1", "2" or "4" each send a request, and any other value
     * sends none.
     */
    String type = "1";

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dealcollect;
    }

    @Override
    public void initView() {
        try {
            // Any exception from registering is swallowed, so the rest of the setup still runs.
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
        loading.setEmptyText(getString(R.string.yyzwjyjl));
        loading.setEmptyImage(R.mipmap.empty_jiaoyi);
        pagination = new Pagination(1, 10);
        loadData("1");
        fullListView.setOnItemClickListener(this);
        allTradeAdapter = new TradeAdapter(mContext, true);
        fullListView.setAdapter(allTradeAdapter);
        ToRefresh();
    }

    /**
     * Stores the type so refresh and load-more reuse it, restarts at page 1 when the cursor
     * exists, and loads at once.
     */
    public void settype(String type) {
        this.type = type;
        if (pagination != null) {
            pagination.page = 1;
        }
        loadData(type);
    }

    /**
     * Each known type maps to its own presenter code and arguments. "1" sends code 0 with the user
     * id in both id slots, "2" sends code 1 with the id only in the second slot, and "4" sends
     * code 3 with the id only in the first slot. Both "2" and "4" also pass "1" as the sixth
     * argument.
     */
    private void loadData(String type) {
        if ("1".equals(type)) {
            mPresenter.getTradeList(false, 0, DataUtil.getUserId(mContext), DataUtil.getUserId(mContext), "", "", pagination);
        } else if ("2".equals(type)) {
            mPresenter.getTradeList(false, 1, "", DataUtil.getUserId(mContext), "", "1", pagination);

        } else if ("4".equals(type)) {
            mPresenter.getTradeList(false, 3, DataUtil.getUserId(mContext), "", "", "1", pagination);
        }


    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Reports the click to VdsAgent before handling it.
        VdsAgent.onItemClick(this, adapterView, view, i, l);
        // The row position is used directly as the adapter index; the trade's id and game name are
        // passed on to open the detail screen.
        TradeInfo.AccountListBean reviewInfo = (TradeInfo.AccountListBean) allTradeAdapter.getItem(i);
        TradeDetailActivity.startAction(mContext,reviewInfo.getTrade_id(),reviewInfo.getGame_name());
    }

    public void ToRefresh() {

        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads page 1 of the current type and closes the spinner at once, without
                // waiting for the response.
                pagination.page = 1;
                loadData(type);
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                try {
                    // gameInfos is null until the first response, so this call throws and
                    // load-more ends as failed. A more flag of 1 loads the next page (for example,
                    // page 1 to 2); any other value ends with no more data.
                    if (gameInfos.getPaginated().getMore() == 1) {
                        pagination.page += 1;
                        loadData(type);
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


    @Override
    public void onDestroy() {
        // Unregisters before the base class tears down, matching the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void getTradeListSuccess(int status, TradeInfo gameInfos) {
        // Only page 1 clears the rows and chooses between the content and empty states; later
        // pages leave the layout state as it is.
        if (pagination.page == 1) {
            allTradeAdapter.clearData();
            if (gameInfos.getAccount_list() != null) {
                if (gameInfos.getAccount_list().size() > 0) {
                    loading.showContent();
                } else {
                    loading.showEmpty();
                }
            } else {
                loading.showEmpty();

            }

        }
        // Kept so the next load-more reads this page's paginated flag.
        this.gameInfos = gameInfos;
        allTradeAdapter.addData(gameInfos.getAccount_list());
    }

    @Override
    public void getTradeListFail() {
        // A failure on any page, including later ones, switches the layout to its empty state.
        loading.showEmpty();

    }
}
