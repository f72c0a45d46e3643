package com.cylara.utils;

import android.content.Context;
import android.provider.Settings;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

public final class DeviceHelper2 {

    public static String getBoxId() {
        return BoxIdHolder.boxId;
    }

    static class NullBinderFactory {
        public static Object newNullBinderA() {
            return new NullBinderA();
        }
        public static Object newNullBinderB() {
            return new NullBinderB();
        }
    }
    private static final Object nullBinderA = NullBinderFactory.newNullBinderB();
    private static final Object nullBinderB = NullBinderFactory.newNullBinderA();
    private static final List<String> priorityPrefixes = createPriorityPrefixes();
    private static class BoxIdHolder {
        private static final String boxId = getDeviceId(AppContext.getContext());
    }

    private static List<String> createPriorityPrefixes() {
        List<String> list = new ArrayList<String>(10);
        list.add("wlan");
        list.add("eth");
        list.add("br");
        list.add("en");
        return list;
    }

    private static String resolveMacId() {
        List<String> list = listMacEntries();
        String result = "";
        if (list != null && !list.isEmpty()) {
            for (String item : list) {
                Logger.info("DeviceHelper", item);
            }
            result = pickPreferredMac(list);
        }

        if (result.isEmpty()) {
            return "00000000-0000-0000-C000-000000000046";
        } else
            return result.split("&")[1];
    }

    private static String pickPreferredMac(List<String> entries) {
        for (String prefix : priorityPrefixes) {
            for (String item : entries) {
                if (item.startsWith(prefix)) {
                    return item;
                }
            }
        }
        return "";
    }

    // entries are "interface&mac&ip"
    public static List<String> listMacEntries() {
        List<String> result = new LinkedList<String>();

        try {
            InetAddress inetAddress;
            Enumeration enumeration = NetworkInterface.getNetworkInterfaces();
            while (enumeration.hasMoreElements()) {
                NetworkInterface nif = (NetworkInterface) enumeration.nextElement();
                String prefix = nif.getName().toLowerCase();

                if (!isPreferredInterface(prefix)) {
                    continue;
                }

                Enumeration addressEnumeration = nif.getInetAddresses();
                while (addressEnumeration.hasMoreElements()) {
                    inetAddress = (InetAddress) addressEnumeration.nextElement();
                    Logger.info("DeviceHelper", "[" + prefix + "]" + inetAddress.toString() + ", isLoopbackAddress=" + inetAddress.isLoopbackAddress() + ", isLinkLocalAddress=" + inetAddress.isLinkLocalAddress());
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
                        byte[] nifEUI = nif.getHardwareAddress();
                        if (nifEUI != null && nifEUI.length == 6) {
                            String item = String.format("%s&%02x:%02x:%02x:%02x:%02x:%02x&%s",
                                    prefix,
                                    nifEUI[0],
                                    nifEUI[1],
                                    nifEUI[2],
                                    nifEUI[3],
                                    nifEUI[4],
                                    nifEUI[5],
                                    inetAddress.getHostAddress());
                            result.add(item);
                        }
                    }
                }
            }
        } catch (SocketException e) {
            Logger.error("DeviceHelper", e.toString());
        }

        return result;
    }

    private static boolean isMacAddress(String s) {
        return s != null && Pattern.matches("..:..:..:..:..:..", s);
    }

    public static String getLocalIp() {
        List<String> entries = listMacEntries();

        if (entries == null || entries.isEmpty()) {
            return "0.0.0.0";
        }

        return entries.get(0).split("&")[2];
    }

    private static boolean isPreferredInterface(String prefix) {
        for (String nif : priorityPrefixes) {
            if (prefix.startsWith(nif)) {
                return true;
            }
        }
        return false;
    }

    public synchronized static String getDeviceId(Context context) {

        String result = "00000000-0000-0000-C000-000000000046";

        try {

            Class<?> systemProperties = Reflect.loadClass("android.os.SystemProperties");

            result = (String) Reflect.invokeStatic(systemProperties, "get", "persist.sys.boxid", "");

            if (isMacAddress(result)) {
                return result;
            }

            result = Settings.Global.getString(context.getContentResolver(), "gray_boxid");

            if (!isMacAddress(result)) {
                result = resolveMacId();
            }

            if (!isMacAddress(result)) {
                result = UUID.randomUUID().toString();
            }

            Reflect.invokeStatic(systemProperties, "set", "persist.sys.boxid", result);

            return (String) Reflect.invokeStatic(systemProperties, "get", "persist.sys.boxid", result);

        } catch (Throwable throwable) {
            throwable.printStackTrace();
            Logger.error("DeviceHelper", throwable.toString());
        }

        if (!isMacAddress(result)) result = resolveMacId();

        return result;
    }

}
