/*
 * Adapts a list of games into ranking rows, showing the same icon, names, description and tags as
 * the game-page row plus a rank cell. The rank comes from the holder's position in the adapter,
 * not from any item field, so the order of the data list is the ranking. No child clicks are
 * registered here.
 */
package com.cyberia.game.ui.fragment.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyberia.common.commonutils.ImageLoaderUtils
import com.cyberia.common.commonutils.StringUtil
import com.cyberia.game.R
import com.cyberia.game.bean.GameInfo

class GameRankingListAdapter : BaseQuickAdapter<GameInfo.GameListBean, BaseViewHolder>(R.layout.item_game_ranking_list) {

    override fun convert(holder: BaseViewHolder, item: GameInfo.GameListBean) {
        ImageLoaderUtils.displayCorners(
            context,
            holder.getView(R.id.iv_game_icon),
            item.game_image.thumb,
            R.mipmap.game_icon
        )

        var desc = StringBuffer()

        if (item.game_classify_type != null && item.game_classify_type.isNotEmpty()) {
            desc.append(item.game_classify_type)
            desc.append(" · ")
        }

        if (item.gama_size != null && !StringUtil.isEmpty(item.gama_size.android_size)) {
            desc.append(item.gama_size.android_size)
        }

        // Tags are blanked first so a reused row keeps no labels from the item it showed before.
        holder.setText(R.id.tv_game_name, item.game_name_main)
            .setText(R.id.tv_game_name_fu, item.game_name_branch)
            .setGone(
                R.id.tv_game_name_fu, item.game_name_branch
                    .isNullOrEmpty()
            )
            .setText(R.id.tv_game_desc, if (desc.isEmpty()) "" else desc.toString())
            .setText(R.id.tv_tag_1, "")
            .setText(R.id.tv_tag_2, "")
            .setText(R.id.tv_tag_3, "")

        var tvRanking = holder.getView<TextView>(R.id.tv_ranking)
        // Both background and text are cleared because a reused cell may still carry a medal or a
        // number; position 0 gets the first medal, and position 4 shows "5".
        tvRanking.setBackgroundResource(0)
        tvRanking.setText("")
        when(holder.adapterPosition){
            0 -> tvRanking.setBackgroundResource(R.mipmap.ranking_first)
            1 -> tvRanking.setBackgroundResource(R.mipmap.ranking_second)
            2 -> tvRanking.setBackgroundResource(R.mipmap.ranking_third)
            else -> tvRanking.setText((holder.adapterPosition+1).toString())
        }

        if (item.game_desc != null && item.game_desc.isNotEmpty()) {
            try {
                // Split on the literal plus sign: "A++C" gives ["A", "", "C"], so tag 2 stays
                // blank and tag 3 shows C.
                var splitData = item.game_desc.split("+")

                if (splitData.isNotEmpty()) {
                    holder.setText(R.id.tv_tag_1, splitData[0])
                }
                if (splitData.size > 1 && splitData[1].isNotEmpty()) {
                    holder.setText(R.id.tv_tag_2, splitData[1])
                }
                if (splitData.size > 2 && splitData[2].isNotEmpty()) {
                    holder.setText(R.id.tv_tag_3, splitData[2])
                }

            } catch (e: Exception) {

            }
        }
    }
}
