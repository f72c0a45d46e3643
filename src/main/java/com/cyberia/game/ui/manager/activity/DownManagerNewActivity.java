/*
 * Lists every download task in the OkGo download database through DownNewAdapter and lets the user
 * remove them. initViewPage logs a Umeng event, sets up the list with refresh disabled, and wires
 * the header controls: ll_binaji opens or closes a selection mode in which ll_quanxuan is visible,
 * tv_quanxuan toggles select-all, and tv_shanchu removes either all tasks or those marked in
 * progress.extra3. The flags bianji, xuanoron and xh_type carry that mode between the click
 * handlers, and each handler reloads the adapter with updateData(TYPE_ALL) after it changes tasks.
 * The adapter's own item callback also drops back out of selection mode.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.ui.manager.adapter.DownNewAdapter;
import com.cyberia.game.util.Constants;
import com.cyberia.game.widget.FullListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownManagerNewActivity extends BasexActivity implements AdapterView.OnItemClickListener, XExecutor.OnAllTaskEndListener {
    @BindView(R.id.full_list_view)
    FullListView fullListView;
    @BindView(R.id.hint_parent)
    LinearLayout hintParent;
    @BindView(R.id.back_img)
    LinearLayout back_img;

    @BindView(R.id.tv_bainji)
    TextView tv_bainji;
    @BindView(R.id.tv_quanxuan)
    TextView tv_quanxuan;
    @BindView(R.id.tv_shanchu)
    TextView tv_shanchu;
    @BindView(R.id.ll_binaji)
    LinearLayout ll_binaji;
    @BindView(R.id.ll_quanxuan)
    LinearLayout ll_quanxuan;


    /**
     * Shared OkDownload instance, kept so this activity can register for the all-tasks-ended
     * callback.
     */
    private OkDownload okDownload;
    /**
     * Set once tv_quanxuan has chosen select-all; it makes tv_shanchu remove every task instead of
     * only the marked ones.
     */
    private boolean xh_type = false;
    /**
     * Chooses the next tv_quanxuan branch: true selects all, false clears the selection.
     */
    private boolean xuanoron = true;
    /**
     * True while selection mode is off, so the next ll_binaji tap opens it.
     */
    private boolean bianji = true;
    DownNewAdapter downAdapter;
    ListView downListView;

    /**
     * Starts this screen with no extras; everything it shows is read from the download database.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, DownManagerNewActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_down_manager_new;
    }

    @Override
    public void initView() {
        initViewPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws rows on return, since tasks may have progressed while the screen was hidden; the
        // null check covers a resume before initView has built the adapter.
        if (downAdapter != null) {
            downAdapter.notifyDataSetChanged();
        }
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

    @Override
    public void onAllTaskEnd() {
    }

    private void initViewPage() {
        // The ClickMyDownload event carries the age as a string and sex and level as they are held
        // in Constants.
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));//用户年龄
        map.put("sex", Constants.sex);//用户性别，不确定是0还是1
        map.put("level", Constants.level);//用户等级
        MobclickAgent.onEventObject(this, "ClickMyDownload", map);
        fullListView.setRefreshMode(PullToRefreshBase.Mode.DISABLED);
        // The adapter and item clicks go on the inner ListView of the pull-to-refresh wrapper,
        // with pulling turned off above.
        downListView = fullListView.getPullListView().getRefreshableView();
        back_img.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });
        okDownload = OkDownload.getInstance();
        okDownload.addOnAllTaskEndListener(this);

        downAdapter = new DownNewAdapter(mContext);
        // Loads all tasks before the adapter is attached, and addflag(true) starts it in the
        // non-selection state that matches bianji being true.
        downAdapter.updateData(DownNewAdapter.TYPE_ALL);
        downListView.setAdapter(downAdapter);
        downAdapter.addflag(true);


        downListView.setOnItemClickListener(this);
        // Initial check: the no-data view with the empty_xiazai image is shown only when the
        // adapter has no rows.
        if (downAdapter.getCount() > 0) {
            //完全隐藏
            fullListView.showNoDataView(false);
        } else {
            //完全显示
            fullListView.showNoDataView(R.mipmap.empty_xiazai, "暂未下载任何游戏");
        }
        ll_binaji.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Tasks are read again from the database on each tap, so selection mode can only
                // open when at least one task exists; otherwise the yydqmybj toast is shown.
                List<DownloadTask> taskList = OkDownload.restore(DownloadManager.getInstance().getAll());
                if (taskList != null && taskList.size() > 0) {
                    if (bianji) {//如果是编辑，就显示全选和删除控件
                        tv_bainji.setText(getString(R.string.yycancle));
                        ll_quanxuan.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(ll_quanxuan, View.VISIBLE);
                        bianji = false;
                        downAdapter.addflag(false);//隐藏标签
                    } else {//如果是取消就隐藏
                        // Closing selection mode resets all three flags and the select-all label,
                        // so the next opening starts from a fresh state.
                        tv_bainji.setText(getString(R.string.yyedit));
                        tv_quanxuan.setText(getString(R.string.yyall));
                        downAdapter.addflag(true);//显示标签
                        ll_quanxuan.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(ll_quanxuan, View.GONE);
                        bianji = true;
                        xuanoron = true;
                        xh_type = false;
                        //清除所有选中的
                        downAdapter.updateData(DownNewAdapter.TYPE_ALL);
                    }
                } else {
                    showShortToast(getString(R.string.yydqmybj));
                }


            }
        });
        tv_quanxuan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Select-all sends addbiaoshi(0) and sets xh_type so a following delete removes
                // everything; the other branch sends addbiaoshi(1) and clears xh_type.
                if (xuanoron) {//是全选状态
                    tv_quanxuan.setText(getString(R.string.yyqbx));
                    downAdapter.addflag(false);
                    downAdapter.addbiaoshi(0);
                    downAdapter.updateData(DownNewAdapter.TYPE_ALL);
                    xuanoron = false;
                    xh_type = true;
                } else {
                    tv_quanxuan.setText(getString(R.string.yyall));
                    List<DownloadTask> taskList = OkDownload.restore(DownloadManager.getInstance().getAll());
                    for (int i = 0; i < taskList.size(); i++) {

                    }
                    downAdapter.addbiaoshi(1);
                    downAdapter.addflag(false);
                    downAdapter.updateData(DownNewAdapter.TYPE_ALL);
                    xuanoron = true;
                    xh_type = false;
                }
            }
        });
        tv_shanchu.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Every task is removed with remove(true) and the adapter is reloaded after each
                // removal; afterwards selection mode is closed and bianji and xh_type are reset.
                if (xh_type) {//如果是true就删除所有的（这时候先取出所有的 ，然后遍历删除）
                    List<DownloadTask> taskList = OkDownload.restore(DownloadManager.getInstance().getAll());
                    for (int i = 0; i < taskList.size(); i++) {
                        taskList.get(i).remove(true);
                        downAdapter.updateData(DownNewAdapter.TYPE_ALL);

                    }
                    ll_quanxuan.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ll_quanxuan, View.GONE);
                    downAdapter.addbiaoshi(1);
                    downAdapter.addflag(true);//显示标签
                    xh_type = false;
                    bianji = true;
                    tv_bainji.setText(getString(R.string.yyedit));
                    if (downAdapter.getCount() > 0) {
                        downAdapter.notifyDataSetChanged();
                        //显示空提示
                        fullListView.showNoDataView(R.mipmap.empty_xiazai, "暂未下载任何游戏");
                    } else {
                        //显示空提示
                        fullListView.showNoDataView(R.mipmap.empty_xiazai, "暂未下载任何游戏");
                    }
                } else {//false就是单独删除 第几个
                    // Only tasks whose progress.extra3 is "2" are removed; each removal reloads
                    // the adapter and, by the rows left, hides or shows the no-data view.
                    List<DownloadTask> taskList = OkDownload.restore(DownloadManager.getInstance().getAll());
                    for (int j = 0; j < taskList.size(); j++) {
                        DownloadTask task = taskList.get(j);
                        // When no task carries that marker nothing is removed and selection mode
                        // stays open.
                        if ("2".equals(taskList.get(j).progress.extra3)) {
                            task.remove(true);
                            downAdapter.updateData(DownNewAdapter.TYPE_ALL);
                            if (downAdapter.getCount() > 0) {
                                ll_quanxuan.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(ll_quanxuan, View.GONE);
                                downAdapter.addflag(true);//显示标签
                                bianji = true;
                                tv_bainji.setText(getString(R.string.yyedit));
                                //完全隐藏
                                fullListView.showNoDataView(false);
                            } else {
                                tv_bainji.setText(getString(R.string.yyedit));
                                //完全隐藏
                                ll_quanxuan.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(ll_quanxuan, View.GONE);
                                //显示空提示
                                fullListView.showNoDataView(R.mipmap.empty_xiazai, "暂未下载任何游戏");
                            }
                        }
                    }

                }
            }
        });
        // The adapter's callback closes selection mode and sets the no-data view by the remaining
        // row count, in the same way as the marked-delete branch.
        downAdapter.setOnItemClickLitener(new DownNewAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick() {
                if (downAdapter.getCount() > 0) {
                    ll_quanxuan.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ll_quanxuan, View.GONE);
                    downAdapter.addflag(true);//显示标签
                    bianji = true;
                    tv_bainji.setText(getString(R.string.yyedit));
                    //完全隐藏
                    fullListView.showNoDataView(false);
                } else {
                    tv_bainji.setText(getString(R.string.yyedit));
                    //完全隐藏
                    ll_quanxuan.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(ll_quanxuan, View.GONE);
                    bianji = true;
                    downAdapter.addflag(true);//显示标签
                    //显示空提示
                    fullListView.showNoDataView(R.mipmap.empty_xiazai, "暂未下载任何游戏");
                }
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row taps are only reported to VdsAgent; this listener takes no other action.
        VdsAgent.onItemClick(this, parent, view, position, id);
    }
}
