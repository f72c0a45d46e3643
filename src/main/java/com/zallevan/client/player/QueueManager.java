/*
 * A singleton that runs the cloud-app queue as a message-driven state machine. threadHandler runs
 * on a background looper, either the player service's or a private QueueThread, and handles
 * network steps: join, poll, turn, check token, refuse, quit, restart and stream. uiHandler runs
 * on the main looper and turns codes 10000–10006 into CloudAppQueueListener callbacks. Both
 * handlers use this object as their Callback, so one handleMessage serves both threads.
 * queueData's params bundle, queueToken, queuePkg and queueIndex are shared between the threads,
 * and code outside this file sets the token and index.
 */
package com.zallevan.client.player;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.zallevan.client.api.CloudAppQueueListener;
import com.zallevan.client.api.CloudAppConst;
import com.zallevan.client.exception.AcsPlayerException;
import com.cylara.acsdk.widget.PlayerFragment;
import com.cylara.utils.AppContext;
import com.cylara.utils.BSLog;
import com.cylara.utils.Logger;

public final class QueueManager implements Handler.Callback {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object.
     */
    private volatile static QueueManager instance;

    final AcsPlayerNet queueData = new AcsPlayerNet();
    private String queueToken;
    private String queuePkg;
    /**
     * Set either in the constructor or later by QueueThread.onLooperPrepared, so it can be null
     * briefly. switchPackage checks for null; the other senders dereference it directly.
     */
    Handler threadHandler;
    /**
     * A value of 0 means polling and ticks run with no queue-position update: poll fetches
     * immediately, and message 9 is dropped.
     */
    private int queueIndex;
    private HandlerThread queueThread;
    private Handler uiHandler = new Handler(Looper.getMainLooper(), this);
    private PlayerFragment fragment;
    private CloudAppQueueListener listener;

    private QueueManager() {
        BSLog.setupDefault();
        // The player service is prepared first so that its looper, if already created, can be
        // shared.
        AcsPlayerService.getInstance().prepare(true);
        Looper looper = AcsPlayerService.getInstance().getLooper();
        if (looper == null) {
            Logger.info("AcsQueue", "========AcsQueue looper is null=========");
            queueThread = new QueueThread(this, "AcsQueue");
            queueThread.start();
        } else {
            threadHandler = new Handler(looper, this);
        }
    }

    private void startPlayerWithMode(Bundle bundle) {
        AcsPlayerService.getInstance().prepare(true);
        // The work mode is set on every direct launch, whether it comes from enqueue or from
        // startStreaming.
        bundle.putInt("workmode", CloudAppConst.WORK_MODE);
        AcsPlayerService.getInstance().launch(bundle);
    }

    private void sendPlayingNotify() {
        // Listener callbacks are routed through uiHandler so they run on the main thread.
        Message message = uiHandler.obtainMessage(10004);
        message.sendToTarget();
    }

    private void sendQueuingNotify() {
        Message message = uiHandler.obtainMessage(10001);
        message.sendToTarget();
    }

    private void sendQuitQueueNotify() {
        Message message = uiHandler.obtainMessage(10005);
        message.sendToTarget();
    }

    private void notifyJoinQueue() {
        CloudAppQueueListener cloudAppQueueListener = getListener();
        // Each notify helper does nothing when no listener is set.
        if (cloudAppQueueListener == null) {
            return;
        }
        Bundle bundle = queueData.getParams();
        cloudAppQueueListener.onJoinQueue(bundle);
    }

    private void notifyPlaying() {
        CloudAppQueueListener cloudAppQueueListener = getListener();
        if (cloudAppQueueListener == null) {
            return;
        }
        cloudAppQueueListener.onPlaying();
    }

    private void notifyQueuing() {
        CloudAppQueueListener cloudAppQueueListener = getListener();
        if (cloudAppQueueListener == null) {
            return;
        }
        Bundle bundle = queueData.getParams();
        cloudAppQueueListener.onQueuing(bundle, queueIndex);
    }

    private void notifyQuitQueue() {
        CloudAppQueueListener cloudAppQueueListener = getListener();
        if (cloudAppQueueListener == null) {
            return;
        }
        Bundle bundle = queueData.getParams();
        cloudAppQueueListener.onQuitQueue(bundle);
    }

    private void sendQueuingMessage() {
        Logger.info("AcsQueue", "=======sendQueuingMessage=======");
        // Any pending tick is removed first, so at most one 9 is queued.
        threadHandler.removeMessages(9);
        final Message msg = threadHandler.obtainMessage(9);
        msg.sendToTarget();
    }

