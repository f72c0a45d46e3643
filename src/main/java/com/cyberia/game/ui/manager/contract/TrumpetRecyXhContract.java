/*
 * Declares three paged queries and their view callbacks, each query with its own success and
 * failure pair: recyclable alts filtered by group and keyword, recycled alts filtered by status,
 * and games filtered by type and keyword. All three successes deliver the same
 * RecyclableAltGamesInfo bean.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecyclableAltGamesInfo;

public interface TrumpetRecyXhContract {
    interface View extends BaseView {
        void getRecyclableAltsSuccess(RecyclableAltGamesInfo data);

        void getRecycledAltsSuccess(RecyclableAltGamesInfo data);

        void getRecyclableAltGamesSuccess(RecyclableAltGamesInfo data);

        void getRecyclableAltsFail();

        void getRecycledAltsFail();

        void getRecyclableAltGamesFail();
    }

    abstract class Presenter extends BasePresenter<TrumpetRecyXhContract.View> {
        public abstract void getRecyclableAlts(Pagination page, String group_id, String keyword);

        public abstract void getRecycledAlts(Pagination page, int status);

        public abstract void getRecyclableAltGames(Pagination page, String type_id, String keyword);
    }

}
