/*
 * A RecyclerView adapter for server-opening entries, with an action button that works in one of
 * two modes chosen at construction. In the upcoming mode the button toggles a local reminder
 * through JpushUtil. In the other mode, species type 3 opens an H5 game, and every other type
 * drives an APK download through OkDownload. updateData loads restored download tasks, and
 * onBindViewHolder matches them to rows by game id, caching the tag and task on the TypeHolder.
 * ListDownloadListener then redraws that holder as progress arrives. A finished download, or a
 * finished download whose file is gone, calls updateData again with the last filter, and
 * unRegister detaches all listeners when the list is no longer needed.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.ui.main.activity.jifen.utils.BTwPreferenceManager;
import com.cyberia.game.ui.manager.activity.H5GameWebActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.ApkUtils;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.JpushUtil;
import com.cyberia.game.util.LogDownloadListener;
import com.cyberia.game.util.PermissionUtils;
import com.cyberia.game.util.SubpackageUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KFAdapter extends RecyclerView.Adapter<KFAdapter.TypeHolder> {

    Activity mContext;
    private List<KFInfo.KaifuListBean> modelList;
    /**
     * Called with the game id and game name when a row is tapped.
     */
    private setOnItemClickListener mOnItemClickListener = null;

    /**
     * Restored download tasks for the current filter. onBindViewHolder scans this list for a task
     * whose tag equals the row's game id, and updateData replaces the list as a whole.
     */
    private List<DownloadTask> taskList;
    /**
     * Filter last passed to updateData. It is reused after a download finishes or its file
     * disappears, so the reload keeps the same filter.
     */
    private int type;
    private boolean isWillKF = false;// 是否是即将开服界面

    public KFAdapter(Activity context) {
        this.mContext = context;
        modelList = new ArrayList<>();
    }

    public KFAdapter(Activity context, boolean isWillKF) {
        this.isWillKF = isWillKF;
        this.mContext = context;
        modelList = new ArrayList<>();
    }

    public void setOnItemClickLitener(setOnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickListener = mOnItemClickLitener;
    }

    //点击事件接口
    public interface setOnItemClickListener {
        void onItemClick(String game_id, String game_name);
    }

    /**
     * Filters for updateData: all stored downloads, finished ones, or ones still downloading.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;

    /**
     * Rebuilds taskList from OkDownload's stored records for the given filter and redraws every
     * row. A value other than the three constants is still recorded in type, but taskList keeps
     * its old contents.
     */
    public void updateData(int type) {
        this.type = type;
        if (type == TYPE_ALL) {
            taskList = OkDownload.restore(DownloadManager.getInstance().getAll());
        }
        if (type == TYPE_FINISH) {
            taskList = OkDownload.restore(DownloadManager.getInstance().getFinished());
        }
        if (type == TYPE_ING) {
            taskList = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        }
        notifyDataSetChanged();
    }

    /**
     * For every task OkDownload knows, removes the listeners registered under that task's progress
     * tag. Listeners added while binding keep references to view holders until this runs.
     */
    public void unRegister() {
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(createTag(task));
        }
    }

    /**
     * For tasks this adapter creates, the tag is the game id given to OkDownload.request, so it
     * also serves as the key that matches rows to tasks.
     */
    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }

    /**
     * Replaces both kinds of slash so the name cannot form a path. For example "A/B" becomes
     * "A_B.apk", and a null name becomes "null.apk" through String.valueOf.
     */
    private static String apkFileName(String gameName) {
        return String.valueOf(gameName).replace('/', '_').replace('\\', '_') + ".apk";
    }

    public void removeItem(int position) {
        modelList.remove(position);
        notifyDataSetChanged();
    }

    public void clearData() {
        modelList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<KFInfo.KaifuListBean> list) {
        this.modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces the list. clearData empties it and notifies, then the new entries are appended and
     * the list is notified again.
     */
    public void addAllData(List<KFInfo.KaifuListBean> list) {
        clearData();
        this.modelList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed only for layout params, with attachToRoot false, because
        // RecyclerView attaches the view itself.
        View inflate = LayoutInflater.from(mContext).inflate(
                R.layout.item_kf, viewGroup,false);
        return new TypeHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final TypeHolder storeHolder, final int position) {

        final KFInfo.KaifuListBean itemModel = modelList.get(position);

        // A one-element array, so the click listener below can both read and replace the task
        // found or created for this row.
        final DownloadTask[] downloadTask = {null};


        storeHolder.game_name.setText(itemModel.getGame_name_main());
        storeHolder.game_name_fu.setText(itemModel.getGame_name_branch());
        // The start date is in seconds and is multiplied by 1000 before formatting; for example
        // "1700000000" becomes 1700000000000 ms. Any exception in this block skips its remaining
        // steps.
        try {

            String game_classify_type = itemModel.getGame_classify_type();
            String sizeStr = game_classify_type +" · "+itemModel.getGama_size().getAndroid_size();
            storeHolder.game_intro.setText(sizeStr);

            storeHolder.game_qufu.setText(itemModel.getKaifu_name());
            storeHolder.tv_time.setText(TimeUtil.formatData(TimeUtil.dateFormatMDHM, Long.decode(itemModel.getKaifu_start_date()) * 1000));
        } catch (Exception e) {
        }

        // Reports the game id and game name, not the kaifu id.
        storeHolder.ll_game_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                mOnItemClickListener.onItemClick(itemModel.getGame_id(), itemModel.getGame_name());
            }
        });

        // Exactly one of the two is visible: the introduction text when it is non-empty, otherwise
        // the welfare block.
        if (!StringUtil.isEmpty(itemModel.getIntroduction())) {
            storeHolder.intro_text.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(storeHolder.intro_text, View.VISIBLE);
            storeHolder.welfare_parent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(storeHolder.welfare_parent, View.GONE);
        } else {
            storeHolder.welfare_parent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(storeHolder.welfare_parent, View.VISIBLE);
            storeHolder.intro_text.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(storeHolder.intro_text, View.GONE);
        }

        ImageLoaderUtils.displayCorners(mContext, storeHolder.game_icon, itemModel.getGame_image().getThumb(), R.mipmap.game_icon);

        // Used both to test whether the opening time has passed and as the time the reminder
        // fires.
        final Long startTime = Long.decode(itemModel.getKaifu_start_date()) * 1000;

        if (isWillKF) {
            // The opening time is reached, so any stored reminder for this kaifu id is dropped and
            // the button is made unclickable.
            if (startTime <= System.currentTimeMillis()) {
                JpushUtil.removeLocalJush(mContext, itemModel.getKaifu_id());
                storeHolder.down_text.setText(mContext.getString(R.string.yyykf));
                storeHolder.down_text.setClickable(false);
            } else {
                storeHolder.down_text.setClickable(true);

                // The label shows whether a reminder is already stored for this kaifu id.
                if (JpushUtil.isSetPush(mContext, itemModel.getKaifu_id())) {
                    storeHolder.down_text.setText(mContext.getString(R.string.yycancle));
                } else {
                    storeHolder.down_text.setText(mContext.getString(R.string.yytx));
                }

                storeHolder.down_text.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {

                        // Re-reads the stored state at click time, so repeated taps keep switching
                        // between adding and removing the reminder.
                        if (JpushUtil.isSetPush(mContext, itemModel.getKaifu_id())) {
                            JpushUtil.removeLocalJush(mContext, itemModel.getKaifu_id());
                            storeHolder.down_text.setText(mContext.getString(R.string.yytx));
                        } else {
                            // The reminder message is the game name, then the kaifu name, then a
                            // resource string. It fires at startTime and carries the icon thumb.
                            JpushUtil.addLocalJush(mContext, itemModel.getKaifu_id(), itemModel.getGame_id(),
                                    itemModel.getGame_name(),
                                    itemModel.getGame_name() + itemModel.getKaifu_name() + mContext.getString(R.string.yyjjkf),
                                    startTime, itemModel.getGame_image().getThumb());
                            storeHolder.down_text.setText(mContext.getString(R.string.yycancle));
                        }
                    }
                });
            }

        } else {

            // Species type 3 gets a start button. When logged in it opens the game's Android URL
            // in H5GameWebActivity, and otherwise it opens the login screen. No download task is
            // used.
            if (itemModel.getGame_species_type() == 3) {
                storeHolder.down_text.setText(mContext.getString(R.string.yybegin));
                storeHolder.down_text.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        if (DataUtil.isLogin(mContext))
                            H5GameWebActivity.startAction(mContext, itemModel.getGama_url().getAndroid_url(), itemModel.getGame_id(), itemModel.getScreen_orientation());
                        else
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                });
            } else {

                try {
                    String temMsg = "";
                    // Takes the first task whose tag equals this row's game id. When none matches
                    // or the list is empty, temMsg stays empty and downloadTask[0] stays null.
                    if (taskList.size() > 0) {
                        for (int i = 0; i < taskList.size(); i++) {
                            DownloadTask DownloadTask;
                            DownloadTask = taskList.get(i);
                            String tag = createTag(DownloadTask);
                            if (tag.equals(itemModel.getGame_id())) {
                                temMsg = tag;
                                downloadTask[0] = DownloadTask;
                                break;
                            } else {
                                downloadTask[0] = null;
                            }
                        }
                    }
        
                    final String msg = temMsg;
                    // On a match, registers a listener keyed by the game id for this holder plus a
                    // logging listener, stores the tag and task on the holder, and draws the
                    // current progress. With no match, the holder is reset so a recycled view
                    // shows no earlier task's state.
                    if (msg.equals(itemModel.getGame_id())) {
                        downloadTask[0].register(new ListDownloadListener(msg, storeHolder))
                                .register(new LogDownloadListener());
                        storeHolder.setTag(msg);
                        storeHolder.setTask(downloadTask[0]);
                        storeHolder.refresh(downloadTask[0].progress);
                    } else {
                        storeHolder.setTag(null);
                        storeHolder.setTask(null);
                        storeHolder.down_text.setText("下载");
                        storeHolder.down_progress.setProgress(0);
        
                    }
        
        
                    // A stored value of 1 hides the download button; any other value shows it.
                    if (BTwPreferenceManager.getInstance(GameApplication.getAppContext()).getisDownload()==1){
                        storeHolder.down_btn.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(storeHolder.down_btn, View.GONE);
                    }else {
                        storeHolder.down_btn.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(storeHolder.down_btn, View.VISIBLE);
                    }
        
                    storeHolder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            // Allows at most three running downloads for games that have no stored
                            // record. For example, with 3 downloading, a fourth new game only gets
                            // a toast. A game that already has a record can still be resumed or
                            // opened.
                            List<Progress> allTasks = DownloadManager.getInstance().getDownloading();
                            if (DownloadManager.getInstance().get(itemModel.getGame_id()) == null) {
                                if (allTasks.size() >= 3) {
                                    Toast toast = Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT);
                                    toast.show();
                                    VdsAgent.showToast(toast);
                                    return;
                                }
                            }
        
                            // Records a click event with the user profile values from Constants
                            // and the game's details before acting.
                            Map<String, Object> map = new HashMap<>();
                            map.put("age1", String.valueOf(Constants.age));
                            map.put("sex", Constants.sex);
                            map.put("level", Constants.level);
                            map.put("username", Constants.username);
                            map.put("game_species_type1", String.valueOf(itemModel.getGame_species_type()));
                            map.put("game_classify_names", itemModel.getGame_classify_type());// 游戏类型
                            map.put("gameName", itemModel.getGame_name());//游戏名字
                            MobclickAgent.onEventObject(mContext, "ClickToDownloadGameInTheList", map);
        
        
                            // No task yet, so one is created keyed by the game id. It stores the
                            // game name and thumb as extras, is persisted with save(), takes its
                            // file name from apkFileName and gets both listeners. The holder's tag
                            // is set to the same game id string the listener carries, so its
                            // progress updates reach this holder.
                            if (downloadTask[0] == null) {

                                PostRequest<File> request = OkGo.<File>post(itemModel.getGama_url().getAndroid_url())//
                                        .headers("1", "1")//
                                        .params("1", "1");
        
                                storeHolder.setTag(itemModel.getGame_id());
                                downloadTask[0] = OkDownload.request(itemModel.getGame_id(), request).extra1(itemModel.getGame_name())
                                        .extra2(itemModel.getGame_image().getThumb())
                                        .save()
                                        .fileName(apkFileName(itemModel.getGame_name()))
                                        .register(new ListDownloadListener(itemModel.getGame_id(), storeHolder))
                                        .register(new LogDownloadListener());
                                storeHolder.setTask(downloadTask[0]);
                            }
        
                            // NONE has no break and falls through to PAUSE. So NONE, PAUSE and
                            // ERROR all start the task only once every permission is granted, and
                            // otherwise request permissions. LOADING pauses the task. WAITING has
                            // no case and does nothing.
                            switch (downloadTask[0].progress.status) {
                                case Progress.NONE:
        
                                case Progress.PAUSE:
                                    if (!PermissionUtils.isAllGranted(mContext)) {
                                        PermissionUtils.requestPermisson(mContext);
                                    } else {
                                        downloadTask[0].start();
                                    }
                                    break;
                                case Progress.ERROR:
                                    if (!PermissionUtils.isAllGranted(mContext)) {
                                        PermissionUtils.requestPermisson(mContext);
                                    } else {
                                        downloadTask[0].start();
                                    }
                                    break;
                                case Progress.LOADING:
                                    downloadTask[0].pause();
                                    break;
                                // Opens the installed app when the APK checks as available.
                                // Otherwise it installs the APK if the file exists under the
                                // install path, and if neither holds it downloads again.
                                case Progress.FINISH:
                                    File file = new File(downloadTask[0].progress.filePath);
                                    boolean isAva = ApkUtils.isAvailable(mContext, file);
                                    if (isAva) {
                                        FileUtil.doStartApplicationWithPackageName(mContext, ApkUtils.getPackageName(mContext, downloadTask[0].progress.filePath), downloadTask[0].progress.filePath);
                                    } else if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + downloadTask[0].progress.fileName)) {
                                        File apkfile = new File(downloadTask[0].progress.filePath);
                                        ApkUtils.installApk(mContext, apkfile);
                                    } else {
                                        downloadTask[0].start();
                                    }
                                    break;
                            }
                            // Redraws the label at once from the task's progress instead of
                            // waiting for a listener callback.
                            storeHolder.refresh(downloadTask[0].progress);
                        }
                    });
        
                } catch (Exception e) {
        
                }
            }
        }

        // The discount tag is hidden for species type 1. For types 2 and 3 it is shown when the
        // discount differs from 1, scaled by 10: 0.8 becomes "8.0", which is formatted by
        // StringUtil.getSingleDouble2 and followed by a resource suffix. Other types leave the tag
        // as the previous binding set it.
        int discount = itemModel.getGame_species_type();
        switch (discount) {
            case 1:
                storeHolder.dis_tag.setText("");
                storeHolder.dis_tag.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(storeHolder.dis_tag, View.GONE);
                break;
            case 2:
                if (itemModel.getDiscount() != 1f) {
                    float dis =itemModel.getDiscount()*10f;
                    String msg = StringUtil.getSingleDouble2(dis+"") + mContext.getString(R.string.yyzhe);
                    storeHolder.dis_tag.setText(msg);
                    storeHolder.dis_tag.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(storeHolder.dis_tag, View.VISIBLE);
                } else {
                    storeHolder.dis_tag.setText("");
                    storeHolder.dis_tag.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(storeHolder.dis_tag, View.GONE);
                }
                break;
            case 3:
                if (itemModel.getDiscount()!=1f) {
                    float dis =itemModel.getDiscount()*10f;
                    String msg = StringUtil.getSingleDouble2(dis+"") + mContext.getString(R.string.yyzhe);
                    storeHolder.dis_tag.setText(msg);
                    storeHolder.dis_tag.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(storeHolder.dis_tag, View.VISIBLE);
                }else if (itemModel.getDiscount() == 1f) {
                    storeHolder.dis_tag.setText("");
                    storeHolder.dis_tag.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(storeHolder.dis_tag, View.GONE);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Ties one download task's callbacks to one row holder. The tag passed to super is what
     * unRegister uses to detach it.
     */
    private class ListDownloadListener extends DownloadListener {

        private TypeHolder holder;

        ListDownloadListener(Object tag, TypeHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            // A reference comparison. The holder is refreshed only while it still carries the very
            // string object this listener was built with, so once the view is rebound to another
            // game, updates stop.
            if (tag == holder.getTag())
                holder.refresh(progress);
        }

        @Override
        public void onError(Progress progress) {
            // Errors are only printed. The button label is not changed here.
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Reloads taskList with the current filter and redraws all rows, then passes the
            // finished file and SubpackageUtil's tag to writeApk.
            updateData(type);
            SubpackageUtil.writeApk(file,SubpackageUtil.getTag(),mContext);
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    /**
     * Holds the row's views plus the tag and task last bound to it, which ListDownloadListener and
     * refresh read.
     */
    public class TypeHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_game_item;
        private ImageView game_icon;
        private TextView game_name_fu;
        private TextView game_name;
        private TextView game_intro;
        private TextView game_qufu;
        private TextView tv_time;
        private TextView intro_text;
        private TextView dis_tag;
        private TextView down_text;
        private RelativeLayout down_btn;
        private LinearLayout welfare_parent;
        private ProgressBar down_progress;

        public TypeHolder(View itemView) {
            super(itemView);

            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            game_name_fu = (TextView) itemView.findViewById(R.id.game_name_fu);
            game_name = (TextView) itemView.findViewById(R.id.game_name);
            game_intro = (TextView) itemView.findViewById(R.id.game_intro);
            game_qufu = (TextView) itemView.findViewById(R.id.game_qufu);
            down_text = (TextView) itemView.findViewById(R.id.down_text);
            game_icon = (ImageView) itemView.findViewById(R.id.game_icon);
            welfare_parent = (LinearLayout) itemView.findViewById(R.id.welfare_parent);
            ll_game_item = (LinearLayout) itemView.findViewById(R.id.ll_game_item);
            dis_tag = (TextView) itemView.findViewById(R.id.dis_tag);
            intro_text = (TextView) itemView.findViewById(R.id.intro_text);
            down_btn = (RelativeLayout) itemView.findViewById(R.id.down_btn);
            down_progress = (ProgressBar) itemView.findViewById(R.id.down_progress);
        }

        /**
         * Game id string of the task bound to this holder, or null when none is bound.
         */
        private String tag;
        private DownloadTask task;

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        public DownloadTask getTask() {
            return task;
        }

        /**
         * Maps a download status to the button label, then draws the progress bar.
         */
        public void refresh(Progress progress) {
            switch (progress.status) {
                case Progress.NONE:
                    down_text.setText("下载");
                    break;
                case Progress.PAUSE:
                    down_text.setText("继续");
                    break;
                case Progress.ERROR:
                    down_text.setText("继续");
                    break;
                case Progress.WAITING:
                    down_text.setText("等待");
                    break;
                case Progress.LOADING:
                    down_text.setText("暂停");
                    break;
                case Progress.FINISH:
                    // The same three-way check as the click handler. When neither the installed
                    // APK nor the file under the install path is found, the task is removed with
                    // true, and taskList is reloaded so the row starts over at download.
                    File file = new File(progress.filePath);
                    boolean flag = ApkUtils.isAvailable(mContext, file);
                    if (flag) {
                        down_text.setText("打开");
                    } else if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + progress.fileName)) {
                        down_text.setText("安装");
                    } else {
                        down_text.setText("下载");
                        getTask().remove(true);
                        updateData(type);
                    }
                    break;
            }

            // The bar runs from 0 to 10000, so fractions keep two decimal places of a percent; for
            // example, a fraction of 0.4567 draws 4567.
            down_progress.setMax(10000);
            down_progress.setProgress((int) (progress.fraction * 10000));
        }
    }


}
