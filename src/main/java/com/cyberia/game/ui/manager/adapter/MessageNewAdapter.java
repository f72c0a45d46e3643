/*
 * Lists notification messages with a title, content and formatted time, dimming the rows whose
 * read tag is "1". Callers load items with addData or addAllData. They then use
 * setCurrentMessageId to mark one message read or removeItemById to drop it, both matched by
 * message id. Every change calls notifyDataSetChanged, so getView redraws the rows from modelList.
 */
package com.cyberia.game.ui.manager.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageNewAdapter extends BaseAdapter{

    private List<MessageInfo.MessageListBean> modelList;
    private String currentMessageId = "";

    public MessageNewAdapter(Activity context) {
        super(context);
        modelList = new ArrayList<>();
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Sets read_tag to "1" on the first item whose id equals the argument, which must be non-null
     * because equals is called on it; with no match, only the refresh happens.
     */
    public void setCurrentMessageId(String currentMessageId) {
        for (int i = 0; i < modelList.size(); i++) {
            if (currentMessageId.equals(modelList.get(i).getMessage_id())) {
                modelList.get(i).setRead_tag("1");
                break;
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Removes only the first item with a matching id, and later items with the same id stay. The
     * loop breaks right after remove, so the index shift cannot skip an element.
     */
    public void removeItemById(String currentMessageId) {
        for (int i = 0; i < modelList.size(); i++) {
            if (currentMessageId.equals(modelList.get(i).getMessage_id())) {
                modelList.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }



    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<MessageInfo.MessageListBean> data) {
        modelList.addAll(data);
        notifyDataSetChanged();
    }

    public void addAllData(List<MessageInfo.MessageListBean> data) {
        // Replaces the contents: clearData runs first, then the new items are appended.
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Holder holder;
        if(convertView == null){
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_message_new,null);
            holder.initView(convertView);
            convertView.setTag(holder);
        }else{
            holder = (Holder)convertView.getTag();
        }

        final MessageInfo.MessageListBean itemModel = modelList.get(position);

        // Read rows use color_4 for all three texts, while unread rows use color_3 for the title
        // and color_8 for content and time. Both branches set every color, so a recycled row never
        // keeps another item's colors.
        if ("1".equals(itemModel.getRead_tag())) {
            holder.message_title.setTextColor(mContext.getResources().getColor(R.color.color_4));
            holder.message_content.setTextColor(mContext.getResources().getColor(R.color.color_4));
            holder.message_time.setTextColor(mContext.getResources().getColor(R.color.color_4));
        } else {
            holder.message_title.setTextColor(mContext.getResources().getColor(R.color.color_3));

            holder.message_content.setTextColor(mContext.getResources().getColor(R.color.color_8));
            holder.message_time.setTextColor(mContext.getResources().getColor(R.color.color_8));
        }

        holder.message_title.setText(itemModel.getTitle());
        holder.message_content.setText(itemModel.getContent());
        // message_time holds seconds as a string; Long.decode parses it and multiplying by 1000
        // gives milliseconds for TimeUtil, so "90" becomes 90000. Long.decode reads a leading 0 as
        // octal and 0x or # as hex, and throws on null or non-numeric text.
        String message_time = TimeUtil.formatData(TimeUtil.dateFormatYMDHM, Long.decode(itemModel.getMessage_time())*1000);

        holder.message_time.setText(message_time);
        return convertView;
    }

    class Holder {
        private TextView message_title;
        private TextView message_content;
        private TextView message_time;
        void initView(View view) {
            message_time = (TextView) view.findViewById(R.id.message_time);
            message_title = (TextView) view.findViewById(R.id.message_title);
            message_content = (TextView) view.findViewById(R.id.message_content);
        }
    }
}
