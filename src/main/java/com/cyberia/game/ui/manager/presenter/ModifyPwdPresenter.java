/*
 * Sends a password change for the current member. The member id, old password and new password are
 * put into an inner JSON object, whose string is passed to DeviceUtil.getBase64 and prefixed with
 * DisplayUtil.getRandomString(). That combined string is the only field, data, of the outer JSON
 * body. The LoginInfo in the response is handed to modifySuccess, and errors go to modifyFail.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.ui.manager.contract.ModifyPwdContract;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyPwdPresenter extends ModifyPwdContract.Presenter {
    @Override
    public void modifyPwd(String oldPwd, String pwd) {
        JSONObject params = new JSONObject();
        // paramss is the inner object that gets wrapped, and params is the body that is actually
        // sent.
        JSONObject paramss = new JSONObject();
        try {
            paramss.put("member_id", DataUtil.getUserId(mContext));
            paramss.put("password", oldPwd);
            paramss.put("newpassword", pwd);
            // paramss must be complete before its toString runs here, because puts made after this
            // line would never reach the request body.
            params.put("data", DisplayUtil.getRandomString() + DeviceUtil.getBase64(paramss.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().modifyPwd(body), new RxSubscriber<BaseResponse<LoginInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<LoginInfo> response) {
                mView.modifySuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.modifyFail();
            }
        });
    }
}
