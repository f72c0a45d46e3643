/*
 * Binds a list of games to list rows, each showing name, size, description chips, an optional
 * inline banner, a rank number, a discount tag, a grid of server entries and a download button.
 * getView reads the GameListBean at a position and fills a recycled Holder. For non-H5 games it
 * finds the matching DownloadTask in taskList by comparing the task's progress tag with the game
 * id. Download progress flows back through ListDownloadListener into Holder.refresh, which updates
 * the button label and progress bar. updateData must run before rows are bound, since it fills
 * taskList and stores the filter type that later reloads reuse.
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
 * modelList is the row source that getCount, getItem and getView read; removeItem and clearData
 * also call the base-class versions.
 */
public class ProjectGameAdapter extends BaseAdapter {
    /**
     * When true, a row may show the inline banner matched to its position; only the two-argument
     * constructor sets it.
     */
    boolean isShowBanner = false;
    /**
     * Controls whether each row shows divider_view.
     */
    boolean isNewRecommend = false;
    /**
     * Enables the "NO." rank tag, which appears only for positions below 50.
     */
    boolean isRank = false;
    /**
     * Set by the two-argument addData and applied to every row in getView; the value 44 hides the
     * download button and shows rl_xiazai.
     */
    int GameSpecialType = 0;
    /**
     * Rows in display order; getView's position indexes straight into it.
     */
    private List<GameInfo.GameListBean> modelList;
    /**
     * Filters passed to updateData that choose which saved downloads are restored: all, finished
     * or in progress.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;
    /**
     * Filled only by updateData. While it is null, the lookup in getView throws inside its try,
     * and the row's download button gets no click handler.
     */
    private List<DownloadTask> taskList;


    /**
     * Receives the game id and name when the top part of a row is tapped; with no listener set,
     * getView attaches no handler.
     */
    private setOnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickLitener(setOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface setOnItemClickListener {
        void onItemClick(String from_id,String game_name);
    }



    /**
     * Restores DownloadTask objects from the saved download records for the chosen filter, then
     * redraws; any other type value leaves taskList unchanged. The type is kept so Holder.refresh
     * and onFinish can reload with the same filter.
     */
    public void updateData(int type) {
        this.type = type;
        if (type == TYPE_ALL) taskList = OkDownload.restore(DownloadManager.getInstance().getAll());
        if (type == TYPE_FINISH) taskList = OkDownload.restore(DownloadManager.getInstance().getFinished());
        if (type == TYPE_ING) taskList = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        notifyDataSetChanged();
    }
    private int type;
    /**
     * For every task OkDownload holds, removes the listeners registered under that task's progress
     * tag, so list rows stop receiving its callbacks.
     */
    public void unRegister() {
        Map<String, DownloadTask> map = OkDownload.getInstance().getTaskMap();
        for (DownloadTask task : map.values()) {
            task.unRegister(createTag(task));
        }

    }

    /**
     * A task's progress tag is the key it was created with; tasks created in this adapter use the
     * game id, which is how getView matches tasks to rows.
     */
    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }
    public void setRank(boolean isRank) {
        this.isRank = isRank;
    }


    public void setNewRecommend(boolean isNewRecommend) {
        this.isNewRecommend = isNewRecommend;
    }


    /**
     * Only this constructor sets isShowBanner; with the other, it stays false and no banners
     * appear.
     */
    public ProjectGameAdapter(Activity activity, boolean isShowBanner) {
        super(activity);
        this.isShowBanner = isShowBanner;
        modelList = new ArrayList<>();
    }

    public ProjectGameAdapter(Activity activity) {
        super(activity);
        modelList = new ArrayList<>();
    }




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

