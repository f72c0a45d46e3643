/*
 * Serves two lists for one view: getFlsqList posts member_id and page info to the getFlsqList
 * endpoint and returns CanRebateInfo, and getFlznList posts member_id to the guide-list endpoint
 * and returns GuideInfo. Each registers its subscription with the inherited mRxManage and reports
 * success, or a no-argument failure, on the matching view callback.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.CanRebateInfo;
import com.cyberia.game.bean.GuideInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.manager.contract.FlsqViewContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FlsqViewPresenter extends FlsqViewContract.Presenter {
    @Override
    public void getFlsqList(Pagination page) {
        JSONObject jsApplyDataItems = new JSONObject();
        try {
            jsApplyDataItems.put("member_id", DataUtil.getUserId(mContext));
            // page must be non-null, since getPageInfo is called on it here.
            jsApplyDataItems.put("pagination",page.getPageInfo());
        } catch (JSONException e) {
            // Exceptions are printed and the request still proceeds.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsApplyDataItems.toString());

        mRxManage.addSubscription(Api.getDefault().getFlsqList(body), new RxSubscriber<BaseResponse<CanRebateInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<CanRebateInfo> response) {
                // The decoded CanRebateInfo is handed over unchanged.
                mView.getFlsqListSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getFlsqListFail();
            }
        });
    }

    @Override
    public void getFlznList(Pagination page) {
        JSONObject jsApplyDataItems = new JSONObject();
        try {
            jsApplyDataItems.put("member_id", DataUtil.getUserId(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is UTF-8 JSON, built the same way as in getFlsqList.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsApplyDataItems.toString());

        mRxManage.addSubscription(Api.getDefault().getGuideList(body), new RxSubscriber<BaseResponse<GuideInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<GuideInfo> response) {
                mView.getFlznListSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getFlznListFail();
            }
        });
    }
}
