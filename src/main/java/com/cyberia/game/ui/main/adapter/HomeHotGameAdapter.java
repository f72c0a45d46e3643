/*
 * Drives a home-page list that mixes game rows with optional inserted rows: at most one trade
 * block and project blocks in three layouts. Game entries live in modelList. Placed projects live
 * in projectMap, keyed by 1-based row slot, and tradeLocation holds the trade row's slot, so
 * getCount, getCurrentViewType and getCurrentItemGameRealPosition must all read the same placement
 * to agree on what each position shows. addData fills this state and setCurrentProjectInfo places
 * projects and moves the trade slot, while getView picks a row type, reuses or inflates a matching
 * view and binds it. Game rows are also matched to OkDownload tasks loaded by updateData, whose
 * listeners redraw the bound Holder as a download moves on.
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
import android.widget.AdapterView;
import android.widget.GridView;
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
import com.cyberia.game.bean.GameBannerInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.ProjectInfo;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.interfaces.GameInfoCallBack;
import com.cyberia.game.ui.fragment.HomePageBtDisFragment;
import com.cyberia.game.ui.fragment.HomePageNewH5Fragment;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.activity.HomeTradeActivity;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.H5GameWebActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.manager.activity.ProjectListActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.ApkUtils;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.LogDownloadListener;
import com.cyberia.game.util.PermissionUtils;
import com.cyberia.game.util.SubpackageUtil;
import com.cyberia.game.widget.HorizontalView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HomeHotGameAdapter extends BaseAdapter {
    /**
     * When true, each game row looks up a picture ad for its list position in a fragment's banner
     * list and shows it above the game.
     */
    boolean isShowBanner = false;
    /**
     * Shows or hides the divider view on every game row.
     */
    boolean isNewRecommend = false;
    /**
     * When true, game rows at positions below 50 show a rank label.
     */
    boolean isRank = false;
    /**
     * Filters for updateData: every stored download record, only finished ones, or only those
     * still downloading.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;
    /**
     * Last filter passed to updateData; Holder.refresh and the listener's onFinish pass it back to
     * reload the same set of tasks.
     */
    private int type;
    /**
     * A value of 1 scans the BT banner list and 2 uses the discount layout and the discount banner
     * list; any other value scans the H5 fragment's banner list.
     */
    private int gameSpeciesType = 1;
    /**
     * Static, so all adapters share one instance, and every constructor reconfigures it as a
     * percent format with at least two fraction digits.
     */
    private static NumberFormat numberFormat;
    /**
     * Null until updateData runs; game rows search it for a task whose tag equals their game id.
     */
    private List<DownloadTask> taskList;//下载任务的集合
    GameInfoCallBack gameInfoCallBack;
    boolean haveInstallPermissions;//是否具有安装游戏的权限
    /**
     * Kept only when it has more than four accounts on a type 1 page, and addData never resets it
     * to null, so the trade row stays across later pages and clears.
     */
    TradeInfo currentTradeInfo;//推荐交易
    /**
     * Raw project list from the last addData call that carried projects; setCurrentProjectInfo
     * places it again whenever more games arrive.
     */
    List<ProjectInfo.ProjectListBean> currentProjectInfo = new ArrayList<>();//项目推荐
    /**
     * Maps a 1-based row slot to the project shown there, with at most one project per slot and no
     * slot above the game count at the time of placement.
     */
    HashMap<Integer, ProjectInfo.ProjectListBean> projectMap = new HashMap<>();
    /**
     * 1-based row slot of the trade row, so the default 8 means list position 7.
     */
    private int tradeLocation=8;//推荐交易位置
    /**
     * Overwritten by every getView call with the type of the row being bound.
     */
    ViewType viewType = ViewType.GAMEITEM;

    /**
     * Game entries in the order they were added; display positions map into it through
     * getCurrentItemGameRealPosition.
     */
    private List<GameInfo.GameListBean> modelList;

    /**
     * gameSpeciesType picks the game layout and the banner list that is scanned. The shared
     * numberFormat is reset here.
     */
    public HomeHotGameAdapter(Activity context, boolean isShowBanner, int gameSpeciesType) {
        super(context);
        this.isShowBanner = isShowBanner;
        this.gameSpeciesType = gameSpeciesType;
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        modelList = new ArrayList<>();
    }

    /**
     * Gets the tapped game's model when the top area of a game row is clicked; with no callback
     * set, the tap does nothing.
     */
    public void setGameInfoCallBack(GameInfoCallBack gameInfoCallBack) {
        this.gameInfoCallBack = gameInfoCallBack;
    }

    /**
     * 将推荐项目按位置放入projectMap，并调整推荐交易位置
     */
    private void setCurrentProjectInfo() {
        // Works on a local copy but compares against the field as it was on entry, so every
        // project on the original trade slot pushes the trade row down by one. Example: trade slot
        // 8 and one project at 8 give trade slot 9.
        int tradeLocation = this.tradeLocation;
        for (int i = 0; i < currentProjectInfo.size(); i++) {
            int location = currentProjectInfo.get(i).getProject_location();
            // Projects whose slot is past the current game count are skipped and placed on a later
            // call, once enough games have been added.
            if (location<=modelList.size()){
                if (location==this.tradeLocation){
                    tradeLocation=tradeLocation+1;
                }
                // The first project for a slot wins. Later duplicates, and slots filled by an
                // earlier call, are left as they are, because projectMap is not cleared here.
                if (!projectMap.containsKey(location)){
                    projectMap.put(location,currentProjectInfo.get(i));
                }
            }
        }
        // Because the field moves here, a later call compares against the new slot and moves the
        // trade row again if a project sits on that slot.
        this.tradeLocation = tradeLocation;
    }

    /**
     * Rebuilds taskList from the stored download records for the chosen filter and redraws, so
     * game rows match their tasks again on the next bind.
     */
    public void updateData(int type) {
        this.type = type;
        if (type == TYPE_ALL) {//下载全部任务
            List<Progress> progresses = DownloadManager.getInstance().getAll();
            // Each stored Progress record becomes a DownloadTask that game rows can register
            // listeners on.
            taskList = OkDownload.restore(progresses);
        }
        if (type == TYPE_FINISH) {//完成任务
            List<Progress> finished = DownloadManager.getInstance().getFinished();
            taskList = OkDownload.restore(finished);
        }
        if (type == TYPE_ING) {//正在下载的任务
            List<Progress> downloading = DownloadManager.getInstance().getDownloading();
            taskList = OkDownload.restore(downloading);
        }
        notifyDataSetChanged();//更新数据显示
    }

    /**
     * 取消订阅
     */
    public void unRegister() {
        //反注册所有下载任务的listener
        Map<String, DownloadTask> taskMap = OkDownload.getInstance().getTaskMap();//获取下载任务的集合
        // Listeners added by this adapter use the task's progress tag as their key, so
        // unregistering by that tag detaches them from every task that OkDownload holds.
        Collection<DownloadTask> infos = taskMap.values();
        for (DownloadTask task : infos) {
            String nameKey = createTag(task);
            task.unRegister(nameKey);
        }
    }

    /**
     * Tasks created by this adapter are requested under the game id, so this tag is what game rows
     * compare with getGame_id.
     */
    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }

    @Override
    public void removeItem(int position) {
        // modelList is indexed by game, not by display row, so the position given here is a game
        // index.
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        // projectMap, tradeLocation and currentTradeInfo are left as they are, so inserted rows
        // are still counted after a clear.
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    /**
     * type is not read here. Running the placement again lets projects whose slot was past the old
     * game count appear now.
     */
    public void addData(List<GameInfo.GameListBean> list, int type) {
        modelList.addAll(list);
        setCurrentProjectInfo();
        notifyDataSetChanged();
    }

    /**
     * Appends games, then on a real device takes the trade block and the project list and places
     * them against the enlarged game list before redrawing.
     */
    public void addData(List<GameInfo.GameListBean> list, int type, TradeInfo currentTradeInfo,
                        ProjectInfo currentProjectInfo) {
        modelList.addAll(list);
        // When DeviceUtil.isSimulator reports an emulator, this call takes neither the trade block
        // nor the projects.
        if (!DeviceUtil.isSimulator(mContext)) {
            if (currentTradeInfo != null
                    && currentTradeInfo.getAccount_list() != null
                    && currentTradeInfo.getAccount_list().size() > 4
                    && type == 1) {
                this.currentTradeInfo = currentTradeInfo;
            }
            if (currentProjectInfo != null) {
                // Old placements are dropped even when the new project list turns out to be empty;
                // in that case the previous raw list stays in currentProjectInfo.
                projectMap.clear();
                if (currentProjectInfo!=null&&currentProjectInfo.getProject_list()!=null&&currentProjectInfo.getProject_list().size()>0) {
                    // The first project's trade location resets the trade slot before projects are
                    // placed against it, so the placement starts again from the server value.
                    tradeLocation=currentProjectInfo.getProject_list().get(0).getTrade_location();
                    this.currentProjectInfo = currentProjectInfo.getProject_list();
                    setCurrentProjectInfo();
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {//加载列表的数量条数
        // Example: 20 games, projects placed on two slots and a trade block give 20 + 2 + 1 = 23
        // rows.
        int count = modelList.size();
        if (null!=projectMap&&projectMap.size()>0){
            count+=projectMap.size();
        }
        if (currentTradeInfo != null) {
            return count += 1;
        } else {
            return count;
        }
    }

    @Override
    public Object getItem(int position) {//当前位置（从0开始）的游戏数据
        // Indexes modelList directly with the display position, without the shift that
        // getCurrentItemGameRealPosition applies.
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Works in 1-based slots to match tradeLocation and the projectMap keys.
     */
    private ViewType getCurrentViewType(int position) {
        position += 1;
        // On the same slot the trade row comes before a project, although setCurrentProjectInfo
        // normally moves the trade off any project slot.
        if (position == tradeLocation && null != currentTradeInfo) {
            return ViewType.TRADEITEM;
        }
        if (projectMap.containsKey(position)) {
            ViewType viewType = ViewType.PROJECTITEMONE;
            // project_type values 1, 2 and 3 select the three project layouts; any other value
            // falls back to layout one.
            switch (projectMap.get(position).getProject_type()) {
                case "1":
                    viewType = ViewType.PROJECTITEMONE;
                    break;
                case "2":
                    viewType = ViewType.PROJECTITEMTWO;

                    break;
                case "3":
                    viewType = ViewType.PROJECTITEMTHREE;
                    break;
                default:
                    break;
            }
            return viewType;
        }
        return ViewType.GAMEITEM;
    }

    /**
     * Turns a display position into a modelList index by subtracting one for every inserted row at
     * or before its 1-based slot.
     */
    private int getCurrentItemGameRealPosition(int position_Browse) {
        int result=position_Browse;
        if (null!=currentTradeInfo){
            result =position_Browse+1>=tradeLocation?(result-1):result;
        }
        int count=projectMap.size();
        if (count>0){
            Set<Integer> set = projectMap.keySet();
            List<Integer> tempIntegers = new ArrayList<>(set);
            for (int i = 0; i <tempIntegers.size() ; i++) {
                // Example: trade at slot 9, projects at slots 3 and 8, position 10 (slot 11). All
                // three inserted slots are at or before 11, so the game index is 10 - 3 = 7.
                result =position_Browse+1>=tempIntegers.get(i)?(result-1):result;
            }
        }
        // Clamps at 0 so that no position yields a negative index.
        result=result>=0?result:0;
        return result;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {//获取每一条目的视图

        Holder holder = null;
        TradeHolder tradeHolder = null;
        ProjectOneHolder projectOneHolder = null;
        ProjectTwoHolder projectTwoHolder = null;
        ProjectThreeHolder projectThreeHolder = null;

        // A one-element array, so the click listener below can create a task and store it where
        // later clicks on the same bound row find it.
        final DownloadTask[] downloadTask = new DownloadTask[]{null};
        viewType = getCurrentViewType(position);
        // A recycled view may have been inflated for another row type. The plain tag records the
        // type it was built for, and a mismatch forces a fresh inflate.
        if (null == convertView || convertView.getTag() != viewType) {
            switch (viewType) {
                case PROJECTITEMONE:
                    projectOneHolder = new ProjectOneHolder();
                    convertView = layoutInflater.inflate(R.layout.view_home_project_one, null);
                    projectOneHolder.initView(convertView);
                    // Each holder sits under its own id tag while the plain tag holds the
                    // ViewType, so both can live on one view.
                    convertView.setTag(R.id.tag_projectone, projectOneHolder);
                    break;
                case PROJECTITEMTWO:
                    projectTwoHolder = new ProjectTwoHolder();
                    convertView = layoutInflater.inflate(R.layout.view_home_project_two, null);
                    projectTwoHolder.initView(convertView);
                    convertView.setTag(R.id.tag_projecttwo, projectTwoHolder);
                    break;
                case PROJECTITEMTHREE:
                    projectThreeHolder = new ProjectThreeHolder();
                    convertView = layoutInflater.inflate(R.layout.view_home_project_three, null);
                    projectThreeHolder.initView(convertView);
                    convertView.setTag(R.id.tag_projectthree, projectThreeHolder);
                    break;
                case GAMEITEM:
                    holder = new Holder();
                    if (gameSpeciesType == 2) {
                        convertView = layoutInflater.inflate(R.layout.item_dis_game, null);
                    } else {
                        convertView = layoutInflater.inflate(R.layout.item_game, null);
                    }
                    holder.initView(convertView);
                    convertView.setTag(R.id.tag_game, holder);
                    break;
                case TRADEITEM:
                    tradeHolder = new TradeHolder();
                    convertView = layoutInflater.inflate(R.layout.view_home_trade, null);
                    tradeHolder.initView(convertView);
                    convertView.setTag(R.id.tag_trade, tradeHolder);
                    break;
                default:
                    break;
            }
            // Set after inflating so that the next bind can compare it against the row's type.
            convertView.setTag(viewType);
        } else { // 从缓存取得holder
            // Reuse path: only the holder for this row type is read back, so the other holder
            // variables stay null.
            switch (viewType) {
                case PROJECTITEMONE:
                    projectOneHolder = (ProjectOneHolder) convertView.getTag(R.id.tag_projectone);
                    break;
                case PROJECTITEMTWO:
                    projectTwoHolder = (ProjectTwoHolder) convertView.getTag(R.id.tag_projecttwo);
                    break;
                case PROJECTITEMTHREE:
                    projectThreeHolder = (ProjectThreeHolder) convertView.getTag(R.id.tag_projectthree);
                    break;
                case GAMEITEM:
                    holder = (Holder) convertView.getTag(R.id.tag_game);
                    break;
                case TRADEITEM:
                    tradeHolder = (TradeHolder) convertView.getTag(R.id.tag_trade);
                    break;
                default:
                    break;
            }
        }
        switch (viewType) {
            case PROJECTITEMONE:
                // projectMap keys are 1-based slots, hence position + 1.
                final ProjectInfo.ProjectListBean currentOneProjectInfo = projectMap.get(position + 1);
                if (null != currentOneProjectInfo) {
                    if (!StringUtil.isEmpty(currentOneProjectInfo.getProject_icon())) {
                        ImageLoaderUtils.displayCorners(mContext, projectOneHolder.project_icon,
                                currentOneProjectInfo.getProject_icon(), R.mipmap.game_icon);
                    }
                    projectOneHolder.project_name.setText(currentOneProjectInfo.getProject_title());
                    projectOneHolder.project_label.setText(currentOneProjectInfo.getProject_label());
                    projectOneHolder.project_intro.setText(currentOneProjectInfo.getProject_desc());
                    // mutate gives this label its own drawable state, so the alpha of 80 out of
                    // 255 does not spread to other views sharing the background.
                    projectOneHolder.project_label.getBackground().mutate().setAlpha(80);
                    projectOneHolder.gameParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ProjectListActivity.startAction(mContext,currentOneProjectInfo);
                        }
                    });
                    projectOneHolder.project_look.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ProjectListActivity.startAction(mContext,currentOneProjectInfo);
                        }
                    });
                }
                break;
            case PROJECTITEMTWO:
                final ProjectInfo.ProjectListBean currentTwoProjectInfo = projectMap.get(position + 1);
                if (null != currentTwoProjectInfo) {
                    projectTwoHolder.project_name.setText(currentTwoProjectInfo.getProject_title());
                    projectTwoHolder.titleParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ProjectListActivity.startAction(mContext,currentTwoProjectInfo);
                        }
                    });
                    // A fresh adapter is built on every bind from the project's game list.
                    PicAdapters picAdapters = new PicAdapters(mContext, currentTwoProjectInfo.getGame_list());
                    projectTwoHolder.gamelist.setAdapter(133, picAdapters);
                }
                break;
            case PROJECTITEMTHREE:
                final ProjectInfo.ProjectListBean currentThreeProjectInfo = projectMap.get(position + 1);
                projectThreeHolder.hot_recommend_text.setText(currentThreeProjectInfo.getProject_title());
                if (null != currentThreeProjectInfo) {
                    projectThreeHolder.moreData1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ProjectListActivity.startAction(mContext,currentThreeProjectInfo);
                        }
                    });
                    projectThreeHolder.bannerImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ProjectListActivity.startAction(mContext,currentThreeProjectInfo);
                        }
                    });
                    if (!StringUtil.isEmpty(currentThreeProjectInfo.getProject_banner())) {
                        ImageLoaderUtils.displayFITXY(mContext, projectThreeHolder.bannerImg,
                                currentThreeProjectInfo.getProject_banner(), R.mipmap.banner_photo);
                    }
                    final HomeProjectThreeAdapter homeProjectThreeAdapter = new HomeProjectThreeAdapter(mContext);
                    homeProjectThreeAdapter.addAllData(currentThreeProjectInfo.getGame_list());
                    projectThreeHolder.gamelist1.setAdapter(homeProjectThreeAdapter);
                    projectThreeHolder.gamelist1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Here position is the grid cell index, which hides the row position
                            // of getView.
                            GameInfo.GameListBean gameListBean = (GameInfo.GameListBean) homeProjectThreeAdapter.getItem(position);
                            GameDetailActivityNew.startAction(mContext,  gameListBean.getGame_id(), gameListBean.getGame_name());
                        }
                    });
                }
                break;
            case GAMEITEM:
                // Every game lookup below uses this shifted index rather than the raw display
                // position.
                final int gameRepPosition = getCurrentItemGameRealPosition(position);
                if (null != modelList && modelList.size() > 0) {
                    final GameInfo.GameListBean model = modelList.get(gameRepPosition);
                    holder.game_top_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (gameInfoCallBack != null) {
                                gameInfoCallBack.getCallBack(model);
                            }
                        }
                    });
                    holder.game_name.setText(model.getGame_name_main());
                    holder.game_name_fu.setText(model.getGame_name_branch());
                    holder.game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));
                    String tags_str = model.getGame_classify_type();
                    // Species 3 rows show only the classify text; other rows add the Android
                    // package size after a separator.
                    if (model.getGame_species_type() == 3) {
                        holder.game_intro.setText(tags_str);
                    } else {
                        holder.game_intro.setText(tags_str + " · " + model.getGama_size().getAndroid_size());
                    }

                    //如果介绍文案不为空则显示介绍文案，如果为空，再显示tag。
                    String introduce = model.getIntroduction();
                    // A non-empty introduction replaces the tag chips completely.
                    if (!StringUtil.isEmpty(introduce)) {
                        holder.intro_text.setText(introduce);
                        holder.intro_text.setVisibility(View.VISIBLE);
                        holder.welfare_parent.setVisibility(View.GONE);
                    } else {
                        holder.welfare_parent.setVisibility(View.VISIBLE);
                        holder.intro_text.setVisibility(View.GONE);
                        String tags = model.getGame_desc();
                        holder.welfare_parent.removeAllViews();
                        // Tags are split on '+', and a null description yields no pieces. Example:
                        // 'A+B+C+D' gives four chips, the first three in their own colors and the
                        // fourth in the shared fallback color.
                        String[] tag_arr = tags == null ? new String[0] : tags.split("\\+");
                        if (tag_arr != null && tag_arr.length > 1) {
                            holder.welfare_parent.removeAllViews();
                            for (int ii = 0, tag_arr_length = tag_arr.length; ii < tag_arr_length; ii++) {
                                String tag1 = tag_arr[ii];
                                TextView textView = new TextView(mContext);
                                LinearLayout.LayoutParams lParams = new
                                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                                textView.setPadding(DisplayUtil.dip2px(3f), DisplayUtil.dip2px(1f),
                                        DisplayUtil.dip2px(3f), DisplayUtil.dip2px(1f));
                                lParams.setMargins(0, 0, DisplayUtil.dip2px(2f), 0);
                                textView.setLayoutParams(lParams);
                                textView.setSingleLine(true);
                                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                                textView.setText(tag1);
                                if (ii == 0) {
                                    textView.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                                } else if (ii == 1) {
                                    textView.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
                                } else if (ii == 2) {
                                    textView.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                                } else {
                                    textView.setTextColor(mContext.getResources().getColor(R.color.color_10));
                                }

                                holder.welfare_parent.addView(textView);
                            }
                        } else if (!StringUtil.isEmpty(tags)) {
                            // With a single piece the whole original string is shown as one
                            // rounded chip, so 'A+', which splits to just 'A', is shown as 'A+'.
                            TextView textView = new TextView(mContext);
                            LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams
                                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            textView.setPadding(DisplayUtil.dip2px(5f), DisplayUtil.dip2px(3f),
                                    DisplayUtil.dip2px(5f), DisplayUtil.dip2px(3f));
                            textView.setLayoutParams(lParams);
                            textView.setSingleLine(true);
                            textView.setBackgroundResource(R.drawable.text_yuan_lv);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                            textView.setText(tags);
                            textView.setBackgroundResource(R.drawable.text_yuan_lv);
                            // Alpha 40 of 255 makes the chip background faint behind the text.
                            textView.getBackground().setAlpha(40);
                            holder.welfare_parent.removeAllViews();
                            holder.welfare_parent.addView(textView);
                        }
                    }
                    ImageLoaderUtils.displayCorners(mContext, holder.game_icon, model.getGame_image().getThumb(), R.mipmap.game_icon);
                    GameBannerInfo.AdListBean bannerItem1 = null;
                    final Holder finalHolder = holder;
                    if (model.getGame_species_type() != 3) {
                        try {//获得下载任务列表
                            String tag = "";
                            // taskList must have been filled by updateData. Any exception here is
                            // swallowed by the surrounding catch, and the rest of this block,
                            // including the download button listener, is skipped.
                            if (taskList.size() > 0) {
                                // Linear scan for the task keyed by this game's id;
                                // downloadTask[0] ends up holding the match or null.
                                for (int ii = 0; ii < taskList.size(); ii++) {
                                    downloadTask[0] = taskList.get(ii);
                                    tag = createTag(downloadTask[0]);
                                    //通过位置，得到Model中的对应项的唯一标识key,再从任务中匹配key,如果相同，将对应任务提取并注册监听，设置对应的task对象
                                    if (tag.equals(modelList.get(gameRepPosition).getGame_id())) {
                                        break;
                                    } else {
                                        downloadTask[0] = null;
                                    }
                                }
                            }
                            // After a break, tag holds the matching task's tag, so this check
                            // confirms the match found by the loop.
                            if (tag.equals(modelList.get(gameRepPosition).getGame_id())) {
                                //注册监听接口
                                downloadTask[0].register(new ListDownloadListener(tag, holder)).register(new LogDownloadListener());
                                holder.setTag(tag);
                                holder.setTask(downloadTask[0]);
                                holder.refresh(downloadTask[0].progress);
                            } else {
                                // A recycled holder may still show another game's download, so the
                                // tag, task, label and bar are reset to idle.
                                holder.setTag(null);
                                holder.setTask(null);
                                holder.down_text.setText("下载");
                                holder.down_progress.setProgress(0);
                            }
                            holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    List<Progress> downloading = DownloadManager.getInstance().getDownloading();
                                    // Allowed when this game already has a stored record or fewer
                                    // than three downloads are running; otherwise only a toast
                                    // appears. Example: three downloads running and this game has
                                    // no record, so the click shows the toast and nothing starts.
                                    if (null != DownloadManager.getInstance().get(model.getGame_id())
                                            || downloading.size() < 3) {
                                        Map<String, Object> map = new HashMap();
                                        map.put("gameName", model.getGame_name());
                                        map.put("game_species_type1", String.valueOf(model.getGame_species_type()));
                                        map.put("game_classify_names", model.getGame_classify_type());
                                        // Reports the click to Umeng analytics with the game name,
                                        // species type and classify names.
                                        MobclickAgent.onEventObject(mContext, "GameListDownload", map);
                                        //正常走下载的逻辑
                                        if (downloadTask[0] == null) {
                                            // On the first click for a game with no task, a task
                                            // keyed by the game id is built, saved with the name
                                            // and thumbnail as extras, and bound to this holder.
                                            PostRequest<File> request = OkGo.<File>post(model.getGama_url().getAndroid_url())
                                                    .headers("1", "1")
                                                    .params("1", "1");

                                            // The holder's tag is set before the listener is
                                            // registered, so onProgress matches this row from the
                                            // first callback.
                                            finalHolder.setTag(model.getGame_id());
                                            downloadTask[0] = OkDownload.request(model.getGame_id(), request)
                                                    .extra1(model.getGame_name())
                                                    .extra2(model.getGame_image().getThumb())
                                                    .save()
                                                    .fileName(model.getGame_name() + ".apk")
                                                    .register(new ListDownloadListener(model.getGame_id(), finalHolder))
                                                    .register(new LogDownloadListener());
                                            finalHolder.setTask(downloadTask[0]);
                                        }
                                        // WAITING falls through to default, so a click on a queued
                                        // task does nothing.
                                        switch (downloadTask[0].progress.status) {
                                            case Progress.NONE:
                                            case Progress.PAUSE:
                                            case Progress.ERROR:
                                                // A download starts only when PermissionUtils
                                                // reports every permission granted; otherwise
                                                // permissions are requested and the user has to tap
                                                // again.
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
                                                //已下载：已安装则打开，安装包存在则安装，否则重新下载
                                                if (ApkUtils.isAvailable(mContext, new File(downloadTask[0].progress.filePath))) {
                                                    FileUtil.doStartApplicationWithPackageName(mContext,
                                                            ApkUtils.getPackageName(mContext, downloadTask[0].progress.filePath),
                                                            downloadTask[0].progress.filePath);
                                                } else {
                                                    // The existence check builds its path from the
                                                    // install directory plus the file name, while
                                                    // installApk is given progress.filePath.
                                                    if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + downloadTask[0].progress.fileName)) {
                                                        File file = new File(downloadTask[0].progress.filePath);
                                                        ApkUtils.installApk(mContext, file);
                                                    } else {
                                                        downloadTask[0].start();
                                                    }
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                        // Redraws the label at once instead of waiting for the
                                        // first listener callback.
                                        finalHolder.refresh(downloadTask[0].progress);
                                    } else {
                                        Toast toast = Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT);
                                        toast.show();
                                    }
                                }
                            });
                        } catch (Exception e) {

                        }
                    } else {
                        // Species 3 games have no download. The button opens the game URL in
                        // H5GameWebActivity for logged-in users and sends everyone else to
                        // LoginActivity.
                        holder.down_text.setText(mContext.getString(R.string.yybegin));
                        holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
                            @Override
                            protected void onNoDoubleClick(View v) {
                                if (DataUtil.isLogin(mContext)) {
                                    H5GameWebActivity.startAction(mContext, model.getGama_url().getAndroid_url(),
                                            model.getGame_id(), model.getScreen_orientation());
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
                        // Banner matching compares project_location with the raw display position,
                        // not the 1-based slot or the game index, and the last matching ad in the
                        // list wins.
                        bannerItem1 = null;
                        // The source list is a static field on a fragment, picked by
                        // gameSpeciesType.
                        if (gameSpeciesType == 1) {
                            for (int ii = 0; ii < HomePageBtDisFragment.gameBannerInfoList.size(); ii++) {
                                GameBannerInfo.AdListBean adListBean = HomePageBtDisFragment.gameBannerInfoList.get(ii);
                                if (!StringUtil.isEmpty(adListBean.getProject_location())) {
                                    // parseInt throws on a non-numeric location. The outer catch
                                    // logs it, and the banner view keeps whatever visibility it
                                    // had before.
                                    if (position == Integer.parseInt(adListBean.getProject_location()) &&
                                            !StringUtil.isEmpty(adListBean.getShow_type()) && "1".equals(adListBean.getShow_type())) {//BT游戏
                                        bannerItem1 = adListBean;
                                    }
                                }
                            }
                        } else if (gameSpeciesType == 2) {
                            for (int ii = 0; ii < HomePageBtDisFragment.gameDisBannerInfoList.size(); ii++) {
                                GameBannerInfo.AdListBean adListBean = HomePageBtDisFragment.gameDisBannerInfoList.get(ii);
                                if (!StringUtil.isEmpty(adListBean.getProject_location())) {
                                    if (position == Integer.parseInt(adListBean.getProject_location())
                                            && !StringUtil.isEmpty(adListBean.getShow_type())
                                            && "1".equals(adListBean.getShow_type())) {//折扣游戏
                                        bannerItem1 = adListBean;
                                    }
                                }
                            }
                        } else {
                            for (int ii = 0; ii < HomePageNewH5Fragment.gameBannerInfoList.size(); ii++) {
                                GameBannerInfo.AdListBean adListBean = HomePageNewH5Fragment.gameBannerInfoList.get(ii);
                                if (!StringUtil.isEmpty(adListBean.getProject_location())) {
                                    if (position == Integer.parseInt(adListBean.getProject_location())
                                            && !StringUtil.isEmpty(adListBean.getShow_type())
                                            && "1".equals(adListBean.getShow_type())) {//新游
                                        bannerItem1 = adListBean;
                                    }
                                }
                            }
                        }

                        // An ad needs both isShowBanner and a match; otherwise it is hidden so a
                        // recycled row does not keep another position's ad.
                        if (isShowBanner && bannerItem1 != null) {
                            holder.banner_view.setVisibility(View.VISIBLE);
                            holder.banner_game_content.setText(bannerItem1.getAd_name());
                            ImageLoaderUtils.displayFITXY(mContext, holder.banner_game_icon, bannerItem1.getAd_image().getThumb(),
                                    R.mipmap.banner_photo, DisplayUtil.dip2px(115f));
                            final GameBannerInfo.AdListBean finalBannerItem = bannerItem1;
                            holder.banner_view.setOnClickListener(new OnNoDoubleClickListener() {
                                @Override
                                protected void onNoDoubleClick(View v) {
                                    String type = finalBannerItem.getLink_info().getLink_route();
                                    // 游戏详情页用 game_info，文章详情页用 news_info，链接用 inner_web/outer_web
                                    int typeInt = -1;
                                    // Route strings map to small codes, and an unknown route
                                    // becomes -1, so the click does nothing.
                                    switch (type) {
                                        case "outer_web":
                                            typeInt = 0;
                                            break;
                                        case "inner_web":
                                            typeInt = 1;
                                            break;
                                        case "game_info":
                                            typeInt = 2;
                                            break;
                                        case "news_info":
                                            typeInt = 3;
                                            break;
                                        default:
                                            break;
                                    }
                                    switch (typeInt) {
                                        case 3:
                                            NewsDetailActivity.startAction(mContext,
                                                    finalBannerItem.getLink_info().getLink_value() + "",
                                                    "",
                                                    "", true, false);
                                            break;
                                        case 1:
                                            // Inner web links require login; logged-out users are
                                            // sent to LoginActivity instead.
                                            if (DataUtil.isLogin(mContext)) {
                                                AdWebViewActivity.startAction(mContext, finalBannerItem.getLink_info().getLink_value());
                                            } else {
                                                LoginActivity.startAction(mContext);
                                            }
                                            break;
                                        case 0:
                                            // Outer web links go to whatever app handles
                                            // ACTION_VIEW for the parsed URI.
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_VIEW);
                                            Uri uri = Uri.parse(finalBannerItem.getLink_info().getLink_value());
                                            intent.setData(uri);
                                            mContext.startActivity(intent);
                                            break;
                                        case -1:
                                            break;
                                        case 2:
                                            GameDetailActivityNew.startAction(mContext, finalBannerItem.getLink_info().getLink_value(),
                                                    finalBannerItem.getAd_name());
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                        } else {
                            holder.banner_view.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Log.e("SelectGameAdapter excep", e.toString());

                    }
                    // Example: position 0 shows NO.4 and position 49 shows NO.53. The grey span
                    // runs from index 2, the dot, to the end.
                    if (isRank && position < 50) {
                        String rank = "NO." + (position + 4);
                        SpannableString ss = new SpannableString(rank);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#676767"));
                        ss.setSpan(colorSpan, 2, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        holder.rank_tag_text.setVisibility(View.VISIBLE);
                        holder.rank_tag_text.setText(ss);
                    } else {
                        holder.rank_tag_text.setVisibility(View.GONE);
                    }
                    // Species 1 never shows a discount. Types 2 and 3 show the discount times ten
                    // with the suffix string unless it is exactly 1.0; for example 0.5 reaches
                    // getSingleDouble2 as the string 5.0.
                    switch (model.getGame_species_type()) {
                        case 1:
                            holder.dis_tag.setText("");
                            holder.dis_tag.setVisibility(View.GONE);
                            break;
                        case 2:
                            if (model.getDiscount() != 1.0f) {
                                holder.dis_tag.setText(StringUtil.getSingleDouble2((model.getDiscount() * 10) +
                                        "") + mContext.getString(R.string.yyzhe));
                                holder.dis_tag.setVisibility(View.VISIBLE);
                            } else {
                                holder.dis_tag.setText("");
                                holder.dis_tag.setVisibility(View.GONE);
                            }
                            break;
                        case 3:
                            if (model.getDiscount() != 1.0f) {
                                holder.dis_tag.setText(StringUtil.getSingleDouble2((model.getDiscount() * 10) +
                                        "") + mContext.getString(R.string.yyzhe));
                                holder.dis_tag.setVisibility(View.VISIBLE);
                            } else {
                                holder.dis_tag.setText("");
                                holder.dis_tag.setVisibility(View.GONE);
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
            case TRADEITEM:
                if (null != currentTradeInfo) {
                    // The header shows the paginated total, not the size of account_list.
                    tradeHolder.tradeNum.setText(currentTradeInfo.getPaginated().getTotal() + mContext.getString(R.string.yybi));
                    tradeHolder.moreTrade.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HomeTradeActivity.startAction(mContext);
                        }
                    });
                    List<TradeInfo.AccountListBean> tradeList = currentTradeInfo.getAccount_list();
                    // A new adapter is built on every bind from the account list.
                    HomeTradeGameAdapter homeTradeGameAdapter = new HomeTradeGameAdapter(mContext);
                    homeTradeGameAdapter.addAllData(tradeList);
                    tradeHolder.tradeListView.setAdapter(80, homeTradeGameAdapter);
                }
                break;
            default:
                break;
        }
        return convertView;
    }

    /**
     * Caches one game row's views plus the download task and tag bound to it. ListDownloadListener
     * reads the tag to decide whether an update still belongs to this row.
     */
    class Holder {
        private TextView game_name, game_name_fu;
        private TextView game_intro;//tag
        private TextView down_text;
        private RelativeLayout down_btn;
        private ImageView game_icon;
        private LinearLayout welfare_parent;
        private DownloadTask task;
        private String tag;
        private ProgressBar down_progress;//进度条
        private ProgressBar load_progress;//进度条
        private TextView dis_tag;//折扣标签
        private LinearLayout game_top_parent;
        private TextView intro_text;//应用描述显示
        private TextView rank_tag_text;//排行说明
        private View divider_view;//分割线
        private LinearLayout banner_view;//图片广告位
        private TextView banner_game_content;//图片广告位信息
        private ImageView banner_game_icon;//图片广告位图片

        /**
         * Both item_game and item_dis_game are bound through this, so each field is null in a
         * layout that lacks its id.
         */
        void initView(View convertView) {
            game_name = (TextView) convertView.findViewById(R.id.game_name);
            game_name_fu = (TextView) convertView.findViewById(R.id.game_name_fu);
            rank_tag_text = convertView.findViewById(R.id.rank_tag_text);
            divider_view = convertView.findViewById(R.id.divider_view);
            game_intro = (TextView) convertView.findViewById(R.id.game_intro);
            down_text = (TextView) convertView.findViewById(R.id.down_text);
            game_icon = (ImageView) convertView.findViewById(R.id.game_icon);
            welfare_parent = (LinearLayout) convertView.findViewById(R.id.welfare_parent);
            banner_view = convertView.findViewById(R.id.banner_view);
            banner_game_content = convertView.findViewById(R.id.banner_game_content);
            banner_game_icon=  convertView.findViewById(R.id.banner_game_icon);

            dis_tag = (TextView) convertView.findViewById(R.id.dis_tag);
            intro_text = convertView.findViewById(R.id.intro_text);
            game_top_parent = convertView.findViewById(R.id.game_top_parent);
            down_btn = convertView.findViewById(R.id.down_btn);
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

        //这里是对holder页面上的数据进行更新显示
        public void refresh(Progress progress) {
            // Maps the task status to the button label, in line with the action the click handler
            // takes for each status.
            switch (progress.status) {
                case Progress.NONE:
                    down_text.setText("下载");
                    break;
                case Progress.PAUSE:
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
                    // Same order as the click handler: a file accepted by ApkUtils.isAvailable
                    // first, then a package under the install path; otherwise the task is dropped.
                    if (ApkUtils.isAvailable(mContext, new File(progress.filePath))) {
                        down_text.setText("打开");
                    } else {
                        if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + progress.fileName)) {
                            down_text.setText("安装");
                        } else {
                            down_text.setText("下载");
                            // The finished task is removed and the list reloaded with the last
                            // filter, so the next bind finds no task and shows the idle label.
                            getTask().remove(true);//安装包已不存在，将任务移除
                            updateData(type);
                        }
                    }
                    break;
                default:
                    break;
            }
            // Example: a fraction of 0.4567 becomes 4567 of 10000, so the bar keeps steps of one
            // hundredth of a percent.
            down_progress.setMax(10000);//进度按10000等分
            down_progress.setProgress((int) (progress.fraction * 10000));
        }
    }

    /**
     * Views for project layout one. gameParent is looked up by the game_top_parent id inside
     * view_home_project_one, and it and project_look open the same project list.
     */
    class ProjectOneHolder {
        private ImageView project_icon;//项目图
        private TextView project_name, project_label, project_intro;//项目名称，项目标签,项目简介
        private LinearLayout gameParent;//游戏view部分
        private TextView project_look;//查看按钮

        void initView(View convertView) {
            project_icon = convertView.findViewById(R.id.project_icon);
            project_name = convertView.findViewById(R.id.project_name);
            project_label = convertView.findViewById(R.id.project_label);
            project_intro = convertView.findViewById(R.id.project_intro);
            project_look = convertView.findViewById(R.id.project_look);
            gameParent = convertView.findViewById(R.id.game_top_parent);
        }

    }

    /**
     * Views for project layout two: a clickable title and a horizontal wall of game pictures.
     */
    class ProjectTwoHolder {
        private TextView project_name;//项目名称
        private HorizontalView gamelist;//列表，显示游戏图片墙
        private LinearLayout titleParent;//标题所在控件

        void initView(View convertView) {
            project_name = convertView.findViewById(R.id.project_name);
            gamelist = convertView.findViewById(R.id.gamelist);
            titleParent = convertView.findViewById(R.id.title_parent);
        }
    }

    /**
     * Views for project layout three: a title, a clickable banner, a more link and a grid of games
     * that open their detail page.
     */
    class ProjectThreeHolder {
        private TextView hot_recommend_text;//大标题名称
        private ImageView bannerImg;//图片广告位
        private LinearLayout moreData1;
        private GridView gamelist1;//游戏列表

        void initView(View convertView) {
            hot_recommend_text = convertView.findViewById(R.id.hot_recommend_text);
            bannerImg = convertView.findViewById(R.id.banner_img);
            moreData1 = convertView.findViewById(R.id.more_data);
            gamelist1 = convertView.findViewById(R.id.gamelist);
        }

    }

    /**
     * Views for the trade block: the total count, a link to the full trade page and a horizontal
     * list of accounts.
     */
    class TradeHolder {
        private HorizontalView tradeListView;
        private LinearLayout moreTrade;
        private TextView tradeNum;

        void initView(View convertView) {
            tradeNum = convertView.findViewById(R.id.traded_num);
            moreTrade = convertView.findViewById(R.id.more_trade);
            tradeListView = convertView.findViewById(R.id.tradeListView);

        }
    }

    /**
     * Row kinds. Each value is also stored as a view's plain tag to tell which layout a recycled
     * view holds.
     */
    enum ViewType {
        GAMEITEM,//游戏
        TRADEITEM,//交易
        PROJECTITEMONE,//第一模块
        PROJECTITEMTWO,//第2模块
        PROJECTITEMTHREE;//第3模块
    }

    /**
     * 下载监听，刷新对应条目的显示
     */
    private class ListDownloadListener extends DownloadListener {

        /**
         * The holder this listener redraws. It stays fixed even after the list recycles that view
         * for another game.
         */
        private Holder holder;

        /**
         * tag is the listener's key in the task and equals the game id for the tasks this adapter
         * creates.
         */
        ListDownloadListener(Object tag, Holder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            //只刷新当前绑定该任务的条目
            if (tag == holder.getTag()) {
                // The check above compares references, so the redraw happens only while the holder
                // carries the same tag object given to this listener.
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            // Errors are only printed; the row shows the ERROR label when it is next bound or
            // clicked.
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Reloads taskList with the last filter so rows bind against the finished task, then
            // passes the file to SubpackageUtil.writeApk along with SubpackageUtil.getTag().
            updateData(type);
            SubpackageUtil.writeApk(file, SubpackageUtil.getTag(), mContext);
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

}
