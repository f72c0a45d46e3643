/*
 * Shows one recyclable game passed in through the launching Intent, loads a paged list of its
 * items through the presenter, and lets the user tick rows and submit them for recycling.
 * Pull-down reloads page 1 and pull-up asks for the next page; getRecyclableAltsSuccess keeps the
 * merged rows in recyclableAltGamesInfoa and feeds the adapter. The adapter's selection callback
 * rebuilds stringBuffer, shsl and zonghuishou from those rows, and the confirm button reads them.
 * Confirming opens a dialog that requests a verification code, checks it and requires an agreement
 * tick. Only then does it call recycleAlt, post an EventBus string and finish.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecyclableAltGamesInfo;
import com.cyberia.game.bean.VerifyCodeInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.interfaces.PhoneCodeCallBack;
import com.cyberia.game.interfaces.StringCallBack;
import com.cyberia.game.ui.manager.adapter.SelectXhAdapter;
import com.cyberia.game.ui.manager.contract.TrumpetRecyXhContract;
import com.cyberia.game.ui.manager.presenter.TrumpetRecyXhPresenter;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.VerCodeInputView;
import com.cyberia.game.widget.ExpandListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 选择回收页面
 */
public class SelectRecycleActivity extends BasexActivity<TrumpetRecyXhPresenter> implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2, TrumpetRecyXhContract.View {
    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.game_name)
    TextView game_name;
    @BindView(R.id.game_intro)
    TextView game_intro;
    @BindView(R.id.game_money)
    TextView game_money;
    @BindView(R.id.game_icon)
    ImageView game_icon;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;


    @BindView(R.id.tradeListView)
    ExpandListView tradeListView;
    @BindView(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView pullToRefreshScrollView;

    String phone = "";

    SelectXhAdapter trumpetXhAdapter;

    RecyclableAltGamesInfo.ListBean recyclableAltGamesInfos;

    RecyclableAltGamesInfo recyclableAltGamesInfoa = new RecyclableAltGamesInfo();

    Pagination pagination;


    @Override
    public int getLayoutId() {
        return R.layout.act_select_recycling;
    }

    /**
     * Builds the Intent that initView reads back: the ListBean goes in as a Serializable extra
     * under the same key. NEW_TASK lets a non-Activity Context start it, and CLEAR_TOP closes any
     * activities above an existing instance in the task.
     */
    public static void startAction(Context mContext, RecyclableAltGamesInfo.ListBean recyclableAltGamesInfo) {
        Intent intent = new Intent(mContext, SelectRecycleActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("recyclableAltGamesInfo", recyclableAltGamesInfo);
        mContext.startActivity(intent);
    }

    @Override
    public void initView() {
        if (recyclableAltGamesInfos != null) {
            recyclableAltGamesInfos = null;
        }
        // Reads the extra written by startAction; the lines after it dereference the result
        // directly, so the activity must be started with that extra present.
        recyclableAltGamesInfos = (RecyclableAltGamesInfo.ListBean) getIntent().getSerializableExtra("recyclableAltGamesInfo");
        ImageLoaderUtils.displayCorners(mContext, game_icon, recyclableAltGamesInfos.getImg().getThumb(), R.mipmap.game_icon);
        game_name.setText(recyclableAltGamesInfos.getName());
        game_intro.setText(recyclableAltGamesInfos.getRecyclable());
        game_money.setText(recyclableAltGamesInfos.getRecyclableCoin());
        // Paging starts at page 1, with 20 as the second argument; the refresh callbacks change
        // only the page field afterwards.
        pagination = new Pagination(1, 20);
        // The request is issued before trumpetXhAdapter is assigned below, and
        // getRecyclableAltsSuccess needs that adapter, so the reply must arrive after initView
        // finishes.
        loadData();

        pullToRefreshScrollView.setOnRefreshListener(this);
        // BOTH enables the pull-down gesture (onPullDownToRefresh) and the pull-up gesture
        // (onPullUpToRefresh).
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        tradeListView.setOnItemClickListener(this);
        trumpetXhAdapter = new SelectXhAdapter(mContext);
        tradeListView.setAdapter(trumpetXhAdapter);
        // Each selection change recomputes the totals from scratch, not incrementally; only the
        // mIsSelected flags are read, and the id and shsl arguments passed in are ignored.
        trumpetXhAdapter.setOnItemClickLitener(new SelectXhAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(String id, int shsl, List<Boolean> mIsSelected) {
                // Reset first so the sums reflect only the current selection; e.g. two ticked rows
                // with recycled amounts "3.5" and "2" give shsl 2, zonghuishou 5.5 and
                // stringBuffer "id1,id2,".
                zonghuishou = 0;
                SelectRecycleActivity.this.shsl = 0;
                stringBuffer = new StringBuffer();
                // The loop walks every loaded row held in recyclableAltGamesInfoa, while
                // mIsSelected is indexed by the same positions. Both lists are assumed to line up
                // one to one.
                for (int i = 0; i < recyclableAltGamesInfoa.getList().size(); i++) {
                    if (mIsSelected.get(i)) {
                        stringBuffer.append(recyclableAltGamesInfoa.getList().get(i).getId() + ",");
                        // The recycled amount string is parsed as a double; a non-numeric value
                        // throws NumberFormatException here.
                        zonghuishou = zonghuishou + Double.parseDouble(recyclableAltGamesInfoa.getList().get(i).getRecycledAmount());
                        SelectRecycleActivity.this.shsl++;
                    }
                }
            }
        });
    }

    /**
     * Requests the page currently set in pagination for the game id taken from the Intent.
     */
    private void loadData() {
        mPresenter.getRecyclableAlts(pagination, "", recyclableAltGamesInfos.getId());
    }

    /**
     * Comma-terminated list of selected row ids built by the selection callback; it stays null
     * until the first selection change, which the confirm handler checks.
     */
    StringBuffer stringBuffer;
    /**
     * Holds stringBuffer without its trailing comma and is read later inside the dialog callback
     * when recycleAlt is sent.
     */
    String idd;
    /**
     * shsl counts the selected rows and zonghuishou sums their recycled amounts; both are shown in
     * the confirm dialog text.
     */
    int shsl;
    double zonghuishou;

    @OnClick({R.id.back_img, R.id.bt_queren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.bt_queren:
                // A null buffer (nothing ever selected) and an empty one (every row unticked
                // again) lead to the same toast.
                if (stringBuffer != null) {

                    // Snapshot of the ids, e.g. "12,15," becomes "12,15" once the trailing comma
                    // is cut below.
                    idd = stringBuffer.toString();
                    if (!TextUtils.isEmpty(idd)) {
                        idd = idd.substring(0, idd.length() - 1);//去除最后一位

                        // Recycling is sent only after the dialog's code check and agreement tick
                        // invoke this callback. On success the server text is toasted, the
                        // "SelectRecycleActivity" EventBus post notifies subscribers, and the
                        // screen closes.
                        showSubmitDialogView(mContext, shsl, zonghuishou, new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                DataRequestUtil.getInstance(mContext).recycleAlt(idd, new FileCallBack() {
                                    @Override
                                    public void getCallBack(String data) {
                                        showShortToast(data);
                                        EventBus.getDefault().post("SelectRecycleActivity");
                                        finish();
                                    }
                                });
                            }
                        });


                    } else {
                        showShortToast( getString(R.string.gyqxzyhsdxh));
                    }
                } else {
                    showShortToast( getString(R.string.gyqxzyhsdxh));
                }

                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resetting to page 1 makes getRecyclableAltsSuccess replace the stored rows and clear the
        // adapter instead of appending.
        pagination.page = 1;
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is advanced before the request and is not rolled back on an empty or failed
        // reply, so each pull-up moves one page further.
        pagination.page++;
        loadData();
    }

    @Override
    public void getRecyclableAltsSuccess(RecyclableAltGamesInfo data) {
        // The refresh indicator is stopped before the empty check, so a pull that yields nothing
        // still ends.
        pullToRefreshScrollView.onRefreshComplete();

        // An empty page leaves the stored rows, adapter and no-data view untouched; on page 1 a
        // previously shown list stays visible.
        if (data.getList().size() == 0) {
            return;
        }
        // Page 1 replaces the rows kept here and later pages are appended; the selection callback reads from it.
        if (pagination.page == 1 || recyclableAltGamesInfoa.getList() == null) {
            recyclableAltGamesInfoa = data;
        } else {
            recyclableAltGamesInfoa.getList().addAll(data.getList());
        }


        // Only page 1 clears the adapter and sets visibility; because empty replies returned
        // above, this shows the list and hides the no-data view.
        if (pagination.page == 1) {
            trumpetXhAdapter.clearData();
            int noDataVisibility = data.getList() != null && data.getList().size() != 0 ? View.GONE : View.VISIBLE;
            noDataView.setVisibility(noDataVisibility);
            VdsAgent.onSetViewVisibility(noDataView, noDataVisibility);
            int listVisibility = data.getList() != null && data.getList().size() != 0 ? View.VISIBLE : View.GONE;
            tradeListView.setVisibility(listVisibility);
            VdsAgent.onSetViewVisibility(tradeListView, listVisibility);

        }

        // Appends rows in step with recyclableAltGamesInfoa, so adapter positions match the
        // indexes the selection loop reads.
        trumpetXhAdapter.addData(data.getList());

    }

    @Override
    public void getRecyclableAltsFail() {
        // Only the refresh indicator is stopped; the page counter and loaded rows are left as they
        // were.
        pullToRefreshScrollView.onRefreshComplete();
    }

    /**
     * This callback and the three below are part of the contract but do nothing on this screen.
     */
    @Override
    public void getRecyclableAltGamesSuccess(RecyclableAltGamesInfo data) {

    }

    @Override
    public void getRecyclableAltGamesFail() {

    }

    @Override
    public void getRecycledAltsSuccess(RecyclableAltGamesInfo data) {

    }

    @Override
    public void getRecycledAltsFail() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only forwards the tap to VdsAgent; row selection is handled by the adapter listener set
        // in initView.
        VdsAgent.onItemClick(this, parent, view, position, id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    DialogPlus dialogPlus;

    /**
     * Countdown in seconds used by timeRunnable; each successful code request resets it to 60.
     */
    int min = 60;


    /**
     * Handler bound to the thread that creates the activity, used to schedule the one-second
     * countdown ticks.
     */
    Handler handler = new Handler() {
    };


    /**
     * Builds a centered, non-cancelable dialog with two stages: rl_queren shows code entry, and
     * ll_qrhs shows the recycle confirmation once checkPhoneCode reports success. shsl and
     * zonghuishou are formatted into the summary text. commonCallBack runs only when ensure_btn is
     * tapped with the agreement ticked.
     */
    public void showSubmitDialogView(Context context, int shsl, double zonghuishou, final CommonCallBack commonCallBack) {
        dialogPlus = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.trade_rshs))
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setBackgroundColorResId(context.getResources().getColor(R.color.transparent))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        View holderView = dialogPlus.getHolderView();

        TextView title_text = (TextView) holderView.findViewById(R.id.title_text);
        TextView ensure_text = (TextView) holderView.findViewById(R.id.ensure_text);
        // Stored in a field rather than a local because timeRunnable updates it on each tick.
        tv_title_text = (TextView) holderView.findViewById(R.id.tv_title_text);
        TextView cancel_text = (TextView) holderView.findViewById(R.id.cancel_text);
        VerCodeInputView viv_yzm = (VerCodeInputView) holderView.findViewById(R.id.viv_yzm);
        ImageView close_img = (ImageView) holderView.findViewById(R.id.close_img);
        TextView tv_querenxinxi = (TextView) holderView.findViewById(R.id.tv_querenxinxi);

        LinearLayout ll_qrhs = (LinearLayout) holderView.findViewById(R.id.ll_qrhs);
        LinearLayout rl_queren = (LinearLayout) holderView.findViewById(R.id.rl_queren);
        final ImageView checkbox_img = (ImageView) holderView.findViewById(R.id.checkbox_img);
        final Button ensure_btn = (Button) holderView.findViewById(R.id.ensure_btn);
        final Button bt_quxiao = (Button) holderView.findViewById(R.id.bt_quxiao);

        ll_qrhs.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(ll_qrhs, View.GONE);
        rl_queren.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(rl_queren, View.VISIBLE);

        // One-element array so the anonymous listeners below can share and flip the same flag.
        final boolean[] isAgree = {false};
        String datenzhsjdxx = context.getString(R.string.gynzzhs);
        String gxhhsjfk = context.getString(R.string.gygxhhsje);
        tv_querenxinxi.setText(datenzhsjdxx + shsl + gxhhsjfk + zonghuishou + context.getString(R.string.yycoin));


        String mobile = DataUtil.getMemberInfo(GameApplication.getAppContext()).getMobile();
        // An 11-character mobile is shown by its last four characters only (indexes 7 to 10); any
        // other length uses a generic prompt.
        if (mobile.length() == 11) {
            mobile = mobile.substring(7, 11);
            title_text.setText( context.getString(R.string.gyyxn)+ mobile + context.getString(R.string.gysjfyzm));
        } else {
            title_text.setText( context.getString(R.string.gysjfyzms));
        }



        // A code is requested as soon as the dialog opens. The reply starts the countdown and
        // stores, in phone, the value decoded from a slice of data.getMobile(); checkPhoneCode
        // later sends it.
        DataRequestUtil.getInstance(mContext)
                .getVerifyCode("1", "05", new PhoneCodeCallBack() {
                    @Override
                    public void getCallBack(VerifyCodeInfo data) {
                        min = 60;
                        timeRunnable.run();

                        phone = DataUtil.getFromBase64(data.getMobile().substring(5, 20));

                    }
                });

        /**
         * 获取验证码
         */
        tv_title_text.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Same request as on open; the link stays disabled during the countdown because
                // timeRunnable disables it.
                DataRequestUtil.getInstance(mContext)
                        .getVerifyCode("1", "05", new PhoneCodeCallBack() {
                            @Override
                            public void getCallBack(VerifyCodeInfo data) {
                                min = 60;
                                timeRunnable.run();

                                phone = DataUtil.getFromBase64(data.getMobile().substring(5, 20));
                            }
                        });
            }
        });
        /**
         * 确定验证码
         */
        ensure_text.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                String content = viv_yzm.getEditContent();
                if (TextUtils.isEmpty(content)) {
                    showShortToast(getString(R.string.simon_qsryzm));
                    return;
                }
                // Codes shorter than 6 characters are rejected locally, before any network call.
                if (content.length() < 6) {
                    showShortToast(getString(R.string.gyyzmbzq));
                    return;
                }

                // phone holds whatever the most recent getVerifyCode reply set.
                DataRequestUtil.getInstance(mContext).checkPhoneCode(phone, content, new StringCallBack() {
                    @Override
                    public void getCallBack(String data) {
                        ll_qrhs.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(ll_qrhs, View.VISIBLE);
                        rl_queren.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(rl_queren, View.GONE);
                    }
                });
            }
        });
        cancel_text.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dialogPlus.dismiss();
            }
        });

        close_img.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dialogPlus.dismiss();
            }
        });

        checkbox_img.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Toggles the agreement flag together with ensure_btn's clickability and
                // background, so the flag and the button state stay in step.
                if (isAgree[0]) {
                    checkbox_img.setImageResource(R.mipmap.no_agree_icon);
                    ensure_btn.setClickable(false);
                    ensure_btn.setBackgroundResource(R.drawable.remember_shape_bg);
                    isAgree[0] = false;
                } else {
                    checkbox_img.setImageResource(R.mipmap.agree_icon);
                    ensure_btn.setClickable(true);
                    ensure_btn.setBackgroundResource(R.drawable.botton_yuan_newh);
                    isAgree[0] = true;
                }
            }
        });

        // Starts unclickable to match isAgree being false.
        ensure_btn.setClickable(false);
        ensure_btn.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The dialog is dismissed before the callback runs, so recycleAlt is sent after it
                // is gone.
                if (isAgree[0]) {
                    dialogPlus.dismiss();
                    commonCallBack.getCallBack();
                } else {
                    Toast toast = Toast.makeText(context, context.getString(R.string.gyqxxzwty),Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            }
        });
        bt_quxiao.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dialogPlus.dismiss();
            }
        });

        dialogPlus.show();


    }

    TextView tv_title_text;


    /**
     * Each run decrements min, shows it and reposts itself after 1000 ms until min reaches 0; then
     * it restores the prompt and re-enables the link. Starting from 60, the link shows 59s down to
     * 0s before it is re-enabled.
     */
    Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (min > 0) {
                    min--;
                    tv_title_text.setEnabled(false);
                    tv_title_text.setText(min + "s");
                    handler.postDelayed(timeRunnable, 1000);
                } else {
                    tv_title_text.setText(getString(R.string.gysbdyzm));
                    tv_title_text.setEnabled(true);
                }
            } catch (Exception e) {
            }
        }
    };

}
