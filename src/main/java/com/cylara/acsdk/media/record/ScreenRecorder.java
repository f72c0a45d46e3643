package com.cylara.acsdk.media.record;

import android.app.Activity;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;

import com.cylara.utils.Logger;

public final class ScreenRecorder {
    private static final String TAG = "ScreenRecorder";

    private static final MediaRecorder recorder = new MediaRecorder();

    private static DisplayManager displayManager;
    private static MediaProjectionManager projectionManager;
    private static MediaProjection mediaProjection;
    private static VirtualDisplay virtualDisplay;

    private static VirtualDisplay createVirtualDisplay(Surface surface, DisplayMetrics metrics) {
        try {
            if (mediaProjection != null) {
                Logger.error(TAG, "MediaProjection.createVirtualDisplay(%d, %d, %d)",
                    metrics.widthPixels, metrics.heightPixels, metrics.densityDpi);
                return mediaProjection.createVirtualDisplay("ScreenRecord", metrics.widthPixels, metrics.heightPixels,
                    metrics.densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, surface, null, null);
            }
        } catch (Exception e) {
            Logger.error(TAG, e.toString());
            e.printStackTrace();
        }
        Logger.error(TAG, "DisplayManager.createVirtualDisplay(%d, %d, %d)",
            metrics.widthPixels, metrics.heightPixels, metrics.densityDpi);
        return displayManager.createVirtualDisplay("ScreenRecord", metrics.widthPixels, metrics.heightPixels,
            metrics.densityDpi, surface, DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC);
    }

    private static DisplayMetrics getDisplayMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = displayManager.getDisplay(Display.DEFAULT_DISPLAY);
        display.getRealMetrics(metrics);
        return metrics;
    }

    public static synchronized boolean startRecording(int resultCode, Intent resultData) {
        if (mediaProjection == null && resultCode == Activity.RESULT_OK && resultData != null) {
            mediaProjection = projectionManager.getMediaProjection(resultCode, resultData);
        }
        if (mediaProjection == null) {
            return false;
        }

        try {
            DisplayMetrics metrics = getDisplayMetrics();
            int width = metrics.widthPixels, height = metrics.heightPixels;
            recorder.reset();
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setOutputFile("/sdcard/qcom/a.mp4");
            recorder.setVideoSize(width, height);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setVideoEncodingBitRate(width * height);
            recorder.setVideoFrameRate(30);
            recorder.setMaxDuration(15000);
            recorder.prepare();

            virtualDisplay = createVirtualDisplay(recorder.getSurface(), metrics);
            recorder.start();
        } catch (Exception e) {
            Logger.error(TAG, e.toString());
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public static synchronized void stopRecording() {
        try {
            recorder.stop();
            virtualDisplay.release();
        } catch (Exception e) {
            Logger.error(TAG, e.toString());
            e.printStackTrace();
        }
    }

}
