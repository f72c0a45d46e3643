package com.cyberia.common.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that swallows the IllegalArgumentException ("pointerIndex out of range") ViewPager
 * throws on some multi-touch sequences. setSlide(false) turns off paging by swipe.
 */
public class ViewPagerFixed extends ViewPager {
    private boolean slide = true;

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Whether the user can swipe between pages; setCurrentItem works either way.
     */
    public void setSlide(boolean slide) {
        this.slide = slide;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!slide) {
            return false;
        }
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!slide) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return false;
    }
}
