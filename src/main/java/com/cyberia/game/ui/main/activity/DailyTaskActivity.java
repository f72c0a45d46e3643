/*
 * Shows the daily task screen for the four tasks keyed loginGame, recharge, wxshare and
 * qqkongjian, each with a status label and a tappable row. The presenter is asked for the "day"
 * tasks in initView and again on every resume, and getTaskDataByNameSuccess stores the result in
 * newTakBeans and restyles each label. onViewClicked reads that same stored bean, so taps do
 * nothing until a first response has arrived. Tapping a finished but unclaimed task calls
 * takeBalance with that task's key and, on a "1" reply, fetches the tasks again so its label turns
 * to done. Tapping an unfinished task shows a hint popup or opens a web page.
 */
package com.cyberia.game.ui.main.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewTakBean;
import com.cyberia.game.bean.NewTask2Bean;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.ui.main.contract.NewTaskContract;
import com.cyberia.game.ui.main.presenter.NewTaskPresenter;
import com.cyberia.game.ui.manager.activity.WebViewActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class DailyTaskActivity extends BasexActivity<NewTaskPresenter> implements NewTaskContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_yx_lingqu)
    TextView tvYxLingqu;
    @BindView(R.id.rl_yx_lingqu)
    RelativeLayout rlYxLingqu;
    @BindView(R.id.tv_sc_lingqu)
    TextView tvScLingqu;
    @BindView(R.id.rl_sc_lingqu)
    RelativeLayout rlScLingqu;
    @BindView(R.id.tv_wx_lingqu)
    TextView tvWxLingqu;
    @BindView(R.id.rl_wx_lingqu)
    RelativeLayout rlWxLingqu;
    @BindView(R.id.tv_qq_lingqu)
    TextView tvQqLingqu;
    @BindView(R.id.rl_qq_lingqu)
    RelativeLayout rlQqLingqu;
    @BindView(R.id.rl_yi)
    RelativeLayout rlYi;
    @BindView(R.id.rl_er)
    RelativeLayout rlEr;
    @BindView(R.id.rl_san)
    RelativeLayout rlSan;
    @BindView(R.id.rl_si)
    RelativeLayout rlSi;
    /**
     * Last task list received, null until the first success; click handling reads it, so it must
     * match what the labels show.
     */
    NewTakBean newTakBeans;

    @Override
    public int getLayoutId() {
        return R.layout.act_daily_task;
    }

    @Override
    public void initView() {
        // Requests the daily task list; the presenter reports back through
        // getTaskDataByNameSuccess.
        mPresenter.getTaskDataByName("day");
    }

    @Override
    public void getTaskDataByNameSuccess(NewTakBean newTakBeans) {
        // Stored before the null check, so a null response clears the saved list and later taps
        // are ignored, while the labels keep their previous look.
        this.newTakBeans = newTakBeans;
        if (null != newTakBeans) {
            // Each task maps to one of three looks: completed 1 with taked 1 shows done on the
            // dd14 background; completed 1 with any other taked shows claim on the huang
            // background; anything else shows the orange go-complete text with no background.
            // Example: completed=1, taked=0 gives the claim look.
            if (newTakBeans.getTask_info().getLoginGame().getCompleted() == 1) {  //完成
                if (newTakBeans.getTask_info().getLoginGame().getTaked() == 1) {
                    tvYxLingqu.setText("已完成");
                    tvYxLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlYxLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
                } else {
                    tvYxLingqu.setText("领取");
                    tvYxLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlYxLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
                }
            } else {  //未完成
                // The background is cleared rather than replaced, so the unfinished state shows
                // only the orange text.
                rlYxLingqu.setBackground(null);
                tvYxLingqu.setTextColor(getResources().getColor(R.color.orange));
                tvYxLingqu.setText("去完成>");
            }

            // Unlike the share tasks, the first two tasks here are not checked for null. If the
            // server omits one of them, this method throws.
            if (newTakBeans.getTask_info().getRecharge().getCompleted() == 1) {  //完成
                if (newTakBeans.getTask_info().getRecharge().getTaked() == 1) {
                    tvScLingqu.setText("已完成");
                    tvScLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlScLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
                } else {
                    tvScLingqu.setText("领取");
                    tvScLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlScLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
                }
            } else {  //未完成
                rlScLingqu.setBackground(null);
                tvScLingqu.setTextColor(getResources().getColor(R.color.orange));
                tvScLingqu.setText("去完成>");
            }

            // A missing wxshare entry gets the unfinished look, because the null check is part of
            // the same condition.
            if (null != newTakBeans.getTask_info().getWxshare() && newTakBeans.getTask_info().getWxshare().getCompleted() == 1) {  //完成
                if (newTakBeans.getTask_info().getWxshare().getTaked() == 1) {
                    tvWxLingqu.setText("已完成");
                    tvWxLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlWxLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
                } else {
                    tvWxLingqu.setText("领取");
                    tvWxLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlWxLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
                }
            } else {  //未完成
                rlWxLingqu.setBackground(null);
                tvWxLingqu.setTextColor(getResources().getColor(R.color.orange));
                tvWxLingqu.setText("去完成>");
            }

            // Same rule for qqkongjian: a null entry falls through to the go-complete look.
            if (null != newTakBeans.getTask_info().getQqkongjian() && newTakBeans.getTask_info().getQqkongjian().getCompleted() == 1) {  //完成
                if (newTakBeans.getTask_info().getQqkongjian().getTaked() == 1) {
                    tvQqLingqu.setText("已完成");
                    tvQqLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlQqLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
                } else {
                    tvQqLingqu.setText("领取");
                    tvQqLingqu.setTextColor(getResources().getColor(R.color.white));
                    rlQqLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
                }
            } else {  //未完成
                rlQqLingqu.setBackground(null);
                tvQqLingqu.setTextColor(getResources().getColor(R.color.orange));
                tvQqLingqu.setText("去完成>");
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again each time the screen returns to the front, for instance after the web page
        // opened for a share task, so the labels follow progress made elsewhere.
        mPresenter.getTaskDataByName("day");
    }

    /**
     * The label rows (rl_*_lingqu) are not click targets; taps arrive on rl_yi, rl_er, rl_san and
     * rl_si, which map to loginGame, recharge, wxshare and qqkongjian in that order.
     */
    @OnClick({R.id.rl_back, R.id.rl_yi,R.id.rl_san, R.id.rl_er,R.id.rl_si})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_yi:
                // Taps are ignored until a task list has been received.
                if (null != newTakBeans) {
                    if (newTakBeans.getTask_info().getLoginGame().getCompleted() == 1) {  //完成
                        // Only taked == 0 starts a claim; a claimed task, or any other taked
                        // value, does nothing, matching the done look.
                        if (newTakBeans.getTask_info().getLoginGame().getTaked() == 0) {
                            //登录平台游戏
                            DataRequestUtil.getInstance(mContext).takeBalance("loginGame", new FileCallBack() {
                                @Override
                                public void getCallBack(String bean) {
                                    if (bean.equals("1")) {
                                        mPresenter.getTaskDataByName("day");
                                    }
                                }
                            });
                        }

                    } else {  //未完成
                        // A new popup is built on each tap and stored in gamePop before show();
                        // onCreated reads the field rather than its popupView argument, so the
                        // assignment must come first.
                        gamePop = new XPopup.Builder(this).isDestroyOnDismiss(false)
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onCreated(BasePopupView popupView) {
                                        // Restyles the content and confirm text and hides the
                                        // cancel button, leaving a single confirm button;
                                        // VdsAgent.onSetViewVisibility reports the visibility
                                        // change to the GrowingIO analytics agent.
                                        gamePop.getContentTextView().setTextColor(getResources().getColor(R.color.color_28));
                                        gamePop.getConfirmTextView().setTextColor(getResources().getColor(R.color.orange));
                                        TextView cancelTextView = gamePop.getCancelTextView();
                                        cancelTextView.setVisibility(View.GONE);
                                        VdsAgent.onSetViewVisibility(cancelTextView, View.GONE);
                                    }

                                    @Override
                                    public void beforeDismiss(BasePopupView popupView) {

                                    }

                                    @Override
                                    public void onDismiss(BasePopupView popupView) {

                                    }

                                    @Override
                                    public void onShow(BasePopupView popupView) {

                                    }
                                })
                                .asConfirm("温馨提示", "每日登录游戏就可领", "",
                                        "确定", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                            }
                                        }, null, false);
                        gamePop.show();
                    }
                }
                break;
            case R.id.rl_er:
                if (null != newTakBeans) {
                    // Same claim-or-hint flow as rl_yi, for the recharge task, with its own popup
                    // kept in ScPop.
                    if (newTakBeans.getTask_info().getRecharge().getCompleted() == 1) {  //完成
                        if (newTakBeans.getTask_info().getRecharge().getTaked() == 0) {
                            DataRequestUtil.getInstance(mContext).takeBalance("recharge", new FileCallBack() {
                                @Override
                                public void getCallBack(String bean) {
                                    if (bean.equals("1")) {
                                        mPresenter.getTaskDataByName("day");
                                    }
                                }
                            });
                        }

                    } else {  //未完成
                        ScPop = new XPopup.Builder(this).isDestroyOnDismiss(false)
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onCreated(BasePopupView popupView) {
                                        ScPop.getContentTextView().setTextColor(getResources().getColor(R.color.color_28));
                                        ScPop.getConfirmTextView().setTextColor(getResources().getColor(R.color.orange));
                                        TextView cancelTextView = ScPop.getCancelTextView();
                                        cancelTextView.setVisibility(View.GONE);
                                        VdsAgent.onSetViewVisibility(cancelTextView, View.GONE);
                                    }

                                    @Override
                                    public void beforeDismiss(BasePopupView popupView) {

                                    }

                                    @Override
                                    public void onDismiss(BasePopupView popupView) {

                                    }

                                    @Override
                                    public void onShow(BasePopupView popupView) {

                                    }
                                })
                                .asConfirm("温馨提示", "仅计算现金/平台币充值游戏", "",
                                        "确定", new OnConfirmListener() {
                                            @Override
                                            public void onConfirm() {
                                            }
                                        }, null, false);
                        ScPop.show();
                    }
                }


                break;
            case R.id.rl_san:
                // Share rows also need the task entry itself, so with no wxshare entry the tap
                // does nothing even though the label shows the go-complete look.
                if (null != newTakBeans && null != newTakBeans.getTask_info().getWxshare()) {
                    if (newTakBeans.getTask_info().getWxshare().getCompleted() == 1) {  //完成
                        if (newTakBeans.getTask_info().getWxshare().getTaked() == 0) {
                            DataRequestUtil.getInstance(mContext).takeBalance("wxshare", new FileCallBack() {
                                @Override
                                public void getCallBack(String bean) {
                                    if (bean.equals("1")) {
                                        mPresenter.getTaskDataByName("day");
                                    }
                                }
                            });
                        }
                    } else {  //未完成
                        // An unfinished share task opens WebViewActivity with argument 2 instead
                        // of a popup; onResume re-fetches the list on return.
                        WebViewActivity.startAction(mContext, 2);
                    }

                }


                break;
            case R.id.rl_si:
                // Same flow as rl_san for qqkongjian, opening the same web page when unfinished.
                if (null != newTakBeans && null != newTakBeans.getTask_info().getQqkongjian()) {
                    if (newTakBeans.getTask_info().getQqkongjian().getCompleted() == 1) {  //完成
                        if (newTakBeans.getTask_info().getQqkongjian().getTaked() == 0) {
                            DataRequestUtil.getInstance(mContext).takeBalance("qqkongjian", new FileCallBack() {
                                @Override
                                public void getCallBack(String bean) {
                                    if (bean.equals("1")) {
                                        mPresenter.getTaskDataByName("day");
                                    }
                                }
                            });
                        }

                    } else {  //未完成
                        WebViewActivity.startAction(mContext, 2);
                    }
                }
                break;
        }
    }

    /**
     * These fields let the onCreated callbacks reach their popups; each is replaced on the next
     * tap of its row.
     */
    ConfirmPopupView gamePop;
    ConfirmPopupView ScPop;

    @Override
    public void getTaskDataByNameSuccess1(NewTask2Bean bean) {

    }

    /**
     * Of the four contract callbacks, only getTaskDataByNameSuccess changes the screen; after a
     * failure the earlier labels and newTakBeans stay as they were.
     */
    @Override
    public void getTaskDataByNameFail() {

    }

    @Override
    public void getTaskDataByNameFail1() {

    }
}
