package com.cyberia.game.ui.manager.activity.adapter

import android.view.View

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyberia.common.commonutils.ImageLoaderUtils
import com.cyberia.game.R
import com.cyberia.game.bean.MessageInfo

/**
 * Shows one platform notice row with cover, title, description, time and unread dot; a tap on
 * cl_root is passed to mListener.
 */
class MsgPlatformNoticeBinder(private val mListener: OnBinderItemChildListener) :
    QuickItemBinder<MessageInfo.NoticeListDTO>() {

    init {
        addChildClickViewIds(R.id.cl_root)
    }

    override fun getLayoutId(): Int {
        return R.layout.binder_msg_platform_notice
    }

    override fun convert(holder: BaseViewHolder, data: MessageInfo.NoticeListDTO) {
        // The unread dot is hidden only when read_tag equals "1"; any other value, null included,
        // shows it.
        holder.setText(
            R.id.tv_time,
            if (data.notice_time.isNullOrEmpty()) "" else data.notice_time
        ).setGone(R.id.iv_un_read_tip, data.read_tag == "1")
            .setText(R.id.tv_name, if (data.title.isNullOrEmpty()) "" else data.title)
            .setText(R.id.tv_desc, if (data.desc.isNullOrEmpty()) "" else data.desc)
        // The cover is loaded through displayNoCache, with R.mipmap.zhan_banner passed as the
        // fallback image.
        ImageLoaderUtils.displayNoCache(
            context, holder.getView(R.id.ifv_cover), data.cover_img,
            R.mipmap.zhan_banner
        )
    }

    override fun onClick(
        holder: BaseViewHolder,
        view: View,
        data: MessageInfo.NoticeListDTO,
        position: Int
    ) {
        super.onClick(holder, view, data, position)
        mListener.onChildClick(view, data)
    }
}
