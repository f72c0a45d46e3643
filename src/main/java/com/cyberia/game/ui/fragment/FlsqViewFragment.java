package com.cyberia.game.ui.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.CanRebateInfo;
import com.cyberia.game.bean.GuideInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.CanRebateAdapter;
import com.cyberia.game.ui.manager.contract.FlsqViewContract;
import com.cyberia.game.ui.manager.presenter.FlsqViewPresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

/**
 * First page of the rebate screen: the recharges that can still be rebated, paged, with pull to
 * refresh. A row opens FLSQSubmitActivity. The guide list of the same presenter is shown by
 * FlsqViewSFragment.
 */
public class FlsqViewFragment extends BaseFragment<FlsqViewPresenter> implements FlsqViewContract.View {
    @BindView(R.id.flsq_hint_text)
    TextView flsqHintText;
    @BindView(R.id.viewPage)
    ExpandListView viewPage;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    CanRebateAdapter canRebateAdapter;
    Pagination pagination;
    CanRebateInfo canRebateInfos;

    @Override
    protected int getLayoutResource() {
        return R.layout.fra_flsq_view;
    }

    @Override
    protected void initView() {
        flsqHintText.setText(getString(R.string.tasks_flsq_hint));
        loading.setEmptyImage(R.mipmap.empty_fanli);
        loading.setEmptyText(getString(R.string.tasks_flsq_empty));
        canRebateAdapter = new CanRebateAdapter(mContext);
        viewPage.setAdapter(canRebateAdapter);
        pagination = new Pagination(1, 10);
        ToRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also the first load: coming back from the submit screen shows the list without the
        // recharge that was just applied for.
        pagination.page = 1;
        mPresenter.getFlsqList(pagination);
    }

    @Override
    public void getFlsqListSuccess(CanRebateInfo result) {
        // The first page replaces the list and picks between content and empty; later pages
        // append.
        if (pagination.page == 1) {
            canRebateAdapter.clearData();
            if (result.getCan_rebate_list() != null && result.getCan_rebate_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        if (result.getCan_rebate_list() != null) {
            canRebateAdapter.addData(result.getCan_rebate_list());
        }
        canRebateInfos = result;
    }

    @Override
    public void getFlsqListFail() {
        if (pagination.page == 1) {
            loading.showEmpty();
        }
    }

    @Override
    public void getFlznListSuccess(GuideInfo result) {

    }

    @Override
    public void getFlznListFail() {

    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout here) {
                pagination.page = 1;
                mPresenter.getFlsqList(pagination);
                here.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout here) {
                // Before the first answer canRebateInfos is null; the load-more is then shown as
                // failed.
                try {
                    if (canRebateInfos.getPaginated().getMore() == 1) {
                        pagination.page++;
                        mPresenter.getFlsqList(pagination);
                        here.finishLoadMore(true);
                    } else {
                        here.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception e) {
                    here.finishLoadMore(false);
                }
            }
        });
    }
}
