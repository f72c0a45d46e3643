/*
 * Wraps each backend call the game client makes in its own method. A method builds a JSON body
 * (or, for uploads, a multipart form) from its arguments, usually adding the signed-in member id
 * from DataUtil. It then registers the Api.getDefault() call with an RxSubscriber on the shared
 * RxManager and reacts in _onNext or _onError. Results reach callers only through the callback
 * interfaces passed in, and every method returns void. Some methods also cache the response in
 * SPUtils or PreferUtils, post on EventBus, or show a toast. Each request method reads the static
 * mContext and mRxManage, so getInstance has to run first, and the context most recently given to
 * it is the one later requests and still-pending callbacks use.
 */
package com.cyberia.game.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.applog.game.GameReportHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.baserx.RxManager;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.security.Md5Security;
import com.cyberia.game.R;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.ApptionInfo;
import com.cyberia.game.bean.CellularLoginInfo;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.CommentResultInfo;
import com.cyberia.game.bean.CommentSelfInfo;
import com.cyberia.game.bean.CommentSuccessInfo;
import com.cyberia.game.bean.ConfigInfo;
import com.cyberia.game.bean.DJJInfo;
import com.cyberia.game.bean.DeviceInfo;
import com.cyberia.game.bean.FinalCellularLoginIifo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.bean.HomePageNewMaterialInfo;
import com.cyberia.game.bean.ImageUpdateInfo;
import com.cyberia.game.bean.LoginCheckInfo;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.MemberBean;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.MessageNum1Bean;
import com.cyberia.game.bean.MessageSuccessInfo;
import com.cyberia.game.bean.NewVoucherList;
import com.cyberia.game.bean.NoticeInfo;
import com.cyberia.game.bean.ObjectInfo;
import com.cyberia.game.bean.OpenPageAdvInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.ProjectInfo;
import com.cyberia.game.bean.QianDaoBean;
import com.cyberia.game.bean.RefreshHomeNewBieWelfareEvent;
import com.cyberia.game.bean.SelectQufuBean;
import com.cyberia.game.bean.ServiceInfo;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.bean.TradeSubmitSuccessInfo;
import com.cyberia.game.bean.TypeSelectionInfo;
import com.cyberia.game.bean.VerifyCodeInfo;
import com.cyberia.game.bean.VersionInfo;
import com.cyberia.game.bean.WhatLikeBean;
import com.cyberia.game.bean.WyActivityInfo;
import com.cyberia.game.interfaces.AppTionCallBack;
import com.cyberia.game.interfaces.CellularLoginCallBack;
import com.cyberia.game.interfaces.ClassifyIdCallBack;
import com.cyberia.game.interfaces.CommentCallBack;
import com.cyberia.game.interfaces.CommentListCallBack;
import com.cyberia.game.interfaces.CommentSelfInfoCallBack;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.DJJCallBack;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.FinalCellularLoginCallBack;
import com.cyberia.game.interfaces.GameListCallBack;
import com.cyberia.game.interfaces.GametopCallBack;
import com.cyberia.game.interfaces.GiftCallBack;
import com.cyberia.game.interfaces.HomeListBack;
import com.cyberia.game.interfaces.HomeYyCallBack;
import com.cyberia.game.interfaces.ImageUrlCallBack;
import com.cyberia.game.interfaces.LingkzxBack;
import com.cyberia.game.interfaces.LoginCodeCheckCallBack;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.interfaces.MessageNumCallBack;
import com.cyberia.game.interfaces.NewMaterialCallBacks;
import com.cyberia.game.interfaces.NoticeCallBack;
import com.cyberia.game.interfaces.OpenPageAdv;
import com.cyberia.game.interfaces.PhoneCodeCallBack;
import com.cyberia.game.interfaces.ProjectInfoCallBack;
import com.cyberia.game.interfaces.QuFuCallBack;
import com.cyberia.game.interfaces.ReceiveVoucherCallBack;
import com.cyberia.game.interfaces.ServiceCallBack;
import com.cyberia.game.interfaces.SignCallBack;
import com.cyberia.game.interfaces.StringCallBack;
import com.cyberia.game.interfaces.TradeInfoCallBack;
import com.cyberia.game.interfaces.TradeListCallBack;
import com.cyberia.game.interfaces.TypeSelecCallBack;
import com.cyberia.game.interfaces.UpdateImageCallBack;
import com.cyberia.game.interfaces.VersionCallBack;
import com.cyberia.game.interfaces.VoucherssCallBack;
import com.cyberia.game.interfaces.WhatLikeBack;
import com.cyberia.game.ui.game.callback.GetGiftCallBack;
import com.cyberia.game.ui.main.activity.jifen.utils.BTwPreferenceManager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps all of its shared state in static fields, so every caller, whatever context it passed,
 * works with the same RxManager and the same stored context.
 */
public class DataRequestUtil {
    /**
     * The one shared instance, created the first time getInstance runs. The methods keep no
     * per-instance fields, so the object only serves as the receiver for calls.
     */
    static DataRequestUtil instance;

    /**
     * Stores the given context in mContext on every call, before the null check. Each call
     * therefore replaces the context that every later request will use. It also replaces the
     * context of callbacks that have not run yet, because the anonymous subscribers read the
     * static field when they execute rather than capturing a copy. The RxManager is only created
     * in the same branch as the instance, so both come into being on the first call and are reused
     * afterwards.
     */
    public static DataRequestUtil getInstance(Context context) {
        mContext = context;
        if (instance == null) {
            synchronized (DataRequestUtil.class) {
                instance = new DataRequestUtil();
                mRxManage = new RxManager();
            }
        }
        return instance;
    }

    /**
     * Context used to construct subscribers and toasts and to read and write SPUtils. Every
     * getInstance call overwrites it.
     */
    static Context mContext;
    /**
     * The single RxManager that every request registers its subscription with. It is created once,
     * together with the instance.
     */
    static RxManager mRxManage;

