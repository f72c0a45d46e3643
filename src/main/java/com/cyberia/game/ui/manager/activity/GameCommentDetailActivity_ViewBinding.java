/*
 * Binds a comment-detail activity's fields to views found under a root view and sends clicks on
 * three of them to the activity's one onViewClicked handler. The one-argument constructor uses the
 * window's decor view as that root, so the activity's content must already be set. Each lookup
 * throws, naming the field, if the id is missing or the view has another type. unbind undoes the
 * work: it clears the activity's fields and detaches the three click listeners, and it may run
 * only once.
 */
package com.cyberia.game.ui.manager.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.CircleImageView;
import com.cyberia.game.widget.FullListView;

public class GameCommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is how a second unbind call is caught.
   */
  private GameCommentDetailActivity target;

  /**
   * Handles kept only for the three clickable views, so that unbind can remove their listeners;
   * display-only views need no such handle.
   */
  private View view7f0901ab;

  private View view7f09016c;

  private View view7f0903be;

  public GameCommentDetailActivity_ViewBinding(GameCommentDetailActivity target) {
    // Resolves every lookup against the whole window, so this must run after the content view is
    // set or the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  public GameCommentDetailActivity_ViewBinding(final GameCommentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, so
    // a layout that drops or retypes one of these views fails here at bind time rather than later.
    target.commentItemLogo = Utils.findRequiredViewAsType(source, R.id.comment_item_logo, "field 'commentItemLogo'", CircleImageView.class);
    target.commentItemUserName = Utils.findRequiredViewAsType(source, R.id.comment_item_userName, "field 'commentItemUserName'", TextView.class);
    target.commentItemTime = Utils.findRequiredViewAsType(source, R.id.comment_item_time, "field 'commentItemTime'", TextView.class);
    target.commentItemContent = Utils.findRequiredViewAsType(source, R.id.comment_item_content, "field 'commentItemContent'", TextView.class);
    target.replyListView = Utils.findRequiredViewAsType(source, R.id.reply_list_view, "field 'replyListView'", FullListView.class);
    // A click target is first fetched untyped, kept for unbind, and then cast for the field. Its
    // description names both the field and the method, so an error for a missing view reports
    // both.
    view = Utils.findRequiredView(source, R.id.detail_page_do_comment, "field 'detailPageDoComment' and method 'onViewClicked'");
    target.detailPageDoComment = Utils.castView(view, R.id.detail_page_do_comment, "field 'detailPageDoComment'", TextView.class);
    view7f0901ab = view;
    // The debouncing listener collapses clicks in quick succession into one call. All three
    // targets share onViewClicked, which has to tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_num_parent, "field 'commentNumParent' and method 'onViewClicked'");
    target.commentNumParent = Utils.castView(view, R.id.comment_num_parent, "field 'commentNumParent'", LinearLayout.class);
    view7f09016c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.like_num_parent, "field 'likeNumParent' and method 'onViewClicked'");
    target.likeNumParent = Utils.castView(view, R.id.like_num_parent, "field 'likeNumParent'", LinearLayout.class);
    view7f0903be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views are display-only and get no listener.
    target.comment_item_like_parent = Utils.findRequiredViewAsType(source, R.id.comment_item_like_parent, "field 'comment_item_like_parent'", LinearLayout.class);
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
    target.imgHint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'imgHint'", TextView.class);
    target.commentNumText = Utils.findRequiredViewAsType(source, R.id.comment_num_text, "field 'commentNumText'", TextView.class);
    target.commentLikeText = Utils.findRequiredViewAsType(source, R.id.comment_like_text, "field 'commentLikeText'", TextView.class);
    target.comment_device_name = Utils.findRequiredViewAsType(source, R.id.comment_device_name, "field 'comment_device_name'", TextView.class);
    target.comment_item_like_num = Utils.findRequiredViewAsType(source, R.id.comment_item_like_num, "field 'comment_item_like_num'", TextView.class);
    target.comment_item_num_num = Utils.findRequiredViewAsType(source, R.id.comment_item_num_num, "field 'comment_item_num_num'", TextView.class);
    target.user_comment_num = Utils.findRequiredViewAsType(source, R.id.user_comment_num, "field 'user_comment_num'", TextView.class);
    target.imgThreeParent = Utils.findRequiredViewAsType(source, R.id.img_three_parent, "field 'imgThreeParent'", RelativeLayout.class);
    target.commentLikeImg = Utils.findRequiredViewAsType(source, R.id.comment_like_img, "field 'commentLikeImg'", ImageView.class);
    target.comment_item_like = Utils.findRequiredViewAsType(source, R.id.comment_item_like, "field 'comment_item_like'", ImageView.class);
    target.hgIcon = Utils.findRequiredViewAsType(source, R.id.hg_icon, "field 'hgIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    GameCommentDetailActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this object no longer refers to the activity.
    this.target = null;

    target.commentItemLogo = null;
    target.commentItemUserName = null;
    target.commentItemTime = null;
    target.commentItemContent = null;
    target.replyListView = null;
    target.detailPageDoComment = null;
    target.commentNumParent = null;
    target.likeNumParent = null;
    target.comment_item_like_parent = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.imgHint = null;
    target.commentNumText = null;
    target.commentLikeText = null;
    target.comment_device_name = null;
    target.comment_item_like_num = null;
    target.comment_item_num_num = null;
    target.user_comment_num = null;
    target.imgThreeParent = null;
    target.commentLikeImg = null;
    target.comment_item_like = null;
    target.hgIcon = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views stop
    // keeping the activity reachable.
    view7f0901ab.setOnClickListener(null);
    view7f0901ab = null;
    view7f09016c.setOnClickListener(null);
    view7f09016c = null;
    view7f0903be.setOnClickListener(null);
    view7f0903be = null;
  }
}
