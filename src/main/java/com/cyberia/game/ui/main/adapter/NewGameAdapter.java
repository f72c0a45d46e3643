/*
 * Shows a RecyclerView list of games, grouped under optional date headers, where each row can
 * start, pause, resume, install or open a game's APK download through OkDownload. updateData loads
 * the restored download tasks into taskList, and onBindViewHolder matches each row's game id
 * against those task tags, binds a ListDownloadListener to the row's TypeHolder and wires the
 * download button. Download callbacks then drive TypeHolder.refresh, which sets the button text
 * and the progress bar. A finished download, or a finished record whose file is gone, calls
 * updateData again to reload the task list. Rows of game species type 3 skip downloading and open
 * a web game activity instead.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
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
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.NewGameList;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.activity.jifen.utils.BTwPreferenceManager;
import com.cyberia.game.ui.manager.activity.H5GameWebActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.ApkUtils;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.LogDownloadListener;
import com.cyberia.game.util.PermissionUtils;
import com.cyberia.game.util.SessionUtils;
import com.cyberia.game.util.SubpackageUtil;
import com.cyberia.game.widget.MyGridView;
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

/**
 * 游戏列表
 */
public class NewGameAdapter extends RecyclerView.Adapter<NewGameAdapter.TypeHolder> {
    /**
     * The Activity is used for inflating, resources, toasts and starting activities, including the
     * login screen and the permission request.
     */
    private Activity mContext;
    /**
     * Rows in display order; every add, remove and clear method redraws the whole list after
     * changing it.
     */
    private List<NewGameList> modelList;
    // 0全部，1已完成，2下载中
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;

    /**
     * Overwritten by every bind with the current row's species type, so its value only means
     * something inside onBindViewHolder.
     */
    int GameSpecialType = 0;
    /**
     * The index last passed to updateData; download callbacks reuse it to reload the same filtered
     * task list.
     */
    private int type;

    /**
     * Download tasks restored from the download database, which onBindViewHolder searches by game
     * id. It stays null until updateData runs.
     */
    private List<DownloadTask> taskList;

    public NewGameAdapter(Activity context) {
        this.mContext = context;
        modelList = new ArrayList<>();
    }

    /**
     * Picks which stored downloads to restore by index: all, finished, or in progress. An index
     * outside 0 to 2 keeps the previous task list but still redraws every row.
     */
    public void updateData(int index) {
        type = index;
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
     * Detaches, from every task OkDownload holds, the listeners registered under that task's tag,
     * so download callbacks stop reaching this adapter's holders.
     */
    public void unRegister() {
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(createTag(task));
        }
    }

