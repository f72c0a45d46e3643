/*
 * Binds gift-center rows with a game's cover image, main and branch names, and its pack count.
 */
package com.cyberia.game.ui.manager.activity.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyberia.common.commonutils.ImageLoaderUtils
import com.cyberia.game.R
import com.cyberia.game.bean.GiftCenterInfoBean

class GiftCenterAdapter :
    BaseQuickAdapter<GiftCenterInfoBean.ListDTO, BaseViewHolder>(
        R.layout.item_gift_center, null
    ) {

    override fun convert(holder: BaseViewHolder, item: GiftCenterInfoBean.ListDTO) {
        // Loads game_img through ImageLoaderUtils.displayCorners with game_icon passed as the
        // fallback resource.
        ImageLoaderUtils.displayCorners(
            context,
            holder.getView(R.id.ifv_icon),
            item.game_img,
            R.mipmap.game_icon
        )
        // A null or empty packs_count shows "0" rather than a blank; the two names are set as
        // given.
        holder.setText(R.id.tv_name, item.game_name_main)
            .setText(
                R.id.tv_count,
                if (item.packs_count.isNullOrEmpty()) "0" else item.packs_count
            )
            .setText(R.id.tv_game_name_fu, item.game_name_branch)
    }


}
