/*
 * Shows a list of games, with a download, install or open button on each row that is driven by
 * OkDownload tasks. Games come in through addData or addAllData into modelList. updateData loads
 * the stored download tasks for one filter into taskList, and it must run before a non-H5 row is
 * bound, because that row scans taskList. getView matches each row to a task by comparing the
 * task's tag with the game id. It registers a ListDownloadListener that refreshes the row's
 * Holder, and the button click moves the task through its states. A finished download calls
 * updateData again, and rows may also show a banner, a rank label, welfare tags and a discount
 * badge.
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
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.GameBannerInfo;
import com.cyberia.game.bean.HomeListBean;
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
 * Row source is modelList. removeItem and clearData also call the superclass, so its own list
 * changes in step with modelList.
 */
public class ZtGamesAdapter extends BaseAdapter {

    /**
     * Filter values for updateData, choosing which stored download records are loaded into
     * taskList.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;

    /**
     * Games in display order. The position index is reused for banner matching and for the rank
     * number.
     */
    private List<HomeListBean.ListBeanX.ProjectGameslistBean> modelList;
    /**
     * Download tasks loaded for the current filter. It stays null until updateData runs.
     */
    private List<DownloadTask> taskList;
    /**
     * Last filter given to updateData. onFinish and Holder.refresh pass it back to updateData to
     * reload taskList.
     */
    private int type;
    /**
     * When true, a row whose position equals a banner's project location shows that banner under
     * the game.
     */
    boolean isShowBanner = false;
    /**
     * When true every row shows divider_view, otherwise it is hidden.
     */
    boolean isNewRecommend = false;

    /**
     * When true the first 50 rows get a rank label.
     */
    boolean isRank = false;
    /**
     * Set only by the two-argument addData and applied to every row. The value 44 hides down_btn
     * and shows rl_xiazai.
     */
    int GameSpecialType = 0;

    //空数据
    public ZtGamesAdapter(Activity context) {
        super(context);
        modelList = new ArrayList<>();
    }

    public ZtGamesAdapter(Activity context, boolean isShowBanner) {
        //带banner处理
        super(context);
        this.isShowBanner = isShowBanner;
        modelList = new ArrayList<>();
    }

    /**
     * Row-body click callback. While it is null, getView attaches no click handler to
     * game_top_parent.
     */
    private setOnItemClickListener mOnItemClickListener = null;
    /**
     * Sent as the "tetle" field of the row-click analytics event. It is package-private and this
     * class never assigns it.
     */
    String tetles;


    /**
     * Receives the clicked game's id, name, classify type and species type after the analytics
     * event is sent.
     */
    public interface setOnItemClickListener {
        void onItemClick(String game_id, String game_name, String game_classify_type, int game_species_type);
    }

    public void setOnItemClickLitener(setOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Each call replaces taskList with tasks loaded from the download database for the filter,
     * then redraws the list. A type outside 0 to 2 leaves taskList unchanged but is still stored
     * and still triggers a redraw.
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

    /**
     * remove all listener
     */
    public void unRegister() {
        // Walks every task OkDownload knows, not just taskList. It unregisters listeners by each
        // task's progress tag, which here is the game id that ListDownloadListener was created
        // with.
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(createTag(task));
        }
    }

