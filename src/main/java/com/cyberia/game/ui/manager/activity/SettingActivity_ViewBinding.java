/*
 * Fills a SettingActivity's view fields from its layout and sends every click on eight clickable
 * views to the activity's single onViewClicked handler, which receives the clicked view so it can
 * tell them apart. The constructor looks up each view by id under one root view. It keeps its own
 * reference to each clickable view so that unbind can later detach the listeners. Between
 * construction and unbind, both this object and the activity hold the views, and unbind may be
 * called only once.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks that the bindings have
   * already been released.
   */
  private SettingActivity target;

  /**
   * These eight fields hold the clickable views only so that unbind can remove their listeners;
   * the activity may hold some of the same views in its own fields.
   */
  private View clearCacheParentView;

  private View llFeedbackView;

  private View updateAppParentView;

  private View loginOutBtnView;

  private View switchParentView;

  private View llMianzeView;

  private View llZzxxView;

  private View canshuCopyView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so the whole activity hierarchy is searched; the
    // content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, naming the description string, if the id is
    // absent or the view is not a TextView.
    target.cacheText = Utils.findRequiredViewAsType(source, R.id.cache_text, "field 'cacheText'", TextView.class);
    // The view is first fetched untyped and then cast, because the untyped reference is also
    // stored for listener removal.
    view = Utils.findRequiredView(source, R.id.clear_cache_parent, "field 'clearCacheParent' and method 'onViewClicked'");
    target.clearCacheParent = Utils.castView(view, R.id.clear_cache_parent, "field 'clearCacheParent'", LinearLayout.class);
    clearCacheParentView = view;
    // The debouncing listener ignores a click that arrives before the previous click's reset has
    // run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'll_feedback' and method 'onViewClicked'");
    target.ll_feedback = Utils.castView(view, R.id.ll_feedback, "field 'll_feedback'", LinearLayout.class);
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.versionNameText = Utils.findRequiredViewAsType(source, R.id.version_name_text, "field 'versionNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_app_parent, "field 'updateAppParent' and method 'onViewClicked'");
    target.updateAppParent = Utils.castView(view, R.id.update_app_parent, "field 'updateAppParent'", LinearLayout.class);
    updateAppParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_out_btn, "field 'loginOutBtn' and method 'onViewClicked'");
    target.loginOutBtn = Utils.castView(view, R.id.login_out_btn, "field 'loginOutBtn'", TextView.class);
    loginOutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // New-version icon and the two switch icons are bound as fields only; they get no click
    // listener.
    target.newVersionIcon = Utils.findRequiredViewAsType(source, R.id.new_version_icon, "field 'newVersionIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.switch_parent, "field 'switchParent' and method 'onViewClicked'");
    target.switchParent = Utils.castView(view, R.id.switch_parent, "field 'switchParent'", LinearLayout.class);
    switchParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mianze, "field 'll_mianze' and method 'onViewClicked'");
    target.ll_mianze = Utils.castView(view, R.id.ll_mianze, "field 'll_mianze'", LinearLayout.class);
    llMianzeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.switchOpenIcon = Utils.findRequiredViewAsType(source, R.id.switch_open_icon, "field 'switchOpenIcon'", ImageView.class);
    target.switchCloseIcon = Utils.findRequiredViewAsType(source, R.id.switch_close_icon, "field 'switchCloseIcon'", ImageView.class);
    target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
    // This view and the one after it are wired only for clicks and are never stored in the
    // activity, so unbind just detaches their listeners.
    view = Utils.findRequiredView(source, R.id.ll_zzxx, "method 'onViewClicked'");
    llZzxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.canshu_copy, "method 'onViewClicked'");
    canshuCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind call fails here instead of clearing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so any later call hits the guard above.
    this.target = null;

    // After this, activity code that reads these fields sees null rather than the old views.
    target.cacheText = null;
    target.clearCacheParent = null;
    target.ll_feedback = null;
    target.versionNameText = null;
    target.updateAppParent = null;
    target.loginOutBtn = null;
    target.newVersionIcon = null;
    target.switchParent = null;
    target.ll_mianze = null;
    target.switchOpenIcon = null;
    target.switchCloseIcon = null;
    target.flBottom = null;

    // Each listener captures the activity, so removing it stops the views from calling back into
    // it after unbind.
    clearCacheParentView.setOnClickListener(null);
    clearCacheParentView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    updateAppParentView.setOnClickListener(null);
    updateAppParentView = null;
    loginOutBtnView.setOnClickListener(null);
    loginOutBtnView = null;
    switchParentView.setOnClickListener(null);
    switchParentView = null;
    llMianzeView.setOnClickListener(null);
    llMianzeView = null;
    llZzxxView.setOnClickListener(null);
    llZzxxView = null;
    canshuCopyView.setOnClickListener(null);
    canshuCopyView = null;
  }
}
