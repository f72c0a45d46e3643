/*
 * Shows the cloud-game queue to the user through one shared, non-cancelable AlertDialog, and turns
 * the user's choices into calls on a CloudAppQueueHelper. Each queue callback from the superclass
 * is posted as a message to a main-looper Handler, so every dialog change runs on the UI thread,
 * whatever thread the callback arrives on. The handler methods either build a fresh dialog through
 * checkDialog or reuse the one that is showing, then relabel its two buttons and rewire them to
 * quit, switch, poll or refuse the queue. When a device is assigned, the code either opens
 * CloudGameActivityPor directly or shows a 60-second countdown that gives up the assignment when
 * it runs out. setContext has to be called first, because the dialog and the activity launch both
 * depend on mContext.
 */
package com.cyberia.game.ui.main.cloud;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.zallevan.client.api.CloudAppQueueHelper;
import com.zallevan.client.api.CloudAppQueueListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.ui.main.activity.CloudGameActivityPor;
import com.cylara.acsdk.widget.PlayerFragment;

public class CustomQueueListener extends CloudAppQueueListener {

    private static final String TAG = "CustomQueueListener";

    /**
     * Written once under the class lock and read without it; volatile makes sure another thread
     * sees a fully built instance in the double-checked getInstance.
     */
    private static volatile CustomQueueListener mInstance = null;
    /**
     * Used both to build the dialog and to start the player activity; while it is null,
     * checkDialog returns without creating a dialog and jumpCustomPlayerActivity does nothing.
     */
    private Context mContext;
    private final CloudAppQueueHelper mQueueHelper = new CloudAppQueueHelper();

    /**
     * Holds at most one dialog at a time; checkDialog replaces it only when it is null or no
     * longer showing, so later messages edit the same window.
     */
    private AlertDialog mAlertDialog;

    /**
     * Message codes for mHandler; each queue callback maps to one code, and MSG_QUIT_QUEUE is
     * matched but has no work.
     */
    private static final int MSG_COUNT_DOWN = 0;
    private static final int MSG_JOIN = 1;
    private static final int MSG_SWITCH = 2;
    private static final int MSG_FAILURE = 3;
    private static final int MSG_QUEUING = 4;
    private static final int MSG_QUEUE_TURN = 5;
    private static final int MSG_PLAYING = 6;
    private static final int MSG_QUIT_QUEUE = 7;

    /**
     * Bound to the main looper so dialog and button updates run on the UI thread even when the
     * queue callbacks come from a background thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_COUNT_DOWN:
                    if (mAlertDialog == null) break;
                    Button confirmButton = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    Log.d("mCountDownHandler", "======handleMessage===="+Thread.currentThread().toString());
                    if (confirmButton == null) break;
                    // msg.obj carries the seconds left as a boxed int; starting from 60, the
                    // button reads 59, then 58, and so on down to 1, and when obj is 1 the value
                    // reaches 0 and the timeout branch runs.
                    int time = (int) msg.obj - 1;
                    if (time <= 0) {
                        // On timeout the assignment is refused before the queue is quit, and the
                        // dialog is closed without any button being pressed.
                        mQueueHelper.refusedQueue();
                        mQueueHelper.quitQueue();
                        if (mAlertDialog != null) mAlertDialog.dismiss();
                    } else {
                        confirmButton.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(confirmButton, View.VISIBLE);
                        confirmButton.setText(String.format("进入游戏(%s)", time));
                        // Schedules the next tick one second later;
                        // removeCallbacksAndMessages(null) in the button handlers is what stops
                        // this chain.
                        sendMessageDelayed(mHandler.obtainMessage(MSG_COUNT_DOWN, time), 1000);
                    }
                    break;
                case MSG_JOIN:
                    handleJoin();
                    break;
                case MSG_SWITCH:
                    handleSwitch(((Bundle) msg.obj));
                    break;
                case MSG_FAILURE:
                    // The error code travels in arg1 and the message text in obj, as packed by
                    // onFailure.
                    handleFailure(msg.arg1, msg.obj.toString());
                    break;
                case MSG_QUEUING:
                    handleQueuing(msg.arg1);
                    break;
                case MSG_QUEUE_TURN:
                    Bundle bundle = ((Bundle) msg.obj);
                    // The two flags come back out of the bundle, where onQueueTurn stored them,
                    // because a Message carries only one object.
                    handleQueueTurn(bundle, bundle.getBoolean("optimal"), bundle.getBoolean("immediately"));
                    break;
                case MSG_PLAYING:
                    handlePlaying();
                    break;
                case MSG_QUIT_QUEUE:
                default:
                    break;
            }
        }
    };

    private CustomQueueListener() {
    }

    /**
     * Lazily creates the single listener with double-checked locking, so concurrent first calls
     * still produce one instance.
     */
    public static CustomQueueListener getInstance() {
        if (mInstance == null) {
            synchronized (CustomQueueListener.class) {
                if (mInstance == null) mInstance = new CustomQueueListener();
            }
        }
        return mInstance;
    }

