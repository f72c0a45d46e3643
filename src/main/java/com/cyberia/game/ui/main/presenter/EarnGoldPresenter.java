/*
 * Backs the earn-gold screen with two independent requests. `getEarnGold` posts the current user's
 * member id as JSON and passes the returned `EarnGoldBean` to the view. `getPointGames` posts
 * paging and a game-name filter as a form-encoded body, then passes the returned
 * `PointsGameListBean` to `getGamesSuccess`. Both failure paths call `getEarnGoldFail`, so the
 * view shows the same failure response for either request.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.EarnGoldBean;
import com.cyberia.game.ui.main.contract.EarnGoldContract;
import com.cyberia.game.ui.user.bean.PointsGameListBean;
import com.cyberia.game.util.DataUtil;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class EarnGoldPresenter extends EarnGoldContract.Presenter{
    @Override
    public void getEarnGold() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The member id is read from the stored user data through `mContext` each time the
            // request is built, so it always reflects the user who is logged in at call time.
            jsonObject.put("member_id",DataUtil.getUserId(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getEarnGold(requestBody),
                new RxSubscriber<BaseResponse<EarnGoldBean>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<EarnGoldBean> pointGameListBeanBaseResponse) {
                        mView.getEarnGoldSuccess(pointGameListBeanBaseResponse.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getEarnGoldFail();
                    }
                });
    }

    @Override
    public void getPointGames(String pageSize, String page, String game_name) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("page", page);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("game_name", game_name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This endpoint receives `application/x-www-form-urlencoded` fields rather than a JSON
        // body. All three values are sent as strings exactly as the caller passed them. For
        // example, page "2" and pageSize "20" go out as `page=2&pageSize=20&game_name=...`.
        FormBody formBody = new FormBody.Builder()
                .add("page",page)
                .add("pageSize",pageSize)
                .add("game_name",game_name)
                .build();

        mRxManage.addSubscription(Api.getDefault().getNoPointsGames(formBody),
                new RxSubscriber<BaseResponse<PointsGameListBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<PointsGameListBean> pointGameListBeanBaseResponse) {
                        mView.getGamesSuccess(pointGameListBeanBaseResponse.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getEarnGoldFail();
                    }
                });
    }
}
