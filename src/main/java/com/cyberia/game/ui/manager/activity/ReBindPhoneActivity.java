package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.VerifyCodeInfo;
import com.cyberia.game.interfaces.PhoneCodeCallBack;
import com.cyberia.game.interfaces.StringCallBack;
import com.cyberia.game.util.DataRequestUtil;

/**
 * Changing the bound phone, step one: an SMS code sent to the number bound now proves the owner;
 * then BindPhoneActivity binds the new number.
 */
public class ReBindPhoneActivity extends BasexActivity {

    @BindView(R.id.current_phone_text)
    TextView currentPhoneText;
    @BindView(R.id.code_edit)
    EditText codeEdit;
    @BindView(R.id.send_code_text)
    TextView sendCodeText;

    String mobile;

    public static void startAction(Context context, String mobile) {
        Intent intent = new Intent(context, ReBindPhoneActivity.class);
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
    }

    Handler handler = new Handler() {
    };
    int min = 60;
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            if (min > 0) {
                min--;
                sendCodeText.setEnabled(false);
                sendCodeText.setText(min + "s");
                handler.postDelayed(timeRunnable, 1000);
            } else {
                sendCodeText.setText(getString(R.string.yyfsyzm));
                sendCodeText.setEnabled(true);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.act_rebind_phone;
    }

    @Override
    public void initView() {
        mobile = getIntent().getStringExtra("mobile");
        showTitle(getString(R.string.rebind_phone_title), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        currentPhoneText.setText(getString(R.string.bind_phone_current, mobile));
    }

    @OnClick({R.id.send_code_text, R.id.next_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_code_text:
                DataRequestUtil.getInstance(mContext).getVerifyCode(mobile, "04", new PhoneCodeCallBack() {
                    @Override
                    public void getCallBack(VerifyCodeInfo info) {
                        showShortToast(getString(R.string.yyyzmfs));
                        min = 60;
                        timeRunnable.run();
                    }
                });
                break;
            case R.id.next_btn:
                String code = codeEdit.getText().toString().trim();
                if (StringUtil.isEmpty(code)) {
                    showShortToast(getString(R.string.yyyzmbnwk));
                    return;
                }
                DataRequestUtil.getInstance(mContext).checkPhoneCode(mobile, code, new StringCallBack() {
                    @Override
                    public void getCallBack(String str) {
                        BindPhoneActivity.startAction(mContext, false, mobile, 2);
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(timeRunnable);
    }
}
