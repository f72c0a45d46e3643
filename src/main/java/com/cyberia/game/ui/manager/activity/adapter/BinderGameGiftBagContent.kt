/*
 * Binder for gift-bag rows in a multi-type list: it fills name, content, a VIP tag and a
 * member-level badge, and passes clicks on the receive option and on the card root to the
 * OnBinderItemChildListener given at construction.
 */
package com.cyberia.game.ui.manager.activity.adapter

import android.view.View

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyberia.game.R
import com.cyberia.game.ui.game.bean.GameDetailInfo

class BinderGameGiftBagContent(private val mListener: OnBinderItemChildListener) :
    QuickItemBinder<GameDetailInfo.GameInfoBean.GiftBagListBean>() {
    init {
        addChildClickViewIds(R.id.tv_receive_option, R.id.cv_root)
    }
    override fun getLayoutId(): Int {
        return R.layout.item_gift_bag_list_content_binder
    }

    override fun convert(holder: BaseViewHolder, data: GameDetailInfo.GameInfoBean.GiftBagListBean) {
        // member_level_limit becomes the level when it parses as an Int; null, empty or
        // non-numeric text such as "abc" leaves 0, which hides the level group.
        var level = 0
        if (!data.member_level_limit.isNullOrEmpty()) {
            level = data.member_level_limit.toIntOrNull() ?: 0
        }
        // The VIP tag shows only when is_vip is exactly 2; the level text is set even when its
        // group is hidden, e.g. "Lv0".
        holder.setText(
            R.id.tv_name,
            if (data.packname.isNullOrEmpty()) "" else data.packname
        ).setGone(R.id.cl_vip_tag, data.is_vip != 2)
         .setText(
            R.id.tv_desc,
            if (data.packcontent.isNullOrEmpty()) "" else data.packcontent
        )
        .setVisible(R.id.group_vip_level,level>0)
        .setText(R.id.tv_vip_level,"Lv$level")


    }

    override fun onChildClick(
        holder: BaseViewHolder,
        view: View,
        data: GameDetailInfo.GameInfoBean.GiftBagListBean,
        position: Int
    ) {
        super.onChildClick(holder, view, data, position)
        mListener.onChildClick(view, data)
    }

}
