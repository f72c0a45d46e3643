/*
 * Flattens a grouped starter response into one list for a binder adapter, with each group's value
 * followed by its entries. It then either replaces the adapter's data or appends to it.
 */
@file:JvmName("NewGameStarterAdapterKt")

package com.cyberia.game.ui.fragment.adapter

import com.chad.library.adapter.base.BaseBinderAdapter
import com.cyberia.game.bean.NewGameStarterBean

fun refreshStarterAdapterData(adapter: BaseBinderAdapter, isRefresh: Boolean, info: NewGameStarterBean){
    val dataByType: MutableList<Any> = ArrayList<Any>()
    var size: Int
    var index: Int
    info.list?.let {
        if (it.isNotEmpty()) {
            size = it.size
            index = 0
            while (index < size) {
                val dto: NewGameStarterBean.ListFirstDTO = info.list[index]
                // Groups whose list is null or empty add nothing, not even their group value, so
                // no group value appears without items.
                dto.list?.let {
                    if (it.isNotEmpty()) {
                        val type = dto.group
                        dataByType.add(type)
                        val size2 = it.size
                        var index2 = 0
                        while (index2 < size2) {
                            val dtoBean: NewGameStarterBean.ListFirstDTO.ListDTO = dto.list[index2]
                            dataByType.add(dtoBean)
                            index2++
                        }
                    }
                }
                index++
            }
        }
    }

    // A refresh swaps in the whole list; otherwise the new items follow those already shown.
    if (isRefresh) {
        adapter.setNewInstance(dataByType)
    } else {
        adapter.addData(dataByType)
    }
}
