package com.cyberia.game.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Decodes the body of a packed server answer (GetDataImpl): Base64 text of the UTF-8 JSON, the
 * same coding DataUtil.getFromBase64 reads.
 */
public class Encrypt {

    public static String decode(String data) {
        if (data == null) {
            return null;
        }
        return new String(Base64.decode(data.trim(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
