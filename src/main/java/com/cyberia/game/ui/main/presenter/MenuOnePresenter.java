/*
 * Loads the data for a game home screen: an ad carousel, a banner carousel, a headline list,
 * recommended games, a paged game list, a paged list of account names for one game, and a category
 * list. Each method builds a JSON body from its arguments and, in all but gettypeGeneralList, the
 * current user id from DataUtil. It sends that body through an Api.getDefault() call registered
 * with the inherited mRxManage, then answers on the inherited mView with a matching success or
 * fail callback. The calls do not depend on each other and can run in any order. Every method
 * reads mContext and mView, so both must be set before any call.
 */
package com.cyberia.game.ui.main.presenter;

import cn.bingoogolapple.bgabanner.BannerModel;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.BannerInfo;
import com.cyberia.game.bean.GameBannerInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecommendGameInfo;
import com.cyberia.game.bean.TopNewInfo;
import com.cyberia.game.bean.TypeGeneralnfo;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.ui.main.contract.MenuOneContract;
import com.cyberia.game.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuOnePresenter extends MenuOneContract.Presenter {

    /**
     * Requests the ad list for the given game_species_type and turns it into a BannerModel made of
     * two parallel lists, thumbnail URLs and captions, for the carousel.
     */
    @Override
    public void getGameBannerList(int type) {
        JSONObject jsonObject =new JSONObject();
        // The catch only logs the error. If a put fails, the request still goes out with the keys
        // added before the failure.
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("game_species_type",type);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as a UTF-8 JSON body; every request in these presenters uses this same media type
        // string.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());

        // false fills the subscriber's second argument; getSelfXhUserNameList passes its
        // isshowloading flag in that same position.
        mRxManage.addSubscription(Api.getDefault().getGameBannerList(body), new RxSubscriber<BaseResponse<GameBannerInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<GameBannerInfo> bannerListBeanBaseResponse) {
                // data must be non-null here, since getAd_list is called on it directly.
                List<GameBannerInfo.AdListBean> bannerListBeans = bannerListBeanBaseResponse.data.getAd_list();
                List<String> banner_desc = new ArrayList<>();
                List<String> banner_img = new ArrayList<>();
                // A null or empty ad list skips the loop, so the BannerModel is built from two
                // empty lists while the view still receives the raw list as returned.
                if (bannerListBeans != null && bannerListBeans.size() > 0) {
                    // Index i fills both lists, which keeps each image paired with its caption.
                    // With two ads, banner_img[1] is the thumb of the second ad and banner_desc[1]
                    // is its name. Every ad needs a non-null image, because getThumb is called on
                    // it.
                    for (int i = 0, j = bannerListBeans.size(); i < j; i++) {
                        banner_desc.add(bannerListBeans.get(i).getAd_name());
                        banner_img.add(bannerListBeans.get(i).getAd_image().getThumb());
                    }
                }
                BannerModel bannerModel = new BannerModel(banner_img, banner_desc);
                mView.getGameBannerListSuccess(bannerListBeanBaseResponse.data.getAd_list(),bannerModel);
            }

            @Override
            protected void _onError(String message) {
                // Only failure is signalled; the message is not passed on to the view.
                mView.getGameBannerListFail();
            }

        });

    }

    /**
     * Follows the same steps as getGameBannerList against the banner endpoint, taking captions
     * from getBanner_desc instead of ad names; the view gets both the raw banner list and the
     * BannerModel.
     */
    @Override
    public void getBannerList(int gameType) {
        JSONObject jsonObject =new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("game_species_type",gameType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());

        mRxManage.addSubscription(Api.getDefault().getBannerList(body), new RxSubscriber<BaseResponse<BannerInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<BannerInfo> bannerListBeanBaseResponse) {
                List<BannerInfo.BannerListBean> bannerListBeans = bannerListBeanBaseResponse.data.getBanner_list();
                List<String> banner_desc = new ArrayList<>();
                List<String> banner_img = new ArrayList<>();
                // A null or empty list again yields a BannerModel with no entries, and each banner
                // needs a non-null image for getThumb.
                if (bannerListBeans != null && bannerListBeans.size() > 0) {
                    for (int i = 0, j = bannerListBeans.size(); i < j; i++) {
                        banner_desc.add(bannerListBeans.get(i).getBanner_desc());
                        banner_img.add(bannerListBeans.get(i).getBanner_image().getThumb());
                    }
                }
                BannerModel bannerModel = new BannerModel(banner_img, banner_desc);
                mView.getBannerListSuccess(bannerListBeanBaseResponse.data.getBanner_list(),bannerModel);
            }

            @Override
            protected void _onError(String message) {
                mView.getBannerListFail();
            }

        });
    }

    /**
     * Fetches the headline list for the species type and hands the view only the inner
     * top_news_list, not the whole response.
     */
    @Override
    public void getTopNewList(int type) {
        JSONObject jsonObject =new JSONObject();
        try {
            jsonObject.put("member_id",DataUtil.getUserId(mContext));
            jsonObject.put("game_species_type",type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());

        mRxManage.addSubscription(Api.getDefault().getTopNewsList(body), new RxSubscriber<BaseResponse<TopNewInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<TopNewInfo> bannerListBeanBaseResponse) {
                mView.getTopNewListSuccess(bannerListBeanBaseResponse.data.getTop_news_list());
            }

            @Override
            protected void _onError(String message) {
                mView.getTopNewListFail();
            }

        });
    }

    /**
     * Fetches recommended games for the species type and passes on just the game list taken from
     * data.
     */
    @Override
    public void getRecommendGameList(int type) {
        JSONObject jsonObject =new JSONObject();
        try {
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("game_species_type",type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());
        mRxManage.addSubscription(Api.getDefault().getRecommendGameList(body), new RxSubscriber<BaseResponse<RecommendGameInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<RecommendGameInfo> bannerListBeanBaseResponse) {

                mView.getRecommendGameListSuccess(bannerListBeanBaseResponse.data.getGame_list());
            }

            @Override
            protected void _onError(String message) {
                mView.getRecommendGameListFail();
            }

        });

    }

    /**
     * Requests one page of games. type and gameType are optional: a value of 0 leaves
     * game_classify_type or type out of the body. For example, type 0 with gameType 2 sends
     * member_id, search_info, type 2, pagination and game_species_type, with no
     * game_classify_type.
     */
    @Override
    public void getGameList(int game_species_type,int type, final int gameType, String search_info, Pagination pagination) {
        JSONObject jsonObject =new JSONObject();
        try {
            jsonObject.put("member_id",DataUtil.getUserId(mContext));
            if(type!=0){
                jsonObject.put("game_classify_type",type);
            }
            // A null search_info adds no key, since JSONObject.put with a null value removes the
            // mapping.
            jsonObject.put("search_info",search_info);
            if(gameType!=0){
                jsonObject.put("type",gameType);
            }
            // pagination must be non-null because getPageInfo is called on it.
            jsonObject.put("pagination",pagination.getPageInfo());
            jsonObject.put("game_species_type",game_species_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());

        mRxManage.addSubscription(Api.getDefault().getGameList(body), new RxSubscriber<BaseResponse<GameInfo>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<GameInfo> bannerListBeanBaseResponse) {

                // gameType is handed back so the view can tell which request this page answers; it
                // is final so the anonymous subscriber can capture it.
                mView.getGameListSuccess(gameType,bannerListBeanBaseResponse.data);
            }

            @Override
            protected void _onError(String message) {
                mView.getGameListFail();
            }

        });

    }

    /**
     * Fetches one page of account names for the game id in gamed, passing isshowloading straight
     * through to the subscriber.
     */
    @Override
    public void getSelfXhUserNameList(boolean isshowloading,String gamed, Pagination pagination) {
        JSONObject jsonObject =new JSONObject();
        try {
            jsonObject.put("maiyou_gameid",gamed);
            jsonObject.put("member_id", DataUtil.getUserId(mContext));
            jsonObject.put("pagination", pagination.getPageInfo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());

        mRxManage.addSubscription(Api.getDefault().getSelfXhUserNameList(body), new RxSubscriber<BaseResponse<XHUserNameInfo>>(mContext,isshowloading) {
            @Override
            protected void _onNext(BaseResponse<XHUserNameInfo> bannerListBeanBaseResponse) {

                mView.getXHListSuccess(bannerListBeanBaseResponse.data);
            }

            @Override
            protected void _onError(String message) {

            }

        });
    }

    /**
     * The body holds only the fixed key type set to "BT". The subscriber uses the one-argument
     * constructor, unlike every other call in this class.
     */
    @Override
    public void gettypeGeneralList(int game_species_type) {
        JSONObject jsonObject =new JSONObject();
        try {

            jsonObject.put("type","BT");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toString());

        mRxManage.addSubscription(Api.getDefault().typeGeneral(body), new RxSubscriber<BaseResponse<TypeGeneralnfo>>(mContext) {
            @Override
            protected void _onNext(BaseResponse<TypeGeneralnfo> bannerListBeanBaseResponse) {

                // The whole data object goes to the view unchanged.
                mView.gettypeGeneralSuccess(bannerListBeanBaseResponse.data);
            }

            @Override
            protected void _onError(String message) {

            }

        });
    }


}
