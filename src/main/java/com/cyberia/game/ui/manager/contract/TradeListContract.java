package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;

/**
 * Contract for the trade market list and the official selection list, which take the same
 * filters.
 */
public interface TradeListContract {
    interface View extends BaseView {
        void getTradeListSuccess(TradeInfo tradeInfo);

        void getTradeListFail();

        void getOffcialSelctSuccess(TradeInfo tradeInfo);

        void getOffcialSelctFail();
    }

    abstract class Presenter extends BasePresenter<TradeListContract.View> {
        public abstract void getTradeList(boolean showLoading, String memberId, String trade_price_range, String game_classify_id, String trade_featured, String buy_member_id, String game_id, String trade_type,
                                          String game_name, String search_type, String sort_type, String game_device_type, String game_species_type, Pagination pagination);

        public abstract void getOffcialSelct(boolean showLoading, String memberId, String trade_price_range, String game_classify_id, String trade_featured, String buy_member_id, String game_id, String trade_type,
                                             String game_name, String search_type, String sort_type, String game_device_type, String game_species_type, Pagination pagination);
    }
}
