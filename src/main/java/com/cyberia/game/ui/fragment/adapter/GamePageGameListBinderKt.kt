/*
 * Copies a game list into an untyped list so a binder adapter accepts it, then either replaces the
 * adapter's rows or appends to them.
 */
@file:JvmName("GamePageGameListBinderKt")

package com.cyberia.game.ui.fragment.adapter

import com.chad.library.adapter.base.BaseBinderAdapter
import com.cyberia.game.bean.GameInfo

/**
 * Description:游戏页面
 */

    /**
     * 刷新数据
     */
    fun refreshGameListData(adapter : BaseBinderAdapter, list : MutableList<GameInfo.GameListBean>,isRefresh: Boolean = true){
        var arrayList = ArrayList<Any>()
        arrayList.addAll(list)
        if (isRefresh){
            adapter.setNewInstance(arrayList)
        } else{
            adapter.addData(arrayList)
        }
    }
