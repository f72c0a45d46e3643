// Stand-in for Umeng share (com.umeng.socialize.utils.ContextUtil): the application context and its
// package name.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {

    private static Context context;

    private ContextUtil() {
    }

    public static void setContext(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            try {
                // The running application, as the framework knows it.
                context = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("no application context", e);
            }
        }
        return context;
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }
}
