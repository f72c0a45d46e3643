/*
 * Static hub between the streaming player and the single registered CloudAppClient.Callback. The
 * post methods queue events as numbered messages on a main-looper Handler, and
 * PlayerMessageCallback turns each one back into a notify call, so callbacks run on the main
 * thread. Three shared flags gate failure reporting. The exit is traced once. A drop-line or
 * heartbeat timeout first triggers one player retry. After that, at most one of onUserExit or
 * onFailure is delivered until notifySuccess or resetState clears the flags. Other methods parse
 * stats text into JSON, forward input and signalling to the native and bridge layers, and store
 * launch options in the native cache.
 */
package com.zallevan.client.player;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.zallevan.client.api.CloudAppBizType;
import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.api.CloudAppConst;
import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.adapter.AcsFeature;
import com.cylara.acsdk.adapter.AcsInputEx;
import com.cylara.acsdk.adapter.AcsPlayer;
import com.cylara.acsdk.core.AcsConfig;
import com.cylara.acsdk.core.Slot;
import com.cylara.utils.Logger;
import app.backup.AppUtils2;
import app.bridge.CloudMessageBridge;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class AcsPlayerManager {

    /**
     * Set once the exit has been handed to AcsTracer, so a session's trace is recorded a single
     * time until resetState.
     */
    private static volatile AtomicBoolean exitRecorded = new AtomicBoolean(false);
    /**
     * True once onUserExit or onFailure has been delivered; it blocks further failure callbacks
     * and must be set before onTerminated fires.
     */
    private static volatile AtomicBoolean callbackSent = new AtomicBoolean(false);
    /**
     * True after a drop-line or heartbeat timeout has scheduled a retry; later failures other than
     * a user exit are then swallowed.
     */
    private static volatile AtomicBoolean controlRetried = new AtomicBoolean(false);
    /**
     * Only one listener is held and setCallback replaces it; every notify method returns silently
     * while it is null.
     */
    private static CloudAppClient.Callback callback;
    /**
     * Last "WIDTHxHEIGHT" string taken from the player profile; once set, it is appended to every
     * parsed stats object.
     */
    private static String resolution;

    /**
     * Declared before handler so it is already assigned when the Handler is constructed during
     * static initialization.
     */
    private final static Handler.Callback messageCallback = new PlayerMessageCallback();
    /**
     * Bound to the main looper, so every post method below delivers its callback on the UI thread
     * whatever thread the caller is on.
     */
    private final static Handler handler = new Handler(Looper.getMainLooper(), messageCallback);

    /**
     * Values outside PROFILE_AUTO..PROFILE_HIGH, both bounds included, are ignored without error.
     */
    public static void setProfileGroup(int profileLevel) {
        if (profileLevel >= CloudAppConst.PROFILE_AUTO && profileLevel <= CloudAppConst.PROFILE_HIGH) {
            AcsConfigEx.nativeSetProfileGroup(profileLevel);
        }
    }

    static void notifyExitConfirm() {
        if (callback == null) {
            return;
        }
        callback.onExitConfirm();
    }

    /**
     * Clears the three failure flags before notifying, so the next session starts with tracing,
     * retry and failure delivery re-armed.
     */
    static void notifySuccess() {
        resetState();
        if (callback == null) {
            return;
        }
        callback.onSuccess();
    }

    /**
     * Message 30000 is routed by PlayerMessageCallback to notifySuccess; the post methods in this
     * class use codes 30000 to 30006.
     */
    public static void postSuccess() {
        handler.obtainMessage(30000).sendToTarget();
    }

    /**
     * Fires only after a failure or user-exit callback was sent in this session; otherwise the
     * termination is dropped.
     */
    static void notifyTerminated() {
        if (callback == null || !callbackSent.get()) {
            return;
        }
        callback.onTerminated();
    }

    public static void postTerminated() {
        handler.obtainMessage(30001).sendToTarget();
    }

    /**
     * Collapses any value to 0 or 1: 1 stays 1, while 0, 2 or -1 all give 0.
     */
    public static int toBooleanFlag(int value) {
        return value == 1 ? 1 : 0;
    }

    public static CloudAppClient.Callback getCallback() {
        return callback;
    }

    public static void setCallback(CloudAppClient.Callback callback) {
        AcsPlayerManager.callback = callback;
    }

    /**
     * Returns the same instance the main handler dispatches through, so messages passed to it
     * follow the same routing.
     */
    public static Handler.Callback getMessageCallback() {
        return messageCallback;
    }

    static void handleProfileObject(Object statsObj) {
        if (null == statsObj) {
            return;
        }
        handleProfile(statsObj.toString());
    }

    /**
     * Reads player.profile.video, splits it on commas and keeps the second and third fields, so
     * "a,1280,720" gives "1280x720". A missing object, non-JSON input or fewer than three fields
     * lands in the catch and leaves the previous resolution in place.
     */
    public static void parseResolution(String data) {
        try {
            JSONObject jb = new JSONObject(data);
            String[] vider = jb.optJSONObject("player").optJSONObject("profile")
                    .optString("video").split(",");
            resolution = String.format("%sx%s", vider[1], vider[2]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is sent when the text is empty or no callback is set; text with no key:value pair
     * still sends an empty object, plus the resolution if one is known.
     */
    public static void handleProfile(String stats) {
        JSONObject value = parseProfile(stats);
        if (value != null && callback != null) {
            callback.onProfileReceived(value.toString());
        }
    }

    public static boolean isPlaying() {
        return AcsPlayerService.getInstance().isPlaying();
    }

    /**
     * Routed through the handler, so the failure is processed on the main thread even when a
     * worker thread reports it.
     */
    public static void reportFailure(int code, String message) {
        postFailure(code, message);
    }

    /**
     * Locks on the class so the checks and updates of the shared flags happen as one step.
     * Example: a drop-line first schedules a retry and sets controlRetried without marking the
     * callback as sent. A second drop-line, or any other code, then returns silently. A user exit
     * is still delivered because its branch is tested first.
     */
    static void notifyFailure(int code, String message) {
        synchronized (AcsPlayerManager.class) {
            // The trace is written even when no callback is registered or a callback was already
            // sent.
            if (!exitRecorded.get()) {
                AcsTracer.getInstance().recordExit(code, message);
                exitRecorded.set(true);
            }

            if (callback == null || callbackSent.get()) {
                return;
            }
            // Branch order matters: the user exit is checked before the retry flag, so it is
            // reported even after a retry.
            if (CloudAppConst.CLOUD_APP_RET_CODE_USER_EXIT == code) {
                // user exit
                callback.onUserExit();
            } else if ((CloudAppConst.CLOUD_APP_RET_CODE_DROP_LINE == code || CloudAppConst.CLOUD_APP_RET_CODE_HEARTBEAT_TIMEOUT == code)
                    && !controlRetried.get() && !callbackSent.get()) {
                // retry player
                AcsPlayerService.getInstance().scheduleRetry();
                // Returning here leaves callbackSent false, so the listener hears nothing about
                // the first drop.
                controlRetried.set(true);
                return;
            } else if (controlRetried.get()) {
                return;
            } else {
                // failure
                callback.onFailure(code, message);
            }
            // Reached only after onUserExit or onFailure; it closes the gate for later failures
            // and enables notifyTerminated.
            callbackSent.set(true);
        }
    }

    public static void postFailure(int code, String message) {
        // The code travels in arg1 and the message in obj; arg2 is filled with -1 and not read.
        handler.obtainMessage(30002, code, -1, message).sendToTarget();
    }

    /**
     * notifySuccess calls this before notifying, so a successful start re-arms failure handling.
     */
    public static void resetState() {
        exitRecorded.set(false);
        callbackSent.set(false);
        controlRetried.set(false);
    }

    /**
     * Turns comma-separated "key:value" stats into a JSON object. Example: "fps:59.94, wifi:15ms,
     * raw:x" gives fps "59" (cut at the dot) and rtt "30ms" (wifi renamed to rtt, then the digits
     * doubled), and drops raw. Returns null only for null or empty text.
     */
    public static JSONObject parseProfile(String stats) {
        if (TextUtils.isEmpty(stats)) {
            return null;
        }
        // These replacements act on the whole string, so any "wifi" or "4g" substring, in a key or
        // a value, becomes "rtt".
        stats = stats.replace("wifi", "rtt");
        stats = stats.replace("4g", "rtt");
        String[] array = stats.split(",");
        JSONObject value = new JSONObject();
        for (String val : array) {
            // Items without a colon are skipped; with more than one colon, only the text between
            // the first two colons is kept as the value.
            int index = val.indexOf(":");
            if (-1 == index) {
                continue;
            }
            String[] status = val.split(":");
            // An item such as "key:" has no second field; the index error is caught and the item
            // skipped.
            try {
                String key = status[0].replace(" ", "");
                String itemVal = status[1].replace(" ", "");
                if ("raw".equals(key)) {
                    continue;
                }
                if ("fps".equals(key)) {
                    index = itemVal.indexOf(".");
                    if (-1 != index) {
                        itemVal = itemVal.substring(0, index);
                    }
                }
                if ("rtt".equals(key)) {
                    // All digits are joined into one number, which is doubled and substituted for
                    // each occurrence of that digit string; if parsing fails, for example when
                    // there are no digits, the value stays as it was.
                    String number = itemVal.replaceAll("\\D", "");

                    try {
                        String newNumber = String.valueOf(Integer.parseInt(number) * 2);
                        itemVal = itemVal.replace(number, newNumber);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A later item with the same key overwrites an earlier one, so when several items
                // map to rtt the last one wins.
                value.putOpt(key, itemVal);
            } catch (Exception ignore){

            }
        }
        // The resolution comes from parseResolution and is added only after that has succeeded.
        if (!TextUtils.isEmpty(resolution)) {
            try {
                value.putOpt("resolution", resolution);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * Expects JSON with "action" and "message" fields. Action "cpPayment" passes the whole raw
     * JSON to onPayment; any other action passes only the message field to onExtMessageReceived.
     * Invalid JSON is logged and dropped. The activity is null when the message arrives through
     * the handler.
     */
    static void dispatchExtMessage(Activity activity, String message) {
        if (callback == null) {
            return;
        }
        try {
            JSONObject messageJo = new JSONObject(message);
            String msg = messageJo.optString("message");
            String action = messageJo.optString("action");
            switch (action) {
                case "cpPayment":
                    callback.onPayment(activity, message);
                    break;
                default:
                    callback.onExtMessageReceived(activity, msg);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void postExtMessage(String message) {
        handler.obtainMessage(30003, message).sendToTarget();
    }

    /**
     * Passes no activity, so the message always goes through the handler.
     */
    public void sendExtMessage(String message) {
        handleExtMessage(null, message);
    }

    /**
     * With an activity, the callback runs at once on the caller's thread; without one, the message
     * is posted and later delivered on the main thread with a null activity.
     */
    public static void handleExtMessage(Activity activity, String message) {
        if (activity != null) {
            dispatchExtMessage(activity, message);
        } else {
            postExtMessage(message);
        }
    }

    static void notifyExpiredTick(Activity activity, long seconds) {
        if (callback == null) {
            return;
        }
        callback.onExpiredTick(activity, seconds);
    }

    public static void postExpiredTick(long seconds) {
        // The seconds value is boxed into obj and cast back to Long by PlayerMessageCallback.
        handler.obtainMessage(30004, seconds).sendToTarget();
    }

    public void dispatchExpiredTick(long seconds) {
        handleExpiredTick(null, seconds);
    }

    /**
     * Same split as handleExtMessage: a direct call when there is an activity, a handler post
     * otherwise.
     */
    public static void handleExpiredTick(Activity activity, long seconds) {
        if (activity != null) {
            notifyExpiredTick(activity, seconds);
        } else {
            postExpiredTick(seconds);
        }
    }

    static void notifyAcquireCtrl(String name) {
        if (callback == null) {
            return;
        }
        callback.onAcquireCtrl(name);
    }

    public static void postAcquireCtrl(String name) {
        handler.obtainMessage(30006, name).sendToTarget();
    }

    static void notifyOrientationChange(int orientation) {
        if (callback == null) {
            return;
        }
        callback.onOrientationChange(orientation);
    }

    static void notifySlotsInfo(String info) {
        if (callback == null) {
            return;
        }
        callback.onSlotsInfo(info);
    }

    /**
     * Posted as code 30005, which PlayerMessageCallback routes to notifySlotsInfo rather than to
     * the ext-message path.
     */
    public static void postExtMessage2(String data) {
        handler.obtainMessage(30005, data).sendToTarget();
    }

    /**
     * Serializes the current slot from AcsFeature; enableControl is true only when perm_control
     * equals 1.
     */
    public static String getSlotInfo() {
        JSONObject slotInfo = new JSONObject();
        Slot slot = AcsFeature.getInstance().getSlotInfo();
        try {
            slotInfo.putOpt("uid", slot.uid);
            slotInfo.putOpt("id", slot.id);
            slotInfo.putOpt("admin", slot.admin);
            slotInfo.putOpt("enableControl", slot.perm_control == 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return slotInfo.toString();
    }

    public static void acquireCtrl() {
        AcsPlayer.nativeRoomAcquireCtrl();
    }

    public static void sendSignal(String info) {
        CloudMessageBridge.sendStartGame(info);
    }

    public static void sendInputEvent(int keyCode) {
        AcsInputEx.sendKeyCode(keyCode);
    }

    public static void sendKeyEvents(int... slotIds) {
        CloudMessageBridge.roomGrantControl(slotIds);
    }

    public static void sendInputData(byte[] data, int length) {
        AcsInputEx.sendInputBytes(data, length);
    }

    public static void sendAction(String action) {
        CloudMessageBridge.sendCloudAppMessage(action);
    }

    /**
     * Wraps the packet as {"type": type, "data": packet} before handing it to the bridge; a JSON
     * error is logged and nothing is sent.
     */
    public static void sendTypedData(String type, JSONObject packet) {
        try {
            JSONObject data = new JSONObject();
            data.put("type", type);
            data.put("data", packet);
            CloudMessageBridge.sendExtraMessage(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null bundle is ignored; otherwise any existing pkgName and config values are overwritten.
     */
    public static void putDefaultExtras(Bundle extras) {
        if (extras == null) {
            return;
        }
        extras.putString("pkgName", "android");
        extras.putString("config", "");
    }

    public static void configure(Bundle extras) {
        configureLaunch(extras, null);
    }

    /**
     * Prepares launch settings. It records the biz type (NORMAL when null), sets the frame aspect
     * and the default profile group, then stores the Base64 form of the app_extras JSON in the
     * native auth cache under the "cloudapp" feature.
     */
    public static void configureLaunch(Bundle extras, CloudAppBizType bizType) {
        if (null == bizType) {
            bizType = CloudAppBizType.NORMAL;
        }
        extras.putInt("bizType", bizType.getValue());
        // The device aspect is the default; a true app_keepalive flag below replaces it with 1.
        AcsConfigEx.setFrameAspect(AppUtils2.getAspect());
        AcsConfigEx.setDefaultProfileGroup(3);
        String options = extras.getString("app_extras", "");
        try {
            // An empty or non-JSON app_extras value throws here and is logged, which leaves the
            // device aspect in place.
            JSONObject jb = new JSONObject(options);
            if (jb.optBoolean("app_keepalive", false)) {
                AcsConfigEx.setFrameAspect(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Empty options are stored as they are; only non-empty text is Base64-encoded, using
        // NO_WRAP so the result stays on one line.
        if (!TextUtils.isEmpty(options)) {
            options = Base64.encodeToString(options.getBytes(), Base64.NO_WRAP);
            Logger.info("CloudAppClientInternal", "setInnerConfig options is " + options);
        }
        AcsPlayerManager.setAuthCache("cloudapp", options);
    }

    /**
     * An empty or null key clears both cache entries instead of storing the pair.
     */
    public static void setAuthCache(String key, String cache) {
        if (TextUtils.isEmpty(key)) {
            AcsConfig.nativeCacheSet("_auth_feature", null);
            AcsConfig.nativeCacheSet("_auth_args", null);
            return;
        }
        AcsConfig.nativeCacheSet("_auth_feature", key);
        AcsConfig.nativeCacheSet("_auth_args", cache);
    }

    /**
     * Passes the event straight to the service singleton; no thread switch happens here.
     */
    public static void forwardPlayerEvent(int event, Object data) {
        AcsPlayerService.getInstance().sendMessage(event, data);
    }
}
