/*
 * Connects DailyTaskActivity's annotated fields to views in its layout and routes taps on five
 * views to onViewClicked. The constructor looks up each view by id in source, the window's decor
 * view by default, and writes it into the activity's fields. The five clickable views are also
 * kept here, so unbind can remove their listeners after the activity fields have been cleared.
 * unbind is meant to run once: a second call finds target null and throws.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class DailyTaskActivity_ViewBinding implements Unbinder {
    private DailyTaskActivity target;

    private View backClickView;
    private View yiClickView;
    private View erClickView;
    private View sanClickView;
    private View siClickView;

    public DailyTaskActivity_ViewBinding(DailyTaskActivity target) {
        // Searches the whole window, so the layout must already be set on the activity or the
        // lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public DailyTaskActivity_ViewBinding(final DailyTaskActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming the field and method from this
        // text, when the id is absent, so a layout without rl_back fails here rather than on first
        // use.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        backClickView = view;
        // DebouncingOnClickListener drops a further click until the main thread has run the
        // re-enable step posted by the first, which filters very fast double taps on any of these
        // views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The label views are only looked up and cast, with no listener; findRequiredViewAsType
        // throws if the id is absent or the view is of another class.
        target.tvYxLingqu = Utils.findRequiredViewAsType(source, R.id.tv_yx_lingqu, "field 'tvYxLingqu'", TextView.class);
        target.rlYxLingqu = Utils.findRequiredViewAsType(source, R.id.rl_yx_lingqu, "field 'rlYxLingqu'", RelativeLayout.class);
        target.tvScLingqu = Utils.findRequiredViewAsType(source, R.id.tv_sc_lingqu, "field 'tvScLingqu'", TextView.class);
        target.rlScLingqu = Utils.findRequiredViewAsType(source, R.id.rl_sc_lingqu, "field 'rlScLingqu'", RelativeLayout.class);
        target.tvWxLingqu = Utils.findRequiredViewAsType(source, R.id.tv_wx_lingqu, "field 'tvWxLingqu'", TextView.class);
        target.rlWxLingqu = Utils.findRequiredViewAsType(source, R.id.rl_wx_lingqu, "field 'rlWxLingqu'", RelativeLayout.class);
        target.tvQqLingqu = Utils.findRequiredViewAsType(source, R.id.tv_qq_lingqu, "field 'tvQqLingqu'", TextView.class);
        target.rlQqLingqu = Utils.findRequiredViewAsType(source, R.id.rl_qq_lingqu, "field 'rlQqLingqu'", RelativeLayout.class);
        // rl_yi, rl_er, rl_san and rl_si follow the rl_back pattern: set the field, keep the view
        // for unbind, and attach a listener that passes the tapped view to onViewClicked, whose id
        // picks the branch.
        view = Utils.findRequiredView(source, R.id.rl_yi, "field 'rlYi' and method 'onViewClicked'");
        target.rlYi = Utils.castView(view, R.id.rl_yi, "field 'rlYi'", RelativeLayout.class);
        yiClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_er, "field 'rlEr' and method 'onViewClicked'");
        target.rlEr = Utils.castView(view, R.id.rl_er, "field 'rlEr'", RelativeLayout.class);
        erClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_san, "field 'rlSan' and method 'onViewClicked'");
        target.rlSan = Utils.castView(view, R.id.rl_san, "field 'rlSan'", RelativeLayout.class);
        sanClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_si, "field 'rlSi' and method 'onViewClicked'");
        target.rlSi = Utils.castView(view, R.id.rl_si, "field 'rlSi'", RelativeLayout.class);
        siClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        DailyTaskActivity target = this.target;
        // Guards against a second unbind; the first call sets target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the view tree.
        target.rlBack = null;
        target.tvYxLingqu = null;
        target.rlYxLingqu = null;
        target.tvScLingqu = null;
        target.rlScLingqu = null;
        target.tvWxLingqu = null;
        target.rlWxLingqu = null;
        target.tvQqLingqu = null;
        target.rlQqLingqu = null;
        target.rlYi = null;
        target.rlEr = null;
        target.rlSan = null;
        target.rlSi = null;

        // Listeners are removed through the views kept here because the activity fields were
        // nulled above; otherwise the views would keep holding target through the listeners.
        backClickView.setOnClickListener(null);
        backClickView = null;
        yiClickView.setOnClickListener(null);
        yiClickView = null;
        erClickView.setOnClickListener(null);
        erClickView = null;
        sanClickView.setOnClickListener(null);
        sanClickView = null;
        siClickView.setOnClickListener(null);
        siClickView = null;
    }
}
