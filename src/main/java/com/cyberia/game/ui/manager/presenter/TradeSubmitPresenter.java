/*
 * Supports the consignment flow: it loads the stored user's games, then the xh username list for a
 * chosen game, then submits the trade form. The two list methods post JSON bodies carrying
 * DataUtil.getUserId, while submitTrade sends a multipart form that can also carry a comma list of
 * uploaded screenshot values. Results go to mView callbacks, and of the three methods only
 * submitTrade reports a failure to the view.
 */
package com.cyberia.game.ui.manager.presenter;

import android.util.Log;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeSubmitSuccessInfo;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.ui.manager.contract.TradeSubmitContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 寄卖(提交交易)
 */
public class TradeSubmitPresenter extends TradeSubmitContract.Presenter {


    /**
     * 获取自己的游戏列表
     *
     * @param showLoading
     * @param pagination
     */
    @Override
    public void getSelfGameList(boolean showLoading, Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The member id is read from DataUtil on each call rather than passed in, so the list
            // follows whichever user is stored at that moment.
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getSelfGameList(body), new RxSubscriber<BaseResponse<GameInfo>>(mContext, showLoading) {
            @Override
            protected void _onNext(BaseResponse<GameInfo> baseResponse) {
                mView.getGameListSuccess(baseResponse.data);
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    /**
     * 获取小号列表
     *
     * @param showLoading
     * @param game_id
     * @param pagination
     */
    @Override
    public void getSelfXhUserNameList(boolean showLoading, String game_id, Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("maiyou_gameid", "");
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("game_id", game_id);
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getSelfXhUserNameList(body), new RxSubscriber<BaseResponse<XHUserNameInfo>>(mContext, showLoading) {
            @Override
            protected void _onNext(BaseResponse<XHUserNameInfo> baseResponse) {
                mView.getXHListSuccess(baseResponse.data);
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }


    /**
     * 提交交易
     *
     * @param gameId
     * @param xhUsername
     * @param serverName
     * @param sellPrice
     * @param title
     * @param content
     * @param secondLevelPwd
     */
    @Override
    public void submitTrade(String gameId, String xhUsername, String serverName, String sellPrice, String title, String content, String secondLevelPwd, JSONArray jsonArray) {
        // A multipart form is used here instead of JSON, and each field is added as a plain form
        // part in the order listed.
        MultipartBody.Builder multBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        multBody.addFormDataPart("member_id", DataUtil.getUserId(mContext))
                .addFormDataPart("xh_username", xhUsername)
                .addFormDataPart("game_id", gameId)
                .addFormDataPart("server_name", serverName)
                .addFormDataPart("sell_price", sellPrice)
                .addFormDataPart("title", title)
                .addFormDataPart("content", content)
                .addFormDataPart("second_level_pwd", secondLevelPwd);
        // Screenshots are added only for a non-null, non-empty array, so otherwise no
        // game_uploadedshots part is sent at all.
        if (jsonArray != null && jsonArray.length() > 0) {
            // strip backslashes, quotes and the surrounding brackets to send a plain comma list
            String replaceAll = jsonArray.toString().replaceAll("\\\\", "").replaceAll("\"", "");
            // For an array holding "a/b.png" and "c.png", toString gives ["a\/b.png","c.png"], the
            // two replacements leave [a/b.png,c.png], and the substring drops the first and last
            // characters to give a/b.png,c.png. Any quote or backslash inside a value is removed
            // as well. The non-empty check above ensures the outer brackets are present, so the
            // string is never shorter than two characters.
            String substring = replaceAll.substring(1, replaceAll.length() - 1);
            multBody.addFormDataPart("game_uploadedshots", substring);
        }
        MultipartBody build = multBody.build();

        // The subscriber is created with true as its second argument here, while the two list
        // calls pass showLoading through.
        mRxManage.addSubscription(Api.getDefault().submitTradeDetail(build), new RxSubscriber<BaseResponse<TradeSubmitSuccessInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<TradeSubmitSuccessInfo> baseResponse) {
                mView.submitTradeSuccess(baseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                // The error message is handed to the view and also written to the error log.
                mView.submitTradeFail(message);
                Log.e("aaaaa", "_onError: " + message);
            }
        });
    }
}
