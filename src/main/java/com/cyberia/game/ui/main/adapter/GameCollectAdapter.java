/*
 * Shows a list of games, one row per GameInfo.GameListBean, and links each row's download button
 * to an OkDownload task whose tag is the game id. updateData(type) restores the saved download
 * records into taskList. getView then searches that list for the row's game and registers a
 * ListDownloadListener tied to the row's Holder. Button clicks create, start, pause, install or
 * open the task. When a download finishes, the listener and Holder.refresh both call updateData
 * again, so taskList is re-read and the list redraws. Rows also show a banner ad matched by row
 * position from static lists on the home page fragments, a rank label, a discount corner tag and a
 * server-opening grid.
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
 * mContext and layoutInflater are inherited from BaseAdapter; removeItem and clearData also call
 * into it so its storage stays in step with modelList.
 */
public class GameCollectAdapter extends BaseAdapter{

    /**
     * Filters accepted by updateData: TYPE_ALL restores every saved task, TYPE_FINISH only
     * finished ones, TYPE_ING only those downloading; any other value leaves taskList as it was.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;

    /**
     * Rows backing getCount, getItem and getView, indexed by list position.
     */
    private List<GameInfo.GameListBean> modelList;
    /**
     * Only the two-argument constructor sets this; while it is false every row hides banner_view.
     */
    boolean isShowBanner=false;
    boolean isNewRecommend = false;
    boolean isRank = false;
    /**
     * Restored tasks that getView searches by tag; updateData must have run before rows bind for
     * the download buttons to get a click handler, because the search reads its size.
     */
    private List<DownloadTask> taskList;
    /**
     * Last filter given to updateData, reused when Holder.refresh or ListDownloadListener.onFinish
     * reload the list.
     */
    private int type;
    /**
     * Set by the two-argument addData and applied to every row, old or new; the value 44 swaps
     * down_btn for rl_xiazai.
     */
    int GameSpecialType=0;
    /**
     * Row-tap callback; while it is null getView attaches no handler to game_top_parent.
     */
    private setOnItemClickListener mOnItemClickListener= null;

    /**
     * Only rows bound after this call pick up the callback, because getView attaches the handler
     * while binding each row.
     */
    public void setOnItemClickLitener(setOnItemClickListener onItemClickLitener){
        mOnItemClickListener = onItemClickLitener;
    }

    /**
     * Gets the game id and game name of the row whose top area was tapped.
     */
    public interface setOnItemClickListener {
        void onItemClick(String id,String game_name);
    }

