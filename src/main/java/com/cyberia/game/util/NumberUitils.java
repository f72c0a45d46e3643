package com.cyberia.game.util;

import java.math.BigDecimal;

/**
 * A number text shown with at most one decimal, e.g. a discount "0.65" as "0.7" and "5.0" as "5".
 */
public class NumberUitils {

    public static String getDoubleOne(String value) {
        return MathUtils.oneDecimal(new BigDecimal(value.trim()));
    }
}
