/*
 * Shows a paged, expandable list of comments for one topic and opens a comment's detail screen
 * when any row is tapped. startAction passes the topic id and title as extras. initView reads
 * them, sets up the list and adapter, and asks the presenter for page 1. The presenter answers
 * through getCommentListSuccess or getCommentListFail, and both stop the refresh spinner. The pull
 * handlers change the shared pagination page and request again, and results are appended to the
 * adapter.
 */
package com.cyberia.game.ui.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.interfaces.CommentDetailCallBack;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.manager.adapter.CommentExpandAdapter;
import com.cyberia.game.ui.manager.contract.GameDetailContract;
import com.cyberia.game.ui.manager.presenter.GameDetailPresenter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

public class CommentNewListActivity extends BasexActivity<GameDetailPresenter> implements GameDetailContract.View, PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener {

    private static final String TAG = "MainActivity";
    @BindView(R.id.detail_page_lv_comment)
    PullToRefreshExpandableListView refreshExpandableListView;


    /**
     * The list inside the pull-to-refresh wrapper; it is only valid after initView has called
     * getRefreshableView.
     */
    private ExpandableListView expandableListView;
    private CommentExpandAdapter adapter;
    /**
     * Holds the "topicId" extra, which is sent with every comment-list request.
     */
    private String commentId = "";
    /**
     * One Pagination object is reused for every request, so the pull handlers change its page in
     * place before calling the presenter.
     */
    Pagination pagination;
    private boolean isFirstLoad = true;

    @Override
    public int getLayoutId() {
        return R.layout.act_comment_new_list;
    }

    /**
     * The context is cast to Activity, so passing any other kind of Context throws
     * ClassCastException; "topicId" and "gameName" are the keys initView reads back.
     */
    public static void startAction(Context context, String gameId, String title) {
        Intent intent = new Intent(context, CommentNewListActivity.class);
        intent.putExtra("topicId", gameId);
        intent.putExtra("gameName", title);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void initView() {
        commentId = getIntent().getStringExtra("topicId");
        // Paging starts at page 1, with 20 as the second argument.
        pagination = new Pagination(1, 20);
        showTitle(getIntent().getStringExtra("gameName"), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Only pulling from the end of the list is enabled, so the gesture loads the next page
        // rather than reloading.
        refreshExpandableListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        refreshExpandableListView.setOnRefreshListener(this);

        // The inner list has to be fetched before initExpandableListView, which dereferences it.
        expandableListView = refreshExpandableListView.getRefreshableView();
        initExpandableListView();


        // Loads the first page; the result arrives later through getCommentListSuccess or
        // getCommentListFail.
        mPresenter.getCommentList(commentId, pagination);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // StatService is told when the page becomes visible here and when it leaves in onPause, so
        // the two calls are kept paired.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    private void initExpandableListView() {
        //去掉默认带的箭头
        expandableListView.setGroupIndicator(null);
        // The adapter callback, a group click and a child click all open the same detail screen,
        // with the comment id turned into a string and the title passed on from this screen's
        // intent.
        adapter = new CommentExpandAdapter(this, new CommentDetailCallBack() {
            @Override
            public void getCallBack(CommentDetailBean bean) {
                GameCommentDetailActivity.startAction(mContext, bean.getId() + "", getIntent().getStringExtra("gameName"), bean.getUser_comment_count());
            }
        });
        expandableListView.setAdapter(adapter);

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {//当组被点击的时候回调
                CommentDetailBean bean = (CommentDetailBean) adapter.getGroup(groupPosition);
                GameCommentDetailActivity.startAction(mContext, bean.getId() + "", getIntent().getStringExtra("gameName"), bean.getUser_comment_count());
                // Returning true consumes the click, so the group is not collapsed or expanded;
                // the tap opens its detail instead.
                return true;
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {


                // A reply row opens the detail of the comment it belongs to, found from its group
                // position, not a detail for the child.
                CommentDetailBean bean = (CommentDetailBean) adapter.getGroup(groupPosition);
                GameCommentDetailActivity.startAction(mContext, bean.getId() + "", getIntent().getStringExtra("gameName"), bean.getUser_comment_count());
                return true;
            }
        });
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The empty methods below are parts of GameDetailContract.View that this list screen does
     * nothing with.
     */
    @Override
    public void getGameDetailSuccess(GameDetailInfo gameDetailInfo) {

    }

    @Override
    public void getGameDetailFail() {

    }

    @Override
    public void getCommentListSuccess(CommentInfo commentInfo) {
        // Stopping the spinner first means it ends even when the response or its list is null.
        refreshExpandableListView.onRefreshComplete();
        if (commentInfo != null) {
            if (commentInfo.getComment_list() != null) {
                adapter.addData(commentInfo.getComment_list());
                // Expands as many groups, counting from index 0, as this batch holds, so child
                // rows show without a tap; for example, a 20-item batch expands groups 0 to 19.
                for (int i = 0; i < commentInfo.getComment_list().size(); i++) {
                    expandableListView.expandGroup(i);
                }
            }
        }
        // Runs only after the first successful response. Group 0 is selected so the list starts
        // at the top, including when the list is null.
        if (isFirstLoad) {
            isFirstLoad = false;
            expandableListView.setSelectedGroup(0);
        }
    }

    @Override
    public void getCommentListFail() {
        // On failure only the spinner stops; the list and the pagination page are left as they
        // are.
        refreshExpandableListView.onRefreshComplete();
    }

    @Override
    public void getXHListSuccess(XHUserNameInfo xhUserNameInfo) {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Clears the old rows and goes back to page 1, so the reloaded first page is not appended
        // after the stale data.
        adapter.clearData();
        pagination.page = 1;
        mPresenter.getCommentList(commentId, pagination);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Moves to the next page before requesting it; for example, after the first load page 1
        // becomes 2, and the new rows are appended by getCommentListSuccess.
        pagination.page++;
        mPresenter.getCommentList(commentId, pagination);
    }

    @Override
    public void getcancelReserveGameSuccess() {

    }

    @Override
    public void getcancelReserveGameFail() {

    }

    @Override
    public void getreserveGameSuccess() {

    }

    @Override
    public void getreserveGameFail() {

    }

    @Override
    public void getCollectGameSuccess() {

    }

    @Override
    public void getCancelCollectGameSuccess() {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
}
