/*
 * Loads the member's own gifts one page at a time, filtered by a search key, and passes the
 * MyGiftInfo result or a failure to mView.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.MyGiftInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.manager.contract.MyGiftContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyGiftPresenter extends MyGiftContract.Presenter {
    /**
     * The body is member_id, the caller's page info and search_info, and the caller's Pagination
     * alone decides which page is asked for. searchKey is sent as given, so an empty key is sent
     * as an empty search_info value, while a null key drops the field.
     */
    @Override
    public void getGiftList(String searchKey, Pagination pagination) {
        JSONObject params = new JSONObject();
        try {
            params.put("member_id", DataUtil.getUserId(mContext));
            params.put("pagination", pagination.getPageInfo());
            params.put("search_info", searchKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getMyGiftList(body), new RxSubscriber<BaseResponse<MyGiftInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<MyGiftInfo> response) {
                mView.getGiftListSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getGiftListFail();
            }
        });
    }
}
