/*
 * Connects FlsqResultActivity's five view fields to views in its layout by id and clears them on
 * unbind. No click listeners are attached here; the activity sets the summary row's listener
 * itself once data arrives.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class FlsqResultActivity_ViewBinding implements Unbinder {
    private FlsqResultActivity target;

    public FlsqResultActivity_ViewBinding(FlsqResultActivity target) {
        // Looks the views up under the window's decor view, so the content layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public FlsqResultActivity_ViewBinding(FlsqResultActivity target, View source) {
        this.target = target;

        target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
        target.applyStatus = Utils.findRequiredViewAsType(source, R.id.apply_status, "field 'applyStatus'", TextView.class);
        target.moneyText = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'moneyText'", TextView.class);
        target.timeContent = Utils.findRequiredViewAsType(source, R.id.time_content, "field 'timeContent'", TextView.class);
        target.ll_tiaochuan = Utils.findRequiredViewAsType(source, R.id.ll_tiaochuan, "field 'll_tiaochuan'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FlsqResultActivity target = this.target;
        // Throws if unbind has already run, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gameName = null;
        target.applyStatus = null;
        target.moneyText = null;
        target.timeContent = null;
        target.ll_tiaochuan = null;
    }
}
