package com.cyberia.game.util;

import com.cyberia.game.bean.GameInfo;

import java.util.List;

/**
 * App-wide constants and a few shared mutable values.
 */
public class Constants {

    /**
     * User attributes put into every analytics event map.
     */
    public static int age = 0;
    public static String sex = "";
    public static String level = "";
    public static String username = "";

    /**
     * Key for KeyAes (account file and register data). A placeholder: the real key is not in the
     * code and must be supplied.
     */
    public static final String AES256KEY = "AES256KEY_PLACEHOLDER_0123456789";

    /**
     * Package of the WeChat pay plug-in apk shipped in assets/apk (WeChatPlugLogin*.apk).
     */
    public static final String WECHAT_PLUG_PACKAGE_NAME = "com.cyberia.wechatplug";

    /**
     * Category chosen elsewhere (home page) for the category tab to open with; cleared once used.
     */
    public static String ClassId = "";

    /**
     * The video list last shown, shared between the video screens.
     */
    public static List<GameInfo.GameListBean> Video_like;
}
