/*
 * Shows a list of seven beginner tasks (avatar, nickname, phone binding, identity verification,
 * playing a game, following on weixin and following on douyin) and lets the user either go and
 * complete each one or claim its coin reward. Task state is requested from the presenter under the
 * name "novice", kept in newTakBeans and painted by getTaskDataByNameSuccess into one of three
 * states per row. Taps go through onViewClicked: an unfinished task opens a settings screen or a
 * popup, while a finished but unclaimed task calls DataRequestUtil.takeBalance. Every successful
 * claim or code exchange requests the task data again, so the rows repaint. onResume also requests
 * it, so the rows update after the user returns from another screen.
 */
package com.cyberia.game.ui.main.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewTakBean;
import com.cyberia.game.bean.NewTask2Bean;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.ui.main.contract.NewTaskContract;
import com.cyberia.game.ui.main.presenter.NewTaskPresenter;
import com.cyberia.game.ui.manager.activity.AccountSafeActivity;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.IdentityCardActivity;
import com.cyberia.game.ui.manager.activity.NickNameActivity;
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

/**
 * View side of NewTaskContract; mPresenter and mContext, used throughout, come from BasexActivity,
 * typed here to NewTaskPresenter.
 */
public class NewTaskActivity extends BasexActivity<NewTaskPresenter> implements NewTaskContract.View {

