package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class SetPassWordActivity_ViewBinding implements Unbinder {
    private SetPassWordActivity target;

    private View view7f09061c;

    public SetPassWordActivity_ViewBinding(SetPassWordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetPassWordActivity_ViewBinding(final SetPassWordActivity target, View source) {
        this.target = target;

        target.ed_password = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'ed_password'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
        target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
        view7f09061c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SetPassWordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ed_password = null;
        target.saveBtn = null;

        view7f09061c.setOnClickListener(null);
        view7f09061c = null;
    }
}
