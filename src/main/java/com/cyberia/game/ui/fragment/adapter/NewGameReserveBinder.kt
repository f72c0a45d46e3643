/*
 * Binds a reservation card for an upcoming game and feeds such cards into a binder adapter.
 * convert sizes the cover to a 16:9 box as wide as the screen less 48dp and picks its image
 * source. It then fills names, reservation count and state, discount, launch time and tags, hiding
 * the time and tag views that have no data. Taps on the root, cover and reserve button go through
 * onChildClick to the listener. refreshReserveAdapterData copies game_list into the adapter,
 * replacing its rows or appending.
 */
package com.cyberia.game.ui.fragment.adapter

import android.view.View

import androidx.constraintlayout.utils.widget.ImageFilterView

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyberia.common.commonutils.ImageLoaderUtils
import com.cyberia.common.commonutils.TimeUtil
import com.cyberia.game.R
import com.cyberia.game.bean.NewGameReserveBean
import com.cyberia.game.ui.manager.activity.adapter.OnBinderItemChildListener
import com.cyberia.game.util.NumberUitils
import com.cyberia.game.util.ScreenUtils
import com.cyberia.game.xutils.x

/**
 * Description:新游预约
 */
class NewGameReserveBinder(private val mListener: OnBinderItemChildListener) :
    QuickItemBinder<NewGameReserveBean.GameListDTO>() {

    init {
        // The listener receives the tapped view, so it must check the view's id to tell these
        // three targets apart.
        addChildClickViewIds(R.id.cl_root, R.id.ifv_cover, R.id.v_option_reserve)
    }

    override fun convert(holder: BaseViewHolder, data: NewGameReserveBean.GameListDTO) {
        val ifvCover = holder.getView<ImageFilterView>(R.id.ifv_cover)
        val layoutParams = ifvCover.layoutParams
        // On a 1080px screen at density 3, 48dp is 144px, so width is 936 and height is 936 * 9 /
        // 16 = 526 after integer division; assigning the params back requests the new layout.
        layoutParams.width = (ScreenUtils.getPhoneWidth(x.app()) - ScreenUtils.dpToPx(x.app(), 48f)).toInt()
        layoutParams.height = layoutParams.width * 9 / 16
        ifvCover.layoutParams = layoutParams

        ImageLoaderUtils.displayCor(
            context,
            holder.getView(R.id.ifv_icon),
            data.game_image.thumb,
            R.mipmap.game_icon
        )

        ImageLoaderUtils.displayCor(
            context,
            ifvCover,
            if (data.banner_url.isNullOrEmpty()) try {
                data.game_ur_list[0]
            } catch (e: Exception) {
                data.video_url
            } else data.banner_url,
            R.mipmap.zhan_banner
        )

        // An is_reserved of 1 shows the reserved label and any other value shows the plain one;
        // the discount badge shows only when discount parses below 1.
        holder.setText(R.id.tv_name, data.game_name_main)
            .setText(R.id.tv_tag_1, "")
            .setText(R.id.tv_tag_2, "")
            .setText(R.id.tv_tag_3, "")
            .setText(R.id.tv_reserve_count, data.reserved_total.toString())
            .setText(
                R.id.tv_option_reserve,
                if (data.is_reserved == 1) "已预约" else "预约"
            )
            .setVisible(R.id.dis_count,(data.discount.toDouble() < 1))
            .setText(R.id.dis_count,NumberUitils.getDoubleOne(data.discount))
            .setText(R.id.tv_name_fu,data.game_name_branch)

        try {
            holder.setText(
                R.id.tv_publish_time, TimeUtil.formatData(
                    TimeUtil.dateFormatMDHM,
                    java.lang.Long.decode(data.starting_time) * 1000
                ) +  "上线")
                .setVisible(R.id.tv_publish_time, true)
                .setVisible(R.id.ifv_publish_time_bg, true)
        }catch (e: Exception) {
            // These views are made visible again above when a later item on the same holder has a
            // valid time.
            holder.setVisible(R.id.tv_publish_time, false)
                .setVisible(R.id.ifv_publish_time_bg,false)
        }

        if (data.game_desc != null && data.game_desc.isNotEmpty()) {
            try {
                var splitData = data.game_desc.split("+")

                if (splitData.isNotEmpty()) {
                    holder.setText(R.id.tv_tag_1, splitData[0])
                        .setVisible(R.id.tv_tag_1, true)
                } else {
                    // Unlike the other lists, missing tag parts hide their views; hidden tags are
                    // shown again when a later item on the same holder has those parts.
                    holder.setVisible(R.id.tv_tag_1, false)
                }
                // Tags 2 and 3 are hidden when their part is absent or empty, so "A+" shows only
                // tag 1.
                if (splitData.size > 1 && splitData[1].isNotEmpty()) {
                    holder.setText(R.id.tv_tag_2, splitData[1])
                        .setVisible(R.id.tv_tag_2, true)
                } else {
                    holder.setVisible(R.id.tv_tag_2, false)
                }
                if (splitData.size > 2 && splitData[2].isNotEmpty()) {
                    holder.setText(R.id.tv_tag_3, splitData[2])
                        .setVisible(R.id.tv_tag_3, true)
                } else {
                    holder.setVisible(R.id.tv_tag_3, false)
                }

            } catch (e: Exception) {

            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.new_game_reserve_item
    }

    override fun onChildClick(
        holder: BaseViewHolder,
        view: View,
        data: NewGameReserveBean.GameListDTO,
        position: Int
    ) {
        super.onChildClick(holder, view, data, position)
        mListener.onChildClick(view, data)
    }
}

/**
 * Entries keep their game_list order; a null or empty game_list yields an empty list, so a refresh
 * clears the adapter and a load-more adds nothing.
 */
fun refreshReserveAdapterData(adapter: BaseBinderAdapter, isRefresh: Boolean, info: NewGameReserveBean){
    val dataByType: MutableList<Any> = ArrayList<Any>()
    var size = 0
    var index = 0
    info.game_list?.let {
        if (it.isNotEmpty()) {
            size = it.size
            index = 0
            while (index < size) {
                val dtoBean: NewGameReserveBean.GameListDTO = info.game_list[index]
                dataByType.add(dtoBean)
                index++
            }
        }
    }

    if (isRefresh) {
        adapter.setNewInstance(dataByType)
    } else {
        adapter.addData(dataByType)
    }
}
