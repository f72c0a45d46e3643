/*
 * Fetches the member's collected games and collected trades, one page at a time. Each method posts
 * member_id and the page info as a JSON body, subscribes through the inherited mRxManage and hands
 * the decoded GameInfo or TradeInfo to the matching view callback, or calls a no-argument failure
 * callback on error.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.manager.contract.CollectContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectPresenter extends CollectContract.Presenter {
    @Override
    public void getcollectedGames(Pagination page) {
        JSONObject jsApplyDataItems = new JSONObject();
        try {
            jsApplyDataItems.put("member_id", DataUtil.getUserId(mContext));
            // A null page throws here, before any request is made, since getPageInfo is called on
            // it.
            jsApplyDataItems.put("pagination", page.getPageInfo());
        } catch (JSONException e) {
            // A failure to add a field is only logged; the request is still sent.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsApplyDataItems.toString());

        mRxManage.addSubscription(Api.getDefault().collectedGames(body), new RxSubscriber<BaseResponse<GameInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<GameInfo> response) {
                // response.data is forwarded unchanged to the view.
                mView.getcollectedGamesSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getcollectedGamesFail();
            }
        });
    }

    @Override
    public void getcollectedTrades(Pagination page) {
        JSONObject jsApplyDataItems = new JSONObject();
        try {
            jsApplyDataItems.put("member_id", DataUtil.getUserId(mContext));
            jsApplyDataItems.put("pagination", page.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsApplyDataItems.toString());

        // The body matches getcollectedGames; only the endpoint and the TradeInfo result type
        // differ.
        mRxManage.addSubscription(Api.getDefault().collectedTrades(body), new RxSubscriber<BaseResponse<TradeInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<TradeInfo> response) {
                mView.getcollectedTradesSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getcollectedTradesFail();
            }
        });
    }
}