    /**
     * Reads the saved progress records from OkGo's DownloadManager for the chosen filter and turns
     * them into DownloadTask objects with OkDownload.restore, then redraws. Rows find their tasks
     * only through this list, so a task added elsewhere appears after the next call.
     */
    public void updateData(int type) {
        this.type = type;
        if (type == TYPE_ALL) {
            this.taskList = OkDownload.restore(DownloadManager.getInstance().getAll());
        }
        if (type == TYPE_FINISH) {
            this.taskList = OkDownload.restore(DownloadManager.getInstance().getFinished());
        }
        if (type == TYPE_ING) {
            this.taskList = OkDownload.restore(DownloadManager.getInstance().getDownloading());
        }
        notifyDataSetChanged();
    }
    /**
     * Goes over every task OkDownload holds, not just taskList, and unregisters by the progress
     * tag; the ListDownloadListener instances made in getView carry that same game id as their
     * tag.
     */
    public void unRegister() {
        Collection<DownloadTask> tasks = OkDownload.getInstance().getTaskMap().values();
        //移除所有注册的监听者
        for (DownloadTask task : tasks) {
            task.unRegister(createTag(task));
        }
    }
    /**
     * The progress tag is the id passed to OkDownload.request, which getView sets to the game id,
     * so it serves as the key that links a task to a row.
     */
    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }
    /**
     * Replaces path separators with underscores so the saved name stays a single file name: "A/B"
     * becomes "A_B.apk", and a null name becomes "null.apk" through String.valueOf.
     */
    private static String apkFileName(String gameName) {
        return String.valueOf(gameName).replace('/', '_').replace('\\', '_') + ".apk";
    }
    /**
     * When true, rows at positions 0 to 49 show the "NO." rank label.
     */
    public void setRank(boolean rank) {
        isRank = rank;
    }
    /**
     * When true, every row shows divider_view; otherwise it is hidden.
     */
    public void setNewRecommend(boolean newRecommend) {
        isNewRecommend = newRecommend;
    }

    public GameCollectAdapter(Activity context, boolean isShowBanner) {
        super(context);
        this.isShowBanner=isShowBanner;
        modelList= new ArrayList<GameInfo.GameListBean>();
    }

    /**
     * Leaves isShowBanner false, so no row of this adapter shows a banner.
     */
    public GameCollectAdapter(Activity context) {
        super(context);
        modelList= new ArrayList<GameInfo.GameListBean>();
    }

    /**
     * Removes the row from both the base storage and modelList so positions keep matching
     * getCount.
     */
    @Override
    public void removeItem(int position){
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
     * Appends to the existing rows without clearing them.
     */
    public void addData(List<GameInfo.GameListBean> list){
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<GameInfo.GameListBean> list, int GameSpecialType){
        modelList.addAll(list);
        this.GameSpecialType=GameSpecialType;
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows; clearData already calls notifyDataSetChanged, so the list redraws twice.
     */
    public void addAllData(List<GameInfo.GameListBean> list){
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
        // The id is the position, so ids shift when a row is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Holder holder;
        // A one-element array lets the click listener's anonymous class replace the task it
        // creates on the first click, while the variable itself stays final.
        final DownloadTask[] task = {null};
        GameInfo.GameListBean itemModel=modelList.get(position);
        int game_species_type=itemModel.getGame_species_type();
        // The layout is picked from game_species_type only when inflating (type 2 gets
        // item_dis_game_collect); a recycled view keeps the layout it was first built with.
        if(convertView==null){
            holder = new Holder();
            if(game_species_type==2){
                convertView = layoutInflater.inflate(R.layout.item_dis_game_collect, null);
            }else{
                convertView = layoutInflater.inflate(R.layout.item_game_collect, null);
            }
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // A stored preference of 1 hides every download button; any other value shows it before
        // the GameSpecialType check below.
        if (BTwPreferenceManager.getInstance(GameApplication.getAppContext()).getisDownload() == 1) {
            holder.down_btn.setVisibility(View.GONE);
        } else {
            holder.down_btn.setVisibility(View.VISIBLE);
        }
        holder.game_name.setText(itemModel.getGame_name_main());
        holder.game_name_fu.setText(itemModel.getGame_name_branch());
        holder.game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));
        String game_classify_type="";
        game_classify_type=itemModel.getGame_classify_type();
        if("direct".equals(itemModel.getUse_type())){
            holder.tv_ssc.setVisibility(View.GONE);
        }else{
            holder.tv_ssc.setVisibility(View.GONE);
        }
        if("deduct".equals(itemModel.getUse_type())){
            holder.tv_djj.setVisibility(View.GONE);
        }else{
            holder.tv_djj.setVisibility(View.GONE);
        }
        // This runs after the preference check, so a GameSpecialType of 44 hides down_btn even
        // where the preference would show it.
        if(GameSpecialType==44){
            //极速下载
            holder.down_btn.setVisibility(View.GONE);
            holder.rl_xiazai.setVisibility(View.VISIBLE);
        }
        if (mOnItemClickListener != null) {
            holder.game_top_parent.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    mOnItemClickListener.onItemClick(itemModel.getGame_id(),itemModel.getGame_name());
                }
            });
        }

        //游戏大小
        if(itemModel.getGame_species_type()==3){
            holder.game_intro.setText(game_classify_type);
        }else{
            holder.game_intro.setText(game_classify_type + " · " + itemModel.getGama_size().getAndroid_size());
        }

        // A non-empty introduction takes priority and hides the welfare tags; otherwise game_desc
        // is drawn as tags.
        String game_desc=itemModel.getIntroduction();
        if(!StringUtil.isEmpty(game_desc)){
            holder.intro_text.setText(game_desc);
            holder.intro_text.setVisibility(View.VISIBLE);
            holder.welfare_parent.setVisibility(View.GONE);
        }else {
            holder.welfare_parent.setVisibility(View.VISIBLE);
            holder.intro_text.setVisibility(View.GONE);

            game_desc=itemModel.getGame_desc();
            // The regex "\\+" splits on a literal plus, so "A+B+C" gives three tags; a null
            // description gives an empty array and goes to the single-tag branch, which adds
            // nothing.
            String game_desc2[]=game_desc==null?new String[0]:game_desc.split("\\+");
            if (game_desc2 != null && game_desc2.length > 1) {
                holder.welfare_parent.removeAllViews();
                // Tag colours depend on index: first color_ff5, second color_ffa, third color_00a,
                // fourth onward color_10.
                for (int i = 0; i < game_desc2.length; i++) {
                    TextView textView = new TextView(mContext);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textView.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                    layoutParams.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    textView.setLayoutParams(layoutParams);
                    textView.setSingleLine(true);
                    // dip2px has already converted to pixels, so the size is passed as
                    // COMPLEX_UNIT_PX to avoid scaling it twice.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    textView.setText(game_desc2[i]);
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
            }else{
                //只有一个特权时
                holder.welfare_parent.removeAllViews();
                if(!StringUtil.isEmpty(game_desc)){
                    TextView textView = new TextView(mContext);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    textView.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                    textView.setLayoutParams(layoutParams);
                    textView.setSingleLine(true);
                    textView.setBackgroundResource(R.drawable.text_yuan_lv);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    textView.setText(game_desc);
                    textView.setBackgroundResource(R.drawable.text_yuan_lv);
                    textView.getBackground().setAlpha(40);
                    holder.welfare_parent.removeAllViews();
                    holder.welfare_parent.addView(textView);
                }
            }
        }
        //加载图片
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, itemModel.getGame_image().getThumb(), R.mipmap.game_icon);

        // Only types other than 3 get a download button; type 3 rows open a web game in the else
        // branch.
        if(itemModel.getGame_species_type()!=3){
            try {
                // Linear search for the task tagged with this game id; each miss resets task[0] to
                // null, so after the loop it holds the match or null.
                if(taskList.size()>0){
                    for (int i = 0; i < taskList.size(); i++) {
                        task[0] = taskList.get(i);
                        String tag = createTag(task[0]);
                        if(tag.equals(itemModel.getGame_id())){
                            break;
                        }else{
                            task[0] =null;
                        }
                    }
                }else{
                    task[0]=null;
                }

                // no matching task means an empty tag
                String tag = task[0] != null ? createTag(task[0]) : "";
                // On a match, the row's listener and a log listener are registered under the game
                // id, and the holder records tag and task so later progress updates reach this
                // row.
                if(tag.equals(itemModel.getGame_id())){
                    task[0].register(new ListDownloadListener(tag, holder)).register(new LogDownloadListener());
                    holder.setTag(tag);
                    holder.setTask(task[0]);
                    holder.refresh(task[0].progress);
                }else{
                    // No task for this game: clears the holder and resets label and bar, so
                    // nothing carries over from a recycled row.
                    holder.setTag(null);
                    holder.setTask(null);
                    holder.down_text.setText("下载");
                    holder.down_progress.setProgress(0);
                }

                holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {

                        // Refuses to add a new task while three or more are downloading; a game
                        // that already has a record skips the limit so it can still be paused or
                        // resumed.
                        List<Progress> downloadList = DownloadManager.getInstance().getDownloading();
                        if(DownloadManager.getInstance().get(itemModel.getGame_id())==null&&downloadList.size()>=3){
                            Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT).show();
                        }else{
                            // Analytics event carrying the user profile fields held in Constants
                            // plus the game's name, type and category.
                            Map<String,Object> map = new HashMap<>();
                            map.put("gameName",itemModel.getGame_name());
                            map.put("age1",String.valueOf(Constants.age));
                            map.put("sex",Constants.sex);
                            map.put("level",Constants.level);
                            map.put("username",Constants.username);
                            map.put("game_species_type1",String.valueOf(itemModel.getGame_species_type()));
                            map.put("game_classify_names",itemModel.getGame_classify_type());
                            MobclickAgent.onEventObject(mContext,"GameListDownload", map);

                            // First click with no task: builds a POST request to the game's
                            // Android URL, registers it under the game id with name and thumbnail
                            // as extras, and saves the record so DownloadManager lists it. It does
                            // not start here; the switch below starts it, since a new task's
                            // status is NONE.
                            if (task[0] == null) {
                                    PostRequest postRequest=OkGo.<File>post(itemModel.getGama_url().getAndroid_url())
                                            .headers("1", "1")
                                            .params("1", "1");

                                    holder.setTag(itemModel.getGame_id());
                                    task[0] = OkDownload.request(itemModel.getGame_id(), postRequest)
                                            .extra1(itemModel.getGame_name())
                                            .extra2(itemModel.getGame_image().getThumb())
                                            .save()
                                            .fileName(apkFileName(itemModel.getGame_name()));
                                    task[0].register(new ListDownloadListener(itemModel.getGame_id(), holder)).register(new LogDownloadListener());

                            }

                            // Acts on the current status. NONE, PAUSE and ERROR start the task, or
                            // ask for permissions and leave it idle. LOADING pauses. FINISH opens
                            // the app, installs the file found under the install path, or
                            // downloads again when the file is gone. WAITING has no case, so a
                            // click only refreshes the label.
                            switch (task[0].progress.status) {
                                case Progress.NONE:
                                case Progress.PAUSE:
                                case Progress.ERROR:
                                    if (PermissionUtils.isAllGranted(mContext)) {
                                        task[0].start();
                                    } else {
                                        PermissionUtils.requestPermisson(mContext);
                                    }
                                    break;
                                case Progress.LOADING:
                                    task[0].pause();
                                    break;
                                case Progress.FINISH:
                                    if (ApkUtils.isAvailable(mContext, new File(task[0].progress.filePath))) {
                                        FileUtil.doStartApplicationWithPackageName(mContext, ApkUtils.getPackageName(mContext, task[0].progress.filePath), task[0].progress.filePath);
                                    } else {
                                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + task[0].progress.fileName)) {
                                            File instfile = new File(task[0].progress.filePath);
                                            ApkUtils.installApk(mContext, instfile);
                                        } else {
                                            task[0].start();
                                        }
                                    }
                                    break;
                            }
                            // Redraws the label and bar from the task's progress right after
                            // acting on it.
                            holder.refresh(task[0].progress);
                        }

                    }
                });
            } catch (Exception e) {
            }
        }else{
            // Type 3 needs a login: logged-in users get the H5 game page with its URL, id and
            // screen orientation, others get the login screen.
            holder.down_text.setText(mContext.getString(R.string.yybegin));
            holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (DataUtil.isLogin(mContext)) {
                        H5GameWebActivity.startAction(mContext,itemModel.getGama_url().getAndroid_url(),itemModel.getGame_id(),itemModel.getScreen_orientation());
                    } else {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
        }

        try {
            if(isNewRecommend){
                holder.divider_view.setVisibility(View.VISIBLE);
            }else{
                holder.divider_view.setVisibility(View.GONE);
            }

            /*************************************广告图开始*************************************/
            GameBannerInfo.AdListBean adListBean=null;
            // The banner source depends on type: 1 uses HomePageBtDisFragment.gameBannerInfoList,
            // 2 its gameDisBannerInfoList, all others HomePageNewH5Fragment.gameBannerInfoList. An
            // ad qualifies when project_location parses to this row's position and show_type is
            // "2", so "5" targets the sixth row; if several match, the last one wins. A
            // non-numeric location throws into the catch below before banner visibility is set.
            switch (game_species_type){
                case 1:
                    for (int i = 0; i < HomePageBtDisFragment.gameBannerInfoList.size(); i++) {
                        GameBannerInfo.AdListBean item=HomePageBtDisFragment.gameBannerInfoList.get(i);
                        if(!StringUtil.isEmpty(item.getProject_location())){
                            if(position==Integer.parseInt(item.getProject_location())){
                                if(!StringUtil.isEmpty(item.getShow_type())){
                                    if("2".equals(item.getShow_type())){
                                        adListBean = item;
                                    }
                                }
                            }
                        }

                    }
                    break;

                case 2:
                    for (int i = 0; i < HomePageBtDisFragment.gameDisBannerInfoList.size(); i++) {
                        GameBannerInfo.AdListBean item=HomePageBtDisFragment.gameDisBannerInfoList.get(i);
                        if(!StringUtil.isEmpty(item.getProject_location())){
                            if(position==Integer.parseInt(item.getProject_location())){
                                if(!StringUtil.isEmpty(item.getShow_type())){
                                    if("2".equals(item.getShow_type())){
                                        adListBean = item;
                                    }
                                }
                            }
                        }
                    }
                    break;

                default:
                    for (int i = 0; i < HomePageNewH5Fragment.gameBannerInfoList.size(); i++) {
                        GameBannerInfo.AdListBean item=HomePageNewH5Fragment.gameBannerInfoList.get(i);
                        if(!StringUtil.isEmpty(item.getProject_location())){
                            if(position==Integer.parseInt(item.getProject_location())){
                                if(!StringUtil.isEmpty(item.getShow_type())){
                                    if("2".equals(item.getShow_type())){
                                        adListBean = item;
                                    }
                                }
                            }
                        }
                    }
                    break;
            }

            // The banner shows only when banners are enabled and an ad matched this position; the
            // image is fitted to a height of 115 dp.
            if(isShowBanner){
                if(adListBean!=null){
                    holder.banner_view.setVisibility(View.VISIBLE);
                    holder.banner_game_content.setText(adListBean.getAd_name());
                    ImageLoaderUtils.displayFITXY(mContext, holder.banner_game_icon, adListBean.getAd_image().getThumb(), R.mipmap.banner_photo, DisplayUtil.dip2px(115));

                    final GameBannerInfo.AdListBean finalAdListBean = adListBean;
                    holder.banner_view.setOnClickListener(new OnNoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            // link_route picks the destination: outer_web sends an ACTION_VIEW
                            // intent for the link value, inner_web opens the in-app web view once
                            // logged in, game_info opens the detail page with the link value as
                            // id, and news_info opens the news page. Any other route does nothing.
                            String type = finalAdListBean.getLink_info().getLink_route();
                            switch (type) {
                                case "outer_web":
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    Uri content_url1 = Uri.parse(finalAdListBean.getLink_info().getLink_value());
                                    intent.setData(content_url1);
                                    mContext.startActivity(intent);
                                    break;

                                case "inner_web":
                                    if (DataUtil.isLogin(mContext)) {
                                        AdWebViewActivity.startAction(mContext, finalAdListBean.getLink_info().getLink_value());
                                    } else {
                                        LoginActivity.startAction(mContext);
                                    }
                                    break;

                                case "game_info":
                                    GameDetailActivityNew.startAction(mContext, finalAdListBean.getLink_info().getLink_value(), finalAdListBean.getAd_name());
                                    break;

                                case "news_info":
                                    NewsDetailActivity.startAction(mContext, finalAdListBean.getLink_info().getLink_value() + "", "", "", true, false);
                                    break;
                            }
                        }
                    });
                }else{
                    holder.banner_view.setVisibility(View.GONE);
                }
            }else{
                holder.banner_view.setVisibility(View.GONE);
            }
            /*************************************广告图结束*************************************/

        } catch (Exception e) {
            Log.e("SelectGameAdapter Exception ", e.toString());
        }

        // The label number is position plus 4, so position 0 reads "NO.4" and position 49 reads
        // "NO.53". The span from index 2 colours ".4" (everything after "NO") grey #676767.
        if(isRank&&position<50){
            String num="NO."+(position+4);
            SpannableString spannableString = new SpannableString(num);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#676767")), 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.rank_tag_text.setVisibility(View.VISIBLE);
            holder.rank_tag_text.setText(spannableString);
        }else{
            holder.rank_tag_text.setVisibility(View.GONE);
        }

        /*************************************角标开始*************************************/
        switch (itemModel.getGame_species_type()){
            case 1:
                holder.dis_tag.setText("");
                holder.dis_tag.setVisibility(View.GONE);
                break;

            case 2:
                if(itemModel.getDiscount()!=1){
                    holder.dis_tag.setText(StringUtil.getSingleDouble2(""+itemModel.getDiscount()*10)+"折");
                    holder.dis_tag.setVisibility(View.VISIBLE);
                }else{
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                }
                break;

            case 3:
                if(itemModel.getDiscount()!=1){
                    holder.dis_tag.setText(StringUtil.getSingleDouble2(""+itemModel.getDiscount()*10)+mContext.getString(R.string.yyzhe));
                    holder.dis_tag.setVisibility(View.VISIBLE);
                }else{
                    holder.dis_tag.setText("");
                    holder.dis_tag.setVisibility(View.GONE);
                }
                break;
        }
        /*************************************角标结束*************************************/


        //开服豆腐块
        List<GameInfo.KaifuListBean> kf = itemModel.getKaifu_list();
        // Each bind builds a fresh GameKfAdapter filled with the row's server-opening list; a null
        // or empty list hides the grid.
        if(kf != null && kf.size()>0){
            holder.kfGridView.setVisibility(View.VISIBLE);
            GameKfAdapter kfAdapter = new GameKfAdapter(mContext);
            kfAdapter.addAllData(kf);
            holder.kfGridView.setAdapter(kfAdapter);
        }else{
            holder.kfGridView.setVisibility(View.GONE);
        }


        return convertView;
    }

    /**
     * Caches one row's views, found once per inflated view, plus the game tag and task the row is
     * bound to now, which the listeners check before redrawing.
     */
    class Holder {
        private TextView tv_ssc;
        private TextView tv_djj;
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
        private TextView dis_tag;
        private TextView intro_text;
        private LinearLayout game_top_parent;
        private MyGridView kfGridView;

        /**
         * Game id the row shows now, or null when it has no task; ListDownloadListener compares it
         * to its own tag.
         */
        private String tag;
        private DownloadTask task;
        private RelativeLayout down_btn;
        private RelativeLayout rl_xiazai;
        private ProgressBar down_progress;
        private ProgressBar load_progress;

        /**
         * Both row layouts must contain every id read here, because getView uses these fields
         * whichever layout was inflated.
         */
        void initView(View convertView) {
            tv_ssc = (TextView) convertView.findViewById(R.id.tv_ssc);
            tv_djj = (TextView) convertView.findViewById(R.id.tv_djj);
            game_name = (TextView) convertView.findViewById(R.id.game_name);
            game_name_fu = (TextView) convertView.findViewById(R.id.game_name_fu);
            rank_tag_text = (TextView) convertView.findViewById(R.id.rank_tag_text);
            divider_view = convertView.findViewById(R.id.divider_view);
            game_intro = (TextView) convertView.findViewById(R.id.game_intro);
            down_text = (TextView) convertView.findViewById(R.id.down_text);
            game_icon = (ImageView) convertView.findViewById(R.id.game_icon);
            welfare_parent = (LinearLayout) convertView.findViewById(R.id.welfare_parent);
            banner_view = (LinearLayout) convertView.findViewById(R.id.banner_view);
            banner_game_content = (TextView) convertView.findViewById(R.id.banner_game_content);
            banner_game_icon = (ImageView) convertView.findViewById(R.id.banner_game_icon);
            dis_tag=(TextView) convertView.findViewById(R.id.dis_tag);
            intro_text=(TextView) convertView.findViewById(R.id.intro_text);
            game_top_parent=(LinearLayout) convertView.findViewById(R.id.game_top_parent);
            kfGridView=(MyGridView) convertView.findViewById(R.id.kaifu_grid);
            down_btn = (RelativeLayout) convertView.findViewById(R.id.down_btn);
            rl_xiazai = (RelativeLayout) convertView.findViewById(R.id.rl_xiazai);
            down_progress = (ProgressBar) convertView.findViewById(R.id.down_progress);
            load_progress = (ProgressBar) convertView.findViewById(R.id.load_progress);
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
         * Sets the button label to the action the next tap performs: NONE "下载", PAUSE and ERROR
         * "继续", WAITING "等待", LOADING "暂停". For FINISH it shows "打开" when ApkUtils.isAvailable
         * accepts the file and "安装" when the file is under the install path. Otherwise it removes
         * the task record and reloads the list with the current filter.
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
                    if (ApkUtils.isAvailable(mContext, new File(progress.filePath))) {
                        down_text.setText("打开");
                    } else {

                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + progress.fileName)) {
                            down_text.setText("安装");

                        } else {
                            down_text.setText("下载");
                            DownloadTask finishedTask = OkDownload.getInstance().getTask(progress.tag);
                            if (finishedTask != null) {
                                finishedTask.remove(true);
                            }
                            updateData(type);
                        }
                    }
                    break;
            }
            // A maximum of 10000 keeps hundredths of a percent: fraction 0.4567 becomes 4567,
            // which is 45.67%.
            down_progress.setMax(10000);
            down_progress.setProgress((int) (progress.fraction*10000));
        }
    }

    /**
     * One listener per bound row, tagged with the game id and holding that row's Holder.
     */
    private class ListDownloadListener extends DownloadListener {
        private Holder holder;

        public ListDownloadListener(Object tag, Holder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            // The check uses ==, so it passes only when the holder's tag is the same String object
            // given to this listener; a holder rebound to another game or to null is left alone.
            if(tag==holder.getTag()){
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            // Errors are only printed; the row label is not changed here.
            Throwable throwable = progress.exception;
            if (throwable != null)
                throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Reloads taskList with the current filter so rows pick up the finished state, then
            // calls SubpackageUtil.writeApk on the downloaded file with SubpackageUtil.getTag().
            updateData(type);
            SubpackageUtil.writeApk(file, SubpackageUtil.getTag(), mContext);
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }
}
