/*
 * Handles game reservations: placing one, cancelling one, and loading a page of reservation list
 * data. The reserve and cancel calls post member_id and a game id and read no payload, so their
 * success callbacks carry nothing. The list call posts only page info and passes the data object
 * on. Each result goes to the view through a matching success or fail callback.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.NewGameReserveBean;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.contract.NewGameReserveContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NewGameReservePresenter extends NewGameReserveContract.ReservePresenter {
    /**
     * Sends member_id, type and id. The response is typed Object and never read, so success only
     * signals that the call finished without error.
     */
    @Override
    public void getreserveGame(String id,String type) {
        JSONObject jsonObject =new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("type",type);
            jsonObject.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());

        mRxManage.addSubscription(Api.getDefault().reserveGame(body), new RxSubscriber<BaseResponse<Object>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<Object> infoBaseResponse) {
                mView.getreserveGameSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.getreserveGameFail();
            }

        });
    }

    /**
     * The body holds member_id and id only.
     */
    @Override
    public void getcancelReserveGame(String id,String type) {
        JSONObject jsonObject =new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("id",id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());

        // Uses the one-argument RxSubscriber constructor, unlike the reserve and list calls.
        mRxManage.addSubscription(Api.getDefault().cancelReserveGame(body), new RxSubscriber<BaseResponse<Object>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<Object> infoBaseResponse) {
                mView.getcancelReserveGameSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.getcancelReserveGameFail();
            }

        });
    }

    /**
     * Requests one page without member_id; pagination must be non-null.
     */
    @Override
    public void getReserveListData(Pagination pagination) {
        JSONObject jsonObject =new JSONObject();
        try {
            jsonObject.put("pagination",pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());

        mRxManage.addSubscription(Api.getDefault().getNewGameReserveListData(body), new RxSubscriber<BaseResponse<NewGameReserveBean>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<NewGameReserveBean> infoBaseResponse) {
                // The result reaches the view through getStarterListDataSuccess, and failures
                // through getStarterListDataFail.
                mView.getStarterListDataSuccess(infoBaseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getStarterListDataFail();
            }

        });
    }
}
