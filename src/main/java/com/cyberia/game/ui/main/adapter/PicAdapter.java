/*
 * Shows a list of image URLs as cover cells, with a play icon on the first cell when a video URL
 * was given. The list passed to the constructor is held by reference, so removeItem, clearData,
 * addData and addAllData change the caller's list too, and each notifies the view.
 */
package com.cyberia.game.ui.main.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyberia.common.base.BaseAdapter;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;

import java.util.List;

public class PicAdapter extends BaseAdapter {
    private List<String> modelList;

    /**
     * Only checked for emptiness in getView; a null or empty value hides the play icon.
     */
    private String Vidourl;

    public PicAdapter(Activity activity, List<String> modelList, String Vidourl) {
        super(activity);
        this.modelList = modelList;
        this.Vidourl = Vidourl;
        notifyDataSetChanged();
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

    public void addData(List<String> datas) {
        modelList.addAll(datas);
        notifyDataSetChanged();
    }

    public void addAllData(List<String> datas) {
        clearData();
        modelList.addAll(datas);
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new cell is inflated on each call and convertView is not reused, so nothing carries
        // over between positions.
        Holder holder = new Holder();
        View view = layoutInflater.inflate(R.layout.item_cover, null);
        holder.initView(view);
        String urlPath = modelList.get(position);
        ImageLoaderUtils.displayFITXY(mContext, holder.imageView, urlPath, R.mipmap.game_photo);
        // Set after the loader call, so this scale type replaces whatever the layout gave.
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Only position 0 can show iv_bofang, and only when Vidourl is non-empty; every other cell
        // hides it.
        if (position == 0) {
            if (TextUtils.isEmpty(Vidourl)) {
                holder.iv_bofang.setVisibility(View.GONE);
            } else {
                holder.iv_bofang.setVisibility(View.VISIBLE);
            }
        } else {
            holder.iv_bofang.setVisibility(View.GONE);
        }

        return view;
    }

    class Holder {
        private ImageView imageView;
        private ImageView iv_bofang;

        void initView(View convertView) {
            imageView = convertView.findViewById(R.id.image_cover);
            iv_bofang = convertView.findViewById(R.id.iv_bofang);
        }
    }
}
