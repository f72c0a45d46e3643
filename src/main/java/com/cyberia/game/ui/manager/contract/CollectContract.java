package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;

/**
 * Contract for the member's collections: collected games and collected trades, each loaded a page
 * at a time.
 */
public interface CollectContract {
    interface View extends BaseView {
        void getcollectedGamesSuccess(GameInfo gameInfo);

        void getcollectedGamesFail();

        void getcollectedTradesSuccess(TradeInfo tradeInfo);

        void getcollectedTradesFail();
    }

    abstract class Presenter extends BasePresenter<CollectContract.View> {
        public abstract void getcollectedGames(Pagination page);

        public abstract void getcollectedTrades(Pagination page);
    }
}
