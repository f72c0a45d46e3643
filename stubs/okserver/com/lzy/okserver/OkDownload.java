// Stand-in for OkServer 2 (com.lzy.okserver.OkDownload): keeps the download tasks by tag, the target
// folder and the thread pool they run on.
package com.lzy.okserver;

import android.os.Environment;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.download.DownloadThreadPool;
import com.lzy.okserver.task.XExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OkDownload {

    private static final OkDownload INSTANCE = new OkDownload();

    private String folder;
    private final DownloadThreadPool threadPool = new DownloadThreadPool();
    private final Map<String, DownloadTask> taskMap = new ConcurrentHashMap<>();

    private OkDownload() {
        folder = Environment.getExternalStorageDirectory() + File.separator + "download" + File.separator;
    }

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    /** The task with this tag; a new one (not yet saved or started) if there is none. */
    public static <T> DownloadTask request(String tag, Request<T, ? extends Request> request) {
        Map<String, DownloadTask> map = getInstance().taskMap;
        DownloadTask task = map.get(tag);
        if (task == null) {
            task = new DownloadTask(tag, request);
            map.put(tag, task);
        }
        return task;
    }

    /** Tasks for saved records, reusing the task already held for a tag. */
    public static List<DownloadTask> restore(List<Progress> progressList) {
        Map<String, DownloadTask> map = getInstance().taskMap;
        List<DownloadTask> tasks = new ArrayList<>();
        for (Progress progress : progressList) {
            DownloadTask task = map.get(progress.tag);
            if (task == null) {
                task = new DownloadTask(progress);
                map.put(progress.tag, task);
            }
            tasks.add(task);
        }
        return tasks;
    }

    /** The task for one saved record, reusing the task already held for its tag. */
    public static DownloadTask restore(Progress progress) {
        Map<String, DownloadTask> map = getInstance().taskMap;
        DownloadTask task = map.get(progress.tag);
        if (task == null) {
            task = new DownloadTask(progress);
            map.put(progress.tag, task);
        }
        return task;
    }

    public void startAll() {
        for (DownloadTask task : taskMap.values()) {
            task.start();
        }
    }

    /** Pauses every task: the queued ones first, so none of them starts in a freed slot. */
    public void pauseAll() {
        for (DownloadTask task : taskMap.values()) {
            if (task.progress.status != Progress.LOADING) task.pause();
        }
        for (DownloadTask task : taskMap.values()) {
            if (task.progress.status == Progress.LOADING) task.pause();
        }
    }

    public String getFolder() {
        return folder;
    }

    public OkDownload setFolder(String folder) {
        this.folder = folder;
        return this;
    }

    public DownloadThreadPool getThreadPool() {
        return threadPool;
    }

    public Map<String, DownloadTask> getTaskMap() {
        return taskMap;
    }

    public DownloadTask getTask(String tag) {
        return taskMap.get(tag);
    }

    public boolean hasTask(String tag) {
        return taskMap.containsKey(tag);
    }

    public DownloadTask removeTask(String tag) {
        return taskMap.remove(tag);
    }

    public void addOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        threadPool.getExecutor().addOnAllTaskEndListener(listener);
    }

    public void removeOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        threadPool.getExecutor().removeOnAllTaskEndListener(listener);
    }
}
