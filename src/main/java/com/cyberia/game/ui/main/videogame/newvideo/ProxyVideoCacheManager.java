package com.cyberia.game.ui.main.videogame.newvideo;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The video cache: videos fetched once are kept in the app's cache folder, and a cached video is
 * played from its file instead of the network.
 */
public class ProxyVideoCacheManager {

    private static ProxyVideoCacheManager sProxy;
    private final File mCacheDir;

    private ProxyVideoCacheManager(Context context) {
        mCacheDir = new File(context.getApplicationContext().getCacheDir(), "video-cache");
        mCacheDir.mkdirs();
    }

    public static synchronized ProxyVideoCacheManager getProxy(Context context) {
        if (sProxy == null) {
            sProxy = new ProxyVideoCacheManager(context);
        }
        return sProxy;
    }

    /**
     * The address to play: the cached file when the whole video is cached, else the URL itself.
     */
    public String getProxyUrl(String url) {
        if (url == null || url.length() == 0) return url;
        File file = getCacheFile(url);
        return file.exists() ? Uri.fromFile(file).toString() : url;
    }

    public boolean isCached(String url) {
        return url != null && url.length() > 0 && getCacheFile(url).exists();
    }

    /**
     * Fetches the whole video into the cache; a partly fetched one is dropped.
     */
    public void cache(String url) throws IOException {
        File file = getCacheFile(url);
        if (file.exists()) return;
        File tmp = new File(mCacheDir, file.getName() + ".download");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(tmp);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (Thread.currentThread().isInterrupted()) {
                        throw new IOException("cancelled");
                    }
                    out.write(buf, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            if (!tmp.renameTo(file)) {
                throw new IOException("cannot store " + file);
            }
        } finally {
            tmp.delete();
            conn.disconnect();
        }
    }

    private File getCacheFile(String url) {
        String name;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            name = sb.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            name = Integer.toHexString(url.hashCode());
        }
        return new File(mCacheDir, name + ".mp4");
    }
}
