/*
 * Binds one recommend banner page: the cover image, a rounded icon, the main and branch names, and
 * a description line built from the category type and Android size. It also fills up to three tag
 * labels split from game_desc on "+". Every label is written on each bind, so a reused page never
 * shows an earlier banner's text.
 */
package com.cyberia.game.ui.main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cyberia.common.commonutils.ImageLoaderUtils
import com.cyberia.common.commonutils.StringUtil
import com.cyberia.game.R
import com.cyberia.game.app.GameApplication
import com.cyberia.game.bean.GameInfo
import com.zhpan.bannerview.BaseViewHolder

class GamePageRecommendBannerViewHolder(itemView: View) : BaseViewHolder<GameInfo.BannerListBean>(itemView) {

    override fun bindData(data: GameInfo.BannerListBean, position: Int, pageSize: Int) {
        ImageLoaderUtils.displayNoYFITXY(GameApplication.getAppContext(), findView<ImageView>(R.id.iv_cover), data.image, R.mipmap.zhan_big_banner)
        val game_icon = findView<ImageView>(R.id.ifv_icon)
        ImageLoaderUtils.displayCorners(GameApplication.getAppContext(),
            game_icon,
            data.game_image?.thumb,
            R.mipmap.game_icon)

        findView<TextView>(R.id.tv_name).text = if (data.game_name_main.isNullOrEmpty()) "" else data.game_name_main
        findView<TextView>(R.id.tv_game_name_fu).text = if (data.game_name_branch.isNullOrEmpty()) "" else data.game_name_branch
        // Builds the description from its parts. Type "RPG" with size "1.2G" gives "RPG · 1.2G".
        // Type alone keeps the trailing " · ", and size alone gives just "1.2G".
        val tagSB = StringBuffer()
        if (!data.game_classify_type.isNullOrEmpty()) {
            tagSB.append(data.game_classify_type).append(" · ")
        }
        if (data.gama_size != null && !StringUtil.isEmpty(data.gama_size.android_size)) {
            tagSB.append(data.gama_size.android_size)
        }
        findView<TextView>(R.id.tv_desc).text = if (tagSB.isEmpty()) "" else tagSB.toString()
        val tv_tag_1 = findView<TextView>(R.id.tv_tag_1)
        val tv_tag_2 = findView<TextView>(R.id.tv_tag_2)
        val tv_tag_3 = findView<TextView>(R.id.tv_tag_3)
        // The tags are cleared first because the holder is reused across pages. An empty or
        // missing game_desc then leaves all three blank.
        tv_tag_1.text = ""
        tv_tag_2.text = ""
        tv_tag_3.text = ""
        if (!data.game_desc.isNullOrEmpty()) {
            // Any exception while filling tags is dropped, and labels already set stay as they
            // are.
            try {
                // "a+b+c" fills all three tags. Pieces past the third are ignored, and an empty
                // piece such as in "a++c" leaves its label blank.
                val split = data.game_desc?.split("+")
                if (!split.isNullOrEmpty()) {
                    tv_tag_1.text = split[0]
                }
                if (split?.size!! > 1 && !split[1].isNullOrEmpty()) {
                    tv_tag_2.text = split[1]
                }
                if (split.size > 2 && !split[2].isNullOrEmpty()) {
                    tv_tag_3.text = split[2]
                }
            } catch (e: Exception) {
            }
        }

    }

}
