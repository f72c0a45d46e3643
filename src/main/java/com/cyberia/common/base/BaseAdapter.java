package com.cyberia.common.base;

import android.app.Activity;
import android.view.LayoutInflater;

/**
 * List adapter base: keeps the hosting activity and its inflater. Subclasses hold their own rows
 * and implement getCount, getItem, getItemId and getView.
 */
public abstract class BaseAdapter extends android.widget.BaseAdapter {
    protected Activity mContext;
    protected LayoutInflater layoutInflater;

    public BaseAdapter(Activity context) {
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * 清空数据
     */
    public void clearData() {
    }

    /**
     * 移除一项
     */
    public void removeItem(int position) {
    }
}
