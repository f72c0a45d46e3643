package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;

/**
 * Shown after a rebate application was sent: says it was received and leads to its detail.
 */
public class FlsqSuccessActivity extends BasexActivity {

    private String rebateId = "";
    private String type = "";

    /**
     * isSubmit tells a first application from a modified one; type is handed on to
     * FlsqDetailActivity.
     */
    public static void startAction(Context context, String rebateId, boolean isSubmit, String type) {
        Intent intent = new Intent(context, FlsqSuccessActivity.class);
        intent.putExtra("rebateId", rebateId);
        intent.putExtra("isSubmit", isSubmit);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_flsq_success;
    }

    @Override
    public void initView() {
        rebateId = getIntent().getStringExtra("rebateId");
        type = getIntent().getStringExtra("type");
        showTitle(getString(R.string.tasks_flsq_success_title), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        TextView tvResult = findViewById(R.id.tv_flsq_result);
        tvResult.setText(getIntent().getBooleanExtra("isSubmit", true)
                ? getString(R.string.tasks_flsq_submitted) : getString(R.string.tasks_flsq_modified));
        TextView tvNumber = findViewById(R.id.tv_flsq_number);
        tvNumber.setText(getString(R.string.gyflbh) + rebateId);
        findViewById(R.id.btn_flsq_detail).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                FlsqDetailActivity.startAction(mContext, rebateId, type);
                finish();
            }
        });
        findViewById(R.id.btn_flsq_back).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }
}
