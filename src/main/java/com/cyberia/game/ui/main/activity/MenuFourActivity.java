/*
 * Renders the account tab: the signed-in member's profile, balances, level badge and unread
 * markers, a promotional banner, and a grid of shortcuts that open other screens. initView does
 * one-time setup: fonts, optional test controls, a contact-info fetch, an analytics event and the
 * banner. onResume repaints every member-dependent view through showData, once from locally stored
 * data and again after a network refresh. Banner beans arrive from the presenter in
 * getBannerListDataSuccess and are kept in mMinBannerList. Banner clicks index that list by
 * position, so it must stay in the same order as the images handed to the banner. String events
 * over EventBus let other screens scroll this page to the top or force a refresh, and
 * onViewClicked routes the shortcut taps, many of them behind a login check.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.transformer.ScaleInTransformer;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StatusBarUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.DeviceHelper;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.MineBannerBean;
import com.cyberia.game.bean.ServiceInfo;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.interfaces.MessageNumCallBack;
import com.cyberia.game.interfaces.ServiceCallBack;
import com.cyberia.game.ui.TestActivity;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.activity.jifen.PointsMallActivity;
import com.cyberia.game.ui.main.activity.jifen.utils.BTwPreferenceManager;
import com.cyberia.game.ui.main.contract.MenuFourContract;
import com.cyberia.game.ui.main.presenter.MenuFourPresenter;
import com.cyberia.game.ui.manager.activity.AccountSafeActivity;
import com.cyberia.game.ui.manager.activity.ActivityCenterActivity;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.BringStockCenterActivity;
import com.cyberia.game.ui.manager.activity.CurrencyDetailActivity;
import com.cyberia.game.ui.manager.activity.IdentityCardActivity;
import com.cyberia.game.ui.manager.activity.MessageNewListActivity;
import com.cyberia.game.ui.manager.activity.MyGiftActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.manager.activity.SelfPageActivity;
import com.cyberia.game.ui.manager.activity.SettingActivity;
import com.cyberia.game.ui.manager.activity.WebViewActivity;
import com.cyberia.game.ui.manager.activity.adapter.PayWebActivity;
import com.cyberia.game.ui.manager.activity.adapter.PayWebActivity02;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.IntentUtils;
import com.cyberia.game.util.PreferUtils;
import com.cyberia.game.util.UiUtils;
import com.cyberia.game.widget.GuideView;
import com.cyberia.game.xutils.x;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own BGABanner adapter through fillBannerItem and as the presenter's view through
 * the getBannerListData callbacks; the presenter is reached through the inherited mPresenter
 * field.
 */
public class MenuFourActivity extends BasexActivity<MenuFourPresenter> implements BGABanner.Adapter<ImageView, String>, MenuFourContract.View {

    //菜单四
    @BindView(R.id.isMy_box)
    CheckBox isMyBox;
    /**
     * Tapping it goes through onViewClicked under R.id.iv_1 and opens the same membership payment
     * page as vipImg.
     */
    @BindView(R.id.iv_1)
    ImageView ivVip;
    /**
     * showData swaps its background between renewal art for super members and the default art for
     * everyone else.
     */
    @BindView(R.id.tv_vip_center)
    RelativeLayout vipImg;
    @BindView(R.id.vip_icon)
    TextView vipIcon;
    @BindView(R.id.tv_phone_text)
    TextView tv_phone_text;
    @BindView(R.id.tv_yueka)
    TextView tv_yueka;
    @BindView(R.id.ll_xhhs)
    LinearLayout ll_xhhs;
    @BindView(R.id.ll_ptjs)
    LinearLayout ll_ptjs;
    @BindView(R.id.text_vip_title)
    TextView text_vip_title;
    @BindView(R.id.text_vip_des)
    TextView text_vip_des;
    /**
     * Shown only when is_super_member equals 1; otherwise it is INVISIBLE rather than GONE, so it
     * keeps its layout space.
     */
    @BindView(R.id.cl_super_vip)
    ConstraintLayout clSuperVip;
    /**
     * Made visible only in the signed-out branch of showData and hidden in the signed-in branch.
     */
    @BindView(R.id.cl_not_login_status)
    ConstraintLayout clNotLogin;
    @BindView(R.id.ifv_banner)
    ImageFilterView ifvBanner;
    /**
     * Carousel used when two or more banner beans are returned; hidden when only one arrives or
     * the request fails.
     */
    @BindView(R.id.banner_mine)
    BGABanner mBanner;
    /**
     * Container for both banner views; hidden when the banner list comes back null or empty.
     */
    @BindView(R.id.ll_banner)
    LinearLayoutCompat llBanner;
    @BindView(R.id.nick_name_text)
    TextView nickNameText;
    @BindView(R.id.user_name_text)
    TextView userNameText;
    @BindView(R.id.my_ptb_parent) //平台币
    LinearLayout myPtbParent;
    @BindView(R.id.ptb_text)
    TextView ptbText;
    @BindView(R.id.my_jb_parent)
    LinearLayout myJbParent;
    @BindView(R.id.jb_text)
    TextView jbText;
    @BindView(R.id.avatar_image)
    ImageView avatarImage;
    @BindView(R.id.message_unread_text)
    TextView messageUnreadText;
    @BindView(R.id.ll_tv_phone)
    LinearLayout ll_tv_phone;
    @BindView(R.id.ll_user_name)
    LinearLayout ll_user_name;
    @BindView(R.id.my_msg_parent)
    ImageView myMsgParent;
    @BindView(R.id.setting_parent)
    ImageView settingParent;
    @BindView(R.id.account_parent)
    LinearLayout accountParent;
    @BindView(R.id.qq_qun_parent)
    LinearLayout qqQunParent;
    @BindView(R.id.my_gift_parent)
    LinearLayout myGiftParent;
    @BindView(R.id.my_game_parent)
    LinearLayout myGameParent;
    @BindView(R.id.my_service_parent)
    LinearLayout myServiceParent;
    @BindView(R.id.test_h5_text)
    TextView testH5text;
    @BindView(R.id.test_gm_text)
    TextView test_gm_text;
    @BindView(R.id.tv_zqgz)
    TextView tv_zqgz;
    @BindView(R.id.image_name_text)
    ImageView image_name_text;
    @BindView(R.id.tv_hy_tetle)
    TextView tv_hy_tetle;
    @BindView(R.id.v_platform_currency)
    View vPlatformCurrency;
    @BindView(R.id.tv_platform_currency)
    TextView tvPlatformCurrencyAmount;

