package com.cyberia.common.commonwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top with the progress (0 to max), with the percentage in
 * the middle.
 */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int roundColor = 0xFFE5E5E5;
    private int roundProgressColor = 0xFFFF7A00;
    private int textColor = 0xFFFF7A00;
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        this.progress = Math.min(progress, max);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float roundWidth = 3 * density;
        int size = Math.min(getWidth(), getHeight());
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float radius = size / 2f - roundWidth / 2;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(roundColor);
        canvas.drawCircle(centerX, centerY, radius, paint);

        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        paint.setColor(roundProgressColor);
        canvas.drawArc(oval, -90, max == 0 ? 0 : 360f * progress / max, false, paint);

        int percent = max == 0 ? 0 : (int) (progress * 100L / max);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(size / 4f);
        String text = percent + "%";
        float textWidth = paint.measureText(text);
        canvas.drawText(text, centerX - textWidth / 2, centerY + paint.getTextSize() / 3, paint);
    }
}
