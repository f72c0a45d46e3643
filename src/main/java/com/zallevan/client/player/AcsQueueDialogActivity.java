/*
 * Shows the queue dialog for a cloud-play session. Its content is driven by intents whose "handle"
 * extra names a state. An intent arrives when the activity is created, through onNewIntent, or as
 * a "com.sqtech.queue.action" broadcast caught by the inner receiver, and all three go through
 * handleIntent. Each state sets view visibility and text and binds small listener classes that
 * call back into pollQueue, startPlay, quitQueue or refuseQueue, which forward to one
 * CloudAppQueueHelper. The receiver's registration status is reported to the default queue UI
 * listener on create and on destroy.
 */
package com.zallevan.client.player;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallevan.client.api.CloudAppDefaultQueueUiListener;
import com.zallevan.client.api.CloudAppQueueHelper;
import com.zallevan.client.api.CloudAppConst;
import com.zallevan.client.api.CloudAppQueueListener;
import com.zallevan.client.widget.GifView;
import com.cylara.acsdk.android.R;
import com.cylara.utils.AppContext;
import com.cylara.utils.Logger;

import java.lang.reflect.Method;

public class AcsQueueDialogActivity extends Activity {
    private String TAG = "AcsQueueDialogActivity";

    private GifView loadingGif;
    private TextView queueIndexView;
    private TextView dialogContent;
    private TextView cancelButton;
    TextView confirmButton;
    private View queueSpace;
    private LinearLayout queueContainer;
    private LinearLayout parentLayout;
    private TextView queueLabel;
    private ImageView backgroundImage;
    private TextView errorMessage;

    private final CloudAppQueueHelper queueHelper = new CloudAppQueueHelper();
    private QueueStatusReceiver queueReceiver;

    /**
     * The ready state sends it message 0 carrying a 60-second countdown; onDestroy clears it and
     * sets it to null.
     */
    Handler pollHandler = new CountdownHandler(this);

    public static void start(Bundle args) {
        Context context = AppContext.getContext();
        Intent intent = new Intent(context, AcsQueueDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtras(args);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_queue);
        // Together with the empty onBackPressed, this keeps the dialog open until one of its
        // buttons is used.
        setFinishOnTouchOutside(false);
        registerStatusReceiver();
        Window window = getWindow();
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        window.setLayout(-1, -2);
        initViews();
        handleIntent(getIntent());
    }

    private void initViews() {
        loadingGif = findViewById(R.id.queue_loading);
        queueIndexView = findViewById(R.id.queue_index);
        dialogContent = findViewById(R.id.dialog_content);
        confirmButton = findViewById(R.id.dialog_confirm);
        queueSpace = findViewById(R.id.queue_space);
        queueContainer = findViewById(R.id.queue_container);
        cancelButton = findViewById(R.id.dialog_cancel);
        parentLayout = findViewById(R.id.parent);
        queueLabel = findViewById(R.id.queue_label);
        errorMessage = findViewById(R.id.err_msg);
        backgroundImage = findViewById(R.id.queue_background);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        // The intent must carry a "handle" string; a missing one makes this switch throw a
        // NullPointerException.
        switch (bundle.getString("handle")) {
            case "join": {
                int index = bundle.getInt("queueIndex", -1);
                // Only positions above 1 show a number: queueIndex 3 shows "3", while 1, 0 or a
                // missing value (-1) show the generic queuing view.
                if (index > 1) {
                    showQueueIndexView(this, index);
                } else {
                    showQueuingView(this);
                }
                break;
            }
            case "switch": {
                showSwitchQueueView(this, bundle);
                break;
            }
            case "queuing": {
                showQueueIndexView(this, bundle.getInt("index", 1));
                break;
            }
            case "onTurn": {
                boolean isOptimal = bundle.getBoolean("optimal", true);
                showReadyView(this, isOptimal);
                break;
            }
            case "failure": {
                int errCode = bundle.getInt("code", CloudAppConst.CLOUD_APP_RET_CODE_INTERNAL_ERROR);
                String errMessage = bundle.getString("message");
                showErrorView(this, errCode, errMessage);
                break;
            }
            default:
                // Any unrecognised handle closes the dialog; the bundle is not used.
                finishWith(bundle);
                break;
        }
    }

    private void showErrorView(Context context, int code, String message) {
        queueIndexView.setVisibility(View.GONE);
        dialogContent.setVisibility(View.GONE);
        queueSpace.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        queueLabel.setVisibility(View.GONE);
        // The GIF is made invisible and paused so that it stops animating behind the error
        // message.
        loadingGif.setVisibility(View.INVISIBLE);
        queueContainer.setVisibility(View.INVISIBLE);
        loadingGif.pause();
        errorMessage.setVisibility(View.VISIBLE);
        backgroundImage.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText(R.string.queue_know);
        errorMessage.setText(message);
        confirmButton.setOnClickListener(new CloseClickListener(this));
    }

