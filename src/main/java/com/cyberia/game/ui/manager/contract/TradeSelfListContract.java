/*
 * Declares the view/presenter pair for a user's own trade list: the presenter fetches one page
 * filtered by type, status, user, keyword and group, and the view is told of success with the type
 * and data, or of failure.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;

public interface TradeSelfListContract {
    interface View extends BaseView {
        void getTradeListSuccess(int type, TradeInfo tradeInfo);

        void getTradeListFail();
    }

    abstract class Presenter extends BasePresenter<TradeSelfListContract.View> {
        public abstract void getTradeList(boolean showLoad, int type, String status, String userId, String keyword, String group_id, Pagination page);
    }

}
