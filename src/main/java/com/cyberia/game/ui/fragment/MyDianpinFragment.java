/*
 * Lists a user's comments on games in an ExpandableListView whose groups stay expanded, loading
 * CommentInfo pages through SelfPagePresenter inside a pull-to-refresh layout. The caller sets the
 * user ID with setuserId before initView, which requests page 1, decides whether the viewer owns
 * the list, and wires the adapter and click handlers. A detail callback from the adapter, a group
 * tap and a child tap each open GameCommentDetailActivity for the same resolved comment ID.
 * Refresh resets the page to 1, load-more advances it while the last response reports more, and
 * the callbacks clear, append or roll back by the current page.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.MyQuestionInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommentDetailCallBack;
import com.cyberia.game.ui.manager.activity.GameCommentDetailActivity;
import com.cyberia.game.ui.manager.adapter.CommentExpandAdapter;
import com.cyberia.game.ui.manager.contract.SelfPageContract;
import com.cyberia.game.ui.manager.presenter.SelfPagePresenter;
import com.cyberia.game.util.DataUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class MyDianpinFragment extends com.cyberia.common.base.BaseFragment<SelfPagePresenter> implements SelfPageContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.fullListView)
    ExpandableListView commentListView;
    CommentExpandAdapter commentAdapter;
    Pagination pagination;


    /**
     * User whose comments are listed; read by loadData and by the ownership check in initView, so
     * it has to be set before initView runs.
     */
    String userId = "";

    public void setuserId(String userId) {
        this.userId = userId;
    }

    /**
     * Last successful response; onLoadMore reads its paginated flag, and until the first one
     * arrives the null value sends load-more into the failure branch.
     */
    CommentInfo gameInfos;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_dianpin;
    }

    @Override
    public void initView() {
        loading.setEmptyText("您还没发表过点评哦");
        loading.setEmptyImage(R.mipmap.empty_my);
        pagination = new Pagination(1, 10);
        loadData();
        // Removing the group indicator drops the default expand/collapse arrow.
        commentListView.setGroupIndicator(null);
        boolean isself = false;
        // The list counts as the viewer's own only when someone is logged in and the listed user
        // ID equals the stored one.
        if (DataUtil.isLogin(mContext) && userId.equals(DataUtil.getUserId(mContext))) {
            isself = true;
        } else {
            isself = false;
        }
        commentAdapter = new CommentExpandAdapter(mContext, isself, true, new CommentDetailCallBack() {
            @Override
            public void getCallBack(CommentDetailBean bean) {
                String commentId = bean.getId();
                // A bean with a non-empty comment_id other than "0" opens that comment, otherwise
                // its own id: id 15 with comment_id 0 opens 15, with comment_id 7 opens 7.
                if (!StringUtil.isEmpty(bean.getComment_id()) && !"0".equals(bean.getComment_id())) {
                    commentId = bean.getComment_id();
                }
                GameCommentDetailActivity.startAction(mContext, commentId, bean.getGame_info().getGame_name());
            }
        });
        commentListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Reports the tap to the GrowingIO tracking agent before handling it.
                VdsAgent.onGroupClick(this, parent, v, groupPosition, id);
                CommentDetailBean bean = (CommentDetailBean) commentAdapter.getGroup(groupPosition);
                String commentId = bean.getId();
                if (!StringUtil.isEmpty(bean.getComment_id()) && !"0".equals(bean.getComment_id())) {
                    commentId = bean.getComment_id();
                }
                GameCommentDetailActivity.startAction(mContext, commentId, bean.getGame_info().getGame_name());
                VdsAgent.handleClickResult(new Boolean(true));
                // Returning true marks the tap handled, so the group is not collapsed and the list
                // stays fully expanded.
                return true;
            }
        });
        commentListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                VdsAgent.onChildClick(this, parent, v, groupPosition, childPosition, id);
                // A child tap resolves the comment from its group's bean, so every child of a
                // group opens the same detail.
                CommentDetailBean bean = (CommentDetailBean) commentAdapter.getGroup(groupPosition);
                String commentId = bean.getId();
                if (!StringUtil.isEmpty(bean.getComment_id()) && !"0".equals(bean.getComment_id())) {
                    commentId = bean.getComment_id();
                }
                GameCommentDetailActivity.startAction(mContext, commentId, bean.getGame_info().getGame_name());
                VdsAgent.handleClickResult(new Boolean(true));
                return true;
            }
        });
        commentListView.setAdapter(commentAdapter);
        ToRefresh();
    }


    private void loadData() {
        mPresenter.getMyCommentList(userId,pagination);
    }


    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes getMyCommentListSuccess clear the adapter before adding.
                pagination.page = 1;
                loadData();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    if (gameInfos.getPaginated().getMore() == 1) {
                        pagination.page = pagination.page + 1;
                        loadData();
                        // Reported as finished once the request is sent, without waiting for the
                        // response.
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
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getMyGameListSuccess(GameInfo gameInfos) {

    }

    @Override
    public void getMyCommentListSuccess(CommentInfo gameInfos) {
        // Only a page-1 response resets the list and chooses content or empty view; later pages
        // only append.
        if (pagination.page == 1) {
            commentAdapter.clearData();
            if (gameInfos.getComment_list() != null && gameInfos.getComment_list().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        commentAdapter.addData(gameInfos.getComment_list());
        // Every group held by the adapter is expanded, including those appended by this response.
        for (int i = 0; i < commentAdapter.getGroupCount(); i++) {
            commentListView.expandGroup(i);
        }
        this.gameInfos = gameInfos;
    }

    @Override
    public void getMyQuestionsListSuccess(MyQuestionInfo gameInfos) {

    }

    @Override
    public void getMyAnswersListSuccess(MyQuestionInfo gameInfos) {

    }

    @Override
    public void getListFail() {
        // A failed first page shows the empty view; a failed later page, e.g. page 3, rolls back
        // to 2 so the next load-more requests 3 again.
        if (pagination.page == 1) {
            loading.showEmpty();
        } else {
            pagination.page--;
        }
    }


}
