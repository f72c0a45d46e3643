/*
 * Runs a password-reset screen: the user types a phone number or account, a new password and a
 * verification code, and onViewClicked checks these fields before passing them to mPresenter.
 * Asking for a code calls mPresenter.getVerifyCode. The View callback getVerifyCodeSuccess then
 * starts a countdown on the send button, driven by timeRunnable posting itself through handler
 * while both share the counter min. A completed reset arrives in forgetPwdSuccess, which closes
 * this screen and opens LoginActivity, and onDestroy cancels any tick still queued.
 */
package com.cyberia.game.ui.user.activity;

import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.FormatUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.VerifyCodeInfo;
import com.cyberia.game.ui.user.contract.ForgetContract;
import com.cyberia.game.ui.user.presenter.ForgetPresenter;
import com.cyberia.game.util.DataUtil;

public class ForgetPwdActivity extends BasexActivity<ForgetPresenter> implements ForgetContract.View {
    String verifyCode = "";
    @BindView(R.id.login_user_edit)
    EditText loginUserEdit;
    @BindView(R.id.login_pwd_edit)
    EditText loginPwdEdit;
    @BindView(R.id.login_code_edit)
    EditText loginCodeEdit;
    @BindView(R.id.send_code_text)
    TextView sendCodeText;
    @BindView(R.id.register_btn)
    TextView registerBtn;
    @BindView(R.id.rl_see_list)
    LinearLayout rl_see_list;
    @BindView(R.id.tv_see)
    TextView tv_see;
    @Override
    public int getLayoutId() {
        return R.layout.act_forget_pwd;
    }

    /**
     * Carries the countdown ticks; onDestroy cancels them through this same instance.
     */
    Handler handler = new Handler() {
    };

    @Override
    public void initView() {
        showTitle(getString(R.string.yywjmm), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
    }


    /**
     * Seconds left before another code may be requested; reset to 60 on each successful send.
     */
    int min = 60;

    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // From min = 60 the first run shows 59s, and each later tick, a second apart,
                // counts down to 0s; the next run finds 0, restores the label and enables the
                // button without posting again.
                if (min > 0) {
                    min--;
                    sendCodeText.setEnabled(false);
                    sendCodeText.setText(min + "s");
                    handler.postDelayed(timeRunnable, 1000);
                } else {
                    sendCodeText.setText(getString(R.string.yyfsyzm));
                    sendCodeText.setEnabled(true);
                }
            } catch (Exception e) {

            }
        }
    };

    @OnClick({R.id.send_code_text, R.id.register_btn,R.id.rl_see_list})
    public void onViewClicked(View view) {
        // The local verifyCode, read here from the code field, is the value that forgetPwd
        // receives.
        String loginUser = loginUserEdit.getText().toString().trim();
        String loginPwd = loginPwdEdit.getText().toString().trim();
        String verifyCode = loginCodeEdit.getText().toString().trim();
        switch (view.getId()) {
            case R.id.send_code_text:
                if (StringUtil.isEmpty(loginUser)) {
                    showShortToast(getString(R.string.yyentermobile));
                    return;
                }
                // A value that FormatUtil does not accept as a mobile number falls back to the
                // mobile in the stored member info; with none stored, only a toast is shown.
                if (FormatUtil.isMobileNO(loginUser)) {
                    mPresenter.getVerifyCode(loginUser);
                }else {
                    if(!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())) {
                        mPresenter.getVerifyCode(DataUtil.getMemberInfo(mContext).getMobile());
                    }else {
                        showShortToast(getString(R.string.yyqxbdsjh));
                    }
                }
                break;
            case R.id.register_btn:
                // Account, new password and code are checked in that order; the first empty one
                // shows its toast and stops the request.
                if (StringUtil.isEmpty(loginUser)) {
                    showShortToast(getString(R.string.yyentermobile));
                    return;
                }
                if (StringUtil.isEmpty(loginPwd)) {
                    showShortToast(getString(R.string.yyxmmbnwk));
                    return;
                }
                if (StringUtil.isEmpty(verifyCode)) {
                    showShortToast(getString(R.string.yyyzmbnwk));
                    return;
                }
                if (FormatUtil.isMobileNO(loginUser)) {
                    mPresenter.forgetPwd(loginUser, loginPwd, verifyCode);
                }else {
                    if(!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())) {
                        mPresenter.forgetPwd(DataUtil.getMemberInfo(mContext).getMobile(), loginPwd, verifyCode);
                    }else {
                        showShortToast(getString(R.string.yyqxbdsjh));
                    }
                }
                break;
            case R.id.rl_see_list:
                // The selected state of tv_see records whether the password is visible: selected
                // shows plain text, unselected masks it.
                if(tv_see.isSelected()){
                    tv_see.setSelected(false);
                    loginPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else{
                    tv_see.setSelected(true);
                    loginPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
        }

    }

    @Override
    public void getVerifyCode() {

    }

    @Override
    public void getVerifyCodeSuccess(VerifyCodeInfo verifyCodeInfo) {

        verifyCode = verifyCodeInfo.getVerify_code();
        showShortToast(getString(R.string.yyyzmfs));
        // Resetting min and then calling run() directly makes the first tick happen at once, so
        // the button shows 59s without a one-second wait.
        min = 60;
        timeRunnable.run();
    }

    @Override
    public void forgetPwdCode() {

    }

    @Override
    public void forgetPwdSuccess(LoginInfo loginInfo) {
        showShortToast(getString(R.string.yyycgzhmm));
        // finish() only marks this screen to close, so starting LoginActivity afterward still
        // takes effect.
        finish();
        startActivity(LoginActivity.class);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removal must come before nulling, because removeCallbacks finds the queued tick by this
        // runnable reference.
        handler.removeCallbacks(timeRunnable);
        if (timeRunnable != null) {
            timeRunnable = null;
        }
    }
}
