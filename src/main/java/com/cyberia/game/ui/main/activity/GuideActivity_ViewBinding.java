package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.cyberia.game.R;

/**
 * Binds the views and click handlers of GuideActivity to its layout, as ButterKnife's generated
 * bindings do.
 */
public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View btnGuideEnterView;

  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    target.bannerGuideBackground = Utils.findRequiredViewAsType(source, R.id.banner_guide_background, "field 'bannerGuideBackground'", BGABanner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_guide_enter, "field 'btnGuideEnter' and method 'onViewClicked'");
    target.btnGuideEnter = Utils.castView(view, R.id.btn_guide_enter, "field 'btnGuideEnter'", Button.class);
    btnGuideEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerGuideBackground = null;
    target.btnGuideEnter = null;

    btnGuideEnterView.setOnClickListener(null);
    btnGuideEnterView = null;
  }
}
