/*
 * Static helpers for the backup restore flow and for screen-dependent UI: screen size and aspect
 * checks, dp conversion, immersive window flags, duration formatting, file download, recursive
 * delete and resource lookup by name. Every screen helper goes through getRealMetrics, and
 * isTallScreen and getAspect both compare the long-to-short side ratio against 2.0. startRestore
 * passes its Bundle to an asynchronous RestoreTask, which in turn uses downloadFile and
 * deleteRecursively.
 */
package app.backup;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cylara.acsdk.android.R;
import com.cylara.utils.AppContext;
import com.cylara.utils.HttpHelper;
import com.cylara.utils.Logger;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;

public class AppUtils2 {
    /**
     * Returns -1 for a null context; otherwise the full display height in pixels from
     * getRealMetrics.
     */
    public static int getScreenHeight(Context context) {
        return context == null ? -1 : getRealMetrics(context).heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context == null ? -1 : getRealMetrics(context).widthPixels;
    }

    /**
     * Fills a new DisplayMetrics by calling Display.getRealMetrics reflectively, which reports the
     * whole display including system bar areas; if the call throws, the exception is printed and
     * the metrics come back unfilled, so width and height read as zero.
     */
    private static final DisplayMetrics getRealMetrics(Context context) {
        if (context == null) {
            return null;
        } else {
            Display display = ((WindowManager)context.getSystemService("window")).getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();

            try {
                Class<?> cls = Class.forName("android.view.Display");
                Method method = cls.getMethod("getRealMetrics", new Class[]{DisplayMetrics.class});
                method.invoke(display, new Object[]{dm});
            } catch (Exception e) {
                e.printStackTrace();
            }

            return dm;
        }
    }

    /**
     * Rounds to nearest by adding 0.5 before truncating: 10 dp at density 2.75 gives 27.5 + 0.5 =
     * 28 px.
     */
    public static int dpToPx(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dp * scale + 0.5F);
    }

    /**
     * True when the long side is at least twice the short side: 1080x2160 gives 2.0 and counts as
     * tall, while 1080x1920 gives about 1.78 and does not. Returns false when there is no
     * application context.
     */
    public static boolean isTallScreen() {
        Context context = AppContext.getContext();
        if (context != null) {
            int screenWidth = getScreenWidth(context);
            int screenHeight = getScreenHeight(context);
            float minLength = Math.min(screenWidth, screenHeight);
            float maxLength = Math.max(screenWidth, screenHeight);
            float v = maxLength / minLength;
            Log.i("CloudAppClient", "screenWidth=" + screenWidth + "   screenHeight==" + screenHeight);
            return v >= 2.0F;
        } else {
            return false;
        }
    }

    /**
     * Hides the status and navigation bars with sticky immersive mode and lets layout extend under
     * them; any exception from the window calls is printed and swallowed.
     */
    public static void setImmersive(Window window) {
        if (window != null) {
            try {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                View view = window.getDecorView();
                if (view != null) {
                    view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds by successive remainders, so
     * 90061000 ms gives 1 day and 01 : 01 : 01. The day count and localized day label are prefixed
     * only when days are nonzero, and any exception yields an empty string.
     */
    public static String formatDuration(long ms) {
        try {
            int ss = 1000;
            int mi = ss * 60;
            int hh = mi * 60;
            int dd = hh * 24;
            int day = (int)(ms / dd);
            int hour = (int)(ms % dd / hh);
            int minute = (int)(ms % dd % hh / mi);
            int second = (int)(ms % dd % hh % mi / ss);
            Logger.info("Utils", "=======sec=========" + second);
            StringBuffer sb = new StringBuffer();
            if (day != 0) {
                sb.append(String.format("%s  %s  ", String.format("%02d", day), AppContext.getContext().getString(R.string.label_day)));
            }

            sb.append(String.format("%s : %s : %s", String.format("%02d", hour), String.format("%02d", minute), String.format("%02d", second)));
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The restore runs on an AsyncTask, so its result and failures reach the player callback from
     * that task, not the caller.
     */
    public static void startRestore(Bundle params) {
        (new RestoreTask(params)).execute(new Object[0]);
    }

    /**
     * Saves the body to localPath with a timeout argument of 10000; the caller checks the code on
     * the returned response.
     */
    public static HttpHelper.HttpResponse downloadFile(String url, String localPath, Map<String, String> headers) {
        return HttpHelper.download(url, 10000, new File(localPath), headers);
    }

    /**
     * Children are deleted depth-first before the directory itself, because a non-empty directory
     * cannot be removed; a missing path does nothing.
     */
    public static void deleteRecursively(File file) {
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();

                for (File f : files) {
                    deleteRecursively(f);
                }
            }

            file.delete();
        }

    }

    /**
     * Uses the same 2.0 ratio test as isTallScreen, but returns 2 for tall screens and 1
     * otherwise, including when there is no context.
     */
    public static int getAspect() {
        int aspect = 1;
        Context context = AppContext.getContext();
        if (context != null) {
            int screenWidth = getScreenWidth(context);
            int screenHeight = getScreenHeight(context);
            float minLength = Math.min(screenWidth, screenHeight);
            float maxLength = Math.max(screenWidth, screenHeight);
            float v = maxLength / minLength;
            Log.i("SQClient", "screenWidth=" + screenWidth + "   screenHeight==" + screenHeight + "   scale==" + v);
            aspect = v >= 2.0F ? 2 : 1;
        }

        Log.i("SQClient", "aspect is  " + aspect);
        return aspect;
    }

    /**
     * Looks the name up in the app's own package; an empty or null name returns 0, the same value
     * getIdentifier gives when nothing matches.
     */
    public static int getResourceId(Context context, String name, String defType) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        } else {
            Resources resources = context.getResources();
            return resources.getIdentifier(name, defType, context.getPackageName());
        }
    }

    public static int getStringResourceId(Context context, String name) {
        return getResourceId(context, name, "string");
    }
}
