// Stand-in for QMUI's QMUIRoundButton (com.qmuiteam:qmui, served only for the old support
// library). A Button whose background is redrawn as a pill: its colour (from a plain colour
// background, if any) with corners of half the button's height.
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class QMUIRoundButton extends Button {
    private final GradientDrawable roundBackground = new GradientDrawable();

    public QMUIRoundButton(Context context) {
        this(context, null);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable current = getBackground();
        roundBackground.setColor(current instanceof ColorDrawable
                ? ((ColorDrawable) current).getColor() : Color.TRANSPARENT);
        setBackground(roundBackground);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        roundBackground.setCornerRadius(Math.min(w, h) / 2f);
    }
}
