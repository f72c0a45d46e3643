/*
 * Reads and writes SDK settings held by the native layer, either through the inherited keyed
 * accessors (nativeReadInt, nativeWriteString and the like, each taking a numeric section and a
 * key name) or through direct AcsNative calls. Struct-style settings are read by creating a Java
 * holder, letting native code fill its fields, then post-processing on the Java side, as
 * getNetwork does for socket type names. loadEntry is the one network path: it fetches an entry
 * document over HTTP and stores selected values in the native cache through nativeCacheSet. Every
 * method of the outer class is static, so it keeps no state beyond what the native layer holds.
 */
package com.cylara.acsdk.adapter;

import android.os.Build;
import android.text.TextUtils;

import com.cylara.acsdk.core.AcsConfig;
import com.cylara.acsdk.core.MediaInfo;
import com.cylara.utils.HttpHelper;
import com.cylara.utils.Logger;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@SuppressWarnings("unused")
public final class AcsConfigEx extends AcsConfig
{
    /**
     * Holder that nativeReadNetwork fills; native code writes the int socket-type fields, and the
     * string forms are only set afterwards by resolveSockTypes.
     */
    public static class AcsCfgNetwork {
        /**
         * Indexed by the numeric socket type, so type 2 resolves to "udp" and type 3 to "ws";
         * reordering the entries changes which name each number maps to.
         */
        private static final String[] sockTypeNames = {"none", "tcp", "udp", "ws", "qudt", "twu", "kudp", "wss", "ssl"};
        public String address = "";
        public String aSockType = "";
        public int audioSockType = 0;
        public int audioPort = 0;
        public int audioExternalPort = 0;
        public String vSockType = "";
        public int videoSockType = 0;
        public int videoPort = 0;
        public int videoExternalPort = 0;
        public int mtu = 0;

        /**
         * Maps audioSockType and videoSockType to names through sockTypeNames; a negative or
         * too-large value, for example 9, leaves the matching string unchanged, so it stays empty
         * on a freshly read holder. Returns this so getNetwork can return it directly.
         */
        public AcsCfgNetwork resolveSockTypes() {
            if (audioSockType >= 0 && audioSockType < sockTypeNames.length) {
                this.aSockType = sockTypeNames[audioSockType];
            }
            if (videoSockType >= 0 && videoSockType < sockTypeNames.length) {
                this.vSockType = sockTypeNames[videoSockType];
            }
            return this;
        }
    }

    /**
     * Every field starts at -1, so any field the native read does not write still holds -1 after
     * getPerformance.
     */
    public static class AcsCfgPerformance {
        public int maxCacheFrameCount = -1;
        public int maxCacheCtrlCount = -1;
        public int aDirectDropThreshold = -1;
        public int aPeriodicDropInterval = -1;
        public int aPeriodicDropThreshold = -1;
        public int vDirectDropThreshold = -1;
    }

    /**
     * Thin static wrappers that forward straight to AcsNative; the network and performance reads
     * are private and reached only through getNetwork and getPerformance.
     */
    public static boolean nativeSetProfileGroup(int group) { return AcsNative.acsConfigExSetProfileGroup(group); }
    public static MediaInfo nativeReadProfile(int group) { return AcsNative.acsConfigExReadProfile(group); }
    public static void nativeWriteNetwork(AcsCfgNetwork network) { AcsNative.acsConfigExWriteNetwork(network); }
    private static void nativeReadNetwork(AcsCfgNetwork network) { AcsNative.acsConfigExReadNetwork(network); }
    private static void nativeReadPerformance(AcsCfgPerformance performance) { AcsNative.acsConfigExReadPerformance(performance); }
    public static void nativeSetDecodeType(int type, String value) { AcsNative.acsConfigExSetDecodeType(type, value); }
    public static void nativeSetEncodeType(int type, String value) { AcsNative.acsConfigExSetEncodeType(type, value); }
    public static void nativeSetFixedProfile(int group, int id, int width, int height) { AcsNative.acsConfigExSetFixedProfile(group, id, width, height); }
    public static void nativeSetRecordType(int type, String value) { AcsNative.acsConfigExSetRecordType(type, value); }
    public static void nativeSetRenderType(int type, String value) { AcsNative.acsConfigExSetRenderType(type, value); }
    public static void nativeSetProxyGroup(short[] IpPort, short[] test_IpPort) { AcsNative.acsConfigExSetProxyGroup(IpPort, test_IpPort); }
    public static void nativeRunAsGuest(boolean bguest) { AcsNative.acsConfigExRunAsGuest(bguest); }
    public static String nativeMakeConsumer() { return AcsNative.acsConfigExMakeConsumer(); }
    public static String nativeGetPushProducer() { return AcsNative.acsConfigExGetPushProducer(); }

