/*
 * Lists vouchers that have a points price, with pull-to-refresh, load-more and a tap-to-exchange
 * action. A DaijinPresenter made in initView fetches each page with a first argument of 2, and the
 * pages arrive in getTypeListSuccess. That method resets the list on page 1 and appends later
 * pages to both the adapter and allVouchers. Tapping a row compares the stored points with the
 * price and, if there are enough, asks the presenter for the exchange. getSendSuccess writes the
 * returned remaining count into the matching row of allVouchers, hands the adapter a fresh copy,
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
import com.cyberia.game.ui.fragment.jifen.daijin.DaijinMeContract;
import com.cyberia.game.ui.fragment.jifen.daijin.DaijinPresenter;
import com.cyberia.game.ui.fragment.jifen.daijin.PlatListBean;
import com.cyberia.game.ui.fragment.jifen.daijin.SendsDaijinInfo;
import com.cyberia.game.ui.fragment.jifen.daijin.VoucherList;
import com.cyberia.game.ui.fragment.jifen.gifts.SendsGiftsInfo;
import com.cyberia.game.ui.main.activity.jifen.PointsMallActivity;
import com.cyberia.game.ui.main.activity.jifen.utils.BTwPreferenceManager;
import com.cyberia.game.ui.main.adapter.integral.LimitedAdapter;
import com.cyberia.game.ui.manager.presenter.NewsPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class LimitedFragment extends BaseFragment<NewsPresenter> implements DaijinMeContract.View, LimitedAdapter.StartFavClick{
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
     * class goes to the DaijinPresenter created in initView.
     */
    private DaijinPresenter mPresenter;
    VoucherList gameInfos;
    private final List<VoucherList.VoucherListBean> allVouchers = new ArrayList<>();
    LimitedAdapter limitedAdapter;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_limited;
    }

    @Override
    public void initView() {

        pagination = new Pagination(1,10);
        mPresenter = new DaijinPresenter(this);
        limitedAdapter = new LimitedAdapter(mContext);
        fullListView.setAdapter(limitedAdapter);
        limitedAdapter.setStartClick(this);
        load();
        ToRefresh();
    }

    private void load() {
        mPresenter.getList(2,pagination);
    }
    @Override
    public void getTypeListSuccess(VoucherList gameInfos) {
        // page == 1 means a first load or a refresh. Old rows are dropped from both the adapter
        // and allVouchers, so positions restart at 0.
        if (pagination.page==1){
            limitedAdapter.clearData();
            allVouchers.clear();
            if (gameInfos.getVoucherList() == null || gameInfos.getVoucherList().size() <= 0) {
                loading.showEmpty();
            } else {
                loading.showContent();

            }
        }
        // The latest page is kept for onLoadMore. All loaded rows are kept for getSendSuccess.
        this.gameInfos = gameInfos;
        if (gameInfos.getVoucherList() != null) {
            allVouchers.addAll(gameInfos.getVoucherList());
        }
        limitedAdapter.addData(gameInfos.getVoucherList());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
                    // gameInfos is null, so the call throws and the catch ends load-more as
                    // failed.
                    if (gameInfos.getPaginated().getMore() == 1) {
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

    /**
     * For example, if each page held 10 rows and two pages are loaded, a tap on the sixth row of
     * page 2 gives position 15, and allVouchers[15] gets the new remaining count.
     */
    @Override
    public void getSendSuccess(SendsDaijinInfo daijinInfo, int position) {
        // The position indexes all rows loaded so far, across every page.
        allVouchers.get(position).setSurplus_converted_num(daijinInfo.getSurplus_converted_num());
        // A new list built from allVouchers is handed over, so the adapter never receives
        // allVouchers itself.
        limitedAdapter.addAllData(new ArrayList<>(allVouchers));
        ((PointsMallActivity)getActivity()).getJifen();
        Toast.makeText(mContext, daijinInfo.getMsg(), Toast.LENGTH_SHORT).show();
    }
    /**
     * These DaijinMeContract.View callbacks have empty bodies here.
     */
    @Override
    public void getListSuccess(PlatListBean gameInfos) {
    }

    @Override
    public void getListFail() {
    }

    @Override
    public void getPingtaiSuccess(SendsGiftsInfo daijinInfo) {

    }

    @Override
    public void onClick(VoucherList.VoucherListBean bean, int position) {
        // Both values are strings parsed to int. For example, 200 stored points against a price of
        // 250 fails and only a toast is shown. Otherwise the exchange is requested with the
        // voucher's v_id and its position.
        if (Integer.parseInt(BTwPreferenceManager.getInstance(getActivity()).getBtwJifen()) >= Integer.parseInt(bean.getGoods_price())){
            mPresenter.getDuihuan(1,bean.getV_id(),position);
        }else {
            Toast.makeText(getActivity(), "积分不足", Toast.LENGTH_SHORT).show();
        }
    }
}
