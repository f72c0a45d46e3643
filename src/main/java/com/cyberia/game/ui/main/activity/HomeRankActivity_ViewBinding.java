/*
 * Binds a HomeRankActivity to its layout. The constructor finds thirteen required views by id and
 * stores each one in the matching activity field. The seven clickable views also get a debouncing
 * listener that calls the activity's onViewClicked. Those seven views are kept in seven View
 * fields so that unbind can detach their listeners after clearing the activity's fields.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;

public class HomeRankActivity_ViewBinding implements Unbinder {
  private HomeRankActivity target;

  private View view7f090784;

  private View view7f0904b8;

  private View view7f0904bc;

  private View view7f090671;

  private View view7f090464;

  private View view7f0902ce;

  private View view7f0904a2;

  /**
   * Searches from the window's decor view, so this must run after the activity's content is set or
   * the required lookups throw IllegalStateException.
   */
  public HomeRankActivity_ViewBinding(HomeRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeRankActivity_ViewBinding(final HomeRankActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up once and then cast, so the
    // field, the View field and the listener all refer to one object.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
    view7f090784 = view;
    // The listener holds the final target until unbind removes it. It ignores further clicks on
    // any such listener until a runnable it posts to the view has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_type_text, "field 'gameTypeText' and method 'onViewClicked'");
    target.gameTypeText = Utils.castView(view, R.id.game_type_text, "field 'gameTypeText'", TextView.class);
    view7f0904b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_rank_text, "field 'gameRankText' and method 'onViewClicked'");
    target.gameRankText = Utils.castView(view, R.id.game_rank_text, "field 'gameRankText'", TextView.class);
    view7f0904bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout's viewPage must be a ViewPagerFixed, or the cast fails.
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPagerFixed.class);
    view = Utils.findRequiredView(source, R.id.select_img, "field 'selectImg' and method 'onViewClicked'");
    target.selectImg = Utils.castView(view, R.id.select_img, "field 'selectImg'", ImageView.class);
    view7f090671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // leftParent is both a field and a click target; the activity changes its background alpha and
    // closes the category panel when it is clicked.
    view = Utils.findRequiredView(source, R.id.left_parent, "field 'leftParent' and method 'onViewClicked'");
    target.leftParent = Utils.castView(view, R.id.left_parent, "field 'leftParent'", LinearLayout.class);
    view7f090464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.rightLayout, "field 'rightLayout'", LinearLayout.class);
    target.typeListView = Utils.findRequiredViewAsType(source, R.id.type_list_view, "field 'typeListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.reset_text, "field 'resetText' and method 'onViewClicked'");
    target.resetText = Utils.castView(view, R.id.reset_text, "field 'resetText'", TextView.class);
    view7f0902ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ensure_text, "field 'ensureText' and method 'onViewClicked'");
    target.ensureText = Utils.castView(view, R.id.ensure_text, "field 'ensureText'", TextView.class);
    view7f0904a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // gameTypeView and gameRankView are bound as plain View, with no cast, and are only recoloured
    // by the activity.
    target.gameTypeView = Utils.findRequiredView(source, R.id.game_type_view, "field 'gameTypeView'");
    target.gameRankView = Utils.findRequiredView(source, R.id.game_rank_view, "field 'gameRankView'");
    target.slidView = Utils.findRequiredViewAsType(source, R.id.slid_view, "field 'slidView'", RelativeLayout.class);
  }

  /**
   * Valid once: target is nulled first, so a second call throws IllegalStateException. The
   * activity's thirteen fields are cleared before the seven listeners.
   */
  @Override
  public void unbind() {
    HomeRankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.gameTypeText = null;
    target.gameRankText = null;
    target.viewPage = null;
    target.selectImg = null;
    target.leftParent = null;
    target.rightLayout = null;
    target.typeListView = null;
    target.resetText = null;
    target.ensureText = null;
    target.gameTypeView = null;
    target.gameRankView = null;
    target.slidView = null;

    // Removing each listener releases the captured activity from the views, and the matching View
    // field is then set to null.
    view7f090784.setOnClickListener(null);
    view7f090784 = null;
    view7f0904b8.setOnClickListener(null);
    view7f0904b8 = null;
    view7f0904bc.setOnClickListener(null);
    view7f0904bc = null;
    view7f090671.setOnClickListener(null);
    view7f090671 = null;
    view7f090464.setOnClickListener(null);
    view7f090464 = null;
    view7f0902ce.setOnClickListener(null);
    view7f0902ce = null;
    view7f0904a2.setOnClickListener(null);
    view7f0904a2 = null;
  }
}
