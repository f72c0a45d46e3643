// Stand-in for Android-PickerView 2 (com.bigkoo:pickerview), which the registry does not serve.
// A vertical wheel of text rows: the row in the middle band is the current item; dragging
// scrolls the rows and letting go settles on the nearest one (wrapping around when cyclic).
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.pickerview.adapter.WheelAdapter;

public class WheelView extends View {
    private static final int VISIBLE_ROWS = 7;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private WheelAdapter adapter;
    private boolean cyclic = true;
    /** Scroll distance in pixels; item n is centred at n * itemHeight. */
    private float offset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics());
        itemHeight = textSize * 2.2f;
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(Color.parseColor("#2A2A2A"));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextSize(textSize * 0.9f);
        outerPaint.setColor(Color.parseColor("#A8A8A8"));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.parseColor("#D5D5D5"));
        dividerPaint.setStrokeWidth(1f);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        offset = itemHeight * clamp(Math.round(offset / itemHeight));
        requestLayout();
        invalidate();
    }


    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setCurrentItem(int currentItem) {
        offset = currentItem * itemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        return clamp(Math.round(offset / itemHeight));
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** The item index for a row number, wrapped when cyclic, kept in range otherwise. */
    private int clamp(int row) {
        int count = count();
        if (count == 0) {
            return 0;
        }
        if (cyclic) {
            return ((row % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, row));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int wanted = (int) (itemHeight * VISIBLE_ROWS);
        int height = resolveSize(wanted, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        if (count == 0) {
            return;
        }
        int first = (int) Math.floor(offset / itemHeight) - VISIBLE_ROWS / 2 - 1;
        int last = (int) Math.ceil(offset / itemHeight) + VISIBLE_ROWS / 2 + 1;
        for (int row = first; row <= last; row++) {
            if (!cyclic && (row < 0 || row >= count)) {
                continue;
            }
            Object item = adapter.getItem(clamp(row));
            float y = centerY + row * itemHeight - offset;
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            Paint paint = center ? centerPaint : outerPaint;
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(item == null ? "" : String.valueOf(item), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += lastY - event.getY();
                lastY = event.getY();
                if (!cyclic) {
                    offset = Math.max(0, Math.min(Math.max(0, count() - 1) * itemHeight, offset));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = getCurrentItem() * itemHeight;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
