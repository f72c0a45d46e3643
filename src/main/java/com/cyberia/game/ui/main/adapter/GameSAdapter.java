/*
 * Binds a list of game entries to list rows, inflating one of two row layouts per entry and
 * linking each row's download button to a resumable download task keyed by the game id. updateData
 * restores saved download records into taskList for a chosen filter. getView then matches each row
 * to a task by tag and registers a per-row listener that repaints the Holder's label and progress
 * bar. On click it creates, starts, pauses, installs or opens the download, while H5 entries
 * (species type 3) open a web game instead. Banner ads read from fragments' static lists can be
 * embedded in rows at configured positions. Holder.refresh and the listener's onFinish call
 * updateData again with the stored type, so updateData must run before rows bind, since getView's
 * download wiring reads taskList.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.GameBannerInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.ui.fragment.HomePageBtDisFragment;
import com.cyberia.game.ui.fragment.HomePageNewH5Fragment;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.activity.jifen.utils.BTwPreferenceManager;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.H5GameWebActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.ApkUtils;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.LogDownloadListener;
import com.cyberia.game.util.PermissionUtils;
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
 * Keeps its own modelList beside BaseAdapter's data; removeItem and clearData call the base first
 * and then mirror the change locally so both stay the same length.
 */
public class GameSAdapter extends BaseAdapter {

    /**
     * Single source for getCount, getItem and getView; row position is the index into this list.
     */
    private List<GameInfo.GameListBean> modelList;
    /**
     * Only the two-argument constructor can turn this on; while false every row's banner_view is
     * hidden.
     */
    boolean isShowBanner = false;
    /**
     * When true each row shows divider_view, otherwise it is hidden.
     */
    boolean isNewRecommend = false;
    /**
     * Chooses the numbering scheme for rank_tag_text: false gives medal icons for the first three
     * rows, true gives plain numbers offset by four.
     */
    boolean isRank = false;
    /**
     * Download tasks restored for the current filter; getView searches it linearly by tag, and
     * updateData replaces the whole list each call.
     */
    private List<DownloadTask> taskList;
    /**
     * Set only by the second addData overload and applied to every row; the value 44 makes
     * rl_xiazai visible when downloads are not disabled by preference.
     */
    int GameSpecialType = 0;

    /**
     * Filter values for updateData: all records, finished ones, or ones still downloading.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;
    /**
     * Last filter passed to updateData, kept so Holder.refresh and ListDownloadListener.onFinish
     * can reload with the same filter.
     */
    private int type;

    public GameSAdapter(Activity mContext) {
        super(mContext);
        modelList = new ArrayList<>();
    }

    public GameSAdapter(Activity mContext, boolean isShowBanner) {
        super(mContext);
        this.isShowBanner = isShowBanner;
        modelList = new ArrayList<>();
    }

