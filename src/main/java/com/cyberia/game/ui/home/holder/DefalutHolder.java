/*
 * Holder whose initView and refreshView do nothing, so the passed view is shown exactly as
 * inflated.
 */
package com.cyberia.game.ui.home.holder;

import android.view.View;

import com.cyberia.game.ui.base.ReyBaseHolder;

public class DefalutHolder extends ReyBaseHolder {

    public DefalutHolder(View convertView) {
        super(convertView);
    }

    @Override
    public void initView() {

    }

    @Override
    public void refreshView() {

    }
}
