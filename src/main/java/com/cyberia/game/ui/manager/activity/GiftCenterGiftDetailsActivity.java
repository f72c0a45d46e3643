/*
 * Screen for a single gift pack's details, built on the activity_gift_center_gift_details layout
 * and GiftDetailPresenter; its view setup and its success and failure callbacks have empty bodies,
 * so it only shows that layout.
 */
package com.cyberia.game.ui.manager.activity;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.GiftDetailInfo;
import com.cyberia.game.ui.manager.contract.GiftDetailContract;
import com.cyberia.game.ui.manager.presenter.GiftDetailPresenter;

/**
 * @describe 礼包详情
 */
public class GiftCenterGiftDetailsActivity extends BasexActivity<GiftDetailPresenter> implements GiftDetailContract.View {


    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_center_gift_details;
    }

    @Override
    public void initView() {

    }


    @Override
    public void getDetailSuccess(GiftDetailInfo data) {

    }

    @Override
    public void getDetailFail() {

    }
}
