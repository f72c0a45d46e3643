/*
 * Renders the home top option row. Types 0 to 2 are text tabs, and the one equal to the current
 * optionType is drawn bold at 18sp. Any other type shows its icon image in place of the text and
 * background when an icon is set, or falls back to text. Each bind also sends a statistics key for
 * the row through DataRequestUtil.
 */
package com.cyberia.game.ui.main.adapter

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyberia.game.R
import com.cyberia.game.bean.HomeTopOptionEntity
import com.cyberia.game.util.DataRequestUtil
import com.cyberia.game.xutils.x

class HomeTopOptionAdapter :
    BaseQuickAdapter<HomeTopOptionEntity, BaseViewHolder>(R.layout.item_fr_home_top_option) {

    /**
     * The current tab compared in convert. setType changes it without redrawing, so callers must
     * notify afterwards.
     */
    private var optionType: Int = OPTION_TYPE_RECOMMEND

    override fun convert(helper: BaseViewHolder, item: HomeTopOptionEntity) {
        // Every view is first reset to the unselected look: a transparent background, normal 14sp
        // text, the image hidden, and the text and background shown. This way a recycled row keeps
        // no state from another item.
        val bg = helper.getView<ImageFilterView>(R.id.ifv_bg)
        bg.setBackgroundColor(0)
        val tvOption = helper.getView<TextView>(R.id.tv_option)
        tvOption.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        tvOption.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        helper.setGone(R.id.iv_game, true).setGone(R.id.ifv_bg, false).setGone(R.id.tv_option, false)
        // Types outside 0..2 go here. Type 5 with an icon shows only the image. Type 5 without an
        // icon keeps the text.
        if (item.optionType < OPTION_TYPE_RECOMMEND || OPTION_TYPE_RANKING_LIST < item.optionType) {
            helper.setGone(R.id.iv_game, item.icon.isNullOrEmpty())
                .setGone(R.id.ifv_bg, !item.icon.isNullOrEmpty())
                .setGone(R.id.tv_option, !item.icon.isNullOrEmpty())
            if (!item.icon.isNullOrEmpty()) {
                x.image().bind(helper.getView<ImageView>(R.id.iv_game), item.icon)
            }
        } else {
            if (item.optionType == optionType) {
                bg.setBackgroundColor(0)
                tvOption.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                tvOption.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            }
        }
        // Runs on every convert, so each bind, rebinds included, sends one statistics call.
        buriedData(item)
        helper.setText(R.id.tv_option, item.desc)
    }

    private fun buriedData(item: HomeTopOptionEntity) {
        var index: String = when (item.optionType) {
            OPTION_TYPE_RECOMMEND -> {
                "tab.index"
            }
            OPTION_TYPE_NEW_GAME -> {
                "tab.new"
            }
            OPTION_TYPE_RANKING_LIST -> {
                "tab.top"
            }
            else -> {
                "tab.top." + item.type + item.url
            }
        }
        DataRequestUtil.getInstance(context).statisticsAdv(index)
    }

    fun setType(type: Int) {
        optionType = type
    }

    /**
     * Depends only on its argument. It is true exactly for the three constants 0, 1 and 2.
     */
    fun isDefaultOption(type: Int): Boolean {
        return type in 0..2
    }

    companion object {
        const val OPTION_TYPE_RECOMMEND = 0;//推荐
        const val OPTION_TYPE_NEW_GAME = 1;//新游
        const val OPTION_TYPE_RANKING_LIST = 2;//排行榜
    }
}