    /**
     * Needs a Context that can show dialogs and start activities; the value is kept as given and
     * replaced on each call.
     */
    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Posts the join event with no data, which opens the "queuing" dialog on the main thread.
     */
    @Override
    public void onJoinQueue(Bundle bundle) {
        // 加入了排队，会进到这里
        mHandler.obtainMessage(MSG_JOIN).sendToTarget();
        Log.d("mCountDownHandler", "======onJoinQueue===="+Thread.currentThread().toString());


    }

    /**
     * Forwards the SDK's bundle unchanged so the switch button can pass it back to switchQueue.
     */
    @Override
    public void onSwitchQueue(Bundle bundle) {
        // 可以切换排队
        mHandler.obtainMessage(MSG_SWITCH, bundle).sendToTarget();
        Log.d("mCountDownHandler", "======onJoinQueue===="+Thread.currentThread().toString());

    }

    public void onQueuingBackground() {
        Log.d(TAG, "onQueuingBackground ");
    }

    /**
     * Packs errCode into arg1; arg2 is set to -1 and never read.
     */
    @Override
    public void onFailure(int errCode, String errMsg) {
        // 失败回调
        mHandler.obtainMessage(MSG_FAILURE, errCode, -1, errMsg).sendToTarget();
        Log.d("mCountDownHandler", "======onJoinQueue===="+Thread.currentThread().toString());
    }

    @Override
    public void onQueuing(Bundle bundle, int queueIndex) {

        // 正在排队回调，queueIndex 表示排队位置
        Log.d(TAG, "onQueuing  queueIndex is " + queueIndex);
        // Only the position is forwarded, in arg1; the bundle is not passed on.
        mHandler.obtainMessage(MSG_QUEUING, queueIndex, -1).sendToTarget();
        Log.d("mCountDownHandler", "======onJoinQueue===="+Thread.currentThread().toString());

    }

    @Override
    public void onQueueTurn(Bundle bundle, boolean isOptimalDevice, boolean switchMachineImmediately) {
        // 排到了
        Log.d(TAG, String.format("onQueueTurn  optimal is %s immediately is %s",
                isOptimalDevice, switchMachineImmediately));
        // Writes the flags into the caller's bundle, so the same bundle later also reaches the
        // player activity as extras.
        bundle.putBoolean("optimal", isOptimalDevice);
        bundle.putBoolean("immediately", switchMachineImmediately);
        mHandler.obtainMessage(MSG_QUEUE_TURN, bundle).sendToTarget();
        Log.d("mCountDownHandler", "======onJoinQueue===="+Thread.currentThread().toString());

    }

    @Override
    public void onPlaying() {
        //开始播放游戏
        super.onPlaying();
        // Posting MSG_PLAYING closes any dialog still showing once play begins.
        mHandler.obtainMessage(MSG_PLAYING).sendToTarget();
    }

    @Override
    public void onQuitQueue(Bundle bundle) {
        // Only calls the superclass and logs; no message is posted, so the dialog is left as it
        // is.
        super.onQuitQueue(bundle);

        Log.d("mCountDownHandler", "======onJoinQueue===="+Thread.currentThread().toString());
    }

