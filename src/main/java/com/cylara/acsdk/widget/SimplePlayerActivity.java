/*
 * Full-screen player activity hosting a PlayerFragment. onCreate builds a PlayerDaemon by
 * reflection from a class passed in the intent, binds it to the fragment and passes itself to the
 * fragment with setCallback. Volume keys become an absolute level from 0 to 15 sent through
 * AcsInputEx, back is sent as a key code, and other keys go to the fragment and then to normal
 * dispatch. handleMessage reacts to exit, orientation, log and toast messages posted to this
 * activity's handler. The info view's tap and long-press listeners reach back into playerFragment
 * and lastTapTime.
 */
package com.cylara.acsdk.widget;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import app.perf.PlayerDaemon;
import app.perf.PlayerMessage;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cylara.acsdk.adapter.AcsInputEx;
import com.cylara.acsdk.android.R;
import com.cylara.acsdk.media.FilterManager;
import com.cylara.acsdk.media.record.ScreenRecorder;
import com.cylara.utils.BSLog;
import com.cylara.utils.Logger;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class SimplePlayerActivity extends Activity implements Handler.Callback {
	private Toast toast;
	PlayerFragment playerFragment;
	private Handler handler;
	private long lastActionTime = 0;
	/**
	 * Time in ms of the previous info-view tap. DoubleTapClickListener reads and updates it to
	 * tell a quick second tap from a single one.
	 */
	long lastTapTime = 0;

	private static final int INCREASE_VOLUME_STEP = 1;
	private static final int DECREASE_VOLUME_STEP = -1;
	/**
	 * Tracked only here, starting at 10 and clamped to 0..15. It is never read back from the
	 * system or the player.
	 */
	private int volumeLevel = 10;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			// Only ACTION_DOWN changes the level. A held key repeats ACTION_DOWN and keeps
			// stepping, while ACTION_UP is consumed so no other handler sees it.
			if (event.getAction() != KeyEvent.ACTION_DOWN) {
				return true;
			}
			if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
				volumeLevel = volumeLevel + DECREASE_VOLUME_STEP;
			} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
				volumeLevel = volumeLevel + INCREASE_VOLUME_STEP;
			}

			// Example: at 15 a volume-up gives 16, which is clamped back to 15, and 15 is sent
			// again.
			if (volumeLevel > 15) {
				volumeLevel = 15;
			} else if (volumeLevel < 0) {
				volumeLevel = 0;
			}

			// The level itself, not a volume key code, is what is passed to sendKeyCode.
			AcsInputEx.sendKeyCode(volumeLevel);
			return true;
		} else {
			// The fragment sees every non-volume key first. Returning the super result keeps
			// normal focus and key handling.
			playerFragment.dispatchKeyEvent(event);
			return super.dispatchKeyEvent(event);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Logger.info("SimplePlayerActivity", "-- onCreate --");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_simple_player);

		BSLog.setupDefault();
		// Bound to this activity as Handler.Callback and created on the main thread, so messages
		// sent to it arrive in handleMessage on that thread.
		handler = new Handler(this);

		// The info view's listeners use playerFragment, which is assigned below, but they can only
		// fire after onCreate returns.
		bindClickListeners(findViewById(R.id.ivInfo));
		// The fragment is declared in the layout, so this lookup must follow setContentView. A
		// null createPlayer result is passed to bindPlayer unchanged.
		playerFragment = (PlayerFragment) getFragmentManager().findFragmentById(R.id.fragment_player);
		playerFragment.setCallback(this);
		playerFragment.bindPlayer(createPlayer());

		playerFragment.triggerDebugPanel();
		// A single reusable toast, whose text handleMessage replaces for message 1212 instead of
		// creating a new toast each time.
		toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
	}

	@Override
	protected void onDestroy() {
		Logger.info("SimplePlayerActivity", "-- onDestroy --");
		super.onDestroy();

		// Recording started from onActivityResult is stopped together with the activity.
		ScreenRecorder.stopRecording();
		toast.cancel();
		toast = null;
		// Pending messages are dropped and the handler is nulled, so no queued message reaches a
		// destroyed activity.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
	}

	@Override
	protected void onPause() {
		Logger.info("SimplePlayerActivity", "-- onPause --");
		super.onPause();
	}

	@Override
	protected void onResume() {
		Logger.info("SimplePlayerActivity", "-- onResume --");
		super.onResume();

		// Orientation is read from the player on every resume. Landscape is used only when
		// auto-rotate is on and the player reports landscape; portrait is used otherwise.
		int orientation = playerFragment.getPlayer().getOrientation();
		if (PlayerFragment.activityAutoRotate() && orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		// Keeps the screen on and hides the system bars with sticky immersive mode, applied again
		// on each resume.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

		// With the playback feature active, the whole decor view is made fully transparent.
		if (FilterManager.isPlaybackFeatureActive()) {
			getWindow().getDecorView().setAlpha(0.0f);
		}
	}

	@Override
	public void onBackPressed() {
		// Sent as KEYCODE_BACK without calling super, so a back press never finishes the activity
		// here.
		AcsInputEx.sendKeyCode(KeyEvent.KEYCODE_BACK);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result, whatever its requestCode or resultCode, is handed to ScreenRecorder.
		ScreenRecorder.startRecording(resultCode, data);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Unknown codes are ignored, and every message returns true.
		switch (msg.what) {
			case 1200: // MSGID_UI_EXIT
				Logger.info("SimplePlayerActivity", "MSGID_UI_EXIT");
				finish();
				break;
			// Rotation follows the message only when auto-rotate is enabled.
			case 1210: // orientation change, arg1 == 2 means landscape
				if (PlayerFragment.activityAutoRotate()) {
					if (msg.arg1 == Configuration.ORIENTATION_LANDSCAPE) {
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
					} else {
						setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					}
				}
				break;
			case 1209: // log text
				String text = (String) msg.obj;
				Logger.info("SimplePlayerActivity", text);
				break;
			case 1212: // player message shown as toast
				PlayerMessage cm = (PlayerMessage) msg.obj;
				// The toast shows the PlayerMessage's toString.
				toast.setText(cm.toString());
				toast.show();
				VdsAgent.showToast(toast);
				break;
		}
		return true;
	}

	private void bindClickListeners(View layoutDebugButton) {
		View.OnClickListener doubleTapClickListener = new DoubleTapClickListener(SimplePlayerActivity.this);
		layoutDebugButton.setOnClickListener(doubleTapClickListener);
		layoutDebugButton.setOnLongClickListener(new VirkeyLongClickListener(SimplePlayerActivity.this));
	}

	/**
	 * Expects the intent extra daemonService to hold a Class. Methods are scanned in
	 * getDeclaredMethods order, which Java leaves unspecified, and the first static method
	 * returning that same class is invoked with no arguments as a factory. Any failure, such as a
	 * missing extra or a method that needs arguments, is printed and yields null.
	 */
	private PlayerDaemon createPlayer() {
		try {
			Class<?> clz = (Class<?>) getIntent().getSerializableExtra("daemonService");
			for (Method method : clz.getDeclaredMethods()) {
				if (Modifier.isStatic(method.getModifiers()) && clz == method.getReturnType()) {
					return (PlayerDaemon) method.invoke(clz);
				}
			}
		}
		catch (Throwable tr) {
			tr.printStackTrace();
		}
		return null;
	}
}
