/*
 * Submits a feedback form as a multipart request and reports the returned `GameAnswerInfo` to the
 * view through `submitTradeSuccess`. Local image files are attached as binary parts. Selected
 * categories are sent as a Gson JSON string. Already-uploaded image references arrive as a
 * `JSONArray` and are flattened into one comma-separated field. A failed submission is only
 * logged; the view is not notified.
 */
package com.cyberia.game.ui.main.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.GameAnswerInfo;
import com.cyberia.game.ui.manager.contract.FeedbackSubmitContract;
import com.cyberia.game.util.DataUtil;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;

public class FeedbackPresenter extends FeedbackSubmitContract.Presenter {

    @Override
    public void submitFeedback(String G_qq,String content, List<String> images, JSONArray imgsJA, String phone, String qq,List<String> selectItems,String type,String gameId,String channel_number) {
        MultipartBody.Builder builder=new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < images.size(); i++) {
//        创建RequestBody，用于封装构建RequestBody
            RequestBody body=RequestBody.create(MediaType.parse("application/octet-stream"), new File(images.get(i)));
            // All files share the field name `imgs[]`, and their file names come from their
            // position. For example, two paths become parts named `imgs0` and `imgs1`.
            builder.addFormDataPart("imgs[]", "imgs"+i,body);
        }
        if(selectItems!=null){
            // `selectItems` is serialized as a JSON array string. For example, the list a, b is
            // sent as `["a","b"]`.
            builder.addFormDataPart("selected_type",new Gson().toJson(selectItems));
        }
        builder.addFormDataPart("member_id",DataUtil.getUserId(mContext))
                .addFormDataPart("game_id",G_qq)
                .addFormDataPart("content",content)
                .addFormDataPart("type",type)
                .addFormDataPart("contact",phone)
                .addFormDataPart("user_name",gameId)
                .addFormDataPart("user_connect",channel_number)
                .addFormDataPart("qq",qq);
        if(imgsJA!=null&&imgsJA.length()>0){
            String imgs=imgsJA.toString().replaceAll("\\\\","").replaceAll("\"","");
            imgs=imgs.substring(1,imgs.length()-1);
            builder.addFormDataPart("imgs",imgs);
        }

        MultipartBody multipartBody = builder.build();
        mRxManage.addSubscription(Api.getDefault().feedback(multipartBody),
                new RxSubscriber<BaseResponse<GameAnswerInfo>>(mContext, true) {
                    @Override
                    protected void _onNext(BaseResponse<GameAnswerInfo> notice) {
                        mView.submitTradeSuccess(notice.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        Log.e("111111", "_onError: "+message);
                    }
                });
    }
}
