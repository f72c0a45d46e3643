/*
 * Runnable whose run only calls fadeOut on the loading view it was built with.
 */
package com.zallevan.client.widget;

class LoadingViewRunnable implements Runnable {
    final CloudAppLoadingView view;

    LoadingViewRunnable(CloudAppLoadingView view){
        this.view = view;
    }

    @Override
    public void run() {
        view.fadeOut();
    }
}
