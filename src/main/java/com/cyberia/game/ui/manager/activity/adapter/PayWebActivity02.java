/*
 * Drives a coin top-up screen that lets the user pick a payment channel (the Alipay SDK or a
 * Weixin app link) and an amount, then starts the payment and reacts to its outcome. A preset
 * button or the custom EditText sets patType, and text_number always shows ten times that value.
 * The recharge button shows a spinner and hands the channel and patType to PayWebPresenter, whose
 * view callbacks either run the Alipay SDK on a worker thread or launch an intent URI. Alipay
 * results return to the main thread through a Handler message, and every finished payment path
 * closes the activity. A nested JsToJava class exposes toast, logout, navigation and token methods
 * that page JavaScript can call.
 */
package com.cyberia.game.ui.manager.activity.adapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.security.Md5Security;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.activity.GameCenterActivity;
import com.cyberia.game.ui.main.activity.HomeKFActivity;
import com.cyberia.game.ui.main.activity.HomeRankActivity;
import com.cyberia.game.ui.main.activity.jifen.utils.BTwPreferenceManager;
import com.cyberia.game.ui.main.activity.jifen.utils.KeyboardUtils;
import com.cyberia.game.ui.main.activity.pay.GamePayDetailActivity;
import com.cyberia.game.ui.manager.activity.AccountSafeActivity;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.WebViewActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.ToastUtil;
import com.lidroid.xutils.util.LogUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class PayWebActivity02 extends BasexActivity implements PayWebContract.View {

    private static final String TAG = "PayWebActivity";
    /**
     * Message.what tag that links payTask's worker thread to the matching case in
     * handler.handleMessage; both sides must use the same value.
     */
    private static final int RQF_PAY = 1000;

    @BindView(R.id.text_jinbi)
    TextView text_jinbi;
    @BindView(R.id.text_chongzhi)
    TextView text_chongzhi;
    @BindView(R.id.rel_zhifubao)
    RelativeLayout rel_zhifubao;
    @BindView(R.id.rel_weixin)
    RelativeLayout rel_weixin;
    @BindView(R.id.rel_pay_50)
    RelativeLayout rel_pay_50;
    @BindView(R.id.rel_pay_100)
    RelativeLayout rel_pay_100;
    @BindView(R.id.rel_pay_500)
    RelativeLayout rel_pay_500;
    @BindView(R.id.rel_pay_1000)
    RelativeLayout rel_pay_1000;
    @BindView(R.id.rel_pay_2000)
    RelativeLayout rel_pay_2000;
    @BindView(R.id.rel_pay_5000)
    RelativeLayout rel_pay_5000;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.text_number)
    TextView text_number;
    @BindView(R.id.rel_pay_zidingyi)
    RelativeLayout rel_pay_zidingyi;
    @BindView(R.id.login_user_edit)
    EditText jinbi_user_edit;
    @BindView(R.id.text_jilu)
    TextView text_jilu;

    /**
     * Created in initView and given this activity as mContext; it reports back through
     * getListSuccess, getWeixinSuccess and getListFail.
     */
    private PayWebPresenter mPresenter;
    /**
     * Created lazily on the first showLoadingDialog call and reused afterwards, so
     * hideLoadingDialog is a no-op if no dialog was ever shown.
     */
    private ProgressDialog mProgressDialog;
    private String PAY_CENTER_URL = "";
    boolean isFirst = true;

    StringBuffer urlBuffer = new StringBuffer();
    private int viewType = 1;
    /**
     * Starts the screen with only the viewType extra and no tradeId extra.
     */
    public static void startAction(Context context, int viewType) {
        Intent intent = new Intent(context, PayWebActivity02.class);
        intent.putExtra("viewType", viewType);
        context.startActivity(intent);
    }

    /**
     * Same as the two-argument starter but also puts a tradeId string extra on the intent.
     */
    public static void startAction(Context context, int viewType, String tradeId) {
        Intent intent = new Intent(context, PayWebActivity02.class);
        intent.putExtra("viewType", viewType);
        intent.putExtra("tradeId", tradeId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_game;
    }

    @Override
    public void initView() {
        // The presenter needs a Context as well as the view, so mContext is set right after it is
        // built.
        mPresenter = new PayWebPresenter(this);
        mPresenter.mContext = this;
        // getPtb is read as a string; whole-number strings are shown unchanged, and anything else
        // goes through StringUtil.getSingleDouble3 before display.
        if (StringUtil.isInteger(BTwPreferenceManager.getInstance(PayWebActivity02.this).getPtb())){
            text_jinbi.setText( BTwPreferenceManager.getInstance(PayWebActivity02.this).getPtb());
        }else {
            text_jinbi.setText(StringUtil.getSingleDouble3(BTwPreferenceManager.getInstance(PayWebActivity02.this).getPtb()));
        }
        // Touching the custom amount field selects the custom tile, clears the other six
        // highlights, resets patType to 0 and makes the field focusable again after a preset tile
        // had disabled it.
        jinbi_user_edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rel_pay_zidingyi.setBackground(getResources().getDrawable(R.drawable.btgame_selected_pay));
                rel_pay_50.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_100.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_500.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_1000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_5000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_2000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                patType = 0;
                jinbi_user_edit.setFocusable(true);
                jinbi_user_edit.setFocusableInTouchMode(true);
                // Returning false leaves the touch unconsumed, so the EditText still handles it
                // normally and can place the cursor and take focus.
                return false;
            }
        });
        // Keeps patType and text_number in step with the typed custom amount.
        jinbi_user_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("LongLogTag")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.e("GoogleMarket Intent not CharSequence  " + s.toString() );
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0 ){
                    // The whole field text is parsed as an int. For example, typing "25" gives
                    // patType 25, and the line below shows "250".
                    patType = Integer.parseInt(jinbi_user_edit.getText().toString());
                }else {
                    // Clearing the field resets patType to 0, so text_number shows "0".
                    patType = 0;
                }
                // The displayed figure is always ten times patType, the same rule the preset tiles
                // use.
                text_number.setText( 10*patType + "" );
            }
        });



    }

    /**
     * Sets the message each time and keeps the dialog cancelable, so a back press can dismiss it
     * before any presenter callback arrives.
     */
    private void showLoadingDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
        // Reports the shown dialog to the GrowingIO VdsAgent after the normal show call.
        VdsAgent.showDialog(mProgressDialog);
    }

    private void hideLoadingDialog() {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    /**
     * EventBus calls this on the main thread for posted Integer events; the value 1 is matched but
     * causes no action, and other values are ignored.
     */
    public void onEventMainThread(Integer eventValue) {
        switch (eventValue) {
            case 1:
                break;
        }
    }
    /**
     * Builds a per-request header map from device, channel, package, app version and the stored
     * login token; every call returns a new map.
     */
    private Map<String, String> getHeader() {
        Map<String, String> header = new HashMap<>();
        header.put("content-type", "text/html");
        header.put("agent", DeviceUtil.getChannel(GameApplication.getAppContext()));
        header.put("device-type", "2");
        header.put("packagename", GameApplication.getAppContext().getPackageName());
        header.put("device-version", DeviceUtil.getPhoneModel());
        header.put("device-name", DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel());
        header.put("app-version", DeviceUtil.getVersion(mContext));
        header.put("token", DataUtil.getToken(mContext));
         header.put("Referer","http://www.game-portal.example");
        return header;
    }


    /**
     * 用于支持第三方应用唤起支付宝
     */

    private void handleAliPayUrl(String aliPayUrl) {
        // Hands an H5 payment URL to the Alipay SDK interceptor; the boolean argument is passed
        // straight through to payInterceptorWithUrl.
        PayTask task = new PayTask(PayWebActivity02.this);
        task.payInterceptorWithUrl(aliPayUrl, true, new H5PayCallback() {
            @Override
            public void onPayResult(H5PayResultModel result) {
                // The return URL and result code are copied into final locals so the Runnable
                // below can read them.
                final String url = result.getReturnUrl();

                final String resultCode = result.getResultCode();
                // The toast and finish calls are moved onto the UI thread with runOnUiThread,
                // whatever thread delivers the SDK callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty return URL shows the yyzfsb toast. Otherwise only result code
                        // "9000" shows the yyzfcg toast, and every branch ends by finishing the
                        // activity.
                        if (!TextUtils.isEmpty(url)) {
                             if ("9000".equals(resultCode)) {
                                showShortToast(getString(R.string.yyzfcg));
                                finish();
                            } else {
                                finish();
                            }
                        } else {
                            showShortToast(getString(R.string.yyzfsb));
                            finish();
                        }
                    }
                });
            }
        });
    }

    /**
     * Opens a payment app from an intent-scheme URL returned by the server, then closes this
     * screen.
     */
    private void startPayActivity(String url) {
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory("android.intent.category.BROWSABLE");
            // Clearing the component drops any explicit target named in the URI, so the system
            // resolves the app from the intent's remaining fields.
            intent.setComponent(null);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Presenter callback for the Alipay order request. Only payType "alipay" starts payTask, and
     * the spinner is hidden on every path.
     */
    @Override
    public void getListSuccess(PayAipayWebBean mData, String payType) {
        if (payType.equals("alipay")) {
                payTask(mData.getPayData().getZfbPayUrl());

        }
        hideLoadingDialog();
    }

    /**
     * Presenter callback for the Weixin order request. The installed-app check runs first, so no
     * intent is fired when the client is missing.
     */
    @Override
    public void getWeixinSuccess(PayWeiXinpayWebBean mData, String payType) {
        if (!DataUtil.isWeixinAvilible(mContext)) {
             ToastUtil.showToast("请先安装微信客户端后重试");
            hideLoadingDialog();
            return;
        }
          // startPayActivity finishes this activity when the launch succeeds; the dismiss below
          // still runs on the dialog either way.
          startPayActivity(mData.getPayData().getWxPayUrl());
        hideLoadingDialog();
    }

    /**
     * Failure callback; it only closes the spinner and leaves the current selection in place for a
     * retry.
     */
    @Override
    public void getListFail() {
        hideLoadingDialog();
    }


    /**
     * 支付宝支付业务
     */
    private void payTask(final String orderInfo) {
        // PayTask.pay blocks until the Alipay flow returns, so it runs on its own thread, and its
        // raw result string is posted to handler rather than touching views here.
        Thread payThread = new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayWebActivity02.this);
                String result = alipay.pay(orderInfo, false);
                Message msg = new Message();
                msg.what = RQF_PAY;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        });
        payThread.start();
    }

    private String numberCoins = "1000";
    @SuppressLint ("HandlerLeak")
    private  Handler handler = new Handler() {
        @SuppressWarnings ("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RQF_PAY:
                    String result = (String) msg.obj;
                    if (result != null) {
                        // The result is split on ";" and each of the first two parts keeps only
                        // the text between its first "{" and last "}". For example,
                        // "resultStatus={9000};memo={x}" gives 9000 and "x".
                        String str[] = result.split(";");
                        String resultStatus1 = str[0];
                        int startIndex = resultStatus1.indexOf("{");
                        int endIndex = resultStatus1.lastIndexOf("}");
                        resultStatus1 = resultStatus1.substring(startIndex + 1, endIndex);
                        int resultStatusI1 = Integer.parseInt(resultStatus1);
                        String resultStatus2 = str[1];
                        startIndex = resultStatus2.indexOf("{");
                        endIndex = resultStatus2.lastIndexOf("}");
                        resultStatus2 = resultStatus2.substring(startIndex + 1, endIndex);

                        // Only status 9000 shows the yyzfcg toast; every status ends with finish,
                        // so the screen never stays open after an Alipay result.
                        switch (resultStatusI1) {
                            case 9000:
                                showShortToast(getString(R.string.yyzfcg));
                                finish();
                                break;
                            default:
                                finish();
                                break;
                        }
                    } else {
                        // A null result string shows the yyzfcg-free yywfpb toast and still closes
                        // the screen.
                        showShortToast(getString(R.string.yywfpb));
                        finish();
                    }
                    break;
            }
        }
    };

    /**
     * Shows the yyloginfail toast, wipes stored user data through DataUtil.clearData, closes this
     * screen and opens LoginActivity, in that order.
     */
    public void logoutUser() {
        showShortToast(getString(R.string.yyloginfail));
        DataUtil.clearData(mContext);
        finish();
        startActivity(LoginActivity.class);
    }

    public class JsToJava {
        @JavascriptInterface
        public void showToast(String content) {
            showLongToast(content);
        }

        @JavascriptInterface
        public void logout() {
             logoutUser();
        }

        @JavascriptInterface
        public void closeView() {
            finish();
        }

        /**
         * Sends any URL string from the page to the system as an ACTION_VIEW intent, so the system
         * picks which app opens it.
         */
        @JavascriptInterface
        public void openUrl(String url) {
            Intent intent= new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        }

        /**
         * Starts the same Alipay worker-thread flow as a server-issued order, but with the URL
         * from the page; without the Alipay app it only shows the yyqxazali toast.
         */
        @JavascriptInterface
        public void alipayapp(String alipayUrl) {
            if (DeviceUtil.checkAliPayInstalled(mContext)) {
                payTask(alipayUrl);
            } else {
                showShortToast(getString(R.string.yyqxazali));
            }
        }

        /**
         * Opens a native screen by its fully qualified class name, which lets the page reach any
         * activity class it names.
         */
        @JavascriptInterface
        public void skipAPPView(String className) {
            try {
                // When the stored member profile has a mobile number and BindPhoneActivity is
                // requested, that screen is started by class reference instead of by reflection.
                if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile()) && className.equals("com.cyberia.game.ui.manager.activity.BindPhoneActivity")) {

                    startActivity(BindPhoneActivity.class);
                }else {
                    // Class.forName resolves the name at runtime; an unknown name ends in the
                    // catch below, so nothing is opened and no message is shown.
                    Class<?> clazz = Class.forName(className);
                    Intent intent = new Intent(mContext, clazz);
                    startActivity(intent);
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        /**
         * Maps a page-supplied type string, plus an optional extra, to native navigation; unknown
         * types fall to the default case and do nothing.
         */
        @JavascriptInterface
        public void skipNativeView(String type, Object extra) {
            switch (type) {
                case "monthly_card":
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1",String.valueOf(Constants.age));
                    map.put("sex",Constants.sex);
                    map.put("level",Constants.level);
                    map.put("username",Constants.username);
                    MobclickAgent.onEventObject(PayWebActivity02.this,"ClickMonthlycard",map);
                    // Records a ClickMonthlycard event with Umeng MobclickAgent, using the static
                    // Constants profile values, then opens the pay_server string resource with
                    // "home/monthCard/" appended.
                    AdWebViewActivity.startAction(mContext, getResources().getString(R.string.pay_server) + "home/monthCard/");//月卡

                    break;
                case "avatar":
                    AccountSafeActivity.startAction(mContext);//账号安全
                    break;
                // Closes this screen and posts the Integer 4 on the default EventBus, so any
                // subscriber to Integer events can react.
                case "menuCenter":
                    finish();
                    EventBus.getDefault().post(4);
                    break;
                case "rechargeTransfer":
                    WebViewActivity.startAction(mContext, 1);
                    break;
                case "share":
                    WebViewActivity.startAction(mContext, 2);
                    break;
                case "game":
                    GameDetailActivityNew.startAction(mContext, (String) extra, "");
                    break;
                // The extra is cast to String here. The outer switch admits only the seven listed
                // values; any other string leaves the screen open and does nothing.
                case "designationUI":
                    switch ((String) extra) {
                        case "new": case "game": case "trade": case "discount": case "ranking": case "openService":case "h5":
                            // Every admitted value finishes this screen first. "trade", "discount"
                            // and "h5" (through default) all post 5 on EventBus, and "ranking" and
                            // "new" open HomeRankActivity with true and false respectively.
                            switch ((String) extra) {
                                case "openService":
                                    finish();
                                    HomeKFActivity.startAction(PayWebActivity02.this);//开服
                                    break;
                                case "game":
                                    finish();
                                    GameCenterActivity.startAction(mContext, false);
                                    break;
                                case "trade":
                                    finish();
                                    EventBus.getDefault().post(5);
                                    break;
                                case "discount":
                                    finish();
                                    EventBus.getDefault().post(5);
                                    break;
                                case "ranking":
                                    finish();
                                    HomeRankActivity.startAction(mContext, true, 0);//排行榜
                                    break;
                                case "new":
                                    finish();
                                    HomeRankActivity.startAction(mContext, false, 0);
                                    break;
                                default:
                                    finish();
                                    EventBus.getDefault().post(5);
                                    break;
                            }
                            break;
                    }
                    break;
                default:
                    break;
            }
        }


        /**
         * 返回 MD5(uid + 当天日期 + 密钥)，serverTime 未使用
         */
        @JavascriptInterface
        public String getClientToken(String uid, String serverTime) {
            // The date part comes from the device clock through TimeUtil.dateFormatYMD3, so the
            // same uid gives one MD5 per calendar day and a different one on the next day.
            String token = uid + TimeUtil.formatData(TimeUtil.dateFormatYMD3, System.currentTimeMillis()) + "YOUR_CLIENT_KEY";
            return Md5Security.getMD5(token);
        }

        @JavascriptInterface
        public void payresult(String result) {

        }

    }

    /**
     * Builds an order number by appending a four-digit random suffix to the current time in
     * milliseconds.
     */
    private String getOutTradeNo() {
        long timestamp = System.currentTimeMillis();
        int randomEnd = new Random().nextInt(9999);
        // nextInt(9999) gives 0 to 9998; the modulo and offset map that to 1000 to 9999. For
        // example, 9500 becomes 500 and then 1500, so a time of 123 ms would yield "1231500".
        int random = randomEnd % 9000 + 1000;
        String tradeNo = timestamp + "";
        tradeNo += random;
        return tradeNo;
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        PayWebActivity02.this.finish();
    }

    /**
     * Unregisters this activity from the default EventBus on teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        finish();
    }

    /**
     * Selects the channel the recharge button uses: true sends "alipay" to getPay, and false sends
     * "wxpay" to getWeixinPay. It defaults to Alipay.
     */
    private boolean isZhifubao = true;

    @OnClick ({R.id.rel_zhifubao,R.id.text_jilu, R.id.rel_weixin, R.id.rel_pay_50, R.id.rel_pay_100, R.id.rel_pay_500, R.id.rel_pay_1000, R.id.rel_pay_2000, R.id.rel_pay_5000, R.id.text_chongzhi, R.id.rel_pay_zidingyi,R.id.rl_back})

    public void onViewClicked(View view) {
        // The channel cases swap the two highlights and flip isZhifubao. The amount cases keep
        // exactly one of the seven amount tiles highlighted.
        switch (view.getId()) {
            case R.id.rel_weixin:
                rel_weixin.setBackground(getResources().getDrawable(R.drawable.btgame_selected_pay));
                rel_zhifubao.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                isZhifubao = false;
                break;
            case R.id.rel_zhifubao:
                rel_zhifubao.setBackground(getResources().getDrawable(R.drawable.btgame_selected_pay));
                rel_weixin.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                isZhifubao = true;
                break;

            // Every preset tile follows the same steps: highlight itself, unhighlight the other
            // six, set patType, show ten times it (here 50 gives "500"), and lock the custom
            // field.
            case R.id.rel_pay_50:
                rel_pay_50.setBackground(getResources().getDrawable(R.drawable.btgame_selected_pay));
                rel_pay_100.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_500.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_1000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_2000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_5000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_zidingyi.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                patType = 50;
                text_number.setText( 10*patType +"" );
                // Turning off focusability and closing the keyboard stops the custom field from
                // taking typed input until the custom tile is chosen or the field is touched.
                jinbi_user_edit.setFocusable(false);
                jinbi_user_edit.setFocusableInTouchMode(false);
                jinbi_user_edit.clearFocus();
                KeyboardUtils.closeKeyboard(jinbi_user_edit);
               break;
            case R.id.rel_pay_100:
                rel_pay_100.setBackground(getResources().getDrawable(R.drawable.btgame_selected_pay));
                rel_pay_50.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_500.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_1000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_2000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_5000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_zidingyi.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                patType = 100;
                text_number.setText( 10*patType +"" );
                jinbi_user_edit.setFocusable(false);
                jinbi_user_edit.setFocusableInTouchMode(false);
                jinbi_user_edit.clearFocus();
                KeyboardUtils.closeKeyboard(jinbi_user_edit);
                break;
            case R.id.rel_pay_500:
                rel_pay_500.setBackground(getResources().getDrawable(R.drawable.btgame_selected_pay));
                rel_pay_50.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_100.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_1000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_2000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_5000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_zidingyi.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                patType = 500;
                text_number.setText( 10*patType +"" );
                jinbi_user_edit.setFocusable(false);
                jinbi_user_edit.setFocusableInTouchMode(false);
                jinbi_user_edit.clearFocus();
                KeyboardUtils.closeKeyboard(jinbi_user_edit);
                break;
            case R.id.rel_pay_1000:
                rel_pay_1000.setBackground(getResources().getDrawable(R.drawable.btgame_selected_pay));
                rel_pay_50.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_100.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_500.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_2000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_5000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_zidingyi.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                patType = 1000;
                text_number.setText( 10*patType +"" );
                jinbi_user_edit.setFocusable(false);
                jinbi_user_edit.setFocusableInTouchMode(false);
                jinbi_user_edit.clearFocus();
                KeyboardUtils.closeKeyboard(jinbi_user_edit);
                break;
            case R.id.rel_pay_2000:
                rel_pay_2000.setBackground(getResources().getDrawable(R.drawable.btgame_selected_pay));
                rel_pay_50.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_100.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_500.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_1000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_5000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_zidingyi.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                patType = 2000;
                text_number.setText( 10*patType +"" );
                jinbi_user_edit.setFocusable(false);
                jinbi_user_edit.setFocusableInTouchMode(false);
                jinbi_user_edit.clearFocus();
                KeyboardUtils.closeKeyboard(jinbi_user_edit);
                break;
            case R.id.rel_pay_5000:
                rel_pay_5000.setBackground(getResources().getDrawable(R.drawable.btgame_selected_pay));
                rel_pay_50.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_100.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_500.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_1000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_2000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_zidingyi.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                patType = 5000;
                text_number.setText( 10*patType +"" );
                jinbi_user_edit.setFocusable(false);
                jinbi_user_edit.setFocusableInTouchMode(false);
                jinbi_user_edit.clearFocus();
                KeyboardUtils.closeKeyboard(jinbi_user_edit);
                break;

            // Selecting the custom tile resets patType to 0 until the user types, so an empty
            // field means a zero amount.
            case R.id.rel_pay_zidingyi:
                rel_pay_zidingyi.setBackground(getResources().getDrawable(R.drawable.btgame_selected_pay));
                rel_pay_50.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_100.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_500.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_1000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_5000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                rel_pay_2000.setBackground(getResources().getDrawable(R.drawable.btgame_unselected_pay));
                patType = 0;
                // The delayed Runnable re-enables focus on the custom field, shows the cursor and
                // forces the soft keyboard open after 500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        jinbi_user_edit.setFocusable(true);
                        jinbi_user_edit.setFocusableInTouchMode(true);
                        jinbi_user_edit.setCursorVisible(true);
                        jinbi_user_edit.requestFocus();
                        InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                        imm.showSoftInput(jinbi_user_edit, InputMethodManager.SHOW_FORCED);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY);
                   }
                }, 500);
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.text_chongzhi:
                // The spinner stays up until getListSuccess, getWeixinSuccess or getListFail hides
                // it; patType is sent exactly as it stands, including 0.
                showLoadingDialog("支付中....");
                if (isZhifubao){
                    mPresenter.getPay("alipay", patType);

                }else {
                    mPresenter.getWeixinPay("wxpay", patType);
                }
                  break;
            // Payment records need a session, so logged-out users are sent to LoginActivity
            // instead.
            case R.id.text_jilu:
                if (DataUtil.isLogin(mContext)) {
                    //已登录查看充值记录
                    startActivity(GamePayDetailActivity.class);

                } else {
                    //没有登录跳转登录界面
                    startActivity(LoginActivity.class);
                }
                 break;
        }
    }

    /**
     * The selected amount shared by the tiles, the custom field watcher and the recharge button;
     * it starts at 100, matching no highlighted tile until one is clicked.
     */
    private int patType = 100;
}
