/*
 * Declares the view/presenter pair for submitting a trade: the presenter loads the user's games
 * and the names listed for a chosen account type, both paged, then submits the trade with its text
 * fields and an image array. Each success hands its bean to the view; only submission has a
 * failure callback, and it carries a message.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeSubmitSuccessInfo;
import com.cyberia.game.bean.XHUserNameInfo;

import org.json.JSONArray;

public interface TradeSubmitContract {
    interface View extends BaseView {
        void getGameListSuccess(GameInfo gameInfo);

        void getXHListSuccess(XHUserNameInfo userNameInfo);

        void submitTradeSuccess(TradeSubmitSuccessInfo data);

        void submitTradeFail(String msg);
    }

    abstract class Presenter extends BasePresenter<TradeSubmitContract.View> {
        public abstract void getSelfGameList(boolean showLoad, Pagination page);

        public abstract void submitTrade(String accountType, String keyword, String type, String typeRemark, String keyword2, String game_id, String game_remark, JSONArray jsImageArrayFinal);

        public abstract void getSelfXhUserNameList(boolean showLoad, String accountType, Pagination page);
    }
}
