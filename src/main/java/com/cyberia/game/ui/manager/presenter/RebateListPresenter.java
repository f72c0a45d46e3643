/*
 * Loads the rebate activity groups for one game and passes them to the view. getActivitiesGroups
 * sends only the game id, with no member id, as a JSON body to the getActivitiesGroups endpoint.
 * On success response.data goes to getRebateListDataSuccess, and on error getRebateListDataFail is
 * called.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.RebateListBean;
import com.cyberia.game.ui.manager.contract.RebateListContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RebateListPresenter extends RebateListContract.Presenter {

    @Override
    public void getActivitiesGroups(String gameId) {
        JSONObject js = new JSONObject();
        try {
            // Android's JSONObject.put drops the key when the value is null, so a null gameId
            // sends the object {} with no game_id at all.
            js.put("game_id", gameId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                js.toString());

        mRxManage.addSubscription(Api.getDefault().getActivitiesGroups(body),
                new RxSubscriber<BaseResponse<RebateListBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<RebateListBean> response) {
                        mView.getRebateListDataSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getRebateListDataFail();
                    }
                });
    }
}
