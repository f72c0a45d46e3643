/*
 * Binds game search results to list rows, and for downloadable games ties each row to a background
 * download task. updateData loads taskList from the download manager's stored records, filtered by
 * the chosen type. getView matches each row's game id against those tasks and registers a
 * ListDownloadListener that repaints the row's Holder. The download button starts, pauses, opens
 * or installs the game depending on the task's status. H5 games skip downloading entirely and open
 * a web activity after a login check.
 */
package com.cyberia.game.ui.search.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.manager.activity.H5GameWebActivity;
import com.cyberia.game.ui.manager.activity.H5GameWebActivityLand;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.ApkUtils;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.LogDownloadListener;
import com.cyberia.game.util.NumberUitils;
import com.cyberia.game.util.PermissionUtils;
import com.cyberia.game.util.SessionUtils;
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

public class GameSearchAdapterNew extends BaseAdapter {
    /**
     * Row data, kept in step with the base adapter's own list by removeItem and clearData;
     * getCount, getItem and getView all index into it.
     */
    private List<GameInfo.GameListBean> modelList = new ArrayList<>();

    /**
     * Filters passed to updateData that choose which stored download records become taskList.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;

    /**
     * Last filter given to updateData; refresh and onFinish reuse it to reload the same subset of
     * tasks.
     */
    private int type;

    public GameSearchAdapterNew(Activity context) {
        super(context);
    }

