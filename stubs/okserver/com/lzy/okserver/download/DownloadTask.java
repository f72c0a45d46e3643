// Stand-in for OkServer 2 (com.lzy.okserver.download.DownloadTask): one download, run over OkHttp on
// the OkDownload thread pool into the folder. Pause stops the transfer and keeps the partial file;
// a later start resumes it with a Range request and appends. Status changes are saved in the
// DownloadManager table; listeners are called on the main thread.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements Runnable {

    private static final int BUFFER_SIZE = 8192;
    /** Listeners hear about new bytes at most this often, or when another 1% has arrived. */
    private static final long REFRESH_INTERVAL_MS = 300;

    public Progress progress;

    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Call call;
    private volatile boolean removed;

    public DownloadTask(String tag, Request<?, ? extends Request> request) {
        progress = new Progress();
        progress.tag = tag;
        progress.folder = OkDownload.getInstance().getFolder();
        progress.url = request.getUrl();
        progress.status = Progress.NONE;
        progress.totalSize = -1;
        progress.request = request;
    }

    public DownloadTask(Progress progress) {
        this.progress = progress;
    }

    public DownloadTask folder(String folder) {
        progress.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask priority(int priority) {
        progress.priority = priority;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask extra2(Serializable extra2) {
        progress.extra2 = extra2;
        return this;
    }

    public DownloadTask extra3(Serializable extra3) {
        progress.extra3 = extra3;
        return this;
    }

    /** Writes the record to the DownloadManager table. */
    public DownloadTask save() {
        if (!removed) DownloadManager.getInstance().replace(progress);
        return this;
    }

    /** Adds a listener; one with the same tag replaces the earlier one. */
    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.put(listener.tag, listener);
            }
        }
        return this;
    }

    public void unRegister(DownloadListener listener) {
        synchronized (listeners) {
            listeners.remove(listener.tag);
        }
    }

    public void unRegister(String tag) {
        synchronized (listeners) {
            listeners.remove(tag);
        }
    }

    /** Queues the download; a finished task whose file is still there just reports it again. */
    public void start() {
        synchronized (this) {
            int status = progress.status;
            if (status == Progress.WAITING || status == Progress.LOADING) return;
            if (status == Progress.FINISH) {
                File file = progress.filePath == null ? null : new File(progress.filePath);
                if (file != null && file.exists()) {
                    postOnFinish(file);
                    return;
                }
                progress.currentSize = 0;
                progress.fraction = 0;
            }
            removed = false;
            progress.status = Progress.WAITING;
            progress.speed = 0;
            progress.exception = null;
        }
        save();
        postOnStart();
        postOnProgress();
        OkDownload.getInstance().getThreadPool().getExecutor().execute(this);
    }

    /** Stops a queued or running download; what has arrived stays on disk for a later start. */
    public void pause() {
        boolean queued;
        synchronized (this) {
            int status = progress.status;
            if (status != Progress.WAITING && status != Progress.LOADING) return;
            queued = status == Progress.WAITING;
            progress.status = Progress.PAUSE;
            progress.speed = 0;
        }
        if (queued) {
            OkDownload.getInstance().getThreadPool().getExecutor().remove(this);
            save();
            postOnProgress();
        } else {
            // The worker sees the status, saves it and reports the pause.
            Call running = call;
            if (running != null) running.cancel();
        }
    }

    /** Stops the download, drops its record and task, and deletes the file if asked. */
    public DownloadTask remove(boolean isDeleteFile) {
        pause();
        removed = true;
        if (isDeleteFile && progress.filePath != null) {
            new File(progress.filePath).delete();
        }
        DownloadManager.getInstance().delete(progress.tag);
        DownloadTask task = OkDownload.getInstance().removeTask(progress.tag);
        final List<DownloadListener> current = snapshot();
        synchronized (listeners) {
            listeners.clear();
        }
        mainHandler.post(() -> {
            for (DownloadListener listener : current) {
                listener.onRemove(progress);
            }
        });
        return task;
    }

    @Override
    public void run() {
        synchronized (this) {
            if (progress.status != Progress.WAITING) return;
            progress.status = Progress.LOADING;
        }
        postOnProgress();
        try {
            download();
        } catch (IOException e) {
            if (progress.status == Progress.PAUSE || removed) {
                onPaused();
            } else {
                onFailed(e);
            }
        } catch (RuntimeException e) {
            onFailed(e);
        } finally {
            call = null;
        }
    }

    private void download() throws IOException {
        long start = progress.currentSize;
        File file = progress.filePath == null ? null : new File(progress.filePath);
        if (start > 0 && (file == null || !file.exists() || file.length() < start)) {
            start = 0;
        }

        okhttp3.Request.Builder builder = progress.request != null
                ? progress.request.generateRequest().newBuilder()
                : new okhttp3.Request.Builder().url(progress.url);
        if (start > 0) builder.header("Range", "bytes=" + start + "-");
        Call newCall = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
        call = newCall;
        if (progress.status != Progress.LOADING) newCall.cancel();

        try (Response response = newCall.execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            if (start > 0 && response.code() != 206) {
                // The server sent the whole file again.
                start = 0;
            }
            ResponseBody body = response.body();
            if (body == null) throw new IOException("empty response body");

            if (TextUtils.isEmpty(progress.folder)) progress.folder = OkDownload.getInstance().getFolder();
            if (TextUtils.isEmpty(progress.fileName)) progress.fileName = fileNameOf(response);
            File dir = new File(progress.folder);
            if (!dir.exists() && !dir.mkdirs() && !dir.exists()) {
                throw new IOException("cannot create folder " + dir);
            }
            file = new File(dir, progress.fileName);
            progress.filePath = file.getAbsolutePath();
            long length = body.contentLength();
            progress.totalSize = length < 0 ? -1 : start + length;
            progress.currentSize = start;
            progress.fraction = fractionOf(progress.currentSize, progress.totalSize);
            save();
            if (removed) return;

            try (InputStream in = body.byteStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(start);
                out.seek(start);
                byte[] buffer = new byte[BUFFER_SIZE];
                long lastTime = SystemClock.elapsedRealtime();
                long bytesSinceRefresh = 0;
                float lastFraction = progress.fraction;
                int read;
                while (progress.status == Progress.LOADING && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    progress.currentSize += read;
                    bytesSinceRefresh += read;
                    progress.fraction = fractionOf(progress.currentSize, progress.totalSize);
                    long now = SystemClock.elapsedRealtime();
                    long elapsed = now - lastTime;
                    if (elapsed >= REFRESH_INTERVAL_MS || progress.fraction - lastFraction >= 0.01f) {
                        if (elapsed > 0) {
                            progress.speed = bytesSinceRefresh * 1000 / elapsed;
                            lastTime = now;
                            bytesSinceRefresh = 0;
                        }
                        lastFraction = progress.fraction;
                        save();
                        postOnProgress();
                    }
                }
            }
        }

        if (progress.status != Progress.LOADING) {
            onPaused();
            return;
        }
        if (progress.totalSize < 0) progress.totalSize = progress.currentSize;
        if (progress.currentSize < progress.totalSize) {
            throw new IOException("connection closed at " + progress.currentSize + " of " + progress.totalSize + " bytes");
        }
        progress.fraction = 1f;
        progress.speed = 0;
        progress.status = Progress.FINISH;
        save();
        postOnProgress();
        postOnFinish(file);
    }

    private void onPaused() {
        progress.speed = 0;
        if (progress.status == Progress.LOADING) progress.status = Progress.PAUSE;
        save();
        postOnProgress();
    }

    private void onFailed(Exception e) {
        progress.speed = 0;
        progress.status = Progress.ERROR;
        progress.exception = e;
        save();
        postOnProgress();
        mainHandler.post(() -> {
            for (DownloadListener listener : snapshot()) {
                listener.onError(progress);
            }
        });
    }

    private static float fractionOf(long current, long total) {
        return total > 0 ? Math.min(1f, current * 1f / total) : 0f;
    }

    private String fileNameOf(Response response) {
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            Matcher m = Pattern.compile("filename\\*?=\"?(?:UTF-8'')?([^\";]+)\"?", Pattern.CASE_INSENSITIVE).matcher(disposition);
            if (m.find()) {
                String name = m.group(1).trim();
                if (!name.isEmpty()) return name;
            }
        }
        HttpUrl url = response.request().url();
        List<String> segments = url.pathSegments();
        String last = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
        return last.isEmpty() ? String.valueOf(progress.tag) : last;
    }

    private List<DownloadListener> snapshot() {
        synchronized (listeners) {
            return new ArrayList<>(listeners.values());
        }
    }

    private void postOnStart() {
        mainHandler.post(() -> {
            for (DownloadListener listener : snapshot()) {
                listener.onStart(progress);
            }
        });
    }

    private void postOnProgress() {
        mainHandler.post(() -> {
            for (DownloadListener listener : snapshot()) {
                listener.onProgress(progress);
            }
        });
    }

    private void postOnFinish(final File file) {
        mainHandler.post(() -> {
            for (DownloadListener listener : snapshot()) {
                listener.onFinish(file, progress);
            }
        });
    }
}
