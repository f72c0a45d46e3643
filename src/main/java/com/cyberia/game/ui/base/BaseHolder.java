/*
 * Holds one list row: the constructor builds the row view through initView, and setData stores the
 * item and activity, calling refreshView only when the data is non-null.
 */
package com.cyberia.game.ui.base;

import android.app.Activity;
import android.view.View;

public abstract class BaseHolder<T> {

    public View convertView;
    public T mData;
    public int position;
    public Activity mActivity;

    /**
     * initView runs here before subclass field initializers, so it can use only objects it creates
     * itself.
     */
    public BaseHolder() {
        // 1.初始化根布局
        convertView = initView();
    }

    // 5.把数据在refreshView中重新赋值
    public void setData(T data, Activity mActivity) {
        this.mData = data;
        this.mActivity = mActivity;

        // 更新界面
        if (data != null) {
            refreshView();
        }
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 4.初始化view对象, 由于不知道布局文件，所以写成抽象方法,交给子类实现
     *
     * @return
     */
    public abstract View initView();

    /**
     * 6.更新界面
     */
    public abstract void refreshView();
}
