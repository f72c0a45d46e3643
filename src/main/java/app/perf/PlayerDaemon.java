package app.perf;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import com.cylara.acsdk.adapter.AcsFeature;
import com.cylara.acsdk.adapter.AcsPlayer;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.StreamSample;
import com.cylara.acsdk.media.FilterManager;
import com.cylara.utils.AppContext;
import com.cylara.utils.Logger;

import app.bridge.CloudMessageBridge;
import app.bridge.PlayerHelper;

/**
 * The player engine's Java side: it launches the current AcsFeature on its own looper, turns the
 * engine's status reports into handlePlayerError calls, keeps the media chains of the tracks the
 * engine opens, and posts UI messages to the handler the player screen set.
 * Status codes it handles itself: 5 playing, 6 error (value = error code), 7 orientation
 * (value = Configuration orientation), 3 session closed by the cloud side, 12 and 13 extend-channel
 * messages for the message bridge (plain, and "filename;json").
 */
public abstract class PlayerDaemon implements AcsPlayer.PlayCallback {
    private static final String TAG = "PlayerDaemon";
    private static final int MSG_LAUNCH = 1;
    private static final int MSG_STATUS = 2;
    private static final int MSG_TERMINATE = 3;

    /** The player screen's handler; UI messages (12xx, 5xxx) go there. */
    public volatile Handler callback;
    /** The daemon's own handler; launches and status reports run on its looper. */
    protected volatile Handler handler;
    protected PlayerListener listener;
    private HandlerThread thread;
    private final FilterManager filters = new FilterManager();
    private volatile boolean running, playing, viewReady, muted;
    private volatile int orientation = Configuration.ORIENTATION_LANDSCAPE;
    private volatile long startTime;
    private View view;
    private CloudMessageBridge bridge;

