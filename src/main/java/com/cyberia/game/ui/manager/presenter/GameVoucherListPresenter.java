/*
 * Checks the voucher list already held in a GameDetailInfo, without any network call, and tells
 * the view either to show that list or to handle the failure case.
 */
package com.cyberia.game.ui.manager.presenter;

import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.manager.contract.GameVoucherListContract;

public class GameVoucherListPresenter extends GameVoucherListContract.VoucherPresenter {

    /**
     * A null info, a null list and an empty list all go to handlerVoucherListFail, and only a list
     * with at least one entry reaches handlerVoucherListSuccess.
     */
    @Override
    public void checkData(GameDetailInfo gameDetailInfo) {
        if (gameDetailInfo == null || gameDetailInfo.getVoucherslist() == null || gameDetailInfo.getVoucherslist().isEmpty()) {
            mView.handlerVoucherListFail();
        } else {
            mView.handlerVoucherListSuccess(gameDetailInfo.getVoucherslist());
        }
    }
}
