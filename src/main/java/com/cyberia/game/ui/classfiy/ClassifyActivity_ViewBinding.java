/*
 * Connects a ClassifyActivity's layout views to its fields and click handler, then releases them
 * again. The two-argument constructor looks up each required view by id under the given root and
 * assigns it to the activity. It also wires three clickable views to target.onViewClicked through
 * debouncing listeners. The one-argument form uses the activity window's decor view as that root.
 * unbind undoes all of this and may run once per binding; a second call throws.
 */
package com.cyberia.game.ui.classfiy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class ClassifyActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ClassifyActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other two view fields serve the
   * same purpose.
   */
  private View viewIvDownload;

  private View viewIvNotification;

  private View viewIfvSearch;

  @UiThread
  public ClassifyActivity_ViewBinding(ClassifyActivity target) {
    // Searching from the decor view covers the whole window, so the activity's content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifyActivity_ViewBinding(final ClassifyActivity target, View source) {
    this.target = target;

    // Reused as a temporary for each of the three clickable-view lookups.
    View view;
    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.ivTipMsg = Utils.findRequiredViewAsType(source, R.id.iv_tip_msg, "field 'ivTipMsg'", ImageView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_game_type, "field 'mRv'", ListView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_game_page, "field 'loadingLayout'", LoadingLayout.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_game_list, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRvGameList = Utils.findRequiredViewAsType(source, R.id.rv_game_list, "field 'mRvGameList'", RecyclerView.class);
    target.tvNew2 = Utils.findRequiredViewAsType(source, R.id.tv_option_new2, "field 'tvNew2'", TextView.class);
    target.tvNew3 = Utils.findRequiredViewAsType(source, R.id.tv_option_new3, "field 'tvNew3'", TextView.class);
    target.tvDef2 = Utils.findRequiredViewAsType(source, R.id.tv_option_def2, "field 'tvDef2'", TextView.class);
    target.tvDef3 = Utils.findRequiredViewAsType(source, R.id.tv_option_def3, "field 'tvDef3'", TextView.class);
    target.tvHot2 = Utils.findRequiredViewAsType(source, R.id.tv_option_hot2, "field 'tvHot2'", TextView.class);
    target.tvHot3 = Utils.findRequiredViewAsType(source, R.id.tv_option_hot3, "field 'tvHot3'", TextView.class);
    target.tab_two = Utils.findRequiredViewAsType(source, R.id.tab_two, "field 'tab_two'", LinearLayout.class);
    target.tab_one = Utils.findRequiredViewAsType(source, R.id.tab_one, "field 'tab_one'", LinearLayout.class);
    // All three clickable views call the same onViewClicked, so the activity must tell them apart
    // by the view passed in, for example by its id.
    view = Utils.findRequiredView(source, R.id.iv_download, "method 'onViewClicked'");
    viewIvDownload = view;
    // The debouncing listener ignores clicks that come right after an accepted one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notification, "method 'onViewClicked'");
    viewIvNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ifv_search, "method 'onViewClicked'");
    viewIfvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails the null check above.
    this.target = null;

    // Dropping the activity's references lets the views be collected along with the layout.
    target.ivTipMsg = null;
    target.mRv = null;
    target.loadingLayout = null;
    target.mSrl = null;
    target.mRvGameList = null;
    target.tvNew2 = null;
    target.tvNew3 = null;
    target.tvDef2 = null;
    target.tvDef3 = null;
    target.tvHot2 = null;
    target.tvHot3 = null;
    target.tab_two = null;
    target.tab_one = null;

    // Each anonymous listener holds the activity, so removing it breaks that link before the view
    // field is dropped.
    viewIvDownload.setOnClickListener(null);
    viewIvDownload = null;
    viewIvNotification.setOnClickListener(null);
    viewIvNotification = null;
    viewIfvSearch.setOnClickListener(null);
    viewIfvSearch = null;
  }
}
