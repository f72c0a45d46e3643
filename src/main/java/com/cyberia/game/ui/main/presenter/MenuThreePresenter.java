/*
 * Loads one page of gifts for the current user, optionally filtered by a search string, and
 * reports either the returned data or a failure to the view. The body carries member_id from
 * DataUtil, the page info and search_info, and is sent through the inherited mRxManage.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GiftInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.contract.MenuThreeContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuThreePresenter extends MenuThreeContract.Presenter {
    /**
     * pagination must be non-null; a null search adds no search_info key, because JSONObject.put
     * drops null values.
     */
    @Override
    public void getGiftList(String search,Pagination pagination) {
        JSONObject jsonObject =new JSONObject();
        try {
            jsonObject.put("member_id",DataUtil.getUserId(mContext));
            jsonObject.put("pagination",pagination.getPageInfo());
            jsonObject.put("search_info",search);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());

        mRxManage.addSubscription(Api.getDefault().getGiftList(body), new RxSubscriber<BaseResponse<GiftInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<GiftInfo> bannerListBeanBaseResponse) {
                // Passes the whole data object on as received.
                mView.getGiftListSuccess(bannerListBeanBaseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getGiftListFail();

            }

        });
    }
}
