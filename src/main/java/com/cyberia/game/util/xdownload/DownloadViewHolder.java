package com.cyberia.game.util.xdownload;

import android.app.Activity;
import android.view.View;

import com.cyberia.game.xutils.common.Callback;
import com.cyberia.game.xutils.x;

import java.io.File;

/**
 * A view showing data of type T with a download button. Its @ViewInject fields are set from the
 * given view; the download manager reports the download it started to it on the main thread.
 */
public abstract class DownloadViewHolder<T> {

    public View convertView;
    public T mData;
    public Activity mActivity;
    /**
     * The download this view shows, when the subclass keeps one.
     */
    protected DownloadInfo downloadInfo;

    public DownloadViewHolder(View view) {
        convertView = view;
        x.view().inject(this, view);
    }

    public void setData(T data, Activity activity) {
        this.mData = data;
        this.mActivity = activity;
        if (data != null) {
            refreshView();
        }
    }

    public abstract void refreshView();

    public abstract void onWaiting();

    public abstract void onStarted();

    public abstract void onLoading(long total, long current);

    public abstract void onSuccess(File result);

    public abstract void onError(Throwable ex, boolean isOnCallback);

    public abstract void onCancelled(Callback.CancelledException cex);

    /**
     * The downloaded app was installed.
     */
    public abstract void onInstalled();

    /**
     * The download was removed from the manager.
     */
    public abstract void onRemoved();
}
