/*
 * A singleton player service that extends PlayerDaemon and also serves as its own PlayerListener.
 * A launch bundle enters handlePlayerLaunch and is routed by its "method" value to startPlayback
 * or joinPlayback. Both store the bundle in sessionState and then hand it to the base launch.
 * Player callbacks and errors become numbered messages sent through postMessage, or reports to
 * AcsPlayerManager. Which path is taken often depends on sessionState.isCustomize(). The base
 * class's handler runs the delayed retry and error tasks, and its looper is lent to QueueManager.
 */
package com.zallevan.client.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.backup.AppUtils2;
import app.AppServices;
import app.perf.PlayerDaemon;
import app.perf.PlayerListener;
import app.perf.PlayerMessage;
import com.zallevan.client.exception.AcsPlayerException;
import com.zallevan.client.api.CloudAppConst;
import com.cylara.acsdk.adapter.AcsPlayer;
import com.cylara.acsdk.android.R;
import com.cylara.acsdk.core.StreamSample;
import com.cylara.utils.AppContext;
import com.cylara.utils.HttpHelper;
import com.cylara.utils.Logger;
import com.cylara.utils.TaskExecutor;

import org.json.JSONObject;

public final class AcsPlayerService extends PlayerDaemon implements PlayerListener {

    private final String TAG = AcsPlayerService.class.getSimpleName();
    /**
     * Only customize-mode dispatch goes through this instance (expired ticks and ext messages).
     * Every other report uses AcsPlayerManager's static methods.
     */
    private final AcsPlayerManager reporter = new AcsPlayerManager();
    /**
     * Holds the bundle from the last start or join. retry, getRoomSession, appendSessionInfo and
     * the customize/fastLaunch checks all read it, and QueueManager reads it from outside this
     * class.
     */
    final AcsPlayerNet sessionState = new AcsPlayerNet();

    private AcsPlayerService() {
    }

    /**
     * Holder idiom: INSTANCE is built when InstanceHolder is first loaded, and JVM class
     * initialization guarantees a single creation across threads.
     */
    public static AcsPlayerService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Packs what/arg1/arg2 into a pooled Message with no target and hands it to the base
     * postMessage.
     */
    private void sendMessage(int what, int arg1, int arg2) {
        final Message msg = Message.obtain(null, what, arg1, arg2);
        postMessage(msg);
    }

    /**
     * The stored params are copied with putAll, so forcing "method" to "start" changes only the
     * copy. A session that began with "join" is therefore retried through the startPlayback
     * branch.
     */
    final void retry() {
        final Bundle bundle = new Bundle();
        bundle.putAll(sessionState.getParams());
        Logger.info("RETRY", "doRetry IN");
        bundle.getString("userId");
        bundle.getString("token");
        bundle.putString("method", "start");
        launch(bundle);
    }

    /**
     * The flag is ignored: every call passes this service, which is the PlayerListener, to setup
     * with a null second argument.
     */
    public void prepare(boolean isCustomize) {
        setup(this, null);
    }

    @Override
    public void onDisplayChanged(int type) {
        sendMessage(1210, type, 0);
    }

    @Override
    public void onPausedChanged(boolean isPaused) {
        // Message carries only ints, so the pause state travels in arg1 as 1 for paused and 0
        // otherwise.
        sendMessage(1203, isPaused ? 1 : 0, 0);
    }

    @Override
    protected void terminatePlayer() {
        // Base teardown runs first. Then the queue is left and the expiry timer stopped, so
        // neither keeps running after the player is gone.
        super.terminatePlayer();
        QueueManager.getInstance().quitQueue();
        ExpiredTimerManager.getInstance().stop();
    }

    @Override
    public void onTerminated() {
        try {
            // Exceptions from teardown or the report are swallowed, so this callback never throws
            // back into the daemon.
            terminate();
            AcsPlayerManager.postTerminated();
        } catch (Exception e) {
        }
    }

    @Override
    public void onTextMessage(PlayerMessage cm) {
        //ignore
    }

