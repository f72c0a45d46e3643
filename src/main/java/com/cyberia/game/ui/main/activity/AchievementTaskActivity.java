/*
 * Shows the four achievement tasks (cumulative sign-in, good comment, recharge 100, recharge 1000)
 * with their progress and a claim button each. Their data comes from NewTaskPresenter via
 * getTaskDataByName("achievement"), which is requested in initView and again on every onResume.
 * getTaskDataByNameSuccess stores the result in newTakBeans and redraws all rows. onViewClicked
 * reads that stored result to decide between claiming a reward and showing a hint popup. A
 * successful claim requests the data again, so the button states are always redrawn from a fresh
 * server result, not changed locally.
 */
package com.cyberia.game.ui.main.activity;

import android.util.Log;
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
import com.cyberia.game.util.DataRequestUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class AchievementTaskActivity extends BasexActivity<NewTaskPresenter> implements NewTaskContract.View {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * Progress texts: Qd is sign-in, Pj is good comment, Yibai is Recharge100 and Yiqian is
     * Recharge1000.
     */
    @BindView(R.id.tv_qd_jindu)
    TextView tvQdJindu;
    @BindView(R.id.tv_pj_jindu)
    TextView tvPjJindu;
    @BindView(R.id.tv_yibai_jindu)
    TextView tvYibaiJindu;
    @BindView(R.id.tv_yiqian_jindu)
    TextView tvYiqianJindu;

    /**
     * Click targets in onViewClicked: rl_qddj is sign-in, rl_pjdj is good comment, rl_yibaidj is
     * Recharge100 and rl_yiqiandj is Recharge1000.
     */
    @BindView(R.id.rl_qddj)
    RelativeLayout rlQddj;
    @BindView(R.id.rl_yibaidj)
    RelativeLayout rlYibaidj;
    @BindView(R.id.rl_yiqiandj)
    RelativeLayout rlYiqiandj;
    @BindView(R.id.rl_pjdj)
    RelativeLayout rlPjdj;
    /**
     * Claim button views do not follow the click names: Tx shows CumulativeSignIn, Nc
     * GoodCommentNew, Sj Recharge100 and Sm Recharge1000.
     */
    @BindView(R.id.rl_sm_lingqu)
    RelativeLayout rlSmLingqu;
    @BindView(R.id.rl_sj_lingqu)
    RelativeLayout rlSjLingqu;
    @BindView(R.id.rl_nc_lingqu)
    RelativeLayout rlNcLingqu;
    @BindView(R.id.rl_tx_lingqu)
    RelativeLayout rlTxLingqu;
    @BindView(R.id.tv_tx_lingqu)
    TextView tvTxLingqu;
    @BindView(R.id.tv_nc_lingqu)
    TextView tvNcLingqu;
    @BindView(R.id.tv_sj_lingqu)
    TextView tvSjLingqu;
    @BindView(R.id.tv_sm_lingqu)
    TextView tvSmLingqu;

    /**
     * The last successful result. It stays null until the first load succeeds, and onViewClicked
     * ignores task clicks while it is null.
     */
    NewTakBean newTakBeans;

    @Override
    public int getLayoutId() {
        return R.layout.act_achievement_task;
    }

    @Override
    public void initView() {
        mPresenter.getTaskDataByName("achievement");
    }


    /**
     * The task_info entries and the four per-task objects are read without null checks, so all of
     * them must be present in a success result.
     */
    @Override
    public void getTaskDataByNameSuccess(NewTakBean newTakBean) {
        this.newTakBeans = newTakBean;
        // Each progress line is success_num/total in full-width parentheses. For example, 3 and 10
        // give （3/10）.
        tvQdJindu.setText("（" + newTakBean.getTask_info().getCumulativeSignIn().getSuccess_num() + "/" + newTakBean.getTask_info().getCumulativeSignIn().getTotal() + "）");
        tvPjJindu.setText("（" + newTakBean.getTask_info().getGoodCommentNew().getSuccess_num() + "/" + newTakBean.getTask_info().getGoodCommentNew().getTotal() + "）");
        tvYibaiJindu.setText("（" + newTakBean.getTask_info().getRecharge100().getSuccess_num() + "/" + newTakBean.getTask_info().getRecharge100().getTotal() + "）");
        tvYiqianJindu.setText("（" + newTakBean.getTask_info().getRecharge1000().getSuccess_num() + "/" + newTakBean.getTask_info().getRecharge1000().getTotal() + "）");

        // Each button has three states. completed 1 with taked 1 gives the dd14 background with
        // 已完成. completed 1 with any other taked gives the yellow background with 领取. Any other
        // completed value gives orange 去完成> with no background.
        if (newTakBean.getTask_info().getCumulativeSignIn().getCompleted() == 1) {
            if (newTakBean.getTask_info().getCumulativeSignIn().getTaked() == 1) {
                tvTxLingqu.setText("已完成");
                tvTxLingqu.setTextColor(getResources().getColor(R.color.white));
                rlTxLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
            } else {
                tvTxLingqu.setText("领取");
                tvTxLingqu.setTextColor(getResources().getColor(R.color.white));
                rlTxLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
            }
        } else {
            // The background is set to null because a reused button may still carry the drawable
            // from an earlier completed state.
            rlTxLingqu.setBackground(null);
            tvTxLingqu.setTextColor(getResources().getColor(R.color.orange));
            tvTxLingqu.setText("去完成>");
        }

        if (newTakBean.getTask_info().getGoodCommentNew().getCompleted() == 1) {
            if (newTakBean.getTask_info().getGoodCommentNew().getTaked() == 1) {
                tvNcLingqu.setText("已完成");
                tvNcLingqu.setTextColor(getResources().getColor(R.color.white));
                rlNcLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
            } else {
                tvNcLingqu.setText("领取");
                tvNcLingqu.setTextColor(getResources().getColor(R.color.white));
                rlNcLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
            }
        } else {
            rlNcLingqu.setBackground(null);
            tvNcLingqu.setTextColor(getResources().getColor(R.color.orange));
            tvNcLingqu.setText("去完成>");
        }

        if (newTakBean.getTask_info().getRecharge100().getCompleted() == 1) {
            if (newTakBean.getTask_info().getRecharge100().getTaked() == 1) {
                tvSjLingqu.setText("已完成");
                tvSjLingqu.setTextColor(getResources().getColor(R.color.white));
                rlSjLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
            } else {
                tvSjLingqu.setText("领取");
                tvSjLingqu.setTextColor(getResources().getColor(R.color.white));
                rlSjLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
            }
        } else {
            rlSjLingqu.setBackground(null);
            tvSjLingqu.setTextColor(getResources().getColor(R.color.orange));
            tvSjLingqu.setText("去完成>");
        }

        if (newTakBean.getTask_info().getRecharge1000().getCompleted() == 1) {
            if (newTakBean.getTask_info().getRecharge1000().getTaked() == 1) {
                tvSmLingqu.setText("已完成");
                tvSmLingqu.setTextColor(getResources().getColor(R.color.white));
                rlSmLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
            } else {
                tvSmLingqu.setText("领取");
                tvSmLingqu.setTextColor(getResources().getColor(R.color.white));
                rlSmLingqu.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
            }
        } else {
            rlSmLingqu.setBackground(null);
            tvSmLingqu.setTextColor(getResources().getColor(R.color.orange));
            tvSmLingqu.setText("去完成>");
        }

    }

    /**
     * On failure nothing is redrawn, and newTakBeans keeps its previous value, so clicks still act
     * on the last good data.
     */
    @Override
    public void getTaskDataByNameFail() {

    }

    /**
     * This screen does not react to the NewTask2Bean result or its failure.
     */
    @Override
    public void getTaskDataByNameSuccess1(NewTask2Bean newTask2Bean) {

    }

    @Override
    public void getTaskDataByNameFail1() {

    }

    /**
     * Reloads each time the screen returns to the front, so claims and progress made elsewhere
     * show up. On first open this runs after initView's own request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getTaskDataByName("achievement");
    }

    /**
     * One field per hint popup. Each is assigned from the builder before show(), so its onCreated
     * callback can read the field to restyle the popup's own views.
     */
    ConfirmPopupView SingPop, GoodPop, yibaiPop, yiqianPop;

    @OnClick({R.id.rl_back, R.id.rl_qddj, R.id.rl_pjdj, R.id.rl_yibaidj, R.id.rl_yiqiandj})
    public void onViewClicked(View view) {
        // Back always works. Task clicks do nothing until data has loaded, since every case below
        // dereferences newTakBeans.
        if (newTakBeans == null && view.getId() != R.id.rl_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_qddj:
                // A claim is sent only when the task is completed and taked is 0. A completed task
                // with any other taked value ignores the click.
                if (newTakBeans.getTask_info().getCumulativeSignIn().getCompleted() == 1) {
                    if (newTakBeans.getTask_info().getCumulativeSignIn().getTaked() == 0) {
                        // The task key is sent exactly as written. "goodCommentNew" starts
                        // lowercase while the other keys start uppercase.
                        DataRequestUtil.getInstance(mContext).takeBalance("CumulativeSignIn", new FileCallBack() {
                            @Override
                            public void getCallBack(String data) {
                                // Only the reply "1" triggers a reload, which redraws the buttons.
                                // Any other reply leaves the screen as it was.
                                if (data.equals("1")) {
                                    mPresenter.getTaskDataByName("achievement");
                                }
                            }
                        });
                    }
                } else {
                    // An unfinished task shows a hint instead. A new popup is built on every click
                    // and stored in SingPop before show().
                    SingPop = new XPopup.Builder(this)
                            .isDestroyOnDismiss(false)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onCreated(BasePopupView popupView) {
                                    Log.e("tag", "弹窗创建了");
                                    // Restyled in onCreated because the popup's text views exist
                                    // only once it has been created.
                                    SingPop.getContentTextView().setTextColor(getResources().getColor(R.color.color_28));
                                    SingPop.getConfirmTextView().setTextColor(getResources().getColor(R.color.orange));
                                    TextView textView = SingPop.getCancelTextView();
                                    // Hiding the cancel label leaves the confirm button as the
                                    // only action.
                                    textView.setVisibility(View.GONE);
                                    VdsAgent.onSetViewVisibility(textView, View.GONE);
                                }

                                @Override
                                public void onShow(BasePopupView popupView) {
                                    Log.e("tag", "onShow");
                                }

                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    Log.e("tag", "onDismiss");
                                }

                                @Override
                                public void beforeDismiss(BasePopupView popupView) {
                                    Log.e("tag", "准备消失的时候执行");
                                }
                            })
                            .asConfirm("温馨提示",
                                    "累计签到58次即可获得100积分奖励",
                                    "",
                                    "确定",
                                    new OnConfirmListener() {
                                        // Confirm has no extra action, since the popup only
                                        // carries a hint.
                                        @Override
                                        public void onConfirm() {

                                        }
                                    }, null, false);
                    SingPop.show();
                }
                break;
            case R.id.rl_pjdj:
                // Same flow as sign-in, using GoodCommentNew for both the check and the claim.
                if (newTakBeans.getTask_info().getGoodCommentNew().getCompleted() == 1) {
                    if (newTakBeans.getTask_info().getGoodCommentNew().getTaked() == 0) {
                        DataRequestUtil.getInstance(mContext).takeBalance("goodCommentNew", new FileCallBack() {
                            @Override
                            public void getCallBack(String data) {
                                if (data.equals("1")) {
                                    mPresenter.getTaskDataByName("achievement");
                                }
                            }
                        });
                    }


                } else {
                    // The good-comment hint popup follows the same build, restyle and show steps
                    // as the sign-in one.
                    GoodPop = new XPopup.Builder(this)
                            .isDestroyOnDismiss(false)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onCreated(BasePopupView popupView) {
                                    Log.e("tag", "弹窗创建了");
                                    GoodPop.getContentTextView().setTextColor(getResources().getColor(R.color.color_28));
                                    GoodPop.getConfirmTextView().setTextColor(getResources().getColor(R.color.orange));
                                    TextView textView = GoodPop.getCancelTextView();
                                    textView.setVisibility(View.GONE);
                                    VdsAgent.onSetViewVisibility(textView, View.GONE);
                                }

                                @Override
                                public void onShow(BasePopupView popupView) {
                                    Log.e("tag", "onShow");
                                }

                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    Log.e("tag", "onDismiss");
                                }

                                @Override
                                public void beforeDismiss(BasePopupView popupView) {
                                    Log.e("tag", "准备消失的时候执行");
                                }
                            })
                            .asConfirm("温馨提示",
                                    "优质评价让你积分拿到手软",
                                    "",
                                    "确定",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {

                                        }
                                    }, null, false);
                    GoodPop.show();
                }
                break;
            case R.id.rl_yibaidj:
                // Same flow for Recharge100. Its hint text is shared with Recharge1000's popup.
                if (newTakBeans.getTask_info().getRecharge100().getCompleted() == 1) {
                    if (newTakBeans.getTask_info().getRecharge100().getTaked() == 0) {
                        DataRequestUtil.getInstance(mContext).takeBalance("Recharge100", new FileCallBack() {
                            @Override
                            public void getCallBack(String data) {
                                if (data.equals("1")) {
                                    mPresenter.getTaskDataByName("achievement");
                                }
                            }
                        });
                    }
                } else {
                    yibaiPop = new XPopup.Builder(this)
                            .isDestroyOnDismiss(false)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onCreated(BasePopupView popupView) {
                                    Log.e("tag", "弹窗创建了");
                                    yibaiPop.getContentTextView().setTextColor(getResources().getColor(R.color.color_28));
                                    yibaiPop.getConfirmTextView().setTextColor(getResources().getColor(R.color.orange));
                                    TextView textView = yibaiPop.getCancelTextView();
                                    textView.setVisibility(View.GONE);
                                    VdsAgent.onSetViewVisibility(textView, View.GONE);
                                }

                                @Override
                                public void onShow(BasePopupView popupView) {
                                    Log.e("tag", "onShow");
                                }

                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    Log.e("tag", "onDismiss");
                                }

                                @Override
                                public void beforeDismiss(BasePopupView popupView) {
                                    Log.e("tag", "准备消失的时候执行");
                                }
                            })
                            .asConfirm("温馨提示",
                                    "仅计算现金/平台币充值游戏",
                                    "",
                                    "确定",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {

                                        }
                                    }, null, false);
                    yibaiPop.show();
                }
                break;
            case R.id.rl_yiqiandj:
                // Same flow for Recharge1000, with the same hint text as Recharge100.
                if (newTakBeans.getTask_info().getRecharge1000().getCompleted() == 1) {
                    if (newTakBeans.getTask_info().getRecharge1000().getTaked() == 0) {
                        DataRequestUtil.getInstance(mContext).takeBalance("Recharge1000", new FileCallBack() {
                            @Override
                            public void getCallBack(String data) {
                                if (data.equals("1")) {
                                    mPresenter.getTaskDataByName("achievement");
                                }
                            }
                        });
                    }
                } else {
                    yiqianPop = new XPopup.Builder(this)
                            .isDestroyOnDismiss(false)
                            .setPopupCallback(new SimpleCallback() {
                                // This popup's callbacks restyle the popup the same way but write
                                // no log lines.
                                @Override
                                public void onCreated(BasePopupView popupView) {
                                    yiqianPop.getContentTextView().setTextColor(getResources().getColor(R.color.color_28));
                                    yiqianPop.getConfirmTextView().setTextColor(getResources().getColor(R.color.orange));
                                    TextView textView = yiqianPop.getCancelTextView();
                                    textView.setVisibility(View.GONE);
                                    VdsAgent.onSetViewVisibility(textView, View.GONE);
                                }

                                @Override
                                public void onShow(BasePopupView popupView) {

                                }

                                @Override
                                public void onDismiss(BasePopupView popupView) {

                                }

                                @Override
                                public void beforeDismiss(BasePopupView popupView) {

                                }
                            })
                            .asConfirm("温馨提示",
                                    "仅计算现金/平台币充值游戏",
                                    "",
                                    "确定",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {

                                        }
                                    }, null, false);
                    yiqianPop.show();
                }
                break;
        }

    }
}
