/*
 * Lists rebate applications: callers append with addData or replace with addAllData, and getView
 * binds each application's game name, icon and recharge amount, then picks the status label,
 * colour, remark visibility and shown time from its status code. Rows are recycled through a
 * Holder kept in the view tag. Each row has two tappable areas, tv_ddxq and ll_flxq, and both open
 * FlsqDetailActivity with the rebate id.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.RebatedInfo;
import com.cyberia.game.ui.manager.activity.FlsqDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class RebatedAdapter extends BaseAdapter {
    /**
     * Starts empty so getCount is 0 before data arrives; getCount, getItem and getView read only
     * this list.
     */
    private List<RebatedInfo.RebateListBean> modelList = new ArrayList<>();

    public RebatedAdapter(Activity mContext) {
        super(mContext);
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        // Both the base class and this list drop the item; position must be in range or
        // List.remove throws.
        modelList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<RebatedInfo.RebateListBean> datas) {
        modelList.addAll(datas);
        notifyDataSetChanged();
    }

    public void addAllData(List<RebatedInfo.RebateListBean> datas) {
        // Clears and then adds, so this replaces the contents; observers are notified by clearData
        // and again here.
        clearData();
        modelList.addAll(datas);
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Only a null convertView is inflated; a reused row gets its Holder back from the tag, so
        // every field below must be set again.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_sqmx, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final RebatedInfo.RebateListBean itemModel = modelList.get(position);

        holder.game_name.setText(itemModel.getGame_name());
        ImageLoaderUtils.displayCorners(mContext, holder.game_icon, itemModel.getGame_img(), R.mipmap.game_icon);
        // The recharge amount string is joined directly to the R.string.yyyuan text.
        holder.money_text.setText(itemModel.getRecharge_amount() + mContext.getString(R.string.yyyuan));

        // Switching on a String throws NullPointerException if status is null; a code other than
        // the four cases runs no branch, so a recycled row keeps the status text, colour, remark
        // and time of its previous item.
        switch (itemModel.getStatus()) {
            // Codes 1 and 0 show the add time after 提交时间 (submission time); codes 2 and -1 show
            // the handle time after 处理时间 (handling time).
            case "1":
                holder.apply_status.setText(mContext.getString(R.string.yyffz));
                holder.deal_content_text.setVisibility(View.GONE);
                holder.apply_status.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                // Times are stored as decimal seconds; Long.decode and multiplying by 1000 give
                // milliseconds for formatData, e.g. "60" gives 60000.
                holder.time_content.setText("提交时间：" + TimeUtil.formatData(TimeUtil.dateFormat, Long.decode(itemModel.getAdd_time())*1000));
                break;
            case "2":
                holder.apply_status.setText("已完成");
                holder.deal_content_text.setVisibility(View.GONE);
                holder.apply_status.setTextColor(mContext.getResources().getColor(R.color.color_66));
                holder.time_content.setText("处理时间：" + TimeUtil.formatData(TimeUtil.dateFormat, Long.decode(itemModel.getHandle_time())*1000));
                break;
            // Only a -1 status shows deal_content_text, filled with the R.string.gybhyy text plus
            // the handle remark and coloured with R.color.red; each other case hides it so a
            // recycled row does not keep an old remark.
            case "-1":
                holder.apply_status.setText(mContext.getString(R.string.yybh));
                holder.deal_content_text.setVisibility(View.VISIBLE);
                holder.deal_content_text.setText(mContext.getString(R.string.gybhyy) + itemModel.getHandle_remark());
                holder.apply_status.setTextColor(mContext.getResources().getColor(R.color.red));
                holder.time_content.setText("处理时间：" + TimeUtil.formatData(TimeUtil.dateFormat, Long.decode(itemModel.getHandle_time())*1000));
                break;
            case "0":
                holder.apply_status.setText("正在审核");
                holder.deal_content_text.setVisibility(View.GONE);
                holder.apply_status.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                holder.time_content.setText("提交时间：" + TimeUtil.formatData(TimeUtil.dateFormat, Long.decode(itemModel.getAdd_time())*1000));
                break;
        }

        // Both listeners are replaced on every bind so a recycled row opens the rebate now at this
        // position.
        holder.tv_ddxq.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                FlsqDetailActivity.startAction(mContext, itemModel.getRebate_id());
            }
        });

        holder.ll_flxq.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                FlsqDetailActivity.startAction(mContext, itemModel.getRebate_id());
            }
        });
        return convertView;
    }

    class Holder {
        private TextView game_name;
        private TextView apply_status;
        private TextView time_content;
        private TextView money_text;
        private TextView deal_content_text;
        private ImageView game_icon;
        private TextView tv_ddxq;
        private LinearLayout ll_flxq;

        void initView(View convertView) {
            game_name = (TextView) convertView.findViewById(R.id.game_name);
            apply_status = (TextView) convertView.findViewById(R.id.apply_status);
            time_content = (TextView) convertView.findViewById(R.id.time_content);
            money_text = (TextView) convertView.findViewById(R.id.money_text);
            deal_content_text = (TextView) convertView.findViewById(R.id.deal_content_text);
            game_icon = (ImageView) convertView.findViewById(R.id.game_icon);
            tv_ddxq = (TextView) convertView.findViewById(R.id.tv_ddxq);
            ll_flxq = (LinearLayout) convertView.findViewById(R.id.ll_flxq);
        }

    }
}
