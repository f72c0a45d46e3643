/*
 * Variant of the loading cover that shows one spinning ring instead of the gif and progress
 * layout: show makes it visible and starts the spinner, without starting the inherited progress
 * animator.
 */
package com.zallevan.client.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import common.android.app.util.AppUtils;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cylara.acsdk.android.R;

public class CloudAppSimpleLoadingView extends CloudAppLoadingView {
    /**
     * These must stay without initializers: they are assigned in initViews during the superclass
     * constructor, and an initializer here would run afterwards and reset them to null.
     */
    private ImageView spinnerView;
    private CircularProgressDrawable spinner;

    public CloudAppSimpleLoadingView(Context context) {
        this(context, null);
    }

    @Override
    protected void initViews(Context context) {
        setBackgroundResource(R.drawable.loading_background);
        View loadingView = inflate(context, R.layout.simple_view_loading, this);
        spinnerView = loadingView.findViewById(R.id.loading_image);

        spinner = new CircularProgressDrawable(context);
        // The ring uses a 3 dp stroke with round caps in one fixed blue.
        spinner.setStrokeWidth(AppUtils.dpToPx(context, 3));
        spinner.setColorSchemeColors(new int[]{Color.parseColor("#386bf3")});
        spinner.setStrokeCap(Paint.Cap.ROUND);
        spinnerView.setImageDrawable(spinner);
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);

        if (null != spinner) {
            spinner.start();
        }
    }

    public CloudAppSimpleLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CloudAppSimpleLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
