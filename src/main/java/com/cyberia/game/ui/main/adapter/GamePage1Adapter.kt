/*
 * Shows a list of sub-categories in which one row, picked by index, gets a grey background and a
 * visible select tag, while every other row is white with the tag hidden. The chosen index lives
 * in mSelectIndex, and convert compares it with each row's adapterPosition. The two lookup methods
 * scan data for a matching id or name, store the index, and then redraw all rows.
 */
package com.cyberia.game.ui.main.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyberia.game.R
import com.cyberia.game.bean.ClassifyInfo

class GamePage1Adapter :
    BaseQuickAdapter<ClassifyInfo.GameClassifyListBean.SubClassifyListBean, BaseViewHolder>(R.layout.item_game_page_game_type) {

    //记录点击
    private var mSelectIndex = 0

    /**
     * Only stores the index and does not redraw, so callers outside the lookups must call a notify
     * method themselves.
     */
    fun setSelectIndex(index: Int) {
        mSelectIndex = index
    }

    fun getSelectIndex(): Int {
        return mSelectIndex
    }

    override fun convert(helper: BaseViewHolder, item: ClassifyInfo.GameClassifyListBean.SubClassifyListBean) {
        helper.setBackgroundColor(
            R.id.ll_root,
            if (helper.adapterPosition == mSelectIndex) Color.parseColor("#F6F7F9") else Color.parseColor("#ffffff")
        )
            .setText(R.id.tv_game_name, if (item.game_classify_name.isNullOrEmpty()) "" else item.game_classify_name)
            .setVisible(R.id.ifv_select_tag, helper.adapterPosition == mSelectIndex)
    }

    fun setReviewMore(gameClassify: String) {
        for (index in data.indices) {
            val bean = data[index]
            // Each match overwrites the index, so with duplicate ids the last one wins. With no
            // match, the old selection stays.
            if (bean.game_classify_id == gameClassify) {
                setSelectIndex(index)
                notifyDataSetChanged()
            }
        }
    }

    fun setReviewMore1(gameClassify: String) {
        for (index in data.indices) {
            val bean = data[index]
            // Three cases: a longer name must contain the query, an equal-length name must equal
            // it, and a shorter name must be contained in it. For query "RPG", "Action RPG" and
            // "RP" both match. The last match wins.
            if (bean.game_classify_name.length > gameClassify.length) {
                if (bean.game_classify_name.contains(gameClassify)) {
                    setSelectIndex(index)
                    notifyDataSetChanged()
                }
            } else if (bean.game_classify_name.length == gameClassify.length) {
                if (bean.game_classify_name == gameClassify) {
                    setSelectIndex(index)
                    notifyDataSetChanged()
                }
            } else if (gameClassify.contains(bean.game_classify_name)) {
                setSelectIndex(index)
                notifyDataSetChanged()
            }
        }
    }
}
