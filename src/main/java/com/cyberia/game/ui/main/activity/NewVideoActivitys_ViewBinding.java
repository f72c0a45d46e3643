/*
 * Binds three views of NewVideoActivitys by id under a root view: the paging RecyclerView, the
 * refresh layout and the danmaku view. No listeners are attached. unbind clears these fields once,
 * and a second call throws IllegalStateException because the stored target is already null.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

public class NewVideoActivitys_ViewBinding implements Unbinder {
  private NewVideoActivitys target;

  public NewVideoActivitys_ViewBinding(NewVideoActivitys target) {
    // Uses the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NewVideoActivitys_ViewBinding(NewVideoActivitys target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mMyDanmakuView = Utils.findRequiredViewAsType(source, R.id.mMyDanmakuView, "field 'mMyDanmakuView'", DanmakuView.class);
  }

  @Override
  public void unbind() {
    NewVideoActivitys target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mMyDanmakuView = null;
  }
}
