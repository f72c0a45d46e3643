/*
 * Shows a bottom-sheet dialog for one topic's comments: a pull-to-refresh list that pages through
 * them, a label with the comment count, and an input row for posting. setDjjType has to be called
 * before the sheet is shown, because it supplies the topic id, game name and the outer video
 * pagination with the item index; onCreate reads them back from the arguments when the fields are
 * empty. onViewCreated binds the views, fetches the count label and page 1 of comments through
 * loadData, and wires the send button. Two global-layout listeners lift the input row above the
 * soft keyboard, and onDestroyView removes them. The static adas and xss values pass the
 * visible-frame bottom and the keyboard offset between view setup and the layout listener.
 */
package com.cyberia.game.ui.main.videogame.commrntlist;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommentDetailCallBack;
import com.cyberia.game.interfaces.CommentListCallBack;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.GameListCallBack;
import com.cyberia.game.ui.manager.activity.GameCommentDetailActivity;
import com.cyberia.game.ui.manager.adapter.CommentExpandAdapter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.SoftKeyBoardUtils;
import com.cyberia.game.widget.NestedExpandaleListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import de.greenrobot.event.EventBus;

public class CommentBottomSheetDialogFragment extends BottomSheetDialogFragment implements PullToRefreshBase.OnRefreshListener2{
    /**
     * Paging of the outer video list this sheet was opened from; only its count is used here, as
     * the divisor that finds mCurrentItem, so a count of zero would throw ArithmeticException in
     * the int division.
     */
    Pagination pagination;

    String getTopic_id;
    //评论分页
    Pagination commentPagination;
    boolean isMoreComment;
    String gameName;
    PullToRefreshScrollView pullToRefreshScrollView;
    //评论列表
    NestedExpandaleListView commentListContentParent;
    CommentExpandAdapter adapter;
    //无评论数据视图
    LinearLayout noCommentDataView;
    TextView tv_dspl;
    TextView tv_fsong;
    LinearLayout ll_dshurukuang;//输入框布局
    EditText tv;
    String getGame_comment_num;
    View views;

    /**
     * Must run before the sheet is shown, with a non-null pagination, since its page and count are
     * read here. Only the topic id, game name, pagination and item go into the arguments; the
     * comment-count string lives only in its field.
     */
    public void setDjjType(String getTopic_id, String gameName, String getGame_comment_num, Pagination pagination, int mCurrentItem) {
        this.getTopic_id = getTopic_id;
        this.gameName = gameName;
        this.getGame_comment_num = getGame_comment_num;
        this.pagination = pagination;
        this.mCurrentItem = mCurrentItem;
        // Kept as arguments too, so a sheet the system recreates (a rotation) reads them back in onCreate.
        Bundle args = new Bundle();
        args.putString("topic_id", getTopic_id);
        args.putString("game_name", gameName);
        args.putIntArray("pagination", new int[]{pagination.page, pagination.count});
        args.putInt("item", mCurrentItem);
        setArguments(args);
    }

