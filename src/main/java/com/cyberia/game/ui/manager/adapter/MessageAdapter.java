/*
 * Feeds a list view of message rows, each showing an optional game icon, a title and a time string
 * from an ExceptionModel. Rows are built through a view-holder cached on each convertView. The
 * add, remove and clear methods edit the adapter's own list and then refresh the view.
 */
package com.cyberia.game.ui.manager.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.ExceptionModel;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter{

    private List<ExceptionModel> modelList;
    private int currentZanPosition = -1;


    public MessageAdapter(Activity context) {
        super(context);
        modelList = new ArrayList<>();
    }

    @Override
    public void removeItem(int position) {
        // Calls the base class's removeItem first, then removes from this adapter's own list,
        // which is the one getCount and getView read.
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

    public void addData(List<ExceptionModel> data) {
        modelList.addAll(data);
        notifyDataSetChanged();
    }

    public void addAllData(List<ExceptionModel> data) {
        // Replaces the contents: clears first, then adds the new items.
        clearData();
        modelList.addAll(data);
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
    public long getItemId(int i) {
        return i;
    }
    long topID = 0;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        // A new row is inflated only when the list view has none to reuse; the Holder is stored as
        // the view's tag so reused rows skip the lookups.
        if(convertView == null){
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_message,null);
            holder.initView(convertView);
            convertView.setTag(holder);
        }else{
            holder = (Holder)convertView.getTag();
        }

        final ExceptionModel itemModel = modelList.get(position);
        // The icon loads only for a non-empty URL; otherwise app_icon is not touched on this bind.
        if (!StringUtil.isEmpty(itemModel.getGameUrl())) {
            ImageLoaderUtils.displayCorners(mContext, holder.app_icon, itemModel.getGameUrl(), R.mipmap.game_icon);
        }
        holder.message_content.setText(itemModel.getTitle());

        holder.message_time.setText(itemModel.getTime());
        return convertView;
    }

    class Holder {
        private TextView message_content;
        private TextView message_time;
        private ImageView app_icon;
        void initView(View view){
            message_time = (TextView) view.findViewById(R.id.message_time);
            message_content = (TextView) view.findViewById(R.id.message_content);
            app_icon = (ImageView)view.findViewById(R.id.app_icon);
        }
    }
}
