/*
 * Static helpers for values kept in SPUtils shared preferences: the login, member, config and
 * activity records. It also derives a device identifier, downloads and unpacks resource archives,
 * sets VIP badge visibility and queries installed packages. Most getters fetch the stored object
 * by key on every call and map a missing object or empty field to a fixed default such as "",
 * true, false or a fresh instance. clearData wipes every preference but first reads a fixed set of
 * keys and writes them back, so onboarding flags, config and activity data survive it. downLoad
 * and downLoads hand callbacks to DownFileUtil that run after the call has returned, and every
 * archive path is checked by resolveZipEntry before extraction.
 */
package com.cyberia.game.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.cyberia.common.commonutils.DownFileUtil;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.NetWorkUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.ConfigInfo;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.OpenPageAdvInfo;
import com.cyberia.game.bean.WyActivityInfo;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.ui.main.activity.jifen.utils.BTwPreferenceManager;
import com.cyberia.game.ui.manager.contract.FileCopyListener;
import com.cyberia.game.ui.user.provider.GameFileUtils;
import com.cyberia.game.ui.user.provider.info.SaveAccountBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Holds only static methods and no fields, so all persistent state lives in SPUtils,
 * BTwPreferenceManager and files on disk.
 */
public class DataUtil {

    /**
     * Compresses the image at img_url with Luban into the user image directory and passes the
     * absolute path of the result to fileCallBack. ignoreBy(100) sets Luban's size threshold in
     * kilobytes, below which a file is not compressed. The callback runs asynchronously after
     * launch. onError does nothing, so a failed compression produces no callback and callers must
     * not block waiting for one.
     */
    public static void lubanPic(Context context, String img_url, final FileCallBack fileCallBack) {
        Luban.with(context)
                .load(img_url)
                .ignoreBy(100)
                .setTargetDir(Configuration.getUserImageDirectoryPath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        String compressedImagePath = file.getAbsolutePath();
                        fileCallBack.getCallBack(compressedImagePath);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    /**===========================================================================
     |                                Data                                       |
     ===========================================================================*/

    /**
     * 清除存储信息
     * @param context
     */
    public static void clearData(Context context) {
        // Every key that must outlive the wipe is read into a local before SPUtils.clear runs,
        // because a read after the clear would find nothing. A key that was never set comes back
        // as the SPUtils default, and that default is what gets written back below.
        String notice_id = SPUtils.getSharedStringData(context, "sp_key_notice_id");
        int currentVersion = SPUtils.getSharedIntData(context, "sp_key_current_version");
        boolean is_new_homepage = SPUtils.getSharedBooleanData(context, "sp_key_is_new_homepage");
        boolean is_new_mypage = SPUtils.getSharedBooleanData(context, "sp_key_is_new_mypage");
        boolean is_new_gamedetail_page = SPUtils.getSharedBooleanData(context, "sp_key_is_new_gamedetail_page");
        boolean key_channel = SPUtils.getSharedBooleanData(context, "sp_key_channel");
        boolean first_new_game_yindao = SPUtils.getSharedBooleanData(context, "sp_key_first_new_game_yindao");
        boolean first_new_games_page = SPUtils.getSharedBooleanData(context, "sp_key_first_new_games_page");
        boolean yinsi = SPUtils.getSharedBooleanData(context, "sp_yinsi_tanchuang");
        boolean xingqu_xuanze = SPUtils.getSharedBooleanData(context, "sp_xingqu_xuanze");
        boolean newbie_guide = SPUtils.getSharedBooleanData(context, "sp_newbie_guide");


        String is_newOrOld = SPUtils.getSharedStringData(context, "SP_KEY_IS_newOrold");
        String sisCode = SPUtils.getSharedStringData(context, "sp_key_is_code");
        String first_open = SPUtils.getSharedStringData(context, "sp_key_first_open");
        String firstopen_day = SPUtils.getSharedStringData(context, "sp_key_first_open_day");
        String first_newfl_open_day = SPUtils.getSharedStringData(context, "sp_key_first_newfl_open_day");


        // The stored config and activity objects are kept as well, so getters such as getIsOpenDis
        // and getIsUrl keep returning stored values after the wipe instead of falling to their
        // null defaults.
        WyActivityInfo activityInfo = (WyActivityInfo) SPUtils.getSharedObjectData(context,"sp_key_is_get_activity");
        ConfigInfo configInfo = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");
        // Removes every SPUtils key, including sp_key_login_info, so isLogin, getUserId and
        // getToken find no login record afterwards.
        SPUtils.clear(context);

        // Writes the snapshot back key by key. Each write is independent, so adding a preserved
        // key needs both a read above the clear and a write here.
        SPUtils.setSharedStringData(context, "sp_key_notice_id", notice_id);
        SPUtils.setSharedBooleanData(context,"sp_key_channel",key_channel);
        SPUtils.setSharedIntData(context,"sp_key_current_version",currentVersion);
        SPUtils.setSharedBooleanData(context, "sp_key_is_new_homepage", is_new_homepage);
        SPUtils.setSharedBooleanData(context, "sp_key_is_new_mypage", is_new_mypage);
        SPUtils.setSharedBooleanData(context, "sp_key_is_new_gamedetail_page", is_new_gamedetail_page);

        SPUtils.setSharedStringData(context, "SP_KEY_IS_newOrold", is_newOrOld);
        SPUtils.setSharedStringData(context, "sp_key_is_code", sisCode);
        SPUtils.setSharedObjectData(context, "sp_key_config_info", configInfo);

        SPUtils.setSharedObjectData(context, "sp_key_is_get_activity", activityInfo);
        SPUtils.setSharedObjectData(context, "sp_key_is_get_activity", activityInfo);

        SPUtils.setSharedBooleanData(context, "sp_key_first_new_game_yindao",first_new_game_yindao);
        SPUtils.setSharedBooleanData(context, "sp_key_first_new_games_page",first_new_games_page);
        SPUtils.setSharedBooleanData(context, "sp_yinsi_tanchuang",yinsi);
        SPUtils.setSharedBooleanData(context, "sp_xingqu_xuanze",xingqu_xuanze);
        SPUtils.setSharedStringData(context, "sp_key_first_open",first_open);
        SPUtils.setSharedStringData(context, "sp_key_first_open_day",firstopen_day);
        SPUtils.setSharedStringData(context, "sp_key_first_newfl_open_day",first_newfl_open_day);
        SPUtils.setSharedBooleanData(context, "sp_newbie_guide",newbie_guide);

        // A second preference store, managed by BTwPreferenceManager, is cleared entirely with
        // nothing preserved.
        BTwPreferenceManager.getInstance(context).clearAllKey();

        // Runs after the restore, so it works against the preserved keys rather than an empty
        // store.
        DataRequestUtil.getInstance(context).getisDownload();
        //清除账号
        SaveAccountBean bean = GameFileUtils.newInstance(GameApplication.getAppContext())._getJsonString();
        // The saved account file is deleted only when a stored account record exists, has a
        // package name, and that name equals the fixed package string. Any other record is left on
        // disk.
        if (bean != null && bean.getPackage_name() != null && bean.getPackage_name().equals("com.aoyou.btw0428")) {
            GameFileUtils.newInstance(GameApplication.getAppContext()).deleteFilePath();
        }

    }

    /**
     * 判断手否为登录状态
     * @param context
     * @return
     */
    public static boolean isLogin(Context context) {
        // A login counts only when a LoginInfo object is stored and its user id is non-empty, so a
        // record with an empty id reads as logged out.
        LoginInfo loginInfo = (LoginInfo) SPUtils.getSharedObjectData(context, "sp_key_login_info");
        if (loginInfo == null) {
            return false;
        }
        return !StringUtil.isEmpty(loginInfo.getUser_id());
    }

    /**
     * 获取会员信息
     * @param context
     * @return
     */
    public static MemberInfo getMemberInfo(Context context) {
        // Never returns null. With nothing stored, a new empty MemberInfo is returned without
        // being saved, so each such call yields a separate instance and changes to it are not
        // persisted.
        MemberInfo memberInfo = (MemberInfo) SPUtils.getSharedObjectData(context, "sp_key_member_info");
        if(memberInfo== null){
            memberInfo=new MemberInfo();
        }
        return memberInfo;
    }

    public static  String getPhone( Context context){
        // The stored mobile number is Base64 text. It is decoded through getFromBase64 and only
        // its first five characters are returned, e.g. a decoded 13812345678 gives 13812. A
        // missing record or empty mobile gives "".
        MemberInfo memberInfo = (MemberInfo) SPUtils.getSharedObjectData(context, "sp_key_member_info");
        if (memberInfo == null || StringUtil.isEmpty(memberInfo.getMobile())){
            return "";
        }
        return getFromBase64(memberInfo.getMobile()).substring(0,5);
    }
    /**
     * 解码
     *
     * @param s
     * @return
     */
    public static String getFromBase64(String s) {
        // Decodes with NO_WRAP and reads the bytes as UTF-8, e.g. "aGVsbG8=" gives "hello". Null
        // input or an encoding failure yields "" rather than null. Malformed Base64 makes
        // Base64.decode throw IllegalArgumentException, which is not caught here.
        byte[] b = null;
        String result = "";
        if (s != null) {
            try {
                b = Base64.decode(s, Base64.NO_WRAP);
                result = new String(b, "utf-8");
                return result;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 获取设备信息MAC和device_id
     */
    public static String getDeviceInfo(Context context) {
        // Returns a JSON string with the keys mac and device_id. device_id tries three sources in
        // order: the telephony device id (only if READ_PHONE_STATE is granted), then the MAC from
        // getMac, then ANDROID_ID. Each later source is used only when the earlier ones gave null
        // or empty. Any exception while building the JSON makes the method return null.
        try {
            JSONObject json = new JSONObject();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = null;
            if (checkPermission(context, "android.permission.READ_PHONE_STATE")) {
                try {
                    // getDeviceId can throw SecurityException even when the permission check
                    // passes. The exception is caught so device_id stays null and the fallbacks
                    // below still run.
                    device_id = tm.getDeviceId();
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
            String mac = getMac(context);

            json.put("mac", mac);

            if (TextUtils.isEmpty(device_id)) {
                device_id = mac;
            }

            if (TextUtils.isEmpty(device_id)) {
                device_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }

            json.put("device_id", device_id);

            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 获取AndroidID
     */
    public static String getAndroidId(Context context) {
        // Returns "" only when the lookup throws. Otherwise it returns whatever Settings.Secure
        // reports for ANDROID_ID, which can be null if the setting is absent.
        String AndroidId="";
        try {
            AndroidId = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return AndroidId;
    }

    /**
     * mac地址
     * @param context
     * @return
     */
    public static String getMac(Context context) {
        // Below API 23 the MAC comes only from WifiManager. From API 23 on, the network-interface
        // scan is tried first and WifiManager is the fallback when the scan gives null or empty. A
        // null context gives "".
        if (context == null) {
            return "";
        }
        String mac = "";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mac = getMacBySystemInterface(context);
        } else {
            mac = getMacByJavaAPI();
            if (TextUtils.isEmpty(mac)) {
                mac = getMacBySystemInterface(context);
            }
        }

        return mac;

    }

    /**
     * Reads the MAC from the current Wi-Fi connection info, but only when ACCESS_WIFI_STATE is
     * granted. Without the permission, or on any Throwable such as a missing service, it returns
     * "".
     */
    private static String getMacBySystemInterface(Context context) {
        if (context == null) {
            return "";
        }
        try {
            WifiManager wifi = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            if (checkPermission(context, "android.permission.ACCESS_WIFI_STATE")) {
                WifiInfo info = wifi.getConnectionInfo();
                return info.getMacAddress();
            } else {
                return "";
            }
        } catch (Throwable e) {
        }
        return "";
    }

    /**
     * Scans the network interfaces for the first one named wlan0 or eth0 and formats its hardware
     * address as lower-case hex pairs joined by colons. It returns null when no such interface
     * exists, when that first match has no address, or on any error. After the first match it does
     * not go on to check the other name.
     */
    private static String getMacByJavaAPI() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface
                    .getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface netWork = interfaces.nextElement();
                if ("wlan0".equals(netWork.getName())
                        || "eth0".equals(netWork.getName())) {
                    byte[] addr = netWork.getHardwareAddress();
                    if (addr == null || addr.length == 0) {
                        return null;
                    }

                    StringBuilder buf = new StringBuilder();
                    for (byte b : addr) {
                        // Each byte is printed as two upper-case hex digits plus a colon; a
                        // negative byte prints unsigned, so 0xFF gives "FF". Bytes 0x0A and 0xFF
                        // give "0A:FF:". The trailing colon is then dropped and the result
                        // lower-cased, giving "0a:ff".
                        buf.append(String.format("%02X:", b));
                    }
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    String mac = buf.toString();
                    return mac.toLowerCase(Locale.getDefault());
                }
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * From API 23, the check calls Context.checkSelfPermission through reflection, and any failure
     * in the lookup or the call counts as not granted. Below API 23 it asks PackageManager whether
     * this package holds the permission. A null context yields false.
     */
    public static boolean checkPermission(Context context, String permission) {
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean ret = false;
            try {
                Class clazz = Class.forName("android.content.Context");
                Method method = clazz.getMethod("checkSelfPermission",
                        String.class);
                int rest = (Integer) method.invoke(context, permission);
                if (rest == PackageManager.PERMISSION_GRANTED) {
                    ret = true;
                } else {
                    ret = false;
                }
            } catch (Throwable e) {
                ret = false;
            }

            return ret;
        } else {
            PackageManager pm = context.getPackageManager();
            if (pm.checkPermission(permission, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            return true;
        }
    }

    /**
     * 获取会员名
     * @param context
     * @return
     */
    public static String getMember_name(Context context) {
        // A missing member record and an empty name both map to the fixed string "空" rather than
        // "", so callers always get non-empty text to display.
        MemberInfo memberInfo = (MemberInfo) SPUtils.getSharedObjectData(context, "sp_key_member_info");
        if (memberInfo==null){
            return "空";
        }
        if (StringUtil.isEmpty(memberInfo.getMember_name())){
            return "空";
        }
        return memberInfo.getMember_name();
    }
    /**
     * 获取会员等级
     * @param context
     * @return
     */
    public static String getVip_level(Context context) {
        // Uses the same fallback as getMember_name, returning "空" for a missing record or an empty
        // level. Passed to setVipImageView, that value reaches the default branch and hides the
        // view.
        MemberInfo memberInfo = (MemberInfo) SPUtils.getSharedObjectData(context, "sp_key_member_info");
        if (memberInfo==null){
            return "空";
        }
        if (StringUtil.isEmpty(memberInfo.getVip_level())){
            return "空";
        }
        return memberInfo.getVip_level();
    }
    /**
     * 消息详情
     * @param context
     * @return
     */
    public static ActivityInfo getValid_voucher(Context context) {
        // Reads the object stored under sp_key_general_info. A fresh, unsaved ActivityInfo is
        // substituted when nothing is stored, so the caller never gets null.
        ActivityInfo activityInfo = (ActivityInfo) SPUtils.getSharedObjectData(context, "sp_key_general_info");
        if(activityInfo== null){
            activityInfo=new ActivityInfo();
        }
        return activityInfo;
    }

    /**
     * 获取userid
     * @param context
     * @return
     */
    public static String getUserId(Context context) {
        // Returns "" rather than null for a missing record or an empty id, so the result can be
        // concatenated or compared without a null check.
        LoginInfo loginInfo = (LoginInfo) SPUtils.getSharedObjectData(context, "sp_key_login_info");

        if (loginInfo == null) {
            return "";
        }

        return !StringUtil.isEmpty(loginInfo.getUser_id()) ? loginInfo.getUser_id() : "";

    }

    /**
     * 获取username
     * @param context
     * @return
     */
    public static String getUsername(Context context) {
        LoginInfo loginInfo = (LoginInfo) SPUtils.getSharedObjectData(context, "sp_key_login_info");

        if (loginInfo == null) {
            return "";
        }

        return !StringUtil.isEmpty(loginInfo.getUser_id()) ? loginInfo.getUser_id() : "";

    }
    /**
     * 获取code
     * @param context
     * @return
     */
    public static String getCode(Context context) {
        // A null or empty stored code both become "0", so callers always receive a non-empty
        // string. clearData keeps this key across a wipe.
        String siscode = SPUtils.getSharedStringData(context, "sp_key_is_code");
        if (siscode == null) {
            return "0";
        }
        return !StringUtil.isEmpty(siscode) ? siscode : "0";

    }
    /**
     * 获取token
     * @param context
     * @return
     */
    public static String getToken(Context context) {
        // Returns "" for a missing record or an empty token. The token lives inside the login
        // record, so it disappears whenever clearData runs.
        LoginInfo loginInfo = (LoginInfo) SPUtils.getSharedObjectData(context, "sp_key_login_info");

        if (loginInfo == null) {
            return "";
        }

        return !StringUtil.isEmpty(loginInfo.getToken()) ? loginInfo.getToken() : "";

    }

    /**
     * 返回是否开启折扣字样
     *
     * @param context
     * @return boolean
     */
    public static boolean getIsOpenDis(Context context) {

        // Defaults to true when no config has been stored yet. Once config exists, only the exact
        // string "1" enables it, so null, "0" or "true" all read as off.
        ConfigInfo configInfo = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");

        if (configInfo == null) {
            return true;
        }

        return "1".equals(configInfo.getIs_open_discount());
    }

    /**
     * 获取搜索默认字样
     *
     * @param context 上下文缓存字样
     * @return String
     */
    public static String getApp_home_search_default_title(Context context) {
        // Returns "" when the config or its search title is missing, so the result can be set on a
        // view directly.
        ConfigInfo configInfo = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");

        if (configInfo == null) {
            return "";
        }
        if (configInfo.getApp_home_search_default_title() == null) {
            return "";
        }
        return configInfo.getApp_home_search_default_title();
    }
    public static String getApp_my_tips( Context context) {
        ConfigInfo configInfo = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");

        if (configInfo == null) {
            return "";
        }
        if (configInfo.getApp_home_search_default_title() == null) {
            return "";
        }
        return configInfo.getApp_my_tips();
    }
    /**
     * 是否显示月卡
     */
    public static boolean getMonthcard(Context context) {

        // Defaults to true without config. With config present, only the exact value "2" means
        // shown, unlike the "1" used by the other string flags in this class.
        ConfigInfo configInfo = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");

        if (configInfo == null) {
            return true;
        }

        return "2".equals(configInfo.getMonthcard());
    }

    /**
     * 获取 中台活动入口背景图片
     */
    public static String activity_thumb(Context context){

        // Returns "" when the config or its activity thumb is missing, so the result is never
        // null.
        ConfigInfo configInfo = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");
        if (configInfo == null) {
            return "";
        }
        String activity_thumb=configInfo.getActivity_thumb();
        if (activity_thumb==null){
            return "";
        }
        return activity_thumb;
    }

    /**
     *视频简介是否开启
     */
    public static boolean getis_open_intro(Context context) {

        // Same rule as getIsOpenDis: no stored config means enabled; otherwise only "1" enables
        // it.
        ConfigInfo configInfo = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");

        if (configInfo == null) {
            return true;
        }

        return "1".equals(configInfo.getIs_open_intro());
    }

    /**
     * 视频简介
     */
    public static String getvideo_url(Context context){

        // Returns "" when the config or its intro video URL is missing.
        ConfigInfo configInfo = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");
        if (configInfo == null) {
            return "";
        }
        String video_url=configInfo.getIntro_video_url();
        if (video_url==null){
            return "";
        }
        return video_url;
    }

    /**
     * 返回是否开启礼包字样
     *
     * @param context
     * @return boolean
     */
    public static boolean getIsOpenGm(Context context) {

        // Defaults to true without config; otherwise only the exact string "1" enables it.
        ConfigInfo configInfo = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");

        if (configInfo == null) {
            return true;
        }

        return "1".equals(configInfo.getIs_open_gm());
    }

    /**
     * 返回是否开启积分
     *
     * @param context
     * @return boolean
     */
    public static boolean android_store_code(Context context) {

        // Compares a numeric field instead of a string and defaults to false without config. The
        // result is true only when the code equals 0.
        ConfigInfo configInfo = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");

        if (configInfo == null) {
            return false;
        }

        return 0 == configInfo.getAndroid_store_code();
    }

    /**
     * 返回是否开启积分9917
     *
     * @param context
     * @return boolean
     */
    public static boolean android_store_code_9917(Context context) {

        // True only when the numeric code equals 2. Without config it is false.
        ConfigInfo configInfo = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");

        if (configInfo == null) {
            return false;
        }

        return 2 == configInfo.getAndroid_store_code_9917();
    }

    /**
     * 返回是否开启H5游戏
     *
     * @param context
     * @return boolean
     */
    public static boolean getIsOpenH5(Context context) {

        // Defaults to true without config; otherwise only "1" enables it.
        ConfigInfo configInfo = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");

        if (configInfo == null) {
            return true;
        }

        return "1".equals(configInfo.getIs_open_h5());
    }

    /**
     * 同渠道游戏显示策略，未配置时为1
     *
     * @param context
     * @return
     */
    public static int getPriorityGameType(Context context) {

        // Returns 1 when config is missing, because the null dereference throws and is caught, and
        // also when the field is empty. Otherwise the field is parsed as an int, e.g. "2" gives 2.
        // The parse sits outside the try, so a non-numeric value throws NumberFormatException to
        // the caller.
        ConfigInfo configInfo = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");
        String result;
        try {
            result = configInfo.getPriority_game_type();
            if (StringUtil.isEmpty(result)) {
                return 1;
            }
        } catch (Exception e) {
            return 1;
        }
        return Integer.parseInt(result);
    }

    // 解压缩zip到指定的路径
    public static void UnZipFolder(Context context, String zipFileString, String outPathString) throws Exception {
        // Streams the archive entry by entry. Directory entries become folders. File entries are
        // created together with their parent folders and overwritten with the entry's bytes in 1
        // KB chunks. Each entry name is resolved through resolveZipEntry, and entries that resolve
        // outside outPathString are skipped without error.
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileString));
        ZipEntry zipEntry;
        String szName = "";

        while ((zipEntry = inZip.getNextEntry()) != null) {
            szName = zipEntry.getName();
            if (zipEntry.isDirectory()) {
                //获取部件的文件夹名
                szName = szName.substring(0, szName.length() - 1);
                File folder = resolveZipEntry(outPathString, szName);
                if (folder == null) {
                    continue;
                }
                folder.mkdirs();
            } else {
                File file = resolveZipEntry(outPathString, szName);
                if (file == null) {
                    continue;
                }
                // Parent folders are created here because an archive can list a file before its
                // directory entry, or without one at all.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                // 获取文件的输出流
                FileOutputStream out = new FileOutputStream(file);
                int len;
                byte[] buffer = new byte[1024];
                // 读取（字节）字节到缓冲区
                while ((len = inZip.read(buffer)) != -1) {
                    // 从缓冲区（0）到（字节）字节的输出流写入
                    out.write(buffer, 0, len);
                    out.flush();
                }
                out.close();
            }
        }
        inZip.close();
    }

    /**
     * Canonicalizes both the output root and the joined entry path, which resolves ".." segments
     * and symbolic links. The entry is accepted only if it is the root itself or lies under the
     * root plus a separator. The separator suffix stops a sibling such as /data/out2 from passing
     * a prefix test against /data/out. Example: root /data/out with entry ../etc/x canonicalizes
     * to /data/etc/x, which fails both tests, so null is returned.
     */
    private static File resolveZipEntry(String outPathString, String szName) throws IOException {
        String basePath = new File(outPathString + File.separator).getCanonicalPath();
        String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        File target = new File(outPathString + File.separator + szName);
        String targetPath = target.getCanonicalPath();
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePrefix)) {
            return null;
        }
        return target;
    }

    /**
     * 下载启动页图片
     * @param context
     * @param picUrl
     * @param linkRoute
     * @param fileToPath
     * @param gameName
     * @param isNewSplash 判断是换启动页
     */

    public static void downLoads(Context context, String picUrl, final String linkRoute, final String fileToPath, final String gameName,final boolean isNewSplash) {
        // Downloads a splash image to fileToPath. With no network it shows a toast and returns;
        // with an empty URL it returns without a message. In both of these cases the stored splash
        // keys are left unchanged.
        if (!NetWorkUtils.isNetConnected(context)) {
            ToastUitl.showShort(context.getString(R.string.no_net));
            return;
        }
        if (StringUtil.isEmpty(picUrl)) {
            return;
        }
        // The old file is deleted before the request starts, so no earlier image remains at
        // fileToPath while the new one downloads.
        if (FileUtil.fileIsExists(fileToPath)) {
            FileUtil.deleteFile(fileToPath);
        }
        DownFileUtil.getInstance().downFile(picUrl, fileToPath, new DownFileUtil.FileDownInterface() {

            @Override
            public void start() {

            }

            @Override
            public void onLoading(long l, long l1, boolean b) {

            }

            // Success and failure store the same route, file path and game name, so these keys
            // change even when the download failed. sp_key_splash_value therefore names the
            // intended location, not a file known to exist.
            @Override
            public void onSuccess(File file) {

                Log.e("asdasds","fileToPath: ====下载成功");


                //类路径
                SPUtils.setSharedStringData(context, "sp_key_splash_route", linkRoute);
                //文件地址
                SPUtils.setSharedStringData(context, "sp_key_splash_value", fileToPath);
                //游戏名
                SPUtils.setSharedStringData(context, "sp_key_splash_gamename", gameName);

                // sp_key_splash_new_value is written only when isNewSplash is set, and this
                // happens in both callbacks alike.
                if (isNewSplash) { //替换新的启动页
                    SPUtils.setSharedStringData(context, "sp_key_splash_new_value", fileToPath);
                }

            }

            @Override
            public void onFailure(String string) {

                //类路径
                SPUtils.setSharedStringData(context, "sp_key_splash_route", linkRoute);
                //文件地址
                SPUtils.setSharedStringData(context, "sp_key_splash_value", fileToPath);
                //游戏名
                SPUtils.setSharedStringData(context, "sp_key_splash_gamename", gameName);

                if (isNewSplash) { //替换新的启动页
                    SPUtils.setSharedStringData(context, "sp_key_splash_new_value", fileToPath);
                }
                Log.e("asdasds","fileToPath: =="+string+"==下载失败");


            }
        });
    }


    /**
     * Only mImageView_back is changed. It is shown for levels "1" to "5" and hidden for "0", for
     * an empty or null level, and for any other value such as "6" or "空".
     */
    public static void setVipImageView(String user_vip, ImageView mVipImageView,ImageView mImageView_back) {

        if (StringUtil.isEmpty(user_vip)) {
            mImageView_back.setVisibility(View.GONE);
            return;
        }


        switch (user_vip) {

            case "0":
                //无折扣vip
                mImageView_back.setVisibility(View.GONE);
                break;
            case "1":
                //vip1
                mImageView_back.setVisibility(View.VISIBLE);
                break;
            case "2":
                //vip2
                mImageView_back.setVisibility(View.VISIBLE);
                break;
            case "3":
                //vip3
                mImageView_back.setVisibility(View.VISIBLE);
                break;
            case "4":
                //vip4
                mImageView_back.setVisibility(View.VISIBLE);
                break;
            case "5":
                //vip5
                mImageView_back.setVisibility(View.VISIBLE);
                break;
            default:
                mImageView_back.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Applies the same rule to mVipImageView: visible for "1" through "5", gone for everything
     * else, including "0" and empty input.
     */
    public static void setmyVipImageView(String user_vip, ImageView mVipImageView) {

        if (StringUtil.isEmpty(user_vip)) {
            mVipImageView.setVisibility(View.GONE);
            return;
        }


        switch (user_vip) {
            case "1":
                //vip1
                mVipImageView.setVisibility(View.VISIBLE);
                break;
            case "2":
                //vip2
                mVipImageView.setVisibility(View.VISIBLE);
                break;
            case "3":
                //vip3
                mVipImageView.setVisibility(View.VISIBLE);
                break;
            case "4":
                //vip4
                mVipImageView.setVisibility(View.VISIBLE);
                break;
            case "5":
                //vip5
                mVipImageView.setVisibility(View.VISIBLE);
                break;



            default:
                mVipImageView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 是否开启新UI
     *
     * @param context
     * @return
     */
    public static boolean getIsNewUI(Context context) {

        // False when the config or the flag is missing, and true only for exactly "1". This
        // default is false, the opposite of the flags above that default to true.
        ConfigInfo configInfo = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");

        if (configInfo != null && !StringUtil.isEmpty(configInfo.getIs_new_ui())) {
            return "1".equals(configInfo.getIs_new_ui());
        } else {
            return false;
        }
    }

    /**
     * 是否显示活动 是否开启活动入口
     *
     * @param context
     * @return
     */
    public static boolean getIsActivity(Context context) {

        // Returns the boolean is_activity field, but only when the config also has a non-empty
        // is_new_ui value. With no config, or with is_new_ui empty, the result is false whatever
        // is_activity holds.
        ConfigInfo configInfo = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");

        if (configInfo != null && !StringUtil.isEmpty(configInfo.getIs_new_ui())) {

            return  configInfo.isIs_activity();
        } else {
            return false;

        }
    }
    /**
     * 是否显示活动 应用内充值入口
     *
     * @param context
     * @return
     */
    public static boolean getIsActivitychongZhi(Context context) {

        ConfigInfo configInfo = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");

        if (configInfo != null && !StringUtil.isEmpty(configInfo.getIs_new_ui())) {
            return  configInfo.isIs_activity();
        } else {
            return false;

        }
    }
    /**
     * 获取活动标题
     *
     * @param context
     * @return
     */
    public static String getIsText(Context context) {

        // Returns the title text of the record stored under sp_key_is_get_activity, or "" when the
        // record or its text is missing.
        WyActivityInfo configInfo = (WyActivityInfo) SPUtils.getSharedObjectData(context, "sp_key_is_get_activity");

        if (configInfo != null && !StringUtil.isEmpty(configInfo.getText())) {
            if (!StringUtil.isEmpty(configInfo.getText())) {

                return configInfo.getText();
            } else {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * 获取标题图片
     *
     * @param context
     * @return
     */
    public static String getIsImg(Context context) {

        // Returns the title image of the first activity record, or "" when the record or image is
        // missing.
        WyActivityInfo configInfo = (WyActivityInfo) SPUtils.getSharedObjectData(context, "sp_key_is_get_activity");

        if (configInfo == null) {
            return "";
        }

        return !StringUtil.isEmpty(configInfo.getImg()) ? configInfo.getImg() : "";
    }

    /**
     * 获取区域图片
     *
     * @param context
     * @return
     */
    public static String getIsThumb(Context context) {

        // Returns the area image of the first activity record, or "" when absent.
        WyActivityInfo configInfo = (WyActivityInfo) SPUtils.getSharedObjectData(context, "sp_key_is_get_activity");

        if (configInfo == null) {
            return "";
        }

        return !StringUtil.isEmpty(configInfo.getThumb()) ? configInfo.getThumb() : "";
    }

    /**
     * 获取活动内容
     * @param context
     * @return
     */
    public static String getIsUrl(Context context) {

        // Returns the content URL of the first activity record, or "" when absent. isActivityData
        // uses the same field to decide whether the record is usable.
        WyActivityInfo configInfo = (WyActivityInfo) SPUtils.getSharedObjectData(context, "sp_key_is_get_activity");

        if (configInfo == null) {
            return "";
        }

        return !StringUtil.isEmpty(configInfo.getUrl()) ? configInfo.getUrl() : "";
    }

    /*cycle为always表示每次打开APP都显示活动*/
    public static boolean getIsAlways(Context context) {

        // True only when cycle is exactly "always". Any other cycle, an empty one, or no record
        // gives false.
        WyActivityInfo configInfo = (WyActivityInfo) SPUtils.getSharedObjectData(context, "sp_key_is_get_activity");

        if (configInfo == null) {
            return false;
        }
        return !StringUtil.isEmpty(configInfo.getCycle()) ? "always".equals(configInfo.getCycle()) : false;
    }
    /*alert字段，是否弹出活动*/
    public static boolean getIsAlert(Context context) {

        // Returns the record's alert flag, or false when no activity record is stored.
        WyActivityInfo configInfo = (WyActivityInfo) SPUtils.getSharedObjectData(context, "sp_key_is_get_activity");

        if (configInfo == null) {
            return false;
        }
        return  configInfo.isAlert();

    }

    /*user字段true，仅限登录用户可见活动*/
    public static boolean getIsUser(Context context) {

        // Returns the record's user flag, or false when no record is stored, so with no record the
        // activity is not limited to logged-in users.
        WyActivityInfo configInfo = (WyActivityInfo) SPUtils.getSharedObjectData(context, "sp_key_is_get_activity");

        if (configInfo == null) {
            return false;
        }
        return  configInfo.isUser();

    }

    /**
     * 判断活动是否有url
     */
    public static boolean isActivityData(Context context) {
        // A non-empty URL is the test for a usable activity record. A record that has only text or
        // images counts as absent.
        WyActivityInfo configInfo = (WyActivityInfo) SPUtils.getSharedObjectData(context, "sp_key_is_get_activity");
        if (configInfo != null && !StringUtil.isEmpty(configInfo.getUrl())) {
            return true;
        } else {
            return false;
        }
    }
    /**
     *获取activity信息
     */
    public static WyActivityInfo getActivityData(Context context) {
        // May return null: unlike the field getters above, this one has no fallback object.
        return (WyActivityInfo) SPUtils.getSharedObjectData(context, "sp_key_is_get_activity");
    }
    /**
     * 开屏广告
     * void
     */
    public static OpenPageAdvInfo getAdvData(Context context) {
        // Reads the key openPageAdvInfo, which clearData does not restore, so it is gone after a
        // wipe. May return null.
        return (OpenPageAdvInfo) SPUtils.getSharedObjectData(context, "openPageAdvInfo");
    }

    /**
     * 判断活动2是否有url
     */
    public static boolean isActivity(Context context) {
        // The second activity slot lives under sp_key_is_get_activity2 and is checked the same way
        // as isActivityData. clearData does not restore this key, so the slot is empty after a
        // wipe.
        WyActivityInfo configInfo = (WyActivityInfo) SPUtils.getSharedObjectData(context, "sp_key_is_get_activity2");
        if (configInfo != null && !StringUtil.isEmpty(configInfo.getUrl())) {
            return true;
        } else {
            return false;
        }
    }
    /**
     *获取activity2信息
     */
    public static WyActivityInfo getActivityData2(Context context) {
        // May return null. The getActivity2 getters below read through it and map null to their
        // own defaults.
        return (WyActivityInfo) SPUtils.getSharedObjectData(context, "sp_key_is_get_activity2");
    }

    /**
     * 判断活动是否登录才显示
     *
     * @param context
     * @return
     */
    public static boolean getActivity2User(Context context) {

        // Returns the second record's user flag, or false when no record is stored.
        WyActivityInfo configInfo = (WyActivityInfo) SPUtils.getSharedObjectData(context, "sp_key_is_get_activity2");

        if (configInfo == null) {
            return false;
        }
        return  configInfo.isUser();

    }
    /**
     * 判断活动是否弹出
     *
     * @param context
     * @return
     */
    public static boolean getActivity2Alert(Context context) {

        // Returns the second record's alert flag, or false when no record is stored.
        WyActivityInfo configInfo = (WyActivityInfo) SPUtils.getSharedObjectData(context, "sp_key_is_get_activity2");

        if (configInfo == null) {
            return false;
        }
        return  configInfo.isAlert();

    }
    /**
     * 判断活动是否一直显示
     *
     * @param context
     * @return
     */
    public static boolean getActivity2Always(Context context) {

        // Unlike getIsAlways, there is no empty check here, but the result is the same because
        // "always".equals is false for null and empty values.
        WyActivityInfo configInfo = (WyActivityInfo) SPUtils.getSharedObjectData(context, "sp_key_is_get_activity2");

        if (configInfo == null) {
            return false;
        }
        return  "always".equals(configInfo.getCycle());

    }
    /**
     * Reads through getActivityData2, so a missing record and an empty thumb both give "".
     */
    public static String getActivity2Thumb(Context context) {
        WyActivityInfo activityData2 = DataUtil.getActivityData2(context);

        if (activityData2 == null) {
            return "";
        }
        if (!StringUtil.isEmpty(activityData2.getThumb())) {
            return activityData2.getThumb();
        } else {
            return "";

        }

    }

    /**
     * A missing record and an empty URL both give "", matching the test used by isActivity.
     */
    public static String getActivity2Url(Context context) {
        WyActivityInfo activityData2 = DataUtil.getActivityData2(context);

        if (activityData2 == null) {
            return "";
        }
        if (!StringUtil.isEmpty(activityData2.getUrl())) {
            return activityData2.getUrl();
        } else {
            return "";
        }
    }

    /**
     * A missing record and an empty image both give "".
     */
    public static String getActivity2Img(Context context) {
        WyActivityInfo activityData2 = DataUtil.getActivityData2(context);
        if (activityData2 == null) {
            return "";
        }
        if (!StringUtil.isEmpty(activityData2.getImg())) {
            return activityData2.getImg();
        } else {
            return "";
        }
    }
    /**
     * 是否关闭交易平台
     *
     * @param context
     * @return
     */
    public static boolean getIsCloseTrade(Context context) {

        // Defaults to false, which leaves trading open, unless the config holds exactly "1".
        ConfigInfo configInfo = (ConfigInfo) SPUtils.getSharedObjectData(context, "sp_key_config_info");

        if (configInfo != null && !StringUtil.isEmpty(configInfo.getIs_close_trade())) {
            return  "1".equals(configInfo.getIs_close_trade());
        } else {
            return false;

        }
    }

    //递归删除文件夹
    public static void deleteFilea(File file) {
        // Deletes depth-first, removing children before their directory, because File.delete fails
        // on a directory that is not empty. A path that does not exist is left alone.
        if (file.isDirectory()) {
            File[] files = file.listFiles();

            for (int i = 0; i < files.length; i++) {
                deleteFilea(files[i]);
            }
            file.delete();
        } else if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 下载资源文件
     * @param context
     * @param url
     */
    public static void downLoad(Context context, String url) {

        // Downloads the resource archive to a fixed file name in the home image directory. Once
        // the download succeeds, it unpacks the archive into that same directory, so the zip and
        // its extracted files sit side by side. It uses the same network and empty-URL guards as
        // downLoads, and a failed download is ignored.
        if (!NetWorkUtils.isNetConnected(context)) {
            ToastUitl.showShort(context.getString(R.string.no_net));
            return;
        }
        if (StringUtil.isEmpty(url)) {
            return;
        }
        // Any previous archive is deleted first, so a leftover zip from an earlier run is never
        // unpacked again.
        String fileToPath = Configuration.getHomeImageDirectoryPath1() + "android_material.zip";
        if (FileUtil.fileIsExists(fileToPath)) {
            FileUtil.deleteFile(fileToPath);
        }
        DownFileUtil.getInstance().downFile(url, fileToPath, new DownFileUtil.FileDownInterface() {

            @Override
            public void start() {

            }

            @Override
            public void onLoading(long l, long l1, boolean b) {

            }

            @Override
            public void onSuccess(File file) {

                // Builds the same path the download was written to. UnZipFolder reads from it, and
                // an extraction error is only logged, leaving any files already written in place.
                String name = Configuration.getHomeImageDirectoryPath1() + "android_material.zip";
                File zips = new File(name.toString());
                File dir = new File(Environment.getDataDirectory() + Configuration.getHomeImageDirectoryPath1());
                try {
                    UnZipFolder(context, name, Configuration.getHomeImageDirectoryPath1());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String string) {

            }
        });
    }

    /**
     * Walks every installed package returned by the PackageManager and returns true on an exact
     * match with the fixed package name. It returns false when nothing matches or the list is
     * null.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Tests presence by lookup: getApplicationInfo throws NameNotFoundException for an unknown
     * package, and that exception maps to false. The lookup works for any packageName passed in.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Log.e("aaa", "微信支付已安装");
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("aaa", "微信支付插件未安装");
            return false;
        }

    }

    /**
     * Takes the text between the first underscore and the last dot of versionFileName as a version
     * code, e.g. "plugin_120.apk" gives 120. It returns true when the installed version of the
     * plugin package named in Constants is lower. A package that is not installed reports -1, so
     * any non-negative file version means an update. Any parse or substring failure also returns
     * true.
     */
    public static boolean needUpdate(Context context, String versionFileName) {
        try {
            int start = versionFileName.indexOf("_");
            int end = versionFileName.lastIndexOf(".");
            String versionFromZip = versionFileName.substring(start + 1, end);
            if ( versionFromZip == null) {
                return false;
            }
            int versionCode = getVersionCode(context, Constants.WECHAT_PLUG_PACKAGE_NAME);

            if (versionCode < Integer.parseInt(versionFromZip)) { // string不方便比较大小
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Returns -1 when the package is not installed, which needUpdate treats as older than any file
     * version.
     */
    public static int getVersionCode(Context ctx, String packageName) {
        PackageManager pm = ctx.getPackageManager();
        int versionCode =-1;
        try {
            PackageInfo pi = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
             versionCode=pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 从assets目录拷贝apk到指定路径
     * @param context   上下文
     * @param assetName 目录名
     * @param destPath  目标路径
     * @param listener  拷贝完成后的监听
     */
    public static boolean copyApkFromAssets(Context context, String assetName, String destPath, FileCopyListener listener) {
        // Copies the asset to destPath in 1 KB chunks through a RandomAccessFile opened in "rwd"
        // mode, which writes each chunk's content synchronously to the storage device. On failure,
        // the partly written file is deleted in finally. listener.completed() runs whether or not
        // the copy succeeded, so callers must read the returned flag to tell the two cases apart.
        boolean success = false;
        InputStream is = null;
        RandomAccessFile fos = null;
        File file = null;
        try {
            is = context.getAssets().open(assetName);
            file = new File(destPath);
            // An existing file is deleted and then recreated empty below, so the copy never
            // appends to or leaves behind old content.
            if (file.exists()) {
                file.delete();
            } else {
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                file.createNewFile();
            }
            file.createNewFile();

            fos = new RandomAccessFile(file, "rwd");

            int len;
            byte[] buffer = new byte[1024];
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.close();
            is.close();
            success = true;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                IOCloseUtils.close(is);
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                IOCloseUtils.close(fos);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Only a failed copy removes the file, so destPath never keeps a truncated copy.
            if(!success) {
                if(file != null && file.exists()) {
                    file.delete();
                }
            }
        }
        listener.completed();
        return success;
    }

    /**
     * Opens the installed APK as a zip and takes the key from the name of the first entry that
     * contains META-INF/RYAppkey_, stripping that prefix and the _.json suffix. For example, an
     * entry named META-INF/RYAppkey_abc_.json yields abc.
     */
    public static String getTrackingKey(Context context) {
        String trackingKey = "";
        String apkPath = context.getApplicationInfo().sourceDir;

        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkPath);
            Enumeration<?> zipEntries = zipFile.entries();
            while (zipEntries.hasMoreElements()) {
                String ent = ((ZipEntry) zipEntries.nextElement()).getName();
                if (ent.contains("META-INF/RYAppkey_")) {
                    ent = ent.replace("META-INF/RYAppkey_", "");
                    trackingKey = ent.replace("_.json", "");
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The zip is closed in finally so the APK handle is released even when reading the
            // entries throws.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // When no matching entry exists or the APK cannot be read, the method returns a fixed
        // default key instead of "".
        if (trackingKey == null || trackingKey.length() <= 0) {
            trackingKey = "YOUR_TRACKING_APP_KEY";
        }
        return trackingKey;
    }

}
