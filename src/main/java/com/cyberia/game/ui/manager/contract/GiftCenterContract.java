/*
 * Pairs a Presenter that pages gift data and fetches a game's detail with a View for the results.
 * getGameDetail carries a ListDTO entry with the id, and the success callback takes that same
 * entry type next to the GameDetailInfo, so the View can tie the detail to its row.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.GiftCenterInfoBean;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.game.bean.GameDetailInfo;

public interface GiftCenterContract {


    abstract class Presenter extends BasePresenter<View> {


        public abstract void getGiftListData(String all, Pagination pagination);

        public abstract void getGameDetail(GiftCenterInfoBean.ListDTO item, String game_id);
    }

    interface View extends BaseView {
        void getGiftListDataSuccess(GiftCenterInfoBean result);

        void getGiftListDataFail();

        void getGameDetailSuccess(GiftCenterInfoBean.ListDTO item, GameDetailInfo result);

        void getGameDetailFail();
    }


}
