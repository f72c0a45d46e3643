/*
 * Shows one game's question list with paged pull-to-refresh loading, and lets a logged-in user
 * post a new question from a bottom sheet. Launch data arrives as intent extras written by
 * startAction and read in initViewPage, which must run before load because load needs game_id and
 * pagination. The presenter fetches each page and calls back getQuestionsListSuccess, which
 * appends rows to the adapter. Pull-down resets to page 1 and pull-up moves to the next page. A
 * posted question goes through the presenter, and its callback clears the list and reloads from
 * page 1.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.common.commonwidget.TitleTextView;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameAnswerInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.main.adapter.GameAnswerAdapter;
import com.cyberia.game.ui.main.contract.GameAnswerContract;
import com.cyberia.game.ui.main.presenter.GameAnswerPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.widget.FullListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Fields marked with BindView are assigned by GameAnswerActivity_ViewBinding and set back to null
 * by its unbind, so they are only usable while bound.
 */
public class GameAnswerActivity extends BasexActivity<GameAnswerPresenter> implements GameAnswerContract.View, PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.title_text)
    TitleTextView titleText;
    @BindView(R.id.share_img)
    ImageView shareImg;
    @BindView(R.id.game_icon)
    ImageView game_icon;
    @BindView(R.id.lv_wendaListView)
    FullListView lvWendaListView;
    @BindView(R.id.tv_qingjiao)
    TextView tvQingjiao;
    @BindView(R.id.game_name)
    TextView gamename;
    @BindView(R.id.game_wanguo)
    TextView game_wanguo;
    @BindView(R.id.game_huida)
    TextView game_huida;

    /**
     * Inner list of lvWendaListView; its click positions run one ahead of adapter indexes (see
     * onItemClick).
     */
    ListView giftListView;
    /**
     * wanguo is kept as a field because showCommentDialog reuses it long after initViewPage has
     * read it.
     */
    String game_id, commentContent, wanguo, wenti, huida;
    /**
     * Single page cursor shared by load, both pull handlers, the submit callback and the
     * empty-view check in getQuestionsListSuccess.
     */
    Pagination pagination;
    GameAnswerAdapter gameAnswerAdapter;
    private BottomSheetDialog dialog;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets mContext be a non-Activity context. The extra keys must match
     * those read back in initViewPage.
     */
    public static void startAction(Context mContext, String id, String image, String name, String wanguo, String wenti, String huida) {
        Intent intent = new Intent(mContext, GameAnswerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("gameId", id);
        intent.putExtra("game_image", image);
        intent.putExtra("game_name", name);
        intent.putExtra("wanguo", wanguo);
        intent.putExtra("wenti", wenti);
        intent.putExtra("huida", huida);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // The status bar is set to white as a side effect of supplying the layout.
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.act_gameanswer;
    }

    @Override
    public void initView() {
        // Order matters: initViewPage sets game_id, pagination and the adapter that load and its
        // success callback depend on.
        initViewPage();
        load(true);
    }

    @OnClick({R.id.back_img, R.id.share_img, R.id.tv_qingjiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.share_img:
                DialogUtil.showAnswerDialogView(mContext);
                break;
            case R.id.tv_qingjiao:
                showCommentDialog();
                break;
        }
    }


    private void initViewPage() {
        titleText.setText(getString(R.string.yyyywd));
        giftListView = lvWendaListView.getPullListView().getRefreshableView();
        gameAnswerAdapter = new GameAnswerAdapter(mContext);
        giftListView.setAdapter(gameAnswerAdapter);
        // BOTH enables pull-down and pull-up; the listener registered below routes them to
        // onPullDownToRefresh and onPullUpToRefresh.
        lvWendaListView.setRefreshMode(PullToRefreshBase.Mode.BOTH);
        lvWendaListView.setDividerColor(getResources().getColor(R.color.white), 0);
        lvWendaListView.getPullListView().setOnRefreshListener(this);
        giftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                VdsAgent.onItemClick(this, adapterView, view, i, l);
                // The clicked position is shifted by one before reading the adapter, e.g. the
                // first visible row arrives as i = 1 and maps to item 0.
                GameAnswerInfo.listinfo itemInfo = (GameAnswerInfo.listinfo) gameAnswerAdapter.getItem(i - 1);
                AnswerDetailsActivity.startAction(mContext, itemInfo.getUser_id(), itemInfo.getId(), itemInfo.getQuestion(), itemInfo.getUser_icon(), itemInfo.getUser_nickname(), itemInfo.getAnswers().getCount(), itemInfo.getTime(), itemInfo.isPlayed(), itemInfo.getUser_level());
            }
        });
        // Paging starts at page 1; the pull handlers and the submit callback reset or advance
        // pagination.page.
        pagination = new Pagination(1, 10);
        game_id = getIntent().getStringExtra("gameId");
        String gameImage = getIntent().getStringExtra("game_image");
        String gameName = getIntent().getStringExtra("game_name");
        wanguo = getIntent().getStringExtra("wanguo");
        wenti = getIntent().getStringExtra("wenti");
        huida = getIntent().getStringExtra("huida");

        ImageLoaderUtils.displayCorners(mContext, game_icon, gameImage, R.mipmap.game_icon);
        gamename.setText(gameName);
        // Text is built by concatenation, so an absent extra shows up as the literal text null.
        game_wanguo.setText(getString(R.string.yyyou) + wanguo + getString(R.string.yyplayedgame));
        game_huida.setText(getString(R.string.yygong) + wenti + getString(R.string.yytwtsd) + huida + getString(R.string.yyghdqgb));
    }

    private void load(boolean isClear) {
        mPresenter.getQuestionsList(game_id, pagination, isClear);
    }

    private void showCommentDialog() {
        // Users who are not logged in are sent to the login screen and no dialog is built.
        if (!DataUtil.isLogin(mContext)) {
            startActivity(LoginActivity.class);
            return;
        }
        dialog = new BottomSheetDialog(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.gameanswer_dialog_layout, null);
        EditText commentText = (EditText) contentView.findViewById(R.id.dialog_comment_et);
        Button btnComment = (Button) contentView.findViewById(R.id.dialog_comment_bt);
        TextView tv_wangguo = (TextView) contentView.findViewById(R.id.tv_wanguo);
        dialog.setContentView(contentView);
        // The sheet's behavior is taken from the content's parent, which exists only after
        // setContentView.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) contentView.getParent());
        // Passing 0 for both specs measures with UNSPECIFIED, giving the content's natural height.
        // Using it as the peek height opens the sheet showing the whole form.
        contentView.measure(0, 0);
        behavior.setPeekHeight(contentView.getMeasuredHeight());
        tv_wangguo.setText(getString(R.string.yyxiang) + wanguo + getString(R.string.yywgdrqj));
        btnComment.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                commentContent = commentText.getText().toString().trim();
                // Only text longer than five characters after trimming is sent, e.g. "abcde" shows
                // the toast while "abcdef" dismisses and submits.
                if (commentContent.length() > 5) {
                    dialog.dismiss();
                    submitEvent(commentContent);
                } else {
                    showShortToast(getString(R.string.yyhfzswg));
                }
            }
        });

        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    private void submitEvent(String content) {
        mPresenter.submitQuestion(content, game_id, new CommonCallBack() {
            @Override
            public void getCallBack() {
                showShortToast(getString(R.string.yywtfbcg));
                // RESULT_OK tells a caller that started this screen for a result that a question
                // was posted.
                setResult(RESULT_OK);
                gameAnswerAdapter.clearData();
                // The page is reset before load(true) so the first page replaces the cleared list
                // instead of continuing from the old page.
                pagination.page = 1;
                load(true);
                lvWendaListView.showNoDataView(false);
                gameAnswerAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void getQuestionsListSuccess(GameAnswerInfo reInfo) {
        // The refresh indicator is stopped first so it ends even when the page is empty.
        lvWendaListView.getPullListView().onRefreshComplete();
        // The empty view is decided only for page 1; an empty later page just appends nothing.
        if (pagination.page == 1)
            lvWendaListView.showNoDataView(reInfo.getList() == null || reInfo.getList().size() == 0, getString(R.string.yyywtwrb));

        gameAnswerAdapter.addData(this, reInfo.getList());
    }

    @Override
    public void getQuestionsListFail() {

    }

    @Override
    public void getAnswersSuccess(GameAnswerInfo reInfo) {

    }

    @Override
    public void getAnswersFail() {

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // The adapter is cleared here, so the presenter is asked with isClear false.
        gameAnswerAdapter.clearData();
        pagination.page = 1;
        load(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is advanced before the request, so load asks for the next page.
        ++pagination.page;
        load(false);
    }
}
