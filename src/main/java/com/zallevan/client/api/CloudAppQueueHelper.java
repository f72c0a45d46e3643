/*
 * Stateless wrapper whose methods each forward one queue action to the QueueManager singleton, so
 * an instance holds nothing and can be created freely.
 */
package com.zallevan.client.api;

import android.os.Bundle;

import com.zallevan.client.player.QueueManager;
import com.cylara.acsdk.widget.PlayerFragment;

public final class CloudAppQueueHelper {

    /**
     * 开启排队轮询
     */
    public final void pollingQueue() {
        QueueManager.getInstance().poll();
    }

    /**
     * 退出排队任务
     */
    public final void quitQueue() {
        // Equivalent to calling quitQueue(true).
        quitQueue(true);
    }

    /**
     * 拒绝当前排队
     */
    public final void refusedQueue() {
        QueueManager.getInstance().refuseQueue();
    }

    /**
     * 立即开始云手机使用
     *
     * @param fragment PlayerFragment实例
     */
    public final void startPlay(PlayerFragment fragment) {
        // The fragment, which may be null, is passed unchanged to onStreaming.
        QueueManager.getInstance().onStreaming(fragment);
    }

    /**
     * 切换到其他排队任务
     *
     * @param qiData 切换的排队任务参数
     */
    public final void switchQueue(Bundle qiData) {
        QueueManager.getInstance().scheduleStart(qiData);
    }

    /**
     * 退出排队任务
     *
     * @param interaction 退出标识
     */
    public final void quitQueue(boolean interaction) {
        QueueManager.getInstance().quitQueue(interaction);
    }

}
