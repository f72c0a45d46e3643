package com.cyberia.game.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes a stream that may not have been opened; the caller handles a failure to close.
 */
public class IOCloseUtils {

    public static void close(Closeable closeable) throws IOException {
        if (closeable != null) {
            closeable.close();
        }
    }
}
