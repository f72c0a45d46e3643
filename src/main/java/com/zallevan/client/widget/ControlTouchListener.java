/*
 * Drag handler for the control layout that ignores touches while the menu is not expanded. On each
 * move it keeps the lazily created menu container beside the dragged view. After a drag it
 * restarts the layout's hide timer instead of snapping to an edge.
 */
package com.zallevan.client.widget;

import android.view.MotionEvent;
import android.view.View;

import app.backup.AppUtils2;
import com.zallevan.client.player.DraggableTouchListener;

class ControlTouchListener extends DraggableTouchListener{
    final ControlLayout layout;

    ControlTouchListener(ControlLayout layout , boolean horizontalOnly, View ignoredView){
        super(horizontalOnly, ignoredView);
        this.layout = layout;
    }

    @Override
    protected void moveTo(View view, float x, float y) {
        super.moveTo(view, x, y);
        // 首次使用时才创建
        if (layout.menuContainer == null) {
            layout.initContainer();
        }
        // 跟随移动
        layout.menuContainer.setY(y + layout.getHeight() / 2 - layout.menuHeight / 2);
        layout.menuContainer.setX(x + AppUtils2.dpToPx(layout.getContext(), 20));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the event unconsumed, so no drag starts.
        if (!layout.expanded.get()){
         return false;
        }
        return super.onTouch(view, event);
    }

    @Override
    protected void animateToEdge(View view) {
        layout.resetHideTimer();
    }
}
