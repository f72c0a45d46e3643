/*
 * Lists the download tasks held by the DownloadManager singleton through DownloadNewAdapter, and
 * lets the user enter an edit mode, toggle a select-all flag and delete downloads. Two public
 * flags, bianji and xuanoron, hold the edit state. Each click that changes them or the download
 * list ends in refreshData, which redraws the list and switches the empty-state view. Views are
 * injected by DownManagerActivity_ViewBinding, and GrowingIO's VdsAgent is told of each click and
 * visibility change alongside the real call.
 */
package com.cyberia.game.ui.game;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.ui.game.adapter.DownloadNewAdapter;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.xdownload.DownloadManager;
import com.lzy.okserver.task.XExecutor;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class DownManagerActivity extends BasexActivity implements XExecutor.OnAllTaskEndListener, View.OnClickListener {

    /**
     * Fields bound by Butter Knife cannot be private, because the generated binding class assigns
     * them directly.
     */
    @BindView(R.id.full_list_view)
    ListView fullListView;
    @BindView(R.id.hint_parent)
    LinearLayout hintParent;
    @BindView(R.id.ll_binaji)
    LinearLayout ll_binaji;
    @BindView(R.id.ll_quanxuan)
    LinearLayout ll_quanxuan;
    @BindView(R.id.back_img)
    LinearLayout back_img;
    @BindView(R.id.tv_bainji)
    TextView tv_bainji;
    @BindView(R.id.tv_quanxuan)
    TextView tv_quanxuan;
    @BindView(R.id.tv_shanchu)
    TextView tv_shanchu;
    @BindView(R.id.no_data_view)
    LinearLayout no_data_view;
    /**
     * Created in initViewPage; refreshData assumes it is already set.
     */
    public DownloadNewAdapter adapter;
    /**
     * Select-all flag; it is reset to false whenever edit mode ends or all downloads are deleted.
     */
    public boolean xuanoron = false;
    /**
     * True while edit mode is off and the select-all bar is hidden; the edit control flips it.
     */
    public boolean bianji = true;

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so callers should pass an Activity, because Android can
     * refuse the start from other contexts.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, DownManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the pause to Baidu Mobile Stats after the base class handles it.
        StatService.onPause(this);
    }

    @Override
    public void initView() {
        initViewPage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_down_manager;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initViewPage() {
        //下载管理
        Map<String, Object> mobclickMap = new HashMap<>();
        mobclickMap.put("age1", String.valueOf(Constants.age));
        mobclickMap.put("sex", Constants.sex);
        mobclickMap.put("level", Constants.level);
        MobclickAgent.onEventObject(DownManagerActivity.this, "ClickMyDownload", mobclickMap);
        back_img.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                finish();
            }
        });
        // The adapter must exist before any click, since onClick calls refreshData, which calls
        // notifyDataSetChanged on it.
        adapter = new DownloadNewAdapter(this);
        fullListView.setAdapter(adapter);
        // Does the same empty-state check as refreshData, once, for the initial list.
        if (DownloadManager.getInstance().getDownloadListCount() == 0) {
            no_data_view.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(no_data_view, View.VISIBLE);
        } else {
            no_data_view.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(no_data_view, View.GONE);
        }
        // The ll_binaji container, not the tv_bainji label, receives the edit taps, while the
        // select-all and delete labels are clickable themselves.
        ll_binaji.setOnClickListener(this);
        tv_quanxuan.setOnClickListener(this);
        tv_shanchu.setOnClickListener(this);
    }

    @Override
    public void onAllTaskEnd() {
    }

    @Override
    public void onClick(View view) {
        // Lets GrowingIO record the click before it is handled.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {

            case R.id.ll_binaji:
                // With no downloads, edit mode cannot be entered: a toast is shown and state and
                // list stay untouched.
                if (DownloadManager.getInstance().getDownloadListCount() > 0) {
                    // Entering edit switches the label to the cancel string and shows the
                    // select-all bar. Leaving edit also restores the select-all label and clears
                    // xuanoron, so the next edit session starts unselected.
                    if (bianji) {
                        tv_bainji.setText(getString(R.string.yycancle));
                        ll_quanxuan.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(ll_quanxuan, View.VISIBLE);
                        bianji = false;
                    } else {
                        tv_bainji.setText(getString(R.string.yyedit));
                        tv_quanxuan.setText(getString(R.string.yyall));
                        ll_quanxuan.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(ll_quanxuan, View.GONE);
                        bianji = true;
                        xuanoron = false;
                    }
                    refreshData();
                } else {
                    showShortToast(getString(R.string.yydqmybj));
                }
                break;
            case R.id.tv_quanxuan:
                // Each tap flips xuanoron and swaps the label between the yyqbx and yyall strings;
                // from the reset state, the first tap sets xuanoron to true.
                if (xuanoron) {
                    tv_quanxuan.setText(getString(R.string.yyqbx));
                    xuanoron = false;
                } else {
                    tv_quanxuan.setText(getString(R.string.yyall));
                    xuanoron = true;
                }
                refreshData();

                break;
            case R.id.tv_shanchu:
                // Calls deleteAll on the manager, then returns the screen to the same non-edit
                // state that cancelling edit produces.
                DownloadManager.getInstance().deleteAll();
                tv_bainji.setText(getString(R.string.yyedit));
                tv_quanxuan.setText(getString(R.string.yyall));
                ll_quanxuan.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ll_quanxuan, View.GONE);
                bianji = true;
                xuanoron = false;
                refreshData();
                break;
        }
    }

    /**
     * Reads the download count again after notifying the adapter, so the empty view appears once
     * the last task is gone, for example right after deleteAll.
     */
    public void refreshData(){
        adapter.notifyDataSetChanged();
        if (DownloadManager.getInstance().getDownloadListCount() == 0) {
            no_data_view.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(no_data_view, View.VISIBLE);
        } else {
            no_data_view.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(no_data_view, View.GONE);
        }
    }

}
