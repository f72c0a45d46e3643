/*
 * Fetches the detail of one platform notice. member_id and the notice id are posted as JSON to
 * getPlatformNoticeDetails, and the MsgPlatformDetailsBean result or a failure goes to mView's
 * getDetailsSuccess or getDetailsFail.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.MsgPlatformDetailsBean;
import com.cyberia.game.ui.manager.contract.MsgPlatformDetailsContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgPlatformDetailsPresenter extends MsgPlatformDetailsContract.Presenter {
    /**
     * The id argument is sent under the key notice_id, and a null id drops that key. The
     * subscriber gets false as its second argument, as the notice list call in
     * MessageListPresenter does.
     */
    @Override
    public void getMsgPlatformDetails(String id) {
        JSONObject params = new JSONObject();
        try {
            params.put("member_id", DataUtil.getUserId(mContext));
            params.put("notice_id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getPlatformNoticeDetails(body), new RxSubscriber<BaseResponse<MsgPlatformDetailsBean>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<MsgPlatformDetailsBean> response) {
                mView.getDetailsSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getDetailsFail();
            }
        });
    }

}
