/*
 * A holder that binds nothing. initView and refreshView both leave the given view unchanged.
 */
package com.cyberia.game.ui.home.holder;

import android.view.View;

import com.cyberia.game.ui.base.ReyBaseHolder;

public class FirstRemSixHolder extends ReyBaseHolder {
    public FirstRemSixHolder(View converView) {
        super(converView);
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void initView() {

    }
}
