/*
 * Shows a game's comment preview: a header with the played count and a banner built from the game
 * name, an expandable list of comments, and buttons that launch CommentNewListActivity,
 * ServiceActivity and GameAnswerActivity. setGameDetail fills the header and stores the game info
 * that onClick later reads, so it must run before any of those buttons is tapped. setViewData
 * takes a page of comments, builds a new adapter, expands every group and then decides whether the
 * empty view or the more link is shown.
 */
package com.cyberia.game.ui.game.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommentDetailCallBack;
import com.cyberia.game.ui.base.BaseFragment;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.main.activity.GameAnswerActivity;
import com.cyberia.game.ui.main.activity.ServiceActivity;
import com.cyberia.game.ui.manager.activity.CommentNewListActivity;
import com.cyberia.game.ui.manager.activity.GameCommentDetailActivity;
import com.cyberia.game.ui.manager.adapter.CommentExpandAdapter;

public class GameDetailCommentFragment extends BaseFragment implements View.OnClickListener {

    ExpandableListView commentListContentParent;
    LinearLayout noCommentDataView;
    TextView commentMore, tv_rewshu, tv_tongji, bt_qingjiao;
    ImageView image_kefu;
    CommentExpandAdapter adapter;
    private boolean isMoreComment;
    GameDetailInfo gameDetailInfo;
    String wanguo, wenti, huida;
    String type;
    /**
     * Page 1 with size 10; setViewData clears the adapter only while page is 1, and nothing in
     * this class changes it.
     */
    public Pagination commentPagination = new Pagination(1, 10);
    String shifoulingqu = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_detail_comment, container, false);
        return super.createView(view);
    }

    @Override
    protected void findWidgets() {
        commentListContentParent = (ExpandableListView) findView(R.id.comment_list_content_parent);
        noCommentDataView = (LinearLayout) findView(R.id.no_comment_data_view);
        commentMore = (TextView) findView(R.id.comment_more);
        tv_rewshu = (TextView) findView(R.id.tv_rewshu);
        tv_tongji = (TextView) findView(R.id.tv_tongji);
        bt_qingjiao = (TextView) findView(R.id.bt_qingjiao);
        ImageView image_kefu = (ImageView) findView(R.id.image_kefu);
        // All three clickable views share this fragment as listener, and onClick tells them apart
        // by view id.
        commentMore.setOnClickListener(this);
        bt_qingjiao.setOnClickListener(this);
        image_kefu.setOnClickListener(this);
    }

    /**
     * Builds a new CommentExpandAdapter and wires every tap, whether through the adapter's
     * callback, a group row or a child row, to open GameCommentDetailActivity for that comment,
     * passing the gameName extra from the hosting activity's intent.
     */
    private void initExpandableListView() {
        // Removes the default expand arrow, since groups are expanded in code rather than by the
        // user.
        commentListContentParent.setGroupIndicator(null);
        adapter = new CommentExpandAdapter(getActivity(), new CommentDetailCallBack() {
            @Override
            public void getCallBack(CommentDetailBean bean) {
                // The numeric id is turned into a String by concatenating an empty string.
                GameCommentDetailActivity.startAction(getActivity(), bean.getId()
                        + "", getActivity().getIntent().getStringExtra("gameName"), bean.getUser_comment_count());
            }
        });
        commentListContentParent.setAdapter(adapter);
        commentListContentParent.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                CommentDetailBean bean = (CommentDetailBean) adapter.getGroup(i);
                GameCommentDetailActivity.startAction(getActivity(), bean.getId() + "", getActivity().getIntent().getStringExtra("gameName"), bean.getUser_comment_count());
                // Returning true consumes the tap, so the list does not collapse the group that
                // setViewData expanded.
                return true;
            }
        });
        commentListContentParent.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                // A child tap resolves to its parent group's comment, so child rows open the same
                // detail page as their group.
                CommentDetailBean bean = (CommentDetailBean) adapter.getGroup(i);
                GameCommentDetailActivity.startAction(getActivity(), bean.getId() + "", getActivity().getIntent().getStringExtra("gameName"), bean.getUser_comment_count());
                return true;
            }
        });
        commentListContentParent.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {
            }
        });

    }

    /**
     * Must run after findWidgets because it writes to tv_rewshu and tv_tongji; an empty played
     * count is shown as "0".
     */
    public void setGameDetail(GameDetailInfo gameDetailInfo) {
        this.gameDetailInfo = gameDetailInfo;
        // These three counts are kept in fields so the bt_qingjiao branch of onClick can pass them
        // to GameAnswerActivity unchanged.
        wanguo = gameDetailInfo.getGame_info().getPlayed_count();
        wenti = gameDetailInfo.getGame_info().getQuestion_count();
        huida = gameDetailInfo.getGame_info().getAnswer_count();
        tv_rewshu.setText(StringUtil.isEmpty(wanguo) ? "0" : wanguo);
        tv_tongji.setText("快来加入《" + gameDetailInfo.getGame_info().getGame_name() + "》问答社区");

    }

    /**
     * Each call goes through initExpandableListView first, so the list gets a new adapter and new
     * listeners before data is added; the more flag is true only when the pagination's more value
     * is 1.
     */
    public void setViewData(CommentInfo commentInfo) {
        initExpandableListView();
        isMoreComment = commentInfo.getPaginated().getMore() == 1;
        if (commentPagination.page == 1) {
            adapter.clearData();
        }
        if (commentInfo.getComment_list() != null && commentInfo.getComment_list().size() > 0) {
            adapter.addData(commentInfo.getComment_list());
            // Every group just added is expanded; for a page of 4 comments, groups 0 to 3 are
            // expanded.
            for (int i = 0; i < commentInfo.getComment_list().size(); i++) {
                commentListContentParent.expandGroup(i);
            }
        } else {
            // An empty result only shows the empty view on the first page, so a later empty page
            // leaves the existing list alone.
            if (commentPagination.page == 1) {
                noCommentDataView.setVisibility(View.VISIBLE);
            }
        }
        if (adapter == null) {
            noCommentDataView.setVisibility(View.VISIBLE);
            commentMore.setVisibility(View.GONE);
        } else {
            // Visibility follows the adapter's group count: with 10 or more, for example 10, the
            // more link shows; with 1 to 9 both the link and the empty view hide; with 0 only the
            // empty view shows.
            int count = adapter.getGroupCount();
            if (count > 0) {
                if (count >= 10) {
                    noCommentDataView.setVisibility(View.GONE);
                    commentMore.setVisibility(View.VISIBLE);
                } else {
                    noCommentDataView.setVisibility(View.GONE);
                    commentMore.setVisibility(View.GONE);
                }

            } else {
                noCommentDataView.setVisibility(View.VISIBLE);
                commentMore.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comment_more:
                // All three branches read gameDetailInfo, which is null until setGameDetail has
                // run.
                CommentNewListActivity.startAction(getActivity(), gameDetailInfo.getComment_topic_id(), gameDetailInfo.getGame_info().getGame_name());
                break;
            case R.id.image_kefu:
                startActivity(new Intent(getActivity(), ServiceActivity.class));
                break;
            case R.id.bt_qingjiao:
                GameAnswerActivity.startAction(getActivity(), gameDetailInfo.getGame_info().getGame_id(), gameDetailInfo.getGame_info().getGame_image().getThumb(), gameDetailInfo.getGame_info().getGame_name(), wanguo, wenti, huida);
                break;
        }
    }
}