    @Override
    public void onSampleReady(int type, StreamSample output) {
        //ignore
    }

    @Override
    public void onReady() {
        //ignore
    }

    public void checkSlotAdmin() {
        attachHandler(mainHandler);
    }

    /**
     * Created during construction, so it exists before checkSlotAdmin can be called even though it
     * is declared after it.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public void scheduleUpdate() {
        // handler comes from the base class and stays null until the daemon has set it up; in that
        // case nothing is posted.
        if (handler == null) return;
        handler.post(new NoOpRunnable(this));
    }

    Looper getLooper() {
        // Null until the base handler exists; QueueManager uses a null result to decide to start
        // its own QueueThread.
        return handler == null ? null : handler.getLooper();
    }

    public String getRoomSession() {
        // Yields "" when not playing, and also when the stored params lack "roomSession".
        if (isPlaying()) {
            return sessionState.getParams().getString("roomSession", "");
        }
        return "";
    }

    public void stop() {
        // With two arguments this resolves to the Object overload, so 0 is boxed into msg.obj.
        sendMessage(5009, 0);
    }

    void scheduleRetry() {
        // Requires the base handler to exist; RetryRunnable runs 3000 ms later on that handler's
        // thread.
        handler.postDelayed(new RetryRunnable(this), 3000);
    }

    @Override
    protected boolean handlePlayerLaunch(Bundle bundle) {
        // The sign key is set from the bundle before branching, even when the method turns out to
        // be invalid.
        AcsPlayerManager.resetState();
        final Context context = AppContext.getContext();
        final String method = bundle.getString("method");
        final String secretKey = bundle.getString("secretKey");
        HttpHelper.setDefaultSignKey(secretKey);
        // "start" goes to startPlayback and "join" to joinPlayback; a missing or other value, such
        // as "resume", reports -1000 with invalid_params and returns false.
        if ("start".equals(method)) {
            return startPlayback(context, bundle);
        } else if ("join".equals(method)) {
            return joinPlayback(context, bundle);
        } else {
            notifyErrorResource(-1000, R.string.invalid_params);
            return false;
        }
    }

    @Override
    public void onReset() {
        try {
            // A failing success report must not stop the 1202 message below.
            AcsPlayerManager.postSuccess();
        } catch (Exception e) {
        }
        // 1202 is sent 100 ms later through postReplacingMessage with a null obj.
        sendMessageDelayed(1202, 100);
    }

    /**
     * Overload used for payloads such as strings, JSON objects, boxed positions and boxed codes.
     */
    protected void sendMessage(int what, Object data) {
        final Message msg = Message.obtain(null, what, data);
        postMessage(msg);
    }

    public void reportException(Exception e) {
        // Falls back to the internal-error code unless the exception is an AcsPlayerException
        // carrying its own code. The report is posted 200 ms later on the base handler, which must
        // already exist.
        int code = CloudAppConst.CLOUD_APP_RET_CODE_INTERNAL_ERROR;
        if (e instanceof AcsPlayerException) {
            code = ((AcsPlayerException) e).getCode();
        }
        String msg = e.getMessage();
        final Runnable task = new PlayerErrorRunnable(this, code, msg);
        handler.postDelayed(task, 200);
    }

