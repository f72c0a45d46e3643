/*
 * Searches the full game catalogue by name for the current member, one page at a time.
 * getSelectGame posts the member id, pagination and game name to getAllGameList. Success hands the
 * SelectGameInfo to getSelectGameSuccess, and an error calls getSelectGameFail.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.SelectGameInfo;
import com.cyberia.game.ui.manager.contract.SelectGameContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectGamePresenter extends SelectGameContract.Presenter {

    @Override
    public void getSelectGame(Pagination pagination, String gameName) {
        JSONObject js = new JSONObject();
        try {
            js.put("member_id", DataUtil.getUserId(mContext));
            js.put("pagination", pagination.getPageInfo());
            // A null gameName leaves game_name out of the body, so the request carries only the
            // member id and pagination.
            js.put("game_name", gameName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                js.toString());
        mRxManage.addSubscription(Api.getDefault().getAllGameList(body),
                new RxSubscriber<BaseResponse<SelectGameInfo>>(mContext) {
                    @Override
                    protected void _onNext(BaseResponse<SelectGameInfo> response) {
                        mView.getSelectGameSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getSelectGameFail();
                    }
                });
    }
}
