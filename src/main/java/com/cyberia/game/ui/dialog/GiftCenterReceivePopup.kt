/*
 * A bottom popup lists one game's gift packs under three tabs. On creation it sorts the game's
 * gift list once into three buckets, fills the header with icon, name, download count and gift
 * count, wires the three tab views, and then shows tab 0. A tab click restyles the tab headers and
 * hands the matching bucket to the adapter, or shows the LoadingLayout empty state when that
 * bucket is empty. Tapping a row opens the gift detail page. Tapping its receive button requests a
 * gift code when the user is logged in and opens login otherwise, and the popup closes in both
 * cases.
 */
package com.cyberia.game.ui.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyberia.common.commonutils.ImageLoaderUtils
import com.cyberia.game.R
import com.cyberia.game.interfaces.CommonCallBack
import com.cyberia.game.interfaces.GiftCallBack
import com.cyberia.game.ui.game.GameDetailActivityNew
import com.cyberia.game.ui.game.bean.GameDetailInfo
import com.cyberia.game.ui.manager.activity.GiftDetailActivity
import com.cyberia.game.ui.user.activity.LoginActivity
import com.cyberia.game.util.DataRequestUtil
import com.cyberia.game.util.DataUtil
import com.cyberia.game.util.DialogUtil
import com.lxj.xpopup.core.BottomPopupView

import ezy.ui.layout.LoadingLayout

/**
 * Description： 礼包领取弹窗
 */
