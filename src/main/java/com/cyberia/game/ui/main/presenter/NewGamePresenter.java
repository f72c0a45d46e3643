/*
 * Loads three lists for a new-games screen: a plain page of new games, recommended games requested
 * with the fixed type "new", and reserved games filtered by category and search text. Each method
 * builds a JSON body, sends it through mRxManage with an Api.getDefault() call, and answers on
 * mView with a success or fail callback. Only getRecommendGameList sends the user's member_id.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.GameInfoList;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecommendGameInfo;
import com.cyberia.game.ui.main.contract.NewGameContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NewGamePresenter extends NewGameContract.Presenter {
    /**
     * Sends only the page info, so pagination must be non-null.
     */
    @Override
    public void getnewGames(Pagination pagination) {
        JSONObject jsonObject =new JSONObject();
        try {
            jsonObject.put("pagination",pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());

        mRxManage.addSubscription(Api.getDefault().newGames(body), new RxSubscriber<BaseResponse<GameInfoList>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<GameInfoList> bannerListBeanBaseResponse) {
                mView.getnewGamesSuccess(bannerListBeanBaseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getnewGamesFail();
            }

        });
    }

    /**
     * Uses the same recommended-games endpoint as MenuOnePresenter, but keys the request by the
     * fixed type "new" plus paging instead of by species type.
     */
    @Override
    public void getRecommendGameList(Pagination pagination) {
        JSONObject jsonObject =new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("type","new");
            jsonObject.put("pagination",pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getRecommendGameList(body), new RxSubscriber<BaseResponse<RecommendGameInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<RecommendGameInfo> bannerListBeanBaseResponse) {

                mView.getRecommendGameListSuccess(bannerListBeanBaseResponse.data.getGame_list());
            }

            @Override
            protected void _onError(String message) {
                mView.getRecommendGameListFail();
            }

        });

    }

    /**
     * gameType is not sent in the body. It is only captured and handed back with the result, so
     * the view knows which list the page fills.
     */
    @Override
    public void getreservedGames(final int gameType, String gameClassifyId, String searchInfo, Pagination pagination) {
        JSONObject jsonObject =new JSONObject();
        try {
            // A null gameClassifyId or searchInfo leaves that key out, as JSONObject.put drops
            // null values.
            jsonObject.put("game_classify_id",gameClassifyId);
            jsonObject.put("search_info",searchInfo);
            jsonObject.put("pagination",pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());

        // Built with the one-argument RxSubscriber constructor, unlike the other two calls in this
        // class.
        mRxManage.addSubscription(Api.getDefault().reserveGames(body), new RxSubscriber<BaseResponse<GameInfo>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<GameInfo> bannerListBeanBaseResponse) {
                mView.getreservedGamesSuccess(gameType,bannerListBeanBaseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getreservedGamesFail();
            }

        });
    }
}
