/*
 * Fetches the banner list for the fourth menu screen in a single bodiless request. The returned
 * list of `MineBannerBean` is handed straight to the view, and any error calls
 * `getBannerListDataFail`.
 */
package com.cyberia.game.ui.main.presenter;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.MineBannerBean;
import com.cyberia.game.ui.main.contract.MenuFourContract;

import java.util.List;

public class MenuFourPresenter extends MenuFourContract.Presenter {
    @Override
    public void getBannerListData() {
        mRxManage.addSubscription(Api.getDefault().getMineBannerListData(),
                new RxSubscriber<BaseResponse<List<MineBannerBean>>>(mContext, false) {
                    @Override
                    protected void _onNext(BaseResponse<List<MineBannerBean>> bannerListBeanBaseResponse) {
                        mView.getBannerListDataSuccess(bannerListBeanBaseResponse.data);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getBannerListDataFail();
                    }
                });
    }
}
