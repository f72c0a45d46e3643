/*
 * Fetches banner data for the new-game screen by posting an empty JSON object. It passes the
 * response's data to the view, or calls getBannerFail on error.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.NewGameBannerInfo;
import com.cyberia.game.ui.main.contract.NewGameContract1;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class NewGamePresenter1 extends NewGameContract1.NewGamePresenter{

    @Override
    public void getBannerData() {
        // No fields are added, so the body is just an empty JSON object and nothing here can throw
        // JSONException.
        JSONObject jsonObject =new JSONObject();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());

        mRxManage.addSubscription(Api.getDefault().getNewGameBannerData(body), new RxSubscriber<BaseResponse<NewGameBannerInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<NewGameBannerInfo> infoBaseResponse) {
                mView.getBannerSuccess(infoBaseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getBannerFail();
            }

        });
    }
}
