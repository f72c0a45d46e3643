/*
 * Binds a weekly ranking of games into RecyclerView rows, each with a rank badge, name, an intro
 * or welfare tags, a discount tag and an action button. For species type 3 the button opens a web
 * game page. Otherwise it drives an OkDownload task keyed by the game id, which the button starts,
 * pauses, installs, opens or restarts depending on the task's status. updateData restores saved
 * download tasks into taskList, and each bind searches that list by tag to attach an existing task
 * and a ListDownloadListener to the row's holder. unRegister detaches those listeners by the same
 * tag, and listener callbacks call back into updateData and TypeHolder.refresh.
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

import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.WeekTopBean;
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

public class WeekTopGameAdapter extends RecyclerView.Adapter<WeekTopGameAdapter.TypeHolder> {

    /**
     * Rows in display order; a row's index here is its rank, so index 0 gets the first-place
     * badge.
     */
    private List<WeekTopBean.ListBean> modelList;
    private Activity mContext;
    /**
     * Overwritten at the start of every bind with that row's species type, so it only holds a
     * meaningful value during the bind that set it.
     */
    int GameSpecialType = 0;
    /**
     * Download tasks restored by updateData for the chosen filter; null until updateData runs, in
     * which case no row shows an existing download.
     */
    private List<DownloadTask> taskList;
    /**
     * Last filter passed to updateData, reused when a download finishes or a stale finished task
     * is dropped, so the reload keeps the same filter.
     */
    private int type;

    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;

    public WeekTopGameAdapter(Activity mContext) {
        this.mContext = mContext;
        modelList = new ArrayList<>();
    }

    /**
     * Picks one of three DownloadManager queries and restores them as tasks; a value outside
     * TYPE_ALL..TYPE_ING keeps the old taskList but still stores the type and rebinds every row.
     */
    public void updateData(int type) {
        this.type = type;
        if (type == TYPE_ALL)
            taskList = OkDownload.restore(DownloadManager.getInstance().getAll());
        if (type == TYPE_FINISH)
            taskList = OkDownload.restore(DownloadManager.getInstance().getFinished());
        if (type == TYPE_ING)
            taskList = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        notifyDataSetChanged();
    }

    public void unRegister() {
        // Walks every task OkDownload knows about, not only those in taskList, and removes the
        // listener registered under the task's progress tag, which is the game id the row
        // listeners were built with.
        Map<String, DownloadTask> taskMap = OkDownload.getInstance().getTaskMap();
        for (DownloadTask task : taskMap.values()) {
            task.unRegister(createTag(task));
        }
    }

    /**
     * The progress tag is the id given to OkDownload.request, which the click handler sets to the
     * game id, so it is what rows are matched on.
     */
    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }


    /**
     * A full refresh rather than a single-row removal rebinds every row, so the rank badges and
     * numbers of later rows are recomputed.
     */
    public void removeItem(int position) {
        modelList.remove(position);
        notifyDataSetChanged();
    }

    public void clearData() {
        modelList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<WeekTopBean.ListBean> dataList) {
        modelList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents; clearData already notifies once, so the list is refreshed twice, the
     * first time with no rows.
     */
    public void addAllData(List<WeekTopBean.ListBean> dataList) {
        clearData();
        modelList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_week_top_game, parent, false);
        return new TypeHolder(view);
    }

    @Override
    public void onBindViewHolder(final TypeHolder storeHolder, final int position) {
        // Single-element array so the anonymous click listener below can replace the captured task
        // after creating a new download.
        final DownloadTask[] t2 = {null};

        final WeekTopBean.ListBean itemModel = modelList.get(position);
        // Also read by the type-44 button check further down.
        GameSpecialType = itemModel.getGame_species_type();


        storeHolder.game_name.setText(itemModel.getGame_name_main());
        storeHolder.game_name_fu.setText(itemModel.getGame_name_branch());
        storeHolder.game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));
        String game_classify_name = itemModel.getGame_classify_type();
        if (!StringUtil.isEmpty(itemModel.getLabel())) {
            storeHolder.label_text.setText("" + itemModel.getLabel());
            storeHolder.label_text.setVisibility(View.GONE);
        } else {
            storeHolder.label_text.setVisibility(View.GONE);
        }

        if ("direct".equals(itemModel.getUse_type())) {
            storeHolder.tv_ssc.setVisibility(View.GONE);
        } else {
            storeHolder.tv_ssc.setVisibility(View.GONE);
        }
        if ("deduct".equals(itemModel.getUse_type())) {
            storeHolder.tv_djj.setVisibility(View.GONE);
        } else {
            storeHolder.tv_djj.setVisibility(View.GONE);
        }


        // Type 44 hides the download button and shows the rl_xiazai area instead; any other type
        // gets the button back. The global download flag below can still hide it for any type.
        if (GameSpecialType == 44) {
            storeHolder.down_btn.setVisibility(View.GONE);
            storeHolder.rl_xiazai.setVisibility(View.VISIBLE);
        } else {
            storeHolder.down_btn.setVisibility(View.VISIBLE);
            storeHolder.rl_xiazai.setVisibility(View.GONE);
        }
        if (BTwPreferenceManager.getInstance(GameApplication.getAppContext()).getisDownload() == 1)
            storeHolder.down_btn.setVisibility(View.GONE);


        // The first three positions use image badges with no text; from index 3 on the badge is a
        // white box holding position + 1, so position 3 shows "4".
        if (position == 0) {
            storeHolder.rank_tag_text.setBackground(mContext.getResources().getDrawable(R.mipmap.weektop_one_icon));
            storeHolder.rank_tag_text.setText("");
        } else if (position == 1) {
            storeHolder.rank_tag_text.setBackground(mContext.getResources().getDrawable(R.mipmap.weektop_two_icon));
            storeHolder.rank_tag_text.setText("");
        } else if (position == 2) {
            storeHolder.rank_tag_text.setBackground(mContext.getResources().getDrawable(R.mipmap.weektop_three_icon));
            storeHolder.rank_tag_text.setText("");
        } else {
            storeHolder.rank_tag_text.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            String temp = (position + 1) + "";
            storeHolder.rank_tag_text.setText(temp);
        }

        // Any exception in this block is caught and ignored, so views it has not reached yet keep
        // whatever a recycled holder last showed.
        try {
            // Type 3 shows the classification alone; other types append " · " and the Android
            // size, so "Action" and "120M" give "Action · 120M".
            if (itemModel.getGame_species_type() == 3) {
                storeHolder.game_intro.setText(game_classify_name);
            } else {
                storeHolder.game_intro.setText("" + game_classify_name + " · " + itemModel.getGame_size().getAndroid_size());
            }
            String intro = itemModel.getIntroduction();


            // A non-empty introduction and the welfare tags are mutually exclusive: the intro text
            // wins and the tag container is hidden.
            if (!StringUtil.isEmpty(intro)) {
                storeHolder.intro_text.setText("" + intro);
                storeHolder.intro_text.setVisibility(View.VISIBLE);
                storeHolder.welfare_parent.setVisibility(View.GONE);
            } else {
                storeHolder.welfare_parent.setVisibility(View.VISIBLE);
                storeHolder.intro_text.setVisibility(View.GONE);
                /**
                 * 福利标签
                 */
                String welfares = itemModel.getGame_desc();
                // game_desc is split on "+" into several coloured tags. With one or no "+" pieces,
                // the whole string becomes a single tag, and only when it is non-empty.
                String welfares_tag[] = welfares == null ? new String[0] : welfares.split("\\+");
                if (welfares_tag == null || welfares_tag.length <= 1) {
                    storeHolder.welfare_parent.removeAllViews();
                    if (!StringUtil.isEmpty(welfares)) {
                        TextView category_text = new TextView(mContext);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        category_text.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                        category_text.setLayoutParams(lp);
                        category_text.setSingleLine(true);
                        category_text.setBackgroundResource(R.drawable.text_yuan_lv);
                        category_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                        category_text.setText(welfares);
                        category_text.setBackgroundResource(R.drawable.text_yuan_lv);
                        // Alpha 40 out of 255 makes the tag's background faint behind its text.
                        category_text.getBackground().setAlpha(40);
                        storeHolder.welfare_parent.removeAllViews();
                        storeHolder.welfare_parent.addView(category_text);
                    }
                } else {
                    // Each piece becomes its own tag with a 2dp right margin; the first three
                    // pieces get three different colours and every later piece shares color_10, so
                    // "A+B+C+D" shows D in the fourth colour.
                    storeHolder.welfare_parent.removeAllViews();
                    for (int i = 0; i < welfares_tag.length; i++) {
                        TextView category_text = new TextView(mContext);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        category_text.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                        lp.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                        category_text.setLayoutParams(lp);
                        category_text.setSingleLine(true);
                        category_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                        category_text.setText("" + welfares_tag[i]);
                        if (i == 0)
                            category_text.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                        else if (i == 1)
                            category_text.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
                        else if (i == 2)
                            category_text.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                        else
                            category_text.setTextColor(mContext.getResources().getColor(R.color.color_10));
                        storeHolder.welfare_parent.addView(category_text);
                    }
                }
            }
        } catch (Exception e) {

        }


        LogUtils.loge("itemModel.getIsActivity()==  " + itemModel.getGame_species_type());
        ImageLoaderUtils.displayCorners(mContext, storeHolder.game_icon, itemModel.getGame_image().getThumb(), R.mipmap.game_icon);

        // Type 3 gets no download task: the button opens the web page with the Android URL and
        // game id when logged in, otherwise the login screen.
        if (itemModel.getGame_species_type() == 3) {
            storeHolder.down_text.setText(mContext.getString(R.string.yybegin));
            storeHolder.down_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataUtil.isLogin(mContext)) {
                        H5GameWebActivity.startAction(mContext, itemModel.getGama_url().getAndroid_url(), itemModel.getGame_id(), 1);
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
        } else {
            //若任务列表为数据还不为空，则给每个item信息已经下载的信息进行显示。否则默认一开始不显示。
            try {
                // The loop stops on the first task whose tag equals the game id, leaving that task
                // in t2[0]; when nothing matches, t2[0] ends as null and the comparison below
                // fails.
                String t1 = "";
                if (taskList != null && taskList.size() > 0)
                    for (int i = 0; i < taskList.size(); i++) {
                        t2[0] = taskList.get(i);
                        t1 = createTag(t2[0]);
                        if (t1.equals(itemModel.getGame_id())) {
                            break;
                        } else {
                            t2[0] = null;
                        }
                    }

                if (t1.equals(itemModel.getGame_id())) {
                    // An existing download for this game: the row and log listeners are registered
                    // on it, and the holder records the tag and task before refresh shows its
                    // status and progress.
                    t2[0].register(new ListDownloadListener(t1, storeHolder)).register(new LogDownloadListener());//注册一个下载监听
                    storeHolder.setTag(t1);
                    storeHolder.setTask(t2[0]);
                    storeHolder.refresh(t2[0].progress);
                } else {
                    // Clearing the tag matters for recycled holders, as a listener from a previous
                    // row only updates the holder while the holder's tag is that listener's tag.
                    storeHolder.setTag(null);
                    storeHolder.setTask(null);
                    storeHolder.down_text.setText("下载");
                    storeHolder.down_progress.setProgress(0);
                }

            storeHolder.down_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.loge("itemModel.getIsActivity()==mkmkmk  " + itemModel.getGame_species_type());
                    // A click proceeds when the user is logged in or the session download state is
                    // set; otherwise it opens the login screen.
                    if (DataUtil.isLogin(mContext) || SessionUtils.getDownLoadState()) {
                        List<Progress> currentTask = DownloadManager.getInstance().getDownloading();
                        // A game with no download record cannot start while three or more
                        // downloads are running, so a fourth new game only gets a toast, while a
                        // paused game that already has a record can still resume.
                        if (DownloadManager.getInstance().get(itemModel.getGame_id()) == null && currentTask.size() >= 3) {
                            Toast t = Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT);
                            t.show();
                        } else {
                            // An analytics event with game and user attributes is sent on every
                            // permitted click, including clicks that pause or open the game.
                            Map<String, Object> map = new HashMap<>();
                            map.put("gameName", itemModel.getGame_name());
                            map.put("age1", String.valueOf(Constants.age));
                            map.put("sex", Constants.sex);
                            map.put("level", Constants.level);
                            map.put("username", Constants.username);
                            map.put("game_species_type1", String.valueOf(itemModel.getGame_species_type()));
                            map.put("game_classify_names", itemModel.getGame_classify_type());
                            MobclickAgent.onEventObject(mContext, "GameListDownload", map);
                            // First click for this game: a task keyed by the game id is created
                            // with the name and thumbnail as extras, saved, named game_name +
                            // ".apk", and given the same two listeners.
                            if (t2[0] == null) {
                                PostRequest request = OkGo.<String>post(itemModel.getGama_url().getAndroid_url())//
                                        .headers("1", "1")//
                                        .params("1", "1");

                                // Set before the task is built so the holder's tag already matches
                                // the game id the new listener compares against in onProgress.
                                storeHolder.setTag(itemModel.getGame_id());
                                t2[0] = OkDownload.request(itemModel.getGame_id(), request)//
                                        .extra1(itemModel.getGame_name())//
                                        .extra2(itemModel.getGame_image().getThumb())//
                                        .save()
                                        .fileName(itemModel.getGame_name() + ".apk")
                                        .register(new ListDownloadListener(itemModel.getGame_id(), storeHolder))//
                                        .register(new LogDownloadListener());//注册一个下载监听
                                storeHolder.setTask(t2[0]);

                            }

                            // NONE, PAUSE and ERROR start the task when all permissions are
                            // granted and otherwise only request them; LOADING pauses; FINISH
                            // opens, installs or re-downloads; WAITING does nothing.
                            switch (t2[0].progress.status) {
                                case Progress.NONE:
                                case Progress.PAUSE:
                                case Progress.ERROR:
                                    //按钮一开始加载数据的时候，如果这里用户有权限执行这一步操作的话，就直接可以进行下载，如果没有权限，则提示授权
                                    if (PermissionUtils.isAllGranted(mContext)) {
                                        t2[0].start();
                                    } else {
                                        PermissionUtils.requestPermisson(mContext);
                                    }
                                    break;
                                case Progress.LOADING:
                                    t2[0].pause();
                                    break;
                                case Progress.FINISH:
                                    // Finished: if ApkUtils reports the APK at the file path as
                                    // available, the app is launched by its package name; else an
                                    // APK file under the install path is installed; with neither,
                                    // the download starts again.
                                    if (ApkUtils.isAvailable(mContext, new File(t2[0].progress.filePath))) {
                                        FileUtil.doStartApplicationWithPackageName(mContext, ApkUtils.getPackageName(mContext, t2[0].progress.filePath), t2[0].progress.filePath);
                                    } else {
                                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + t2[0].progress.fileName)) {
                                            File file = new File(t2[0].progress.filePath);
                                            ApkUtils.installApk(mContext, file);
                                        } else {
                                            t2[0].start();
                                        }
                                    }
                                    break;
                                case Progress.WAITING:
                                    break;
                            }
                            // Shows the status right after the action; if start or pause change
                            // the status later, the listener's progress callbacks update the label
                            // again.
                            storeHolder.refresh(t2[0].progress);
                        }
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
            } catch (Exception e) {
            }
        }

        //1普通 2碎片  3 h5
        switch (itemModel.getGame_species_type()) {
            case 1:
                storeHolder.dis_tag.setText("");
                storeHolder.dis_tag.setVisibility(View.GONE);
                break;
            case 2:

                //碎片游戏  折扣不为1显示折扣 为1显示空
                if (itemModel.getDiscount() != 1) {
                    storeHolder.dis_tag.setText(StringUtil.getSingleDouble2(itemModel.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                    storeHolder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    storeHolder.dis_tag.setText("");
                    storeHolder.dis_tag.setVisibility(View.GONE);
                }
                break;

            case 3:
                //H5游戏
                if (itemModel.getDiscount() != 1) {
                    storeHolder.dis_tag.setText(StringUtil.getSingleDouble2(itemModel.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                    storeHolder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    storeHolder.dis_tag.setText("");
                    storeHolder.dis_tag.setVisibility(View.GONE);
                }
                break;
        }
        // Tapping the game area opens the detail screen with the game id and name, whatever the
        // species type.
        storeHolder.rl_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailActivityNew.startAction(mContext, itemModel.getGame_id(), itemModel.getGame_name());
            }
        });
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }


    /**
     * Caches the row's views and links the row to a download through tag and task; the tag decides
     * which listener may update it.
     */
    public class TypeHolder extends RecyclerView.ViewHolder {


        private TextView tv_ssc, tv_djj, rank_tag_text, game_name_fu, game_name, label_text, game_intro, game_comment_num, down_text, dis_tag, intro_text;
        private ImageView game_icon;
        private MyGridView kfGridView;
        private LinearLayout welfare_parent, ll_item;
        private RelativeLayout rl_game;

        private ProgressBar down_progress;//进度
        private RelativeLayout down_btn, rl_xiazai;
        private DownloadTask task;
        private String tag;

        public TypeHolder(View itemView) {
            super(itemView);

            ll_item = itemView.findViewById(R.id.ll_item);
            tv_ssc = itemView.findViewById(R.id.tv_ssc);
            tv_djj = itemView.findViewById(R.id.tv_djj);
            rank_tag_text = itemView.findViewById(R.id.rank_tag_text);
            game_name_fu = itemView.findViewById(R.id.game_name_fu);
            game_name = itemView.findViewById(R.id.game_name);
            label_text = itemView.findViewById(R.id.label_text);
            game_intro = itemView.findViewById(R.id.game_intro);
            game_comment_num = itemView.findViewById(R.id.game_comment_num);
            down_text = itemView.findViewById(R.id.down_text);
            game_icon = itemView.findViewById(R.id.game_icon);
            welfare_parent = itemView.findViewById(R.id.welfare_parent);
            dis_tag = itemView.findViewById(R.id.dis_tag);
            intro_text = itemView.findViewById(R.id.intro_text);
            down_btn = itemView.findViewById(R.id.down_btn);
            rl_xiazai = itemView.findViewById(R.id.rl_xiazai);
            rl_game = itemView.findViewById(R.id.rl_game);

            down_progress = itemView.findViewById(R.id.down_progress);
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
         * Turns a progress status into the button label and the progress bar; it is called both at
         * bind time and from listener callbacks.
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
                    // Same three-way check as the click handler, so the label names the action a
                    // click would take: open, install or download.
                    if (ApkUtils.isAvailable(mContext, new File(progress.filePath))) {
                        down_text.setText("打开");
                    } else {
                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + progress.fileName)) {
                            down_text.setText("安装");
                        } else {
                            down_text.setText("下载");
                            // A finished task whose APK is neither installed nor present on disk
                            // is removed together with its file, then the list is reloaded: after
                            // this pass, as the list may be binding this row and refuses a change
                            // notification while it lays out.
                            getTask().remove(true);
                            itemView.post(() -> updateData(type));
                        }
                    }
                    break;
            }


            // A max of 10000 gives progress in hundredths of a percent: a fraction of 0.4567
            // becomes 4567.
            down_progress.setMax(10000);
            down_progress.setProgress((int) (progress.fraction * 10000));//设置最新进度
        }
    }


    /**
     * Per-row download listener built with the game id as its tag; it updates a row only while
     * that row's holder still carries the same tag.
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
            // Compared with == against the holder's tag; after a holder is rebound to another game
            // or cleared, this listener's updates are skipped.
            if (tag == holder.getTag()) {
                holder.refresh(progress);//设置最新进度

            }
        }

        @Override
        public void onError(Progress progress) {
            // Errors are only printed; the row's label changes on its next refresh from a bind or
            // click.
            Throwable throwable = progress.exception;
            if (throwable != null)//显示错误信息
                throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Reloads tasks with the stored filter and rebinds every row so the finished state
            // shows, then passes the downloaded file and a tag to SubpackageUtil.writeApk.
            updateData(type);
            //下载完成后进行自启分包记录
            SubpackageUtil.writeApk(file, SubpackageUtil.getTag(), mContext);
        }

        @Override
        public void onRemove(Progress progress) {
        }


    }
}