    /**
     * Restores DownloadTask objects from the manager's records for the chosen filter, then redraws
     * so getView can match rows against them. An unknown value leaves taskList unchanged but still
     * stores the type.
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
     * Walks every task the download service holds and unregisters the listeners stored under that
     * task's tag, which is the game id the rows used when they registered ListDownloadListener.
     */
    public void unRegister() {
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            String tag = createTag(task);
            task.unRegister(tag);
        }
    }

    /**
     * A task's tag is the id given to OkDownload.request, which getView sets to the game id, so
     * comparing it with getGame_id finds a row's task.
     */
    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }

    /**
     * Replaces both slash kinds so the game name cannot add path segments; for example "A/B"
     * becomes "A_B.apk", and a null name becomes "null.apk".
     */
    private static String apkFileName(String gameName) {
        String name = String.valueOf(gameName).replace('/', '_').replace('\\', '_');
        return name + ".apk";
    }

    @Override
    public void removeItem(int position) {
        // The base class's list is trimmed first, then the row list, so position must be valid in
        // both.
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<GameInfo.GameListBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces rather than appends: clearData empties both lists before the new items are added.
     */
    public void addAllData(List<GameInfo.GameListBean> list) {
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public GameInfo.GameListBean getItem(int i) {
        return modelList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable across removals.
        return i;
    }

    /**
     * Set only by updateData; getView reads it inside a try block, so before the first updateData
     * call no row finds a task.
     */
    private List<DownloadTask> taskList;

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // Stays "" unless the task search below finds a task whose tag equals this game's id.
        String tag = "";

        //取出保存的任务
        final DownloadTask[] downloadTask = {null};
        final GameInfo.GameListBean itemModel = modelList.get(i);
        LogUtils.loge("gameSpeciesType  " + itemModel.getGame_species_type());
        Holder holder;
        // Standard view recycling: a new row is inflated only when no old view is offered, so
        // every branch below must reset state left over from a previous game.
        if (view == null) {
            holder = new Holder();
            view = layoutInflater.inflate(R.layout.item_game_search, null);
            holder.initView(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        //设置名称
        holder.game_name.setText(itemModel.getGame_name_main());
        if (itemModel.getDiscount() < 1) {
            ((Holder) view.getTag()).dis_count.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.dis_count, View.GONE);
            ((Holder) view.getTag()).dis_count.setText(NumberUitils.getDoubleOne(itemModel.getDiscount() + ""));
        } else {
            ((Holder) view.getTag()).dis_count.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.dis_count, View.GONE);
        }
        holder.game_name_fu.setText(itemModel.getGame_name_branch());
        holder.game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));
        String game_classify_type = itemModel.getGame_classify_type();
        // In both branches the label is hidden; the text is set only when a label exists.
        if (!StringUtil.isEmpty(itemModel.getLabel())) {
            holder.label_text.setText(itemModel.getLabel());
            ((Holder) view.getTag()).label_text.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.label_text, View.GONE);
        } else {
            ((Holder) view.getTag()).label_text.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.label_text, View.GONE);
        }
        try {
            //游戏的发布类型(1:BT,2:折扣,3:H5)
            if (itemModel.getGame_species_type() == 3) {
                holder.game_intro.setText(game_classify_type);
            } else {
                holder.game_intro.setText(game_classify_type + " · " + itemModel.getGama_size().getAndroid_size());
            }

        } catch (Exception e) {

        }

        String introduction = itemModel.getIntroduction();
        // A non-empty introduction is shown as plain text; otherwise the game description is
        // turned into coloured tags in welfare_parent.
        if (!StringUtil.isEmpty(introduction)) {
            ((Holder) view.getTag()).intro_text.setText(introduction);
            ((Holder) view.getTag()).intro_text.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.intro_text, View.VISIBLE);
            ((Holder) view.getTag()).welfare_parent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.welfare_parent, View.GONE);
        } else {
            ((Holder) view.getTag()).welfare_parent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.welfare_parent, View.VISIBLE);
            ((Holder) view.getTag()).intro_text.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.intro_text, View.GONE);
            final String string = itemModel.getGame_desc();
            // Tags are separated by '+'. For example "A+B+C" gives three tags coloured ff5, ffa
            // and 00a, and a fourth or later tag gets color_10; a description with no '+' gives
            // one element and takes the single-tag branch.
            String[] labels = string.split("\\+");
            if (labels != null && labels.length > 1) {
                ((Holder) view.getTag()).welfare_parent.removeAllViews();
                for (int j = 0; j < labels.length; j++) {
                    TextView text = new TextView(mContext);
                    LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    text.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1),
                            DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                    mLayoutParams.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    text.setLayoutParams(mLayoutParams);
                    text.setSingleLine(true);
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    text.setText(labels[j]);
                    if (j == 0) {
                        text.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                    } else {
                        if (j == 1) {
                            text.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
                        } else {
                            if (j == 2) {
                                text.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                            } else {
                                text.setTextColor(mContext.getResources().getColor(R.color.color_10));
                            }
                        }

                    }
                    ((Holder) view.getTag()).welfare_parent.addView(text);
                }
            } else {
                // An empty description adds no tag.
                if (StringUtil.isEmpty(string)) {

                } else {
                    TextView text = new TextView(mContext);
                    LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    text.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3),
                            DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                    text.setLayoutParams(mLayoutParams);
                    text.setSingleLine(true);
                    text.setBackgroundResource(R.drawable.text_yuan_lv);
                    text.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    text.setText(string);
                    text.setBackgroundResource(R.drawable.text_yuan_lv);
                    // Alpha 40 of 255 makes the green rounded background faint behind the text.
                    text.getBackground().setAlpha(40);
                    ((Holder) view.getTag()).welfare_parent.removeAllViews();
                    ((Holder) view.getTag()).welfare_parent.addView(text);
                }
            }
        }


        //..................logo..................
        String thumb = itemModel.getGame_image().getThumb();
        // ImageLoaderUtils.displayCorners puts the thumbnail on the icon view, with
        // R.mipmap.game_icon as the fallback image.
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, thumb, R.mipmap.game_icon);
        //H5游戏直接打开网页
        if (itemModel.getGame_species_type() == 3) {
            ((Holder) view.getTag()).down_text.setText(mContext.getString(R.string.yybegin));
            ((Holder) view.getTag()).down_text.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Not-logged-in users go to LoginActivity. Orientation value 2 selects the
                    // landscape web activity, and every other value selects the portrait one.
                    if (DataUtil.isLogin(mContext)) {
                        if (2 == itemModel.getScreen_orientation()) {
                            H5GameWebActivityLand.startAction(mContext, itemModel.getGama_url().getAndroid_url(),
                                    itemModel.getGame_id(), itemModel.getScreen_orientation());
                        } else {
                            // 竖屏
                            H5GameWebActivity.startAction(mContext, itemModel.getGama_url().getAndroid_url(),
                                    itemModel.getGame_id(), itemModel.getScreen_orientation());
                        }

                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }

                }
            });

        } else {
            //非H5游戏，则进行apk的下载处理操作
            holder.down_text.setOnClickListener(null);
            holder.down_text.setClickable(false);
            try {
                if (taskList.size() > 0) {
                    for (int j = 0; j < taskList.size(); j++) {
                        DownloadTask task = taskList.get(j);
                        tag = createTag(task);
                        // Stops at the first task whose tag equals this game id. Each miss resets
                        // both tag and task, so after the loop they hold either a match or "" and
                        // null.
                        if (tag.equals(itemModel.getGame_id())) {
                            downloadTask[0] = task;
                            break;
                        }
                        tag = "";
                        downloadTask[0] = null;
                    }
                }


                if (tag.equals(itemModel.getGame_id())) {
                    // The listener is registered under the game id, and the holder is given the
                    // same tag and task. Tag and task are set before refresh because refresh may
                    // call getTask().
                    downloadTask[0].register(new ListDownloadListener(tag, holder))
                            .register(new LogDownloadListener());
                    holder.setTag(tag);
                    holder.setTask(downloadTask[0]);
                    holder.refresh(downloadTask[0].progress);
                } else {
                    // Clearing the holder's tag makes any listener still attached from this row's
                    // previous game stop repainting it.
                    holder.setTag(null);
                    holder.setTask(null);
                    ((Holder) view.getTag()).down_text.setText("下载");
                    ((Holder) view.getTag()).down_progress.setProgress(0);
                }
                final Holder finalHolder = holder;
                holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {

                    @Override
                    public void onNoDoubleClick(View v) {
                        // Login is required unless SessionUtils.getDownLoadState() allows
                        // downloading without it.
                        if (!DataUtil.isLogin(mContext) && !SessionUtils.getDownLoadState()) {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        } else {
                            List<Progress> downloadList = DownloadManager.getInstance().getDownloading();
                            // A game with no stored record cannot start while 3 or more downloads
                            // are in progress; a game that already has a record can always
                            // proceed.
                            if (DownloadManager.getInstance().get(itemModel.getGame_id()) == null && downloadList.size() >= 3) {
                                Toast toast = Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                            } else {
                                //游戏名称 用户名 游戏类型 游戏分类
                                Map<String, Object> map = new HashMap<>();
                                map.put("gameName", itemModel.getGame_name());
                                map.put("username", Constants.username);
                                map.put("game_species_type1", String.valueOf(itemModel.getGame_species_type()));
                                map.put("game_classify_names", itemModel.getGame_classify_type());
                                MobclickAgent.onEventObject(mContext, "GameListDownload", map);

                                // The first click on a game with no task creates one keyed by the
                                // game id. save() stores the record so later updateData calls
                                // restore it; extra1 and extra2 keep the name and thumbnail
                                // alongside.
                                if (downloadTask[0] == null) {
                                    PostRequest request1 = OkGo.<String>post(itemModel.getGama_url().getAndroid_url()).headers("1", "1").params("1", "1");
                                    finalHolder.setTag(itemModel.getGame_id());
                                    downloadTask[0] = OkDownload.request(itemModel.getGame_id(), request1)
                                            .extra1(itemModel.getGame_name())
                                            .extra2(itemModel.getGame_image().getThumb())
                                            .save()
                                            .fileName(apkFileName(itemModel.getGame_name()))
                                            .register(new ListDownloadListener(itemModel.getGame_id(), finalHolder))
                                            .register(new LogDownloadListener());
                                    finalHolder.setTask(downloadTask[0]);
                                }

                                // The action follows the status. PAUSE, NONE and ERROR start the
                                // download, or ask for storage permission first. LOADING pauses
                                // it. FINISH opens the game if ApkUtils.isAvailable accepts the
                                // file, installs it if the file exists under the install path, and
                                // otherwise downloads again. WAITING does nothing.
                                switch (downloadTask[0].progress.status) {
                                    case Progress.PAUSE:
                                    case Progress.NONE:
                                    case Progress.ERROR:
                                        //这里判断是否已经注册存储权限
                                        if (PermissionUtils.isAllGranted(mContext)) {
                                            downloadTask[0].start();
                                        } else {
                                            PermissionUtils.requestPermisson(mContext);
                                        }
                                        break;
                                    case Progress.LOADING:
                                        downloadTask[0].pause();
                                        break;
                                    case Progress.FINISH:
                                        //判断APP是否可用 安装
                                        if (ApkUtils.isAvailable(mContext, new File(downloadTask[0].progress.filePath))) {
                                            FileUtil.doStartApplicationWithPackageName(mContext, ApkUtils.getPackageName(mContext, downloadTask[0].progress.filePath)
                                                    , downloadTask[0].progress.filePath);
                                        } else {
                                            if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + downloadTask[0].progress.fileName)) {
                                                File file = new File(downloadTask[0].progress.filePath);
                                                ApkUtils.installApk(mContext, file);
                                            } else {
                                                downloadTask[0].start();
                                            }
                                        }

                                        break;

                                }
                                // Repaints the button text and progress at once, without waiting
                                // for a listener callback.
                                finalHolder.refresh(downloadTask[0].progress);
                            }
                        }
                    }
                });


            } catch (Exception e) {

            }
        }
        LogUtils.loge("gameSpeciesType类型  " + itemModel.getGame_species_type());
        // Picks the corner badge by release type: 1 is BT, 2 is a discount and 3 is H5. A discount
        // other than 1 is shown scaled by ten with the zhe unit, so 0.8 becomes 8.0 before
        // StringUtil.getSingleDouble2 formats it. Other type values leave the badge as the
        // recycled row had it.
        switch (itemModel.getGame_species_type()) {
            case 1:
                holder.dis_tag.setText("BT");
                ((Holder) view.getTag()).dis_tag.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.dis_tag, View.VISIBLE);
                ((Holder) view.getTag()).dis_dis_tag.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.dis_dis_tag, View.GONE);
                ((Holder) view.getTag()).rl_manze.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.rl_manze, View.VISIBLE);
                break;
            case 2:
                if (itemModel.getDiscount() != 1) {
                    holder.dis_dis_tag.setText(StringUtil.getSingleDouble2(itemModel.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                    ((Holder) view.getTag()).dis_dis_tag.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.dis_dis_tag, View.VISIBLE);
                    ((Holder) view.getTag()).dis_tag.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.dis_tag, View.GONE);
                    ((Holder) view.getTag()).rl_manze.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.rl_manze, View.VISIBLE);
                } else {
                    holder.dis_tag.setText("折扣");
                    ((Holder) view.getTag()).dis_dis_tag.setText("");
                    ((Holder) view.getTag()).dis_dis_tag.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.dis_dis_tag, View.GONE);
                    ((Holder) view.getTag()).rl_manze.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.rl_manze, View.VISIBLE);
                }
                break;

            case 3:
                if (itemModel.getDiscount() != 1) {
                    holder.dis_dis_tag.setText(StringUtil.getSingleDouble2(itemModel.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                    ((Holder) view.getTag()).dis_dis_tag.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.dis_dis_tag, View.VISIBLE);
                    ((Holder) view.getTag()).dis_tag.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.dis_tag, View.GONE);
                    ((Holder) view.getTag()).rl_manze.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.rl_manze, View.VISIBLE);
                } else {
                    holder.dis_tag.setText("H5");
                    ((Holder) view.getTag()).dis_tag.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.dis_tag, View.VISIBLE);
                    ((Holder) view.getTag()).dis_dis_tag.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.dis_dis_tag, View.GONE);
                    ((Holder) view.getTag()).rl_manze.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.rl_manze, View.VISIBLE);
                }
                break;
        }
        return view;
    }

    /**
     * Caches one row's views together with the game id and download task currently bound to it;
     * listeners use the tag to tell whether the row still shows their game.
     */
    class Holder {
        private TextView game_name, game_intro, game_name_fu, label_text, dis_count, down_text, dis_tag, dis_dis_tag, intro_text;
        private ImageView game_icon;
        private LinearLayout welfare_parent, game_top_parent;
        private RelativeLayout down_btn, rl_manze;
        private ProgressBar down_progress;
        private String tag;

        private DownloadTask task;

        void initView(View convertView) {
            game_name = convertView.findViewById(R.id.game_name);
            game_intro = convertView.findViewById(R.id.game_intro);
            game_name_fu = convertView.findViewById(R.id.game_name_fu);
            dis_count = convertView.findViewById(R.id.dis_count);
            down_text = convertView.findViewById(R.id.down_text);
            label_text = convertView.findViewById(R.id.label_text);
            game_icon = convertView.findViewById(R.id.game_icon);
            welfare_parent = convertView.findViewById(R.id.welfare_parent);
            dis_tag = convertView.findViewById(R.id.dis_tag);
            dis_dis_tag = convertView.findViewById(R.id.dis_dis_tag);
            intro_text = convertView.findViewById(R.id.intro_text);
            game_top_parent = convertView.findViewById(R.id.game_top_parent);
            down_btn = convertView.findViewById(R.id.down_btn);
            rl_manze = convertView.findViewById(R.id.rl_manze);
            down_progress = convertView.findViewById(R.id.down_progress);
        }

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
         * Maps the task status to the button label (download, continue, waiting, pause, open or
         * install). It then sets the progress bar on a 0 to 10000 scale, so a fraction of 0.4567
         * shows as 4567.
         */
        public void refresh(Progress progress) {
            switch (progress.status) {
                case Progress.NONE:
                    down_text.setText("下载");
                    break;
                case Progress.PAUSE:
                    down_text.setText("继续");
                    break;
                case Progress.WAITING:
                    down_text.setText("等待");
                    break;
                case Progress.LOADING:
                    down_text.setText("暂停");
                    break;
                case Progress.ERROR:
                    down_text.setText("继续");
                    break;
                case Progress.FINISH:
                    //判断APP是否可用 安装
                    if (ApkUtils.isAvailable(mContext, new File(progress.filePath))) {
                        down_text.setText("打开");
                    } else {
                        // A finished record whose file is missing from the install path is removed
                        // with remove(true), and taskList is reloaded for the current filter, so
                        // the row falls back to a fresh download.
                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + progress.fileName)) {
                            down_text.setText("安装");
                        } else {
                            down_text.setText("下载");
                            getTask().remove(true);
                            updateData(type);
                        }
                    }

                    break;
            }
            down_progress.setMax(10000);
            down_progress.setProgress((int) (progress.fraction * 10000));
        }
    }


    /**
     * 更新列表数据
     */
    private class ListDownloadListener extends DownloadListener {
        private Holder holder;

        ListDownloadListener(Object tag, Holder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            // Compares with == against the holder's current tag; once the row is rebound to
            // another game or to no task, progress for this tag no longer repaints it.
            if (tag == holder.getTag()) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }


        public void onRemove(Progress progress) {
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Reloads taskList for the current filter, then passes the finished APK to
            // SubpackageUtil.writeApk along with the value from SubpackageUtil.getTag().
            updateData(type);
            //apk正常下载，生成子渠道参数
            SubpackageUtil.writeApk(file, SubpackageUtil.getTag(), mContext);
        }
    }
}
