/*
 * Drags a view with the finger and keeps it inside the screen. The dragged view is either the
 * touched one or a separate target. On release it can optionally slide to the nearer side edge. A
 * short press without movement becomes a click on the touched view. Screen size and slop are read
 * lazily on the first touch.
 */
package com.zallevan.client.player;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import app.backup.AppUtils2;

public class DraggableTouchListener implements View.OnTouchListener{
    /**
     * Difference between the view position and the raw finger position at press; it is added back
     * on each move so the view does not jump under the finger.
     */
    float offsetX,offsetY;
    private boolean snapToEdge;
    private View dragTarget;

    public DraggableTouchListener(boolean snapToEdge,View dragTarget){
        this(snapToEdge,true,dragTarget);
    }

    public DraggableTouchListener(boolean snapToEdge, boolean edgeAnimate,View dragTarget){
        this.snapToEdge = snapToEdge;
        this.dragTarget = dragTarget;
        this.edgeAnimate = edgeAnimate;
    }

    long pressTime;
    protected boolean dragged = false;
    private boolean edgeAnimate;

    /**
     * Always returns true so the view keeps receiving the move and up events of the gesture.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event){
        if(-1 == screenWidth || -1 == screenHeight){
            screenWidth = AppUtils2.getScreenWidth(v.getContext());
            screenHeight = AppUtils2.getScreenHeight(v.getContext());
        }
        if(-1 == touchSlop){
            // The edge slop is used as the distance below which a move is not counted as a drag.
            touchSlop = ViewConfiguration.get(v.getContext()).getScaledEdgeSlop();
        }

        float targetX,targetY;
        int action = event.getAction();

        View target;
        if(null == dragTarget) target = v;
        else target = dragTarget;

        switch (action){
            case MotionEvent.ACTION_DOWN:
                // Example: a view at x=100 pressed at rawX=130 gives offsetX=-30, so a move to
                // rawX=180 places the view at x=150.
                offsetX = target.getX() - event.getRawX();
                offsetY = target.getY() - event.getRawY();

                pressTime = System.currentTimeMillis();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                targetX = event.getRawX()+offsetX;
                targetY = event.getRawY()+offsetY;

                if(targetX <= 0) targetX = 0;
                if(targetY <= 0) targetY = 0;

                // This clamp runs after the zero check, so the view's far edge never passes the
                // screen edge.
                float maxX = screenWidth - target.getWidth();
                if(targetX > maxX) targetX = maxX;
                float maxY = screenHeight - target.getHeight();
                if(targetY > maxY) targetY = maxY;

                // A move shorter than the slop on both axes still repositions the view but does
                // not mark a drag.
                if(Math.abs(targetX - target.getX()) < touchSlop && Math.abs(targetY - target.getY()) < touchSlop){

                }else{
                    dragged = true;
                }

                moveTo(target,targetX,targetY);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if(snapToEdge){
                    animateToEdge(target);
                }
                long duration = System.currentTimeMillis() - pressTime;

                // A press of at most 200 ms with no drag counts as a tap; the click goes to the
                // touched view even when a separate target was dragged.
                if(duration <= 200 && !dragged){
                    v.performClick();
                }
                break;
            default:
                break;
        }
        return true;
    }

    protected void moveTo(View target, float targetX, float targetY) {
        target.setX(targetX);
        target.setY(targetY);
    }

    protected void animateToEdge(View v) {
        int screenWidth = this.screenWidth;

        // Example: screen 1080 wide, view 200 wide at x=500, so the center is 600 > 540 and the
        // view slides to 880; otherwise it goes to 0. Only x is animated, over 300 ms.
        float vCenterX = v.getX()+v.getWidth()/2;
        int toX;
        if(vCenterX > screenWidth / 2){
            toX = screenWidth - v.getWidth();
        }else{
            toX = 0;
        }

        final ObjectAnimator animator = ObjectAnimator.ofFloat(v,"x",toX);

        animator.setDuration(300);
        animator.start();
    }

    /**
     * -1 marks values not yet read; onTouch fills them from the first event's context.
     */
    private int screenWidth = -1;
    private int screenHeight = -1;
    private int touchSlop = -1;

}
