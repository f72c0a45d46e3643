package com.cyberia.common.commonutils;

import android.content.Context;
import android.content.res.Resources;

import java.util.Random;

/**
 * Screen metrics and the random request prefix.
 */
public class DisplayUtil {
    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    /**
     * Length of the random prefix put before Base64 request data; the receiver drops this many
     * characters.
     */
    public static final int RANDOM_LENGTH = 6;

    public static int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * RANDOM_LENGTH random letters and digits.
     */
    public static String getRandomString() {
        Random random = new Random();
        StringBuilder sb = new StringBuilder(RANDOM_LENGTH);
        for (int i = 0; i < RANDOM_LENGTH; i++) {
            sb.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }
}
