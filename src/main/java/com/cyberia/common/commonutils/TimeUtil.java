package com.cyberia.common.commonutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats and date arithmetic used by the lists. Times are milliseconds since the epoch in
 * the device's time zone.
 */
public class TimeUtil {
    public static final String dateFormat = "yyyy-MM-dd HH:mm:ss";
    public static final String dateFormatHM = "HH:mm";
    public static final String dateFormatMDHM = "MM-dd HH:mm";
    public static final String dateFormatMDHMD = "MM月dd日 HH:mm";
    public static final String dateFormatMDHMS = "MM月dd日 HH:mm";
    public static final String dateFormatMDHMS01 = "MM月dd日 HH:mm:ss";
    public static final String dateFormatYMD = "yyyy-MM-dd";
    /**
     * The day as the request signatures carry it (client_token), e.g. 20240131.
     */
    public static final String dateFormatYMD3 = "yyyyMMdd";
    public static final String dateFormatYMDHM = "yyyy-MM-dd HH:mm";
    public static final String dateFormatYMDofChinese = "yyyy年MM月dd日";

    private static final long ONE_MINUTE = 60 * 1000L;
    private static final long ONE_HOUR = 60 * ONE_MINUTE;
    private static final long ONE_DAY = 24 * ONE_HOUR;

    public static String formatData(String format, long timeMillis) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(timeMillis));
    }

    /**
     * Like formatData, but a time outside the current year is prefixed with its year, e.g.
     * "2023年12月31日 10:00:00".
     */
    public static String formatYueData(String format, long timeMillis) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeMillis);
        String text = formatData(format, timeMillis);
        if (then.get(Calendar.YEAR) != Calendar.getInstance().get(Calendar.YEAR)) {
            return then.get(Calendar.YEAR) + "年" + text;
        }
        return text;
    }

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getCurrentDay3() {
        return formatData(dateFormatYMD, System.currentTimeMillis());
    }

    /**
     * The current month as two digits, MM.
     */
    public static String getCurrentDay4() {
        return formatData("MM", System.currentTimeMillis());
    }

    /**
     * The current month as yyyy年MM月.
     */
    public static String getCurrentDay5() {
        return formatData("yyyy年MM月", System.currentTimeMillis());
    }

    /**
     * The current year, yyyy.
     */
    public static String getCurrentDay6() {
        return formatData("yyyy", System.currentTimeMillis());
    }

    /**
     * The day offset by the given number of days from today as yyyy-MM-dd; -1 is yesterday.
     */
    public static String getNextDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return formatData(dateFormatYMD, calendar.getTimeInMillis());
    }

    /**
     * Milliseconds at the start of a yyyy-MM-dd day; 0 when the text does not parse.
     */
    public static long dateToTimestamp(String date) {
        try {
            return new SimpleDateFormat(dateFormatYMD, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * How long ago a time was, as comment lists show it: 刚刚, N分钟前, N小时前, N天前 (under a
     * month), else the date.
     */
    public static String getDateCompareNow(long timeMillis) {
        long diff = System.currentTimeMillis() - timeMillis;
        if (diff < ONE_MINUTE) {
            return "刚刚";
        } else if (diff < ONE_HOUR) {
            return diff / ONE_MINUTE + "分钟前";
        } else if (diff < ONE_DAY) {
            return diff / ONE_HOUR + "小时前";
        } else if (diff < 30 * ONE_DAY) {
            return diff / ONE_DAY + "天前";
        }
        return formatData(dateFormatYMD, timeMillis);
    }

    public static boolean isToday(long timeMillis) {
        return formatData(dateFormatYMD, timeMillis).equals(getCurrentDay3());
    }

    /**
     * Whole minutes from the first time to the second.
     */
    public static Long getOffectMinutesS(long from, long to) {
        return (to - from) / ONE_MINUTE;
    }

    /**
     * Whole days between two times, whichever comes first.
     */
    public static int getOffectDay(long time1, long time2) {
        return (int) (Math.abs(time1 - time2) / ONE_DAY);
    }

    /**
     * Number of days in the current month.
     */
    public static int getCurrentMonthLastDay() {
        return Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
