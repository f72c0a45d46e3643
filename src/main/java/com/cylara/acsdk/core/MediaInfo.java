/*
 * Describes a stream's encoding settings and moves them between objects and Android Bundles.
 * copyFrom, writeBundle and readBundle all handle codec, profile and bitrate, then only the given
 * track's fields. trackId 1 covers sample rate, channels, samples and bits per sample. trackId 2
 * covers size, frame rate, I-frame interval and both orientations. Defaults of 0, or -1 for
 * profile, orientations, qmax and preset, mark a field as unset. writeBundle omits unset fields,
 * so readBundle keeps the target's current value for any missing key. The Opus helpers return
 * direct buffers that native code fills.
 */
package com.cylara.acsdk.core;

import android.os.Bundle;

import java.nio.ByteBuffer;

public final class MediaInfo {
    public int codec = 0;
    public int bitrate = 0;
    public int profile = -1;
    public int channels = 0;
    public int bitsPerSample = 0;
    public int samples = 0;
    public int sampleRate = 0;
    public int fps = 0;
    public int iframeInterval = 0;
    public int width = 0;
    public int height = 0;
    public int planeWidth = 0;
    public int planeHeight = 0;
    public int planeSize = 0;
    public int orientation = -1;
    public int frameOrientation = -1;
    public int qmax = -1;
    public int preset = -1;

    /**
     * Partial copy: plane fields, qmax and preset are never copied. For a trackId other than 1 or
     * 2, only codec, profile and bitrate change. Returns this for chaining.
     */
    public MediaInfo copyFrom(int trackId, MediaInfo src) {
        codec = src.codec;
        profile = src.profile;
        bitrate = src.bitrate;

        if (trackId == 1) {
            sampleRate = src.sampleRate;
            channels = src.channels;
            samples = src.samples;
            bitsPerSample = src.bitsPerSample;
        } else if (trackId == 2) {
            width = src.width;
            height = src.height;
            fps = src.fps;
            iframeInterval = src.iframeInterval;

            orientation = src.orientation;
            frameOrientation = src.frameOrientation;
        }

        return this;
    }

    /**
     * Counts and profile are written only when positive, so a profile of 0 is left out.
     * Orientations are written when 0 or above, so 0 is kept and only -1 is skipped. Keys match
     * the field names that readBundle reads.
     */
    public Bundle writeBundle(int trackId, Bundle bundle) {
        if (codec > 0) {
            bundle.putInt("codec", codec);
        }

        if (profile > 0) {
            bundle.putInt("profile", profile);
        }

        if (bitrate > 0) {
            bundle.putInt("bitrate", bitrate);
        }

        if (trackId == 1) {
            if (sampleRate > 0) {
                bundle.putInt("sampleRate", sampleRate);
            }

            if (channels > 0) {
                bundle.putInt("channels", channels);
            }

            if (samples > 0) {
                bundle.putInt("samples", samples);
            }

            if (bitsPerSample > 0) {
                bundle.putInt("bitsPerSample", bitsPerSample);
            }
        } else if (trackId == 2) {
            if (fps > 0) {
                bundle.putInt("fps", fps);
            }

            if (width > 0) {
                bundle.putInt("width", width);
            }

            if (height > 0) {
                bundle.putInt("height", height);
            }

            if (iframeInterval > 0) {
                bundle.putInt("iframeInterval", iframeInterval);
            }

            if (orientation >= 0) {
                bundle.putInt("orientation", orientation);
            }

            if (frameOrientation >= 0) {
                bundle.putInt("frameOrientation", frameOrientation);
            }
        }

        return bundle;
    }

    /**
     * Each getInt falls back to the current field, so absent keys leave values alone. A
     * writeBundle and readBundle round trip with the same trackId carries every written field.
     * With mismatched trackIds, the other track's fields are ignored.
     */
    public MediaInfo readBundle(int trackId, Bundle bundle) {
        codec = bundle.getInt("codec", codec);
        profile = bundle.getInt("profile", profile);
        bitrate = bundle.getInt("bitrate", bitrate);
        if (trackId == 1) {
            sampleRate = bundle.getInt("sampleRate", sampleRate);
            channels = bundle.getInt("channels", channels);
            samples = bundle.getInt("samples", samples);
            bitsPerSample = bundle.getInt("bitsPerSample", bitsPerSample);
        } else if (trackId == 2) {
            width = bundle.getInt("width", width);
            height = bundle.getInt("height", height);
            fps = bundle.getInt("fps", fps);
            iframeInterval = bundle.getInt("iframeInterval", iframeInterval);

            orientation = bundle.getInt("orientation", orientation);
            frameOrientation = bundle.getInt("frameOrientation", frameOrientation);
        }
        return this;
    }

    /**
     * Allocates a 64-byte direct buffer, which native code can write without a copy, and has it
     * filled for this rate and channel count. The native return value is dropped.
     */
    public static ByteBuffer createOpusHeader(int sampleRate, int channels) {
        final int length = 64;
        ByteBuffer buf = ByteBuffer.allocateDirect(length);
        nativeOpusCsd0(buf, sampleRate, channels);
        return buf;
    }

    /**
     * Same pattern for the preroll data, with no parameters.
     */
    public static ByteBuffer createOpusPreroll() {
        final int length = 64;
        ByteBuffer buf = ByteBuffer.allocateDirect(length);
        nativeOpusCsd1(buf);
        return buf;
    }

    public static void nativeClassInit() { com.cylara.acsdk.adapter.AcsNative.mediaInfoClassInit(); }

    private static int nativeAcquireAspectResolution(int sw, int sh, int max) { return com.cylara.acsdk.adapter.AcsNative.mediaInfoAcquireAspectResolution(sw, sh, max); }

    private static int nativeAcquireAspectResolution2(int sw, int sh, int max) { return com.cylara.acsdk.adapter.AcsNative.mediaInfoAcquireAspectResolution2(sw, sh, max); }

    private static int nativeOpusCsd0(ByteBuffer buf, int sampleRate, int channels) { return com.cylara.acsdk.adapter.AcsNative.mediaInfoOpusCsd0(buf, sampleRate, channels); }

    private static int nativeOpusCsd1(ByteBuffer buf) { return com.cylara.acsdk.adapter.AcsNative.mediaInfoOpusCsd1(buf); }
}
