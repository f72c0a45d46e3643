/*
 * Pairs a Presenter that loads a trade's details and adds or removes it as a favourite with a View
 * that receives the details or a failure. The two favourite calls have only success callbacks.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.TradeDetailInfo;

public interface TradeDetailContract {

    abstract class Presenter extends BasePresenter<View> {

        /**
         * The isFirst flag comes before the trade id.
         */
        public abstract void getTradeDetail(boolean isFirst,String trade_id);
        //收藏
        public abstract void getCollectTrade(String trade_id);
        public abstract void getCancelCollectTrade(String trade_id);
    }

    interface View extends BaseView {
        void getTradeDetailSuccess(TradeDetailInfo result);
        void getTradeDetailFail();
        void getCollectTradeSuccess();
        void getCancelCollectTradeSuccess();
    }

}
