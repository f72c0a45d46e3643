/*
 * ViewPager whose swipe paging can be switched off at run time through a flag. While the flag is
 * false, the pager neither intercepts nor handles touch events, so it never pages by swiping and
 * leaves touches to other views. Both constructors set the flag to true.
 */
package com.cyberia.game.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * desc:自定义ViewPager继承ViewPager重写onTouchEvent，onInterceptTouchEvent方法
 */
public class ScrollableViewPager extends ViewPager {

    // 首先将标志位置为true，说明ViewPager是可以滚动的
    private boolean scrollable;

    public ScrollableViewPager(Context context) {
        super(context);
        init();
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 事件拦截
     *
     * @param event
     * @return
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false lets touches reach the pager's children instead of being claimed for a
        // swipe.
        if (!scrollable) {
            return false;
        } else {
            return super.onInterceptTouchEvent(event);
        }
    }

    /**
     * 事件分发是否消费事件
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scrollable) {
            // 如果标志位反馈不允许滚动，则返回false表示不处理该事件
            return false;
        } else {
            // 调用ViewPager的onTouchEvent方法，让父类去处理这个点击事件
            return super.onTouchEvent(event);
        }
    }

    /**
     * Reports the flag checked on every touch event.
     */
    public boolean isScrollable() {
        return scrollable;
    }

    /**
     * Takes effect from the next touch event, as both overrides read the field each time.
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    /**
     * Without this call the boolean field would start false and paging would be disabled.
     */
    private void init() {
        scrollable = true;
    }
}
