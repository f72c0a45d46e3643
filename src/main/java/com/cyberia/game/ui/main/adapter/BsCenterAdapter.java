/*
 * Feeds an adapter-backed list of voucher offers, one row per NewVoucherList.ListBean, from a
 * private list that DateAll appends to and that removeItem and clearData shrink. getView reuses
 * rows through a Holder kept in the view tag. It fills the game icon, the rounded total, the
 * names, the type and size, and the coupon count. It then shows either the game introduction or a
 * row of tags built from the game description. Both clickable areas of a row log the same
 * MobclickAgent event and then open GameDetailActivityNew for that row's game.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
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

public class BsCenterAdapter extends BaseAdapter {

    /**
     * Kept apart from the base class's mContext and used only as the context for the MobclickAgent
     * events.
     */
    Context context;

    /**
     * The only source of rows for getCount, getItem and getView.
     */
    private List<NewVoucherList.ListBean> modelList;

    private int types;

    /**
     * Starts with an empty list, so nothing is drawn until DateAll is called.
     */
    public BsCenterAdapter(Activity context) {
        super(context);
        this.context = context;
        this.modelList = new ArrayList<>();
    }


    /**
     * Appends rather than replaces, so passing the same page twice shows its rows twice; call
     * clearData first to reload.
     */
    public void DateAll(List<NewVoucherList.ListBean> model) {
        modelList.addAll(model);
        notifyDataSetChanged();
    }

    @Override
    public void removeItem(int position) {
        // Removes from the base adapter and from modelList; position must be valid for modelList,
        // or remove throws IndexOutOfBoundsException.
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }


    @Override
    public void clearData() {
        // Empties both the base data and modelList before redrawing an empty list.
        super.clearData();
        modelList.clear();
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
        // The id is the row index, so the ids of later rows shift after a removeItem.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A row is inflated only when no recycled view is offered; its child views are cached in a
        // Holder on the tag so later binds skip findViewById.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_bsc, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Final so the anonymous click listeners can capture it; new listeners are installed on
        // every bind, so a recycled row never acts on its previous item.
        final NewVoucherList.ListBean itemModel = modelList.get(position);

        // The icon load and the text setters below check for null game_info.
        if (itemModel.getGame_info() != null) {
            if (itemModel.getGame_info().getGame_image() != null) {
                // R.mipmap.game_icon is passed as the placeholder image for the thumbnail load.
                ImageLoaderUtils.displayCorners(mContext, holder.game_icon, itemModel.getGame_info().getGame_image().getThumb(), R.mipmap.game_icon);
            }
        }
        // The total is a decimal string shown rounded to a whole number: "12.5" becomes 13 and
        // "12.4" becomes 12. A null or non-numeric value throws from parseFloat.
        holder.tv_jine.setText(Math.round(Float.parseFloat(itemModel.getTotal_amount())) + "");
        if (itemModel.getGame_info() != null) {
            holder.tv_game_name.setText(itemModel.getGame_info().getGame_name_main());
            holder.game_name_fu.setText(itemModel.getGame_info().getGame_name_branch());
            holder.game_intro.setText(itemModel.getGame_info().getGame_classify_type() + " · " + itemModel.getGame_info().getGama_size().getAndroid_size());
        } else {
            // The texts are blanked because a recycled row would otherwise keep the previous
            // game's names.
            holder.tv_game_name.setText("");
            holder.game_name_fu.setText("");
            holder.game_intro.setText("");
        }
        // Puts the voucher count inside the fixed label, so a count of 3 gives 共3张劵.
        holder.tv_hamay.setText("共" + itemModel.getCount_amount() + "张劵");

        // A non-empty introduction wins: it is shown and the tag row is hidden. Otherwise the tag
        // row is shown and built from the game description.
        String intro = itemModel.getGame_info() != null ? itemModel.getGame_info().getIntroduction() : null;
        if (!StringUtil.isEmpty(intro)) {
            holder.intro_text.setText(intro);
            holder.intro_text.setVisibility(View.VISIBLE);
            // Each setVisibility is followed by the matching VdsAgent call so the GrowingIO SDK
            // sees the change.
            VdsAgent.onSetViewVisibility(holder.intro_text, View.VISIBLE);
            holder.welfare_parent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.welfare_parent, View.GONE);
        } else {
            holder.welfare_parent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.welfare_parent, View.VISIBLE);
            holder.intro_text.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.intro_text, View.GONE);
            String welfare = itemModel.getGame_info() != null ? itemModel.getGame_info().getGame_desc() : "";
            // The split is on literal plus signs and drops trailing empty pieces. "A+B+C" gives
            // three tags, while "A+" gives one piece and falls to the single-tag branch, which
            // shows "A+" whole.
            String[] welfares = welfare == null ? new String[0] : welfare.split("\\+");
            if (welfares != null && welfares.length > 1) {
                // Cleared first because a recycled row still holds the tags of its previous item.
                holder.welfare_parent.removeAllViews();
                for (int i = 0, leg = welfares.length; i < leg; i++) {
                    TextView textView = new TextView(mContext);
                    LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    textView.setPadding(DisplayUtil.dip2px(3f), DisplayUtil.dip2px(1f), DisplayUtil.dip2px(3f), DisplayUtil.dip2px(1f));
                    mParams.setMargins(0, 0, DisplayUtil.dip2px(2f), 0);
                    textView.setLayoutParams(mParams);
                    textView.setSingleLine(true);
                    // The size is in pixels from dip2px(12f), so it follows screen density but not
                    // the user's font scale.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12f));
                    textView.setText(welfares[i]);
                    // Colours go by position: the first tag gets color_ff5, the second color_ffa,
                    // the third color_00a, and every tag from the fourth on color_10.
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
            } else {
                // With an empty description the old tags are removed and none are added.
                holder.welfare_parent.removeAllViews();
                if (!StringUtil.isEmpty(welfare)) {
                    TextView bigtextView = new TextView(mContext);
                    LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    bigtextView.setPadding(DisplayUtil.dip2px(5f), DisplayUtil.dip2px(3f), DisplayUtil.dip2px(5f), DisplayUtil.dip2px(3f));
                    bigtextView.setLayoutParams(mParams);
                    bigtextView.setSingleLine(true);
                    bigtextView.setBackgroundResource(R.drawable.text_yuan_lv);
                    bigtextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12f));
                    bigtextView.setText(welfare);
                    bigtextView.setBackgroundResource(R.drawable.text_yuan_lv);
                    // Alpha 40 of 255 leaves the text_yuan_lv background at about 16 percent
                    // opacity behind the text.
                    bigtextView.getBackground().setAlpha(40);
                    holder.welfare_parent.removeAllViews();
                    holder.welfare_parent.addView(bigtextView);
                }
            }
        }


        // Sends ClickToGetTheVoucherOfCouponCenter with age, sex, level and username from
        // Constants, plus the game's species type, classify type and name. It then opens the
        // detail screen.
        holder.rl_tizhaun.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //上报友盟统计事件
                Map<String, Object> properties = new HashMap<>();
                properties.put("age1", String.valueOf(Constants.age));
                properties.put("sex", Constants.sex);
                properties.put("level", Constants.level);
                properties.put("username", Constants.username);
                properties.put("game_species_type1", String.valueOf(itemModel.getGame_info().getGame_species_type()));
                properties.put("game_classify_names", itemModel.getGame_info().getGame_classify_type());
                properties.put("gameName", itemModel.getGame_info().getGame_name());
                MobclickAgent.onEventObject(context, "ClickToGetTheVoucherOfCouponCenter", properties);

                // getGame_id is passed for both of the first two id arguments, together with the
                // item's game name and the fixed code "12".
                GameDetailActivityNew.startAction(mContext, itemModel.getGame_id(), itemModel.getGame_id(), itemModel.getGame_name(), "12");
            }

        });

        // Runs the same event and navigation as rl_tizhaun, so a tap on either area behaves the
        // same.
        holder.down_btn.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //上报友盟统计事件
                Map<String, Object> properties = new HashMap<>();
                properties.put("age1", String.valueOf(Constants.age));
                properties.put("sex", Constants.sex);
                properties.put("level", Constants.level);
                properties.put("username", Constants.username);
                properties.put("game_species_type1", String.valueOf(itemModel.getGame_info().getGame_species_type()));
                properties.put("game_classify_names", itemModel.getGame_info().getGame_classify_type());
                properties.put("gameName", itemModel.getGame_info().getGame_name());
                MobclickAgent.onEventObject(context, "ClickToGetTheVoucherOfCouponCenter", properties);

                GameDetailActivityNew.startAction(mContext, itemModel.getGame_id(), itemModel.getGame_id(), itemModel.getGame_name(), "12");
            }

        });

        return convertView;
    }

    /**
     * Caches the child views of one item_bsc row; initView fills them once, when the row is
     * inflated.
     */
    class Holder {
        private TextView intro_text;//简介
        private ImageView game_icon;//图标
        private TextView tv_jine;//金额
        private TextView tv_game_name;//游戏名字
        private TextView game_name_fu;//游戏名字复标题
        private TextView game_intro;//游戏分类以及大小
        private TextView tv_hamay;//共x张劵
        private RelativeLayout down_btn;//下载
        private RelativeLayout rl_tizhaun;
        /**
         * Holds the generated description tags and is emptied before each rebuild.
         */
        private LinearLayout welfare_parent;

        void initView(View view) {
            game_icon = (ImageView) view.findViewById(R.id.game_icon);
            tv_jine = (TextView) view.findViewById(R.id.tv_jine);
            tv_game_name = (TextView) view.findViewById(R.id.tv_game_name);
            game_intro = (TextView) view.findViewById(R.id.game_intro);
            tv_hamay = (TextView) view.findViewById(R.id.tv_hamay);
            game_name_fu = (TextView) view.findViewById(R.id.game_name_fu);
            intro_text = (TextView) view.findViewById(R.id.intro_text);
            down_btn = (RelativeLayout) view.findViewById(R.id.down_btn);
            rl_tizhaun = (RelativeLayout) view.findViewById(R.id.rl_tizhaun);
            welfare_parent = (LinearLayout) view.findViewById(R.id.welfare_parent);

        }
    }
}
