/*
 * Loads two kinds of message lists for the member: the member's own messages, filtered by
 * read_tag, and the platform notices. Both requests post member_id and page info as JSON and parse
 * their responses into MessageInfo. They hit different endpoints and report to different view
 * callbacks, so a result never lands in the wrong list.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.MessageInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.manager.contract.MessageListContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageListPresenter extends MessageListContract.Presenter {
    /**
     * read_tag is forwarded as given, and a null value drops the key because JSONObject.put with
     * null removes it. The caller's isLoading flag goes to the subscriber, while
     * getPlatformNoticeList always passes false.
     */
    @Override
    public void getMessageList(boolean isLoading, String read_tag, Pagination pagination) {
        JSONObject params = new JSONObject();
        try {
            params.put("member_id", DataUtil.getUserId(mContext));
            params.put("read_tag", read_tag);
            params.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getMessageList(body), new RxSubscriber<BaseResponse<MessageInfo>>(mContext, isLoading) {
            @Override
            protected void _onNext(BaseResponse<MessageInfo> response) {
                mView.getMessageListSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getMessageListFail();
            }
        });
    }

    /**
     * Has no read filter and sends only member_id and pagination. Success goes to
     * getNoticeListSuccess rather than getMessageListSuccess, which lets the view keep the two
     * lists apart even though both carry MessageInfo.
     */
    @Override
    public void getPlatformNoticeList(Pagination pagination) {
        JSONObject params = new JSONObject();
        try {
            params.put("member_id", DataUtil.getUserId(mContext));
            params.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getPlatformNoticeList(body), new RxSubscriber<BaseResponse<MessageInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<MessageInfo> response) {
                mView.getNoticeListSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getNoticeListFail();
            }
        });
    }
}
