/*
 * Loads three lists: games with recyclable alts, the recyclable alts of one game, and recycled
 * alts filtered by a state code. Each method posts a UTF-8 JSON body containing the current member
 * id and pagination to its own Api endpoint. It then reports the RecyclableAltGamesInfo data or a
 * failure to mView.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecyclableAltGamesInfo;
import com.cyberia.game.ui.manager.contract.TrumpetRecyXhContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All three requests use the one-argument RxSubscriber constructor, while the other presenters
 * here pass a second flag.
 */
public class TrumpetRecyXhPresenter extends TrumpetRecyXhContract.Presenter {
    @Override
    public void getRecyclableAltGames(Pagination pagination, String keyword, String keyword1) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        // Success passes only the data field to the view, and an error's message is discarded in
        // favour of the no-argument failure callback.
        mRxManage.addSubscription(Api.getDefault().recyclableAltGames(body), new RxSubscriber<BaseResponse<RecyclableAltGamesInfo>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<RecyclableAltGamesInfo> baseResponse) {
                mView.getRecyclableAltGamesSuccess(baseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getRecyclableAltGamesFail();
            }
        });
    }

    @Override
    public void getRecyclableAlts(Pagination pagination, String keyword, String gameId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("pagination", pagination.getPageInfo());
            // The game goes under the camelCase key gameId, not game_id as in the trade
            // presenters, so changing the spelling changes the body this endpoint receives.
            jsonObject.put("gameId", gameId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().recyclableAlts(body), new RxSubscriber<BaseResponse<RecyclableAltGamesInfo>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<RecyclableAltGamesInfo> baseResponse) {
                mView.getRecyclableAltsSuccess(baseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getRecyclableAltsFail();
            }
        });
    }

    @Override
    public void getRecycledAlts(Pagination pagination, int state) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("pagination", pagination.getPageInfo());
            // state selects at most one redeem flag: 1 sends isRedeem true, 2 sends isRedeemed
            // true, 3 sends isRedeem false, and any other value sends neither. For example, state
            // 3 gives a body of member_id, pagination and isRedeem false.
            if (state == 1) {
                jsonObject.put("isRedeem", true);
            }
            if (state == 2) {
                jsonObject.put("isRedeemed", true);
            }
            if (state == 3) {
                jsonObject.put("isRedeem", false);
            }
        } catch (JSONException e) {
            // If a put fails, the exception is only printed and the partly built body is still
            // posted.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().recycledAlts(body), new RxSubscriber<BaseResponse<RecyclableAltGamesInfo>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<RecyclableAltGamesInfo> baseResponse) {
                mView.getRecycledAltsSuccess(baseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getRecycledAltsFail();
            }
        });
    }
}
