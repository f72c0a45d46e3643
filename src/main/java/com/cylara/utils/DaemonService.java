package com.cylara.utils;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class DaemonService extends Service {

    private int smallIconId;
    private String contentTitle;
    private String contentText;

    public DaemonService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        Log.i("DaemonService", "-- onCreate --");
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        Log.i("DaemonService", "-- onDestroy --");
        super.onDestroy();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            NotificationManager manager = getNotificationManager();
            manager.cancel(100);
        }
        // restart itself when destroyed
        DaemonService.start(this, smallIconId, contentTitle, contentText);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VdsAgent.onServiceStartCommand(this, intent, flags, startId);
        Log.i("DaemonService", "-- onStartCommand --");

        if (intent != null) {
            smallIconId = intent.getIntExtra("smallIconId", 0);
            contentTitle = intent.getStringExtra("contentTitle");
            contentText = intent.getStringExtra("contentText");
        }

        try {
            startForegroundNotification();
            if (canDrawOverlay(this)) {
                addOverlayView(this);
            }
        } catch (Throwable throwable) {
            Log.e("DaemonService", throwable.toString());
            throwable.printStackTrace();
        }

        return Service.START_STICKY;
    }

    public static boolean canDrawOverlay(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                // 24 is AppOpsManager.OP_SYSTEM_ALERT_WINDOW (hidden API)
                Integer result = (Integer) Reflect.invokeMethod(manager, "checkOp", 24, Binder.getCallingUid(), context.getPackageName());
                return result == AppOpsManager.MODE_ALLOWED;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                return false;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            return manager.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        } else {
            try {
                return (Boolean) Reflect.invokeStatic(Settings.class, "canDrawOverlays", context);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                return false;
            }
        }
    }

    private static void addOverlayView(Context context) {
        WindowManager.LayoutParams localLayoutParams = new WindowManager.LayoutParams();
        localLayoutParams.format = PixelFormat.TRANSLUCENT;
        localLayoutParams.windowAnimations = android.R.style.Animation_Translucent;
        localLayoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;

        localLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        localLayoutParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
        localLayoutParams.x = 0;
        localLayoutParams.y = 0;
        localLayoutParams.height = 1;
        localLayoutParams.width = 1;

        View view = new View(context);
        view.setAlpha(0.0f);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        manager.addView(view, localLayoutParams);
    }

    private String getAppName() {
        String packageName = getPackageName();
        String[] nodes = packageName.split("\\.");
        return nodes[nodes.length - 1];
    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    private void startForegroundNotification() throws Throwable {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PackageManager manager = getPackageManager();
            ComponentName componentName = new ComponentName(this, DaemonService.class);
            try {
                ServiceInfo info = manager.getServiceInfo(componentName, 0);
                String packageName = getPackageName();
                String appName = getAppName();
                NotificationChannel channel = new NotificationChannel(packageName, appName, NotificationManager.IMPORTANCE_DEFAULT);
                getNotificationManager().createNotificationChannel(channel);
                int type = (Integer) Reflect.invokeMethod(info, "getForegroundServiceType");
                Reflect.invokeMethod(this, "startForeground", 100, buildNotification(packageName), type);
                Log.i("DaemonService", "startForeground(" + type + ")");
            } catch (Throwable throwable) {
                throw throwable;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String packageName = getPackageName();
            String appName = getAppName();
            NotificationChannel channel = new NotificationChannel(packageName, appName, NotificationManager.IMPORTANCE_DEFAULT);
            getNotificationManager().createNotificationChannel(channel);
            startForeground(100, buildNotification(packageName));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startForeground(100, buildNotification(getPackageName()));
        } else {
            startForeground(100, new Notification());
        }
    }

    private Notification buildNotification(String packageName) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String appName = getAppName();
            NotificationChannel channel = new NotificationChannel(packageName, appName, NotificationManager.IMPORTANCE_DEFAULT);
            getNotificationManager().createNotificationChannel(channel);
            builder = new Notification.Builder(this, packageName);
        } else {
            builder = new Notification.Builder(this);
        }

        if (!TextUtils.isEmpty(contentTitle)) {
            builder.setContentTitle(contentTitle);
        }
        if (!TextUtils.isEmpty(contentText)) {
            builder.setContentText(contentText);
        } else {
            builder.setContentText(getAppName() + " is running...");
        }
        builder.setSmallIcon(smallIconId);
        return builder.build();
    }


    public static void start(Context context, int smallIconId, String contentTitle, String contentText) {
        Intent intent = new Intent(context, DaemonService.class);
        intent.putExtra("smallIconId", smallIconId);
        if (!TextUtils.isEmpty(contentTitle)) {
            intent.putExtra("contentTitle", contentTitle);
        }
        if (!TextUtils.isEmpty(contentText)) {
            intent.putExtra("contentText", contentText);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            context.startService(intent);
        } else {
            context.startForegroundService(intent);
        }
    }

}
