/*
 * Maps each frame of the loading progress animator onto the progress bar, the percent label and
 * the label's position. For fast launch, it pauses the animator at 30 percent unless the view is
 * already marked paused.
 */
package com.zallevan.client.widget;

import android.animation.ValueAnimator;

import com.cylara.utils.Logger;

class LoadingProgressListener implements ValueAnimator.AnimatorUpdateListener {
    final CloudAppLoadingView view;

    LoadingProgressListener(CloudAppLoadingView view){
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        try {
            // The animated value is an int on a 0 to 2000 scale: 600 gives 0.3, so the bar and
            // label show 30.
            float value = ((int)(animation.getAnimatedValue())) / 2000f;
            int currentIntValue = (int) (value * 100);
            view.progressBar.setProgress(currentIntValue);
            view.progressText.setText(currentIntValue + "%");

            // Centers the label over the filled end of the bar: at 0.3 of a 500 px bar with a 60
            // px label, x is 150 - 30 = 120.
            int xOffset = (int) (value * view.progressBar.getWidth()) -  view.progressTextContainer.getWidth() / 2;
            Logger.info("AcsLoadingView", "===xOffset====" + xOffset);
            view.progressTextContainer.setX(xOffset);

            // Raw values 600 through 619 all truncate to 30, so the check can match on any of
            // those frames.
            if (view.isFastLaunch() && 30 == currentIntValue && !view.paused.get()) {
                // 进度到 30 且尚未就绪时暂停进度条
                view.progressAnimator.pause();
            }
        } catch (Exception e) {
            // Any exception is printed and that frame's update is dropped.
            e.printStackTrace();
            return;
        }
    }
}
