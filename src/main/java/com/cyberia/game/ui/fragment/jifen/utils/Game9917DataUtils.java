/*
 * Builds a year, month and day string from the device clock, with no separators or zero padding.
 */
package com.cyberia.game.ui.fragment.jifen.utils;

import java.util.Calendar;

public class Game9917DataUtils {

    public static String getDataTime(){
        Calendar c = Calendar.getInstance();

        // Calendar months start at 0, hence the +1.
        return ""+c.get(Calendar.YEAR)+ (c.get(Calendar.MONTH) + 1) + c.get(Calendar.DAY_OF_MONTH);
    }
}
