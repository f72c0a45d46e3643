package com.cyberia.game.ui.fragment.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll indicator for a horizontal RecyclerView: a short grey track with a thumb that moves with
 * the list's horizontal scroll. It hides itself when the list does not scroll.
 */
public class RecyclerViewIndicator extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private RecyclerView recyclerView;
    private float progress;
    private float thumbRatio = 0.5f;

    public RecyclerViewIndicator(Context context) {
        this(context, null);
    }

    public RecyclerViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        thumbPaint.setColor(Color.parseColor("#FF8A00"));
    }

    /**
     * Follows the given list; offset is added to the list's scroll offset (0 for none).
     */
    public void setWithRecyclerView(RecyclerView recyclerView, final int offset) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                update(offset);
            }
        });
        update(offset);
    }

    private void update(int offset) {
        int extent = recyclerView.computeHorizontalScrollExtent();
        int range = recyclerView.computeHorizontalScrollRange();
        int scroll = recyclerView.computeHorizontalScrollOffset() + offset;
        if (range <= extent || range == 0) {
            progress = 0;
            thumbRatio = 1f;
        } else {
            thumbRatio = (float) extent / range;
            progress = Math.max(0f, Math.min(1f, (float) scroll / (range - extent)));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0 || thumbRatio >= 1f) {
            return;
        }
        float trackWidth = Math.min(w, h * 12f);
        float left = (w - trackWidth) / 2f;
        float radius = h / 2f;
        rect.set(left, 0, left + trackWidth, h);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        float thumbWidth = trackWidth * thumbRatio;
        float thumbLeft = left + (trackWidth - thumbWidth) * progress;
        rect.set(thumbLeft, 0, thumbLeft + thumbWidth, h);
        canvas.drawRoundRect(rect, radius, radius, thumbPaint);
    }
}
