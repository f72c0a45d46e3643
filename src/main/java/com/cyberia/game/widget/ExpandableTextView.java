package com.cyberia.game.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text shown folded to a few lines until it is clicked once (setClickHint(true)); then it shows
 * in full and getIsClickHint() is true.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int FOLDED_LINES = 4;
    private boolean isClickHint;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(FOLDED_LINES);
    }

    public void setClickHint(boolean clickHint) {
        isClickHint = clickHint;
        setMaxLines(clickHint ? Integer.MAX_VALUE : FOLDED_LINES);
    }

    public boolean getIsClickHint() {
        return isClickHint;
    }
}
