package com.cyberia.game.util;

import android.view.LayoutInflater;
import android.view.View;

/**
 * A screen part built from a layout in code (not a View itself); getContentView gives its root.
 */
public abstract class BaseView implements View.OnClickListener {

    protected LayoutInflater inflater;
    protected View content_view;

    public abstract View getContentView();
}
