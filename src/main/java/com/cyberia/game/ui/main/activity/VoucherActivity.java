package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.VouchersInfo;
import com.cyberia.game.ui.main.adapter.VoucherAdapter;
import com.cyberia.game.ui.main.contract.VoucherContract;
import com.cyberia.game.ui.main.presenter.VoucherPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

/**
 * The user's claimed vouchers in three tabs: usable (type 1: not expired, not used), used (type 2)
 * and expired (type 3), in pages of 20.
 */
public class VoucherActivity extends BasexActivity<VoucherPresenter> implements VoucherContract.View {

    TextView tvUsable;
    TextView tvUsed;
    TextView tvExpired;
    LoadingLayout loading;
    SmartRefreshLayout refreshLayout;
    ExpandListView fullListView;
    VoucherAdapter voucherAdapter;
    Pagination pagination;
    VouchersInfo vouchersInfo;
    int type = 1;

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, VoucherActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_voucher;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.wallet_my_voucher), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        tvUsable = findViewById(R.id.tv_voucher_usable);
        tvUsed = findViewById(R.id.tv_voucher_used);
        tvExpired = findViewById(R.id.tv_voucher_expired);
        loading = findViewById(R.id.loading);
        refreshLayout = findViewById(R.id.refreshLayout);
        fullListView = findViewById(R.id.fullListView);
        loading.setEmptyText(getString(R.string.wallet_no_voucher));
        voucherAdapter = new VoucherAdapter(this);
        fullListView.setAdapter(voucherAdapter);
        pagination = new Pagination(1, 20);
        tvUsable.setOnClickListener(tabClick(1));
        tvUsed.setOnClickListener(tabClick(2));
        tvExpired.setOnClickListener(tabClick(3));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagination.page = 1;
                load();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (vouchersInfo != null && vouchersInfo.getPaginated() != null && vouchersInfo.getPaginated().getMore() == 1) {
                    pagination.page++;
                    load();
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        selectTab(1);
    }

    private OnNoDoubleClickListener tabClick(final int tab) {
        return new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                selectTab(tab);
            }
        };
    }

    private void selectTab(int tab) {
        type = tab;
        styleTab(tvUsable, tab == 1);
        styleTab(tvUsed, tab == 2);
        styleTab(tvExpired, tab == 3);
        pagination.page = 1;
        load();
    }

    private void styleTab(TextView textView, boolean selected) {
        textView.setTextColor(getResources().getColor(selected ? R.color.color_3d3d3d : R.color.color_99));
        textView.setTypeface(Typeface.DEFAULT, selected ? Typeface.BOLD : Typeface.NORMAL);
    }

    private void load() {
        // Type 1 asks for vouchers neither expired nor used, 2 for used ones, 3 for expired ones.
        if (type == 1) {
            mPresenter.getvouchers("0", "0", 1, pagination);
        } else if (type == 2) {
            mPresenter.getvouchers("", "1", 2, pagination);
        } else {
            mPresenter.getvouchers("1", "", 3, pagination);
        }
    }

    @Override
    public void getvouchersSuccess(VouchersInfo vouchersInfo) {
        this.vouchersInfo = vouchersInfo;
        if (pagination.page == 1) {
            voucherAdapter.clearData();
            if (vouchersInfo.getList() == null || vouchersInfo.getList().isEmpty()) {
                loading.showEmpty();
            } else {
                loading.showContent();
            }
        }
        if (vouchersInfo.getList() != null) {
            voucherAdapter.addData(vouchersInfo.getList(), type);
        }
    }

    @Override
    public void getreceivedVouchersFail() {
        if (pagination.page == 1) {
            voucherAdapter.clearData();
            loading.showEmpty();
        }
    }
}
