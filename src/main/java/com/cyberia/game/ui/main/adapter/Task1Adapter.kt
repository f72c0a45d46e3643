/*
 * Binds each task entry to a row: a background shape chosen by the row's position, an icon looked
 * up from the task name, the description, text, growth-value reward and a status button. The
 * button has three states driven by taked and completed, and taked wins when both are 1. getIcon
 * is the only helper and is called once per bind.
 */
package com.cyberia.game.ui.main.adapter

import android.graphics.Color

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyberia.game.R
import com.cyberia.game.bean.NewTask2Bean

class Task1Adapter :
    BaseQuickAdapter<NewTask2Bean.TaskInfoDTO, BaseViewHolder>(R.layout.item_task_1, null) {
    override fun convert(holder: BaseViewHolder, item: NewTask2Bean.TaskInfoDTO) {
        var mCLRoot = holder.getView<ConstraintLayout>(R.id.cl_root)
        // Position picks the shape: position 1 is top, a position equal to data.size is bottom,
        // and anything else is middle. With 3 items, positions 1, 2 and 3 map to top, middle and
        // bottom, and position 0 would get middle. With a single item at position 1 the top branch
        // wins, so no bottom shape is drawn.
        var adapterPosition = holder.adapterPosition
        if (adapterPosition == 1) {
            mCLRoot.setBackgroundResource(R.drawable.task_item_top_bg)
        } else if (adapterPosition == data.size) {
            mCLRoot.setBackgroundResource(R.drawable.task_item_bottom_bg)
        } else {
            mCLRoot.setBackgroundResource(R.drawable.task_item_middle_bg)
        }

        // taked == 1 gives the grey finished look; otherwise completed == 1 and the not-completed
        // case share white text on the same orange fill and differ only in label. The amount
        // follows a fixed prefix, so amount 20 shows that prefix then 20.
        holder.setImageResource(R.id.iv_1, getIcon(item.name))
            .setText(R.id.tv_1, item.desc)
            .setText(R.id.tv_2, item.text.trim())
            .setText(R.id.tv_3, "+成长值" + item.amount.toString())
            .setText(
                R.id.tv_status,
                if (item.taked == 1) "已完成" else if (item.completed == 1) "领取" else "去完成"
            )
            .setTextColor(
                R.id.tv_status,
                if (item.taked == 1) Color.parseColor("#3D3D3D") else if (item.completed == 1) Color.parseColor(
                    "#ffffff"
                ) else Color.parseColor("#ffffff")
            )
            .setBackgroundColor(
                R.id.ifv_status_bg,
                if (item.taked == 1) Color.parseColor("#D1D1D1") else if (item.completed == 1) Color.parseColor(
                    "#F35606"
                ) else Color.parseColor("#F35606")
            )
    }

    /**
     * Maps a task name to an icon resource by exact, case-sensitive match; any name not listed,
     * including an empty one, keeps the game_icon default.
     */
    private fun getIcon(type: String): Int {
        var iconId = R.mipmap.game_icon
        when (type) {
            "guide" -> {
                iconId = R.mipmap.ic_task_new_3
            }
            "mobile" -> {
                iconId = R.mipmap.ic_task_new_1
            }
            "authentication" -> {
                iconId = R.mipmap.ic_task_new_2
            }
            "gift648" -> {
                iconId = R.mipmap.ic_task_new_5
            }
            "avatar" -> {
                iconId = R.mipmap.ic_task_new_6
            }
            "nickname" -> {
                iconId = R.mipmap.ic_task_new_7
            }
            "weixin" -> {
                iconId = R.mipmap.ic_task_new_8
            }
            "weixinBind" -> {
                iconId = R.mipmap.ic_task_new_9
            }
            "weixinAdd" -> {
                iconId = R.mipmap.ic_task_new_10
            }
            "playGame" -> {
                iconId = R.mipmap.ic_task_new_
            }

            "loginGame" -> {
                iconId = R.mipmap.ic_task_today_
            }
            "trade" -> {
                iconId = R.mipmap.ic_task_today_7
            }
            "comment" -> {
                iconId = R.mipmap.ic_task_today_6
            }
            "reserve" -> {
                iconId = R.mipmap.ic_task_today_5
            }
            "meetRecharge" -> {
                iconId = R.mipmap.ic_task_today_4
            }
            "recharge" -> {
                iconId = R.mipmap.ic_task_today_3
            }
            "voucher" -> {
                iconId = R.mipmap.ic_task_today_8
            }
            "sign" -> {
                iconId = R.mipmap.ic_task_today_1
            }
        }
        return iconId
    }
}
