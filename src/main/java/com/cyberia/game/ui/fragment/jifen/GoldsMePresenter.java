/*
 * Loads one page of the points list. getList builds a JSON body from the user id, the type and the
 * pagination info, sends it with getPointsList, and reports back to the view. A type of 1 goes to
 * getListSuccess, any other type goes to getListTypeSuccess, and an error goes to getListFail.
 */
package com.cyberia.game.ui.fragment.jifen;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.PointsInfo;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GoldsMePresenter extends GoldsMeContract.Presenter {
    /**
     * Only mView is set here, yet getList also reads mContext, both for the user id and for the
     * subscriber.
     */
    public GoldsMePresenter(GoldsMeContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void getList(boolean showDialog, int type,Pagination pagination) {
        //封装参数

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("type",type);
            jsonObject.put("pagination", pagination.getPageInfo());

        } catch (JSONException e) {
            // A JSONException is only printed, and the request still goes out with whatever fields
            // were put before it.
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        // showDialog is passed through to the subscriber, and the subscription is registered with
        // mRxManage.
        mRxManage.addSubscription(Api.getDefault().getPointsList( body), new RxSubscriber<BaseResponse<PointsInfo>>(mContext, showDialog) {
            @Override
            protected void _onNext(BaseResponse<PointsInfo> pointsInfo) {
                if (type == 1){
                    mView.getListSuccess(pointsInfo.data);
                }else {
                    mView.getListTypeSuccess(pointsInfo.data);
                }
            }

            @Override
            protected void _onError(String message) {
                mView.getListFail();
            }
        });
    }
}
