/*
 * Requests earn-gold data for the current member and passes the outcome to the view. getEarnGold
 * builds a JSON body holding the member id and sends it through Api.getDefault(). It registers the
 * subscription with mRxManage. Success hands the response's data to getEarnGoldSuccess; any error
 * calls getEarnGoldFail.
 */
package com.cyberia.game.ui.manager.activity.adapter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.EarnGoldBean;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class EarnWebPresenter extends EarnGoldWebContract.Presenter {

    public EarnWebPresenter(EarnGoldWebContract.View mView) {
        this.mView = mView;
        // The view serves as the context only when it is a Context; otherwise this constructor
        // leaves mContext unassigned.
        if (mView instanceof android.content.Context) {
            this.mContext = (android.content.Context) mView;
        }
    }

    @Override
    public void getEarnGold() {
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, so the request is still sent, without member_id.
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , jsonObject.toString());

        mRxManage.addSubscription(Api.getDefault().getEarnGold(requestBody),
                new RxSubscriber<BaseResponse<EarnGoldBean>>(mContext,true) {
                    @Override
                    protected void _onNext(BaseResponse<EarnGoldBean> baseResponse) {
                        mView.getEarnGoldSuccess(baseResponse.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getEarnGoldFail();
                    }
                });
    }
}