    public void addData(List<GameInfo.GameListBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Besides appending items, records the GameSpecialType that getView then applies to every row,
     * not only to the new ones.
     */
    public void addData(List<GameInfo.GameListBean> list,int GameSpecialType) {
        modelList.addAll(list);
        this.GameSpecialType = GameSpecialType;
        notifyDataSetChanged();
    }
    /**
     * Replaces the contents: clearData empties both stores and redraws, then the new items are
     * appended and the list redraws again.
     */
    public void addAllData(List<GameInfo.GameListBean> list) {
        this.clearData();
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
        // Uses the position as the id, so ids shift when rows are removed.
        return position;
    }



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A one-element array lets the anonymous click listener below replace the found task or
        // create a new one, while the local variable itself stays final.
        final DownloadTask[] task = {null};
        Holder holder = null;
        View view = null;
        final GameInfo.GameListBean itemModel = modelList.get(position);
        int game_species_type = itemModel.getGame_species_type();
        // New rows inflate the species-2 layout or the general one and cache their views in a
        // Holder; recycled rows reuse the Holder kept in the view's tag.
        if (convertView == null) {
            holder = new Holder();
            if (game_species_type == 2) {
                view = layoutInflater.inflate(R.layout.item_dis_game1, null);
            } else {
                view = layoutInflater.inflate(R.layout.item_game1, null);
            }
            holder.initView(view);
            view.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
            view = convertView;
        }


        // A stored isDownload flag of 1 hides the download button on every row; any other value
        // shows it.
        if (BTwPreferenceManager.getInstance(GameApplication.getAppContext()).getisDownload()==1){
            holder.down_btn.setVisibility(View.GONE);
        }else {
            holder.down_btn.setVisibility(View.VISIBLE);
        }

        /*************************    设置游戏内容**************************************/
        holder.game_name.setText(itemModel.getGame_name());
        holder.game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));
        final String game_classify_type = itemModel.getGame_classify_type();
        if (!StringUtil.isEmpty(itemModel.getLabel()) && isNewRecommend) {
            holder.label_text.setText(itemModel.getLabel());
            holder.label_text.setVisibility(View.GONE);
        } else {
            holder.label_text.setVisibility(View.GONE);
        }

        if ("direct".equals(itemModel.getUse_type())){
            holder.tv_ssc.setVisibility(View.GONE);
        }else {
            holder.tv_ssc.setVisibility(View.GONE);
        }

        if ("deduct".equals(itemModel.getUse_type())){
            holder.tv_djj.setVisibility(View.GONE);
        }else {
            holder.tv_djj.setVisibility(View.GONE);
        }



        // Runs after the flag check above, so a GameSpecialType of 44 hides the button even when
        // the flag would show it.
        if (GameSpecialType==44){
            holder.down_btn.setVisibility(View.GONE);
            holder.rl_xiazai.setVisibility(View.VISIBLE);
        }

        //游戏item点击回调
        if (mOnItemClickListener != null) {
            holder.game_top_parent.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Reports the id and name of this row's item.
                    mOnItemClickListener.onItemClick(itemModel.getGame_id(),itemModel.getGame_name());
                }
            });
        }

        // 3: H5游戏
        if (itemModel.getGame_species_type() == 3) {
            // H5 rows show only the classify type. Other rows append the Android size after a
            // middle dot, so type "RPG" and size "512M" become "RPG · 512M".
            holder.game_intro.setText(game_classify_type);
        } else {

            holder.game_intro.setText(game_classify_type + " · " + itemModel.getGama_size().getAndroid_size());
        }

        final String introduction = itemModel.getIntroduction();
        // A non-empty introduction replaces the welfare chips; otherwise game_desc is turned into
        // chips.
        if (!StringUtil.isEmpty(introduction)) {
            holder.intro_text.setText(introduction);
            holder.intro_text.setVisibility(View.VISIBLE);
            holder.welfare_parent.setVisibility(View.GONE);
        } else {
            holder.welfare_parent.setVisibility(View.VISIBLE);
            holder.intro_text.setVisibility(View.GONE);
            String desc = itemModel.getGame_desc();
            holder.welfare_parent.removeAllViews();
            // Splits on a literal plus sign. Java drops trailing empty parts, so "A+" yields one
            // part and falls to the single-chip branch, which shows the whole "A+".
            String[] arrDesc = desc == null ? null : desc.split("\\+");

            // Two or more parts give one chip each. For example, "A+B+C+D" colors A, B and C with
            // color_ff5, color_ffa and color_00a, and D with color_10, the colour every part after
            // the third gets.
            if (arrDesc != null && arrDesc.length > 1) {
                holder.welfare_parent.removeAllViews();
                int index = 0;
                for (String str : arrDesc) {
                    TextView tv = new TextView(mContext);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tv.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                    lp.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    tv.setLayoutParams(lp);
                    tv.setSingleLine(true);
                    // The size is given in pixels converted from 12 dip, so the text scales with
                    // screen density.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    tv.setText(str);
                    if (index == 0) {
                        tv.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                    } else if (index == 1) {
                        tv.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
                    } else if (index == 2) {
                        tv.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                    } else {
                        tv.setTextColor(mContext.getResources().getColor(R.color.color_10));
                    }
                    index++;
                    holder.welfare_parent.addView(tv);
                }


            } else if (!StringUtil.isEmpty(desc)) {
                TextView tv = new TextView(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tv.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                tv.setLayoutParams(lp);
                tv.setSingleLine(true);
                tv.setBackgroundResource(R.drawable.text_yuan_lv);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                tv.setText(desc);
                tv.setBackgroundResource(R.drawable.text_yuan_lv);
                tv.getBackground().setAlpha(40);//0~255透明度值
                holder.welfare_parent.removeAllViews();
                holder.welfare_parent.addView(tv);
            }

        }
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, itemModel.getGame_image().getThumb(), R.mipmap.game_icon);
        /*******************************  bannerView     ***********************/
        GameBannerInfo.AdListBean adListBean = null;

        /*********************************   下载按钮进度监听       *****************************/
        if (itemModel.getGame_species_type() != 3) {
            try {
                String tag = "";
                // Stops at the first task whose tag equals the game id. With no match, tag ends as
                // the last task's tag and task[0] as null, so the equals check below still fails;
                // an empty list leaves tag empty.
                if (taskList.size() > 0) {
                    for (int i = 0; i < taskList.size(); i++) {
                        DownloadTask _task = taskList.get(i);
                        tag =  createTag(_task);
                        if (tag.equals(itemModel.getGame_id())) {
                            task[0] = _task;
                            break;
                        }else {
                            task[0] = null;
                        }
                    }
                }else {
                    tag = "";
                }



                // A matched task gets a row listener keyed by the game id, plus a logging
                // listener. The holder records the tag and task so progress callbacks can tell
                // whether this row still shows that game.
                if (tag.equals(itemModel.getGame_id())) {
                    task[0].register(new ListDownloadListener(tag, holder))
                            .register(new LogDownloadListener());
                    holder.setTag(tag);
                    holder.setTask(task[0]);
                    holder.refresh(task[0].progress);
                } else {
                    // Unmatched rows are reset to the initial label and zero progress, so a
                    // recycled row does not carry another game's download state.
                    holder.setTag(null);
                    holder.setTask(null);
                    holder.down_text.setText("下载");
                    holder.down_progress.setProgress(0);
                }
                final Holder finalHolder = holder;

                //下载点击监听
                holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        List<Progress> downloadingList = DownloadManager.getInstance().getDownloading();
                        // Refuses a new download when the game has no saved record and three or
                        // more downloads are already running; games with a record can still
                        // resume.
                        if (DownloadManager.getInstance().get(itemModel.getGame_id()) == null && downloadingList.size()>=3){
                            Toast toast=Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                            return;
                        }

                        // Sends a download analytics event with the game's name, species and
                        // classify type, plus the age, sex, level and username held in Constants.
                        Map<String, Object> unLoginmap = new HashMap<String, Object>();
                        unLoginmap.put("gameName", itemModel.getGame_name());
                        unLoginmap.put("age1", String.valueOf(Constants.age));
                        unLoginmap.put("sex",  Constants.sex);
                        unLoginmap.put("level",  Constants.level);
                        unLoginmap.put("username", Constants.username);
                        unLoginmap.put("game_species_type1", String.valueOf(itemModel.getGame_species_type()));
                        unLoginmap.put("game_classify_names",itemModel.getGame_classify_type());
                        MobclickAgent.onEventObject(mContext, "GameListDownload", unLoginmap);

                        //判断下载任务是否存在，不存在创建一个
                        if (task[0] == null) {
                            PostRequest<File> request = OkGo.<File>post(itemModel.getGama_url().getAndroid_url())
                                    .headers("1", "1")
                                    .params("1", "1");
                            finalHolder.setTag(itemModel.getGame_id());
                            task[0] = OkDownload.request(itemModel.getGame_id(), request)
                                    .extra1(itemModel.getGame_name())
                                    .extra2(itemModel.getGame_image().getThumb())
                                    .save()
                                    .fileName(itemModel.getGame_name() + ".apk")
                                    .register(new ListDownloadListener(itemModel.getGame_id(), finalHolder))
                                    .register(new LogDownloadListener());
                            finalHolder.setTask(task[0]);
                        }

                        // A newly created task is at NONE, so the first tap falls into the start
                        // case.
                        int status = task[0].progress.status;

                        // Acts on the current status: paused, new or failed tasks start, and
                        // running tasks pause. Other statuses, such as WAITING, change nothing and
                        // only refresh the label.
                        switch (status) {
                            case Progress.PAUSE:    /** 正常暂停*/
                            case Progress.NONE:     /** 初始默认状态*/
                            case Progress.ERROR:    /** 下载错误*/
                                task[0].start();
                                break;
                            case Progress.FINISH:  /** 下载完成*/
                                // A finished download opens the app when ApkUtils.isAvailable
                                // accepts the file. Otherwise it installs the file if it exists
                                // under the install path, or else starts the download again.
                                if (ApkUtils.isAvailable(mContext, new File(task[0].progress.filePath))) {
                                    FileUtil.doStartApplicationWithPackageName(mContext, ApkUtils.getPackageName(mContext, task[0].progress.filePath), task[0].progress.filePath);
                                } else {
                                    if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + task[0].progress.fileName)) {
                                        File file = new File(task[0].progress.filePath);
                                        ApkUtils.installApk(mContext, file);
                                    } else {
                                        task[0].start();
                                    }
                                }
                                break;

                            case Progress.LOADING:    /** 下载中*/
                                task[0].pause();
                                break;
                        }

                        // Updates the label at once rather than waiting for the next progress
                        // callback.
                        finalHolder.refresh(task[0].progress);
                    }
                });
            } catch (Exception e) {
                // 下载状态绑定失败时不设置下载按钮
            }

        } else {
            // H5 rows involve no download task; the button opens the game page when logged in, and
            // the login screen otherwise.
            holder.down_text.setText(mContext.getString(R.string.yybegin));
            holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (DataUtil.isLogin(mContext)) {
                        H5GameWebActivity.startAction(mContext, itemModel.getGama_url().getAndroid_url(), itemModel.getGame_id(),itemModel.getScreen_orientation());
                    } else {
                        Intent _Intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(_Intent);
                    }
                }
            });

        }

        /*************************    设置游戏装扮**************************************/
        try {
            // divider_view follows isNewRecommend; the banner steps below share this try, so an
            // exception anywhere in it is only logged.
            if (isNewRecommend) {
                holder.divider_view.setVisibility(View.VISIBLE);
            } else {
                holder.divider_view.setVisibility(View.GONE);
            }

            // Picks which static banner list to search by species type: 1 and 2 use
            // HomePageBtDisFragment's two lists, and all other types use HomePageNewH5Fragment's.
            if (game_species_type == 1) {
                // A banner applies when its project_location parses to this row's position and its
                // show_type is "2"; if several match, the last one wins. A non-numeric location
                // throws, and the catch below logs it, skipping the remaining banner steps.
                for (int i = 0; i < HomePageBtDisFragment.gameBannerInfoList.size(); i++) {
                    GameBannerInfo.AdListBean _adListBean = HomePageBtDisFragment.gameBannerInfoList.get(i);
                    if (!StringUtil.isEmpty(_adListBean.getProject_location())) {   //如果是指定banner位置
                        if (position == Integer.parseInt(_adListBean.getProject_location())) {
                            if (!StringUtil.isEmpty(_adListBean.getShow_type()) && "2".equals(_adListBean.getShow_type())) {
                                adListBean = _adListBean;
                            }
                        }
                    }
                }
            } else if (game_species_type == 2) {
                for (int i = 0; i < HomePageBtDisFragment.gameDisBannerInfoList.size(); i++) {
                    GameBannerInfo.AdListBean _adListBean = HomePageBtDisFragment.gameDisBannerInfoList.get(i);
                    if (!StringUtil.isEmpty(_adListBean.getProject_location())) {   //如果是指定banner位置
                        if (position == Integer.parseInt(_adListBean.getProject_location())) {
                            if (!StringUtil.isEmpty(_adListBean.getShow_type()) && "2".equals(_adListBean.getShow_type())) {
                                adListBean = _adListBean;
                            }
                        }
                    }
                }
            } else {
                for (int i = 0; i < HomePageNewH5Fragment.gameBannerInfoList.size(); i++) {
                    GameBannerInfo.AdListBean _adListBean = HomePageNewH5Fragment.gameBannerInfoList.get(i);
                    if (!StringUtil.isEmpty(_adListBean.getProject_location())) {   //如果是指定banner位置
                        if (position == Integer.parseInt(_adListBean.getProject_location())) {
                            if (!StringUtil.isEmpty(_adListBean.getShow_type()) && "2".equals(_adListBean.getShow_type())) {
                                adListBean = _adListBean;
                            }
                        }
                    }
                }
            }

            // The banner shows only when the adapter was built with isShowBanner and a banner
            // matched; otherwise it is hidden.
            if (isShowBanner && adListBean != null) {
                holder.banner_view.setVisibility(View.VISIBLE);
                holder.banner_game_content.setText(adListBean.getAd_name());
                ImageLoaderUtils.displayFITXY(mContext, holder.banner_game_icon, adListBean.getAd_image().getThumb(), R.mipmap.banner_photo, DisplayUtil.dip2px(115));
                final GameBannerInfo.AdListBean finalAdListBean = adListBean;
                holder.banner_view.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        int i = -1;
                        // Maps the link route to an index, with -1 for any other route, so unknown
                        // routes do nothing when tapped.
                        switch (finalAdListBean.getLink_info().getLink_route()) {
                            case "outer_web":
                                i = 0;
                                break;
                            case "inner_web":
                                i = 1;
                                break;
                            case "game_info":
                                i = 2;
                                break;
                            case "news_info":
                                i = 3;
                                break;
                        }
                        switch (i) {
                            case 0:
                                // outer_web hands the link value to whatever app handles
                                // ACTION_VIEW.
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(finalAdListBean.getLink_info().getLink_value());
                                intent.setData(content_url);
                                mContext.startActivity(intent);
                                break;
                            case 1:
                                // inner_web requires login; without it, the login screen opens
                                // instead.
                                if (DataUtil.isLogin(mContext)) {
                                    AdWebViewActivity.startAction(mContext, finalAdListBean.getLink_info().getLink_value());
                                } else {
                                    LoginActivity.startAction(mContext);
                                }
                                break;
                            case 2:
                                GameDetailActivityNew.startAction(mContext, finalAdListBean.getLink_info().getLink_value(),finalAdListBean.getAd_name());
                                break;
                            case 3:
                                NewsDetailActivity.startAction(mContext, "" + finalAdListBean.getLink_info().getLink_value(), "", "", true, false);
                                break;
                            default:
                        }
                    }
                });
            } else {
                holder.banner_view.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Log.e("SelectGameAdapter Exception ", e.toString());
        }

        // Rank tags cover positions 0 to 49, offset by four, so position 0 shows "NO.4" and
        // position 49 shows "NO.53". The span starts at index 2, so the text from the dot onward,
        // e.g. ".4", is colored #676767.
        if (isRank && position < 50) {
            String comment_number = "NO." + (position + 4);
            SpannableString spanString = new SpannableString(comment_number);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#676767"));
            spanString.setSpan(span, 2, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.rank_tag_text.setVisibility(View.VISIBLE);
            holder.rank_tag_text.setText(spanString);

        } else {
            holder.rank_tag_text.setVisibility(View.GONE);
        }

        switch (itemModel.getGame_species_type()) {
            case 1:
                holder.dis_tag.setText("");
                holder.dis_tag.setVisibility(View.GONE);
                break;
            case 2:
                // Species 2 and 3 show a discount tag unless the discount is exactly 1. The value
                // is multiplied by ten, e.g. 0.8 gives "8.0", which getSingleDouble2 formats
                // before a suffix is added. Type 1 always hides the tag; other types leave it
                // untouched.
                if (itemModel.getDiscount() != 1f) {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2("" + itemModel.getDiscount() * 10) + "折");
                    holder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (itemModel.getDiscount() != 1f) {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2("" + itemModel.getDiscount() * 10)
                            + mContext.getString(R.string.yyzhe));
                    holder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                }
                break;
        }

        // Server entries get a fresh GameKfAdapter each time the row is bound; an empty or null
        // list hides the grid.
        List<GameInfo.KaifuListBean> kfList = itemModel.getKaifu_list();
        if (kfList != null && kfList.size() > 0) {
            holder.kfGridView.setVisibility(View.VISIBLE);
            GameKfAdapter gameKfAdapter = new GameKfAdapter(mContext);
            gameKfAdapter.addAllData(kfList);
            holder.kfGridView.setAdapter(gameKfAdapter);
        } else {
            holder.kfGridView.setVisibility(View.GONE);
        }

        return view;
    }


    /**
     * Caches a row's views, plus the download tag and task currently bound to it;
     * ListDownloadListener checks that tag before updating the row.
     */
    class Holder {
        private TextView game_name;
        private TextView label_text;
        private TextView rank_tag_text;
        private View divider_view;
        private TextView game_intro;
        private TextView game_comment_num;
        private TextView down_text;
        private LinearLayout game_comment_num_parent;
        private ImageView game_icon;
        private LinearLayout welfare_parent;    //福利专享
        private LinearLayout banner_view;
        private TextView banner_game_content;
        private ImageView banner_game_icon;
        private TextView dis_tag;
        private TextView intro_text;
        private LinearLayout game_top_parent;
        private MyGridView kfGridView;
        private RelativeLayout down_btn;
        private RelativeLayout rl_xiazai;
        private ProgressBar down_progress;
        private ProgressBar load_progress;
        /**
         * Game id of the download this row displays, or null when none is bound.
         */
        private String tag;
        private DownloadTask task;
        private TextView tv_ssc;
        private TextView tv_djj;


        void initView(View view) {
            tv_ssc =  view.findViewById(R.id.tv_ssc);
            tv_djj  = view.findViewById(R.id.tv_djj);
            game_name = view.findViewById(R.id.game_name);
            label_text = view.findViewById(R.id.label_text);
            rank_tag_text = view.findViewById(R.id.rank_tag_text);
            divider_view = view.findViewById(R.id.divider_view);
            game_intro = view.findViewById(R.id.game_intro);
            game_comment_num = view.findViewById(R.id.game_comment_num);
            down_text = view.findViewById(R.id.down_text);
            game_icon = view.findViewById(R.id.game_icon);
            welfare_parent = view.findViewById(R.id.welfare_parent);
            game_comment_num_parent = view.findViewById(R.id.game_comment_num_parent);
            banner_view = view.findViewById(R.id.banner_view);
            banner_game_content = view.findViewById(R.id.banner_game_content);
            banner_game_icon = view.findViewById(R.id.banner_game_icon);
            dis_tag = view.findViewById(R.id.dis_tag);
            intro_text = view.findViewById(R.id.intro_text);
            game_top_parent = view.findViewById(R.id.game_top_parent);
            kfGridView = view.findViewById(R.id.kaifu_grid);
            down_btn = view.findViewById(R.id.down_btn);
            rl_xiazai = view.findViewById(R.id.rl_xiazai);
            down_progress = view.findViewById(R.id.down_progress);
            load_progress = view.findViewById(R.id.load_progress);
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
         * Sets the button label from the download status. It scales the bar to a maximum of 10000,
         * so a fraction of 0.4567 becomes 4567.
         */
        public void refresh(Progress progress) {
            switch (progress.status) {
                case Progress.NONE:         //初始默认状态
                    down_text.setText("下载");
                    break;
                case Progress.WAITING:      //调用start()后，进入等待状态
                    down_text.setText("等待");
                    break;
                case Progress.LOADING:      //下载中
                    down_text.setText("暂停");
                    break;
                case Progress.PAUSE:        //正常暂停
                    down_text.setText("继续");
                    break;
                case Progress.ERROR:        //下载错误
                    down_text.setText("继续");
                    break;
                // A finished record whose file is neither available nor present in the install
                // path is dropped with remove(true). taskList is then reloaded with the saved
                // filter, so the row returns to the initial label.
                case Progress.FINISH:   //下载完成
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
                    break;
            }
            down_progress.setMax(10000);
            down_progress.setProgress((int) (progress.fraction * 10000));
        }
    }

    /**
     * Per-row download listener registered under the game id; unRegister removes it by that same
     * tag.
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
            // Compares by reference against the holder's current tag, so once a recycled holder is
            // bound to another game or to none, this listener stops updating it.
            if (tag == holder.getTag()) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            // Errors are only printed; the label changes on the next refresh that sees the ERROR
            // status.
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // On completion, reloads taskList with the saved filter and starts installing the
            // downloaded file, whether or not this row still shows the game.
            updateData(type);
            ApkUtils.installApk(mContext, file);
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }

}
