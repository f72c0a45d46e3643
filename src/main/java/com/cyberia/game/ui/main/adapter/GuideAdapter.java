/*
 * Shows a numbered list of guide entries, each with a title and content that can be collapsed or
 * expanded by tapping the row. Entries live in modelList. The collapsed entries are tracked in a
 * set keyed by object identity, so an entry not in the set is shown expanded. A tap updates the
 * views and the set, then calls notifyDataSetChanged. getView reads the set on every bind to
 * rebuild each row's state. clearData empties both the list and the set.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GuideInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class GuideAdapter extends BaseAdapter {

    private List<GuideInfo.GuideListBean> modelList = new ArrayList<>();
    /**
     * The set is based on IdentityHashMap, so two entries that are equal by equals() still keep
     * separate collapsed states. State follows the entry object, not its position.
     */
    private final Set<GuideInfo.GuideListBean> collapsedItems =
            Collections.newSetFromMap(new IdentityHashMap<GuideInfo.GuideListBean, Boolean>());

    public GuideAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public void removeItem(int position) {
        // The base class's removal runs first, then the local list's. The position must be in
        // range, or List.remove throws an IndexOutOfBoundsException.
        super.removeItem(position);
        modelList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        collapsedItems.clear();
        notifyDataSetChanged();
    }

    public void addData(List<GuideInfo.GuideListBean> list) {
        modelList.addAll(list);
        notifyDataSetChanged();
    }

    public void addAllData(List<GuideInfo.GuideListBean> list) {
        // Going through clearData also empties collapsedItems, so a replaced data set always
        // starts fully expanded.
        clearData();
        modelList.addAll(list);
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
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_guide, null);
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        GuideInfo.GuideListBean item = modelList.get(position);
        // The label is one-based, so position 0 shows "1".
        holder.index_text.setText(position+1+"");
        holder.guide_name.setText(item.getGuide_title());
        holder.guide_content.setText(item.getGuide_content());
        // An expanded row shows the content with bottom_icon. A collapsed row sets the content to
        // GONE and shows right_cion.
        boolean expanded = !collapsedItems.contains(item);
        holder.guide_content.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.arrow_icon.setImageResource(expanded ? R.mipmap.bottom_icon : R.mipmap.right_cion);

        // holder is assigned in both branches above, so it is not effectively final. The anonymous
        // listener needs this final copy to capture it.
        Holder finalHolder = holder;
        // The listener is set again on every bind, so on a recycled view it captures the entry
        // currently shown rather than an earlier one.
        holder.content_parent.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The expanded state is kept per entry, so a recycled view is reset on bind.
                if(finalHolder.guide_content.getVisibility() == View.GONE){
                    collapsedItems.remove(item);
                    finalHolder.guide_content.setVisibility(View.VISIBLE);
                    finalHolder.arrow_icon.setImageResource(R.mipmap.bottom_icon);
                }else{
                    collapsedItems.add(item);
                    finalHolder.guide_content.setVisibility(View.GONE);
                    finalHolder.arrow_icon.setImageResource(R.mipmap.right_cion);
                }
                // The views were already changed directly above. The refresh makes getView rebind
                // every visible row from collapsedItems.
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Caches the row's clickable container, its three text views and the arrow image. It is filled
     * once by initView when the row is inflated.
     */
    class Holder {
        private LinearLayout content_parent;
        private TextView index_text, guide_name, guide_content;
        private ImageView arrow_icon;

        void initView(View view) {
            content_parent = view.findViewById(R.id.content_parent);
            index_text = view.findViewById(R.id.index_text);
            guide_name = view.findViewById(R.id.guide_name);
            arrow_icon = view.findViewById(R.id.arrow_icon);
            guide_content = view.findViewById(R.id.guide_content);
        }
    }
}
