/*
 * Turns epoch timestamps into short display strings in the device's default time zone. getTime
 * takes seconds as a decimal string, while getToday and formatData take milliseconds. getToday
 * compares day strings from formatData to pick a today form or a month-day form.
 */
package com.cyberia.game.util;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;

public class TimeUtils {
    public static String dateFormatMDHM2 = "yyyy-MM-dd";
    public static String dateFormatMDHM3 = "MM-dd HH:mm";
    public static String dateFormatMDHM4 = "HH:mm";

    public static String getTime(String unixTime){
        long unixLong = Long.parseLong(unixTime);
        Instant instant = Instant.ofEpochSecond(unixLong);
        ZoneId zoneId = ZoneId.systemDefault();
        LocalDateTime localDateTime = LocalDateTime.ofInstant(instant, zoneId);
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd HHmmss");
        String result = localDateTime.format(formatter);
        System.out.println(result);
        System.out.println(result.length());
        // In the "yyyyMMdd HHmmss" layout, indexes 4-6 hold the month, 6-8 the day, 8 the space,
        // 9-11 the hour and 11-13 the minutes, giving "MM.dd HH:mm".
        String monthString = result.substring(4,6);
        String monthDay = result.substring(6,8);
        String hour = result.substring(9,11);
        String min = result.substring(11,13);
        String allTime = monthString + "."+monthDay+" "+hour+":"+min;
        return allTime;
    }


    /**
     * 今天的时间显示为"今天 HH:mm",其他显示为"MM.dd HH:mm"
     */
    public static String getToday(long stamp) {
        String data = formatData(dateFormatMDHM2, stamp);
        // Both sides format to yyyy-MM-dd, so only the calendar day is compared, not the last 24
        // hours.
        if (data.equals(formatData(dateFormatMDHM2, System.currentTimeMillis()))) {
            // 今天
            return "今天 " + formatData(dateFormatMDHM4, stamp);
        } else {
            return formatData(dateFormatMDHM3, stamp).replace("-",".");
        }
    }

    public static String formatData(String dataFormat, long stamp) {
        // A zero stamp yields "", so getToday(0) never matches today and returns "" from the
        // replace branch.
        if (stamp == 0) {
            return "";
        }else {
            SimpleDateFormat format = new SimpleDateFormat(dataFormat);
            return format.format(new Date(stamp));

        }
    }


}
