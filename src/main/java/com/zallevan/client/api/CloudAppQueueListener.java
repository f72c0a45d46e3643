package com.zallevan.client.api;

import android.os.Bundle;

import com.zallevan.client.player.AcsPlayerManager;
import com.cylara.acsdk.android.R;
import com.cylara.utils.AppContext;

/**
 * Queue event listener; subclasses must handle join, turn, queuing and switch, while the default
 * failure and quit methods report to the player manager.
 */
public abstract class CloudAppQueueListener {

    /**
     * 排队任务参数回调
     *
     * @param qiData 排队任务参数
     */
    public abstract void onJoinQueue(Bundle qiData);

    /**
     * 开始使用
     */
    public void onPlaying() {

    }

    /**
     * 轮询到目标服务器
     *
     * @param qiData        排队任务参数
     * @param optimal       该排队任务是否为最优解
     * @param left_minuties 是否立即开始
     */
    public abstract void onQueueTurn(final Bundle qiData, boolean optimal, boolean left_minuties);

    /**
     * 排队中
     *
     * @param qiData     排队任务参数
     * @param queueIndex 当前排队序号
     */
    public abstract void onQueuing(final Bundle qiData, int queueIndex);

    /**
     * 异常事件处理
     *
     * @param errno 错误码
     * @param error 错误详情
     */
    public void onFailure(int errno, String error) {
        // The default failure handling forwards player event 1200 with no data and ignores errno
        // and error; subclasses that override it should call super to keep this.
        AcsPlayerManager.forwardPlayerEvent(1200, null);
    }

    /**
     * 主动退排队回调
     *
     * @param info 排队任务参数
     */
    public void onQuitQueue(Bundle info) {
        // A quit is reported to the app as a failure with code QUIT_QUEUE and the quit_queue text.
        AcsPlayerManager.reportFailure(CloudAppConst.CLOUD_APP_RET_CODE_QUIT_QUEUE,
                AppContext.getContext().getString(R.string.quit_queue));
    }

    /**
     * 切换排队任务
     *
     * @param info 排队任务参数
     */
    public abstract void onSwitchQueue(final Bundle info);

}
