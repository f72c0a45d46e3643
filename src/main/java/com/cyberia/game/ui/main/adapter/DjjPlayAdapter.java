/*
 * Shows a RecyclerView list of game voucher entries. Each row shows the game's main title and
 * subtitle, its category and size, the rounded voucher amount, the voucher count and the game
 * icon. Data arrives through addData or addAllData, which both append to the internal list, and
 * clearData empties it; each change triggers a full redraw. Tapping a row's voucher area records
 * an analytics event built from the user fields in Constants and the game's info, then opens the
 * game detail screen for that entry.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewVoucherList;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.util.Constants;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DjjPlayAdapter extends RecyclerView.Adapter<DjjPlayAdapter.TypeHolder> {
    /**
     * Owned by the adapter; entries from callers' lists are copied in with addAll rather than the
     * lists being kept.
     */
    private List<NewVoucherList.ListBean> modelList = new ArrayList<>();
    private Context context;

    public DjjPlayAdapter(Context context) {
        this.context = context;
    }

    public void addData(List<NewVoucherList.ListBean> newlist) {
        modelList.addAll(newlist);
        notifyDataSetChanged();
    }

    /**
     * Same as addData: it appends without clearing, so call clearData first to replace the
     * contents.
     */
    public void addAllData(List<NewVoucherList.ListBean> newlist) {
        modelList.addAll(newlist);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public void clearData() {
        modelList.clear();
        notifyDataSetChanged();
    }


    @Override
    public TypeHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates against the parent with attachToRoot false, because RecyclerView attaches the
        // row itself.
        View contactsView = LayoutInflater.from(context).inflate(R.layout.offselection_item, viewGroup, false);
        return new TypeHolder(contactsView);
    }

    @Override
    public void onBindViewHolder(TypeHolder typeHolder, int i) {

        NewVoucherList.ListBean model = modelList.get(i);
        typeHolder.news_title.setText(model.getGame_name_main());
        typeHolder.tv_game_name_fu.setText(model.getGame_name_branch());//副标题
        // Category and Android size are joined with " · "; game_info and its size object must be
        // non-null here.
        typeHolder.news_time.setText(model.getGame_info().getGame_classify_type() + " · " + model.getGame_info().getGama_size().getAndroid_size());//大小分类
        // The amount string is parsed as a float and rounded to a whole number, e.g. "12.5"
        // becomes 13 and "9.4" becomes 9; a non-numeric amount throws NumberFormatException.
        typeHolder.tv_qian.setText(Math.round(Float.parseFloat(model.getTotal_amount())) + "");//直降券
        ImageLoaderUtils.displayCorners(context, typeHolder.news_icon, model.getGame_info().getGame_image().getThumb(), R.mipmap.game_icon);//图标
        // The count label is always shown, and the same visibility is passed to VdsAgent after the
        // view change.
        typeHolder.tv_toz.setVisibility(View.VISIBLE);//是否多张
        VdsAgent.onSetViewVisibility(typeHolder.tv_toz, View.VISIBLE);
        typeHolder.tv_toz.setText("共" + model.getCount_amount() + "张劵");
        // Each bind sets a new listener that replaces the previous one and captures this row's
        // model, so a click uses the item currently bound.
        typeHolder.ll_quan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Event attributes are a fixed type label, the user's age, sex, level and name
                // from Constants, and the game's species type, category and name.
                Map<String, Object> umentMap = new HashMap<>();
                umentMap.put("type", "最近在玩");
                umentMap.put("age1", String.valueOf(Constants.age));//年龄
                umentMap.put("sex", Constants.sex);//性别
                umentMap.put("level", Constants.level);//级别
                umentMap.put("username", Constants.username);
                umentMap.put("game_species_type1", String.valueOf(model.getGame_info().getGame_species_type()));
                umentMap.put("game_classify_names", model.getGame_info().getGame_classify_type());
                umentMap.put("gameName", model.getGame_info().getGame_name());
                MobclickAgent.onEventObject(context, "ClickTheRecommendationOfCouponCenter", umentMap);
                //统计结束

                GameDetailActivityNew.startAction(context, model.getGame_id(), model.getGame_id(), model.getGame_name(), "12");
            }
        });

    }

    /**
     * Uses the position as the id; stable ids are not enabled on this adapter.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up every row view once when the holder is built, so binding only sets values.
     */
    public class TypeHolder extends RecyclerView.ViewHolder {
        private ImageView news_icon;
        private TextView news_title;
        private TextView tv_qian;//钱
        private TextView news_time;//分类
        private TextView tv_toz;//多张？
        private TextView tv_game_name_fu;
        private LinearLayout ll_quan;

        public TypeHolder(View itemView) {
            super(itemView);
            news_icon = (ImageView) itemView.findViewById(R.id.news_icon);
            news_title = (TextView) itemView.findViewById(R.id.news_title);
            tv_qian = (TextView) itemView.findViewById(R.id.tv_qian);
            news_time = (TextView) itemView.findViewById(R.id.news_time);
            tv_toz = (TextView) itemView.findViewById(R.id.tv_toz);
            tv_game_name_fu = (TextView) itemView.findViewById(R.id.tv_game_name_fu);
            ll_quan = (LinearLayout) itemView.findViewById(R.id.ll_quan);


        }
    }
}
