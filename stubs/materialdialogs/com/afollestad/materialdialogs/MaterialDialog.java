// Stand-in for afollestad's material-dialogs MaterialDialog (served only for the old support
// library): a Dialog holding a custom layout, built and shown by its Builder.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ScrollView;

public class MaterialDialog extends Dialog {
    private final View customView;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        customView = LayoutInflater.from(builder.context).inflate(builder.customViewRes, null);
        if (builder.wrapInScrollView) {
            ScrollView scrollView = new ScrollView(builder.context);
            scrollView.addView(customView);
            setContentView(scrollView);
        } else {
            setContentView(customView);
        }
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
    }

    public View getCustomView() {
        return customView;
    }

    public static class Builder {
        protected final Context context;
        protected int customViewRes;
        protected boolean wrapInScrollView;
        protected boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            this.customViewRes = layoutRes;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
