/*
 * Turns a list of game records into list rows and drives a download button on each row. The add
 * methods fill modelList, updateData loads the saved download tasks into taskList, and getView
 * draws each row from both. For a non-H5 game, getView looks for the task whose tag equals the
 * game id. It hooks a ListDownloadListener to that task, so progress reaches the row's
 * Holder.refresh. The flags and GameSpecialType apply to every row, taskList should be loaded
 * before non-H5 rows are drawn, and unRegister detaches the listeners by tag.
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
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each constructor starts with an empty modelList, so getCount is 0 until data is added. The
 * second constructor also allows banner rows to be shown.
 */
public class GameAdapter extends BaseAdapter {
    public GameAdapter(Activity mContext) {
        super(mContext);
        modelList = new ArrayList<>();
    }

    public GameAdapter(Activity mContext, boolean isShowBanner) {
        super(mContext);
        this.isShowBanner = isShowBanner;
        modelList = new ArrayList<>();
    }

    /**
     * Selectors for updateData. They choose which saved download records are restored into
     * taskList.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;
    /**
     * Holds the last selector passed to updateData. Holder.refresh and
     * ListDownloadListener.onFinish reload the same selection with it.
     */
    private int type;
    /**
     * Tasks restored from the download database. getView searches this list by game id, and it
     * stays null until updateData has run once.
     */
    private List<DownloadTask> taskList;

    /**
     * The three ifs are exclusive. A selector other than 0, 1 or 2 leaves taskList as it was but
     * still rebinds every row.
     */
    public void updateData(int type) {
        this.type = type;
        if (type == TYPE_ALL) taskList = OkDownload.restore(DownloadManager.getInstance().getAll());
        if (type == TYPE_FINISH) taskList = OkDownload.restore(DownloadManager.getInstance().getFinished());
        if (type == TYPE_ING) taskList = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        notifyDataSetChanged();
    }

    /**
     * Detaches the listeners registered under each live task's own tag. ListDownloadListener is
     * created with the game id, which is also the task's tag, so this removes the row listeners
     * that getView added.
     */
    public void unRegister() {
        Map<String, DownloadTask> taskMap = OkDownload.getInstance().getTaskMap();
        Collection<DownloadTask> values = taskMap.values();
        for (DownloadTask task : values) {
            task.unRegister(createTag(task));
        }
    }

