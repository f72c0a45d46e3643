// Stand-in for OkServer 2 (com.lzy.okserver.task.XExecutor): the download thread pool, which tells
// its listeners on the main thread when the last running task has ended and none is queued.
package com.lzy.okserver.task;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class XExecutor extends ThreadPoolExecutor {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnAllTaskEndListener> allTaskEndListeners = new CopyOnWriteArrayList<>();

    public XExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
                     BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }

    public void addOnAllTaskEndListener(OnAllTaskEndListener listener) {
        if (listener != null && !allTaskEndListeners.contains(listener)) allTaskEndListeners.add(listener);
    }

    public void removeOnAllTaskEndListener(OnAllTaskEndListener listener) {
        allTaskEndListeners.remove(listener);
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // The ending task still counts as active here.
        if (getActiveCount() <= 1 && getQueue().isEmpty()) {
            mainHandler.post(() -> {
                for (OnAllTaskEndListener listener : allTaskEndListeners) {
                    listener.onAllTaskEnd();
                }
            });
        }
    }

    public interface OnAllTaskEndListener {
        void onAllTaskEnd();
    }
}
