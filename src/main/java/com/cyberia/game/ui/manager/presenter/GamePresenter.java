/*
 * Fetches the game list and the game classification list for the game screen. Both requests carry
 * the member id from DataUtil and page info, post JSON through Api.getDefault(), and report back
 * to mView through a success or a fail callback. The list call hands its own type argument back
 * with the result so the view can tell which list the data belongs to. Nothing is stored in the
 * presenter between calls.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.manager.contract.GameContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GamePresenter extends GameContract.Presenter {
    /**
     * classifyId must be non-null, since equals is called on it. A classifyId of "0" and a type of
     * 0 each leave their key out. For example, (1, "0", 0, "", p) sends only member_id,
     * search_info, pagination and game_species_type, while classifyId "5" with type 2 adds
     * game_classify_type "5" and type 2. game_species_type is always sent.
     */
    @Override
    public void getGameList(int game_species_type, String classifyId, int type, String searchInfo, Pagination pagination) {
        JSONObject params = new JSONObject();
        try {
            params.put("member_id", DataUtil.getUserId(mContext));
            if (!classifyId.equals("0")) {
                params.put("game_classify_type", classifyId);
            }
            params.put("search_info", searchInfo);
            if (type != 0) {
                params.put("type", type);
            }
            params.put("pagination", pagination.getPageInfo());
            params.put("game_species_type", game_species_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getGameList(body), new RxSubscriber<BaseResponse<GameInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<GameInfo> response) {
                // type is the argument captured from the call, not a value read from the response.
                mView.getGameListSuccess(type, response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getGameListFail();
            }
        });
    }

    /**
     * A null or empty classifyId leaves game_classify_id out. Paging is fixed at Pagination(1,
     * 500) instead of being taken from the caller, so repeated calls always send the same page
     * info.
     */
    @Override
    public void getGameClassify(String classifyId) {
        JSONObject params = new JSONObject();
        try {
            params.put("member_id", DataUtil.getUserId(mContext));
            if (!StringUtil.isEmpty(classifyId)) {
                params.put("game_classify_id", classifyId);
            }
            params.put("pagination", new Pagination(1, 500).getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getClassifyList(body), new RxSubscriber<BaseResponse<ClassifyInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<ClassifyInfo> response) {
                mView.getGameClassifySuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getGameClassifyFail();
            }
        });
    }
}