    /**
     * Only the buttons and content text change here; other views keep whatever the previous state
     * left.
     */
    private void showSwitchQueueView(Context context, final Bundle bundle) {
        confirmButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(R.string.switch_queue);
        confirmButton.setText(R.string.waiting_again);
        dialogContent.setText(R.string.switch_queue_tip);
        // The cancel button, labelled switch_queue, starts play with this bundle, while the
        // confirm button, labelled waiting again, polls the queue again.
        cancelButton.setOnClickListener(new StartClickListener(this, bundle));
        confirmButton.setOnClickListener(new WaitAgainClickListener(this));
    }

    void showQueuingView(Context context) {
        errorMessage.setVisibility(View.GONE);
        backgroundImage.setVisibility(View.GONE);
        confirmButton.setVisibility(View.GONE);
        queueSpace.setVisibility(View.GONE);
        queueLabel.setVisibility(View.GONE);
        // Resumes the GIF that the error view may have paused, and clears stale index and error
        // text.
        loadingGif.resume();
        dialogContent.setVisibility(View.VISIBLE);
        loadingGif.setVisibility(View.VISIBLE);
        queueContainer.setVisibility(View.VISIBLE);
        queueIndexView.setText("");
        errorMessage.setText("");
        cancelButton.setText(R.string.quit_queue);
        dialogContent.setText(R.string.queuing);
        cancelButton.setOnClickListener(new QueueCloseClickListener(this));
    }

    private void showQueueIndexView(Context context, int index) {
        confirmButton.setVisibility(View.VISIBLE);
        queueSpace.setVisibility(View.VISIBLE);
        loadingGif.setVisibility(View.VISIBLE);
        queueContainer.setVisibility(View.VISIBLE);
        queueLabel.setVisibility(View.VISIBLE);
        queueIndexView.setText(index + "");
        cancelButton.setText(R.string.quit_queue);
        confirmButton.setText(R.string.queue_know);
        // The position is filled into the queuing_tip format and rendered as HTML; for example,
        // index 4 puts "4" into the text.
        dialogContent.setText(Html.fromHtml(String.format(getString(R.string.queuing_tip), index)));
        cancelButton.setOnClickListener(new QueueDismissClickListener(this));
        confirmButton.setOnClickListener(new QueueBackgroundClickListener(this));
    }

    private void showReadyView(Context context, boolean isOptimal) {
        confirmButton.setVisibility(View.VISIBLE);
        queueContainer.setVisibility(View.INVISIBLE);
        queueLabel.setVisibility(View.GONE);
        confirmButton.setText(R.string.enter_game);
        // An optimal match offers a cancel option, bound to a retry listener; otherwise the cancel
        // button offers to keep waiting, bound to a cancel listener.
        if (isOptimal) {
            cancelButton.setText(R.string.queue_cancel);
            dialogContent.setText(R.string.queue_ready_tip);
            cancelButton.setOnClickListener(new QueueRetryClickListener(this));

        } else {
            cancelButton.setText(R.string.waiting_again);
            dialogContent.setText(R.string.queue_ready_opt_tip);
            cancelButton.setOnClickListener(new QueueCancelClickListener(this));
        }
        confirmButton.setOnClickListener(new QueueEndClickListener(this));
        // Start a 60 second countdown
        pollHandler.removeMessages(0);
        pollHandler.obtainMessage(0, 60).sendToTarget();
    }

    final void pollQueue() {
        queueHelper.pollingQueue();
    }

    final void startPlay() {
        queueHelper.startPlay(null);
    }

    final void quitQueue() {
        queueHelper.quitQueue(true);
    }

    final void refuseQueue() {
        queueHelper.refusedQueue();
    }

    /**
     * The bundle is ignored; the activity just finishes.
     */
    private void finishWith(Bundle bundle) {
        finish();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered before the listener is told it no longer is, and any
        // pending countdown messages are removed.
        unregisterStatusReceiver();
        setRegisterStatus(false);
        if (loadingGif != null) {
            loadingGif.pause();
        }
        pollHandler.removeCallbacksAndMessages(null);
        pollHandler = null;
    }

    private void registerStatusReceiver() {
        queueReceiver = new QueueStatusReceiver();
        IntentFilter intentFilter = new IntentFilter("com.sqtech.queue.action");
        // On API 33 and above the receiver is registered as not exported, so broadcasts from other
        // apps are not delivered; older versions use the flagless overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(queueReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(queueReceiver, intentFilter);
        }
        setRegisterStatus(true);
        Logger.info(TAG, "=========registerBroadCast=========");
    }

    private void unregisterStatusReceiver() {
        if (null == queueReceiver) {
            return;
        }
        unregisterReceiver(queueReceiver);
    }

    private void setRegisterStatus(boolean status) {
        try {
            CloudAppQueueListener listener = QueueManager.getInstance().getListener();
            // Only the default UI listener type is told; any other listener, or none, is left
            // untouched.
            if (listener == null || !(listener instanceof CloudAppDefaultQueueUiListener)) {
                return;
            }
            Class[] pTypes = new Class[]{boolean.class};
            // The method is found by name through reflection and made accessible; if lookup or
            // invocation fails, the exception is printed and ignored.
            Method method = CloudAppDefaultQueueUiListener.class.getDeclaredMethod("setRegisterStatus", pTypes);
            method.setAccessible(true);
            method.invoke(listener, status);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class QueueStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcast intents go through the same handle dispatch as launch intents.
            handleIntent(intent);
        }
    }
}
