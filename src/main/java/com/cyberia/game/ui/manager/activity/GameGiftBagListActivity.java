/*
 * Shows a game's gift bags in one list split into titled sections. initView reads the game info
 * from the launching intent built by generateIntent and sorts each bag into one of four lists.
 * initAdapter then registers a title binder for String items and a content binder for bag items.
 * initData appends a title string followed by the bags for each non-empty list. Taps on a bag row
 * come back through onChildClick, which either claims the gift, with login required, or opens the
 * gift detail screen.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.game.R;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.GiftCallBack;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.manager.activity.adapter.BinderGameGiftBagContent;
import com.cyberia.game.ui.manager.activity.adapter.OnBinderItemChildListener;
import com.cyberia.game.ui.manager.activity.adapter.RebateListTitleBinder;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class GameGiftBagListActivity extends BasexActivity  implements OnBinderItemChildListener {

    @BindView(R.id.back_img_gift_bag_list)
    TextView backImg;
    @BindView(R.id.loading_gift_bag_list)
    LoadingLayout loading;
    @BindView(R.id.rv_gift_bag_list)
    RecyclerView recyclerView;

    private static final String GAME_INFO = "game_info";

    /**
     * Mixed-type adapter that draws String items and GiftBagListBean items with different binders,
     * so the order of items alone defines the sections.
     */
    private BaseBinderAdapter mAdapter=new BaseBinderAdapter();

    /**
     * These lists are filled once in initView. Section order is set by initData: vip, recharge
     * (type 2), fee (type 1), then time-limited (type 3).
     */
    private List<GameDetailInfo.GameInfoBean.GiftBagListBean> mVipGiftBagList=new ArrayList<>();
    private List<GameDetailInfo.GameInfoBean.GiftBagListBean> mFeeGiftBagList=new ArrayList<>();
    private List<GameDetailInfo.GameInfoBean.GiftBagListBean> mRechargeGiftBagList=new ArrayList<>();

    private List<GameDetailInfo.GameInfoBean.GiftBagListBean> mTimeLimitGiftList=new ArrayList<>();
    private GameDetailInfo.GameInfoBean mGameInfoBean;
    private boolean isHandlerData=false;

    public static Intent generateIntent(Context paramContext, GameDetailInfo.GameInfoBean paramGameDetailInfo) {
        Intent localIntent = new Intent(paramContext, GameGiftBagListActivity.class);
        // This key must match the one initView reads back with getSerializableExtra.
        localIntent.putExtra("game_info", paramGameDetailInfo);
        return localIntent;
    }

    @Override
    public void initView() {
        // Null when the activity was started without the extra; the check below then shows the
        // empty state.
        mGameInfoBean= (GameDetailInfo.GameInfoBean) getIntent().getSerializableExtra("game_info");
        loading.setEmptyImage(R.drawable.no_data_icon);
        loading.setEmptyText("咦～什么都没有…");
        // Even after showEmpty here, initAdapter and initData still run; with every list empty,
        // initData calls showEmpty again, so the screen ends up the same.
        if (mGameInfoBean==null||mGameInfoBean.getGift_bag_list()==null||mGameInfoBean.getGift_bag_list().isEmpty()) {
                loading.showEmpty();
        }else {
            // VIP or member-level-limited bags go to the privilege section, the rest are sorted by gift type
            for (GameDetailInfo.GameInfoBean.GiftBagListBean giftBagListBean : mGameInfoBean.getGift_bag_list()) {
                // A bag is VIP when is_vip equals 2 or its member level limit parses to a number
                // above 0. For example, is_vip 1 with limit "3" goes to the VIP list, while limit
                // "0" or an empty limit falls through to the type check. A VIP bag is never also
                // placed in a type list.
                if(giftBagListBean.getIs_vip()==2||(!TextUtils.isEmpty(giftBagListBean.getMember_level_limit())&&Integer.valueOf(giftBagListBean.getMember_level_limit())>0)){
                    mVipGiftBagList.add(giftBagListBean);
                }else {
                    // Bags whose gift type is not 1, 2 or 3 are dropped and never shown.
                    if(giftBagListBean.getGift_type()==1) {
                        mFeeGiftBagList.add(giftBagListBean);
                    }else if(giftBagListBean.getGift_type()==2){
                        mRechargeGiftBagList.add(giftBagListBean);
                    }else if(giftBagListBean.getGift_type()==3){
                        mTimeLimitGiftList.add(giftBagListBean);
                    }
                }
            }
        }
        // Binders must be registered before initData adds items, because the adapter picks a
        // binder by the item's class.
        initAdapter();
        initData();
        recyclerView.setAdapter(mAdapter);
        backImg.setOnClickListener(v->{
            VdsAgent.lambdaOnClick(v);
            onBackPressed();
        });
    }

    private void initAdapter() {
        // The method reference lets the content binder report child clicks back to onChildClick in
        // this activity.
        mAdapter.addItemBinder(String.class,new RebateListTitleBinder()).addItemBinder(GameDetailInfo.GameInfoBean.GiftBagListBean.class,new BinderGameGiftBagContent(this::onChildClick));
    }

    private void initData(){
        if (!mVipGiftBagList.isEmpty()){
            // Each section is a plain String title item followed by its bags; two recharge bags,
            // for example, give three rows: the title, then both bags.
            mAdapter.addData("特权礼包");
            mAdapter.addData(mVipGiftBagList);
        }
        if (!mRechargeGiftBagList.isEmpty()){
            mAdapter.addData("充值礼包");
            mAdapter.addData(mRechargeGiftBagList);
        }
        if (!mFeeGiftBagList.isEmpty()){
            mAdapter.addData("免费礼包");
            mAdapter.addData(mFeeGiftBagList);
        }
        if (!mTimeLimitGiftList.isEmpty()){
            mAdapter.addData("限时礼包");
            mAdapter.addData(mTimeLimitGiftList);
        }
        // The empty layout is shown only when no section was added.
        if(mVipGiftBagList.isEmpty()&&mRechargeGiftBagList.isEmpty()&&mFeeGiftBagList.isEmpty()&&mTimeLimitGiftList.isEmpty()){
            loading.showEmpty();
        }else {
            loading.showContent();
        }
    }

    @Override
    public void onBackPressed() {
        // Closes without setting any activity result.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_game_gift_bag_list;
    }

    @Override
    public void onChildClick(View view, Object itemData) {

        // For the receive button, a logged-in user triggers the gift request, and the message the
        // request reports is shown in a confirm dialog whose callback does nothing; a logged-out
        // user is sent to the login screen instead.
        if(view.getId()==R.id.tv_receive_option) {
            GameDetailInfo.GameInfoBean.GiftBagListBean itemModel= (GameDetailInfo.GameInfoBean.GiftBagListBean) itemData;
            if (DataUtil.isLogin(mContext)) {
                DataRequestUtil.getInstance(mContext).receiveGift(itemModel.getPackid(),new GiftCallBack() {
                    @Override
                    public void getCallBack(String msg) {
                        DialogUtil.showEnsureDialogView(mContext, msg, getString(R.string.yypaste), new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                            }
                        });
                    }
                });


            } else {
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            }
        }else if(view.getId()==R.id.cv_root){
            GameDetailInfo.GameInfoBean.GiftBagListBean itemModel= (GameDetailInfo.GameInfoBean.GiftBagListBean) itemData;
            GiftDetailActivity.startAction(mContext, itemModel.getPackid(), itemModel.getPackname(),false);
        }
    }
}
