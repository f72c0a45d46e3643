/*
 * Lists download tasks from the OkGo download database, filtered by updateData to all, finished or
 * in-progress tasks. Each bind registers a ListDownloadListener under a tag built from the filter
 * type and the task's own tag. The Holder keeps that same tag, so progress callbacks only redraw a
 * row still bound to that task. The action button starts, pauses, opens or installs depending on
 * status, the delete button removes the task after a confirmation dialog, and an optional checkbox
 * writes a selection marker into the task's extra3. updateData must run before the list is shown,
 * since taskList stays null until then.
 */
package com.cyberia.game.ui.manager.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.DownloadInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.util.ApkUtils;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.util.LogDownloadListener;
import com.cyberia.game.util.PermissionUtils;
import com.cyberia.game.util.SubpackageUtil;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.List;
import java.util.Map;

public class DownNewAdapter extends BaseAdapter {
    /**
     * Null until updateData runs; getCount, clearData, addTask and removeTask all dereference it.
     */
    private List<DownloadTask> taskList;
    /**
     * Also part of every listener tag, so the same task gets a different tag in lists with
     * different filters.
     */
    private int type;
    /**
     * When false, every row shows the checkbox area; when true, the area is hidden and the
     * checkbox deselected.
     */
    boolean flag;

    /**
     * On each bind, 0 forces every checkbox selected and 1 forces every checkbox clear; other
     * values leave the checkbox as it is.
     */
    int biaoshi = 1;
    public static final int TYPE_ALL = 0;   //全部
    public static final int TYPE_FINISH = 1;//完成
    public static final int TYPE_ING = 2;   //下载中


    public DownNewAdapter(Activity context) {
        super(context);
    }

    /**
     * Rebuilds the tasks from the saved Progress records for the chosen filter. A type other than
     * the three constants is still stored, but taskList keeps its old contents.
     */
    public void updateData(int type) {
        this.type = type;

        if (type == TYPE_ALL) {
            List<Progress> all = DownloadManager.getInstance().getAll();
            this.taskList = OkDownload.restore(all);
        }

        if (type == TYPE_FINISH) {
            List<Progress> finished = DownloadManager.getInstance().getFinished();
            this.taskList = OkDownload.restore(finished);

        }

        if (type == TYPE_ING) {
            List<Progress> downloading = DownloadManager.getInstance().getDownloading();
            this.taskList = OkDownload.restore(downloading);

        }
        notifyDataSetChanged();
    }

    /**
     * 点击接口
     */
    public interface setOnItemClickListener {

        /**
         * Called after a delete is confirmed; it must be set beforehand, since the delete handler
         * calls it without a null check.
         */
        public void onItemClick();
    }

