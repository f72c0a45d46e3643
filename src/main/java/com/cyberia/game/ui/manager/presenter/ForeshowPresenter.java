/*
 * Drives a view of upcoming games and reservations. Two paged queries fetch game lists from the
 * reserveGames and reservedGames endpoints and echo the caller's gameType back with each result so
 * the view can place it. Two commands reserve a game, or cancel a reservation, by game id for the
 * current member and report a bare success or failure. Every call builds a JSON body, posts it
 * through Api and registers the subscription with the inherited mRxManage.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.manager.contract.ForeshowContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ForeshowPresenter extends ForeshowContract.Presenter {
    @Override
    public void getreservedGames(int gameType, String orderBy, String order, Pagination page) {
        JSONObject jsApplyDataItems = new JSONObject();
        try {
            // page must be non-null, as getPageInfo is called on it.
            jsApplyDataItems.put("pagination",page.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsApplyDataItems.toString());

        // getreservedGames queries the reserveGames endpoint and reports through
        // getreservedGamesSuccess; getreserveGames below pairs the names the other way round.
        mRxManage.addSubscription(Api.getDefault().reserveGames(body), new RxSubscriber<BaseResponse<GameInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<GameInfo> response) {
                // gameType is captured by the callback and returned with the data, so one view can
                // tell apart responses for different game types; for example a call with gameType
                // 2 yields getreservedGamesSuccess(2, data).
                mView.getreservedGamesSuccess(gameType,response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getreservedGamesFail();
            }
        });
    }

    @Override
    public void getreserveGames(int gameType, String orderBy, String order, Pagination page) {

        JSONObject jsApplyDataItems = new JSONObject();
        try {
            jsApplyDataItems.put("pagination",page.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsApplyDataItems.toString());

        // This subscriber uses the single-argument RxSubscriber constructor, unlike the
        // two-argument form with false in getreservedGames.
        mRxManage.addSubscription(Api.getDefault().reservedGames(body), new RxSubscriber<BaseResponse<GameInfo>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<GameInfo> response) {
                mView.getreserveGamesSuccess(gameType,response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getreserveGamesFail();
            }
        });
    }
    @Override
    public void getreserveGame(String gameId,String type) {
        JSONObject jsApplyDataItems = new JSONObject();
        try {
            // The member id is read from DataUtil at call time; type and id are passed straight
            // through from the caller.
            jsApplyDataItems.put("member_id", DataUtil.getUserId(mContext));
            jsApplyDataItems.put("type", type);
            jsApplyDataItems.put("id", gameId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsApplyDataItems.toString());

        mRxManage.addSubscription(Api.getDefault().reserveGame(body), new RxSubscriber<BaseResponse<Object>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                // The response is decoded as a plain Object and nothing from it reaches the view,
                // so success carries no argument.
                mView.getreserveGameSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.getreserveGameFail();
            }
        });
    }

    @Override
    public void getcancelReserveGame(String gameId, String type) {
        JSONObject jsApplyDataItems = new JSONObject();
        try {
            jsApplyDataItems.put("member_id", DataUtil.getUserId(mContext));
            jsApplyDataItems.put("id", gameId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsApplyDataItems.toString());

        // Like getreserveGames, this call uses the single-argument RxSubscriber constructor.
        mRxManage.addSubscription(Api.getDefault().cancelReserveGame(body), new RxSubscriber<BaseResponse<Object>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                mView.getcancelReserveGameSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.getcancelReserveGameFail();
            }
        });
    }
}
