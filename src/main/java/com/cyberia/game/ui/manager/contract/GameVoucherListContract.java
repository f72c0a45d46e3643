/*
 * Pairs a VoucherPresenter that takes an already loaded GameDetailInfo, instead of an id or page,
 * with a VoucherView that receives a list of that class's nested VoucherslistBean entries, or a
 * failure callback.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.ui.game.bean.GameDetailInfo;

import java.util.List;

public interface GameVoucherListContract {

    abstract class VoucherPresenter extends BasePresenter<VoucherView> {

        public abstract void checkData(GameDetailInfo data);


    }

    interface VoucherView extends BaseView {


        void handlerVoucherListSuccess(List<GameDetailInfo.VoucherslistBean> result);

        void handlerVoucherListFail();
    }

}
