/*
 * Shows one game comment with its author, text, time, like and reply counts and up to three
 * thumbnails, followed by a paged list of replies, and lets a logged-in user like it, comment on
 * it or reply to a reply. initView sets up the list and asks the presenter for the comment;
 * getCommentSuccess stores the bean, fills the header through showData and only then requests the
 * first reply page. The refresh callbacks, the failure callback and both posting dialogs share one
 * mutable Pagination whose page field is changed in place before each getCommentList call. Any
 * path that reloads from the start clears the adapter first, because getCommentListSuccess only
 * appends.
 */
package com.cyberia.game.ui.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.game.R;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.ReplyDetailBean;
import com.cyberia.game.interfaces.CommentCallBack;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.ReplyCallBack;
import com.cyberia.game.ui.main.activity.PhotosShowActivity;
import com.cyberia.game.ui.manager.adapter.CommentReplyAdapter;
import com.cyberia.game.ui.manager.contract.GameCommentDetailContract;
import com.cyberia.game.ui.manager.presenter.GameCommentDetailPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.CircleImageView;
import com.cyberia.game.widget.FullListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own row-click and pull-to-refresh listener; initView registers both on the wrapped
 * pull list.
 */
public class GameCommentDetailActivity extends BasexActivity<GameCommentDetailPresenter> implements GameCommentDetailContract.View, AdapterView.OnItemClickListener
        , PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.comment_item_logo)
    CircleImageView commentItemLogo;
    @BindView(R.id.comment_item_userName)
    TextView commentItemUserName;
    @BindView(R.id.comment_item_content)
    TextView commentItemContent;
    @BindView(R.id.comment_item_time)
    TextView commentItemTime;
    @BindView(R.id.hg_icon)
    ImageView hgIcon;
    @BindView(R.id.comment_num_text)
    TextView commentNumText;
    @BindView(R.id.comment_like_text)
    TextView commentLikeText;
    @BindView(R.id.comment_like_img)
    ImageView commentLikeImg;
    /**
     * Holds the reply rows; getCommentListSuccess appends to it, so every reload from page 1 must
     * call clearData first or rows repeat.
     */
    CommentReplyAdapter commentReplyAdapter;
    @BindView(R.id.reply_list_view)
    FullListView replyListView;
    /**
     * Inner ListView taken from FullListView's pull-to-refresh wrapper; the adapter is attached to
     * this view, not to the wrapper.
     */
    private ListView listView;
    /**
     * Shared with the presenter by reference; callers set or step page before each getCommentList
     * call, and getCommentListFail steps it back.
     */
    Pagination pagination;
    @BindView(R.id.detail_page_do_comment)
    TextView detailPageDoComment;
    @BindView(R.id.like_num_parent)
    LinearLayout likeNumParent;
    @BindView(R.id.comment_num_parent)
    LinearLayout commentNumParent;
    @BindView(R.id.comment_device_name)
    TextView comment_device_name;
    @BindView(R.id.comment_item_like)
    ImageView comment_item_like;
    @BindView(R.id.comment_item_num_num)
    TextView comment_item_num_num;
    @BindView(R.id.comment_item_like_num)
    TextView comment_item_like_num;
    @BindView(R.id.comment_item_like_parent)
    LinearLayout comment_item_like_parent;
    @BindView(R.id.user_comment_num)
    TextView user_comment_num;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.img_three_parent)
    RelativeLayout imgThreeParent;
    @BindView(R.id.img_hint)
    TextView imgHint;

    /**
     * Holds whichever bottom sheet was opened last; each dialog method replaces it, and its submit
     * handler dismisses it through this field.
     */
    private BottomSheetDialog dialog;
    /**
     * Id of the comment being shown, read from the "topicId" extra; used for the detail request,
     * every reply-page request and top-level comments.
     */
    String commentId = "";

    /**
     * Casts context to Activity, so it must be called from an Activity; the result arrives with
     * request code 1000 and, through finish, always RESULT_OK.
     */
    public static void startAction(Context context, String commentId, String gameName) {
        Intent intent = new Intent(context, GameCommentDetailActivity.class);
        intent.putExtra("topicId", commentId);
        intent.putExtra("gameName", gameName);
        ((Activity) context).startActivityForResult(intent, 1000);
    }

    /**
     * Same launch plus a commentNum extra that showData turns into a visible count line; without
     * it that line is hidden.
     */
    public static void startAction(Context context, String commentId, String gameName, String commentNum) {
        Intent intent = new Intent(context, GameCommentDetailActivity.class);
        intent.putExtra("topicId", commentId);
        intent.putExtra("gameName", gameName);
        intent.putExtra("commentNum", commentNum);
        ((Activity) context).startActivityForResult(intent, 1000);
    }

    @Override
    public void initView() {
        // Paging starts at page 1; only the page field is changed afterwards.
        pagination = new Pagination(1, 10);
        commentId = getIntent().getStringExtra("topicId");
        String gameName = getIntent().getStringExtra("gameName");
        // Falls back to a string resource when no game name was passed; getCommentListSuccess
        // later replaces this title with the reply count.
        showTitle(StringUtil.isEmpty(gameName) ? getString(R.string.yyplxq) : gameName, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        commentReplyAdapter = new CommentReplyAdapter(mContext);
        // Tapping reply inside a row reports its adapter position, which showReplyDialog uses to
        // look up the target reply.
        commentReplyAdapter.setReplyCallBack(new ReplyCallBack() {
            @Override
            public void getCallBack(int position) {
                showReplyDialog(position);
            }
        });
        replyListView.setNoDataHint(getString(R.string.yyzwplqsfo));
        listView = replyListView.getPullListView().getRefreshableView();
        // Only the end-edge gesture is enabled, so the user loads more pages by pulling up, which
        // reaches onPullUpToRefresh.
        replyListView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listView.setAdapter(commentReplyAdapter);
        replyListView.getPullListView().setOnItemClickListener(this);
        replyListView.getPullListView().setOnRefreshListener(this);
        // Only the detail is requested here; the reply list follows from getCommentSuccess, so the
        // header is filled before the first page arrives.
        mPresenter.getCommentDetail(commentId);
    }

    /**
     * Null until the detail arrives; it is the same object showData receives, so a like through
     * either like control updates the state both read.
     */
    CommentDetailBean currentCommentDetail;

    private void showData(CommentDetailBean itemModel) {
        // The count comes from the launch intent, not from the bean, so it only appears when the
        // second startAction was used.
        String commentNum = getIntent().getStringExtra("commentNum");
        if (!TextUtils.isEmpty(commentNum)) {
            user_comment_num.setText("共发表" + commentNum + "个游戏评论");
            user_comment_num.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(user_comment_num, View.VISIBLE);
        } else {
            user_comment_num.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(user_comment_num, View.GONE);
        }

        ImageLoaderUtils.displayRound(mContext, commentItemLogo, itemModel.getUser_icon(), R.mipmap.avatar_default);

        // This listener only forwards the click to VdsAgent; the avatar has no other action.
        commentItemLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });
        if (!StringUtil.isEmpty(itemModel.getDevice_name())) {
            comment_device_name.setText(itemModel.getDevice_name());
        } else {
            comment_device_name.setText("");
        }
        commentItemUserName.setText(itemModel.getUser_nickname());
        commentItemContent.setText(itemModel.getContent());
        // The time field is parsed as seconds and multiplied by 1000 to get milliseconds, e.g.
        // "1500" becomes 1500000; Long.decode also accepts a 0x-prefixed hex string.
        String time = TimeUtil.getDateCompareNow(Long.decode(itemModel.getTime()) * 1000);
        commentItemTime.setText(time);
        commentNumText.setText(itemModel.getReply_count());
        commentLikeText.setText(itemModel.getLike_count());
        //点赞
        commentLikeImg.setImageResource(itemModel.getMe_like() == 1 ? R.mipmap.ic_comment_praise_select : R.mipmap.ic_comment_praise);
        // Captured by the three thumbnail listeners; each opens PhotosShowActivity with the whole
        // list at its own index only if the list is long enough.
        final List<String> picList = itemModel.getPic_list();
        imgOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (picList.size() >= 1) {
                    PhotosShowActivity.startAction(mContext, (ArrayList<String>) picList, 0, "");
                }
            }
        });
        imgTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (picList.size() >= 2) {
                    PhotosShowActivity.startAction(mContext, (ArrayList<String>) picList, 1, "");
                }
            }
        });
        imgThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (picList.size() >= 3) {
                    PhotosShowActivity.startAction(mContext, (ArrayList<String>) picList, 2, "");
                }
            }
        });
        // Picks the layout by picture count: 1 to 3 pictures load that many thumbnails; more load
        // the first three and show an overlay count; an empty or null list hides every slot.
        if (picList != null && picList.size() > 0) {
            switch (picList.size()) {
                case 1:
                    imgOne.setVisibility(View.VISIBLE);
                    imgTwo.setVisibility(View.VISIBLE);
                    imgThreeParent.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(imgThreeParent, View.VISIBLE);
                    ImageLoaderUtils.displayCorners(mContext, imgOne, picList.get(0), R.drawable.game_icon_default);
                    break;
                case 2:
                    imgOne.setVisibility(View.VISIBLE);
                    imgTwo.setVisibility(View.VISIBLE);
                    imgThreeParent.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(imgThreeParent, View.VISIBLE);
                    ImageLoaderUtils.displayCorners(mContext, imgOne, picList.get(0), R.drawable.game_icon_default);
                    ImageLoaderUtils.displayCorners(mContext, imgTwo, picList.get(1), R.drawable.game_icon_default);
                    break;
                case 3:
                    imgOne.setVisibility(View.VISIBLE);
                    imgTwo.setVisibility(View.VISIBLE);
                    imgThreeParent.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(imgThreeParent, View.VISIBLE);
                    ImageLoaderUtils.displayCorners(mContext, imgOne, picList.get(0), R.drawable.game_icon_default);
                    ImageLoaderUtils.displayCorners(mContext, imgTwo, picList.get(1), R.drawable.game_icon_default);
                    ImageLoaderUtils.displayCorners(mContext, imgThree, picList.get(2), R.drawable.game_icon_default);
                    break;
                default:
                    imgOne.setVisibility(View.VISIBLE);
                    imgTwo.setVisibility(View.VISIBLE);
                    imgThreeParent.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(imgThreeParent, View.VISIBLE);
                    imgHint.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(imgHint, View.VISIBLE);
                    ImageLoaderUtils.displayCorners(mContext, imgOne, picList.get(0), R.drawable.game_icon_default);
                    ImageLoaderUtils.displayCorners(mContext, imgTwo, picList.get(1), R.drawable.game_icon_default);
                    ImageLoaderUtils.displayCorners(mContext, imgThree, picList.get(2), R.drawable.game_icon_default);
                    // The overlay counts the pictures not shown, e.g. 7 pictures give "+4".
                    imgHint.setText("+" + (picList.size() - 3));
                    break;
            }
        } else {
            imgOne.setVisibility(View.GONE);
            imgTwo.setVisibility(View.GONE);
            imgThreeParent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(imgThreeParent, View.GONE);
            imgHint.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(imgHint, View.GONE);
        }
        // A second like control in the header row; it updates comment_item_like_num and
        // comment_item_like, while like_num_parent in onViewClicked updates commentLikeText and
        // commentLikeImg.
        comment_item_like_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Users who are not logged in are sent to LoginActivity without a request.
                if (DataUtil.isLogin(GameCommentDetailActivity.this)) {
                    // An already-liked comment only gets a toast; no second like request is sent.
                    if (itemModel.getMe_like() == 1) {
                        ToastUitl.showShort(getString(R.string.yynyjdgzl));
                    } else {
                        DataRequestUtil.getInstance(GameCommentDetailActivity.this).likeComment(itemModel.getId(), new CommonCallBack() {
                            @Override
                            public void getCallBack() {

                                // A missing or non-numeric count parses as 0, so the display
                                // becomes 1; "12" becomes 13.
                                int likeNum = 0;
                                try {
                                    likeNum = Integer.parseInt(itemModel.getLike_count());
                                } catch (Exception e) {

                                }
                                comment_item_like_num.setText("" + (likeNum + 1));
                                comment_item_like.setImageResource(R.mipmap.dianzan_yes);
                                // Writing the new state back into the bean makes the next tap on
                                // either like control stop at the already-liked check.
                                itemModel.setMe_like(1);
                                itemModel.setLike_count("" + (likeNum + 1));
                            }
                        });
                    }

                } else {
                    GameCommentDetailActivity.this.startActivity(new Intent(GameCommentDetailActivity.this, LoginActivity.class));
                }

            }
        });
    }

    /**
     * Tapping the comment entry and tapping the reply count both open the same top-level comment
     * dialog.
     */
    @OnClick({R.id.detail_page_do_comment, R.id.comment_num_parent, R.id.like_num_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detail_page_do_comment:
                showCommentDialog();
                break;
            case R.id.comment_num_parent:
                showCommentDialog();
                break;
            case R.id.like_num_parent:
                // Ignored until the detail has loaded, since the handler needs the bean's id and
                // counts.
                if (currentCommentDetail == null) return;
                if (DataUtil.isLogin(mContext)) {
                    if (currentCommentDetail.getMe_like() == 1) {
                        ToastUitl.showShort(getString(R.string.yynyjdgzl));
                    } else {
                        DataRequestUtil.getInstance(mContext).likeComment(currentCommentDetail.getId(), new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                int likeNum = 0;
                                try {
                                    likeNum = Integer.parseInt(currentCommentDetail.getLike_count());
                                } catch (Exception e) {

                                }
                                commentLikeText.setText("" + (likeNum + 1));
                                commentLikeImg.setImageResource(R.mipmap.ic_new_game_comment_like_select);
                                currentCommentDetail.setMe_like(1);
                                currentCommentDetail.setLike_count("" + (likeNum + 1));

                            }
                        });
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
        }
    }

    /**
     * Posts a top-level reply to this comment, passing an empty string where showReplyDialog
     * passes the id of the reply being answered.
     */
    private void showCommentDialog() {
        if (!DataUtil.isLogin(mContext)) {
            startActivity(LoginActivity.class);
            return;
        }
        dialog = new BottomSheetDialog(this);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        EditText commentText = (EditText) commentView.findViewById(R.id.dialog_comment_et);
        Button bt_comment = (Button) commentView.findViewById(R.id.dialog_comment_bt);
        dialog.setContentView(commentView);
        // The behavior is looked up on the sheet container that setContentView creates around
        // commentView, so this must follow setContentView.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) commentView.getParent());
        // Measuring with a zero spec (unspecified) gives the view's natural height; using it as
        // the peek height opens the sheet with the input and button fully visible.
        commentView.measure(0, 0);
        mDialogBehavior.setPeekHeight(commentView.getMeasuredHeight());
        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Text is trimmed, so whitespace-only input counts as empty and keeps the dialog
                // open with a toast.
                String text = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    // The sheet closes before the request, so a failed post gives no message from
                    // this handler.
                    dialog.dismiss();
                    DataRequestUtil.getInstance(mContext).commentForComment(commentId, "", text, new CommentCallBack() {
                        @Override
                        public void getCallBack(String newCommentId) {
                            int commentNum = 0;
                            try {
                                // Increments the count from the bean's reply_count; "4" shows 5,
                                // and an unparsable value shows 1.
                                commentNum = Integer.parseInt(currentCommentDetail.getReply_count());
                            } catch (Exception e) {

                            }
                            commentNumText.setText("" + (commentNum + 1));
                            // Reloads from page 1 so the new reply appears; clearing first
                            // prevents the appended page from duplicating rows already shown.
                            commentReplyAdapter.clearData();
                            pagination.page = 1;
                            mPresenter.getCommentList(commentId, pagination);
                            showShortToast(getString(R.string.yyplcg));
                        }
                    });
                } else {
                    showShortToast(getString(R.string.yyplnrbnwk));
                }
            }
        });
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The colour change is only visual: posting is gated by the trimmed non-empty
                // check in the click handler, not by this length of more than 2.
                if (!TextUtils.isEmpty(s) && s.length() > 2) {
                    bt_comment.setBackgroundColor(Color.parseColor("#FFB568"));
                } else {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * Replies to a specific row, addressed by that reply's comment_id and its own id; unlike
     * showCommentDialog it sets no peek height and leaves the reply count text unchanged.
     */
    private void showReplyDialog(int position) {
        if (!DataUtil.isLogin(mContext)) {
            startActivity(LoginActivity.class);
            return;
        }
        dialog = new BottomSheetDialog(this);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        EditText commentText = (EditText) commentView.findViewById(R.id.dialog_comment_et);
        Button bt_comment = (Button) commentView.findViewById(R.id.dialog_comment_bt);
        // The position comes from the adapter's ReplyCallBack, so it indexes the adapter's current
        // data.
        ReplyDetailBean detailBean = (ReplyDetailBean) commentReplyAdapter.getItem(position);
        // The hint embeds the target reply's nickname between two string resources.
        commentText.setHint(getString(R.string.yyreplyk) + detailBean.getUser_nickname() + getString(R.string.yykpl));
        dialog.setContentView(commentView);
        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                String text = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    dialog.dismiss();
                    DataRequestUtil.getInstance(mContext).commentForComment(detailBean.getComment_id(), detailBean.getId(), text, new CommentCallBack() {
                        @Override
                        public void getCallBack(String newCommentId) {
                            // Same reset as after a top-level comment: clear, go back to page 1,
                            // request again.
                            commentReplyAdapter.clearData();
                            pagination.page = 1;
                            mPresenter.getCommentList(commentId, pagination);
                            showShortToast(getString(R.string.yyhfcg));
                        }
                    });
                } else {
                    showShortToast(getString(R.string.yyhfnrbnwk));
                }
            }
        });
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Visual cue only, as in the comment dialog; submission depends on the trimmed
                // text being non-empty.
                if (!TextUtils.isEmpty(s) && s.length() > 2) {
                    bt_comment.setBackgroundColor(Color.parseColor("#FFB568"));
                } else {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * listView点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows have no action of their own beyond this forwarding; replying is reached through the
        // adapter's callback instead.
        VdsAgent.onItemClick(this, parent, view, position, id);
    }

    /**
     * 下拉刷新
     *
     * @param refreshView
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Drops all loaded rows and starts again from page 1, the same sequence used after
        // posting.
        commentReplyAdapter.clearData();
        pagination.page = 1;
        mPresenter.getCommentList(commentId, pagination);
    }

    /**
     * 上拉加载
     *
     * @param refreshView
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page number advances before the request, and the presenter reads it from the shared
        // pagination object. A failed load rolls it back in getCommentListFail.
        pagination.page++;
        mPresenter.getCommentList(commentId, pagination);
    }

    @Override
    public void getCommentSuccess(CommentDetailBean baen) {
        // Stored before showData so the like handlers and the reply counter can read it, then the
        // first reply page is requested with the current page, 1 on first load.
        currentCommentDetail = baen;
        showData(baen);
        mPresenter.getCommentList(commentId, pagination);
    }

    @Override
    public void getCommentDetailFail() {
        // A failed detail load closes the screen; finish still reports RESULT_OK to the caller.
        finish();
    }

    @Override
    public void getCommentListSuccess(List<ReplyDetailBean> beans) {
        //网络请求的最后一步，加载结束后调用
        replyListView.getPullListView().onRefreshComplete();


        if (pagination.page == 1 && (beans == null || beans.size() == 0)) {
            //如果是第一页的网络请求并且数据为null，说明这个页面没有数据，显示无数据界面
            replyListView.showNoDataView();
        } else if (beans != null) {
            //显示有数据界面
            replyListView.showDataView();
            // Appends the batch to rows already in the adapter; page 1 reloads rely on the earlier
            // clearData.
            commentReplyAdapter.addData(beans);
            // Shows the size of the batch just received, e.g. a second page of 4 rows shows 4.
            comment_item_num_num.setText("" + beans.size());
        }
        try {
            // The title reflects the latest batch size, e.g. 10 rows give "10条回复"; when beans is
            // null, size() throws and the catch leaves the title unchanged.
            showTitle(beans.size() == 0 ? getString(R.string.yyplxq) : beans.size() + "条回复", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    finish();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getCommentListFail() {
        // Stops the refresh spinner and undoes the page step from onPullUpToRefresh, so a failed
        // page 3 goes back to 2 and the next pull asks for 3 again; page 1 is never decremented.
        replyListView.getPullListView().onRefreshComplete();
        if (pagination.page > 1) {
            pagination.page--;
        }
    }

    @Override
    public void finish() {
        // Every exit, including the back arrow and a failed detail load, reports RESULT_OK to the
        // caller that used request code 1000.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public int getLayoutId() {
        // Layout that must contain every view bound with @BindView above.
        return R.layout.act_comment_detail;
    }
}
