/*
 * Hosts the streaming video view and its overlays, and routes every UI update through one Handler
 * whose message codes are posted both by the bound PlayerDaemon and by the fragment itself.
 * onCreate creates the handler. onViewCreated picks a SurfaceView or TextureView and builds the
 * dialogs. onActivityCreated binds the view to the player, and onDestroyView and onDestroy tear
 * these down in reverse. bindPlayer must run after onCreate, so the player gets a non-null
 * handler, and before onActivityCreated, which dereferences the player. updateVideoLayout sizes
 * the video: it either stretches it to the parent or fits it to the stream's aspect ratio and
 * centers it. Layout changes, orientation messages and onResume all trigger it.
 */
package com.cylara.acsdk.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.adapter.AcsFeature;
import com.cylara.acsdk.adapter.AcsInputEx;
import com.cylara.acsdk.adapter.AcsPlayer;
import com.cylara.acsdk.android.R;
import com.cylara.acsdk.core.AcsInput;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.media.FilterManager;
import com.cylara.acsdk.media.MediaHelper;
import com.cylara.utils.Logger;
import app.AppServices;
import app.perf.PlayerDaemon;

import org.json.JSONObject;

public final class PlayerFragment extends Fragment implements Handler.Callback,
		View.OnClickListener, View.OnLayoutChangeListener, AdapterView.OnItemSelectedListener {
	/**
	 * When alerts are disabled, showInfo and showAlert call the listener at once, with a null
	 * dialog and 0, only if this flag is set; otherwise the message is dropped.
	 */
	public static boolean autoConfirm;
	private View playerView;
	private TextView titleView, profileView, networkView, detailView;
	private SoftInputView softInputView;
	private View progressBarLayout;
	private AlertDialog infoDialog, confirmDialog;
	/**
	 * Set by bindPlayer; the lifecycle callbacks from onActivityCreated on use it without a null
	 * check.
	 */
	PlayerDaemon player;
	private Toast toast;
	/**
	 * Optional; it receives every message after the built-in handling, and its return value
	 * becomes handleMessage's result.
	 */
	private Handler.Callback callback;
	Handler handler;

	SettingsFragment settingsFragment;
	private boolean progressBarEnabled = true;
	private boolean alertEnabled, stretchEnabled;
	private String currentProfile;
	/**
	 * lastWidth and lastHeight hold the last root size seen by onLayoutChange and are reset to 0
	 * in onViewCreated; fillParent and onResume reuse them.
	 */
	private int lastOrientation, lastWidth, lastHeight;

	/**
	 * Reads the flag written by initialize, defaulting to false; it is read again on every layout
	 * pass, so changes apply on the next relayout.
	 */
	public static boolean activityAutoRotate() {
		return AppServices.getPreferences().getBoolean("activityAutoRotate", false);
	}

	/**
	 * The alert and stretch flags are read only in onViewCreated, so they affect views created
	 * afterwards; apply() writes the preferences asynchronously.
	 */
	public static void initialize(boolean isAutoRotate, boolean enableAlert, boolean enableStretch) {
		final SharedPreferences.Editor prefs = AppServices.getPreferences().edit();
		prefs.putBoolean("activityAutoRotate", isAutoRotate);
		prefs.putBoolean("fragmentEnableAlert", enableAlert);
		prefs.putBoolean("fragmentEnableStretch", enableStretch);
		prefs.apply();
	}

	private final DialogInterface.OnClickListener rebootListener = new RebootClickListener(this);

	private final DialogInterface.OnClickListener messageListener = new MessageClickListener(this);

	private final AcsPlayer.CtrlCallback ctrlCallback = new PlayerCtrlCallback(this);

	/**
	 * Anything other than a PlayerDaemon is rejected with a RuntimeException. The player gets the
	 * current handler, so its UI messages arrive at handleMessage.
	 */
	public final void bindPlayer(Object instance) {
		if (!(instance instanceof PlayerDaemon)) {
			throw new RuntimeException("Invalid argument");
		}

		player = (PlayerDaemon) instance;
		player.setHandler(handler);
	}

	/**
	 * Forwards to whichever of the surface or texture view onViewCreated chose, so it needs that
	 * call to have run.
	 */
	public void dispatchKeyEvent(KeyEvent event) {
		playerView.dispatchKeyEvent(event);
	}

	/**
	 * Disabling hides the bar at once, but enabling does not show it; only later 1203 messages or
	 * onPause change its visibility.
	 */
	public void enableProgressBar(boolean enable) {
		progressBarEnabled = enable;
		if (!enable && progressBarLayout != null) {
			progressBarLayout.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(progressBarLayout,View.GONE);
		}
	}

	/**
	 * Posts 1214 so the relayout runs on the handler with the new mode; if called before onCreate,
	 * only the flag is stored.
	 */
	public void enableStretch(boolean enable) {
		stretchEnabled = enable;
		if (handler != null) {
			handler.sendEmptyMessage(1214);
		}
	}

	public final PlayerDaemon getPlayer() {
		return player;
	}

	@Override
	public boolean handleMessage(Message msg) {
		boolean result = true;
		switch (msg.what) {
		case 1201:
			showInfo("" + msg.obj, messageListener);
			break;
		case 1202:
			Logger.info("PlayerFragment", "MSGID_UI_FIRST_FRAME");
			// First frame: the view is bound to the player again.
			player.bindView(playerView);
			break;
		case 1203:
			Logger.info("PlayerFragment", "MSGID_UI_FRAME_CHANGED " + msg.arg1);
			// arg1 > 0 means frames are arriving and hides the bar; for example, arg1 0 shows it
			// again.
			if (progressBarEnabled) {
				progressBarLayout.setVisibility(msg.arg1 > 0 ? View.GONE : View.VISIBLE);
				VdsAgent.onSetViewVisibility(progressBarLayout,msg.arg1 > 0 ? View.GONE : View.VISIBLE);
				break;
			}
			break;
		case 1204:
			Logger.info("PlayerFragment", "MSGID_UI_PAUSE_TIMEOUT");
			// The timeout text is queued as 1201 after terminating, so it is shown on the same
			// info-dialog path as the other messages.
			player.terminate();
			String message = getString(R.string.background_timeout);
			handler.sendMessage(Message.obtain(null, 1201, message));
			break;
		case 1205:
			AcsConfigEx.AcsCfgNetwork network = AcsConfigEx.getNetwork();
			// The title shows the address, the audio port and socket type, the video port and
			// socket type, and the MTU.
			titleView.setText(String.format("%s,%d(%s),%d(%s),%d", network.address, network.audioPort,
					network.aSockType, network.videoPort, network.vSockType, network.mtu));
			break;
		case 1206:
			String info = (String) msg.obj;
			// Cuts from the last ", raw" on; for example, "rtt 20ms, raw 1234" becomes "rtt 20ms".
			// A string that starts with ", raw" has index 0 and is shown whole.
			int index = info.lastIndexOf(", raw");
			networkView.setText(index > 0 ? info.substring(0, index) : info);
			break;
		case 1207:
			// Reschedules itself every second only while the debug panel is visible, so hiding the
			// panel ends the loop. currentProfile is filled lazily and reset in onStart.
			if (detailView.getVisibility() == View.VISIBLE) {
				if (TextUtils.isEmpty(currentProfile)) {
					currentProfile = AcsConfigEx.getPushVersion();
				}
				detailView.setText(player.getElapsedTime() + " " + currentProfile);
				handler.sendEmptyMessageDelayed(1207, 1000L);
			}
			break;
		case 1208:
			try {
				// Expects {"player":{"profile":{"video":...}}}. A missing key or non-JSON text,
				// such as the "" default sent from onViewCreated, leaves profileView unchanged.
				JSONObject source = new JSONObject((String) msg.obj)
						.getJSONObject("player").getJSONObject("profile");
				profileView.setText(source.getString("video"));
			} catch (Exception e) {
				// Ignore.
			}
			break;
		case 1210:
			// Relayout only happens when the stream orientation differs from the one used in the
			// last centerInParent pass. The starting value of -1 forces the first relayout.
			if (msg.arg1 != lastOrientation) {
				handler.sendEmptyMessage(1214);
			}
			break;
		case 1211:
			// Posted by onPause with a 1 s delay, and removed by onResume if it has not run yet.
			player.pause(true);
			break;
		case 1214:
			// Uses the root view's current size, which is 0x0 before the first layout.
			// centerInParent then does nothing.
			updateVideoLayout(getView().getWidth(), getView().getHeight());
			break;
		case 1215:
			try {
				// An obj of the wrong type throws ClassCastException, which is swallowed, so a bad
				// sample is silently dropped.
				AcsInput.KeySample sample = (AcsInput.KeySample) msg.obj;
				KeyEvent event = sample.toKeyEvent();
				playerView.dispatchKeyEvent(event);
			} catch (Exception e) {
			}
			break;
		case 1216:
			try {
				AcsInput.TouchSample sample = (AcsInput.TouchSample) msg.obj;
				MotionEvent event = sample.toMotionEvent();
				playerView.dispatchTouchEvent(event);
				// The event is recycled after dispatch, so it must not be kept by the view.
				event.recycle();
			} catch (Exception e) {
			}
			break;
		case 1217:
			try {
				// optString gives "" when "message" is absent, so an empty alert is shown; force
				// true replaces the text of a dialog that is already open.
				String s = new JSONObject((String) msg.obj).optString("message");
				showAlert(s, messageListener, true);
			} catch (Exception e) {
				// Ignore.
			}
			break;
		default:
			break;
		}

		return callback != null ? callback.handleMessage(msg) : result;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		Logger.info("PlayerFragment", "-- onActivityCreated --");
		super.onActivityCreated(savedInstanceState);
		// The instance, with its handler and player, survives activity recreation, so onCreate and
		// onDestroy do not run again then.
		setRetainInstance(true);

		settingsFragment = (SettingsFragment) getFragmentManager().findFragmentById(R.id.fragment_settings);
		if (settingsFragment != null) {
			settingsFragment.setPlayerFragment(null);
			// The settings panel starts hidden.
			getFragmentManager().beginTransaction().hide(settingsFragment).commit();
		}

		player.bindView(playerView);
	}

	@Override
	public void onAttach(Context context) {
		Logger.info("PlayerFragment", "-- onAttach --");
		super.onAttach(context);

		if (context instanceof View.OnClickListener)
			;
	}

	@Override
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		int id = view.getId();
		// Reboot asks for confirmation first, while Home and Back are sent as key codes right
		// away.
		if (id == R.id.btnReboot) {
			showConfirm(getString(R.string.reboot_or_not), rebootListener, true);
		} else if (id == R.id.btnHome) {
			AcsInputEx.sendKeyCode(KeyEvent.KEYCODE_HOME);
		} else if (id == R.id.btnBack) {
			AcsInputEx.sendKeyCode(KeyEvent.KEYCODE_BACK);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration cfg) {
		super.onConfigurationChanged(cfg);
		// Resets the debug panel's left and top margins to 0 and keeps its right and bottom
		// margins.
		View debugPanel = getView().findViewById(R.id.layout_debug_panel);
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) debugPanel.getLayoutParams();
		params.setMargins(0, 0, params.rightMargin, params.bottomMargin);
		debugPanel.setLayoutParams(params);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Logger.info("PlayerFragment", "-- onCreate --");
		super.onCreate(savedInstanceState);
		// The handler uses the looper of the thread running onCreate, the main thread, so all
		// messages run on the UI thread.
		handler = new Handler(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Logger.info("PlayerFragment", "-- onCreateView --");

		return inflater.inflate(R.layout.fragment_player, container, false);
	}

	@Override
	public void onDestroy() {
		Logger.info("PlayerFragment", "-- onDestroy --");
		super.onDestroy();

		callback = null;
		AcsFeature.getInstance().setCtrlCallback(null);
		// The player is terminated and unbound before the pending messages are dropped, so a
		// queued 1204, 1211 or 1207 cannot run after destruction.
		player.terminate();
		player.bindView(null);
		player.setHandler(null);
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
	}

	@Override
	public void onDestroyView() {
		Logger.info("PlayerFragment", "-- onDestroyView --");
		super.onDestroyView();

		// Nulling the dialogs makes showConfirm and showInfoDialog do nothing until onViewCreated
		// builds new ones.
		if (infoDialog != null) {
			infoDialog.cancel();
			infoDialog = null;
		}
		if (confirmDialog != null) {
			confirmDialog.cancel();
			confirmDialog = null;
		}
		if (toast != null) {
			toast.cancel();
			toast = null;
		}
		// Removes the listener added in onViewCreated.
		getView().removeOnLayoutChangeListener(this);
	}

	@Override
	public void onDetach() {
		Logger.info("PlayerFragment", "-- onDetach --");
		super.onDetach();
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View v, int pos, long id) {
		VdsAgent.onItemSelected(this,parent,v,pos,id);
		// The spinner position is passed straight on as the profile group index.
		AcsFeature.getInstance().setProfileGroup(pos);
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		int width = right - left;
		int height = bottom - top;

		// Relayout happens only on a real size change; for example, a new pass with the same
		// 1080x1920 bounds is skipped.
		if (width != lastWidth || height != lastHeight) {
			lastWidth = width;
			lastHeight = height;

			updateVideoLayout(width, height);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onPause() {
		VdsAgent.onFragmentPause(this);
		Logger.info("PlayerFragment", "-- onPause --");
		super.onPause();

		// The control callback stays removed while paused and is restored in onResume only if the
		// player is playing.
		AcsFeature.getInstance().setCtrlCallback(null);
		if (player.isPlaying()) {
			// The stream is paused after 1 s and terminated after appIdleTimeout ms (default
			// 180000, three minutes); onResume removes both, so a quick return keeps the session.
			handler.sendEmptyMessageDelayed(1211, 1000L);
			handler.sendEmptyMessageDelayed(1204, AppServices.getPreferences().getInt("appIdleTimeout", 180000));
		}

		Activity activity = getActivity();
		// The progress bar is shown while paused unless the activity is finishing.
		if (progressBarEnabled && activity != null && !activity.isFinishing()) {
			progressBarLayout.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(progressBarLayout,View.VISIBLE);
		}
	}

	@Override
	public void onResume() {
		VdsAgent.onFragmentResume(this);
		Logger.info("PlayerFragment", "-- onResume --");
		super.onResume();

		// On return, the player is unpaused, the pending pause and timeout are dropped, and an
		// I-frame is requested so decoding restarts from a key frame.
		if (player.isPlaying()) {
			player.pause(false);
			handler.removeMessages(1211);
			handler.removeMessages(1204);
			AcsFeature.getInstance().requestIframe();
			AcsFeature.getInstance().setCtrlCallback(ctrlCallback);
		}

		// A TextureView is laid out again with the last known root size.
		if (playerView instanceof TextureView) {
			updateVideoLayout(lastWidth, lastHeight);
		}
	}

	@Override
	public void onStart() {
		Logger.info("PlayerFragment", "-- onStart --");
		super.onStart();

		// This can only disable the bar; it never turns it back on.
		if (AppServices.getConfig().isProgressBarDisabled())
			progressBarEnabled = false;
		currentProfile = null;
	}

	@Override
	public void onStop() {
		Logger.info("PlayerFragment", "-- onStop --");
		super.onStop();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Logger.info("PlayerFragment", "-- onViewCreated --");

		View tempView;
		View surfaceView = view.findViewById(R.id.surfaceView);
		View textureView = view.findViewById(R.id.textureView);

		// Feature 101 or 106 selects the SurfaceView; any other value selects the TextureView.
		if (FilterManager.getVideoPlayFeature() == 101 || FilterManager.getVideoPlayFeature() == 106) {
			surfaceView.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(surfaceView,View.VISIBLE);
			textureView.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(textureView,View.GONE);
			tempView = surfaceView;
		} else {
			surfaceView.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(surfaceView,View.GONE);
			textureView.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(textureView,View.VISIBLE);
			// With the playback feature active, the TextureView is fully transparent but still
			// laid out.
			textureView.setAlpha(FilterManager.isPlaybackFeatureActive() ? 0.0F : 1.0F);
			tempView = textureView;
		}
		playerView = tempView;
		playerView.setKeepScreenOn(true);

		titleView = (TextView) view.findViewById(R.id.tvTitle);
		profileView = (TextView) view.findViewById(R.id.tvProfile);
		networkView = (TextView) view.findViewById(R.id.tvNetwork);
		detailView = (TextView) view.findViewById(R.id.tvDetail);
		softInputView = (SoftInputView) view.findViewById(R.id.softInputView);
		progressBarLayout = view.findViewById(R.id.layout_progbar);
		titleView.setOnLongClickListener(new TitleLongClickListener(this));
		profileView.setOnLongClickListener(new ProfileLongClickListener(this));
		detailView.setOnLongClickListener(new DetailLongClickListener(this));
		view.findViewById(R.id.btnReboot).setOnClickListener(this);
		view.findViewById(R.id.btnHome).setOnClickListener(this);
		view.findViewById(R.id.btnBack).setOnClickListener(this);

		Spinner spinner = (Spinner) view.findViewById(R.id.spinnerProfiles);
		spinner.setOnItemSelectedListener(this);

		// One builder makes both dialogs. The negative button is added after infoDialog is
		// created, so only confirmDialog has Cancel. The null positive listener is replaced for
		// each message.
		AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
		builder.setTitle(R.string.info);
		builder.setPositiveButton(R.string.ok, null);
		builder.setCancelable(false);
		infoDialog = builder.create();

		builder.setNegativeButton(R.string.cancel, null);
		confirmDialog = builder.create();

		toast = Toast.makeText(view.getContext(), "", Toast.LENGTH_SHORT);
		view.addOnLayoutChangeListener(this);
		// Zero sizes make the first real layout pass trigger updateVideoLayout.
		lastHeight = 0;
		lastWidth = 0;
		lastOrientation = -1;
		SharedPreferences prefs = AppServices.getPreferences();
		// Alerts default to on and stretching to off.
		alertEnabled = prefs.getBoolean("fragmentEnableAlert", true);
		stretchEnabled = prefs.getBoolean("fragmentEnableStretch", false);
		// The title and profile are filled on the handler after onViewCreated returns.
		handler.sendEmptyMessage(1205);
		handler.sendMessage(Message.obtain(null, 1208, prefs.getString("playerProfile", "")));
	}

	public void setCallback(Handler.Callback callback) {
		this.callback = callback;
	}

	public void triggerDebugPanel() {
		View debugPanel = getView().findViewById(R.id.layout_debug_panel);
		// isShown also checks the ancestors. When the panel is shown, any pending 1207 is removed
		// before posting, so only one refresh loop runs.
		int visibility = debugPanel.isShown() ? View.GONE : View.VISIBLE;
		debugPanel.setVisibility(visibility);
		VdsAgent.onSetViewVisibility(debugPanel, visibility);
		if (debugPanel.getVisibility() == View.VISIBLE) {
			handler.removeMessages(1207);
			handler.sendEmptyMessage(1207);
		}
	}

	public void triggerSoftInput() {
		softInputView.toggleVisibility();
	}

	/**
	 * Toggles the virtual key row the same way as the debug panel, without a refresh loop.
	 */
	public void triggerVirkeyLayout() {
		View virkeyLayout = getView().findViewById(R.id.layout_virkey);
		int visibility = virkeyLayout.isShown() ? View.GONE : View.VISIBLE;
		virkeyLayout.setVisibility(visibility);
		VdsAgent.onSetViewVisibility(virkeyLayout,visibility);
	}

	/**
	 * With force, a dialog that is already showing gets the new message and listener; without it,
	 * the call is ignored while the dialog is open. It does nothing after onDestroyView.
	 */
	private void showConfirm(String message, DialogInterface.OnClickListener listener, boolean force) {
		if (confirmDialog != null && (force || !confirmDialog.isShowing())) {
			confirmDialog.setMessage(message);
			confirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, getText(R.string.ok), listener);
			confirmDialog.show();
			VdsAgent.showDialog((Dialog) confirmDialog);
		}
	}

	private void showAlert(String message, DialogInterface.OnClickListener listener, boolean force) {
		if (alertEnabled) {
			showConfirm(message, listener, force);
		} else if (autoConfirm && listener != null) {
			listener.onClick(null, 0);
		}
	}

	/**
	 * Only a TextureView with useTransform enabled gets a matrix, built from stream profile 2, the
	 * auto-rotate flag and the given size.
	 */
	private void applyTransform(int width, int height) {
		if (playerView instanceof TextureView && AppServices.getConfig().getRenderConfig().useTransform) {
			MediaInfo info = AcsConfigEx.nativeReadProfile(2);
			Matrix m = MediaHelper.createTransform(info, PlayerFragment.activityAutoRotate(), width, height);
			((TextureView) playerView).setTransform(m);
		}
	}

	private void showInfo(String message, DialogInterface.OnClickListener listener) {
		if (alertEnabled) {
			showInfoDialog(message, listener);
		} else if (autoConfirm && listener != null) {
			listener.onClick(null, 0);
		}
	}

	/**
	 * Unlike showConfirm, it never replaces a dialog that is showing; the new message is dropped.
	 */
	private void showInfoDialog(String message, DialogInterface.OnClickListener listener) {
		if (infoDialog != null && !infoDialog.isShowing()) {
			infoDialog.setMessage(message);
			infoDialog.setButton(DialogInterface.BUTTON_POSITIVE, getText(R.string.ok), listener);
			infoDialog.show();
			VdsAgent.showDialog((Dialog) infoDialog);
		}
	}

	/**
	 * Stretch mode: the transform and the input size use the last root size, not a measured view
	 * size.
	 */
	private void fillParent() {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();

		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = ViewGroup.LayoutParams.MATCH_PARENT;
		Logger.infoFormatted("PlayerFragment", "setLayoutParams(%d, %d)", params.width, params.height);
		playerView.setLayoutParams(params);
		applyTransform(lastWidth, lastHeight);
		AcsInput.setViewSize(lastWidth, lastHeight);
	}

	private void updateVideoLayout(int viewWidth, int viewHeight) {
		if (stretchEnabled)
			fillParent();
		else
			centerInParent(viewWidth, viewHeight);
	}

	private void centerInParent(int viewWidth, int viewHeight) {
		Logger.infoFormatted("PlayerFragment", "-- centerInParent(%d, %d) --", viewWidth, viewHeight);
		MediaInfo info = AcsConfigEx.nativeReadProfile(2);
		float videoWidth;
		float videoHeight;

		// Recorded so that case 1210 can skip relayouts while the stream orientation is unchanged.
		lastOrientation = info.orientation;
		// With auto-rotate, orientation 1 puts the short side as the width (portrait) and any
		// other value puts the long side as the width; without auto-rotate, the layout is always
		// portrait.
		if (PlayerFragment.activityAutoRotate()) {
			if (info.orientation == 1) {
				videoWidth = (float) (info.width > info.height ? info.height : info.width);
				videoHeight = (float) (info.width > info.height ? info.width : info.height);
			} else {
				videoWidth = (float) (info.width > info.height ? info.width : info.height);
				videoHeight = (float) (info.width > info.height ? info.height : info.width);
			}
		} else {
			videoWidth = (float) (info.width > info.height ? info.height : info.width);
			videoHeight = (float) (info.width > info.height ? info.width : info.height);
		}
		if (viewWidth > 0 && viewHeight > 0 && videoWidth > 0 && videoHeight > 0) {
			// Fits by height when the width-scaled height overflows, rounding up fractions above
			// 0.5. Example: view 1080x1700 and video 720x1280 give ratio 1.778 and probe 1920 >
			// 1700, so height is 1700 and width is 956.25, giving 956. A view of 1080x1920 instead
			// keeps width 1080 and height 1920.
			float ratio = videoHeight / videoWidth;
			float probeWidth = (float) viewWidth * ratio;
			int width, height;

			if ((int) probeWidth > viewHeight) {
				height = viewHeight;
				probeWidth = (float) viewHeight / ratio;
				width = (int) probeWidth + (probeWidth - (int) probeWidth > 0.5 ? 1 : 0);
			} else {
				width = viewWidth;
				probeWidth = (float) width * ratio;
				height = (int) probeWidth + (probeWidth - (int) probeWidth > 0.5 ? 1 : 0);
			}

			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) playerView.getLayoutParams();
			params.width = width;
			params.height = height;
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			Logger.infoFormatted("PlayerFragment", "setLayoutParams(%d, %d)", params.width, params.height);
			playerView.setLayoutParams(params);
			applyTransform(params.width, params.height);
			// The applied video size is also reported to AcsInput.
			AcsInput.setViewSize(params.width, params.height);
		}
	}

	/**
	 * Shows the native string in the info dialog without a listener; it is dropped if that dialog
	 * is already open.
	 */
	final void startPush() {
		showInfoDialog(AcsConfigEx.nativeGetPushProducer(), null);
	}

	final void startConsumer() {
		showInfoDialog(AcsConfigEx.nativeMakeConsumer(), null);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		VdsAgent.onFragmentHiddenChanged(this,hidden);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		VdsAgent.setFragmentUserVisibleHint(this,isVisibleToUser);
	}
}
