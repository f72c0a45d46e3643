/*
 * Default queue UI that turns each queue event into either a start of AcsQueueDialogActivity or a
 * broadcast on the queue action, carrying a Bundle whose handle entry names the event. Two flags
 * steer it. mBackground is set by onQueuingBackground and cleared by onJoinQueue, onSwitchQueue
 * and onQuitQueue; while it is set, queuing updates are dropped. mBroadcastRegister chooses
 * between broadcasting a queuing update and starting the dialog. Queue actions go through a
 * private CloudAppQueueHelper, which forwards each one to the QueueManager singleton.
 */
package com.zallevan.client.api;

import android.content.Intent;
import android.os.Bundle;

import com.zallevan.client.player.AcsQueueDialogActivity;
import com.zallevan.client.player.QueueManager;
import com.cylara.acsdk.widget.PlayerFragment;
import com.cylara.utils.AppContext;
import com.cylara.utils.Logger;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

public class CloudAppDefaultQueueUiListener extends CloudAppQueueListener {

    private static final String TAG = "AcsDefaultQueueUiListener";

    /**
     * Changed only by setRegisterStatus; while it is true, queuing updates are broadcast instead
     * of starting the dialog again.
     */
    private final AtomicBoolean mBroadcastRegister = new AtomicBoolean(false);
    /**
     * Becomes true after onQueuingBackground; while it stays true, onQueuing drops updates
     * entirely.
     */
    private final AtomicBoolean mBackground = new AtomicBoolean(false);
    private final CloudAppQueueHelper mQueueHelper;

    public CloudAppDefaultQueueUiListener() {
        mQueueHelper = new CloudAppQueueHelper();
    }

    private void handleDialog(Bundle args) {
        AcsQueueDialogActivity.start(args);
    }

    private final void setRegisterStatus(boolean status) {
        mBroadcastRegister.set(status);
    }

    /**
     * The onPlaying handle is always broadcast, whatever mBroadcastRegister holds, so only a
     * receiver registered for the queue action sees it.
     */
    protected void dismissDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("handle", "onPlaying");

        Intent intent = new Intent(CloudAppConst.CLOUD_APP_BROADCAST_ACTION_QUEUE);
        intent.putExtras(bundle);
        AppContext.getContext().sendBroadcast(intent);
    }

    @Override
    public void onFailure(int code, String message) {
        // The base handling runs first, and then the failure dialog opens with the code and
        // message.
        super.onFailure(code, message);
        Logger.info(TAG, "==onFailure====code==" + code + "==message==" + message);
        Bundle bundle = new Bundle();
        bundle.putString("handle", "failure");
        bundle.putInt("code", code);
        bundle.putString("message", message);
        handleDialog(bundle);
    }

    @Override
    public void onJoinQueue(Bundle qiData) {

        mBackground.set(false);

        Logger.info(TAG, "==onJoinQueue==" + qiData.toString());

        // The caller's Bundle is changed in place by adding handle before it is passed on.
        qiData.putString("handle", "join");

        handleDialog(qiData);
    }

    @Override
    public void onPlaying() {
        super.onPlaying();
        Logger.info(TAG, "==onPlaying==");
        dismissDialog();
    }

    @Override
    public void onQueueTurn(Bundle qiData, boolean canReborn, boolean fastLaunch) {
        Logger.info(TAG, "==onQueueTurn==" + qiData.toString() + "==optimal==" + canReborn + "==immediately==" + fastLaunch);
        if (fastLaunch) {
            PlayerFragment fragment = null;
            try {
                // The fragment is read by reflection from the QueueManager singleton's private
                // field d; if the lookup or the cast throws, the trace is printed and startPlay
                // receives null.
                Field field = QueueManager.class.getDeclaredField("d");
                field.setAccessible(true);
                fragment = (PlayerFragment) field.get(QueueManager.getInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
            startPlay(fragment);
        } else {
            // This branch builds a fresh Bundle, so qiData is not forwarded and only the optimal
            // flag is passed.
            Bundle bundle = new Bundle();
            bundle.putString("handle", "onTurn");
            bundle.putBoolean("optimal", canReborn);
            handleDialog(bundle);
        }
    }

    @Override
    public void onQueuing(Bundle qiData, int queueIndex) {
        Logger.info(TAG, "==onQueuing==" + qiData.toString() + "==queueIndex==" + queueIndex);

        // Example: with queue index 3, background off and no registration, the dialog starts with
        // handle queuing and index 3; with registration on, the same Bundle is broadcast instead.
        qiData.putString("handle", "queuing");
        qiData.putInt("index", queueIndex);

        Intent intent = new Intent(CloudAppConst.CLOUD_APP_BROADCAST_ACTION_QUEUE);
        intent.putExtras(qiData);

        if (mBackground.get()) {
            // 后台排队时不处理
        } else {
            if (mBroadcastRegister.get()) {
                AppContext.getContext().sendBroadcast(intent);
            } else {
                handleDialog(qiData);
            }
        }
    }

    public void onQueuingBackground() {
        mBackground.set(true);
    }

    @Override
    public void onQuitQueue(Bundle qiData) {
        // The base class reports the quit-queue code before the background flag is cleared.
        super.onQuitQueue(qiData);
        mBackground.set(false);
    }

    @Override
    public void onSwitchQueue(Bundle qiData) {

        mBackground.set(false);

        Logger.info(TAG, "==onSwitchQueue==" + qiData.toString());

        qiData.putString("handle", "switch");

        handleDialog(qiData);
    }

    protected final void pollingQueue() {
        mQueueHelper.pollingQueue();
    }

    protected final void quitQueue() {
        // Quits with interaction set to true.
        quitQueue(true);
    }

    protected final void refusedQueue() {
        mQueueHelper.refusedQueue();
    }

    protected final void startPlay(PlayerFragment fragment) {
        mQueueHelper.startPlay(fragment);
    }

    protected final void switchQueue(Bundle qiData) {
        mQueueHelper.switchQueue(qiData);
    }

    protected final void quitQueue(boolean interaction) {
        mQueueHelper.quitQueue(interaction);
    }

}
