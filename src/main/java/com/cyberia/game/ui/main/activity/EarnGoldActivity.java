/*
 * Shows a task-center screen with the user's points balance, this month's sign-in streak and task
 * progress, and routes taps to sign-in, task lists, a redeem-code popup and points history.
 * initView registers on EventBus, logs an analytics event, places milestone markers along the
 * progress bar and asks the presenter for data. onResume and the "积分刷新" event request the data
 * again. The presenter answers through getEarnGoldSuccess, which stores the response and hands it
 * to showData. Login state, read through DataUtil.isLogin, decides both what showData renders and
 * what the sign-in and points-detail taps do.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.EarnGoldBean;
import com.cyberia.game.bean.QianDaoBean;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.SignCallBack;
import com.cyberia.game.ui.main.activity.jifen.PointsDetailsActivity;
import com.cyberia.game.ui.main.activity.jifen.utils.BTwPreferenceManager;
import com.cyberia.game.ui.main.contract.EarnGoldContract;
import com.cyberia.game.ui.main.presenter.EarnGoldPresenter;
import com.cyberia.game.ui.manager.activity.AdWebzjViewActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.ui.user.bean.PointsGameListBean;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * View side of EarnGoldContract; mPresenter and mContext are not declared here, so they are
 * inherited from BasexActivity.
 */
public class EarnGoldActivity extends BasexActivity<EarnGoldPresenter> implements EarnGoldContract.View {


    @BindView(R.id.account_parent)
    RelativeLayout accountParent;
    @BindView(R.id.share_img)
    RelativeLayout shareImg;
    @BindView(R.id.tv_zqgz)
    TextView tvZqgz;
    @BindView(R.id.ll_tv_phone)
    LinearLayout llTvPhone;
    @BindView(R.id.ll_swrw)
    RelativeLayout llSwrw;
    @BindView(R.id.tv_phone_text)
    TextView tvPhoneText;
    @BindView(R.id.tv_hy_tetle)
    TextView tvHyTetle;
    @BindView(R.id.tv_qiandao)
    TextView tvQiandao;
    @BindView(R.id.rl_qiandao)
    RelativeLayout rl_qiandao;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Three markers that initProgressBar moves to the day 3, 7 and 15 positions on the progress
     * bar.
     */
    @BindView(R.id.ll_signInDay01)
    LinearLayout ll_signInDay01;
    @BindView(R.id.ll_signInDay02)
    LinearLayout ll_signInDay02;
    @BindView(R.id.ll_signInDay03)
    LinearLayout ll_signInDay03;
    /**
     * Milestone badges that showData highlights only when the streak equals their day exactly.
     */
    @BindView(R.id.tv_day3)
    TextView tv_day3;
    @BindView(R.id.tv_day7)
    TextView tv_day7;
    @BindView(R.id.tv_day15)
    TextView tv_day15;
    @BindView(R.id.tv_day28)
    TextView tv_day28;
    /**
     * Task status labels that showData shows and fills when logged in, and hides when logged out.
     */
    @BindView(R.id.tv_day_type)
    TextView tv_day_type;
    @BindView(R.id.tv_cj_type)
    TextView tv_cj_type;
    @BindView(R.id.tv_sw_type)
    TextView tv_sw_type;
    @BindView(R.id.tv_hd_type)
    TextView tv_hd_type;
    @BindView(R.id.tv_sfwc)
    TextView tv_sfwc;
    @BindView(R.id.ll_mrrw)
    RelativeLayout llMrrw;
    @BindView(R.id.ll_xsrw)
    RelativeLayout llXsrw;
    @BindView(R.id.ll_hdlb)
    RelativeLayout llHdlb;
    @BindView(R.id.ll_cjrw)
    RelativeLayout llCjrw;

    /**
     * Holds the latest server response. It stays null until the first getEarnGoldSuccess, and the
     * sign-in click ignores taps until the first load completes.
     */
    EarnGoldBean earnGoldBeans;

