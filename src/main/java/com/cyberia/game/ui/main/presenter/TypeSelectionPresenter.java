/*
 * Loads the list of TypeSelectionInfo entries with an empty JSON body, so unlike the other
 * presenters it sends no member_id. On success it first stores a boolean flag in shared
 * preferences and then passes the list to the view; on failure it only tells the view.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.TypeSelectionInfo;
import com.cyberia.game.ui.main.contract.TypeSelectionContract;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class TypeSelectionPresenter extends TypeSelectionContract.Presenter {
    @Override
    public void getData() {
        JSONObject json = new JSONObject();
        // An empty JSONObject serializes to {}, so that is the whole request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        mRxManage.addSubscription(Api.getDefault().getData(body),
                new RxSubscriber<BaseResponse<List<TypeSelectionInfo>>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<List<TypeSelectionInfo>> data) {
                        //获取新手任务的时候，记录一下
                        SPUtils.setSharedBooleanData(GameApplication.getInstance().getApplicationContext(), "sp_key_is_get_mission_first_open", true);
                        // The flag is written before this callback, so it is already set when
                        // getDataSuccess runs; it goes through the application context rather than
                        // mContext.
                        mView.getDataSuccess(data.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getDataFail();
                    }
                });
    }
}
