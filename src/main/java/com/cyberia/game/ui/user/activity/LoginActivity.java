package com.cyberia.game.ui.user.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.ArrayAdapter;
import android.widget.AdapterView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.FormatUtil;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.CellularLoginInfo;
import com.cyberia.game.bean.LoginCheckInfo;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.VerifyCodeInfo;
import com.cyberia.game.interfaces.CellularLoginCallBack;
import com.cyberia.game.interfaces.ClassifyIdCallBack;
import com.cyberia.game.interfaces.LoginCodeCheckCallBack;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.interfaces.PhoneCodeCallBack;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.SetPassWordActivity;
import com.cyberia.game.ui.user.contract.LoginContract;
import com.cyberia.game.ui.user.event.UpdateEvent;
import com.cyberia.game.ui.user.presenter.LoginPresenter;
import com.cyberia.game.ui.user.provider.DBHelper;
import com.cyberia.game.ui.user.provider.GameFileUtils;
import com.cyberia.game.ui.user.provider.GsonUtil;
import com.cyberia.game.ui.user.provider.KeyAes;
import com.cyberia.game.ui.user.provider.LoginProviderUtils;
import com.cyberia.game.ui.user.provider.info.LoginProviderInfo;
import com.cyberia.game.ui.user.provider.info.SaveAccountBean;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Login screen. Two modes: account and password (the accounts saved on this device in t_person
 * can be picked from a list), or phone and SMS code; tv_zhan switches between them. tv_yijian is
 * the one-key login (the carrier's token for the number, checked by cellularLogin). Views and
 * clicks are bound by LoginActivity_ViewBinding. A successful login finishes with result 1003.
 */
public class LoginActivity extends BasexActivity<LoginPresenter> implements LoginContract.View {

    EditText loginUserEdit;
    EditText loginPwdEdit;
    TextView loginBtn;
    TextView forgetPwdBtn;
    TextView tv_yhxy;
    TextView tv_yszc;
    TextView back_img;
    TextView registerBtn;
    TextView tv_zhan;
    TextView tv_yijian;
    View v_xhlist;
    LinearLayout rl_pass_list;
    LinearLayout rl_see_list;
    TextView tv_see;
    ImageFilterView loginHeadIcon;
    CheckBox checkbox;
    LinearLayout phone_layout;
    LinearLayout account_layout;
    TextView get_code;
    TextView login_phone_edit;
    TextView login_code_edit;

    /** true while the phone-and-code mode is shown */
    boolean isPhoneLogin = false;
    String userStr, pwdStr;
    private SQLiteDatabase mDatabase;
    private DBHelper mHelper;

    public static void startAction(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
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
                get_code.setEnabled(false);
                get_code.setText(min + "s");
                handler.postDelayed(timeRunnable, 1000);
            } else {
                get_code.setText(getString(R.string.yyfsyzm));
                get_code.setEnabled(true);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    public void initView() {
        hideTitleView();
        mHelper = new DBHelper(this);
        mDatabase = mHelper.getWritableDatabase();
        loginHeadIcon.setImageResource(R.mipmap.login_top_btw);

        // the account used last (number 1) is filled in
        List<String[]> accounts = getAccounts();
        if (!accounts.isEmpty()) {
            loginUserEdit.setText(accounts.get(0)[0]);
            loginPwdEdit.setText(accounts.get(0)[1]);
        }
        showMode(false);
        tv_zhan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                showMode(!isPhoneLogin);
            }
        });
        get_code.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String phone = login_phone_edit.getText().toString().trim();
                if (StringUtil.isEmpty(phone)) {
                    showShortToast(getString(R.string.yyentermobile));
                    return;
                }
                if (!FormatUtil.isMobileNO(phone)) {
                    showShortToast(getString(R.string.yysrsjhgs));
                    return;
                }
                DataRequestUtil.getInstance(mContext).getVerifyCodeLogin(phone, "04", new PhoneCodeCallBack() {
                    @Override
                    public void getCallBack(VerifyCodeInfo info) {
                        showShortToast(getString(R.string.yyyzmfs));
                        min = 60;
                        timeRunnable.run();
                    }
                });
            }
        });
    }

    private void showMode(boolean phone) {
        isPhoneLogin = phone;
        phone_layout.setVisibility(phone ? View.VISIBLE : View.GONE);
        account_layout.setVisibility(phone ? View.GONE : View.VISIBLE);
        forgetPwdBtn.setVisibility(phone ? View.GONE : View.VISIBLE);
        tv_zhan.setText(getString(phone ? R.string.login_mode_account : R.string.login_mode_phone));
    }

    /** saved accounts, the last used first: {username, password} */
    private List<String[]> getAccounts() {
        List<String[]> list = new ArrayList<>();
        Cursor cursor = mDatabase.query("t_person", new String[]{"username", "password"}, null, null, null, null, "number ASC, _id DESC");
        while (cursor.moveToNext()) {
            list.add(new String[]{cursor.getString(0), cursor.getString(1)});
        }
        cursor.close();
        return list;
    }

    //指定账号的number设为n，其他账号设为n1
    private void updateData(int n, int n1, String username) {
        ContentValues values = new ContentValues();
        values.put("number", n);
        mDatabase.update("t_person", values, "username = ?", new String[]{String.valueOf(username)});

        ContentValues values1 = new ContentValues();
        values1.put("number", n1);
        mDatabase.update("t_person", values1, "username != ?", new String[]{String.valueOf(username)});
    }

    private void saveAccount(String username, String password) {
        ContentValues values = new ContentValues();
        values.put("username", username);
        values.put("password", password);
        values.put("number", 3);
        if (mDatabase.update("t_person", values, "username = ?", new String[]{username}) == 0) {
            mDatabase.insert("t_person", null, values);
        }
        updateData(1, 2, username);
    }

    private void showAccountList() {
        final List<String[]> accounts = getAccounts();
        if (accounts.isEmpty()) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (String[] a : accounts) {
            names.add(a[0]);
        }
        final ListPopupWindow popup = new ListPopupWindow(this);
        popup.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        popup.setAnchorView(v_xhlist);
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                loginUserEdit.setText(accounts.get(position)[0]);
                loginPwdEdit.setText(accounts.get(position)[1]);
                popup.dismiss();
            }
        });
        popup.show();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.login_btn:
                if (!checkbox.isChecked()) {
                    showShortToast("请同意服务条款");
                    return;
                }
                if (isPhoneLogin) {
                    phoneLogin();
                    return;
                }
                userStr = loginUserEdit.getText().toString().trim();
                pwdStr = loginPwdEdit.getText().toString().trim();
                if (StringUtil.isEmpty(userStr)) {
                    showShortToast(getString(R.string.yysryhbnwk));
                    return;
                }
                if (StringUtil.isEmpty(pwdStr)) {
                    showShortToast(getString(R.string.yysrmmbnwk));
                    return;
                }
                if (FormatUtil.isMobileNO(userStr)) {
                    mPresenter.login(userStr, pwdStr, "");
                } else {
                    mPresenter.login("", pwdStr, userStr);
                }
                break;
            case R.id.forget_pwd_btn:
                startActivity(ForgetPwdActivity.class);
                break;
            case R.id.register_btn:
                RegisterActivity.startAction(mContext);
                finish();
                break;
            case R.id.tv_yhxy://用户协议
                AdWebViewActivity.startAction(mContext, "https://app-api.example/v2/userAgreement");
                break;
            case R.id.tv_yszc://隐私政策
                AdWebViewActivity.startAction(mContext, "https://app-api.example/v2/privacyPolicy");
                break;
            case R.id.tv_yijian:
                oneKeyLogin();
                break;
            case R.id.rl_pass_list:
                showAccountList();
                break;
            case R.id.rl_see_list:
                //密码显示  切换
                if (tv_see.isSelected()) {
                    tv_see.setSelected(false);
                    loginPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    tv_see.setSelected(true);
                    loginPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
        }
    }

    private void phoneLogin() {
        final String phone = login_phone_edit.getText().toString().trim();
        String code = login_code_edit.getText().toString().trim();
        if (StringUtil.isEmpty(phone)) {
            showShortToast(getString(R.string.yyentermobile));
            return;
        }
        if (StringUtil.isEmpty(code)) {
            showShortToast(getString(R.string.yyyzmbnwk));
            return;
        }
        DataRequestUtil.getInstance(mContext).checkLoginCode(phone, code, new LoginCodeCheckCallBack() {
            @Override
            public void getCallBack(LoginCheckInfo loginCheckInfo) {
                SPUtils.setSharedStringData(mContext, "sp_user_name", phone);
                loggedIn((LoginInfo) SPUtils.getSharedObjectData(mContext, "sp_key_login_info"));
            }
        });
    }

    /**
     * One-key login: the carrier's token stands for the number typed in the phone field; the server
     * checks it (cellularLogin) and answers the account, which logs in at once or, the first time,
     * goes on to set a password.
     */
    private void oneKeyLogin() {
        if (!checkbox.isChecked()) {
            showShortToast("请同意服务条款");
            return;
        }
        String phone = login_phone_edit.getText().toString().trim();
        if (!FormatUtil.isMobileNO(phone)) {
            showMode(true);
            showShortToast(getString(R.string.yyentermobile));
            return;
        }
        DataRequestUtil.getInstance(mContext).cellularLogin(phone, getPackageName(), new CellularLoginCallBack() {
            @Override
            public void getCallBack(CellularLoginInfo cellularLoginInfo) {
                CellularLoginInfo.usersdate user = cellularLoginInfo.getUsers().get(0);
                if (!user.isSetPassword()) {
                    SetPassWordActivity.startAction(mContext, user.getUsername(), user.getToken());
                    finish();
                    return;
                }
                LoginInfo loginInfo = new LoginInfo();
                loginInfo.setToken(user.getToken());
                loginInfo.setUser_id(user.getId());
                SPUtils.setSharedObjectData(mContext, "sp_key_login_info", loginInfo);
                SPUtils.setSharedStringData(mContext, "sp_user_name", user.getUsername());
                DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
                    @Override
                    public void getCallBack(MemberInfo memberInfo) {
                        SPUtils.setSharedObjectData(mContext, "sp_key_member_info", memberInfo);
                        loggedIn(loginInfo);
                    }
                });
            }
        }, new ClassifyIdCallBack() {
            @Override
            public void getCallBack(String message) {
                showShortToast(message);
            }
        });
    }

    @Override
    public void loginSuccess(LoginInfo loginInfo) {
        saveAccount(userStr, pwdStr);
        loggedIn(loginInfo);
    }

    /**
     * The login is stored (SP, by the caller): share it with game SDKs (provider and account
     * file), tell the screens, and go back.
     */
    private void loggedIn(LoginInfo loginInfo) {
        MemberInfo memberInfo = DataUtil.getMemberInfo(mContext);
        boolean isAuth = !StringUtil.isEmpty(memberInfo.getIdentity_card()) && !StringUtil.isEmpty(memberInfo.getReal_name());

        LoginProviderInfo providerInfo = new LoginProviderInfo();
        providerInfo.user_id = loginInfo.getUser_id();
        providerInfo.userName = memberInfo.getMember_name();
        providerInfo.phone = memberInfo.getMobile();
        providerInfo.token = loginInfo.getToken();
        providerInfo.isAuth = isAuth ? 1 : 0;
        LoginProviderUtils.deleteProvider(mContext);
        LoginProviderUtils.insertSdk(mContext, providerInfo);

        SaveAccountBean accountBean = new SaveAccountBean();
        if (!StringUtil.isEmpty(memberInfo.getMobile())) {
            accountBean.setPhone(memberInfo.getMobile());
        }
        accountBean.setUsername(memberInfo.getMember_name());
        accountBean.setIsAuth(isAuth ? 1 : 0);
        accountBean.setToken(loginInfo.getToken());
        accountBean.setPackage_name(getPackageName());
        accountBean.setUpdateDate(System.currentTimeMillis());
        String aes = KeyAes.encode(Constants.AES256KEY, GsonUtil.get().toJson(accountBean));
        GameFileUtils.newInstance(GameApplication.getAppContext()).saveServerInfo(aes);

        DataRequestUtil.getInstance(mContext).getConfigData();
        DataRequestUtil.getInstance(mContext).getisDownload();
        EventBus.getDefault().post(new UpdateEvent());
        showShortToast(getString(R.string.login_success));
        setResult(1003);
        finish();
    }

    @Override
    public void loginFail() {
        showShortToast(getString(R.string.yyloginfail));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(timeRunnable);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
