package com.cyberia.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * BaseFragment with an initData step that runs right after initView.
 */
public abstract class BaseVideoFragment<T extends BasePresenter> extends BaseFragment<T> {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    protected abstract void initData();
}
