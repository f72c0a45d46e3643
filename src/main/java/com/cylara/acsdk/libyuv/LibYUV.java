package com.cylara.acsdk.libyuv;

/**
 * The 4:2:0 pixel layouts the uplink converts between, and their frame sizes.
 */
public final class LibYUV {
    public static final int I420 = 1;
    public static final int NV12 = 2;
    public static final int NV21 = 3;
    public static final int YV12 = 4;

    private LibYUV() {
    }

    public static String formatName(int format) {
        switch (format) {
            case I420:
                return "I420";
            case NV12:
                return "NV12";
            case NV21:
                return "NV21";
            case YV12:
                return "YV12";
            default:
                return "unknown(" + format + ")";
        }
    }

    /** Bytes of one 4:2:0 frame. */
    public static int frameSize(int width, int height) {
        return width * height + 2 * (((width + 1) / 2) * ((height + 1) / 2));
    }
}
