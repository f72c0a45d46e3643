/*
 * Feeds a list view with voucher rows from its own list, which alone decides the count, item
 * lookup and binding. addData appends, addAllData replaces, and removeItem and clearData shrink
 * the list, each then calling notifyDataSetChanged so the view redraws. getView binds one row and
 * wires its button to the listener from setStartClick, passing the bound item and its position.
 */
package com.cyberia.game.ui.main.adapter.integral;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.jifen.daijin.VoucherList;

import java.util.ArrayList;
import java.util.List;

public class LimitedAdapter extends BaseAdapter {

    /**
     * Stays null until setStartClick is called, and while null, taps on a row's button do nothing.
     */
    private StartFavClick stickerTagClick;
    private List<VoucherList.VoucherListBean> modelList = new ArrayList<>();

    public LimitedAdapter(Activity context) {
        super(context);
    }

    @Override
    public void removeItem(int position) {
        // The base class is updated first, then the local list; position must be 0 to
        // getCount()-1, or ArrayList.remove throws IndexOutOfBoundsException.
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

    public void addData(List<VoucherList.VoucherListBean> modelList) {
        this.modelList.addAll(modelList);
        notifyDataSetChanged();
    }


    public void addAllData(List<VoucherList.VoucherListBean> modelList) {
        // clearData already notifies, so a replace notifies twice: first with an empty list, then
        // with the new rows.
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
        // The id is the position, so after removeItem every row below shifts up and takes a new
        // id.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final Holder holder;
        // A null view means no recycled row is available, so one is inflated and its Holder is
        // stored in the tag so reuse skips findViewById.
        if (view == null) {
            holder = new Holder();
            view = layoutInflater.inflate(R.layout.item_act_limmit, null);
            holder.initView(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        final VoucherList.VoucherListBean itemModel = modelList.get(position);
        holder.text_limit.setText("有效期:" + itemModel.getValid_day() +"天");
        // Shows only the part before the first dot, so "50.00" displays as "50". An amount with
        // no dot is shown whole.
        String amount = itemModel.getVoucher_amount();
        int dot = amount.indexOf(".");
        holder.text_price.setText(dot >= 0 ? amount.substring(0, dot) : amount);
        holder.text_accept.setText("满" + itemModel.getVoucher_meet_amount() +"元可用");
        holder.text_number.setText("价格:" + itemModel.getGoods_price() +"积分");
        holder.text_kucun.setText("库存:" + itemModel.getSurplus_num());
        // A remaining converted count of 1 or more picks the active background; 0 picks
        // item_duihuan_bg_jieshu.
        if(itemModel.getSurplus_converted_num() >= 1){
            holder.rel_duihuan.setBackground(mContext.getResources().getDrawable(R.drawable.item_duihuan_bg));
        }else {
            holder.rel_duihuan.setBackground(mContext.getResources().getDrawable(R.drawable.item_duihuan_bg_jieshu));
        }
        // The listener is set again on each bind because a recycled row would otherwise report the
        // item and position it showed before.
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
        void onClick(VoucherList.VoucherListBean stickerTagBean, int position);
    }

    class Holder {
        private TextView text_limit_title,text_limit_des,text_limit,text_price,text_number,text_kucun,text_accept,text_jifen;
        private RelativeLayout rel_duihuan;
        void initView(View view) {
            text_accept = view.findViewById(R.id.text_accept);
            text_jifen = view.findViewById(R.id.text_jifen);
            rel_duihuan = view.findViewById(R.id.rel_duihuan);
            text_limit_title = view.findViewById(R.id.text_limit_title);
            text_limit_des = view.findViewById(R.id.text_limit_des);
            text_limit = view.findViewById(R.id.text_limit);
            text_price = view.findViewById(R.id.text_price);
            text_number = view.findViewById(R.id.text_number);
            text_kucun = view.findViewById(R.id.text_kucun);
        }
    }
}
