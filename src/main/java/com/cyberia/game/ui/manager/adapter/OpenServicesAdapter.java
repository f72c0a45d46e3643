/*
 * Shows a list of CellularLoginInfo.usersdate records with one row per record and the record's
 * username on it. When a row's tap area is pressed, the record's fields go back through a
 * listener. Rows are appended with addData and dropped with removeItem or clearData, and each of
 * these refreshes the list. getView reuses recycled rows through a Holder stored in the view tag.
 * The listener must be set with setOnItemClickLitener before any tap, because the click handler
 * calls it directly.
 */
package com.cyberia.game.ui.manager.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.CellularLoginInfo;

import java.util.ArrayList;
import java.util.List;

public class OpenServicesAdapter extends BaseAdapter {

    private OpenServicesAdapter.setOnItemClickListener mOnItemClickListener = null;
    /**
     * Backs getCount, getItem and getView, and every position used by this adapter is an index
     * into this list.
     */
    private List<CellularLoginInfo.usersdate> mDatas = new ArrayList<>();
    private Context context;
    private String type;

    public OpenServicesAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    public void setOnItemClickLitener(OpenServicesAdapter.setOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        // position must lie inside mDatas, or List.remove throws IndexOutOfBoundsException.
        mDatas.remove(position);
        notifyDataSetChanged();
    }


    @Override
    public void clearData() {
        super.clearData();
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int i) {
        return mDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the row's position, so it shifts whenever an earlier row is removed.
        return i;
    }

    public void addData(List<CellularLoginInfo.usersdate> data) {
        // New records go after the existing ones, and an empty list only triggers a refresh.
        mDatas.addAll(data);

        notifyDataSetChanged();
    }


    @Override
    public View getView(final int i, View convertView, final ViewGroup viewGroup) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            convertView = layoutInflater.inflate(R.layout.item_open_service, null);
            holder.initView(convertView);
            // Keeping the holder in the tag lets a recycled convertView skip the findViewById
            // lookups on later binds.
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // This is final so the click listener captures the record of this bind. A recycled view
        // gets a new listener each time it is bound, so a tap reports the row currently shown.
        final CellularLoginInfo.usersdate isMyService = mDatas.get(i);

        holder.tv_server_name.setText(isMyService.getUsername());
        holder.rl_goActDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The username goes in the first argument, which the interface names mPhone,
                // followed by token, password flag, id and tick in that order.
                mOnItemClickListener.onItemClick(isMyService.getUsername(), isMyService.getToken(),isMyService.isSetPassword(),isMyService.getId(),isMyService.getTick());

            }
        });
        return convertView;
    }

    public interface setOnItemClickListener {
        void onItemClick(String mPhone, String mToken, boolean isSetPassword, String id, String tick);
    }


    class Holder {
        private TextView tv_server_name;

        private RelativeLayout rl_goActDel;


        void initView(View view) {
            this.tv_server_name = (TextView) view.findViewById(R.id.tv_server_name);
            this.rl_goActDel = (RelativeLayout) view.findViewById(R.id.rl_goActDel);
        }
    }
}
