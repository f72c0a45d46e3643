package com.cyberia.game.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A list that measures its full height, for use inside a ScrollView.
 */
public class ExpandListView extends NoScrollListView {

    public ExpandListView(Context context) {
        super(context);
    }

    public ExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
