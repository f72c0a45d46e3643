/*
 * Sends the two pay requests behind PayWebContract and hands the results back to the view. Each
 * method builds the same JSON body from the stored user id, the pay type, the amount and a fixed
 * recharge_type, posts it through Api, and registers the subscription with mRxManage. The two
 * methods differ only in endpoint, result type and success callback. A failure of either request
 * goes to the same getListFail, so the view cannot tell from that callback which call failed.
 */
package com.cyberia.game.ui.manager.activity.adapter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PayWebPresenter extends PayWebContract.Presenter {

    public PayWebPresenter(PayWebContract.View mView) {
        // mView is inherited from the base presenter and is the target of every callback below, so
        // it must be non-null before getPay or getWeixinPay runs.
        this.mView = mView;
    }

    @Override
    public void getPay(String type,int amount) {
        //创建json 存储基础数据
        JSONObject object = new JSONObject();
        try {
            object.put("member_id", DataUtil.getUserId(mContext));
            object.put("pay_type", type);
            object.put("amount", amount);
            object.put("recharge_type", "ptb");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With pay type "x" and amount 100 the body reads like
        // {"member_id":…,"pay_type":"x","amount":100,"recharge_type":"ptb"}, though JSONObject
        // does not fix the key order; amount is an int, so no fractional amount can be sent.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        mRxManage.addSubscription(Api.getDefault().getPayMarket(body), new RxSubscriber<BaseResponse<PayAipayWebBean>>(mContext, true) {

            @Override
            protected void _onNext(BaseResponse<PayAipayWebBean> listBaseResponse) {
                // type is passed back unchanged so the view can act on the pay type it requested;
                // data is the response's data field as returned.
                PayWebPresenter.this.mView.getListSuccess( listBaseResponse.data, type);
            }

            @Override
            protected void _onError(String message) {
                PayWebPresenter.this.mView.getListFail();
            }

        });
    }

    @Override
    public void getWeixinPay(String type,int amount) {
        //创建json 存储基础数据
        JSONObject object = new JSONObject();
        try {
            object.put("member_id", DataUtil.getUserId(mContext));
            object.put("pay_type", type);
            object.put("amount", amount);
            object.put("recharge_type", "ptb");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // Same body as getPay; only the endpoint and the parsed response type differ, and success
        // goes to getWeixinSuccess instead of getListSuccess.
        mRxManage.addSubscription(Api.getDefault().getPayWeixinMarket(body), new RxSubscriber<BaseResponse<PayWeiXinpayWebBean>>(mContext, true) {

            @Override
            protected void _onNext(BaseResponse<PayWeiXinpayWebBean> listBaseResponse) {
                PayWebPresenter.this.mView.getWeixinSuccess( listBaseResponse.data, type);
            }

            @Override
            protected void _onError(String message) {
                PayWebPresenter.this.mView.getListFail();
            }

        });
    }

}
