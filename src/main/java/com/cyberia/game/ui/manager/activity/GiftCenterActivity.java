/*
 * Lists gift packs in pages of ten, with pull-to-refresh and load-more, and opens a claim popup
 * when a pack is tapped. loadGiftListData sends the current Pagination to GiftCenterPresenter with
 * an empty keyword, and getGiftListDataSuccess or getGiftListDataFail updates the adapter, the
 * LoadingLayout state and the refresh footer. Pagination.page is shared state: refresh sets it
 * back to 1, and a success with more data advances it so the next load-more asks for the following
 * page. Tapping an item first fetches that game's detail through the presenter, and only on
 * success is GiftCenterReceivePopup shown. The header buttons go back, open the gift search screen
 * or open the user's gift list.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.GiftCenterInfoBean;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.dialog.GiftCenterReceivePopup;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.manager.activity.adapter.GiftCenterAdapter;
import com.cyberia.game.ui.manager.contract.GiftCenterContract;
import com.cyberia.game.ui.manager.presenter.GiftCenterPresenter;
import com.cyberia.game.util.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 礼包中心
 */
public class GiftCenterActivity extends BasexActivity<GiftCenterPresenter> implements GiftCenterContract.View {

    /**
     * Bound by GiftCenterActivity_ViewBinding, so these fields must keep these names and cannot be
     * private.
     */
    @BindView(R.id.loading_gift_center)
    LoadingLayout loadingLayout;
    @BindView(R.id.srl_gift_center)
    SmartRefreshLayout srl;
    @BindView(R.id.rv_gift_center)
    RecyclerView rv;

    private GiftCenterAdapter mAdapter = new GiftCenterAdapter();
    /**
     * Page 1 with size 10; page always holds the next page to request, not the last one received.
     */
    private Pagination pagination = new Pagination(1, 10);

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_center;
    }

    @Override
    public void initView() {
        loadingLayout.setEmptyImage(R.drawable.no_data_icon);
        loadingLayout.setEmptyText("咦～什么都没有…");
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The clicked ListDTO is passed along with its game id so the success callback
                // receives the same item back.
                GiftCenterInfoBean.ListDTO data = mAdapter.getData().get(position);
                mPresenter.getGameDetail(data, data.getGame_id());
            }
        });
        rv.setAdapter(mAdapter);
        initRefresh();
        loadGiftListData();
    }

    @OnClick({R.id.back_img, R.id.ifv_search, R.id.tv_my_gift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.ifv_search:
                startActivity(GiftCenterSearchActivity.class);
                break;
            case R.id.tv_my_gift:
                startActivity(MyGiftActivity.class);
                break;
        }
    }

    private void initRefresh() {
        //下拉刷新
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes loadGiftListData clear the list and makes the success
                // handler replace the data instead of appending to it.
                pagination.page = 1;
                loadGiftListData();
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses page as the last success left it, for example 3 after pages 1 and 2 both
                // reported more data.
                loadGiftListData();
            }
        });
    }

    private void loadGiftListData() {
        // A first-page load turns load-more back on, since finishLoadMoreWithNoMoreData may have
        // disabled further loading, and empties the list before showing the loading state.
        if (pagination.page == 1) {
            srl.setEnableLoadMore(true);
            if (!mAdapter.getData().isEmpty())
                mAdapter.setNewInstance(new ArrayList<>());
            loadingLayout.showLoading();
        }
        // The empty keyword asks for all gift packs; the search screen passes its text here
        // instead.
        mPresenter.getGiftListData("", pagination);
    }

    @Override
    public void getGiftListDataSuccess(GiftCenterInfoBean bean) {
        // Ends the pull-to-refresh animation whether or not this response came from a refresh.
        srl.finishRefresh();
        if (bean.getList() != null) {
            loadingLayout.showContent();
            List<GiftCenterInfoBean.ListDTO> list = bean.getList();
            if (!list.isEmpty()) {
                if (bean.getPaginated() != null) {
                    if (pagination.page == 1)
                        mAdapter.setNewInstance(list);
                    else
                        mAdapter.addData(list);
                    // more == 1 means another page exists: after page 1 arrives with more 1, page
                    // becomes 2 and the footer stays active; any other value shows the
                    // no-more-data footer.
                    if (bean.getPaginated().getMore() == 1) {
                        pagination.page++;
                        srl.finishLoadMore(true);
                    } else
                        srl.finishLoadMoreWithNoMoreData();
                }
            } else {
                // An empty page shows the empty state only when nothing was loaded before, so an
                // empty later page keeps the earlier items visible.
                if (mAdapter.getData().isEmpty())
                    loadingLayout.showEmpty();
                else
                    loadingLayout.showContent();
            }
        } else {
            if (mAdapter.getData().isEmpty())
                loadingLayout.showEmpty();
            else
                loadingLayout.showContent();
        }
    }

    @Override
    public void getGiftListDataFail() {
        // Items from earlier pages stay visible after a failed load-more; the empty state appears
        // only when nothing is shown.
        if (mAdapter.getData().isEmpty())
            loadingLayout.showEmpty();
        srl.finishLoadMore(false);
        srl.finishRefresh(false);
    }

    @Override
    public void getGameDetailSuccess(GiftCenterInfoBean.ListDTO data, GameDetailInfo bean) {
        // Drag is disabled, so the popup closes only through its own controls or an outside tap.
        new XPopup.Builder(GiftCenterActivity.this)
                .enableDrag(false)
                .asCustom(new GiftCenterReceivePopup(GiftCenterActivity.this, bean))
                .show();
    }

    @Override
    public void getGameDetailFail() {
        ToastUtil.showToast("加载礼包详情失败,请稍后重试！");
    }


}
