package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.Pagination;

/**
 * Open-server lists: three channels over the same getKaiFuList endpoint, each with its own
 * success and failure callback.
 */
public interface MenuTwoContract {
    abstract class Presenter extends BasePresenter<MenuTwoContract.View> {
        public abstract void getKFList1(boolean isonload, int game_species_type, int kfType, String todayDate, String yesterday, String type_id, Pagination pagination);

        public abstract void getKFList2(boolean isonload, int game_species_type, int kfType, String type_id, Pagination pagination);

        public abstract void getKFList3(boolean isonload, int game_species_type, int kfType, String type_id, Pagination pagination);
    }

    interface View extends BaseView {
        void getKFListSuccess1(int game_species_type, KFInfo info);

        void getKFListFail1();

        void getKFListSuccess2(int game_species_type, KFInfo info);

        void getKFListFail2();

        void getKFListSuccess3(int game_species_type, KFInfo info);

        void getKFListFail3();
    }
}
