package com.cyberia.common.base;

import android.view.View;

/**
 * BaseFragment whose subclasses receive the inflated root view in initView.
 */
public abstract class BaseNewsFragment<T extends BasePresenter> extends BaseFragment<T> {

    @Override
    protected void initView() {
        initView(rootView);
    }

    protected abstract void initView(View root);
}
