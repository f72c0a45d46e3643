/*
 * Binds game cards that show the first image from the game's URL list and its main name, and keeps
 * a title string for analytics. addData replaces the rows and stores the title; addAllData appends
 * without touching it. A tap on ll_quan logs an analytics event with user fields from Constants,
 * the game and the title, then opens the game detail screen. Rows reuse views through a ViewHolder
 * kept in the view tag.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean.ListBeanX.YouLikeGameslistBean;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.util.Constants;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TheYouLikeAdapter extends BaseAdapter {
    private List<YouLikeGameslistBean> modelList = new ArrayList<>();
    private Context context;
    /**
     * Set only by addData and sent as "tetle" in the click event; it stays null if only addAllData
     * has been used.
     */
    private String tetles;

    public TheYouLikeAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    /**
     * clearData runs first, so the adapter ends with exactly the rows in list.
     */
    public void addData(List<YouLikeGameslistBean> list, String tetless) {
        clearData();
        modelList.addAll(list);
        tetles=tetless;
        notifyDataSetChanged();
    }

    public void addAllData(List<YouLikeGameslistBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Overrides without calling super, so only modelList is emptied here.
     */
    @Override
    public void clearData() {
        //清空数据集合
        modelList.clear();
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder mHolder;
        if (view == null) {
            mHolder = new ViewHolder();
            view = View.inflate(context, R.layout.item_youlike, null);
            mHolder.initView(view);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        //填充控件
        final YouLikeGameslistBean itemModel = modelList.get(i);
        // The image load is guarded: if the URL list is null or empty, get(0) throws and the
        // exception is caught. The icon view is then left as it was, while the name and the click
        // handler are still set.
        try {
            ImageLoaderUtils.displayFITXY(context, mHolder.game_icon, itemModel.getGame_ur_list().get(0), R.mipmap.game_photo);
        } catch (Exception e) {
            e.getStackTrace();
        }
        // Set on every bind after the load call, so each row, recycled or not, has CENTER_CROP at
        // this point.
        mHolder.game_icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mHolder.tv_gamename.setText(itemModel.getGame_name_main());

        // The listener is reset on each bind so the captured itemModel matches the row's current
        // game; the event is logged before the detail screen starts.
        mHolder.ll_quan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Map<String, Object> mp = new HashMap<>();
                mp.put("age1", String.valueOf(Constants.age));
                mp.put("sex", Constants.sex);
                mp.put("level", Constants.level);
                mp.put("username", Constants.username);
                mp.put("game_species_type1", "1");
                mp.put("game_classify_names", itemModel.getGame_classify_type());
                mp.put("gameName", itemModel.getGame_name());
                mp.put("tetle", tetles);
                mp.put("NandY", "Y");
                MobclickAgent.onEventObject(mContext, "ClickTheGameInTheTopic", mp);
                GameDetailActivityNew.startAction(context, itemModel.getGame_id(), itemModel.getGame_name());
            }
        });

        return view;
    }

    class ViewHolder {
        private ImageView game_icon;
        private TextView tv_gamename;
        private LinearLayout ll_quan;

        void initView(View view) {
            tv_gamename = (TextView) view.findViewById(R.id.tv_gamename);
            game_icon = (ImageView) view.findViewById(R.id.game_icon);
            ll_quan = (LinearLayout) view.findViewById(R.id.ll_quan);
        }
    }

}
