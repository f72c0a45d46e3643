/*
 * Binder for rebate activity rows: it shows the article title and an action label, and forwards
 * taps on tv_option with the row item to the listener.
 */
package com.cyberia.game.ui.manager.activity.adapter

import android.view.View

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyberia.game.R
import com.cyberia.game.bean.RebateListBean

class RebateListContentBinder(private val mListener: OnBinderItemChildListener) :
    QuickItemBinder<RebateListBean.GroupsDTO.ArticlesDTO>() {

    init {
        addChildClickViewIds(R.id.tv_option)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_binder_rebate_content
    }

    override fun convert(
        holder: BaseViewHolder,
        data: RebateListBean.GroupsDTO.ArticlesDTO
    ) {
        // isRebate picks between the apply-for-rebate label and the join-now label; a null or
        // empty news_title shows as blank.
        holder.setText(
            R.id.tv_doing_name,
            if (data.news_title.isNullOrEmpty()) "" else data.news_title
        )
            .setText(
                R.id.tv_option,
                if (data.isRebate) "申请返利" else "立即参与"
            )
    }

    override fun onChildClick(
        holder: BaseViewHolder,
        view: View,
        data: RebateListBean.GroupsDTO.ArticlesDTO,
        position: Int
    ) {
        // The base handler runs first, then the listener gets the view and the ArticlesDTO.
        super.onChildClick(holder, view, data, position)
        mListener.onChildClick(view, data)
    }

}
