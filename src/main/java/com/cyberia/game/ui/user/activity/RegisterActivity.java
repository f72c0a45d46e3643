/*
 * Runs the account registration screen, where a user signs up with either a mobile number plus an
 * SMS code or a plain user name, entering the password twice. Typing in the user field shows the
 * code row only while the text passes FormatUtil.isMobileNO. The send-code button asks the
 * presenter for a code and starts a once-a-second countdown on the handler. The register button
 * checks the input in a fixed order and hands it to the presenter. registerSuccess, the contract
 * callback for a successful registration, saves the account in the local t_person table, marks it
 * as the current account, sends analytics events and moves on to another screen.
 */
package com.cyberia.game.ui.user.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bytedance.applog.game.GameReportHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.FormatUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.ui.user.provider.DBHelper;
import com.cyberia.game.bean.VerifyCodeInfo;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.main.videogame.VerticalVideoActivity;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.user.contract.RegisterContract;
import com.cyberia.game.ui.user.presenter.RegisterPresenter;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.reyun.tracking.sdk.Tracking;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BasexActivity<RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.login_user_edit)
    EditText loginUserEdit;
    @BindView(R.id.login_pwd_edit)
    EditText loginPwdEdit;
    @BindView(R.id.login_ensure_pwd_edit)
    EditText loginEnsurePwdEdit;

    @BindView(R.id.agree_image)
    ImageView agreeImage;
    @BindView(R.id.user_protocol_text)
    TextView userProtocolText;
    @BindView(R.id.register_btn)
    TextView registerBtn;
    @BindView(R.id.login_head_icon)
    ImageFilterView loginHeadIcon;
    @BindView(R.id.back_img)
    TextView back_img;
    @BindView(R.id.login_code_edit)
    EditText loginCodeEdit;
    @BindView(R.id.send_code_text)
    TextView sendCodeText;
    @BindView(R.id.code_linear)
    LinearLayout codeLinear;
    @BindView(R.id.header_parent)
    LinearLayout headLinear;
    @BindView(R.id.tv_yhxy)
    TextView tv_yhxy;
    @BindView(R.id.lon_btn)
    TextView lon_btn;
    @BindView(R.id.tv_yszc)
    TextView tv_yszc;
    /**
     * Set on every register tap, before the presenter is called: true when the typed text is not a
     * mobile number. registerSuccess reads it to choose between phone binding and going straight
     * on.
     */
    boolean isUserNameRegister = false;//是否是用户名注册
    @BindView(R.id.tv_see1)
    TextView tvSee1;
    @BindView(R.id.rl_see_list1)
    LinearLayout rlSeeList1;
    @BindView(R.id.tv_see2)
    TextView tvSee2;
    @BindView(R.id.rl_see_list2)
    LinearLayout rlSeeList2;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    /**
     * Opened as writable once, in initView, and shared by updateData and registerSuccess, so
     * neither may run before initView.
     */
    private SQLiteDatabase mDatabase;
    private DBHelper mHelper;

    /**
     * Opens this screen from any Context and passes no extras.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    /**
     * Both fields are overwritten from the inputs at the start of every click that onViewClicked
     * handles, not only register taps. registerSuccess therefore saves the values from the most
     * recent tap.
     */
    String pwdStr, userStr;//用户名或手机号

    String verifyCode = "";


    /**
     * A Handler built with no looper uses the looper of the thread that creates the activity, so
     * the countdown ticks run on the UI thread and may touch views.
     */
    Handler handler = new Handler(){};
    /**
     * Seconds left in the send-code countdown. getVerifyCodeSuccess resets it to 60.
     */
    int min = 60;
    /**
     * Each run lowers min and schedules itself again 1000 ms later, so one direct call drives the
     * whole countdown. From 60, the first run shows "59s" at once, and the run when min is 1 shows
     * "0s". The next run, the 61st, finds min at 0, restores the label and enables the button
     * again.
     */
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (min>0){
                    min --;
                    sendCodeText.setEnabled(false);
                    sendCodeText.setText(min+"s");
                    handler.postDelayed(timeRunnable,1000);
                }else{
                    sendCodeText.setText(getString(R.string.yyfsyzm));
                    sendCodeText.setEnabled(true);
                }
            }catch (Exception e){

            }  }
    };

    @Override
    public void initView() {
        mHelper = new DBHelper(this);
        // Any later write in registerSuccess goes through this handle.
        mDatabase = mHelper.getWritableDatabase();

        loginUserEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The code row is shown only for text that looks like a mobile number, because a
                // user-name registration never sends a code. The VdsAgent call reports the same
                // visibility change that was just made.
                if(FormatUtil.isMobileNO(editable.toString())){
                    codeLinear.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(codeLinear, View.VISIBLE);
                }else{
                    codeLinear.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(codeLinear, View.GONE);
                }
            }
        });
        lon_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Opens the login screen without finishing this one, so back returns here.
                LoginActivity.startAction(mContext);
            }
        });

        loginHeadIcon.setImageResource(R.mipmap.login_top_btw);

        // Analytics event sent each time the view is set up.
        Map<String, Object> map = new HashMap<>();
        map.put("RegisterViewAppear", "RegisterViewAppear");
        MobclickAgent.onEventObject(this, "RegisterViewAppear", map);

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_register;
    }

    //指定账号的number设为n，其他账号设为n1
    private void updateData(int n, int n1, String username) {
        ContentValues values = new ContentValues();
        values.put("number",n);
        mDatabase.update("t_person",values,"username = ?",new String[]{String.valueOf(username)});

        ContentValues values1 = new ContentValues();
        values1.put("number",n1);
        mDatabase.update("t_person",values1,"username != ?",new String[]{String.valueOf(username)});
    }

    @Override
    public void registerSuccess() {
        GameReportHelper.onEventRegister("account", true);
        Map<String, String> map = new HashMap<String, String>();
        String name = loginUserEdit.getText().toString().trim();
        map.put("username", name);
        MobclickAgent.onEvent(mContext, "001", map);//注册成功回传
        Tracking.setRegisterWithAccountID(name);
        ContentValues values = new ContentValues();
        values.put("username",userStr);
        values.put("password",pwdStr);
        values.put("number",3);
        //账号插入本地数据库
        mDatabase.insert("t_person",null,values);
        updateData(1,2,userStr);

        Map<String, Object> map2 = new HashMap<>();
        map2.put("RegisteredSuccess", "RegisteredSuccess");
        MobclickAgent.onEventObject(this, "RegisteredSuccess", map2);
        DataRequestUtil.getInstance(mContext).getConfigData();
        DataRequestUtil.getInstance(mContext).getActivity();
        // User-name accounts go to BindPhoneActivity. Phone accounts go to VerticalVideoActivity
        // when DataUtil.android_store_code returns true. Otherwise they go to MainActivity with
        // NEW_TASK and CLEAR_TOP set, and CLEAR_TOP removes any activities stacked above an
        // existing MainActivity. Every branch finishes this screen.
        if (isUserNameRegister) {
            showShortToast(getString(R.string.yyqbzsjhm));
            BindPhoneActivity.startAction(mContext, true, "", 0);
            finish();
        } else {
            showShortToast(getString(R.string.yyzccg));
            if (DataUtil.android_store_code(mContext)){
                startActivity(VerticalVideoActivity.class);
                finish();
            }else{
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setClass(this,MainActivity.class);
                startActivity(intent);
                finish();
            }
        }
        // finish() does not end the method, so this event is still sent after any of the routes
        // above.
        StatService.onEvent(this, "myRegister", "myRegister");
    }

    @Override
    public void registerFail() {

    }

    @Override
    public void getVerifyCodeSuccess(VerifyCodeInfo data) {
        verifyCode = data.getVerify_code();
        showShortToast(getString(R.string.yyyzmfs));
        min = 60;
        timeRunnable.run();
    }

    @Override
    public void getVerifyCode() {

    }

    @OnClick({R.id.register_btn, R.id.back_img, R.id.send_code_text, R.id.tv_yhxy, R.id.tv_yszc, R.id.rl_see_list1, R.id.rl_see_list2})
    public void onViewClicked(View view) {
        userStr = loginUserEdit.getText().toString().trim();
        pwdStr = loginPwdEdit.getText().toString().trim();
        String ensurePwdStr = loginEnsurePwdEdit.getText().toString().trim();
        String codeStr=  loginCodeEdit.getText().toString().trim();

        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.register_btn: // 注册
                // The checks run in this order: terms checkbox, user, password, confirmation,
                // match, then the code only for mobile numbers. The first failure shows a toast
                // and returns without calling the presenter. The trimming means " abc" and "abc"
                // count as matching passwords, and a password of only spaces counts as empty.
                if (!checkbox.isChecked()) {
                    showShortToast("请同意服务条款");
                    return;

                }
                if(StringUtil.isEmpty(userStr)){
                    showShortToast(getString(R.string.yysryhbnwk));
                    return;
                }

                if(StringUtil.isEmpty(pwdStr)){
                    showShortToast(getString(R.string.yysrmmbnwk));
                    return;
                }

                if(StringUtil.isEmpty(ensurePwdStr)){
                    showShortToast(getString(R.string.yysrmmbnwk));
                    return;
                }

                if(!pwdStr.equals(ensurePwdStr)){
                    showShortToast(getString(R.string.yyxmmbyz));
                    return;
                }
                // For phone registration, the number goes first and the code last, with an empty
                // third argument. For user-name registration, the number and code are empty and
                // the text goes in the third position. The flag is set before the call so that
                // registerSuccess sees the matching mode.
                if(FormatUtil.isMobileNO(userStr)){
                    if(StringUtil.isEmpty(codeStr)){
                        showShortToast(getString(R.string.yyyzmbnwk));
                        return;
                    }
                    isUserNameRegister = false;
                    mPresenter.register(userStr, pwdStr, "",codeStr);
                } else {
                    isUserNameRegister = true;
                    mPresenter.register("", pwdStr, userStr, "");
                }
                break;

            case  R.id.send_code_text://发送验证码
                // The presenter is called only when the text is non-empty and passes the
                // mobile-number check. Each failure gets its own toast.
                if(StringUtil.isEmpty(userStr)){
                    showShortToast(getString(R.string.yyentermobile));
                    return;
                }
                if(FormatUtil.isMobileNO(userStr)){
                    mPresenter.getVerifyCode(userStr);
                }else{
                    showShortToast(getString(R.string.yysrsjhgs));
                }
                break;
            case  R.id.tv_yhxy://用户协议
                AdWebViewActivity.startAction(mContext, "https://app-api.example/v2/userAgreement");
                break;
            case  R.id.tv_yszc://隐私政策
                AdWebViewActivity.startAction(mContext, "https://app-api.example/v2/privacyPolicy");
                break;
            case R.id.rl_see_list1:
                //密码显示  切换
                if (tvSee1.isSelected()) {
                    tvSee1.setSelected(false);
                    loginPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    tvSee1.setSelected(true);
                    loginPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.rl_see_list2:
                //密码显示  切换
                if (tvSee2.isSelected()) {
                    tvSee2.setSelected(false);
                    loginEnsurePwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    tvSee2.setSelected(true);
                    loginEnsurePwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tick stops the countdown from touching views after the activity is
        // destroyed.
        handler.removeCallbacks(timeRunnable);
        if (timeRunnable!=null)
            timeRunnable = null;
    }
}
