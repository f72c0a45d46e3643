/*
 * Binder for system-message rows: it shows the formatted send time, title and content, and reports
 * both taps on cl_root and taps on the whole row to the shared OnBinderItemChildListener.
 */
package com.cyberia.game.ui.manager.activity.adapter

import android.view.View

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyberia.common.commonutils.TimeUtil
import com.cyberia.game.R
import com.cyberia.game.bean.MessageInfo

class BinderMsgSystem(private val mListener: OnBinderItemChildListener) :
    QuickItemBinder<MessageInfo.MessageListBean>() {

    init {
        addChildClickViewIds(R.id.cl_root)
    }
    override fun getLayoutId(): Int {
        return R.layout.binder_msg_system
    }

    override fun convert(
        holder: BaseViewHolder,
        data: MessageInfo.MessageListBean
    ) {
        // message_time is read as seconds and multiplied by 1000 before formatting, so "1000"
        // becomes 1000000 milliseconds; text that Long.decode cannot parse throws instead of
        // falling back to an empty time.
        holder.setText(
            R.id.tv_time,
            if (data.message_time.isNullOrEmpty()) "" else TimeUtil.formatData(
                TimeUtil.dateFormatYMDHM,
                java.lang.Long.decode(data.message_time) * 1000
            )
        )
            .setText(
                R.id.tv_title, if (data.title.isNullOrEmpty()) "" else data.title
            )
            .setText(
                R.id.tv_desc,
                if (data.content.isNullOrEmpty()) "" else data.content
            )
    }

    /**
     * onClick is overridden here as well as the onChildClick used by the gift and rebate binders.
     */
    override fun onChildClick(
        holder: BaseViewHolder,
        view: View,
        data: MessageInfo.MessageListBean,
        position: Int
    ) {
        super.onChildClick(holder, view, data, position)
        mListener.onChildClick(view, data)
    }

    /**
     * A tap on the row itself also goes to the listener's onChildClick, with the row view passed
     * as view, so the listener tells the two cases apart only by which view arrives.
     */
    override fun onClick(
        holder: BaseViewHolder,
        view: View,
        data: MessageInfo.MessageListBean,
        position: Int
    ) {
        super.onClick(holder, view, data, position)
        mListener.onChildClick(view, data)
    }
}
