/*
 * Adapter for a list of home-page game rows. Each row shows the game's name, intro, welfare tags,
 * discount tag, an optional rank label and an optional inline banner. For games other than H5
 * ones, the row binds to OkDownload's download tasks. updateData loads the task list that getView
 * searches by game id, and a ListDownloadListener per row pushes progress back into the row's
 * Holder. Banner ads come from static lists held by HomePageBtDisFragment and
 * HomePageNewH5Fragment, matched by list position. Call unRegister to detach the row listeners
 * from every task OkDownload holds.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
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
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameBannerInfo;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.ui.fragment.HomePageBtDisFragment;
import com.cyberia.game.ui.fragment.HomePageNewH5Fragment;
import com.cyberia.game.ui.game.GameDetailActivityNew;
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

public class BoutAdapter extends BaseAdapter {

    /**
     * Backing list for getCount, getItem and getView; the add, remove and clear methods all change
     * it and then call notifyDataSetChanged.
     */
    private List<HomeListBean.ListBeanX.DiycategorylistBean> modelList;
    /**
     * Only when true can a matching banner ad be shown inside a row; otherwise banner_view is
     * hidden.
     */
    boolean isShowBanner = false;
    /**
     * When true, every row shows its divider_view.
     */
    boolean isNewRecommend = false;
    /**
     * When true, rows at positions below 50 show a rank label.
     */
    boolean isRank = false;
    /**
     * Set only by the two-argument addData; the value 44 makes each bound row hide down_btn and
     * show rl_xiazai.
     */
    int GameSpecialType = 0;

    /**
     * Download tasks restored by updateData; getView scans it for a task whose tag equals the
     * row's game id, so updateData must run before rows bind.
     */
    private List<DownloadTask> taskList;
    /**
     * Last filter passed to updateData, reused when a finished or removed download reloads the
     * list.
     */
    private int type;
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;

    /**
     * Starts with an empty model list and banners turned off.
     */
    public BoutAdapter(Activity activity) {
        super(activity);
        modelList = new ArrayList<>();
    }

    /**
     * Same as the one-argument constructor, but also sets whether rows may show banner ads.
     */
    public BoutAdapter(Activity activity, boolean isShowBanner) {
        super(activity);
        this.isShowBanner = isShowBanner;
        modelList = new ArrayList<>();
    }

    /**
     * Null until setOnItemClickLitener is called; getView attaches the row's top click handler
     * only when this is set, so set it before the list binds.
     */
    private BoutAdapter.setOnItemClickListener mOnItemClickListener = null;

    //define interface
    public interface setOnItemClickListener {
        /**
         * Receives the row's game id and game name after the click has been reported to analytics.
         */
        void onItemClick(String gameid, String gameName);

    }

    public void setOnItemClickLitener(BoutAdapter.setOnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Replaces taskList with OkDownload tasks restored from the download database: all of them for
     * TYPE_ALL, finished ones for TYPE_FINISH, or in-progress ones for TYPE_ING. Any other value
     * leaves taskList unchanged, and the list is still redrawn.
     */
    public void updateData(int type) {
        this.type = type;
        if (type == TYPE_ALL) {
            taskList = OkDownload.restore(DownloadManager.getInstance().getAll());//获取所有任务数据
        }
        if (type == TYPE_FINISH) {
            taskList = OkDownload.restore(DownloadManager.getInstance().getFinished());//获取已完成任务数据
        }
        if (type == TYPE_ING) {
            taskList = OkDownload.restore(DownloadManager.getInstance().getDownloading());//获取正在下载的任务数据
        }
        notifyDataSetChanged();
    }


    /**
     * Walks every task in OkDownload's task map and unregisters the listener whose key is that
     * task's tag. This matches how ListDownloadListener is keyed, because it is built with the
     * same tag.
     */
    public void unRegister() {
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(createTag(task));
        }
    }

    /**
     * 根据taskd对象，创建一个唯一TAG
     */
    private String createTag(DownloadTask task) {
        // For tasks created by this adapter the tag is the game id (see the download click), which
        // is what getView matches against.
        return task.progress.tag;
    }

    /**
     * Replaces forward and back slashes so the name can be a single file name. For example "A/B\C"
     * becomes "A_B_C.apk", and a null name gives "null.apk" through String.valueOf.
     */
    private static String apkFileName(String gameName) {
        String name = String.valueOf(gameName).replace('/', '_').replace('\\', '_');
        return name + ".apk";
    }


    public void setRank(boolean rank) {
        isRank = rank;
    }

    public void setNewRecommend(boolean newRecommend) {
        isNewRecommend = newRecommend;
    }

    @Override
    public void removeItem(int position) {
        // Removes the item from the base adapter's data and from modelList at the same index, so
        // position must be valid for modelList.
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        // Empties both the base adapter's data and modelList before redrawing.
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<HomeListBean.ListBeanX.DiycategorylistBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends rows like addData(list), and also stores isKf, which getView compares with 44 for
     * every row.
     */
    public void addData(List<HomeListBean.ListBeanX.DiycategorylistBean> list, int isKf) {
        modelList.addAll(list);
        GameSpecialType = isKf;
        notifyDataSetChanged();
    }

    /**
     * Topic title recorded by addAllData and sent as "tetle" in the click analytics event.
     */
    String tetles;

    /**
     * Replaces the current rows, not appends, because clearData runs first; the title is kept for
     * analytics.
     */
    public void addAllData(List<HomeListBean.ListBeanX.DiycategorylistBean> list, String tetle) {
        clearData();
        tetles = tetle;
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

    @Override
    public long getItemId(int i) {
        // Uses the position itself as the id, so ids are not stable across data changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row view is inflated only when there is no convertView; a reused view keeps
        // whichever layout it was first inflated with.
        View mView = convertView;
        Holder holder;
        // Held in a one-element array so the click listener below can create a task and store it
        // in a variable the anonymous class captures.
        final DownloadTask[] task = {null};
        final HomeListBean.ListBeanX.DiycategorylistBean itemModel = modelList.get(position);

        final int Game_species_type = itemModel.getGame_species_type();
        if (mView == null) {
            holder = new Holder();
            // Species type 2 rows use item_dis_game; every other type uses item_game.
            if (Game_species_type == 2) {

                mView = layoutInflater.inflate(R.layout.item_dis_game, null);
            } else {
                mView = layoutInflater.inflate(R.layout.item_game, null);
            }

            holder.initView(mView);
            mView.setTag(holder);

        } else {
            holder = (Holder) mView.getTag();
        }

        holder.game_name.setText(itemModel.getGame_name_main());
        holder.game_name_fu.setText(itemModel.getGame_name_branch());

        String gameintro = itemModel.getGame_classify_type();

        // The visibility change happens only in this direction; nothing here switches the views
        // back for other values.
        if (GameSpecialType == 44) {
            holder.down_btn.setVisibility(View.GONE);
            holder.rl_xiazai.setVisibility(View.VISIBLE);
        }

        if (mOnItemClickListener != null) {
            // Records a "ClickTheGameInTheTopic" analytics event with user profile fields from
            // Constants, the game data and the topic title, then hands the game id and name to the
            // listener.
            holder.game_top_parent.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("age1", String.valueOf(Constants.age));
                    map.put("sex", Constants.sex);
                    map.put("level", Constants.level);
                    map.put("username", Constants.username);
                    map.put("game_species_type1", "1");
                    map.put("game_classify_names", itemModel.getGame_classify_type());
                    map.put("gameName", itemModel.getGame_name());
                    map.put("tetle", tetles);
                    map.put("NandY", "N");

                    MobclickAgent.onEventObject(mContext, "ClickTheGameInTheTopic", map);
                    mOnItemClickListener.onItemClick(itemModel.getGame_id(), itemModel.getGame_name());
                }
            });
        }

        // Type 3 rows show only the classify text. Other rows append the Android package size,
        // e.g. "RPG · 512M" for classify "RPG" and size "512M".
        if (itemModel.getGame_species_type() == 3) {
            holder.game_intro.setText(gameintro);
        } else {
            holder.game_intro.setText(gameintro + " · " + itemModel.getGama_size().getAndroid_size());
        }


        final String intro_t = itemModel.getIntroduction();
        // A non-empty introduction replaces the welfare tags. Otherwise the welfare area is shown
        // and rebuilt from game_desc.
        if (!StringUtil.isEmpty(intro_t)) {
            holder.intro_text.setText(intro_t);
            holder.intro_text.setVisibility(View.VISIBLE);
            holder.welfare_parent.setVisibility(View.GONE);
        } else {
            holder.welfare_parent.setVisibility(View.VISIBLE);
            holder.intro_text.setVisibility(View.GONE);

            String game_desc = itemModel.getGame_desc();
            // Splits game_desc on '+', so "A+B+C+D" gives four tags. A null description yields an
            // empty array and falls to the branch below.
            String[] emojis = game_desc == null ? new String[0] : game_desc.split("\\+");
            if (emojis != null && emojis.length > 1) {
                // Clears the views from the row's previous binding before adding one colored
                // TextView per segment.
                holder.welfare_parent.removeAllViews();
                for (int i = 0, length = emojis.length; i < length; i++) {
                    TextView textview = new TextView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    textview.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                    params.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    textview.setLayoutParams(params);
                    textview.setSingleLine(true);
                    textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    textview.setText(emojis[i]);
                    // Tags are colored by index: the first three each get their own color, and the
                    // fourth and later ones share color_10.
                    if (i == 0) {
                        textview.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                    } else if (i == 1) {
                        textview.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
                    } else if (i == 2) {
                        textview.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                    } else {
                        textview.setTextColor(mContext.getResources().getColor(R.color.color_10));
                    }
                    holder.welfare_parent.addView(textview);
                }
            } else {
                // With zero or one segment, a single tag is shown only when game_desc is
                // non-empty. Its background is text_yuan_lv at alpha 40 out of 255.
                holder.welfare_parent.removeAllViews();
                if (!StringUtil.isEmpty(game_desc)) {
                    TextView textview = new TextView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    textview.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                    textview.setLayoutParams(params);
                    textview.setSingleLine(true);
                    textview.setBackgroundResource(R.drawable.text_yuan_lv);
                    textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    textview.setText(game_desc);
                    textview.setBackgroundResource(R.drawable.text_yuan_lv);
                    textview.getBackground().setAlpha(40);
                    holder.welfare_parent.removeAllViews();
                    holder.welfare_parent.addView(textview);
                }
            }
        }


        // Loads the game thumbnail with rounded corners, falling back to the game_icon mipmap.
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, itemModel.getGame_image().getThumb(), R.mipmap.game_icon);

        //下载开始

        if (Game_species_type == 3) {
            // H5 games (type 3) have no download. The button opens the H5 game page for logged-in
            // users and the login screen otherwise.
            holder.down_text.setText(mContext.getString(R.string.yybegin));
            holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (DataUtil.isLogin(mContext)) {
                        H5GameWebActivity.startAction(mContext, itemModel.getGama_url().getAndroid_url(), itemModel.getGame_id(), 1);
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
        } else {
            // updateData must have set taskList before this point. Any exception in this block
            // skips the download binding for this row.
            try {
                String tag = "";
                if (taskList.size() > 0) {
                    // Keeps task[0] only when its tag equals this row's game id; a non-matching
                    // task is cleared back to null. After a full loop without a match, tag holds
                    // the last task's tag, so the check below tests it again.
                    for (int i = 0; i < taskList.size(); i++) {
                        task[0] = taskList.get(i);
                        tag = createTag(task[0]);
                        if (tag.equals(itemModel.getGame_id())) {
                            break;
                        }
                        task[0] = null;
                    }
                } else {
                    tag = "";
                }

                // Existing task: registers a fresh row listener plus a log listener, then paints
                // the current progress. No task: the row is reset to a zero-progress "下载" state so
                // a recycled view shows nothing from its previous game.
                if (tag.equals(itemModel.getGame_id())) {
                    task[0].register(new ListDownloadListener(tag, holder)).register(new LogDownloadListener());
                    holder.setTag(tag);
                    holder.setTask(task[0]);
                    holder.refresh(task[0].progress);
                } else {
                    holder.down_text.setText("下载");
                    holder.down_progress.setProgress(0);
                    holder.setTag(null);
                    holder.setTask(null);
                }
                holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {

                        // Refuses to create a new task while 3 or more downloads are running.
                        // Tasks that already exist in the database bypass this limit, so they can
                        // still be resumed or paused.
                        List<Progress> downloading = DownloadManager.getInstance().getDownloading();
                        if (DownloadManager.getInstance().get(itemModel.getGame_id()) == null) {
                            //任务不存在
                            if (downloading.size() >= 3) {
                                Toast toast = Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                                return;
                            }
                        }

                        //数据储存部分
                        Map<String, Object> map = new HashMap<>();
                        map.put("gameName", itemModel.getGame_name());
                        map.put("username", Constants.username);
                        map.put("game_species_type1", String.valueOf(itemModel.getGame_species_type()));
                        map.put("game_classify_names", itemModel.getGame_classify_type());
                        MobclickAgent.onEventObject(mContext, "GameListDownload", map);

                        // First click without a task creates one keyed by the game id. The game
                        // name is stored in extra1 and the thumbnail in extra2. The task is saved
                        // to the database with a sanitized .apk file name, and the row and log
                        // listeners are attached.
                        if (null == task[0]) {
                            PostRequest<File> request = OkGo.<File>post(itemModel.getGama_url().getAndroid_url())
                                    .headers("1", "1") //
                                    .params("1", "1");
                            holder.setTag(itemModel.getGame_id());
                            task[0] = OkDownload.request(itemModel.getGame_id(), request)
                                    .extra1(itemModel.getGame_name())
                                    .extra2(itemModel.getGame_image().getThumb())
                                    .save()
                                    .fileName(apkFileName(itemModel.getGame_name()))
                                    .register(new ListDownloadListener(itemModel.getGame_id(), holder))
                                    .register(new LogDownloadListener());
                            holder.setTask(task[0]);
                        }

                        // Click actions by status: NONE, ERROR and PAUSE start the download if all
                        // permissions are granted, or request them otherwise. LOADING pauses.
                        // FINISH opens the installed app, installs the APK if it exists under the
                        // install path, or restarts the download if the file is gone. WAITING does
                        // nothing.
                        switch (task[0].progress.status) {
                            case Progress.NONE:
                            case Progress.ERROR: {
                                if (PermissionUtils.isAllGranted(mContext)) {
                                    task[0].start();
                                } else {
                                    PermissionUtils.requestPermisson(mContext);
                                }
                            }
                            break;
                            case Progress.PAUSE:
                                if (PermissionUtils.isAllGranted(mContext)) {
                                    task[0].start();
                                } else {
                                    PermissionUtils.requestPermisson(mContext);
                                }
                                break;
                            case Progress.LOADING:
                                task[0].pause();
                                break;
                            case Progress.FINISH: {

                                // isAvailable decides whether the APK's package is treated as
                                // installed; if it is, the app is launched by the package name
                                // read from the APK file.
                                if (ApkUtils.isAvailable(mContext, new File(task[0].progress.filePath))) {
                                    FileUtil.doStartApplicationWithPackageName(mContext,
                                            ApkUtils.getPackageName(mContext, task[0].progress.filePath), task[0].progress.filePath);
                                } else {

                                    if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + task[0].progress.fileName)) {
                                        File file = new File(task[0].progress.filePath);
                                        ApkUtils.installApk(mContext, file);
                                    } else {
                                        task[0].start();
                                    }
                                }

                            }
                            break;
                        }
                        // Repaints the button label and progress from the task's status right
                        // after the action.
                        holder.refresh(task[0].progress);
                    }
                });

            } catch (Exception e) {
                // download state unavailable; the button keeps its previous binding
            }

        }

        try {
            // The divider is set both ways on every bind, so recycled rows never keep a stale
            // state.
            if (isNewRecommend) {
                holder.divider_view.setVisibility(View.VISIBLE);
            } else {
                holder.divider_view.setVisibility(View.GONE);
            }

            GameBannerInfo.AdListBean finalBannerItem = null;
            // The banner source list depends on the species type: type 1 and type 2 use
            // HomePageBtDisFragment's two lists, and other types use HomePageNewH5Fragment's. An
            // ad matches when its project_location equals this position and its show_type is "2".
            // A later match overwrites an earlier one.
            if (Game_species_type == 1) {
                for (int i = 0; i < HomePageBtDisFragment.gameBannerInfoList.size(); i++) {
                    GameBannerInfo.AdListBean bannerItem = HomePageBtDisFragment.gameBannerInfoList.get(i);
                    if (!StringUtil.isEmpty(bannerItem.getProject_location())) {
                        if (position == Integer.parseInt(bannerItem.getProject_location()) && !StringUtil.isEmpty(bannerItem.getShow_type()) && "2".equals(bannerItem.getShow_type())) {
                            finalBannerItem = bannerItem;
                        }
                    }
                }

            } else if (Game_species_type == 2) {
                for (int i = 0; i < HomePageBtDisFragment.gameDisBannerInfoList.size(); i++) {
                    GameBannerInfo.AdListBean bannerItem = HomePageBtDisFragment.gameDisBannerInfoList.get(i);
                    if (!StringUtil.isEmpty(bannerItem.getProject_location())) {
                        if (position == Integer.parseInt(bannerItem.getProject_location()) && !StringUtil.isEmpty(bannerItem.getShow_type()) && "2".equals(bannerItem.getShow_type())) {
                            finalBannerItem = bannerItem;

                        }
                    }
                }
            } else {
                for (int i = 0; i < HomePageNewH5Fragment.gameBannerInfoList.size(); i++) {
                    GameBannerInfo.AdListBean bannerItem = HomePageNewH5Fragment.gameBannerInfoList.get(i);
                    if (!StringUtil.isEmpty(bannerItem.getProject_location())) {
                        if (position == Integer.parseInt(bannerItem.getProject_location()) && !StringUtil.isEmpty(bannerItem.getShow_type()) && "2".equals(bannerItem.getShow_type())) {
                            finalBannerItem = bannerItem;
                        }
                    }
                }
            }

            // A banner is shown only when banners are enabled for this adapter and an ad matched
            // this position.
            if (isShowBanner && null != finalBannerItem) {
                final GameBannerInfo.AdListBean finalBannerItem1 = finalBannerItem;
                holder.banner_view.setVisibility(View.VISIBLE);
                holder.banner_game_content.setText(finalBannerItem.getAd_name());
                // Loads the ad image stretched to fill, with the banner_photo mipmap as fallback;
                // the last argument comes from DisplayUtil.dip2px(115).
                ImageLoaderUtils.displayFITXY(mContext, holder.banner_game_icon, finalBannerItem.getAd_image().getThumb(), R.mipmap.banner_photo, DisplayUtil.dip2px(115));
                holder.banner_view.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        String link_route = finalBannerItem1.getLink_info().getLink_route();

                        // Routes on the ad's link type. "inner_web" opens the in-app web view, but
                        // requires login. "news_info" opens the news detail. "game_info" opens the
                        // game detail. "outer_web" hands the URL to an ACTION_VIEW intent. Any
                        // other value does nothing.
                        switch (link_route) {
                            case "inner_web":
                                if (DataUtil.isLogin(mContext)) {
                                    AdWebViewActivity.startAction(mContext, finalBannerItem1.getLink_info().getLink_value());
                                } else {
                                    LoginActivity.startAction(mContext);
                                }
                                break;
                            case "news_info":
                                NewsDetailActivity.startAction(mContext, "" + finalBannerItem1.getLink_info().getLink_value(), "", "", true, false);
                                break;
                            case "game_info":
                                GameDetailActivityNew.startAction(mContext, finalBannerItem1.getLink_info().getLink_value(), finalBannerItem1.getAd_name());
                                break;
                            case "outer_web":
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(finalBannerItem1.getLink_info().getLink_value());
                                intent.setData(content_url);
                                mContext.startActivity(intent);
                                break;
                        }
                    }
                });
            } else {
                holder.banner_view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A non-numeric project_location makes Integer.parseInt throw; the error lands here
            // and is logged. The rest of the banner binding for this row is then skipped.
            Log.e("SelectGameAdapter Exception ", e.toString());
        }

        // The label number is offset by 4, so position 0 reads "NO.4". The span starts at index 2,
        // so in "NO.4" the ".4" is drawn in grey.
        if (isRank && position < 50) {
            String str1 = "NO." + (position + 4);
            SpannableString spanStr = new SpannableString(str1);
            spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#676767")), 2, spanStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.rank_tag_text.setVisibility(View.VISIBLE);
            holder.rank_tag_text.setText(spanStr);
        } else {
            holder.rank_tag_text.setVisibility(View.GONE);
        }

        //优惠标签内容设置
        switch (Game_species_type) {
            case 1:
                holder.dis_tag.setText("");
                holder.dis_tag.setVisibility(View.GONE);
                break;
            case 2:
                if (itemModel.getDiscount() != 1) {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2(itemModel.getDiscount() * 10 + "") + "折");
                    holder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (itemModel.getDiscount() != 1) {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2(itemModel.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                    holder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                }
                break;
        }

        return mView;
    }


    /**
     * Caches a row's child views. It also records the download tag and task currently bound to
     * that row, so listeners and refresh act on the right game.
     */
    class Holder {
        private TextView game_name;
        private TextView game_name_fu;
        private TextView rank_tag_text;
        private TextView game_intro;
        private TextView down_text;
        private ImageView game_icon;
        private LinearLayout welfare_parent;
        private View divider_view;
        private TextView banner_game_content;
        private ImageView banner_game_icon;
        private LinearLayout banner_view;
        private TextView dis_tag;
        private TextView intro_text;
        private LinearLayout game_top_parent;
        private RelativeLayout down_btn;
        private RelativeLayout rl_xiazai;
        private MyGridView kfGridView;
        private ProgressBar down_progress;
        private ProgressBar load_progress;
        /**
         * Game id of the download bound to this row, or null when none. ListDownloadListener
         * compares it with its own tag before repainting.
         */
        private String tag;
        private DownloadTask task;

        /**
         * Looks up every child by id. Ids missing from the chosen layout give null fields, so both
         * row layouts must contain every view that getView uses.
         */
        void initView(View view) {
            game_name = (TextView) view.findViewById(R.id.game_name);
            game_name_fu = (TextView) view.findViewById(R.id.game_name_fu);
            rank_tag_text = (TextView) view.findViewById(R.id.rank_tag_text);
            divider_view = view.findViewById(R.id.divider_view);
            game_intro = (TextView) view.findViewById(R.id.game_intro);
            down_text = (TextView) view.findViewById(R.id.down_text);
            game_icon = (ImageView) view.findViewById(R.id.game_icon);
            welfare_parent = (LinearLayout) view.findViewById(R.id.welfare_parent);
            banner_view = (LinearLayout) view.findViewById(R.id.banner_view);
            banner_game_content = (TextView) view.findViewById(R.id.banner_game_content);
            banner_game_icon = (ImageView) view.findViewById(R.id.banner_game_icon);
            dis_tag = (TextView) view.findViewById(R.id.dis_tag);
            intro_text = (TextView) view.findViewById(R.id.intro_text);
            game_top_parent = (LinearLayout) view.findViewById(R.id.game_top_parent);
            kfGridView = (MyGridView) view.findViewById(R.id.kaifu_grid);
            down_btn = (RelativeLayout) view.findViewById(R.id.down_btn);
            rl_xiazai = (RelativeLayout) view.findViewById(R.id.rl_xiazai);
            down_progress = (ProgressBar) view.findViewById(R.id.down_progress);
            load_progress = (ProgressBar) view.findViewById(R.id.load_progress);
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
         * 更新进度
         */
        public void refresh(Progress progress) {
            // Maps the download status to the button label. PAUSE and ERROR both read "继续".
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
                // A finished download reads "打开" when the package is available. Otherwise it reads
                // "安装" if the APK is still in the install directory. If the file is gone, the task
                // is removed and the list is reloaded with the current filter, which relies on
                // getTask() being set.
                case Progress.FINISH: {
                    if (ApkUtils.isAvailable(mContext, new File(progress.filePath))) {
                        down_text.setText("打开");
                    } else {
                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + progress.fileName)) {
                            down_text.setText("安装");
                        } else {
                            down_text.setText("下载");
                            getTask().remove(true);
                            updateData(type);
                        }

                    }
                }
            }

            // Progress uses a 0–10000 scale, so fraction 0.4567 draws as 4567 out of 10000.
            down_progress.setMax(10000);
            down_progress.setProgress((int) (progress.fraction * 10000));
        }
    }

    /**
     * One per bound row. It is keyed by the game id, and unRegister removes it by the task's tag.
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
            // Compares by reference, so it repaints only while the holder still carries the same
            // tag object this listener was built with. A recycled row bound to another game, or
            // reset to null, is left alone.
            if (tag == holder.getTag()) {
                holder.refresh(progress);
            }

        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Reloads taskList with the current filter, then passes the downloaded file and
            // SubpackageUtil's tag to SubpackageUtil.writeApk.
            updateData(type);
            SubpackageUtil.writeApk(file, SubpackageUtil.getTag(), mContext);
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }
}
