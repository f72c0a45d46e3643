package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RebateDetailInfo;
import com.cyberia.game.bean.XHUserNameInfo;

/**
 * Contract for a rebate application: reading one back, submitting or modifying one, and listing
 * the member's sub-account names for a game.
 */
public interface RebateSubmitContract {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getSubmitResult(String rebateId);

        public abstract void submitRebate(String gameId, String serverId, String serverName, String gameAccount, String rechargeTime,
                                          String rechargeAmount, String roleName, String roleId, String remark, boolean isSecondRebate, String rebateId);

        public abstract void getSelfXhUserNameList(boolean showLoading, String gameId, Pagination pagination);

    }

    /**
     * submitSuccess gets the id of the rebate that was submitted or modified.
     */
    interface View extends BaseView {
        void getSubmitResultSuccess(RebateDetailInfo result);
        void getSubmitResultFail();
        void submitSuccess(String rebateId);
        void submitFail();
        void getXHListSuccess(XHUserNameInfo result);
    }

}
