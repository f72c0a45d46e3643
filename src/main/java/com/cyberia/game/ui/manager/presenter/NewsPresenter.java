/*
 * Fetches pages of news for the current member through two overloads: one takes only a Pagination,
 * the other also filters by a numeric news type. Both build the same JSON shape, the member id
 * from DataUtil plus pagination.getPageInfo(), and post it to the same getNewsList endpoint. Both
 * report failure through getNewsListFail. They differ only in the success callback: the typed
 * overload passes its type back to the view with the data.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.NewsInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.manager.contract.NewsContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsPresenter extends NewsContract.Presenter {

    @Override
    public void getNewsList(Pagination pagination) {
        JSONObject js = new JSONObject();
        try {
            js.put("member_id", DataUtil.getUserId(mContext));
            js.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                js.toString());
        // The subscriber here gets the flag false, unlike the detail presenter, which passes true.
        mRxManage.addSubscription(Api.getDefault().getNewsList(body),
                new RxSubscriber<BaseResponse<NewsInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<NewsInfo> response) {
                        mView.getNewsListSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getNewsListFail();
                    }
                });
    }

    @Override
    public void getNewsList(final int type, Pagination pagination) {
        JSONObject js = new JSONObject();
        try {
            js.put("member_id", DataUtil.getUserId(mContext));
            js.put("news_type", type);
            js.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                js.toString());
        mRxManage.addSubscription(Api.getDefault().getNewsList(body),
                new RxSubscriber<BaseResponse<NewsInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<NewsInfo> response) {
                        mView.getNewsListSuccess(type, response.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getNewsListFail();
                    }
                });
    }
}
