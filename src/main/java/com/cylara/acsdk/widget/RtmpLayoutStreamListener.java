/*
 * Player subclass that forwards stream events to RtmpPlayerLayout. Errors and stop become messages
 * 100 and 101 on the layout's handler, and every sample is fed to the layout's media player.
 */
package com.cylara.acsdk.widget;

import com.cylara.acsdk.core.StreamSample;
import com.cylara.acsdk.rtmp.RtmpPlayer;

class RtmpLayoutStreamListener extends RtmpPlayer {
	final RtmpPlayerLayout layout;

	RtmpLayoutStreamListener(final RtmpPlayerLayout layout) {
		super();
		this.layout = layout;
	}

	@Override
	public void onError(final String msg) {
		layout.handler.sendEmptyMessage(100);
	}

	@Override
	public void onStop() {
		layout.handler.sendEmptyMessage(101);
	}

	@Override
	public void onSample(final StreamSample sample) {
		// first sample with track 2 and subtype 1 marks the first frame
		if (!layout.firstFrameShown && sample.trackId == 2 && sample.subtype == 1) {
			// This class never sets firstFrameShown, so message 102 repeats until the layout sets
			// it.
			layout.handler.sendEmptyMessage(102);
		}
		layout.mediaPlayer.feed(sample.trackId, sample);
	}
}
