package com.cylara.acsdk.media;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import com.cylara.acsdk.core.MediaInfo;
import com.cylara.utils.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

/**
 * Configures codecs from a MediaInfo and its config bundle, and picks camera parameters for the
 * uplink: camera, preview size, frame rate, focus, zoom and display orientation.
 */
public final class CodecConfigurator {
    private static final String TAG = "CodecConfigurator";

    private CodecConfigurator() {
    }

    /**
     * The format for info: video when it has a size, audio otherwise; encoders also get bit rate,
     * frame rate and key-frame interval. The mime comes from the bundle's "mime".
     */
    static MediaFormat buildFormat(MediaInfo info, Bundle config, boolean encoder) {
        String mime = config.getString("mime");
        MediaFormat format;
        if (info.width > 0 && info.height > 0) {
            format = MediaFormat.createVideoFormat(mime, info.width, info.height);
            if (encoder) {
                format.setInteger(MediaFormat.KEY_COLOR_FORMAT, config.getInt("colorFormat"));
                format.setInteger(MediaFormat.KEY_FRAME_RATE, info.fps > 0 ? info.fps : 15);
                format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, info.iframeInterval > 0 ? info.iframeInterval : 3);
            }
        } else {
            format = MediaFormat.createAudioFormat(mime, info.sampleRate, info.channels);
        }
        if (encoder && info.bitrate > 0) {
            format.setInteger(MediaFormat.KEY_BIT_RATE, info.bitrate * 1000);
        }
        return format;
    }

    public static boolean configure(MediaCodec codec, MediaInfo info, Bundle config) {
        return configureWithSurface(codec, null, info, config);
    }

    public static boolean configureWithSurface(MediaCodec codec, Surface surface, MediaInfo info, Bundle config) {
        try {
            boolean encoder = codec.getCodecInfo().isEncoder();
            MediaFormat format = buildFormat(info, config, encoder);
            codec.configure(format, surface, null, encoder ? MediaCodec.CONFIGURE_FLAG_ENCODE : 0);
            return true;
        } catch (Exception e) {
            Logger.error(TAG, e.toString());
            return false;
        }
    }

    public static boolean start(MediaCodec codec, MediaInfo info, Bundle config) {
        return configure(codec, info, config) && CodecFilter.startCodec(TAG, codec);
    }

    /** The camera facing the preferred way (0 back, 1 front), else the first one. */
    public static int preferCameraId(int preferred) {
        Camera.CameraInfo ci = new Camera.CameraInfo();
        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, ci);
            if (ci.facing == preferred) return i;
        }
        return 0;
    }

    /** The supported preview size nearest in area to width x height, as {width, height}. */
    public static int[] preferPreviewSize(int cameraId, int width, int height) {
        int[] best = {width, height};
        Camera camera = null;
        try {
            camera = Camera.open(cameraId);
            long target = (long) width * height, bestDiff = Long.MAX_VALUE;
            for (Camera.Size s : camera.getParameters().getSupportedPreviewSizes()) {
                long diff = Math.abs((long) s.width * s.height - target);
                if (diff < bestDiff) {
                    bestDiff = diff;
                    best = new int[]{s.width, s.height};
                }
            }
        } catch (Exception e) {
            Logger.error(TAG, e.toString());
        } finally {
            if (camera != null) camera.release();
        }
        return best;
    }

    /** The highest supported frame rate not above fps. */
    public static int adjustFps(int cameraId, int fps) {
        Camera camera = null;
        try {
            camera = Camera.open(cameraId);
            List<Integer> rates = camera.getParameters().getSupportedPreviewFrameRates();
            if (rates == null || rates.isEmpty()) return fps;
            Collections.sort(rates);
            int chosen = rates.get(0);
            for (int r : rates) if (r <= fps) chosen = r;
            return chosen;
        } catch (Exception e) {
            return fps;
        } finally {
            if (camera != null) camera.release();
        }
    }

    public static String chooseFocusMode(Camera camera, boolean continuous) {
        List<String> modes = camera.getParameters().getSupportedFocusModes();
        if (modes == null) return "";
        if (continuous && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            return Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO;
        }
        if (modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) return Camera.Parameters.FOCUS_MODE_AUTO;
        return "";
    }

    /** Degrees for Camera.setDisplayOrientation given the screen's rotation. */
    public static int displayOrientation(Context context, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int degrees = wm == null ? 0 : wm.getDefaultDisplay().getRotation() * 90;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    /** One zoom step in or out, within the camera's range. */
    public static void setZoom(Camera camera, boolean zoomIn) {
        Camera.Parameters p = camera.getParameters();
        if (!p.isZoomSupported()) return;
        int zoom = p.getZoom() + (zoomIn ? 1 : -1);
        if (zoom < 0 || zoom > p.getMaxZoom()) return;
        p.setZoom(zoom);
        camera.setParameters(p);
    }

    public static float pinchDistance(MotionEvent event) {
        if (event.getPointerCount() < 2) return 0;
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /** Auto focus on a 100x100 area (in camera coordinates -1000..1000) around the touch. */
    public static Camera.Parameters buildFocusParameters(View view, MotionEvent event, Camera.Parameters params) {
        int x = (int) (event.getX() / Math.max(1, view.getWidth()) * 2000 - 1000);
        int y = (int) (event.getY() / Math.max(1, view.getHeight()) * 2000 - 1000);
        Rect area = new Rect(clamp(x - 50), clamp(y - 50), clamp(x + 50), clamp(y + 50));
        if (params.getMaxNumFocusAreas() > 0) {
            params.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
        }
        params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        return params;
    }

    private static int clamp(int v) {
        return Math.max(-1000, Math.min(1000, v));
    }

    /** Every camera's facing, orientation and preview sizes, or null when there is none. */
    public static JSONObject getCameraInfo() {
        try {
            int count = Camera.getNumberOfCameras();
            if (count == 0) return null;
            JSONArray cameras = new JSONArray();
            Camera.CameraInfo ci = new Camera.CameraInfo();
            for (int i = 0; i < count; i++) {
                Camera.getCameraInfo(i, ci);
                JSONObject c = new JSONObject();
                c.put("id", i);
                c.put("facing", ci.facing);
                c.put("orientation", ci.orientation);
                cameras.put(c);
            }
            return new JSONObject().put("cameras", cameras);
        } catch (Exception e) {
            Logger.error(TAG, e.toString());
            return null;
        }
    }
}
