/*
 * Backs a game search screen with six requests: a KF list, a filtered game list, recommended
 * games, classifications, a fixed-type game list, and a repleyGame call with a game name. Each
 * method builds a JSON object, posts it through an Api endpoint registered with mRxManage, and
 * reports through a success and fail pair on the view. Optional filters are left out of the body
 * when they hold the neutral value 0 or "0". getGameList and getNoDataGameList share the
 * getGameList endpoint but send different bodies and report to different callbacks.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.SearchGameInfo;
import com.cyberia.game.ui.manager.contract.SearchGameContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchGamePresenter extends SearchGameContract.Presenter {

    @Override
    public void getKFList(boolean showLoading, final int game_species_type, int kfType,
                          final String searchStr, Pagination pagination) {

        JSONObject js = new JSONObject();
        try {
            js.put("member_id", DataUtil.getUserId(mContext));
            // kf_type is sent only when it is non-zero: kfType 0 omits the key, while kfType 2
            // adds "kf_type":2.
            if (kfType != 0) {
                js.put("kf_type", kfType);
            }
            js.put("pagination", pagination.getPageInfo());
            js.put("game_species_type", game_species_type);// 游戏分类
            // A null searchStr leaves search_info out of the body, because Android's put drops
            // keys with null values.
            js.put("search_info", searchStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                js.toString());

        mRxManage.addSubscription(Api.getDefault().getKaiFuList(body),
                new RxSubscriber<BaseResponse<KFInfo>>(mContext, showLoading) {
                    @Override
                    protected void _onNext(BaseResponse<KFInfo> response) {
                        mView.getKFListSuccess(game_species_type, response.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getKFListFail();
                    }
                });
    }

    @Override
    public void getGameList(final int gameSpeciesType, String gameClassifyType, final int gameType,
                            String searchInfo, Pagination pagination) {
        JSONObject js = new JSONObject();
        try {
            js.put("member_id", DataUtil.getUserId(mContext));
            // The string "0" drops the classification filter, and any other value, such as "5", is
            // sent as game_classify_type. In the same way, gameType 0 leaves the type key out.
            if (!gameClassifyType.equals("0")) {
                js.put("game_classify_type", gameClassifyType);
            }
            js.put("search_info", searchInfo);
            if (gameType != 0) {
                js.put("type", gameType);
            }
            js.put("pagination", pagination.getPageInfo());
            js.put("game_species_type", gameSpeciesType);
            // is_search is true on every call of this method, while getNoDataGameList sends the
            // same endpoint only a type.
            js.put("is_search", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                js.toString());
        mRxManage.addSubscription(Api.getDefault().getGameList(body),
                new RxSubscriber<BaseResponse<GameInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<GameInfo> response) {
                        // gameType is passed back with the data so the view can tell apart results
                        // requested for different types.
                        mView.getGameListSuccess(gameType, response.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getGameListFail();
                    }
                });
    }

    @Override
    public void getRecommendGameList() {
        JSONObject js = new JSONObject();
        try {
            js.put("member_id", DataUtil.getUserId(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                js.toString());

        mRxManage.addSubscription(Api.getDefault().getSearchGameList(body),
                new RxSubscriber<BaseResponse<SearchGameInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<SearchGameInfo> response) {
                        mView.getRecommendGameListSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getRecommendGameListFail();
                    }
                });
    }

    @Override
    public void getClassifyGameList() {
        JSONObject js = new JSONObject();
        try {
            js.put("member_id", DataUtil.getUserId(mContext));
            js.put("pagination", new Pagination(1, 500).getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                "");
        mRxManage.addSubscription(Api.getDefault().getClassifyList(body),
                new RxSubscriber<BaseResponse<ClassifyInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<ClassifyInfo> response) {
                        mView.getClassifyGameListSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getClassifyGameListFail();
                    }
                });
    }

    @Override
    public void getNoDataGameList() {
        JSONObject js = new JSONObject();
        try {
            // The type is put as the string "2" rather than a number, and this body has no member
            // id and no pagination.
            js.put("type", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                js.toString());
        mRxManage.addSubscription(Api.getDefault().getGameList(body),
                new RxSubscriber<BaseResponse<GameInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<GameInfo> response) {
                        mView.getNoDataGameListSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getNoDataGameListFail();
                    }
                });
    }

    @Override
    public void repleyGame(String gameName) {
        JSONObject js = new JSONObject();
        try {
            js.put("gamename", gameName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                js.toString());
        mRxManage.addSubscription(Api.getDefault().repleyGame(body),
                new RxSubscriber<BaseResponse<String>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<String> response) {
                        mView.repleySuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.repleyFail();
                    }
                });
    }
}
