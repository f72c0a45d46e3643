// Stand-in for the native player libraries (libyuv, libacsdk-framework, libacsdk-consumer,
// libacsdk-shared, libacsplayer, libesplayer): the engine behind the `native` methods of
// AcsPlayer, AcsInputEx, AcsConfigEx, JniNative, AcsStatistic, Clock, MediaInfo and friends,
// which forward here. It plays a session against the streaming address the start reply gave
// (params "address" and "aport"): one TCP connection carrying JSON lines. It says hello with the
// room session and token, reports the stream up (status 5) when the server answers "ready",
// passes extend-channel messages both ways (status 12 into the message bridge, status 11 to the
// app), and sends input, sensor and control events up. It decodes and draws nothing.
package com.cylara.acsdk.adapter;

import android.os.Bundle;

import com.cylara.acsdk.android.R;
import com.cylara.acsdk.core.AcsConfig;
import com.cylara.acsdk.core.AcsInput;
import com.cylara.acsdk.core.AcsStatistic;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.acsdk.core.Slot;
import com.cylara.acsdk.core.StreamSample;
import com.cylara.utils.AppContext;
import com.cylara.utils.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AcsNative {
    private static final String TAG = "AcsNative";
    private static volatile AcsPlayer player;
    private static volatile Session session;
    private static volatile Slot slot;
    private static volatile int profileGroup;
    private static volatile String license;
    private static final List<String> sent = Collections.synchronizedList(new ArrayList<String>());

    private AcsNative() {
    }

    /** The lines sent to the streaming server, oldest first (the last 200). */
    public static List<String> sentLines() {
        synchronized (sent) {
            return new ArrayList<>(sent);
        }
    }

    // ---------------------------------------------------------------- the session

    private static final class Session extends Thread {
        final Bundle params;
        volatile Socket socket;
        volatile OutputStream out;
        volatile boolean closing;

        Session(Bundle params) {
            super("AcsNativeSession");
            this.params = new Bundle(params);
        }

        @Override
        public void run() {
            String address = params.getString("address", "");
            int port = params.getInt("aport", 0);
            try {
                Socket s = new Socket();
                s.connect(new InetSocketAddress(address, port), 10000);
                socket = s;
                out = s.getOutputStream();
                AcsConfig.nativeWriteString(3, "address", address);
                AcsConfig.nativeWriteInt(3, "audioPort", port);
                AcsConfig.nativeWriteInt(3, "videoPort", port);
                AcsConfig.nativeWriteInt(3, "audioSockType", 1);
                AcsConfig.nativeWriteInt(3, "videoSockType", 1);
                JSONObject hello = new JSONObject();
                hello.put("type", "hello");
                hello.put("roomSession", params.getString("roomSession", ""));
                hello.put("token", params.getString("token", ""));
                hello.put("atype", params.getInt("atype", 0));
                hello.put("userId", params.getString("userId", ""));
                send(hello);
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "UTF-8"));
                String line;
                while ((line = in.readLine()) != null) {
                    onLine(new JSONObject(line));
                }
                if (!closing) status(3, 0, "stream closed");
            } catch (Exception e) {
                Logger.error(TAG, "session " + address + ":" + port + " " + e);
                if (!closing) status(6, 1003, e.toString());
            } finally {
                close();
            }
        }

        private void onLine(JSONObject msg) throws Exception {
            String type = msg.optString("type");
            if ("ready".equals(type)) {
                JSONObject s = msg.optJSONObject("slot");
                Slot info = new Slot();
                if (s != null) {
                    info.id = s.optInt("id");
                    info.uid = s.optString("uid");
                    info.token = s.optString("token");
                    info.admin = s.optBoolean("admin", true);
                    info.permissions = s.optInt("permissions");
                    info.devType = s.optString("devType");
                }
                slot = info;
                JSONObject video = msg.optJSONObject("video");
                if (video != null) {
                    AcsConfig.nativeWriteInt(4, "width", video.optInt("width"));
                    AcsConfig.nativeWriteInt(4, "height", video.optInt("height"));
                    AcsConfig.nativeWriteInt(4, "orientation", video.optInt("orientation", 2));
                }
                status(5, 0, msg.optString("message", "playing"));
            } else if ("extend".equals(type)) {
                status(12, 0, msg.optString("data"));
            } else if ("message".equals(type)) {
                status(11, 0, msg.optString("data"));
            } else if ("slots".equals(type)) {
                status(2101, 0, msg.optString("data"));
            } else if ("network".equals(type)) {
                status(20, 0, msg.optString("data"));
            } else if ("orientation".equals(type)) {
                AcsConfig.nativeWriteInt(4, "orientation", msg.optInt("value"));
                status(7, msg.optInt("value"), "");
            } else if ("error".equals(type)) {
                status(6, msg.optInt("code"), msg.optString("message"));
            } else if ("close".equals(type)) {
                status(3, 0, msg.optString("message"));
                closing = true;
            }
        }

        synchronized void send(JSONObject msg) {
            String line = msg.toString();
            synchronized (sent) {
                sent.add(line);
                if (sent.size() > 200) sent.remove(0);
            }
            OutputStream o = out;
            if (o == null) return;
            try {
                o.write((line + "\n").getBytes("UTF-8"));
                o.flush();
            } catch (Exception e) {
                Logger.error(TAG, "send " + e);
            }
        }

        void close() {
            closing = true;
            Socket s = socket;
            socket = null;
            out = null;
            if (s != null) {
                try {
                    s.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private static void status(int code, int value, String msg) {
        AcsPlayer p = player;
        if (p == null) return;
        AcsPlayer.AcsArgs args = new AcsPlayer.AcsArgs();
        args.code = code;
        args.value = value;
        args.msg = msg;
        p.statusCallback(0, 0, args);
    }

    private static void send(String type, Object... kv) {
        Session s = session;
        try {
            JSONObject msg = new JSONObject();
            msg.put("type", type);
            for (int i = 0; i + 1 < kv.length; i += 2) {
                msg.put((String) kv[i], kv[i + 1]);
            }
            if (s != null) {
                s.send(msg);
            }
        } catch (Exception e) {
            Logger.error(TAG, e.toString());
        }
    }

    // ---------------------------------------------------------------- AcsPlayer

    /** 0: license prefix; 4: the address that answers with the caller's external IP. */
    static String acsPlayerString(int i) {
        switch (i) {
            case 0:
                return "acsdk:";
            case 4:
                return AppContext.getContext().getString(R.string.access_url_pro_cluster) + "ip";
            default:
                return "";
        }
    }

    static void acsPlayerInit(AcsPlayer p) {
        player = p;
    }

    static void acsPlayerDeinit(AcsPlayer p) {
        if (player == p) player = null;
    }

    /** Starts the session in the background; the outcome comes back as status 5 or 6. */
    static boolean acsPlayerLaunch(Bundle intent) {
        acsPlayerQuit();
        if (intent.getString("address", "").isEmpty() || intent.getInt("aport", 0) == 0) {
            return false;
        }
        Session s = new Session(intent);
        session = s;
        s.start();
        return true;
    }

    static void acsPlayerQuit() {
        Session s = session;
        session = null;
        if (s != null) {
            s.send(new JSONObjectBuilder().put("type", "quit").build());
            s.close();
        }
    }

    static void acsPlayerPause(boolean pause) {
        send("pause", "value", pause);
    }

    static void acsPlayerReqProfile(int perf) {
        send("profile", "value", perf);
    }

    static void acsPlayerRequestIframe() {
        send("iframe");
    }

    static void acsPlayerStop(int trackId, String extra) {
        send("stop", "track", trackId, "extra", extra);
    }

    static int acsPlayerMicrophoneOpen(MediaInfo info) {
        return 0;
    }

    static int acsPlayerCameraOpen(int trackId, MediaInfo info) {
        return 0;
    }

    static int acsPlayerCameraClose() {
        return 0;
    }

    static int acsPlayerMicrophoneClose() {
        return 0;
    }

    static int acsPlayerSendStream(int trackId, StreamSample sample) {
        return 0;
    }

    static int acsPlayerSubmitFile(int dir, String displayName, String filePath, int size) {
        send("file", "dir", dir, "name", displayName, "path", filePath);
        return 0;
    }

    static void acsPlayerSetWndsize(int w, int h) {
        send("window", "width", w, "height", h);
    }

    static void acsPlayerSetmtu(int mtu) {
        AcsConfig.nativeWriteInt(3, "mtu", mtu);
    }

    static void acsPlayerExtend2(String extra) {
        send("extend", "data", extra);
    }

    static Slot acsPlayerSlotinfo() {
        return slot;
    }

    static StreamSample acsPlayerMakeFakeStream() {
        return new StreamSample();
    }

    static void acsPlayerPlayTracks(int tracks) {
        send("playTracks", "value", tracks);
    }

    static void acsPlayerRecordTracks(int tracks) {
        send("recordTracks", "value", tracks);
    }

    static boolean acsPlayerIs32bit() {
        return false;
    }

    static void acsPlayerRoomChatText(String content) {
        send("room", "op", "chat", "text", content);
    }

    static void acsPlayerRoomTransferAdmin(boolean autoGrant) {
        send("room", "op", "transferAdmin", "autoGrant", autoGrant);
    }

    static void acsPlayerRoomGrantCtrl(int[] userIds) {
        send("room", "op", "grantCtrl", "users", toJson(userIds));
    }

    static void acsPlayerRoomKickOut(int[] userIds) {
        send("room", "op", "kickOut", "users", toJson(userIds));
    }

    static void acsPlayerRoomAcquireCtrl() {
        send("room", "op", "acquireCtrl");
    }

    private static JSONArray toJson(int[] values) {
        JSONArray a = new JSONArray();
        for (int v : values) a.put(v);
        return a;
    }

    // ---------------------------------------------------------------- AcsInputEx

    static void acsInputExHandleInputEvent(byte[] data, int size) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < size; i++) hex.append(String.format("%02x", data[i]));
        send("input", "data", hex.toString());
    }

    static void acsInputExHandleSensorEvent(AcsInput.SensorSample u) {
        send("sensor", "sensorType", u.sensorType, "accuracy", u.accuracy, "timestamp", u.timestamp,
                "values", values(u));
    }

    static void acsInputExHandleTextInput(String v) {
        send("text", "value", v);
    }

    static void acsInputExHandleTouchEvent(AcsInput.TouchSample u) {
        send("touch", "action", u.action, "fingers", u.fingerCount);
    }

    static void acsInputExHandleKeyEvent(AcsInput.KeySample u) {
        send("key", "action", u.action, "keyCode", u.keyCode);
    }

    static void acsInputExHandleJoypadEvent(int a, int b, int c, int d, int e, int f, int g, int h, int i) {
        send("joypad", "values", toJson(new int[]{a, b, c, d, e, f, g, h, i}));
    }

    static void acsInputExHandleMouseEvent(AcsInput.MouseSample u) {
        send("mouse", "action", u.action, "buttons", u.buttons, "x", u.x, "y", u.y, "wheel", u.wheel);
    }

    static void acsInputExHandleMouseEvent2(int b, int t, int x, float vL, float vT) {
        send("mouse", "buttons", b, "t", t, "x", x, "vl", vL, "vt", vT);
    }

    static void acsInputExHandleLocationEvent(AcsInput.SensorSample u) {
        send("location", "timestamp", u.timestamp, "values", values(u));
    }

    static void acsInputExReset() {
        send("resetInput");
    }

    private static JSONArray values(AcsInput.SensorSample u) {
        JSONArray a = new JSONArray();
        for (int i = 0; i < u.valueCount; i++) {
            try {
                a.put((double) u.values[i]);
            } catch (Exception ignored) {
            }
        }
        return a;
    }

    // ---------------------------------------------------------------- AcsConfigEx

    static boolean acsConfigExSetProfileGroup(int group) {
        profileGroup = group;
        AcsConfig.nativeWriteInt(5, "profileGroup", group);
        send("profileGroup", "value", group);
        return true;
    }

    /** The stream the server announced (section 4); 0x0 until it is ready. */
    static MediaInfo acsConfigExReadProfile(int group) {
        MediaInfo info = new MediaInfo();
        info.width = Math.max(0, AcsConfig.nativeReadInt(4, "width"));
        info.height = Math.max(0, AcsConfig.nativeReadInt(4, "height"));
        info.orientation = AcsConfig.nativeReadInt(4, "orientation");
        info.frameOrientation = info.orientation;
        return info;
    }

    static void acsConfigExWriteNetwork(AcsConfigEx.AcsCfgNetwork network) {
        AcsConfig.nativeWriteString(3, "address", network.address);
        AcsConfig.nativeWriteInt(3, "audioPort", network.audioPort);
        AcsConfig.nativeWriteInt(3, "videoPort", network.videoPort);
        AcsConfig.nativeWriteInt(3, "audioSockType", network.audioSockType);
        AcsConfig.nativeWriteInt(3, "videoSockType", network.videoSockType);
        AcsConfig.nativeWriteInt(3, "mtu", network.mtu);
    }

    static void acsConfigExReadNetwork(AcsConfigEx.AcsCfgNetwork network) {
        String address = AcsConfig.nativeReadString(3, "address");
        network.address = address == null ? "" : address;
        network.audioPort = Math.max(0, AcsConfig.nativeReadInt(3, "audioPort"));
        network.videoPort = Math.max(0, AcsConfig.nativeReadInt(3, "videoPort"));
        network.audioSockType = Math.max(0, AcsConfig.nativeReadInt(3, "audioSockType"));
        network.videoSockType = Math.max(0, AcsConfig.nativeReadInt(3, "videoSockType"));
        network.mtu = Math.max(0, AcsConfig.nativeReadInt(3, "mtu"));
    }

    static void acsConfigExReadPerformance(AcsConfigEx.AcsCfgPerformance performance) {
        performance.maxCacheFrameCount = AcsConfig.nativeReadInt(5, "maxCacheFrameCount");
        performance.maxCacheCtrlCount = AcsConfig.nativeReadInt(5, "maxCacheCtrlCount");
        performance.aDirectDropThreshold = AcsConfig.nativeReadInt(5, "aDirectDropThreshold");
        performance.aPeriodicDropInterval = AcsConfig.nativeReadInt(5, "aPeriodicDropInterval");
        performance.aPeriodicDropThreshold = AcsConfig.nativeReadInt(5, "aPeriodicDropThreshold");
        performance.vDirectDropThreshold = AcsConfig.nativeReadInt(5, "vDirectDropThreshold");
    }

    static void acsConfigExSetDecodeType(int type, String value) {
        AcsConfig.nativeWriteString(7, "decodeType" + type, value);
    }

    static void acsConfigExSetEncodeType(int type, String value) {
        AcsConfig.nativeWriteString(7, "encodeType" + type, value);
    }

    static void acsConfigExSetFixedProfile(int group, int id, int width, int height) {
        AcsConfig.nativeWriteString(7, "fixedProfile" + group, id + "," + width + "x" + height);
    }

    static void acsConfigExSetRecordType(int type, String value) {
        AcsConfig.nativeWriteString(7, "recordType" + type, value);
    }

    static void acsConfigExSetRenderType(int type, String value) {
        AcsConfig.nativeWriteString(7, "renderType" + type, value);
    }

    static void acsConfigExSetProxyGroup(short[] IpPort, short[] test_IpPort) {
        AcsConfig.nativeWriteInt(3, "proxyCount", IpPort == null ? 0 : IpPort.length);
    }

    static void acsConfigExRunAsGuest(boolean bguest) {
        AcsConfig.nativeWriteInt(0, "guest", bguest ? 1 : 0);
    }

    static String acsConfigExMakeConsumer() {
        return "{\"consumer\":{\"general\":{\"version\":\"" + AcsConfig.getVersion() + "\"}}}";
    }

    static String acsConfigExGetPushProducer() {
        return "{\"producer\":{\"general\":{\"version\":\"" + AcsConfig.getVersion() + "\"}}}";
    }

    // ---------------------------------------------------------------- JniNative

    static void jniNativeClassInit() {
    }

    static void jniNativeDebug(String msg) {
        Logger.debug(TAG, msg);
    }

    static void jniNativeDeinit() {
        acsPlayerQuit();
    }

    static void jniNativeInit(String licenseKey, String platform) {
        license = licenseKey;
        AcsConfig.nativeWriteString(0, "platform", platform);
    }

    static void jniNativeRelease() {
        acsPlayerQuit();
        player = null;
    }

    // ---------------------------------------------------------------- core classes

    public static void acsInputClassInit() {
    }

    public static void acsStatisticClassInit() {
    }

    /** Lines of perf statistics written so far; this engine writes none. */
    public static int acsStatisticGetLines(int line) {
        return 0;
    }

    public static void acsStatisticReport(int slotId, AcsStatistic.AcsPerf stats) {
    }

    public static long clockNtpTime() {
        return System.currentTimeMillis();
    }

    public static long clockCurTick2UtcTime(long curTick) {
        return curTick - android.os.SystemClock.uptimeMillis() + System.currentTimeMillis();
    }

    public static long clockUtcTime2CurTick(long utcTime) {
        return utcTime - System.currentTimeMillis() + android.os.SystemClock.uptimeMillis();
    }

    public static long clockUtcTime() {
        return System.currentTimeMillis();
    }

    public static void frameSampleClassInit() {
    }

    public static void mediaInfoClassInit() {
    }

    /** width and height of the sw x sh aspect fitted in max on the long side, packed w << 16 | h. */
    public static int mediaInfoAcquireAspectResolution(int sw, int sh, int max) {
        if (sw <= 0 || sh <= 0 || max <= 0) return 0;
        int w = sw >= sh ? max : max * sw / sh;
        int h = sw >= sh ? max * sh / sw : max;
        return ((w & ~1) << 16) | (h & ~1);
    }

    public static int mediaInfoAcquireAspectResolution2(int sw, int sh, int max) {
        return mediaInfoAcquireAspectResolution(sw, sh, max);
    }

    /** The OpusHead identification header (RFC 7845). */
    public static int mediaInfoOpusCsd0(ByteBuffer buf, int sampleRate, int channels) {
        buf.clear();
        buf.order(java.nio.ByteOrder.LITTLE_ENDIAN);
        buf.put("OpusHead".getBytes());
        buf.put((byte) 1).put((byte) channels).putShort((short) 312).putInt(sampleRate).putShort((short) 0).put((byte) 0);
        buf.flip();
        return buf.remaining();
    }

    /** Codec delay in nanoseconds (the 312 pre-skip samples at 48 kHz). */
    public static int mediaInfoOpusCsd1(ByteBuffer buf) {
        buf.clear();
        buf.order(java.nio.ByteOrder.nativeOrder());
        buf.putLong(312L * 1000000000L / 48000L);
        buf.flip();
        return buf.remaining();
    }

    public static void slotClassInit() {
    }

    private static final class JSONObjectBuilder {
        private final JSONObject o = new JSONObject();

        JSONObjectBuilder put(String k, Object v) {
            try {
                o.put(k, v);
            } catch (Exception ignored) {
            }
            return this;
        }

        JSONObject build() {
            return o;
        }
    }
}
