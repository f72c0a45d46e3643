/*
 * Binds a group header row in a multi-type list by showing the group's name and a "more" view, and
 * passes clicks on that view to the supplied listener together with the group.
 */
package com.cyberia.game.ui.manager.activity.adapter

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyberia.game.R
import com.cyberia.game.bean.RebateListBean

class RebateListTitleBinderNew(private val mListener: OnBinderItemChildListener) :
    QuickItemBinder<RebateListBean.GroupsDTO>() {

    init {
        // Registering the id here makes the adapter dispatch clicks on tv_more to onChildClick;
        // without it the override below never runs.
        addChildClickViewIds(R.id.tv_more)
    }

    override fun convert(holder: BaseViewHolder, data: RebateListBean.GroupsDTO) {
        // A null or empty name is shown as an empty title. The "more" view shows only for groups
        // whose isRebate is false; setVisible hides with INVISIBLE, so the view keeps its space.
        holder.setText(
            R.id.tv_title,
            if (TextUtils.isEmpty(data.name)) "" else data.name
        ).setVisible(R.id.tv_more, !data.isRebate)
    }

    override fun onChildClick(
        holder: BaseViewHolder,
        view: View,
        data: RebateListBean.GroupsDTO,
        position: Int
    ) {
        super.onChildClick(holder, view, data, position)
        // The listener receives the clicked view and group, not the position.
        mListener.onChildClick(view, data)
    }


    override fun getLayoutId(): Int {
        return R.layout.item_binder_rebate_title_new
    }
}
