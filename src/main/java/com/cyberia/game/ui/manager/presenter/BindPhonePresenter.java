/*
 * Binds a phone number to the signed-in member in two network steps: getVerifyCode asks the server
 * for a code for the number, and bindPhone then sends the number, the member id and the code the
 * user entered. Both build a JSON body, post it through Api, register the subscription with the
 * inherited mRxManage and report results on the inherited mView.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.security.Md5Security;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.VerifyCodeInfo;
import com.cyberia.game.ui.manager.contract.BindPhoneContract;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BindPhonePresenter extends BindPhoneContract.Presenter {
    @Override
    public void getVerifyCode(String phone) {
        JSONObject jsApplyDataItems = new JSONObject();
        try {
            // The number is not sent as typed: it is Base64-encoded through DeviceUtil and
            // prefixed with a random string from DisplayUtil.
            jsApplyDataItems.put("mobile", DisplayUtil.getRandomString() + DeviceUtil.getBase64(phone));
            jsApplyDataItems.put("type", "02");
            // This code field is an MD5 of the raw phone with a fixed salt appended, not a code
            // typed by the user.
            jsApplyDataItems.put("code", Md5Security.getMD5(phone + "API_SALT_PLACEHOLDER"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsApplyDataItems.toString());
        mRxManage.addSubscription(Api.getDefault().getVerifyCode(body), new RxSubscriber<BaseResponse<VerifyCodeInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<VerifyCodeInfo> response) {
                mView.getVerifyCodeSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                // On failure the view's getVerifyCode callback is called, and the error message is
                // not passed on.
                mView.getVerifyCode();
            }
        });
    }

    @Override
    public void bindPhone(String phone, String verifyCode) {

        JSONObject jsApplyDataItems = new JSONObject();
        try {
            jsApplyDataItems.put("mobile", phone);
            // The member id is read from DataUtil at call time rather than passed in by the
            // caller.
            jsApplyDataItems.put("member_id", DataUtil.getUserId(mContext));
            jsApplyDataItems.put("code", verifyCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsApplyDataItems.toString());

        mRxManage.addSubscription(Api.getDefault().bindPhone(body), new RxSubscriber<BaseResponse<LoginInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<LoginInfo> response) {
                mView.bindSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.bindFail();
            }
        });
    }
}
