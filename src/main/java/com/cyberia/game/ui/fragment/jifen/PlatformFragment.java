/*
 * Shows a paged list from DaijinPresenter.getplatform in a PlatAdapter inside a LoadingLayout,
 * with pull-to-refresh and load-more. The shared pagination decides which page is requested, and
 * gameInfos, the last response, decides whether another page exists. Tapping an item compares the
 * stored points balance with the item's price and asks for confirmation before calling
 * getFuliBihuan. On success the host activity's getJifen runs and the server message is toasted.
 */
package com.cyberia.game.ui.fragment.jifen;

import android.widget.Toast;

import butterknife.BindView;

import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.fragment.jifen.daijin.DaijinMeContract;
import com.cyberia.game.ui.fragment.jifen.daijin.DaijinPresenter;
import com.cyberia.game.ui.fragment.jifen.daijin.PlatListBean;
import com.cyberia.game.ui.fragment.jifen.daijin.SendsDaijinInfo;
import com.cyberia.game.ui.fragment.jifen.daijin.VoucherList;
import com.cyberia.game.ui.fragment.jifen.gifts.SendsGiftsInfo;
import com.cyberia.game.ui.main.activity.jifen.PointsMallActivity;
import com.cyberia.game.ui.main.activity.jifen.utils.BTwPreferenceManager;
import com.cyberia.game.ui.main.adapter.integral.PlatAdapter;
import com.cyberia.game.ui.manager.presenter.NewsPresenter;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class PlatformFragment extends BaseFragment<NewsPresenter> implements DaijinMeContract.View,
        PlatAdapter.StartFavClick {
    /**
     * Built in initView with this fragment as its view; all list and redemption requests go
     * through it.
     */
    private DaijinPresenter mPresenter;
    @BindView(R.id.loading)
    LoadingLayout loading;

    @BindView(R.id.fullListView)
    ExpandListView fullListView;
    PlatAdapter platAdapter;
    String type="1";
    /**
     * Page cursor shared by load, both refresh listeners and getListSuccess; page 1 means the next
     * result replaces the list instead of extending it.
     */
    Pagination pagination;
    /**
     * Null until the first getListSuccess; load-more reads its paginated more flag.
     */
    PlatListBean gameInfos;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public void initView() {

        pagination = new Pagination(1, 10);
        mPresenter = new DaijinPresenter(this);
        platAdapter = new PlatAdapter(mContext);
        fullListView.setAdapter(platAdapter);
        // Registers this fragment as the adapter's StartFavClick, so item taps reach onClick
        // below.
        platAdapter.setStartClick(this);
        load();
        ToRefresh();
    }

    private void load() {
        // Sends whatever page pagination holds, so callers set pagination.page before calling.
        mPresenter.getplatform(1,pagination);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_platfrom;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getSendSuccess(SendsDaijinInfo resultBean, int tag) {
    }


    @Override
    public void getTypeListSuccess(VoucherList resultBean) {

    }

    @Override
    public void getListSuccess(PlatListBean infos) {
        // Only a first-page result clears old rows and picks content or empty view; for example,
        // after a refresh resets the page to 1, stale rows are dropped, and an empty or null list
        // shows the empty view. Later pages just append.
        if (pagination.page == 1) {
            platAdapter.clearData();
            if (infos.getPtbList() != null && infos.getPtbList().size() > 0){
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        // Kept so the next load-more can check whether the server reported more pages.
        gameInfos=infos;
        platAdapter.addData(infos.getPtbList());
    }

    /**
     * The host must be a PointsMallActivity, or the cast throws ClassCastException.
     */
    @Override
    public void getPingtaiSuccess(SendsGiftsInfo resultBean) {
        ((PointsMallActivity) getActivity()).getJifen();
        Toast.makeText(mContext, resultBean.getMsg(), Toast.LENGTH_SHORT).show();

    }


    @Override
    public void getListFail() {

    }

    /**
     * Called once from initView, after pagination and mPresenter exist, because both listeners
     * read them.
     */
    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes getListSuccess clear the adapter instead of appending.
                pagination.page = 1;
                load();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Before any success gameInfos is null; the resulting exception is caught and the
                // footer finishes as failed.
                try {
                    // A more value of 1 means another page: after page 1 with more 1, page 2 is
                    // requested; any other value shows the no-more-data footer.
                    if (gameInfos.getPaginated().getMore() == 1) {
                        pagination.page += 1;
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
    public void onClick(PlatListBean.PtbListBean info, int i) {

        // Both the stored balance and the price are parsed as ints: balance "500" against price
        // "300" opens the dialog, "200" shows the toast. A non-numeric value throws
        // NumberFormatException, which is not caught here.
        if (Integer.parseInt(BTwPreferenceManager.getInstance(getActivity()).getBtwJifen()) >= Integer.parseInt(info.getGoods_price())) {
            DialogUtil.showDialogWithCancelView(getActivity(), "您确定使用" + info.getGoods_price() + "积分兑换" + info.getFlb_num() + "福利币吗?", "取消", "确定", new CommonCallBack() {
                @Override
                public void getCallBack() {

                    // The exchange request is sent from the dialog callback with the item's g_id.
                    mPresenter.getFuliBihuan(1,info.getG_id());
                }
            });
        } else {
            // The balance is below the price, so no request is sent.
            Toast.makeText(getActivity(), "积分不足", Toast.LENGTH_SHORT).show();

        }
    }
}
