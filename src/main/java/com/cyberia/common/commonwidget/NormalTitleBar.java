package com.cyberia.common.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.common.R;

/**
 * Title bar of the base activities: a back view on the left, the title in the middle, and on the
 * right a text button, an image button and a second ("special") text button.
 */
public class NormalTitleBar extends RelativeLayout {
    private final RelativeLayout rlCommonTitle;
    private final TextView tvBack;
    private final TextView tvTitle;
    private final TextView tvRight;
    private final TextView tvSpecialRight;
    private final ImageView ivRight;

    public NormalTitleBar(Context context) {
        this(context, null);
    }

    public NormalTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.common_bar_normal, this);
        rlCommonTitle = (RelativeLayout) findViewById(R.id.common_ntb_root);
        tvBack = (TextView) findViewById(R.id.common_ntb_back);
        tvTitle = (TextView) findViewById(R.id.common_ntb_title);
        tvRight = (TextView) findViewById(R.id.common_ntb_right);
        tvSpecialRight = (TextView) findViewById(R.id.common_ntb_special_right);
        ivRight = (ImageView) findViewById(R.id.common_ntb_right_img);
    }

    public void setTvLeftVisiable(boolean visible) {
        tvBack.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showTitleView(boolean visible) {
        tvTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitleText(String text) {
        tvTitle.setText(text);
    }

    public void setRightTitleVisibility(boolean visible) {
        tvRight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setRightTitle(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(View.VISIBLE);
    }

    public void setSpecialRightTitle(String text) {
        tvSpecialRight.setText(text);
    }

    public void showSpecialRightTitle(boolean visible) {
        tvSpecialRight.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Whether the special right button takes clicks.
     */
    public void setSpecialRightTitleClick(boolean clickable) {
        tvSpecialRight.setEnabled(clickable);
        tvSpecialRight.setClickable(clickable);
    }

    public void setBackGroundColor(int color) {
        rlCommonTitle.setBackgroundColor(color);
    }

    public void setOnBackListener(OnClickListener listener) {
        tvBack.setOnClickListener(listener);
    }

    public void setOnRightTextListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    public void setOnSpecialRightTextListener(OnClickListener listener) {
        tvSpecialRight.setOnClickListener(listener);
    }

    /**
     * Shows the right image button with this image and click listener.
     */
    public void setOnRightImagListener(int resId, OnClickListener listener) {
        ivRight.setImageResource(resId);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(listener);
    }
}
