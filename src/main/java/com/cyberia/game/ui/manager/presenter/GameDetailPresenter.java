/*
 * Builds and sends the game detail screen's server requests: the game's details, its comment list,
 * the user's getSelfXhUserNameList list, collect and cancel collect, and reserve and cancel
 * reserve. Each method fills a JSONObject with the member id from DataUtil plus its own keys,
 * wraps it as a UTF-8 JSON RequestBody, calls the matching Api.getDefault() endpoint and registers
 * an RxSubscriber with mRxManage. Results come back only through callbacks on mView, either a
 * success method given response.data or a matching fail method. The presenter keeps no state of
 * its own between calls, so the methods can be called in any order, and each call starts an
 * independent request.
 */
package com.cyberia.game.ui.manager.presenter;

import android.util.Log;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.manager.contract.GameDetailContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on mContext, mView and mRxManage inherited from GameDetailContract.Presenter, so those
 * must be set before any request method runs.
 */
public class GameDetailPresenter extends GameDetailContract.Presenter {
    private static final String TAG = "GameDetailPresenter";

    /**
     * The id key depends on source_type. For example, ("42", "12") sends {member_id,
     * maiyou_gameid: "42"}, while ("42", "3") or ("42", null) sends {member_id, game_id: "42"},
     * because "11".equals(null) is false.
     */
    @Override
    public void getGameDetail(String gameId, String source_type) {
        JSONObject params = new JSONObject();
        // A JSONException from these puts is only printed, and the request below still goes out
        // with whatever keys were added before it.
        try {
            // The member id is read from DataUtil on every call rather than stored in the
            // presenter.
            params.put("member_id", DataUtil.getUserId(mContext));
            // source types "11" and "12" are looked up by maiyou game id
            if ("11".equals(source_type) || "12".equals(source_type)) {
                params.put("maiyou_gameid", gameId);
            } else {
                params.put("game_id", gameId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is built only after params is complete, because toString captures the object as
        // it is at this point.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        // The request is started by adding the subscription, and mRxManage holds it alongside the
        // presenter's other requests; false is passed as the subscriber's second argument.
        mRxManage.addSubscription(Api.getDefault().getGameDetail(body), new RxSubscriber<BaseResponse<GameDetailInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<GameDetailInfo> response) {
                // Logs the android_url reached through getGame_info().getGame_url() before the
                // view receives the data.
                Log.d(TAG, "_onNext() called with: response = [" + response.data.getGame_info().getGame_url().getAndroid_url() + "]");
                mView.getGameDetailSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getGameDetailFail();
            }
        });
    }

    /**
     * The caller's Pagination alone decides which page of comments for topic_Id is asked for.
     * pagination must be non-null because getPageInfo is called on it, and the result goes to
     * getCommentListSuccess or getCommentListFail.
     */
    @Override
    public void getCommentList(String topic_Id, Pagination pagination) {
        JSONObject params = new JSONObject();
        try {
            params.put("member_id", DataUtil.getUserId(mContext));
            params.put("topic_id", topic_Id);
            params.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getNewCommentList(body), new RxSubscriber<BaseResponse<CommentInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<CommentInfo> response) {
                mView.getCommentListSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getCommentListFail();
            }
        });
    }

    /**
     * The id is always sent as maiyou_gameid here, never as game_id, together with member_id and
     * page info. The caller's isLoading flag is passed straight through as the subscriber's second
     * argument, and success goes to getXHListSuccess.
     */
    @Override
    public void getSelfXhUserNameList(boolean isLoading, String gameId, Pagination pagination) {
        JSONObject params = new JSONObject();
        try {
            params.put("maiyou_gameid", gameId);
            params.put("member_id", DataUtil.getUserId(mContext));
            params.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getSelfXhUserNameList(body), new RxSubscriber<BaseResponse<XHUserNameInfo>>(mContext, isLoading) {
            @Override
            protected void _onNext(BaseResponse<XHUserNameInfo> response) {
                mView.getXHListSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    /**
     * Collect and cancel collect send the same body shape, {id, member_id}, to different endpoints
     * with true as the subscriber's second argument. On failure only the message is logged under
     * the method's name, and no view method is called.
     */
    @Override
    public void getCollectGame(String gameId) {
        JSONObject params = new JSONObject();
        try {
            params.put("id", gameId);
            params.put("member_id", DataUtil.getUserId(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().collectGame(body), new RxSubscriber<BaseResponse<Object>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                mView.getCollectGameSuccess();
            }

            @Override
            protected void _onError(String message) {
                Log.e("getCollectGame", "_onError: " + message);
            }
        });
    }

    /**
     * Mirrors getCollectGame against the cancelCollectGame endpoint, and success calls
     * getCancelCollectGameSuccess.
     */
    @Override
    public void getCancelCollectGame(String gameId) {
        JSONObject params = new JSONObject();
        try {
            params.put("id", gameId);
            params.put("member_id", DataUtil.getUserId(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().cancelCollectGame(body), new RxSubscriber<BaseResponse<Object>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                mView.getCancelCollectGameSuccess();
            }

            @Override
            protected void _onError(String message) {
                Log.e("getCancelCollectGame", "_onError: " + message);
            }
        });
    }

    /**
     * source_type is sent under the key type together with id and member_id, and unlike
     * getGameDetail no key is switched on its value. Success and failure map to
     * getreserveGameSuccess and getreserveGameFail.
     */
    @Override
    public void getreserveGame(String gameId, String source_type) {
        JSONObject params = new JSONObject();
        try {
            params.put("member_id", DataUtil.getUserId(mContext));
            params.put("type", source_type);
            params.put("id", gameId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().reserveGame(body), new RxSubscriber<BaseResponse<Object>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                mView.getreserveGameSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.getreserveGameFail();
            }
        });
    }

    /**
     * The body holds member_id and id and is posted to cancelReserveGame. Success and failure map
     * to getcancelReserveGameSuccess and getcancelReserveGameFail.
     */
    @Override
    public void getcancelReserveGame(String gameId, String source_type) {
        JSONObject params = new JSONObject();
        try {
            params.put("member_id", DataUtil.getUserId(mContext));
            params.put("id", gameId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().cancelReserveGame(body), new RxSubscriber<BaseResponse<Object>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                mView.getcancelReserveGameSuccess();
            }

            @Override
            protected void _onError(String message) {
                mView.getcancelReserveGameFail();
            }
        });
    }


}
