/*
 * Shows text in one shared Toast built on the application context. New messages reuse it through
 * setText, and a repeated message is shown again only when enough time has passed since the
 * previous call.
 */
package com.cyberia.game.util;

import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.app.GameApplication;

public class ToastUtil {
    private static String oldMsg;
    private static long oneTime;
    protected static Toast toast;
    private static long twoTime;

    public static void showToast(String context) {
        if (toast == null) {
            toast = Toast.makeText(GameApplication.getInstance(), context, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            // oldMsg is only set in the else branch, so repeating the very first message still
            // goes through setText.
            if (context.equals(oldMsg)) {
                if (twoTime - oneTime > Toast.LENGTH_SHORT) {
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            } else {
                oldMsg = context;
                toast.setText(context);
                toast.show();
                VdsAgent.showToast(toast);
            }
        }
        // oneTime takes this call's twoTime, which the repeat check subtracts from the next call's
        // time.
        oneTime = twoTime;
    }

    public static void showToast(int text) {
        // text is a string resource id resolved through the application instance.
        showToast(GameApplication.getInstance().getString(text));
    }
}
