// Stand-in for OkServer 2 (com.lzy.okserver.download.DownloadThreadPool): holds the executor the
// download tasks run on; its core size is how many downloads run at once.
package com.lzy.okserver.download;

import com.lzy.okserver.task.XExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class DownloadThreadPool {

    private static final int DEFAULT_CORE_POOL_SIZE = 3;
    private static final int MAX_CORE_POOL_SIZE = 5;

    private final XExecutor executor = new XExecutor(DEFAULT_CORE_POOL_SIZE, DEFAULT_CORE_POOL_SIZE,
            1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    public XExecutor getExecutor() {
        return executor;
    }

    /** Sets how many downloads run at once (1 to 5). */
    public void setCorePoolSize(int corePoolSize) {
        if (corePoolSize <= 0) corePoolSize = 1;
        if (corePoolSize > MAX_CORE_POOL_SIZE) corePoolSize = MAX_CORE_POOL_SIZE;
        synchronized (executor) {
            if (corePoolSize > executor.getMaximumPoolSize()) {
                executor.setMaximumPoolSize(corePoolSize);
                executor.setCorePoolSize(corePoolSize);
            } else {
                executor.setCorePoolSize(corePoolSize);
                executor.setMaximumPoolSize(corePoolSize);
            }
        }
    }
}
