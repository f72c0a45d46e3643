/*
 * Shows the tasks of one category, chosen by the "type" extra, and lets the user either open
 * whatever completes a task or claim its reward. Task lists come from the base presenter:
 * getTaskDataByName1(mCurType) runs on every onResume, on pull-to-refresh and after a successful
 * claim, code exchange or guide submission, and the result arrives in getTaskDataByNameSuccess1 or
 * getTaskDataByNameFail1. A second presenter, mPresenter1, loads earn-gold data into
 * earnGoldBeans. The sign-in task passes that data to SignInActivity, and it is reloaded when
 * SignInActivity returns. initView must run before onResume because it sets mCurType and wires the
 * adapter that the results fill.
 */
package com.cyberia.game.ui.main.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.EarnGoldBean;
import com.cyberia.game.bean.GuideBean;
import com.cyberia.game.bean.NewTakBean;
import com.cyberia.game.bean.NewTask2Bean;
import com.cyberia.game.bean.QianDaoBean;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.SignCallBack;
import com.cyberia.game.ui.main.adapter.Task1Adapter;
import com.cyberia.game.ui.main.contract.NewTaskContract;
import com.cyberia.game.ui.main.presenter.NewTaskPresenter;
import com.cyberia.game.ui.manager.activity.AccountSafeActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.IdentityCardActivity;
import com.cyberia.game.ui.manager.activity.NickNameActivity;
import com.cyberia.game.ui.manager.activity.WebViewActivity;
import com.cyberia.game.ui.manager.activity.adapter.EarnGoldWebContract;
import com.cyberia.game.ui.manager.activity.adapter.EarnWebPresenter;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.ToastUtil;
import com.cyberia.game.util.Utils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.InputConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

/**
 * Serves as the view for two presenters: the inherited mPresenter for task lists and mPresenter1
 * for earn-gold and sign-in data.
 */
public class Task1Activity extends BasexActivity<NewTaskPresenter> implements NewTaskContract.View, EarnGoldWebContract.View {
    @BindView(R.id.loading)
    LoadingLayout loadingLayout;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * One adapter lives for the whole screen. Each successful load replaces its list through
     * setNewInstance, and on failure its current emptiness decides whether the empty view or the
     * content is shown.
     */
    private Task1Adapter mAdapter = new Task1Adapter();
    private View mHeaderView;
    /**
     * Held in a field so the onCreated callback and the click handlers inside
     * showAttentionWechatDialog can reach the popup being built; each call replaces it.
     */
    private InputConfirmPopupView weixinpopup;
    /**
     * Null until getEarnGoldSuccess arrives; handlerSignIn treats null the same as "not signed
     * today".
     */
    private EarnGoldBean earnGoldBeans;
    /**
     * Used as the request code for both SignInActivity launches, so onActivityResult can recognise
     * their return.
     */
    private int RESULT_CODE = 1001;
    /**
     * Task category from the launching intent. "day" swaps the header image, and "novice" turns on
     * the guide check in getTaskDataByNameSuccess1.
     */
    private String mCurType = "";
    private EarnWebPresenter mPresenter1;
    /**
     * Kept so the onCreated callback of showDialogTip can style the popup it belongs to.
     */
    private ConfirmPopupView gamePop;

    @Override
    public int getLayoutId() {
        return R.layout.task_1;
    }

