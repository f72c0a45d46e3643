/*
 * Drives a picture grid for choosing images: the cells are the paths in selectPaths, plus a
 * trailing add tile while isShowAdd holds and fewer than maxPics are chosen. In delete mode each
 * picture cell shows a delete icon whose tap removes that path, refreshes the grid and fires the
 * callback set via setComm. The setters for paths, delete mode and add-tile display each notify
 * the grid; setMaxPics does not, so call it before the paths are set.
 */
package com.cyberia.game.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.interfaces.CommonCallBack;

import java.util.ArrayList;

public class PictureAdapter extends BaseAdapter {
    CommonCallBack commonCallBack;
    /**
     * Starts at 0; with isShowAdd and no paths, getCount then returns 0 and no add tile appears
     * until setMaxPics is called.
     */
    int maxPics;
    private int selectedPosition = -1;
    private ArrayList<String> selectPaths = new ArrayList<>();
    private boolean isShowAdd = true;
    private boolean isDelete = false;
    private Context mContext;
    private LayoutInflater inflater; // 视图容器

    public PictureAdapter(Context context, boolean isShowAdd) {
        this.mContext = context;
        this.isShowAdd = isShowAdd;
        inflater = LayoutInflater.from(context);
    }

    public void setComm(CommonCallBack commonCallBack) {
        this.commonCallBack = commonCallBack;
    }

    public void setDeleteView(boolean isDelete) {
        this.isDelete = isDelete;
        notifyDataSetChanged();
    }
    public void setSelectPaths(ArrayList<String> paths) {
        // The list is stored, not copied; a null list makes getCount throw.
        this.selectPaths = paths;
        notifyDataSetChanged();
    }

    public void setMaxPics(int maxPics) {
        this.maxPics = maxPics;
    }

    @Override
    public int getCount() {
        if (isShowAdd) {
            // With maxPics 9, 3 paths give 4 cells, the last being the add tile, while 9 paths
            // give 9 cells and no add tile.
            return selectPaths.size() == maxPics ? maxPics : selectPaths.size() + 1;
        }
        return selectPaths.size();
    }

    public void setShowAdd(boolean isShowAdd) {
        this.isShowAdd = isShowAdd;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public Object getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new cell is inflated for every position and convertView is ignored, so the add tile
        // and delete state are rebuilt each time.
        convertView = inflater.inflate(R.layout.item_published_grida, parent, false);
        ViewHolder holder = new ViewHolder();
        holder.image = (ImageView) convertView
                .findViewById(R.id.item_grida_image);
        holder.delete_image = (ImageView) convertView
                .findViewById(R.id.delete_image);
        // The add tile sits at index selectPaths.size(), one past the last picture, and exists
        // only while isShowAdd is true.
        if (position == selectPaths.size() && isShowAdd) {
            holder.delete_image.setVisibility(View.GONE);
            holder.image.setImageResource(R.mipmap.photo_add_icon);
            if (position == maxPics) {
                holder.image.setVisibility(View.GONE);
            }
        } else {
            // In delete mode each picture shows its delete icon; a tap removes the path from the
            // caller's list (kept by reference) and calls the setComm callback.
            holder.delete_image.setVisibility(isDelete ? View.VISIBLE : View.GONE);
            holder.delete_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPaths.remove(position);
                    notifyDataSetChanged();
                    if (commonCallBack != null) {
                        commonCallBack.getCallBack();
                    }
                }
            });
            ImageLoaderUtils.display(mContext, holder.image, selectPaths.get(position), R.drawable.game_icon_default);
        }

        return convertView;
    }

    public class ViewHolder {
        public ImageView image;
        public ImageView delete_image;
    }
}
