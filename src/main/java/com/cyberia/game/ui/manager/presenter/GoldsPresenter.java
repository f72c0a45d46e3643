/*
 * Loads one page of the member's golds list. member_id and the caller's page info are posted as
 * JSON, and the GoldsInfo result or a failure is passed to mView's getListSuccess or getListFail.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GoldsInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.manager.contract.GoldsContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GoldsPresenter extends GoldsContract.Presenter {
    /**
     * pagination must be non-null because getPageInfo is called on it before the body is built.
     * isLoading is passed straight to RxSubscriber as its second argument, so each caller chooses
     * it per call instead of it being fixed as in most other list loads here.
     */
    @Override
    public void getList(boolean isLoading, Pagination pagination) {
        JSONObject params = new JSONObject();
        try {
            params.put("member_id", DataUtil.getUserId(mContext));
            params.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getGoldsList(body), new RxSubscriber<BaseResponse<GoldsInfo>>(mContext, isLoading) {
            @Override
            protected void _onNext(BaseResponse<GoldsInfo> response) {
                mView.getListSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getListFail();
            }
        });
    }
}
