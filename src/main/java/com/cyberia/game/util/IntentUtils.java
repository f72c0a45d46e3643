package com.cyberia.game.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Starts activities with extras given as key, value pairs.
 */
public class IntentUtils {

    /**
     * @param keyValues key1, value1, key2, value2 …
     */
    public static void startAty(Context context, Class<?> cls, Object... keyValues) {
        Intent intent = new Intent(context, cls);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            putExtra(intent, String.valueOf(keyValues[i]), keyValues[i + 1]);
        }
        start(context, intent);
    }

    public static void startAty(Context context, Class<?> cls, List<ParamUtils.NameValue> params) {
        Intent intent = new Intent(context, cls);
        if (params != null) {
            for (ParamUtils.NameValue nameValue : params) {
                putExtra(intent, nameValue.name, nameValue.value);
            }
        }
        start(context, intent);
    }

    public static void startAtyForResult(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static void putExtra(Intent intent, String key, Object value) {
        if (value == null || value instanceof String) {
            intent.putExtra(key, (String) value);
        } else if (value instanceof Boolean) {
            intent.putExtra(key, (Boolean) value);
        } else if (value instanceof Integer) {
            intent.putExtra(key, (Integer) value);
        } else if (value instanceof Long) {
            intent.putExtra(key, (Long) value);
        } else if (value instanceof Float) {
            intent.putExtra(key, (Float) value);
        } else if (value instanceof Double) {
            intent.putExtra(key, (Double) value);
        } else if (value instanceof Bundle) {
            intent.putExtra(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            intent.putExtra(key, (Serializable) value);
        } else {
            intent.putExtra(key, String.valueOf(value));
        }
    }
}
