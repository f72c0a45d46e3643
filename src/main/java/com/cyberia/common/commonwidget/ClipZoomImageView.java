package com.cyberia.common.commonwidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view of the crop screen: the image can be pinched and dragged under a square frame
 * inset by horizontalPadding, and always covers that frame. clip() returns what the frame shows.
 */
public class ClipZoomImageView extends AppCompatImageView implements ScaleGestureDetector.OnScaleGestureListener {
    private static final float MAX_SCALE = 4.0f;

    private final Matrix scaleMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private final ScaleGestureDetector scaleGestureDetector;
    private float initScale = 1.0f;
    private boolean once = true;
    private int horizontalPadding;
    private float lastX;
    private float lastY;
    private int lastPointerCount;

    public ClipZoomImageView(Context context) {
        this(context, null);
    }

    public ClipZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleGestureDetector = new ScaleGestureDetector(context, this);
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        once = true;
        super.setImageBitmap(bm);
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Drawable d = getDrawable();
        if (!once || d == null || getWidth() == 0) {
            return;
        }
        once = false;
        int frameSize = getWidth() - 2 * horizontalPadding;
        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();
        // The smaller side fills the frame, so the frame is covered from the start.
        initScale = Math.max(frameSize * 1.0f / dw, frameSize * 1.0f / dh);
        scaleMatrix.reset();
        scaleMatrix.postTranslate((getWidth() - dw) / 2f, (getHeight() - dh) / 2f);
        scaleMatrix.postScale(initScale, initScale, getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(scaleMatrix);
    }

    private float getScale() {
        scaleMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    private RectF getMatrixRectF() {
        RectF rect = new RectF();
        Drawable d = getDrawable();
        if (d != null) {
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            scaleMatrix.mapRect(rect);
        }
        return rect;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (getDrawable() == null) {
            return true;
        }
        float scale = getScale();
        float factor = detector.getScaleFactor();
        if (scale * factor < initScale) {
            factor = initScale / scale;
        }
        if (scale * factor > initScale * MAX_SCALE) {
            factor = initScale * MAX_SCALE / scale;
        }
        scaleMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        keepFrameCovered();
        setImageMatrix(scaleMatrix);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleGestureDetector.onTouchEvent(event);
        float x = 0;
        float y = 0;
        int pointerCount = event.getPointerCount();
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= pointerCount;
        y /= pointerCount;
        if (pointerCount != lastPointerCount) {
            lastX = x;
            lastY = y;
        }
        lastPointerCount = pointerCount;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (getDrawable() != null) {
                    scaleMatrix.postTranslate(x - lastX, y - lastY);
                    keepFrameCovered();
                    setImageMatrix(scaleMatrix);
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastPointerCount = 0;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Moves the image back so that it covers the frame on every side.
     */
    private void keepFrameCovered() {
        RectF rect = getMatrixRectF();
        int frameSize = getWidth() - 2 * horizontalPadding;
        float frameLeft = horizontalPadding;
        float frameRight = getWidth() - horizontalPadding;
        float frameTop = (getHeight() - frameSize) / 2f;
        float frameBottom = frameTop + frameSize;
        float dx = 0;
        float dy = 0;
        if (rect.left > frameLeft) {
            dx = frameLeft - rect.left;
        } else if (rect.right < frameRight) {
            dx = frameRight - rect.right;
        }
        if (rect.top > frameTop) {
            dy = frameTop - rect.top;
        } else if (rect.bottom < frameBottom) {
            dy = frameBottom - rect.bottom;
        }
        scaleMatrix.postTranslate(dx, dy);
    }

    /**
     * The part of the image inside the square frame, at screen size.
     */
    public Bitmap clip() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        int frameSize = getWidth() - 2 * horizontalPadding;
        return Bitmap.createBitmap(bitmap, horizontalPadding, (getHeight() - frameSize) / 2,
                frameSize, frameSize);
    }
}
