/*
 * Connects RegisterActivity's annotated fields to views in its layout and sends clicks on seven of
 * them to onViewClicked, which branches on the view id. The one-argument constructor searches from
 * the window's decor view, and the two-argument constructor does the lookups. It keeps each
 * clickable view so that unbind can detach its listener later. Butterknife's required lookups
 * throw when an id is missing or has the wrong type, so the layout must keep every id listed here.
 * unbind clears the fields and listeners and may run only once.
 */
package com.cyberia.game.ui.user.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used there as the already-cleared marker.
   */
  private RegisterActivity target;

  /**
   * Clickable views are held apart from the target's fields because unbind sets those fields to
   * null first and still needs these to remove the listeners.
   */
  private View registerBtnClickView;
  private View backImgClickView;
  private View sendCodeTextClickView;
  private View tvYhxyClickView;
  private View tvYszcClickView;
  private View rlSeeList1ClickView;
  private View rlSeeList2ClickView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the whole window, so it finds the views only after the activity's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.loginUserEdit = Utils.findRequiredViewAsType(source, R.id.login_user_edit, "field 'loginUserEdit'", EditText.class);
    target.loginPwdEdit = Utils.findRequiredViewAsType(source, R.id.login_pwd_edit, "field 'loginPwdEdit'", EditText.class);
    target.loginEnsurePwdEdit = Utils.findRequiredViewAsType(source, R.id.login_ensure_pwd_edit, "field 'loginEnsurePwdEdit'", EditText.class);
    target.agreeImage = Utils.findRequiredViewAsType(source, R.id.agree_image, "field 'agreeImage'", ImageView.class);
    target.userProtocolText = Utils.findRequiredViewAsType(source, R.id.user_protocol_text, "field 'userProtocolText'", TextView.class);
    // The lookup and the cast are separate steps so the raw View can be kept for its listener. The
    // description string is used only in the error message.
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", TextView.class);
    registerBtnClickView = view;
    // Butterknife's debouncing listener filters rapid repeated clicks before forwarding them to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginHeadIcon = Utils.findRequiredViewAsType(source, R.id.login_head_icon, "field 'loginHeadIcon'", ImageFilterView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onViewClicked'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", TextView.class);
    backImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginCodeEdit = Utils.findRequiredViewAsType(source, R.id.login_code_edit, "field 'loginCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_code_text, "field 'sendCodeText' and method 'onViewClicked'");
    target.sendCodeText = Utils.castView(view, R.id.send_code_text, "field 'sendCodeText'", TextView.class);
    sendCodeTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.codeLinear = Utils.findRequiredViewAsType(source, R.id.code_linear, "field 'codeLinear'", LinearLayout.class);
    target.headLinear = Utils.findRequiredViewAsType(source, R.id.header_parent, "field 'headLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_yhxy, "field 'tv_yhxy' and method 'onViewClicked'");
    target.tv_yhxy = Utils.castView(view, R.id.tv_yhxy, "field 'tv_yhxy'", TextView.class);
    tvYhxyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lon_btn is bound as a field only. Its click listener is set in initView instead.
    target.lon_btn = Utils.findRequiredViewAsType(source, R.id.lon_btn, "field 'lon_btn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yszc, "field 'tv_yszc' and method 'onViewClicked'");
    target.tv_yszc = Utils.castView(view, R.id.tv_yszc, "field 'tv_yszc'", TextView.class);
    tvYszcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSee1 = Utils.findRequiredViewAsType(source, R.id.tv_see1, "field 'tvSee1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_see_list1, "field 'rlSeeList1' and method 'onViewClicked'");
    target.rlSeeList1 = Utils.castView(view, R.id.rl_see_list1, "field 'rlSeeList1'", LinearLayout.class);
    rlSeeList1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSee2 = Utils.findRequiredViewAsType(source, R.id.tv_see2, "field 'tvSee2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_see_list2, "field 'rlSeeList2' and method 'onViewClicked'");
    target.rlSeeList2 = Utils.castView(view, R.id.rl_see_list2, "field 'rlSeeList2'", LinearLayout.class);
    rlSeeList2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only as a field, and read when register is tapped.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call fails here because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field on the activity so that none of them still refers to a view.
    target.loginUserEdit = null;
    target.loginPwdEdit = null;
    target.loginEnsurePwdEdit = null;
    target.agreeImage = null;
    target.userProtocolText = null;
    target.registerBtn = null;
    target.loginHeadIcon = null;
    target.back_img = null;
    target.loginCodeEdit = null;
    target.sendCodeText = null;
    target.codeLinear = null;
    target.headLinear = null;
    target.tv_yhxy = null;
    target.lon_btn = null;
    target.tv_yszc = null;
    target.tvSee1 = null;
    target.rlSeeList1 = null;
    target.tvSee2 = null;
    target.rlSeeList2 = null;
    target.checkbox = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener.
    registerBtnClickView.setOnClickListener(null);
    registerBtnClickView = null;
    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
    sendCodeTextClickView.setOnClickListener(null);
    sendCodeTextClickView = null;
    tvYhxyClickView.setOnClickListener(null);
    tvYhxyClickView = null;
    tvYszcClickView.setOnClickListener(null);
    tvYszcClickView = null;
    rlSeeList1ClickView.setOnClickListener(null);
    rlSeeList1ClickView = null;
    rlSeeList2ClickView.setOnClickListener(null);
    rlSeeList2ClickView = null;
  }
}
