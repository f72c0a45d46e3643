/*
 * Loads the game center's game list and its classification list. `getGameList` assembles a
 * filtered, paged JSON query and echoes the caller's `game_species_type` back to the view
 * alongside the result. That lets a view hosting several species lists route each response to the
 * right one. `getClassifyGameList` posts to the classify endpoint and passes the returned
 * `ClassifyInfo` to the view.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.contract.GameCenterContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GameCenterPresenter extends GameCenterContract.Presenter {
    @Override
    public void getGameList(int game_species_type,String game_classify_type, int type,String search_info, String tab, Pagination pagination,boolean isShowLoading) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("game_classify_type",game_classify_type);
            jsonObject.put("search_info",search_info);
            if(type!=0)
                jsonObject.put("type", type);
            if(pagination!=null)
                jsonObject.put("pagination", pagination.getPageInfo());
            jsonObject.put("game_species_type",game_species_type);
            jsonObject.put("tab",tab);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());

        mRxManage.addSubscription(Api.getDefault().getGameList(body),
                new RxSubscriber<BaseResponse<GameInfo>>(mContext, isShowLoading) {
                    @Override
                    protected void _onNext(BaseResponse<GameInfo> temp) {
                        // `game_species_type` is captured from the call, not read from the
                        // response. Two overlapping requests for different species are told apart
                        // only by this value.
                        mView.getGameListSuccess(game_species_type,temp.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getGameListFail();
                    }
                });
    }

    @Override
    public void getClassifyGameList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("pagination", new Pagination(1, 30).getPageInfo());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                "");

        // The response is reported to the view without filtering, and any error maps to
        // `getClassifyGameListFail`.
        mRxManage.addSubscription(Api.getDefault().getClassifyList(body),
                new RxSubscriber<BaseResponse<ClassifyInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<ClassifyInfo> temp) {
                        mView.getClassifyGameListSuccess(temp.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getClassifyGameListFail();
                    }
                });
    }
}
