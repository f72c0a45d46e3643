/*
 * Sends the two password-reset requests: one asks for a verification code for a phone number, the
 * other submits the phone, new password and code. Each builds a JSON body, wraps it in an okhttp
 * RequestBody, registers the call through mRxManage, and reports to mView in the success or error
 * callback.
 */
package com.cyberia.game.ui.user.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.security.Md5Security;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.VerifyCodeInfo;
import com.cyberia.game.ui.user.contract.ForgetContract;
import com.cyberia.game.util.DeviceUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPresenter extends ForgetContract.Presenter {
    @Override
    public void getVerifyCode(String mobile) {
        JSONObject jsonobject = new JSONObject();
        try {
            // The number is Base64-encoded by DeviceUtil and prefixed with DisplayUtil's random
            // string. code is the MD5 of the raw number plus the fixed salt.
            jsonobject.put("mobile", DisplayUtil.getRandomString() + DeviceUtil.getBase64(mobile));
            jsonobject.put("code", Md5Security.getMD5(mobile + "YOUR_API_SALT"));
            // "03" is the only field that differs from RegisterPresenter's code request, which
            // sends "01".
            jsonobject.put("type", "03");
        } catch (JSONException e) {
            // A JSONException only prints its trace. The request still goes out with whatever
            // fields were set before the failure.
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
                // The error message is dropped, and the view is only told that the request failed.
                mView.getVerifyCode();
            }
        });
    }

    @Override
    public void forgetPwd(String mobile, String newpassword, String code) {
        JSONObject jsonobject = new JSONObject();
        JSONObject jsonobject2 = new JSONObject();
        try {
            jsonobject2.put("mobile", mobile);
            jsonobject2.put("newpassword", newpassword);
            jsonobject2.put("code", code);
            // The three fields go into an inner object, which is serialized, Base64-encoded,
            // prefixed and sent as one data string.
            jsonobject.put("data", DisplayUtil.getRandomString() + DeviceUtil.getBase64(jsonobject2.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonobject.toString());
        mRxManage.addSubscription(Api.getDefault().forgetPwd(body), new RxSubscriber<BaseResponse<LoginInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<LoginInfo> tBaseResponse) {
                mView.forgetPwdSuccess(tBaseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                // The error message is dropped. The view's forgetPwdCode is the failure signal.
                mView.forgetPwdCode();
            }
        });
    }
}
