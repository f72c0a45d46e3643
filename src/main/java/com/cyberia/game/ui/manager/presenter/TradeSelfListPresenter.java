/*
 * Requests one page of trades from the same getTradeList endpoint that TradeListPresenter uses,
 * sending only member, buyer, game and trade-type keys plus pagination. It hands the TradeInfo
 * page to the view tagged with the caller's type.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.manager.contract.TradeSelfListContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自己的交易列表
 */
public class TradeSelfListPresenter extends TradeSelfListContract.Presenter {


    /**
     * 交易列表接口
     */
    @Override
    public void getTradeList(boolean showLoading, int type, String memberId, String buy_member_id, String game_id, String trade_type, Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", memberId);
            jsonObject.put("buy_member_id", buy_member_id);
            jsonObject.put("game_id", game_id);
            jsonObject.put("trade_type", trade_type);
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        // Unlike TradeListPresenter, showLoading is passed to the subscriber. The int type is
        // captured by the anonymous subscriber so the success callback can tell the view which
        // list the page belongs to, for example a call made with type 2 is answered through
        // getTradeListSuccess(2, data).
        mRxManage.addSubscription(Api.getDefault().getTradeList(body), new RxSubscriber<BaseResponse<TradeInfo>>(mContext, showLoading) {
            @Override
            protected void _onNext(BaseResponse<TradeInfo> baseResponse) {
                mView.getTradeListSuccess(type, baseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getTradeListFail();
            }
        });
    }


}
