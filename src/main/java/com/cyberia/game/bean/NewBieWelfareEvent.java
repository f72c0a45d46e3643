/*
 * Carries a source code and a delay as one value. FROM_SOURCE_MAIN and FROM_SOURCE_GUIDE are the
 * two named sources, but fromSource accepts any int.
 */
package com.cyberia.game.bean;

/**
 * 用于开启新手礼包弹窗的事件
 */
public class NewBieWelfareEvent {
    /**
     * 新手礼包弹窗开启源 首页开启
     */
    public static final int FROM_SOURCE_MAIN = 1;
    /**
     * 新手礼包弹窗开启源 新用户引导开启
     */
    public static final int FROM_SOURCE_GUIDE = 2;
    /**
     * Stored by the constructor and setDelay, and returned by getDelay.
     */
    private long delayL;
    private int fromSource;

    public NewBieWelfareEvent() {

    }

    public NewBieWelfareEvent(int fromSource, long delayL) {
        this.fromSource = fromSource;
        this.delayL = delayL;
    }

    /**
     * Leaves delayL at 0; the no-argument constructor also leaves fromSource at 0, which matches
     * neither named source.
     */
    public NewBieWelfareEvent(int fromSource)
    {
        this.fromSource = fromSource;
    }

    // 返回延迟时间
    public long getDelay() {
        return delayL;
    }

    public void setDelay(long delayL) {
        this.delayL = delayL;
    }

    public int getFromSource() {
        return fromSource;
    }

    public void setFromSource(int fromSource) {
        this.fromSource = fromSource;
    }
}
