/*
 * Requests the service contact information and passes the ServiceInfo result to getContactSuccess,
 * or calls getContactFail on error.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.ServiceInfo;
import com.cyberia.game.ui.manager.contract.MyServiceContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyServicePresenter extends MyServiceContract.Presenter {
    @Override
    public void getContact() {
        // No parameters are sent, so the body is an empty string with the JSON media type rather
        // than a JSON object, and no member id is included. true is passed as the subscriber's
        // second argument.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        mRxManage.addSubscription(Api.getDefault().getContactInformation(body), new RxSubscriber<BaseResponse<ServiceInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<ServiceInfo> response) {
                mView.getContactSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getContactFail();
            }
        });
    }
}
