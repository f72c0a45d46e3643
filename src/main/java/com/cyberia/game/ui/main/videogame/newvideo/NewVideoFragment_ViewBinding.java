/*
 * Looks up the three views of NewVideoFragment by id in the inflated layout and stores them on the
 * fragment, then clears them again on unbind.
 */
package com.cyberia.game.ui.main.videogame.newvideo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

public class NewVideoFragment_ViewBinding implements Unbinder {
  private NewVideoFragment target;

  public NewVideoFragment_ViewBinding(NewVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has the wrong type, so the layout
    // must contain all three ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mMyDanmakuView = Utils.findRequiredViewAsType(source, R.id.mMyDanmakuView, "field 'mMyDanmakuView'", DanmakuView.class);
  }

  @Override
  public void unbind() {
    NewVideoFragment target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mMyDanmakuView = null;
  }
}
