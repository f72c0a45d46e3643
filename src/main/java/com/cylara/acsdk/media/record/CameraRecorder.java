package com.cylara.acsdk.media.record;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.opengl.GLES11Ext;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import app.AppServices;
import app.sdk.core.AppSettings;
import app.perf.FrameListener;
import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.adapter.AcsFeature;
import com.cylara.acsdk.core.Clock;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.libyuv.LibYUV;
import com.cylara.acsdk.libyuv.YUVHelper;
import com.cylara.acsdk.media.CodecConfigurator;
import com.cylara.acsdk.media.Filter;
import com.cylara.acsdk.media.MediaHelper;
import com.cylara.acsdk.media.StreamPusher;
import com.cylara.acsdk.media.TouchEventCopy;
import com.cylara.acsdk.media.codec.BaseCodecEncoder;
import com.cylara.utils.AppContext;
import com.cylara.utils.Logger;

import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Encodes camera preview frames: each preview callback buffer is copied, pushed to the frame
 * pusher, converted and rotated into an encoder input buffer, then handed back to the camera for
 * reuse.
 */
public final class CameraRecorder extends BaseCodecEncoder implements Camera.ErrorCallback, Camera.PreviewCallback, Camera.AutoFocusCallback {
    private Camera camera;
    private Surface previewSurface;
    private SurfaceTexture previewTexture;
    private SurfaceView previewView;
    private int cameraId, previewWidth, previewHeight, previewFormat;
    private int yuvWidth, yuvHeight, yuvRotation;
    private boolean ownsSurface, continuousAutoFocus;
    private float lastPinchDistance;
    FrameListener frameListener;
    private final StreamPusher frameInfo = new StreamPusher();
    private ByteBuffer yuvBuffer;
    private final YUVHelper yuvConverter = new YUVHelper();
    private final SurfaceHolder.Callback surfaceCallback = new PreviewSurfaceCallback(this);
    private int colorFormat;

    public CameraRecorder(Filter owner) {
        super("CameraRecorder", 2, owner);
        registerHandlers();

        // The color format is picked once per instance, and flush() writes it into the config so
        // the encoder is started with the same format the converter targets.
        colorFormat = selectColorFormat("video/avc");
    }

    @Override
    protected void resetCodec() {
        // The camera and preview surfaces are released before the codec is recreated, so the next
        // flush() reopens the camera against the new codec.
        resetState();
        Logger.info(tag, "re-create MediaCodec");
        MediaHelper.releaseCodec(tag, codec);
        codec = MediaHelper.createCodec(getMimeType());
        postWhat(100);
        postWhat(102);
    }

    private Object createPreviewSurface() {
        // A surface-input encoder leaves no byte-buffer path for preview frames, so this recorder
        // refuses it.
        if (colorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface) {
            throw new RuntimeException("Unsupported operation");
        } else if (previewView != null) {
            Logger.info(tag, "[createPreviewSurface] = previewView");
            return previewView.getHolder();
        } else {
            // With no view bound, an offscreen texture is still needed because the camera must
            // have a preview target to deliver callbacks.
            previewTexture = new SurfaceTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
            Logger.info(tag, "[createPreviewSurface] = surfaceTexture");
            return previewTexture;
        }
    }

    private void registerHandlers() {
        RequestIframeHandler reqIframe = new RequestIframeHandler(this);
        callbacks.put("reqIframe", reqIframe);

        BindCameraViewHandler bindCameraView = new BindCameraViewHandler(this);
        callbacks.put("bindCameraView", bindCameraView);

        KeyEventHandler onKey = new KeyEventHandler(this);
        callbacks.put("onKey", onKey);

        TouchEventHandler onTouch = new TouchEventHandler(this);
        callbacks.put("onTouch", onTouch);

        RecordCallbackHandler recordCb = new RecordCallbackHandler(this);
        callbacks.put("setRecordCallback", recordCb);
    }

    @Override
    protected void close() {
        super.close();

        bindPreviewView(null);
    }

