/*
 * Fills a grid of game cards from entries appended by addData. Each card shows a rounded icon, the
 * main and branch names, the classify type and an optional tag taken from the description. Tapping
 * a card's news_look area opens GameDetailActivityNew with that game's id and name. Every
 * visibility change is mirrored to VdsAgent right after it is set.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.ui.game.GameDetailActivityNew;

import java.util.ArrayList;
import java.util.List;

public class GridHhViewAdapter extends com.cyberia.common.base.BaseAdapter {
    private Context context;
    private List<HomeListBean.ListBeanX.DiycategorylistBean> channel_info;

    public GridHhViewAdapter(Activity activity) {
        super(activity);
        context = activity;
        channel_info = new ArrayList<HomeListBean.ListBeanX.DiycategorylistBean>();
    }

    public void addData(List<HomeListBean.ListBeanX.DiycategorylistBean> competitiveDetailListBeans){
        channel_info.addAll(competitiveDetailListBeans);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return channel_info.size();
    }

    @Override
    public Object getItem(int i) {
        return channel_info.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_rmhh, null);
            viewHolder.initView(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final HomeListBean.ListBeanX.DiycategorylistBean it = channel_info.get(position);
        ImageLoaderUtils.displayCorners(context,viewHolder.game_icon,  it.getGame_image().getThumb(), R.mipmap.game_icon);
        viewHolder.tv_gamename.setText(it.getGame_name_main());
        viewHolder.tv_gamename_fu.setText(it.getGame_name_branch().trim());
        // The check trims first, so a branch name of only spaces counts as empty. INVISIBLE rather
        // than GONE keeps the line's space in the layout while hiding the text.
        int branchVisibility = StringUtil.isEmpty(it.getGame_name_branch().trim())?View.INVISIBLE:View.VISIBLE;
        viewHolder.tv_gamename_fu.setVisibility(branchVisibility);
        VdsAgent.onSetViewVisibility(viewHolder.tv_gamename_fu, branchVisibility);
        // Trimming before replacing keeps edge spaces from becoming dots, so " RPG Card " becomes
        // "RPG·Card". Each inner space becomes its own dot, so "A  B" gives "A··B".
        String game_classify_type=it.getGame_classify_type().trim().replaceAll(" ","·");
        viewHolder.tv_gametype.setText(game_classify_type);
        // split takes a regex, hence the escaped plus. The tag is the second part: "Hot+New" shows
        // "New" and "A+B+C" shows only "B". "A" and "A+" both hide the tag with GONE, since split
        // drops trailing empty parts.
        String[] tsgs = it.getGame_desc().split("\\+");

        if (tsgs.length>1) {
            viewHolder.tv_bq.setText(tsgs[1]);
            viewHolder.tv_bq.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.tv_bq, View.VISIBLE);
        }else{
            viewHolder.tv_bq.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.tv_bq, View.GONE);
        }
        // Rebound on each getView, so a recycled card opens the game at its current position.
        viewHolder.news_look.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                GameDetailActivityNew.startAction(context, it.getGame_id(), it.getGame_name());
            }
        });
        return convertView;
    }
    class ViewHolder {
        protected ImageView game_icon;
        private TextView tv_gamename,tv_gamename_fu,tv_gametype,tv_bq;
        private LinearLayout news_look;

        void initView(View view) {
            game_icon = view.findViewById(R.id.game_icon);
            tv_gamename = view.findViewById(R.id.tv_gamename);
            tv_gamename_fu = view.findViewById(R.id.tv_gamename_fu);
            news_look = view.findViewById(R.id.news_look);
            tv_bq = view.findViewById(R.id.tv_bq);
            tv_gametype =  view.findViewById(R.id.tv_gametype);
        }
    }
}
