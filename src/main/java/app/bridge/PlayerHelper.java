/*
 * Collects device and network details for the cloud player and runs small probes and uploads.
 * applyNetworkConfig combines currentNetworkType and buildDeviceInfo to set the SDK's network type
 * and user agent, and the user agent's perf path comes from buildObsPath. probeMtu runs ping and
 * feeds each output line through three parsers in turn, stopping at the first positive value. The
 * two schedule methods queue ConfigLoadTask and DelayedConfigTask on the shared TaskExecutor.
 * exportCameraInfo writes camera info to a file and submits it.
 */
package app.bridge;

import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.cylara.acsdk.adapter.AcsConfigEx;
import com.cylara.acsdk.adapter.AcsFeature;
import com.cylara.acsdk.core.AcsConfig;
import com.cylara.acsdk.media.CodecConfigurator;
import com.cylara.utils.FileHelper;
import com.cylara.utils.Logger;
import com.cylara.utils.TaskExecutor;

import app.AppServices;
import app.control.LocationControl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public final class PlayerHelper {

    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");

    // Pings the host with don't-fragment packets and reads the MTU from the output.
    public static int probeMtu(String host) {
        // A 1472-byte payload plus the 20-byte IP header and the 8-byte ICMP header makes a
        // 1500-byte packet, the size parsePingReply reports when a reply arrives.
        int packetSize = 1472;
        Process process = null;
        InputStream inputStream = null;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("ping -c 3 -s ");
            sb.append(packetSize);
            sb.append(" -M do ");
            sb.append(host);
            String cmd = sb.toString();
            StringBuilder sb2 = new StringBuilder();
            sb2.append("[probeMTU] ");
            sb2.append(cmd);
            Logger.info("PlayerHelper", sb2.toString());
            // Splitting on single spaces makes each word a separate argument with no shell
            // involved, so the host must contain no spaces.
            String[] parts = cmd.split(" ");
            ProcessBuilder processBuilder = new ProcessBuilder(parts);
            processBuilder.redirectErrorStream(true);
            process = processBuilder.start();
            inputStream = process.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            while (true) {
                String line = reader.readLine();
                // Reaching the end of the output with no line matched by any parser gives -1.
                if (line == null) {
                    reader.close();
                    if (process != null) {
                        process.destroy();
                    }
                    FileHelper.closeQuietly(inputStream);
                    return -1;
                }
                Logger.info("PlayerHelper", line);
                // The parsers are tried in order, so an explicit "mtu =" or "mtu=" value wins over
                // the 1500 inferred from a plain reply on the same line.
                int result = parseMtuLine(line);
                if (result > 0) {
                    if (process != null) {
                        process.destroy();
                    }
                    FileHelper.closeQuietly(inputStream);
                    return result;
                }
                result = parseMtuField(line);
                if (result > 0) {
                    if (process != null) {
                        process.destroy();
                    }
                    FileHelper.closeQuietly(inputStream);
                    return result;
                }
                result = parsePingReply(line);
                if (result > 0) {
                    if (process != null) {
                        process.destroy();
                    }
                    FileHelper.closeQuietly(inputStream);
                    return result;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (process != null) {
                process.destroy();
            }
            FileHelper.closeQuietly(inputStream);
            return -1;
        } catch (Throwable th) {
            if (process != null) {
                process.destroy();
            }
            FileHelper.closeQuietly(inputStream);
            throw th;
        }
    }

    /**
     * Reads the number after the last "mtu =". For example, "... (mtu = 1400)" gives " 1400)",
     * which is trimmed and stripped of ")" to 1400. A marker at index 0, no marker, or a
     * non-number gives -1.
     */
    private static int parseMtuLine(String line) {
        int result = -1;
        try {
            int lastIndex = line.lastIndexOf("mtu =");
            if (lastIndex > 0) {
                int offset = lastIndex + 5;
                String substr = line.substring(offset).trim();
                if (substr.endsWith(")")) {
                    substr = substr.substring(0, substr.length() - 1);
                }
                String cleaned = substr.trim();
                Integer value = Integer.valueOf(cleaned);
                return value.intValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Runs ConfigLoadTask on the shared executor and returns at once; the addresses are set later
     * on that thread.
     */
    public static void scheduleConfigLoad() {
        TaskExecutor executor = TaskExecutor.getInstance();
        Runnable task = new ConfigLoadTask();
        executor.execute(task);
    }

    // A normal ping reply means full-size packets pass.
    private static int parsePingReply(String line) {
        int result = -1;
        try {
            if (line.contains("icmp_seq=") && line.contains("ttl=")) {
                return 1500;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Writes camera.json into the data directory, replacing any previous content, then submits it.
     * A null camera info writes and submits nothing, and failures are only logged.
     */
    public static void exportCameraInfo() {
        try {
            JSONObject cameraInfo = CodecConfigurator.getCameraInfo();
            if (cameraInfo != null) {
                String dir = AcsConfig.getDataDir();
                File outFile = new File(dir, "camera.json");
                FileOutputStream output = new FileOutputStream(outFile);
                String jsonStr = cameraInfo.toString();
                // getBytes uses the platform default charset, which on Android is UTF-8.
                byte[] bytes = jsonStr.getBytes();
                output.write(bytes);
                output.close();
                String path = outFile.getAbsolutePath();
                String fileName = "camera.json";
                AcsFeature.getInstance().submitFile(2, path, fileName, 100);
            }
        } catch (Exception e) {
            Logger.error("PlayerHelper", e.toString());
            e.printStackTrace();
        }
    }

    private static String buildObsPath() {
        int networkType = currentNetworkType();
        StringBuilder sb = new StringBuilder();
        sb.append("android_");
        // A result of -1 (no network) falls to the default and is labelled "wifi". For example,
        // mobile with uptime 98765 gives "android_4g_98765".
        switch (networkType) {
            case 0:
                sb.append("4g");
                break;
            case 1:
                sb.append("wifi");
                break;
            case 2:
                sb.append("wired");
                break;
            default:
                sb.append("wifi");
                break;
        }
        sb.append("_");
        long uptimeMillis = SystemClock.uptimeMillis();
        sb.append(uptimeMillis);
        return sb.toString();
    }

    // -1: no network, 0: mobile, 1: wifi
    private static int currentNetworkType() {
        ConnectivityManager connMgr = AppServices.getConnectivityManager();
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isAvailable()) {
            return -1;
        }
        NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifi != null) {
            NetworkInfo.State state = wifi.getState();
            // Wi-Fi that is connected or connecting returns 1 even when another network is the
            // active one; any other available network is treated as mobile and returns 0.
            if (state != null && (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Reads the text after the last "mtu=" as a whole number, so "... mtu=1400" gives 1400.
     * Trailing text after the number makes valueOf throw, and the result is -1.
     */
    private static int parseMtuField(String line) {
        int result = -1;
        try {
            int lastIndex = line.lastIndexOf("mtu=");
            if (lastIndex > 0) {
                int offset = lastIndex + 4;
                String substr = line.substring(offset).trim();
                Integer value = Integer.valueOf(substr);
                return value.intValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void applyNetworkConfig() {
        try {
            int networkType = currentNetworkType();
            // Only a known type is sent, so with no network the SDK keeps whatever type it had.
            // The user agent is still refreshed, and any exception is dropped.
            if (networkType >= 0) {
                AcsConfigEx.setNetworkType(networkType);
            }
            JSONObject userAgent = buildDeviceInfo();
            AcsConfigEx.setUserAgent(userAgent);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the user-agent JSON: model, manufacturer, carrier, GPS as "longitude,latitude", SDK
     * version, CPU ABI, and a perf object holding "obspath".
     */
    public static JSONObject buildDeviceInfo() {
        try {
            JSONObject json = new JSONObject();
            json.put("model", Build.MODEL);
            json.put("manufacturer", Build.MANUFACTURER);
            try {
                TelephonyManager telephonyManager = AppServices.getTelephonyManager();
                String carrierName = telephonyManager.getSimOperatorName();
                json.put("carriers", carrierName);
            } catch (Exception e) {
                // Any exception while reading the carrier records "unknown" instead of failing the
                // whole object.
                json.put("carriers", "unknown");
            }
            try {
                Location lastLocation = LocationControl.getLastLocation();
                double longitude = lastLocation.getLongitude();
                double latitude = lastLocation.getLatitude();
                StringBuilder sb = new StringBuilder();
                sb.append("");
                sb.append(longitude);
                sb.append(",");
                sb.append(latitude);
                String gps = sb.toString();
                json.put("gps", gps);
            } catch (Exception e) {
                // A null last location makes getLongitude throw, which lands here and records the
                // placeholder coordinates.
                json.put("gps", "0.000,0.000");
            }
            String sdkVersion = AppServices.getSdkVersion();
            json.put("sdkVersion", sdkVersion);
            json.put("cpu.abi", Build.CPU_ABI);
            // The perf path is a yyyy-MM-dd_HH-mm-ss stamp, a slash, then buildObsPath's text, for
            // example "<stamp>/android_wifi_12345".
            String obsPath = timeFormat.format(new Date());
            StringBuilder sb2 = new StringBuilder();
            sb2.append(obsPath);
            sb2.append("/");
            sb2.append(buildObsPath());
            String perfPath = sb2.toString();
            JSONObject perf = new JSONObject();
            perf.put("obspath", perfPath);
            json.put("perf", perf);
            return json;
        } catch (Throwable e) {
            // rethrow never returns. Writing throw lets the compiler treat the block as ending
            // here, while the original throwable propagates unchanged.
            throw rethrow(e);
        }
    }

    /**
     * Queues DelayedConfigTask on the shared executor; this method itself adds no delay.
     */
    public static void scheduleDelayedConfig() {
        TaskExecutor executor = TaskExecutor.getInstance();
        Runnable task = new DelayedConfigTask();
        executor.execute(task);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
