/*
 * Screen for submitting a rebate claim for one game record. startAction passes the record and the
 * isBaoHui flag. initView reads the record, fills the read-only fields and loads the server and
 * role list in the background into selectQufuBean. The user then picks a server and, from that
 * server's entry, a role through dialogs. Submit checks the server, role name and role id, asks
 * for confirmation and then calls the presenter's submitRebate. On submitSuccess it sends an
 * analytics event, opens the success screen and closes itself.
 */
package com.cyberia.game.ui.manager.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.CanRebateInfo;
import com.cyberia.game.bean.RebateDetailInfo;
import com.cyberia.game.bean.SelectQufuBean;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.QuFuCallBack;
import com.cyberia.game.interfaces.StringCallBack;
import com.cyberia.game.interfaces.XHUserNameCallBack;
import com.cyberia.game.ui.manager.contract.RebateSubmitContract;
import com.cyberia.game.ui.manager.presenter.RebateSubmitPresenter;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.widget.ClearableEditText;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：返利申请提交页面
 */
public class FLSQSubmitActivity extends BasexActivity<RebateSubmitPresenter> implements RebateSubmitContract.View {

    @BindView(R.id.account_edit)
            TextView accountEdit;
    @BindView(R.id.charge_time_text)//充值时间
            TextView chargeTimeText;
    @BindView(R.id.charge_money_edit)//可申请返利
            TextView chargeMoneyEdit;
    @BindView(R.id.max_money_text)
    TextView maxMoneyText;
    @BindView(R.id.game_qufu_edit)//游戏区服
            TextView gameQufuEdit;
    @BindView(R.id.game_jsid_edit)
    TextView gameJsidEdit;//游戏角色ID
    @BindView(R.id.game_js_edit)
    TextView gameJsEdit; //游戏角色
    @BindView(R.id.game_note_edit)
    ClearableEditText gameNoteEdit;
    @BindView(R.id.submit_btn)
            Button submitBtn; //提交


    @BindView(R.id.game_name_edit)
    TextView gameNameEdit;
    @BindView(R.id.tv_xiaohao)
    TextView tvXiaohao;


    /**
     * Record passed in by startAction and read in initView. initData and the submit path
     * dereference it without a null check.
     */
    CanRebateInfo.CanRebateListBean canRebateInfo;
    /**
     * Filled by getXHListSuccess. The alt-account picker does nothing while this list is null or
     * empty.
     */
    List<XHUserNameInfo.XhListBean> xhList = new ArrayList<>();
    /**
     * Servers with their roles, replaced when the seacherRoleInfo callback runs. Until then it is
     * the empty list created here. Both pickers skip their work if the callback delivers null.
     */
    List<SelectQufuBean> selectQufuBean = new ArrayList<>();//区服信息
    /**
     * Roles of the chosen server, looked up again each time the role picker opens.
     */
    List<SelectQufuBean.RoinfoBean> roinfoBeans = new ArrayList<>();//角色信息

