package common.android.app.util;

import android.content.Context;

/**
 * Unit conversion for the widgets.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
