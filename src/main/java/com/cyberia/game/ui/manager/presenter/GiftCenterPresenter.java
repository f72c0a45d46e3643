/*
 * Loads the gift center list by name search and, when a gift row is picked, that row's game
 * details. Both requests post JSON bodies through Api.getDefault(), are held by mRxManage and
 * report to mView. getGameDetail carries the ListDTO it was given through to the success callback,
 * so the fetched GameDetailInfo stays paired with the row that asked for it.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GiftCenterInfoBean;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.manager.contract.GiftCenterContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftCenterPresenter extends GiftCenterContract.Presenter {
    /**
     * The body has only pagination and name, with no member_id. A null searchInfo leaves name out,
     * because JSONObject.put with a null value removes the key instead of storing null.
     */
    @Override
    public void getGiftListData(String searchInfo, Pagination pagination) {
        JSONObject params = new JSONObject();
        try {
            params.put("pagination", pagination.getPageInfo());
            params.put("name", searchInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getGiftCenterListData(body), new RxSubscriber<BaseResponse<GiftCenterInfoBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<GiftCenterInfoBean> response) {
                mView.getGiftListDataSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getGiftListDataFail();
            }
        });

    }

    /**
     * Posts to the same getGameDetail endpoint as the game detail screen but sends only game_id,
     * with true as the subscriber's second argument. bean is captured by the subscriber and handed
     * back unchanged, and a failure is reported through getGiftListDataFail, the same callback as
     * a failed list load.
     */
    @Override
    public void getGameDetail(GiftCenterInfoBean.ListDTO bean,String gameId) {
        JSONObject params = new JSONObject();
        try {
            params.put("game_id", gameId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getGameDetail(body), new RxSubscriber<BaseResponse<GameDetailInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<GameDetailInfo> response) {
                mView.getGameDetailSuccess(bean,response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getGiftListDataFail();
            }
        });
    }
}
