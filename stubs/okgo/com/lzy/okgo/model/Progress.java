// Stand-in for OkGo 3 (com.lzy.okgo.model.Progress): the state of one download, as kept in the
// DownloadManager table and handed to the download listeners.
package com.lzy.okgo.model;

import com.lzy.okgo.request.base.Request;

import java.io.Serializable;

public class Progress implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    public float fraction;
    public long totalSize = -1;
    public long currentSize;
    /** Bytes per second over the last measuring interval. */
    public transient long speed;
    public int status = NONE;
    public int priority;
    public long date;
    public Request<?, ? extends Request> request;
    public Serializable extra1;
    public Serializable extra2;
    public Serializable extra3;
    public transient Throwable exception;

    public Progress() {
        date = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return "Progress{tag=" + tag + ", status=" + status + ", fraction=" + fraction
                + ", currentSize=" + currentSize + ", totalSize=" + totalSize
                + ", filePath=" + filePath + ", url=" + url + "}";
    }
}
