/*
 * Shows a summary of one rebate application and links to its full detail screen. initView reads
 * rebateId, sets the title with a back action, and asks RebateSubmitPresenter for the record once.
 * getSubmitResultSuccess stores the record and calls initData. initData fills the game name,
 * amount, submission time and status label, then makes the summary row open FlsqDetailActivity.
 */
package com.cyberia.game.ui.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.RebateDetailInfo;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.ui.manager.contract.RebateSubmitContract;
import com.cyberia.game.ui.manager.presenter.RebateSubmitPresenter;

public class FlsqResultActivity extends BasexActivity<RebateSubmitPresenter> implements RebateSubmitContract.View {

    @BindView(R.id.game_name)
    TextView gameName;

    @BindView(R.id.apply_status)
    TextView applyStatus;

    @BindView(R.id.money_text)
    TextView moneyText;

    @BindView(R.id.time_content)
    TextView timeContent;

    @BindView(R.id.ll_tiaochuan)
    LinearLayout ll_tiaochuan;

    private String rebateId = "";

    /**
     * Casts the context to Activity, so only an Activity may be passed.
     */
    public static void startAction(Context context, String rebateId) {
        Intent intent = new Intent(context, FlsqResultActivity.class);
        intent.putExtra("rebateId", rebateId);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_flsq_result;
    }

    @Override
    public void initView() {
        rebateId = getIntent().getStringExtra("rebateId");
        showTitle(getString(R.string.yyflsqmx), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        // The record is requested only here, so unlike the detail screen the summary is not
        // refreshed on resume.
        mPresenter.getSubmitResult(rebateId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    RebateDetailInfo rebateDetailInfo = null;

    private void initData() {
        if (rebateDetailInfo != null) {
            gameName.setText(rebateDetailInfo.getGame_name());
            // The amount is shown with a leading plus and the unit string after it, e.g. "50"
            // becomes "+50" followed by that string.
            moneyText.setText("+" +
                    rebateDetailInfo.getRecharge_amount() +
                    getString(R.string.yyyuan));
            try {
                // Uses the submission time in seconds, times 1000. A null or non-numeric value
                // leaves the time text unset, and the status and click handling below still run
                // because they sit outside the try.
                timeContent.setText(TimeUtil.formatData(TimeUtil.dateFormat, Long.decode(rebateDetailInfo.getAdd_time()) * 1000));
            } catch (Exception e) {
            }

            // Red background for "-1", orange for "0" and "1", green for "2"; any other status
            // leaves the label's text and background unchanged.
            switch (rebateDetailInfo.getStatus()) {
                case "-1":
                    applyStatus.setText(getString(R.string.yybbh));
                    applyStatus.setBackgroundResource(R.drawable.red_big_hollow_shape_bg);
                    break;
                case "0"://审核中
                    applyStatus.setText(getString(R.string.yydsh));
                    applyStatus.setBackgroundResource(R.drawable.orange_hollow_shape_bg);
                    break;
                case "1"://待处理
                    applyStatus.setText(getString(R.string.yydcl));
                    applyStatus.setBackgroundResource(R.drawable.orange_hollow_shape_bg);
                    break;
                case "2": //已完成
                    applyStatus.setText(getString(R.string.yyywc));
                    applyStatus.setBackgroundResource(R.drawable.green_hollow_shape_bg);
                    break;
            }
            // The row becomes clickable only after a record loads, and the click uses the record's
            // own rebate id rather than the one from the intent.
            ll_tiaochuan.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    FlsqDetailActivity.startAction(mContext, rebateDetailInfo.getRebate_id());
                }
            });
        }
    }

    @Override
    public void getSubmitResultSuccess(RebateDetailInfo rebateDetailInfo) {
        this.rebateDetailInfo = rebateDetailInfo;
        initData();
    }

    @Override
    public void submitSuccess(String s) {

    }

    @Override
    public void submitFail() {

    }

    @Override
    public void getSubmitResultFail() {

    }

    @Override
    public void getXHListSuccess(XHUserNameInfo xhUserNameInfo) {

    }
}
