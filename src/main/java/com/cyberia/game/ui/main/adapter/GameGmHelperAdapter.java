/*
 * Feeds an Android list with game rows built from GameInfo.GameListBean items. Each row uses one
 * of two layouts, chosen by the item's game_species_type. A row shows the game's names, a
 * classification and size line, either an introduction or a welfare block, and an icon. Rows are
 * added, replaced and removed through addData, addAllData, removeItem and clearData, and each of
 * these refreshes the list. updateData and unRegister manage OkDownload tasks. A click on
 * rl_xiazai is passed to the listener given to setOnItemClickLitener, so that listener must be set
 * before rows are bound.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.widget.MyGridView;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GameGmHelperAdapter extends BaseAdapter {

    /**
     * Backing rows: getCount, getItem, getItemViewType and getView all index into this list, so a
     * position is valid only below its size.
     */
    private List<GameInfo.GameListBean> modelList;
    /**
     * Filled by updateData with tasks rebuilt from the download manager's stored Progress records
     * for the chosen filter.
     */
    private List<DownloadTask> taskList;
    /**
     * Filter values for updateData: every stored download, only finished ones, or only those still
     * downloading.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_FINISH = 1;
    public static final int TYPE_ING = 2;
    /**
     * Last filter passed to updateData, stored even when it matches none of the three constants.
     */
    private int type;

    /**
     * Set only through the two-argument constructor; the one-argument constructor leaves it false.
     */
    boolean isShowBanner = false;
    boolean isNewRecommend = false;
    boolean isRank = false;
    /**
     * One value for the whole adapter, set by the two-argument addData; getView shows rl_xiazai on
     * every row only while this equals 44.
     */
    int GameSpecialType = 0;

    public GameGmHelperAdapter(Activity context) {
        super(context);
        modelList = new ArrayList<GameInfo.GameListBean>();
    }

    public GameGmHelperAdapter(Activity context, boolean isShowBanner) {
        super(context);
        this.isShowBanner = isShowBanner;
        modelList = new ArrayList<GameInfo.GameListBean>();
    }


    /**
     * Read at bind time: a row bound while this is null gets no click handler on rl_xiazai until
     * it is bound again.
     */
    private setOnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickLitener(setOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface setOnItemClickListener {
        void onItemClick(String game_id, String maiyouGameId, String cpGameId, String cpChannelId);
    }

    /**
     * Each known type picks one DownloadManager query, and OkDownload.restore turns the Progress
     * records into DownloadTask objects. Any other value keeps the previous taskList but still
     * stores the type and refreshes the list.
     */
    public void updateData(int type) {
        this.type = type;
        if (type == TYPE_ALL) {
            List<Progress> progresses = DownloadManager.getInstance().getAll();
            taskList = OkDownload.restore(progresses);
        }
        if (type == TYPE_FINISH) {
            List<Progress> progresses = DownloadManager.getInstance().getFinished();
            taskList = OkDownload.restore(progresses);
        }
        if (type == TYPE_ING) {
            List<Progress> progresses = DownloadManager.getInstance().getDownloading();
            taskList = OkDownload.restore(progresses);
        }
        notifyDataSetChanged();
    }

    /**
     * Walks every task in OkDownload's task map, not only those in taskList, and removes the
     * listener registered under that task's tag.
     */
    public void unRegister() {
        Map<String, DownloadTask> taskMap = OkDownload.getInstance().getTaskMap();
        for (DownloadTask task : taskMap.values()) {
            task.unRegister(createTag(task));
        }
    }

    /**
     * The key is the task's Progress tag, so unRegister reaches the listener that was registered
     * under that same tag.
     */
    private String createTag(DownloadTask task) {
        return task.progress.tag;
    }

    public void setRank(boolean rank) {
        isRank = rank;
    }

    public void setNewRecommend(boolean newRecommend) {
        isNewRecommend = newRecommend;
    }

    /**
     * Calls the base version first, then drops the row from modelList; position must be below
     * modelList's size or List.remove throws IndexOutOfBoundsException.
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

    public void addData(List<GameInfo.GameListBean> model) {
        modelList.addAll(model);
        notifyDataSetChanged();
    }

    /**
     * Besides appending, this replaces GameSpecialType for the whole adapter, so rows that are
     * already shown change on the refresh that follows.
     */
    public void addData(List<GameInfo.GameListBean> model, int GameSpecialType) {
        modelList.addAll(model);
        this.GameSpecialType = GameSpecialType;
        notifyDataSetChanged();
    }

    /**
     * clearData runs first, so afterwards the adapter holds only the new rows: 10 existing rows
     * plus a call with 3 leaves 3.
     */
    public void addAllData(List<GameInfo.GameListBean> model) {
        clearData();
        modelList.addAll(model);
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
     * Must match the two layouts inflated in getView: item_dis_game and item_game.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps species type 2 to view type 1 and every other value, such as 0 or 3, to 0. This
        // keeps it in step with the layout chosen in getView, so a recycled view always has the
        // layout the Holder expects.
        return modelList.get(position).getGame_species_type() == 2 ? 1 : 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup arg2) {
        Holder holder;

        final GameInfo.GameListBean item_model = modelList.get(position);

        int game_species_type = item_model.getGame_species_type();

        // Because recycling follows getItemViewType, a non-null view here already has this
        // species' layout and a matching Holder in its tag.
        if (view == null) {
            holder = new Holder();
            if (game_species_type == 2) {
                view = layoutInflater.inflate(R.layout.item_dis_game, null);
            } else {
                view = layoutInflater.inflate(R.layout.item_game, null);
            }
            holder.initView(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        holder.game_name.setText(item_model.getGame_name_main());
        holder.game_name_fu.setText(item_model.getGame_name_branch());


        // Reset on every bind, because a recycled view may arrive with any earlier state.
        holder.game_intro.setTextColor(mContext.getResources().getColor(R.color.color_8));
        String game_intro_text = item_model.getGame_classify_type();
        // Both branches set both views, so a recycled row never keeps a visibility from its
        // previous item; down_btn ends up hidden either way.
        if (GameSpecialType == 44) {
            holder.rl_xiazai.setVisibility(View.VISIBLE);
            // Each visibility change is also reported to VdsAgent, right after the real
            // setVisibility call.
            VdsAgent.onSetViewVisibility(holder.rl_xiazai, View.VISIBLE);
            holder.down_btn.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.down_btn, View.GONE);
        } else {
            holder.rl_xiazai.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.rl_xiazai, View.GONE);
            holder.down_btn.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.down_btn, View.GONE);
        }

        if (mOnItemClickListener != null) {
            // The listener captures item_model, and rebinding replaces it, so a recycled row
            // reports the ids of the game it currently shows.
            holder.rl_xiazai.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    mOnItemClickListener.onItemClick(item_model.getGame_id(),item_model.getMaiyou_gameid(),item_model.getCp_game_id(),item_model.getCp_channel_id());
                }
            });
        }
        // Type 3 shows the classification alone. Other types append the Android size: for example,
        // "RPG" with a size of "1.2G" gives "RPG · 1.2G".
        if (item_model.getGame_species_type() == 3) {
            holder.game_intro.setText(game_intro_text);
        } else {
            holder.game_intro.setText(game_intro_text + " · " + item_model.getGama_size().getAndroid_size());
        }

        String introduction = item_model.getIntroduction();
        // Exactly one of intro_text and welfare_parent is visible. The welfare block shows
        // whenever StringUtil.isEmpty reports the introduction as empty.
        if (!StringUtil.isEmpty(introduction)) {
            holder.intro_text.setText(introduction);
            holder.intro_text.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.intro_text, View.VISIBLE);
            holder.welfare_parent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.welfare_parent, View.GONE);
        } else {
            holder.welfare_parent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.welfare_parent, View.VISIBLE);
            holder.intro_text.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.intro_text, View.GONE);
        }

        // Loads the thumbnail with rounded corners; R.mipmap.game_icon is passed as the fallback
        // image.
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, item_model.getGame_image().getThumb(), R.mipmap.game_icon);

        return view;
    }

    /**
     * Holds the row's child views, looked up once per inflated row and kept as the view's tag so
     * recycled rows skip findViewById.
     */
    class Holder {
        private TextView game_name;
        private TextView game_name_fu;
        private TextView rank_tag_text;
        private View divider_view;
        private TextView game_intro;
        private TextView down_text;
        private TextView intro_text;
        private ImageView game_icon;

        private LinearLayout welfare_parent;

        private LinearLayout banner_view;

        private TextView banner_game_content;
        private ImageView banner_game_icon;

        private TextView dis_tag;
        private LinearLayout game_top_parent;

        private MyGridView kfGridView;

        private RelativeLayout down_btn;
        private RelativeLayout rl_xiazai;
        private ProgressBar down_progress;
        private ProgressBar load_progress;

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
    }
}
