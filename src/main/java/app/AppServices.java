package app;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.cylara.acsdk.adapter.AcsFeature;
import com.cylara.acsdk.adapter.JniNative;
import com.cylara.acsdk.widget.PermissionActivity;
import com.cylara.acsdk.widget.PermissionCallback;
import com.cylara.acsdk.widget.PermissionHelper;
import com.cylara.utils.AppContext;
import com.cylara.utils.BSLog;
import com.cylara.utils.Logger;

import app.bridge.PlayerHelper;
import app.control.SensorControl;
import app.sdk.core.AppSettings;
import client.sdk.core.AppConfig;

/**
 * The SDK's one service locator: context, preferences, configuration, settings, system managers
 * and the start-up of the player engine.
 */
public class AppServices {
    private static final AppServices INSTANCE = new AppServices();
    private static final AppConfig config = new AppConfig();
    private static final AppSettings settings = new AppSettings();
    private static volatile String initUrl;
    private static volatile String license;
    private static volatile boolean initialized;
    private boolean touchIntercepted;

    protected AppServices() {
    }

    public static AppServices getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return AppContext.getContext();
    }

    public static SharedPreferences getPreferences() {
        return getContext().getSharedPreferences("acsdk_prefs", Context.MODE_PRIVATE);
    }

    public static AppConfig getConfig() {
        return config;
    }

    public static AppSettings settings() {
        return settings;
    }

    public static LocationManager getLocationManager() {
        return (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static SensorManager getSensorManager() {
        return (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
    }

    public static ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static TelephonyManager getTelephonyManager() {
        return (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static void setLogEnabled(boolean enabled) {
        BSLog.setupDefault();
        Logger.setLevel(enabled ? android.util.Log.DEBUG : android.util.Log.WARN);
    }

    /**
     * The access server's init address; it also serves the entry config (platform, env, resUrl).
     */
    public static void setInitUrl(String url) {
        initUrl = url;
    }

    public static String getInitUrl() {
        return initUrl;
    }

    public static String getLicense() {
        return license;
    }

    /**
     * Loads the player engine once, hands it the license, and starts both feature backends.
     */
    public static synchronized void initialize(Context context, String licenseKey) {
        if (AppContext.getContext() == null) {
            AppContext.setContext(context.getApplicationContext());
        }
        license = licenseKey;
        if (initialized) {
            return;
        }
        initialized = true;
        try {
            JniNative.loadNativeLibraries();
        } catch (UnsatisfiedLinkError e) {
            // No player libraries in this build: the engine's Java stand-in answers the native
            // methods instead.
            Logger.warn("AppServices", "native player libraries not loaded: " + e.getMessage());
        }
        JniNative.initClasses();
        JniNative.nativeInit(licenseKey, "android");
        AcsFeature.initAll();
        SensorControl.setEnabled(true);
        PlayerHelper.scheduleDelayedConfig();
    }

    /**
     * Grants at once when every permission is held; otherwise PermissionActivity asks the user and
     * reports back.
     */
    public static void requestPermissions(PermissionCallback callback, String[] permissions) {
        Context context = getContext();
        if (PermissionHelper.hasPermissions(context, permissions)) {
            callback.permissionGranted(permissions);
            return;
        }
        PermissionActivity.request(context, permissions, callback);
    }

    public AppConfig.StreamConfig getStreamConfig() {
        return config.getStreamConfig();
    }

    public AppConfig.DeviceInfo getDeviceInfo() {
        return DeviceInfoHolder.INFO;
    }

    public boolean isTouchIntercepted() {
        return touchIntercepted;
    }

    public void setTouchIntercepted(boolean intercepted) {
        touchIntercepted = intercepted;
    }

    private static class DeviceInfoHolder {
        static final AppConfig.DeviceInfo INFO = new AppConfig.DeviceInfo();
    }
}
