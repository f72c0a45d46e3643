package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.MyListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

/**
 * Binds the activity's annotated views and routes back_img and tv_flsqjl clicks to onViewClicked.
 */
public class TrumpetRecyclingActivity_ViewBinding implements Unbinder {
  private TrumpetRecyclingActivity target;

  private View viewBackImg;

  private View viewTvFlsqjl;

  public TrumpetRecyclingActivity_ViewBinding(TrumpetRecyclingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrumpetRecyclingActivity_ViewBinding(final TrumpetRecyclingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", TextView.class);
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_flsqjl, "field 'tv_flsqjl' and method 'onViewClicked'");
    target.tv_flsqjl = Utils.castView(view, R.id.tv_flsqjl, "field 'tv_flsqjl'", TextView.class);
    viewTvFlsqjl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tradeListView = Utils.findRequiredViewAsType(source, R.id.tradeListView, "field 'tradeListView'", MyListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    TrumpetRecyclingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.title_text = null;
    target.tv_flsqjl = null;
    target.tradeListView = null;
    target.refreshLayout = null;
    target.loading = null;

    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewTvFlsqjl.setOnClickListener(null);
    viewTvFlsqjl = null;
  }
}
