package com.cyberia.common.commonutils;

import java.util.regex.Pattern;

/**
 * Input format checks.
 */
public class FormatUtil {
    // 11 digits: 1, a second digit from 3 to 9, then nine digits.
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True for a mainland China mobile number.
     */
    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && MOBILE.matcher(mobiles).matches();
    }
}
