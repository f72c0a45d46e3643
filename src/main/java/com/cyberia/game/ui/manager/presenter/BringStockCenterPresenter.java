/*
 * Loads two paged lists for the current member, vouchers and recently played games, each by
 * posting member_id plus the Pagination's page info as JSON and forwarding the decoded
 * NewVoucherList to the view. Both requests register with the inherited mRxManage and report
 * failure through a no-argument view callback.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.NewVoucherList;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.manager.contract.BringStockCenterContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BringStockCenterPresenter extends BringStockCenterContract.Presenter {

    @Override
    public void getVouchers(Pagination page) {
        JSONObject jsApplyDataItems = new JSONObject();
        try {
            jsApplyDataItems.put("member_id", DataUtil.getUserId(mContext));
            // page must not be null, since getPageInfo is called on it before any request is made.
            jsApplyDataItems.put("pagination", page.getPageInfo());
        } catch (JSONException e) {
            // A JSONException is only printed, so the request still goes out with whatever fields
            // were set.
            e.printStackTrace();
        }
        // OkHttp's create takes the media type first and the string content second, so the body
        // goes out as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsApplyDataItems.toString());

        mRxManage.addSubscription(Api.getDefault().voucherlist(body), new RxSubscriber<BaseResponse<NewVoucherList>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<NewVoucherList> response) {
                // Voucher results are delivered through getGameDetailSuccess, and failures through
                // getGameDetailFail.
                mView.getGameDetailSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getGameDetailFail();
            }
        });
    }

    @Override
    public void getLatePlayGames(Pagination page) {
        JSONObject jsApplyDataItems = new JSONObject();
        try {
            jsApplyDataItems.put("member_id", DataUtil.getUserId(mContext));
            jsApplyDataItems.put("pagination", page.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsApplyDataItems.toString());

        // Recently played games decode into the same NewVoucherList type as vouchers.
        mRxManage.addSubscription(Api.getDefault().getLatePlayGames(body), new RxSubscriber<BaseResponse<NewVoucherList>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<NewVoucherList> response) {
                mView.getLatePlayGamesSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getLatePlayGamesFail();
            }
        });
    }
}
