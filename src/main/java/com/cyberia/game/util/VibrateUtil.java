/*
 * Vibrates the device through the activity's Vibrator system service, either for a set time or by
 * an on/off pattern; the app must hold the VIBRATE permission.
 */
package com.cyberia.game.util;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

public class VibrateUtil {

    /**
     * @param context
     *            上下文
     * @param milliseconds
     *            持续的毫秒单位
     */
    public static void vibrate(Activity context, long milliseconds) {
        Vibrator vib = (Vibrator) context
                .getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }

    /**
     * @param context
     *            上下文
     * @param pattern
     *            数字的格式是：① 延迟多少毫秒；② 震动多少毫秒；③ 延迟；④ 震动..... 例如震动延迟一秒，震动一秒，延迟2秒，震动3秒，long[]
     *            pattern = {1000, 1000, 2000, 3000};
     * @param isRepeat
     *            是否一直震动。true表示一直震动； false表示只震动一次；
     */
    public static void vibrate(Activity context, long[] pattern,
                               boolean isRepeat) {
        Vibrator vib = (Vibrator) context
                .getSystemService(Context.VIBRATOR_SERVICE);
        // A repeat index of 1 restarts from the pattern's second entry, so the opening delay runs
        // only once; -1 plays the pattern a single time.
        vib.vibrate(pattern, isRepeat ? 1 : -1);
    }

}
