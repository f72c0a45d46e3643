/*
 * Lists gift items that have a points price, with pull-to-refresh, load-more and a per-row
 * exchange flow. Pages come from a GiftsMePresenter made in initView and arrive in getListSuccess,
 * which appends each page to both the adapter and allItems, so a row's position matches its index
 * in allItems. Tapping an unreceived row opens ExchangeGiftIntegralPopup with this fragment as its
 * action callback, and sendGiftsDialog compares the stored points with the price before asking for
 * the exchange. getSendsSuccess then marks that row received, rebuilds the adapter from allItems,
 * and calls getJifen on the hosting PointsMallActivity.
 */
package com.cyberia.game.ui.fragment.jifen;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.fragment.jifen.dialog.ExchangeGiftIntegralPopup;
import com.cyberia.game.ui.fragment.jifen.dialog.GiftsSendDialog;
import com.cyberia.game.ui.fragment.jifen.gifts.GiftsMeContract;
import com.cyberia.game.ui.fragment.jifen.gifts.GiftsMePresenter;
import com.cyberia.game.ui.fragment.jifen.gifts.PointsGiftsInfo;
import com.cyberia.game.ui.fragment.jifen.gifts.SendsGiftsInfo;
import com.cyberia.game.ui.main.activity.jifen.PointsMallActivity;
import com.cyberia.game.ui.main.activity.jifen.utils.BTwPreferenceManager;
import com.cyberia.game.ui.main.adapter.integral.GameGiftsAdapter;
import com.cyberia.game.ui.manager.presenter.NewsPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class GameGiftsFragment extends BaseFragment<NewsPresenter> implements GiftsMeContract.View, GameGiftsAdapter.StartFavClick, GiftsSendDialog.ActionCallBlack{
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.fullListView)
    ExpandListView fullListView;
    String type = "1";
    Pagination pagination;
    /**
     * This private field hides the base class's presenter field, so every mPresenter call in this
     * class goes to the GiftsMePresenter created in initView.
     */
    private GiftsMePresenter mPresenter;
    PointsGiftsInfo gameInfos,mGameInfos;
    private final List<PointsGiftsInfo.UserDetailedListBean> allItems = new ArrayList<>();
    GameGiftsAdapter gameGiftsAdapter;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_game_gifts;
    }

    @Override
    public void initView() {

        // Starts at page 1. getListSuccess uses page == 1 to clear both the adapter and allItems,
        // so positions restart at 0 after a refresh.
        pagination = new Pagination(1,10);
        mPresenter = new GiftsMePresenter(this);
        // The context is set before load() sends the first request through this presenter.
        mPresenter.mContext = mContext;
        gameGiftsAdapter = new GameGiftsAdapter(mContext);
        fullListView.setAdapter(gameGiftsAdapter);
        gameGiftsAdapter.setStartClick(this);
        load();
        ToRefresh();
    }

    private void load() {
        mPresenter.getList(true,pagination);
    }


    @Override
    public void getListSuccess(PointsGiftsInfo gameInfos) {
        if (pagination.page==1){
            gameGiftsAdapter.clearData();
            allItems.clear();
            if (gameInfos.getUserDetailedList() == null || gameInfos.getUserDetailedList().size() <= 0) {
                loading.showEmpty();
            } else {
                loading.showContent();

            }
        }
        // mGameInfos keeps only the latest page, which onLoadMore reads. allItems holds every loaded row.
        this.mGameInfos = gameInfos;
        if (gameInfos.getUserDetailedList() != null) {
            allItems.addAll(gameInfos.getUserDetailedList());
        }
        gameGiftsAdapter.addData(gameInfos.getUserDetailedList());
    }
    @Override
    public void getListFail() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void getSendsSuccess(SendsGiftsInfo daijinInfo, int position) {
        // The adapter is rebuilt from allItems, which holds every loaded page. The position
        // indexes that whole list.
        gameGiftsAdapter.clearData();
        // For example, if each page held 10 rows and two pages are loaded, a tap on the third row
        // of page 2 gives position 12, and allItems[12] is marked received.
        allItems.get(position).setIs_receive(1);
        // A new list is passed, so allItems itself is never handed to the adapter.
        gameGiftsAdapter.addData(new ArrayList<>(allItems));
        ((PointsMallActivity)getActivity()).getJifen();
        Toast.makeText(mContext, daijinInfo.getMsg(), Toast.LENGTH_SHORT).show();
    }
    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        //设置刷新监听事件
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagination.page = 1;
                load();
//当一个刷新的动作完成之后，必须调用RefreshLayou的finishRefresh方法。
//传入false表示刷新失败
                refreshLayout.finishRefresh();
            }
        });
//设置加载更多事件响应
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // Reads the more flag of the latest page only. Before any page arrives,
                    // mGameInfos is null, so the call throws and the catch ends load-more as
                    // failed.
                    if (mGameInfos.getPaginated().getMore() == 1) {
                        pagination.page++;
                        load();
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
    public void onClick(PointsGiftsInfo.UserDetailedListBean bean, int position) {
        // Rows already received (is_receive not 0) do nothing when tapped.
        if (bean.getIs_receive() == 0) {
            new XPopup.Builder(getContext())
                    .asCustom(new ExchangeGiftIntegralPopup(getContext(), bean, position).setActionCallBlack(this))
                    .show();
        }
    }

    @Override
    public void sendGiftsDialog(PointsGiftsInfo.UserDetailedListBean bean, int position) {
        // Both values are strings parsed to int. For example, 500 stored points against a price of
        // 300 passes, and the exchange request is sent with the row's g_id and position. Otherwise
        // only a toast is shown.
        if (Integer.parseInt(BTwPreferenceManager.getInstance(getActivity()).getBtwJifen()) >= Integer.parseInt(bean.getGoods_price())){
            mPresenter.getDuihuan(1,bean.getG_id(),position);
        }else {
            Toast.makeText(getActivity(), "积分不足", Toast.LENGTH_SHORT).show();
        }
    }
}
