/*
 * Binder for rebate group headers whose item is a plain String written into tv_title; an empty
 * string stays blank.
 */
package com.cyberia.game.ui.manager.activity.adapter

import android.text.TextUtils

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyberia.game.R

class RebateListTitleBinder : QuickItemBinder<String>() {
    override fun getLayoutId(): Int {
        return R.layout.item_binder_rebate_title
    }

    override fun convert(holder: BaseViewHolder, data: String) {
        holder.setText(R.id.tv_title, if (TextUtils.isEmpty(data)) "" else data)
    }

}