    /**
     * 获取用户信息
     *
     * @param commonCallBack
     */
    public void getMemberInfo(MemberInfoCallBack commonCallBack) {
        // Returns without a request and without calling back when DataUtil reports no login, so a
        // caller waiting on the callback hears nothing in that case.
        if (!DataUtil.isLogin(mContext)) return;

        JSONObject params = new JSONObject();
        try {
            // The member id comes from DataUtil rather than from an argument, so the request
            // always concerns whoever is currently signed in.
            params.put("member_id", DataUtil.getUserId(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());

        mRxManage.addSubscription(Api.getDefault().getMemberInfo(requestBody), new RxSubscriber<BaseResponse<MemberBean>>(mContext, false) {

            @Override
            protected void _onNext(BaseResponse<MemberBean> response) {
                // Caches the member info under sp_key_member_info before the callback runs, so
                // anything the callback triggers can already read the new value from SPUtils.
                SPUtils.setSharedObjectData(mContext, "sp_key_member_info", response.data.getMember_info());
                commonCallBack.getCallBack(response.data.getMember_info());
            }

            @Override
            protected void _onError(String message) {
                // Failure is reported as a null argument to the same callback, so implementations
                // have to test for null before using the member info.
                commonCallBack.getCallBack(null);
            }
        });
    }
    /**
     * Log tag shared by the getDeviceInfo and cellularLogin logs.
     */
    private static final String TAG = "cellularLogin";
    //获取设备id


        public void getDeviceInfo(String deviceToken){
            JSONObject params = new JSONObject();

            try {
                // Sends only the device token under deviceToken. No member id is included, so this
                // request does not depend on the login state.
                params.put("deviceToken",deviceToken);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
            mRxManage.addSubscription(Api.getDefault().getDeviceId(body),new RxSubscriber<BaseResponse<DeviceInfo>>(mContext,false) {
                @Override
                protected void _onError(String message) {
                    // Errors are only logged, and any previously stored device id is left as it
                    // was.
                    Log.d(TAG, "_onError() called with: message = [" + message + "]");
                }

                @Override
                protected void _onNext(BaseResponse<DeviceInfo> response) {
                    Log.d(TAG, "aoYouDeviceId_onNext() called with: response = [" + response.data.getDeviceId() + "]");
                    // Persists the server-issued device id under aoYouDeviceId in PreferUtils.
                    // Nothing is handed back to the caller, so later code has to read it from
                    // there.
                    PreferUtils.put("aoYouDeviceId",response.data.getDeviceId());
                    PreferUtils.getString("aoYouDeviceId", "");
                    Log.d(TAG, "_onNext() called with: response = [" + response + "]");
                }
            });
        }

    //MemberInfo
    public void getMemberInfos(MemberInfoCallBack commonCallBack) {
        // Uses the same login gate, request, cache key and null-on-failure callback contract as
        // getMemberInfo. The only difference is that the RxSubscriber is built with true instead
        // of false.
        if (!DataUtil.isLogin(mContext)) return;

        JSONObject params = new JSONObject();
        try {
            params.put("member_id", DataUtil.getUserId(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());

        mRxManage.addSubscription(Api.getDefault().getMemberInfo(requestBody), new RxSubscriber<BaseResponse<MemberBean>>(mContext, true) {

            @Override
            protected void _onNext(BaseResponse<MemberBean> response) {
                // Like getMemberInfo, writes the cache before notifying the caller.
                SPUtils.setSharedObjectData(mContext, "sp_key_member_info", response.data.getMember_info());
                commonCallBack.getCallBack(response.data.getMember_info());
            }

            @Override
            protected void _onError(String message) {
                commonCallBack.getCallBack(null);
            }
        });
    }

    /**
     * @param id
     * @param commonCallBack
     */
    public void getreserveGame(String id, String type, HomeYyCallBack commonCallBack) {

        // The body carries member_id, type and id, and the type and id strings are forwarded
        // exactly as received.
        JSONObject params = new JSONObject();
        try {
            params.put("member_id", DataUtil.getUserId(mContext));
            params.put("type", type);
            params.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().reserveGame(requestBody), new RxSubscriber<BaseResponse<Object>>(mContext) {

            @Override
            protected void _onNext(BaseResponse<Object> response) {
                // HomeYyCallBack takes no argument, so success is signalled only by the fact that
                // it is called.
                commonCallBack.getCallBack();

            }

            @Override
            protected void _onError(String message) {
                // On failure the callback is not called. Instead the server message is shown as a
                // short toast and then also handed to VdsAgent.showToast. Many of the error
                // handlers below repeat this show-then-VdsAgent pattern.
                Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    /**
     * @param id
     * @param commonCallBack
     */
    public void getcancelReserveGame(String id, String type, HomeYyCallBack commonCallBack) {

        // Posts member_id and the reservation id to cancelReserveGame.
        JSONObject params = new JSONObject();
        try {
            params.put("member_id", DataUtil.getUserId(mContext));
            params.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().cancelReserveGame(requestBody), new RxSubscriber<BaseResponse<Object>>(mContext) {

            @Override
            protected void _onNext(BaseResponse<Object> response) {
                // Success and failure behave like getreserveGame: a no-argument callback, or a
                // toast with no callback.
                commonCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {
                Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    /**
     * 礼包领取
     *
     * @param giftId
     * @param commonCallBack
     */
    public void receiveGift(String giftId, GiftCallBack commonCallBack) {
        // Sends member_id and gift_id. This RxSubscriber is built with a message string as well as
        // the flag, unlike most calls here.
        JSONObject params = new JSONObject();
        try {
            params.put("member_id", DataUtil.getUserId(mContext));
            params.put("gift_id", giftId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getReceiveGift(requestBody), new RxSubscriber<BaseResponse<String>>(mContext, "礼包领取中...", true) {

            @Override
            protected void _onNext(BaseResponse<String> response) {
                // The String payload in response.data is passed through unchanged.
                commonCallBack.getCallBack(response.data);
            }

            // Failures are swallowed, so nothing reaches the GiftCallBack when the request fails.
            @Override
            protected void _onError(String message) {
            }
        });
    }

    //首页更新数据
    public void getHomePageNewMaterial(NewMaterialCallBacks commonCallBack) {
        // The body is an empty JSON object, serialized by org.json as {}, so no member id or other
        // field is sent.
        JSONObject params = new JSONObject();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getHomePageNewMaterial(requestBody), new RxSubscriber<BaseResponse<HomePageNewMaterialInfo>>(mContext, false) {

            @Override
            protected void _onNext(BaseResponse<HomePageNewMaterialInfo> response) {
                // The HomePageNewMaterialInfo goes to the callback as is. Errors reach no one.
                commonCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    /**
     * 编辑用户信息
     *
     * @param realName
     * @param identityCard
     * @param nickName
     * @param qq
     * @param commonCallBack
     */
    public void editMemberInfo(String realName, String identityCard, String nickName, String qq, MemberInfoCallBack commonCallBack) {
        JSONObject params = new JSONObject();
        try {
            // All four profile fields are sent as given, together with the signed-in member id.
            params.put("member_id", DataUtil.getUserId(mContext));
            params.put("real_name", realName);
            params.put("identity_card", identityCard);
            params.put("nick_name", nickName);
            params.put("qq", qq);
            // client_token is the MD5 of identityCard, the user id, nickName, realName, today's
            // date formatted with TimeUtil.dateFormatYMD3, and a fixed trailing constant, joined
            // in that order with no separators. For example, card X1, user 42, nick n and real
            // name r hash the text X142nr followed by the date text and the constant. The date
            // comes from the device clock at call time, and changing the order or any field
            // changes the hash.
            String md5 = Md5Security.getMD5(identityCard + DataUtil.getUserId(mContext) + nickName + realName + TimeUtil.formatData(TimeUtil.dateFormatYMD3, System.currentTimeMillis()) + "YOUR_API_SECRET");
            params.put("client_token", md5);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().editMemberInfo(requestBody), new RxSubscriber<BaseResponse<MemberInfo>>(mContext, true) {

            @Override
            protected void _onNext(BaseResponse<MemberInfo> response) {
                // Caches response.data itself under sp_key_member_info. This is the same key
                // getMemberInfo fills from getMember_info(), so both paths leave a MemberInfo
                // there for later readers.
                SPUtils.setSharedObjectData(mContext, "sp_key_member_info", response.data);
                commonCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    /**
     * 版本更新
     *
     * @param commonCallBack
     */
    public void updateApp(VersionCallBack commonCallBack) {
        JSONObject params = new JSONObject();
        try {
            params.put("member_id", DataUtil.getUserId(mContext));
            // Sends member_id and the package name of mContext.
            params.put("package", mContext.getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().updateApp(requestBody), new RxSubscriber<BaseResponse<VersionInfo>>(mContext, false) {

            @Override
            protected void _onNext(BaseResponse<VersionInfo> response) {
                // The callback runs only when the payload is non-null. A null payload and any
                // error both leave the caller without a call.
                if (response.data != null) {
                    commonCallBack.getCallBack(response.data);
                }
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    /**
     * 公告
     *
     * @param commonCallBack
     */
    public void getNoticInfo(NoticeCallBack commonCallBack) {
        JSONObject params = new JSONObject();
        try {
            // The only parameter is the signed-in member id.
            params.put("member_id", DataUtil.getUserId(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getNoticInfo(requestBody), new RxSubscriber<BaseResponse<NoticeInfo>>(mContext, false) {

            @Override
            protected void _onNext(BaseResponse<NoticeInfo> response) {

                commonCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
                // Errors are logged and then shown through ToastUitl.showShort. The NoticeCallBack
                // is not called on this path.
                Log.d("MainActivity", "_onNext() called with: response = [" + message + "]");
                ToastUitl.showShort(message);
            }
        });
    }

    /*
     * 开屏广告
     * */
    public void getOpenPageAdvInfo(OpenPageAdv openPageAdv) {

        JSONObject params = new JSONObject();
        try {
            // Requests ad data with type fixed at the number 1. No member id is sent, so this
            // works the same whether or not anyone is signed in.
            params.put("type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getAdvData(requestBody), new RxSubscriber<BaseResponse<OpenPageAdvInfo>>(mContext, false) {

            @Override
            protected void _onNext(BaseResponse<OpenPageAdvInfo> response) {
                Log.d("MainActivity", "_onNext() called with: response = [" + response.data.toString() + "]");
                openPageAdv.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
                Log.d("MainActivity", "_onError() called with: response = [" + message + "]");
                // Errors are passed as null to the same callback, so the caller sees either an
                // OpenPageAdvInfo or null and must handle both.
                openPageAdv.getCallBack(null);
            }
        });
    }

    /**
     * Sends a comment as a multipart form: one file part per path, followed by member_id,
     * topic_id, device_id and content as text fields.
     */
    public void addComment(String content, String topicId, List<String> paths, CommonCallBack commentCallBack) {


        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // A null path list gives a text-only comment, and an empty list gives the same form with
        // no file parts.
        if (paths != null) {
            for (int i = 0; i < paths.size(); i++) {
                // Each file is streamed as application/octet-stream under the repeated field name
                // pic_screenshots[]. Its file name is built from the list index, so paths [a, b]
                // are sent as pic_screenshots0 and pic_screenshots1.
                RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), new File(paths.get(i)));
                multipartBodyBuilder.addFormDataPart("pic_screenshots[]", "pic_screenshots" + i, fileBody);
            }
        }
        // device_id here is the phone brand and model joined by a hyphen, not a per-device
        // identifier. For example, brand A and model B give A-B.
        String deviceId = DeviceUtil.getPhoneBrand()+"-"+DeviceUtil.getPhoneModel();
        multipartBodyBuilder.addFormDataPart("member_id", DataUtil.getUserId(mContext)).addFormDataPart("topic_id", topicId).addFormDataPart("device_id", deviceId).addFormDataPart("content", content);

        MultipartBody multipartBody = multipartBodyBuilder.build();

        mRxManage.addSubscription(Api.getDefault().addComment(multipartBody), new RxSubscriber<BaseResponse<CommentResultInfo>>(mContext, true) {

            @Override
            protected void _onNext(BaseResponse<CommentResultInfo> response) {
                // The uploaded local files are deleted only after success. After a failure they
                // remain, so the same paths can be submitted again.
                if (paths != null)
                    FileUtil.deleteFileList(paths);
                commentCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {
                // Failure shows a toast and logs the message. The CommonCallBack is not called.
                Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                Log.e("xxxx", "allGameVideoList: " + message);
            }
        });
    }

    /**
     * 客服
     */
    public void getContactInformation(ServiceCallBack serviceCallBack) {
        // Sends a body that is an empty string rather than an empty JSON object, still labelled
        // application/json.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        mRxManage.addSubscription(Api.getDefault().getContactInformation(requestBody), new RxSubscriber<BaseResponse<ServiceInfo>>(mContext, false) {

            @Override
            protected void _onNext(BaseResponse<ServiceInfo> response) {
                // The ServiceInfo is handed over unchanged, and errors are dropped.
                serviceCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    //userTask
    public void userTask(CommonCallBack commonCallBack) {
        // Skipped entirely when not logged in.
        if (!DataUtil.isLogin(mContext)) return;
        JSONObject params = new JSONObject();
        try {
            params.put("member_id", DataUtil.getUserId(mContext));
            params.put("username", DataUtil.getUsername(mContext));
            // Sends member_id, username and a name fixed to guide.
            params.put("name", "guide");
        } catch (Exception e) {

        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().userTask(body), new RxSubscriber<BaseResponse<String>>(mContext, false) {


            @Override
            protected void _onNext(BaseResponse<String> response) {
                // Success calls the no-argument callback. Errors are dropped.
                commonCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    //getConfigData
    public void getConfigData() {
        JSONObject params = new JSONObject();

        // Sends an empty JSON object. The method takes no callback, so its only effects are the
        // caches written below.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getConfigData(body), new RxSubscriber<BaseResponse<ConfigInfo>>(mContext, false) {


            @Override
            protected void _onNext(BaseResponse<ConfigInfo> response) {
                // Caches the whole ConfigInfo under sp_key_config_info and copies its
                // guest_downloadable flag into SessionUtils. Callers have to read these stores
                // afterwards, because nothing calls them back.
                SPUtils.setSharedObjectData(mContext, "sp_key_config_info", response.data);
                SessionUtils.putDownLoadState(response.data.isGuest_downloadable());
            }

            @Override
            protected void _onError(String message) {
                Log.e("aaaa", "_onError: " + message);
            }
        });
    }

    //广告数据统计
    public void statisticsAdv(String spm) {

        JSONObject params = new JSONObject();
        try {
            // A fire-and-forget report of the spm string. Both outcomes are only logged, and there
            // is no callback.
            params.put("spm", spm);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().advStatistics(requestBody), new RxSubscriber<BaseResponse<String>>(mContext, false) {

            @Override
            protected void _onNext(BaseResponse<String> response) {
                Log.d("TAG", "_onNext() called with: response = [" + response + "]");
            }

            @Override
            protected void _onError(String message) {
                Log.d("TAG", "_onError() called with: message = [" + message + "]");
            }
        });
    }

    //活动
    public void getActivity() {
        JSONObject params = new JSONObject();

        // Sends an empty JSON object and reports back only through the caches and the event below.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getActivity(body), new RxSubscriber<BaseResponse<WyActivityInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<WyActivityInfo> response) {
                // Two separate payloads are cached: response.data under sp_key_is_get_activity,
                // and the response's own activity2 field under sp_key_is_get_activity2.
                SPUtils.setSharedObjectData(mContext, "sp_key_is_get_activity", response.data);
                SPUtils.setSharedObjectData(mContext, "sp_key_is_get_activity2", response.activity2);
                // The refresh event is posted only after both writes, so a subscriber that reads
                // these keys when the event arrives finds the new values.
                EventBus.getDefault().post(new RefreshHomeNewBieWelfareEvent());
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    /**
     * 玩过的游戏
     */
    public void getRecentlyGameList(int game_species_type, GameListCallBack gameListCallBack) {
        // No request and no callback when not logged in.
        if (!DataUtil.isLogin(mContext)) return;

        JSONObject params = new JSONObject();
        try {
            // The page is fixed by a Pagination built with 1 and 20, so a caller cannot ask for
            // any other page through this method.
            Pagination pagination = new Pagination(1, 20);
            params.put("member_id", DataUtil.getUserId(mContext));
            params.put("pagination", pagination.getPageInfo());
            // game_species_type is forwarded as a JSON number.
            params.put("game_species_type", game_species_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getRecentlyGameList(body), new RxSubscriber<BaseResponse<GameInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<GameInfo> response) {
                // The GameInfo goes to the callback unchanged. Errors are dropped.
                gameListCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    /**
     * @param id
     */
    public void getDjq(String id, GetGiftCallBack callBack) {
        JSONObject params = new JSONObject();
        try {
            // Sends the id and member_id. GetGiftCallBack has separate success and failure
            // methods, so here, unlike most calls, a failure does reach the caller.
            params.put("id", id);
            params.put("member_id", DataUtil.getUserId(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getDjq(requestBody), new RxSubscriber<BaseResponse<String>>(mContext, true) {

            @Override
            protected void _onNext(BaseResponse<String> response) {
                // getGiftSuccess receives the String payload from response.data.
                callBack.getGiftSuccess(response.data);
            }

            @Override
            protected void _onError(String message) {
                // getGiftFaild is called without the error text, which is dropped.
                callBack.getGiftFaild();
            }
        });
    }

    /**
     * 根据游戏id，获取游戏交易信息
     *
     * @param gameId
     */
    public void getTradeListByGameId(String gameId, Pagination pagination, TradeInfoCallBack tradeInfoCallBack) {
        JSONObject params = new JSONObject();
        try {
            // Filters the trade list by game. trade_type goes as the number 3, search_type as the
            // string 1 and sort_type as desc, together with the caller's pagination.
            params.put("game_id", gameId);
            params.put("trade_type", 3);
            params.put("search_type", "1");
            params.put("sort_type", "desc");
            params.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getTradeList(requestBody), new RxSubscriber<BaseResponse<TradeInfo>>(mContext, true) {

            @Override
            protected void _onNext(BaseResponse<TradeInfo> response) {
                // The TradeInfo goes to the callback. Errors are ignored, so the callback only
                // fires on success.
                tradeInfoCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    /**
     * 撤回 转让
     *
     * @param tradeId
     * @param tradeStatus
     */
    public void opetateTradeByTradeId(String tradeId, String tradeStatus, CommonCallBack commonCallBack) {
        JSONObject params = new JSONObject();
        try {
            // Posts member_id, trade_id and the caller's trade_status string to opetateTrade.
            params.put("member_id", DataUtil.getUserId(mContext));
            params.put("trade_id", tradeId);
            params.put("trade_status", tradeStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().opetateTrade(requestBody), new RxSubscriber<BaseResponse<TradeSubmitSuccessInfo>>(mContext, true) {

            @Override
            protected void _onNext(BaseResponse<TradeSubmitSuccessInfo> response) {
                // The TradeSubmitSuccessInfo payload is not read. Only the no-argument callback
                // fires, and failures are silent.
                commonCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    /**
     * 操作消息
     *
     * @param messageId     消息id
     * @param operateType   操作类型
     * @param commonCallBack
     */
    public void opetateMessageById(String messageId, int operateType, CommonCallBack commonCallBack) {
        JSONObject params = new JSONObject();
        try {
            params.put("member_id", DataUtil.getUserId(mContext));
            params.put("message_id", messageId);
            // operate_type is sent as a JSON number, while message_id stays a string.
            params.put("operate_type", operateType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().operateMessage(requestBody), new RxSubscriber<BaseResponse<MessageSuccessInfo>>(mContext, true) {

            @Override
            protected void _onNext(BaseResponse<MessageSuccessInfo> response) {
                // The MessageSuccessInfo payload is ignored, and only the callback fires.
                commonCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    /**
     * 领取余额
     *
     * @param commonCallBack
     */
    public void MessageByReceiveBalance(String id, CommonCallBack commonCallBack) {
        JSONObject params = new JSONObject();
        try {
            // Posts member_id and the given id to receiveBalance. Success fires the callback, and
            // failure does nothing.
            params.put("member_id", DataUtil.getUserId(mContext));
            params.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().receiveBalance(requestBody), new RxSubscriber<BaseResponse<Object>>(mContext, true) {

            @Override
            protected void _onNext(BaseResponse<Object> response) {
                commonCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    /**
     * 消息数量
     *
     * @param commonCallBack
     */
    public void getMsgUnReadNew(MessageNumCallBack commonCallBack) {
        // Login-gated like getMemberInfo: with no login there is no request and no callback.
        if (!DataUtil.isLogin(mContext)) return;
        JSONObject params = new JSONObject();
        try {
            params.put("member_id", DataUtil.getUserId(mContext));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getMsgUnReadNew(requestBody), new RxSubscriber<BaseResponse<MessageNum1Bean>>(mContext, false) {

            @Override
            protected void _onNext(BaseResponse<MessageNum1Bean> response) {
                // Reduces the response to a boolean. The result is true only when unread_warn
                // equals the string 1, and false for any other text such as 0 or 2.
                commonCallBack.getCallBack(response.data.getUnread_warn().equals("1"));
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    /**
     * 点赞
     *
     * @param id             评论的id
     * @param commonCallBack
     */
    public void likeComment(String id, CommonCallBack commonCallBack) {
        // Login-gated. It sends member_id and the comment id to likeComment.
        if (!DataUtil.isLogin(mContext)) return;
        JSONObject params = new JSONObject();
        try {
            params.put("member_id", DataUtil.getUserId(mContext));
            params.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().likeComment(requestBody), new RxSubscriber<BaseResponse<Object>>(mContext, true) {

            @Override
            protected void _onNext(BaseResponse<Object> response) {
                // No like state is kept here. The caller only learns that the call succeeded, and
                // failures are silent.
                commonCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    /**
     * 针对评论或回复进行回复
     *
     * @param commentId 评论的id
     * @param replyId   回复的id
     * @param content   回复内容
     * @param commonCallBack
     */
    public void commentForComment(String commentId, String replyId, String content, CommentCallBack commonCallBack) {
        // Login-gated. The body carries member_id, comment_id, reply_id and content, all as
        // strings.
        if (!DataUtil.isLogin(mContext)) return;
        JSONObject params = new JSONObject();
        try {
            params.put("member_id", DataUtil.getUserId(mContext));
            params.put("comment_id", commentId);
            params.put("reply_id", replyId);
            params.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().commentForComment(requestBody), new RxSubscriber<BaseResponse<CommentSuccessInfo>>(mContext, true) {

            @Override
            protected void _onNext(BaseResponse<CommentSuccessInfo> response) {
                // The callback receives only the id from CommentSuccessInfo, not the whole
                // payload.
                commonCallBack.getCallBack(response.data.getId());
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    /**
     * Uploads one file under the form field file, also using file as its file name, plus member_id
     * as a text field. The callback gets response.data.getImage_info(), and errors are dropped.
     */
    public void uploadImage(String imagePath, UpdateImageCallBack commonCallBack) {
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), new File(imagePath));
        multipartBodyBuilder.addFormDataPart("file", "file", fileBody);
        multipartBodyBuilder.addFormDataPart("member_id", DataUtil.getUserId(mContext));

        MultipartBody multipartBody = multipartBodyBuilder.build();

        mRxManage.addSubscription(Api.getDefault().uploadImage(multipartBody), new RxSubscriber<BaseResponse<ImageUpdateInfo>>(mContext, true) {

            @Override
            protected void _onNext(BaseResponse<ImageUpdateInfo> response) {
                commonCallBack.getCallBack(response.data.getImage_info());
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    /**
     * 获取我的评论信息
     *
     * @param memberId
     * @param commonCallBack
     */
    public void getMyCommentInfo(String memberId, CommentSelfInfoCallBack commonCallBack) {
        JSONObject params = new JSONObject();
        try {
            // Uses the memberId argument instead of DataUtil, so the id sent is whatever the
            // caller passes, which need not be the signed-in user's.
            params.put("member_id", memberId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getMyCommentInfo(requestBody), new RxSubscriber<BaseResponse<CommentSelfInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<CommentSelfInfo> response) {
                // The CommentSelfInfo goes to the callback, and errors are dropped.
                commonCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    //任务记录
    public void recordTask(String name, String ui) {
        // Login-gated, with no callback. The results show up only as the EventBus posts below.
        if (!DataUtil.isLogin(mContext)) return;
        JSONObject params = new JSONObject();
        try {
            // client_token is the MD5 of the user id, name, ui, today's date in
            // TimeUtil.dateFormatYMD3 form and a fixed trailing constant, joined with no
            // separators. For example, user 42, name share and ui home hash 42sharehome followed
            // by the date text and the constant.
            String md5 = Md5Security.getMD5(DataUtil.getUserId(mContext) + name + ui + TimeUtil.formatData(TimeUtil.dateFormatYMD3, System.currentTimeMillis()) + "YOUR_API_SECRET");
            params.put("member_id", DataUtil.getUserId(mContext));
            params.put("name", name);
            params.put("client_token", md5);
            params.put("ui", ui);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().recordTask(body), new RxSubscriber<BaseResponse<Object>>(mContext, false) {

            @Override
            protected void _onNext(BaseResponse<Object> response) {
                // On success two events are posted: the Integer 1000 and the String
                // CommentBottomSheetDialogFragment. EventBus routes each one by its type, to
                // subscribers of Integer and of String respectively.
                EventBus.getDefault().post(1000);
                EventBus.getDefault().post("CommentBottomSheetDialogFragment");
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    /**
     * 交易列表
     *
     * @param tradeType
     */
    public void getTradedList(String tradeType, TradeListCallBack tradeListCallBack) {
        JSONObject params = new JSONObject();
        try {
            Pagination pagination = new Pagination(1, 10);
            // member_id, buy_member_id and game_id are sent as empty strings, and the page is
            // fixed by a Pagination built with 1 and 10. Only trade_type varies between calls.
            params.put("member_id", "");
            params.put("buy_member_id", "");
            params.put("game_id", "");
            params.put("trade_type", tradeType);
            params.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getTradeList(requestBody), new RxSubscriber<BaseResponse<TradeInfo>>(mContext, false) {

            @Override
            protected void _onNext(BaseResponse<TradeInfo> response) {
                // Uses the same getTradeList endpoint as getTradeListByGameId but answers through
                // TradeListCallBack. Errors are dropped.
                tradeListCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    //根据game_species_type去获取游戏列表
    public void getProjectGames(int game_species_type, ProjectInfoCallBack projectInfoCallBack) {

        JSONObject params = new JSONObject();
        try {
            // Sends member_id and the numeric game_species_type.
            params.put("member_id", DataUtil.getUserId(mContext));
            params.put("game_species_type", game_species_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getProjectGames(requestBody), new RxSubscriber<BaseResponse<ProjectInfo>>(mContext, false) {

            @Override
            protected void _onNext(BaseResponse<ProjectInfo> response) {
                projectInfoCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
                // Errors become a null argument to the same callback, so implementations have to
                // accept null.
                projectInfoCallBack.getCallBack(null);
            }
        });
    }


    /**
     * Calls the same general endpoint as gettypeGeneral, but only passes getValid_voucher() to the
     * callback and caches nothing.
     */
    public void gettypeGeneralS(DJJCallBack commonCallBack) {
        JSONObject params = new JSONObject();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().general(requestBody), new RxSubscriber<BaseResponse<ActivityInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<ActivityInfo> response) {
                commonCallBack.getCallBack(response.data.getValid_voucher());

            }

            @Override
            protected void _onError(String message) {
            }
        });
    }
    //general
    public void gettypeGeneral() {

        JSONObject params = new JSONObject();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().general(requestBody), new RxSubscriber<BaseResponse<ActivityInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<ActivityInfo> response) {
                // Caches the full ActivityInfo under sp_key_general_info and its valid-voucher
                // value as an int under sp_key_valid_voucher. There is no callback, so readers go
                // through SPUtils.
                SPUtils.setSharedObjectData(mContext, "sp_key_general_info", response.data);
                SPUtils.setSharedIntData(mContext, "sp_key_valid_voucher", response.data.getValid_voucher());

            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    //vouchers
    public void vouchers(String gameId, Pagination pagination, VoucherssCallBack vouchersCallBack) {

        JSONObject params = new JSONObject();
        try {
            // Sends member_id, game_id and the caller's pagination.
            params.put("member_id", DataUtil.getUserId(mContext));
            params.put("game_id", gameId);
            params.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().vouchers(requestBody), new RxSubscriber<BaseResponse<DJJInfo>>(mContext, false) {

            @Override
            protected void _onNext(BaseResponse<DJJInfo> response) {
                // The DJJInfo goes to the callback. Errors are dropped.
                vouchersCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    /**
     * 领取代金券
     */
    public void receiveVoucher(Context context, String voucherId, String gameId, ReceiveVoucherCallBack receiveVoucherCallBack) {
        JSONObject params = new JSONObject();
        try {
            // Sends member_id, game_id and voucher_id.
            params.put("member_id", DataUtil.getUserId(mContext));
            params.put("game_id", gameId);
            params.put("voucher_id", voucherId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().receiveVoucher(requestBody), new RxSubscriber<BaseResponse<Object>>(mContext, false) {

            @Override
            protected void _onNext(BaseResponse<Object> response) {
                receiveVoucherCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {
                // The error toast uses the context argument, while the request and its subscriber
                // are built with mContext.
                Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    //cellularLogin
    public void cellularLogin(String token, String appkey, CellularLoginCallBack cellularLoginCallBack, ClassifyIdCallBack classifyIdCallBack) {

        JSONObject params = new JSONObject();
        try {
            params.put("token", token);
            params.put("appkey", appkey);
            // channel comes from DeviceUtil.getChannel on the application context, not on
            // mContext.
            params.put("channel", DeviceUtil.getChannel(GameApplication.getAppContext()));
            Log.d(TAG, "cellularLogin() called with: cellularLoginCallBack = [" + DeviceUtil.getChannel(GameApplication.getAppContext()) + "], classifyIdCallBack = [" + classifyIdCallBack + "]");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());

        mRxManage.addSubscription(Api.getDefault().cellularLogin(requestBody), new RxSubscriber<BaseResponse<CellularLoginInfo>>(mContext, false) {

            @Override
            protected void _onNext(BaseResponse<CellularLoginInfo> response) {
                // Only the first entry of users is checked. When its type is register, a
                // registration with method onelogin is reported through GameReportHelper, and this
                // happens before the callback runs.
                if (response.data.getUsers().get(0).getType().equals("register")){
                    GameReportHelper.onEventRegister("onelogin",true);
                }
                cellularLoginCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
                // Failure goes to the second interface, classifyIdCallBack, with the error
                // message. The two callbacks therefore split success and error between them.
                classifyIdCallBack.getCallBack(message);
            }
        });
    }

    /**
     * Sends a single field, data. It is built from a JSON object holding username, token and
     * password; DeviceUtil.getBase64 encodes that JSON text, and a string from
     * DisplayUtil.getRandomString is put in front. So a prefix R and an encoding B produce R
     * immediately followed by B. Success passes the payload on, and failure only shows a toast.
     */
    public void finalCellularLogin(String username, String token, String password, final FinalCellularLoginCallBack cellularLoginCallBack) {

        JSONObject params = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("username", username);
            data.put("token", token);
            data.put("password", password);
            String base64 = DeviceUtil.getBase64(data.toString());

            String randomString = DisplayUtil.getRandomString();
            String str = randomString + base64;
            params.put("data", str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());

        mRxManage.addSubscription(Api.getDefault().finalCellularLogin(requestBody), new RxSubscriber<BaseResponse<FinalCellularLoginIifo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<FinalCellularLoginIifo> response) {
                cellularLoginCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
                Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });

    }

    //换号回收
    public void recycleAlt(String bigData_order, final FileCallBack fileCallBack) {

        JSONObject params = new JSONObject();
        try {
            params.put("member_id", DataUtil.getUserId(mContext));
            // The bigData_order argument is sent under the key id, next to member_id.
            params.put("id", bigData_order);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().recycleAlt(body), new RxSubscriber<BaseResponse<Object>>(mContext, false) {

            @Override
            protected void _onNext(BaseResponse<Object> response) {
                // Both branches call the FileCallBack with a String. Success passes the localized
                // R.string.gycghs text, and failure passes the server message, so the caller
                // receives displayable text either way.
                fileCallBack.getCallBack(mContext.getString(R.string.gycghs));
            }

            @Override
            protected void _onError(String message) {
                fileCallBack.getCallBack(message.toString());
            }
        });
    }

    /**
     * 获取最新视频
     */
    public void allGameVideoList(String gameId, Pagination pagination, GameListCallBack gameListCallBack) {

        JSONObject params = new JSONObject();
        try {
            // The caller's pagination is always sent.
            params.put("pagination", pagination.getPageInfo());

            // gameId is sent under the key isTrack, and only when TextUtils.isEmpty reports it
            // non-empty. Both null and the empty string leave the key out.
            if (!TextUtils.isEmpty(gameId)) {
                params.put("isTrack", gameId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().allGameVideoList(body), new RxSubscriber<BaseResponse<GameInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<GameInfo> response) {
                // The GameInfo goes to the callback. Failure shows a toast and skips the callback.
                gameListCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
                Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }


    /**
     * 视频点赞
     */
    public void likeVideo(String videoId, CommonCallBack commonCallBack) {
        JSONObject params = new JSONObject();
        try {
            // Sends the video id and member_id to likeVideo.
            params.put("id", videoId);
            params.put("member_id", DataUtil.getUserId(mContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().likeVideo(requestBody), new RxSubscriber<BaseResponse<Object>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                // Success calls the no-argument callback. Failure shows a toast instead.
                commonCallBack.getCallBack();
            }

            @Override
            protected void _onError(String message) {
                Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    /**
     * 获取评论列表
     *
     * @param topicId          话题id
     * @param commentListCallBack
     */
    public void getCommentList(String topicId, Pagination pagination, CommentListCallBack commentListCallBack) {
        JSONObject params = new JSONObject();
        try {
            // Sends member_id, topic_id and the caller's pagination to getNewCommentList.
            params.put("member_id", DataUtil.getUserId(mContext));
            params.put("topic_id", topicId);
            params.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getNewCommentList(requestBody), new RxSubscriber<BaseResponse<CommentInfo>>(mContext, false) {

            @Override
            protected void _onNext(BaseResponse<CommentInfo> response) {
                // The CommentInfo goes to the callback. Failure shows a toast without calling
                // back.
                commentListCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
                Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    /**
     * 分类游戏
     */
    public void getClassifyGameList(final GametopCallBack gametopCallBack) {
        JSONObject params = new JSONObject();
        try {
            params.put("member_id", DataUtil.getUserId(mContext));
            Pagination pagination = new Pagination(1, 100);
            params.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        mRxManage.addSubscription(Api.getDefault().getClassifyList(body), new RxSubscriber<BaseResponse<ClassifyInfo>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<ClassifyInfo> response) {
                // The ClassifyInfo goes to the callback. Errors are only logged.
                gametopCallBack.getCallBack(response.data);

            }

            @Override
            protected void _onError(String message) {
                Log.e("milugame", "_onError: " + message);
            }
        });
    }


    /**
     * Uploads the file at path as the form field imageData, with file name game_screenshots, plus
     * a text field type set to trade. No member id is attached. Success goes to imageUrlCallBack
     * with the ObjectInfo, and failure goes to stringCallBack with the message.
     */
    public void uploadImagePublicOss(String path, final ImageUrlCallBack imageUrlCallBack, final StringCallBack stringCallBack) {
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), new File(path));
        multipartBodyBuilder.addFormDataPart("imageData", "game_screenshots", fileBody);
        multipartBodyBuilder.addFormDataPart("type", "trade");
        MultipartBody multipartBody = multipartBodyBuilder.build();

        mRxManage.addSubscription(Api.getDefault().uploadImagePublicOss(multipartBody), new RxSubscriber<BaseResponse<ObjectInfo>>(mContext, false) {

            @Override
            protected void _onNext(BaseResponse<ObjectInfo> response) {
                imageUrlCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
                Log.e("milugame", "_onError: " + message);
                stringCallBack.getCallBack(message);
            }
        });
    }

    /**
     * 获取手机验证码
     *
     * @param mobile         手机号
     * @param type           验证码类型
     * @param phoneCodeCallBack
     */
    public void getVerifyCode(String mobile, String type, final PhoneCodeCallBack phoneCodeCallBack) {
        JSONObject params = new JSONObject();
        try {
            params.put("mobile", mobile);
            params.put("member_id", DataUtil.getUserId(mContext));

            // code here is not a code the user typed. It is the MD5 of the mobile number followed
            // by a fixed constant, so a mobile of 123 hashes 123 followed by that constant. The
            // number itself also goes in plain text under mobile.
            String md5 = Md5Security.getMD5(mobile + "YOUR_API_SECRET");
            params.put("code", md5);
            params.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getVerifyCode(body), new RxSubscriber<BaseResponse<VerifyCodeInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<VerifyCodeInfo> response) {
                // The VerifyCodeInfo goes to the callback. Failure shows a toast and logs the
                // message.
                phoneCodeCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
                Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                Log.e("getVerifyCode", "_onError: " + message);
            }
        });
    }

    /**
     * 获取登录手机验证码
     *
     * @param mobile         手机号
     * @param type           验证码类型
     * @param phoneCodeCallBack
     */
    public void getVerifyCodeLogin(String mobile, String type, final PhoneCodeCallBack phoneCodeCallBack) {
        JSONObject params = new JSONObject();
        try {
            // mobile is sent as a random prefix from DisplayUtil.getRandomString followed by the
            // Base64 form of the number, the same prefix-plus-Base64 layout finalCellularLogin
            // uses. code is the literal text code, and no member id is sent.
            String randomString = DisplayUtil.getRandomString();
            String base64 = DeviceUtil.getBase64(mobile);
            String data = randomString + base64;
            params.put("mobile", data.toString());
            params.put("code", "code");
            params.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());

        new FormBody.Builder()
                .add("mobile", mobile)
                .add("code", "code")
                .add("type", type)
                .build();
        // Uses the same getVerifyCode endpoint as getVerifyCode and differs only in how the body
        // is built.
        mRxManage.addSubscription(Api.getDefault().getVerifyCode(body), new RxSubscriber<BaseResponse<VerifyCodeInfo>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<VerifyCodeInfo> response) {
                phoneCodeCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
                Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                // After the error toast, phone_code_tag is reset to 0 in SPUtils through the
                // application context.
                SPUtils.setSharedStringData(GameApplication.getAppContext(), "phone_code_tag", "0");

                Log.e("getVerifyCode", "_onError: " + message);

            }
        });
    }

    /**
     * 短信验证码验证
     * @param mobile  手机号
     * @param code    code
     * @param stringCallBack
     */
    public void  checkPhoneCode(String mobile,String code, final StringCallBack stringCallBack) {
        JSONObject params = new JSONObject();
        try {
            // Sends mobile, member_id and the code the user typed.
            params.put("mobile", mobile);
            params.put("member_id", DataUtil.getUserId(mContext));
            params.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().checkPhoneCode(body), new RxSubscriber<BaseResponse<Object>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<Object> response) {
                // Success reports an empty string to the callback. Failure only shows a toast and
                // does not call back.
                stringCallBack.getCallBack("");
            }

            @Override
            protected void _onError(String message) {
                Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }


    /**
     * 验证验证码
     * @param phoneNumber
     * @param code
     * @param loginCodeCheckCallBack
     */
    public void  checkLoginCode(String phoneNumber,String code,final LoginCodeCheckCallBack loginCodeCheckCallBack) {
        JSONObject params = new JSONObject();
        try {
            // The number goes under phone_number, unlike the mobile key the code-sending calls
            // use.
            params.put("phone_number", phoneNumber);
            params.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().verificaCodeLogin(body), new RxSubscriber<BaseResponse<LoginCheckInfo>>(mContext, true) {
            @Override
            protected void _onNext(final  BaseResponse<LoginCheckInfo> response) {
                // Written as constant.equals(value), so a null type simply counts as not register.
                // A register type reports a registration with method logincode through
                // GameReportHelper.
                if ("register".equals(response.data.getUsers().get(0).getType())){
                    GameReportHelper.onEventRegister("logincode",true);
                }
                // Stores the first user under sp_key_login_info, after copying its id into user_id
                // through setUser_id; the value setUser_id returns is what gets saved. This
                // happens before getMemberInfo starts, which first checks DataUtil.isLogin. If
                // that check is false, neither getMemberInfo's callback nor loginCodeCheckCallBack
                // is ever called.
                SPUtils.setSharedObjectData(mContext, "sp_key_login_info", response.data.getUsers().get(0).setUser_id(response.data.getUsers()
                        .get(0).getId()));

                // The caller's callback fires only after the member request finishes, and only from
                // inside this nested callback. If the member request fails, getMemberInfo passes
                // null here.
                getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
                    @Override
                    public void getCallBack(MemberInfo memberInfo) {
                        // The MobclickAgent sign-in and the member cache write happen only for
                        // non-null member info. The login callback runs in both cases and receives
                        // the login payload, not the member info.
                        if (memberInfo != null) {
                            MobclickAgent.onProfileSignIn(memberInfo.getMember_name());
                            SPUtils.setSharedObjectData(mContext, "sp_key_member_info", memberInfo);
                        }
                        loginCodeCheckCallBack.getCallBack(response.data);
                    }
                });
            }

            @Override
            protected void _onError(String message) {
                Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);

            }
        });
    }

    /**
     * 查询区服
     * @param gameId
     * @param quFuCallBack
     */
    public void seacherRoleInfo(String gameId,final QuFuCallBack quFuCallBack) {
        JSONObject params = new JSONObject();
        try {
        // zoneid is sent empty. username is DataUtil.getMemberInfo(mContext).getMember_name(), so
        // that call has to return a member object here.
        params.put("zoneid", "");
        params.put("username", DataUtil.getMemberInfo(mContext).getMember_name());
        params.put("gameid", gameId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().seacherRoleInfo(body), new RxSubscriber<BaseResponse<List<SelectQufuBean>>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<List<SelectQufuBean>> response) {
                // The list of SelectQufuBean goes to the callback. Failure shows a toast and skips
                // the callback.
                quFuCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
                Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);

            }
        });
    }

    /**
     * @param gameid
     * @param whatLikeBack
     */
    public void GameLike(String gameid,WhatLikeBack whatLikeBack) {
        JSONObject params = new JSONObject();
        try {
            // Only game_id is sent, with no member id.
            params.put("game_id", gameid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().GameLike(body), new RxSubscriber<BaseResponse<WhatLikeBean>>(mContext, true) {
            @Override
            protected void _onNext(BaseResponse<WhatLikeBean> response) {
                   // The WhatLikeBean goes to the callback. Failure shows a toast.
                   whatLikeBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
                Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);

            }
        });
    }

    /**首页游戏列表
     * @param showLoading
     * @param homeListBack
     */
    public void getHomeGameList(boolean showLoading, final HomeListBack homeListBack) {
            JSONObject params = new JSONObject();
            try {
                // Sends only member_id.
                params.put("member_id", DataUtil.getUserId(mContext));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
            // showLoading is forwarded as the RxSubscriber flag that the other methods hard-code
            // to true or false.
            mRxManage.addSubscription(Api.getDefault().getHomeGameList(body), new RxSubscriber<BaseResponse<HomeListBean>>(mContext, showLoading) {
                @Override
                protected void _onNext(BaseResponse<HomeListBean> response) {
                    homeListBack.getCallBack(response.data);
                }


                @Override
                protected void _onError(String message) {
                    Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            });
    }

    /**
     * 代金券列表
     */
    public void getVouchers(Pagination pagination, String name, final LingkzxBack lingkzxBack) {

        JSONObject params = new JSONObject();
        try {
            // search_content carries the name argument, next to member_id and the caller's
            // pagination.
            params.put("member_id", DataUtil.getUserId(mContext));
            params.put("search_content", name);
            params.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().voucherlist(requestBody), new RxSubscriber<BaseResponse<NewVoucherList>>(mContext, false) {

            @Override
            protected void _onNext(BaseResponse<NewVoucherList> response) {
                // The NewVoucherList goes to the callback. Errors show a toast and skip the
                // callback.
                lingkzxBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
                Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    /**
     * 签到
     */
    public void getSign( SignCallBack signCallBack) {
        JSONObject params = new JSONObject();
        try {
            params.put("member_id", DataUtil.getUserId(mContext));
            // username is read through DataUtil.getMemberInfo on the application context rather
            // than mContext, and its getMember_name() is sent with member_id.
            params.put("username", DataUtil.getMemberInfo(GameApplication.getAppContext()).getMember_name());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getSign(requestBody), new RxSubscriber<BaseResponse<QianDaoBean>>(mContext, true) {

            @Override
            protected void _onNext(BaseResponse<QianDaoBean> response) {
                // The QianDaoBean goes to the callback. Errors are dropped.
                signCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    /**
     *  兑换
     */
    public void getExchange(String code, String shuju,final FileCallBack lingkzxBack) {

        JSONObject params = new JSONObject();
        try {
            params.put("member_id", DataUtil.getUserId(mContext));
            params.put("username", DataUtil.getMemberInfo(GameApplication.getAppContext()).getMember_name());
            // The argument names and keys are crossed: the second argument, shuju, is sent as
            // code, and the first, code, is sent as type.
            params.put("code", shuju);
            params.put("type", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getExchange(requestBody), new RxSubscriber<BaseResponse<Object>>(mContext, false) {

            @Override
            protected void _onNext(BaseResponse<Object> response) {
               // Success reports the string 1 and failure the server message, both through the
               // same FileCallBack, so the caller tells them apart by the value. The error path
               // also shows a toast.
               lingkzxBack.getCallBack("1");
            }

            @Override
            protected void _onError(String message) {
                lingkzxBack.getCallBack(message);
                Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    /**
     * 领取
     */
    public void takeBalance(String bigData_order, final FileCallBack lingkzxBack) {

        JSONObject params = new JSONObject();
        try {
            params.put("member_id", DataUtil.getUserId(mContext));
            // The argument is sent under the key name, next to member_id.
            params.put("name", bigData_order);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().takeBalance(requestBody), new RxSubscriber<BaseResponse<Object>>(mContext, false) {

            @Override
            protected void _onNext(BaseResponse<Object> response) {
                // Success passes 1 to the callback and then shows a fixed success toast. Failure
                // passes the server message and shows it as a toast.
                lingkzxBack.getCallBack("1");
                Toast toast = Toast.makeText(mContext, "成功领取", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }

            @Override
            protected void _onError(String message) {
                lingkzxBack.getCallBack(message);
                Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    /**
     * Reports device identifiers: member_id, imei from DeviceUtil.getDeviceId on the application
     * context, the bigData_order argument as oaid, and android_id as tags. It uses the same
     * 1-or-message FileCallBack convention as getExchange and takeBalance.
     */
    public void getsave(String android_id, String bigData_order, final FileCallBack lingkzxBack) {

        JSONObject params = new JSONObject();
        try {
            params.put("member_id", DataUtil.getUserId(mContext));
            params.put("imei", DeviceUtil.getDeviceId(GameApplication.getAppContext()));
            params.put("oaid", bigData_order);
            params.put("tags", android_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getsave(requestBody), new RxSubscriber<BaseResponse<Object>>(mContext, true) {

            @Override
            protected void _onNext(BaseResponse<Object> response) {
                lingkzxBack.getCallBack("1");
            }

            @Override
            protected void _onError(String message) {
                lingkzxBack.getCallBack(message);
                Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        });
    }

    /**
     * 选择类型
     */
    public void getData(TypeSelecCallBack typeSelecCallBack) {
        JSONObject params = new JSONObject();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getData(requestBody), new RxSubscriber<BaseResponse<List<TypeSelectionInfo>>>(mContext, false) {

            @Override
            protected void _onNext(BaseResponse<List<TypeSelectionInfo>> response) {
                // The list of TypeSelectionInfo goes to the callback. Errors are dropped.
                typeSelecCallBack.getCallBack(response.data);
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    /**
     * 获取应用商店开关
     */
    public void getMarket(AppTionCallBack appTionCallBack) {
        JSONObject params = new JSONObject();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getMarket(requestBody), new RxSubscriber<BaseResponse<ApptionInfo>>(mContext, false) {

            @Override
            protected void _onNext(BaseResponse<ApptionInfo> response) {
                // The per-store flags in is_open_market are only logged.
                LogUtils.loge("isLogin===getVivo"+response.data.getIs_open_market().getVivo());

                LogUtils.loge("isLogin===getBaidu"+response.data.getIs_open_market().getBaidu());

                LogUtils.loge("isLogin===getXiaomi"+response.data.getIs_open_market().getXiaomi());

                LogUtils.loge("isLogin===getOppo"+response.data.getIs_open_market().getOppo());

                LogUtils.loge("isLogin===getYyb"+response.data.getIs_open_market().getYyb());
                // Both branches pass 0 to the callback, so the value the caller receives does not
                // depend on the response.
                appTionCallBack.getCallBack(0);
            }

            @Override
            protected void _onError(String message) {
                appTionCallBack.getCallBack(0);
            }
        });
    }

    /**
     * 获取应用商店下载开关
     */
    public void getisDownload() {
        JSONObject params = new JSONObject();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mRxManage.addSubscription(Api.getDefault().getMarketDownload(requestBody), new RxSubscriber<BaseResponse<ApptionInfo>>(mContext, false) {

            @Override
            protected void _onNext(BaseResponse<ApptionInfo> response) {
                // Logs the same per-store flags as getMarket, this time from the download
                // endpoint.
                LogUtils.loge("isLogin===getVivo"+response.data.getIs_open_market().getVivo());

                LogUtils.loge("isLogin===getBaidu"+response.data.getIs_open_market().getBaidu());

                LogUtils.loge("isLogin===getXiaomi"+response.data.getIs_open_market().getXiaomi());

                LogUtils.loge("isLogin===getOppo"+response.data.getIs_open_market().getOppo());

                LogUtils.loge("isLogin===getYyb"+response.data.getIs_open_market().getYyb());
                // Then sets isDownload to 0 through BTwPreferenceManager on the application
                // context. Errors leave the stored value untouched.
                BTwPreferenceManager.getInstance(GameApplication.getAppContext()).setisDownload(0);
            }

            @Override
            protected void _onError(String message) {
            }
        });
    }

    public void getGameDetailDownloadStatus() {

    }

}
