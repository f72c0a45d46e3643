package com.cylara.acsdk.rtmp;

import android.os.Message;

import com.cylara.acsdk.core.StreamSample;
import com.cylara.acsdk.media.HandlerComponent;
import com.cylara.acsdk.rtmp.RTMP.Packet;
import com.cylara.utils.Logger;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class RtmpPlayer extends HandlerComponent {
    private RTMP rtmp;
    private final Packet packet = new Packet();
    private final ByteBuffer annexBBuffer = ByteBuffer.allocateDirect(2048 * 1024);
    private final StreamSample sample = new StreamSample();

    public RtmpPlayer() {
        super("RtmpPlay", 0, null);
    }

    @Override
    public boolean accept(Object source) {
        return false;
    }

    private static void copyRange(ByteBuffer dst, ByteBuffer src, int start, int length) {
        int oldLimit = src.limit(), oldPos = src.position(), dstOldPosition = dst.position(),
                oldLimit1 = dst.limit();

        src.position(start).limit(start + length);
        ((ByteBuffer) dst.limit(dstOldPosition + length)).put(src).limit(oldLimit1);

        src.position(oldPos).limit(oldLimit);
    }

    private void handleVideo(Packet packet) {
        int subtype = (0xFF & (int)packet.m_body.get(0x00)) == 0x17 ? 1 : 0;
        boolean isConfig = 0 == ((int)packet.m_body.get(1));
        if (isConfig) {
            int startPos = 0x0b;
            int spsSize = packet.m_body.get(10) & 0x1f;
            for (int i = 0; i < spsSize; i++) {
                annexBBuffer.put((byte) 0).put((byte) 0).put((byte) 0).put((byte) 1);
                short sz = packet.m_body.getShort(startPos);
                startPos += 2;
                RtmpPlayer.copyRange(annexBBuffer, packet.m_body, startPos, sz);
                startPos += sz;
            }
            int ppsSize = packet.m_body.get(startPos++) & 0x1f;
            for (int i = 0; i < ppsSize; i++) {
                annexBBuffer.put((byte) 0).put((byte) 0).put((byte) 0).put((byte) 1);
                short sz = packet.m_body.getShort(startPos);
                startPos += 2;
                RtmpPlayer.copyRange(annexBBuffer, packet.m_body, startPos, sz);
                startPos += sz;
            }
            annexBBuffer.flip();
            onSample(buildSample(packet, 3, annexBBuffer));
        } else {
            annexBBuffer.put((byte) 0).put((byte) 0).put((byte) 0).put((byte) 1);
            int len = packet.m_body.getInt(5);
            RtmpPlayer.copyRange(annexBBuffer, packet.m_body, 9, len);
            annexBBuffer.flip();
            onSample(buildSample(packet, subtype, annexBBuffer));
        }
    }

    private static final int RTMP_OPEN_CONNECTION = 100;
    private static final int RTMP_READ_PACKETS = 101;

    private void openConnection() {
        if (!rtmp.isConnected()) {
            try {
                rtmp.close();
                Logger.info(tag, "" + rtmp + "1-open");
                rtmp.connectDefault(200);
                Logger.info(tag, "" + rtmp + "2-open, isConnected() = " + rtmp.isConnected());
            } catch (Exception e) {
                // a failed attempt is retried below
            } finally {
                if (rtmp.isConnected()) {
                    onError(rtmp.url);
                    postWhat(RTMP_READ_PACKETS);
                } else {
                    postDelayed(RTMP_OPEN_CONNECTION, 2000);
                }
            }
        }
    }

    private void readPackets() {
        if (stopped || !rtmp.isConnected()) {
            return;
        }
        try {
            if (rtmp.isReadable(200)) {
                Packet packet = rtmp.readPacket(this.packet);
                if (null != packet) {
                    if (null != packet.m_body) {
                        if (packet.m_packetType == 0x08) {
                            annexBBuffer.clear();
                            packet.m_body.order(ByteOrder.BIG_ENDIAN);
                            handleAudio(packet);
                        } else if (packet.m_packetType == 0x09) {
                            annexBBuffer.clear();
                            packet.m_body.order(ByteOrder.BIG_ENDIAN);
                            handleVideo(packet);
                        }
                        packet.nativeFree();
                    }
                }
            }
            postDelayed(RTMP_READ_PACKETS, 2);
        } catch (Exception e) {
            Logger.error(tag, e.toString());
            e.printStackTrace();
            onStop();
            postWhat(RTMP_OPEN_CONNECTION);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case RTMP_OPEN_CONNECTION: {
                openConnection();
                break;
            }
            case RTMP_READ_PACKETS: {
                readPackets();
                break;
            }
        }
        return true;
    }

    @Override
    public void start() {
        String url = config.getString("rtmp_pull_url");
        if (null == url || url.isEmpty()) {
            Logger.warn(tag, "@rtmp_pull_url is empty");
        } else {
            rtmp = new RTMP(url);
            postWhat(RTMP_OPEN_CONNECTION);
        }
    }

    @Override
    public String toString() {
        String url = (null != rtmp && null != rtmp.url) ? rtmp.url : super.toString();
        return url;
    }

    @Override
    protected void open() {

    }

    @Override
    protected void close() {
        if (null != rtmp) {
            rtmp.close();
            onStop();
        }
    }

    public abstract void onSample(StreamSample sample);
    public abstract void onError(String rtmpUrl);
    public abstract void onStop();

    private StreamSample buildSample(Packet packet, int subtype, ByteBuffer body) {
        sample.trackId = packet.m_packetType == 8 ? 1 : 2;
        sample.subtype = subtype;
        sample.data = body;
        sample.perf.clear();
        sample.perf.ticks[0] = packet.m_nTimeStamp;
        sample.perf.ticks[1] = packet.m_nTimeStamp;
        sample.perf.ticks[2] = packet.m_nTimeStamp;
        return sample;
    }

    private void handleAudio(Packet packet) {
        boolean isConfig = (int)packet.m_body.get(1) == 0;
        if (isConfig) {
            byte aacType = packet.m_body.get(0);

            int aacl1 = (0xFF & (int)aacType) >> 4;
            int aacl2 = (aacType >> 2) & 0x03;
            int aacl3 = aacType & 0x03;
            int aacl4 = (aacType >> 7) & 0x01;

            if (aacl1 == 10) {
                int b2 = packet.m_body.get(2);
                int b3 = packet.m_body.get(3);

                int v1 = (b2 << 8) | b3;

                int frequencies = (v1 >> 7) & 0x0F;
                int aacChans = (v1 >> 3) & 0x0F;

                copyRange(annexBBuffer, packet.m_body, 2, 2);
                annexBBuffer.flip();
                onSample(buildSample(packet, 3, annexBBuffer));
            } else if (aacl1 == 11) {
                throw new RuntimeException("Unsupported operation");
            }
        } else {
            // skip two bytes
            RtmpPlayer.copyRange(annexBBuffer, packet.m_body, 2, this.packet.m_nBodySize - 2);
            annexBBuffer.flip();
            onSample(buildSample(packet, 0, annexBBuffer));
        }
    }
}
