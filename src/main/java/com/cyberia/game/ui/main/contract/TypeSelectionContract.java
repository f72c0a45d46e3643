package com.cyberia.game.ui.main.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.TypeSelectionInfo;

import java.util.List;

/**
 * Interest choice: the selectable type tags, with the ones already saved marked as selected.
 */
public interface TypeSelectionContract {
    abstract class Presenter extends BasePresenter<TypeSelectionContract.View> {
        public abstract void getData();
    }

    interface View extends BaseView {
        void getDataSuccess(List<TypeSelectionInfo> data);

        void getDataFail();
    }
}
