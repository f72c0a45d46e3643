package com.cyberia.game.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number text with at most one decimal: "6.5" stays "6.5", "6.0000002" becomes "6", 2.54 "2.5".
 */
public class MathUtils {

    public static String getDouble1(String value) {
        return oneDecimal(new BigDecimal(value.trim()));
    }

    public static String getDoubleStr(String value) {
        return oneDecimal(new BigDecimal(value.trim()));
    }

    public static String getDoubleStr(Double value) {
        return oneDecimal(BigDecimal.valueOf(value));
    }

    static String oneDecimal(BigDecimal value) {
        BigDecimal rounded = value.setScale(1, RoundingMode.HALF_UP).stripTrailingZeros();
        return rounded.scale() < 0 ? rounded.setScale(0).toPlainString() : rounded.toPlainString();
    }
}
