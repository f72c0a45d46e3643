/*
 * Binds the views of a game-page activity to its fields and routes their clicks to it, using the
 * ButterKnife runtime helpers. The constructor looks up each view by resource id from a root view,
 * stores it on the activity and, for nine of them, attaches a debouncing click listener that calls
 * the activity's single onViewClicked(View). Those nine views are also kept in this binder's own
 * fields so that unbind() can later detach their listeners. unbind() must be called at most once:
 * it nulls every bound field on the activity, removes the listeners and drops its reference to the
 * activity.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;

public class GamePageActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; null after unbind(), which is how a second unbind() is
   * detected.
   */
  private GamePageActivity target;

  /**
   * Each clickable view is kept here only so unbind() can remove its listener; views that are just
   * bound and not clickable have no field here.
   */
  private View gameRankTextView;
  private View gameNewTextView;
  private View rlSearchView;
  private View gameTypeParentView;
  private View llSelgameView;
  private View rlDownView;
  private View ivMsgView;
  private View ivDownloadView;
  private View ifvSearchView;

  /**
   * Convenience form that binds against the activity's window decor view, so every id below must
   * exist somewhere in the activity's content hierarchy.
   */
  public GamePageActivity_ViewBinding(GamePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is "required": a missing id makes the helper throw, and the quoted description
   * string names the field in that error. Clickable views are fetched as plain View, cast
   * separately, then stored and given a listener, so the same instance serves all three uses.
   */
  public GamePageActivity_ViewBinding(final GamePageActivity target, View source) {
    this.target = target;

    target.gameTypeText = Utils.findRequiredViewAsType(source, R.id.game_type_text, "field 'gameTypeText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.game_rank_text, "field 'gameRankText' and method 'onViewClicked'");
    target.gameRankText = Utils.castView(view, R.id.game_rank_text, "field 'gameRankText'", TextView.class);
    gameRankTextView = view;
    // All nine listeners call the same onViewClicked(View), so the activity tells them apart by
    // the clicked view's id; the debouncing base class drops a rapid repeat tap before it reaches
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_new_text, "field 'gameNewText' and method 'onViewClicked'");
    target.gameNewText = Utils.castView(view, R.id.game_new_text, "field 'gameNewText'", TextView.class);
    gameNewTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four are bound without a click handler; 60 to 62 keep the generic View type, so the
    // activity can only use View methods on them.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
    target.gameTypeView = Utils.findRequiredView(source, R.id.game_type_view, "field 'gameTypeView'");
    target.gameRankView = Utils.findRequiredView(source, R.id.game_rank_view, "field 'gameRankView'");
    target.gameNewView = Utils.findRequiredView(source, R.id.game_new_view, "field 'gameNewView'");
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rl_search' and method 'onViewClicked'");
    target.rl_search = Utils.castView(view, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_type_parent, "field 'game_type_parent' and method 'onViewClicked'");
    target.game_type_parent = Utils.castView(view, R.id.game_type_parent, "field 'game_type_parent'", LinearLayout.class);
    gameTypeParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_selgame, "field 'll_selgame' and method 'onViewClicked'");
    target.ll_selgame = Utils.castView(view, R.id.ll_selgame, "field 'll_selgame'", LinearLayout.class);
    llSelgameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_tetle = Utils.findRequiredViewAsType(source, R.id.ll_tetle, "field 'll_tetle'", LinearLayout.class);
    target.tv_gmlaxia = Utils.findRequiredViewAsType(source, R.id.tv_gmlaxia, "field 'tv_gmlaxia'", TextView.class);
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.tv_fenghe = Utils.findRequiredViewAsType(source, R.id.tv_fenghe, "field 'tv_fenghe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_down, "field 'rl_down' and method 'onViewClicked'");
    target.rl_down = Utils.castView(view, R.id.rl_down, "field 'rl_down'", RelativeLayout.class);
    rlDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named ivMsg but is looked up by R.id.iv_notification; a layout change must keep
    // that id.
    view = Utils.findRequiredView(source,R.id.iv_notification, "field 'ivMsg' and method 'onViewClicked'");
    target.ivMsg = Utils.castView(view, R.id.iv_notification, "field 'ivMsg'", ImageView.class);
    ivMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTipMsg = Utils.findRequiredViewAsType(source, R.id.iv_tip_msg, "field 'ivTipMsg'", ImageView.class);
    view = Utils.findRequiredView(source,R.id.iv_download, "field 'ivDownload' and method 'onViewClicked'");
    target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    ivDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ifv_search,"field 'ifvSearch' and method 'onViewClicked'");
    target.ifvSearch = Utils.castView(view, R.id.ifv_search, "field 'ifvSearch'", ImageFilterView.class);
    ifvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Calling this twice throws IllegalStateException, because the first call clears target before
   * anything else.
   */
  @Override
  public void unbind() {
    GamePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    // Nulling the activity's fields lets the view tree be released even while the activity object
    // is still referenced.
    target.gameTypeText = null;
    target.gameRankText = null;
    target.gameNewText = null;
    target.viewPage = null;
    target.gameTypeView = null;
    target.gameRankView = null;
    target.gameNewView = null;
    target.rl_search = null;
    target.game_type_parent = null;
    target.ll_selgame = null;
    target.ll_tetle = null;
    target.tv_gmlaxia = null;
    target.title_text = null;
    target.tv_fenghe = null;
    target.rl_down = null;
    target.ivMsg = null;
    target.ivTipMsg = null;
    target.ivDownload = null;
    target.ifvSearch = null;

    // The anonymous listeners capture the final target, so removing them breaks the views' path
    // back to the activity; each view field is nulled right after its listener is cleared.
    gameRankTextView.setOnClickListener(null);
    gameRankTextView = null;
    gameNewTextView.setOnClickListener(null);
    gameNewTextView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    gameTypeParentView.setOnClickListener(null);
    gameTypeParentView = null;
    llSelgameView.setOnClickListener(null);
    llSelgameView = null;
    rlDownView.setOnClickListener(null);
    rlDownView = null;
    ivMsgView.setOnClickListener(null);
    ivMsgView = null;
    ivDownloadView.setOnClickListener(null);
    ivDownloadView = null;
    ifvSearchView.setOnClickListener(null);
    ifvSearchView = null;
  }
}