    int mCurrentItem;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
        // A null pagination means setDjjType never ran on this instance, as with a fragment the
        // system re-creates. The state is then rebuilt from the arguments, where the int array
        // holds page then count.
        if (pagination == null && getArguments() != null) {
            getTopic_id = getArguments().getString("topic_id");
            gameName = getArguments().getString("game_name");
            int[] page = getArguments().getIntArray("pagination");
            pagination = new Pagination(page[0], page[1]);
            mCurrentItem = getArguments().getInt("item");
        }
    }
    /**
     * Static, so it is shared by every instance: the bottom of the activity content's visible
     * frame, recorded in onViewCreated before the keyboard opens.
     */
    public static int adas;
    /**
     * Keyboard offset computed in isKeyboardShown as adas minus the current visible-frame bottom;
     * the root layout listener uses it as the input row's bottom margin.
     */
    public static int xss;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        views = inflater.inflate(R.layout.dialog_comment, container, false);
        // Fixes the sheet's height to two thirds of the screen height (see getScreenHeight)
        // instead of wrapping its content.
        views.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getScreenHeight(getActivity())));
        return views;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each new view starts again from comment page 1, at 10 comments per page.
        commentPagination = new Pagination(1, 10);
        pullToRefreshScrollView = view.findViewById(R.id.pullToRefreshScrollView);
        commentListContentParent = (NestedExpandaleListView) view.findViewById(R.id.comment_list_content_parent);
        noCommentDataView = (LinearLayout) view.findViewById(R.id.no_comment_data_view);
        tv_dspl = (TextView) view.findViewById(R.id.tv_dspl);
        tv_fsong = (TextView) view.findViewById(R.id.tv_fsong);
        ll_dshurukuang = (LinearLayout) view.findViewById(R.id.ll_dshurukuang);
        tv = (EditText) view.findViewById(R.id.tv);
        pullToRefreshScrollView.setOnRefreshListener(this);
        // BOTH enables both gestures. Pull-down reloads page 1 and pull-up loads
        // more comments.
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        // The page that holds the video at mCurrentItem is fetched, and the video read at its offset
        // within that page.
        DataRequestUtil.getInstance(getActivity()).allGameVideoList("", new Pagination(mCurrentItem / pagination.count + 1, pagination.count), new GameListCallBack() {
            @Override
            public void getCallBack(GameInfo gameInfo) {
                try {
                    // Worked example: with count 10 and mCurrentItem 23, the request above asks
                    // for page 3 and this reads index 3 of that page. An empty or short list, or a
                    // detached fragment, throws here, and the label then keeps its old text.
                    tv_dspl.setText(gameInfo.getGame_list().get(mCurrentItem % pagination.count).getGame_comment_num() + getActivity().getString(R.string.simon_tpl));
                } catch (Exception e) {
                }
            }
        });
        // Taken while the keyboard is still closed, so adas is the full visible bottom that later
        // keyboard offsets are measured against.
        View  contentView = getActivity().getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        adas=r.bottom;
        initExpandableListView();
        loadData();
        // Returning false lets the EditText still handle the touch normally, so focus and the
        // keyboard still work.
        tv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                tv.setCursorVisible(true);// 再次点击显示光标
                return false;
            }
        });
        tv_fsong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // When the user is not logged in, the login screen opens and the typed text stays
                // in the field.
                if (DataUtil.isLogin(getActivity())) {
                    String getGameCommentEdText = tv.getText().toString().trim();
                    if (StringUtil.isEmpty(getGameCommentEdText)) {
                        Toast toast = Toast.makeText(getActivity(), getString(R.string.yyplnrbnwk), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    } else if (getGameCommentEdText.length() < 10) {
                        Toast toast = Toast.makeText(getActivity(), getString(R.string.yyplnr), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    } else {
                        // The third argument is null here. The callback then refreshes the count
                        // label by the same page-and-offset lookup used in onViewCreated.
                        DataRequestUtil.getInstance(getActivity()).addComment(getGameCommentEdText, getTopic_id, null, new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                DataRequestUtil.getInstance(getActivity()).allGameVideoList("", new Pagination(mCurrentItem / pagination.count + 1, pagination.count), new GameListCallBack() {
                                    @Override
                                    public void getCallBack(GameInfo gameInfo) {
                                        try {
                                            tv_dspl.setText(gameInfo.getGame_list().get(mCurrentItem % pagination.count).getGame_comment_num() + getActivity().getString(R.string.simon_tpl));
                                        } catch (Exception e) {
                                        }
                                    }
                                });
                                // This reloads from page 1, so the list is cleared and the new
                                // comment is shown.
                                commentPagination.page = 1;
                                loadData();
                                tv.setText("");
                                tv.setCursorVisible(true);// 再次点击显示光标
                                Toast toast = Toast.makeText(getActivity(), getActivity().getString(R.string.yyplfbcg), Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                                EventBus.getDefault().post("CommentBottomSheetDialogFragment"); //发布评论后通知刷新详情数据
                            }
                        });
                    }
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
        // Both keyboard hooks run after the findViewById calls, because they read ll_dshurukuang's
        // layout params.
        getCurrentSoftInputHeight();
        setListenerToRootView();
    }

    /**
     * Registers a listener on the activity's content root that sets the input row's bottom margin
     * to xss whenever isKeyboardShown reports the keyboard as open. The root and the listener are
     * kept in fields so onDestroyView can unregister them.
     */
    private void setListenerToRootView() {
        final View rootView = getActivity().getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
        layoutRootView = rootView;
        rootLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                boolean isKeyboardShow = isKeyboardShown(rootView);
                if (isKeyboardShow) {
                    //说明输入框已经顶上来了
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ll_dshurukuang.
                            getLayoutParams();
                    lp.setMargins(0, 0, 0, xss);
                    ll_dshurukuang.setLayoutParams(lp);
                }
            }
        };
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(rootLayoutListener);
    }

    View layoutRootView;
    ViewTreeObserver.OnGlobalLayoutListener rootLayoutListener;
    ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    @Override
    public void onDestroyView() {
        // Detaches both layout listeners so they stop resizing views after this fragment's view is
        // gone; the root listener is only removed when both of its references are set.
        getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        if (layoutRootView != null && rootLayoutListener != null) {
            layoutRootView.getViewTreeObserver().removeOnGlobalLayoutListener(rootLayoutListener);
        }
        layoutRootView = null;
        rootLayoutListener = null;
        super.onDestroyView();
    }

    /**
     * Besides returning the result, it updates the static xss. Example: at density 3 the 100dp
     * threshold is 300 px. A root bottom of 2000 and a visible bottom of 1200 give a difference of
     * 800, which counts as shown; with adas at 2000, xss becomes 800.
     */
    private boolean isKeyboardShown(View rootView) {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        // rootView底部与可见区域底部相差超过100dp时认为键盘已显示
        int heightDiff = rootView.getBottom() - r.bottom;
        if (heightDiff > 100 * dm.density) {
            xss = adas -r.bottom;
        }

        return heightDiff > 100 * dm.density;
    }


    /**
     * One LayoutParams object is read once here and then mutated by both callbacks, so show and
     * hide always write to the same instance before reapplying it. The returned listener is stored
     * for removal in onDestroyView.
     */
    public void getCurrentSoftInputHeight() {
        LinearLayout.LayoutParams lp =(LinearLayout.LayoutParams) ll_dshurukuang.getLayoutParams();
        keyboardListener = SoftKeyBoardUtils.setListener(getActivity(), new SoftKeyBoardUtils.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                lp.setMargins(0, 0, 0, height);  // 显示时 底部边距设为键盘高度
                ll_dshurukuang.setLayoutParams(lp);
            }

            @Override
            public void keyBoardHide(int height) {
                lp.setMargins(0, 0, 0, 0);  // 隐藏时 重置底部边距
                ll_dshurukuang.setLayoutParams(lp);
            }
        });
    }

    /**
     * 初始化游戏评论的ExpandlableListview
     */
    private void initExpandableListView() {
        // A null indicator removes the expand and collapse arrow from group rows.
        commentListContentParent.setGroupIndicator(null);
        // The adapter's own callback, the group click and the child click all open
        // GameCommentDetailActivity with the group comment's id and the game name.
        adapter = new CommentExpandAdapter(getActivity(), new CommentDetailCallBack() {
            @Override
            public void getCallBack(CommentDetailBean mCommentDetailBean) {
                GameCommentDetailActivity.startAction(getActivity(), mCommentDetailBean.getId() + "", gameName);
            }
        });
        commentListContentParent.setAdapter(adapter);
        //设置父item点击事件，进入评论详情
        commentListContentParent.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int i, long l) {
                VdsAgent.onGroupClick(this, parent, view, i, l);
                CommentDetailBean mCommentDetailBean = (CommentDetailBean) adapter.getGroup(i);
                GameCommentDetailActivity.startAction(getActivity(), mCommentDetailBean.getId() + "", gameName);
                VdsAgent.handleClickResult(new Boolean(true));
                // Returning true consumes the tap, so a group row never collapses when tapped; the
                // groups stay expanded as loadData left them.
                return true;
            }
        });
        //设置子item点击事件
        commentListContentParent.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View view, int i, int i1, long l) {
                VdsAgent.onChildClick(this, parent, view, i, i1, l);
                // Looks up the group at index i rather than the child, so tapping a reply opens
                // the detail of the comment it belongs to.
                CommentDetailBean mCommentDetailBean = (CommentDetailBean) adapter.getGroup(i);
                GameCommentDetailActivity.startAction(getActivity(), mCommentDetailBean.getId() + "", gameName);
                VdsAgent.handleClickResult(new Boolean(true));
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
     * 加载游戏评论的数据。
     */
    private void loadData() {
        // Requests the page currently held in commentPagination. The callback ends the refresh
        // animation, records whether more pages exist, clears the adapter only for page 1, then
        // appends the batch and expands it.
        DataRequestUtil.getInstance(getActivity()).getCommentList(getTopic_id, commentPagination, new CommentListCallBack() {
            @Override
            public void getCallBack(CommentInfo mCommentInfo) {
                pullToRefreshScrollView.onRefreshComplete();
                isMoreComment = mCommentInfo.getPaginated().getMore() == 1;
                if (commentPagination.page == 1) {
                    adapter.clearData();
                }
                // An empty batch on a later page leaves the list as it is; an empty first page
                // shows the no-comment view instead.
                if (mCommentInfo.getComment_list() != null && mCommentInfo.getComment_list().size() > 0) {
                    adapter.addData(mCommentInfo.getComment_list());
                    for (int i = 0; i < mCommentInfo.getComment_list().size(); i++)
                        commentListContentParent.expandGroup(i);
                } else if (commentPagination.page == 1) {
                    noCommentDataView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(noCommentDataView, View.VISIBLE);
                }
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A tap outside the sheet dismisses it.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // 设置dialog弹出时的软键盘模式
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        return dialog;
    }

    /**
     * Uses the default display's height in pixels and rounds to the nearest integer. Example: a
     * height of 1920 gives 1280, and 1000 gives 666.67, which rounds to 667.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(  
                Context.WINDOW_SERVICE);  
        double screenHeight = wm.getDefaultDisplay().getHeight();
        return (int) Math.round(screenHeight / 1.5);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resetting to page 1 makes loadData clear the adapter before it adds the fresh results.
        commentPagination.page = 1;
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The next page is appended to the existing list, because loadData clears the adapter only
        // when the page is 1.
        commentPagination.page++;
        loadData();
    }
}