    /**
     * The download tag is the task's progress tag, which is the game id passed to
     * OkDownload.request below.
     */
    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }

    /**
     * Flags read by getView for every row: isShowBanner allows the inline banner, isNewRecommend
     * shows the divider, and isRank shows the rank label. When GameSpecialType is 44, as set by
     * addData(list, type), every row hides the download button and shows rl_xiazai.
     */
    boolean isShowBanner = false;
    boolean isNewRecommend = false;
    boolean isRank = false;
    int GameSpecialType = 0;

    public void setRank(boolean rank) {
        isRank = rank;
    }

    public void setNewRecommend(boolean isNewRecommend) {
        this.isNewRecommend = isNewRecommend;
    }

    /**
     * Callback for a tap on a row's top area. It receives the game id and the game name, not the
     * position.
     */
    public interface setOnItemClickListener {
        void onItemClick(String game_id, String name);
    }

    private setOnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickLitener(setOnItemClickListener myOnItemClickListener) {
        mOnItemClickListener = myOnItemClickListener;
    }

    /**
     * Backing rows for getCount, getItem and getView. The methods below keep it in step with the
     * base class's own data.
     */
    private List<GameInfo.GameListBean> modelList;

    /**
     * Removes the row from the base class first and then from modelList, so both lists keep the
     * same indices.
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

    public void addData(List<GameInfo.GameListBean> modelList) {
        this.modelList.addAll(modelList);
        notifyDataSetChanged();
    }

    /**
     * The type applies to every row, not only the added ones, because getView reads
     * GameSpecialType for each row it draws.
     */
    public void addData(List<GameInfo.GameListBean> modelList, int type) {
        this.modelList.addAll(modelList);
        GameSpecialType = type;
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents. clearData empties both the base data and modelList, then the new list
     * is appended.
     */
    public void addAllData(List<GameInfo.GameListBean> modelList) {
        clearData();
        this.modelList.addAll(modelList);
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
     * Binds one row. It picks the layout, fills the text and tags, wires the download or play
     * button, and adds the optional inline banner, rank label, discount badge and server grid.
     * Each branch sets visibility both ways because a recycled view keeps what the previous row
     * set.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Holder holder;
        // One-element arrays let the anonymous click handler read and replace the task and tag
        // after this method returns. Local variables captured by anonymous classes must be
        // effectively final.
        final DownloadTask[] d_task = {null};
        final String[] tag = {""};
        final GameInfo.GameListBean itemModel = modelList.get(position);
        int game_species_type = itemModel.getGame_species_type();
        // Species type 2 inflates item_dis_game and the others inflate item_game. A recycled
        // convertView keeps the layout it was first inflated with.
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
            holder = (Holder) convertView.getTag();
        }
        // A stored isDownload value of 1 hides the download button on every row. Any other value
        // shows it.
        if (BTwPreferenceManager.getInstance(GameApplication.getAppContext()).getisDownload() == 1) {
            holder.down_btn.setVisibility(View.GONE);
        } else {
            holder.down_btn.setVisibility(View.VISIBLE);
        }

        holder.game_name.setText(itemModel.getGame_name_main());
        holder.game_name_fu.setText(itemModel.getGame_name_branch());
        holder.game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));
        String game_classify_names = itemModel.getGame_classify_type();
        // The 44 check runs after the preference check, so on these lists the button stays hidden
        // even when the preference would show it.
        if (GameSpecialType == 44) {
            holder.down_btn.setVisibility(View.GONE);
            holder.rl_xiazai.setVisibility(View.VISIBLE);
        }
        // A row drawn while no listener is set gets no tap handler, so set the listener before
        // binding rows.
        if (mOnItemClickListener != null) {
            holder.game_top_parent.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    mOnItemClickListener.onItemClick(itemModel.getGame_id(), itemModel.getGame_name());
                }
            });
        }
        // Species 3 rows show only the category. Other rows add the Android package size, for
        // example category "RPG" and size "120M" give "RPG · 120M".
        if (itemModel.getGame_species_type() == 3) {
            holder.game_intro.setText(game_classify_names);
        } else {
            holder.game_intro.setText(game_classify_names + " · " + itemModel.getGama_size().getAndroid_size());
        }


        String intro = itemModel.getIntroduction();
        if (!StringUtil.isEmpty(intro)) {
            holder.intro_text.setText(intro);
            holder.intro_text.setVisibility(View.VISIBLE);
            holder.welfare_parent.setVisibility(View.GONE);
        } else {
            holder.welfare_parent.setVisibility(View.VISIBLE);
            holder.intro_text.setVisibility(View.GONE);

            String half_discount_tag = itemModel.getGame_desc();
            // The description is split on '+' into one coloured label per part. A value with no
            // '+' gives one part and falls through to the single pill below; an empty one shows
            // no labels.
            holder.welfare_parent.removeAllViews();
            String[] desc = half_discount_tag == null ? new String[0] : half_discount_tag.split("\\+");
            if (desc != null && desc.length > 1) {
                holder.welfare_parent.removeAllViews();
                for (int i = 0, len = desc.length; i < len; i++) {
                    TextView textView = new TextView(mContext);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    //设置相对于父布局的相对位置

                    textView.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                    params.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    textView.setLayoutParams(params);
                    textView.setSingleLine(true);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    textView.setText(desc[i]);
                    // The first three labels get their own colours and every later one shares
                    // color_10. For "A+B+C+D", D uses color_10.
                    if (i == 0) {
                        textView.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                    } else if (i == 1) {
                        textView.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
                    } else if (i == 2) {
                        textView.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                    } else {
                        textView.setTextColor(mContext.getResources().getColor(R.color.color_10));
                    }

                    holder.welfare_parent.addView(textView);
                }
            } else if (!StringUtil.isEmpty(half_discount_tag)) {
                TextView textView = new TextView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                //设置相对于父布局的相对位置
                textView.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                textView.setLayoutParams(params);
                textView.setSingleLine(true);
                textView.setBackgroundResource(R.drawable.text_yuan_lv);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                textView.setText(half_discount_tag);
                textView.setBackgroundResource(R.drawable.text_yuan_lv);
                // 40 of 255 leaves the pill background at about 16% opacity while the text stays
                // fully opaque.
                textView.getBackground().setAlpha(40);//0~255透明度值
                holder.welfare_parent.removeAllViews();
                holder.welfare_parent.addView(textView);
            }
        }


        // Loads the rounded thumbnail, with the game_icon mipmap used as placeholder.
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, itemModel.getGame_image().getThumb(), R.mipmap.game_icon);

        GameBannerInfo.AdListBean item_model = null;
        // Species 3 rows launch in the web view and have no download task. All other species share
        // the task lookup below.
        if (itemModel.getGame_species_type() != 3) {

            try {
                // Linear scan for the task tagged with this game id. d_task[0] is set back to null
                // on each mismatch, so after the loop it holds a task only when a match was found.
                if (taskList.size() > 0) {
                    String _tag = "";
                    for (int s = 0; s < taskList.size(); s++) {
                        d_task[0] = taskList.get(s);
                        _tag = createTag(d_task[0]);
                        if (_tag.equals(itemModel.getGame_id())) {
                            tag[0] = _tag;
                            break;
                        } else {
                            d_task[0] = null;
                        }

                    }
                    // With a match, the row listener is registered under the game id and the
                    // holder stores the same tag. This lets onProgress recognise that the row
                    // still shows this game, and refresh draws the saved state at once.
                    if (tag[0].equals(itemModel.getGame_id())) {
                        d_task[0].register(new ListDownloadListener(tag[0], holder)).register(new LogDownloadListener());
                        holder.setTag(tag[0]);
                        holder.setTask(d_task[0]);
                        holder.refresh(d_task[0].progress);
                    } else {
                        // With no task, the holder's tag and task are cleared so an old listener
                        // stops drawing into this recycled row. The label and the bar are reset.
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
                // Button flow: check the limit on parallel downloads, send an analytics event,
                // create the task if needed, act on its current status, then redraw the label and
                // the bar.
                holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        List<Progress> downloading = DownloadManager.getInstance().getDownloading();
                        Progress progress = DownloadManager.getInstance().get(itemModel.getGame_id());
                        // A new game is refused while 3 or more downloads are running. A game that
                        // already has a record can always be resumed, paused or opened.
                        if (progress == null && downloading.size() >= 3) {
                            Toast toast = Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT);
                            toast.show();
                            VdsAgent.showToast(toast);
                            return;
                        }

                        // Event properties sent to MobclickAgent under "GameListDownload". The age
                        // is stringified, and the other user fields come straight from Constants.
                        Map<String, Object> map = new HashMap<>();

                        map.put("gameName", itemModel.getGame_name());
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        map.put("game_species_type1", String.valueOf(itemModel.getGame_species_type()));
                        map.put("game_classify_names", itemModel.getGame_classify_type());


                        MobclickAgent.onEventObject(mContext, "GameListDownload", map);
                        // First tap for this game: builds a POST download request, with the game
                        // id as the task tag. The name and the thumbnail go into the extra fields,
                        // save() stores the record, and the file is named after the game with
                        // ".apk". The listeners are the same ones attached in the bind path.
                        if (d_task[0] == null) {
                            PostRequest<File> request = OkGo.<File>post(itemModel.getGama_url().getAndroid_url()).headers("1", "1").params("1", "1");
                            holder.setTag(itemModel.getGame_id());
                            d_task[0] = OkDownload.request(itemModel.getGame_id(), request)
                                    .extra1(itemModel.getGame_name())//自定义extra参数
                                    .extra2(itemModel.getGame_image().getThumb())//自定义extra参数
                                    .save()
                                    .fileName(itemModel.getGame_name() + ".apk")
                                    .register(new ListDownloadListener(itemModel.getGame_id(), holder))
                                    .register(new LogDownloadListener());
                            holder.setTask(d_task[0]);
                        }

                        // The status picks the action: a paused, new or failed task starts only if
                        // all permissions are granted, otherwise permissions are requested. A
                        // running task pauses. WAITING has no case, so a tap only redraws.
                        switch (d_task[0].progress.status) {
                            case Progress.PAUSE:
                            case Progress.NONE:
                            case Progress.ERROR:
                                boolean isAllGranted = PermissionUtils.isAllGranted(mContext);
                                if (isAllGranted) {
                                    d_task[0].start();
                                } else {
                                    PermissionUtils.requestPermisson(mContext);
                                }
                                break;
                            case Progress.LOADING:
                                d_task[0].pause();
                                break;
                            // A finished download opens the app when ApkUtils reports the file's
                            // package as available. Otherwise it installs the file if it exists
                            // under the install path, or starts the download again.
                            case Progress.FINISH:
                                if (ApkUtils.isAvailable(mContext, new File(d_task[0].progress.filePath))) {
                                    FileUtil.doStartApplicationWithPackageName(mContext, ApkUtils.getPackageName(mContext, d_task[0].progress.filePath), d_task[0].progress.filePath);
                                } else {
                                    if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + d_task[0].progress.fileName)) {
                                        File file = new File(d_task[0].progress.filePath);
                                        ApkUtils.installApk(mContext, file);
                                    } else
                                        d_task[0].start();
                                }
                                break;

                        }

                        // Redraws at once from the task's current progress instead of waiting for
                        // a listener callback.
                        holder.refresh(d_task[0].progress);
                    }
                });
            } catch (Exception e) {
            }

        } else {
            // H5 rows use the label as a play button. Playing needs a login, and without one the
            // tap opens LoginActivity instead.
            holder.down_text.setText(mContext.getString(R.string.yybegin));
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


            // Picks the banner list that matches the row's species. A banner applies when its
            // project_location parses to this position and its show_type is "2". If several match,
            // the last one wins. For example, location "5" with type "2" attaches to the sixth
            // row. A location that is not a number throws and ends in the catch below.
            if (game_species_type == 1) {
                for (int i = 0; i < HomePageBtDisFragment.gameBannerInfoList.size(); i++) {
                    GameBannerInfo.AdListBean adListBean = HomePageBtDisFragment.gameBannerInfoList.get(i);
                    if (!StringUtil.isEmpty(adListBean.getProject_location()) && position == Integer.parseInt(adListBean.getProject_location())) {
                        if (!StringUtil.isEmpty(adListBean.getShow_type()) && "2".equals(adListBean.getShow_type())) {
                            item_model = adListBean;
                        }
                    }
                }

            } else if (game_species_type == 2) {
                for (int i = 0; i < HomePageBtDisFragment.gameDisBannerInfoList.size(); i++) {
                    GameBannerInfo.AdListBean adListBean = HomePageBtDisFragment.gameDisBannerInfoList.get(i);
                    if (!StringUtil.isEmpty(adListBean.getProject_location()) && position == Integer.parseInt(adListBean.getProject_location())) {
                        if (!StringUtil.isEmpty(adListBean.getShow_type()) && "2".equals(adListBean.getShow_type())) {
                            item_model = adListBean;
                        }
                    }
                }
            } else {
                for (int i = 0; i < HomePageNewH5Fragment.gameBannerInfoList.size(); i++) {
                    GameBannerInfo.AdListBean adListBean = HomePageNewH5Fragment.gameBannerInfoList.get(i);
                    if (!StringUtil.isEmpty(adListBean.getProject_location()) && position == Integer.parseInt(adListBean.getProject_location())) {
                        if (!StringUtil.isEmpty(adListBean.getShow_type()) && "2".equals(adListBean.getShow_type())) {
                            item_model = adListBean;
                        }
                    }
                }
            }


            // The banner shows only when the adapter allows banners and a match was found.
            // Otherwise it is hidden so a recycled row loses the earlier banner.
            if (isShowBanner && item_model != null) {
                holder.banner_view.setVisibility(View.VISIBLE);
                holder.banner_game_content.setText(item_model.getAd_name());

                ImageLoaderUtils.displayFITXY(mContext, holder.banner_game_icon, item_model.getAd_image().getThumb(), R.mipmap.banner_photo, DisplayUtil.dip2px(115));

                final GameBannerInfo.AdListBean finalItem_model = item_model;
                holder.banner_view.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {

                        int jump_type = -1;

                        // Maps the route string to a jump code. An unknown route gives -1, and no
                        // case below handles it, so the tap does nothing.
                        String link_route = finalItem_model.getLink_info().getLink_route();

                        switch (link_route) {
                            case "outer_web":
                                jump_type = 0;
                                break;
                            case "inner_web":
                                jump_type = 1;
                                break;
                            case "game_info":
                                jump_type = 2;
                                break;
                            case "news_info":
                                jump_type = 3;
                                break;
                            default:
                                jump_type = -1;
                                break;
                        }

                        // 0 opens link_value in an external viewer, 1 opens the in-app web page
                        // for logged-in users or the login screen, 2 opens game details, and 3
                        // opens the news page.
                        switch (jump_type) {
                            case 0:
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                Uri content_url = Uri.parse(finalItem_model.getLink_info().getLink_value());
                                intent.setData(content_url);
                                mContext.startActivity(intent);
                                break;
                            case 1:
                                boolean login = DataUtil.isLogin(mContext);
                                if (login) {
                                    AdWebViewActivity.startAction(mContext, finalItem_model.getLink_info().getLink_value());
                                } else {
                                    LoginActivity.startAction(mContext);
                                }
                                break;

                            case 2:
                                GameDetailActivityNew.startAction(mContext, finalItem_model.getLink_info().getLink_value(), finalItem_model.getAd_name());
                                break;
                            case 3:
                                NewsDetailActivity.startAction(mContext, "" + finalItem_model.getLink_info().getLink_value(), "", "", true, false);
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


        // Only the first 50 positions get a label, and the number is offset by 4. Position 0 gives
        // "NO.4" and position 49 gives "NO.53". The grey span starts at index 2, so ".4" is grey
        // and "NO" keeps the view's colour.
        if (isRank && position < 50) {
            String text = "NO." + (position + 4);
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#676767")),
                    2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.rank_tag_text.setVisibility(View.VISIBLE);
            holder.rank_tag_text.setText(spannableString);
        } else {
            holder.rank_tag_text.setVisibility(View.GONE);
        }


        switch (itemModel.getGame_species_type()) {
            case 1:
                holder.dis_tag.setText("");
                holder.dis_tag.setVisibility(View.GONE);
                break;
            case 2:
                // A discount of exactly 1.0 hides the badge. Otherwise the value times ten is
                // passed as text to getSingleDouble2 before the suffix, so 0.5 becomes "5.0".
                // Species 1 always hides it, and any other species leaves the badge as the
                // recycled view had it.
                if (itemModel.getDiscount() != 1.0) {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2(itemModel.getDiscount() * 10 + "") + "折");
                    holder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                }

                break;
            case 3:
                if (itemModel.getDiscount() != 1.0) {
                    holder.dis_tag.setText(StringUtil.getSingleDouble2(itemModel.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                    holder.dis_tag.setVisibility(View.VISIBLE);
                } else {
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                }
                break;
        }

        // The server grid gets a new GameKfAdapter on each bind. An empty or null list hides the
        // grid.
        List<GameInfo.KaifuListBean> kaifuList = itemModel.getKaifu_list();
        if (kaifuList != null && kaifuList.size() > 0) {
            holder.kfGridView.setVisibility(View.VISIBLE);
            GameKfAdapter kfAdapter = new GameKfAdapter(mContext);
            kfAdapter.addAllData(kaifuList);
            holder.kfGridView.setAdapter(kfAdapter);
        } else {

            holder.kfGridView.setVisibility(View.GONE);
        }
        return convertView;
    }


    /**
     * Caches the row's views plus the download tag and task currently bound to the row. The tag is
     * compared by listeners to tell whether progress still belongs to this row.
     */
    class Holder {
        private TextView game_name;
        private TextView game_name_fu;
        private TextView rank_tag_text;
        private View divider_view;
        private TextView game_intro;
        private TextView down_text;
        private ImageView game_icon;
        private LinearLayout welfare_parent;
        private LinearLayout banner_view;
        private TextView banner_game_content;
        private ImageView banner_game_icon;
        private TextView intro_text;
        private LinearLayout game_top_parent;
        private TextView dis_tag;
        private MyGridView kfGridView;
        private RelativeLayout down_btn;
        private RelativeLayout rl_xiazai;
        private ProgressBar down_progress, load_progress;
        /**
         * Null when the row has no download. Otherwise it holds the game id, the same string given
         * to the registered listener.
         */
        private String tag;
        private DownloadTask task;

        void initView(View convertView) {
            game_name = convertView.findViewById(R.id.game_name);
            game_name_fu = convertView.findViewById(R.id.game_name_fu);
            rank_tag_text = convertView.findViewById(R.id.rank_tag_text);
            divider_view = convertView.findViewById(R.id.divider_view);
            game_intro = convertView.findViewById(R.id.game_intro);
            down_text = convertView.findViewById(R.id.down_text);
            game_icon = convertView.findViewById(R.id.game_icon);
            welfare_parent = convertView.findViewById(R.id.welfare_parent);
            banner_view = convertView.findViewById(R.id.banner_view);
            banner_game_content = convertView.findViewById(R.id.banner_game_content);
            banner_game_icon = convertView.findViewById(R.id.banner_game_icon);
            dis_tag = convertView.findViewById(R.id.dis_tag);
            intro_text = convertView.findViewById(R.id.intro_text);
            game_top_parent = convertView.findViewById(R.id.game_top_parent);
            kfGridView = convertView.findViewById(R.id.kaifu_grid);
            down_btn = convertView.findViewById(R.id.down_btn);
            rl_xiazai = convertView.findViewById(R.id.rl_xiazai);
            down_progress = convertView.findViewById(R.id.down_progress);
            load_progress = convertView.findViewById(R.id.load_progress);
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
         * Sets the button label from the status and the bar from fraction. Labels: new shows
         * download, paused or failed shows continue, waiting and running each have their own
         * label, and finished shows open, install or download.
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
                // A finished task whose file is neither available as an app nor present under the
                // install path is removed along with its file. taskList is then reloaded for the
                // current type, which rebinds all rows.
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
            }

            // The bar uses a 0–10000 scale for finer steps. A fraction of 0.4567 gives 4567.
            down_progress.setMax(10000);
            down_progress.setProgress((int) (progress.fraction * 10000));
        }
    }

    /**
     * Download callbacks for one row. It holds the Holder it was created with, so progress can be
     * drawn without a position lookup.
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

            // The row redraws only while its holder still holds the same tag reference this
            // listener was given. After the row is rebound to another game or cleared to null,
            // updates for the old game are ignored.
            boolean b = (tag == holder.getTag());
            if (b)
                holder.refresh(progress);
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Reloads the task list for the current type, which rebinds every row. The finished
            // file is then passed to SubpackageUtil.writeApk along with SubpackageUtil.getTag().
            updateData(type);
            SubpackageUtil.writeApk(file, SubpackageUtil.getTag(), mContext);

        }

        @Override
        public void onRemove(Progress progress) {

        }
    }
}
