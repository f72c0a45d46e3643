package com.zallevan.client.widget;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Message;

import app.backup.AppUtils2;

/**
 * Messages 0 and 1 slide the control in and out; both are ignored once the control is disabled.
 */
class ControlHandler extends Handler {
    final ControlLayout layout;

    ControlHandler(ControlLayout controlLayout){
        this.layout = controlLayout;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // 展开（显示）
            case 0:
                // 收到展开（显示）消息后，如果已经被禁用则不再处理了
                if (!layout.disabled.get()) {
                    // Slides to x 0 over 300 ms; the visible flag is set as the animation starts,
                    // not when it ends. expanded is the menu's own, which toggle reads.
                    ObjectAnimator.ofFloat(layout, "x", 0).setDuration(300).start();
                    layout.visible.set(true);
                    layout.scheduleAutoHide();
                }
                break;
            // 收起（隐藏）
            case 1:
                // 收到收起（隐藏）消息后，如果已经被禁用则不再处理了
                if (!layout.disabled.get()) {
                    // Leaves the control 40 dp off the left edge, so a negative x means collapsed.
                    ObjectAnimator.ofFloat(layout, "x"
                            , -AppUtils2.dpToPx(layout.getContext(), 40)).setDuration(300).start();
                    layout.visible.set(false);
                }
                break;
        }
    }
}
