/*
 * Ties RtmpPlayerLayout playback to the surface's lifetime: playback starts when the surface is
 * created and stops when it is destroyed, and both events are logged under the layout's tag. Size
 * changes are ignored, so a resize does not restart playback.
 */
package com.cylara.acsdk.widget;

import android.view.SurfaceHolder;

import com.cylara.utils.Logger;

class SurfaceCallback implements SurfaceHolder.Callback {
	final RtmpPlayerLayout layout;

	SurfaceCallback(final RtmpPlayerLayout layout) {
		this.layout = layout;
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		Logger.info("RtmpPlayerLayout", "[surfaceCreated]" + surfaceHolder);
		layout.startPlayback();
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		Logger.info("RtmpPlayerLayout", "[surfaceDestroyed]" + surfaceHolder);
		layout.stopPlayback();
	}
}