    @BindView(R.id.v_voucher)
    View vVoucher;
    @BindView(R.id.tv_voucher_amount)
    TextView tvVoucherAmount;
    @BindView(R.id.receive_tag)
    ImageView ivReceiveTag;
    @BindView(R.id.iv_tip_voucher)
    ImageView ivTipVoucher;
    @BindView(R.id.ll_tip_voucher)
    LinearLayout llTipVoucher;

    @BindView(R.id.v_integral)
    View vIntegral;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.hdmx_parent)
    LinearLayout hdmxParent;
    @BindView(R.id.account_safe_parent)
    LinearLayout accountSafeParent;
    @BindView(R.id.my_flsq_parent)
    LinearLayout myFlsqParent;
    @BindView(R.id.ll_defalut)
    LinearLayout ll_defalut;
    @BindView(R.id.tv_common_functions)
    TextView tvCommonFuctions;
    @BindView(R.id.tv_more_functions)
    TextView tvMoreFunctions;
    @BindView(R.id.flb_num)
    TextView flb_num;
    @BindView(R.id.hg_icon)
    ImageView hgIcon;
    @BindView(R.id.ll_qiandao)
    RelativeLayout ll_qiandao;
    @BindView(R.id.ll_tousu)
    LinearLayout ll_tousu;
    /**
     * Public so it can be scrolled to the top when the top-scroll string event arrives in
     * onEventMainThread.
     */
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.ll_activity)
    LinearLayout ll_activity;
    @BindView(R.id.tvMessagea)
    TextView tvMessagea;
    @BindView(R.id.tvMessageb)
    TextView tvMessageb;
    @BindView(R.id.ll_zhaunyi)
    LinearLayout ll_zhaunyi;
    @BindView(R.id.ll_yaoqing)
    LinearLayout ll_yaoqing;
    @BindView(R.id.play)
    TextView play;
    /**
     * Null until the contact-info callback started in initView delivers a value; the QQ group
     * shortcut shows a failure toast while it is still null.
     */
    ServiceInfo serviceInfo;
    GuideView taskGuideView;
    GuideView vipGuideView;
    /**
     * Holds the banner beans in the same order as the image list given to mBanner, so a click
     * position indexes straight into it; it is cleared and refilled on each non-empty load.
     */
    private List<MineBannerBean> mMinBannerList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.act_menu_four;
    }

    @Override
    public void initView() {
        // Both section headers share a font read from assets; each call builds its own Typeface
        // from the file.
        tvCommonFuctions.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "second_title.ttf"));
        tvMoreFunctions.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "second_title.ttf"));
        // Registration is what lets onEventMainThread receive the string events posted through the
        // default bus.
        EventBus.getDefault().register(this);
        // When getJiaoYiState returns false for this channel, ll_defalut is shown and ll_xhhs is
        // hidden; otherwise both keep their layout defaults.
        if (!UiUtils.getJiaoYiState(DeviceUtil.getChannel(x.app()))) {
            ll_defalut.setVisibility(View.VISIBLE);
            ll_xhhs.setVisibility(View.GONE);
        }
        // The is_merge_app boolean resource turns on the channel checkbox and two test entries,
        // which differ only in the true or false passed to TestActivity.startAction.
        if (getResources().getBoolean(R.bool.is_merge_app)) {
            testH5text.setVisibility(View.VISIBLE);
            test_gm_text.setVisibility(View.VISIBLE);
            isMyBox.setVisibility(View.VISIBLE);
            // The checkbox mirrors the stored sp_key_channel flag and starts unchecked when the
            // key has never been written.
            if (SPUtils.getSharedBooleanData(mContext, "sp_key_channel", false)) {
                isMyBox.setChecked(true);
            } else {
                isMyBox.setChecked(false);
            }
            // The listener is attached after setChecked, so restoring the stored state does not
            // rewrite the preference or show the toast.
            isMyBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Every toggle writes the new value right away and shows a toast.
                    SPUtils.setSharedBooleanData(mContext, "sp_key_channel", isChecked);
                    showShortToast(getString(R.string.yyqtcyycxjr));
                }
            });

            // A signed-out user is sent to LoginActivity instead of the test screen; the second
            // test entry below follows the same rule.
            testH5text.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (DataUtil.isLogin(mContext)) {
                        TestActivity.startAction(mContext, true);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
            });
            test_gm_text.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (DataUtil.isLogin(mContext)) {
                        TestActivity.startAction(mContext, false);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
            });

        } else {
            isMyBox.setVisibility(View.GONE);
            testH5text.setVisibility(View.GONE);
            test_gm_text.setVisibility(View.GONE);
        }
        // Contact info is requested only when the activity is set up, not on resume; the result is
        // kept solely for the QQ group shortcut.
        DataRequestUtil.getInstance(mContext).getContactInformation(new ServiceCallBack() {
            @Override
            public void getCallBack(ServiceInfo info) {
                serviceInfo = info;
            }
        });
        //菜单四总页面被浏览人群画像：年龄，性别，等级，用户名
        Map<String, Object> map = new HashMap<>();
        // The event attributes come from static Constants fields as they stand when the page is
        // created: age is converted to a string and the others are passed as they are. The same
        // four-key map is rebuilt before each analytics event in this class.
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(this, "BrowseMyPage", map);
        // initBanner runs first so the adapter and click delegate are in place before
        // loadBannerData's result can arrive.
        initBanner();
        loadBannerData();
    }

    /**
     * EventBus delivers posted String events here on the main thread; strings other than the two
     * cases are ignored.
     */
    public void onEventMainThread(String str) {
        switch (str) {
            case "我的置顶":
                // 回到顶部
                scrollView.fullScroll(View.FOCUS_UP);
                break;
            // Refresh re-fetches member info with getMemberInfos and repaints in its callback; the
            // banner is requested again on its own, independently of that callback.
            case "我的刷新":
                // 重新请求数据
                DataRequestUtil.getInstance(mContext).getMemberInfos(new MemberInfoCallBack() {
                    @Override
                    public void getCallBack(MemberInfo bean) {
                        showData();
                    }
                });
                loadBannerData();
                break;
        }
    }

    /**
     * Rebuilds every member-dependent view from the stored login state and member info, not from a
     * callback argument. That lets onResume call it before and after the network refresh. The
     * signed-in branch writes balances and badges, and the signed-out branch resets them to zero
     * or hides them.
     */
    private void showData() {
        if (DataUtil.isLogin(mContext)) {
            clNotLogin.setVisibility(View.GONE);
            // This branch relies on DataUtil.getMemberInfo returning an object whenever isLogin is
            // true.
            MemberInfo memberInfo = DataUtil.getMemberInfo(mContext);
            ll_tv_phone.setVisibility(View.VISIBLE);
            ll_user_name.setVisibility(View.VISIBLE);
            // Only the value 1 counts as a super member; any other value hides the panel.
            if (memberInfo.getIs_super_member() == 1) {
                clSuperVip.setVisibility(View.VISIBLE);
            } else {
                clSuperVip.setVisibility(View.INVISIBLE);
            }
            // An empty icon link falls back to the default avatar; otherwise the image is loaded
            // rounded, with the default avatar as its placeholder.
            if (!StringUtil.isEmpty(memberInfo.getIcon_link())) {
                ImageLoaderUtils.displayRound(mContext, avatarImage, memberInfo.getIcon_link(), R.mipmap.avatar_default);
            } else {
                avatarImage.setImageResource(R.mipmap.avatar_default);
            }
            if (!StringUtil.isEmpty(memberInfo.getNick_name())) {
                nickNameText.setText(DataUtil.getMemberInfo(mContext).getNick_name());
            } else {
                nickNameText.setText(getString(R.string.yyzwnc));
            }
            if (!StringUtil.isEmpty(memberInfo.getMobile())) {
                tv_phone_text.setText("手机：" + DataUtil.getMemberInfo(mContext).getMobile());
            } else {
                tv_phone_text.setText("手机：暂未绑定");
            }
            // Only the exact string "1" counts as signed in today; null or any other value shows
            // the plain sign-in label.
            if ("1".equals(memberInfo.getIs_sign())) {
                tv_zqgz.setText("已签到");
            } else {
                tv_zqgz.setText("签到");
            }
            // tvIntegral and flb_num are updated only when their values are non-empty; otherwise
            // they keep whatever text they had before.
            if (!StringUtil.isEmpty(memberInfo.getIntegral())) {
                tvIntegral.setText(memberInfo.getIntegral());
            }
            if (!TextUtils.isEmpty(memberInfo.getFlb())) {
                flb_num.setText(memberInfo.getFlb());
            }

            // The voucher count is a numeric string, and values of zero or below show "0": "5"
            // shows "5", while "-2" shows "0". A null value leaves the previous text untouched.
            if (memberInfo.getAvailable_voucher() != null) {
                if (Integer.parseInt(memberInfo.getAvailable_voucher()) > 0) {
                    tvVoucherAmount.setText(DataUtil.getMemberInfo(mContext).getAvailable_voucher());
                } else {
                    tvVoucherAmount.setText("0");
                }
            }
            // unread_vouchers drives only the small ivTipVoucher marker; unread_packs drives
            // llTipVoucher further down.
            if (memberInfo.getUnread_vouchers() > 0) {
                ivTipVoucher.setVisibility(View.VISIBLE);
            } else {
                ivTipVoucher.setVisibility(View.INVISIBLE);
            }

            // The member or non-member badge set here is overwritten by the growth-grade switch
            // below, so the level image is what stays on image_name_text.
            if (memberInfo.getIs_super_member() == 1) {
                vipImg.setBackground(getResources().getDrawable(R.mipmap.game_vip_xufei));
                image_name_text.setImageResource(R.mipmap.game_vip);
            } else {
                vipImg.setBackground(getResources().getDrawable(R.mipmap.game_vip_bg));
                image_name_text.setImageResource(R.mipmap.game_fei_vip);
            }
            image_name_text.setVisibility(View.VISIBLE);
            ivReceiveTag.setVisibility(View.VISIBLE);
            // Grades 1 to 10 map to lv_1 through lv_10; any other value, such as 0 or 11, falls to
            // lv_0.
            switch (memberInfo.getGrowth_grade()) {
                case 1:
                    image_name_text.setImageResource(R.mipmap.lv_1);
                    break;
                case 2:
                    image_name_text.setImageResource(R.mipmap.lv_2);
                    break;

                case 3:
                    image_name_text.setImageResource(R.mipmap.lv_3);
                    break;

                case 4:
                    image_name_text.setImageResource(R.mipmap.lv_4);
                    break;

                case 5:
                    image_name_text.setImageResource(R.mipmap.lv_5);
                    break;

                case 6:
                    image_name_text.setImageResource(R.mipmap.lv_6);
                    break;

                case 7:
                    image_name_text.setImageResource(R.mipmap.lv_7);
                    break;

                case 8:
                    image_name_text.setImageResource(R.mipmap.lv_8);
                    break;

                case 9:
                    image_name_text.setImageResource(R.mipmap.lv_9);
                    break;
                case 10:
                    image_name_text.setImageResource(R.mipmap.lv_10);
                    break;
                default:
                    image_name_text.setImageResource(R.mipmap.lv_0);
                    break;
            }

            // The tip line is read from DataUtil's stored configuration, not from the member info.
            tv_hy_tetle.setText(DataUtil.getApp_my_tips(mContext));
            userNameText.setVisibility(View.VISIBLE);
            userNameText.setText("账号：" + DataUtil.getMemberInfo(mContext).getMember_name());

            // An empty value or exactly "0" shows zero in both views and skips the preference
            // write, so the stored ptb keeps its last nonzero value. "0.00" is not equal to "0",
            // so it takes the else branch instead.
            if ((StringUtil.isEmpty(memberInfo.getPlatform_coins()) || memberInfo.getPlatform_coins().equals("0"))) {
                ptbText.setText("0");
                tvPlatformCurrencyAmount.setText("0");
            } else {
                BTwPreferenceManager.getInstance(this).setPtb(memberInfo.getPlatform_coins());
                // Integer strings are shown as they are in both views, for example "120" shows
                // "120". Other strings are formatted by getSingleDouble3 for ptbText, while
                // tvPlatformCurrencyAmount shows the part before the point: "12.75" shows "12",
                // and text that will not parse shows "0".
                if (StringUtil.isInteger(memberInfo.getPlatform_coins())) {
                    ptbText.setText(memberInfo.getPlatform_coins());
                    // 将整数部分转换为字符串
                    tvPlatformCurrencyAmount.setText("" + Integer.parseInt(memberInfo.getPlatform_coins()));
                } else {
                    // 将非整数的字符串转换为 double 类型
                    ptbText.setText(StringUtil.getSingleDouble3(memberInfo.getPlatform_coins()));
                    try {
                        double number = Double.parseDouble(memberInfo.getPlatform_coins());
                        // 将整数部分转换为字符串
                        tvPlatformCurrencyAmount.setText(String.valueOf((int) number));
                    } catch (NumberFormatException e) {
                        tvPlatformCurrencyAmount.setText("0");
                    }
                }
            }
            // Unlike the platform coins, an empty or "0" integral does reset the stored value to
            // "0"; any other value is stored and shown unchanged.
            if (StringUtil.isEmpty(memberInfo.getIntegral()) || memberInfo.getIntegral().equals("0")) {
                jbText.setText("0");
                BTwPreferenceManager.getInstance(this).setBtwJifen("0");
            } else {
                String Jb_num_text = memberInfo.getIntegral();
                BTwPreferenceManager.getInstance(this).setBtwJifen(Jb_num_text);
                jbText.setText(Jb_num_text);
            }

            // Both texts are set without an emptiness check, and a null value leaves the TextView
            // empty.
            text_vip_title.setText(memberInfo.getVip_title());
            text_vip_des.setText(memberInfo.getVip_coupon_amount());

            if (memberInfo.getUnread_packs() > 0) {
                llTipVoucher.setVisibility(View.VISIBLE);
            } else {
                llTipVoucher.setVisibility(View.INVISIBLE);
            }
        } else {
            clSuperVip.setVisibility(View.INVISIBLE);
            clNotLogin.setVisibility(View.VISIBLE);
            userNameText.setVisibility(View.GONE);
            nickNameText.setText(getString(R.string.yynologin));
            ll_tv_phone.setVisibility(View.GONE);
            ll_user_name.setVisibility(View.GONE);
            vipIcon.setText("立即开通");
            hgIcon.setVisibility(View.GONE);
            avatarImage.setImageResource(R.mipmap.avatar_default);
            ptbText.setText("0");
            jbText.setText("0");
            tvPlatformCurrencyAmount.setText("0");
            tv_zqgz.setText("签到");
            image_name_text.setVisibility(View.GONE);
            ivReceiveTag.setVisibility(View.GONE);
            tvVoucherAmount.setText("0");
            ivTipVoucher.setVisibility(View.INVISIBLE);
            tvIntegral.setText("0");
            llTipVoucher.setVisibility(View.INVISIBLE);
        }

        // Runs in both login states; INVISIBLE keeps the section's space in the layout.
        if (DataUtil.getis_open_intro(mContext)) {
            ll_ptjs.setVisibility(View.VISIBLE);
        } else {
            ll_ptjs.setVisibility(View.INVISIBLE);
        }
        // Runs on every showData call while signed in and no aoYouDeviceId is stored, so it can
        // fire more than once per resume until that id is saved.
        if (TextUtils.isEmpty(PreferUtils.getString("aoYouDeviceId", "")) && DataUtil.isLogin(this)) {
            DeviceHelper.startView(x.app());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Status-bar styling is reapplied on every resume.
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#F6F7F9"));
        StatusBarUtil.setCommonUI(this, true);
        // No callback is passed here, so the showData calls below read whatever configuration is
        // already stored.
        DataRequestUtil.getInstance(mContext).getConfigData();
        // The first repaint uses cached member data, so the page fills at once; the callback below
        // repaints again when fresh data arrives.
        showData();
        DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
            @Override
            public void getCallBack(MemberInfo bean) {
                showData();

            }
        });

        // The unread check runs only when signed in; signed-out users always have the red marker
        // hidden.
        if (DataUtil.isLogin(mContext)) {
            DataRequestUtil.getInstance(mContext).getMsgUnReadNew(new MessageNumCallBack() {
                @Override
                public void getCallBack(boolean isMsgUnRead) {
                    if (isMsgUnRead) {
                        messageUnreadText.setVisibility(View.VISIBLE);
                    } else {
                        messageUnreadText.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            messageUnreadText.setVisibility(View.GONE);
        }

    }


    /**
     * 加载轮播图
     */
    private void loadBannerData() {
        // 顶部图
        mPresenter.getBannerListData();
    }

    /**
     * 初始化轮播图
     */
    private void initBanner() {
        // Setting this activity as the adapter routes every page to fillBannerItem;
        // ScaleInTransformer sets the page-change animation.
        mBanner.setAdapter(this);
        mBanner.setPageTransformer(new ScaleInTransformer());
        // The single-image view always opens the first bean and does nothing while the list is
        // null or empty.
        ifvBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMinBannerList == null || mMinBannerList.isEmpty()) {
                    return;
                }
                MineBannerBean data = mMinBannerList.get(0);
                handlerBanner(data);
            }
        });
        // The click position matches mMinBannerList because both the image list and the bean list
        // are built from the same bean order in getBannerListDataSuccess.
        mBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                MineBannerBean data = mMinBannerList.get(position);
                handlerBanner(data);
            }
        });
    }

    /***
     * 轮播图点击
     * @param data
     */
    private void handlerBanner(MineBannerBean data) {
        // Every banner action needs a login; a signed-out tap goes to LoginActivity and records no
        // statistic.
        if (!DataUtil.isLogin(mContext)) {
            startActivity(LoginActivity.class);
            return;
        }
        // 轮播图点击
        DataRequestUtil.getInstance(mContext).statisticsAdv("user.banner." + data.getType() + data.getValue());
        // outer_web hands the URL to whatever app handles ACTION_VIEW, inner_web opens it in
        // AdWebViewActivity, and game_info and news_info pass the value as the detail key. Types
        // not listed record the statistic and do nothing else.
        switch (data.getType()) {
            case "outer_web":
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(data.getValue());
                intent.setData(content_url);
                startActivity(intent);
                break;
            case "inner_web":
                if (DataUtil.isLogin(mContext)) {
                    AdWebViewActivity.startAction(mContext, data.getValue());
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case "game_info":
                GameDetailActivityNew.startAction(mContext, data.getValue(), "");
                break;
            case "news_info":
                NewsDetailActivity.startAction(mContext, data.getValue(), "", "", true, false);
                break;
            case "navigation":
                // Navigation values are matched against fixed keys; a value matching none of them
                // leaves only the statistic recorded.
                if (data.getValue().equals("newGame")) {
                    //新游首发
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    MobclickAgent.onEventObject(this, "ClickIcon_NewGameFirstRelease", map);
                    startActivity(NewGameStartActivity1.class);
                } else if (data.getValue().equals("couponCore")) {
                    //优惠券中心
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    MobclickAgent.onEventObject(this, "ClickIcon_CouponCenter", map);
                    BringStockCenterActivity.startAction(this);
                } else if (data.getValue().equals("integral")) {
                    // 积分商城
                    if (DataUtil.isLogin(mContext)) {
                        startActivity(PointsMallActivity.class);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                } else if (data.getValue().equals("accountTransaction")) {
                    //账号交易
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    MobclickAgent.onEventObject(this, "ClickIcon_AccountTransaction", map);
                    startActivity(HomeTradeActivity.class);
                } else if (data.getValue().equals("todayKaifu")) {
                    //今日开服
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    MobclickAgent.onEventObject(this, "ClickIcon_OpenServiceToday", map);
                    HomeKFActivity.startAction(this);
                }

                break;
            default:
                break;
        }
    }


    /**
     * ButterKnife wires every listed id to this method, including ids that have no bound field in
     * this class, such as ll_invite_friend, v_grade and v_fulibi.
     */
    @OnClick({R.id.account_safe_parent, R.id.ll_qiandao, R.id.account_parent, R.id.qq_qun_parent, R.id.ll_invite_friend, R.id.my_msg_parent, R.id.setting_parent, R.id.my_game_parent, R.id.my_gift_parent, R.id.my_service_parent, R.id.v_platform_currency, R.id.v_voucher, R.id.v_integral, R.id.hdmx_parent, R.id.ll_bind_we_chat, R.id.tv_vip_center, R.id.image_name_text, R.id.v_grade, R.id.my_jb_parent, R.id.ll_tousu, R.id.tvMessagea, R.id.tvMessageb, R.id.my_flsq_parent, R.id.iv_1, R.id.ll_xhhs, R.id.ll_customer, R.id.ll_helper_center, R.id.ll_activity, R.id.my_ptb_parent, R.id.ll_zhaunyi, R.id.ll_yaoqing, R.id.tv_yueka, R.id.v_fulibi})
    public void onViewClicked(View view) {
        // Most cases act only when DeviceUtil.isFastClick() returns true; ll_customer,
        // ll_helper_center, tvMessagea, tvMessageb and v_fulibi act without that check.
        switch (view.getId()) {
            case R.id.hdmx_parent:
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        startActivity(CurrencyDetailActivity.class);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
                break;
            case R.id.account_safe_parent:
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        AccountSafeActivity.startAction(mContext);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
                break;
            // Shares the analytics event name and PayWebActivity code 7 with tv_vip_center below.
            case R.id.iv_1:
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        MobclickAgent.onEventObject(this, "ClickJoinMembership", map);
                        PayWebActivity.startAction(mContext, 7);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.my_flsq_parent: //申请返利
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        MobclickAgent.onEventObject(this, "ClickToApplyForRebate", map);
                        startActivity(new Intent(mContext, FlsqAlreadyActivity.class));
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
                break;
            // Fires two analytics events before opening the month-card page; its address is the
            // pay_server string resource followed by home/monthCard/.
            case R.id.tv_yueka:
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        MobclickAgent.onEventObject(this, "BrowseMonthlyCardPage", map);
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("age1", String.valueOf(Constants.age));
                        map1.put("sex", Constants.sex);
                        map1.put("level", Constants.level);
                        map1.put("username", Constants.username);
                        MobclickAgent.onEventObject(this, "ClickMyPageActivityBanner", map1);
                        AdWebViewActivity.startAction(mContext, getResources().getString(R.string.pay_server) + "home/monthCard/");
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
                break;
            // Opens the same WebViewActivity page 2 as ll_invite_friend, but only this entry
            // requires a login and logs an event.
            case R.id.ll_yaoqing:
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        MobclickAgent.onEventObject(this, "ClickToInviteFriends", map);
                        WebViewActivity.startAction(mContext, 2);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
                break;
            // Opens page 1 without any login check.
            case R.id.ll_zhaunyi:
                if (DeviceUtil.isFastClick()) {
                    WebViewActivity.startAction(mContext, 1);
                }
                break;
            // Both ids share one branch and open ServiceActivity.
            case R.id.ll_customer://我的客服
            case R.id.ll_helper_center://帮助中心
                startActivity(new Intent(mContext, ServiceActivity.class));
                break;
            case R.id.setting_parent:
                if (DeviceUtil.isFastClick()) {
                    startActivity(SettingActivity.class);
                }
                break;
            // The level badge and v_grade both open WebViewActivity page 8.
            case R.id.image_name_text:
            case R.id.v_grade:
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        WebViewActivity.startAction(mContext, 8);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
                break;
            case R.id.ll_activity:  //活动中心
                if (DeviceUtil.isFastClick()) {
                    startActivity(new Intent(mContext, ActivityCenterActivity.class));
                }
                break;
            case R.id.ll_invite_friend://推荐好友
                if (DeviceUtil.isFastClick()) {
                    WebViewActivity.startAction(mContext, 2);
                }
                break;
            case R.id.my_jb_parent: //我的积分
            case R.id.v_integral:
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        startActivity(PointsMallActivity.class);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
                break;
            case R.id.ll_qiandao://签到
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        startActivity(EarnGoldActivity.class);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }

                break;
            case R.id.ll_bind_we_chat: //绑定微信
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        WebViewActivity.startAction(mContext, 6);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
                break;
            case R.id.tv_vip_center:
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        MobclickAgent.onEventObject(this, "ClickJoinMembership", map);

                        PayWebActivity.startAction(mContext, 7);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
                break;
            case R.id.ll_tousu:  //投诉反馈
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        ComplaintFeedbackActivity.startAction(mContext);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
                break;
            // The checks run in order: a bound mobile number first, then both identity card and
            // real name non-empty. For example, a member with a mobile but an empty real name gets
            // a toast and is sent to IdentityCardActivity.
            case R.id.ll_xhhs:
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        // 需先绑定手机并完成实名认证
                        if (StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())) {
                            showShortToast(getString(R.string.gyqrshssj));
                            startActivity(BindPhoneActivity.class);
                        } else if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getIdentity_card())
                                && !StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getReal_name())) {
                            startActivity(TrumpetRecyclingActivity.class);
                        } else {
                            showShortToast(getString(R.string.gyqrshs));
                            startActivity(IdentityCardActivity.class);
                        }
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
                break;
            // Both agreement pages open as fixed web addresses with no login check.
            case R.id.tvMessagea:
                //用户协议
                AdWebViewActivity.startAction(this, "https://app-api.example/v2/userAgreement", "隐私政策");
                break;
            case R.id.tvMessageb:
                //隐私政策
                AdWebViewActivity.startAction(this, "https://app-api.example/v2/privacyPolicy", "隐私政策");
                break;
            case R.id.my_msg_parent://我的消息
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        startActivity(MessageNewListActivity.class);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
                break;
            case R.id.account_parent://我的账号
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        SelfPageActivity.startAction(mContext, DataUtil.getUserId(mContext), true, "0");
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
                break;
            // Three things are needed before joining: serviceInfo must be loaded, the QQ client
            // must be installed, and the group key must be longer than 120 characters. A null,
            // empty or shorter key shows the same no-group toast.
            case R.id.qq_qun_parent:  //进入QQ群
                if (DeviceUtil.isFastClick()) {
                    if (serviceInfo != null) {
                        if (DeviceUtil.isQQClientAvailable(mContext)) {
                            if (serviceInfo.getGame_group_key() == null || TextUtils.isEmpty(serviceInfo.getGame_group_key())) {
                                showLongToast(getString(R.string.yyzwqqq));
                            } else {
                                if(serviceInfo.getGame_group_key().length()>120){
                                    DeviceUtil.joinQQGroup(mContext, serviceInfo.getGame_group_key());
                                }else{
                                    showLongToast(getString(R.string.yyzwqqq));
                                }

                            }
                        } else {
                            showShortToast(getString(R.string.yybjwazqq));
                        }
                    } else {
                        showShortToast(getString(R.string.yyhqxxsb));
                    }
                }
                break;
            case R.id.my_game_parent: //我的游戏
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        DealCollectActivity.startAction(mContext);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
                break;
            case R.id.my_gift_parent: //我的礼包
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        startActivity(MyGiftActivity.class);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
                break;
            case R.id.my_service_parent:
                if (DeviceUtil.isFastClick()) {
                    startActivity(ServiceActivity.class);
                }
                break;
            // Uses PayWebActivity02 with code 1, while my_ptb_parent below uses PayWebActivity
            // with code 6, under the same analytics event name.
            case R.id.v_platform_currency:  //平台币充值
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        // 平台币充值
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        MobclickAgent.onEventObject(this, "ClickToRechargePlatformCoins", map);
                        PayWebActivity02.startAction(mContext, 1);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
                break;

            case R.id.my_ptb_parent: //我的平台币
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        // 平台币充值
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        MobclickAgent.onEventObject(this, "ClickToRechargePlatformCoins", map);
                        PayWebActivity.startAction(mContext, 6);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
                break;
            // Logs ClickMyVoucher and opens VoucherActivity for signed-in users.
            case R.id.v_voucher:  //代金券
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        //跳转领券
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        MobclickAgent.onEventObject(this, "ClickMyVoucher", map);
                        VoucherActivity.startAction(mContext);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
                break;
            // Checks only the login, with no isFastClick gate, and opens the screen through
            // IntentUtils.
            case R.id.v_fulibi:
                if (DataUtil.isLogin(mContext)) {
                    IntentUtils.startAty(this, ActivityFuliBi.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /***********************************************轮播图******************************************/

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        // The model is the image URL taken from the bannerImage list built in
        // getBannerListDataSuccess; banner_photo serves as the placeholder.
        ImageLoaderUtils.displayFITXY(mContext, itemView, model, R.mipmap.banner_photo);
    }


    /**
     * Receives the presenter's banner result and chooses the single-image view or the carousel
     * based on how many beans arrived.
     */
    @Override
    public void getBannerListDataSuccess(List<MineBannerBean> bean) {
        // A null or empty result hides the whole container and returns early, leaving
        // mMinBannerList with its previous contents.
        if (bean == null || bean.isEmpty()) {
            llBanner.setVisibility(View.GONE);
            return;
        }
        // 轮播图
        if (!mMinBannerList.isEmpty()) {
            mMinBannerList.clear();
        }
        mMinBannerList.addAll(bean);

        // Since empty lists returned above, this branch means exactly one bean, which goes to the
        // static image view.
        if (mMinBannerList.size() <= 1) {
            // 单张
            mBanner.setVisibility(View.GONE);
            ifvBanner.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayFITXY(mContext, ifvBanner, bean.get(0).getImg(), R.mipmap.banner_photo);
        } else {
            mBanner.setVisibility(View.VISIBLE);
            ifvBanner.setVisibility(View.GONE);
            List<String> bannerImage = new ArrayList<>();
            for (int i = 0; i < bean.size(); i++) {
                bannerImage.add(bean.get(i).getImg());
            }
            // Image URLs are handed over in bean order, and no tip texts are passed.
            mBanner.setData(bannerImage, null);
        }
    }

    /**
     * Only the carousel is hidden; llBanner and ifvBanner keep their current visibility.
     */
    @Override
    public void getBannerListDataFail() {
        mBanner.setVisibility(View.GONE);
    }


}
