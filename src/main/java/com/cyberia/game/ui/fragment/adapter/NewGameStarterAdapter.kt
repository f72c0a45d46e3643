/*
 * Binds one game entry of the new-game starter list into a row: it sizes a 16:9 cover, loads the
 * icon and cover images, builds a type and size label, and fills name, open time, discount and up
 * to three tags. Taps on the cover or the row root go through the binder's child-click handling
 * and are then forwarded, with the entry, to the listener given at construction.
 */
package com.cyberia.game.ui.fragment.adapter

import android.view.View

import androidx.constraintlayout.utils.widget.ImageFilterView

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyberia.common.commonutils.ImageLoaderUtils
import com.cyberia.common.commonutils.StringUtil
import com.cyberia.game.R
import com.cyberia.game.bean.NewGameStarterBean
import com.cyberia.game.ui.manager.activity.adapter.OnBinderItemChildListener
import com.cyberia.game.util.NumberUitils
import com.cyberia.game.util.ScreenUtils
import com.cyberia.game.xutils.x

class NewGameStarterAdapter(private val mListener: OnBinderItemChildListener) :
    QuickItemBinder<NewGameStarterBean.ListFirstDTO.ListDTO>() {
    init {
        // Only these two views report taps to onChildClick; other views in the row do not.
        addChildClickViewIds(R.id.ifv_cover, R.id.cl_root)
    }
    override fun convert(holder: BaseViewHolder, data: NewGameStarterBean.ListFirstDTO.ListDTO) {
        // Cover spans the screen width minus margins, with a 16:9 ratio
        val coverView = holder.getView<ImageFilterView>(R.id.ifv_cover)
        val layoutParams = coverView.layoutParams
        layoutParams.width = (ScreenUtils.getPhoneWidth(x.app()) - ScreenUtils.dpToPx(x.app(), 48f)).toInt()
        // Integer division keeps the ratio in whole pixels: a width of 936 gives 936 * 9 / 16 =
        // 526.
        layoutParams.height = layoutParams.width * 9 / 16
        coverView.layoutParams = layoutParams
        ImageLoaderUtils.displayCor(
            context,
            holder.getView(R.id.ifv_icon),
            data.game_image.thumb,
            R.mipmap.game_icon
        )
        ImageLoaderUtils.displayCor(
            context,
            coverView,
            if (data.banner_url.isNullOrEmpty()) {
                // With no banner, the first entry of game_ur_list is used; if indexing throws, as
                // on an empty list, video_url is used instead.
                try {
                    data.game_ur_list[0]
                } catch (e: Exception) {
                    data.video_url
                }
            } else {
                data.banner_url
            },
            R.mipmap.zhan_banner
        )
        val labelBuffer = StringBuffer()
        // The label reads classification, a middle dot, then the Android size, e.g. RPG · 1.2G;
        // the separator is added whenever a classification exists.
        if (data.game_classify_type.isNullOrEmpty()
                .not()
        ) labelBuffer.append(data.game_classify_type).append(" · ")
        data.gama_size?.let {
            if (StringUtil.isEmpty(it.android_size).not()) labelBuffer.append(it.android_size)
        }

        // All three tags are blanked first so a recycled holder does not keep another entry's
        // text. The discount badge shows only for values below 1, such as 0.8.
        holder.setText(R.id.tv_name, data.game_name_main)
            .setText(R.id.tv_name_fu, data.game_name_branch)
            .setText(R.id.tv_type, if (labelBuffer.isEmpty()) "" else labelBuffer.toString())
            .setText(R.id.tv_tag_1, "").setText(R.id.tv_tag_2, "").setText(R.id.tv_tag_3, "")
            .setText(R.id.tv_open_time, if (data.start_time.isNullOrEmpty()) "" else data.start_time)
            .setVisible(R.id.tv_open_time, data.start_time.isNullOrEmpty().not())
            .setVisible(R.id.dis_count, data.discount.toDouble() < 1)
            .setText(R.id.dis_count, NumberUitils.getDoubleOne(data.discount))
        data.game_desc.takeIf { it.isNullOrEmpty().not() }?.let {
            try {
                // Tags come from game_desc split on '+': A+B puts A in tag 1 and B in tag 2, and
                // hides tag 3.
                val tags = it.split("+")
                if (tags.isNotEmpty()) {
                    holder.setText(R.id.tv_tag_1, tags[0]).setVisible(R.id.tv_tag_1, true)
                } else {
                    // Tag views with a value are made visible again, so a recycled row shows
                    // its tags.
                    holder.setVisible(R.id.tv_tag_1, false)
                }
                if (tags.size > 1 && tags[1].isNullOrEmpty().not()) {
                    holder.setText(R.id.tv_tag_2, tags[1]).setVisible(R.id.tv_tag_2, true)
                } else {
                    holder.setVisible(R.id.tv_tag_2, false)
                }
                if (tags.size > 2 && tags[2].isNullOrEmpty().not()) {
                    holder.setText(R.id.tv_tag_3, tags[2]).setVisible(R.id.tv_tag_3, true)
                } else {
                    holder.setVisible(R.id.tv_tag_3, false)
                }
            } catch (e: Exception) {

            }
        }
    }

    override fun onChildClick(
        holder: BaseViewHolder,
        view: View,
        data: NewGameStarterBean.ListFirstDTO.ListDTO,
        position: Int
    ) {
        super.onChildClick(holder, view, data, position)
        // The base handling runs first, then the listener gets the tapped view and the entry, so
        // it can tell a cover tap from a row tap.
        mListener.onChildClick(view, data)
    }

    override fun getLayoutId(): Int = R.layout.new_game_starter_item
}
