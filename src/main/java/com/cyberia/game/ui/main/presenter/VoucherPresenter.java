/*
 * Requests a page of the member's vouchers, choosing which filters to send from type. The body
 * always holds member_id and the pagination's page info; is_expired and is_used are added
 * according to type, and the reply's data goes to the view.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.VouchersInfo;
import com.cyberia.game.ui.main.contract.VoucherContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VoucherPresenter extends VoucherContract.Presenter {
    @Override
    public void getvouchers(String is_expired, String is_used, int type, Pagination pagination) {
        JSONObject json = new JSONObject();
        try {
            json.put("member_id", DataUtil.getUserId(mContext));
            // pagination must not be null; the value of getPageInfo() becomes the pagination
            // entry.
            json.put("pagination", pagination.getPageInfo());
            // type picks the filters: 1 sends both is_expired and is_used, 2 only is_used, 3 only
            // is_expired, and any other value sends neither; for example type 2 with is_expired
            // set still leaves is_expired out of the body.
            switch (type){
                case 1:
                    json.put("is_expired", is_expired);
                    json.put("is_used", is_used);
                    break;
                case 2:
                    json.put("is_used", is_used);
                    break;
                case 3:
                    json.put("is_expired", is_expired);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        mRxManage.addSubscription(Api.getDefault().receivedVouchers(body),
                new RxSubscriber<BaseResponse<VouchersInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<VouchersInfo> data) {
                        mView.getvouchersSuccess(data.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Failure goes to getreceivedVouchersFail, whose name differs from the
                        // success callback's, and the message is dropped.
                        mView.getreceivedVouchersFail();
                    }
                });
    }
}
