package com.cyberia.game.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A list that measures its full height, for use inside a ScrollView.
 */
public class MyListView extends NoScrollListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
