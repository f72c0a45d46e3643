/*
 * Feeds a game page that first shows game categories and then the games in a chosen category.
 * `getGameTypeListData` posts to the classify endpoint and returns `ClassifyInfo`.
 * `getGameListData` posts a JSON filter to the game-list endpoint and returns `GameInfo`. The two
 * requests are independent, and each has its own success and failure callbacks on the view. Both
 * subscribers use the flag `false`.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.contract.GamePageContract1;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GamePagePresenter1 extends GamePageContract1.Presenter {

    @Override
    public void getGameTypeListData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("pagination", new Pagination(1, 30).getPageInfo());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // The body sent here is an empty string under a JSON media type.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                "");

        mRxManage.addSubscription(Api.getDefault().getClassifyList(body),
                new RxSubscriber<BaseResponse<ClassifyInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<ClassifyInfo> temp) {
                        mView.getGameTypeListDataSuccess(temp.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getGameTypeListDataFail();
                    }
                });
    }

    @Override
    public void getGameListData(int game_species_type, String game_classify_type, String tab, Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("game_classify_type", game_classify_type);
            if (pagination != null)
                jsonObject.put("pagination", pagination.getPageInfo());
            jsonObject.put("game_species_type", game_species_type);
            jsonObject.put("tab", tab);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());

        mRxManage.addSubscription(Api.getDefault().getGameList(body),
                new RxSubscriber<BaseResponse<GameInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<GameInfo> temp) {
                        // The species type is not echoed back, so the view must already know which
                        // list this result belongs to.
                        mView.getGameListDataSuccess(temp.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getGameListDataFail();
                    }
                });
    }
}
