/*
 * Loads one page of starter-list data by posting only the page info to the starter endpoint. It
 * reports the returned data object, or a failure, to the view through a subscription registered
 * with mRxManage.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.NewGameStarterBean;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.contract.NewGameStarterContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NewGameStarterPresenter extends NewGameStarterContract.StarterPresenter {
    /**
     * pagination must be non-null since getPageInfo is called on it; no member_id is sent.
     */
    @Override
    public void getStarterListData(Pagination pagination) {
        JSONObject jsonObject =new JSONObject();
        try {
            jsonObject.put("pagination",pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());

        // false fills the subscriber's second argument, as in the other list calls.
        mRxManage.addSubscription(Api.getDefault().getNewGameStarterListData(body), new RxSubscriber<BaseResponse<NewGameStarterBean>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<NewGameStarterBean> infoBaseResponse) {

                mView.getStarterListDataSuccess(infoBaseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getStarterListDataFail();
            }

        });
    }
}
