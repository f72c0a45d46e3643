/*
 * Reads the full physical screen size by calling Display.getRealMetrics through reflection, and
 * also offers dip conversion, a fixed channel code and colours from the application context.
 * getScreenWidth and getScreenHeight share the reflective lookup and return -1 for a null context.
 */
package com.cyberia.game.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.cyberia.game.xutils.x;

public class Utils {
    private static final String TAG = "Utils";

    //获取屏幕真实尺寸（通过反射调用getRealMetrics）
    private static final DisplayMetrics getRealDisplayMetricsForAndroid40(Context context) {
        if(context == null) {
            return null;
        }
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();

        try {
            // Real metrics include the areas taken by system bars. If the reflective call fails,
            // the trace is printed and the fields keep their zero defaults, so callers get 0.
            Class.forName("android.view.Display").getMethod("getRealMetrics", new Class[]{DisplayMetrics.class}).invoke(display, new Object[]{realDisplayMetrics});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return realDisplayMetrics;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        if(context == null)
            return -1;
        DisplayMetrics realDisplayMetrics = getRealDisplayMetricsForAndroid40(context);
        return realDisplayMetrics.widthPixels;
    }

    /**
     * 获取屏幕高度
     */

    public static int getScreenHeight(Context context) {
        if(context == null)
            return -1;
        DisplayMetrics realDisplayMetrics = getRealDisplayMetricsForAndroid40(context);
        return realDisplayMetrics.heightPixels;
    }


    public static int dip2px(Context context, int dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 3 dip at density 1.5 gives 5 px.
        return (int) (dip * density + 0.5f);
    }

    //主要UI界面市场编码
    public static String getBrand(){
        // The channel code is a fixed value and is not read from build or manifest data.
        String channel = "btwan";
        return channel;
    }

    public static int getColor(int resouce){
        return  x.app().getApplicationContext().getResources().getColor(resouce);
    }
}
