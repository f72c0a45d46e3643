package com.cyberia.game.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipFile;

/**
 * Device, package and channel information, and small helpers that hand over to other apps
 * (QQ, WeChat, Alipay).
 */
public class DeviceUtil {

    /**
     * Channel when the app's own apk carries none.
     */
    private static final String DEFAULT_CHANNEL = "default";
    /**
     * Umeng app key: a placeholder, the real key is to be supplied.
     */
    private static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;
    private static String apkComment;

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceCpuAbi() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    public static boolean isLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * True when at least one second passed since the last call that returned true or false, so a
     * second tap right after the first is let through only once.
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

    /**
     * The number padded with leading zeros to the given width: (2, 5) gives "05".
     */
    public static String frontCompWithZore(int width, int number) {
        return String.format("%0" + width + "d", number);
    }

    public static String getVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Base64 (no line breaks) of the UTF-8 bytes; the reverse of DataUtil.getFromBase64.
     */
    public static String getBase64(String str) {
        if (str == null) {
            return "";
        }
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * The distribution channel. It is stamped into the zip comment of the app's own apk the way
     * SubpackageUtil.writeApk stamps downloaded games: "channel" or "channel_gameId".
     */
    public static String getChannel(Context context) {
        String comment = readApkComment(context);
        if (TextUtils.isEmpty(comment)) {
            return DEFAULT_CHANNEL;
        }
        int index = comment.indexOf('_');
        return index >= 0 ? comment.substring(0, index) : comment;
    }

    /**
     * The game this copy of the box was handed out for (the part after "_" in the apk comment),
     * or "" when there is none.
     */
    public static String getGameId(Context context) {
        String comment = readApkComment(context);
        if (TextUtils.isEmpty(comment)) {
            return "";
        }
        int index = comment.indexOf('_');
        return index >= 0 ? comment.substring(index + 1) : "";
    }

    public static String getUMChannel(Context context) {
        return getChannel(context);
    }

    public static String getUMCKey(Context context) {
        return UMENG_APPKEY;
    }

    private static synchronized String readApkComment(Context context) {
        if (apkComment == null) {
            apkComment = "";
            String path = context.getApplicationInfo().sourceDir;
            if (path != null && new File(path).isFile()) {
                try (ZipFile zipFile = new ZipFile(path)) {
                    String comment = zipFile.getComment();
                    if (comment != null) {
                        apkComment = comment.trim();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return apkComment;
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * An id made from the build properties of the device, the same for every install on it.
     */
    public static String getUUID() {
        String devIdShort = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                + Build.DEVICE.length() % 10 + Build.MANUFACTURER.length() % 10
                + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10;
        String serial = Build.FINGERPRINT + Build.HARDWARE + Build.ID;
        return new UUID(devIdShort.hashCode(), serial.hashCode()).toString();
    }

    public static boolean isSimulator(Context context) {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    public static long getTotalInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getBlockCountLong() * stat.getBlockSizeLong();
    }

    public static long getTotalExternalMemorySize() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getBlockCountLong() * stat.getBlockSizeLong();
    }

    public static long getAvailableExternalMemorySize() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static boolean checkApkExist(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static boolean hasPackage(Context context, String... packageNames) {
        List<PackageInfo> infos = context.getPackageManager().getInstalledPackages(0);
        if (infos != null) {
            for (PackageInfo info : infos) {
                for (String packageName : packageNames) {
                    if (packageName.equals(info.packageName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isWeixinAvilible(Context context) {
        return hasPackage(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        return hasPackage(context, "com.tencent.mobileqq", "com.tencent.tim");
    }

    public static boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * Opens QQ on the join page of the group with the given key.
     */
    public static boolean joinQQGroup(Context context, String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Opens a QQ chat with the given number.
     */
    public static void skipQQ(Context context, String qq) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