    public void enqueue(PlayerFragment _fragment, Bundle bundle) {
        Logger.info("AcsQueue", String.format("bundle is %s , current bundle is %s mQueuePkg is %s", bundle.keySet(), queueData.getParams().keySet(), queuePkg));
        boolean useQueue = bundle.getBoolean("useQueue", true);
        // useQueue defaults to true. False skips the queue and launches at once, without storing
        // the fragment.
        if (!useQueue) {
            prepareBundle(_fragment, bundle);
            startPlayerWithMode(bundle);
        } else {
            fragment = _fragment;
            switchPackage(bundle);
        }
    }

    public void scheduleStart(Bundle bundle) {
        // Pending join (0), poll (1) and restart (8) messages are cleared, so the restart happens
        // once. Case 8 leaves the current queue and re-enqueues with a null fragment.
        threadHandler.removeMessages(1);
        threadHandler.removeMessages(0);
        threadHandler.removeMessages(8);
        Message message = threadHandler.obtainMessage(8, bundle);
        message.sendToTarget();
    }

    void quitQueue() {
        // Drops the fragment and stops polling, then posts 5, which leaves the queue with no
        // tracing and no listener callback.
        fragment = null;
        threadHandler.removeMessages(1);
        Logger.info("AcsQueue", "============quitQueue===========");
        Message message = threadHandler.obtainMessage(5);
        message.sendToTarget();
    }

