/*
 * Binds GameInfo.GameListBean items to grid cells that show name, category, download count, start
 * time, icon, and either an introduction line or a row of tag labels. Items are appended with
 * addData and removed with clearData, and both redraw the grid. getView reuses cells through a
 * ViewHolder kept in the view tag, so each field it sets conditionally has to be handled on every
 * bind. When the introduction is empty, game_desc is split on '+' and built into colored TextView
 * tags inside welfare_parent.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;

import java.util.ArrayList;
import java.util.List;

public class VideoGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<GameInfo.GameListBean> mDatas;


    public VideoGridViewAdapter(Context context) {
        this.context = context;
        mDatas = new ArrayList<>();
    }


    public void addData(List<GameInfo.GameListBean> datas) {
        mDatas.addAll(datas);
        this.notifyDataSetChanged();
    }

    public void clearData() {
        mDatas.clear();
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new cell is inflated from item_zj with its ViewHolder stored as the tag; a recycled
        // cell just reads the tag back.
        if(convertView == null) {
            convertView = View.inflate(context, R.layout.item_zj, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final GameInfo.GameListBean item = mDatas.get(position);
        viewHolder.game_name.setText(item.getGame_name());
        String game_classify_type = item.getGame_classify_type();
        // game_intro is only written when the category is non-empty; otherwise it keeps the text
        // it already had.
        if(!StringUtil.isEmpty(game_classify_type)) {
            viewHolder.game_intro.setText(game_classify_type);
        }
        String download_num = item.getGame_download_num();
        // An empty count clears dis_tag; otherwise the count is followed by the R.string.gyrwg
        // text, so "120" is shown with that suffix.
        if(StringUtil.isEmpty(download_num)) {
            viewHolder.dis_tag.setText("");
        } else {
            viewHolder.dis_tag.setText(download_num+context.getString(R.string.gyrwg));
        }

        String introductionStr = item.getIntroduction();
        // intro_text and welfare_parent are shown one at a time. A non-empty introduction shows
        // intro_text and hides the tags, and an empty one does the reverse. Each setVisibility is
        // followed by the matching VdsAgent call.
        if(!StringUtil.isEmpty(introductionStr)) {
            viewHolder.intro_text.setText(introductionStr);
            viewHolder.intro_text.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.intro_text, View.VISIBLE);
            viewHolder.welfare_parent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.welfare_parent, View.GONE);
        }else{
            viewHolder.welfare_parent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.welfare_parent, View.VISIBLE);
            viewHolder.intro_text.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.intro_text, View.GONE);
            // A null game_desc gives no tags.
            String game_desc = item.getGame_desc();
            // The pattern is escaped because '+' is a regex quantifier. String.split drops
            // trailing empty parts, so "A+" yields one part and falls to the single-tag branch,
            // while "A+B+C" yields three.
            String[] split = game_desc == null ? new String[0] : game_desc.split("\\+");
            // Two or more parts become small tags: the first three get color_ff5, color_ffa and
            // color_00a in that order, and any further ones get color_10.
            if(split!=null&&split.length>1){
                viewHolder.welfare_parent.removeAllViews(); //清除其他view
                int count = split.length;
                for (int i = 0; i < count; i++) {
                    TextView tv = new TextView(context);
                    LinearLayout.LayoutParams lpTex = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tv.setPadding(DisplayUtil.dip2px(2), DisplayUtil.dip2px(1), DisplayUtil.dip2px(2), DisplayUtil.dip2px(1));
                    lpTex.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    tv.setLayoutParams(lpTex);
                    tv.setSingleLine(true);
                    // The size is converted to pixels and set in px units, so it scales with
                    // screen density but not with the user's font scale.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,DisplayUtil.dip2px(7));
                    tv.setText(split[i]);
                    if(i==0){
                        tv.setTextColor(context.getResources().getColor(R.color.color_ff5));
                    }else if(i==1){
                        tv.setTextColor(context.getResources().getColor(R.color.color_ffa));
                    }else if(i==2){
                        tv.setTextColor(context.getResources().getColor(R.color.color_00a));
                    }else{
                        tv.setTextColor(context.getResources().getColor(R.color.color_10));
                    }
                    viewHolder.welfare_parent.addView(tv);
                }
            }else{
                // A single segment (no "+") becomes one larger tag with a background. If game_desc
                // is empty, the old children of welfare_parent are removed and none are added.
                viewHolder.welfare_parent.removeAllViews();
                // Only one tag is built here. It is larger (12dp text, 5dp by 3dp padding) and has
                // the text_yuan_lv background.
                if(!StringUtil.isEmpty(game_desc)){
                    TextView tv = new TextView(context);
                    LinearLayout.LayoutParams lpTex = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tv.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                    tv.setLayoutParams(lpTex);
                    tv.setSingleLine(true);
                    tv.setBackgroundResource(R.drawable.text_yuan_lv);//福利背景
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,DisplayUtil.dip2px(12));
                    tv.setText(game_desc);
                    tv.setBackgroundResource(R.drawable.text_yuan_lv);//福利背景
                    // Drawable alpha runs from 0 to 255, so 40 leaves the background about 16
                    // percent opaque.
                    int alpha = 40;
                    tv.getBackground().setAlpha(alpha);
                    viewHolder.welfare_parent.removeAllViews();
                    viewHolder.welfare_parent.addView(tv);
                }
            }
        }

        String starting_time = item.getStarting_time();
        // starting_time holds seconds. Long.decode parses it as decimal, as hex with 0x or #, or
        // as octal with a leading 0, and multiplying by 1000 gives milliseconds, so "90" becomes
        // 90000. A null or non-numeric value throws.
        long date = Long.decode(starting_time) * 1000;
        //时间
        viewHolder.tv_time.setText(TimeUtil.formatData(TimeUtil.dateFormatMDHM, date));
        //icon
        ImageLoaderUtils.displayFITXY(context, viewHolder.game_icon, item.getVideo_img_url(), R.drawable.game_icon_default);

        return convertView;
    }

    /**
     * Caches the cell's child views so that findViewById runs once per inflated cell.
     */
    class ViewHolder {
        protected ImageView game_icon;
        protected TextView game_name, game_intro, dis_tag, intro_text, tv_time;
        protected LinearLayout welfare_parent;

        public ViewHolder(View view) {
            game_icon = (ImageView) view.findViewById(R.id.game_icon);
            game_name = (TextView) view.findViewById(R.id.game_name);
            game_intro = (TextView) view.findViewById(R.id.game_intro);
            intro_text = (TextView) view.findViewById(R.id.intro_text);
            dis_tag = (TextView) view.findViewById(R.id.dis_tag);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            welfare_parent = (LinearLayout) view.findViewById(R.id.welfare_parent);
        }
    }
}
