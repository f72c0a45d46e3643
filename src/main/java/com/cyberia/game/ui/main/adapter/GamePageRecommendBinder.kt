/*
 * Binds one category section in a multi-type list. It sets the title in a font loaded from assets,
 * shows at most six of the category's games in a nested RecyclerView, and passes taps on the
 * "more" view to the listener.
 */
package com.cyberia.game.ui.main.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyberia.game.R
import com.cyberia.game.bean.GameInfo.GameCateBean
import com.cyberia.game.ui.manager.activity.adapter.OnBinderItemChildListener

/**
 * @explain 解释：热门推荐
 */
class GamePageRecommendBinder(private val mListener: OnBinderItemChildListener) :
    QuickItemBinder<GameCateBean>() {

    init {
        // Registering tv_more here is what makes the base class route its taps to onChildClick.
        addChildClickViewIds(R.id.tv_more)
    }

    override fun convert(holder: BaseViewHolder, data: GameCateBean) {
        //标签
        val tv = holder.getView<TextView>(R.id.tv_title)
        tv.text = data.game_classify_name
        // The font file is read from the app assets on every bind.
        val face = Typeface.createFromAsset(tv.context.assets, "second_title.ttf")
        tv.typeface = face
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_recommend)
        // A new inner adapter is built and set on each bind, empty when the list is empty or null,
        // so a recycled view never keeps the previous category's games.
        val mAdapter = HandPickAdapter(recyclerView.context)
        val gameList: MutableList<GameCateBean.GameListBean> = ArrayList()
        //设置Adapter
        val gameList1 = data.game_listX
        if (!gameList1.isNullOrEmpty()) {
            // Caps the list at six games: 10 games give the first 6, and 4 games give all 4.
            // subList is copied into gameList by addAll.
            if (gameList1.size > 6) {
                gameList.addAll(gameList1.subList(0, 6))
            } else {
                gameList.addAll(gameList1)
            }
            mAdapter.addAllData(gameList)
        }
        recyclerView.adapter = mAdapter
    }

    override fun onChildClick(holder: BaseViewHolder, view: View, data: GameCateBean, position: Int) {
        super.onChildClick(holder, view, data, position)
        // The listener gets the tapped view and the whole category bean, not the position.
        mListener.onChildClick(view, data)

    }

    override fun getLayoutId(): Int {
        return R.layout.binder_game_page_recommend_content
    }

}
