/*
 * On each click, reports the click to VdsAgent and asks the AuthLayout to show its authorize
 * dialog for the stored index. It passes the TextView's text as read at click time.
 */
package com.zallevan.client.widget;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;

class AuthSelectClickListener implements View.OnClickListener{
    final AuthLayout layout;
    final int index;
    final TextView view;

    AuthSelectClickListener(AuthLayout layout, int i, TextView textView){
        this.layout = layout;
        this.index = i;
        this.view = textView;
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        layout.showAuthDialog(index , view.getText().toString());
    }
}
