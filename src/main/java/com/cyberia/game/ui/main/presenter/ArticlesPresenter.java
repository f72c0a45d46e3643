/*
 * Fetches a page of articles for a game from the `articles` endpoint and hands the result to the
 * view. Both `getarticles` overloads build the same JSON body of game id, type and page info; the
 * four-argument form also adds a group. Each posts the body as UTF-8 JSON and registers the
 * subscriber with `mRxManage`. On success the response's `data` goes to `getarticlesSuccess`, and
 * on any error the view gets `gearticlesFail`.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.contract.ArticlesContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticlesPresenter extends ArticlesContract.Presenter {

    @Override
    public void getarticles(String game_id, String type, Pagination pagination) {

        // A `JSONException` is only printed here, so a failed put still sends whatever keys were
        // added before it. `pagination` must not be null: `getPageInfo()` would throw a
        // `NullPointerException`, which this catch does not handle.
        JSONObject localJSONObject = new JSONObject();
        try {
            localJSONObject.put("game_id", game_id);
            localJSONObject.put("type", type);
            localJSONObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                localJSONObject.toString());

        mRxManage.addSubscription(Api.getDefault().articles(body),

                new RxSubscriber<BaseResponse<ActivityInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<ActivityInfo> activityInfoBaseResponse) {
                        mView.getarticlesSuccess(activityInfoBaseResponse.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.gearticlesFail();
                    }
                });


    }
    /**
     * Same request as the three-argument overload, plus the group id sent under the key `group`.
     * Success and failure reach the view through the same two callbacks, so the view cannot tell
     * which overload produced a result.
     */
    @Override
    public void getarticles(String game_id, String type, Pagination pagination,String group_id) {

        JSONObject localJSONObject = new JSONObject();
        try {
            localJSONObject.put("game_id", game_id);
            localJSONObject.put("type", type);
            // The JSON key is `group`, not `group_id`.
            localJSONObject.put("group", group_id);
            localJSONObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                localJSONObject.toString());

        mRxManage.addSubscription(Api.getDefault().articles(body),

                new RxSubscriber<BaseResponse<ActivityInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<ActivityInfo> activityInfoBaseResponse) {
                        mView.getarticlesSuccess(activityInfoBaseResponse.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.gearticlesFail();
                    }
                });


    }

}
