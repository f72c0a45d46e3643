/*
 * Routes a tap on one user item from AuthLayout.addUsers: it toggles the items' fade or opens a
 * grant or revoke dialog, using the control state captured when the item was built.
 */
package com.zallevan.client.widget;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;

class AuthClickListener implements View.OnClickListener {
    final AuthLayout layout;
    final int index;
    final boolean authorized;
    final TextView view;

    AuthClickListener(AuthLayout layout, int index, boolean authorized, TextView view) {
        this.layout = layout;
        this.index = index;
        this.authorized = authorized;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // && binds first, so this is index 0 or a non-admin slot; a null slot with a non-zero
        // index falls through to the dialogs.
        if (index == 0 || null != layout.slot && !layout.slot.admin) {
            layout.animateChildren();
        } else if (!authorized) {
            layout.showAuthDialog(index, view.getText().toString());
        } else {
            layout.showUnAuthDialog(index, view.getText().toString());
        }
    }

}
