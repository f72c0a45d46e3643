/*
 * Receives key and touch samples from the player and reposts them as messages 1215 and 1216 to the
 * fragment's handler, so they are processed on that handler's thread.
 */
package com.cylara.acsdk.widget;

import android.os.Message;

import com.cylara.acsdk.adapter.AcsPlayer;
import com.cylara.acsdk.core.AcsInput;

class PlayerCtrlCallback implements AcsPlayer.CtrlCallback {
	final PlayerFragment fragment;

	PlayerCtrlCallback(final PlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onKeyEvent2(AcsInput.KeySample keyEvent) {
		// Samples that arrive while the handler is null are dropped.
		if (fragment.handler != null) {
			Message msg = Message.obtain(null, 1215, keyEvent);
			fragment.handler.sendMessage(msg);
		}
	}

	@Override
	public void onTouchEvent2(AcsInput.TouchSample touchEvent) {
		if (fragment.handler != null) {
			// Touch samples pass through AcsInput.scaleTouch before posting. Key samples are
			// posted unchanged.
			AcsInput.TouchSample scaledEvent = AcsInput.scaleTouch(touchEvent);
			Message msg = Message.obtain(null, 1216, scaledEvent);
			fragment.handler.sendMessage(msg);
		}
	}
}
