/*
 * Logs in with either a phone number or a user name, using the same body format as the other
 * presenters: an inner JSON object, Base64-encoded with a random prefix and sent under data. On
 * success it saves the login info right away, then fetches member info. Only in that callback does
 * it store the credentials and member info and call loginSuccess, so the view hears of success
 * only after the second request returns.
 */
package com.cyberia.game.ui.user.presenter;

import android.text.TextUtils;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.security.Md5Security;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.ui.user.contract.LoginContract;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DeviceUtil;
import com.umeng.analytics.MobclickAgent;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends LoginContract.Presenter {
    @Override
    public void login(String mobile, String password, String username) {
        JSONObject jsonobject = new JSONObject();
        JSONObject jsonobject2 = new JSONObject();
        try {
            String logintype = "";
            String account = "";
            // The username check runs second and overrides the mobile one, so when both are given
            // logintype is "1" and the account is the username. When neither is given, logintype
            // and account stay "".
            if (!StringUtil.isEmpty(mobile)) {
                logintype = "2";
                account = mobile;
            }
            if (!StringUtil.isEmpty(username)) {
                logintype = "1";
                account = username;
            }
            jsonobject2.put("logintype", logintype);
            jsonobject2.put("password", password);
            jsonobject2.put("username", account);
            // code hashes username, not account. For a phone login it is built from whatever
            // username was passed in.
            jsonobject2.put("code", Md5Security.getMD5(username + "YOUR_API_SALT"));
            // client_token is the MD5 of logintype, password, account, the current time formatted
            // with TimeUtil.dateFormatYMD3, and the salt, joined in that order. RegisterPresenter
            // uses a different order.
            jsonobject2.put("client_token", Md5Security.getMD5(logintype + password + account + TimeUtil.formatData(TimeUtil.dateFormatYMD3, System.currentTimeMillis()) + "YOUR_API_SALT"));
            jsonobject.put("data", DisplayUtil.getRandomString() + DeviceUtil.getBase64(jsonobject2.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonobject.toString());
        mRxManage.addSubscription(Api.getDefault().login(body), new RxSubscriber<BaseResponse<LoginInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<LoginInfo> loginModelBaseResponse) {
                // The login info is saved before getMemberInfo is called. The view is told nothing
                // until that callback runs.
                SPUtils.setSharedObjectData(mContext, "sp_key_login_info", loginModelBaseResponse.data);
                DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
                    @Override
                    public void getCallBack(MemberInfo memberInfo) {
                        // When memberInfo is null, only the analytics sign-in is skipped. The
                        // credentials and the null member info are still saved, and loginSuccess
                        // still fires.
                        if (memberInfo != null) {
                            MobclickAgent.onProfileSignIn(memberInfo.getMember_name());//友盟用户登录
                        }
                        // The saved name prefers the phone number whenever one was given, the
                        // reverse of the request, which prefers username when both are present.
                        SPUtils.setSharedStringData(mContext, "sp_user_name", TextUtils.isEmpty(mobile) ? username : mobile);
                        SPUtils.setSharedStringData(mContext, "sp_pwd", password);
                        SPUtils.setSharedObjectData(mContext, "sp_key_member_info", memberInfo);
                        mView.loginSuccess(loginModelBaseResponse.data);
                    }
                });
            }

            @Override
            protected void _onError(String message) {
                // The error message is dropped, and the view only gets loginFail.
                mView.loginFail();
            }
        });
    }
}