    /**
     * Each task has three bound views: an rl_<x> container whose background shows the state, an
     * rl_<x>dj container that receives the click, and a tv_<x>_lingqu label showing the status
     * text.
     */
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_tx)
    RelativeLayout rlTx;
    @BindView(R.id.rl_txdj)
    RelativeLayout rlTxdj;
    @BindView(R.id.tv_tx_lingqu)
    TextView tvTxLingqu;
    @BindView(R.id.rl_nc)
    RelativeLayout rlNc;
    @BindView(R.id.rl_ncdj)
    RelativeLayout rlNcdj;
    @BindView(R.id.tv_nc_lingqu)
    TextView tvNcLingqu;
    @BindView(R.id.rl_sj)
    RelativeLayout rlSj;
    @BindView(R.id.rl_sjdj)
    RelativeLayout rlSjdj;
    @BindView(R.id.tv_sj_lingqu)
    TextView tvSjLingqu;
    @BindView(R.id.rl_sm)
    RelativeLayout rlSm;
    @BindView(R.id.rl_smdj)
    RelativeLayout rlSmdj;
    @BindView(R.id.tv_sm_lingqu)
    TextView tvSmLingqu;
    @BindView(R.id.rl_yx)
    RelativeLayout rlYx;
    @BindView(R.id.rl_yxdj)
    RelativeLayout rlYxdj;
    @BindView(R.id.tv_yx_lingqu)
    TextView tvYxLingqu;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.rl_wxdj)
    RelativeLayout rlWxdj;
    @BindView(R.id.tv_wx_lingqu)
    TextView tvWxLingqu;
    @BindView(R.id.rl_dy)
    RelativeLayout rlDy;
    @BindView(R.id.rl_dydj)
    RelativeLayout rlDydj;
    @BindView(R.id.tv_dy_lingqu)
    TextView tvDyLingqu;

    /**
     * Latest task data from the presenter; it stays null until the first successful load, and the
     * click handlers read the completed and taked flags from it.
     */
    NewTakBean newTakBeans;

    @Override
    public int getLayoutId() {
        // Layout whose view ids the @BindView fields and @OnClick ids below refer to.
        return R.layout.act_new_task;
    }


    /**
     * Popups are kept in fields because their onCreated callbacks read them back through the field
     * to restyle buttons; a tap on an unfinished task assigns a new instance each time.
     */
    InputConfirmPopupView douyinpopup;
    InputConfirmPopupView weixinpopup;
    ConfirmPopupView tanchuang;

    @Override
    public void initView() {
        // Starts the first load; the result is handled in getTaskDataByNameSuccess or
        // getTaskDataByNameFail.
        mPresenter.getTaskDataByName("novice");
    }



    /**
     * Maps each task's two flags to one of three row looks: completed 1 and taked 1 gives white
     * "已完成" on the botton_yuan_dd14 background; completed 1 with any other taked gives white "领取"
     * on botton_yuan_huang, the claimable state; any other completed clears the background and
     * shows an orange call-to-action. For example avatar completed=1, taked=0 makes the first row
     * claimable.
     */
    @Override
    public void getTaskDataByNameSuccess(NewTakBean newTakBean) {
        // The value is stored before the null check, so a null result also clears the data the
        // click handlers read.
        newTakBeans = newTakBean;

        // With no data the rows keep whatever they showed before.
        if (newTakBeans == null) {
            return;
        }

        // The same three-way block repeats for each task below; only the views, the getter and the
        // call-to-action text change.
        if (newTakBeans.getTask_info().getAvatar().getCompleted() == 1) {
            if(newTakBeans.getTask_info().getAvatar().getTaked()==1){
                // 已领取
                tvTxLingqu.setText("已完成");
                tvTxLingqu.setTextColor(getResources().getColor(R.color.white));
                rlTx.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
            }else {
                tvTxLingqu.setText("领取");
                tvTxLingqu.setTextColor(getResources().getColor(R.color.white));
                rlTx.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
            }
        } else {
            // Removing the background leaves just the orange text, which marks the task as still
            // to be done.
            rlTx.setBackground(null);
            tvTxLingqu.setTextColor(getResources().getColor(R.color.orange));
            tvTxLingqu.setText("去设置>");
        }

        // Nickname row, with the same three states as the avatar row.
        if (newTakBeans.getTask_info().getNickname().getCompleted() == 1) {
            if(newTakBeans.getTask_info().getNickname().getTaked()==1){
                // 已领取
                tvNcLingqu.setText("已完成");
                tvNcLingqu.setTextColor(getResources().getColor(R.color.white));
                rlNc.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
            }else {
                tvNcLingqu.setText("领取");
                tvNcLingqu.setTextColor(getResources().getColor(R.color.white));
                rlNc.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
            }
        } else {
            rlNc.setBackground(null);
            tvNcLingqu.setTextColor(getResources().getColor(R.color.orange));
            tvNcLingqu.setText("去设置>");
        }

        // Mobile row; its unfinished text is "去绑定>" rather than "去设置>".
        if (newTakBeans.getTask_info().getMobile().getCompleted() == 1) {
            if(newTakBeans.getTask_info().getMobile().getTaked()==1){
                // 已领取
                tvSjLingqu.setText("已完成");
                tvSjLingqu.setTextColor(getResources().getColor(R.color.white));
                rlSj.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
            }else {
                tvSjLingqu.setText("领取");
                tvSjLingqu.setTextColor(getResources().getColor(R.color.white));
                rlSj.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
            }
        } else {
            rlSj.setBackground(null);
            tvSjLingqu.setTextColor(getResources().getColor(R.color.orange));
            // The unfinished text differs per task: mobile uses "去绑定>", authentication "去认证>",
            // playGame "去完成>", and both follow tasks "去关注>".
            tvSjLingqu.setText("去绑定>");
        }

        // Authentication row, with the same three states.
        if (newTakBeans.getTask_info().getAuthentication().getCompleted() == 1) {
            if(newTakBeans.getTask_info().getAuthentication().getTaked()==1){
                // 已领取
                tvSmLingqu.setText("已完成");
                tvSmLingqu.setTextColor(getResources().getColor(R.color.white));
                rlSm.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
            }else {
                tvSmLingqu.setText("领取");
                tvSmLingqu.setTextColor(getResources().getColor(R.color.white));
                rlSm.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
            }
        } else {
            rlSm.setBackground(null);
            tvSmLingqu.setTextColor(getResources().getColor(R.color.orange));
            tvSmLingqu.setText("去认证>");
        }

        // PlayGame row, with the same three states.
        if (newTakBeans.getTask_info().getPlayGame().getCompleted() == 1) {
            if(newTakBeans.getTask_info().getPlayGame().getTaked()==1){
                // 已领取
                tvYxLingqu.setText("已完成");
                tvYxLingqu.setTextColor(getResources().getColor(R.color.white));
                rlYx.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
            }else {
                tvYxLingqu.setText("领取");
                tvYxLingqu.setTextColor(getResources().getColor(R.color.white));
                rlYx.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
            }
        } else {
            rlYx.setBackground(null);
            tvYxLingqu.setTextColor(getResources().getColor(R.color.orange));
            tvYxLingqu.setText("去完成>");
        }

        // Weixin follow row, with the same three states.
        if (newTakBeans.getTask_info().getWeixin().getCompleted() == 1) {
            if(newTakBeans.getTask_info().getWeixin().getTaked()==1){
               // 已领取
                tvWxLingqu.setText("已完成");
                tvWxLingqu.setTextColor(getResources().getColor(R.color.white));
                rlWx.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
            }else {
                tvWxLingqu.setText("领取");
                tvWxLingqu.setTextColor(getResources().getColor(R.color.white));
                rlWx.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
            }
        } else {
            rlWx.setBackground(null);
            tvWxLingqu.setTextColor(getResources().getColor(R.color.orange));
            tvWxLingqu.setText("去关注>");
        }

        // Douyin follow row, with the same three states.
        if (newTakBeans.getTask_info().getDouyin().getCompleted() == 1) {
            if(newTakBeans.getTask_info().getDouyin().getTaked()==1){
                // 已领取
                tvDyLingqu.setText("已完成");
                tvDyLingqu.setTextColor(getResources().getColor(R.color.white));
                rlDy.setBackground(getResources().getDrawable(R.drawable.botton_yuan_dd14));
            }else {
                tvDyLingqu.setText("领取");
                tvDyLingqu.setTextColor(getResources().getColor(R.color.white));
                rlDy.setBackground(getResources().getDrawable(R.drawable.botton_yuan_huang));
            }
        } else {
            rlDy.setBackground(null);
            tvDyLingqu.setTextColor(getResources().getColor(R.color.orange));
            tvDyLingqu.setText("去关注>");
        }

    }

    /**
     * A failed load leaves the rows and newTakBeans as they were.
     */
    @Override
    public void getTaskDataByNameFail() {

    }

    /**
     * This reload also runs when the user returns from NickNameActivity, IdentityCardActivity,
     * BindPhoneActivity or AccountSafeActivity, so a task finished there shows up as claimable.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getTaskDataByName("novice");
    }

    /**
     * ButterKnife routes clicks on the listed ids here; only the rl_<x>dj containers and the back
     * button are clickable, not the rows or the labels.
     */
    @OnClick({R.id.rl_back, R.id.rl_txdj, R.id.rl_ncdj, R.id.rl_sjdj, R.id.rl_smdj, R.id.rl_dydj,R.id.rl_wxdj,R.id.rl_yxdj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_txdj:
                // Until the first load succeeds, a tap on this row does nothing.
                if (newTakBeans != null) {
                    // Not completed: opens the screen where the avatar is set.
                    if(newTakBeans.getTask_info().getAvatar().getCompleted()!=1){
                        //去设置
                        AccountSafeActivity.startAction(mContext);
                    }else {
                        // A claim is sent only when taked is exactly 0; a row painted as claimable
                        // because taked held some other value does nothing on tap.
                        if(newTakBeans.getTask_info().getAvatar().getTaked()==0){
                            //领取金币
                            DataRequestUtil.getInstance(mContext).takeBalance("avatar", new FileCallBack() {
                                @Override
                                public void getCallBack(String result) {
                                    // Only the result "1" counts as success and triggers a reload
                                    // that repaints the row as "已完成"; any other result leaves the
                                    // screen unchanged.
                                    if (result.equals("1")) {
                                        mPresenter.getTaskDataByName("novice");
                                    }
                                }
                            });

                        }
                    }
                }
                break;
            case R.id.rl_ncdj:
                if (newTakBeans != null) {
                    if(newTakBeans.getTask_info().getNickname().getCompleted()!=1){
                        // Not completed: opens the nickname screen, and onResume refreshes the
                        // rows when the user comes back.
                        startActivity(NickNameActivity.class);
                    }else {
                        if(newTakBeans.getTask_info().getNickname().getTaked()==0){
                            //领取金币
                            DataRequestUtil.getInstance(mContext).takeBalance("nickname", new FileCallBack() {
                                @Override
                                public void getCallBack(String result) {
                                    if (result.equals("1")) {
                                        mPresenter.getTaskDataByName("novice");
                                    }
                                }
                            });
                        }
                    }
                }
                break;
            case R.id.rl_sjdj:
                // 绑定手机号
                if (newTakBeans != null) {
                    if(newTakBeans.getTask_info().getMobile().getCompleted()!=1){
                        // Passes the member's current mobile from DataUtil along with false and 0
                        // as the remaining arguments.
                        BindPhoneActivity.startAction(mContext,false
                                , DataUtil.getMemberInfo(mContext).getMobile(),0);
                    }else {
                        // Claimable only when taked is exactly 0, as for the other tasks.
                        if(newTakBeans.getTask_info().getMobile().getTaked()==0){
                            //领取金币
                            DataRequestUtil.getInstance(mContext).takeBalance("mobile", new FileCallBack() {
                                @Override
                                public void getCallBack(String result) {
                                    if (result.equals("1")) {
                                        mPresenter.getTaskDataByName("novice");
                                    }
                                }
                            });
                        }
                    }
                }
                break;
            case R.id.rl_smdj:
                if (newTakBeans != null) {
                    if(newTakBeans.getTask_info().getAuthentication().getCompleted()!=1){
                        // Not completed: opens the identity verification screen.
                        startActivity(IdentityCardActivity.class);
                    }else {
                        // Claimable only when taked is exactly 0.
                        if(newTakBeans.getTask_info().getAuthentication().getTaked()==0){
                            //领取金币
                            DataRequestUtil.getInstance(mContext).takeBalance("authentication", new FileCallBack() {
                                @Override
                                public void getCallBack(String result) {
                                    if (result.equals("1")) {
                                        mPresenter.getTaskDataByName("novice");
                                    }
                                }
                            });

                        }
                    }
                }
                break;
            case R.id.rl_dydj:
                // 抖音
                try {
                    // This case has no newTakBeans null check; a NullPointerException before the
                    // first load, or any other exception in the branch, is caught below and the
                    // tap does nothing.
                    if (newTakBeans.getTask_info().getDouyin() != null ) {
                        // Not completed: the task is finished by entering an exchange code in a
                        // popup, not by visiting another screen.
                        if(newTakBeans.getTask_info().getDouyin().getCompleted()!=1){
                            // The popup can be closed only through its buttons, because back-press
                            // and outside-touch dismissal are turned off.
                            douyinpopup = new XPopup.Builder(this)
                                    .isDestroyOnDismiss(false) //如果你不想每次显示和销毁都对View进行重建，那么就可以使用这个属性来减少资源的销毁和创建
                                    .dismissOnBackPressed(false) //按返回键是否关闭弹窗，默认为true
                                    .dismissOnTouchOutside(false) //点击外部是否关闭弹窗，默认为true
                                    .setPopupCallback(new SimpleCallback() {
                                        @Override
                                        public void onCreated(BasePopupView popupView) {
                                            // Runs when the popup's views are created and
                                            // recolours the confirm button white.
                                            douyinpopup.getConfirmTextView().setTextColor(getResources().getColor(R.color.white));
                                        }

                                        @Override
                                        public void onShow(BasePopupView popupView) {
                                        }

                                        @Override
                                        public void beforeDismiss(BasePopupView popupView) {
                                        }

                                        @Override
                                        public void onDismiss(BasePopupView popupView) {
                                        }

                                    })
                                    .asInputConfirm("2.关注后进入首页，右上角点击“私信”", "任务流程", "", "请输入兑换码", new OnInputConfirmListener() {
                                                @Override
                                                public void onConfirm(String text) {
                                                    // An empty code is rejected locally with a toast and
                                                    // no request is sent.
                                                    if (!TextUtils.isEmpty(text)) {
                                                        // Sends the task key "douyin" and the entered code;
                                                        // a result of "1" shows a success toast and reloads,
                                                        // so the row moves to the claimable state.
                                                        DataRequestUtil.getInstance(mContext).getExchange("douyin", text, new FileCallBack() {
                                                            @Override
                                                            public void getCallBack(String result) {
                                                                if ("1".equals(result)) {
                                                                    Toast.makeText(mContext, "兑换成功", Toast.LENGTH_SHORT).show();
                                                                    mPresenter.getTaskDataByName("novice");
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
                                                }
                                            }, R.layout.pop_douyin
                                    );
                            // These views come from the custom R.layout.pop_douyin layout; their
                            // texts are filled in after the popup is built and before it is shown.
                            TextView title = douyinpopup.findViewById(R.id.tv_title);
                            TextView search_content = douyinpopup.findViewById(R.id.search_content);
                            // The instruction lines depend on the build brand; see getDouyin and
                            // getDouyin2.
                            title.setText(getDouyin());
                            search_content.setText(getDouyin2());
                            douyinpopup.show();
                        }else {
                            // Completed: claims the reward when taked is exactly 0, as for the
                            // other tasks.
                            if(newTakBeans.getTask_info().getDouyin().getTaked()==0){
                                //领取金币
                                DataRequestUtil.getInstance(mContext).takeBalance("douyin", new FileCallBack() {
                                    @Override
                                    public void getCallBack(String result) {
                                        if (result.equals("1")) {
                                            mPresenter.getTaskDataByName("novice");
                                        }
                                    }
                                });
                            }
                        }
                    }


                } catch (Exception e) {
                    // The exception is not reported any further, so a failure anywhere in this
                    // case leaves the screen unchanged.
                    e.getStackTrace();
                }
                break;
            case R.id.rl_wxdj:
                // As in the douyin case, there is no null check on newTakBeans, and any exception
                // is caught below.
                try {
                    if (newTakBeans.getTask_info().getWeixin() != null ) {
                        if(newTakBeans.getTask_info().getWeixin().getCompleted()!=1){
                            // Same exchange-code popup as the douyin case, built on
                            // R.layout.pop_weixin.
                            weixinpopup = new XPopup.Builder(this)
                                    .isDestroyOnDismiss(false) //如果你不想每次显示和销毁都对View进行重建，那么就可以使用这个属性来减少资源的销毁和创建
                                    .dismissOnBackPressed(false) //按返回键是否关闭弹窗，默认为true
                                    .dismissOnTouchOutside(false) //点击外部是否关闭弹窗，默认为true
                                    .setPopupCallback(new SimpleCallback() {
                                        @Override
                                        public void onCreated(BasePopupView popupView) {
                                            weixinpopup.getConfirmTextView().setTextColor(getResources().getColor(R.color.white));
                                            // Tapping the content text closes the popup, which is
                                            // otherwise closed only through its buttons.
                                            weixinpopup.getContentTextView().setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    weixinpopup.dismiss();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onShow(BasePopupView popupView) {
                                        }

                                        @Override
                                        public void beforeDismiss(BasePopupView popupView) {
                                        }

                                        @Override
                                        public void onDismiss(BasePopupView popupView) {
                                        }
                                    })
                                    .asInputConfirm("1.打开微信点击右上角+，选择添加好友", " ", "", "请输入兑换码", new OnInputConfirmListener() {
                                                @Override
                                                public void onConfirm(String text) {
                                                    if (!TextUtils.isEmpty(text)) {
                                                        // Same exchange flow as douyin, sent under the key
                                                        // "weixin".
                                                        DataRequestUtil.getInstance(mContext).getExchange("weixin", text, new FileCallBack() {
                                                            @Override
                                                            public void getCallBack(String result) {
                                                                if ("1".equals(result)) {
                                                                    Toast.makeText(mContext, "兑换成功", Toast.LENGTH_SHORT).show();
                                                                    mPresenter.getTaskDataByName("novice");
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
                                                    intent.setData(Uri.parse("weixin://"));
                                                    try {
                                                        startActivity(intent);
                                                    } catch (ActivityNotFoundException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }, R.layout.pop_weixin
                                    );
                            // Fills the brand-dependent instruction line in the custom layout
                            // before showing the popup.
                            TextView gongzhong_hao = weixinpopup.findViewById(R.id.gongzhong_hao);
                            gongzhong_hao.setText(getGongZhong());
                            weixinpopup.show();
                        }else {
                            // Completed: claims the reward when taked is exactly 0.
                            if(newTakBeans.getTask_info().getWeixin().getTaked()==0){
                                //领取金币
                                DataRequestUtil.getInstance(mContext).takeBalance("weixin", new FileCallBack() {
                                    @Override
                                    public void getCallBack(String result) {
                                        if (result.equals("1")) {
                                            mPresenter.getTaskDataByName("novice");
                                        }
                                    }
                                });

                            }
                        }
                    }

                } catch (Exception e) {
                    e.getStackTrace();
                }
                break;
            case R.id.rl_yxdj:
                // Guarded like the first four cases: with no data loaded, the tap is ignored.
                if (newTakBeans != null) {
                    // Not completed: there is no screen to visit, so only an informational popup
                    // appears.
                    if(newTakBeans.getTask_info().getPlayGame().getCompleted()!=1){
                        // Back-press and outside-touch dismissal keep their library defaults here,
                        // unlike the two follow popups.
                        tanchuang= new XPopup.Builder(this)
                                .isDestroyOnDismiss(false) //如果你不想每次显示和销毁都对View进行重建，那么就可以使用这个属性来减少资源的销毁和创建
                                .setPopupCallback(new SimpleCallback() {
                                    @Override
                                    public void onCreated(BasePopupView popupView) {
                                        // Recolours the content and confirm texts, and hides the
                                        // cancel button so that only "确定" remains.
                                        tanchuang.getContentTextView().setTextColor(getResources().getColor(R.color.color_28));
                                        tanchuang.getConfirmTextView().setTextColor(getResources().getColor(R.color.orange));
                                        TextView cancle = tanchuang.getCancelTextView();
                                        cancle.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onShow(BasePopupView popupView) {
                                    }

                                    @Override
                                    public void beforeDismiss(BasePopupView popupView) {
                                    }

                                    @Override
                                    public void onDismiss(BasePopupView popupView) {
                                    }

                                })
                                .asConfirm("温馨提示", "畅玩任何一款游戏均可领金币哦", "", "确定",
                                        new OnConfirmListener() {
                                            // The confirm listener is empty, so this popup has no
                                            // effect beyond informing the user.
                                            @Override
                                            public void onConfirm() {

                                            }
                                        }, null, false);
                        tanchuang.show();
                    }else {
                        // Completed: claims the reward under "playGame" when taked is exactly 0.
                        if(newTakBeans.getTask_info().getPlayGame().getTaked()==0){
                            //领取金币
                            DataRequestUtil.getInstance(mContext).takeBalance("playGame", new FileCallBack() {
                                @Override
                                public void getCallBack(String result) {
                                    if (result.equals("1")) {
                                        mPresenter.getTaskDataByName("novice");
                                    }
                                }
                            });
                        }
                    }
                }
                break;
        }
    }


        /**
         * Chooses the weixin search instruction by brand: when Utils.getBrand() starts with "97",
         * for example "97x", the first text is used; any other brand gets the second.
         */
        private String getGongZhong() {

        String result = "";
        if (Utils.getBrand().startsWith("97")) {
            result = "2.选择公众号搜索“97游戏盒”";
        } else {
            result = "2.选择公众号搜索“9917游戏官方”";
        }

        return result;
    }

    /**
     * Douyin follow instruction, chosen by the same "97" prefix test on Utils.getBrand() as
     * getGongZhong.
     */
    private String getDouyin() {

        String result = "";
        if (Utils.getBrand().startsWith("97")) {
            result = "2.关注“97游戏”官方抖音”";
        } else {
            result = "2.关注“9917游戏”官方抖音";
        }

        return result;
    }

    /**
     * First douyin instruction line, chosen by the same "97" prefix test; it fills search_content,
     * while getDouyin fills tv_title.
     */
    private String getDouyin2() {

        String result = "";
        if (Utils.getBrand().startsWith("97")) {
            result = "1.打开抖音APP点击首页右上角搜索“97游戏””";
        } else {
            result = "1.打开抖音APP点击首页右上角搜索“9917游戏”";
        }

        return result;
    }

    /**
     * Contract callback for the NewTask2Bean data; this screen takes no action on it.
     */
    @Override
    public void getTaskDataByNameSuccess1(NewTask2Bean newTask2Bean) {

    }

    /**
     * Failure callback for the NewTask2Bean data; it does nothing here either.
     */
    @Override
    public void getTaskDataByNameFail1() {

    }
}
