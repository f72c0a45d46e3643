/*
 * Wires the views of the OfficialSelectionActivity layout into the activity's fields and routes
 * clicks on seven of them to its single onViewClicked handler, then undoes both in unbind. The
 * constructor looks up each view by id under a source root and throws if a required view is
 * missing or has the wrong type. For each clickable view it also keeps its own reference so the
 * listener can be removed later. The one-argument constructor uses the window's decor view as that
 * root, so it must run after the activity's content view is set, and unbind may run only once,
 * since a second call throws.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class OfficialSelectionActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private OfficialSelectionActivity target;

  /**
   * Separate references to the clickable views, kept so unbind can clear their listeners after the
   * activity's own fields have already been nulled.
   */
  private View nearParentView;
  private View backImgView;
  private View nearParent1View;
  private View gameTypeParentView;
  private View gameTypeParent1View;
  private View llDiansouView;
  private View llDiansou1View;

  public OfficialSelectionActivity_ViewBinding(OfficialSelectionActivity target) {
    // Searches ids across the whole window; called before setContentView, the lookups would find
    // no layout views and throw.
    this(target, target.getWindow().getDecorView());
  }

  public OfficialSelectionActivity_ViewBinding(final OfficialSelectionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException with the quoted description if the id is
    // absent, and names the expected class if the view has another type.
    target.nearHintText = Utils.findRequiredViewAsType(source, R.id.near_hint_text, "field 'nearHintText'", TextView.class);
    // For views that are both a field and a click target, the view is found once, cast for the
    // field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.near_parent, "field 'nearParent' and method 'onViewClicked'");
    target.nearParent = Utils.castView(view, R.id.near_parent, "field 'nearParent'", LinearLayout.class);
    nearParentView = view;
    // All seven click targets share this handler, which receives the clicked view and so must tell
    // them apart by the view itself; the debouncing listener collapses rapid repeat clicks into
    // one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tradeListView = Utils.findRequiredViewAsType(source, R.id.tradeListView, "field 'tradeListView'", ListView.class);
    target.operateParent = Utils.findRequiredViewAsType(source, R.id.operate_parent, "field 'operateParent'", LinearLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
    target.floatParent = Utils.findRequiredViewAsType(source, R.id.float_parent, "field 'floatParent'", LinearLayout.class);
    target.nearHintText1 = Utils.findRequiredViewAsType(source, R.id.near_hint_text1, "field 'nearHintText1'", TextView.class);
    // back_img is cast to TextView here, so the layout element with this id must be a TextView or
    // a subclass of it.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", TextView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.near_parent1, "field 'nearParent1' and method 'onViewClicked'");
    target.nearParent1 = Utils.castView(view, R.id.near_parent1, "field 'nearParent1'", LinearLayout.class);
    nearParent1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_type_parent, "field 'gameTypeParent' and method 'onViewClicked'");
    target.gameTypeParent = Utils.castView(view, R.id.game_type_parent, "field 'gameTypeParent'", LinearLayout.class);
    gameTypeParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_type_parent1, "field 'game_type_parent1' and method 'onViewClicked'");
    target.game_type_parent1 = Utils.castView(view, R.id.game_type_parent1, "field 'game_type_parent1'", LinearLayout.class);
    gameTypeParent1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookups below have no listener, so unbind only nulls their fields.
    target.contentParent = Utils.findRequiredViewAsType(source, R.id.content_parent, "field 'contentParent'", RelativeLayout.class);
    target.im_xiala = Utils.findRequiredViewAsType(source, R.id.im_xiala, "field 'im_xiala'", ImageView.class);
    target.im_xiala1 = Utils.findRequiredViewAsType(source, R.id.im_xiala1, "field 'im_xiala1'", ImageView.class);
    target.et_sou = Utils.findRequiredViewAsType(source, R.id.et_sou, "field 'et_sou'", EditText.class);
    target.et_sou1 = Utils.findRequiredViewAsType(source, R.id.et_sou1, "field 'et_sou1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_diansou, "field 'll_diansou' and method 'onViewClicked'");
    target.ll_diansou = Utils.castView(view, R.id.ll_diansou, "field 'll_diansou'", LinearLayout.class);
    llDiansouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_diansou1, "field 'll_diansou1' and method 'onViewClicked'");
    target.ll_diansou1 = Utils.castView(view, R.id.ll_diansou1, "field 'll_diansou1'", LinearLayout.class);
    llDiansou1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh, loading and nested scroll containers are also required, so a layout without any
    // of them fails here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    OfficialSelectionActivity target = this.target;
    // Reading target into a local first lets the method clear this.target before nulling fields,
    // so a second call fails at this check instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree once unbinding is
    // done.
    target.nearHintText = null;
    target.nearParent = null;
    target.tradeListView = null;
    target.operateParent = null;
    target.noDataView = null;
    target.floatParent = null;
    target.nearHintText1 = null;
    target.back_img = null;
    target.nearParent1 = null;
    target.gameTypeParent = null;
    target.game_type_parent1 = null;
    target.contentParent = null;
    target.im_xiala = null;
    target.im_xiala1 = null;
    target.et_sou = null;
    target.et_sou1 = null;
    target.ll_diansou = null;
    target.ll_diansou1 = null;
    target.refreshLayout = null;
    target.loading = null;
    target.nestedScrollView = null;

    // Listeners are removed through the saved view references, not the activity's fields, because
    // those were set to null just above.
    nearParentView.setOnClickListener(null);
    nearParentView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    nearParent1View.setOnClickListener(null);
    nearParent1View = null;
    gameTypeParentView.setOnClickListener(null);
    gameTypeParentView = null;
    gameTypeParent1View.setOnClickListener(null);
    gameTypeParent1View = null;
    llDiansouView.setOnClickListener(null);
    llDiansouView = null;
    llDiansou1View.setOnClickListener(null);
    llDiansou1View = null;
  }
}
