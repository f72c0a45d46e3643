package com.cyberia.game.ui.fragment.adapter

import com.chad.library.adapter.base.BaseBinderAdapter
import com.cyberia.game.bean.NewGameReserveBean

/**
 * Copies game_list into a fresh list; a null or empty list yields an empty page, which clears the
 * adapter on refresh and appends nothing otherwise.
 */
fun refreshReserveAdapterData(adapter: BaseBinderAdapter, isRefresh: Boolean, info: NewGameReserveBean){
    val dataByType: MutableList<Any> = ArrayList<Any>()
    var size = 0
    var index = 0
    info.game_list?.let {
        if (it.isNotEmpty()) {
            size = it.size
            index = 0
            while (index < size) {
                val dtoBean: NewGameReserveBean.GameListDTO = info.game_list[index] as NewGameReserveBean.GameListDTO
                dataByType.add(dtoBean)
                index++
            }
        }
    }

    // Refresh replaces all rows; otherwise rows are appended as the next page.
    if (isRefresh) {
        adapter.setNewInstance(dataByType)
    } else {
        adapter.addData(dataByType)
    }
}
