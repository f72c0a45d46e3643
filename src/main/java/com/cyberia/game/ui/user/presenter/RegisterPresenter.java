/*
 * Handles sign-up: it requests a registration code and submits a registration by phone or user
 * name. When the server accepts, it saves the login info and fetches member info. The member-info
 * callback then saves the user name and member info, calls DeviceHelper.startView, writes an
 * AES-encrypted account record to a file through GameFileUtils, calls getisDownload, posts
 * UpdateEvent and finally calls registerSuccess. Everything after the fetch runs inside that
 * callback, so the view learns of success last.
 */
package com.cyberia.game.ui.user.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.security.Md5Security;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.app.DeviceHelper;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.VerifyCodeInfo;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.ui.user.contract.RegisterContract;
import com.cyberia.game.ui.user.event.UpdateEvent;
import com.cyberia.game.ui.user.provider.GameFileUtils;
import com.cyberia.game.ui.user.provider.GsonUtil;
import com.cyberia.game.ui.user.provider.KeyAes;
import com.cyberia.game.ui.user.provider.info.SaveAccountBean;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.xutils.x;

import de.greenrobot.event.EventBus;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPresenter extends RegisterContract.Presenter {

    @Override
    public void getVerifyCode(String mobile) {
        JSONObject jsonobject = new JSONObject();
        try {
            jsonobject.put("mobile", DisplayUtil.getRandomString() + DeviceUtil.getBase64(mobile));
            jsonobject.put("code", Md5Security.getMD5(mobile + "YOUR_API_SALT"));
            // Same request shape as ForgetPresenter.getVerifyCode, but with type "01".
            jsonobject.put("type", "01");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonobject.toString());
        mRxManage.addSubscription(Api.getDefault().getVerifyCode(body), new RxSubscriber<BaseResponse<VerifyCodeInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<VerifyCodeInfo> tBaseResponse) {
                mView.getVerifyCodeSuccess(tBaseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getVerifyCode();
            }
        });
    }

    @Override
    public void register(String mobile, String password, String username, String code) {
        JSONObject jsonobject = new JSONObject();
        JSONObject jsonobject2 = new JSONObject();
        try {
            String regtype = "";
            // An empty mobile becomes "", and an empty username is replaced by mobile, so a
            // phone-only sign-up sends the phone as username with regtype "2". With both given,
            // regtype ends as "1". With neither, regtype and username are both "".
            if (!StringUtil.isEmpty(mobile)) {
                regtype = "2";
            } else {
                mobile = "";
            }
            if (!StringUtil.isEmpty(username)) {
                regtype = "1";
            } else {
                username = mobile;
            }
            jsonobject2.put("regtype", regtype);
            jsonobject2.put("password", password);
            jsonobject2.put("username", username);
            // client_token is the MD5 of password, regtype, username, the current time formatted
            // with TimeUtil.dateFormatYMD3, and the salt, joined in that order.
            jsonobject2.put("client_token", Md5Security.getMD5(password + regtype + username + TimeUtil.formatData(TimeUtil.dateFormatYMD3, System.currentTimeMillis()) + "YOUR_API_SALT"));
            // code is left out of the payload entirely when it is empty, for example in a
            // user-name sign-up without a verification code.
            if (!StringUtil.isEmpty(code)) {
                jsonobject2.put("code", code);
            }
            jsonobject.put("data", DisplayUtil.getRandomString() + DeviceUtil.getBase64(jsonobject2.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonobject.toString());
        mRxManage.addSubscription(Api.getDefault().register(body), new RxSubscriber<BaseResponse<LoginInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<LoginInfo> loginModelBaseResponse) {
                SPUtils.setSharedObjectData(mContext, "sp_key_login_info", loginModelBaseResponse.data);
                DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
                    @Override
                    public void getCallBack(MemberInfo memberInfo) {
                        // The saved user name is the member name the server returns, not the name
                        // that was typed in.
                        SPUtils.setSharedStringData(mContext, "sp_user_name", memberInfo.getMember_name());
                        SPUtils.setSharedObjectData(mContext, "sp_key_member_info", memberInfo);
                        DeviceHelper.startView(x.app());

                        SaveAccountBean accountBean = new SaveAccountBean();
                        // The phone is copied only when it is non-empty. Otherwise the record
                        // keeps SaveAccountBean's default.
                        if (!StringUtil.isEmpty(memberInfo.getMobile())) {
                            accountBean.setPhone(memberInfo.getMobile());
                        }
                        if (memberInfo != null && memberInfo.getMember_name() != null) {
                            accountBean.setUsername(memberInfo.getMember_name());
                        }
                        // isAuth is 1 only when both the identity card and the real name are
                        // non-empty. Both are read through DataUtil.getMemberInfo, not from the
                        // callback's memberInfo.
                        if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getIdentity_card())&&!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getReal_name())) {
                            accountBean.setIsAuth(1);
                        } else {
                            accountBean.setIsAuth(0);
                        }
                        // The token comes from the LoginInfo that the register call returned, not
                        // from member info.
                        accountBean.setToken(loginModelBaseResponse.getData().getToken());
                        accountBean.setPackage_name("com.example.gamebox");
                        accountBean.setUpdateDate(System.currentTimeMillis());
                        // The bean is serialized with GsonUtil and encrypted by KeyAes under
                        // Constants.AES256KEY. Only the ciphertext is passed to saveServerInfo.
                        String json = GsonUtil.get().toJson(accountBean);
                        String aes = KeyAes.encode(Constants.AES256KEY, json);//加密
                        GameFileUtils.newInstance(GameApplication.getAppContext()).saveServerInfo(aes);
                        DataRequestUtil.getInstance(mContext).getisDownload();
                        // Posted after the account record has been saved and just before the view
                        // is told.
                        EventBus.getDefault().post(new UpdateEvent());
                        mView.registerSuccess();
                    }
                });
            }

            @Override
            protected void _onError(String message) {
                // The error message is dropped, and the view only gets registerFail.
                mView.registerFail();
            }
        });
    }
}
