/*
 * Shows a splash image, posts a banner request whose result is cached through SessionUtils, and
 * after two seconds decides where to go. While the shared-preference flag "sp_yinsi_tanchuang" is
 * true (its default on a fresh install), a modal consent popup is shown. Accepting clears the
 * flag, initializes UMConfigure and the AppLog SDK, and opens MainActivity. Declining sets the
 * flag back to true and ends the process. Once the flag is false, the popup is skipped:
 * MainActivity opens, AppLog starts and, for a logged-in user, receives the stored user id. The
 * popup's view fields are filled in its onCreated callback and read later by the confirm handler.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasezActivity;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.AdvInfoBean;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.SessionUtils;
import com.cyberia.game.util.ToastUtil;
import com.cyberia.game.xutils.common.Callback;
import com.cyberia.game.xutils.http.RequestParams;
import com.cyberia.game.xutils.x;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.umeng.commonsdk.UMConfigure;

import org.json.JSONObject;

public class SplashActivity extends BasezActivity {
    /**
     * Bound by ButterKnife from act_splash, so the layout must contain im_zhan; initView fills it
     * with the splash image.
     */
    @BindView(R.id.im_zhan)
    ImageView im_zhan;

    @Override
    public int getLayoutId() {
        return R.layout.act_splash;
    }

    @Override
    public void initView() {
        try {
            // post returns before the response arrives, so the rest of initView and the two-second
            // timer run while the request is still in flight.
            RequestParams params = new RequestParams(GameApplication.getAppContext().getString(R.string.api_server) + "v3/base/banner/getIndexBannerNew");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", 1);
            params.setBodyContent(jsonObject.toString());
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.d(TAG, "onSuccess() called with: var1 = [" + result + "]");
                    try {
                        AdvInfoBean advInfoBean = new Gson().fromJson(result, AdvInfoBean.class);
                        // Only a succeed value of 1 caches the serialized data. Any other status,
                        // a parse failure or a network error stores an empty string instead, so
                        // every finished request overwrites the cached value.
                        if (advInfoBean.getStatus().getSucceed() == 1) {
                            SessionUtils.putAdvString(new Gson().toJson(advInfoBean.getData()));
                        } else SessionUtils.putAdvString("");
                    } catch (Exception e) {
                        e.printStackTrace();
                        SessionUtils.putAdvString("");
                    }
                }

                @Override
                public void onError(Throwable e, boolean isOnCallback) {
                    Log.d(TAG, "onError() called with: var1 = [" + e + "], var2 = [" + isOnCallback + "]");
                    SessionUtils.putAdvString("");
                }

                // A cancelled request writes nothing, so the cached banner value keeps whatever it
                // held before.
                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        } catch (Exception e) {


        }

        // These tags are set on every launch, whatever the banner request returns.
        SessionUtils.putAdvTag(true);
        im_zhan.setImageResource(R.mipmap.splash_btw_bg);
        SessionUtils.putPackageTagString("btwan");
        // The Handler is created inside initView, so the runnable runs on that thread's looper
        // after a 2000 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Defaults to true, so the popup appears until the user accepts. Only onConfirm
                // writes false.
                if (SPUtils.getSharedBooleanData(SplashActivity.this.mContext, "sp_yinsi_tanchuang", true)) {
                    NewfuliPops();

                } else {
                    // MainActivity is started before finish() so the task is not left without an
                    // activity.
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    //抖音投担接口
                    startDouyin();
                    try {
                        // If the user counts as logged in but no LoginInfo is stored, the cast
                        // result is null and getUser_id throws. The catch logs this and finish()
                        // still runs.
                        if (DataUtil.isLogin(SplashActivity.this)) {

                            LoginInfo loginInfo = (LoginInfo) SPUtils.getSharedObjectData(SplashActivity.this, "sp_key_login_info");
                            AppLog.setUserUniqueID(loginInfo.getUser_id());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    finish();

                }
            }
        }, 2000);
    }

    /**
     * Called on both routes into MainActivity. Every setting must be applied to the config before
     * AppLog.init reads it, and because auto start is turned off, AppLog.start() has to be called
     * explicitly afterwards.
     */
    private void startDouyin() {
        // 初始化头条数据SDK
        final InitConfig config = new InitConfig("YOUR_APPLOG_APP_ID", "7xvx");
        config.setUriConfig(0);
        config.setImeiEnable(false);
        config.setAutoTrackEnabled(true);
        config.setLogEnable(false);
        //数据加密
        AppLog.setEncryptAndCompress(true);
        config.setEnablePlay(true);
        config.setMacEnable(true);
        config.setSerialNumberEnable(true);
        config.setAutoStart(false);
        AppLog.init(SplashActivity.this, config, this);
        AppLog.start();
    }

    /**
     * These three fields stay null until the popup's onCreated callback runs. The click and
     * confirm handlers depend on that assignment.
     */
    ConfirmPopupView weixinpopup;//隐私协议的弹窗
    LinearLayout ll_select;//同意协议
    TextView tv_selector;//同意的正方形

    /**
     * The popup cannot be closed by the back key or an outside touch. autoDismiss(false) keeps it
     * open after a button press, so each handler must call dismiss() itself.
     */
    private void NewfuliPops() {
        try {
            weixinpopup = (ConfirmPopupView) new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {
                            // Views are looked up in the custom pop_yinsi layout passed to
                            // asConfirm. The selector starts unselected, so consent always needs
                            // an explicit tap.
                            tv_selector = weixinpopup.findViewById(R.id.tv_selector);
                            ll_select = weixinpopup.findViewById(R.id.ll_select);
                            tv_selector.setSelected(false);
                            weixinpopup.getConfirmTextView().setTextColor(getResources().getColor(R.color.white));
                            weixinpopup.getCancelTextView().setTextColor(getResources().getColor(R.color.color_99));
                            weixinpopup.getTitleTextView().setTextColor(getResources().getColor(R.color.orange));
                            weixinpopup.getContentTextView().setTextColor(getResources().getColor(R.color.orange));
                            // Tapping the title or the content text opens the matching agreement
                            // page in AdWebViewActivity without closing the popup.
                            weixinpopup.getTitleTextView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    AdWebViewActivity.startAction(SplashActivity.this, "https://app-api.portal.example/v3/userAgreement", "隐私政策");
                                }
                            });
                            weixinpopup.getContentTextView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    AdWebViewActivity.startAction(SplashActivity.this, "https://api-app.portal.example/v3/privacyPolicy", "隐私政策");
                                }
                            });
                            // The whole row toggles the selector's selected state, which serves as
                            // the consent checkbox read by onConfirm.
                            ll_select.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    tv_selector.setSelected(!tv_selector.isSelected());
                                }
                            });
                        }

                        @Override
                        public void onShow(BasePopupView popupView) {
                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {
                        }

                        @Override
                        public void beforeDismiss(BasePopupView popupView) {
                        }

                        // Returning true consumes the back press, so the only ways out are the two
                        // buttons.
                        @Override
                        public boolean onBackPressed(BasePopupView popupView) {
                            return true;
                        }
                    })
                    .autoDismiss(false)
                    .asConfirm(getString(R.string.gyyhxy), getString(R.string.gyyszc), "不同意并退出", "同意",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    //判断 同意按钮是否选中，如果选中，则同意 ，否则Toast提示
                                    if (tv_selector.isSelected()) {
                                        // Writing false here keeps the popup from appearing on
                                        // later launches. UMConfigure is only initialized after
                                        // this consent.
                                        weixinpopup.dismiss();
                                        SPUtils.setSharedBooleanData(SplashActivity.this, "sp_yinsi_tanchuang", false);
                                        String umChannel = DeviceUtil.getUMChannel(SplashActivity.this);
                                        String umcKey = DeviceUtil.getUMCKey(SplashActivity.this);
                                        LogUtils.loge(" UM channel: " + umChannel + " appKey: " + umcKey);
                                        UMConfigure.init(getApplicationContext(),
                                                umcKey,
                                                umChannel,
                                                UMConfigure.DEVICE_TYPE_PHONE, "");
                                        // Umeng logging is turned on, which is separate from the
                                        // AppLog logging turned off in startDouyin.
                                        UMConfigure.setLogEnabled(true);//设置开启日志

                                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                        //抖音投担接口
                                        startDouyin();
                                        finish();
                                    } else {
                                        // Without the box checked the popup stays open, because
                                        // autoDismiss is off, and only this toast is shown.
                                        ToastUtil.showToast("请先阅读并同意《用户协议》和《隐私政策》");
                                    }
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    // The flag is kept true so the popup appears again on the next
                                    // launch. System.exit(0) then ends the whole process rather
                                    // than only this activity.
                                    SPUtils.setSharedBooleanData(SplashActivity.this, "sp_yinsi_tanchuang", true);
                                    weixinpopup.dismiss();
                                    System.exit(0);//直接退出了
                                }
                            }, false, R.layout.pop_yinsi)
                    .show();
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({})
    public void onViewClicked(View view) {

    }


}
