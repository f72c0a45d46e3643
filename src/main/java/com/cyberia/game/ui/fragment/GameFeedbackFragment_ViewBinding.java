/*
 * Connects a GameFeedbackFragment to the views of its inflated layout. The constructor looks up
 * each view by resource id and stores it in the matching field of the target. It also attaches a
 * click listener to twelve of those views, and every listener forwards the click to the target's
 * single onViewClicked method. The binding keeps the target and the clickable views so that unbind
 * can later clear the target's fields and detach the listeners. The constructor must run before
 * the fragment touches any bound field, and unbind may run only once per binding.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class GameFeedbackFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only between construction and unbind; a null value marks the binding as
   * already released.
   */
  private GameFeedbackFragment target;

  /**
   * Raw references to each clickable view are kept apart from the target's typed fields, so unbind
   * can still remove the listeners after it has nulled those fields.
   */
  private View llSelgameView;

  private View photoAddIconView;

  private View llSqView;

  private View llFdView;

  private View llBdView;

  private View llBtView;

  private View llQtView;

  private View llBlView;

  private View llQfbqView;

  private View llEykfView;

  private View llWfazView;

  private View btTijiaoView;

  /**
   * Every lookup goes through Utils.findRequired*, which throws if the id is absent from source. A
   * layout missing any of these views therefore fails here rather than at first use, and the
   * string argument names the field or method in that error.
   */
  public GameFeedbackFragment_ViewBinding(final GameFeedbackFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    target.comment_edit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'comment_edit'", EditText.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_qq = Utils.findRequiredViewAsType(source, R.id.ed_qq, "field 'ed_qq'", EditText.class);
    target.selectPicParent = Utils.findRequiredViewAsType(source, R.id.select_pic_parent, "field 'selectPicParent'", LinearLayout.class);
    // Each clickable view is looked up once as a plain View and then cast to the field type, so
    // one lookup serves both the field assignment and the listener.
    view = Utils.findRequiredView(source, R.id.ll_selgame, "field 'll_selgame' and method 'onViewClicked'");
    target.ll_selgame = Utils.castView(view, R.id.ll_selgame, "field 'll_selgame'", LinearLayout.class);
    llSelgameView = view;
    // The anonymous listener captures the final target parameter. The DebouncingOnClickListener
    // base drops a second click that arrives before the first has been handled. doClick passes the
    // clicked view on, so onViewClicked can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_game = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'tv_game'", TextView.class);
    // v_xian is stored as a plain View with no cast, so any view type with that id satisfies it.
    target.v_xian = Utils.findRequiredView(source, R.id.v_xian, "field 'v_xian'");
    view = Utils.findRequiredView(source, R.id.photo_add_icon, "field 'photoAddIcon' and method 'onViewClicked'");
    target.photoAddIcon = Utils.castView(view, R.id.photo_add_icon, "field 'photoAddIcon'", ImageView.class);
    photoAddIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noScrollgridview = Utils.findRequiredViewAsType(source, R.id.noScrollgridview, "field 'noScrollgridview'", GridView.class);
    target.tvSq = Utils.findRequiredViewAsType(source, R.id.tv_sq, "field 'tvSq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sq, "field 'llSq' and method 'onViewClicked'");
    target.llSq = Utils.castView(view, R.id.ll_sq, "field 'llSq'", LinearLayout.class);
    llSqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFd = Utils.findRequiredViewAsType(source, R.id.tv_fd, "field 'tvFd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fd, "field 'llFd' and method 'onViewClicked'");
    target.llFd = Utils.castView(view, R.id.ll_fd, "field 'llFd'", LinearLayout.class);
    llFdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBd = Utils.findRequiredViewAsType(source, R.id.tv_bd, "field 'tvBd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bd, "field 'llBd' and method 'onViewClicked'");
    target.llBd = Utils.castView(view, R.id.ll_bd, "field 'llBd'", LinearLayout.class);
    llBdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBt = Utils.findRequiredViewAsType(source, R.id.tv_bt, "field 'tvBt'", TextView.class);
    target.tv_phone_type = Utils.findRequiredViewAsType(source, R.id.tv_phone_type, "field 'tv_phone_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bt, "field 'llBt' and method 'onViewClicked'");
    target.llBt = Utils.castView(view, R.id.ll_bt, "field 'llBt'", LinearLayout.class);
    llBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQt = Utils.findRequiredViewAsType(source, R.id.tv_qt, "field 'tvQt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qt, "field 'llQt' and method 'onViewClicked'");
    target.llQt = Utils.castView(view, R.id.ll_qt, "field 'llQt'", LinearLayout.class);
    llQtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBl = Utils.findRequiredViewAsType(source, R.id.tv_bl, "field 'tvBl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bl, "field 'llBl' and method 'onViewClicked'");
    target.llBl = Utils.castView(view, R.id.ll_bl, "field 'llBl'", LinearLayout.class);
    llBlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvQfbq = Utils.findRequiredViewAsType(source, R.id.tv_qfbq, "field 'tvQfbq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qfbq, "field 'llQfbq' and method 'onViewClicked'");
    target.llQfbq = Utils.castView(view, R.id.ll_qfbq, "field 'llQfbq'", LinearLayout.class);
    llQfbqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEykf = Utils.findRequiredViewAsType(source, R.id.tv_eykf, "field 'tvEykf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_eykf, "field 'llEykf' and method 'onViewClicked'");
    target.llEykf = Utils.castView(view, R.id.ll_eykf, "field 'llEykf'", LinearLayout.class);
    llEykfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWfaz = Utils.findRequiredViewAsType(source, R.id.tv_wfaz, "field 'tvWfaz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wfaz, "field 'llWfaz' and method 'onViewClicked'");
    target.llWfaz = Utils.castView(view, R.id.ll_wfaz, "field 'llWfaz'", LinearLayout.class);
    llWfazView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is wired only for clicks and has no field on the target, so btTijiaoView
    // is the only reference the binding keeps to it.
    view = Utils.findRequiredView(source, R.id.bt_tijiao, "method 'onViewClicked'");
    btTijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears state in a fixed order: the target reference first, then every field on the fragment,
   * then each stored view's listener together with the view reference itself.
   */
  @Override
  public void unbind() {
    GameFeedbackFragment target = this.target;
    // A second call throws instead of silently succeeding, because target is already null after
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comment_edit = null;
    target.ed_phone = null;
    target.ed_qq = null;
    target.selectPicParent = null;
    target.ll_selgame = null;
    target.tv_game = null;
    target.v_xian = null;
    target.photoAddIcon = null;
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

    // Removing each listener drops the view's reference to the anonymous listener, and through it
    // to the captured fragment, so the views no longer keep the fragment reachable.
    llSelgameView.setOnClickListener(null);
    llSelgameView = null;
    photoAddIconView.setOnClickListener(null);
    photoAddIconView = null;
    llSqView.setOnClickListener(null);
    llSqView = null;
    llFdView.setOnClickListener(null);
    llFdView = null;
    llBdView.setOnClickListener(null);
    llBdView = null;
    llBtView.setOnClickListener(null);
    llBtView = null;
    llQtView.setOnClickListener(null);
    llQtView = null;
    llBlView.setOnClickListener(null);
    llBlView = null;
    llQfbqView.setOnClickListener(null);
    llQfbqView = null;
    llEykfView.setOnClickListener(null);
    llEykfView = null;
    llWfazView.setOnClickListener(null);
    llWfazView = null;
    btTijiaoView.setOnClickListener(null);
    btTijiaoView = null;
  }
}