    /**
     * The boolean is stored as the int 1 or 0 under the key autoPlay.
     */
    public static void setAutoPlay(boolean autoPlay) {
        nativeWriteInt(11, "autoPlay", autoPlay ? 1 : 0);
    }

    public static void setDefaultProfileGroup(int id) {
        nativeWriteInt(5, "defaultProfileGroup", id);
    }

    /**
     * Returns a new holder on each call, so a caller can keep or change it without affecting later
     * reads.
     */
    public static AcsCfgPerformance getPerformance() {
        AcsCfgPerformance perf = new AcsCfgPerformance();
        nativeReadPerformance(perf);
        return perf;
    }

    public static String getAddress() {
        return nativeReadString(3, "address");
    }

    public static String getBoxId() {
        return nativeReadString(0, "boxid");
    }

    /**
     * Returns true only when the GET succeeds with HTTP 200 and a body whose JSON data object
     * carries string platform and env members; every other outcome, including an empty URL, is
     * logged and returns false.
     */
    public static boolean loadEntry(String entryUrl, int timeout) {
        try {
            // Thrown only to reach the shared catch below, which logs it and returns false.
            if (TextUtils.isEmpty(entryUrl)) {
                throw new RuntimeException("@entryUrl not found");
            }
            Map<String, String> params = new HashMap<>();
            // The device serial is the only query parameter sent.
            params.put("serial", Build.SERIAL);
            HttpHelper.HttpResponse response =
                    HttpHelper.getWithParams(entryUrl, timeout, params);
            if (response.code == HttpURLConnection.HTTP_OK && response.body != null) {
                Logger.info("AcsConfigEx", "[" + response.url + "]" + response.body);
                // getJSONObject and getString throw when a member is missing, and platform is
                // cached before env is looked up, so a body without env still leaves platform
                // stored while the method returns false.
                JSONObject data = new JSONObject(response.body).getJSONObject("data");
                nativeCacheSet("platform", data.getString("platform"));
                nativeCacheSet("env", data.getString("env"));

                // resUrl is optional: optString yields an empty string when it is absent, and only
                // a non-empty value reaches the cache.
                final String resUrl = data.optString("resUrl");
                if (!TextUtils.isEmpty(resUrl)) {
                    nativeCacheSet("resUrl", resUrl);
                }
                return true;
            }
        } catch (Exception e) {
            Logger.info("AcsConfigEx", e.toString());
        }
        return false;
    }

    /**
     * Parses the native producer JSON, takes producer.general.version and joins it with the SDK
     * version, e.g. "1.2, 3.4"; any parse or lookup failure returns null.
     */
    public static String getPushVersion() {
        try {
            String version = AcsConfigEx.nativeGetPushProducer();
            JSONObject jsonObject = new JSONObject(version);
            JSONObject gJsonObject = jsonObject.getJSONObject("producer").getJSONObject("general");
            StringBuilder sb = new StringBuilder();
            sb.append(gJsonObject.getString("version")).append(", ").append(getSdkVersion());
            return sb.toString();
        } catch (Exception e) {
            //ignore
        }
        return null;
    }

    /**
     * Only a stored value of exactly 1 counts as enabled; 0, 2 or any other value returns false.
     */
    public static boolean isVideoPerformanceEnabled() {
        return nativeReadInt(5, "enableVideoPerformance") == 1;
    }

    /**
     * Native code fills the numeric fields, then resolveSockTypes adds the names before the holder
     * is returned.
     */
    public static AcsCfgNetwork getNetwork() {
        AcsCfgNetwork network = new AcsCfgNetwork();
        nativeReadNetwork(network);
        return network.resolveSockTypes();
    }

    public static void setFrameAspect(int frameAspect) {
        nativeWriteInt(4, "frameAspect", frameAspect);
    }

    public static void setNetworkType(int type) {
        nativeWriteInt(6, "networkType", type);
    }

    public static void setDevType(String devType) {
        nativeWriteString(0, "devType", devType);
    }

    /**
     * Stored as the object's JSON text; a null argument throws NullPointerException.
     */
    public static void setUserAgent(JSONObject userAgent) {
        nativeWriteString(0, "userAgent", userAgent.toString());
    }

    /**
     * Needs at least two entries: index 0 is stored as internalAddr and index 1 as externalAddr.
     * An empty array throws ArrayIndexOutOfBoundsException before any write, and a one-element
     * array stores internalAddr and then throws.
     */
    public static void setAddresses(String[] addresses) {
        nativeWriteString(3, "internalAddr", addresses[0]);
        nativeWriteString(3, "externalAddr", addresses[1]);
    }

    public static void setVdecOptimize(boolean enable) {
        nativeWriteInt(11, "vdecOptimize", enable ? 1 : 0);
    }
}
