/*
 * Tracks connectivity and screen broadcasts for the cloud game activity. Each broadcast first
 * checks the active network. When offline it shows a network dialog; the first time mobile data is
 * in use it shows another. It then acts on screen and shutdown actions. The screen-off branch
 * posts runnable on the shared Handler, and the screen-on branch removes it, so both need the same
 * Handler instance.
 */
package com.cyberia.game.ui.manager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import com.zallevan.client.api.CloudAppClient;
import com.cyberia.game.ui.dialog.DialogUtils;
import com.cyberia.game.ui.main.activity.CloudGameActivityPor;

/**
 * Listens for connectivity changes and screen on, off and shutdown broadcasts for the cloud game
 * page. Every broadcast reaches the connectivity check first, so a screen broadcast with no active
 * network shows the tip, cancels a pending shutdown on screen on, and returns.
 */
public class NetworkReceiver extends BroadcastReceiver {

    /**
     * Shows the mobile-data dialog once per receiver instance: the first broadcast that finds an
     * available mobile network clears it, and a new receiver shows the dialog again.
     */
    private boolean newWifiTip = true;
    private static final String TAG = "NetworkReceiver";


    private Handler handler;

    // 熄屏一段时间后停止云游戏并关闭页面
    Runnable runnable = new Runnable() {
        public void run() {
            // The check makes a delayed run after the activity is already destroyed do nothing.
            if (activityPor != null && !activityPor.isDestroyed()) {
                CloudAppClient.stop();
                activityPor.finish();
            }
        }
    };
    private CloudGameActivityPor activityPor;
    public NetworkReceiver(CloudGameActivityPor activityPor, Handler handler) {
        this.activityPor = activityPor;
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // No active network means offline; this return skips the screen handling below except screen on.
        if (activeNetInfo == null) {
            activityPor.netState = false;
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                handler.removeCallbacks(runnable);
            }
            DialogUtils.showNetState(activityPor, 3, "网络提示");
            return; // 直接返回，不需要执行下面的代码
        }

        // Network types other than WIFI and MOBILE only reach the type log below.
        if (activeNetInfo.isAvailable()) {
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                Log.d(TAG, "WIFI available");
            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                Log.d(TAG, "MOBILE available");
                if (newWifiTip) {
                    DialogUtils.showNetState(activityPor, 2, "网络提示");
                    newWifiTip = false;
                }
            }
            Log.d(TAG, "Type: " + activeNetInfo.getType());
        }

        // 监听锁屏与开屏处理
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            // removeCallbacks drops every pending post of runnable, including several queued by
            // repeated screen-off broadcasts.
            handler.removeCallbacks(runnable);
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            //开始计时关闭操作
            handler.postDelayed(runnable, 180000);
        } else if (Intent.ACTION_SHUTDOWN.equals(intent.getAction())) {
            // Shutdown stops the client and closes the page at once, with no delay.
            CloudAppClient.stop();
            activityPor.finish();
        }
        // An unavailable but present network only logs; the screen actions above have already run
        // for it.
        if (!activeNetInfo.isAvailable()) {
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                Log.d(TAG, "WIFI unavailable");
            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                Log.d(TAG, "MOBILE unavailable");
            }
            Log.d(TAG, "Type: " + activeNetInfo.getType());
        }
    }

}
