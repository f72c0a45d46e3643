/*
 * Lists the answers a user has posted, fetched page by page as MyQuestionInfo through
 * SelfPagePresenter into an ExpandListView inside a pull-to-refresh layout. setuserId must run
 * before initView, which sends the first request with the stored user ID, installs the adapter and
 * wires refresh and item clicks. The last response, gameInfos, decides whether load-more asks for
 * another page, and the current page number decides whether a response replaces or extends the
 * list and whether a failure rolls the page back.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.MyQuestionInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.activity.AnswerDetailsActivity;
import com.cyberia.game.ui.main.adapter.MyAnswerAdapter;
import com.cyberia.game.ui.manager.contract.SelfPageContract;
import com.cyberia.game.ui.manager.presenter.SelfPagePresenter;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

public class MyHuiDaFragment extends com.cyberia.common.base.BaseFragment<SelfPagePresenter> implements AdapterView.OnItemClickListener, SelfPageContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.fullListView)
    ExpandListView fullListView;
    MyAnswerAdapter myanswerAdapter;
    Pagination pagination;
    /**
     * Last successful response; null until the first one arrives, in which case onLoadMore's check
     * throws and the load-more is finished as failed.
     */
    MyQuestionInfo gameInfos;
    /**
     * Sent with every request by loadData; set through setuserId.
     */
    String userId = "";


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_dealcollect;
    }

    @Override
    public void initView() {
        loading.setEmptyText("还没有回答过问题");
        loading.setEmptyImage(R.mipmap.empty_my);
        pagination = new Pagination(1, 10);
        loadData();
        fullListView.setOnItemClickListener(this);
        myanswerAdapter = new MyAnswerAdapter(mContext);
        fullListView.setAdapter(myanswerAdapter);
        ToRefresh();
    }

    public void setuserId(String userId) {
        this.userId = userId;
    }

    private void loadData() {
        mPresenter.getMyAnswersList(pagination, false,userId);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
        VdsAgent.onItemClick(this, parent, view, position, l);
        // The list has no header row, so position is the adapter index.
        MyQuestionInfo.listinfo info = (MyQuestionInfo.listinfo) myanswerAdapter.getItem(position);
        // Opens the answer detail screen with the tapped row's id, question text, author icon,
        // nickname and level, answer count, time and played flag.
        AnswerDetailsActivity.startAction(mContext,"",info.getId(),info.getQuestion(),info.getUser_icon(),info.getUser_nickname(),
                info.getAnswers().getCount(),info.getTime(),info.isPlayed(),info.getUser_level());


    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the next success clear the adapter.
                pagination.page = 1;
                loadData();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // A more flag of 1 means another page exists; the page is advanced before
                    // loadData so the request asks for it, e.g. page 2 after page 1.
                    if (gameInfos.getPaginated().getMore() == 1) {
                        pagination.page = pagination.page + 1;
                        loadData();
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
    public void getListFail() {
        // A failed later page rolls the counter back so the next load-more retries it; a failed
        // first page falls through to the empty view.
        if (pagination.page > 1) {
            pagination.page--;
            return;
        }
        loading.showEmpty();
    }

    @Override
    public void getMyGameListSuccess(GameInfo gameInfos) {

    }

    @Override
    public void getMyCommentListSuccess(CommentInfo gameInfos) {

    }

    @Override
    public void getMyQuestionsListSuccess(MyQuestionInfo gameInfos) {

    }

    @Override
    public void getMyAnswersListSuccess(MyQuestionInfo gameInfos) {
        // Only page 1 clears the adapter and chooses content or empty view; later pages are
        // appended, and gameInfos is updated for the next load-more check.
        if (pagination.page == 1) {
            myanswerAdapter.clearData();
            if (gameInfos.getList() != null && gameInfos.getList().size() > 0) {
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
        this.gameInfos = gameInfos;
        myanswerAdapter.addData(gameInfos.getList());
    }


}
