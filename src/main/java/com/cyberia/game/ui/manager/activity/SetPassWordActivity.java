package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.FinalCellularLoginIifo;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.interfaces.FinalCellularLoginCallBack;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.reyun.tracking.sdk.Tracking;
import com.umeng.analytics.MobclickAgent;

import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

public class SetPassWordActivity extends BasexActivity {

    @BindView(R.id.ed_password)
    EditText ed_password;
    @BindView(R.id.save_btn)
    Button saveBtn;

    /**
     * 启动Activity
     *
     * @param context
     */
    public static void startAction(Context context, String username, String token) {
        Intent intent = new Intent(context, SetPassWordActivity.class);
        intent.putExtra("username", username);
        intent.putExtra("token", token);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // 标题栏
        showTitle(getString(R.string.gyszmm), new OnNoDoubleClickListener() {

            @Override
            protected void onNoDoubleClick(View v) {
            finish();
            }
        });

    }
    LoginInfo loginInfo =new LoginInfo();
    private String token;
    private String username;

    /**
     * 保存密码并登录
     */
    @OnClick(R.id.save_btn)
    public void onViewClicked() {
        String realName = ed_password.getText().toString().trim();
        if (StringUtil.isEmpty(realName)) {
            showShortToast(getString(R.string.gymmbnwk));
            return;
        }
        if (StringUtil.isEmoji(realName)) {
            showShortToast(getString(R.string.gybnytsfh));
            return;
        }
        username = getIntent().getStringExtra("username");
        token = getIntent().getStringExtra("token");
        DataRequestUtil.getInstance(mContext).finalCellularLogin(username, token, realName, new FinalCellularLoginCallBack() {
            @Override
            public void getCallBack(FinalCellularLoginIifo finalCellularLoginIifo) {

                writeFileData(username + "," + realName);



                loginInfo.setToken(finalCellularLoginIifo.getToken());
                loginInfo.setUser_id(finalCellularLoginIifo.getId());
                SPUtils.setSharedObjectData(SetPassWordActivity.this.mContext, "sp_key_login_info", loginInfo);


                DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
                    @Override
                    public void getCallBack(MemberInfo memberInfo) {

                        DataRequestUtil.getInstance(mContext).getActivity();
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        MobclickAgent.onEventObject(SetPassWordActivity.this, "LoginSuccess", map);

                        //注册使用
                        Tracking.setRegisterWithAccountID(username);

                        MobclickAgent.onProfileSignIn(memberInfo.getMember_name());
                        finish();
                    }
                });
            }
        });
    }

    public void writeFileData(String str) {
        String filePath = getFilesDir() + "/milutext.txt";
        try {
            FileOutputStream stream = new FileOutputStream(filePath);
            byte[] bytes = str.getBytes();
            stream.write(bytes);
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.act_setpassword;
    }


}
