/*
 * Builds the paged trade-list requests for two endpoints, the general trade list and the official
 * selection, from the same set of filter strings. Each method copies the filters into a JSON
 * object and wraps it as a UTF-8 JSON request body. It then hands the Api call to mRxManage with
 * an RxSubscriber, which passes the response data or the failure to the matching mView callback.
 * Both methods build the same keys and differ only in the endpoint and the view callbacks they
 * report to.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.manager.contract.TradeListContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易列表
 */
public class TradeListPresenter extends TradeListContract.Presenter {

    /**
     * 交易列表接口
     */
    @Override
    public void getTradeList(boolean showLoading, String memberId, String trade_price_range, String game_classify_id, String trade_featured, String buy_member_id, String game_id, String trade_type,
                             String game_name, String search_type, String sort_type, String game_device_type, String game_species_type, Pagination pagination) {

        // member_id, buy_member_id, game_id and trade_type are put without any check, so an empty
        // string is sent as is, while on Android's org.json a null value removes the key instead
        // of sending null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", memberId);
            jsonObject.put("buy_member_id", buy_member_id);
            jsonObject.put("game_id", game_id);
            jsonObject.put("trade_type", trade_type);
            // The remaining filters are added only when StringUtil.isEmpty says they are not
            // empty, so a blank filter leaves its key out of the body entirely.
            if (!StringUtil.isEmpty(game_name)) {
                jsonObject.put("game_name", game_name);
            }
            if (!StringUtil.isEmpty(trade_price_range)) {
                jsonObject.put("trade_price_range", trade_price_range);
            }
            if (!StringUtil.isEmpty(game_classify_id)) {
                jsonObject.put("game_classify_id", game_classify_id);
            }
            if (!StringUtil.isEmpty(trade_featured)) {
                jsonObject.put("trade_featured", trade_featured);
            }
            if (!StringUtil.isEmpty(search_type)) {
                jsonObject.put("search_type", search_type);
            }
            if (!StringUtil.isEmpty(sort_type)) {
                jsonObject.put("sort_type", sort_type);
            }
            if (!StringUtil.isEmpty(game_device_type)) {
                jsonObject.put("game_device_type", game_device_type);
            }
            if (!StringUtil.isEmpty(game_species_type)) {
                jsonObject.put("game_species_type", game_species_type);
            }
            // getPageInfo() is called directly, so pagination must not be null, and a
            // NullPointerException here is not caught by the JSONException handler.
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            // A JSONException is only printed, and the request below still goes out with whatever
            // keys were put before the failure.
            e.printStackTrace();
        }
        // The body is the JSON text itself, labelled application/json with UTF-8, so non-ASCII
        // text such as a game_name search is encoded as UTF-8.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        // The subscription is registered with mRxManage alongside the presenter's other requests.
        // The subscriber's second argument is fixed at false here, whereas TradeSelfListPresenter
        // passes its showLoading through.
        mRxManage.addSubscription(Api.getDefault().getTradeList(body), new RxSubscriber<BaseResponse<TradeInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<TradeInfo> baseResponse) {
                // Only baseResponse.data, the TradeInfo page, reaches the view, and the rest of
                // the response wrapper is dropped.
                mView.getTradeListSuccess(baseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                // The error message is not passed on, so the view only learns that the request
                // failed.
                mView.getTradeListFail();
            }
        });
    }


    /**
     * 官方精选列表接口
     */
    @Override
    public void getOffcialSelct(boolean showLoading, String memberId, String trade_price_range, String game_classify_id, String trade_featured, String buy_member_id, String game_id, String trade_type,
                                String game_name, String search_type, String sort_type, String game_device_type, String game_species_type, Pagination pagination) {

        // This builds the same request as getTradeList, with game_name checked after the other
        // filters, and key order in the object has no effect on which keys are sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", memberId);
            jsonObject.put("buy_member_id", buy_member_id);
            jsonObject.put("game_id", game_id);
            jsonObject.put("trade_type", trade_type);
            if (!StringUtil.isEmpty(trade_price_range)) {
                jsonObject.put("trade_price_range", trade_price_range);
            }
            if (!StringUtil.isEmpty(game_classify_id)) {
                jsonObject.put("game_classify_id", game_classify_id);
            }
            if (!StringUtil.isEmpty(trade_featured)) {
                jsonObject.put("trade_featured", trade_featured);
            }
            if (!StringUtil.isEmpty(game_name)) {
                jsonObject.put("game_name", game_name);

            }
            if (!StringUtil.isEmpty(search_type)) {
                jsonObject.put("search_type", search_type);
            }
            if (!StringUtil.isEmpty(sort_type)) {
                jsonObject.put("sort_type", sort_type);
            }
            if (!StringUtil.isEmpty(game_device_type)) {
                jsonObject.put("game_device_type", game_device_type);
            }
            if (!StringUtil.isEmpty(game_species_type)) {
                jsonObject.put("game_species_type", game_species_type);
            }
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        // The request posts to the official-selection endpoint instead of the trade-list one and
        // reports to the getOffcialSelct view callbacks.
        mRxManage.addSubscription(Api.getDefault().getOffcialSelection(body), new RxSubscriber<BaseResponse<TradeInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<TradeInfo> baseResponse) {
                mView.getOffcialSelctSuccess(baseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getOffcialSelctFail();
            }
        });
    }
}
