/*
 * Lists the trades fetched for the current user id in pages, with pull-to-refresh, load-more, an
 * empty state and a swipe button that takes a trade down. initView configures the loading layout,
 * sends the page-1 request through TradeSelfListPresenter, attaches the TradeAdapter and installs
 * the refresh and swipe-menu listeners. getTradeListSuccess replaces or extends the adapter's rows
 * depending on the shared pagination's page, and keeps the response for the load-more check.
 * Taking a trade down goes through a confirm dialog and DataRequestUtil, then posts the trade id
 * on EventBus and removes the row locally without reloading.
 */
package com.cyberia.game.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;

import com.gnet.uc.swipe.listview.SwipeMenu;
import com.gnet.uc.swipe.listview.SwipeMenuCreator;
import com.gnet.uc.swipe.listview.SwipeMenuItem;
import com.gnet.uc.swipe.listview.SwipeMenuListView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;
import com.cyberia.game.ui.manager.adapter.TradeAdapter;
import com.cyberia.game.ui.manager.contract.TradeSelfListContract;
import com.cyberia.game.ui.manager.presenter.TradeSelfListPresenter;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

// 交易记录 寄售
public class TradingRecordSubmitFragment extends com.cyberia.common.base.BaseFragment<TradeSelfListPresenter> implements AdapterView.OnItemClickListener, TradeSelfListContract.View {
    TradeAdapter allTradeAdapter;

    @BindView(R.id.loading)
    LoadingLayout loading;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.fullListView)
    SwipeMenuListView sellingSwipeMenuListView;
    Pagination pagination;
    /**
     * Last response; onLoadMore reads its paginated more flag, and it stays null until the first
     * success.
     */
    TradeInfo gameInfos;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_tradsub;
    }

    @Override
    public void initView() {
        loading.setEmptyText(getString(R.string.yyzwjyjl));
        loading.setEmptyImage(R.mipmap.empty_jiaoyi);
        pagination = new Pagination(1, 10);
        // The request goes out before the adapter is created below, so results are expected only
        // after initView returns.
        loadData();
        sellingSwipeMenuListView.setOnItemClickListener(this);

        allTradeAdapter = new TradeAdapter(mContext, true);
        sellingSwipeMenuListView.setAdapter(allTradeAdapter);
        ToRefresh();
        initSwipeMenuListView();
    }

    private void loadData() {
        // Each call sends the current pagination and the user id from DataUtil; the other
        // arguments are fixed, and the status list "0,2,3" is passed as given.
        mPresenter.getTradeList(false, 2, DataUtil.getUserId(mContext),
                "", "", "0,2,3", pagination);
    }


    /**
     * Gives every row one red swipe button, 71 dp wide (converted to pixels by DisplayUtil) and as
     * tall as the row; tapping it asks for confirmation before the trade is taken down.
     */
    private void initSwipeMenuListView() {
        // 创建一个 menu 对象.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            //  创建菜单条目.
            @Override
            public void create(SwipeMenu menu) {
                //新建一个侧滑下架的按钮.
                SwipeMenuItem openItem = new SwipeMenuItem(mContext);
                //设置背景颜色.
                openItem.setBackground(new ColorDrawable(getResources().getColor(R.color.red)));
                //设置按钮宽度.
                openItem.setWidth(DisplayUtil.dip2px(71));
                //设置按钮高度.
                openItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

                openItem.setTitle(getString(R.string.yyxj));
                openItem.setTitleSize(15);
                openItem.setTitleColor(Color.WHITE);
                //将此按钮添加到 Menu 对象中.
                menu.addMenuItem(openItem);
            }
        };

        sellingSwipeMenuListView.setMenuCreator(creator);
        sellingSwipeMenuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener1() {
            /**
             * 侧滑菜单按钮的监听.
             * @param position 点击的条目的 position.
             * @param menu 代表创建的 menu
             * @param index 代表的是 item 中的 button 的索引值
             */
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only button the creator adds, so other indices do nothing.
                switch (index) {
                    case 0: {
                        //下架
                        DialogUtil.showEnsureDialogView(mContext, getString(R.string.yyqdyxjm), new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                // The row is looked up when the user confirms, using the position
                                // captured when the button was tapped.
                                TradeInfo.AccountListBean accountListBean = (TradeInfo.AccountListBean) allTradeAdapter.getItem(position);
                                // The trade id is sent with the operation value "-1", and the
                                // follow-up steps below run when DataRequestUtil invokes this
                                // callback.
                                DataRequestUtil.getInstance(mContext).opetateTradeByTradeId(accountListBean.getTrade_id(), "-1", new CommonCallBack() {
                                    @Override
                                    public void getCallBack() {
                                        showShortToast(getString(R.string.yyxjcg));
                                        // Other EventBus subscribers learn of the removed trade
                                        // through its id, and removing the row locally avoids a
                                        // reload.
                                        EventBus.getDefault().post(accountListBean.getTrade_id());
                                        allTradeAdapter.removeItemById(accountListBean.getTrade_id());
                                        // Once the last row is removed, the empty view replaces
                                        // the list.
                                        if (allTradeAdapter.getCount() == 0){
                                            loading.showEmpty();
                                        }
                                    }
                                });
                            }
                        });
                    }
                    break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void getTradeListSuccess(int page, TradeInfo gameInfos) {
        // The page argument is ignored: pagination.page decides whether the rows are cleared
        // first, and only page 1 picks the content or empty view.
        if (pagination.page == 1) {
            allTradeAdapter.clearData();
            if (gameInfos.getAccount_list() != null && gameInfos.getAccount_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        this.gameInfos = gameInfos;
        allTradeAdapter.addData(gameInfos.getAccount_list());
    }

    @Override
    public void getTradeListFail() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // Opens the trade detail for the tapped row using its trade id and game name.
        TradeInfo.AccountListBean accountListBean = (TradeInfo.AccountListBean) allTradeAdapter.getItem(position);
        TradeDetailActivity.startAction(mContext, accountListBean.getTrade_id(), accountListBean.getGame_name());
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);//是否启用列表惯性滑动到底部时自动加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagination.page = 1;
                loadData();
                // The refresh completes right away; the rows change later, when the response
                // arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // If the last response had more equal to 1, page 3 for example becomes 4 and
                    // is requested; otherwise loading stops with no more data. A null gameInfos
                    // before the first response lands in the catch and reports a failed load.
                    if (gameInfos.getPaginated().getMore() == 1) {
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

}
