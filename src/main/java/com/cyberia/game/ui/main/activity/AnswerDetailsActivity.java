package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameAnswerInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.main.adapter.AnswerDetailsAdapter;
import com.cyberia.game.ui.main.contract.GameAnswerContract;
import com.cyberia.game.ui.main.presenter.GameAnswerPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/**
 * One question of a game's Q&A with its answers, paged, and a box to answer it.
 */
public class AnswerDetailsActivity extends BasexActivity<GameAnswerPresenter> implements GameAnswerContract.View {
    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.comment_item_logo)
    ImageView userIcon;
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_answer_count)
    TextView tvAnswerCount;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_answers)
    ListView lvAnswers;
    @BindView(R.id.tv_no_answer)
    TextView tvNoAnswer;
    @BindView(R.id.et_answer)
    EditText etAnswer;
    @BindView(R.id.bt_answer)
    Button btAnswer;

    String questionId, memberId;
    Pagination pagination;
    AnswerDetailsAdapter answerDetailsAdapter;

    /**
     * userId is the asker's id; it is sent as member_id when answers are listed (empty: the
     * signed-in user's id). count may be empty when the caller does not know it.
     */
    public static void startAction(Context mContext, String userId, String questionId, String question, String userIcon,
                                   String nickname, String count, String time, boolean played, String userLevel) {
        Intent intent = new Intent(mContext, AnswerDetailsActivity.class);
        intent.putExtra("user_id", userId);
        intent.putExtra("question_id", questionId);
        intent.putExtra("question", question);
        intent.putExtra("user_icon", userIcon);
        intent.putExtra("user_nickname", nickname);
        intent.putExtra("count", count);
        intent.putExtra("time", time);
        intent.putExtra("played", played);
        intent.putExtra("user_level", userLevel);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.act_answerdetails;
    }

    @Override
    public void initView() {
        titleText.setText(getString(R.string.answer_details_title));
        Intent intent = getIntent();
        memberId = intent.getStringExtra("user_id");
        questionId = intent.getStringExtra("question_id");
        tvQuestion.setText(intent.getStringExtra("question"));
        tvUserName.setText(intent.getStringExtra("user_nickname"));
        String time = intent.getStringExtra("time");
        if (!TextUtils.isEmpty(time)) {
            tvTime.setText(TimeUtil.getDateCompareNow(Long.decode(time) * 1000));
        }
        showCount(intent.getStringExtra("count"));
        ImageLoaderUtils.displayRound(mContext, userIcon, intent.getStringExtra("user_icon"), R.mipmap.avatar_default);

        answerDetailsAdapter = new AnswerDetailsAdapter(this);
        lvAnswers.setAdapter(answerDetailsAdapter);
        pagination = new Pagination(1, 10);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ++pagination.page;
                load(false);
            }
        });
        load(true);
    }

    private void showCount(String count) {
        if (!TextUtils.isEmpty(count)) {
            tvAnswerCount.setText(getString(R.string.answer_count, count));
        }
    }

    private void load(boolean isLoading) {
        mPresenter.getAnswersList(questionId, pagination, isLoading, memberId);
    }

    @OnClick({R.id.back_img, R.id.bt_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.bt_answer:
                submit();
                break;
        }
    }

    /**
     * Guests go to the login screen. An answer that is empty after trimming is refused with a
     * toast and nothing is sent; a sent answer clears the box and reloads the first page.
     */
    private void submit() {
        if (!DataUtil.isLogin(mContext)) {
            startActivity(LoginActivity.class);
            return;
        }
        String content = etAnswer.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showShortToast(getString(R.string.answer_empty));
            return;
        }
        mPresenter.submitAnswer(content, questionId, new CommonCallBack() {
            @Override
            public void getCallBack() {
                showShortToast(getString(R.string.answer_success));
                etAnswer.setText("");
                pagination.page = 1;
                load(false);
            }
        });
    }

    @Override
    public void getAnswersSuccess(GameAnswerInfo reInfo) {
        refreshLayout.finishLoadMore();
        if (pagination.page == 1) {
            answerDetailsAdapter.clearData();
            boolean empty = reInfo == null || reInfo.getList() == null || reInfo.getList().size() == 0;
            tvNoAnswer.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
        if (reInfo != null && reInfo.getList() != null) {
            answerDetailsAdapter.addData(this, reInfo.getList());
        }
    }

    @Override
    public void getAnswersFail() {
        refreshLayout.finishLoadMore();
        if (pagination.page > 1) {
            pagination.page--;
        }
    }

    @Override
    public void getQuestionsListSuccess(GameAnswerInfo reInfo) {

    }

    @Override
    public void getQuestionsListFail() {

    }
}
