/*
 * Requests a ranked game list for the current member and returns the `GameInfo` result to the
 * view. The request goes to the same `getGameList` endpoint that other presenters use, narrowed
 * only by an optional `type` and optional paging. Any error is reported through `getGameListFail`.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.contract.GameRankingListContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GameRankingListPresenter extends GameRankingListContract.Presenter {
    @Override
    public void getGameList(int type, Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id",DataUtil.getUserId(mContext));
            if(type!=0)
                jsonObject.put("type",type);
            if(pagination!=null)
                jsonObject.put("pagination",pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        // Subscribed with `false`; there is no per-call way to change this flag.
        mRxManage.addSubscription(Api.getDefault().getGameList(requestBody),
                new RxSubscriber<BaseResponse<GameInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<GameInfo> gameInfoBaseResponse) {
                        mView.getGameListSuccess(gameInfoBaseResponse.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getGameListFail();
                    }
                });
    }
}
