package com.cylara.acsdk.libyuv;

import android.graphics.ImageFormat;

/**
 * The camera-side converter: camera preview layouts in, encoder layouts out.
 */
public final class YUVHelper extends YuvConverter {

    public static int fromCameraFormat(int imageFormat) {
        switch (imageFormat) {
            case ImageFormat.NV21:
                return LibYUV.NV21;
            case ImageFormat.YV12:
                return LibYUV.YV12;
            default:
                return LibYUV.I420;
        }
    }

    public void setTarget(int format, int width, int height) {
        setDestination(format, width, height);
    }
}
