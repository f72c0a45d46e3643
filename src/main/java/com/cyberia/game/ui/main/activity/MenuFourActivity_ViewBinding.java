package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;
import com.cyberia.game.R;

/**
 * Binds the views and click handlers of MenuFourActivity to its layout, as ButterKnife's generated
 * bindings do.
 */
public class MenuFourActivity_ViewBinding implements Unbinder {
  private MenuFourActivity target;

  private View accountSafeParentView;

  private View llQiandaoView;

  private View accountParentView;

  private View qqQunParentView;

  private View llInviteFriendView;

  private View myMsgParentView;

  private View settingParentView;

  private View myGameParentView;

  private View myGiftParentView;

  private View myServiceParentView;

  private View vPlatformCurrencyView;

  private View vVoucherView;

  private View vIntegralView;

  private View hdmxParentView;

  private View llBindWeChatView;

  private View tvVipCenterView;

  private View imageNameTextView;

  private View vGradeView;

  private View myJbParentView;

  private View llTousuView;

  private View tvMessageaView;

  private View tvMessagebView;

  private View myFlsqParentView;

  private View iv1View;

  private View llXhhsView;

  private View llCustomerView;

  private View llHelperCenterView;

  private View llActivityView;

  private View myPtbParentView;

  private View llZhaunyiView;

  private View llYaoqingView;

  private View tvYuekaView;

  private View vFulibiView;

