package com.cyberia.game.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A newcomer-guide overlay holding the views that point at a feature.
 */
public class GuideView extends FrameLayout {

    public GuideView(Context context) {
        super(context);
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
