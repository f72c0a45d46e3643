/*
 * Fetches the current member's gift list. getList builds a JSON body holding only the member id,
 * posts it through Api, and hands the response data or a failure signal back to the view.
 */
package com.cyberia.game.ui.main.activity.jifen.me;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PointsMePresenter extends PointsMeContract.Presenter {

    public PointsMePresenter(PointsMeContract.View view) {
        // Only the view is assigned here; getList also reads mContext, both for the user id and
        // for the subscriber.
        this.mView = view;
    }

    /**
     * 获取数据
     */
    @Override
    public void getList(boolean isShow, Pagination mPagination) {
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(mContext));
        } catch (JSONException e) {
            // A failure here is only printed, and the request still goes out with whatever the
            // object holds.
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        mRxManage.addSubscription(Api.getDefault().getMyGiftssList(requestBody), new RxSubscriber<BaseResponse<MeGiftsInfo>>(mContext, isShow) {
            @Override
            protected void _onNext(BaseResponse<MeGiftsInfo> info) {
                mView.getListSuccess(info.data);
            }

            @Override
            protected void _onError(String message) {
                // The error message is dropped, so the view only learns that the load failed.
                mView.getListFail();
            }
        });
    }


}
