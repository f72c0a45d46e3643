// Stand-in for BannerViewPager 3.1.x (com.github.zhpanvip:BannerViewPager, JitPack only),
// which the registry does not serve. A ViewPager2 of the adapter's pages with chained setup,
// turning pages every interval while the bound lifecycle is resumed, with rounded corners and a
// row of slider dots (normal/checked width and colour, gap, gravity, margins).
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends FrameLayout {
    /** Indicator gravities for setIndicatorGravity. */
    public static final int INDICATOR_CENTER = 0;
    public static final int INDICATOR_START = 2;
    public static final int INDICATOR_END = 4;

    private final ViewPager2 viewPager;
    private final IndicatorView indicatorView;
    private BaseBannerAdapter<T, VH> adapter;
    private OnPageClickListener pageClickListener;
    private boolean autoPlay;
    private int interval = 3000;
    private int scrollDuration;
    private int roundCorner;
    private boolean resumed = true;

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            startLoop();
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorView = new IndicatorView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(10);
        addView(indicatorView, lp);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicatorView.setCurrent(position);
            }
        });
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        this.adapter = adapter;
        adapter.setPageClickListener(pageClickListener);
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        this.pageClickListener = listener;
        if (adapter != null) {
            adapter.setPageClickListener(listener);
        }
        return this;
    }

    public BannerViewPager<T, VH> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) {
            startLoop();
        } else {
            stopLoop();
        }
        return this;
    }

    public BannerViewPager<T, VH> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /** Kept only: ViewPager2 scrolls at its own speed. */
    public BannerViewPager<T, VH> setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T, VH> setRoundCorner(int radius) {
        this.roundCorner = radius;
        if (radius > 0) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), roundCorner);
                }
            });
            setClipToOutline(true);
        } else {
            setClipToOutline(false);
        }
        return this;
    }

    public BannerViewPager<T, VH> setOrientation(int orientation) {
        viewPager.setOrientation(orientation);
        return this;
    }

    public BannerViewPager<T, VH> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    resumed = true;
                    startLoop();
                } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
                    resumed = false;
                    stopLoop();
                }
            }
        });
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorStyle(int style) {
        indicatorView.style = style;
        indicatorView.requestLayout();
        return this;
    }

    /** Kept only: the dots move from one page to the next without a slide animation. */
    public BannerViewPager<T, VH> setIndicatorSlideMode(int slideMode) {
        indicatorView.slideMode = slideMode;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderRadius(int radius) {
        indicatorView.normalWidth = radius * 2;
        indicatorView.checkedWidth = radius * 2;
        indicatorView.sliderHeight = radius * 2;
        indicatorView.requestLayout();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        indicatorView.normalWidth = normalWidth;
        indicatorView.checkedWidth = checkedWidth;
        indicatorView.sliderHeight = Math.min(normalWidth, checkedWidth);
        indicatorView.requestLayout();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderGap(int gap) {
        indicatorView.gap = gap;
        indicatorView.requestLayout();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicatorView.normalColor = normalColor;
        indicatorView.checkedColor = checkedColor;
        indicatorView.invalidate();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorGravity(int gravity) {
        LayoutParams lp = (LayoutParams) indicatorView.getLayoutParams();
        int horizontal = gravity == INDICATOR_START ? Gravity.START
                : gravity == INDICATOR_END ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        lp.gravity = Gravity.BOTTOM | horizontal;
        indicatorView.setLayoutParams(lp);
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorMargin(int left, int top, int right, int bottom) {
        LayoutParams lp = (LayoutParams) indicatorView.getLayoutParams();
        lp.setMargins(left, top, right, bottom);
        indicatorView.setLayoutParams(lp);
        return this;
    }

    /** Attaches the adapter to the pager; call after the setters. */
    public void create() {
        viewPager.setAdapter(adapter);
        indicatorView.setCount(adapter.getItemCount());
        startLoop();
    }

    public void refreshData(List<T> list) {
        if (adapter == null) {
            return;
        }
        stopLoop();
        adapter.setData(list);
        viewPager.setCurrentItem(0, false);
        indicatorView.setCount(adapter.getItemCount());
        indicatorView.setCurrent(0);
        startLoop();
    }

    public List<T> getData() {
        return adapter.getData();
    }

    public void startLoop() {
        removeCallbacks(loopTask);
        if (autoPlay && resumed && adapter != null && adapter.getItemCount() > 1) {
            postDelayed(loopTask, interval);
        }
    }

    public void stopLoop() {
        removeCallbacks(loopTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    /** A row of rounded sliders, the current one wider and in the checked colour. */
    private class IndicatorView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();
        int style;
        int slideMode;
        int normalWidth = dp(8);
        int checkedWidth = dp(8);
        int sliderHeight = dp(8);
        int gap = dp(8);
        int normalColor = 0x88FFFFFF;
        int checkedColor = 0xFFFFFFFF;
        private int count;
        private int current;

        IndicatorView(Context context) {
            super(context);
        }

        void setCount(int count) {
            this.count = count;
            setVisibility(count > 1 ? VISIBLE : GONE);
            requestLayout();
            invalidate();
        }

        void setCurrent(int current) {
            this.current = current;
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = count <= 0 ? 0 : (count - 1) * (normalWidth + gap) + checkedWidth;
            setMeasuredDimension(width, sliderHeight);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float x = 0;
            float radius = sliderHeight / 2f;
            for (int i = 0; i < count; i++) {
                int w = i == current ? checkedWidth : normalWidth;
                paint.setColor(i == current ? checkedColor : normalColor);
                rect.set(x, 0, x + w, sliderHeight);
                canvas.drawRoundRect(rect, radius, radius, paint);
                x += w + gap;
            }
        }
    }
}
