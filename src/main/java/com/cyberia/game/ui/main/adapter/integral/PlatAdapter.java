/*
 * Feeds a list view with PtbListBean offers from its own list, which decides the count, item
 * lookup and binding. Each row shows the number with a 福利币 suffix and a price, draws a bottom
 * divider on all but the last row, and sends taps on its button to the listener set by
 * setStartClick with the bound item and position. addData, addAllData, removeItem and clearData
 * change the list and then call notifyDataSetChanged.
 */
package com.cyberia.game.ui.main.adapter.integral;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.jifen.daijin.PlatListBean;

import java.util.ArrayList;
import java.util.List;

public class PlatAdapter extends BaseAdapter {

    private StartFavClick stickerTagClick;
    private List<PlatListBean.PtbListBean> modelList = new ArrayList<>();

    public PlatAdapter(Activity context) {
        super(context);
    }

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

    public void addData(List<PlatListBean.PtbListBean> modelList) {
        this.modelList.addAll(modelList);
        notifyDataSetChanged();
    }


    public void addAllData(List<PlatListBean.PtbListBean> modelList) {
        // clearData notifies once, then the new rows notify again.
        clearData();
        this.modelList.addAll(modelList);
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
        // Ids equal positions, so they change whenever an earlier row is removed.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final Holder holder;
        // A new row is inflated only when none is recycled; the Holder kept in its tag spares
        // later lookups.
        if (view == null) {
            holder = new Holder();
            view = layoutInflater.inflate(R.layout.item_act_box, null);
            holder.initView(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        final PlatListBean.PtbListBean itemModel = modelList.get(position);
        holder.text_plat.setText(itemModel.getFlb_num() + "福利币");
        // no divider below the last item
        if(position < modelList.size() - 1){
            holder.vDividingLine.setVisibility(View.VISIBLE);
            // Each setVisibility is paired with the matching VdsAgent call so GrowingIO's tracker
            // records the same visibility as the view.
            VdsAgent.onSetViewVisibility(holder.vDividingLine, View.VISIBLE);
        }else {
            holder.vDividingLine.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(holder.vDividingLine, View.INVISIBLE);
        }
        holder.text_jifen.setText(itemModel.getGoods_price());
        // Set again on each bind so a recycled row reports this bind's item and position; taps do
        // nothing while no listener is set.
        holder.rel_duihuan.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                if (stickerTagClick != null) {
                    stickerTagClick.onClick(itemModel,position);
                }
            }
        });
        return view;
    }

    public void setStartClick(StartFavClick stickerTagClick) {
        this.stickerTagClick = stickerTagClick;
    }
    public interface StartFavClick {
        void onClick(PlatListBean.PtbListBean stickerTagBean, int position);
    }

    class Holder {
        private TextView text_plat,text_jifen;
        private View vDividingLine;
        private RelativeLayout rel_duihuan;
        void initView(View view) {
            text_plat = view.findViewById(R.id.text_plat);
            text_jifen = view.findViewById(R.id.text_jifen);
            rel_duihuan = view.findViewById(R.id.rel_duihuan);
            vDividingLine = view.findViewById(R.id.v_bottom_dividing_line);
        }
    }
}
