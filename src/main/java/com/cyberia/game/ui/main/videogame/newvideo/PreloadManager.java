package com.cyberia.game.ui.main.videogame.newvideo;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Fetches the videos of the pages being bound ahead of time into the video cache, so a page plays
 * from the cache once it is reached.
 */
public class PreloadManager {

    private static final String TAG = "PreloadManager";
    private static PreloadManager sPreloadManager;
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    /**
     * Running or waiting tasks by URL.
     */
    private final Map<String, Future<?>> mPreloadTasks = new HashMap<>();
    private final ProxyVideoCacheManager mCache;

    private PreloadManager(Context context) {
        mCache = ProxyVideoCacheManager.getProxy(context);
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            sPreloadManager = new PreloadManager(context);
        }
        return sPreloadManager;
    }

    /**
     * Starts fetching the video of the page at position, unless it is cached or already queued.
     */
    public synchronized void addPreloadTask(final String rawUrl, int position) {
        if (rawUrl == null || rawUrl.length() == 0) return;
        if (mPreloadTasks.containsKey(rawUrl) || mCache.isCached(rawUrl)) return;
        Log.i(TAG, "preload " + position + ": " + rawUrl);
        mPreloadTasks.put(rawUrl, mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    mCache.cache(rawUrl);
                } catch (IOException e) {
                    Log.i(TAG, "preload failed: " + e.getMessage());
                } finally {
                    synchronized (PreloadManager.this) {
                        mPreloadTasks.remove(rawUrl);
                    }
                }
            }
        }));
    }

    /**
     * Stops fetching the video of a page that left the screen.
     */
    public synchronized void removePreloadTask(String rawUrl) {
        Future<?> task = mPreloadTasks.remove(rawUrl);
        if (task != null) {
            task.cancel(true);
        }
    }

    /**
     * The address to play the video from: its cached file when fetched, else its URL.
     */
    public String getPlayUrl(String rawUrl) {
        removePreloadTask(rawUrl);
        return mCache.getProxyUrl(rawUrl);
    }
}
