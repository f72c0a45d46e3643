/*
 * Plays a GIF resource named by the gif attribute: it is decoded once into a Movie, and each
 * onDraw draws the frame for the time since startTime, then asks for another draw while not paused
 * and visible. onMeasure shrinks the GIF to the size limits and onLayout centers it; drawFrame
 * applies both. pause freezes the frame and resume shifts startTime so playback continues from it.
 * The visibility and screen callbacks keep the visible flag, which stops the redraw loop while
 * hidden.
 */
package com.zallevan.client.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.cylara.acsdk.android.R;

@SuppressWarnings("WeakerAccess")
public class GifView extends View {

    /** GIF 图片对应的资源文件 id */
    private int resourceId = 0;

    /**
     * Stays null without a gif attribute; onDraw then draws nothing and onMeasure falls back to
     * the suggested minimum size.
     */
    private Movie movie = null;

    /** 开始播放的时间 */
    private long startTime = 0L;

    /** 动画播放的时长 */
    private int currentTime = 0;

    /** GIF 对象在画布上绘制的起始仿射 */
    private float offsetX = 0.0f;
    private float offsetY = 0.0f;

    /** GIF 对象在画布上的缩放 */
    private float scale = 0.0f;

    /** Movie 对象的高宽 */
    private int gifWidth = 0;
    private int gifHeight = 0;

    /** 属性读取 */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.GifView,
                defStyleAttr,
                R.style.Widget_GifView
        );

        // -1 marks a missing attribute, so no Movie is decoded; Widget_GifView supplies default
        // style values.
        resourceId = typedArray.getResourceId(R.styleable.GifView_gif, -1);
        paused = typedArray.getBoolean(R.styleable.GifView_paused, false);

        typedArray.recycle();
        if (resourceId != -1) {
            movie = Movie.decodeStream(getResources().openRawResource(resourceId));
        }
    }

    /**
     * Cleared while the view, its window or the screen is not visible; invalidateView then stops
     * the draw loop, which restarts when a callback sets this back to true.
     */
    private boolean visible = true;

    /** 是否暂停 */
    private volatile boolean paused = false;

    /** 刷新 */
    private void invalidateView() {

        if (!visible) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            postInvalidateOnAnimation();
        } else {
            invalidate();
        }
    }

    /** 更新动画的时间 */
    private void updateTime() {
        long currentTime = SystemClock.uptimeMillis();
        // A startTime of 0 means playback has not begun, so the first update yields elapsed time
        // 0.
        if (startTime == 0L) {
            startTime = currentTime;
        }

        long duration = movie.duration();
        // A zero duration would make the modulo below divide by zero, so 2000 ms is used instead.
        if (duration == 0) {
            duration = 2000;
        }

        // Position inside the loop; e.g. start 1000, now 4500, duration 2000 gives 3500 % 2000 =
        // 1500.
        this.currentTime = (int) ((currentTime - startTime) % duration);
    }

    private final long duration = 2000;

    public void resume() {
        if (paused) {
            paused = false;
            // Back-dating startTime keeps the frame: paused at 1500 and resumed at uptime 9000
            // gives startTime 7500, so the next update again yields 1500.
            startTime = SystemClock.uptimeMillis() - currentTime;
            invalidate();
        }
    }

    /**
     * 显示到画布
     *
     * @param canvas 画布
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (movie != null) {
            if (!paused) {
                updateTime();
                drawFrame(canvas);
                invalidateView();
            } else {
                drawFrame(canvas);
            }
        }
    }

    /**
     * 视图大小变化时回调
     *
     * @param changed 视图大小是否发生改变
     * @param left    左
     * @param top     上
     * @param right   右
     * @param bottom  下
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Offsets center the scaled GIF in whatever size the parent assigned.
        offsetX = (getWidth() - gifWidth) / 2.0f;
        offsetY = (getHeight() - gifHeight) / 2.0f;
        visible = getVisibility() == VISIBLE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (null != movie) {
            int movieWidth = movie.width();
            int movieHeight = movie.height();
            float maxScaleX = 1.0f;
            float maxScaleY = 1.0f;

            // UNSPECIFIED sets no limit; otherwise a GIF wider than the limit gets a shrink factor
            // above 1.
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                int maxImageWidth = MeasureSpec.getSize(widthMeasureSpec);
                // 当 GIF 图像的宽度大于传进来的宽度时, 缩小图像
                // 图像的宽度小于等于传进来的宽度时，不需要缩小
                if (movieWidth > maxImageWidth) {
                    maxScaleX = (float) movieWidth / maxImageWidth;
                }
            }

            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
                int maxImageHeight = MeasureSpec.getSize(heightMeasureSpec);
                if (movieHeight > maxImageHeight) {
                    maxScaleY = (float) movieHeight / maxImageHeight;
                }
            }
            // The larger factor wins and the GIF is never enlarged; e.g. 400x300 with limits
            // 200x300 gives factors 2 and 1, scale 0.5, size 200x150.
            scale = 1 / Math.max(maxScaleX, maxScaleY);

            gifWidth = (int) (movieWidth * scale);
            gifHeight = (int) (movieHeight * scale);
            setMeasuredDimension(gifWidth, gifHeight);
        } else {
            setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
        }
    }

    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        visible = screenState == SCREEN_STATE_ON;
        invalidateView();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        visible = visibility == VISIBLE;
        invalidateView();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        visible = visibility == VISIBLE;
        invalidateView();
    }

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public void pause() {
        if (!paused) {
            paused = true;
            invalidate();
        }
    }

    private void drawFrame(Canvas canvas) {
        // 随着时间变化需要调整绘制的内容
        movie.setTime(currentTime);
        canvas.save();
        // Offsets are in view pixels, so they are divided by scale to land in the same place on
        // the scaled canvas; restore keeps the scale from reaching later drawing.
        canvas.scale(scale, scale);
        movie.draw(canvas, offsetX / scale, offsetY / scale);
        canvas.restore();
    }
}
