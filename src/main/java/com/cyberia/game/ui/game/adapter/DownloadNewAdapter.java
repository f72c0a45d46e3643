/*
 * Supplies the rows of the download manager list from the DownloadManager singleton rather than
 * from data held by the adapter. The row count comes from getDownloadListCount(). Each row is
 * filled from the singleton's mSavedDownloadInfo map, which is turned into a list in key-iteration
 * order. The activity's bianji and xuanoron flags control whether the row's selection control is
 * shown and whether it is checked.
 */
package com.cyberia.game.ui.game.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.game.R;
import com.cyberia.game.ui.game.DownManagerActivity;
import com.cyberia.game.ui.game.holder.DownloadItemHolder;
import com.cyberia.game.util.xdownload.DownloadInfo;
import com.cyberia.game.util.xdownload.DownloadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DownloadNewAdapter extends BaseAdapter {

    /**
     * Kept as the concrete activity type so that getView can read its bianji and xuanoron fields.
     */
    DownManagerActivity context;

    public DownloadNewAdapter(DownManagerActivity context) {
        super(context);
        this.context = context;
    }

    /**
     * Builds the list in the map's key-iteration order, which HashMap does not fix, so a position
     * points at whichever entry comes at that index in the current iteration.
     */
    private List<DownloadInfo> getLists(HashMap<String, DownloadInfo> map) {
        List<DownloadInfo> list = new ArrayList<>();
        for (String key : map.keySet()) {
            list.add(map.get(key));
        }
        return list;
    }

    @Override
    public void removeItem(int position) {
        super.removeItem(position);
        // Any exception thrown while refreshing after a removal is caught and ignored, so the
        // removal itself still takes effect.
        try {
            notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    @Override
    public void clearData() {
        super.clearData();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // This count must equal the size of mSavedDownloadInfo, because getView indexes a list
        // built from that map and a larger count would run past its end.
        return DownloadManager.getInstance().getDownloadListCount();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row view and holder are created on every call; convertView is never reused.
        DownloadItemHolder holder = new DownloadItemHolder(View.inflate(context, R.layout.item_down, null));
        holder.setData(getLists(DownloadManager.getInstance().mSavedDownloadInfo).get(position), context);
        // The row control is shown only when the activity's bianji flag is false.
        holder.setVisib(!context.bianji);
        holder.setisChecked(context.xuanoron);
        return holder.convertView;
    }
}
