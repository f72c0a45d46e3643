/*
 * Hosts a portrait cloud-game session. onCreate binds the layout's PlayerFragment to
 * CloudAppClient, registers a NetworkReceiver for screen and connectivity broadcasts, and starts
 * the session from stored login data and the intent's "packageName". As CloudAppClient's callback,
 * the activity receives success, failure, profile stats and payment requests; payments either run
 * PayTask on a worker thread or launch an intent parsed from the URL. An idle countdown begins on
 * onSuccess, stops on each key or touch press and restarts at 300 seconds on each release. At 10
 * seconds left it opens an exit dialog, and at zero it closes the session.
 */
package com.cyberia.game.ui.main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.zallevan.client.api.CloudAppClient;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.ui.dialog.DialogUtils;
import com.cyberia.game.ui.manager.receiver.NetworkReceiver;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.IntentUtils;
import com.cyberia.game.widget.FloatViewImpl;
import com.cylara.acsdk.widget.PlayerFragment;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudGameActivityPor extends Activity implements CloudAppClient.Callback, View.OnClickListener {

    private PlayerFragment mPlayerFragment;
    private Bundle mIntentExtras;
    private static final String TAG = "CloudGameActivityPor";
    /**
     * These go into the start Bundle as "accessToken" and "secretKey" for CloudAppClient.start.
     */
    private static final String TOKEN = "YOUR_ACCESS_TOKEN";
    private static final String SECRET = "YOUR_SECRET_KEY";
    /**
     * This is the what-code of the message that aliPay's worker thread posts to handler, carrying
     * PayTask's raw result string.
     */
    private static final int RQF_PAY = 1000;//支付宝回调
    /**
     * Holds the selected stream profile as the clicked button's tag string, starting at "1"; it is
     * passed to chooseProfile when that dialog opens and parsed to an int for setProfile.
     */
    private String tag = "1";
    public boolean netState = true;
    private TextView timerTextView;
    private TimerTask task;
    private Timer timer;
    private Dialog dialog;
    private Dialog chooseProfile;
    /**
     * It is created with the activity on the main thread, so it is bound to the UI looper before
     * being handed to NetworkReceiver.
     */
    private Handler handler2=new Handler();
    private NetworkReceiver receiver;
    /**
     * Runs on the main thread with the result from aliPay's worker thread and takes the text
     * between the first "{" and last "}" of the first two ";"-separated parts. A result without a
     * second part or without braces makes the indexing or substring throw.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == RQF_PAY) {
                String resultInfo = (String) msg.obj;
                if (resultInfo != null) {
                    String[] split = resultInfo.split(";");
                    String resultNo = split[0];//resultStatus={4000};memo={系统异常[2049]};result={};resultCode={2000}
                    resultNo = resultNo.substring(resultNo.indexOf("{") + 1, resultNo.lastIndexOf("}"));
                    Integer.parseInt(resultNo);

                    String msg2 = split[1];//resultStatus={4000};memo={系统异常[2049]};result={};resultCode={2000}
                    msg2 = msg2.substring(msg2.indexOf("{") + 1, msg2.lastIndexOf("}"));

                }


            }


        }

    };
    /**
     * Holds the seconds left in the idle countdown; each MyTask tick subtracts one, and both
     * startTimer and stopTimer put it back to 300.
     */
    private int currentTime = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_game);
        initView();
        initListener();

        initPlayerFragment();
        initBroadcastReceiver();
        start();
    }


    /**
     * MyTask writes the remaining seconds from 9 down to 1 into this TextView; while it is null,
     * those ticks change nothing on screen.
     */
    public void setTimerTextview(TextView textview) {
        timerTextView = textview;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The float view follows visibility: it is shown on every resume and removed in onStop.
        FloatViewImpl.getInstance(this).showFloat();

        // Registering again on every resume makes this instance receive the client's callbacks
        // whenever it comes back to the foreground.
        CloudAppClient.setCallBack(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FloatViewImpl.getInstance(this).removeFloat();
    }

    private void initPlayerFragment() {
        // The fragment comes from the layout, so setContentView must run first, as onCreate does;
        // it is bound to the client before the transaction shows it.
        mPlayerFragment = (PlayerFragment) getFragmentManager().findFragmentById(R.id.fragment_player);
        CloudAppClient.bindFragment(mPlayerFragment);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        FragmentTransaction shown = transaction.show(mPlayerFragment);
        VdsAgent.onFragmentShow(transaction, mPlayerFragment, shown);
        shown.commit();
    }

    /**
     * Builds the config JSON from user name, login token and channel, then the start Bundle, and
     * asks CloudAppClient to start in mPlayerFragment, so initPlayerFragment must already have
     * run. If no LoginInfo is stored, token.getToken() throws NullPointerException, which the
     * JSONException handler does not catch.
     */
    public void start() {
        LoginInfo token = (LoginInfo) SPUtils.getSharedObjectData(this,
                "sp_key_login_info");
        JSONObject config = new JSONObject();

        try {
            config.put("userName", SPUtils.getSharedStringData(this, "sp_user_name"));
            config.put("token", token.getToken());
            config.put("channelId", DeviceUtil.getChannel(GameApplication.getAppContext()));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d(TAG, "start() called  " + config.toString());

        mIntentExtras = new Bundle();
        mIntentExtras.putString("pkgName", getIntent().getStringExtra("packageName"));
        mIntentExtras.putString("accessToken", TOKEN);
        mIntentExtras.putString("secretKey", SECRET);
        // The user id is the stored user name followed directly by the device UUID, with no
        // separator.
        mIntentExtras.putString("userId", SPUtils.getSharedStringData(this,
                "sp_user_name") + DeviceUtil.getUUID());
        mIntentExtras.putString("config", config.toString());
        mIntentExtras.putString("method", "start");
        //是否显示menu
        mIntentExtras.putBoolean("show_menu", false);
        //如果当前连接人数过多，是否进入排队
        mIntentExtras.putBoolean("useQueue", true);
        //游戏方向
        mIntentExtras.putInt("orientation", Configuration.ORIENTATION_PORTRAIT);
        CloudAppClient.start(mPlayerFragment, mIntentExtras);
    }


    private void join() {
        CloudAppClient.join(mPlayerFragment, mIntentExtras);
    }

    @Override
    public void onSuccess() {
        ToastUitl.showShort("连接成功");

        // The idle countdown starts only once the session has connected.
        startTimer();
    }

    @Override
    public void onTerminated() {
        CloudAppClient.stop();
    }

    @Override
    public void onFailure(int i, String s) {
        Log.d(TAG, "onFailure() called with: i = [" + i + "], s = [" + s + "]");
        CloudAppClient.stop();
        DialogUtils.showNetState(this, 1, "游戏关闭");
    }


    @Override
    public void onExitConfirm() {

    }

    @Override
    public void onMenuOnClick(Activity activity, int i) {
        Log.d(TAG, "onMenuOnClick() called with: activity = [" + activity + "], i = [" + i + "]");

    }

    @Override
    public void onProfileReceived(String s) {

        try {
            JSONObject jsonObject = new JSONObject(s);
            // The float view shows the profile JSON's "rtt" value through setFPS. Invalid JSON or
            // a missing key is caught and logged, and the display stays as it was.
            FloatViewImpl.getInstance(this).setFPS(jsonObject.getString("rtt"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d(TAG, "onProfileReceived() called with: s = [" + s + "]");
    }

    @Override
    public void onOrientationChange(int i) {
        setRequestedOrientation(i);
    }

    @Override
    public void onRestoreFilesDownloadFailure(Bundle bundle, String s, String s1) {
        Log.d(TAG, "onRestoreFilesDownloadFailure() called with: bundle = [" + bundle + "], s = [" + s + "], s1 = [" + s1 + "]");
    }

    @Override
    public void onRestoreFilesDownloadComplete(String s) {
        Log.d(TAG, "onRestoreFilesDownloadComplete() called with: s = [" + s + "]");
    }

    @Override
    public void onPayment(Activity activity, String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);

            String url = jsonObject.getString("url");
            Log.d(TAG, "onPayment() called with: activity = [" + activity + "], s = [" + url + "]");
            if (url.contains("sdk://alipay/?parms")) {//支付宝
                aliPay(url);
            } else if (url.contains("alipay.com") || url.contains("alipays://") || url.contains("alipayqr://")) {
                startPayActivity(url);
            } else if (url.startsWith("weixin://") || url.startsWith("sdk://wxpay/")) {
                startPayActivity(url);
            } else if (url.startsWith("sdk://wxpay/?parms")) {
                //微信支付
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                startPayActivity("weixin:\\/\\/wap\\/pay?" + uri.getQueryParameter("parms"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onExpiredTick(Activity activity, long l) {
        Log.d(TAG, "onExpiredTick() called with: activity = [" + activity + "], l = [" + l + "]");
    }

    @Override
    public void onSlotsInfo(String s) {
        Log.d(TAG, "onSlotsInfo() called with: s = [" + s + "]");

    }

    @Override
    public void onAcquireCtrl(String s) {
        Log.d(TAG, "onAcquireCtrl() called with: s = [" + s + "]");
    }

    @Override
    public void onUserExit() {
        Log.d(TAG, "onUserExit() called");

    }

    @Override
    public void onExtMessageReceived(Activity activity, String s) {
        Log.d(TAG, "onExtMessageReceived() called with: activity = [" + activity + "], s = [" + s + "]");

    }

    @Override
    public void onBackPressed() {
        // Back works normally only when no game is playing; during play the key is forwarded to
        // the remote game and an exit dialog is shown instead.
        if (!CloudAppClient.isPlaying()) {
            super.onBackPressed();
        } else {
            CloudAppClient.sendKeyBackEvent();
            DialogUtils.exitCloudGame(this);
        }
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A key press stops the idle countdown and its release restarts it from 300, so no time
        // runs down while a key is held; the event is still passed on.
        int action = event.getAction();
        switch (action) {
            case KeyEvent.ACTION_DOWN:
                stopTimer();
                break;
            case KeyEvent.ACTION_UP:
                startTimer();
                break;
            default:
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The idle countdown's Timer would outlive the screen and show its dialog on it later.
        stopTimer();
        // The receiver is registered once in onCreate, so this unregister pairs with it.
        unregisterReceiver(receiver);
    }

    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.cloud_tuichu:
                DialogUtils.exitCloudGame(this);
                break;
            case R.id.cloud_kefu:
                IntentUtils.startAty(this, ServiceActivity.class);
                break;
            case R.id.cloud_gaoqing:
                // The dialog is kept so a profile button click can dismiss it.
                chooseProfile = DialogUtils.chooseProfile(this,tag);
                break;
            case R.id.cloud_fop_timer:
                // 关闭计时及弹框
                stopTimer();
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case R.id.profile_speed:
            case R.id.profile_high:
            case R.id.profile_normal:
            case R.id.profile_auto:
                // Each profile button's tag must be a String holding an int. It is stored for the
                // next chooseProfile call, shown by the float view and parsed for setProfile, so a
                // non-numeric tag throws NumberFormatException.
                tag = (String) view.getTag();
                FloatViewImpl.getInstance(this).setQingxidu(tag);
                CloudAppClient.setProfile(Integer.parseInt(tag));
                if (chooseProfile!= null)
                chooseProfile.dismiss();
                break;
        }


    }

    private void startPayActivity(String url) {
        try {
            // URI_INTENT_SCHEME turns "intent:" style URLs into full intents. Adding BROWSABLE and
            // clearing component and selector leaves only activities that accept browsable links,
            // not a component named in the URL. Any parse or launch failure, such as no app for
            // the scheme, shows the failure toast.
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            intent.setSelector(null);
            // setFlags replaces any flags parsed from the URL with NEW_TASK alone.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);

        } catch (Exception e) {
            Toast toast = Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            e.printStackTrace();
        }
    }

    private void initView() {

    }

    private void initListener() {

    }

    // 网络变化广播注册
    private void initBroadcastReceiver() {
        // Screen on and off, shutdown and connectivity changes all go to one NetworkReceiver,
        // which also gets handler2.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SHUTDOWN);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        receiver = new NetworkReceiver(this,handler2);
        registerReceiver(receiver, filter);
    }

    /**
     * The URL's "parms" query value is the order string. PayTask.pay blocks, so it runs on a new
     * thread, and the result reaches handler as an RQF_PAY message.
     */
    private void aliPay(String url) {
        Uri uri = Uri.parse(url);
        String params = uri.getQueryParameter("parms");
        final String orderInfo = params;   // 订单信息


        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(CloudGameActivityPor.this);
                String result = alipay.pay(orderInfo, false);
                Message msg = new Message();
                msg.what = RQF_PAY;
                msg.obj = result;
                handler.sendMessage(msg);

            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches follow the same rule as keys: ACTION_DOWN stops the countdown and ACTION_UP
        // restarts it from 300; other actions leave it alone.
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                Log.d(TAG, "dispatchTouchEvent() called with: ev = [" + ev + "]");
                stopTimer();
                break;
            case MotionEvent.ACTION_UP:
                Log.d(TAG, "dispatchTouchEvent() called with: ev = [" + ev + "]");
                startTimer();
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * A fresh Timer and task are made each time because a cancelled Timer can't schedule again and
     * a TimerTask can be scheduled only once.
     */
    private void initTimer() {
        task = new MyTask();
        timer = new Timer();
    }

    /**
     * Ticks fire on the Timer's thread, but the body goes through runOnUiThread, so currentTime,
     * dialog and the views are only touched on the main thread. Starting from 300, tick 290
     * reaches 10 and opens the dialog, ticks 291 to 299 show "9s" to "1s", and tick 300 reaches 0.
     */
    class MyTask extends TimerTask {
        public void run() {
            runOnUiThread(new Runnable() {

                public void run() {
                    currentTime--;
                    if (currentTime == 10) {
                        dialog = DialogUtils.exitTimer(CloudGameActivityPor.this);
                        return;
                    }
                    if (currentTime >= 1 && currentTime <= 9)//显示 当前时间 s
                    {
                        if (timerTextView != null) {
                            timerTextView.setText(currentTime + "s");
                        }

                        return;
                    }
                    if (currentTime == 0) {//移除弹框 并停止

                        // At zero the session ends only if the exit dialog was created: the dialog
                        // is dismissed, the client stopped, result 600 set, the activity finished
                        // and the Timer cancelled.
                        if (dialog != null) {
                            dialog.dismiss();
                            CloudAppClient.stop();
                            setResult(600);
                            finish();
                            stopTimer();
                        }

                    }

                }
            });
        }
    }

    /**
     * stopTimer runs first, so only one Timer counts down. The first tick comes after 1000 ms and
     * then every 1000 ms. If schedule throws IllegalStateException, a new Timer and task are made
     * and scheduled once more.
     */
    private void startTimer() {
        // A countdown still running (a tap before onSuccess starts one) is stopped first, so only
        // one Timer counts down.
        stopTimer();
        currentTime = 300;
        initTimer();
        try {
            timer.schedule(task, 1000, 1000);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            initTimer();
            timer.schedule(task, 1000, 1000);
        }
    }

    /**
     * cancel can be called again on a Timer that is already cancelled. The reference is kept, and
     * startTimer replaces it.
     */
    private void stopTimer() {
        if (timer != null)
            timer.cancel();
        currentTime = 300;
    }



}