    @Override
    protected void resetState() {
        super.resetState();

        if (camera != null) {
            // Preview is stopped before the camera is released, and the listener is told only when
            // a camera was actually open.
            camera.stopPreview();
            MediaHelper.releaseCamera(tag, camera);
            camera = null;

            if (frameListener != null) {
                frameListener.onCodecReleased(cameraId);
            }
        }

        if (ownsSurface) {
            MediaHelper.releaseSurface(tag, previewSurface);
        }

        if (previewTexture != null) {
            previewTexture.release();
            previewTexture = null;
        }

        frameInfo.stopPushing();
        // Dropped here so applyConfig() reallocates it for the next preview and encoder sizes.
        yuvBuffer = null;
    }

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            case 104:
                bindPreviewView((View) msg.obj);
                break;
            case 105:
                requestSync();
                break;
            case 106:
                setPreviewActive(msg.arg1 != 0);
                break;
            case 107:
                handleKeyEvent((KeyEvent) msg.obj);
                break;
            case 108:
                handleTouchEvent((TouchEventCopy) msg.obj);
                break;
        }

        return super.handleMessage(msg);
    }

    @Override
    protected void startCodec() {
        // A repeated start would call startPreview() and startPushing() twice on the same camera.
        if (started)
            return;

        super.startCodec();

        Logger.info(tag, "mCamera.startPreview()");
        camera.startPreview();
        frameInfo.startPushing(previewWidth, previewHeight, YUVHelper.fromCameraFormat(previewFormat), yuvRotation);

        if (frameListener != null) {
            frameListener.onCameraChanged(cameraId, new WeakReference<>(camera));
        }

        int dumpSize = AppServices.settings().video().dumpSize;
        if (dumpSize > 0) {
            dumper.openInDownloads("dump.264", dumpSize);
        }
    }

    @Override
    protected boolean flush() {
        try {
            // Sets cameraId and the preview and yuv sizes first, because applyEncoderInfo() copies
            // yuvWidth and yuvHeight into the encoder info.
            applyConfig(config);

            MediaInfo codecInfo = new MediaInfo().readBundle(type, config);
            applyEncoderInfo(codecInfo);
            codecInfo.writeBundle(type, config);

            config.putInt("colorFormat", colorFormat);
            if (!startEncodingFromBundle(config)) {
                return false;
            }

            // The preview target is created before the camera opens; a bound view's holder is used
            // as it stands, while otherwise a new texture is made.
            final Object previewTarget = createPreviewSurface();
            camera = Camera.open(cameraId);
            previewFormat = findPreviewFormat(camera);
            yuvConverter.setSource(YUVHelper.fromCameraFormat(previewFormat), previewWidth, previewHeight);
            yuvConverter.setTarget(YUVHelper.fromColorFormat(colorFormat), yuvWidth, yuvHeight);

            // Front sensors are mounted the other way round from back ones, so their frames are
            // rotated 270 instead of 90 degrees.
            yuvRotation = isFrontCamera(cameraId) ? 270 : 90;
            Logger.infoFormatted(tag,
                    "YUVHelper: %s(%dx%d) -> %s(%dx%d) yuvRotation: %d",
                    LibYUV.formatName(YUVHelper.fromCameraFormat(previewFormat)), previewWidth, previewHeight,
                    LibYUV.formatName(YUVHelper.fromColorFormat(colorFormat)), yuvWidth, yuvHeight, yuvRotation);

            Camera.Parameters cameraParams = camera.getParameters();
            cameraParams.setPreviewFormat(previewFormat);
            cameraParams.setPreviewSize(previewWidth, previewHeight);
            // The fps range is in thousandths of a frame, so 15 fps becomes the fixed range 15000
            // to 15000.
            cameraParams.setPreviewFpsRange(codecInfo.fps * 1000, codecInfo.fps * 1000);

            if (previewTexture != null) {
                // Preview texture surface
                int byteCount = LibYUV.frameSize(previewWidth, previewHeight);
                // Exactly one callback buffer is queued, so onPreviewFrame() must return it or the
                // camera delivers no further frames.
                camera.addCallbackBuffer(new byte[byteCount]);
                camera.setPreviewCallbackWithBuffer(this);
                camera.setPreviewTexture(previewTexture);
            } else {
                if (previewView != null) {
                    // Preview view surface
                    int byteCount = LibYUV.frameSize(previewWidth, previewHeight);
                    camera.addCallbackBuffer(new byte[byteCount]);
                    camera.setPreviewCallbackWithBuffer(this);
                }

                if (previewTarget instanceof SurfaceHolder)
                    camera.setPreviewDisplay((SurfaceHolder) previewTarget);
                else if (previewTarget instanceof SurfaceTexture)
                    camera.setPreviewTexture((SurfaceTexture) previewTarget);
            }

            // Focus modes are only applied to the back camera; touch focus skips the front camera
            // too.
            if (!isFrontCamera(cameraId)) {
                String currentFocusMode = CodecConfigurator.chooseFocusMode(camera, continuousAutoFocus);

                if (!currentFocusMode.isEmpty()) {
                    cameraParams.setFocusMode(currentFocusMode);
                }
            }

            // All parameter changes, including the focus mode, take effect in this single call, so
            // it must follow every set call above.
            camera.setParameters(cameraParams);
            camera.setErrorCallback(this);

            int displayOrientation = CodecConfigurator.displayOrientation(AppContext.getContext(), cameraId);
            camera.setDisplayOrientation(displayOrientation);
            AcsFeature.getInstance().cameraOpen(cameraId, codecInfo);
            return super.flush();
        } catch (Exception e) {
            Logger.info(tag, e.toString());
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // After a tap-to-focus finishes, the camera goes back to continuous video focus or macro,
        // depending on the setting.
        final Camera.Parameters currentParams = camera.getParameters();
        currentParams.setFocusMode(continuousAutoFocus
                ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
                : Camera.Parameters.FOCUS_MODE_MACRO);

        camera.setParameters(currentParams);
        Logger.info(tag, "onAutoFocus=" + success + ", currentFocusMode=" + currentParams.getFocusMode());
    }

    @Override
    public void onError(int error, Camera camera) {
        Logger.error(tag, "[Camera.onError] error=" + error);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        try {
            // The buffer is given back even while stopped, so the single callback buffer is never
            // lost.
            if (!stopped) {
                if (syncMode) {
                    queueInputFrame(data, data.length);
                } else {
                    queuePendingInput(data, data.length);
                }
            }

            camera.addCallbackBuffer(data);
        } catch (Exception e) {
            Logger.error(tag, e.toString());
            e.printStackTrace();
        }
    }

    private void setPreviewActive(boolean active) {
        if (camera == null) {
            return;
        }

        // When active is true the preview and codec are stopped; when false, message 103 is posted
        // after 100 ms. setPaused() sends 1 for paused.
        if (active) {
            Logger.info(tag, "mCamera.stopPreview()");
            camera.stopPreview();
            MediaHelper.stopCodec(tag, codec);
        } else {
            postDelayed(103, 100L);
        }
    }

    private void applyConfig(Bundle bundle) {
        int preferred, width, height;

        preferred = bundle.getInt("cameraId");
        cameraId = CodecConfigurator.preferCameraId(preferred);
        Logger.info(tag, "preferCameraId(" + preferred + ") = " + cameraId);
        bundle.putInt("cameraId", cameraId);

        width = bundle.getInt("width");
        height = bundle.getInt("height");

        int[] previewSize;
        AppSettings.VideoSettings settings = AppServices.settings().video();

        if (isFrontCamera(cameraId)) {
            if (settings.frontPreviewSize.x > 0 && settings.frontPreviewSize.y > 0) {
                previewSize = new int[2];
                previewSize[0] = settings.frontPreviewSize.x;
                previewSize[1] = settings.frontPreviewSize.y;

                Logger.info(tag, "frontPreviewSize=" +
                        previewSize[0] + "," + previewSize[1]);

                width = previewSize[0];
                height = previewSize[1];
            }
        } else {
            if (settings.backPreviewSize.x > 0 && settings.backPreviewSize.y > 0) {
                previewSize = new int[2];
                previewSize[0] = settings.backPreviewSize.x;
                previewSize[1] = settings.backPreviewSize.y;
                Logger.info(tag, "backPreviewSize=" +
                        previewSize[0] + "," + previewSize[1]);

                width = previewSize[0];
                height = previewSize[1];
            }
        }

        continuousAutoFocus = settings.continuousAutoFocus;
        // The preview is requested in landscape orientation, long side first, for example 720x1280
        // becomes 1280x720, before the camera picks the closest supported size.
        previewWidth = Math.max(width, height);
        previewHeight = Math.min(width, height);

        previewSize = CodecConfigurator.preferPreviewSize(cameraId, previewWidth, previewHeight);
        Logger.infoFormatted(tag,
                "preferPreviewSize(%dx%d) = %dx%d",
                previewWidth, previewHeight,
                previewSize[0], previewSize[1]);

        previewWidth = previewSize[0];
        previewHeight = previewSize[1];
        // The encoder frame keeps the requested size but swaps axes for landscape; rotation by 90
        // or 270 degrees maps the preview onto it.
        yuvWidth = settings.landscape ? Math.min(width, height) : Math.max(width, height);
        yuvHeight = settings.landscape ? Math.max(width, height) : Math.min(width, height);

        // A separate staging buffer is only needed when the preview frame is larger than the encoder frame
        final int i1, i2;
        i1 = LibYUV.frameSize(previewWidth, previewHeight);
        i2 = LibYUV.frameSize(yuvWidth, yuvHeight);
        // When no staging buffer exists, feedInputBuffer() copies preview data straight into the
        // encoder's input buffer, which must then be large enough.
        yuvBuffer = (i1 > i2) ? ByteBuffer.allocateDirect(i1) : null;

        Logger.info(tag, "i1=" + i1 + ", i2=" + i2 + ", yuvBuffer=" + yuvBuffer);
    }

    @Override
    public void configure(Bundle bundle) {
        super.configure(bundle);
        AcsConfigEx.nativeSetRecordType(type, tag);
    }

    @Override
    public void setPaused(boolean paused) {
        if (this.paused != paused) {
            super.setPaused(paused);
            // The preview change runs on the handler thread through message 106, not on the
            // caller's thread.
            enqueue(Message.obtain(null, 106, paused ? 1 : 0, 0));
        }
    }

    @Override
    protected void queueInputIndex(MediaCodec codec, int index) {
        //Store the free input buffer index for a later preview frame
        pendingInputIndices.add(index);
    }

    @Override
    protected void feedInputBuffer(int index, ByteBuffer buffer, byte[] data, int byteCount) {
        // The frame pusher receives the unrotated preview frame in the preview's own format.
        final ByteBuffer yuvBuffer = this.yuvBuffer != null
                ? this.yuvBuffer : buffer;

        //Copy the camera preview data into the staging buffer
        //and hand the same data to the frame pusher
        ((Buffer) yuvBuffer).clear();
        ((Buffer) yuvBuffer.put(data, 0, byteCount)).flip();
        frameInfo.pushFrame(yuvBuffer);

        // Convert and rotate into the encoder input buffer
        yuvConverter.convert(yuvBuffer, buffer, yuvRotation);

        // The timestamp is in microseconds, derived from uptime in milliseconds.
        track.markInput();

        // Queue the filled inputBuffer for encoding
        codec.queueInputBuffer(index, 0, buffer.limit(), Clock.uptimeMillis() * 1000L, 0);
    }

    private void bindPreviewView(View view) {
        if (view instanceof SurfaceView) {

            // Rebinding the same view is a no-op; a different view first unbinds the old one so
            // its holder drops the callback.
            if (view != previewView) {
                bindPreviewView(null);

                previewView = (SurfaceView) view;
                previewView.getHolder().addCallback(surfaceCallback);

                // Message 103 is posted so the recorder restarts against the new view.
                postWhat(103);
            }

        } else if (previewView != null) {

            previewView.getHolder().removeCallback(surfaceCallback);
            previewView = null;
        }
    }

    private void handleKeyEvent(KeyEvent event) {
        // Custom key codes for zooming in and out
        switch (event.getKeyCode()) {
            // Key codes 1000 and 1001 are outside the platform's key code range.
            case 1000:
                CodecConfigurator.setZoom(camera, true);
                break;
            case 1001:
                CodecConfigurator.setZoom(camera, false);
                break;
        }
    }

    private void handleTouchEvent(TouchEventCopy s) {
        if (isFrontCamera(cameraId)) {
            return;
        }

        try {
            // One finger triggers tap-to-focus; with more fingers, pinch distance drives zoom, one
            // step per move in the direction the distance changed.
            if (s.event.getPointerCount() == 1) {
                camera.cancelAutoFocus();
                Camera.Parameters params = camera.getParameters();
                camera.setParameters(CodecConfigurator.buildFocusParameters(s.view, s.event, params));
                camera.autoFocus(this);
            } else {
                int action = s.event.getAction();

                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_POINTER_DOWN:
                        lastPinchDistance = CodecConfigurator.pinchDistance(s.event);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float distance = CodecConfigurator.pinchDistance(s.event);
                        if (distance > lastPinchDistance) {
                            CodecConfigurator.setZoom(camera, true);
                        } else if (distance < lastPinchDistance) {
                            CodecConfigurator.setZoom(camera, false);
                        }
                        lastPinchDistance = distance;
                        break;
                }
            }
        } catch (Exception e) {
            Logger.error(tag, e.toString());
            e.printStackTrace();
        } finally {
            // Touch copies are recycled even when camera handling throws.
            s.recycle();
        }
    }

    private void applyEncoderInfo(MediaInfo info) {
        AppSettings.VideoSettings settings = AppServices.settings().video();

        if (settings.fps > 0) {
            info.fps = settings.fps;
        }

        // Settings override the bundle; if neither gives a value, the defaults are 15 fps, 1200
        // bitrate and an I-frame every 3 seconds.
        if (info.fps <= 0) {
            info.fps = 15;
        }

        info.fps = CodecConfigurator.adjustFps(cameraId, info.fps);

        if (settings.bitrate > 0) {
            info.bitrate = settings.bitrate;
        }

        if (info.bitrate <= 0) {
            info.bitrate = 1200;
        }

        if (info.iframeInterval <= 0) {
            info.iframeInterval = 3;
        }

        info.width = yuvWidth;
        info.height = yuvHeight;
        info.codec = 31;
    }

    private static int findPreviewFormat(Camera camera) {

        for (Integer format : camera.getParameters().getSupportedPreviewFormats()) {
            // Only YV12 and NV21 can be converted; the first one the camera lists is used.
            if (format == ImageFormat.YV12 || format == ImageFormat.NV21)
                return format;
        }

        throw new RuntimeException("Preview format not found");
    }

    private static boolean isFrontCamera(int cameraId) {
        return cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }
}
