package com.cylara.utils;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File chores: quiet closing and copying an asset into a folder under its base name.
 */
public final class FileHelper {

    private FileHelper() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Copies the asset at assetPath into dir, keeping only its file name; returns false when the
     * asset can't be read or written.
     */
    public static boolean copyAssetFile(Context context, String assetPath, String dir) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getAssets().open(assetPath);
            File target = new File(dir, new File(assetPath).getName());
            out = new FileOutputStream(target);
            copy(in, out);
            return true;
        } catch (IOException e) {
            Logger.error("FileHelper", e.toString());
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    public static long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        long total = 0;
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
            total += n;
        }
        return total;
    }
}
