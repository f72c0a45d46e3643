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
import com.cyberia.common.commonutils.FormatUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.VerifyCodeInfo;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.manager.contract.BindPhoneContract;
import com.cyberia.game.ui.manager.presenter.BindPhonePresenter;
import com.cyberia.game.util.DataRequestUtil;

/**
 * Binds a phone number (SMS code) to the logged-in member. Opened right after a user-name
 * register (isRegister: the binding may be skipped, and the app's main screen follows), or from
 * account safety with the current number (type 0 = none bound yet, 1 = change it, 2 = after the
 * old number was checked on ReBindPhoneActivity).
 */
public class BindPhoneActivity extends BasexActivity<BindPhonePresenter> implements BindPhoneContract.View {

    @BindView(R.id.current_phone_text)
    TextView currentPhoneText;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.code_edit)
    EditText codeEdit;
    @BindView(R.id.send_code_text)
    TextView sendCodeText;
    @BindView(R.id.skip_text)
    TextView skipText;

    boolean isRegister;
    String mobile;
    int type;

    public static void startAction(Context context, boolean isRegister, String mobile, int type) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("isRegister", isRegister);
        intent.putExtra("mobile", mobile);
        intent.putExtra("type", type);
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
        return R.layout.act_bind_phone;
    }

    @Override
    public void initView() {
        isRegister = getIntent().getBooleanExtra("isRegister", false);
        mobile = getIntent().getStringExtra("mobile");
        type = getIntent().getIntExtra("type", 0);
        showTitle(getString(StringUtil.isEmpty(mobile) ? R.string.bind_phone_title : R.string.rebind_phone_title), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                done();
            }
        });
        if (StringUtil.isEmpty(mobile)) {
            currentPhoneText.setVisibility(View.GONE);
        } else {
            currentPhoneText.setText(getString(R.string.bind_phone_current, mobile));
        }
        skipText.setVisibility(isRegister ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.send_code_text, R.id.bind_btn, R.id.skip_text})
    public void onViewClicked(View view) {
        String phone = phoneEdit.getText().toString().trim();
        switch (view.getId()) {
            case R.id.send_code_text:
                if (StringUtil.isEmpty(phone)) {
                    showShortToast(getString(R.string.yyentermobile));
                    return;
                }
                if (!FormatUtil.isMobileNO(phone)) {
                    showShortToast(getString(R.string.yysrsjhgs));
                    return;
                }
                mPresenter.getVerifyCode(phone);
                break;
            case R.id.bind_btn:
                String code = codeEdit.getText().toString().trim();
                if (!FormatUtil.isMobileNO(phone)) {
                    showShortToast(getString(R.string.yysrsjhgs));
                    return;
                }
                if (StringUtil.isEmpty(code)) {
                    showShortToast(getString(R.string.yyyzmbnwk));
                    return;
                }
                mPresenter.bindPhone(phone, code);
                break;
            case R.id.skip_text:
                done();
                break;
        }
    }

    /** after a register the app's main screen follows */
    private void done() {
        if (isRegister) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void getVerifyCodeSuccess(VerifyCodeInfo verifyCodeInfo) {
        showShortToast(getString(R.string.yyyzmfs));
        min = 60;
        timeRunnable.run();
    }

    @Override
    public void getVerifyCode() {
        showShortToast(getString(R.string.bind_phone_code_fail));
    }

    @Override
    public void bindSuccess(LoginInfo loginInfo) {
        showShortToast(getString(R.string.bind_phone_success));
        DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
            @Override
            public void getCallBack(MemberInfo memberInfo) {
                setResult(RESULT_OK);
                done();
            }
        });
    }

    @Override
    public void bindFail() {
        showShortToast(getString(R.string.bind_phone_fail));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(timeRunnable);
    }
}
