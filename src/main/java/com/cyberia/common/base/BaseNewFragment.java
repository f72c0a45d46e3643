package com.cyberia.common.base;

/**
 * BaseFragment whose data load waits until the page is first shown: onLazyLoad runs once, on the
 * first resume that finds the fragment visible to the user.
 */
public abstract class BaseNewFragment<T extends BasePresenter> extends BaseFragment<T> {
    private boolean lazyLoaded;

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded && !isHidden() && getUserVisibleHint()) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !lazyLoaded && isResumed()) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lazyLoaded = false;
    }

    protected void onLazyLoad() {
    }
}
