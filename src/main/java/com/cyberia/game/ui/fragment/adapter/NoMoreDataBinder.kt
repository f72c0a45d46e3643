/*
 * Renders a fixed footer layout for a Boolean item; convert binds nothing, since the layout has no
 * per-item content.
 */
package com.cyberia.game.ui.fragment.adapter

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyberia.game.R

class NoMoreDataBinder : QuickItemBinder<Boolean>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_bottom
    }

    override fun convert(holder: BaseViewHolder, data: Boolean) {
        // Static footer layout; nothing to bind
    }
}