    /**
     * Starts the portrait player with a queueCustom flag plus every entry of the queue bundle as
     * extras; nothing happens while mContext is null.
     */
    private void jumpCustomPlayerActivity(Bundle bundle) {
        if (mContext != null) {
            Intent intent = new Intent(mContext, CloudGameActivityPor.class);
            intent.putExtra("queueCustom", true);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
    }


    /**
     * Hands the player fragment to the queue helper's startPlay; a null fragment is ignored.
     */
    public void start(PlayerFragment pay) {
        if (pay != null) {
            mQueueHelper.startPlay(pay);
        }


    }

    /**
     * Dismisses only a dialog that is showing, so it is harmless when no dialog exists.
     */
    private void handlePlaying() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    /**
     * Offers to leave the current queue and join this one; confirming calls switchQueue with the
     * callback's bundle and closes the dialog.
     */
    private void handleSwitch(final Bundle bundle) {
        checkDialog();
        mAlertDialog.setMessage("检测到您已有游戏在排队中，您可取消排队进入当前游戏排队或选择继续排队等候");

        Button confirmButton = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        confirmButton.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(confirmButton, View.VISIBLE);
        confirmButton.setText("切换队列");
        // Setting a listener on the Button replaces the dialog's default click handling, which
        // would otherwise close it, so each handler dismisses the dialog itself when it should
        // close.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mQueueHelper.switchQueue(bundle);
                mAlertDialog.dismiss();
            }
        });

        Button cancelButton = mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        cancelButton.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(cancelButton, View.VISIBLE);
        cancelButton.setText("取消");
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Cancel keeps the existing queue by polling it and leaves the dialog open.
                mQueueHelper.pollingQueue();
            }
        });
    }


    /**
     * 处理正在排队弹窗
     */
    private void handleJoin() {
        // Reuses a dialog that is showing or builds a new one, then turns the positive button into
        // "quit queue" and hides the negative one.
        checkDialog();
        mAlertDialog.setMessage("正在排队中...");

        Button confirmButton = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        confirmButton.setText("退出队列");
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mQueueHelper.quitQueue();
                mAlertDialog.dismiss();
            }
        });

        Button cancelButton = mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        cancelButton.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(cancelButton, View.GONE);
    }

    /**
     * 处理正在排队信息
     */
    private void handleQueuing(int queueIndex) {
        // Updates only a dialog that is already showing, so a position report after the user
        // backgrounded the queue does not reopen it.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            Log.d("handleQueuing", "=========handleQueuing========");
            mAlertDialog.setMessage(String.format("正在排队中，当前在第%s位", queueIndex));

            Button confirmButton = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            confirmButton.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(confirmButton, View.VISIBLE);
            confirmButton.setText("退出队列");
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Quitting also clears every pending handler message, including a running
                    // countdown.
                    mQueueHelper.quitQueue();
                    mAlertDialog.dismiss();
                    // 移除所有待处理的消息
                    mHandler.removeCallbacksAndMessages(null);
                }
            });

            Button cancelButton = mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            cancelButton.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(cancelButton, View.VISIBLE);
            cancelButton.setText("退到后台");
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // 退到后台
                    onQueuingBackground();
                    // onQueuingBackground only logs, so backgrounding just closes the dialog while
                    // the queue continues.
                    mAlertDialog.dismiss();
                }
            });
        }
    }

    /**
     * 处理排到后的弹窗
     */
    private void handleQueueTurn(final Bundle bundle, boolean isOptimalDevice, boolean switchMachineImmediately) {
        // An optimal device with immediate switching goes straight to the player with no dialog;
        // any other combination shows a confirm dialog and starts a 60-second countdown through
        // MSG_COUNT_DOWN.
        if (isOptimalDevice && switchMachineImmediately) {
            // 最优设备且立即切换时直接进入
            jumpCustomPlayerActivity(bundle);
        } else {
            checkDialog();
            mAlertDialog.setMessage(isOptimalDevice ? "游戏已经准备好啦！赶快进入吧！" :
                    "游戏已经准备好啦！当前为您选择的设备非最优设备，您可以选择继续等待或者进入游戏");
            Button confirmButton = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            confirmButton.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(confirmButton, View.VISIBLE);
            confirmButton.setText("进入游戏");
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Stops the countdown first so a later tick cannot refuse and quit a queue the
                    // user just accepted.
                    mHandler.removeCallbacksAndMessages(null);
                    jumpCustomPlayerActivity(bundle);
                    mAlertDialog.dismiss();
                }
            });

            Button cancelButton = mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            cancelButton.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(cancelButton, View.VISIBLE);
            cancelButton.setText(isOptimalDevice ? "取消进入" : "继续等待");
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    mHandler.removeCallbacksAndMessages(null);
                    // 先拒绝本次分配，再继续排队或退出队列
                    mQueueHelper.refusedQueue();
                    // After refusing, a non-optimal device keeps waiting by polling with the
                    // dialog still open, while an optimal one is declined by closing the dialog
                    // and quitting the queue.
                    if (!isOptimalDevice) {
                        mQueueHelper.pollingQueue();
                    } else {
                        mAlertDialog.dismiss();
                        mQueueHelper.quitQueue();
                    }
                }
            });
            // 60 秒倒计时，结束后自动放弃并退出队列
            mHandler.sendMessage(mHandler.obtainMessage(MSG_COUNT_DOWN, 60));
        }
    }

    /**
     * 失败回调
     *
     * @param errCode 错误码
     * @param errMsg  错误信息
     */
    private void handleFailure(int errCode, String errMsg) {
        // Shows the error code and text; the only button quits the queue and closes the dialog.
        checkDialog();
        mAlertDialog.setMessage(String.format("出错了，错误码：%s\n错误信息：%s",
                errCode, errMsg));
        Button confirmButton = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        confirmButton.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(confirmButton, View.VISIBLE);
        confirmButton.setText("确定");
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mQueueHelper.quitQueue();
                mAlertDialog.dismiss();
            }
        });
        Button cancelButton = mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        cancelButton.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(cancelButton, View.GONE);
    }

    /**
     * Creates a dialog only when none is showing; it is shown at once because getButton returns
     * its buttons only after the dialog has been shown.
     */
    private void checkDialog() {
        if (mContext == null) return;
        if (mAlertDialog == null || !mAlertDialog.isShowing()) {
            mAlertDialog = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Dialog_Alert)
                    .setMessage("")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                        }
                    })
                    .create();
            // Back presses and outside taps cannot close the dialog, so it closes only through the
            // button handlers, the countdown timeout or handlePlaying.
            mAlertDialog.setCancelable(false);
            mAlertDialog.show();
            VdsAgent.showDialog(mAlertDialog);
            // The width is widened to match the parent after show, once the dialog's window
            // exists.
            mAlertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

}
