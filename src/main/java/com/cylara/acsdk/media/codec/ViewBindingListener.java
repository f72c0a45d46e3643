/*
 * Passes a View to the owning video codec's bindView; any other argument, null included, passes
 * null instead.
 */
package com.cylara.acsdk.media.codec;

import android.view.View;

import com.cylara.acsdk.media.Action;

class ViewBindingListener implements Action {
    final BaseVideoCodec owner;

    ViewBindingListener(BaseVideoCodec owner) {
        this.owner = owner;
    }

    @Override
    public void apply(Object arg) {
        if (arg instanceof View) {
            owner.bindView((View) arg);
        } else {
            owner.bindView((View) null);
        }
    }
}
