/*
 * Fills one banner page from a GameInfoBean with a cover, an icon, a discount badge, main and
 * secondary names, a version and player-count line, and up to three benefit tags. The banner calls
 * bindData for a page, and every view is looked up and given a value or a visibility on each bind,
 * so no text from an earlier bind is left behind.
 */
package com.cyberia.game.ui.classfiy.holder

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.growingio.android.sdk.autoburry.VdsAgent
import com.cyberia.common.commonutils.ImageLoaderUtils
import com.cyberia.common.commonutils.StringUtil
import com.cyberia.game.R
import com.cyberia.game.app.GameApplication
import com.cyberia.game.ui.classfiy.bean.GameInfoBean
import com.cyberia.game.util.MathUtils
import com.zhpan.bannerview.BaseViewHolder

class ClassifyBannerViewHolder(itemView:View):BaseViewHolder<GameInfoBean>(itemView) {

    override fun bindData(data: GameInfoBean, position: Int, pageSize: Int) {
        val ivCover = findView<ImageView>(R.id.iv_cover)
        ImageLoaderUtils.displayNoYFITXY(
            GameApplication.getAppContext(),
            ivCover,
            data.img,
            R.mipmap.zhan_big_banner
        )

        val ifv_icon = findView<ImageView>(R.id.ifv_icon)
        ImageLoaderUtils.displayCorners(GameApplication.getAppContext(),ifv_icon,data.icon,R.mipmap.game_icon)

        val tv_name = findView<TextView>(R.id.tv_name)

        val tv_discount = findView<TextView>(R.id.discount)
        // Only a discount strictly between 0 and 1 is shown. It is scaled by ten before
        // MathUtils.getDouble1 and 折 are applied, so 0.8 becomes "8.0". A value of 0, 1 or more
        // hides the badge.
        if (data.discount > 0&&data.discount<1) {
            tv_discount.text = MathUtils.getDouble1("" + (data.discount * 10)).toString() + "折"
            tv_discount.visibility = View.VISIBLE
        } else {
            tv_discount.visibility = View.GONE
        }

        tv_name.text = if(data.game_name_main.isNullOrEmpty()) "" else data.game_name_main

        val tvGameNameFu = findView<TextView>(R.id.tv_game_name_fu)
        tvGameNameFu.text = if(data.game_name_branch.isNullOrEmpty()) "" else data.game_name_branch
        Log.d("tv_game_name_fu", "bindData() called with: data = " + tvGameNameFu.width+", position = $position, pageSize = $pageSize")
        // An empty secondary name is set to GONE, so it takes no room in the layout.
        if(data.game_name_branch.isNullOrEmpty()){
            tvGameNameFu.visibility = View.GONE
        }else{
            tvGameNameFu.visibility = View.VISIBLE
        }

        // The separator is appended together with the version, so the line reads like "1.2 |
        // 35w人在玩" when both are present and is only the count when there is no version.
        val stringBuffer = StringBuffer()
        if (!data.version.isNullOrEmpty()) {
            stringBuffer.append(data.version)
            stringBuffer.append(" | ")
        }

        if (data.played_count!= null && !StringUtil.isEmpty(data.played_count)) {
            stringBuffer.append(data.played_count + "w人在玩")
        }

        val tv_desc = findView<TextView>(R.id.tv_desc)
        tv_desc.text = if(stringBuffer.isEmpty()) "" else stringBuffer.toString()

        val tv_tag_1 = findView<TextView>(R.id.tv_tag_1)
        val tv_tag_2 = findView<TextView>(R.id.tv_tag_2)
        val tv_tag_3 = findView<TextView>(R.id.tv_tag_3)
        // All three tags are cleared first, so a tag that this game's benefits do not fill shows
        // empty instead of keeping an old value.
        tv_tag_1.text=""
        tv_tag_2.text=""
        tv_tag_3.text=""
        if (!data.benefits.isNullOrEmpty()) {
            try {
                // Kotlin's split with a String splits on a literal '+', not on a regex. For
                // example, "A+B" fills tags 1 and 2 and leaves tag 3 empty, and any pieces after
                // the third are ignored.
                val split = data.benefits.split("+")
                if (split.isNotEmpty()) {
                    tv_tag_1.text = split[0]
                }
                if (split.size > 1&& split[1].isNotEmpty()) {
                    tv_tag_2.text= split[1]
                }
                if (split.size > 2&& split[2].isNotEmpty()) {
                    tv_tag_3.text=split[2]
                }
            } catch (e: Exception) {
            }
        }
    }
}
