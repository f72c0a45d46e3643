package com.cyberia.game.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;

/**
 * Binds the views and click handlers of ChampionView to its layout, as ButterKnife's generated
 * bindings do.
 */
public class ChampionView_ViewBinding implements Unbinder {
  private ChampionView target;

  public ChampionView_ViewBinding(final ChampionView target, View source) {
    this.target = target;

    target.text_down = Utils.findRequiredViewAsType(source, R.id.text_down, "field 'text_down'", TextView.class);
    target.third_down = Utils.findRequiredViewAsType(source, R.id.third_down, "field 'third_down'", TextView.class);
    target.first_down = Utils.findRequiredViewAsType(source, R.id.first_down, "field 'first_down'", TextView.class);
    target.firstGameIcon = Utils.findRequiredViewAsType(source, R.id.first_game_icon, "field 'firstGameIcon'", ImageView.class);
    target.sencondGameIcon = Utils.findRequiredViewAsType(source, R.id.sencond_game_icon, "field 'sencondGameIcon'", ImageView.class);
    target.thirdGameIcon = Utils.findRequiredViewAsType(source, R.id.third_game_icon, "field 'thirdGameIcon'", ImageView.class);
    target.firstParent = Utils.findRequiredViewAsType(source, R.id.first_parent, "field 'firstParent'", LinearLayout.class);
    target.sencondParent = Utils.findRequiredViewAsType(source, R.id.sencond_parent, "field 'sencondParent'", LinearLayout.class);
    target.thirdParent = Utils.findRequiredViewAsType(source, R.id.third_parent, "field 'thirdParent'", LinearLayout.class);
    target.firstGameName = Utils.findRequiredViewAsType(source, R.id.first_game_name, "field 'firstGameName'", TextView.class);
    target.secondGameName = Utils.findRequiredViewAsType(source, R.id.second_game_name, "field 'secondGameName'", TextView.class);
    target.thirdGameName = Utils.findRequiredViewAsType(source, R.id.third_game_name, "field 'thirdGameName'", TextView.class);
    target.firstGameInfo = Utils.findRequiredViewAsType(source, R.id.first_game_info, "field 'firstGameInfo'", TextView.class);
    target.secondGameInfo = Utils.findRequiredViewAsType(source, R.id.second_game_info, "field 'secondGameInfo'", TextView.class);
    target.thirdGameInfo = Utils.findRequiredViewAsType(source, R.id.third_game_info, "field 'thirdGameInfo'", TextView.class);
    target.firstGameDis = Utils.findRequiredViewAsType(source, R.id.first_game_dis, "field 'firstGameDis'", TextView.class);
    target.secondGameDis = Utils.findRequiredViewAsType(source, R.id.second_game_dis, "field 'secondGameDis'", TextView.class);
    target.thirdGameDis = Utils.findRequiredViewAsType(source, R.id.third_game_dis, "field 'thirdGameDis'", TextView.class);
    target.championView = Utils.findRequiredViewAsType(source, R.id.champion_view, "field 'championView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChampionView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_down = null;
    target.third_down = null;
    target.first_down = null;
    target.firstGameIcon = null;
    target.sencondGameIcon = null;
    target.thirdGameIcon = null;
    target.firstParent = null;
    target.sencondParent = null;
    target.thirdParent = null;
    target.firstGameName = null;
    target.secondGameName = null;
    target.thirdGameName = null;
    target.firstGameInfo = null;
    target.secondGameInfo = null;
    target.thirdGameInfo = null;
    target.firstGameDis = null;
    target.secondGameDis = null;
    target.thirdGameDis = null;
    target.championView = null;
  }
}
