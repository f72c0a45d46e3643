package com.cylara.acsdk.rtmp;

import com.cylara.utils.Logger;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class RTMP {
    private static final String TAG = "RTMP";

    public static boolean VERBOSE = false;

    private int keyFrameFlags;
    private int configFlags;
    public final String url;

    // Native method bind area
    private final long mNativeHandle;
    private native int nativeConnect(String url, int timeoutMs, boolean merge);
    private native void nativeClose();
    private native boolean nativeIsConnected();
    private native boolean nativeIsStreamConnected();
    private native int nativeIsReadable(int timeoutMs);
    private native int nativeReadPacket(Packet packet);
    private native int nativeSendPacket(Packet packet);
    private native void nativeFree();

    public native int nativeSendMetadata(ByteBuffer header, ByteBuffer metadata);

    public static native void nativeClassInit();
    private static native long nativeAlloc();
    public static native String nativeAuthSign(String url);
    public static native int nativeAvcType(ByteBuffer body);

    // Packet definition
    public static class Chunk {
        public final byte[] c_header = new byte[18];
        public int c_headerSize;
        public int c_chunkSize;
        public ByteBuffer c_chunk;
    }

    public static class Packet {
        public byte m_headerType;           // RTMP header type
        public byte m_packetType;           // RTMP body type
        public byte m_hasAbsTimestamp;
        public int m_nChannel;
        public long m_nTimeStamp;           // timestamp
        public int m_nInfoField2;
        public int m_nBodySize;
        public int m_nBytesRead;
        public final ByteBuffer m_body = null;
        public Chunk m_chunk;

        public int frameType;

        public Packet() { }

        public Packet(int bodySize) {
            nativeAlloc(bodySize);
        }

        public void reset() {
            m_headerType = 0;
            m_packetType = 0;
            m_hasAbsTimestamp = 0;
            m_nChannel = 0;
            m_nTimeStamp = 0;
            m_nInfoField2 = 0;
            m_nBodySize = 0;
            m_nBytesRead = 0;
            if (null != m_body) ((Buffer) m_body).clear();
        }

        @Override
        public String toString() {
            return String.format("%d,%d,%d,%d,%d", frameType, m_headerType, m_packetType, m_nTimeStamp, m_nBodySize);
        }

        public Packet copyFrom(Packet other) {
            frameType = other.frameType;
            m_headerType = other.m_headerType;
            m_packetType = other.m_packetType;
            m_hasAbsTimestamp = other.m_hasAbsTimestamp;
            m_nChannel = other.m_nChannel;
            m_nTimeStamp = other.m_nTimeStamp;
            m_nInfoField2 = other.m_nInfoField2;
            m_nBodySize = other.m_nBodySize;
            m_nBytesRead = other.m_nBytesRead;

            if (null != this.m_body && null != other.m_body) {
                int oldPos = other.m_body.position();
                int oldLimit = other.m_body.limit();

                ((Buffer) this.m_body).clear();
                ((Buffer) other.m_body).position(0).limit(other.m_nBodySize);
                ((Buffer) this.m_body.put(other.m_body)).flip();

                ((Buffer) other.m_body).position(oldPos).limit(oldLimit);
            }
            return this;
        }

        public native boolean nativeAlloc(int bodySize);
        public native void nativeFree();
    }

    // Lifecycle area
    public RTMP(String url) {
        this.url = url;
        this.mNativeHandle = nativeAlloc();
    }

    public boolean connect(int timeoutMs, boolean merge) {
        keyFrameFlags = 0;
        configFlags = 0;
        return 1 == nativeConnect(url, timeoutMs, merge);
    }

    public boolean connectDefault(int timeoutMs) {
        return connect(timeoutMs, false);
    }

    @Override
    public String toString() {
        return "[" + url + "]";
    }

    public boolean isConnected() {
        return nativeIsConnected();
    }

    public void close() {
        nativeClose();
    }

    public boolean writePacket(Packet packet) throws IOException {
        byte type = packet.m_packetType;
        int frameType = packet.frameType;
        if (3 == frameType) {
            if (hasFlag(configFlags, type)) {
                Logger.warn(TAG, toString() + "already has config(" + type + ")");
                return true;
            }
            configFlags = setFlag(configFlags, type);
        } else if (1 == frameType) {
            keyFrameFlags = setFlag(keyFrameFlags, type);
        }

        if (8 == type) {
            if (!hasFlag(configFlags, type)) {
                Logger.warn(TAG, toString() + "config(" + type + ") not found");
                return false;
            }
        } else if (9 == type) {
            if (!hasFlag(configFlags, type)) {
                Logger.warn(TAG, toString() + "config(" + type + ") not found");
                return false;
            } else if (!hasFlag(keyFrameFlags, type) && packet.frameType == 0) {
                Logger.warn(TAG, toString() + "keyFrame(" + type + ") not found");
                return false;
            }
        }

        if (VERBOSE) {
            Logger.info(TAG, toString() + packet);
        }
        frameType = packet.frameType;
        if (3 == frameType) {
            Logger.info(TAG, toString() + "write cfgFrame=" + packet);
        } else if (1 == frameType) {
            Logger.info(TAG, toString() + "write keyFrame=" + packet);
        }

        int ret = nativeSendPacket(packet);
        if (ret == -10000 || ret == -30000) {
            throw new IOException(toString() + "Connection lost. " + ret + "," + nativeIsConnected() + "," + nativeIsStreamConnected());
        }
        return (ret == 1);
    }

    public boolean isReadable(int timeoutMs) throws IOException {
        int ret = nativeIsReadable(timeoutMs);
        if (ret == -20000) {
            return false;
        } else if (ret < 0) {
            throw new IOException(toString() + "Connection lost. " + ret + "," + nativeIsConnected() + "," + nativeIsStreamConnected());
        }

        return ret > 0;
    }

    public Packet readPacket(Packet packet) throws IOException {
        packet.reset();
        int ret = nativeReadPacket(packet);
        if (ret == -10000 || ret == -30000) {
            throw new IOException(toString() + "Connection lost. " + ret + "," + nativeIsConnected() + "," + nativeIsStreamConnected());
        }
        return ret > 0 ? packet : null;
    }

    private static boolean hasFlag(int flags, byte type) {
        int flag = 1 << type;
        return (flags & flag) == flag;
    }

    private static int setFlag(int flags, byte type) {
        return (flags | (1 << type));
    }
}
