/*
 * Shows the name of each ExceptGames entry as one text row in an AdapterView. The constructor
 * copies the given entries into the adapter's own list. addData appends entries, addAllData
 * replaces them, and removeItem and clearData call the BaseAdapter versions before changing the
 * local list. Every one of these mutations ends with notifyDataSetChanged so the rows redraw. Each
 * row view is inflated once and keeps a Holder as its tag for reuse.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.VouchersInfo;

import java.util.ArrayList;
import java.util.List;

public class XzgameAdapter extends BaseAdapter {

    private List<VouchersInfo.VouchersList.ExceptGames> modelList = new ArrayList<>();

    public XzgameAdapter(Activity mContext, List<VouchersInfo.VouchersList.ExceptGames> modelList) {
        super(mContext);
        // addAll copies the entries into a separate list, so later changes to the caller's list do
        // not change the rows. A null argument throws NullPointerException.
        this.modelList.addAll(modelList);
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

    public void addData(List<VouchersInfo.VouchersList.ExceptGames> itemModelList) {
        modelList.addAll(itemModelList);
        notifyDataSetChanged();
    }

    public void addAllData(List<VouchersInfo.VouchersList.ExceptGames> itemModelList) {
        // clearData already notifies once; the second notify after addAll shows the new rows.
        clearData();
        modelList.addAll(itemModelList);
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
        // The id is the position, so an item's id shifts after removeItem.
        return position;
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        Holder holder;

        if (converView == null) {
            holder = new Holder();
            converView = layoutInflater.inflate(R.layout.item_xzgame, null);
            holder.initView(converView);
            converView.setTag(holder);
        } else {
            // A recycled row brings the Holder stored in its tag, so findViewById runs only once
            // per inflated row.
            holder = (Holder) converView.getTag();

        }

        final VouchersInfo.VouchersList.ExceptGames itemModel = modelList.get(position);

        holder.classify_name.setText(itemModel.getName());

        return converView;
    }

    class Holder {
        private TextView classify_name;



        void initView(View v) {
            classify_name = (TextView) v.findViewById(R.id.classify_name);
        }
    }

}
