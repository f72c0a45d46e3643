/*
 * Wraps one named SharedPreferences file in private mode, with a single Editor created in the
 * constructor and reused by every write. put and getSharedPreference pick the typed accessor from
 * the runtime type of the value or the default. Every write path ends with commit(), so changes
 * are written synchronously before the call returns.
 */
package com.cyberia.game.ui.dialog;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class SharedPreferencesHelper {

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public SharedPreferencesHelper(Context context, String name) {
        sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * 存储数据
     *
     * @param key   要存储数据的key
     * @param value 要存储的数据
     */
    public void put(String key, Object value) {
        // Types other than String, Integer, Boolean, Float and Long are stored as their toString()
        // text; for example, a Double 1.5 is saved as the string "1.5". A null value reaches that
        // fallback branch and throws NullPointerException.
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.commit();
    }

    /**
     * 取出数据
     *
     * @param key          要取出的数据的key
     * @param defaultValue 默认值
     */
    public Object getSharedPreference(String key, Object defaultValue) {
        // The default's type picks the getter, so a value must be read back with a default of the
        // type it was stored with. For example, a key stored by put as an Integer and then read
        // with a String default makes SharedPreferences throw ClassCastException.
        if (defaultValue instanceof String) {
            return sharedPreferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultValue);
        }
        // With a null default, or one of any other type, the default is ignored, and the stored
        // String for the key, or null, is returned.
        return sharedPreferences.getString(key, null);
    }

    /**
     * 移除key为object的对象
     *
     * @param object 要清除数据的key
     */
    public void remove(String object) {
        editor.remove(object);
        editor.commit();
    }

    /**
     * 清除所有数据
     */
    public void clear() {
        // Removes every key in this file, not only keys written through this helper.
        editor.clear();
        editor.commit();
    }

    /**
     * 查询某个key是否已经存在
     *
     * @param key 要查询的key
     */
    public Boolean contain(String key) {
        return sharedPreferences.contains(key);
    }

    /**
     * 返回所有的键值对
     */
    public Map<String, ?> getAll() {
        return sharedPreferences.getAll();
    }


}
