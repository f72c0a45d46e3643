/*
 * Looks up the search screen's views under a given root view, stores them in fields of a
 * SearchGameActivity, and routes taps on three of them to the activity's single onViewClicked
 * method. The constructor does every lookup and listener setup at once. unbind undoes it: it
 * clears each bound field, detaches the three click listeners, and may run only once per instance.
 */
package com.cyberia.game.ui.search;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.AutoHintLayout;
import com.cyberia.game.widget.ClearableEditText;
import com.cyberia.game.widget.ExpandListView;
import com.cyberia.game.widget.XCFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class SearchGameActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind, so a null here means the bindings
   * are already cleared.
   */
  private SearchGameActivity target;

  /**
   * These three fields keep the clickable views so that unbind can remove their listeners; the
   * other bound views need no such reference.
   */
  private View view7f090632;

  private View view7f09063b;

  private View view7f0900da;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or every required lookup fails.
   */
  public SearchGameActivity_ViewBinding(SearchGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view whose subtree contains all the listed ids. A missing id or a view
   * of the wrong class stops the binding with an exception, leaving the fields bound so far set
   * and the rest unset.
   */
  public SearchGameActivity_ViewBinding(final SearchGameActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message if this id is not found under source.
    view = Utils.findRequiredView(source, R.id.search_game_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.search_game_back, "field 'tvBack'", TextView.class);
    view7f090632 = view;
    // The debouncing listener collapses rapid repeated taps into one call. The anonymous listener
    // captures target, so the view holds a reference to the activity until unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back text, search text and basket container all reach the same handler, so
        // onViewClicked must tell them apart by the clicked view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_text, "field 'searchText' and method 'onViewClicked'");
    target.searchText = Utils.castView(view, R.id.search_text, "field 'searchText'", TextView.class);
    view7f09063b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Combines lookup and cast in one call and fails if the view's class does not match the given
    // type.
    target.homeSearchEdit = Utils.findRequiredViewAsType(source, R.id.home_search_edit, "field 'homeSearchEdit'", ClearableEditText.class);
    target.searchParent = Utils.findRequiredViewAsType(source, R.id.search_parent, "field 'searchParent'", RelativeLayout.class);
    target.gameFullListView = Utils.findRequiredViewAsType(source, R.id.game_full_list_view, "field 'gameFullListView'", ExpandListView.class);
    // Bound as an ExpandListView, not a GridView, so the field must be declared with a type that
    // accepts that class.
    target.recommend_grid_view = Utils.findRequiredViewAsType(source, R.id.recommend_grid_view, "field 'recommend_grid_view'", ExpandListView.class);
    target.elist_try_search = Utils.findRequiredViewAsType(source, R.id.elist_try_search, "field 'elist_try_search'", ExpandListView.class);
    target.history_flowlayout = Utils.findRequiredViewAsType(source, R.id.history_flowlayout, "field 'history_flowlayout'", XCFlowLayout.class);
    target.recommend_flowlayout = Utils.findRequiredViewAsType(source, R.id.recommend_flowlayout, "field 'recommend_flowlayout'", XCFlowLayout.class);
    target.classify_grid_view = Utils.findRequiredViewAsType(source, R.id.classify_grid_view, "field 'classify_grid_view'", GridView.class);
    target.recommendParent = Utils.findRequiredViewAsType(source, R.id.recommend_parent, "field 'recommendParent'", LinearLayout.class);
    target.historyHint = Utils.findRequiredViewAsType(source, R.id.history_hint, "field 'historyHint'", LinearLayout.class);
    // A LinearLayout container is made clickable here, so taps anywhere inside it that children do
    // not consume reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.basket_parent, "field 'basketParent' and method 'onViewClicked'");
    target.basketParent = Utils.castView(view, R.id.basket_parent, "field 'basketParent'", LinearLayout.class);
    view7f0900da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recommendHint = Utils.findRequiredViewAsType(source, R.id.recommend_hint, "field 'recommendHint'", TextView.class);
    target.classifyHint = Utils.findRequiredViewAsType(source, R.id.classify_hint, "field 'classifyHint'", TextView.class);
    target.tv_hot_game = Utils.findRequiredViewAsType(source, R.id.tv_hot_game, "field 'tv_hot_game'", TextView.class);
    target.tv_try_search = Utils.findRequiredViewAsType(source, R.id.tv_try_search, "field 'tv_try_search'", TextView.class);
    target.game_rank = Utils.findRequiredViewAsType(source, R.id.game_rank, "field 'game_rank'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.hintLayout = Utils.findRequiredViewAsType(source, R.id.hint_layout, "field 'hintLayout'", AutoHintLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", LinearLayout.class);
    target.secrch_reslut_expalin = Utils.findRequiredViewAsType(source, R.id.secrch_reslut_expalin, "field 'secrch_reslut_expalin'", TextView.class);
    target.recomment_five = Utils.findRequiredViewAsType(source, R.id.recomment_five, "field 'recomment_five'", ListView.class);
    target.repley_game = Utils.findRequiredViewAsType(source, R.id.repley_game, "field 'repley_game'", RelativeLayout.class);
    target.repley_game2 = Utils.findRequiredViewAsType(source, R.id.repley_game2, "field 'repley_game2'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchGameActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so the activity becomes unreachable from this object
    // even if a later line fails.
    this.target = null;

    target.tvBack = null;
    target.searchText = null;
    target.homeSearchEdit = null;
    target.searchParent = null;
    target.gameFullListView = null;
    target.recommend_grid_view = null;
    target.elist_try_search = null;
    target.history_flowlayout = null;
    target.recommend_flowlayout = null;
    target.classify_grid_view = null;
    target.recommendParent = null;
    target.historyHint = null;
    target.basketParent = null;
    target.recommendHint = null;
    target.classifyHint = null;
    target.tv_hot_game = null;
    target.tv_try_search = null;
    target.game_rank = null;
    target.refreshLayout = null;
    target.hintLayout = null;
    target.loading = null;
    target.no_data_layout = null;
    target.secrch_reslut_expalin = null;
    target.recomment_five = null;
    target.repley_game = null;
    target.repley_game2 = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners. Without this step, a view that outlives the activity would keep the activity
    // reachable.
    view7f090632.setOnClickListener(null);
    view7f090632 = null;
    view7f09063b.setOnClickListener(null);
    view7f09063b = null;
    view7f0900da.setOnClickListener(null);
    view7f0900da = null;
  }
}