    /**
     * A task's tag is the key passed to OkDownload.request, and in this adapter that key is always
     * the game id. Row matching depends on this.
     */
    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }

    /**
     * String.valueOf turns a null name into "null", so the file becomes "null.apk". Both slash
     * kinds become underscores, so "A/B" gives "A_B.apk" and the file stays in the download
     * folder.
     */
    private static String apkFileName(String gameName) {
        return String.valueOf(gameName).replace('/', '_').replace('\\', '_') + ".apk";
    }

    public void setRank(boolean rank) {
        isRank = rank;
    }

    public void setNewRecommend(boolean newRecommend) {
        isNewRecommend = newRecommend;
    }

    /**
     * position must be valid for modelList as well as for the superclass list.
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

    public void addData(List<HomeListBean.ListBeanX.ProjectGameslistBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * GameSpecialType replaces any earlier value and applies to all rows, including ones added
     * before this call.
     */
    public void addData(List<HomeListBean.ListBeanX.ProjectGameslistBean> list, int GameSpecialType) {
        modelList.addAll(list);
        this.GameSpecialType = GameSpecialType;
        notifyDataSetChanged();
    }

    /**
     * Clears both lists first, so the result holds only the given games. The detail argument is
     * not read.
     */
    public void addAllData(List<HomeListBean.ListBeanX.ProjectGameslistBean> list, String detail) {
        clearData();
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public Object getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Two layouts exist: item_dis_game for species type 2 and item_game for everything else.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Must agree with the inflate choice in getView. Otherwise the list would hand a recycled view
     * of the wrong layout to a row.
     */
    @Override
    public int getItemViewType(int position) {
        return modelList.get(position).getGame_species_type() == 2 ? 1 : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // download task of this item, shared with the click listener below
        final DownloadTask[] downloadTask = {null};
        final HomeListBean.ListBeanX.ProjectGameslistBean itemModel = modelList.get(position);
        //回收视图
        final Holder holder;
        final int game_species_type = itemModel.getGame_species_type();
        // A new view gets a Holder stored as its tag. A recycled view already matches this row's
        // layout because of getItemViewType.
        if (convertView == null) {
            holder = new Holder();
            if (game_species_type == 2) {
                convertView = layoutInflater.inflate(R.layout.item_dis_game, null);
            } else {
                convertView = layoutInflater.inflate(R.layout.item_game, null);
            }
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            //取出保存的视图
            holder = (Holder) convertView.getTag();
        }
        holder.game_name.setText(itemModel.getGame_name_main());
        holder.game_name_fu.setText(itemModel.getGame_name_branch());
        holder.game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));

        final String game_classify_type = itemModel.getGame_classify_type();

        // This does not restore the buttons for other values, so the flag set through addData
        // decides their state for every row.
        if (GameSpecialType == 44) {
            holder.down_btn.setVisibility(View.GONE);
            holder.rl_xiazai.setVisibility(View.VISIBLE);
        }

        // A stored preference value of 1 hides the download button on every row, even after the
        // step above made it visible.
        if (BTwPreferenceManager.getInstance(GameApplication.getAppContext()).getisDownload() == 1) {
            holder.down_btn.setVisibility(View.GONE);
        }


        if (mOnItemClickListener != null) {
            holder.game_top_parent.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
//                    上传友盟数据
                    Map<String, Object> data = new HashMap<>();
                    data.put("age1", String.valueOf(Constants.age));
                    data.put("sex", Constants.sex);
                    data.put("level", Constants.level);
                    data.put("username", Constants.username);
                    data.put("game_species_type1", "1");
                    data.put("game_classify_names", itemModel.getGame_classify_type());
                    data.put("gameName", itemModel.getGame_name());
                    data.put("tetle", tetles);
                    data.put("NandY", "N");
                    MobclickAgent.onEventObject(mContext, "ClickTheGameInTheTopic", data);
                    mOnItemClickListener.onItemClick(itemModel.getGame_id(), itemModel.getGame_name(), itemModel.getGame_classify_type(), itemModel.getGame_species_type());
                }
            });
        }

        // H5 games (type 3) show only the classify type. Other types append the Android package
        // size after a separator dot.
        if (itemModel.getGame_species_type() == 3) {
            holder.game_intro.setText(game_classify_type);
        } else {
            holder.game_intro.setText(game_classify_type + " · " + itemModel.getGama_size().getAndroid_size());
        }

        // A non-empty introduction takes precedence and hides the welfare tags. Otherwise
        // welfare_parent is rebuilt from game_desc.
        String bottom_test = itemModel.getIntroduction();
        if (!StringUtil.isEmpty(bottom_test)) {
            holder.intro_text.setText(bottom_test);
            holder.intro_text.setVisibility(View.VISIBLE);
            holder.welfare_parent.setVisibility(View.GONE);
        } else {
            holder.welfare_parent.setVisibility(View.VISIBLE);
            holder.intro_text.setVisibility(View.GONE);
            holder.welfare_parent.removeAllViews();
            String game_desc = itemModel.getGame_desc();
            // Splits on a literal plus sign. "A+B+C" gives three tags coloured color_ff5,
            // color_ffa and color_00a, and a fourth or later tag uses color_10. Text without a
            // plus gives length 1 and falls to the single-tag branch.
            String[] desc_str = game_desc == null ? null : game_desc.split("\\+");
            if (desc_str != null && desc_str.length > 1) {
                holder.welfare_parent.removeAllViews();
                TextView item_view;
                for (int i = 0, leng = desc_str.length; i < leng; i++) {
                    item_view = new TextView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    item_view.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                    params.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    item_view.setLayoutParams(params);
                    item_view.setSingleLine(true);
                    // Size is given in pixels but converted from 12dp, so the text matches the
                    // density of the other dp-sized rows.
                    item_view.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    item_view.setText(desc_str[i]);
                    if (i == 0) {
                        item_view.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                    } else if (i == 1) {
                        item_view.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
                    } else if (i == 2) {
                        item_view.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                    } else {
                        item_view.setTextColor(mContext.getResources().getColor(R.color.color_10));
                    }
                    holder.welfare_parent.addView(item_view);
                }
            } else if (!StringUtil.isEmpty(game_desc)) {// 一个福利
                TextView item_view;
                item_view = new TextView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                item_view.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                item_view.setLayoutParams(params);
                item_view.setSingleLine(true);
                item_view.setBackgroundResource(R.drawable.text_yuan_lv);
                item_view.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                item_view.setText(game_desc);
                item_view.setBackgroundResource(R.drawable.text_yuan_lv);
                // Alpha 40 out of 255 shows the background drawable at about 16 percent opacity.
                item_view.getBackground().setAlpha(40);
                holder.welfare_parent.removeAllViews();
                holder.welfare_parent.addView(item_view);
            }
        }
        // Loads the game thumbnail with rounded corners. R.mipmap.game_icon is the placeholder.
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, itemModel.getGame_image().getThumb(), R.mipmap.game_icon);   //给listView的item页面中的imageView赋值


        // H5 games have no download. A logged-in user opens the game in H5GameWebActivity with its
        // URL, id and orientation; anyone else goes to login.
        if (game_species_type == 3) {
            holder.down_text.setText(mContext.getString(R.string.yybegin));
            holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (DataUtil.isLogin(mContext)) {
                        H5GameWebActivity.startAction(mContext, itemModel.getGama_url().getAndroid_url(), itemModel.getGame_id(),itemModel.getScreen_orientation());
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
        } else {// 游戏种类 1-BT正版  2-折扣 3-H5
            // Any exception in the task lookup or listener setup is caught and dropped. When that
            // happens, down_btn keeps whatever click handler it had before.
            try {
                String defTag = "";
                // Finds the task tagged with this game id. The loop breaks on the first match, so
                // defTag then equals the game id; with no match defTag holds the last task's tag,
                // or stays empty.
                if (taskList.size() > 0) {
                    for (int i = 0; i < taskList.size(); i++) {
                        DownloadTask task = taskList.get(i);
                        defTag = createTag(task);//游戏ID

                        if (defTag.equals(itemModel.getGame_id())) {
                            downloadTask[0] = task;
                            break;
                        } else {
                            downloadTask[0] = null;
                        }
                    }
                }
                // On a match the row is bound to the task and shows its live state. Otherwise tag,
                // task, label and progress are reset, so a recycled row does not show another
                // game's download.
                if (defTag.equals(itemModel.getGame_id())) {
                    downloadTask[0].register(new ListDownloadListener(defTag, holder))
                            .register(new LogDownloadListener());
                    holder.setTag(defTag);
                    holder.setTask(downloadTask[0]);
                    holder.refresh(downloadTask[0].progress);
                } else {
                    holder.setTag(null);
                    holder.setTask(null);
                    holder.down_text.setText("下载");
                    holder.down_progress.setProgress(0);
                }

                final Holder holder1 = holder;
                holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        // Login is required unless SessionUtils reports that downloading is
                        // allowed without it.
                        if (!DataUtil.isLogin(mContext) && !SessionUtils.getDownLoadState()) {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                            return;
                        }

                        List<Progress> downloadingList = DownloadManager.getInstance().getDownloading();
                        Progress progress = DownloadManager.getInstance().get(itemModel.getGame_id());
                        // Limits new downloads to three at a time. For example, with 3 running and
                        // no stored record for this game, a toast is shown and nothing starts. A
                        // game that already has a record can resume whatever the count.
                        if (progress == null && downloadingList.size() >= 3) {
                            Toast toast = Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                            return;
                        }
                        Map<String, Object> data = new HashMap<>();
                        data.put("gameName", itemModel.getGame_name());
                        data.put("game_species_type1", String.valueOf(itemModel.getGame_species_type()));
                        data.put("game_classify_names", itemModel.getGame_classify_type());
                        MobclickAgent.onEventObject(mContext, "GameListDownload", data);
                        // First click with no matching task. It creates one keyed by the game id,
                        // stores the name and thumbnail as extras for the download records, saves
                        // it, names the file and registers the row listener. It does not start
                        // yet; the switch below does.
                        if (downloadTask[0] == null) {
                            PostRequest<File> request = OkGo.<File>post(itemModel.getGama_url().getAndroid_url())//
                                    .headers("1", "1")//
                                    .params("1", "1");//

                            holder1.setTag(itemModel.getGame_id());
                            downloadTask[0] = OkDownload.request(itemModel.getGame_id(), request)//
                                    .extra1(itemModel.getGame_name())//
                                    .extra2(itemModel.getGame_image().getThumb())//
                                    .save()//
                                    .fileName(apkFileName(itemModel.getGame_name()))//
                                    .register(new ListDownloadListener(itemModel.getGame_id(), holder1))//
                                    .register(new LogDownloadListener());//
                            holder1.setTask(downloadTask[0]);
                        }


                        // NONE, ERROR and PAUSE start the task if all permissions are granted,
                        // else they ask for permissions. LOADING pauses. FINISH opens, installs or
                        // re-downloads. WAITING has no case, so a click then only refreshes the
                        // label.
                        switch (downloadTask[0].progress.status) {
                            case Progress.NONE:
                            case Progress.ERROR:
                                if (PermissionUtils.isAllGranted(mContext)) {
                                    downloadTask[0].start();
                                } else {
                                    PermissionUtils.requestPermisson(mContext);
                                }
                                break;
                            case Progress.PAUSE:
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
                                // FINISH: if the APK at filePath passes ApkUtils.isAvailable, the
                                // app is launched by the package name read from that file. Else,
                                // if the file exists under the install path, it is installed. Else
                                // the download starts again.
                                if (ApkUtils.isAvailable(mContext, new File(downloadTask[0].progress.filePath))) {
                                    FileUtil.doStartApplicationWithPackageName(mContext, ApkUtils.getPackageName(mContext, downloadTask[0].progress.filePath), downloadTask[0].progress.filePath);

                                } else if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + downloadTask[0].progress.fileName)) {
                                    File apkFile = new File(downloadTask[0].progress.filePath);

                                    ApkUtils.installApk(mContext, apkFile);
                                } else {
                                    downloadTask[0].start();
                                }


                                break;
                        }
                        // Updates the label right away, without waiting for the next listener
                        // callback.
                        holder1.refresh(downloadTask[0].progress);
                    }
                });
            } catch (Exception e) {
            }

        }

        // Banner lookup runs in its own try. A parse or null failure is only logged, and the
        // earlier parts of the row stay bound.
        try {
            if (isNewRecommend) {
                holder.divider_view.setVisibility(View.VISIBLE);
            } else {
                holder.divider_view.setVisibility(View.GONE);
            }

            List<GameBannerInfo.AdListBean> banner_list;
            // Each species type takes its banner list from static fields on the home-page
            // fragments: BT (1), discount (2) or H5 (any other).
            if (game_species_type == 1) {
                banner_list = HomePageBtDisFragment.gameBannerInfoList;
            } else if (game_species_type == 2) {
                banner_list = HomePageBtDisFragment.gameDisBannerInfoList;
            } else {
                banner_list = HomePageNewH5Fragment.gameBannerInfoList;
            }
            GameBannerInfo.AdListBean select_item = null;
            // Integer.parseInt throws on a non-numeric project location, and that ends the whole
            // block. When several entries match this position with show type "2", the last one
            // wins.
            for (int i = 0; i < banner_list.size(); i++) {
                GameBannerInfo.AdListBean item_select = banner_list.get(i);
                if (!StringUtil.isEmpty(item_select.getProject_location())) {
                    if ((position == Integer.parseInt(item_select.getProject_location())) && !StringUtil.isEmpty(item_select.getShow_type())) {
                        if ("2".equals(item_select.getShow_type())) {
                            select_item = item_select;
                        }
                    }
                }
            }

            // The banner shows only when the adapter was built with isShowBanner and an entry
            // matched. Every other row hides banner_view, so recycled rows lose an old banner.
            if (isShowBanner && select_item != null) {
                holder.banner_view.setVisibility(View.VISIBLE);
                holder.banner_game_content.setText(select_item.getAd_name());
                ImageLoaderUtils.displayFITXY(mContext, holder.banner_game_icon, select_item.getAd_image().getThumb(), R.mipmap.banner_photo, DisplayUtil.dip2px(115));
                final GameBannerInfo.AdListBean bannerItem = select_item;
                holder.banner_view.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // 广告类型: 0 外链接 1 应用内链接 2 游戏详情 3 新闻咨询详情
                        int ad_code = -1;
                        switch (bannerItem.getLink_info().getLink_route()) {
                            case "inner_web":
                                ad_code = 1;
                                break;
                            case "outer_web":
                                ad_code = 0;
                                break;
                            case "game_info":
                                ad_code = 2;
                                break;
                            case "news_info":
                                ad_code = 3;
                                break;
                        }


                        switch (ad_code) {
                            case 2://游戏详情
                                GameDetailActivityNew.startAction(mContext, bannerItem.getLink_info().getLink_value(), bannerItem.getAd_name());
                                break;
                            case 3://新闻咨询
                                // 查看原文
                                NewsDetailActivity.startAction(mContext, "" + bannerItem.getLink_info().getLink_value(), "", "", true, false);
                                break;
                            case 0://外链接
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                // An outer link goes to whatever app handles ACTION_VIEW for the
                                // link value as a URI.
                                intent.setData(Uri.parse(bannerItem.getLink_info().getLink_value()));
                                mContext.startActivity(intent);
                                break;
                            case 1://应用内链接
                                //未登录时跳转登录
                                if (DataUtil.isLogin(mContext)) {
                                    AdWebViewActivity.startAction(mContext, bannerItem.getLink_info().getLink_value());
                                } else {
                                    LoginActivity.startAction(mContext);
                                }
                                break;
                        }
                    }
                });
            } else {
                holder.banner_view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("SelectGameAdapter Exception ", e.toString());
        }

        // The label is position plus 4, so row 0 reads "NO.4" and row 49 reads "NO.53". The span
        // starts at index 2, so in "NO.4" the grey colour covers ".4" and "NO" keeps the default
        // colour.
        if (isRank && position < 50) {
            String rankContent = "NO." + "" + (position + 4);
            SpannableString spannableString = new SpannableString(rankContent);
            ForegroundColorSpan textSpan = new ForegroundColorSpan(Color.parseColor("#676767"));
            spannableString.setSpan(textSpan, 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.rank_tag_text.setVisibility(View.VISIBLE);
            holder.rank_tag_text.setText(spannableString);
        } else {
            holder.rank_tag_text.setVisibility(View.GONE);
        }


        // Badge by species type. BT games never show one. For the other types a discount of
        // exactly 1 hides it; otherwise the discount times ten is formatted, so 0.5 gives "5.0"
        // before getSingleDouble2, and then the suffix is added. A type outside 1 to 3 leaves
        // dis_tag as it was.
        switch (game_species_type) {
            case 1:
                holder.dis_tag.setText("");
                holder.dis_tag.setVisibility(View.GONE);
                break;
            case 2:
                if (itemModel.getDiscount() != 1) {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2("" + itemModel.getDiscount() * 10) + "折");
                    holder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                }

                break;
            case 3:
                if (itemModel.getDiscount() != 1) {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2("" + itemModel.getDiscount() * 10) + mContext.getString(R.string.yyzhe));
                    holder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                }
                break;
        }

        return convertView;
    }


    /**
     * One listener per registration, tagged with the game id and bound to one Holder. The row view
     * can be reused for another game, so the tag check below decides whether the update still
     * belongs to that Holder.
     */
    private class ListDownloadListener extends DownloadListener {

        private Holder holder;

        ListDownloadListener(Object tag, Holder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onProgress(Progress progress) {

            // Refreshes only while the Holder's tag is this listener's tag, compared with ==.
            // Holders rebound to another game, or reset to null, ignore the update.
            if (tag == holder.getTag()) {
                holder.refresh(progress);
            }
        }


        @Override
        public void onError(Progress progress) {
            // Errors are only printed. The label changes on the next refresh, where ERROR shows
            // the resume text.
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }


        @Override
        public void onFinish(File file, Progress progress) {
            // Reloads taskList for the current filter and redraws, so the finished row is matched
            // again and shows open or install. Then the file is passed to SubpackageUtil.writeApk
            // with its tag.
            updateData(type);
            SubpackageUtil.writeApk(file, SubpackageUtil.getTag(), mContext);
        }

        @Override
        public void onRemove(Progress progress) {
        }

        @Override
        public void onStart(Progress progress) {
        }
    }


    /**
     * Caches the row's views and records which task the row is bound to. The tag is the game id,
     * or null when the row has no task.
     */
    class Holder {
        private ImageView game_icon;
        private RelativeLayout down_btn;
        private RelativeLayout rl_xiazai;
        private MyGridView kfGridView;
        private ProgressBar down_progress;
        private ProgressBar load_progress;
        private TextView game_name;
        private TextView game_name_fu;
        private TextView game_intro;
        private TextView down_text;
        private TextView dis_tag;
        private LinearLayout banner_view;
        private LinearLayout welfare_parent;
        private ImageView banner_game_icon;
        private TextView banner_game_content;
        private TextView rank_tag_text;
        private TextView intro_text;
        private LinearLayout game_top_parent;
        private View divider_view;
        private String tag;
        private DownloadTask task;

        void initView(View convertView) {
            this.game_name = (TextView) convertView.findViewById(R.id.game_name);
            this.game_name_fu = (TextView) convertView.findViewById(R.id.game_name_fu);
            rank_tag_text = convertView.findViewById(R.id.rank_tag_text);
            divider_view = convertView.findViewById(R.id.divider_view);
            this.game_intro = (TextView) convertView.findViewById(R.id.game_intro);
            this.down_text = (TextView) convertView.findViewById(R.id.down_text);
            this.game_icon = (ImageView) convertView.findViewById(R.id.game_icon);
            this.welfare_parent = (LinearLayout) convertView.findViewById(R.id.welfare_parent);
            this.banner_view = (LinearLayout) convertView.findViewById(R.id.banner_view);
            this.banner_game_content = (TextView) convertView.findViewById(R.id.banner_game_content);
            this.banner_game_icon = (ImageView) convertView.findViewById(R.id.banner_game_icon);
            this.dis_tag = (TextView) convertView.findViewById(R.id.dis_tag);
            this.intro_text = (TextView) convertView.findViewById(R.id.intro_text);
            this.game_top_parent = (LinearLayout) convertView.findViewById(R.id.game_top_parent);
            this.kfGridView = (MyGridView) convertView.findViewById(R.id.kaifu_grid);
            this.down_btn = (RelativeLayout) convertView.findViewById(R.id.down_btn);
            this.rl_xiazai = (RelativeLayout) convertView.findViewById(R.id.rl_xiazai);
            this.down_progress = (ProgressBar) convertView.findViewById(R.id.down_progress);
            this.load_progress = (ProgressBar) convertView.findViewById(R.id.load_progress);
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
         * Maps task status to the button label and sets the bar on a 0 to 10000 scale. For
         * example, a fraction of 0.375 gives progress 3750.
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
                // FINISH repeats the click handler's checks to label the button open or install.
                // If the file is gone, the bound task is removed together with its file, and the
                // list is reloaded, so the game can be downloaded again.
                case Progress.FINISH:

                    if (ApkUtils.isAvailable(mContext, new File(progress.filePath))) {
                        down_text.setText("打开");
                    } else if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + progress.fileName)) {
                        down_text.setText("安装");
                    } else {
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
}
