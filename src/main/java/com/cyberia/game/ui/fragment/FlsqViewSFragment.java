/*
 * Shows a paged list of guide entries in an activity screen whose title-bar back action closes it.
 * initView builds the adapter, a Pagination of page 1 with 10 items and the refresh and load-more
 * listeners, then asks the presenter for the list. The presenter answers through
 * getFlznListSuccess or getFlznListFail. Both listeners change the shared oncePage before each new
 * request. The last GuideInfo received decides whether load-more asks for another page.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.CanRebateInfo;
import com.cyberia.game.bean.GuideInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.GuideAdapter;
import com.cyberia.game.ui.manager.contract.FlsqViewContract;
import com.cyberia.game.ui.manager.presenter.FlsqViewPresenter;
import com.cyberia.game.widget.MyListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class FlsqViewSFragment extends BasexActivity<FlsqViewPresenter> implements AdapterView.OnItemClickListener, FlsqViewContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading) LoadingLayout loading;
    @BindView(R.id.flsq_hint_text)
   TextView flsqHintText;
    @BindView(R.id.viewPage)
    MyListView viewPage;
    GuideAdapter onceKFAdapter;
    Pagination oncePage;
    GuideInfo guideInfos;


    @Override
    public int getLayoutId() {
        return R.layout.act_flsqs_view;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.simon_flzn), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                finish();
            }
        });
        // This must run before the request, because it creates oncePage and the adapter that the
        // request and its callback use.
        initViewPage();
        mPresenter.getFlznList(oncePage);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows from the adapter's current data without sending a new request.
        onceKFAdapter.notifyDataSetChanged();
    }

    private void initViewPage() {
        loading.setEmptyImage(R.drawable.no_data_icon);
        loading.setEmptyText("暂无数据请稍后重试");


        onceKFAdapter = new GuideAdapter(mContext);
        viewPage.setAdapter(onceKFAdapter);
        // Page 1 with 10 items per request; only page changes later.
        oncePage = new Pagination(1, 10);

        ToRefresh();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
    }
    @Override
    public void getFlznListSuccess(GuideInfo infos) {
        // Only a first-page response clears the list and picks between the content and empty
        // states. Later pages are appended to what is already shown.
        if (oncePage.page == 1) {
            onceKFAdapter.clearData();
            if (infos.getGuide_list()!=null&&infos.getGuide_list().size()>0) {
                loading.showContent();
            }else {
                loading.showEmpty();
            }
        }
        onceKFAdapter.addAllData(infos.getGuide_list());
        // Kept so the load-more listener can read the more flag of the newest page.
        guideInfos = infos;
    }

    @Override
    public void getFlznListFail() {
        // On failure the layout switches to content, not to an empty or error state.
        loading.showContent();
    }
    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        //刷新数据
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout here) {

                // Setting page to 1 makes the success callback clear the adapter before it adds.
                // The indicator is closed at once, not when the response arrives.
                oncePage.page = 1;
                mPresenter.getFlznList(oncePage);
                here.finishRefresh();

            }
        });
        //加载更多数据
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout here) {
                // guideInfos is null until the first success arrives. The catch turns that, or any
                // other exception, into a failed load-more.
                try {
                    // A more flag of 1 means another page exists. After page 1 the page becomes 2
                    // and the next success appends; any other value ends load-more.
                    if (guideInfos.getPaginated().getMore() == 1) {
                        oncePage.page++;
                        mPresenter.getFlznList(oncePage);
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

    @Override
    public void getFlsqListSuccess(CanRebateInfo flsqsListInfos) {

    }

    @Override
    public void getFlsqListFail() {

    }
}