class GiftCenterReceivePopup(
    context: Context,
    val mGameDetailInfo: GameDetailInfo
) : BottomPopupView(context) {

    /**
     * Created on first access, which happens in onCreate when the item listeners are attached.
     */
    private val mAdapter: GiftCenterReceiveAdapter by lazy { GiftCenterReceiveAdapter() }
    /**
     * The three tab buckets, filled only by initData and only read afterwards; tab index 0, 1 and
     * 2 maps to these lists in declaration order.
     */
    private val mVipGiftBagList = mutableListOf<GameDetailInfo.GameInfoBean.GiftBagListBean>()
    private val mFeeGiftBagList = mutableListOf<GameDetailInfo.GameInfoBean.GiftBagListBean>()
    private val mRechargeGiftBagList = mutableListOf<GameDetailInfo.GameInfoBean.GiftBagListBean>()

    private lateinit var loadingLayout: LoadingLayout
    /**
     * Each tab is a view triple: vN takes the click, tvN is the label recolored by selection, and
     * ifvN is the selection marker; N of 2, 3 and 4 maps to tab index 0, 1 and 2.
     */
    private lateinit var v2: View
    private lateinit var v3: View
    private lateinit var v4: View
    private lateinit var tv2: TextView
    private lateinit var tv3: TextView
    private lateinit var tv4: TextView
    private lateinit var ifv2: ImageFilterView
    private lateinit var ifv3: ImageFilterView
    private lateinit var ifv4: ImageFilterView

    override fun getImplLayoutId(): Int {
        return R.layout.popup_gift_center_receive_list
    }

    override fun onCreate() {
        super.onCreate()

        // Must run before the reloadData(0) call at the end of this method, which reads the
        // buckets.
        initData()

        loadingLayout = popupContentView.findViewById(R.id.loading_gift_receive)
        loadingLayout.setEmptyImage(R.drawable.no_data_icon)
        loadingLayout.setEmptyText("咦～什么都没有…")
        ImageLoaderUtils.displayCorners(
            popupContentView.context,
            popupContentView.findViewById(R.id.ifv_icon),
            mGameDetailInfo.game_info?.game_image?.thumb,
            R.mipmap.game_icon
        )
        popupContentView.findViewById<TextView>(R.id.tv_name)
            .text = mGameDetailInfo.game_info?.game_name_main ?: ""
        popupContentView.findViewById<TextView>(R.id.tv_download_count)
            .text = "下载次数:${mGameDetailInfo.game_info?.game_download_num ?: "0"}次"
        // Counts the whole unfiltered list, so it can exceed the rows across all tabs. For
        // example, five packs where one is non-VIP with gift_type 3 show "5个" here but only four
        // rows in total.
        popupContentView.findViewById<TextView>(R.id.tv_gift_count)
            .text = "${mGameDetailInfo.game_info?.gift_bag_list?.size ?: 0}个"
        v2 = popupContentView.findViewById<View>(R.id.v_2)
        tv2 = popupContentView.findViewById<TextView>(R.id.tv_2)
        ifv2 = popupContentView.findViewById<ImageFilterView>(R.id.ifv_2)
        v3 = popupContentView.findViewById<View>(R.id.v_3)
        tv3 = popupContentView.findViewById<TextView>(R.id.tv_3)
        ifv3 = popupContentView.findViewById<ImageFilterView>(R.id.ifv_3)
        v4 = popupContentView.findViewById<View>(R.id.v_4)
        tv4 = popupContentView.findViewById<TextView>(R.id.tv_4)
        ifv4 = popupContentView.findViewById<ImageFilterView>(R.id.ifv_4)
        v2.setOnClickListener {
            resetOptionStatus(0)
            reloadData(0)
        }
        v3.setOnClickListener {
            resetOptionStatus(1)
            reloadData(1)
        }
        v4.setOnClickListener {
            resetOptionStatus(2)
            reloadData(2)
        }

        // Opens this game's detail screen and closes the popup.
        popupContentView.findViewById<View>(R.id.v_game_details)
            .setOnClickListener {
                GameDetailActivityNew.startAction(
                    popupContentView.context,
                    mGameDetailInfo.game_info.game_id,
                    mGameDetailInfo.game_info.game_name
                )
                dismiss()
            }
        popupContentView.findViewById<RecyclerView>(R.id.rv_gift_popup)
            .apply {
                // Row tap opens the pack's detail page, passing false as the last flag, and
                // dismisses the popup.
                mAdapter.setOnItemClickListener { adapter, view, position ->
                    val item =
                        adapter.data[position] as GameDetailInfo.GameInfoBean.GiftBagListBean
                    GiftDetailActivity.startAction(context, item.packid, item.packname, false)
                    dismiss()
                }
                // Fires only for the receive button registered in the adapter's init block.
                mAdapter.setOnItemChildClickListener { adapter, view, position ->
                    val item =
                        adapter.data[position] as GameDetailInfo.GameInfoBean.GiftBagListBean
                    if (DataUtil.isLogin(context)) {
                        DataRequestUtil.getInstance(context)
                            .receiveGift(item.packid, object : GiftCallBack {
                                override fun getCallBack(giftCode: String) {
                                    DialogUtil.showEnsureDialogView(
                                        context,
                                        giftCode, "复制", object : CommonCallBack {
                                            override fun getCallBack() {

                                            }
                                        }
                                    )
                                }
                            })
                    } else {
                        context.startActivity(Intent(context, LoginActivity::class.java))
                    }
                    // Runs right after the request is started or login is launched, so the popup
                    // closes without waiting for the gift code.
                    dismiss()
                }

                adapter = mAdapter
            }

        // The VIP tab is the one shown when the popup opens.
        reloadData(0)
    }

    /**
     * Sorts each pack into at most one bucket, and the VIP test wins. For example, is_vip 1 with
     * member_level_limit "3" and gift_type 1 goes to VIP. An item with an empty limit, or "0", and
     * gift_type 2 goes to recharge. A non-VIP item whose gift_type is neither 1 nor 2 is dropped.
     * A null or empty list leaves all three buckets empty.
     */
    private fun initData() {
        if (mGameDetailInfo.game_info != null
            && mGameDetailInfo.game_info.gift_bag_list != null
            && mGameDetailInfo.game_info.gift_bag_list.isNotEmpty()
        ) {
            mGameDetailInfo.game_info.gift_bag_list.forEach { item ->
                if (item.is_vip == 2
                    || (!item.member_level_limit.isNullOrEmpty() && item.member_level_limit.toInt() > 0)
                ) {
                    mVipGiftBagList.add(item)
                } else {
                    if (item.gift_type == 1)
                        mFeeGiftBagList.add(item)
                    else if (item.gift_type == 2)
                        mRechargeGiftBagList.add(item)
                }
            }
        }
    }

    /**
     * Greys every label and hides every marker first, then highlights only the one for index. An
     * index outside 0..2 leaves all three tabs grey.
     */
    private fun resetOptionStatus(index: Int) {
        tv2.setTextColor(Color.parseColor("#999999"))
        tv3.setTextColor(Color.parseColor("#999999"))
        tv4.setTextColor(Color.parseColor("#999999"))
        ifv2.visibility = View.INVISIBLE
        ifv3.visibility = View.INVISIBLE
        ifv4.visibility = View.INVISIBLE
        when (index) {
            0 -> {
                tv2.setTextColor(Color.parseColor("#3D3D3D"))
                ifv2.visibility = View.VISIBLE
            }

            1 -> {
                tv3.setTextColor(Color.parseColor("#3D3D3D"))
                ifv3.visibility = View.VISIBLE
            }

            2 -> {
                tv4.setTextColor(Color.parseColor("#3D3D3D"))
                ifv4.visibility = View.VISIBLE
            }
        }
    }

    private fun reloadData(index: Int) {
        // Clears any rows from the previous tab before the new bucket is chosen, so an empty
        // bucket shows no leftover rows.
        if (mAdapter.data.isNotEmpty()) {
            mAdapter.setNewInstance(mutableListOf())
        }

        // An index outside 0..2 matches no branch, so the list stays empty and the LoadingLayout
        // keeps its previous state.
        when (index) {
            0 ->
                if (mVipGiftBagList.isEmpty()) {
                    loadingLayout.showEmpty()
                } else {
                    loadingLayout.showContent()
                    mAdapter.setNewInstance(mVipGiftBagList)
                }

            1 ->
                if (mFeeGiftBagList.isEmpty()) {
                    loadingLayout.showEmpty()
                } else {
                    loadingLayout.showContent()
                    mAdapter.setNewInstance(mFeeGiftBagList)
                }

            2 ->
                if (mRechargeGiftBagList.isEmpty()) {
                    loadingLayout.showEmpty()
                } else {
                    loadingLayout.showContent()
                    mAdapter.setNewInstance(mRechargeGiftBagList)
                }
        }
    }

    /**
     * Binds one gift pack per row from item_popup_gift_center_receive and registers the receive
     * button as a child click view.
     */
    inner class GiftCenterReceiveAdapter :
        BaseQuickAdapter<GameDetailInfo.GameInfoBean.GiftBagListBean, BaseViewHolder>(
            R.layout.item_popup_gift_center_receive
        ) {

        init {
            addChildClickViewIds(R.id.tv_receive_option)
        }

        override fun convert(
            holder: BaseViewHolder,
            item: GameDetailInfo.GameInfoBean.GiftBagListBean
        ) {
            // The VIP tag shows only for is_vip == 2, so a pack placed in the VIP tab only because
            // of member_level_limit has no tag. The remaining count shows "无限" whenever unicode is
            // "1", whatever surplus_num says. Otherwise it shows surplus_num, or "0" when that is
            // null or empty.
            holder.setText(R.id.tv_name, if (item.packname.isNullOrEmpty()) "" else item.packname)
                .setVisible(R.id.iv_tag, item.is_vip == 2)
                .setText(R.id.tv_desc, if (item.packcontent.isNullOrEmpty()) "" else item.packcontent)
                .setText(
                    R.id.tv_remaining_count, if (item.unicode == "1") "无限"
                    else if (item.surplus_num.isNullOrEmpty()) "0" else item.surplus_num
                )
        }
    }
}
