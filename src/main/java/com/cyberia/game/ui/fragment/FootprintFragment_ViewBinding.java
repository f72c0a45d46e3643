/*
 * Looks up the five views that FootprintFragment declares with @BindView under a root view and
 * assigns them to its fields; unbind sets them all back to null. The binding holds the activity as
 * its target only until unbind, which throws if it is called a second time.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.MynoeGridView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class FootprintFragment_ViewBinding implements Unbinder {
  private FootprintFragment target;

  @UiThread
  public FootprintFragment_ViewBinding(FootprintFragment target) {
    // Uses the window's decor view as the root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootprintFragment_ViewBinding(FootprintFragment target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is absent or the view is not
    // of the given class.
    target.pic_parent = Utils.findRequiredViewAsType(source, R.id.pic_parent, "field 'pic_parent'", MynoeGridView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
    target.back_img = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'back_img'", TextView.class);
    target.contentParent = Utils.findRequiredViewAsType(source, R.id.content_parent, "field 'contentParent'", RelativeLayout.class);
    target.pullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'", PullToRefreshScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootprintFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail at the null check above.
    this.target = null;

    target.pic_parent = null;
    target.noDataView = null;
    target.back_img = null;
    target.contentParent = null;
    target.pullToRefreshScrollView = null;
  }
}
