/*
 * Loads three separately shown lists from the same kaifu endpoint. Each method builds a body from
 * member_id, kf_type, page info and game_species_type. Optional date fields are added only when
 * their strings are non-empty. Each method routes the answer to its own numbered success or fail
 * callback, so results for the three lists stay apart. game_species_type is handed back with each
 * success, and the boolean first argument goes straight into the subscriber's second slot.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.contract.MenuTwoContract;
import com.cyberia.game.util.DataUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuTwoPresenter extends MenuTwoContract.Presenter {
    /**
     * Only this variant always sends game_classify_id and can send both kf_start_time and
     * kaifu_date. For example, a set todayDate with an empty yesterday sends kf_start_time only.
     */
    @Override
    public void getKFList1(boolean isonload,final int game_species_type,int kfType, String todayDate, String yesterday, String type_id, Pagination pagination) {
        JSONObject jsonObject =new JSONObject();
        try {
            jsonObject.put("member_id",DataUtil.getUserId(mContext));
            jsonObject.put("kf_type",kfType);
            jsonObject.put("pagination",pagination.getPageInfo());
            jsonObject.put("game_species_type",game_species_type);
            // type_id is sent even when empty; a null value leaves the key out, since
            // JSONObject.put drops nulls.
            jsonObject.put("game_classify_id",type_id);

            // StringUtil.isEmpty gates each date, so an empty string never reaches the body.
            if(!StringUtil.isEmpty(todayDate)){
                jsonObject.put("kf_start_time",todayDate);
            }
            if(!StringUtil.isEmpty(yesterday)){
                jsonObject.put("kaifu_date",yesterday);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());

        // isonload fills the slot that other presenters fill with a fixed false.
        mRxManage.addSubscription(Api.getDefault().getKaiFuList(body), new RxSubscriber<BaseResponse<KFInfo>>(mContext,isonload) {
            @Override
            protected void _onNext(BaseResponse<KFInfo> bannerListBeanBaseResponse) {
                mView.getKFListSuccess1(game_species_type,bannerListBeanBaseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getKFListFail1();
            }

        });
    }

    /**
     * Same request as getKFList1 but without game_classify_id or kaifu_date; a non-empty type_id
     * is sent under the kf_start_time key.
     */
    @Override
    public void getKFList2(boolean isonload,final int game_species_type,int kfType, String type_id, Pagination pagination) {
        JSONObject jsonObject =new JSONObject();
        try {
            jsonObject.put("member_id",DataUtil.getUserId(mContext));
            jsonObject.put("kf_type",kfType);
            jsonObject.put("pagination",pagination.getPageInfo());
            jsonObject.put("game_species_type",game_species_type);

            if(!StringUtil.isEmpty(type_id)){
                jsonObject.put("kf_start_time",type_id);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());

        mRxManage.addSubscription(Api.getDefault().getKaiFuList(body), new RxSubscriber<BaseResponse<KFInfo>>(mContext,isonload) {
            @Override
            protected void _onNext(BaseResponse<KFInfo> bannerListBeanBaseResponse) {
                mView.getKFListSuccess2(game_species_type,bannerListBeanBaseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getKFListFail2();
            }

        });
    }

    /**
     * Builds the same body as getKFList2; only the view callbacks differ, which lets the screen
     * keep this list's results apart.
     */
    @Override
    public void getKFList3(boolean isonload,final int game_species_type,int kfType, String type_id, Pagination pagination) {
        JSONObject jsonObject =new JSONObject();
        try {
            jsonObject.put("member_id",DataUtil.getUserId(mContext));
            jsonObject.put("kf_type",kfType);
            jsonObject.put("pagination",pagination.getPageInfo());
            jsonObject.put("game_species_type",game_species_type);

            if(!StringUtil.isEmpty(type_id)){
                jsonObject.put("kf_start_time",type_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());

        mRxManage.addSubscription(Api.getDefault().getKaiFuList(body), new RxSubscriber<BaseResponse<KFInfo>>(mContext,isonload) {
            @Override
            protected void _onNext(BaseResponse<KFInfo> bannerListBeanBaseResponse) {
                mView.getKFListSuccess3(game_species_type,bannerListBeanBaseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getKFListFail3();
            }

        });
    }
}
