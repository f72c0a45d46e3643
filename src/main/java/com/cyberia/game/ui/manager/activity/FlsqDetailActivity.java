/*
 * Shows the details of one rebate application and lets the user contact support or resubmit a
 * rejected one. The activity asks RebateSubmitPresenter for the record by rebateId. The presenter
 * answers through getSubmitResultSuccess, which stores the record in rebateDetailInfo and calls
 * initData to fill the hidden content panel. initData fills the text fields, converts the
 * second-based timestamps for display, lists gift codes once the record has a handle time, and
 * picks which status widgets to show. Clicks reach onViewClicked, where the resubmit path builds a
 * list bean from the stored record.
 */
package com.cyberia.game.ui.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.cyberia.common.base.BasezActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.CanRebateInfo;
import com.cyberia.game.bean.RebateDetailInfo;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.ui.main.activity.ServiceActivity;
import com.cyberia.game.ui.main.adapter.FlsqGiftAdapter;
import com.cyberia.game.ui.manager.contract.RebateSubmitContract;
import com.cyberia.game.ui.manager.presenter.RebateSubmitPresenter;

public class FlsqDetailActivity extends BasezActivity<RebateSubmitPresenter> implements RebateSubmitContract.View {


    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.sweet_hint_view)
    LinearLayout sweetHintView;

    @BindView(R.id.game_name)
    TextView gameName;

    @BindView(R.id.apply_account)
    TextView applyAccount;

    @BindView(R.id.money_text)
    TextView moneyText;

    @BindView(R.id.game_qf)
    TextView gameQf;

    @BindView(R.id.game_js_name)
    TextView gameJsName;

    @BindView(R.id.game_js_id)
    TextView gameJsId;

    @BindView(R.id.apply_time)
    TextView applyTime;

    @BindView(R.id.pay_time)
    TextView pay_time;

    @BindView(R.id.note_Text)
    TextView noteText;

    @BindView(R.id.sqhs_btn)
    Button sqhsBtn;

    @BindView(R.id.sqhs_btn1)
    Button sqhs_btn1;

    @BindView(R.id.parent_view)
    LinearLayout parentView;

    @BindView(R.id.deal_time_text)
    TextView dealTimeText;

    @BindView(R.id.gift_list_view)
    ListView giftListView;

    @BindView(R.id.gift_parent)
    LinearLayout giftParent;

    @BindView(R.id.ll_status_one)
    LinearLayout ll_status_one;

    private String rebateId="";
    private String types="";
    /**
     * Casts the context to Activity, so callers must pass an Activity; any other context throws
     * ClassCastException.
     */
    public static void startAction(Context context, String rebateId) {
        Intent intent = new Intent(context, FlsqDetailActivity.class);
        intent.putExtra("rebateId", rebateId);
        ((Activity)context).startActivity(intent);
    }

    public static void startAction(Context context, String rebateId,String type) {
        Intent intent = new Intent(context, FlsqDetailActivity.class);
        // Calls startActivity on the context without a cast, so NEW_TASK lets a non-Activity
        // context launch the screen; CLEAR_TOP finishes activities above an existing instance in
        // the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("rebateId", rebateId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_flsq_detail;
    }

    @Override
    public void initView() {
        // The content panel stays hidden until initData runs after a load, while the hint view is
        // shown.
        parentView.setVisibility(View.GONE);
        rebateId = getIntent().getStringExtra("rebateId");
        types = getIntent().getStringExtra("types");
        sweetHintView.setVisibility(View.VISIBLE);
        // The record is requested here only when the "types" extra equals "1"; onResume requests
        // it on every resume regardless.
        if ("1".equals(types)) {
            mPresenter.getSubmitResult(rebateId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        // Requesting on each resume reloads the record whenever the user comes back to this
        // screen, for example from the resubmit screen.
        mPresenter.getSubmitResult(rebateId);
    }

    /**
     * Latest record from the presenter; null until the first successful load, and read again by
     * the resubmit click.
     */
    RebateDetailInfo rebateDetailInfo = null;
    private void initData(){
        // The panel becomes visible even when the record is null, with its fields left unset.
        parentView.setVisibility(View.VISIBLE);
        if(rebateDetailInfo!=null) {
            gameName.setText(rebateDetailInfo.getGame_name());
            applyAccount.setText(rebateDetailInfo.getGame_account());
            moneyText.setText(rebateDetailInfo.getRecharge_amount());
            gameQf.setText(rebateDetailInfo.getServer_name());
            gameJsName.setText(rebateDetailInfo.getRole_name());
            gameJsId.setText(rebateDetailInfo.getRole_id());
            noteText.setText(rebateDetailInfo.getRemark());
            try {
                // Times arrive as seconds in strings and are multiplied by 1000 for milliseconds,
                // e.g. "90" decodes to 90 and becomes 90000. Long.decode throws on null or
                // non-numeric text, and the empty catch then skips every later step in this block,
                // including the handle remark and the gift list.
                pay_time.setText(TimeUtil.formatData(TimeUtil.dateFormat, Long.decode(rebateDetailInfo.getRecharge_time()) * 1000));
                applyTime.setText(TimeUtil.formatData(TimeUtil.dateFormat, Long.decode(rebateDetailInfo.getHandle_time()) * 1000));
                // Once both times parse, the note shows the handle remark instead of the remark
                // set above.
                noteText.setText(rebateDetailInfo.getHandle_remark());

                // Gift codes are shown only for a handled record, meaning a handle time that is
                // neither empty nor "0"; otherwise giftParent keeps its current visibility.
                if (!StringUtil.isEmpty(rebateDetailInfo.getHandle_time()) && !"0".equals(rebateDetailInfo.getHandle_time())) {

                    if (!StringUtil.isEmpty(rebateDetailInfo.getHandle_remark()))
                        noteText.setText(rebateDetailInfo.getHandle_remark());

                    if (rebateDetailInfo.getCodes() != null && rebateDetailInfo.getCodes().size() > 0) {
                        giftParent.setVisibility(View.VISIBLE);
                        FlsqGiftAdapter adapter = new FlsqGiftAdapter(mContext);
                        // A new adapter is created on each load, so a reload replaces the list
                        // rather than appending to it.
                        adapter.addAllData(rebateDetailInfo.getCodes());
                        giftListView.setAdapter(adapter);
                        StringUtil.setListViewHeightBasedOnChildren(giftListView);
                    } else {
                        giftParent.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
            }

            // An expired record hides only the resubmit button and leaves ll_status_one as it was.
            if("1".equals(rebateDetailInfo.getIs_expired())){
                sqhs_btn1.setVisibility(View.GONE);
            }else {
                // Status values outside these four cases change neither widget; ll_status_one is
                // shown only for "1" (pending), and the resubmit button only for "-1" (rejected).
                switch (rebateDetailInfo.getStatus()) {
                    case "0": //审核中
                        ll_status_one.setVisibility(View.GONE);
                        sqhs_btn1.setVisibility(View.GONE);
                        break;
                    case "1": //待处理
                        ll_status_one.setVisibility(View.VISIBLE);
                        sqhs_btn1.setVisibility(View.GONE);
                        break;
                    case "2": //已完成
                        ll_status_one.setVisibility(View.GONE);
                        sqhs_btn1.setVisibility(View.GONE);
                        break;
                    case "-1": //已驳回
                        ll_status_one.setVisibility(View.GONE);
                        sqhs_btn1.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    @Override
    public void getSubmitResultSuccess(RebateDetailInfo rebateDetailInfo) {
        // Stores the record before initData, which reads it from the field rather than from a
        // parameter.
        this.rebateDetailInfo = rebateDetailInfo;
        initData();
    }

    @OnClick({R.id.rl_back,R.id.sqhs_btn,R.id.sqhs_btn1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                this.finish();
                break;

            case R.id.sqhs_btn:
                startActivity(ServiceActivity.class);
                break;

            case R.id.sqhs_btn1:
                // Copies the stored record into a list bean, with an empty string as the second
                // argument, and hands it to FLSQSubmitActivity; rebateDetailInfo must already be
                // loaded when this runs.
                CanRebateInfo.CanRebateListBean canRebateListBean = new CanRebateInfo.CanRebateListBean(rebateDetailInfo.getGame_id(), "" ,
                        rebateDetailInfo.getGame_name(), rebateDetailInfo.getServer_id(), rebateDetailInfo.getServer_name(),
                        rebateDetailInfo.getRecharge_time(), rebateDetailInfo.getRecharge_amount(), rebateDetailInfo.getRole_id(),
                        rebateDetailInfo.getRole_name(), rebateDetailInfo.getRebate_id(), rebateDetailInfo.getRemark());
                FLSQSubmitActivity.startAction(mContext,canRebateListBean,true,1000);
                break;
        }
    }

    @Override
    public void submitSuccess(String s) {

    }
    @Override
    public void submitFail() {

    }

    /**
     * A failed load changes nothing, so the panel keeps its current state and stays hidden if no
     * load has succeeded.
     */
    @Override
    public void getSubmitResultFail() {

    }

    @Override
    public void getXHListSuccess(XHUserNameInfo xhUserNameInfo) {

    }
}