    private final Handler.Callback daemonCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LAUNCH:
                    handleLaunch((Bundle) msg.obj);
                    return true;
                case MSG_STATUS:
                    handlePlayerError(msg.arg1, msg.arg2, (AcsPlayer.AcsArgs) msg.obj);
                    return true;
                case MSG_TERMINATE:
                    terminatePlayer();
                    return true;
                default:
                    return false;
            }
        }
    };

    /**
     * Sets who hears the engine and starts the daemon's own looper unless one is attached.
     */
    public synchronized void setup(PlayerListener listener, Bundle options) {
        this.listener = listener;
        if (bridge == null) {
            bridge = new CloudMessageBridge(AppContext.getContext(), new Handler(Looper.getMainLooper()));
        }
        if (handler == null) {
            thread = new HandlerThread(TAG);
            thread.start();
            handler = new Handler(thread.getLooper(), daemonCallback);
        }
    }

    /**
     * Runs the daemon on the looper of the given handler instead of its own thread. The own thread
     * keeps running: handlers made earlier on its looper (QueueManager's) still post to it.
     */
    public synchronized void attachHandler(Handler h) {
        handler = new Handler(h.getLooper(), daemonCallback);
    }

    public void setHandler(Handler h) {
        callback = h;
    }

    public void launch(Bundle bundle) {
        if (handler == null) {
            setup(listener, null);
        }
        handler.obtainMessage(MSG_LAUNCH, bundle).sendToTarget();
    }

    private void handleLaunch(Bundle bundle) {
        running = true;
        playing = false;
        startTime = SystemClock.elapsedRealtime();
        orientation = bundle.getInt("orientation", orientation);
        boolean launched = false;
        try {
            launched = handlePlayerLaunch(bundle);
        } catch (Exception e) {
            Logger.error(TAG, e.toString());
        }
        if (!launched) {
            running = false;
        }
    }

    /**
     * Hands the session parameters to the engine; false when it refuses them.
     */
    protected boolean handlePlayerLaunch(Bundle bundle) {
        PlayerHelper.applyNetworkConfig();
        PlayerHelper.scheduleConfigLoad();
        AcsFeature feature = AcsFeature.getInstance();
        feature.setPlayCallback(this);
        return feature.launch(bundle, handler);
    }

    /**
     * Called on the daemon's looper for every engine status report.
     */
    protected void handlePlayerError(int key, int group, AcsPlayer.AcsArgs args) {
        switch (args.code) {
            case 3:
                if (listener != null) listener.onTerminated();
                break;
            case 5:
                playing = true;
                if (listener != null) listener.onReset();
                break;
            case 6:
                notifyError(args.value, args.msg);
                terminatePlayer();
                break;
            case 12:
                if (bridge != null) bridge.dispatchMessage(args.msg);
                break;
            case 13:
                if (bridge != null) bridge.dispatchFileMessage(args.msg);
                break;
            case 7:
                orientation = args.value;
                if (listener != null) listener.onDisplayChanged(args.value);
                break;
            default:
                break;
        }
    }

    protected void notifyError(int errorCode, String description) {
        Logger.info(TAG, "error " + errorCode + " " + description);
        postMessage(Message.obtain(null, 1201, errorCode, 0, description));
    }

    protected void notifyErrorResource(int errorCode, int resId) {
        notifyError(errorCode, AppContext.getContext().getString(resId));
    }

    public void postMessage(Message msg) {
        Handler h = callback;
        if (h != null) {
            h.sendMessage(msg);
        }
    }

    public void postReplacingMessage(Message msg, long delayMillis) {
        Handler h = callback;
        if (h != null) {
            h.removeMessages(msg.what);
            h.sendMessageDelayed(msg, delayMillis);
        }
    }

    public void terminate() {
        Handler h = handler;
        if (h == null || Looper.myLooper() == h.getLooper()) {
            terminatePlayer();
        } else {
            h.sendEmptyMessage(MSG_TERMINATE);
        }
    }

    /**
     * Stops the engine and tears down the media chains; does nothing when not running.
     */
    protected void terminatePlayer() {
        if (!running) {
            return;
        }
        running = false;
        playing = false;
        AcsFeature feature = AcsFeature.getInstance();
        if (feature != null) {
            feature.stop(0, "terminate");
            feature.quit();
        }
        for (int type = 1; type <= 2; type++) {
            filters.stopChain(type);
            filters.releaseChain(type);
            filters.clearChain(type);
        }
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** 1 when the stream is landscape, else 0. */
    public int isLandscape() {
        return orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0;
    }

    public int getOrientation() {
        return orientation;
    }

    /** Milliseconds since the last launch. */
    public long getElapsedTime() {
        return startTime == 0 ? 0 : SystemClock.elapsedRealtime() - startTime;
    }

    public void setViewReady(boolean ready) {
        viewReady = ready;
    }

    public boolean isViewReady() {
        return viewReady;
    }

    public void setMuted(boolean mute) {
        muted = mute;
        filters.setMute(mute);
    }

    public void pause(boolean pause) {
        AcsFeature feature = AcsFeature.getInstance();
        if (feature != null) {
            feature.pause(pause);
        }
        filters.setPaused(1, pause);
        filters.setPaused(2, pause);
    }

    public void bindView(View v) {
        view = v;
        filters.bindVideoView(v);
    }

    // ---- AcsPlayer.PlayCallback: called by the engine on its own threads ----

    /**
     * A track opened: its chain is built from the stored play features (1 audio, 2 video).
     */
    @Override
    public void onInit(int id, MediaInfo info) {
        int feature = id == 1 ? FilterManager.getAudioPlayFeature() : FilterManager.getVideoPlayFeature();
        filters.setupFilters(feature);
        Bundle config = new Bundle();
        config.putInt("width", info.width);
        config.putInt("height", info.height);
        config.putInt("orientation", info.orientation);
        config.putInt("sampleRate", info.sampleRate);
        config.putInt("channels", info.channels);
        filters.sendBundle(id, config);
        if (id == 2) {
            if (listener != null) filters.setPlayCallback(2, listener);
            if (view != null) filters.bindVideoView(view);
        } else {
            filters.setMute(muted);
        }
        filters.startChain(id);
    }

    @Override
    public void onProcess(int id, StreamSample sample) {
        if (!filters.feed(id, sample) && listener != null) {
            listener.onSampleReady(id, sample);
        }
    }

    @Override
    public void onDeinit(int id) {
        filters.stopChain(id);
        filters.releaseChain(id);
        filters.clearChain(id);
    }

    @Override
    public void onStatus(int id, int status, AcsPlayer.AcsArgs arg) {
        Handler h = handler;
        if (h != null) {
            h.obtainMessage(MSG_STATUS, id, status, arg.clone()).sendToTarget();
        }
    }
}
