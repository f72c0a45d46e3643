// Stand-in for GuideView (com.binioter:guideview), which the registry does not serve.
// show(Activity) lays a dimming layer over the activity's decor view with the target cut out
// (rectangle with rounded corners or circle) and the components placed around it; a tap closes
// it, as does the back key.
package com.binioter.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class Guide {
    private final GuideBuilder config;
    private boolean shouldCheckLocInWindow = true;
    private MaskView maskView;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    /** True measures the target within its window, false on the whole screen. */
    public void setShouldCheckLocInWindow(boolean check) {
        this.shouldCheckLocInWindow = check;
    }

    public void show(Activity activity) {
        if (maskView != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        maskView = new MaskView(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : config.components) {
            View view = component.getView(inflater);
            maskView.addComponent(component, view);
        }
        decor.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        maskView.requestFocus();
        if (config.listener != null) {
            config.listener.onShown();
        }
    }

    private void dismiss() {
        if (maskView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) maskView.getParent();
        if (parent != null) {
            parent.removeView(maskView);
        }
        maskView = null;
        if (config.listener != null) {
            config.listener.onDismiss();
        }
    }

    private class MaskView extends ViewGroup {
        private final Paint dimPaint = new Paint();
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF target = new RectF();
        private final List<Component> components = new ArrayList<>();

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            dimPaint.setColor(Color.argb(config.alpha, 0, 0, 0));
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setFocusable(true);
            setFocusableInTouchMode(true);
        }

        void addComponent(Component component, View view) {
            components.add(component);
            addView(view);
        }

        private int dp(float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
        }

        private void locateTarget() {
            View targetView = config.targetView;
            if (targetView == null) {
                target.setEmpty();
                return;
            }
            int[] targetLoc = new int[2];
            int[] maskLoc = new int[2];
            if (shouldCheckLocInWindow) {
                targetView.getLocationInWindow(targetLoc);
                getLocationInWindow(maskLoc);
            } else {
                targetView.getLocationOnScreen(targetLoc);
                getLocationOnScreen(maskLoc);
            }
            float left = targetLoc[0] - maskLoc[0];
            float top = targetLoc[1] - maskLoc[1];
            int pad = dp(config.padding);
            target.set(left - pad, top - pad, left + targetView.getWidth() + pad, top + targetView.getHeight() + pad);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(width, height);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            locateTarget();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = components.get(i);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                float x;
                float y;
                switch (component.getAnchor()) {
                    case Component.ANCHOR_LEFT:
                        x = target.left - w;
                        y = fit(component.getFitPosition(), target.top, target.bottom, h);
                        break;
                    case Component.ANCHOR_RIGHT:
                        x = target.right;
                        y = fit(component.getFitPosition(), target.top, target.bottom, h);
                        break;
                    case Component.ANCHOR_TOP:
                        x = fit(component.getFitPosition(), target.left, target.right, w);
                        y = target.top - h;
                        break;
                    case Component.ANCHOR_OVER:
                        x = target.centerX() - w / 2f;
                        y = target.centerY() - h / 2f;
                        break;
                    case Component.ANCHOR_BOTTOM:
                    default:
                        x = fit(component.getFitPosition(), target.left, target.right, w);
                        y = target.bottom;
                        break;
                }
                x += dp(component.getXOffset());
                y += dp(component.getYOffset());
                // Kept inside the layer so the hint stays readable.
                x = Math.max(0, Math.min(getWidth() - w, x));
                y = Math.max(0, Math.min(getHeight() - h, y));
                child.layout((int) x, (int) y, (int) x + w, (int) y + h);
            }
            invalidate();
        }

        private float fit(int fitPosition, float start, float end, int size) {
            if (fitPosition == Component.FIT_START) {
                return start;
            }
            if (fitPosition == Component.FIT_END) {
                return end - size;
            }
            return (start + end - size) / 2f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
            if (config.overlayTarget || target.isEmpty()) {
                return;
            }
            if (config.graphStyle == GuideBuilder.CIRCLE) {
                float radius = Math.max(target.width(), target.height()) / 2f;
                canvas.drawCircle(target.centerX(), target.centerY(), radius, clearPaint);
            } else {
                float corner = dp(config.corner);
                canvas.drawRoundRect(target, corner, corner, clearPaint);
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (config.outsideTouchable && !target.contains(event.getX(), event.getY())) {
                return false;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }

        @Override
        public boolean onKeyUp(int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss();
                return true;
            }
            return super.onKeyUp(keyCode, event);
        }
    }
}
