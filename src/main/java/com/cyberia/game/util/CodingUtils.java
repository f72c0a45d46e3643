package com.cyberia.game.util;

public class CodingUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * Upper-case hex of the bytes; null gives "".
     */
    public static String bin2hex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(HEX[(b >> 4) & 0x0f]).append(HEX[b & 0x0f]);
        }
        return sb.toString();
    }
}
