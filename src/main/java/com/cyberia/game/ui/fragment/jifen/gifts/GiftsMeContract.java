/*
 * Pairs the gifts view callbacks with a presenter that loads a paginated gift list and sends a
 * redemption request for one row, whose position comes back with the result.
 */
package com.cyberia.game.ui.fragment.jifen.gifts;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.Pagination;

public interface GiftsMeContract {

    interface View extends BaseView {
        void getListSuccess(PointsGiftsInfo pointGiftssInfo);

        void getSendsSuccess(SendsGiftsInfo sendsGiftsInfo, int position);

        void getListFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getList(boolean isfefresh, Pagination pagination);

        public abstract void getDuihuan(int activityid,String ivitesId,int position);
    }
}
