/*
 * Fetches one page of Flsq entries for the current member from the getFlsqedList endpoint. It
 * posts member_id and the page info as JSON, subscribes through the inherited mRxManage and passes
 * the RebatedInfo result, or a no-argument failure signal, to the view.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RebatedInfo;
import com.cyberia.game.ui.manager.contract.FlsqAlreadyViewContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FlsqAlreadyViewPresenter extends FlsqAlreadyViewContract.Presenter {
    @Override
    public void getFlsqList(Pagination page) {
        JSONObject jsApplyDataItems = new JSONObject();
        try {
            jsApplyDataItems.put("member_id", DataUtil.getUserId(mContext));
            // A null page throws NullPointerException here, before any request is sent.
            jsApplyDataItems.put("pagination",page.getPageInfo());
        } catch (JSONException e) {
            // This exception is only logged; the request still goes out with whichever fields were
            // put.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsApplyDataItems.toString());

        mRxManage.addSubscription(Api.getDefault().getFlsqedList(body), new RxSubscriber<BaseResponse<RebatedInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<RebatedInfo> response) {
                mView.getFlsqListSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getFlsqListFail();
            }
        });
    }
}