    private setOnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickLitener(setOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        // An exception from an out-of-range position is caught, so the list is then left unchanged
        // and not refreshed.
        try {
            taskList.remove(position);
            notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    @Override
    public void clearData() {
        super.clearData();
        taskList.clear();
        notifyDataSetChanged();
    }

    public void addTask(DownloadTask downloadTask) {
        taskList.add(downloadTask);
        notifyDataSetChanged();
    }

    public void removeTask(DownloadTask downloadTask) {
        taskList.remove(downloadTask);
        notifyDataSetChanged();
    }

    /**
     * Leaves the list empty until updateData or addTask fills it again.
     */
    public void addAllData(boolean flag) {
        clearData();
        this.flag=flag;
        notifyDataSetChanged();
    }
    /**
     * Unregisters, from each task in OkDownload's map, the listener tagged for the current type;
     * listeners registered while another type was set keep their tags and stay.
     */
    public void unRegister(){
        //移除所有任务上本列表的监听
        Map<String, DownloadTask> taskMap = OkDownload.getInstance().getTaskMap();
        for (DownloadTask task : taskMap.values()) {
            task.unRegister(createTag(task));
        }
    }

    public void addflag(boolean flag) {
        this.flag=flag;
        notifyDataSetChanged();
    }
    public void addbiaoshi(int biaoshi) {
        this.biaoshi=biaoshi;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return taskList.size();
    }

    @Override
    public Object getItem(int position) {
        return taskList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder storeHolder = null;
        if (convertView == null) {
            storeHolder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_down, null);
            storeHolder.initView(convertView);
            convertView.setTag(storeHolder);
        } else {
            storeHolder = (Holder) convertView.getTag();
        }
        final Holder holder = storeHolder;

        //先绑定数据
        final DownloadTask task = taskList.get(position);
        // With type 2 and a task tag of "abc", the tag is "2_abc".
        String tag = createTag(task);
        //注册整个任务的监听
        task.register(new ListDownloadListener(tag, holder, task))
                .register(new LogDownloadListener());

        // The holder keeps the same String object passed to the listener, which lets the listener
        // detect that this row view has been rebound.
        holder.setTag(tag);
        holder.setTask(task);
        holder.refresh(task.progress, task);

        Progress progress = task.progress;
        DownloadInfo downloadInfo = new DownloadInfo();

        // The icon and name are read from extra2 and extra1 and cast to String, so a non-String
        // value there throws ClassCastException.
        if ((String) progress.extra2 != null) {
            downloadInfo.setGame_icon((String) progress.extra2);
        }
        if ((String) progress.extra1 != null) {
            downloadInfo.setGame_name((String) progress.extra1);
        }
        // Every bind resets the selection marker to "1", unchecked; only a checkbox tap writes
        // "2".
        task.extra3("1");
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, downloadInfo.getGame_icon(), R.mipmap.game_icon);
        // A null name from getGame_name_2 is shown as empty text.
        holder.game_name.setText(downloadInfo.getGame_name_2() != null ? downloadInfo.getGame_name_2() : "");

        if (!flag) {
            holder.rl_checkbox_img.setVisibility(View.VISIBLE);
            final Holder finalStoreHolder1 = holder;
            holder.rl_checkbox_img.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    // Each tap flips the selection and stores it on the task ("2" selected, "1"
                    // not), where it outlives the row view.
                    if (finalStoreHolder1.checkbox_img.isSelected()) {
                        finalStoreHolder1.checkbox_img.setSelected(false);
                        task.extra3("1");
                    } else {

                        finalStoreHolder1.checkbox_img.setSelected(true);
                        task.extra3("2");
                    }

                }
            });
        } else {
            holder.rl_checkbox_img.setVisibility(View.GONE);
            holder.checkbox_img.setSelected(false);
        }

        // Applied after the flag check, so biaoshi 0 selects the checkbox even when flag has
        // hidden it.
        if (biaoshi == 0) {
            holder.checkbox_img.setSelected(true);
        } else if (biaoshi == 1) {
            holder.checkbox_img.setSelected(false);
        }
        final Holder finalStoreHolder = holder;
        holder.down_bar.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Progress progress = task.progress;
                // Paused, new or failed tasks start only when all permissions are granted;
                // otherwise permissions are requested and nothing else happens.
                switch (progress.status) {
                    case Progress.PAUSE:
                    case Progress.NONE:
                    case Progress.ERROR:
                        if (PermissionUtils.isAllGranted(mContext)) {
                            task.start();
                        } else {
                            PermissionUtils.requestPermisson(mContext);
                        }
                        break;
                    case Progress.FINISH:
                        // For a finished task, an available file launches the app by its package
                        // name. If it is not available but the file exists under the install path,
                        // it is installed; otherwise a toast is shown.
                        if (ApkUtils.isAvailable(mContext, new File(task.progress.filePath))) {
                            FileUtil.doStartApplicationWithPackageName(mContext, ApkUtils.getPackageName(mContext, task.progress.filePath), task.progress.filePath);
                        } else {
                            if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + task.progress.fileName)) {
                                File file = new File(task.progress.filePath);
                                ApkUtils.installApk(mContext, file);
                            } else {
                                Toast.makeText(mContext, "\u6587\u4ef6\u4e0d\u5b58\u5728\uff0c\u8bf7\u91cd\u65b0\u4e0b\u8f7d", Toast.LENGTH_SHORT).show();
                            }
                        }

                        break;
                    // WAITING has no case, so a tap then only redraws the row.
                    case Progress.LOADING:
                        task.pause();
                        break;

                }
                // Redraws from the Progress read before the action; later status changes reach the
                // row through the listener.
                finalStoreHolder.refresh(progress, task);
            }
        });


        holder.delete_img.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                DialogUtil.showDialogWithCancelView(mContext, mContext.getString(R.string.yyscrw), mContext.getString(R.string.yycancle), mContext.getString(R.string.yysure), new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        // remove(true) also deletes the downloaded file. The list is then reloaded
                        // with the current filter before the item-click listener is told.
                        task.remove(true);
                        updateData(type);
                        mOnItemClickListener.onItemClick();
                    }
                });
            }
        });
        return convertView;
    }

    private class ListDownloadListener extends DownloadListener {
        private Holder holder;
        private DownloadTask task;

        ListDownloadListener(Object tag, Holder holder, DownloadTask task) {
            super(tag);
            this.holder = holder;
            this.task = task;
        }

        @Override
        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            // The tags are compared by reference: a holder rebound to another task holds a
            // different tag object, so progress from the old task is ignored.
            if (tag == holder.getTag())
                holder.refresh(progress, task);
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null)
                throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Reloading moves the finished task between the filtered lists before the file is
            // handed to SubpackageUtil.writeApk.
            updateData(type);
            SubpackageUtil.writeApk(file, SubpackageUtil.getTag(), mContext);
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }


    /**
     * 生成Tag
     */
    private String createTag(DownloadTask task) {
        return type + "_" + task.progress.tag;
    }

    class Holder {
        private ImageView game_icon;
        private TextView game_name;
        private TextView game_name_fu;
        private TextView game_status;
        private TextView game_intro;
        private TextView down_bar;
        private ProgressBar down_progress;
        private ProgressBar load_progress;
        private ImageView delete_img;
        private ImageView checkbox_img;
        private RelativeLayout rl_checkbox_img;


        private DownloadTask task;
        private String tag;

        void initView(View view) {
            game_name = (TextView) view.findViewById(R.id.game_name);
            game_name_fu = (TextView) view.findViewById(R.id.game_name_fu);
            game_status = (TextView) view.findViewById(R.id.game_status);
            game_intro = (TextView) view.findViewById(R.id.game_intro);
            game_icon = (ImageView) view.findViewById(R.id.game_icon);
            down_bar = (TextView) view.findViewById(R.id.down_bar);

            rl_checkbox_img = (RelativeLayout) view.findViewById(R.id.rl_checkbox_img);
            down_progress = (ProgressBar) view.findViewById(R.id.down_progress);
            load_progress = (ProgressBar) view.findViewById(R.id.load_progress);
            delete_img = (ImageView) view.findViewById(R.id.delete_img);
            checkbox_img = (ImageView) view.findViewById(R.id.checkbox_img);


        }

        public void setTask(DownloadTask task) {
            this.task = task;
        }

        public DownloadTask getTask() {
            return task;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        /**
         * Sets the size text, status label and button text for the current status; ERROR only
         * changes the button, leaving the previous status label.
         */
        public void refresh(Progress progress, DownloadTask task) {
            String currentSize = StringUtil.formatFileSize(progress.currentSize);
            String totalSize = StringUtil.formatFileSize(progress.totalSize);
            game_intro.setText(currentSize + "/" + totalSize);
            switch (progress.status) {
                case Progress.NONE:
                    game_status.setText("\u505c\u6b62");
                    down_bar.setText("\u4e0b\u8f7d");
                    break;
                case Progress.PAUSE:
                    game_status.setText("\u5df2\u6682\u505c");
                    down_bar.setText("\u7ee7\u7eed");
                    break;
                case Progress.LOADING:
                    String netSpeed = StringUtil.formatFileSize(progress.speed);
                    game_status.setText(String.format("%s/s", netSpeed));
                    down_bar.setText("\u6682\u505c");
                    break;
                case Progress.WAITING:
                    game_status.setText("\u7b49\u5f85\u4e2d");
                    down_bar.setText("\u7b49\u5f85");
                    break;
                case Progress.ERROR:
                    down_bar.setText("\u7ee7\u7eed");
                    break;
                case Progress.FINISH:
                    //检测文件是否被删除
                    if (ApkUtils.isAvailable(mContext, new File(progress.filePath))) {
                        game_intro.setText("\u4e0b\u8f7d\u5b8c\u6210");
                        down_bar.setText("\u6253\u5f00");
                        game_status.setText("\u53ef\u6253\u5f00");
                    } else {
                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + progress.fileName)) {
                            game_intro.setText("\u4e0b\u8f7d\u5b8c\u6210");
                            down_bar.setText("\u5b89\u88c5");
                            game_status.setText("\u53ef\u5b89\u88c5");
                        } else {
                            down_bar.setText("\u4e0b\u8f7d");
                            game_status.setText("\u91cd\u65b0\u4e0b\u8f7d");
                            task.remove(true);
                            updateData(type);
                        }


                    }

                    break;
            }
            // A scale of 10000 keeps two decimals of percent: a fraction of 0.4567 gives a
            // progress of 4567.
            down_progress.setMax(10000);
            down_progress.setProgress((int) (progress.fraction * 10000));
        }
    }
}
