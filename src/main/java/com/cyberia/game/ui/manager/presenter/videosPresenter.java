/*
 * Fetches one page of the game-video list for the stored user, posting isTrack, pagination and
 * member_id as UTF-8 JSON and returning the GameInfo data or a failure to mView.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.manager.contract.VideoContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class videosPresenter extends VideoContract.Presenter {
    @Override
    public void allGameVideoList(Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            // isTrack is sent as the string "1", not a number or boolean, so the JSON carries
            // "isTrack":"1".
            jsonObject.put("isTrack", "1");
            jsonObject.put("pagination", pagination.getPageInfo());
            // member_id comes from DataUtil.getUserId on each call, so the list follows whichever
            // user is stored at that moment.
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().allGameVideoList(body), new RxSubscriber<BaseResponse<GameInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<GameInfo> baseResponse) {
                mView.allGameVideoListSuccess(baseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                mView.allGameVideoListFail();
            }
        });
    }
}
