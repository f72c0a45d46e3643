/*
 * Floating menu button that opens a menu container found in the hosting Activity by
 * R.id.anchor_container. toggle calls expand or collapse, which scale and fade the container from
 * its left edge and keep expanded in step; each cancels an animation still running. Whenever
 * resetHideTimer runs, ControlHandler receives message 0 at once and message 1 three seconds
 * later. The container is looked up in onAttachedToWindow, so expand and collapse need the view
 * attached first.
 */
package com.zallevan.client.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import common.android.app.util.AppUtils;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cylara.acsdk.android.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class ControlLayout extends FrameLayout {

    private View controlView;
    private ImageView menuButton;

    ViewGroup menuContainer;

    int menuHeight;
    private int menuWidth;

    AtomicBoolean expanded = new AtomicBoolean(false);
    AtomicBoolean visible = new AtomicBoolean(false);
    /** While set, ControlHandler ignores the show and hide messages. */
    AtomicBoolean disabled = new AtomicBoolean(false);

    Handler handler = new ControlHandler(this);

    private AnimatorSet animatorSet;

    public ControlLayout(Context context) {
        this(context, null);
    }

    private int getLayerId() {
        return R.id.anchor_container;
    }

    private void findContainer() {
        // The context must be an Activity or the cast fails; findViewById returns null if that id
        // is not in its layout.
        menuContainer = ((Activity) getContext()).findViewById(getLayerId());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initContainer();
    }

    /**
     * Forwarded so a long press on the menu button, not only on this frame, reaches the same
     * listener.
     */
    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        super.setOnLongClickListener(l);
        menuButton.setOnLongClickListener(l);
    }

    public ControlLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    final void initContainer() {
        findContainer();
    }

    /**
     * Clearing every pending callback and message first makes each call restart the three-second
     * countdown instead of stacking another delayed message.
     */
    final void resetHideTimer() {
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(0);
        scheduleAutoHide();
    }

    private void initViews() {
        setClipChildren(false);
        Context context = getContext();
        controlView = inflate(context, R.layout.view_control, this);
        // Menu size is fixed at 132 by 222 dp, converted to pixels once here.
        menuWidth = AppUtils.dpToPx(context, 132);
        menuHeight = AppUtils.dpToPx(context, 222);

        menuButton = controlView.findViewById(R.id.menu_control);
        menuButton.setOnTouchListener(new ControlTouchListener(this, true, this));
        menuButton.setOnClickListener(new MenuClickListener(this));
    }

    final void scheduleAutoHide() {
        handler.sendEmptyMessageDelayed(1, 3000);
    }

    /**
     * No-op when already collapsed. expanded is cleared at once rather than at animation end, so a
     * toggle during the shrink starts an expand. Only this path attaches ControlAnimatorListener;
     * adding it after start still delivers the end callback.
     */
    private void collapse() {
        if (!expanded.get()) {
            return;
        }
        if (null != animatorSet && animatorSet.isRunning()) {
            animatorSet.cancel();
        }

        animatorSet = new AnimatorSet();

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(menuContainer, "scaleX", 1, 0);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(menuContainer, "scaleY", 1, 0);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(menuContainer, "alpha", 1, 0);

        menuContainer.setPivotX(0);
        // Pivot at the left edge, halfway down, so the menu shrinks toward the button.
        menuContainer.setPivotY(menuContainer.getHeight() / 2);

        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.play(scaleXAnimator).with(alphaAnimator).with(scaleYAnimator);
        animatorSet.setDuration(300);
        animatorSet.start();
        animatorSet.addListener(new ControlAnimatorListener(this));

        expanded.set(false);
    }

    private void expand() {
        if (expanded.get()) {
            return;
        }

        if (null != animatorSet && animatorSet.isRunning()) {
            animatorSet.cancel();
        }

        animatorSet = new AnimatorSet();

        // The cast assumes the container's parent is a FrameLayout.
        LayoutParams layoutParams = (LayoutParams) menuContainer.getLayoutParams();
        layoutParams.width = menuWidth;
        layoutParams.height = menuHeight;

        menuContainer.setLayoutParams(layoutParams);
        menuContainer.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(menuContainer, VISIBLE);
        // Centers the menu vertically on this view and places it 20 dp right of it; e.g. y 500,
        // height 100, menuHeight 600 gives 500 + 50 - 300 = 250.
        menuContainer.setY(getY() + getHeight() / 2 - menuHeight / 2);
        menuContainer.setX(getX() + AppUtils.dpToPx(getContext(), 20));

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(menuContainer, "scaleX", 0, 1);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(menuContainer, "scaleY", 0, 1);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(menuContainer, "alpha", 0, 1);


        menuContainer.setPivotX(0);
        menuContainer.setPivotY(menuHeight / 2);

        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.play(scaleXAnimator).with(alphaAnimator).with(scaleYAnimator);
        animatorSet.setDuration(300);
        animatorSet.start();
        expanded.set(true);
    }

    public boolean isExpanded() {
        return expanded.get();
    }

    public void toggle() {
        if (!expanded.get()) {
            expand();
        } else {
            collapse();
        }
    }

    public ControlLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }
}
