/*
 * Loads one trade's details and adds it to or removes it from the signed-in member's collection.
 * All three methods send the member id from DataUtil with a trade identifier, but under different
 * keys: trade_id for the detail call and id for collecting and uncollecting. The collect calls
 * return a BaseResponse<Object> whose contents are never read; only their success callbacks tell
 * the view to update. Errors from the cancel call are written to the Android log under the tag
 * getCancelCollectGame.
 */
package com.cyberia.game.ui.manager.presenter;

import android.util.Log;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.TradeDetailInfo;
import com.cyberia.game.ui.manager.contract.TradeDetailContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeDetailPresenter extends TradeDetailContract.Presenter {

    @Override
    public void getTradeDetail(boolean showLoading, String tradeId) {
        JSONObject js = new JSONObject();
        try {
            js.put("member_id", DataUtil.getUserId(mContext));
            js.put("trade_id", tradeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                js.toString());

        mRxManage.addSubscription(Api.getDefault().getTradeDetail(body),
                new RxSubscriber<BaseResponse<TradeDetailInfo>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<TradeDetailInfo> response) {
                        mView.getTradeDetailSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getTradeDetailFail();
                    }
                });
    }

    @Override
    public void getCollectTrade(String id) {
        JSONObject js = new JSONObject();
        try {
            js.put("member_id", DataUtil.getUserId(mContext));
            js.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                js.toString());

        mRxManage.addSubscription(Api.getDefault().collectTrade(body),
                new RxSubscriber<BaseResponse<Object>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<Object> response) {
                        mView.getCollectTradeSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    @Override
    public void getCancelCollectTrade(String id) {
        JSONObject js = new JSONObject();
        try {
            js.put("member_id", DataUtil.getUserId(mContext));
            js.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                js.toString());

        mRxManage.addSubscription(Api.getDefault().cancelCollectTrade(body),
                new RxSubscriber<BaseResponse<Object>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<Object> response) {
                        mView.getCancelCollectTradeSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        // The error message received from RxSubscriber is appended after
                        // "_onError: " under a fixed log tag.
                        Log.e("getCancelCollectGame", "_onError: " + message);
                    }
                });
    }
}
