/*
 * Wires the achievement-task screen's views into fields of AchievementTaskActivity, sends clicks
 * on five of them to its single onViewClicked handler, and undoes all of this in unbind. The
 * constructor finds each view by id under a source view and throws if an id is missing or has the
 * wrong type. It keeps the five clickable views in its own fields so unbind can detach their
 * listeners later. unbind may run only once after construction; a second call throws because the
 * target reference has already been cleared.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class AchievementTaskActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private AchievementTaskActivity target;

  /**
   * Kept only so unbind can remove the click listener; there is one such field for each clickable
   * view.
   */
  private View backClickView;

  private View qddjClickView;

  private View pjdjClickView;

  private View yibaidjClickView;

  private View yiqiandjClickView;

  public AchievementTaskActivity_ViewBinding(AchievementTaskActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in declaration order. If any lookup throws, fields bound before it stay set and the
   * constructor does not complete.
   */
  public AchievementTaskActivity_ViewBinding(final AchievementTaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent; the description
    // string goes into that error message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    backClickView = view;
    // The debouncing listener suppresses repeat clicks in quick succession, so rapid taps reach
    // onViewClicked once. The handler gets the clicked view and must tell the five sources apart
    // by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views are found and cast in one step and get no listener.
    target.tvQdJindu = Utils.findRequiredViewAsType(source, R.id.tv_qd_jindu, "field 'tvQdJindu'", TextView.class);
    target.tvTxLingqu = Utils.findRequiredViewAsType(source, R.id.tv_tx_lingqu, "field 'tvTxLingqu'", TextView.class);
    target.rlTxLingqu = Utils.findRequiredViewAsType(source, R.id.rl_tx_lingqu, "field 'rlTxLingqu'", RelativeLayout.class);
    target.tvPjJindu = Utils.findRequiredViewAsType(source, R.id.tv_pj_jindu, "field 'tvPjJindu'", TextView.class);
    target.tvNcLingqu = Utils.findRequiredViewAsType(source, R.id.tv_nc_lingqu, "field 'tvNcLingqu'", TextView.class);
    target.rlNcLingqu = Utils.findRequiredViewAsType(source, R.id.rl_nc_lingqu, "field 'rlNcLingqu'", RelativeLayout.class);
    target.tvSjLingqu = Utils.findRequiredViewAsType(source, R.id.tv_sj_lingqu, "field 'tvSjLingqu'", TextView.class);
    target.rlSjLingqu = Utils.findRequiredViewAsType(source, R.id.rl_sj_lingqu, "field 'rlSjLingqu'", RelativeLayout.class);
    target.tvSmLingqu = Utils.findRequiredViewAsType(source, R.id.tv_sm_lingqu, "field 'tvSmLingqu'", TextView.class);
    target.rlSmLingqu = Utils.findRequiredViewAsType(source, R.id.rl_sm_lingqu, "field 'rlSmLingqu'", RelativeLayout.class);
    // Same pattern as the back button: the view is bound to its field, remembered for unbind and
    // sent to the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_qddj, "field 'rlQddj' and method 'onViewClicked'");
    target.rlQddj = Utils.castView(view, R.id.rl_qddj, "field 'rlQddj'", RelativeLayout.class);
    qddjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pjdj, "field 'rlPjdj' and method 'onViewClicked'");
    target.rlPjdj = Utils.castView(view, R.id.rl_pjdj, "field 'rlPjdj'", RelativeLayout.class);
    pjdjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yibaidj, "field 'rlYibaidj' and method 'onViewClicked'");
    target.rlYibaidj = Utils.castView(view, R.id.rl_yibaidj, "field 'rlYibaidj'", RelativeLayout.class);
    yibaidjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yiqiandj, "field 'rlYiqiandj' and method 'onViewClicked'");
    target.rlYiqiandj = Utils.castView(view, R.id.rl_yiqiandj, "field 'rlYiqiandj'", RelativeLayout.class);
    yiqiandjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvYibaiJindu = Utils.findRequiredViewAsType(source, R.id.tv_yibai_jindu, "field 'tvYibaiJindu'", TextView.class);
    target.tvYiqianJindu = Utils.findRequiredViewAsType(source, R.id.tv_yiqian_jindu, "field 'tvYiqianJindu'", TextView.class);
  }

  @Override
  public void unbind() {
    AchievementTaskActivity target = this.target;
    // After the first unbind, target is null, so a second call fails here before any field is
    // touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views so they are not reachable
    // through the activity after teardown.
    target.rlBack = null;
    target.tvQdJindu = null;
    target.tvTxLingqu = null;
    target.rlTxLingqu = null;
    target.tvPjJindu = null;
    target.tvNcLingqu = null;
    target.rlNcLingqu = null;
    target.tvSjLingqu = null;
    target.rlSjLingqu = null;
    target.tvSmLingqu = null;
    target.rlSmLingqu = null;
    target.rlQddj = null;
    target.rlPjdj = null;
    target.rlYibaidj = null;
    target.rlYiqiandj = null;
    target.tvYibaiJindu = null;
    target.tvYiqianJindu = null;

    // The anonymous listeners capture the activity, so they are removed from the views before the
    // stored view references are dropped.
    backClickView.setOnClickListener(null);
    backClickView = null;
    qddjClickView.setOnClickListener(null);
    qddjClickView = null;
    pjdjClickView.setOnClickListener(null);
    pjdjClickView = null;
    yibaidjClickView.setOnClickListener(null);
    yibaidjClickView = null;
    yiqiandjClickView.setOnClickListener(null);
    yiqiandjClickView = null;
  }
}