    /**
     * The context is cast to Activity, so callers must pass an Activity, and the result returns to
     * it under requestCode. isBaoHui is read back only when the request is sent.
     */
    public static void startAction(Context mContext, CanRebateInfo.CanRebateListBean info, boolean isBaoHui, int requestCode) {
        Intent intent = new Intent(mContext, FLSQSubmitActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("info", info);
        intent.putExtra("isBaoHui", isBaoHui);
        ((Activity) mContext).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void initView() {
        // The record must be read first, because initData and the role search below both use it.
        canRebateInfo = (CanRebateInfo.CanRebateListBean) getIntent().getSerializableExtra("info");
        initData();
        showTitle("申请返利", new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        // The request is asynchronous, so a picker opened before it returns works on the previous
        // list.
        DataRequestUtil.getInstance(this).seacherRoleInfo(canRebateInfo.getGame_id(), new QuFuCallBack() {
            @Override
            public void getCallBack(List<SelectQufuBean> resultData) {
                selectQufuBean = resultData;
            }
        });
    }

    private void initData() {
        gameNameEdit.setText(canRebateInfo.getGame_name());
        accountEdit.setText(DataUtil.getMemberInfo(mContext).getMember_name());
        // The recharge time string is decoded as seconds and multiplied by 1000 for the
        // millisecond value formatData takes, e.g. 1600000000 becomes 1600000000000.
        chargeTimeText.setText(TimeUtil.formatData(TimeUtil.dateFormat, Long.decode(canRebateInfo.getLast_recharge_time()) * 1000L));
        chargeMoneyEdit.setText(canRebateInfo.getCan_rebate_amount());


        // The optional fields are set only when the record has a non-empty value; otherwise the
        // view keeps its current text.
        if (!StringUtil.isEmpty(canRebateInfo.getRole_name())) {
            gameJsEdit.setText(canRebateInfo.getRole_name());
        }
        if (!StringUtil.isEmpty(canRebateInfo.getRole_id())) {
            gameJsidEdit.setText(canRebateInfo.getRole_id());
        }

        if (!StringUtil.isEmpty(canRebateInfo.getServer_name())) {
            gameQufuEdit.setText(canRebateInfo.getServer_name());
        }
        if (!StringUtil.isEmpty(canRebateInfo.getRemark())) {
            gameNoteEdit.setText(canRebateInfo.getRemark());
        }

    }

    @OnClick({R.id.charge_time_text, R.id.game_qufu_edit, R.id.game_js_edit, R.id.submit_btn,
            R.id.tv_xiaohao})
    public void onViewClicked(View view) {
        // Clicks are routed by view id. An id with no case here does nothing.
        switch (view.getId()) {
            case R.id.game_js_edit:
                //选择游戏角色
                if (selectQufuBean != null) {
                    // A server must be chosen first, because the role list is taken from the
                    // server entry whose name matches this text.
                    String gameQufu = gameQufuEdit.getText().toString();
                    if (!TextUtils.isEmpty(gameQufu)) {
                        // If several entries match, the last one wins. If none match, roinfoBeans
                        // keeps whatever list it held before.
                        for (int i = 0; i < selectQufuBean.size(); i++) {
                            if (gameQufu.equals(selectQufuBean.get(i).getZonename())) {
                                roinfoBeans = selectQufuBean.get(i).getRoinfo();
                            }
                        }

                        DialogUtil.showSelectJiaoSeDialogView(mContext, roinfoBeans, new StringCallBack() {
                            @Override
                            public void getCallBack(String resultData) {
                                // Only the role name view is updated here; the submit step reads
                                // the role id from gameJsidEdit.
                                gameJsEdit.setText(resultData);
                            }
                        });
                    } else {
                        showShortToast("请先选择游戏区服");
                    }
                }
                break;
            case R.id.game_qufu_edit:
                //选择游戏区服
                if (selectQufuBean != null) {

                    DialogUtil.showSelectQufuDialogView(mContext, selectQufuBean, new StringCallBack() {
                        @Override
                        public void getCallBack(String resultData) {
                            // Picking a server only changes the text. The role list is recomputed
                            // from it the next time the role picker opens.
                            gameQufuEdit.setText(resultData);
                        }
                    });
                }
                break;
            case R.id.submit_btn:
                //判断是否可以申请返利
                final String qufu = gameQufuEdit.getText().toString();
                final String jsName = gameJsEdit.getText().toString();
                final String jsID = gameJsidEdit.getText().toString();
                final String note = gameNoteEdit.getText().toString();

                // The checks run in the order server, role name, role id and stop at the first
                // empty value with its own toast. The note may be empty.
                if (StringUtil.isEmpty(qufu)) {
                    showShortToast(getString(R.string.yyyxqfbnwk));
                    return;
                }
                if (StringUtil.isEmpty(jsName)) {
                    showShortToast(getString(R.string.yyjxbnwk));
                    return;
                }
                if (StringUtil.isEmpty(jsID)) {
                    showShortToast(getString(R.string.yyjsidbnwk));
                    return;
                }
                // The request is sent only from the confirm callback, after the user agrees.
                DialogUtil.showFlsqSubmitView(mContext, new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        String user_name = DataUtil.getMemberInfo(mContext).getMember_name();
                        // Server id, recharge time, amount and rebate id come from the passed-in
                        // record, while server name, role and note come from the screen. isBaoHui
                        // is false when the starter did not set it.
                        mPresenter.submitRebate(canRebateInfo.getGame_id(), canRebateInfo.getServer_id(), qufu, user_name, canRebateInfo.getLast_recharge_time(), canRebateInfo.getCan_rebate_amount(), jsName, jsID, note, getIntent().getBooleanExtra("isBaoHui", false), canRebateInfo.getRebate_id());
                    }
                });


                break;
            case R.id.tv_xiaohao:
                showXHUserNameListData();
                break;
        }
    }

    /**
     * 选择小号
     */
    private void showXHUserNameListData() {
        if (xhList != null && xhList.size() > 0) {
            DialogUtil.showSelectXHListDialogView(mContext, xhList, new XHUserNameCallBack() {
                @Override
                public void getCallBack(XHUserNameInfo.XhListBean resultData) {
                    tvXiaohao.setText(resultData.getXh_alias());
                    tvXiaohao.setTextColor(getResources().getColor(R.color.black));
                }
            });
        }
    }


    /**
     * 展示日历
     */
    public void showDatePickerDialog(Activity activity, final TextView text) {
        // The dialog opens on the current date from the device calendar.
        final Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based
                int month = monthOfYear + 1;
                // Builds a yyyyMMdd string with no separators. Month and day below 10 get a
                // leading zero, so day 5 is written 05.
                StringBuffer sp = new StringBuffer();
                sp.append(year + "");
                if (month < 10) {
                    sp.append("0" + month);
                } else {
                    sp.append(month + "");
                }
                if (dayOfMonth < 10) {
                    sp.append("0" + dayOfMonth);
                } else {
                    sp.append(dayOfMonth + "");
                }
                text.setText(sp.toString());
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
        // Reports the shown dialog to the GrowingIO agent as well.
        VdsAgent.showDialog(datePickerDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_flsq_submit;
    }


    @Override
    public void getXHListSuccess(XHUserNameInfo resultData) {
        // Only stores the list; the picker reads it when tv_xiaohao is clicked.
        xhList = resultData.getXh_list();
    }


    @Override
    public void getSubmitResultSuccess(RebateDetailInfo resultData) {

    }

    @Override
    public void getSubmitResultFail() {

    }

    /**
     * A failed submit does nothing here; the screen stays open with its values.
     */
    @Override
    public void submitFail() {

    }

    @Override
    public void submitSuccess(String resultData) {
        // The analytics attributes are read from the static Constants fields at send time. Age is
        // turned into a String, and the others are put in as they are.
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(this, "SubmitRebates", map);

        // Hands the server's result string to the success screen, then closes this screen.
        FlsqSuccessActivity.startAction(mContext, resultData, true,
                "1");
        finish();
    }
}
