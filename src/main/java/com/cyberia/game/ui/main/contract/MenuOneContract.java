/*
 * Declares the contract for a menu screen whose presenter runs seven independent loads: five are
 * keyed only by an int type, while the game list and XH user name loads take paging and filter
 * values. Banner successes pass a BGABanner BannerModel alongside the item list.
 */
package com.cyberia.game.ui.main.contract;

import cn.bingoogolapple.bgabanner.BannerModel;

import com.cyberia.common.base.BasePresenter;
import com.cyberia.common.base.BaseView;
import com.cyberia.game.bean.BannerInfo;
import com.cyberia.game.bean.GameBannerInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecommendGameInfo;
import com.cyberia.game.bean.TopNewInfo;
import com.cyberia.game.bean.TypeGeneralnfo;
import com.cyberia.game.bean.XHUserNameInfo;

import java.util.List;

public interface MenuOneContract {
    abstract class Presenter extends BasePresenter<MenuOneContract.View> {
        public abstract void getBannerList(int type);

        public abstract void getGameBannerList(int type);

        public abstract void gettypeGeneralList(int type);

        public abstract void getTopNewList(int type);

        public abstract void getRecommendGameList(int type);

        public abstract void getGameList(int page, int sort, int type, String classifyList, Pagination pagination);

        /**
         * This load reports success through getXHListSuccess with the whole XHUserNameInfo, and
         * the view declares no fail method for it.
         */
        public abstract void getSelfXhUserNameList(boolean isShow, String url, Pagination pagination);

    }

    interface View extends BaseView {

        /**
         * List-carrying callbacks hand the view the inner beans, such as
         * BannerInfo.BannerListBean, rather than the wrapper info object. gettypeGeneralSuccess
         * and getGameListSuccess instead receive the whole TypeGeneralnfo or GameInfo.
         */
        void getBannerListSuccess(List<BannerInfo.BannerListBean> bannerInfo, BannerModel model);

        void getBannerListFail();

        void getGameBannerListSuccess(List<GameBannerInfo.AdListBean> bannerInfo, BannerModel model);

        void getGameBannerListFail();

        void gettypeGeneralSuccess(TypeGeneralnfo bannerInfos);

        void gettypeGeneralFail();

        void getTopNewListSuccess(List<TopNewInfo.TopNewsListBean> topNewInfos);

        void getTopNewListFail();

        void getRecommendGameListSuccess(List<RecommendGameInfo.GameListBean> gameListBeans);

        void getRecommendGameListFail();

        void getGameListSuccess(int p, GameInfo gameInfo);

        void getGameListFail();

        void getXHListSuccess(XHUserNameInfo infos);

    }
}
