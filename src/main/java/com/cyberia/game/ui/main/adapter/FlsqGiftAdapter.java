/*
 * Lists gift text strings on the shared BaseAdapter, one row per string, each with a receive
 * button. addData appends and addAllData replaces the list. removeItem and clearData run the base
 * class's version before changing the local list. Tapping receive checks login state: a logged-in
 * user sees a confirmation dialog with the gift text, and anyone else is sent to the login screen.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

public class FlsqGiftAdapter extends BaseAdapter {
    private List<String> modelList = new ArrayList<>();

    public FlsqGiftAdapter(Activity context) {
        super(context);
    }

    /**
     * Calls the base version first, then removes the same index here; an index outside the list
     * throws IndexOutOfBoundsException.
     */
    @Override
    public void removeItem(int itemPosition) {
        super.removeItem(itemPosition);
        modelList.remove(itemPosition);
        notifyDataSetChanged();
    }

    @Override
    public void clearData() {
        super.clearData();
        modelList.clear();
        notifyDataSetChanged();
    }


    public void addData(List<String> newlist) {
        modelList.addAll(newlist);
        notifyDataSetChanged();
    }

    /**
     * Clears through clearData, which also resets the base class's data, then appends; the list
     * redraws after each step.
     */
    public void addAllData(List<String> newlist) {
        clearData();
        modelList.addAll(newlist);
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
    public View getView(final int position,final View convertView, final ViewGroup parent) {
        Holder holder = null;
        View view = null;
        // Inflates with a null parent only for a fresh row; reused rows take their Holder from the
        // tag.
        if (convertView == null) {
            holder = new Holder();
            view = layoutInflater.inflate(R.layout.item_flsq_gift, null);
            holder.initView(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) view.getTag();
        }
        final String itemModel = modelList.get(position);
        holder.gift_content.setText(itemModel);
        // Each rebind sets a fresh listener that captures this row's text.
        holder.receive_text.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (DataUtil.isLogin(mContext)) {
                    // The dialog's callback is empty, so nothing in this adapter runs on confirm.
                    DialogUtil.showEnsureDialogView(mContext, itemModel, mContext.getString(R.string.yypaste), new CommonCallBack() {
                        @Override
                        public void getCallBack() {

                        }
                    });
                } else {
                    // Opens LoginActivity from the adapter's context when the user is not logged
                    // in.
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
        return view;
    }

    class Holder {
        private TextView gift_content;
        private TextView receive_text;


        void initView(View view) {
            gift_content = (TextView) view.findViewById(R.id.gift_content);
            receive_text = (TextView) view.findViewById(R.id.receive_text);
        }
    }
}
