/*
 * Keeps app flags and counters in one private SharedPreferences file named Btw_info. One instance
 * is created on the first getInstance call. The preferences and editor are static and shared by
 * every caller. Each setter writes one key and commits it at once, and each getter reads that key
 * with a fixed default.
 */
package com.cyberia.game.ui.main.activity.jifen.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class BTwPreferenceManager {
    private static SharedPreferences.Editor editor;
    private static BTwPreferenceManager mPreferencemManager;
    //数据保存
    private static SharedPreferences mSharedPreferences;
    // 保存的字段
    public static final String PREFERENCE_NAME = "Btw_info";
    public static final String UMENG_ULINK = "umeng_unlink_test";
    public static final String BTW_is_DOWNLOAD = "BTW_is_DOWNLOAD";
    public static final String BTW_open_JIFEN = "BTW_open_JIFEN_first_delete";
    public static final String BTW_JIFEN = "BTw_jifen_height";
    public static final String BTW_PTB = "BTw_ptb";
    public static final String ClIPMAX_FIRST_SHARE_RATE = "clipmax_first_share_rate";

    private BTwPreferenceManager(Context context) {
        mSharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        editor = mSharedPreferences.edit();
    }

    /**
     * Synchronized so two threads cannot both see null and build two instances; later calls return
     * the first instance and ignore their context argument.
     */
    public synchronized static BTwPreferenceManager getInstance(Context context) {
        if (mPreferencemManager == null) {
            mPreferencemManager = new BTwPreferenceManager(context);
        }
        return mPreferencemManager;
    }

    /**
     * 友盟ULink
     */
    public void setUmengULink(String opreationTests) {
        editor.putString(UMENG_ULINK, opreationTests);
        // commit writes synchronously, so the value is on disk by the time the setter returns.
        editor.commit();
    }

    public String getUmengULink() {
        return mSharedPreferences.getString(UMENG_ULINK, "");
    }

    /**
     * 首次开宝箱
     */
    public void setFirstOpenBox(boolean opreationTests) {
        editor.putBoolean(BTW_open_JIFEN, opreationTests);
        editor.commit();
    }

    public boolean getFirstOpenBox() {
        return mSharedPreferences.getBoolean(BTW_open_JIFEN, false);
    }

    /**
     * 积分
     */
    public void setBtwJifen(String opreationTests) {
        editor.putString(BTW_JIFEN, opreationTests);
        editor.commit();
    }

    public String getBtwJifen() {
        // Points and ptb are stored as strings and read back as "0" when never set.
        return mSharedPreferences.getString(BTW_JIFEN, "0");
    }

    public void setPtb(String opreationTests) {
        editor.putString(BTW_PTB, opreationTests);
        editor.commit();
    }

    public String getPtb() {
        return mSharedPreferences.getString(BTW_PTB, "0");
    }

    /**
     * APP当天的分享
     */
    public boolean getDayShareRate(String data) {
        // The key is the base key with data appended, so each distinct data value has its own flag
        // defaulting to false; for example, data "A" reads clipmax_first_share_rateA.
        return mSharedPreferences.getBoolean(ClIPMAX_FIRST_SHARE_RATE + data, false);
    }

    public void setDayShareRate(boolean opreationTests,String data) {
        editor.putBoolean(ClIPMAX_FIRST_SHARE_RATE + data, opreationTests);
        editor.commit();
    }

    /**
     * 第一次分享
     */
    public boolean getFirstShareRate() {
        // Uses the bare base key, with no suffix.
        return mSharedPreferences.getBoolean(ClIPMAX_FIRST_SHARE_RATE, false);
    }

    public void setFirstShareRate(boolean opreationTests) {
        editor.putBoolean(ClIPMAX_FIRST_SHARE_RATE, opreationTests);
        editor.commit();
    }

    /**
     * 下载状态
     */
    public void setisDownload(int opreationTests) {
        editor.putInt(BTW_is_DOWNLOAD, opreationTests);
        editor.commit();
    }

    public int getisDownload() {
        return mSharedPreferences.getInt(BTW_is_DOWNLOAD, 0);
    }


    public void clearAllKey() {
        // Clears every key in the Btw_info file, not only the ones that have accessors here.
        editor.clear();
        editor.commit();
    }
}