    @Override
    protected void notifyError(int errorCode, String description) {
        // An empty description for 10001 is filled with stop_streaming before both the base
        // notification and the report below.
        if (10001 == errorCode && TextUtils.isEmpty(description)) {
            description = AppContext.getContext().getResources().getString(R.string.stop_streaming);
        }
        super.notifyError(errorCode, description);
        try {
            Logger.info(TAG, "uiPostTermination CODE is " + errorCode);
            // Translates daemon codes to CloudAppConst return codes, with some codes sharing one
            // target: -999 and -993 both become CONNECT_FAIL. Codes not listed pass through
            // unchanged, so 1005 is reported as 1005.
            switch (errorCode) {
                case -1000:
                    AcsPlayerManager.reportFailure(CloudAppConst.CLOUD_APP_RET_CODE_INVALID_PARAMS, description);
                    break;
                case 2:
                    AcsPlayerManager.reportFailure(CloudAppConst.CLOUD_APP_RET_CODE_DROP_LINE, description);
                    break;
                case 1001:
                    AcsPlayerManager.reportFailure(CloudAppConst.CLOUD_APP_RET_CODE_INVALID_VERSION, description);
                    break;
                case 1006:
                    AcsPlayerManager.reportFailure(CloudAppConst.CLOUD_APP_RET_CODE_INVALID_TOKEN, description);
                    break;
                case -999:
                case -993:
                    AcsPlayerManager.reportFailure(CloudAppConst.CLOUD_APP_RET_CODE_CONNECT_FAIL, description);
                    break;
                case 1007:
                case 1008:
                    AcsPlayerManager.reportFailure(CloudAppConst.CLOUD_APP_RET_CODE_STRM_SERVER_ERROR, description);
                    break;
                case 1009:
                    AcsPlayerManager.reportFailure(CloudAppConst.CLOUD_APP_RET_CODE_ADMIN_EXIT, description);
                    break;
                case 1003:
                    AcsPlayerManager.reportFailure(CloudAppConst.CLOUD_APP_RET_CODE_GAME_NOT_FOUND, description);
                    break;
                case -995:
                case -994:
                    AcsPlayerManager.reportFailure(CloudAppConst.CLOUD_APP_RET_CODE_HEARTBEAT_TIMEOUT, description);
                    break;
                case 17:
                    AcsPlayerManager.reportFailure(CloudAppConst.CLOUD_APP_RET_CODE_USER_EXIT, description);
                    break;
                case 1004:
                    AcsPlayerManager.reportFailure(CloudAppConst.CLOUD_APP_RET_CODE_GAME_LAUNCH_FAIL, description);
                    break;
                case 1011:
                    AcsPlayerManager.reportFailure(CloudAppConst.CLOUD_APP_RET_CODE_DUPLICATE_USER, description);
                    break;
                case 10001:
                    AcsPlayerManager.reportFailure(CloudAppConst.CLOUD_APP_RET_STOP_STREAMING, description);
                    break;
                case 1013:
                    AcsPlayerManager.reportFailure(CloudAppConst.CLOUD_APP_RET_CODE_KICKED, description);
                    break;
                default:
                    AcsPlayerManager.reportFailure(errorCode, description);
                    break;
            }
        } catch (Exception e) {
        }
    }

    private void sendMessageDelayed(int what, long delayMillis) {
        Message msg = Message.obtain(null, what, null);
        // Only "what" matters here: obj is null, and the base postReplacingMessage decides how the
        // delay applies.
        postReplacingMessage(msg, delayMillis);
    }

    private boolean startPlayback(Context context, Bundle bundle) {
        try {
            // The base launch reads the package from "pkgs", so pkgName is copied there first.
            bundle.putString("pkgs", bundle.getString("pkgName"));
            sessionState.setParams(bundle);
            // useQueue defaults to true. Only a bundle with useQueue false connects here, because
            // otherwise QueueManager's queue flow has already connected.
            if (!bundle.getBoolean("useQueue", true)) {
                sessionState.connect(context);
            }
            // Launches with the stored params rather than the argument, so any changes setParams
            // made are included.
            return super.handlePlayerLaunch(sessionState.getParams());
        } catch (Exception e) {
            // Any failure is reported with its mapped code, and false tells the daemon the launch
            // did not start.
            e.printStackTrace();
            reportException(e);
            return false;
        }
    }

    private boolean joinPlayback(Context context, Bundle bundle) {
        try {
            // Joining always uses "android" as the package and always calls join before the base
            // launch, whatever useQueue says.
            bundle.putString("pkgs", "android");
            sessionState.setParams(bundle);
            sessionState.join(context);
            return super.handlePlayerLaunch(sessionState.getParams());
        } catch (Exception e) {
            e.printStackTrace();
            reportException(e);
            return false;
        }
    }

