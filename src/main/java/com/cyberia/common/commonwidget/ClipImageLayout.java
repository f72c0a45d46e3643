package com.cyberia.common.commonwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

/**
 * Crop area: a zoomable image under a square frame (20dp in from each side) with the outside
 * dimmed. getZoomImageView() takes the image; clip() returns the framed square.
 */
public class ClipImageLayout extends RelativeLayout {
    private final ClipZoomImageView zoomImageView;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final Path shadePath = new Path();
    private final int horizontalPadding;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                getResources().getDisplayMetrics());
        zoomImageView = new ClipZoomImageView(context);
        zoomImageView.setHorizontalPadding(horizontalPadding);
        addView(zoomImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
        shadePaint.setColor(0xAA000000);
        setWillNotDraw(false);
    }

    public ClipZoomImageView getZoomImageView() {
        return zoomImageView;
    }

    public android.graphics.Bitmap clip() {
        return zoomImageView.clip();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int width = getWidth();
        int frameSize = width - 2 * horizontalPadding;
        int top = (getHeight() - frameSize) / 2;
        shadePath.reset();
        shadePath.setFillType(Path.FillType.EVEN_ODD);
        shadePath.addRect(0, 0, width, getHeight(), Path.Direction.CW);
        shadePath.addRect(horizontalPadding, top, width - horizontalPadding, top + frameSize, Path.Direction.CW);
        canvas.drawPath(shadePath, shadePaint);
        canvas.drawRect(horizontalPadding, top, width - horizontalPadding, top + frameSize, borderPaint);
    }
}
