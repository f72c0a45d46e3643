/*
 * Loads two paged histories for the member: getList posts to the order-list endpoint and returns
 * ChargeInfo, and getRechargeList posts to the recharge-list endpoint and returns RechargeInfo.
 * Both send member_id and page info in a JSON body and pass results to separate success callbacks,
 * while errors from either go to the single getListFail callback.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.ChargeInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RechargeInfo;
import com.cyberia.game.ui.manager.contract.CurrencyDetailContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CurrencyDetailPresenter extends CurrencyDetailContract.Presenter {
    @Override
    public void getList(Pagination page) {
        JSONObject jsApplyDataItems = new JSONObject();
        try {
            jsApplyDataItems.put("member_id", DataUtil.getUserId(mContext));
            // page must be non-null, since getPageInfo is called on it here.
            jsApplyDataItems.put("pagination",page.getPageInfo());
        } catch (JSONException e) {
            // A JSONException is printed and swallowed; the body holds whatever was put before it.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsApplyDataItems.toString());

        mRxManage.addSubscription(Api.getDefault().getOrderList(body), new RxSubscriber<BaseResponse<ChargeInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<ChargeInfo> response) {
                mView.getListSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getListFail();
            }
        });
    }

    @Override
    public void getRechargeList(Pagination page) {
        JSONObject jsApplyDataItems = new JSONObject();
        try {
            jsApplyDataItems.put("member_id", DataUtil.getUserId(mContext));
            jsApplyDataItems.put("pagination",page.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsApplyDataItems.toString());

        mRxManage.addSubscription(Api.getDefault().getRechargeList(body), new RxSubscriber<BaseResponse<RechargeInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<RechargeInfo> response) {
                // Success has its own recharge callback, while failure below shares getListFail
                // with getList.
                mView.getRechargeListSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getListFail();
            }
        });
    }
}
