/*
 * Binds the four views of PhotosShowActivity's layout to its fields and routes clicks on back_text
 * to the no-argument onViewClicked, keeping the back view so unbind can remove its listener. The
 * one-argument constructor searches the window decor view, so the content view must already be
 * set. unbind clears the fields and the listener and throws on a second call.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class PhotosShowActivity_ViewBinding implements Unbinder {
  private PhotosShowActivity target;

  private View backTextView;

  public PhotosShowActivity_ViewBinding(PhotosShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotosShowActivity_ViewBinding(final PhotosShowActivity target, View source) {
    this.target = target;

    View view;
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPage'", ViewPager.class);
    // The view is found once, cast for the backText field, and given the click listener.
    view = Utils.findRequiredView(source, R.id.back_text, "field 'backText' and method 'onViewClicked'");
    target.backText = Utils.castView(view, R.id.back_text, "field 'backText'", TextView.class);
    backTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view passed to doClick is dropped.
        target.onViewClicked();
      }
    });
    target.tagText = Utils.findRequiredViewAsType(source, R.id.tag_text, "field 'tagText'", TextView.class);
    target.titleParent = Utils.findRequiredViewAsType(source, R.id.title_parent_view, "field 'titleParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhotosShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first; the listener is then removed through the kept reference, since
    // backText is already null by that point.
    target.viewPage = null;
    target.backText = null;
    target.tagText = null;
    target.titleParent = null;

    backTextView.setOnClickListener(null);
    backTextView = null;
  }
}
