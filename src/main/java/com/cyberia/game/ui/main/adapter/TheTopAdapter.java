/*
 * Binds recommended-game rows showing an icon, a discount badge, main and branch names and a
 * classify-type line, and keeps a title string for analytics. addData replaces the rows and
 * records that title, while addAllData appends without touching it. Tapping a row's news_look area
 * sends an analytics event with user fields from Constants, the game and the title, then opens the
 * game detail screen. Rows reuse views through a ViewHolder kept in the view tag.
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
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean.ListBeanX.RecommendGameslistBean;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.NumberUitils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TheTopAdapter extends BaseAdapter {
    private List<RecommendGameslistBean> modelList = new ArrayList<>();
    private Context context;
    /**
     * Set only by addData and sent as the "tetle" field of the click event; it stays null if only
     * addAllData has been used.
     */
    private String tetles;


    public TheTopAdapter(Activity context) {
        super(context);
        this.context = context;

    }

    /**
     * Clears first, so this replaces the list. clearData already notifies, and the final notify
     * redraws with the new rows.
     */
    public void addData(List<RecommendGameslistBean> list, String tetless) {
        clearData();
        modelList.addAll(list);
        tetles=tetless;
        notifyDataSetChanged();
    }

    public void addAllData(List<RecommendGameslistBean> list) {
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
            view = View.inflate(context, R.layout.item_thetop, null);
            mHolder.initView(view);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        //填充控件
        final RecommendGameslistBean itemModel = modelList.get(i);

        ImageLoaderUtils.displayCorners(context, mHolder.game_icon, itemModel.getGame_image().getThumb(), R.mipmap.game_icon);
        // The discount is parsed as a number. Below 1 shows the badge with the text from
        // NumberUitils.getDoubleOne; 1 or more hides it. A null or non-numeric discount makes
        // parseDouble throw.
        if (Double.parseDouble(itemModel.getDiscount()) < 1) {
            mHolder.dis_count.setVisibility(View.VISIBLE);
            mHolder.dis_count.setText(NumberUitils.getDoubleOne(itemModel.getDiscount()));
        } else {
            mHolder.dis_count.setVisibility(View.GONE);
        }

        mHolder.tv_gamename.setText(itemModel.getGame_name_main());
        mHolder.tv_game_name_fu.setText(itemModel.getGame_name_branch().trim());
        // The branch name is trimmed before the emptiness test, so a blank value hides the view
        // with INVISIBLE, which keeps its space in the layout.
        mHolder.tv_game_name_fu.setVisibility(StringUtil.isEmpty(itemModel.getGame_name_branch().trim()) ? View.INVISIBLE : View.VISIBLE);
        // Spaces in the trimmed type string become middle dots, so "RPG Action" shows as
        // "RPG·Action".
        String pause = itemModel.getGame_classify_type().trim().replaceAll(" ", "·");
        mHolder.tv_gametype.setText(pause);
        // A new listener is set on each bind, so a recycled row opens the game it now shows and
        // not the one it showed before. The event is logged before the detail screen is started.
        mHolder.news_look.setOnClickListener(new OnNoDoubleClickListener() {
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
        private TextView tv_gametype;
        private TextView tv_game_name_fu;
        private TextView dis_count;//折扣
        private LinearLayout news_look;

        void initView(View view) {
            tv_gamename = (TextView) view.findViewById(R.id.tv_gamename);
            tv_gametype = (TextView) view.findViewById(R.id.tv_gametype);
            tv_game_name_fu = (TextView) view.findViewById(R.id.tv_game_name_fu);
            dis_count = (TextView) view.findViewById(R.id.dis_count);
            game_icon = (ImageView) view.findViewById(R.id.game_icon);
            news_look = (LinearLayout) view.findViewById(R.id.news_look);
        }
    }


}