    /**
     * Non-customize sessions get message 5012 with the boxed Long; customize sessions get the tick
     * directly through reporter.
     */
    public void setPlaybackPosition(long position) {
        if (!sessionState.isCustomize()) {
            sendMessage(5012, position);
        } else {
            reporter.dispatchExpiredTick(position);
        }
    }

    public void toBundle(JSONObject bundle) {
        // Runs ObjectCallbackRunnable through TaskExecutor instead of inline on the caller's
        // thread.
        final Runnable task = new ObjectCallbackRunnable(this, bundle);
        TaskExecutor.getInstance().execute(task);
    }

    public void notifyExpired() {
        if (!sessionState.isCustomize()) {
            // Non-customize sessions get message 100006; customize sessions are reported as a
            // failure with the expired_end text.
            sendMessage(100006, 0);
        } else {
            AcsPlayerManager.reportFailure(100006, AppContext.getContext().getString(R.string.expired_end));
        }
    }

    @Override
    protected void handlePlayerError(int key, int group, AcsPlayer.AcsArgs args) {
        // Code 6 with value 1009 is handled alone: admin_lost is reported and the base handler is
        // skipped.
        if (args.code == 6 && args.value == 1009) {
            notifyErrorResource(1009, R.string.admin_lost);
            return;
        }
        // Every other event reaches the base handler before the extra dispatch below.
        super.handlePlayerError(key, group, args);
        switch (args.code) {
            case 5: {
                boolean isCustomize = sessionState.isCustomize();
                boolean isFastLaunch = sessionState.isFastLaunch();
                // Customize or fast-launch sessions already have their own screen, so they get
                // message 5. Otherwise AcsPlayerActivity is opened with the stored params. Both
                // paths record playing.
                if (isCustomize || isFastLaunch) {
                    sendMessage(5, args.msg);
                } else {
                    AcsPlayerActivity.start(sessionState.getParams());
                }
                AcsTracer.getInstance().recordPlaying();
            }
            break;
            case 20: {
                sendMessage(1206, args.msg);
            }
            break;
            case 2103: {
                reportInfo(args.msg);
            }
            break;
            case 11: {
                handleExtMessage(args.msg);
            }
            break;
            case 2101: {
                handleSlotsInfo(args.msg);
            }
            break;
            default:
                break;
        }

        // Separate from the switch above, so -992 gets a poor_network error in addition to the
        // base handling.
        switch (args.code) {
            case -992: {
                notifyErrorResource(args.code, R.string.poor_network);
            }
            break;
        }
    }

    private void handleExtMessage(String msg) {
        Logger.info("onExtMessage", "=======onExtMessage=======" + msg);
        if (!sessionState.isCustomize()) {
            sendMessage(11, msg);
        } else {
            reporter.sendExtMessage(msg);
        }
    }

    private void handleSlotsInfo(String msg) {
        try {
            final SharedPreferences preferences = AppServices.getPreferences();
            // commit writes synchronously before parsing, so the raw text is stored even when it
            // is not valid JSON.
            preferences.edit().putString("slots_info", msg).commit();
            final JSONObject info = new JSONObject(msg);
            final int code = info.optInt("code");
            // optInt yields 0 when "code" is missing, so only a body whose code is 2101 sends
            // 1209.
            if (2101 == code) {
                Logger.info("onSlotsInfo", info.toString());
                sendMessage(1209, info);
            }
            // Reached only when parsing succeeded; a parse failure jumps to the catch and skips
            // this notification.
            AcsPlayerManager.notifySlotsInfo(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reportInfo(String msg) {
        AcsPlayerManager.postAcquireCtrl(msg);
    }

    public void appendSessionInfo(Bundle bundle) {
        // Copied whether or not playback is active, and defaults to "" when absent.
        bundle.putString("roomSession", sessionState.getParams().getString("roomSession", ""));
        AppUtils2.startRestore(bundle);
    }

    private static class InstanceHolder {

        protected static final AcsPlayerService INSTANCE = new AcsPlayerService();
    }

}
