package com.cyberia.game.util.xdownload;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.cyberia.game.xutils.common.Callback;
import com.cyberia.game.xutils.ex.DbException;
import com.cyberia.game.xutils.x;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads of games into files, three at a time, over OkHttp. A stopped download resumes where it
 * stopped (a Range request appended to the file) when autoResume is set. The list of downloads is
 * kept between launches; states and progress are reported to the observers and to the holder that
 * started the download, on the main thread.
 */
public class DownloadManager {

    public interface DownloadObserver {
        void onDownloadStateChanged(DownloadInfo downloadInfo);

        void onDownloadProgressChanged(DownloadInfo downloadInfo);
    }

    private static final String SP_NAME = "xdownload";
    private static final String SP_KEY = "downloads";
    private static final long PROGRESS_INTERVAL = 300;
    private static DownloadManager instance;

    /**
     * Every download by row id (the game id).
     */
    public final HashMap<String, DownloadInfo> mSavedDownloadInfo = new HashMap<>();

    private final List<DownloadObserver> observers = new ArrayList<>();
    private final Map<String, Task> tasks = new HashMap<>();
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    private DownloadManager(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        List<DownloadInfo> saved = gson.fromJson(sp.getString(SP_KEY, "[]"), new TypeToken<List<DownloadInfo>>() {
        }.getType());
        if (saved != null) {
            for (DownloadInfo info : saved) {
                // Nothing runs after a restart: an unfinished download waits to be resumed.
                if (info.getState() == DownloadState.STARTED || info.getState() == DownloadState.WAITING) {
                    info.setState(DownloadState.STOPPED);
                }
                mSavedDownloadInfo.put(info.getRowId(), info);
            }
        }
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager(x.app());
        }
        return instance;
    }

    public int getDownloadListCount() {
        return mSavedDownloadInfo.size();
    }

    public DownloadInfo getDownloadInfo(String rowId) {
        return mSavedDownloadInfo.get(rowId);
    }

    public void registerObserver(DownloadObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregisterObserver(DownloadObserver observer) {
        observers.remove(observer);
    }

    /**
     * Keeps the observer registered only while the view is in a window: it is let go when the view
     * leaves, so no row of a closed screen stays held here, and registered again when it comes back.
     */
    public void observeWhileAttached(View view, DownloadObserver observer) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                registerObserver(observer);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                unregisterObserver(observer);
            }
        });
    }

    /**
     * Starts (or resumes) the download of url into savePath under the row id, replacing the
     * record kept for that id.
     */
    public void startDownload(String url, String label, String savePath, boolean autoResume, boolean autoRename,
                              String rowId, String packageName, String gameNameFu, String gameIntro, String iconPath,
                              DownloadViewHolder<?> viewHolder) {
        DownloadInfo info = mSavedDownloadInfo.get(rowId);
        if (info == null) {
            info = new DownloadInfo();
            info.setRowId(rowId);
            mSavedDownloadInfo.put(rowId, info);
        }
        if (viewHolder != null) {
            // The holder shows the manager's record from now on, so its next tap sees the state.
            viewHolder.downloadInfo = info;
        }
        Task running = tasks.get(rowId);
        if (running != null) {
            running.viewHolder = viewHolder;
            return;
        }
        if (!url.equals(info.getUrl()) || savePath == null || !savePath.equals(info.getFileSavePath())) {
            info.setDownloadLength(0);
            info.setFileLength(0);
            info.setProgress(0);
        }
        info.setUrl(url);
        info.setLabel(label);
        info.setFileSavePath(savePath);
        info.setAutoResume(autoResume);
        info.setAutoRename(autoRename);
        info.setPackageName(packageName);
        info.setGameNameFu(gameNameFu);
        info.setGame_intro(gameIntro);
        info.setIconPath(iconPath);
        info.setState(DownloadState.WAITING);
        save();
        Task task = new Task(info, viewHolder);
        tasks.put(rowId, task);
        notifyState(info);
        if (viewHolder != null) {
            viewHolder.onWaiting();
        }
        executor.execute(task);
    }

    /**
     * Stops a waiting or running download; the part already downloaded is kept.
     */
    public void stopDownload(DownloadInfo info) {
        Task task = tasks.get(info.getRowId());
        if (task != null) {
            task.cancel();
        } else if (info.getState() == DownloadState.WAITING || info.getState() == DownloadState.STARTED) {
            setState(info, DownloadState.STOPPED);
        }
    }

    /**
     * Stops the download, deletes its file and forgets it.
     */
    public void removeDownload(DownloadInfo info, DownloadViewHolder<?> viewHolder) throws DbException {
        Task task = tasks.remove(info.getRowId());
        if (task != null) {
            task.cancel();
        }
        mSavedDownloadInfo.remove(info.getRowId());
        if (info.getFileSavePath() != null) {
            new File(info.getFileSavePath()).delete();
        }
        if (!sp.edit().putString(SP_KEY, gson.toJson(new ArrayList<>(mSavedDownloadInfo.values()))).commit()) {
            throw new DbException("the list of downloads could not be saved");
        }
        if (viewHolder != null) {
            viewHolder.onRemoved();
        }
    }

    /**
     * Stops and removes every download with its file.
     */
    public void deleteAll() {
        for (Task task : new ArrayList<>(tasks.values())) {
            task.cancel();
        }
        tasks.clear();
        for (DownloadInfo info : mSavedDownloadInfo.values()) {
            if (info.getFileSavePath() != null) {
                new File(info.getFileSavePath()).delete();
            }
        }
        mSavedDownloadInfo.clear();
        save();
    }

    private void save() {
        sp.edit().putString(SP_KEY, gson.toJson(new ArrayList<>(mSavedDownloadInfo.values()))).apply();
    }

    private void setState(DownloadInfo info, DownloadState state) {
        info.setState(state);
        save();
        notifyState(info);
    }

    private void notifyState(DownloadInfo info) {
        for (DownloadObserver observer : new ArrayList<>(observers)) {
            observer.onDownloadStateChanged(info);
        }
    }

    private void notifyProgress(DownloadInfo info) {
        for (DownloadObserver observer : new ArrayList<>(observers)) {
            observer.onDownloadProgressChanged(info);
        }
    }

    private class Task implements Runnable {
        final DownloadInfo info;
        volatile DownloadViewHolder<?> viewHolder;
        private volatile boolean cancelled;
        private volatile Call call;

        Task(DownloadInfo info, DownloadViewHolder<?> viewHolder) {
            this.info = info;
            this.viewHolder = viewHolder;
        }

        void cancel() {
            cancelled = true;
            Call c = call;
            if (c != null) {
                c.cancel();
            }
            // A task still waiting in the queue reports its stop here; a running one on its way out.
            if (c == null) {
                finish(new Runnable() {
                    @Override
                    public void run() {
                        setState(info, DownloadState.STOPPED);
                        if (viewHolder != null) {
                            viewHolder.onCancelled(new Callback.CancelledException("stopped"));
                        }
                    }
                });
            }
        }

        private void finish(final Runnable report) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (tasks.get(info.getRowId()) == Task.this) {
                        tasks.remove(info.getRowId());
                    }
                    if (mSavedDownloadInfo.get(info.getRowId()) == info) {
                        report.run();
                    }
                }
            });
        }

        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled) {
                        setState(info, DownloadState.STARTED);
                        if (viewHolder != null) {
                            viewHolder.onStarted();
                        }
                    }
                }
            });
            final File file = new File(info.getFileSavePath());
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            long start = info.isAutoResume() && file.exists() ? file.length() : 0;
            Request.Builder builder = new Request.Builder().url(info.getUrl());
            if (start > 0) {
                builder.header("Range", "bytes=" + start + "-");
            }
            call = client.newCall(builder.build());
            if (cancelled) {
                call.cancel();
            }
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                ResponseBody body = response.body();
                if (body == null) {
                    throw new IOException("empty answer");
                }
                if (response.code() != 206) {
                    // The server sent the whole file: start over.
                    start = 0;
                }
                long total = body.contentLength() > 0 ? start + body.contentLength() : -1;
                try (RandomAccessFile out = new RandomAccessFile(file, "rw"); InputStream in = body.byteStream()) {
                    out.setLength(start);
                    out.seek(start);
                    byte[] buffer = new byte[8192];
                    long current = start;
                    long lastReport = 0;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        if (cancelled) {
                            throw new IOException("Canceled");
                        }
                        out.write(buffer, 0, len);
                        current += len;
                        long now = System.currentTimeMillis();
                        if (now - lastReport >= PROGRESS_INTERVAL) {
                            lastReport = now;
                            postProgress(total, current);
                        }
                    }
                    postProgress(total > 0 ? total : current, current);
                }
                finish(new Runnable() {
                    @Override
                    public void run() {
                        setState(info, DownloadState.FINISHED);
                        if (viewHolder != null) {
                            viewHolder.onSuccess(file);
                        }
                    }
                });
            } catch (final IOException e) {
                if (cancelled) {
                    finish(new Runnable() {
                        @Override
                        public void run() {
                            setState(info, DownloadState.STOPPED);
                            if (viewHolder != null) {
                                viewHolder.onCancelled(new Callback.CancelledException("stopped"));
                            }
                        }
                    });
                } else {
                    finish(new Runnable() {
                        @Override
                        public void run() {
                            setState(info, DownloadState.ERROR);
                            if (viewHolder != null) {
                                viewHolder.onError(e, false);
                            }
                        }
                    });
                }
            }
        }

        private void postProgress(final long total, final long current) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    info.setDownloadLength(current);
                    info.setFileLength(total);
                    info.setProgress(total > 0 ? (int) (current * 100 / total) : 0);
                    notifyProgress(info);
                    if (viewHolder != null) {
                        viewHolder.onLoading(total, current);
                    }
                }
            });
        }
    }
}