    /**
     * A task's tag is the game id it was requested with, which is also how rows find their task.
     */
    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }

    /**
     * position must be inside the list, or List.remove throws IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        modelList.remove(position);
        notifyDataSetChanged();
    }

    public void clearData() {
        modelList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<NewGameList> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces rather than appends: the list is emptied first, so rows from an earlier load do not
     * remain.
     */
    public void addAllData(List<NewGameList> list) {
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return modelList.size();
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_newgame_time, viewGroup, false);
        return new TypeHolder(view);
    }

    @Override
    public void onBindViewHolder(final TypeHolder storeHolder, int i) {

        // The task sits in a one-element array so that the click listener created below can
        // replace it with a newly started task after this method returns.
        final DownloadTask[] downloadTask = {null};
        final NewGameList itemModel = modelList.get(i);

        // A non-null group marks a row that starts a date section. The header text becomes a
        // string resource when the group equals TimeUtil.getCurrentDay3() or
        // TimeUtil.getNextDays(-1); otherwise it shows the group value as is.
        if (itemModel.getGroup() != null) {
            storeHolder.ll_time.setVisibility(View.VISIBLE);

            if (TimeUtil.getCurrentDay3().equals(itemModel.getGroup())) {
                storeHolder.tv_time.setText(mContext.getString(R.string.yyjrsf));
            } else if (TimeUtil.getNextDays(-1).equals(itemModel.getGroup())) {
                storeHolder.tv_time.setText(mContext.getString(R.string.yyzrsf));
            } else {
                storeHolder.tv_time.setText(itemModel.getGroup());
            }

        } else {
            storeHolder.ll_time.setVisibility(View.GONE);
        }

        GameSpecialType = itemModel.getGame_species_type();
        //游戏名
        storeHolder.game_name.setText(itemModel.getGame_name_main());
        storeHolder.game_name_fu.setText(itemModel.getGame_name_branch());
        storeHolder.game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));

        String game_classify_type = itemModel.getGame_classify_type();


        // Both branches set the visibility either way, so a recycled holder shows this row's.
        if (BTwPreferenceManager.getInstance(GameApplication.getAppContext()).getisDownload() == 1) {
            storeHolder.down_btn.setVisibility(View.GONE);
        } else {
            storeHolder.down_btn.setVisibility(View.VISIBLE);
        }
        // Species type 44 overrides the preference check above: the download button is hidden
        // whatever the preference says, and rl_xiazai is shown instead.
        if (GameSpecialType == 44) {
            storeHolder.down_btn.setVisibility(View.GONE);
            storeHolder.rl_xiazai.setVisibility(View.VISIBLE);
        } else {
            storeHolder.rl_xiazai.setVisibility(View.GONE);
        }
        //特权H5游戏
        if (itemModel.getGame_species_type() == 3) {
            storeHolder.game_intro.setText(game_classify_type);
        } else {
            // Other types append the size, so a classify type "RPG" with size "512M" shows as "RPG
            // · 512M".
            storeHolder.game_intro.setText(game_classify_type + " · " + itemModel.getAndroid_size());
        }
        final String gameIntro = itemModel.getIntroduction();
        // A non-empty introduction replaces the tag row entirely; the desc tags are only built
        // when the introduction is empty.
        if (!StringUtil.isEmpty(gameIntro)) {
            storeHolder.intro_text.setText(gameIntro);
            storeHolder.intro_text.setVisibility(View.VISIBLE);
            storeHolder.welfare_parent.setVisibility(View.GONE);
        } else {
            //游戏描述
            storeHolder.welfare_parent.setVisibility(View.VISIBLE);
            storeHolder.intro_text.setVisibility(View.GONE);
            final String game_desc = itemModel.getGame_desc() == null ? "" : itemModel.getGame_desc();
            // A desc such as "A+B+C" yields three tags, colored in order with color_ff5, color_ffa
            // and color_00a; any fourth or later tag uses color_10. A desc with no '+' falls
            // through to a single tag with a translucent background. A null game_desc is
            // treated as empty.
            final String[] game_label = game_desc.split("\\+");

            if (game_label != null && game_label.length > 1) {
                // The tags are cleared first because a recycled holder still holds the tags of the
                // row it showed before.
                storeHolder.welfare_parent.removeAllViews();

                for (int j = 0, len = game_label.length; j < len; j++) {
                    TextView tagTextView = new TextView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Padding, margin and text size go through DisplayUtil.dip2px, so they scale
                    // with screen density; the text size is therefore given in pixels.
                    tagTextView.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3),
                            DisplayUtil.dip2px(1));
                    params.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    tagTextView.setLayoutParams(params);
                    tagTextView.setSingleLine(true);
                    tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    tagTextView.setText(game_label[j]);
                    if (j == 0) {
                        tagTextView.setTextColor(mContext.getResources()
                                .getColor(R.color.color_ff5));
                    } else if (j == 1) {
                        tagTextView.setTextColor(mContext.getResources()
                                .getColor(R.color.color_ffa));
                    } else if (j == 2) {
                        tagTextView.setTextColor(mContext.getResources()
                                .getColor(R.color.color_00a));
                    } else {
                        tagTextView.setTextColor(mContext.getResources()
                                .getColor(R.color.color_10));
                    }
                    storeHolder.welfare_parent.addView(tagTextView);
                }

            } else {
                // An empty desc leaves the row without tags, also when it was recycled.
                storeHolder.welfare_parent.removeAllViews();
                if (!StringUtil.isEmpty(game_desc)) {
                    TextView tagTextView = new TextView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    tagTextView.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5),
                            DisplayUtil.dip2px(3));
                    tagTextView.setLayoutParams(params);
                    tagTextView.setSingleLine(true);
                    tagTextView.setBackgroundResource(R.drawable.text_yuan_lv);
                    tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    tagTextView.setText(game_desc);
                    tagTextView.setBackgroundResource(R.drawable.text_yuan_lv);
                    tagTextView.getBackground().setAlpha(40);////0~255透明度值
                    storeHolder.welfare_parent.removeAllViews();
                    storeHolder.welfare_parent.addView(tagTextView);
                }
            }
        }

        ImageLoaderUtils.displayCorners(mContext, storeHolder.game_icon, itemModel.getThumb(), R.mipmap.game_icon);
        // Species type 3 rows bypass the download logic: the button label is set here, and a click
        // opens the game's Android URL in H5GameWebActivity when logged in, or the login screen
        // otherwise.
        if (itemModel.getGame_species_type() == 3) {
            storeHolder.down_text.setText(mContext.getString(R.string.yybegin));
            storeHolder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (DataUtil.isLogin(mContext)) {
                        H5GameWebActivity.startAction(mContext, itemModel.getAndroid_url(), itemModel.getGame_id(), itemModel.getScreen_orientation());
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
        } else {
            try {
                // tagString11 stays empty unless a task's tag equals this row's game id; the loop
                // stops at the first match.
                String tagString11 = "";
                if (taskList.size() > 0) {
                    for (int i1 = 0; i1 < taskList.size(); i1++) {
                        DownloadTask task = taskList.get(i1);
                        String taskTag = createTag(task);

                        if (taskTag.equals(itemModel.getGame_id())) {
                            downloadTask[0] = task;
                            tagString11 = taskTag;
                            break;
                        } else {
                            downloadTask[0] = null;
                        }
                    }
                }

                // A matching task gets a new ListDownloadListener bound to this holder, and the
                // holder's tag and task are set so that progress callbacks and refresh reach this
                // row. Without a match the holder is reset to the idle label and zero progress,
                // because it may have been recycled from a row that had a download.
                if (tagString11.equals(itemModel.getGame_id())) {
                    downloadTask[0].register(new ListDownloadListener(tagString11, storeHolder))
                            .register(new LogDownloadListener());
                    storeHolder.setTag(tagString11);
                    storeHolder.setTask(downloadTask[0]);
                    storeHolder.refresh(downloadTask[0].progress);
                } else {
                    storeHolder.setTag(null);
                    storeHolder.setTask(null);
                    storeHolder.down_text.setText("下载");
                    storeHolder.down_progress.setProgress(0);
                }

                // The listener reads downloadTask[0] at click time, so it sees a task created by
                // an earlier click on the same bound row.
                storeHolder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {

                    @Override
                    protected void onNoDoubleClick(View v) {

                        // If the user is not logged in, or SessionUtils.getDownLoadState() is
                        // false, the click opens LoginActivity instead of downloading.
                        if (DataUtil.isLogin(mContext) && SessionUtils.getDownLoadState()) {//登录之后才能下载
                            List<Progress> downloading = DownloadManager.getInstance().getDownloading();
                            // The limit of 3 running downloads applies only when the download
                            // database has no record for this game id. A game that already has a
                            // task can still be paused or resumed while 3 others run.
                            if (DownloadManager.getInstance().get(itemModel.getGame_id()) == null && downloading.size() >= 3) {
                                Toast toast = Toast.makeText(mContext,
                                        mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                            } else {
                                // Before any download action, sends a "GameListDownload" analytics
                                // event with the game's fields and the user fields held in
                                // Constants.
                                Map<String, Object> map = new HashMap<>();
                                map.put("gameName", itemModel.getGame_name());
                                map.put("age1", String.valueOf(Constants.age));
                                map.put("sex", Constants.sex);
                                map.put("level", Constants.level);
                                map.put("username", Constants.username);
                                map.put("game_species_type1", String.valueOf(itemModel.getGame_species_type()));
                                map.put("game_classify_names", itemModel.getGame_classify_type());
                                MobclickAgent.onEventObject(mContext, "GameListDownload", map);
                                // A first click with no task creates one keyed by the game id and
                                // saves it to the download database, with the game name and
                                // thumbnail as extras and an .apk file name. The holder's tag is
                                // set before the listener is registered, so the listener's first
                                // progress callback is accepted.
                                if (downloadTask[0] == null) {
                                    PostRequest<File> request = OkGo.<File>post(itemModel.getAndroid_url())//
                                            .headers("1", "1")//
                                            .params("1", "1");
                                    storeHolder.setTag(itemModel.getGame_id());
                                    downloadTask[0] = OkDownload.request(itemModel.getGame_id(), request)//
                                            .extra1(itemModel.getGame_name())
                                            .extra2(itemModel.getThumb())
                                            .save()
                                            .fileName(itemModel.getGame_name() + ".apk")
                                            .register(new ListDownloadListener(itemModel.getGame_id(), storeHolder))
                                            .register(new LogDownloadListener());
                                    storeHolder.setTask(downloadTask[0]);
                                }
                                // A new task falls into the first group and starts at once, unless
                                // permissions are missing; they are then requested, and the
                                // download waits for another click. A loading task pauses. A
                                // finished one opens the installed app, installs the file from the
                                // install game path, or downloads again when the file is gone.
                                switch (downloadTask[0].progress.status) {
                                    case Progress.NONE:
                                    case Progress.PAUSE:
                                    case Progress.ERROR:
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
                                        if (ApkUtils.isAvailable(mContext, new File(downloadTask[0].progress.filePath))) {
                                            FileUtil.doStartApplicationWithPackageName(mContext, ApkUtils.getPackageName(mContext, downloadTask[0].progress.filePath), downloadTask[0].progress.filePath);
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
                                // Updates the label at once from the task's current status instead
                                // of waiting for a callback.
                                storeHolder.refresh(downloadTask[0].progress);
                            }
                        } else {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    }
                });
            } catch (Exception e) {

            }

        }
        // Species type 1 never shows a discount tag; types 2 and 3 show one unless the discount is
        // 1. A discount of 0.75 becomes the string "7.5", which StringUtil.getSingleDouble2
        // formats before a string resource is appended.
        switch (itemModel.getGame_species_type()) {
            case 1:
                storeHolder.dis_tag.setText("");
                storeHolder.dis_tag.setVisibility(View.GONE);
                break;

            case 2:
                if (itemModel.getDiscount() != 1) {
                    storeHolder.dis_tag.setText(StringUtil.getSingleDouble2(
                            (10 * itemModel.getDiscount()) + "")
                            + mContext.getString(R.string.yyzhe));
                    storeHolder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    storeHolder.dis_tag.setText("");
                    storeHolder.dis_tag.setVisibility(View.GONE);
                }
                break;

            case 3:
                if (itemModel.getDiscount() != 1) {
                    storeHolder.dis_tag.setText(StringUtil.getSingleDouble2(
                            (10 * itemModel.getDiscount()) + "")
                            + mContext.getString(R.string.yyzhe));
                    storeHolder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    storeHolder.dis_tag.setText("");
                    storeHolder.dis_tag.setVisibility(View.GONE);
                }
                break;
        }


        // Tapping the row body outside the download button opens the game detail screen.
        storeHolder.rl_game.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                GameDetailActivityNew.startAction(mContext, itemModel.getGame_id(), itemModel.getGame_name());
            }
        });

    }

    /**
     * Ids are plain positions, so they shift whenever rows are inserted or removed.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Holds one row's views plus the tag and task of the download currently bound to it. Each bind
     * replaces the tag, and the listener checks the tag before it updates the row.
     */
    public class TypeHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_item;
        private LinearLayout ll_time;

        private TextView tv_time;


        private TextView game_name;
        private TextView game_intro;
        private TextView game_name_fu;
        private TextView down_text;
        private ImageView game_icon;
        private LinearLayout welfare_parent;
        private TextView dis_tag;
        private TextView intro_text;

        private MyGridView kfGridView;
        private RelativeLayout down_btn;
        private RelativeLayout rl_game;
        private RelativeLayout rl_xiazai;

        private ProgressBar down_progress;

        /**
         * Game id of the download shown in this row, or null when the row has no task.
         */
        private String tag;

        private DownloadTask task;

        public TypeHolder(View itemView) {
            super(itemView);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            ll_time = (LinearLayout) itemView.findViewById(R.id.ll_time);

            tv_time = (TextView) itemView.findViewById(R.id.tv_time);

            game_name = (TextView) itemView.findViewById(R.id.game_name);
            game_intro = (TextView) itemView.findViewById(R.id.game_intro);
            game_name_fu = (TextView) itemView.findViewById(R.id.game_name_fu);
            down_text = (TextView) itemView.findViewById(R.id.down_text);
            game_icon = (ImageView) itemView.findViewById(R.id.game_icon);
            welfare_parent = (LinearLayout) itemView.findViewById(R.id.welfare_parent);
            dis_tag = (TextView) itemView.findViewById(R.id.dis_tag);
            intro_text = (TextView) itemView.findViewById(R.id.intro_text);
            down_btn = (RelativeLayout) itemView.findViewById(R.id.down_btn);
            rl_xiazai = (RelativeLayout) itemView.findViewById(R.id.rl_xiazai);
            rl_game = (RelativeLayout) itemView.findViewById(R.id.rl_game);
            down_progress = (ProgressBar) itemView.findViewById(R.id.down_progress);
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
         * Maps the download status to the button label and scales the progress fraction to a bar
         * of 10000 steps, so a fraction of 0.4567 shows as 4567.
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
                case Progress.LOADING:
                    down_text.setText("暂停");
                    break;
                case Progress.WAITING:
                    down_text.setText("等待");
                    break;
                case Progress.FINISH:
                    // A finished download reads "打开" when ApkUtils reports the APK available, and
                    // "安装" when the file still exists under the install game path. Otherwise the
                    // row resets.
                    if (ApkUtils.isAvailable(mContext, new File(progress.filePath))) {
                        down_text.setText("打开");
                    } else {
                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + progress.fileName)) {
                            down_text.setText("安装");
                        } else {
                            down_text.setText("下载");
                            // remove(true) drops the task from OkDownload together with its stored
                            // record and deletes the downloaded file, so the row starts over as a
                            // new download.
                            getTask().remove(true);
                            // After this pass: the list may be binding this row and refuses a
                            // change notification while it lays out.
                            itemView.post(() -> updateData(type));
                        }
                    }
                    break;
            }
            down_progress.setMax(10000);
            down_progress.setProgress((int) (progress.fraction * 10000));
        }
    }

    /**
     * Attached on each row bind. Its tag is the game id, and its holder is the row it was bound
     * to, which may since show another game.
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
            // Refreshes only while the holder still carries this listener's tag, so a recycled
            // holder showing another game ignores stale progress.
            if (tag == holder.getTag()) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            // Errors are only printed; the label changes the next time refresh runs.
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File t, Progress progress) {
            // Reloads the task list for the current filter and redraws, so the finished row is
            // relabelled or leaves an in-progress view, before the file is written.
            updateData(type);

            // 下载完成写入渠道包
            SubpackageUtil.writeApk(t, SubpackageUtil.getTag(), mContext);

        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

}