    /**
     * Kept in a field so the popup's onCreated callback can reach the confirm text view; a new
     * popup is built on every tap of ll_hdlb.
     */
    InputConfirmPopupView popupViews;


    @Override
    public void initView() {
        // Registration lets onEventMainThread receive posted String tags.
        EventBus.getDefault().register(this);
        // Analytics attributes come from global Constants; each tracked click case below builds
        // the same four-key map.
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);//等级
        map.put("username", Constants.username);//用户名
        MobclickAgent.onEventObject(EarnGoldActivity.this, "TaskCenterViewAppear", map);
        // Marker placement depends only on screen width and month length, so it runs before any
        // response arrives.
        initProgressBar();
        // The result comes back through getEarnGoldSuccess or getEarnGoldFail.
        mPresenter.getEarnGold();

    }


    @Override
    public int getLayoutId() {
        return R.layout.act_earn_gold;
    }

    @Override
    public void getEarnGoldSuccess(EarnGoldBean earnGoldBeans) {
        // Kept for the sign-in tap, which passes this bean on to SignInActivity.
        this.earnGoldBeans=earnGoldBeans;
        showData(earnGoldBeans);

    }


    /**
     * Does nothing on failure, so the views and earnGoldBeans keep their last loaded values.
     */
    @Override
    public void getEarnGoldFail() {


    }

    /**
     * The games callbacks are part of the contract and are left empty here.
     */
    @Override
    public void getGamesSuccess(PointsGameListBean indexGameBean) {

    }

    @Override
    public void getGamesFail() {

    }

    /**
     * EventBus delivers posted String events on the main thread; only the refresh tag reloads, and
     * any other tag is ignored.
     */
    public void onEventMainThread(String tag) {
        switch (tag) {
            case "积分刷新":
                mPresenter.getEarnGold();
                break;
        }
    }


    private void initProgressBar() {
        // Pixels per day of the month, with integer division. Example: a 1080 px screen in a
        // 30-day month gives 36 px, and a 31-day month gives 34 px.
        int width = DisplayUtil.getScreenWidth(this) / TimeUtil.getCurrentMonthLastDay();

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) ll_signInDay01.getLayoutParams();
        // The day 3 marker sits 3 day-widths from the left, pulled back by 14dp. With 36 px per
        // day that is 108 px minus dip2px(14).
        layoutParams1.setMargins(width * 3 - DisplayUtil.dip2px(14), 0, 0, 0);
        ll_signInDay01.setLayoutParams(layoutParams1);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) ll_signInDay02.getLayoutParams();
        layoutParams2.setMargins(width * 7 - DisplayUtil.dip2px(14), 0, 0, 0);
        ll_signInDay02.setLayoutParams(layoutParams2);

        RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) ll_signInDay03.getLayoutParams();
        layoutParams5.setMargins(width * 15 - DisplayUtil.dip2px(14), 0, 0, 0);
        ll_signInDay03.setLayoutParams(layoutParams5);

        // The max is the number of days in the month, so showData's setProgress of the streak
        // fills the bar proportionally; a 15-day streak in a 30-day month fills half.
        progressBar.setMax(TimeUtil.getCurrentMonthLastDay());
    }


    private void showData(EarnGoldBean earnGoldBean) {

        // Only the stored login state picks the branch; the logged-out branch reads nothing from
        // the response.
        if (DataUtil.isLogin(mContext)) {
            llTvPhone.setVisibility(View.VISIBLE);

            // An empty balance shows "0" and also stores "0" in BTwPreferenceManager, so the
            // cached value matches what is displayed.
            if (!StringUtil.isEmpty(earnGoldBean.getUser_info().getIntegral())) {
                tvPhoneText.setText(earnGoldBean.getUser_info().getIntegral());
                BTwPreferenceManager.getInstance(this).setBtwJifen(earnGoldBean.getUser_info().getIntegral());
            } else {
                tvPhoneText.setText("0");
                BTwPreferenceManager.getInstance(this).setBtwJifen("0");
            }

            if (earnGoldBean.getSign_info() != null) {
                if (earnGoldBean.getSign_info().getSign_date_list() != null) {
                    earnGoldBean.getSign_info().getSign_date_list().size();
                }
            }
            // The monthly streak count followed by the "天" suffix.
            tvHyTetle.setText(earnGoldBean.getUser_info().getMonth_keep_day() + "天");

            // The sign button is restyled only when sign_info is present; otherwise it keeps its
            // previous look.
            if (earnGoldBean.getSign_info() != null) {
                // A value of 1 means already signed today. Any other value shows the yellow button
                // with the points today's sign-in would give appended.
                if (earnGoldBean.getSign_info().getToday_issign() == 1) {
                    rl_qiandao.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
                    tvQiandao.setText(getString(R.string.gyqdlc));
                } else {
                    rl_qiandao.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
                    tvQiandao.setText(getString(R.string.gyqdj) + earnGoldBean.getUser_info().getToday_sign_get_integral());
                }
            }

            progressBar.setProgress(earnGoldBean.getUser_info().getMonth_keep_day());

            // Exact equality means at most one badge is highlighted. A streak of 10 leaves all
            // four orange on the light background.
            if (earnGoldBean.getUser_info().getMonth_keep_day() == 3) {
                tv_day3.setBackground(getResources().getDrawable(R.drawable.butten_yuan_huang));
                tv_day3.setTextColor(getResources().getColor(R.color.white));
            } else {
                tv_day3.setBackground(getResources().getDrawable(R.drawable.butten_yuan_f5));
                tv_day3.setTextColor(getResources().getColor(R.color.orange));
            }

            if (earnGoldBean.getUser_info().getMonth_keep_day() == 7) {
                tv_day7.setBackground(getResources().getDrawable(R.drawable.butten_yuan_huang));
                tv_day7.setTextColor(getResources().getColor(R.color.white));
            } else {
                tv_day7.setBackground(getResources().getDrawable(R.drawable.butten_yuan_f5));
                tv_day7.setTextColor(getResources().getColor(R.color.orange));
            }

            if (earnGoldBean.getUser_info().getMonth_keep_day() == 15) {
                tv_day15.setBackground(getResources().getDrawable(R.drawable.butten_yuan_huang));
                tv_day15.setTextColor(getResources().getColor(R.color.white));
            } else {
                tv_day15.setTextColor(getResources().getColor(R.color.orange));
                tv_day15.setBackground(getResources().getDrawable(R.drawable.butten_yuan_f5));
            }

            if (earnGoldBean.getUser_info().getMonth_keep_day() == 28) {
                tv_day28.setTextColor(getResources().getColor(R.color.white));
                tv_day28.setBackground(getResources().getDrawable(R.drawable.butten_yuan_huang));
            } else {
                tv_day28.setTextColor(getResources().getColor(R.color.orange));
                tv_day28.setBackground(getResources().getDrawable(R.drawable.butten_yuan_f5));
            }

            // A completed novice task shows the done icon in place of text. The else branch clears
            // the icon so a reload can revert it.
            if (earnGoldBean.getTask_info().getNovice().getCompleted() == 1) {
                tv_sfwc.setBackground(getResources().getDrawable(R.mipmap.ywc_icon));
                tv_sfwc.setText("");
            } else {
                tv_sfwc.setBackground(null);
                tv_sfwc.setText(getString(R.string.gydwc));
            }

            // Made visible again because the logged-out branch hides them, so they reappear after
            // the user logs in.
            tv_day_type.setVisibility(View.VISIBLE);
            tv_cj_type.setVisibility(View.VISIBLE);
            tv_hd_type.setVisibility(View.VISIBLE);
            if (earnGoldBean.getTask_info().getDay().getCompleted() == 1) {
                tv_day_type.setText(getString(R.string.yyywc));
            } else {
                tv_day_type.setText(getString(R.string.gydwc));
            }
            // A completed achievement task shows a fixed "5/5" instead of the server counts;
            // otherwise it shows success_num/total, such as "2/5".
            if (earnGoldBean.getTask_info().getAchievement().getCompleted() == 1) {
                tv_cj_type.setText("5/5");
            } else {
                String cj_type = earnGoldBean.getTask_info().getAchievement().getSuccess_num() + "/" + earnGoldBean.getTask_info().getAchievement().getTotal();
                tv_cj_type.setText(cj_type);
            }

            if (earnGoldBean.getTask_info().getActive().getCompleted() == 1) {
                tv_hd_type.setText(getString(R.string.gyylq));
            } else {
                tv_hd_type.setText(getString(R.string.gydlq));
            }


        } else {
            // Logged out: the balance row and task labels are hidden, and the streak shows "-".
            llTvPhone.setVisibility(View.GONE);
            tvHyTetle.setText("-");
            tvQiandao.setText(getString(R.string.gydq));
            tv_sfwc.setVisibility(View.GONE);
            tv_day_type.setVisibility(View.GONE);
            tv_cj_type.setVisibility(View.GONE);
            tv_hd_type.setVisibility(View.GONE);
        }


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from screens launched here shows fresh points
        // and sign-in state.
        mPresenter.getEarnGold();
    }


    /**
     * ButterKnife routes taps on all these ids to this one handler, which branches on the view id.
     */
    @OnClick({R.id.account_parent, R.id.share_img, R.id.ll_swrw, R.id.ll_mrrw, R.id.ll_xsrw, R.id.ll_hdlb, R.id.ll_cjrw,R.id.tv_qiandao})
    public void onViewClicked(View view) {
        Map<String, Object> map;
        switch (view.getId()) {
            case R.id.ll_mrrw:
                map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);//等级
                map.put("username", Constants.username);//用户名
                MobclickAgent.onEventObject(EarnGoldActivity.this, "ClickDailyTask", map);
                Task1Activity.startAc(EarnGoldActivity.this, "day");
                break;
            // A logged-out user goes to login. If already signed today, SignInActivity opens in
            // mode "2" with no sign result. Otherwise a bound mobile number is required, and the
            // getSign result opens it in mode "1".
            case R.id.tv_qiandao:
                if (DataUtil.isLogin(mContext)) {
                    if (earnGoldBeans == null) {
                        break;
                    }
                    // A missing sign_info is handled like "not signed today" and takes the same
                    // getSign path below.
                    if (earnGoldBeans.getSign_info() != null) {
                        if (earnGoldBeans.getSign_info().getToday_issign() == 1) {
                            SignInActivity.startAction(mContext, "2", earnGoldBeans, null);
                        } else {
                            // With no mobile on the member info, the user is sent to bind a phone
                            // and shown a toast instead of signing in.
                            if (!StringUtil.isEmpty(DataUtil.getMemberInfo(GameApplication.getAppContext()).getMobile())) {
                                //签到
                                DataRequestUtil.getInstance(this).getSign(new SignCallBack() {
                                    @Override
                                    public void getCallBack(QianDaoBean qianDaoBean) {
                                        SignInActivity.startAction(mContext, "1", earnGoldBeans, qianDaoBean);
                                    }
                                });
                            } else {
                                BindPhoneActivity.startAction(mContext, false, DataUtil.getMemberInfo(mContext).getMobile(), 0);
                                Toast toast=Toast.makeText(mContext, getString(R.string.gybdcnlq), Toast.LENGTH_SHORT);
                                toast.show();
                                // Reports the toast to the GrowingIO SDK after it is shown.
                                VdsAgent.showToast(toast);
                            }
                        }
                    } else {
                        if (!StringUtil.isEmpty(DataUtil.getMemberInfo(GameApplication.getAppContext()).getMobile())) {
                            //签到
                            DataRequestUtil.getInstance(this).getSign(new SignCallBack() {
                                @Override
                                public void getCallBack(QianDaoBean qianDaoBean) {
                                    SignInActivity.startAction(mContext, "1", earnGoldBeans, qianDaoBean);
                                }
                            });
                        } else {
                            BindPhoneActivity.startAction(mContext, false, DataUtil.getMemberInfo(mContext).getMobile(), 0);
                            Toast toast=Toast.makeText(mContext, getString(R.string.gybdcnlq), Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                        }
                    }

                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    // Returning here has the same effect as the break below, since nothing follows
                    // the switch.
                    return;
                }
                break;
            case R.id.ll_xsrw:
                map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);//等级
                map.put("username", Constants.username);//用户名
                MobclickAgent.onEventObject(EarnGoldActivity.this, "ClickNewTask", map);
                Task1Activity.startAc(mContext, "novice");
                break;
            case R.id.ll_swrw:
                // The try-play page URL is the pay_server string resource with a fixed path
                // appended.
                AdWebzjViewActivity.startAction(mContext, getResources().getString(R.string.pay_server) + "home/task/tryplay");
                break;
            case R.id.ll_cjrw:
                map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);//等级
                map.put("username", Constants.username);//用户名
                MobclickAgent.onEventObject(EarnGoldActivity.this, "ClickAchievementTask", map);
                startActivity(AchievementTaskActivity.class);
                break;


            case R.id.ll_hdlb:
                map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);//等级
                map.put("username", Constants.username);//用户名
                MobclickAgent.onEventObject(EarnGoldActivity.this, "ClickActivityPackage", map);
                // The popup can't be dismissed by the back key or by touching outside.
                // onBackPressed returning true consumes back presses, and
                // isDestroyOnDismiss(false) keeps the view after dismissal.
                popupViews = new XPopup.Builder(this)
                        .isDestroyOnDismiss(false)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onCreated(BasePopupView pop) {
                                // Reads the popupViews field, so it relies on the assignment above
                                // being done before show() below creates the popup.
                                popupViews.getConfirmTextView().setTextColor(getResources().getColor(R.color.white));
                            }

                            @Override
                            public void beforeDismiss(BasePopupView pop) {
                            }

                            @Override
                            public boolean onBackPressed(BasePopupView pop) {
                                return true;
                            }

                        })
                        .asInputConfirm(getString(R.string.gyhdlb), getString(R.string.gydhmly), "", getString(R.string.gyqsrdhm), new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                // An empty code sends no request and only shows a "cannot be
                                // empty" toast.
                                if (!TextUtils.isEmpty(text)) {
                                    DataRequestUtil.getInstance(mContext).getExchange("active", text, new FileCallBack() {
                                        @Override
                                        public void getCallBack(String code) {
                                            // Only a code of "1" counts as success. It shows a
                                            // toast and reloads so the new balance appears; any
                                            // other code gives no feedback here.
                                            if ("1".equals(code)) {
                                                Toast toast=Toast.makeText(mContext, getString(R.string.gydhcg), Toast.LENGTH_SHORT);
                                                toast.show();
                                                VdsAgent.showToast(toast);
                                                mPresenter.getEarnGold();
                                            }
                                        }
                                    });
                                } else {
                                    ToastUtil.showToast(getString(R.string.gydhmbk));
                                }

                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        }, R.layout.pop_hdrw);
                popupViews.show();
                break;


            // Opening points details requires login; logged-out users are sent to the login
            // screen.
            case R.id.share_img:
                //积分明细

                if (DataUtil.isLogin(mContext)) {
                    startActivity(PointsDetailsActivity.class);
                } else {
                    //跳转登录页面
                    startActivity(LoginActivity.class);
                }

                break;


        }

    }


}
