/*
 * Fills the activity's view fields from a root view and clears them on unbind. Each lookup is a
 * required lookup by id, with the field name passed to Utils along with the expected type where
 * one is given. unbind works once: it nulls the target first, and a second call throws
 * IllegalStateException.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class MessageNewListActivity_ViewBinding implements Unbinder {
  private MessageNewListActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public MessageNewListActivity_ViewBinding(MessageNewListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Stores the target that unbind will clear, then assigns each field from views found under
   * source.
   */
  public MessageNewListActivity_ViewBinding(MessageNewListActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.messageListView = Utils.findRequiredViewAsType(source, R.id.refreshListView, "field 'messageListView'", RecyclerView.class);
    target.vPlatform = Utils.findRequiredView(source, R.id.v_msg_platform, "field 'vPlatform'");
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_msg_platform, "field 'tvPlatform'", TextView.class);
    target.ifvPlatform = Utils.findRequiredViewAsType(source, R.id.ifv_msg_platform, "field 'ifvPlatform'", ImageFilterView.class);
    target.vSystem = Utils.findRequiredView(source, R.id.v_msg_system, "field 'vSystem'");
    target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tv_msg_system, "field 'tvSystem'", TextView.class);
    target.ifvSystem = Utils.findRequiredViewAsType(source, R.id.ifv_msg_system, "field 'ifvSystem'", ImageFilterView.class);
  }

  @Override
  public void unbind() {
    MessageNewListActivity target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.loading = null;
    target.messageListView = null;
    target.vPlatform = null;
    target.tvPlatform = null;
    target.ifvPlatform = null;
    target.vSystem = null;
    target.tvSystem = null;
    target.ifvSystem = null;
  }
}
