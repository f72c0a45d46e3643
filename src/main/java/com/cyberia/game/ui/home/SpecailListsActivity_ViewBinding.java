package com.cyberia.game.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class SpecailListsActivity_ViewBinding implements Unbinder {
  private SpecailListsActivity target;

  public SpecailListsActivity_ViewBinding(SpecailListsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecailListsActivity_ViewBinding(SpecailListsActivity target, View source) {
    this.target = target;

    target.specialImg = Utils.findRequiredViewAsType(source, R.id.special_img, "field 'specialImg'", ImageView.class);
    target.specialDesc = Utils.findRequiredViewAsType(source, R.id.special_desc, "field 'specialDesc'", TextView.class);
    target.specialList = Utils.findRequiredViewAsType(source, R.id.special_list, "field 'specialList'", ListView.class);
  }

  @Override
  public void unbind() {
    SpecailListsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.specialImg = null;
    target.specialDesc = null;
    target.specialList = null;
  }
}
