/*
 * Binds the comment screen's views to its fields and routes clicks on the picture placeholder to
 * onViewClicked; unbind undoes both. The one-argument constructor binds against the window's decor
 * view, while the other accepts any root view that contains the required ids.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class GameCommentActivity_ViewBinding implements Unbinder {
  private GameCommentActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View selectPicView;

  public GameCommentActivity_ViewBinding(GameCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GameCommentActivity_ViewBinding(final GameCommentActivity target, View source) {
    this.target = target;

    View view;
    target.identityCardEdit = Utils.findRequiredViewAsType(source, R.id.identity_card_edit, "field 'identityCardEdit'", EditText.class);
    target.noScrollgridview = Utils.findRequiredViewAsType(source, R.id.noScrollgridview, "field 'noScrollgridview'", GridView.class);
    target.photoAddIcon = Utils.findRequiredViewAsType(source, R.id.photo_add_icon, "field 'photoAddIcon'", ImageView.class);
    // Fetched first as a plain View because it is both stored in a field and given a listener.
    view = Utils.findRequiredView(source, R.id.select_pic_parent, "field 'selectPicParent' and method 'onViewClicked'");
    target.selectPicParent = Utils.castView(view, R.id.select_pic_parent, "field 'selectPicParent'", LinearLayout.class);
    selectPicView = view;
    // The debouncing listener drops repeat taps that arrive together, so one tap opens one source
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GameCommentActivity target = this.target;
    // A second unbind throws instead of passing silently, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.identityCardEdit = null;
    target.noScrollgridview = null;
    target.photoAddIcon = null;
    target.selectPicParent = null;

    selectPicView.setOnClickListener(null);
    selectPicView = null;
  }
}
