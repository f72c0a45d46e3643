/*
 * Connects the view fields of a NewGameView to the matching views under a source view by id, and
 * sets the fields back to null on unbind. The constructor does all the lookups, and unbind can
 * succeed only once per instance.
 */
package com.cyberia.game.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class NewGameView_ViewBinding implements Unbinder {
  private NewGameView target;

  /**
   * Uses the NewGameView itself as the view tree that is searched.
   */
  public NewGameView_ViewBinding(NewGameView target) {
    this(target, target);
  }

  /**
   * ButterKnife's findRequiredViewAsType throws if an id is missing or its view has another type,
   * and the quoted field name appears in that error message.
   */
  public NewGameView_ViewBinding(NewGameView target, View source) {
    this.target = target;

    target.sencondGameIcon = Utils.findRequiredViewAsType(source, R.id.sencond_game_icon, "field 'sencondGameIcon'", ImageView.class);
    target.secondGameName = Utils.findRequiredViewAsType(source, R.id.second_game_name, "field 'secondGameName'", TextView.class);
    target.secondGameInfo = Utils.findRequiredViewAsType(source, R.id.second_game_info, "field 'secondGameInfo'", TextView.class);
    target.firstGameIcon = Utils.findRequiredViewAsType(source, R.id.first_game_icon, "field 'firstGameIcon'", ImageView.class);
    target.firstGameName = Utils.findRequiredViewAsType(source, R.id.first_game_name, "field 'firstGameName'", TextView.class);
    target.firstGameInfo = Utils.findRequiredViewAsType(source, R.id.first_game_info, "field 'firstGameInfo'", TextView.class);
    target.thirdGameIcon = Utils.findRequiredViewAsType(source, R.id.third_game_icon, "field 'thirdGameIcon'", ImageView.class);
    target.thirdGameName = Utils.findRequiredViewAsType(source, R.id.third_game_name, "field 'thirdGameName'", TextView.class);
    target.tv_gengd = Utils.findRequiredViewAsType(source, R.id.tv_gengd, "field 'tv_gengd'", TextView.class);
    target.thirdGameInfo = Utils.findRequiredViewAsType(source, R.id.third_game_info, "field 'thirdGameInfo'", TextView.class);
    target.rv_off = Utils.findRequiredViewAsType(source, R.id.rv_off, "field 'rv_off'", RecyclerView.class);
    target.sencondParent = Utils.findRequiredViewAsType(source, R.id.sencond_parent, "field 'sencondParent'", LinearLayout.class);
    target.firstParent = Utils.findRequiredViewAsType(source, R.id.first_parent, "field 'firstParent'", LinearLayout.class);
    target.thirdParent = Utils.findRequiredViewAsType(source, R.id.third_parent, "field 'thirdParent'", LinearLayout.class);
  }

  /**
   * Clears the stored target before clearing the fields, so a second call finds null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    NewGameView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the view references held by the NewGameView.
    target.sencondGameIcon = null;
    target.secondGameName = null;
    target.secondGameInfo = null;
    target.firstGameIcon = null;
    target.firstGameName = null;
    target.firstGameInfo = null;
    target.thirdGameIcon = null;
    target.thirdGameName = null;
    target.tv_gengd = null;
    target.thirdGameInfo = null;
    target.rv_off = null;
    target.sencondParent = null;
    target.firstParent = null;
    target.thirdParent = null;
  }
}
