/*
 * Shows a paged list of question entries for the user id set through setuserId, backed by
 * SelfPagePresenter. initView configures the empty state, requests page 1 and attaches the
 * adapter. Pull-to-refresh resets the shared pagination to page 1, and load-more advances it. The
 * presenter answers through getMyQuestionsListSuccess or getListFail, and both read the same
 * pagination to decide whether to replace or append. setuserId must be called before initView, or
 * the first request goes out with an empty id.
 */
package com.cyberia.game.ui.fragment;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.MyQuestionInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.MyQuestionAdapter;
import com.cyberia.game.ui.manager.contract.SelfPageContract;
import com.cyberia.game.ui.manager.presenter.SelfPagePresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class MyTiwenFragment extends BaseFragment<SelfPagePresenter> implements SelfPageContract.View {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;

    @BindView(R.id.fullListView)
    ExpandListView fullListView;
    String userId = "";
    Pagination pagination;
    MyQuestionAdapter myquestionAdapter;

    /**
     * Holds the latest page response, and load-more reads its paginated more flag; it is null
     * until the first success arrives.
     */
    MyQuestionInfo gameInfos;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dealcollect;
    }

    @Override
    public void initView() {
        loading.setEmptyText("还没有提问过问题");
        loading.setEmptyImage(R.mipmap.empty_my);
        pagination = new Pagination(1, 10);
        loadData();
        myquestionAdapter = new MyQuestionAdapter(mContext);
        fullListView.setAdapter(myquestionAdapter);
        ToRefresh();
    }

    public void setuserId(String userId) {
        this.userId = userId;
    }

    private void loadData() {

        mPresenter.getMyQuestionsList(pagination, false, userId);
    }

    public void ToRefresh() {
        //刷新控制
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pagination.page = 1;
                loadData();
                // Refresh is marked finished right away, without waiting for the presenter's
                // answer.
                refreshLayout.finishRefresh();//传入false表示刷新失败
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                try {
                    // A more flag of 1 means another page exists. While gameInfos is still null
                    // this call throws, and the catch reports a failed load.
                    if (gameInfos.getPaginated().getMore() == 1) {
                        pagination.page++;
                        loadData();
                        refreshLayout.finishLoadMore(true);//传入false表示加载失败
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                } catch (Exception e) {
                    refreshLayout.finishLoadMore(false);//传入false表示加载失败
                }


            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    @Override
    public void getMyGameListSuccess(GameInfo gameInfo) {

    }

    @Override
    public void getListFail() {
        // A failed later page rolls the counter back, so after page 3 fails the next load-more
        // asks for page 3 again, and the list keeps its rows. A failed first page shows the empty
        // view.
        if (pagination.page > 1) {
            pagination.page--;
            return;
        }
    loading.showEmpty();
    }

    @Override
    public void getMyQuestionsListSuccess(MyQuestionInfo gameInfo) {
        // Page 1 replaces the list and chooses the content or empty view; later pages only append.
        if (pagination.page == 1) {
            myquestionAdapter.clearData();
            if (gameInfo.getList() != null && gameInfo.getList().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        gameInfos = gameInfo;
        myquestionAdapter.addData(gameInfo.getList());
    }

    @Override
    public void getMyAnswersListSuccess(MyQuestionInfo gameInfo) {

    }

    @Override
    public void getMyCommentListSuccess(CommentInfo gameInfo) {

    }
}
