/*
 * Connects GameAnswerActivity's annotated fields to views in its layout, routes clicks on three of
 * them to onViewClicked, and undoes all of this in unbind. The one-argument constructor searches
 * the window's decor view, while the two-argument one accepts any root view. Each lookup throws an
 * exception naming the field if the view is missing or has the wrong type. The three clickable
 * views are also kept here so unbind can remove their listeners.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.TitleTextView;
import com.cyberia.game.R;
import com.cyberia.game.widget.FullListView;

public class GameAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as cleared.
   */
  private GameAnswerActivity target;

  /**
   * Held only so unbind can detach the click listeners.
   */
  private View backImgView;
  private View shareImgView;
  private View tvQingjiaoView;

  public GameAnswerActivity_ViewBinding(GameAnswerActivity target) {
    // The decor view covers the whole window, so the layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GameAnswerActivity_ViewBinding(final GameAnswerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
    backImgView = view;
    // Butter Knife's debouncing listener drops clicks that come too close together and passes the
    // rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one call.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TitleTextView.class);
    view = Utils.findRequiredView(source, R.id.share_img, "field 'shareImg' and method 'onViewClicked'");
    target.shareImg = Utils.castView(view, R.id.share_img, "field 'shareImg'", ImageView.class);
    shareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.game_icon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'game_icon'", ImageView.class);
    target.lvWendaListView = Utils.findRequiredViewAsType(source, R.id.lv_wendaListView, "field 'lvWendaListView'", FullListView.class);
    view = Utils.findRequiredView(source, R.id.tv_qingjiao, "field 'tvQingjiao' and method 'onViewClicked'");
    target.tvQingjiao = Utils.castView(view, R.id.tv_qingjiao, "field 'tvQingjiao'", TextView.class);
    tvQingjiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gamename = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gamename'", TextView.class);
    target.game_wanguo = Utils.findRequiredViewAsType(source, R.id.game_wanguo, "field 'game_wanguo'", TextView.class);
    target.game_huida = Utils.findRequiredViewAsType(source, R.id.game_huida, "field 'game_huida'", TextView.class);
  }

  @Override
  public void unbind() {
    GameAnswerActivity target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.titleText = null;
    target.shareImg = null;
    target.game_icon = null;
    target.lvWendaListView = null;
    target.tvQingjiao = null;
    target.gamename = null;
    target.game_wanguo = null;
    target.game_huida = null;

    // Listeners are removed so the views no longer reference the activity after unbinding.
    backImgView.setOnClickListener(null);
    backImgView = null;
    shareImgView.setOnClickListener(null);
    shareImgView = null;
    tvQingjiaoView.setOnClickListener(null);
    tvQingjiaoView = null;
  }
}
