/*
 * Drives a rebate application through four steps: reading an existing rebate, submitting a new one
 * or modifying one, and paging the member's XHUserNameInfo list for a game. Each method posts a
 * JSON body that includes the member id from DataUtil to an Api endpoint and routes the answer to
 * a matching view callback. submitRebate builds a single body and sends it to one of two endpoints
 * chosen by isSecondRebate, and the same subscriber handles both answers. getSelfXhUserNameList
 * lets the caller choose the RxSubscriber flag.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RebateDetailInfo;
import com.cyberia.game.bean.RebateSubmitResultInfo;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.ui.manager.contract.RebateSubmitContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class RebateSubmitPresenter extends RebateSubmitContract.Presenter {

    @Override
    public void getSubmitResult(String rebateId) {
        JSONObject js = new JSONObject();
        try {
            js.put("member_id", DataUtil.getUserId(mContext));
            js.put("rebate_id", rebateId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                js.toString());

        mRxManage.addSubscription(Api.getDefault().getRebateDetail(body),
                new RxSubscriber<BaseResponse<RebateDetailInfo>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<RebateDetailInfo> response) {
                        mView.getSubmitResultSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getSubmitResultFail();
                    }
                });
    }

    @Override
    public void submitRebate(String gameId, String serverId, String serverName, String gameAccount, String rechargeTime,
                             String rechargeAmount, String roleName, String roleId, String remark, boolean isSecondRebate, String rebateId) {
        JSONObject js = new JSONObject();
        try {
            js.put("member_id", DataUtil.getUserId(mContext));
            js.put("game_id", gameId);
            js.put("server_id", serverId);
            js.put("server_name", serverName);
            js.put("game_account", gameAccount);
            js.put("recharge_time", rechargeTime);
            js.put("recharge_amount", rechargeAmount);
            js.put("role_name", roleName);
            js.put("role_id", roleId);
            js.put("remark", remark);
            js.put("rebate_id", rebateId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                js.toString());

        Observable<BaseResponse<RebateSubmitResultInfo>> observable;
        // A first application (false) goes to submitRebate and a second one (true) goes to
        // modifyRebate, each with the same eleven keys, so the server tells them apart only by
        // endpoint.
        if (isSecondRebate) {
            observable = Api.getDefault().modifyRebate(body);
        } else {
            observable = Api.getDefault().submitRebate(body);
        }
        mRxManage.addSubscription(observable,
                new RxSubscriber<BaseResponse<RebateSubmitResultInfo>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<RebateSubmitResultInfo> response) {
                        // Only the rebate part of RebateSubmitResultInfo reaches the view;
                        // response.data is dereferenced directly here.
                        mView.submitSuccess(response.data.getRebate());
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.submitFail();
                    }
                });
    }

    @Override
    public void getSelfXhUserNameList(boolean showLoading, String gameId, Pagination pagination) {
        JSONObject js = new JSONObject();
        try {
            js.put("member_id", DataUtil.getUserId(mContext));
            js.put("game_id", gameId);
            js.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                js.toString());
        mRxManage.addSubscription(Api.getDefault().getSelfXhUserNameList(body),
                new RxSubscriber<BaseResponse<XHUserNameInfo>>(mContext, showLoading) {
                    @Override
                    protected void _onNext(BaseResponse<XHUserNameInfo> response) {
                        mView.getXHListSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
}
