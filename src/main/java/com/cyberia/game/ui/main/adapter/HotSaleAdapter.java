/*
 * Shows hot games as pages of a ViewPager, with three games per page taken in order from one flat
 * list. instantiateItem inflates a fresh page and fills up to three slots, each with an image,
 * main and branch names, a type/size line, and either an introduction or a row of coloured tags
 * built from game_desc. Slots past the end of the list are hidden. Tapping a filled slot sends an
 * analytics event that carries profile fields from Constants, the game's data and the title stored
 * by addData, then opens GameDetailActivityNew for that game. getItemPosition returns
 * POSITION_NONE, so every data change rebuilds all pages.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.util.Constants;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotSaleAdapter extends PagerAdapter {

    /**
     * Flat list of games. Page p shows the entries at indices 3p, 3p+1 and 3p+2.
     */
    private List<HomeListBean.ListBeanX.HotGameslistBean> modelList = new ArrayList<>();
    private Context context;
    private int right;
    /**
     * Title stored by the latest addData call and sent with each click event under the key
     * "tetle". addAllData leaves it unchanged.
     */
    String tetles;
    public HotSaleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends games and replaces the stored title in a single step, then redraws the pages.
     */
    public void addData(List<HomeListBean.ListBeanX.HotGameslistBean> list,String titles) {
        modelList.addAll(list);
        this.tetles=titles;
        notifyDataSetChanged();
    }

    /**
     * Appends like addData but keeps the previous title.
     */
    public void addAllData(List<HomeListBean.ListBeanX.HotGameslistBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Rounds the page count up so a partial last page still appears. For example, 7 games give
        // 7 / 3 + 1 = 3 pages, 6 games give 2, and an empty list gives 0.
        if (modelList.size() % 3 == 0) {
            return modelList.size() / 3;
        } else {
            return modelList.size() / 3 + 1;
        }
    }

    /**
     * Empties the list. With POSITION_NONE, the notify call drops every existing page.
     */
    public void clearData() {
        modelList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every existing page as stale, so ViewPager destroys and re-instantiates all of
        // them after notifyDataSetChanged instead of keeping old bindings.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key, so a simple identity check
        // matches a view to its key.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaches the same view that instantiateItem added to the container.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new layout and holder are made for each page and nothing is reused between pages, so
        // no state from another page needs resetting.
        TypeHolder holder = new TypeHolder();
        View view = LayoutInflater.from(context).inflate(R.layout.item_hotsale, null);
        holder.initView(view);
        HomeListBean.ListBeanX.HotGameslistBean itemg = modelList.get(position);
        // The first slot needs no bounds check: for any page below getCount, 3p is below the list
        // size. For example, with 7 games, page 2 starts at index 6. When game_image is null the
        // load is skipped and the ImageView keeps what the layout gives it.
        if (modelList.get(position * 3).getGame_image() != null) {
            ImageLoaderUtils.displayCorners(context, holder.iv_game_img1, modelList.get(position * 3).getGame_image().getThumb(), R.mipmap.game_icon);
        }
        holder.tv_game_name1.setText(modelList.get(position * 3).getGame_name_main());
        holder.tv_gamename_fu1.setText(modelList.get(position * 3).getGame_name_branch());

        // Builds the info line as type, a space, " · ", then the Android size, or nothing after
        // the dot when the size object is null. For example, type "RPG" and size "1.2G" give "RPG
        // · 1.2G".
        holder.tv_game_js1.setText(new StringBuffer().append(modelList.get(position * 3).getGame_classify_type() + " ")
                .append(" · ")
                .append(modelList.get(position * 3).getGama_size() != null ? modelList.get(position * 3).getGama_size().getAndroid_size() : "")
                .toString());
        // Sets game_desc first. The branch below then either replaces it with the introduction or
        // hides this view.
        holder.tv_game_nr1.setText(modelList.get(position * 3).getGame_desc());

        String introduction = modelList.get(position * 3).getIntroduction();
        // A non-empty introduction replaces the tag row; otherwise game_desc is split on '+' into
        // tags, and a null game_desc gives none.
        if (!TextUtils.isEmpty(introduction)) {
            // Each setVisibility is followed by a VdsAgent call with the same view and value; keep
            // these pairs together when changing visibility.
            holder.tv_game_nr1.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.tv_game_nr1, View.VISIBLE);
            holder.welfare_parent1.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.welfare_parent1, View.GONE);
            holder.tv_game_nr1.setText(introduction);
        } else {
            // split takes a regular expression, so the plus sign is escaped. For example,
            // "A+B+C+D" gives four tags.
            String[] fenleis = modelList.get(position * 3).getGame_desc() == null ? new String[0] : modelList.get(position * 3).getGame_desc().split("\\+");
            holder.tv_game_nr1.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.tv_game_nr1, View.GONE);
            holder.welfare_parent1.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(holder.welfare_parent1, View.VISIBLE);
            // Clears any tag views before adding the new ones, so tags are never doubled.
            holder.welfare_parent1.removeAllViews();
            for (int j = 0; j < fenleis.length; j++) {
                TextView tv = new TextView(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Padding and margin are converted from dp with DisplayUtil. The text size is
                // passed as COMPLEX_UNIT_PX, so the converted pixel value is used as is and not
                // scaled again.
                tv.setPadding(DisplayUtil.dip2px(4), DisplayUtil.dip2px(1), DisplayUtil.dip2px(4), DisplayUtil.dip2px(1));
                lp.setMargins(0, 0, DisplayUtil.dip2px(3), 0);
                tv.setLayoutParams(lp);
                tv.setSingleLine(true);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                tv.setText(fenleis[j]);
                tv.setBackgroundResource(R.drawable.bg_home_game_tag);
                // Each of the first three tags gets its own colour by index; the fourth and any
                // later tags share color_10.
                if (j == 0) {
                    tv.setTextColor(context.getResources().getColor(R.color.color_ff5));
                } else if (j == 1) {
                    tv.setTextColor(context.getResources().getColor(R.color.color_ffa));
                } else if (j == 2) {
                    tv.setTextColor(context.getResources().getColor(R.color.color_00a));
                } else {
                    tv.setTextColor(context.getResources().getColor(R.color.color_10));
                }
                holder.welfare_parent1.addView(tv);
            }
        }
        // The second slot exists only when 3p+1 is inside the list. For example, with 7 games,
        // page 2 checks 7 < 7, which fails, so the slot is hidden.
        if (position * 3 + 1 < modelList.size()) {
            if (modelList.get(position * 3 + 1).getGame_image() != null) {
                ImageLoaderUtils.displayCorners(context, holder.iv_game_img2, modelList.get(position * 3 + 1).getGame_image().getThumb(), R.mipmap.game_icon);
            }
            holder.tv_game_name2.setText(modelList.get(position * 3 + 1).getGame_name_main());
            holder.tv_gamename_fu2.setText(modelList.get(position * 3 + 1).getGame_name_branch());

            // The info line is built the same way as in slot one.
            holder.tv_game_js2.setText(new StringBuffer().append(modelList.get(position * 3 + 1).getGame_classify_type() + " ")
                    .append(" · ")
                    .append(modelList.get(position * 3 + 1).getGama_size() != null ? modelList.get(position * 3 + 1).getGama_size().getAndroid_size() : "")
                    .toString());

            // Same choice as slot one: a non-empty introduction hides the tag row, and otherwise
            // game_desc is split into tags.
            String introduction1 = modelList.get(position * 3 + 1).getIntroduction();
            if (!TextUtils.isEmpty(introduction1)) {
                holder.tv_game_nr2.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.tv_game_nr2, View.VISIBLE);
                holder.welfare_parent2.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.welfare_parent2, View.GONE);
                holder.tv_game_nr2.setText(introduction1);
            } else {
                String[] fenleis2 = modelList.get(position * 3 + 1).getGame_desc() == null ? new String[0] : modelList.get(position * 3 + 1).getGame_desc().split("\\+");
                holder.tv_game_nr2.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.tv_game_nr2, View.GONE);
                holder.welfare_parent2.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.welfare_parent2, View.VISIBLE);
                holder.welfare_parent2.removeAllViews();
                for (int j = 0; j < fenleis2.length; j++) {
                    TextView tv = new TextView(context);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // 设置距离
                    tv.setPadding(DisplayUtil.dip2px(4), DisplayUtil.dip2px(1), DisplayUtil.dip2px(4), DisplayUtil.dip2px(1));
                    lp.setMargins(0, 0, DisplayUtil.dip2px(3), 0);
                    tv.setLayoutParams(lp);
                    tv.setSingleLine(true);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    tv.setText(fenleis2[j]);
                    tv.setBackgroundResource(R.drawable.bg_home_game_tag);
                    if (j == 0) {
                        tv.setTextColor(context.getResources().getColor(R.color.color_ff5));
                    } else if (j == 1) {
                        tv.setTextColor(context.getResources().getColor(R.color.color_ffa));
                    } else if (j == 2) {
                        tv.setTextColor(context.getResources().getColor(R.color.color_00a));
                    } else {
                        tv.setTextColor(context.getResources().getColor(R.color.color_10));
                    }
                    holder.welfare_parent2.addView(tv);
                }
            }
        } else {
            // Hides the whole second slot when the page has only one game.
            holder.ll_game2.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.ll_game2, View.GONE);
        }

        // The third slot exists only when 3p+2 is inside the list. For example, with 8 games, page
        // 2 fills slots one and two and hides this one.
        if (position * 3 + 2 < modelList.size()) {
            if (modelList.get(position * 3 + 2).getGame_image() != null) {
                ImageLoaderUtils.displayCorners(context, holder.iv_game_img3, modelList.get(position * 3 + 2).getGame_image().getThumb(), R.mipmap.game_icon);
            }
            holder.tv_game_name3.setText(modelList.get(position * 3 + 2).getGame_name_main());
            holder.tv_gamename_fu3.setText(modelList.get(position * 3 + 2).getGame_name_branch());
            holder.tv_game_js3.setText(new StringBuffer().append(modelList.get(position * 3 + 2).getGame_classify_type() + " ")
                    .append(" · ")
                    .append(modelList.get(position * 3 + 2).getGama_size() != null ? modelList.get(position * 3 + 2).getGama_size().getAndroid_size() : "")
                    .toString());

            String introduction2 = modelList.get(position * 3 + 2).getIntroduction();
            if (!TextUtils.isEmpty(introduction2)) {
                holder.tv_game_nr3.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.tv_game_nr3, View.VISIBLE);
                holder.welfare_parent3.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.welfare_parent3, View.GONE);
                holder.tv_game_nr3.setText(introduction2);
            } else {
                // Same tag rules as slot one: a null game_desc yields no tags, and the colours
                // follow tag order.
                String[] fenleis3 = modelList.get(position * 3 + 2).getGame_desc() == null ? new String[0] : modelList.get(position * 3 + 2).getGame_desc().split("\\+");
                holder.tv_game_nr3.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.tv_game_nr3, View.GONE);
                holder.welfare_parent3.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.welfare_parent3, View.VISIBLE);
                holder.welfare_parent3.removeAllViews();
                for (int j = 0; j < fenleis3.length; j++) {
                    TextView tv = new TextView(context);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // 设置距离
                    tv.setPadding(DisplayUtil.dip2px(4), DisplayUtil.dip2px(1), DisplayUtil.dip2px(4), DisplayUtil.dip2px(1));
                    lp.setMargins(0, 0, DisplayUtil.dip2px(3), 0);
                    tv.setLayoutParams(lp);
                    tv.setSingleLine(true);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                    tv.setText(fenleis3[j]);
                    tv.setBackgroundResource(R.drawable.bg_home_game_tag);
                    if (j == 0) {
                        tv.setTextColor(context.getResources().getColor(R.color.color_ff5));
                    } else if (j == 1) {
                        tv.setTextColor(context.getResources().getColor(R.color.color_ffa));
                    } else if (j == 2) {
                        tv.setTextColor(context.getResources().getColor(R.color.color_00a));
                    } else {
                        tv.setTextColor(context.getResources().getColor(R.color.color_10));
                    }
                    holder.welfare_parent3.addView(tv);
                }
            }
        } else {
            // Hides the third slot on a partial last page.
            holder.ll_game3.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(holder.ll_game3, View.GONE);
        }

        // position is a method parameter captured by the listener, so each page's slot one keeps
        // reading index 3p even after other pages are built.
        holder.ll_game1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to VdsAgent before building the event.
                VdsAgent.onClick(this, v);
                // Event attributes combine the user fields held in Constants, the tapped game's
                // type and name, and the stored title. age is turned into a string, while the
                // other profile values are put in as they are.
                Map<String, Object> map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                map.put("game_species_type1", "1");
                map.put("game_classify_names", modelList.get(position * 3).getGame_classify_type());
                map.put("gameName", modelList.get(position * 3).getGame_name());
                map.put("tetle", tetles);
                map.put("NandY", "Y");
                // The analytics event is sent before the detail screen starts, using the same game
                // id and name.
                MobclickAgent.onEventObject(context, "ClickTheGameInTheTopic", map);
                GameDetailActivityNew.startAction(context, modelList.get(position * 3).getGame_id(),modelList.get(position * 3).getGame_name());
            }
        });
        // Same event and navigation as slot one, but for index 3p+1.
        holder.ll_game2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Map<String, Object> map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                map.put("game_species_type1", "1");
                map.put("game_classify_names", modelList.get(position * 3 + 1).getGame_classify_type());
                map.put("gameName", modelList.get(position * 3 + 1).getGame_name());
                map.put("tetle", tetles);
                map.put("NandY", "Y");
                MobclickAgent.onEventObject(context, "ClickTheGameInTheTopic", map);
                GameDetailActivityNew.startAction(context, modelList.get(position * 3 + 1).getGame_id(),modelList.get(position * 3 + 1).getGame_name());
            }
        });
        // Same event and navigation as slot one, but for index 3p+2.
        holder.ll_game3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Map<String, Object> map = new HashMap<>();
                map.put("age1", String.valueOf(Constants.age));
                map.put("sex", Constants.sex);
                map.put("level", Constants.level);
                map.put("username", Constants.username);
                map.put("game_species_type1", "1");
                map.put("game_classify_names", modelList.get(position * 3 + 2).getGame_classify_type());
                map.put("gameName", modelList.get(position * 3 + 2).getGame_name());
                map.put("tetle", tetles);
                map.put("NandY", "Y");
                MobclickAgent.onEventObject(context, "ClickTheGameInTheTopic", map);
                GameDetailActivityNew.startAction(context, modelList.get(position * 3 + 2).getGame_id(),modelList.get(position * 3 + 2).getGame_name());
            }
        });
        // The page has to be attached here, because ViewPager expects instantiateItem to add the
        // view it returns, and destroyItem later removes that same view.
        container.addView(view);
        return view;
    }

    /**
     * Holds the views for all three slots of one page. initView looks them up once per newly
     * inflated page.
     */
    class TypeHolder {
        private TextView tv_game_name1;
        private TextView tv_game_name2;
        private TextView tv_game_name3;
        private TextView tv_gamename_fu1;
        private TextView tv_gamename_fu2;
        private TextView tv_gamename_fu3;
        private TextView tv_game_js1;
        private TextView tv_game_js2;
        private TextView tv_game_js3;
        private LinearLayout welfare_parent1;
        private LinearLayout welfare_parent2;
        private LinearLayout welfare_parent3;
        private ImageView iv_game_img1;
        private ImageView iv_game_img2;
        private ImageView iv_game_img3;
        private TextView tv_game_nr1;
        private TextView tv_game_nr2;
        private TextView tv_game_nr3;
        private LinearLayout ll_game1;
        private LinearLayout ll_game2;
        private LinearLayout ll_game3;
        private LinearLayout ll_quan;

        /**
         * Must run on a view inflated from item_hotsale, because every lookup uses ids from that
         * layout.
         */
        void initView(View view) {
            tv_game_name1 = view.findViewById(R.id.tv_game_name1);
            tv_game_name2 = view.findViewById(R.id.tv_game_name2);
            tv_game_name3 = view.findViewById(R.id.tv_game_name3);
            tv_gamename_fu3 = view.findViewById(R.id.tv_gamename_fu3);
            tv_gamename_fu1 = view.findViewById(R.id.tv_gamename_fu1);
            tv_gamename_fu2 = view.findViewById(R.id.tv_gamename_fu2);
            tv_game_js1 = view.findViewById(R.id.tv_game_js1);
            tv_game_js2 = view.findViewById(R.id.tv_game_js2);
            tv_game_js3 = view.findViewById(R.id.tv_game_js3);
            tv_game_nr1 = view.findViewById(R.id.tv_game_nr1);
            tv_game_nr2 = view.findViewById(R.id.tv_game_nr2);
            tv_game_nr3 = view.findViewById(R.id.tv_game_nr3);
            ll_game1 = view.findViewById(R.id.ll_game1);
            ll_game2 = view.findViewById(R.id.ll_game2);
            ll_game3 = view.findViewById(R.id.ll_game3);
            iv_game_img1 = view.findViewById(R.id.iv_game_img1);
            iv_game_img2 = view.findViewById(R.id.iv_game_img2);
            iv_game_img3 = view.findViewById(R.id.iv_game_img3);
            welfare_parent1 = view.findViewById(R.id.welfare_parent1);
            welfare_parent2 = view.findViewById(R.id.welfare_parent2);
            welfare_parent3 = view.findViewById(R.id.welfare_parent3);
            ll_quan = view.findViewById(R.id.ll_quan);
        }
    }
}
