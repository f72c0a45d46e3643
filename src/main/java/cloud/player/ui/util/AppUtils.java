package cloud.player.ui.util;

import android.content.Context;

/**
 * Unit conversion and time formatting for the player screen.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return common.android.app.util.AppUtils.dpToPx(context, dp);
    }

    /**
     * Milliseconds as "mm:ss", or "h:mm:ss" from one hour up.
     */
    public static String formatDuration(long millis) {
        long total = Math.max(0, millis / 1000);
        long h = total / 3600, m = (total % 3600) / 60, s = total % 60;
        return h > 0 ? String.format("%d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s);
    }
}
