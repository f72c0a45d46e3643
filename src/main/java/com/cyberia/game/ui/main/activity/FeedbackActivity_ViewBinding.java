/*
 * Looks up every view of the feedback screen inside a given root view, stores each one in its
 * FeedbackActivity field, and routes clicks on thirteen of them to the activity's single
 * onViewClicked method. The clickable views are back_img, ll_selgame, photo_add_icon, bt_tijiao
 * and the nine ll_ rows from llSq to llWfaz. The constructor runs on the UI thread once the layout
 * exists, and it throws, naming the field, if a view is missing or has the wrong type. Each
 * clickable view is also kept in a private field so unbind can detach its listener later. unbind
 * clears the activity's fields and all listeners, and it may be called only once.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

/**
 * The binding object holds a strong reference to the activity until unbind is called.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected and rejected.
   */
  private FeedbackActivity target;

  /**
   * This field keeps the back_img view only so unbind can remove its click listener. Each view
   * field below does the same for one clickable view, in the order they are bound.
   */
  private View view2131296452;

  private View view2131297290;

  private View view2131297543;

  private View view2131296500;

  private View view2131297294;

  private View view2131297250;

  private View view2131297226;

  private View view2131297234;

  private View view2131297282;

  private View view2131297231;

  private View view2131297279;

  private View view2131297248;

  private View view2131297316;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window. The
   * content view must already be set, or the first lookup throws.
   */
  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    // For each clickable entry, view is first found as a plain View. It is then cast into the
    // typed activity field and also kept for later listener removal.
    View view;
    // Throws IllegalStateException, with this description in the message, if back_img is not under
    // source.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", TextView.class);
    view2131296452 = view;
    // The debouncing listener ignores a click that arrives before the main thread re-enables
    // clicks after the previous one. A fast double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this callback, so the activity must tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are found and cast in one call. No extra reference is kept because there
    // is no listener to remove.
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.comment_edit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'comment_edit'", EditText.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_qq = Utils.findRequiredViewAsType(source, R.id.ed_qq, "field 'ed_qq'", EditText.class);
    target.selectPicParent = Utils.findRequiredViewAsType(source, R.id.select_pic_parent, "field 'selectPicParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_selgame, "field 'll_selgame' and method 'onViewClicked'");
    target.ll_selgame = Utils.castView(view, R.id.ll_selgame, "field 'll_selgame'", LinearLayout.class);
    view2131297290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_game = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'tv_game'", TextView.class);
    // v_xian is bound as a plain View, so any view type with that id is accepted.
    target.v_xian = Utils.findRequiredView(source, R.id.v_xian, "field 'v_xian'");
    view = Utils.findRequiredView(source, R.id.photo_add_icon, "field 'photoAddIcon' and method 'onViewClicked'");
    target.photoAddIcon = Utils.castView(view, R.id.photo_add_icon, "field 'photoAddIcon'", ImageView.class);
    view2131297543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_tijiao, "field 'bt_tijiao' and method 'onViewClicked'");
    target.bt_tijiao = Utils.castView(view, R.id.bt_tijiao, "field 'bt_tijiao'", Button.class);
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // noScrollgridview must be a GridView, or the cast inside this call throws.
    target.noScrollgridview = Utils.findRequiredViewAsType(source, R.id.noScrollgridview, "field 'noScrollgridview'", GridView.class);
    target.tvSq = Utils.findRequiredViewAsType(source, R.id.tv_sq, "field 'tvSq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sq, "field 'llSq' and method 'onViewClicked'");
    target.llSq = Utils.castView(view, R.id.ll_sq, "field 'llSq'", LinearLayout.class);
    view2131297294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFd = Utils.findRequiredViewAsType(source, R.id.tv_fd, "field 'tvFd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fd, "field 'llFd' and method 'onViewClicked'");
    target.llFd = Utils.castView(view, R.id.ll_fd, "field 'llFd'", LinearLayout.class);
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBd = Utils.findRequiredViewAsType(source, R.id.tv_bd, "field 'tvBd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bd, "field 'llBd' and method 'onViewClicked'");
    target.llBd = Utils.castView(view, R.id.ll_bd, "field 'llBd'", LinearLayout.class);
    view2131297226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBt = Utils.findRequiredViewAsType(source, R.id.tv_bt, "field 'tvBt'", TextView.class);
    // Each lookup is independent, so tv_phone_type sitting between tvBt and llBt has no effect on
    // the binding.
    target.tv_phone_type = Utils.findRequiredViewAsType(source, R.id.tv_phone_type, "field 'tv_phone_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bt, "field 'llBt' and method 'onViewClicked'");
    target.llBt = Utils.castView(view, R.id.ll_bt, "field 'llBt'", LinearLayout.class);
    view2131297234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQt = Utils.findRequiredViewAsType(source, R.id.tv_qt, "field 'tvQt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qt, "field 'llQt' and method 'onViewClicked'");
    target.llQt = Utils.castView(view, R.id.ll_qt, "field 'llQt'", LinearLayout.class);
    view2131297282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBl = Utils.findRequiredViewAsType(source, R.id.tv_bl, "field 'tvBl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bl, "field 'llBl' and method 'onViewClicked'");
    target.llBl = Utils.castView(view, R.id.ll_bl, "field 'llBl'", LinearLayout.class);
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQfbq = Utils.findRequiredViewAsType(source, R.id.tv_qfbq, "field 'tvQfbq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qfbq, "field 'llQfbq' and method 'onViewClicked'");
    target.llQfbq = Utils.castView(view, R.id.ll_qfbq, "field 'llQfbq'", LinearLayout.class);
    view2131297279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEykf = Utils.findRequiredViewAsType(source, R.id.tv_eykf, "field 'tvEykf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_eykf, "field 'llEykf' and method 'onViewClicked'");
    target.llEykf = Utils.castView(view, R.id.ll_eykf, "field 'llEykf'", LinearLayout.class);
    view2131297248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWfaz = Utils.findRequiredViewAsType(source, R.id.tv_wfaz, "field 'tvWfaz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wfaz, "field 'llWfaz' and method 'onViewClicked'");
    target.llWfaz = Utils.castView(view, R.id.ll_wfaz, "field 'llWfaz'", LinearLayout.class);
    view2131297316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper requires any override to call this method, so the fields and listeners are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared first. A second call then fails at
    // the null check instead of nulling fields on an activity that has already been released.
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops the activity from keeping the view hierarchy alive
    // if the activity object outlives its views.
    target.back_img = null;
    target.title_text = null;
    target.comment_edit = null;
    target.ed_phone = null;
    target.ed_qq = null;
    target.selectPicParent = null;
    target.ll_selgame = null;
    target.tv_game = null;
    target.v_xian = null;
    target.photoAddIcon = null;
    target.bt_tijiao = null;
    target.noScrollgridview = null;
    target.tvSq = null;
    target.llSq = null;
    target.tvFd = null;
    target.llFd = null;
    target.tvBd = null;
    target.llBd = null;
    target.tvBt = null;
    target.tv_phone_type = null;
    target.llBt = null;
    target.tvQt = null;
    target.llQt = null;
    target.tvBl = null;
    target.llBl = null;
    target.tvQfbq = null;
    target.llQfbq = null;
    target.tvEykf = null;
    target.llEykf = null;
    target.tvWfaz = null;
    target.llWfaz = null;

    // Each anonymous listener captures the activity, so removing it breaks the reference from the
    // view to the activity. The field is then cleared so this binding no longer holds the view.
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131297290.setOnClickListener(null);
    view2131297290 = null;
    view2131297543.setOnClickListener(null);
    view2131297543 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131297294.setOnClickListener(null);
    view2131297294 = null;
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131297226.setOnClickListener(null);
    view2131297226 = null;
    view2131297234.setOnClickListener(null);
    view2131297234 = null;
    view2131297282.setOnClickListener(null);
    view2131297282 = null;
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
    view2131297279.setOnClickListener(null);
    view2131297279 = null;
    view2131297248.setOnClickListener(null);
    view2131297248 = null;
    view2131297316.setOnClickListener(null);
    view2131297316 = null;
  }
}