    public void refuseQueue() {
        threadHandler.removeMessages(3);
        Logger.info("AcsQueue", "============refusedQueue===========");
        // The current params are passed as obj, but case 3 reads queueData's params itself.
        Message message = threadHandler.obtainMessage(3, queueData.getParams());
        message.sendToTarget();
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            final Context context = AppContext.getContext();
            Logger.info("AcsQueue", "=======handleMessage========" + msg.what);
            switch (msg.what) {
                case 10001: {
                    notifyQueuing();
                }
                break;
                case 10002: {
                    boolean immediately = (Boolean) msg.obj;
                    notifyQueueTurn(immediately);
                }
                break;
                case 10004: {
                    notifyPlaying();
                }
                break;
                case 10005: {
                    notifyQuitQueue();
                }
                break;
                case 10000: {
                    notifyJoinQueue();
                }
                break;
                case 10003: {
                    Bundle bundle = (Bundle) msg.obj;
                    notifySwitchQueue(bundle);
                }
                break;
                case 0: {
                    AcsTracer.getInstance().recordLastStatus(AcsTracer.QueueTraceStatus.START);
                    // Sends a stored token with the join, and removes it otherwise so a token from
                    // an earlier package is not reused.
                    if (!TextUtils.isEmpty(queueToken)) {
                        queueData.getParams().putString("queueToken", queueToken);
                    } else {
                        queueData.getParams().remove("queueToken");
                    }
                    sendJoinNotify();
                    queueData.connect(context);
                }
                break;
                case 8: {
                    try {
                        Bundle bundle = (Bundle) msg.obj;
                        // The current queue is left first; enqueue with a null fragment then joins
                        // again using the new bundle.
                        postStart(AppContext.getContext());
                        enqueue(null, bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                case 5: {
                    postStart(context);
                }
                break;
                case 6: {
                    AcsTracer.getInstance().recordLastStatus(AcsTracer.QueueTraceStatus.QUIT_QUEUE);
                    postStart(context);
                    // Leaves the queue in every case, but notifies the listener only when obj is
                    // Boolean true.
                    if (msg.obj != null && msg.obj instanceof Boolean) {
                        boolean isImmediate = (Boolean) msg.obj;
                        if (isImmediate) {
                            sendQuitQueueNotify();
                        }
                    }
                }
                break;
                case 1: {
                    AcsTracer.getInstance().recordLastStatus(AcsTracer.QueueTraceStatus.QUEUING);
                    // Each poll fetches the queue and then queues a UI tick, which case 9 drops
                    // while queueIndex is 0.
                    queueData.fetchQueue(context, queueData.getParams());
                    sendQueuingMessage();
                }
                break;
                case 9: {
                    if (queueIndex == 0) {
                        return true;
                    }
                    sendQueuingNotify();
                }
                break;
                case 4: {
                    AcsTracer.getInstance().recordLastStatus(AcsTracer.QueueTraceStatus.STREAMING);
                    startStreaming(context);
                    sendPlayingNotify();
                }
                break;
                case 10006: {
                    String msgText = (String) msg.obj;
                    int errorCode = msg.arg1;
                    notifyFailure(errorCode, msgText);
                }
                break;
                case 7: {
                    // A stored token that still checks out gives an immediate turn. Otherwise the
                    // token is cleared and a fresh join (0) is posted.
                    final boolean started = queueData.checkQueueToken(context, queueToken);
                    AcsTracer.getInstance().recordCheckQueueToken();
                    if (started) {
                        Bundle bundle = queueData.getParams();
                        sendTurnMessage(bundle, true);
                    } else {
                        queueToken = null;
                        threadHandler.obtainMessage(0).sendToTarget();
                    }
                }
                break;
                case 3: {
                    queueData.refuseQueue(context, queueData.getParams());
                }
                break;
                case 2: {
                    AcsTracer.getInstance().recordLastStatus(AcsTracer.QueueTraceStatus.QUEUE_TURN);
                    AcsTracer.getInstance().recordQueueTurn();
                    Bundle bundle = (Bundle) msg.obj;
                    boolean immediately = false;
                    if (bundle != null) {
                        // The flag is read and then removed, so it does not stay in the shared
                        // params after the turn.
                        immediately = bundle.getBoolean("immediately", false);
                    }
                    bundle.remove("immediately");
                    sendQueueTurn(immediately);
                }
                break;
            }
        } catch (Exception e) {
            reportException(e);
            e.printStackTrace();
        }
        return false;
    }

    public static QueueManager getInstance() {
        if (instance == null) {
            synchronized (QueueManager.class) {
                if (instance == null) {
                    instance = new QueueManager();
                }
            }
        }
        return instance;
    }

    /**
     * Forwards the pending package's bundle so the listener can decide about switching while the
     * current queue is kept.
     */
    private void notifySwitchQueue(Bundle bundle) {
        CloudAppQueueListener cloudAppQueueListener = getListener();
        if (cloudAppQueueListener == null) {
            return;
        }
        cloudAppQueueListener.onSwitchQueue(bundle);
    }

    private void sendJoinNotify() {
        Message message = uiHandler.obtainMessage(10000);
        message.sendToTarget();
    }

    private void sendSwitchMessage(Bundle bundle) {
        Message message = uiHandler.obtainMessage(10003, bundle);
        message.sendToTarget();
    }

    /**
     * Replaces any pending poll. With queueIndex 0 it fetches now. With index 5 it fetches in 10 s
     * and also sends a queuing tick immediately.
     */
    public void poll() {
        threadHandler.removeMessages(1);
        Logger.info("AcsQueue", "============polling===========");
        if (queueIndex == 0) {
            threadHandler.sendMessage(threadHandler.obtainMessage(1, queueData.getParams()));
        } else {
            threadHandler.sendMessageDelayed(threadHandler.obtainMessage(1, queueData.getParams()), 10 * 1000);
            sendQueuingMessage();
        }
    }

    public void switchPackage(Bundle bundle) {
        String pkgName = bundle.getString("pkgName", "");
        // For a different package with a poll pending, the poll is cancelled and only the switch
        // is reported, with params unchanged. With no poll pending, the token is cleared and the
        // package recorded. The same package keeps its token.
        if (!pkgName.equals(queuePkg)) {
            if (threadHandler != null && threadHandler.hasMessages(1)) {
                Logger.info("AcsQueue", "switch package callbackSwitchPackage");
                threadHandler.removeMessages(1);
                sendSwitchMessage(bundle);
                return;
            } else {
                Logger.info("AcsQueue", "switch package normal");
                queueToken = null;
                queuePkg = pkgName;
            }
        }
        queueData.setParams(bundle);
        if (threadHandler == null) {
            Logger.info("AcsQueue", "mThreadHandler is null");
            return;
        }
        // Everything pending on the queue thread is cleared, so the join (0) starts from a clean
        // state.
        threadHandler.removeCallbacksAndMessages(null);
        Message message = threadHandler.obtainMessage(0);
        message.sendToTarget();
    }

    public void quitQueue(boolean immediately) {
        threadHandler.removeMessages(1);
        Logger.info("AcsQueue", "============quitQueue===========");
        // Unlike quitQueue(), case 6 records the quit status and can notify the listener.
        Message message = threadHandler.obtainMessage(6, immediately);
        message.sendToTarget();
    }

    private void notifyQueueTurn(boolean immediately) {
        Bundle bundle = queueData.getParams();
        String optimalType = bundle.getString("optimalType", "");
        // Any optimalType other than "0" counts as optimal, including a missing value, which reads
        // as "".
        boolean isOptimal = !"0".equals(optimalType);
        CloudAppQueueListener cloudAppQueueListener = getListener();
        if (cloudAppQueueListener == null) {
            return;
        }
        cloudAppQueueListener.onQueueTurn(bundle, isOptimal, immediately);
    }

    void sendStartMessage(Bundle bundle) {
        Message msg = threadHandler.obtainMessage(7, bundle);
        msg.sendToTarget();
    }

    void sendTurnMessage(Bundle bundle, boolean immediately) {
        // Polling and ticks stop so that no queue update follows the turn. The flag rides in the
        // bundle and is removed again by case 2.
        threadHandler.removeMessages(1);
        threadHandler.removeMessages(9);
        bundle.putBoolean("immediately", immediately);
        final Message msg = threadHandler.obtainMessage(2, bundle);
        msg.sendToTarget();
    }

    public void onStreaming(PlayerFragment _fragment) {
        // The default queue UI passes null: the fragment kept at enqueue stays.
        if (_fragment != null) {
            this.fragment = _fragment;
        }
        // Case 4 uses the current params from queueData, not this obj.
        Message message = threadHandler.obtainMessage(4, queueData.getParams());
        message.sendToTarget();
    }

    Bundle prepareBundle(PlayerFragment fragment, Bundle bundle) {
        boolean fastLaunch = bundle.getBoolean("fastLaunch", false);
        // Customize means the caller supplied a fragment that already has a player; a null
        // fragment is never customize.
        boolean customize = fragment != null && fragment.getPlayer() != null;
        bundle.putBoolean("customize", customize);
        bundle.putString("method", "start");
        // Fast launch without customize opens AcsPlayerActivity before the player launches. The
        // same bundle is changed and returned.
        if (fastLaunch && !customize) {
            Logger.info("AcsQueue", "====fastLaunch====");
            AcsPlayerActivity.start(bundle);
        }
        return bundle;
    }

    private void postStart(Context context) {
        Bundle bundle = queueData.getParams();
        // With no params or with useQueue false there is no server queue to leave, so nothing is
        // sent.
        if (bundle == null || bundle.isEmpty()) {
            return;
        }
        boolean useQueueThread = bundle.getBoolean("useQueue", true);
        if (!useQueueThread) {
            return;
        }
        final Runnable task = new QueueStartTask(this, context, bundle);
        // run() is called directly, so the quit request happens on the caller's thread, not a new
        // one.
        task.run();
    }

    private void sendQueueTurn(boolean immediately) {
        Message message = uiHandler.obtainMessage(10002, immediately);
        message.sendToTarget();
    }

    void startStreaming(Context context) {
        Bundle bundle = queueData.getParams();
        // Order matters: the bundle is flagged, queueData is told to start, and only then does the
        // player launch.
        bundle = prepareBundle(fragment, bundle);
        queueData.start(context);
        startPlayerWithMode(bundle);
    }

    private void notifyFailure(int errorCode, String description) {
        CloudAppQueueListener cloudAppQueueListener = getListener();
        if (cloudAppQueueListener != null) {
            cloudAppQueueListener.onFailure(errorCode, description);
        }
        // AcsPlayerManager gets the failure whether or not a listener is set.
        AcsPlayerManager.reportFailure(errorCode, description);
    }

    private void reportException(Exception e) {
        String msg = e.getMessage();
        // Same mapping as in AcsPlayerService: the internal error unless an AcsPlayerException
        // carries a code.
        int code = CloudAppConst.CLOUD_APP_RET_CODE_INTERNAL_ERROR;
        if (e instanceof AcsPlayerException) {
            code = ((AcsPlayerException) e).getCode();
        }
        sendFailure(code, msg);
    }

    private void sendFailure(int errorCode, String description) {
        // arg1 carries the code and obj the description, which case 10006 reads on the main
        // thread.
        Message message = uiHandler.obtainMessage(10006, errorCode, -1, description);
        message.sendToTarget();
    }

    public CloudAppQueueListener getListener() {
        return listener;
    }

    void setQueueToken(String _token) {
        this.queueToken = _token;
        Logger.info("AcsQueue", "======setQueueToken=====");
    }

    void setQueueIndex(int _queueIndex) {
        Logger.info("AcsQueue", "======setQueueIndex=====" + _queueIndex);
        this.queueIndex = _queueIndex;
    }

    public void setListener(CloudAppQueueListener _listener) {
        this.listener = _listener;
    }
}