    @Override
    public void initView() {
        // Makes the status bar transparent and offsets the iv_back view so the status bar does not
        // cover it.
        ImmersionBar.with(this).transparentStatusBar().titleBar(R.id.iv_back).init();
        mPresenter1 = new EarnWebPresenter(this);
        // Fetched once here and again after SignInActivity returns; the result only fills
        // earnGoldBeans and redraws nothing.
        mPresenter1.getEarnGold();

        loadingLayout.setEmptyImage(R.drawable.no_data_icon);
        loadingLayout.setEmptyText("咦～什么都没有…");
        // Must be read before initAdapter, which compares it with "day".
        mCurType = getIntent().getStringExtra("type");
        // The header is inflated once and shared with the adapter; initAdapter may replace its top
        // image.
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.header_task_1, null);
        // Pull-to-refresh reloads the same category; both result callbacks call finishRefresh to
        // stop the spinner.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getTaskDataByName1(mCurType);
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        mAdapter.setHeaderView(mHeaderView);
        // Only the "day" category changes the header background; every other type keeps the
        // layout's default image.
        if (mCurType.equals("day")) {
            ImageView iv = mHeaderView.findViewById(R.id.iv_top_bg);
            iv.setImageResource(R.mipmap.ic_daily_task_top_bg);
        }
        // Keeps the header visible while the empty view is shown.
        mAdapter.setHeaderWithEmptyEnable(true);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                NewTask2Bean.TaskInfoDTO data = (NewTask2Bean.TaskInfoDTO) adapter.getData().get(position);
                // A task is claimed only when it is completed and not yet taken. For example,
                // taked=0 with completed=1 calls receiveGrowthValue, while taked=1 or completed=0
                // goes to the switch. Names missing from the switch do nothing on tap.
                if (data.getTaked() == 1 || data.getCompleted() != 1) {
                    switch (data.getName()) {
                        case "loginGame":
                            showDialogTip("每日登陆游戏就可领");
                            break;
                        case "avatar":
                        case "mobile":

                            // The avatar and mobile tasks both lead to the same account screen.
                            startActivity(AccountSafeActivity.class);
                            break;
                        case "sign"://签到

                            handlerSignIn(data);
                            break;
                        case "playGame":
                            showDialogTip("下载任意一款之前没有下载过的游戏，并登录即可完成任务");
                            break;
                        case "authentication"://实名认证
                            startActivity(IdentityCardActivity.class);
                            break;
                        case "recharge"://充值
                            showDialogTip("今日内现金充值任意金额即可完成任务\n（包括游戏内使用微信/支付宝支付、现金充值平台币、购买省钱卡、会员卡）");
                            break;
                        case "meetRecharge"://充值满金额
                            showDialogTip("今日内现金充值满50元即可完成任务\n（包括游戏内使用微信/支付宝支付、现金充值平台币、购买省钱卡、会员卡）");
                            break;
                        case "comment"://游戏评论
                            showDialogTip("今日内完成任意一款游戏评论，并且平台审核通过之后即可完成任务");
                            break;
                        case "voucher"://使用代金卷
                            showDialogTip("今日内在游戏内领取任意一张代金券即可完成任务\n（盒子游戏详情、游戏内都可领取）");
                            break;
                        case "weixinBind"://微信公众号绑定
                            // The web-page tasks differ only in the number passed to
                            // WebViewActivity.startAction.
                            WebViewActivity.startAction(mContext, 6);
                            break;
                        case "weixinAdd":
                            WebViewActivity.startAction(mContext, 7);
                            break;
                        case "weixin":
                            showAttentionWechatDialog();
                            break;
                        case "gift648":
                            WebViewActivity.startAction(mContext, 9);
                            break;
                        case "reserve":
                            startActivity(NewGameStartActivity1.class);
                            break;
                        case "trade":
                            startActivity(HomeTradeActivity.class);
                            break;
                        case "guide"://学习指引
                            // Posts a GuideBean for any EventBus subscriber and closes this
                            // screen, so whatever reacts to the event is no longer covered by it.
                            EventBus.getDefault().post(new GuideBean());
                            finish();
                            break;
                        case "nickname":
                            startActivity(NickNameActivity.class);
                            break;
                    }
                } else {//领取
                    receiveGrowthValue(data);
                }

            }
        });
        // Attached only after the header, empty-state flag and click listener are set.
        rv.setAdapter(mAdapter);
    }

    /**
     * Shows an info popup with a single confirm button and a no-op confirm action.
     * isDestroyOnDismiss(false) keeps the popup instance alive after it closes.
     */
    private void showDialogTip(String msg) {
        gamePop = (ConfirmPopupView) new XPopup.Builder(this)
                .isDestroyOnDismiss(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {// 弹窗创建完成，可以在这个回调中拿到PopupView唯一实例
                        gamePop.getContentTextView().setTextColor(getResources().getColor(R.color.color_28));
                        gamePop.getConfirmTextView().setTextColor(getResources().getColor(R.color.orange));
                        TextView cancelTextView = gamePop.getCancelTextView();
                        // The cancel label is empty, so its view is hidden once the popup exists,
                        // leaving confirm as the only button.
                        cancelTextView.setVisibility(View.GONE);
                        // Reports the visibility change to the VdsAgent tracking hook; the same
                        // hook is fed clicks and toasts elsewhere in this class.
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
                .asConfirm("温馨提示", msg,
                        "", "确定",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                            }
                        }, null, false)
                .show();
    }

    /**
     * Claims the reward for the task by its name. Only a reply of "1" reloads the list; any other
     * reply leaves the rows unchanged.
     */
    private void receiveGrowthValue(NewTask2Bean.TaskInfoDTO info) {
        DataRequestUtil.getInstance(mContext)
                .takeBalance(info.getName(), new FileCallBack() {
                    @Override
                    public void getCallBack(String callback) {
                        if (callback.equals("1")) {
                            mPresenter.getTaskDataByName1(mCurType);
                        }
                    }
                });
    }

    private void showAttentionWechatDialog() {
        weixinpopup = new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {// 弹窗创建完成，可以在这个回调中拿到PopupView唯一实例
                        weixinpopup.getConfirmTextView().setTextColor(getResources().getColor(R.color.white));
                        // Since back and outside touches are disabled, this listener on the
                        // content text is the way to close the popup without confirming or
                        // cancelling.
                        weixinpopup.getContentTextView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                weixinpopup.dismiss();
                            }
                        });

                    }

                    @Override
                    public void onShow(BasePopupView popupView) {//弹窗显示的时候回调，扩展用，可以不用关心
                        TextView weixin_tv = popupView.getPopupContentView().findViewById(R.id.gongzhong_hao);

                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {//弹出关闭后的回调，扩展用，可以不用关心

                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {//弹出关闭之前的回调，扩展用，可以不用关心

                    }
                })
                .asInputConfirm(
                        "1.打开微信点击右上角+，选择添加好友",
                        " ",
                        "",
                        "请输入兑换码",
                        new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                // Empty input is rejected locally with a toast, and no request is
                                // sent.
                                if (!TextUtils.isEmpty(text)) {
                                    DataRequestUtil.getInstance(mContext)
                                            .getExchange("weixin", text, new FileCallBack() {
                                                @Override
                                                public void getCallBack(String callback) {
                                                    // Written as "1".equals so that a null reply does
                                                    // not throw.
                                                    if ("1".equals(callback)) {
                                                        Toast toast = Toast.makeText(mContext, "兑换成功", Toast.LENGTH_SHORT);
                                                        toast.show();
                                                        VdsAgent.showToast(toast);
                                                        //刷新 任务状态
                                                        mPresenter.getTaskDataByName1(mCurType);
                                                    }
                                                }
                                            });
                                } else {
                                    ToastUtil.showToast("兑换码不得为空");
                                }
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                StringUtil.copyContents(mContext, "", "微信公众号已复制到剪切板");
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                Uri content_url = Uri.parse("weixin://");
                                intent.setData(content_url);
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    Log.e("Task1Activity", "no activity for weixin link", e);
                                }
                            }
                        }, R.layout.pop_weixin);
        // The second instruction line is filled in after the popup is built and before it is
        // shown, so the text depends on the device brand.
        TextView content = (TextView) weixinpopup.findViewById(R.id.gongzhong_hao);
        String gz = getGongZhong();
        content.setText(gz);
        weixinpopup.show();
    }

    private String getGongZhong() {
        // Brand strings starting with "97" get the first line, and all others get the second.
        if (Utils.getBrand().startsWith("97")) {
            return "2.选择公众号搜索“97游戏盒”";
        } else {
            return "2.选择公众号搜索“9917游戏官方”";
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up task changes made in any screen launched from here,
        // such as the account, identity or web pages.
        mPresenter.getTaskDataByName1(mCurType);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void getTaskDataByNameSuccess(NewTakBean newTakBean) {

    }

    @Override
    public void getTaskDataByNameFail() {

    }

    @Override
    public void getTaskDataByNameSuccess1(NewTask2Bean newTask2Bean) {
        // Stops the refresh spinner first, whatever the payload holds.
        srl.finishRefresh();
        // A null bean, null list or empty list keeps the current rows; the empty view appears only
        // if nothing was loaded before.
        if (newTask2Bean != null && newTask2Bean.getTask_info() != null && !newTask2Bean.getTask_info().isEmpty()) {
            loadingLayout.showContent();
            if (mCurType.equals("novice")) {
                for (int i = 0; i < newTask2Bean.getTask_info().size(); i++) {
                    NewTask2Bean.TaskInfoDTO itemV = newTask2Bean.getTask_info().get(i);
                    // For the novice category, a guide task not yet taken is reported done when
                    // the stored "sp_newbie_guide" flag is false, and the list then reloads. With
                    // no stored value the default true skips the request.
                    if (itemV.getName().equals("guide") && itemV.getTaked() != 1) {
                        //新手引导没有完成
                        if (!SPUtils.getSharedBooleanData(this, "sp_newbie_guide", true)) {
                            //新手引导没有显示 则 提交完成 并重新 加载
                            DataRequestUtil.getInstance(this).userTask(new CommonCallBack() {
                                @Override
                                public void getCallBack() {
                                    mPresenter.getTaskDataByName1(mCurType);
                                }
                            });
                        }
                    }
                }
            }
            // Runs even when the guide request was started, so the reload from userTask later
            // replaces this list again.
            mAdapter.setNewInstance(newTask2Bean.getTask_info());
        } else {
            if (mAdapter.getData().isEmpty()) {
                loadingLayout.showEmpty();
            } else {
                loadingLayout.showContent();
            }
        }

    }

    @Override
    public void getTaskDataByNameFail1() {
        srl.finishRefresh();
        // On failure any loaded rows stay; an empty adapter switches to the empty view.
        if (mAdapter.getData().isEmpty()) {
            loadingLayout.showEmpty();
        } else {
            loadingLayout.showContent();
        }
    }


    /**
     * Entry point for other screens; type sets mCurType, for example "day" or "novice".
     */
    public static void startAc(Context mContext, String type) {
        Intent intent = new Intent(mContext, Task1Activity.class);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    /**
     * 处理 签到
     */
    private void handlerSignIn(NewTask2Bean.TaskInfoDTO data) {
        // When earn-gold data shows today_issign == 1, SignInActivity opens with type "2" and no
        // request. Otherwise, including while earnGoldBeans or its sign info is still null, a
        // member with an empty mobile is sent to BindPhoneActivity with a toast. Everyone else
        // gets getSign first, then SignInActivity with type "1" and the returned QianDaoBean.
        if (earnGoldBeans != null && earnGoldBeans.getSign_info() != null) {
            if (earnGoldBeans.getSign_info().getToday_issign() == 1) {
                //今日已签到
                Intent intent = new Intent(mContext, SignInActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("earnGoldBeans", earnGoldBeans);
                startActivityForResult(intent, RESULT_CODE);
            } else {
                //没有签到
                if (StringUtil.isEmpty(DataUtil.getMemberInfo(GameApplication.getAppContext()).getMobile())) {
                    BindPhoneActivity.startAction(mContext, false, DataUtil.getMemberInfo(mContext).getMobile(), 0);
                    Toast toast = Toast.makeText(mContext, getString(R.string.gybdcnlq), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else {
                    DataRequestUtil.getInstance(this).getSign(new SignCallBack() {
                        @Override
                        public void getCallBack(QianDaoBean outBean) {
                            Intent intent = new Intent(mContext, SignInActivity.class);
                            intent.putExtra("type", "1");
                            intent.putExtra("earnGoldBeans", earnGoldBeans);
                            intent.putExtra("signDaylist", outBean);
                            startActivityForResult(intent, RESULT_CODE);
                        }
                    });

                }
            }

        } else {
            //没有签到
            if (StringUtil.isEmpty(DataUtil.getMemberInfo(GameApplication.getAppContext()).getMobile())) {
                BindPhoneActivity.startAction(mContext, false, DataUtil.getMemberInfo(mContext).getMobile(), 0);
                Toast toast = Toast.makeText(mContext, getString(R.string.gybdcnlq), Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            } else {
                DataRequestUtil.getInstance(this).getSign(new SignCallBack() {
                    @Override
                    public void getCallBack(QianDaoBean outBean) {
                        Intent intent = new Intent(mContext, SignInActivity.class);
                        intent.putExtra("type", "1");
                        // earnGoldBeans can still be null in this branch, and it is put into the
                        // extra as it is.
                        intent.putExtra("earnGoldBeans", earnGoldBeans);
                        intent.putExtra("signDaylist", outBean);
                        startActivityForResult(intent, RESULT_CODE);
                    }
                });

            }
        }
    }

    @Override
    public void getEarnGoldSuccess(EarnGoldBean bean) {
        // Only stores the bean, so it matters from the next sign-in tap on.
        earnGoldBeans = bean;
    }

    @Override
    public void getEarnGoldFail() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.loge("requestCode  " + requestCode + " resultCode  " + resultCode);
        // Matches the request code only, whatever resultCode is, and reloads earn-gold data so the
        // next sign-in tap sees the updated sign state.
        if (RESULT_CODE == requestCode) {
            Log.e("lazy", "onActivityResult load");
            mPresenter1.getEarnGold();
        }

    }

}
