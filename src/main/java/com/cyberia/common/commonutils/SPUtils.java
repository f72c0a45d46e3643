package com.cyberia.common.commonutils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The app's SharedPreferences. Objects (the Serializable beans: login, member, config …) are
 * stored as Base64 text of their Java serialisation.
 */
public class SPUtils {
    private static final String SP_NAME = "config";
    private static final String PERMISSION_SP_NAME = "permission";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setSharedBooleanData(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getSharedBooleanData(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static boolean getSharedBooleanData(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void setSharedStringData(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getSharedStringData(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void setSharedIntData(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getSharedIntData(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public static void setSharedlongData(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static long getSharedlongData(Context context, String key) {
        return sp(context).getLong(key, 0L);
    }

    /**
     * Stores a Serializable object; null removes the key.
     */
    public static void setSharedObjectData(Context context, String key, Object object) {
        if (object == null) {
            sp(context).edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            oos.close();
            String text = Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
            sp(context).edit().putString(key, text).apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The stored object, or null when there is none or it no longer reads back.
     */
    public static Object getSharedObjectData(Context context, String key) {
        String text = sp(context).getString(key, null);
        if (text == null || text.length() == 0) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            try {
                return ois.readObject();
            } finally {
                ois.close();
            }
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Clears the app data; the permission flags are kept in their own file and survive.
     */
    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }

    public static void setPermissionTag(Context context, String key, boolean value) {
        context.getSharedPreferences(PERMISSION_SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean getPermissionTag(Context context, String key) {
        return context.getSharedPreferences(PERMISSION_SP_NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }
}
