package com.cyberia.game.ui.manager.activity;

import android.view.View;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.MyGiftInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.manager.adapter.MyGiftAdapter;
import com.cyberia.game.ui.manager.contract.MyGiftContract;
import com.cyberia.game.ui.manager.presenter.MyGiftPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

/**
 * The gift packs the user has claimed, each with its code, in pages of 20.
 */
public class MyGiftActivity extends BasexActivity<MyGiftPresenter> implements MyGiftContract.View {

    LoadingLayout loading;
    SmartRefreshLayout refreshLayout;
    ExpandListView fullListView;
    MyGiftAdapter myGiftAdapter;
    Pagination pagination;
    MyGiftInfo myGiftInfo;

    @Override
    public int getLayoutId() {
        return R.layout.act_my_gift;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.wallet_my_gift), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        loading = findViewById(R.id.loading);
        refreshLayout = findViewById(R.id.refreshLayout);
        fullListView = findViewById(R.id.fullListView);
        loading.setEmptyText(getString(R.string.wallet_no_gift));
        myGiftAdapter = new MyGiftAdapter(this);
        fullListView.setAdapter(myGiftAdapter);
        pagination = new Pagination(1, 20);
        mPresenter.getGiftList("", pagination);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagination.page = 1;
                mPresenter.getGiftList("", pagination);
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (myGiftInfo != null && myGiftInfo.getPaginated() != null && myGiftInfo.getPaginated().getMore() == 1) {
                    pagination.page++;
                    mPresenter.getGiftList("", pagination);
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public void getGiftListSuccess(MyGiftInfo myGiftInfo) {
        this.myGiftInfo = myGiftInfo;
        if (pagination.page == 1) {
            myGiftAdapter.clearData();
            if (myGiftInfo.getGift_list() == null || myGiftInfo.getGift_list().isEmpty()) {
                loading.showEmpty();
            } else {
                loading.showContent();
            }
        }
        if (myGiftInfo.getGift_list() != null) {
            myGiftAdapter.addData(myGiftInfo.getGift_list());
        }
    }

    @Override
    public void getGiftListFail() {
        if (pagination.page == 1) {
            loading.showEmpty();
        }
    }
}
