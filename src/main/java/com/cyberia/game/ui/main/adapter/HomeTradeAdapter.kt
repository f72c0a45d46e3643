/*
 * Binds rows of traded game accounts: an icon loaded with Glide, a species label, the title, price
 * and names, a struck-through total amount, a trade or listing time, and platform icons.
 * removeItemById deletes the first row with a given trade id and then redraws the whole list.
 */
package com.cyberia.game.ui.main.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.growingio.android.sdk.autoburry.VdsAgent
import com.cyberia.common.commonutils.StringUtil
import com.cyberia.common.commonutils.TimeUtil
import com.cyberia.game.R
import com.cyberia.game.bean.TradeInfo.AccountListBean

public class HomeTradeAdapter : BaseQuickAdapter<AccountListBean, BaseViewHolder>(R.layout.item_trade1) {

    override fun convert(helper: BaseViewHolder, itemModel: AccountListBean) {
        Glide.with(context).load(itemModel.account_icon).into(helper.getView<ImageView>(R.id.game_icon))
        val gameType = helper.getView<TextView>(R.id.game_type)
        // game_species_type must be a decimal integer string for toInt. Values 1, 2 and 3 pick a
        // label. Any other value leaves the label visible with whatever text it had before.
        if (!StringUtil.isEmpty(itemModel.game_species_type)) {
            gameType.visibility = View.VISIBLE
            // Passes the same visibility change to VdsAgent alongside the plain setter.
            VdsAgent.onSetViewVisibility(gameType, View.VISIBLE)
            when (itemModel.game_species_type.toInt()) {
                1 -> {
                    gameType.setText(context.getString(R.string.yybtb))
                }
                2 -> {
                    gameType.setText(context.getString(R.string.yydiscount))
                }
                3 -> {
                    gameType.setText("H5")
                }
            }
        } else {
            gameType.visibility = View.GONE
            VdsAgent.onSetViewVisibility(gameType, View.GONE)
        }
        helper.setText(R.id.trade_title, itemModel.title).setText(R.id.trade_price, itemModel.trade_price).setText(R.id.game_name, itemModel.game_name_main).setText(R.id.tv_game_name_fu, itemModel.game_name_branch)
        val tvLeichong = helper.getView<TextView>(R.id.tv_leichong)
        tvLeichong.text = "¥" + itemModel.total_amount
        val tp = tvLeichong.paint //获得当前字段的画笔
        // Assigning flags replaces all other paint flags with strike-through alone, rather than
        // adding to them.
        tp.flags = Paint.STRIKE_THRU_TEXT_FLAG
        val tradeTimeView = helper.getView<TextView>(R.id.trade_time)
        // A trade_type of 1 shows trade_time. Any other value shows sell_time. Both are second
        // counts decoded by Long.decode, which also accepts a 0x prefix, then multiplied by 1000
        // to get milliseconds, so "1700000000" becomes 1700000000000.
        if (itemModel.trade_type == 1) {
            val tradeTime = TimeUtil.formatData(TimeUtil.dateFormatYMDHM, java.lang.Long.decode(itemModel.trade_time) * 1000)
            tradeTimeView.setText(tradeTimeView.context.getString(R.string.yycjsj).toString() + tradeTime)
        } else {
            val sellTime = TimeUtil.formatData(TimeUtil.dateFormatYMDHM, java.lang.Long.decode(itemModel.sell_time) * 1000)
            tradeTimeView.setText(tradeTimeView.context.getString(R.string.yysjsj).toString() + sellTime)
        }
        val androidImg = helper.getView<ImageView>(R.id.img_android)
        val iosImg = helper.getView<ImageView>(R.id.img_ios)
        // Type 0 shows both icons, 1 only Android, and 2 only iOS, while other numbers hide both.
        // An empty value skips this, so the icons keep their visibility from the row's previous
        // bind.
        if (!StringUtil.isEmpty(itemModel.game_device_type)) {
            when (itemModel.game_device_type.toInt()) {
                0 -> {
                    androidImg.visibility = View.VISIBLE
                    iosImg.visibility = View.VISIBLE
                }
                1 -> {
                    androidImg.visibility = View.VISIBLE
                    iosImg.visibility = View.GONE
                }
                2 -> {
                    androidImg.visibility = View.GONE
                    iosImg.visibility = View.VISIBLE
                }
                else -> {
                    androidImg.visibility = View.GONE
                    iosImg.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Stops after the first match, so the loop never reads past the shrunken list. With no match,
     * nothing is removed but the list is still redrawn.
     */
    fun removeItemById(tradeId: String) {
        val size = data.size
        for (i in 0 until size) {
            if (tradeId == data[i].trade_id) {
                data.removeAt(i)
                break
            }
        }
        notifyDataSetChanged()
    }


}
