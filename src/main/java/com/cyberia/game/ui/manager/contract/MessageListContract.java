/*
 * Pairs a Presenter that pages messages of a given msg_type and platform notices with a View that
 * has success and failure callbacks for each. Both success callbacks receive MessageInfo.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.MessageInfo;
import com.cyberia.game.bean.Pagination;

public interface MessageListContract {

    abstract class Presenter extends BasePresenter<View> {

        /**
         * The isRefresh flag is passed first, before the type and page.
         */
        public abstract void getMessageList(boolean isRefresh, String msg_type, Pagination pagination);
        public abstract void getPlatformNoticeList(Pagination pagination);

    }

    interface View extends BaseView {
        void getMessageListSuccess(MessageInfo result);
        void getMessageListFail();
        void getNoticeListSuccess(MessageInfo result);
        void getNoticeListFail();
    }

}
