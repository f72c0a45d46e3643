/*
 * Binds voucher rows: a claim state coloured by is_received, the amount and minimum spend with
 * decimals cut off, an optional game restriction and an optional validity range built from two
 * second-based timestamps. Taps on v_receive are registered as child clicks for whoever owns the
 * adapter to handle.
 */
package com.cyberia.game.ui.manager.activity.adapter

import android.graphics.Color
import android.view.View

import androidx.constraintlayout.utils.widget.ImageFilterView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyberia.common.commonutils.TimeUtil
import com.cyberia.game.R
import com.cyberia.game.ui.game.bean.GameDetailInfo

class GameVoucherListAdapter :
    BaseQuickAdapter<GameDetailInfo.VoucherslistBean, BaseViewHolder>(
        R.layout.item_game_voucher_list, null
    ) {

    init {
        addChildClickViewIds(R.id.v_receive)
    }

    override fun convert(holder: BaseViewHolder, item: GameDetailInfo.VoucherslistBean) {
        val ifvBg = holder.getView<ImageFilterView>(R.id.ifv_1)
        val v = holder.getView<View>(R.id.v_1)
        // Only the exact string "0" counts as unclaimed, with the red look and vertical claim
        // label; null or any other value shows the grey claimed state.
        if (item.is_received == "0") {
            holder.setText(R.id.iv_receive_status, "立\n即\n领\n取")
                .setTextColor(R.id.iv_receive_status, Color.WHITE)
            ifvBg.setBackgroundColor(Color.parseColor("#FF3C3C"))
            v.setBackgroundColor(Color.parseColor("#FF3C3C"))
        } else {
            holder.setText(R.id.iv_receive_status, "已\n领\n取")
                .setTextColor(R.id.iv_receive_status, Color.parseColor("#3d3d3d"))
            ifvBg.setBackgroundColor(Color.parseColor("#DEDEDE"))
            v.setBackgroundColor(Color.parseColor("#DEDEDE"))
        }

        var stringBuffer = StringBuffer()
        // With no game name the restriction text stays empty; otherwise the name is wrapped in
        // title marks after a restriction prefix.
        if (!item.game_name.isNullOrEmpty()) {
            stringBuffer.append("仅限")
            stringBuffer.append("《")
            stringBuffer.append(item.game_name)
            stringBuffer.append("》")
        }

        var stringBuffer1 = StringBuffer()
        // The range appears only when both timestamps are present and not "0"; each is seconds
        // times 1000, formatted as a day, and the two are joined with "~".
        if (!item.start_time.isNullOrEmpty() && item.start_time != "0" && !item.end_time.isNullOrEmpty()
            && item.end_time != "0"
        ) {
            stringBuffer1.append(
                TimeUtil.formatData(
                    TimeUtil.dateFormatYMD,
                    java.lang.Long.decode(item.start_time) * 1000
                )
            )
            stringBuffer1.append("~")
            stringBuffer1.append(
                TimeUtil.formatData(
                    TimeUtil.dateFormatYMD,
                    java.lang.Long.decode(item.end_time) * 1000
                )
            )
        }
        // An empty amount shows "0"; "50.00" shows 50 after the currency sign, and meet_amount
        // "100.5" gives 100 inside the spend-threshold text.
        holder.setText(
            R.id.tv_voucher_amount,
            "¥" + if (item.amount.isNullOrEmpty()) "0" else getVoucherAmount(item.amount)
        )
            .setText(
                R.id.tv_use_condition,
                "满" + (if (item.meet_amount.isNullOrEmpty()) 0.toString() else getVoucherAmount(item.meet_amount)) + "可用"
            )
            .setText(R.id.tv_use_game_name, stringBuffer.toString())
            .setText(R.id.tv_use_rules, "充值使用")
        // With no valid period the field is cleared, so no earlier binding's period stays in it.
        if (stringBuffer1.toString().isNotEmpty()) {
            holder.setText(R.id.tv_use_validity_period, stringBuffer1.toString())
        } else {
            holder.setText(R.id.tv_use_validity_period, "")
        }

    }

    /**
     * Cuts everything from the first dot on with no rounding, so "9.99" gives "9"; text without a
     * dot is returned unchanged.
     */
    private fun getVoucherAmount(amount: String): String {
        if (amount.contains(".")) {
            return amount.substring(0, amount.indexOf("."))
        }
        return amount
    }
}
