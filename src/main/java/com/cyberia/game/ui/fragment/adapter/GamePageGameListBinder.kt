/*
 * Binds one game row for a multi-type binder adapter: icon, main and secondary names, a
 * description built from type and size, a discount badge and up to three tags cut from game_desc.
 * Taps on the root view reach onChildClick, which hands the view and item to the listener given to
 * the constructor. Every tag is blanked before it is filled, since a reused holder still shows the
 * previous item's text.
 */
package com.cyberia.game.ui.fragment.adapter

import android.view.View

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyberia.common.commonutils.ImageLoaderUtils
import com.cyberia.common.commonutils.StringUtil
import com.cyberia.game.R
import com.cyberia.game.bean.GameInfo
import com.cyberia.game.ui.manager.activity.adapter.OnBinderItemChildListener
import com.cyberia.game.util.NumberUitils

class GamePageGameListBinder(private val mListener: OnBinderItemChildListener) : QuickItemBinder<GameInfo.GameListBean>() {

    init {
        // Without this registration the adapter would not route taps on the root view to
        // onChildClick.
        addChildClickViewIds(R.id.cl_root)
    }

    override fun convert(holder: BaseViewHolder, item: GameInfo.GameListBean) {
        ImageLoaderUtils.displayCorners(context,holder.getView(R.id.iv_game_icon),item.game_image.thumb,R.mipmap.game_icon)

        var desc = StringBuffer()

        // Type "RPG" and size "1.2G" give "RPG · 1.2G"; type alone leaves "RPG · " with its
        // separator, and size alone gives "1.2G".
        if (item.game_classify_type != null && item.game_classify_type.isNotEmpty()){
            desc.append(item.game_classify_type)
            desc.append(" · ")
        }

        if (item.gama_size!=null && !StringUtil.isEmpty(item.gama_size.android_size)){
            desc.append(item.gama_size.android_size)
        }

        holder.setText(R.id.tv_game_name,item.game_name_main)
            .setText(R.id.tv_game_name_fu,item.game_name_branch)
            .setGone(R.id.tv_game_name_fu,item.game_name_branch
                .isNullOrEmpty())
            .setText(R.id.tv_game_desc,if (desc.isEmpty()) "" else desc.toString())
            .setText(R.id.tv_tag_1, "")
            .setText(R.id.tv_tag_2, "")
            .setText(R.id.tv_tag_3, "")
            .setVisible(R.id.dis_count,(item.discount < 1))
            .setText(R.id.dis_count,NumberUitils.getDoubleOne(item.discount.toString()))

        if (item.game_desc!=null && item.game_desc.isNotEmpty()){
            try {
                // Kotlin splits on the literal plus sign, so "RPG+PVP" fills two tags and leaves
                // the third blank; parts after the third are dropped.
                var splitData = item.game_desc.split("+")

                if (splitData.isNotEmpty()){
                    holder.setText(R.id.tv_tag_1,splitData[0])
                }
                if (splitData.size > 1 && splitData[1].isNotEmpty()){
                    holder.setText(R.id.tv_tag_2,splitData[1])
                }
                if (splitData.size > 2 && splitData[2].isNotEmpty()){
                    holder.setText(R.id.tv_tag_3,splitData[2])
                }

            }catch (e:Exception){

            }
        }


    }

    override fun getLayoutId(): Int {
        return R.layout.binder_game_page_game_list
    }

    override fun onChildClick(
        holder: BaseViewHolder,
        view: View,
        data: GameInfo.GameListBean,
        position: Int
    ) {
        super.onChildClick(holder, view, data, position)
        // super runs first, then the listener gets the tapped view so it can tell targets apart.
        mListener.onChildClick(view, data)
    }
}
