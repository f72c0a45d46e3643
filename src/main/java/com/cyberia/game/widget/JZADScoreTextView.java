package com.cyberia.game.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The status label of a trade item.
 */
public class JZADScoreTextView extends AppCompatTextView {

    public JZADScoreTextView(Context context) {
        super(context);
    }

    public JZADScoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
