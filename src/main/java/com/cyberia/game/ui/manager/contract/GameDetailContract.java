/*
 * Declares the game detail screen's presenter and view. The Presenter fetches details by game id
 * and type, pages through comments and the XH user-name list, and toggles favourite and
 * reservation state. Detail, comments, reserve and cancel-reserve each have a success and a
 * failure callback, while favourite, cancel-favourite and the XH list have only success callbacks.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.ui.game.bean.GameDetailInfo;

public interface GameDetailContract {

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Takes the game type along with the id, as both reservation calls below also do.
         */
        public abstract void getGameDetail(String game_id, String game_type);

        //收藏
        public abstract void getCollectGame(String game_id);

        /**
         * Declares no matching failure callback in View; only getCancelCollectGameSuccess exists.
         */
        public abstract void getCancelCollectGame(String game_id);

        //评论列表
        public abstract void getCommentList(String game_id, Pagination pagination);

        //小号交易列表
        public abstract void getSelfXhUserNameList(boolean isRefresh, String game_id, Pagination pagination);

        // 预约
        public abstract void getreserveGame(String game_id, String game_type);
        // 取消预约
        public abstract void getcancelReserveGame(String game_id, String game_type);

    }

    interface View extends BaseView {
        void getGameDetailSuccess(GameDetailInfo info);

        void getGameDetailFail();

        void getCollectGameSuccess();

        void getCancelCollectGameSuccess();

        void getCommentListSuccess(CommentInfo result);

        void getCommentListFail();

        /**
         * Receives an XHUserNameInfo; the View declares no failure counterpart.
         */
        void getXHListSuccess(XHUserNameInfo result);

        void getreserveGameSuccess();
        void getreserveGameFail();

        void getcancelReserveGameSuccess();
        void getcancelReserveGameFail();
    }

}
