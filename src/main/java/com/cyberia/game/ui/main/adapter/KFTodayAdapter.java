/*
 * Shows entries grouped into time rows, each row holding a grid of games. addData passes the list
 * to sortByTime, which files each entry into the shared TreeMap tm under its start time formatted
 * with TimeUtil.dateFormatHM. sortByTime then turns every key of tm into one KFTodayInfo row and
 * fills timeList in the same order. tm is only emptied by clearData, so successive addData calls
 * add to the groups already there. Tapping a game in a row's grid posts to EventBus, logs an
 * analytics event and opens GameDetailActivityNew.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleItemClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.KFTodayInfo;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.util.Constants;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class KFTodayAdapter extends RecyclerView.Adapter<KFTodayAdapter.TypeHolder> {

    Activity mContext;
    /**
     * Maps a formatted start time to an ArrayList of beans; with no comparator, String keys
     * iterate in lexicographic order, which sets the row order.
     */
    TreeMap tm = new TreeMap();
    private List<KFTodayInfo> modelList;
    private List<KFInfo.KaifuListBean> startList;
    /**
     * Row labels in the same order as the rows; sortByTime rebuilds it from the whole tm on every
     * call with a non-empty list.
     */
    private List<String> timeList;
    /**
     * Index of the row whose key matches the first future start found by sortByTime; stays 0 until
     * one is found.
     */
    private int currentPosition;

    /**
     * Set to false once a future start is recorded; clearData does not reset it, so only the first
     * sortByTime call that meets a future start records one.
     */
    private boolean isFirstCurrentTime = true;
    public KFTodayAdapter(Activity mContext) {
        this.mContext = mContext;
        modelList = new ArrayList<>();
        startList = new ArrayList<>();
        timeList = new ArrayList<>();
    }
    public List<String> getTimeList() {
        return timeList;
    }
    /**
     * Removes only the row in modelList; tm and timeList keep its group, so the next addData
     * brings the row back.
     */
    public void removeItem(int position) {
        modelList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * The only method that empties tm, so it must run before loading a list that should replace,
     * rather than extend, the current groups.
     */
    public void clearData() {
        tm.clear();
        timeList.clear();
        startList.clear();
        modelList.clear();
        notifyDataSetChanged();
    }

    /**
     * sortByTime runs before the check; for a null or empty list it returns an empty list and
     * leaves tm untouched, and the current rows stay as they are.
     */
    public void addData(List<KFInfo.KaifuListBean> list) {
        List<KFTodayInfo> modelList = sortByTime(list);
        if (list != null && list.size() > 0) {
            this.modelList.clear();
            this.modelList.addAll(modelList);
            notifyDataSetChanged();
        }
    }
    public int getCurrentPosition() {
        return currentPosition;
    }
    /**
     * list数据按时间段放到对应的list中
     */
    public List<KFTodayInfo> sortByTime(List orders) {
        // Every element is cast to KFInfo.KaifuListBean; any other element type throws
        // ClassCastException.
        List<KFTodayInfo> sortOrderList = new ArrayList<>();
        Long currentTimeMillis = System.currentTimeMillis()  ; //当前毫秒数
        if (orders != null && orders.size() > 0) {
            String dataFlag = "";
            for (int i = 0; i < orders.size(); i++) {
                KFInfo.KaifuListBean order = (KFInfo.KaifuListBean) orders.get(i);
                // The start date is a string of seconds; Long.decode parses it and multiplying by
                // 1000 gives milliseconds, e.g. "3600" becomes 3600000. A non-numeric string
                // throws NumberFormatException and aborts the whole call.
                String format = TimeUtil.formatData(TimeUtil.dateFormatHM, Long.decode(order.getKaifu_start_date()) * 1000L);
                // The first bean in input order whose start is strictly after now is chosen, which
                // is not necessarily the earliest future start if the input is unsorted.
                if (currentTimeMillis < Long.decode(order.getKaifu_start_date()) * 1000L && isFirstCurrentTime) {
                    isFirstCurrentTime = false;
                    dataFlag = format;
                }
                // Beans with the same formatted time share one list, kept in input order.
                if (tm.containsKey(format)) {
                    ArrayList<KFInfo.KaifuListBean> arrayList = (ArrayList<KFInfo.KaifuListBean>) tm.get(format);
                    arrayList.add(order);
                } else {
                    ArrayList<KFInfo.KaifuListBean> arrayList = new ArrayList<>();
                    arrayList.add(order);
                    tm.put(format, arrayList);
                }
            }
            Set<String> keys = tm.keySet();
            List<String> keyList = new ArrayList<>(keys);
            // Cleared and refilled from all of tm, so timeList stays index-aligned with the rows
            // returned here.
            timeList.clear();
            for (int i = 0; i < keyList.size(); i++) {
                KFTodayInfo todys = new KFTodayInfo();
                String key = keyList.get(i);
                // The row index of the recorded key becomes currentPosition, for example i = 2
                // when the third key equals dataFlag.
                if(dataFlag.equals(key)){
                    currentPosition = i;  //如果当前时间正好找到了第一个
                }
                List<KFInfo.KaifuListBean> ordersbybytime = (List<KFInfo.KaifuListBean>) tm.get(key);
                timeList.add(key);
                todys.setTime(key);
                todys.setKaifu_list(ordersbybytime);
                sortOrderList.add(todys);
            }
        }
        return sortOrderList;
    }
    @Override
    public int getItemCount() {

        return modelList.size();

    }

    @Override
    public TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_today_kf, parent, false);
        return new TypeHolder(inflate);
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, int position) {
        // A new TodayItemKFAdapter is built on every bind, filled with the row's list before it is
        // set on the grid.
        KFTodayInfo itemModel = modelList.get(position);

        // Any exception while setting the time text is swallowed, and the recycled view keeps its
        // old label.
        try {
            holder.time_text.setText(itemModel.getTime());
        }catch (Exception e){

        }
        TodayItemKFAdapter mAdapter = new TodayItemKFAdapter(mContext);
        mAdapter.addAllData(itemModel.getKaifu_list());
        mAdapter.updateData();
        holder.game_grid.setAdapter(mAdapter);
        // The position here is the grid cell's and shadows the row position; it indexes the row's
        // kaifu list.
        holder.game_grid.setOnItemClickListener(new OnNoDoubleItemClickListener() {
            @Override
            protected void onNoDoubleClick(AdapterView<?> parent, View view, int position, long id) {
                KFInfo.KaifuListBean kaifuListBean = itemModel.getKaifu_list().get(position);
                // The integer 2000 is posted before the analytics call and navigation.
                EventBus.getDefault().post(2000);
                // Event attributes come from the static Constants fields and the tapped bean; the
                // event is named "ClickGameInTheList".
                Map<String, Object> map1 = new HashMap<>();
                map1.put("age1", String.valueOf(Constants.age));
                map1.put("sex", Constants.sex);
                map1.put("level", Constants.level);
                map1.put("username", Constants.username);
                map1.put("game_species_type1", String.valueOf(kaifuListBean.getGame_species_type()));
                map1.put("game_classify_names", kaifuListBean.getGame_classify_type());
                map1.put("gameName", kaifuListBean.getGame_name());
                MobclickAgent.onEventObject(mContext, "ClickGameInTheList", map1);
                GameDetailActivityNew.startAction(mContext,kaifuListBean.getGame_id(),kaifuListBean.getGame_name());
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when rows before it are removed.
        return position;
    }

    /**
     * Looks up the row's views once, when the row is inflated from item_today_kf.
     */
    public class TypeHolder extends RecyclerView.ViewHolder {
        private TextView time_text;
        private GridView game_grid;
        private LinearLayout parent_view;
        private LinearLayout content_parent;

        public TypeHolder(View itemView) {
            super(itemView);
            time_text = (TextView) itemView.findViewById(R.id.time_text);
            game_grid = (GridView) itemView.findViewById(R.id.game_grid);
            parent_view = (LinearLayout) itemView.findViewById(R.id.parent_view);
            content_parent = (LinearLayout) itemView.findViewById(R.id.content_parent);
        }
    }
}
