package com.cyberia.game.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A grid that measures its full height, for use inside a scrolling parent.
 */
public class MyGridView extends NoScrollGridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
