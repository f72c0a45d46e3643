/*
 * Hosts the cloud-play session screen. Its views are wired in a fixed order, then it binds the
 * player fragment to the shared AcsPlayerService, waits for the user slot, and starts playback.
 * Session events arrive as numbered messages on one Handler, which is also handed to the auth
 * layout, and handleMessage turns them into dialogs, orientation changes, countdown updates or an
 * exit. Keys and motion events go first to a GamepadHandler, whose raw input is forwarded through
 * AcsInputEx. A shared reconnect flag decides whether certain termination codes are acted on.
 */
package com.zallevan.client.player;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cloud.data.prefs.AppServices;
import cloud.player.ui.util.AppUtils;
import cloud.player.ui.util.tracker.ActivityTracker;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.api.CloudAppConst;
import com.zallevan.client.widget.AuthLayout;
import com.zallevan.client.widget.CloudAppLoadingView;
import com.zallevan.client.widget.ControlLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cylara.acsdk.adapter.AcsFeature;
import com.cylara.acsdk.adapter.AcsInputEx;
import com.cylara.acsdk.android.R;
import com.cylara.acsdk.core.Slot;
import com.cylara.acsdk.widget.PlayerFragment;
import com.cylara.utils.AppContext;
import com.cylara.utils.BSLog;
import com.cylara.utils.Logger;
import com.sqtech.client.playerextra.gamepad.GamepadHandler;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class AcsPlayerActivity extends Activity implements Handler.Callback,
        View.OnClickListener,
        GamepadHandler.Callback {
    private static final String TAG = "AcsPlayerActivity";
    private String pkgName;
    private Slot slot;
    private Handler handler;
    private long expireTime = 0;
    /**
     * Holds -1 until the first applyOrientation call, so that first call never matches and always
     * applies a layout.
     */
    private int orientation = -1;
    private boolean fastLaunch = false;
    private boolean showMenu;
    private boolean showProfile;
    private PlayerFragment playerFragment;
    private FrameLayout userListContainer;
    private LinearLayout userList;
    private CloudAppLoadingView loadingView;
    private LinearLayout loadingProgressContainer;
    private AuthLayout authLayout;
    ControlLayout controlLayout;
    private View spaceView;
    private TextView shareButton, exitButton, countdownView;
    private TipDialog exitDialog, errorDialog;
    TextView profileInfoView;
    //gamepad
    private GamepadHandler gamepadHandler = null;
    //WaitingReconnect
    private AtomicBoolean waitingReconnect = new AtomicBoolean(false);

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the application
     * context rather than from another activity; the given bundle becomes the intent extras that
     * onCreate reads.
     */
    public static void start(Bundle args) {
        Context context = AppContext.getContext();
        Intent intent = new Intent(context, AcsPlayerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acsplayer);
        ActivityTracker.getInstance().register(this);
        // The intent must carry extras, as start() supplies; missing keys fall back to the
        // defaults below, for example landscape orientation and a visible menu.
        Bundle args = getIntent().getExtras();
        fastLaunch = args.getBoolean("fastLaunch", false);
        showMenu = args.getBoolean("show_menu", true);
        showProfile = args.getBoolean("show_profile", false);
        int screenOrientation = args.getInt("orientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setRequestedOrientation(screenOrientation);
        Logger.info(TAG, "========mFastLaunch=====" + fastLaunch);
        BSLog.setupDefault();
        // The handler has to exist before initPlayer, because loadUserInfo may post a delayed task
        // on it and passes it to the auth layout.
        handler = new Handler(this);
        Logger.info(TAG, "AcsPlayerActivity onCreate ");
        // initViews must run first: applyOrientation uses controlLayout and
        // loadingProgressContainer, loadUserInfo uses authLayout, and startPlayback uses
        // loadingView.
        initViews();
        initPlayer();
        startPlayback();
        pkgName = args.getString("pkgName", "");
        // The gamepad handler is created last, so key or motion events dispatched before this
        // point find it null and skip it.
        gamepadHandler = new GamepadHandler(AppContext.getContext(), pkgName, this);
    }

    private void initViews() {
        controlLayout = findViewById(R.id.menu_control_container);
        spaceView = findViewById(R.id.space_view);
        countdownView = findViewById(R.id.time_countdown);
        // Touches on the spacer view go to PlayerTouchListener, which receives this activity.
        spaceView.setOnTouchListener(new PlayerTouchListener(this));
        playerFragment = (PlayerFragment) getFragmentManager()
                .findFragmentById(R.id.fragment_player);
        playerFragment.enableProgressBar(false);
        // The fragment renders from the process-wide AcsPlayerService instance, and this activity
        // receives its callbacks, including onInputEvent.
        playerFragment.bindPlayer(AcsPlayerService.getInstance());
        playerFragment.setCallback(this);
        getFragmentManager().beginTransaction()
                .show(playerFragment)
                .commit();
        authLayout = findViewById(R.id.user_list_portrait);
        // The user list is inflated without a parent and is not added to this layout here; its
        // inner list is passed to authLayout.setup in loadUserInfo.
        userListContainer = (FrameLayout) View.inflate(this, R.layout.view_user_list, null);
        userList = userListContainer.findViewById(R.id.user_list);
        loadingView = findViewById(R.id.loading_container);
        loadingView.setFastLaunch(fastLaunch);
        loadingProgressContainer = findViewById(R.id.loading_progress_text_container);
        profileInfoView = findViewById(R.id.profile_info);
        profileInfoView.setVisibility(showProfile ? View.VISIBLE : View.GONE);
        controlLayout.setOnLongClickListener(new ToggleVisibilityListener(this));
        ActivityTracker.getInstance().attachProfileView(profileInfoView);
    }

    final void initPlayer() {
        // Applies the orientation the service already reports, before the slot is loaded.
        applyOrientation(AcsPlayerService.getInstance().getOrientation());
        loadUserInfo();
    }

    private void loadUserInfo() {
        slot = AcsFeature.getInstance().getSlotInfo();
        // With no slot, or a slot with an empty uid, setup is deferred: AcsPlayerActivityTask is
        // posted 1000 ms later, and onDestroy cancels it by clearing the handler.
        if (slot == null || TextUtils.isEmpty(slot.uid)) {
            handler.postDelayed(new AcsPlayerActivityTask(this), 1000);
            return;
        }
        Logger.info(TAG, "userinfo = " + slot.toString() + "," + slot.admin);
        // Users restored from preferences are added only after the auth layout is set up with the
        // current slot.
        authLayout.setup(handler, userList, slot);
        restoreSlotsInfo();
        bindAnchorButtons();
    }

    private void bindAnchorButtons() {
        shareButton = findViewById(R.id.anchor_share);
        exitButton = findViewById(R.id.anchor_exit);
        shareButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
    }

    private void requestExit() {
        showExitDialog(null);
    }

    /**
     * errCode is not used here; the service session is terminated before the activity finishes.
     */
    void leave(int errCode) {
        AcsPlayerService.getInstance().terminate();
        finish();
    }

    private void showControlLayout() {
        // Launched with show_menu false, the floating menu never appears, even when
        // CLOUD_APP_MSG_SHOW_FLOAT_MENU arrives.
        if (!showMenu) {
            return;
        }
        controlLayout.setVisibility(View.VISIBLE);
    }

    private void showExitDialog(String msg) {
        // Any previous exit dialog is dismissed first so that only one is on screen.
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        String title = getResources().getString(R.string.dialog_title);
        String exit = getResources().getString(R.string.exit_tip);
        // With a null or empty message, as requestExit passes, the default exit tip is shown.
        String content = TextUtils.isEmpty(msg) ? exit : msg;
        String exitTxt = getResources().getString(R.string.dialog_cancel);
        String continueTxt = getResources().getString(R.string.dialog_confirm);
        exitDialog = new TipDialog.TipDialogBuilder(this)
                .setIconResId(R.drawable.ic_bell_white)
                .setTitle(title)
                .setContent(content)
                .setCancelText(exitTxt)
                .setConfirmText(continueTxt)
                .setConfirmListener(new ResetDialogCallback(this))
                .setStyle(orientation)
                .build();
        exitDialog.show();
    }

    private void exitWithMessage(String msg) {
        showErrorDialog(-1, msg);
    }

    private void showErrorDialog(final int errCode, String msg) {
        // errorDialog is never reset here, so after the first error dialog every later error
        // request is ignored for this activity's lifetime.
        if (errorDialog != null) {
            Logger.warn(TAG, "Already pop exit dialog!");
            return;
        }
        // Showing a dialog on a finishing or destroyed activity would fail, so the request is
        // dropped.
        if (isFinishing() || isDestroyed()) {
            Logger.warn(TAG, "Activity is not active, no handle");
            return;
        }
        Logger.warn(TAG, "Activity is not active, no handle");
        String btnText = getResources().getString(R.string.dialog_know);
        errorDialog = new TipDialog.TipDialogBuilder(this)
                .setConfirmText(btnText)
                .setConfirmListener(new FinishDialogCallback(this, errCode, msg))
                .setContent(msg)
                .setCancelable(false)
                .build();
        errorDialog.show();
    }

    private void restoreSlotsInfo() {
        // Reads slot data saved under "slots_info"; an empty value means there is nothing to
        // restore.
        String slotsInfo = AppServices.getPreferences().getString("slots_info", "");
        if (TextUtils.isEmpty(slotsInfo)) {
            return;
        }
        Logger.info(TAG, "slotsInfo == " + slotsInfo);

        try {
            authLayout.addUsers(new JSONObject(slotsInfo));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyOrientation(int orientation) {
        // Repeating the same value does nothing, so the menu offset below is reapplied only on a
        // real change.
        if (orientation == this.orientation) {
            return;
        }
        this.orientation = orientation;
        controlLayout.setY(AppUtils.dpToPx(this, 100));
        controlLayout.setX(-AppUtils.dpToPx(this, 40));
        Logger.info(TAG, "mOrientation == " + this.orientation);
        // Only Configuration.ORIENTATION_PORTRAIT selects portrait; any other value, including the
        // initial -1, locks landscape and shows the progress text.
        if (Configuration.ORIENTATION_PORTRAIT == this.orientation) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (loadingProgressContainer != null) {
                loadingProgressContainer.setVisibility(View.GONE);
            }
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (loadingProgressContainer != null) {
                loadingProgressContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Always reports the event as consumed, whatever the fragment does with it.
     */
    private boolean dispatchKeyToPlayer(KeyEvent event) {
        playerFragment.dispatchKeyEvent(event);
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back and volume keys get normal framework handling, but false is returned; back then
        // reaches onBackPressed, which forwards it to the remote session.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN
                || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
            super.dispatchKeyEvent(event);
            return false;
        }
        View currentFocus = getCurrentFocus();
        // The gamepad handler sees every other key first; if it consumes the key, nothing else
        // does.
        if (gamepadHandler != null && gamepadHandler.dispatchKeyEvent(event)) {
            return true;
        }
        // With no focused view, keys go to the player fragment instead of the view hierarchy.
        if (currentFocus == null) {
            return dispatchKeyToPlayer(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        if (gamepadHandler != null && gamepadHandler.dispatchGenericMotionEvent(event)) {
            return true;
        }
        return super.dispatchGenericMotionEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removes pending messages and the deferred slot task so none runs after destruction;
            // later handler uses would find it null.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (loadingView != null) {
            loadingView.cancelAnimator();
        }
        waitingReconnect.set(false);
    }

    @Override
    public boolean handleMessage(Message msg) {
        Logger.info(TAG, "==== handleMessage =====" + msg.what);
        switch (msg.what) {
            // Starts the loading view and ends any pending reconnect wait.
            case 5:
                loadingView.start();
                waitingReconnect.set(false);
                break;
            case 11:
                AcsPlayerManager.handleExtMessage(this, msg.obj.toString());
                break;
            case 1200:
                Logger.info(TAG, "MSGID_UI_EXIT");
                leave(0);
                break;
            case 1201: {
                int errCode = msg.arg1;
                // These errors only terminate the session while a reconnect is pending
                if ((2 == errCode || -995 == errCode || -994 == errCode) && !waitingReconnect.get()) {
                    return false;
                }
                Logger.info(TAG, "MSGID_UI_TERMINATE");
                String errorMessage = (String) msg.obj;
                loadingView.hide(errorMessage);
                exitWithMessage(errorMessage);
                break;
            }
            case 1206: {
                String data = (String) msg.obj;
                // The parsed profile is shown as its JSON text, for example {"fps":60}, in the
                // profile view.
                JSONObject object = AcsPlayerManager.parseProfile(data);
                AcsPlayerManager.handleProfile(data);
                profileInfoView.setText(object.toString());
                break;
            }
            case 1208:
                AcsPlayerManager.parseResolution(msg.obj.toString());
                break;
            case 1209:
                Logger.info("MSGID_UI_SLOTS_INFO", "" + msg.obj);
                authLayout.addUsers((JSONObject) msg.obj);
                break;
            case 1210:
                Logger.info("MSGID_UI_ORIENTATION", "" + msg.arg1);
                applyOrientation(msg.arg1);
                break;
            case 1217:
                leave(0);
                break;
            case 5009:
                if (countdownView != null) {
                    countdownView.setVisibility(View.GONE);
                }
                break;
            case 5012: {
                // msg.obj must be a Long; any other type fails this cast. The formatted duration
                // is put into the expired_time_text template and rendered as HTML.
                long time = (long) msg.obj;
                AcsPlayerManager.handleExpiredTick(this, time);
                countdownView.setVisibility(View.VISIBLE);
                countdownView.setText(Html.fromHtml(String.format(getString(R.string.expired_time_text),
                        AppUtils.formatDuration(time))));
                break;
            }
            case CloudAppConst.CLOUD_APP_MSG_SHOW_FLOAT_MENU:
                showControlLayout();
                break;
            case CloudAppConst.CLOUD_APP_MSG_START_RECONNECT:
                Logger.info(TAG, "waiting reconnect");
                waitingReconnect.set(true);
                break;
            case 100006:
                showErrorDialog(100006, getResources().getString(R.string.expired_end));
                break;
            default:
                break;
        }
        // Every code other than the filtered 1201 case returns true, including unknown codes.
        return true;
    }


    private void startPlayback() {
        // Tells the service the view is ready, then shows the loading view with its timeout.
        AcsPlayerService.getInstance().setViewReady(true);
        loadingView.showWithTimeout();
    }

    @Override
    public void onBackPressed() {
        // Back is sent to the remote session as a key code instead of closing the activity.
        AcsInputEx.sendKeyCode(KeyEvent.KEYCODE_BACK);
    }

    @Override
    public void onInputEvent(byte[] data, int length) {
        // Raw input bytes from the gamepad handler are passed through unchanged with their length.
        AcsInputEx.sendInputBytes(data, length);
    }

    @Override
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        int viewId = view.getId();
        CloudAppClient.Callback callback = AcsPlayerManager.getCallback();
        if (viewId == R.id.anchor_share) {
            // Share does nothing when no client callback is registered.
            if (null == callback) {
                return;
            }
            callback.onMenuOnClick(this, CloudAppConst.CLOUD_APP_MENU_SHARE);
        } else if (viewId == R.id.anchor_exit || viewId == R.id.audience_exit) {
            requestExit();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public Resources getResources() {
        // Each call applies a freshly defaulted Configuration with the current display metrics, so
        // resources resolve against default values such as a font scale of 1.0 rather than the
        // user's settings.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        resources.updateConfiguration(configuration, metrics);
        return resources;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fullscreen and keep-screen-on are set again on every resume, and the window style
        // runnable runs after the current message.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        handler.post(new WindowStyleRunnable(this));
    }
}
