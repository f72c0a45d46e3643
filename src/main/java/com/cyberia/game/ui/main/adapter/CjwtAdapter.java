/*
 * Shows a list of FAQ categories. Each row gets an icon picked from the category's text, the
 * category title, and its questions joined into one text block. Tapping the question block opens
 * IssueslistActivity for that category. Tapping the row's content_parent shows or hides the
 * question block. Rows come from modelList, which addData appends to and addAllData replaces;
 * getCount, getItem and getView all read that list, so positions index it directly.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.KefuInfo;
import com.cyberia.game.ui.main.activity.IssueslistActivity;

import java.util.ArrayList;
import java.util.List;

public class CjwtAdapter extends BaseAdapter {

    /**
     * Backing rows for every read in this adapter; the base class keeps no copy that getView uses.
     */
    private List<KefuInfo.FaqBean> modelList = new ArrayList<>();

    public CjwtAdapter(Activity context) {
        super(context);
    }

    /**
     * Removes from the base class and from modelList; position must be valid for modelList or
     * List.remove throws IndexOutOfBoundsException.
     */
    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        modelList.remove(position);
        this.notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Appends after existing rows without clearing, so calling it twice with the same list shows
     * every row twice.
     */
    public void addData(List<KefuInfo.FaqBean> list) {
        this.modelList.addAll(list);
        this.notifyDataSetChanged();
    }

    public void addAllData(List<KefuInfo.FaqBean> list) {
        // clearData empties modelList first, so the list ends up equal to exactly the given rows.
        this.clearData();
        this.modelList.addAll(list);
        this.notifyDataSetChanged();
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
        // The position doubles as the id, so ids shift when an earlier row is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Holder pattern: a newly inflated row looks up its child views once and keeps them in its
        // tag; a recycled row reads them back from the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_cjwt, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        final KefuInfo.FaqBean itemModel = modelList.get(position);
        String text = itemModel.getText();
        // Maps the five fixed category texts to 0 to 4; any other text leaves i at -1, so the
        // second switch matches no case and sets no background.
        int i = -1;
        switch (text) {
            case "平台问题":
                i = 0;
                break;
            case "游戏问题":
                i = 1;
                break;
            case "交易问题":
                i = 2;
                break;
            case "货币问题":
                i = 3;
                break;
            case "会员问题":
                i = 4;
                break;
        }

        switch (i) {
            case 0:
                holder.index_text.setBackground(mContext.getResources().getDrawable(R.mipmap.ptwt_icon));
                break;
            case 1:
                holder.index_text.setBackground(mContext.getResources().getDrawable(R.mipmap.gamewt_icon));
                break;
            case 2:
                holder.index_text.setBackground(mContext.getResources().getDrawable(R.mipmap.jywt_icon));
                break;
            case 3:
                holder.index_text.setBackground(mContext.getResources().getDrawable(R.mipmap.hbwt_icon));
                break;
            case 4:
                holder.index_text.setBackground(mContext.getResources().getDrawable(R.mipmap.hywt_icon));
                break;
        }
        holder.guide_name.setText(itemModel.getText());
        // Each question is followed by two newlines, e.g. questions A and B give "A\n\nB\n\n";
        // with a null or empty item list, setText is skipped.
        StringBuffer sb = new StringBuffer();
        if (itemModel.getItems() != null && itemModel.getItems().size() > 0){
            for (int j = 0;j < itemModel.getItems().size();j++){
                sb.append(itemModel.getItems().get(j).getQ() + "\n\n");
            }
            holder.guide_content.setText(sb.toString());
        }
        // itemModel is final so this listener opens the category bound to this row at bind time.
        holder.guide_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                IssueslistActivity.startAction(mContext, itemModel);
            }
        });
        // Captured holder lets the listener toggle the question block of the row it was bound
        // with.
        final Holder storeHolder = holder;
        holder.content_parent.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Switches guide_content between GONE and VISIBLE and reports each change to
                // VdsAgent.
                if (storeHolder.guide_content.getVisibility() == View.GONE) {
                    storeHolder.guide_content.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(storeHolder.guide_content, View.VISIBLE);
                } else {
                    storeHolder.guide_content.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(storeHolder.guide_content, View.GONE);
                }
                CjwtAdapter.this.notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Caches the child views of one inflated item_cjwt row.
     */
    class Holder {
        private LinearLayout content_parent;
        private TextView index_text;
        private TextView guide_name;
        private ImageView arrow_icon;
        private TextView guide_content;

        void initView(View convertView) {
            content_parent = (LinearLayout) convertView.findViewById(R.id.content_parent);
            index_text = (TextView) convertView.findViewById(R.id.index_text);
            guide_name = (TextView) convertView.findViewById(R.id.guide_name);
            arrow_icon = (ImageView) convertView.findViewById(R.id.arrow_icon);
            guide_content = (TextView) convertView.findViewById(R.id.guide_content);
        }
    }
}
