/*
 * Shows entries grouped into time rows, each row a grid of games. addData passes the list to
 * sortByTime, which files each entry into the shared TreeMap tm under its start time formatted
 * with TimeUtil.dateFormatHM. It then emits one KFTodayInfo per key, in key order, and marks the
 * row of the first future start in currentPosition. tm survives between addData calls until
 * clearData empties it. A tap on a grid cell posts to EventBus, logs an analytics event and opens
 * GameDetailActivityNew.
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

public class KFWillAdapter extends RecyclerView.Adapter<KFWillAdapter.TypeHolder> {

    Activity mContext;
    /**
     * Keys are formatted time strings, iterated in lexicographic String order; values are
     * ArrayLists of beans that accumulate across addData calls.
     */
    TreeMap tm = new TreeMap();
    private List<KFTodayInfo> modelList;
    private List<KFInfo.KaifuListBean> startList;
    /**
     * Row index of the first future start found; 0 until one is found.
     */
    private int currentPosition;
    /**
     * Once false, it is never reset, including by clearData, so only one future start is ever
     * recorded.
     */
    private boolean isFirstCurrentTime = true;
    public KFWillAdapter(Activity mContext) {
        this.mContext = mContext;
        modelList = new ArrayList<>();
        startList = new ArrayList<>();
    }

    /**
     * Only modelList loses the row; its group stays in tm and comes back on the next addData.
     */
    public void removeItem(int position) {
        modelList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Empties tm as well, so the next addData starts with no groups.
     */
    public void clearData() {
        tm.clear();
        startList.clear();
        modelList.clear();
        notifyDataSetChanged();
    }

    /**
     * An empty or null list leaves the rows unchanged; a non-empty one replaces them with every
     * group in tm, old and new.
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
        List<KFTodayInfo> sortOrderList = new ArrayList<>();
        // Compared in milliseconds against start dates converted from seconds.
        Long currentTimeMillis = System.currentTimeMillis()  ; //当前毫秒数
        if (orders != null && orders.size() > 0) {
            String dataFlag = "";
            // Each element must be a KFInfo.KaifuListBean, or the cast throws.
            for (int i = 0; i < orders.size(); i++) {
                KFInfo.KaifuListBean order = (KFInfo.KaifuListBean) orders.get(i);
                // Long.decode reads the seconds string and the product gives milliseconds, e.g.
                // "60" becomes 60000; a non-numeric value throws NumberFormatException and aborts
                // the call.
                String format = TimeUtil.formatData(TimeUtil.dateFormatHM, Long.decode(order.getKaifu_start_date()) * 1000L);
                // Picks the first bean in input order that starts strictly after now, not the
                // earliest one.
                if (currentTimeMillis < Long.decode(order.getKaifu_start_date()) * 1000L && isFirstCurrentTime) {
                    isFirstCurrentTime = false;
                    dataFlag = format;
                }
                // Beans whose times format to the same key are appended to one shared list.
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
            // Row order follows tm's key order.
            for (int i = 0; i < keyList.size(); i++) {
                KFTodayInfo todys = new KFTodayInfo();
                String key = keyList.get(i);
                // Matching the recorded key sets currentPosition to that row's index.
                if(dataFlag.equals(key)){
                    currentPosition = i;  //如果当前时间正好找到了第一个
                }
                List<KFInfo.KaifuListBean> ordersbybytime = (List<KFInfo.KaifuListBean>) tm.get(key);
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
        // The row's data is captured by the click listener below.
        KFTodayInfo itemModel = modelList.get(position);

        // Exceptions while setting the label are swallowed.
        try {
            holder.time_text.setText(itemModel.getTime());
        }catch (Exception e){

        }
        // A fresh grid adapter is built on each bind and filled before it is attached.
        TodayItemKFAdapter mAdapter = new TodayItemKFAdapter(mContext);
        mAdapter.addAllData(itemModel.getKaifu_list());
        mAdapter.updateData();
        holder.game_grid.setAdapter(mAdapter);
        holder.game_grid.setOnItemClickListener(new OnNoDoubleItemClickListener() {
            @Override
            protected void onNoDoubleClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position indexes this row's kaifu list directly.
                KFInfo.KaifuListBean kaifuListBean = itemModel.getKaifu_list().get(position);
                // Posts the integer 2000 before logging and navigating.
                EventBus.getDefault().post(2000);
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
        // Ids are positions, so they shift when rows are removed.
        return position;
    }

    /**
     * Finds the row's views once per inflated item_today_kf layout.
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
