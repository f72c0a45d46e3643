/*
 * Shows one topic's comments in a bottom sheet: an expandable list with paging by pulling down or
 * up, a comment-count header, and an input bar that posts a new comment. setDjjType must run
 * before the sheet is shown. If the fields are empty, onCreate reads them back from the arguments.
 * onViewCreated finds the views, requests the count header, loads page 1 of comments and adds two
 * keyboard listeners, which onDestroyView removes. loadData is shared by both pull callbacks and
 * by a successful post. The page number in commentPagination decides whether the list is replaced
 * or appended to.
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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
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

public class CommentBottomSheetDialogFragments extends BottomSheetDialogFragment
        implements PullToRefreshBase.OnRefreshListener2 {
    /**
     * xss：软键盘高度
     * adas：窗口可见区域底部
     */
    public static int xss, adas;
    /**
     * Page and count sent to allGameVideoList; mCurrentItem indexes the returned game list to pick
     * the game whose comment count goes in the header.
     */
    Pagination pagination;
    PullToRefreshScrollView pullToRefreshScrollView;
    NestedExpandaleListView commentListContentParent;
    LinearLayout noCommentDataView;
    TextView tv_dspl;
    TextView tv_fsong;
    LinearLayout ll_dshurukuang;
    EditText tv;
    String getTopic_id;
    /**
     * Paging state for the comment list, recreated at page 1 with 10 per page in onViewCreated;
     * page 1 means the adapter is cleared before results are added.
     */
    Pagination commentPagination;
    CommentExpandAdapter adapter;
    String getGame_comment_num;
    View views; // 顶层视图
    int mCurrentItem; // 在第几个
    String gameName;
    /**
     * Set on every comment response to whether the server's more flag equals 1.
     */
    boolean isMoreComment; // 是否有更多评论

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

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        //使用自定义主题
        setStyle(BottomSheetDialogFragment.STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
        // A null pagination means setDjjType was not called on this instance, so the values come
        // from the arguments instead.
        if (pagination == null && getArguments() != null) {
            getTopic_id = getArguments().getString("topic_id");
            gameName = getArguments().getString("game_name");
            int[] page = getArguments().getIntArray("pagination");
            // Index 0 is the page and index 1 the count, the order setDjjType stored them in.
            pagination = new Pagination(page[0], page[1]);
            mCurrentItem = getArguments().getInt("item");
        }
    }

    //创建弹出框布局
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //获取弹框view，注意这个的第三个参数的false 很明显我们不需要居里他
        views = inflater.inflate(R.layout.dialog_comment, container, false);
        // Fixes the sheet's height at two thirds of the display height instead of wrapping the
        // content.
        views.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getScreenHeight(getActivity())));
        return views;
    }

    //view创建完成后初始化控件
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        commentPagination = new Pagination(1, 10);
        pullToRefreshScrollView = view.findViewById(R.id.pullToRefreshScrollView);
        commentListContentParent = view.findViewById(R.id.comment_list_content_parent);
        noCommentDataView = view.findViewById(R.id.no_comment_data_view);
        tv_dspl = view.findViewById(R.id.tv_dspl);
        tv_fsong = view.findViewById(R.id.tv_fsong);
        ll_dshurukuang = view.findViewById(R.id.ll_dshurukuang);
        tv = view.findViewById(R.id.tv);
        pullToRefreshScrollView.setOnRefreshListener(this);
        // BOTH enables both gestures: pulling down calls onPullDownToRefresh (back to page 1) and
        // pulling up calls onPullUpToRefresh (next page).
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        DataRequestUtil.getInstance(getActivity()).allGameVideoList("", pagination, new GameListCallBack() {
            @Override
            public void getCallBack(GameInfo gameInfo) {
                try {
                    // Header text is the comment count of the game at mCurrentItem followed by a
                    // string resource. Any exception, such as an index past the end of the
                    // returned list, is caught, and the text keeps its value from the layout.
                    tv_dspl.setText(gameInfo.getGame_list().get(mCurrentItem).getGame_comment_num() + getActivity().getString(R.string.simon_tpl));
                } catch (Exception e) {

                }
            }
        });
        View decorView = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        //窗口的布局
        Rect r = new Rect();
        //获取当前窗口实际的可见区域
        decorView.getWindowVisibleDisplayFrame(r);
        // Stores the bottom of the visible frame before any keyboard opens, as a baseline. Later,
        // isKeyboardShown subtracts the new bottom from it: a baseline of 2000 and a bottom of
        // 1200 gives a keyboard height of 800.
        adas = r.bottom;

        initExpandableListView();
        loadData();

        tv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                tv.setCursorVisible(true);
                // Returning false lets the EditText go on handling the touch itself, so it still
                // gains focus and brings up the keyboard.
                return false;
            }
        });
        tv_fsong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A user who is not logged in is sent to LoginActivity, and the typed text stays
                // in the field.
                if (DataUtil.isLogin(getActivity())) {
                    String content = tv.getText().toString().trim();
                    if (StringUtil.isEmpty(content)) {
                        Toast toast = Toast.makeText(getActivity(), getString(R.string.yyplnrbnwk), Toast.LENGTH_SHORT);
                        toast.show();
                        return;
                    }
                    // The trimmed text must have at least 10 characters. For example, "  short  "
                    // trims to 5 and is rejected. Empty text is checked first so that it gets its
                    // own message.
                    if (content.length() < 10) {
                        Toast toast = Toast.makeText(getActivity(), getString(R.string.yyplnr), Toast.LENGTH_SHORT);
                        toast.show();
                        return;
                    }
                    DataRequestUtil.getInstance(getActivity()).addComment(content, getTopic_id, null, new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            // Once the comment is posted, reloads the list from page 1, so it is
                            // cleared and shows the new comment.
                            commentPagination.page = 1;
                            loadData();
                            tv.setText("");
                            tv.setCursorVisible(true);
                            Toast toast = Toast.makeText(getActivity(), getActivity().getString(R.string.yyplfbcg), Toast.LENGTH_SHORT);
                            toast.show();
                            // Posts a plain String on the default EventBus; subscribers for String
                            // events receive it.
                            EventBus.getDefault().post("CommentBottomSheetDialogFragment");
                        }
                    });
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
        // Two mechanisms move the input bar. The SoftKeyBoardUtils listener sets the bottom margin
        // to the height it reports and resets it to 0 on hide. The root-view listener sets the
        // margin to xss whenever the keyboard counts as shown. Both need ll_dshurukuang, so they
        // must run after the findViewById calls.
        getCurrentSoftInputHeight();
        setListenerToRootView();
    }

    private void setListenerToRootView() {
        final View rootView = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        // The listener is removed in onDestroyView, once the sheet is gone.
        layoutRootView = rootView;
        rootLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Only the shown case is handled here; when the keyboard hides, keyBoardHide puts
                // the margin back to 0.
                if (isKeyboardShown(rootView)) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_dshurukuang.getLayoutParams();
                    params.setMargins(0, 0, 0, xss);
                    ll_dshurukuang.setLayoutParams(params);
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
        // Removes the listener that SoftKeyBoardUtils.setListener returned from the decor view's
        // tree observer.
        getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        if (layoutRootView != null && rootLayoutListener != null) {
            layoutRootView.getViewTreeObserver().removeOnGlobalLayoutListener(rootLayoutListener);
        }
        layoutRootView = null;
        rootLayoutListener = null;
        super.onDestroyView();
    }

    private boolean isKeyboardShown(View rootView) {
        // 可见区域被遮挡超过 100dp 视为软键盘已弹出
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        // Measures how much of the root view lies below the visible frame. Anything over 100dp
        // counts as a keyboard. At density 3 the threshold is 300px, so a root bottom of 2000 and
        // a visible bottom of 1200 give a difference of 800, which counts as shown.
        int heightDiff = rootView.getBottom() - r.bottom;
        if (heightDiff > softKeyboardHeight * dm.density) {
            // xss changes only while the keyboard counts as shown, so otherwise it keeps the last
            // measured height.
            xss = adas - r.bottom;
        }
        return heightDiff > softKeyboardHeight * dm.density;
    }

    public void getCurrentSoftInputHeight() {
        // One LayoutParams object is captured here, and both callbacks change that same object
        // before setting it back.
        final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_dshurukuang.getLayoutParams();
        keyboardListener = SoftKeyBoardUtils.setListener(getActivity(), new SoftKeyBoardUtils.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                params.setMargins(0, 0, 0, height);
                ll_dshurukuang.setLayoutParams(params);
            }

            @Override
            public void keyBoardHide(int height) {
                params.setMargins(0, 0, 0, 0);
                ll_dshurukuang.setLayoutParams(params);
            }
        });
    }

    /*------评论回复列表------*/
    private void initExpandableListView() {
        // A null indicator removes the default expand and collapse arrow from each group row.
        commentListContentParent.setGroupIndicator(null);
        adapter = new CommentExpandAdapter(getActivity(), new CommentDetailCallBack() {
            @Override
            public void getCallBack(CommentDetailBean commentDetailBean) {
                //跳转到评论详情
                GameCommentDetailActivity.startAction(getActivity(), commentDetailBean.getId() + "", gameName);
            }
        });
        commentListContentParent.setAdapter(adapter);
        commentListContentParent.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long l) {
                CommentDetailBean item = (CommentDetailBean) adapter.getGroup(groupPosition);
                //跳转到评论详情
                GameCommentDetailActivity.startAction(getActivity(), item.getId() + "", gameName);
                // Returning true consumes the click, so the group does not collapse; the click
                // opens that comment's detail screen instead.
                return true;
            }
        });
        commentListContentParent.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                // A child row opens the detail screen of its parent group's comment, found by
                // groupPosition, not of the reply itself.
                CommentDetailBean item = (CommentDetailBean) adapter.getGroup(groupPosition);
                //跳转到评论详情
                GameCommentDetailActivity.startAction(getActivity(), item.getId() + "", gameName);
                return true;
            }
        });
        commentListContentParent.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {
            }
        });
    }

    private void loadData() {
        DataRequestUtil.getInstance(getActivity()).getCommentList(getTopic_id, commentPagination, new CommentListCallBack() {
            @Override
            public void getCallBack(CommentInfo commentInfo) {
                // Ends the refresh animation for either pull direction before the results are
                // applied.
                pullToRefreshScrollView.onRefreshComplete();
                isMoreComment = commentInfo.getPaginated().getMore() == 1;
                // On page 1 the old rows are cleared, so a refresh replaces the list instead of
                // adding to it.
                if (commentPagination.page == 1) {
                    adapter.clearData();
                }

                if (commentInfo.getComment_list() != null && commentInfo.getComment_list().size() > 0) {
                    adapter.addData(commentInfo.getComment_list());
                    // Expands the groups at positions 0 up to the returned count minus one. For
                    // example, 10 comments expand groups 0 to 9, so their replies show without a
                    // tap.
                    for (int i = 0; i < commentInfo.getComment_list().size(); i++) {
                        commentListContentParent.expandGroup(i);
                    }
                } else if (commentPagination.page == 1) {
                    //设置评论空数据显示
                    noCommentDataView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //点击外部是否可以隐藏
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.getAttributes();
        // ADJUST_NOTHING stops the window from resizing or panning for the keyboard, which is why
        // the input bar is lifted with a bottom margin instead.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);//设置输入法显示模式
        window.setWindowAnimations(R.style.DialogBottomAnim);
        return dialog;

    }

    //高度为屏幕高度的2/3
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Display height divided by 1.5 and rounded: a height of 1920 gives 1280.
        return (int) Math.round(wm.getDefaultDisplay().getHeight() / 1.5);
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        commentPagination.page = 1;
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Moves to the next page before loading. The page goes back to 1 only on a pull down or
        // after a successful post.
        commentPagination.page += 1;
        loadData();
    }
}
