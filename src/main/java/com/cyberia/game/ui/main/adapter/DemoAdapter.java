/*
 * Backs a two-level expandable FAQ list. Each group row shows a section title with an icon chosen
 * from that title, and each child row shows one question from the group's items. Group count and
 * group rows come from mGroupList. Child counts and getChild come from mChildList at the same
 * group index, while child rows are read from mGroupList's items, so both lists are expected to
 * line up index for index with matching item lists. The adapter keeps the caller's list objects,
 * so addData appends into those same lists.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberia.game.R;
import com.cyberia.game.bean.KefuInfo;

import java.util.List;

public class DemoAdapter extends BaseExpandableListAdapter {

    /**
     * Group entries; getGroupView reads titles here and getChildView reads the child rows'
     * questions from each entry's items.
     */
    List<KefuInfo.FaqBean> mGroupList;
    /**
     * Supplies child counts and getChild results; the entry at index i must correspond to the
     * group at index i in mGroupList.
     */
    List<KefuInfo.FaqBean> mChildList;
    Context mContext;


    public DemoAdapter(Context mContext, List<KefuInfo.FaqBean> mGroupList, List<KefuInfo.FaqBean> mChildList) {
        this.mGroupList = mGroupList;
        this.mChildList = mChildList;
        this.mContext = mContext;
    }

    /**
     * Appends to both held lists in one call so their indexes stay paired, then asks the list to
     * redraw.
     */
    public void addData(List<KefuInfo.FaqBean> mGroupList, List<KefuInfo.FaqBean> mChildList) {
        this.mGroupList.addAll(mGroupList);
        this.mChildList.addAll(mChildList);
        notifyDataSetChanged();

    }


    @Override
    public int getGroupCount() {
        return mGroupList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        return mChildList.get(i).getItems().size();
    }

    @Override
    public Object getGroup(int i) {
        return mGroupList.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return mChildList.get(i).getItems().get(i1);
    }

    /**
     * Ids are plain positions, which hasStableIds below declares stable.
     */
    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // Child id is the sum of the two positions, e.g. group 2, child 1 gives 3.
        return i + i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int position, boolean isExpanded, View convertView, ViewGroup parent) {
        Holder holder;
        // Inflates and caches a Holder only for a fresh view; a recycled header reuses the Holder
        // stored in its tag.
        if (convertView == null) {
            holder = new Holder();
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.def_section_head, parent, false);
            holder.initView(view);
            view.setTag(holder);
            convertView = view;
        } else {
            holder = (Holder) convertView.getTag();
        }
        KefuInfo.FaqBean modelGroup = mGroupList.get(position);
        String number = modelGroup.getText();
        // Maps the five known section titles to the codes "1" to "5"; any other title becomes
        // "-1".
        switch (number){
            case "平台问题":
                number = "1";
                break;
            case "游戏问题":
                number = "2";
                break;
            case "交易问题":
                number = "3";
                break;
            case "货币问题":
                number = "4";
                break;
            case "会员问题":
                number = "5";
                break;

                default:
                    number = "-1";
        }
        // Picks the icon for the code; "-1" matches no case, so the header image keeps its current
        // background.
        switch (number){
            case "1":
                holder.image_header.setBackground(mContext.getResources().getDrawable(R.mipmap.ptwt_icon));
                break;
            case "2":
                holder.image_header.setBackground(mContext.getResources().getDrawable(R.mipmap.gamewt_icon));
                break;
            case "3":
                holder.image_header.setBackground(mContext.getResources().getDrawable(R.mipmap.jywt_icon));
                break;
            case "4":
                holder.image_header.setBackground(mContext.getResources().getDrawable(R.mipmap.hbwt_icon));
                break;
            case "5":
                holder.image_header.setBackground(mContext.getResources().getDrawable(R.mipmap.hywt_icon));
                break;

        }

        // The header shows the original title, not the code produced by the switch.
        holder.header.setText(modelGroup.getText());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Holders holders;
        if (convertView == null) {
            holders = new Holders();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_content, parent, false);
            holders.initView(convertView);
            convertView.setTag(holders);
        } else {
            holders = (Holders) convertView.getTag();
        }


        // Question text comes from the group entry's own items, not from mChildList.
        KefuInfo.FaqBean.ItemsBean s = mGroupList.get(groupPosition).getItems().get(childPosition);
        StringBuffer str = new StringBuffer().append(s.getQ());
        holders.tv.setText(str.toString());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // true - 可以点击跳转
        // false - 不能点击跳转
        return true;
    }

    /**
     * View cache for a group header, stored in the header view's tag.
     */
    class Holder {

        private TextView header;
        private ImageView image_header;

        void initView(View convertView) {
            header = (TextView) convertView.findViewById(R.id.header);
            image_header = (ImageView) convertView.findViewById(R.id.image_header);

        }
    }

    /**
     * View cache for a child row, holding its single question TextView.
     */
    class Holders {

        private TextView tv;

        void initView(View convertView) {
            tv = (TextView) convertView.findViewById(R.id.tv);
        }
    }
}
