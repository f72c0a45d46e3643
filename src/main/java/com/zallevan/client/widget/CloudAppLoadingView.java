/*
 * Loading cover for an app launch: show makes it visible, resumes the gif and runs a progress
 * animator whose values go to LoadingProgressListener. Hiding comes from a LoadingViewRunnable
 * posted 2000 ms later or from fadeOut, which pauses the gif and fades alpha from 1 to 0 over 300
 * ms before LoadingEndListener runs. fastLaunch decides whether showWithTimeout schedules that
 * hide and whether resumeAnimator restarts the progress animator. notifyLoaded passes
 * CLOUD_APP_MSG_SHOW_FLOAT_MENU to the handler from setHandler.
 */
package com.zallevan.client.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zallevan.client.api.CloudAppConst;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cylara.acsdk.android.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class CloudAppLoadingView extends FrameLayout {

    GifView thumbView;
    private GifView gifView;

    TextView progressText;
    ProgressBar progressBar;
    ValueAnimator progressAnimator;
    LinearLayout progressTextContainer;
    private final int hideDelay = 2000;

    public CloudAppLoadingView(Context context) {
        this(context, null);
    }
    /**
     * Defaults to true: showWithTimeout then sets no timed hide, and resumeAnimator may resume the
     * progress animator.
     */
    private boolean fastLaunch = true;
    private void startAnimator() {
        // Counts 0 to 2000 over 1800 ms; each show replaces the field with a fresh animator.
        progressAnimator = ValueAnimator.ofInt(0, 2000);
        progressAnimator.setDuration(1800);

        progressAnimator.addUpdateListener(new LoadingProgressListener(this));
        progressAnimator.start();
    }

    private static final float TARGET_ALPHA = 0.0F;
    private static final float SOURCE_ALPHA = 1.0F;
    private static final long FADE_OUT_DURATION = 300;

    final void fadeOut() {

        if (null != gifView) {
            gifView.pause();
        }

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "alpha", SOURCE_ALPHA, TARGET_ALPHA);
        objectAnimator.setDuration(FADE_OUT_DURATION);

        objectAnimator.addListener(new LoadingEndListener(this));
        objectAnimator.start();
    }

    public void setFastLaunch(boolean fast) {
        this.fastLaunch = fast;
    }

    private Handler handler;

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public CloudAppLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void scheduleHide() {
        postDelayed(new LoadingViewRunnable(this), 2000);
    }

    /**
     * Does nothing until setHandler has supplied a handler.
     */
    final void notifyLoaded() {
        if (handler != null) {
            handler.obtainMessage(CloudAppConst.CLOUD_APP_MSG_SHOW_FLOAT_MENU).sendToTarget();
        }
    }

    /**
     * Runs from the three-argument constructor, so a subclass override executes before the
     * subclass's own field initializers; when a subclass replaces it, gifView and the other views
     * stay null, which the null checks in show and fadeOut allow for.
     */
    protected void initViews(Context context) {
        setBackgroundResource(R.drawable.loading_background);
        View loadingView = inflate(context, R.layout.view_loading, this);
        gifView = loadingView.findViewById(R.id.loading_animation);
        progressTextContainer = loadingView.findViewById(R.id.loading_progress_text_container);
        progressBar = loadingView.findViewById(R.id.loading_progress);
        thumbView = loadingView.findViewById(R.id.loading_thumb);
        progressText = loadingView.findViewById(R.id.loading_progress_text);
    }

    public boolean isFastLaunch() {
        return fastLaunch;
    }

    public void cancelAnimator() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
    }

    volatile AtomicBoolean paused = new AtomicBoolean(false);
    /**
     * Resumes only in fast launch mode and only after show has created the animator.
     */
    public void resumeAnimator() {
        paused.set(true);
        if (isFastLaunch()) {
            if (progressAnimator != null) {
                progressAnimator.resume();
            }
        }
    }

    public void show() {
        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
        if (null != gifView) {
            gifView.resume();
        }
        startAnimator();
    }

    public void showWithTimeout() {
        show();
        if (!isFastLaunch()){
            scheduleHide();
        }
    }

    public void hide(String reason) {
        setVisibility(GONE);
        VdsAgent.onSetViewVisibility(this, GONE);
    }


    /**
     * Redeclared here so LoadingEndListener, in this package, can call it when the fade ends.
     */
    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
    }

    public CloudAppLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    /**
     * Unlike showWithTimeout, schedules the timed hide whatever fastLaunch says.
     */
    public void start() {
        resumeAnimator();
        scheduleHide();
    }

}
