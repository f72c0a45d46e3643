/*
 * Binds MessageActivity.fullListView from the refreshListView id, from the window decor view
 * unless a root is given. It throws if that view is missing or is not a FullListView. unbind
 * clears the field and throws if it is called a second time.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.FullListView;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.fullListView = Utils.findRequiredViewAsType(source, R.id.refreshListView, "field 'fullListView'", FullListView.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullListView = null;
  }
}
