package com.cyberia.game.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateTimeUtils {

    /**
     * Now as yyyyMMddHHmmss, the form the pay backend takes.
     */
    public static String getCurrentTimeForBACKEND() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(Calendar.getInstance().getTime());
    }

    /**
     * Now moved by amount units of the Calendar field (e.g. 5 = Calendar.DATE), in the pattern.
     */
    public static String getExcursionTime(int field, int amount, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(field, amount);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(calendar.getTime());
    }
}
