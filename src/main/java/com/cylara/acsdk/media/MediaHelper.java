package com.cylara.acsdk.media;

import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.view.Surface;

import com.cylara.acsdk.core.MediaInfo;

/**
 * Media chores shared by players and recorders: display rotation of a stream, the view transform
 * for it, ADTS audio headers, and safe release of codecs, cameras, surfaces and recorders.
 * Orientation values are Configuration's: 1 portrait, 2 landscape.
 */
public final class MediaHelper {
    private static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000,
            22050, 16000, 12000, 11025, 8000, 7350};

    private MediaHelper() {
    }

    public static void nativeClassInit() {
    }

    /**
     * Degrees the decoded frame must turn to show upright: 0 when the frame's orientation matches
     * the screen's, 90 otherwise. Without auto-rotate the screen is portrait.
     */
    public static int computeRotation(MediaInfo info, boolean autoRotate) {
        int screen = autoRotate ? info.orientation : 1;
        int frame = info.frameOrientation > 0 ? info.frameOrientation : info.orientation;
        if (screen <= 0 || frame <= 0) {
            return 0;
        }
        return screen == frame ? 0 : 90;
    }

    /**
     * The TextureView matrix that turns the frame by computeRotation about the view's centre and
     * scales it back into the view.
     */
    public static Matrix createTransform(MediaInfo info, boolean autoRotate, int width, int height) {
        Matrix m = new Matrix();
        int degrees = computeRotation(info, autoRotate);
        if (degrees != 0 && width > 0 && height > 0) {
            float cx = width / 2f, cy = height / 2f;
            m.postRotate(degrees, cx, cy);
            m.postScale((float) width / height, (float) height / width, cx, cy);
        }
        return m;
    }

    /** The ADTS index of a sample rate; 4 (44100) when unknown. */
    public static int sampleRateIndex(int sampleRate) {
        for (int i = 0; i < SAMPLE_RATES.length; i++) {
            if (SAMPLE_RATES[i] == sampleRate) return i;
        }
        return 4;
    }

    /**
     * Fills a 7-byte ADTS header for one AAC frame of frameLength bytes, header included.
     */
    public static void fillAudioHeader(byte[] header, int profile, int sampleRateIndex, int channels, int frameLength) {
        header[0] = (byte) 0xFF;
        header[1] = (byte) 0xF1;
        header[2] = (byte) (((profile & 3) << 6) | ((sampleRateIndex & 0xF) << 2) | ((channels >> 2) & 1));
        header[3] = (byte) (((channels & 3) << 6) | ((frameLength >> 11) & 3));
        header[4] = (byte) ((frameLength >> 3) & 0xFF);
        header[5] = (byte) (((frameLength & 7) << 5) | 0x1F);
        header[6] = (byte) 0xFC;
    }

    public static MediaCodec createCodec(String mime) {
        return CodecFilter.createEncoder(mime);
    }

    public static boolean releaseCodec(String tag, MediaCodec codec) {
        return CodecFilter.releaseCodec(tag, codec);
    }

    public static boolean stopCodec(String tag, MediaCodec codec) {
        return CodecFilter.stopCodec(tag, codec);
    }

    public static boolean releaseCamera(String tag, Camera camera) {
        return CodecFilter.releaseCamera(tag, camera);
    }

    public static boolean releaseSurface(String tag, Surface surface) {
        return CodecFilter.releaseSurface(tag, surface);
    }

    public static boolean stopAudioRecord(String tag, AudioRecord audioRecord) {
        return CodecFilter.stopAudioRecord(tag, audioRecord);
    }

    public static boolean releaseAudioRecord(String tag, AudioRecord audioRecord) {
        return CodecFilter.releaseAudioRecord(tag, audioRecord);
    }
}