    /**
     * Rebuilds taskList from the download database records for the chosen filter and repaints the
     * list; a value other than 0, 1 or 2 leaves taskList as it was but still notifies.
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
     * Detaches, from every task OkDownload knows, the listener registered under that task's own
     * tag, which is the game id ListDownloadListener uses, so tasks stop pushing updates into row
     * holders after the list goes away.
     */
    public void unRegister() {
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(createTag(task));
        }
    }

    /**
     * A task's tag is the game id passed to OkDownload.request, which makes it the key for
     * matching tasks to rows.
     */
    private String createTag(DownloadTask task) {
        String tag = task.progress.tag;
        return tag;
    }

    /**
     * Appends ".apk" and turns both slash kinds into underscores so the name stays one path
     * segment; for example "A/B" becomes "A_B.apk".
     */
    private static String apkFileName(String gameName) {
        return (gameName + ".apk").replace('/', '_').replace('\\', '_');
    }

    public void setRank(boolean rank) {
        isRank = rank;
    }

    public void setNewRecommend(boolean newRecommend) {
        isNewRecommend = newRecommend;
    }

    /**
     * The position must be valid for both lists; List.remove throws for an index outside the list.
     */
    @Override
    public void removeItem(int position) {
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

    /**
     * Appends without clearing, as used for paging; the special type stays whatever it was before.
     */
    public void addData(List<GameInfo.GameListBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Same append, but also records the special type that getView checks for every row.
     */
    public void addData(List<GameInfo.GameListBean> list, int GameSpecialType) {
        modelList.addAll(list);
        this.GameSpecialType = GameSpecialType;
        notifyDataSetChanged();
    }

    /**
     * clearData already empties both lists and notifies, so this replaces the contents in one
     * call.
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
    public Object getItem(int i) {
        return modelList.get(i);
    }

    /**
     * The id is just the position, so it shifts when items are removed.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Fills one row: it picks or reuses the layout, sets text, intro tags, icon and download
     * state, then banner, rank, discount and server-list sections. Views are recycled, so each
     * section resets what an earlier binding may have left.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // One-element array so the anonymous click listener can both read the row's task and store
        // a newly created one.
        final DownloadTask[] task = {null};
        final GameInfo.GameListBean itemModel = modelList.get(position);
        final Holder holder;
        View view;
        int game_species_type = itemModel.getGame_species_type();
        // A recycled view is reused only if its Holder was built for the same layout; for example
        // a normal row's view offered to a type 2 entry has dis_layout false against true, so a
        // fresh item_dis_games view is inflated.
        if (convertView == null || ((Holder) convertView.getTag()).dis_layout != (game_species_type == 2)) {
            holder = new Holder();
            holder.dis_layout = game_species_type == 2;
            if (game_species_type == 2) {
                view = layoutInflater.inflate(R.layout.item_dis_games, null);
            } else {
                view = layoutInflater.inflate(R.layout.item_games, null);
            }
            holder.initView(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) convertView.getTag();
        }

        holder.game_name.setText(itemModel.getGame_name());
        // Reset on every bind because recycled rows keep whatever color was applied before.
        holder.game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));

        String strls = itemModel.getGame_classify_type();

        if (!StringUtil.isEmpty(itemModel.getLabel())) {
            holder.label_text.setText(itemModel.getLabel());
            holder.label_text.setVisibility(View.GONE);
        } else {
            holder.label_text.setVisibility(View.GONE);
        }

        if ("direct".equals(itemModel.getUse_type())) {
            holder.tv_ssc.setVisibility(View.GONE);
        } else {
            holder.tv_ssc.setVisibility(View.GONE);
        }

        if ("deduct".equals(itemModel.getUse_type())) {
            holder.tv_djj.setVisibility(View.GONE);
        } else {
            holder.tv_djj.setVisibility(View.GONE);
        }

        // A preference value of 1 hides the download button; otherwise rl_xiazai is shown only for
        // special type 44.
        if (BTwPreferenceManager.getInstance(GameApplication.getAppContext()).getisDownload() == 1) {
            holder.down_btn.setVisibility(View.GONE);
        } else {
            if (GameSpecialType == 44) {
                holder.rl_xiazai.setVisibility(View.VISIBLE);
            }

        }

        // Tapping the row sends an analytics event with the user's profile fields and the game's
        // type, classify type and name, then opens the game's detail screen.
        holder.game_top_parent.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("game_species_type1",String.valueOf( itemModel.getGame_species_type()));
                map.put("game_classify_names",itemModel.getGame_classify_type());
                map.put("gameName",itemModel.getGame_name());
                MobclickAgent.onEventObject(mContext, "ClickGameInTheList", map);

                GameDetailActivityNew.startAction(mContext, itemModel.getGame_id(), itemModel.getGame_name());
            }
        });

        //游戏大小
        holder.game_intro.setText((StringUtil.isEmpty(itemModel.getGame_download_num()) ? ""
                : (itemModel.getGame_download_num()) + mContext.getString(R.string.yycxzd))
                + strls);

        // H5 entries show only the classify type; others append the Android size, so classify
        // "RPG" with size "120M" reads "RPG · 120M".
        if (itemModel.getGame_species_type() == 3) {
            holder.game_intro.setText(strls);
        } else {
            holder.game_intro.setText(strls + " · " + itemModel.getGama_size().getAndroid_size());
        }


        // A non-empty introduction is shown as plain text; otherwise game_desc is rendered as
        // coloured tag views in welfare_parent.
        String strIntro = itemModel.getIntroduction();
        if (StringUtil.isEmpty(strIntro)) {
            holder.welfare_parent.setVisibility(View.VISIBLE);
            holder.intro_text.setVisibility(View.GONE);
            String strDesc = itemModel.getGame_desc();
            // Splits on a literal plus sign (escaped because '+' is a regex operator); "A+B+C"
            // gives three tags coloured color_ff5, color_ffa and color_00a, and a fourth or later
            // tag gets color_10.
            String[] str = strDesc == null ? new String[0] : strDesc.split("\\+");
            if (str != null && str.length > 1) {
                // Recycled rows still hold tags from their previous game, so the container is
                // emptied before adding.
                holder.welfare_parent.removeAllViews();
                for (int i = 0; i < str.length; i++) {
                    TextView tv = new TextView(mContext);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Padding, margin and text size are converted from dip to pixels, and the text
                    // size is set in raw pixels to match.
                    tv.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                    lp.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    tv.setLayoutParams(lp);
                    tv.setSingleLine(true);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    tv.setText(str[i]);
                    if (i == 0) {
                        tv.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                    } else if (i == 1) {
                        tv.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
                    } else if (i == 2) {
                        tv.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                    } else {
                        tv.setTextColor(mContext.getResources().getColor(R.color.color_10));
                    }
                    holder.welfare_parent.addView(tv);
                }
            } else {
                // Reached when the description has no '+' or is empty: one tag with a background
                // drawn at alpha 40 out of 255 is shown, and nothing at all when the description
                // is empty.
                holder.welfare_parent.removeAllViews();
                if (!StringUtil.isEmpty(strDesc)) {
                    TextView tv = new TextView(mContext);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    tv.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                    tv.setLayoutParams(lp);
                    tv.setSingleLine(true);
                    tv.setBackgroundResource(R.drawable.text_yuan_lv);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    tv.setText(strDesc);
                    tv.setBackgroundResource(R.drawable.text_yuan_lv);
                    tv.getBackground().setAlpha(40);
                    holder.welfare_parent.removeAllViews();
                    holder.welfare_parent.addView(tv);
                }
            }
        } else {
            holder.welfare_parent.setVisibility(View.GONE);
            holder.intro_text.setVisibility(View.VISIBLE);
            holder.intro_text.setText(strIntro);
        }
        // Loads the thumbnail with rounded corners, using the default game icon until it loads.
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, itemModel.getGame_image().getThumb(), R.mipmap.game_icon);

        GameBannerInfo.AdListBean adListBean = null;
        // Only downloadable entries take part in download tracking; type 3 rows go to the web-game
        // branch below.
        if (itemModel.getGame_species_type() != 3) {
            try {
                // Stops at the first task whose tag equals this game's id; task[0] stays null when
                // none matches or the list is empty.
                if (taskList.size() > 0) {
                    for (int i = 0; i < taskList.size(); i++) {
                        DownloadTask downloadTask = taskList.get(i);
                        String tag = createTag(downloadTask);
                        if (tag.equals(itemModel.getGame_id())) {
                            task[0] = downloadTask;
                            break;
                        } else {
                            task[0] = null;
                        }
                    }
                } else {
                    task[0] = null;
                }
                if (task[0] != null) {
                    String tag = createTag(task[0]);
                    if (tag.equals(itemModel.getGame_id())) {

                        // Registers a row listener under the game id plus a logging listener,
                        // records the tag and task on the holder, and paints the current progress
                        // at once.
                        DownloadListener downloadListener = new ListDownloadListener(tag, holder);
                        DownloadTask downloadTask = task[0].register(downloadListener).register(new LogDownloadListener());
                        // Stores the same String instance the listener was built with, because
                        // ListDownloadListener compares tags by reference.
                        holder.setTag(tag);
                        holder.setTask(downloadTask);
                        holder.refresh(downloadTask.progress);
                    } else {
                        // Clears the holder's link and resets the label to "download" with an
                        // empty bar, so a recycled row never shows another game's progress.
                        holder.setTag(null);
                        holder.setTask(null);
                        holder.down_text.setText("下载");
                        holder.down_progress.setProgress(0);
                    }

                } else {
                    holder.setTag(null);
                    holder.setTask(null);
                    holder.down_text.setText("下载");
                    holder.down_progress.setProgress(0);
                }

                holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {

                        // New downloads are refused while three or more are running; a game that
                        // already has a record (progress not null) may still be resumed at that
                        // count.
                        List<Progress> downloading = DownloadManager.getInstance().getDownloading();
                        Progress progress = DownloadManager.getInstance().get(itemModel.getGame_id());
                        if (progress == null && downloading.size() >= 3) {
                            Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Analytics event for the download tap, carrying the same profile and game
                        // fields as the row tap plus the user name.
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        map.put("game_species_type1",String .valueOf(itemModel.getGame_species_type()));
                        map.put("game_classify_names",itemModel.getGame_classify_type());
                        map.put("gameName",itemModel.getGame_name());
                        MobclickAgent.onEventObject(mContext, "ClickToDownloadGameInTheList", map);
                        // First tap on a game with no task: builds the request from the Android
                        // URL, keys it by game id, keeps name and thumbnail in the extras, and
                        // calls save() so the record is persisted and later found by
                        // DownloadManager.get and updateData.
                        if (task[0] == null) {
                            PostRequest<File> fileLoad = OkGo.<File>post(itemModel.getGama_url().getAndroid_url())
                                    .headers("1", "1")
                                    .params("1", "1");
                            holder.setTag(itemModel.getGame_id());
                            task[0] = OkDownload.request(itemModel.getGame_id(), fileLoad)
                                    .extra1(itemModel.getGame_name())
                                    .extra2(itemModel.getGame_image().getThumb())
                                    .save()
                                    .fileName(apkFileName(itemModel.getGame_name()))
                                    .register(new ListDownloadListener(itemModel.getGame_id(), holder))
                                    .register(new LogDownloadListener());
                            holder.setTask(task[0]);
                        }

                        // Paused, new or failed tasks start once all permissions are granted,
                        // otherwise permissions are requested and nothing starts. A finished task
                        // opens, installs or re-downloads, and a running one pauses. A waiting
                        // task is left alone.
                        switch (task[0].progress.status) {
                            case Progress.PAUSE:
                            case Progress.NONE:
                            case Progress.ERROR:
                                if (PermissionUtils.isAllGranted(mContext)) {
                                    task[0].start();
                                } else {
                                    PermissionUtils.requestPermisson(mContext);
                                }
                                break;
                            case Progress.FINISH:
                                // When ApkUtils.isAvailable accepts the downloaded file, the app
                                // is launched by the package name read from that apk. Otherwise it
                                // installs if the file exists under the install path, and restarts
                                // the download if neither holds.
                                if (ApkUtils.isAvailable(mContext, new File(task[0].progress.filePath))) {
                                    FileUtil.doStartApplicationWithPackageName(mContext, ApkUtils.getPackageName(mContext, task[0].progress.filePath), task[0].progress.filePath);
                                } else if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + task[0].progress.fileName)) {
                                    File file = new File(task[0].progress.filePath);
                                    ApkUtils.installApk(mContext, file);
                                } else {
                                    task[0].start();
                                }
                                break;
                            case Progress.LOADING:
                                task[0].pause();
                                break;
                        }
                        // Repaints right away so the label reflects the new state before the next
                        // callback arrives.
                        holder.refresh(task[0].progress);
                    }
                });
            } catch (Exception e) {

            }
        } else {
            // Web-game rows show the start label with an empty bar; a tap opens the game page with
            // its orientation when logged in, or the login screen otherwise.
            holder.down_text.setText(mContext.getString(R.string.yybegin));
            holder.down_progress.setProgress(0);
            holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (DataUtil.isLogin(mContext)) {
                        H5GameWebActivity.startAction(mContext, itemModel.getGama_url().getAndroid_url(), itemModel.getGame_id(), itemModel.getScreen_orientation());
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
        }

        try {
            if (isNewRecommend) {
                holder.divider_view.setVisibility(View.VISIBLE);
            } else {
                holder.divider_view.setVisibility(View.GONE);
            }

            // Banner source depends on species type: type 1 uses the BT fragment's banner list,
            // type 2 its discount list, anything else the H5 fragment's list. An ad matches when
            // its project_location parses to this row's position and its show_type is "2"; the
            // last match wins, so location "5" embeds the ad in row 5.
            if (game_species_type == 1) {
                for (int i = 0; i < HomePageBtDisFragment.gameBannerInfoList.size(); i++) {
                    GameBannerInfo.AdListBean bean = HomePageBtDisFragment.gameBannerInfoList.get(i);
                    if (StringUtil.isEmpty(bean.getProject_location())) {
                        continue;
                    }
                    if (position == Integer.parseInt(bean.getProject_location())
                            && (!StringUtil.isEmpty(bean.getShow_type()) && "2".equals(bean.getShow_type()))) {
                        adListBean = bean;
                    }
                }
            } else if (game_species_type == 2) {
                for (int i = 0; i < HomePageBtDisFragment.gameDisBannerInfoList.size(); i++) {
                    GameBannerInfo.AdListBean bean = HomePageBtDisFragment.gameDisBannerInfoList.get(i);
                    if (StringUtil.isEmpty(bean.getProject_location())) {
                        continue;
                    }
                    if (position == Integer.parseInt(bean.getProject_location())
                            && (!StringUtil.isEmpty(bean.getShow_type()) && "2".equals(bean.getShow_type()))) {
                        adListBean = bean;
                    }
                }
            } else {
                for (int i = 0; i < HomePageNewH5Fragment.gameBannerInfoList.size(); i++) {
                    GameBannerInfo.AdListBean bean = HomePageNewH5Fragment.gameBannerInfoList.get(i);
                    if (StringUtil.isEmpty(bean.getProject_location())) {
                        continue;
                    }
                    if (position == Integer.parseInt(bean.getProject_location())
                            && (!StringUtil.isEmpty(bean.getShow_type()) && "2".equals(bean.getShow_type()))) {
                        adListBean = bean;
                    }
                }
            }

            // The embedded banner needs both the adapter flag and a matching ad; otherwise it is
            // hidden, which also clears a banner left on a recycled row.
            if (isShowBanner && adListBean != null) {
                holder.banner_view.setVisibility(View.VISIBLE);
                holder.banner_game_content.setText(adListBean.getAd_name());
                ImageLoaderUtils.displayFITXY(mContext, holder.banner_game_icon, adListBean.getAd_image().getThumb(), R.mipmap.banner_photo, DisplayUtil.dip2px(115));
                final GameBannerInfo.AdListBean finalAdListBean = adListBean;

                holder.banner_view.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {

                        // Maps the ad's link route to a target kind; any unlisted route leaves -1,
                        // and the tap then does nothing.
                        int linkType = -1;
                        String link_route = finalAdListBean.getLink_info().getLink_route();
                        switch (link_route) {
                            case "inner_web":
                                //站内链接
                                linkType = 1;
                                break;
                            case "outer_web":
                                linkType = 0;
                                //站外链接
                                break;
                            case "game_info":
                                linkType = 2;
                                //游戏详情
                                break;
                            case "news_info":
                                linkType = 3;
                                //资讯详情
                                break;
                        }
                        switch (linkType) {
                            // External links go to whatever app handles ACTION_VIEW for the URL.
                            case 0:
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(finalAdListBean.getLink_info().getLink_value());
                                intent.setData(content_url);
                                mContext.startActivity(intent);
                                break;
                            // Internal web pages need a logged-in user; otherwise the login screen
                            // opens instead.
                            case 1:
                                if (DataUtil.isLogin(mContext)) {
                                    AdWebViewActivity.startAction(mContext, finalAdListBean.getLink_info().getLink_value());
                                } else {
                                    LoginActivity.startAction(mContext);
                                }
                                break;
                            case 2:
                                // For game links the link value is used as the game id and the ad
                                // name as its title.
                                GameDetailActivityNew.startAction(mContext, finalAdListBean.getLink_info().getLink_value(), finalAdListBean.getAd_name());
                                break;

                            case 3:
                                NewsDetailActivity.startAction(mContext, "" + finalAdListBean.getLink_info().getLink_value(), "", "", true, false);
                                break;
                        }
                    }
                });
            } else {
                holder.banner_view.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }


        // Without rank mode the first three rows get medal images and the rest a number on white;
        // position 99 shows "100" and, above 99, the text shrinks to size 10.
        if (!isRank) {
            if (position == 0) {
                holder.rank_tag_text.setBackground(mContext.getResources().getDrawable(R.mipmap.weektop_one_icon));
                holder.rank_tag_text.setText("");
            } else if (position == 1) {
                holder.rank_tag_text.setBackground(mContext.getResources().getDrawable(R.mipmap.weektop_two_icon));
                holder.rank_tag_text.setText("");
            } else if (position == 2) {
                holder.rank_tag_text.setBackground(mContext.getResources().getDrawable(R.mipmap.weektop_three_icon));
                holder.rank_tag_text.setText("");
            } else {
                holder.rank_tag_text.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                String text = String.valueOf(position + 1);
                if (!TextUtils.isEmpty(text) && Integer.parseInt(text) > 99) {
                    holder.rank_tag_text.setTextSize(10);
                }
                holder.rank_tag_text.setText(text);
            }
        } else {

            // Rank mode numbers from four, so position 0 shows "4"; the span greys every character
            // after the first, so "10" shows "1" in the default colour and "0" in grey.
            String text = String.valueOf(position + 4);

            if (!TextUtils.isEmpty(text) && Integer.parseInt(text) > 99) {
                holder.rank_tag_text.setTextSize(10);
            }
            SpannableString span = new SpannableString(text);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF999999")), 1, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.rank_tag_text.setText(span);
        }
        // Types 2 and 3 show a discount tag when discount is not 1, built from discount times ten
        // (0.5 becomes "5.0" before formatting) plus the yyzhe string; type 1 always hides it.
        switch (itemModel.getGame_species_type()) {
            case 1:
                holder.dis_tag.setText("");
                holder.dis_tag.setVisibility(View.GONE);
                break;
            case 2:
                if (itemModel.getDiscount() != 1) {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2("" + (itemModel.getDiscount() * 10)) + mContext.getString(R.string.yyzhe));
                    holder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (itemModel.getDiscount() != 1) {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2("" + (itemModel.getDiscount() * 10)) + mContext.getString(R.string.yyzhe));
                    holder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                }
                break;
        }

        // Each bind builds a fresh GameKfAdapter for the entry's server list, and the grid is
        // hidden when that list is null or empty.
        List<GameInfo.KaifuListBean> kaifu_list = itemModel.getKaifu_list();
        if (kaifu_list != null && kaifu_list.size() > 0) {
            holder.kfGridView.setVisibility(View.VISIBLE);
            GameKfAdapter adapter = new GameKfAdapter(mContext);
            adapter.addAllData(kaifu_list);
            holder.kfGridView.setAdapter(adapter);
        } else {
            holder.kfGridView.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Caches row views and also carries the game id and task now linked to this row; dis_layout
     * records which layout was inflated so getView only recycles matching views.
     */
    class Holder {

        private TextView game_name;
        private TextView label_text;
        private TextView game_intro;
        private TextView game_comment_num;
        private TextView rank_tag_text;
        private TextView down_text;
        private ImageView game_icon;
        private View divider_view;
        private RelativeLayout down_btn;
        private LinearLayout welfare_parent;
        private LinearLayout game_comment_num_parent;
        private LinearLayout banner_view;
        private TextView banner_game_content;
        private ImageView banner_game_icon;
        private TextView dis_tag;
        private TextView tv_ssc;
        private TextView tv_ssc1;
        private TextView tv_djj;
        private TextView intro_text;
        private LinearLayout game_top_parent;
        private MyGridView kfGridView;
        private String tag;
        private DownloadTask task;
        private boolean dis_layout;
        private RelativeLayout rl_xiazai;
        private ProgressBar down_progress;
        private ProgressBar load_progress;

        /**
         * findViewById returns null for an id missing from the inflated layout, and getView uses
         * most of these fields on every bind, so both row layouts need these ids.
         */
        void initView(View itemView) {
            tv_ssc = itemView.findViewById(R.id.tv_ssc);
            tv_ssc1 = itemView.findViewById(R.id.tv_ssc1);
            tv_djj = itemView.findViewById(R.id.tv_djj);
            game_name = itemView.findViewById(R.id.game_name);
            label_text = itemView.findViewById(R.id.label_text);
            rank_tag_text = itemView.findViewById(R.id.rank_tag_text);
            divider_view = itemView.findViewById(R.id.divider_view);
            game_intro = itemView.findViewById(R.id.game_intro);
            game_comment_num = itemView.findViewById(R.id.game_comment_num);
            down_text = itemView.findViewById(R.id.down_text);
            game_icon = itemView.findViewById(R.id.game_icon);
            down_btn = itemView.findViewById(R.id.down_btn);
            welfare_parent = itemView.findViewById(R.id.welfare_parent);
            game_comment_num_parent = itemView.findViewById(R.id.game_comment_num_parent);
            banner_view = itemView.findViewById(R.id.banner_view);
            banner_game_content = itemView.findViewById(R.id.banner_game_content);
            banner_game_icon = itemView.findViewById(R.id.banner_game_icon);
            dis_tag = itemView.findViewById(R.id.dis_tag);
            intro_text = itemView.findViewById(R.id.intro_text);
            game_top_parent = itemView.findViewById(R.id.game_top_parent);
            kfGridView = itemView.findViewById(R.id.kaifu_grid);
            rl_xiazai = itemView.findViewById(R.id.rl_xiazai);
            down_progress = itemView.findViewById(R.id.down_progress);
            load_progress = itemView.findViewById(R.id.load_progress);
        }

        /**
         * Holds the game id of the linked task, or null when the row has no task; listeners check
         * it before repainting.
         */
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
         * Turns a task status into the button label: "下载" download, "继续" continue, "等待" waiting,
         * "打开" open, "安装" install, "暂停" pause. The bar runs from 0 to 10000, so a fraction of
         * 0.4567 sets progress 4567.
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
                case Progress.FINISH:
                    if (ApkUtils.isAvailable(mContext, new File(progress.filePath))) {
                        down_text.setText("打开");
                    } else if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + progress.fileName)) {
                        down_text.setText("安装");
                    } else {
                        // A finished task whose file is neither openable nor present is removed
                        // together with its file, and the list is reloaded with the current filter
                        // so the row starts over.
                        down_text.setText("下载");
                        getTask().remove(true);
                        updateData(type);
                    }

                    break;
                case Progress.LOADING:
                    down_text.setText("暂停");
                    break;
            }
            down_progress.setMax(10000);
            down_progress.setProgress((int) (progress.fraction * 10000));
        }

    }

    /**
     * Per-row download callbacks; its tag is the game id, and it keeps the holder it was bound to
     * so progress can be repainted there.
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
            // Reference comparison: updates reach the holder only while its tag is the same String
            // instance this listener got, so after the row is rebound to another game or cleared,
            // this task's updates are dropped.
            if (tag == holder.getTag()) {
                holder.refresh(progress);
            }

        }

        @Override
        public void onError(Progress progress) {
            // Errors are only printed; the row label changes on the next refresh.
            Throwable throwable = progress.exception;
            if (throwable != null)
                throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Reloads the task list with the current filter so rows pick up the finished state,
            // then passes the downloaded file and SubpackageUtil's tag to writeApk.
            updateData(type);
            SubpackageUtil.writeApk(file, SubpackageUtil.getTag(), mContext);

        }

        /**
         * Removal needs no row work here; refresh already reloads the list after it removes a
         * task.
         */
        @Override
        public void onRemove(Progress progress) {

        }
    }
}
