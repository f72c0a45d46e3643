/*
 * RecyclerView holder that keeps the item view as convertView; setData stores the item and
 * activity and calls initView for non-null data, while refreshView is not called here.
 */
package com.cyberia.game.ui.base;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表控件ViewHolder的基类
 * @param <T>
 */
public abstract class ReyBaseHolder<T> extends RecyclerView.ViewHolder {

    public View convertView;
    public T mData;
    public Activity mActivity;
    public int isOnclik=0;
    public ReyBaseHolder(View view) {
        super(view);
        convertView = view;
    }
    /**
     * With null data the fields are still overwritten, but no binding runs, so the row keeps its
     * previous content.
     */
    public void setData(T data, Activity mActivity) {
        this.mData = data;

        this.mActivity = mActivity;
        // 更新界面
        if (data != null) {
            initView();
        }
    }
    public abstract void initView();
    public abstract void refreshView();

}
