package com.cylara.acsdk.libyuv;

import android.media.MediaCodecInfo;

import java.nio.ByteBuffer;

/**
 * Converts one 4:2:0 frame between layouts (I420, YV12, NV12, NV21), rotating it by 0, 90, 180 or
 * 270 degrees; the destination size is the rotated source size.
 */
public class YuvConverter {
    private int srcFormat, srcWidth, srcHeight;
    private int dstFormat, dstWidth, dstHeight;

    public static int fromColorFormat(int colorFormat) {
        switch (colorFormat) {
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
                return LibYUV.I420;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar:
            case MediaCodecInfo.CodecCapabilities.COLOR_TI_FormatYUV420PackedSemiPlanar:
                return LibYUV.NV12;
            default:
                return LibYUV.I420;
        }
    }

    public void setSource(int format, int width, int height) {
        srcFormat = format;
        srcWidth = width;
        srcHeight = height;
    }

    public void setDestination(int format, int width, int height) {
        dstFormat = format;
        dstWidth = width;
        dstHeight = height;
    }

    /**
     * Reads one frame from src's position and writes one frame at dst's position; dst is flipped
     * to be read.
     */
    public void convert(ByteBuffer src, ByteBuffer dst, int rotation) {
        int w = srcWidth, h = srcHeight;
        int cw = (w + 1) / 2, ch = (h + 1) / 2;
        byte[] in = new byte[Math.min(src.remaining(), LibYUV.frameSize(w, h))];
        src.duplicate().get(in);
        byte[] y = new byte[w * h], u = new byte[cw * ch], v = new byte[cw * ch];
        System.arraycopy(in, 0, y, 0, Math.min(y.length, in.length));
        readChroma(in, w * h, cw * ch, srcFormat, u, v);

        int deg = ((rotation % 360) + 360) % 360;
        boolean swap = deg == 90 || deg == 270;
        int ow = swap ? h : w, oh = swap ? w : h;
        byte[] ry = rotate(y, w, h, deg);
        byte[] ru = rotate(u, cw, ch, deg);
        byte[] rv = rotate(v, cw, ch, deg);

        dst.put(ry);
        writeChroma(dst, ru, rv, dstFormat);
        dst.flip();
        dstWidth = ow;
        dstHeight = oh;
    }

    private static void readChroma(byte[] in, int offset, int size, int format, byte[] u, byte[] v) {
        for (int i = 0; i < size; i++) {
            switch (format) {
                case LibYUV.NV12:
                    u[i] = at(in, offset + 2 * i);
                    v[i] = at(in, offset + 2 * i + 1);
                    break;
                case LibYUV.NV21:
                    v[i] = at(in, offset + 2 * i);
                    u[i] = at(in, offset + 2 * i + 1);
                    break;
                case LibYUV.YV12:
                    v[i] = at(in, offset + i);
                    u[i] = at(in, offset + size + i);
                    break;
                default:
                    u[i] = at(in, offset + i);
                    v[i] = at(in, offset + size + i);
                    break;
            }
        }
    }

    private static byte at(byte[] in, int i) {
        return i < in.length ? in[i] : (byte) 128;
    }

    private static void writeChroma(ByteBuffer dst, byte[] u, byte[] v, int format) {
        switch (format) {
            case LibYUV.NV12:
                for (int i = 0; i < u.length; i++) dst.put(u[i]).put(v[i]);
                break;
            case LibYUV.NV21:
                for (int i = 0; i < u.length; i++) dst.put(v[i]).put(u[i]);
                break;
            case LibYUV.YV12:
                dst.put(v).put(u);
                break;
            default:
                dst.put(u).put(v);
                break;
        }
    }

    private static byte[] rotate(byte[] p, int w, int h, int deg) {
        if (deg == 0) return p;
        byte[] out = new byte[p.length];
        for (int r = 0; r < h; r++) {
            for (int c = 0; c < w; c++) {
                byte b = p[r * w + c];
                if (deg == 90) out[c * h + (h - 1 - r)] = b;
                else if (deg == 180) out[(h - 1 - r) * w + (w - 1 - c)] = b;
                else out[(w - 1 - c) * h + r] = b;
            }
        }
        return out;
    }
}
