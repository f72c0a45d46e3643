package com.cyberia.game.ui.fragment.jifen.daijin;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.fragment.jifen.gifts.SendsGiftsInfo;
import com.cyberia.game.util.DataUtil;

import androidx.fragment.app.Fragment;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists and exchanges of the points mall: vouchers (type 2), platform coins and welfare coins
 * (FLB, type 1), each bought with points.
 */
public class DaijinPresenter extends DaijinMeContract.Presenter {

    public DaijinPresenter(DaijinMeContract.View mView) {
        this.mView = mView;
        if (mView instanceof Fragment) {
            this.mContext = ((Fragment) mView).getActivity();
        }
    }

    private RequestBody body(JSONObject jsonObject) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }

    private JSONObject pageBody(Pagination pagination) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void getList(int type, Pagination pagination) {
        if (type == 2) {
            mRxManage.addSubscription(Api.getDefault().getVoucherList(body(pageBody(pagination))), new RxSubscriber<BaseResponse<VoucherList>>(mContext, false) {
                @Override
                protected void _onNext(BaseResponse<VoucherList> response) {
                    mView.getTypeListSuccess(response.data);
                }

                @Override
                protected void _onError(String msg) {
                    mView.getListFail();
                }
            });
        } else {
            getplatform(type, pagination);
        }
    }

    @Override
    public void getplatform(int type, Pagination pagination) {
        // Type 1 is the welfare-coin (FLB) list, any other type the platform-coin list.
        RequestBody body = body(pageBody(pagination));
        mRxManage.addSubscription(type == 1 ? Api.getDefault().getPlatformFlbList(body) : Api.getDefault().getPlatformList(body),
                new RxSubscriber<BaseResponse<PlatListBean>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<PlatListBean> response) {
                        mView.getListSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.getListFail();
                    }
                });
    }

    @Override
    public void getDuihuan(int type, String vId, int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("v_id", vId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mRxManage.addSubscription(Api.getDefault().sendPointss(body(jsonObject)), new RxSubscriber<BaseResponse<SendsDaijinInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<SendsDaijinInfo> response) {
                mView.getSendSuccess(response.data, position);
            }

            @Override
            protected void _onError(String msg) {
                mView.getListFail();
            }
        });
    }

    @Override
    public void getFuliBihuan(int type, String gId) {
        // Type 1 exchanges points for welfare coins (FLB), any other type for platform coins.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("g_id", gId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = body(jsonObject);
        mRxManage.addSubscription(type == 1 ? Api.getDefault().sendPlatformsFlb(body) : Api.getDefault().sendPlatforms(body),
                new RxSubscriber<BaseResponse<SendsGiftsInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<SendsGiftsInfo> response) {
                        mView.getPingtaiSuccess(response.data);
                    }

                    @Override
                    protected void _onError(String msg) {
                        mView.getListFail();
                    }
                });
    }
}
