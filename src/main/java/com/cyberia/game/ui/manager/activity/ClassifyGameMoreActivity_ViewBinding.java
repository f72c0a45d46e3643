/*
 * Binds the activity's full_list_view into gameFullListView and clears that field again on unbind.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.FullListView;

public class ClassifyGameMoreActivity_ViewBinding implements Unbinder {
    private ClassifyGameMoreActivity target;

    public ClassifyGameMoreActivity_ViewBinding(ClassifyGameMoreActivity target) {
        // With no source view given, lookups run against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ClassifyGameMoreActivity_ViewBinding(ClassifyGameMoreActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or is not a FullListView.
        target.gameFullListView = Utils.findRequiredViewAsType(source, R.id.full_list_view, "field 'gameFullListView'", FullListView.class);
    }

    @Override
    public void unbind() {
        ClassifyGameMoreActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gameFullListView = null;
    }
}