  public MenuFourActivity_ViewBinding(MenuFourActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MenuFourActivity_ViewBinding(final MenuFourActivity target, View source) {
    this.target = target;

    target.isMyBox = Utils.findRequiredViewAsType(source, R.id.isMy_box, "field 'isMyBox'", CheckBox.class);
    target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", TextView.class);
    target.tv_phone_text = Utils.findRequiredViewAsType(source, R.id.tv_phone_text, "field 'tv_phone_text'", TextView.class);
    target.ll_ptjs = Utils.findRequiredViewAsType(source, R.id.ll_ptjs, "field 'll_ptjs'", LinearLayout.class);
    target.text_vip_title = Utils.findRequiredViewAsType(source, R.id.text_vip_title, "field 'text_vip_title'", TextView.class);
    target.text_vip_des = Utils.findRequiredViewAsType(source, R.id.text_vip_des, "field 'text_vip_des'", TextView.class);
    target.clSuperVip = Utils.findRequiredViewAsType(source, R.id.cl_super_vip, "field 'clSuperVip'", ConstraintLayout.class);
    target.clNotLogin = Utils.findRequiredViewAsType(source, R.id.cl_not_login_status, "field 'clNotLogin'", ConstraintLayout.class);
    target.ifvBanner = Utils.findRequiredViewAsType(source, R.id.ifv_banner, "field 'ifvBanner'", ImageFilterView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_mine, "field 'mBanner'", BGABanner.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayoutCompat.class);
    target.nickNameText = Utils.findRequiredViewAsType(source, R.id.nick_name_text, "field 'nickNameText'", TextView.class);
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userNameText'", TextView.class);
    target.ptbText = Utils.findRequiredViewAsType(source, R.id.ptb_text, "field 'ptbText'", TextView.class);
    target.jbText = Utils.findRequiredViewAsType(source, R.id.jb_text, "field 'jbText'", TextView.class);
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.avatar_image, "field 'avatarImage'", ImageView.class);
    target.messageUnreadText = Utils.findRequiredViewAsType(source, R.id.message_unread_text, "field 'messageUnreadText'", TextView.class);
    target.ll_tv_phone = Utils.findRequiredViewAsType(source, R.id.ll_tv_phone, "field 'll_tv_phone'", LinearLayout.class);
    target.ll_user_name = Utils.findRequiredViewAsType(source, R.id.ll_user_name, "field 'll_user_name'", LinearLayout.class);
    target.testH5text = Utils.findRequiredViewAsType(source, R.id.test_h5_text, "field 'testH5text'", TextView.class);
    target.test_gm_text = Utils.findRequiredViewAsType(source, R.id.test_gm_text, "field 'test_gm_text'", TextView.class);
    target.tv_zqgz = Utils.findRequiredViewAsType(source, R.id.tv_zqgz, "field 'tv_zqgz'", TextView.class);
    target.tv_hy_tetle = Utils.findRequiredViewAsType(source, R.id.tv_hy_tetle, "field 'tv_hy_tetle'", TextView.class);
    target.tvPlatformCurrencyAmount = Utils.findRequiredViewAsType(source, R.id.tv_platform_currency, "field 'tvPlatformCurrencyAmount'", TextView.class);
    target.tvVoucherAmount = Utils.findRequiredViewAsType(source, R.id.tv_voucher_amount, "field 'tvVoucherAmount'", TextView.class);
    target.ivReceiveTag = Utils.findRequiredViewAsType(source, R.id.receive_tag, "field 'ivReceiveTag'", ImageView.class);
    target.ivTipVoucher = Utils.findRequiredViewAsType(source, R.id.iv_tip_voucher, "field 'ivTipVoucher'", ImageView.class);
    target.llTipVoucher = Utils.findRequiredViewAsType(source, R.id.ll_tip_voucher, "field 'llTipVoucher'", LinearLayout.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.ll_defalut = Utils.findRequiredViewAsType(source, R.id.ll_defalut, "field 'll_defalut'", LinearLayout.class);
    target.tvCommonFuctions = Utils.findRequiredViewAsType(source, R.id.tv_common_functions, "field 'tvCommonFuctions'", TextView.class);
    target.tvMoreFunctions = Utils.findRequiredViewAsType(source, R.id.tv_more_functions, "field 'tvMoreFunctions'", TextView.class);
    target.flb_num = Utils.findRequiredViewAsType(source, R.id.flb_num, "field 'flb_num'", TextView.class);
    target.hgIcon = Utils.findRequiredViewAsType(source, R.id.hg_icon, "field 'hgIcon'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.account_safe_parent, "field 'accountSafeParent' and method 'onViewClicked'");
    target.accountSafeParent = Utils.castView(view, R.id.account_safe_parent, "field 'accountSafeParent'", LinearLayout.class);
    accountSafeParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qiandao, "field 'll_qiandao' and method 'onViewClicked'");
    target.ll_qiandao = Utils.castView(view, R.id.ll_qiandao, "field 'll_qiandao'", RelativeLayout.class);
    llQiandaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_parent, "field 'accountParent' and method 'onViewClicked'");
    target.accountParent = Utils.castView(view, R.id.account_parent, "field 'accountParent'", LinearLayout.class);
    accountParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_qun_parent, "field 'qqQunParent' and method 'onViewClicked'");
    target.qqQunParent = Utils.castView(view, R.id.qq_qun_parent, "field 'qqQunParent'", LinearLayout.class);
    qqQunParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_friend, "method 'onViewClicked'");
    llInviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_msg_parent, "field 'myMsgParent' and method 'onViewClicked'");
    target.myMsgParent = Utils.castView(view, R.id.my_msg_parent, "field 'myMsgParent'", ImageView.class);
    myMsgParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_parent, "field 'settingParent' and method 'onViewClicked'");
    target.settingParent = Utils.castView(view, R.id.setting_parent, "field 'settingParent'", ImageView.class);
    settingParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_game_parent, "field 'myGameParent' and method 'onViewClicked'");
    target.myGameParent = Utils.castView(view, R.id.my_game_parent, "field 'myGameParent'", LinearLayout.class);
    myGameParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_gift_parent, "field 'myGiftParent' and method 'onViewClicked'");
    target.myGiftParent = Utils.castView(view, R.id.my_gift_parent, "field 'myGiftParent'", LinearLayout.class);
    myGiftParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_service_parent, "field 'myServiceParent' and method 'onViewClicked'");
    target.myServiceParent = Utils.castView(view, R.id.my_service_parent, "field 'myServiceParent'", LinearLayout.class);
    myServiceParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_platform_currency, "field 'vPlatformCurrency' and method 'onViewClicked'");
    target.vPlatformCurrency = Utils.castView(view, R.id.v_platform_currency, "field 'vPlatformCurrency'", View.class);
    vPlatformCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_voucher, "field 'vVoucher' and method 'onViewClicked'");
    target.vVoucher = Utils.castView(view, R.id.v_voucher, "field 'vVoucher'", View.class);
    vVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_integral, "field 'vIntegral' and method 'onViewClicked'");
    target.vIntegral = Utils.castView(view, R.id.v_integral, "field 'vIntegral'", View.class);
    vIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hdmx_parent, "field 'hdmxParent' and method 'onViewClicked'");
    target.hdmxParent = Utils.castView(view, R.id.hdmx_parent, "field 'hdmxParent'", LinearLayout.class);
    hdmxParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind_we_chat, "method 'onViewClicked'");
    llBindWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_center, "field 'vipImg' and method 'onViewClicked'");
    target.vipImg = Utils.castView(view, R.id.tv_vip_center, "field 'vipImg'", RelativeLayout.class);
    tvVipCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_name_text, "field 'image_name_text' and method 'onViewClicked'");
    target.image_name_text = Utils.castView(view, R.id.image_name_text, "field 'image_name_text'", ImageView.class);
    imageNameTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_grade, "method 'onViewClicked'");
    vGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_jb_parent, "field 'myJbParent' and method 'onViewClicked'");
    target.myJbParent = Utils.castView(view, R.id.my_jb_parent, "field 'myJbParent'", LinearLayout.class);
    myJbParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tousu, "field 'll_tousu' and method 'onViewClicked'");
    target.ll_tousu = Utils.castView(view, R.id.ll_tousu, "field 'll_tousu'", LinearLayout.class);
    llTousuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMessagea, "field 'tvMessagea' and method 'onViewClicked'");
    target.tvMessagea = Utils.castView(view, R.id.tvMessagea, "field 'tvMessagea'", TextView.class);
    tvMessageaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMessageb, "field 'tvMessageb' and method 'onViewClicked'");
    target.tvMessageb = Utils.castView(view, R.id.tvMessageb, "field 'tvMessageb'", TextView.class);
    tvMessagebView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_flsq_parent, "field 'myFlsqParent' and method 'onViewClicked'");
    target.myFlsqParent = Utils.castView(view, R.id.my_flsq_parent, "field 'myFlsqParent'", LinearLayout.class);
    myFlsqParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_1, "field 'ivVip' and method 'onViewClicked'");
    target.ivVip = Utils.castView(view, R.id.iv_1, "field 'ivVip'", ImageView.class);
    iv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xhhs, "field 'll_xhhs' and method 'onViewClicked'");
    target.ll_xhhs = Utils.castView(view, R.id.ll_xhhs, "field 'll_xhhs'", LinearLayout.class);
    llXhhsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer, "method 'onViewClicked'");
    llCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_helper_center, "method 'onViewClicked'");
    llHelperCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity, "field 'll_activity' and method 'onViewClicked'");
    target.ll_activity = Utils.castView(view, R.id.ll_activity, "field 'll_activity'", LinearLayout.class);
    llActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_ptb_parent, "method 'onViewClicked'");
    myPtbParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhaunyi, "field 'll_zhaunyi' and method 'onViewClicked'");
    target.ll_zhaunyi = Utils.castView(view, R.id.ll_zhaunyi, "field 'll_zhaunyi'", LinearLayout.class);
    llZhaunyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yaoqing, "field 'll_yaoqing' and method 'onViewClicked'");
    target.ll_yaoqing = Utils.castView(view, R.id.ll_yaoqing, "field 'll_yaoqing'", LinearLayout.class);
    llYaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yueka, "field 'tv_yueka' and method 'onViewClicked'");
    target.tv_yueka = Utils.castView(view, R.id.tv_yueka, "field 'tv_yueka'", TextView.class);
    tvYuekaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_fulibi, "method 'onViewClicked'");
    vFulibiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MenuFourActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isMyBox = null;
    target.ivVip = null;
    target.vipImg = null;
    target.vipIcon = null;
    target.tv_phone_text = null;
    target.tv_yueka = null;
    target.ll_xhhs = null;
    target.ll_ptjs = null;
    target.text_vip_title = null;
    target.text_vip_des = null;
    target.clSuperVip = null;
    target.clNotLogin = null;
    target.ifvBanner = null;
    target.mBanner = null;
    target.llBanner = null;
    target.nickNameText = null;
    target.userNameText = null;
    target.ptbText = null;
    target.myJbParent = null;
    target.jbText = null;
    target.avatarImage = null;
    target.messageUnreadText = null;
    target.ll_tv_phone = null;
    target.ll_user_name = null;
    target.myMsgParent = null;
    target.settingParent = null;
    target.accountParent = null;
    target.qqQunParent = null;
    target.myGiftParent = null;
    target.myGameParent = null;
    target.myServiceParent = null;
    target.testH5text = null;
    target.test_gm_text = null;
    target.tv_zqgz = null;
    target.image_name_text = null;
    target.tv_hy_tetle = null;
    target.vPlatformCurrency = null;
    target.tvPlatformCurrencyAmount = null;
    target.vVoucher = null;
    target.tvVoucherAmount = null;
    target.ivReceiveTag = null;
    target.ivTipVoucher = null;
    target.llTipVoucher = null;
    target.vIntegral = null;
    target.tvIntegral = null;
    target.hdmxParent = null;
    target.accountSafeParent = null;
    target.myFlsqParent = null;
    target.ll_defalut = null;
    target.tvCommonFuctions = null;
    target.tvMoreFunctions = null;
    target.flb_num = null;
    target.hgIcon = null;
    target.ll_qiandao = null;
    target.ll_tousu = null;
    target.scrollView = null;
    target.ll_activity = null;
    target.tvMessagea = null;
    target.tvMessageb = null;
    target.ll_zhaunyi = null;
    target.ll_yaoqing = null;
    target.play = null;

    accountSafeParentView.setOnClickListener(null);
    accountSafeParentView = null;

    llQiandaoView.setOnClickListener(null);
    llQiandaoView = null;

    accountParentView.setOnClickListener(null);
    accountParentView = null;

    qqQunParentView.setOnClickListener(null);
    qqQunParentView = null;

    llInviteFriendView.setOnClickListener(null);
    llInviteFriendView = null;

    myMsgParentView.setOnClickListener(null);
    myMsgParentView = null;

    settingParentView.setOnClickListener(null);
    settingParentView = null;

    myGameParentView.setOnClickListener(null);
    myGameParentView = null;

    myGiftParentView.setOnClickListener(null);
    myGiftParentView = null;

    myServiceParentView.setOnClickListener(null);
    myServiceParentView = null;

    vPlatformCurrencyView.setOnClickListener(null);
    vPlatformCurrencyView = null;

    vVoucherView.setOnClickListener(null);
    vVoucherView = null;

    vIntegralView.setOnClickListener(null);
    vIntegralView = null;

    hdmxParentView.setOnClickListener(null);
    hdmxParentView = null;

    llBindWeChatView.setOnClickListener(null);
    llBindWeChatView = null;

    tvVipCenterView.setOnClickListener(null);
    tvVipCenterView = null;

    imageNameTextView.setOnClickListener(null);
    imageNameTextView = null;

    vGradeView.setOnClickListener(null);
    vGradeView = null;

    myJbParentView.setOnClickListener(null);
    myJbParentView = null;

    llTousuView.setOnClickListener(null);
    llTousuView = null;

    tvMessageaView.setOnClickListener(null);
    tvMessageaView = null;

    tvMessagebView.setOnClickListener(null);
    tvMessagebView = null;

    myFlsqParentView.setOnClickListener(null);
    myFlsqParentView = null;

    iv1View.setOnClickListener(null);
    iv1View = null;

    llXhhsView.setOnClickListener(null);
    llXhhsView = null;

    llCustomerView.setOnClickListener(null);
    llCustomerView = null;

    llHelperCenterView.setOnClickListener(null);
    llHelperCenterView = null;

    llActivityView.setOnClickListener(null);
    llActivityView = null;

    myPtbParentView.setOnClickListener(null);
    myPtbParentView = null;

    llZhaunyiView.setOnClickListener(null);
    llZhaunyiView = null;

    llYaoqingView.setOnClickListener(null);
    llYaoqingView = null;

    tvYuekaView.setOnClickListener(null);
    tvYuekaView = null;

    vFulibiView.setOnClickListener(null);
    vFulibiView = null;
  }
}
