/*
 * Declares the app's HTTP endpoints as a Retrofit service. Each method maps one relative server
 * path to a call that returns an RxJava 1 Observable of a BaseResponse envelope around a typed
 * payload. Every POST method sends the caller's prebuilt okhttp3 RequestBody as its request body,
 * so the field encoding and content type are decided by the caller. Only two methods, both GET,
 * take no input. Several paths are declared by more than one method with different payload types,
 * and the method a caller picks decides how the same reply is parsed. No state is kept here: the
 * base URL, converters and call adapter come from whichever Retrofit instance builds the
 * implementation.
 */
package com.cyberia.game.api;

import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.ApptionInfo;
import com.cyberia.game.bean.BannerInfo;
import com.cyberia.game.bean.CanRebateInfo;
import com.cyberia.game.bean.CellularLoginInfo;
import com.cyberia.game.bean.ChargeInfo;
import com.cyberia.game.bean.Classify;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.CommentDetailBean;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.CommentResultInfo;
import com.cyberia.game.bean.CommentSelfInfo;
import com.cyberia.game.bean.CommentSuccessInfo;
import com.cyberia.game.bean.ConfigInfo;
import com.cyberia.game.bean.DJJInfo;
import com.cyberia.game.bean.DeviceInfo;
import com.cyberia.game.bean.EarnGoldBean;
import com.cyberia.game.bean.FinalCellularLoginIifo;
import com.cyberia.game.bean.GameAnswerInfo;
import com.cyberia.game.bean.GameBannerInfo;
import com.cyberia.game.bean.GameClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.GameInfoList;
import com.cyberia.game.bean.GiftCenterInfoBean;
import com.cyberia.game.bean.GiftDetailInfo;
import com.cyberia.game.bean.GiftInfo;
import com.cyberia.game.bean.GoldsInfo;
import com.cyberia.game.bean.GuideInfo;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.bean.HomePageNewMaterialInfo;
import com.cyberia.game.bean.ImageUpdateInfo;
import com.cyberia.game.bean.IndexBannerInfo;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.KefuInfo;
import com.cyberia.game.bean.LoginCheckInfo;
import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.bean.MemberBean;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.bean.MessageInfo;
import com.cyberia.game.bean.MessageNum1Bean;
import com.cyberia.game.bean.MessageNumInfo;
import com.cyberia.game.bean.MessageSuccessInfo;
import com.cyberia.game.bean.MineBannerBean;
import com.cyberia.game.bean.MsgPlatformDetailsBean;
import com.cyberia.game.bean.MyGiftInfo;
import com.cyberia.game.bean.MyQuestionInfo;
import com.cyberia.game.bean.NewGameBannerInfo;
import com.cyberia.game.bean.NewGameReserveBean;
import com.cyberia.game.bean.NewGameStarterBean;
import com.cyberia.game.bean.NewTakBean;
import com.cyberia.game.bean.NewTask2Bean;
import com.cyberia.game.bean.NewVoucherList;
import com.cyberia.game.bean.NewsDetailInfo;
import com.cyberia.game.bean.NewsInfo;
import com.cyberia.game.bean.NoticeInfo;
import com.cyberia.game.bean.ObjectInfo;
import com.cyberia.game.bean.OpenPageAdvInfo;
import com.cyberia.game.bean.PointsInfo;
import com.cyberia.game.bean.ProjectInfo;
import com.cyberia.game.bean.QianDaoBean;
import com.cyberia.game.bean.RebateDetailInfo;
import com.cyberia.game.bean.RebateListBean;
import com.cyberia.game.bean.RebateSubmitResultInfo;
import com.cyberia.game.bean.RebatedInfo;
import com.cyberia.game.bean.RechargeInfo;
import com.cyberia.game.bean.RecommendGameInfo;
import com.cyberia.game.bean.RecommendNoticeBean;
import com.cyberia.game.bean.RecyclableAltGamesInfo;
import com.cyberia.game.bean.ReplyDetailInfo;
import com.cyberia.game.bean.SearchGameInfo;
import com.cyberia.game.bean.SelectGameInfo;
import com.cyberia.game.bean.SelectQufuBean;
import com.cyberia.game.bean.ServiceInfo;
import com.cyberia.game.bean.TopNewInfo;
import com.cyberia.game.bean.TradeDetailInfo;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.bean.TradeSubmitSuccessInfo;
import com.cyberia.game.bean.TypeGeneralnfo;
import com.cyberia.game.bean.TypeSelectionInfo;
import com.cyberia.game.bean.VerifyCodeInfo;
import com.cyberia.game.bean.VersionInfo;
import com.cyberia.game.bean.VouchersInfo;
import com.cyberia.game.bean.WeekTopBean;
import com.cyberia.game.bean.WhatLikeBean;
import com.cyberia.game.bean.WyActivityInfo;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.ui.classfiy.bean.ClassifyGameInfo;
import com.cyberia.game.ui.fragment.jifen.daijin.PlatListBean;
import com.cyberia.game.ui.fragment.jifen.daijin.SendsDaijinInfo;
import com.cyberia.game.ui.fragment.jifen.daijin.VoucherList;
import com.cyberia.game.ui.fragment.jifen.gifts.PointsGiftsInfo;
import com.cyberia.game.ui.fragment.jifen.gifts.SendsGiftsInfo;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.home.bean.HomeListBeanNew;
import com.cyberia.game.ui.home.bean.SpecialListBean;
import com.cyberia.game.ui.main.activity.jifen.me.MeGiftsInfo;
import com.cyberia.game.ui.manager.activity.adapter.PayAipayWebBean;
import com.cyberia.game.ui.manager.activity.adapter.PayWeiXinpayWebBean;
import com.cyberia.game.ui.user.bean.PointsGameListBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit generates the implementation of this interface at runtime through Retrofit.create, so
 * there are no method bodies to edit. Adding an endpoint means adding one annotated method.
 * Because every return type is rx.Observable, the building Retrofit instance needs an RxJava 1
 * call adapter registered; without one, Retrofit throws when it first parses a method. The paths
 * have no leading slash, so each one is resolved relative to the base URL. With a base ending in
 * "/api/", "v3/getGifts" becomes ".../api/v3/getGifts". Retrofit's builder refuses a base URL
 * whose path lacks the trailing slash.
 */
public interface ApiService {

    //首页数据
    @POST("v3/base/newindex/getHomeGameList")
    Observable<BaseResponse<String>> getHomeGameListTest(@Body RequestBody body);

    //首页游戏列表
    @POST("v3/base/newindex/getHomeGameList")
    Observable<BaseResponse<HomeListBean>> getHomeGameList(@Body RequestBody body);

    /**
     * Like every POST here, the RequestBody argument goes out as given, because Retrofit applies
     * no request converter to an okhttp3 RequestBody. The caller must therefore set the media type
     * and encode the fields that v3/base/apphome/getAppHome expects. With Retrofit's RxJava
     * adapter, nothing is sent when this method returns. The request runs on each subscription, so
     * subscribing twice posts the same body twice and yields two independent replies. The reply is
     * parsed into HomeListBeanNew, a bean from the home UI package, unlike the HomeListBean used
     * by getHomeGameList on a different path.
     */
    @POST("v3/base/apphome/getAppHome")
    Observable<BaseResponse<HomeListBeanNew>> getHomeGameListNew(@Body RequestBody body);

    //获取首页新素材
    @POST("v3/base/common/getHomePageNewMaterial")
    Observable<BaseResponse<HomePageNewMaterialInfo>> getHomePageNewMaterial(@Body RequestBody body);

    /**
     * 验证码登录
     */
    @POST("v3/verificaCodeLogin")
    Observable<BaseResponse<LoginCheckInfo>> verificaCodeLogin(@Body RequestBody body);


    //用户登陆
    @POST("v3/user/user/login")
    Observable<BaseResponse<LoginInfo>> login(@Body RequestBody body);

    //用户注册
    @POST("v3/user/user/register")
    Observable<BaseResponse<LoginInfo>> register(@Body RequestBody body);

    //获取开服列表
    @POST("v3/base/game/getKaiFuList")
    Observable<BaseResponse<KFInfo>> getKaiFuList(@Body RequestBody body);

    //获取最近在玩游戏/base/game/getRecentlyGameList
    @POST("v3/base/game/getRecentlyGameList")
    Observable<BaseResponse<GameInfo>> getRecentlyGameList(@Body RequestBody body);

    //获取我的游戏列表
    @POST("v3/base/game/getMyGameList")
    Observable<BaseResponse<String>> getMyGameList(@Body RequestBody body);

    //手机一键登陆判断是否登陆
    @POST("v3/cellularLogin")
    Observable<BaseResponse<CellularLoginInfo>> cellularLogin(@Body RequestBody body);

    //手机一键登陆
    @POST("v3/finalCellularLogin")
    Observable<BaseResponse<FinalCellularLoginIifo>> finalCellularLogin(@Body RequestBody body);

    //获取所有游戏列表
    @POST("v3/base/game/getAllGameList")
    Observable<BaseResponse<SelectGameInfo>> getAllGameList(@Body RequestBody body);

    //获取类型选择数据
    @POST("v3/base/selectCate/getData")
    Observable<BaseResponse<List<TypeSelectionInfo>>> getData(@Body RequestBody body);

    /**
     * Despite its name, this posts to v3/base/game/searchAdd and not to any reply or comment path,
     * so the path is the thing to trust when tracing it. The payload is declared as String rather
     * than as a bean class, so no bean mapping applies to this reply. Reading whatever data comes
     * back is left to the caller.
     */
    @POST("v3/base/game/searchAdd")
    Observable<BaseResponse<String>> repleyGame(@Body RequestBody body);

    /**
     * This is the write side of the selectCate pair, whose read side is getData on
     * v3/base/selectCate/getData. That read returns List<TypeSelectionInfo>. This reply's payload
     * is declared Object, so the converter builds its own generic value from whatever JSON arrives
     * and imposes no bean shape on it. Callers get nothing typed beyond the BaseResponse wrapper.
     */
    @POST("v3/base/selectCate/save")
    Observable<BaseResponse<Object>> getsave(@Body RequestBody body);

    //获取分类
    @POST("v3/base/game/getClassifyList")
    Observable<BaseResponse<ClassifyInfo>> getClassifyList(@Body RequestBody body);

    /**
     * Reads the v3/base/appspecial special list into SpecialListBean, which is imported from the
     * home UI package rather than the shared bean package. Moving or renaming that class changes
     * this interface's imports and the type the converter targets for this reply.
     */
    @POST("v3/base/appspecial/getSpecialList")
    Observable<BaseResponse<SpecialListBean>> getSpecialList(@Body RequestBody body);

    //获取分类游戏列表
    @POST("v3/base/game/getGameList")
    Observable<BaseResponse<GameInfo>> getGameList(@Body RequestBody body);

    //获取礼包中心列表
    @POST("v3/getGifts")
    Observable<BaseResponse<GiftCenterInfoBean>> getGiftCenterListData(@Body RequestBody body);

    //获取设备id
    @POST("v3/getDeviceId")
    Observable<BaseResponse<DeviceInfo>> getDeviceId(@Body RequestBody body);


    //获取分类游戏列表
    @POST("v3/base/appcategorize/getAppCategorizeData")
    Observable<BaseResponse<ClassifyGameInfo>> getAppCategorizeData(@Body RequestBody body);

    //FLB game list
    @POST("v3/api/game/unusableFlb")
    Observable<BaseResponse<PointsGameListBean>> getNoPointsGames(@Body RequestBody body);

    //获取分类
    @POST("v3/base/appcategorize/getAppCategorize")
    Observable<BaseResponse<List<Classify>>> getClassifyListNew(@Body RequestBody body);

    //获取礼包列表
    @POST("v3/base/gift/getGiftList")
    Observable<BaseResponse<GiftInfo>> getGiftList(@Body RequestBody body);

    //领取礼包
    @POST("v3/base/game/getReceiveGift")
    Observable<BaseResponse<String>> getReceiveGift(@Body RequestBody body);

    //获取游戏详情
    @POST("v3/base/game/getGameDetail")
    Observable<BaseResponse<GameDetailInfo>> getGameDetail(@Body RequestBody body);

    /**
     * Starts a group of three new-game reads: banners, reservable games and newly launched games.
     * The next two reuse paths that reserveGames and newGames also declare further down, but with
     * different beans. The banner read itself has its own path and bean, NewGameBannerInfo,
     * separate from the other banner methods in this interface.
     */
    @POST("v3/getGameBanner")
    Observable<BaseResponse<NewGameBannerInfo>> getNewGameBannerData(@Body RequestBody body);

    /**
     * Shares v3/reserveGames with reserveGames further down, which reads the reply as GameInfo
     * instead of NewGameReserveBean. When both are given the same body, the server receives the
     * same request and only the client-side parsing differs. A change to that endpoint's reply
     * format therefore has to suit both beans, or one of the two methods stops parsing correctly.
     */
    @POST("v3/reserveGames")
    Observable<BaseResponse<NewGameReserveBean>> getNewGameReserveListData(@Body RequestBody body);

    /**
     * v3/newGames is also declared by newGames just below, which parses into GameInfoList instead
     * of NewGameStarterBean. Retrofit treats the two as separate methods, each with its own cached
     * parsing setup. Two differently shaped beans are thus filled from one reply, and both must
     * keep matching what that path returns.
     */
    @POST("v3/newGames")
    Observable<BaseResponse<NewGameStarterBean>> getNewGameStarterListData(@Body RequestBody body);

    //新游列表
    @POST("v3/newGames")
    Observable<BaseResponse<GameInfoList>> newGames(@Body RequestBody body);

    //预约游戏
    @POST("v3/reserveGame")
    Observable<BaseResponse<Object>> reserveGame(@Body RequestBody body);

    //取消预约游戏
    @POST("v3/cancelReserveGame")
    Observable<BaseResponse<Object>> cancelReserveGame(@Body RequestBody body);

    //可预约游戏列表
    @POST("v3/reserveGames")
    Observable<BaseResponse<GameInfo>> reserveGames(@Body RequestBody body);

    //已预约游戏列表
    @POST("v3/reservedGames")
    Observable<BaseResponse<GameInfo>> reservedGames(@Body RequestBody body);

    //获取分类小分类
    @POST("v3/typeGeneral")
    Observable<BaseResponse<TypeGeneralnfo>> typeGeneral(@Body RequestBody body);

    //获取游戏评论列表
    @POST("v3/base/comment/getCommentList")
    Observable<BaseResponse<CommentInfo>> getCommentList(@Body RequestBody body);

    //获取最新评论列表
    @POST("v3/base/comment/getNewCommentList")
    Observable<BaseResponse<CommentInfo>> getNewCommentList(@Body RequestBody body);

    //获取评论详情
    @POST("v3/base/comment/getCommentDetail")
    Observable<BaseResponse<CommentDetailBean>> getCommentDetail(@Body RequestBody body);

    //获取我的评论
    @POST("v3/base/comment/getMyComment")
    Observable<BaseResponse<CommentInfo>> getMyCommentList(@Body RequestBody body);

    //获取首页banner
    @POST("v3/base/index/getAdList")
    Observable<BaseResponse<GameBannerInfo>> getGameBannerList(@Body RequestBody body);

    //获取首页banner
    @POST("v3/base/banner/getIndexBanner")
    Observable<BaseResponse<IndexBannerInfo>> getIndexBanner(@Body RequestBody body);


    //获取开屏页侦的面广告
    @POST("v3/base/banner/getIndexBannerNew")
    Observable<BaseResponse<OpenPageAdvInfo>> getAdvData(@Body RequestBody body);


    //获取游戏分类列表
    @POST("v3/base/game/getGameClassifyList")
    Observable<BaseResponse<GameClassifyInfo>> getGameClassifyList(@Body RequestBody body);

    //添加评论
    @POST("v3/base/comment/add")
    Observable<BaseResponse<CommentResultInfo>> addComment(@Body RequestBody body);

    //获取推荐游戏
    @POST("v3/base/index/getRecommendGameList")
    Observable<BaseResponse<RecommendGameInfo>> getRecommendGameList(@Body RequestBody body);


    //搜索游戏
    @POST("v3/base/search/index")
    Observable<BaseResponse<SearchGameInfo>> getSearchGameList(@Body RequestBody body);

    //定制活动
    @POST("v3/general")
    Observable<BaseResponse<ActivityInfo>> general(@Body RequestBody body);

    /**
     * Reads activities from v3/base/activity/getActivityNew into WyActivityInfo. The general and
     * articles methods use ActivityInfo instead, so a result from here cannot be passed where an
     * ActivityInfo is expected without converting it first.
     */
    @POST("v3/base/activity/getActivityNew")
    Observable<BaseResponse<WyActivityInfo>> getActivity(@Body RequestBody body);

    //版本更新接口
    @POST("v3/base/common/updateApp")
    Observable<BaseResponse<VersionInfo>> updateApp(@Body RequestBody body);

    //是否开启市场
    @POST("v3/base/common/isOpenMarket")
    Observable<BaseResponse<ApptionInfo>> getMarket(@Body RequestBody body);

    //是否开启下载
    @POST("v3/base/common/isOpenDownload")
    Observable<BaseResponse<ApptionInfo>> getMarketDownload(@Body RequestBody body);

    //首页banner
    @POST("v3/base/banner/PayWebActivity01")
    Observable<BaseResponse<BannerInfo>> getBannerList(@Body RequestBody body);


    //获取积分明细列表
    @POST("v3/user/integralShop/integralDetailed")
    Observable<BaseResponse<PointsInfo>> getPointsList(@Body RequestBody body);


    //获取平台币积分明细
    @POST("v3/user/integralShop/platformCurrencyList")
    Observable<BaseResponse<PlatListBean>> getPlatformList(@Body RequestBody body);


    //获取FLB积分明细
    @POST("v3/user/integralShop/platformFlbCurrencyList")
    Observable<BaseResponse<PlatListBean>> getPlatformFlbList(@Body RequestBody body);

    //获取积分兑换优惠券列表
    @POST("v3/user/integralShop/couponList")
    Observable<BaseResponse<VoucherList>> getVoucherList(@Body RequestBody body);

    //获取积分兑换游戏同梱礼包列表
    @POST("v3/user/integralShop/giftList")
    Observable<BaseResponse<PointsGiftsInfo>> getPointGiftssList(@Body RequestBody body);
    /****************************************************************************************/
    /***********************************兑换记录*********************************************/
    /***************************************************************************************/
    //获取已兑换礼包列表
    @POST("v3/user/integralShop/myGiftList")
    Observable<BaseResponse<MeGiftsInfo>> getMyGiftssList(@Body RequestBody body);

    //积分兑换平台币
    @POST("v3/user/integralShop/exchangePtb")
    Observable<BaseResponse<SendsGiftsInfo>> sendPlatforms(@Body RequestBody body);

    //积分兑换FLB
    @POST("v3/user/integralShop/exchangeFlb")
    Observable<BaseResponse<SendsGiftsInfo>> sendPlatformsFlb(@Body RequestBody body);

    //领取代金券
    @POST("v3/user/integralShop/exchangeCoupon")
    Observable<BaseResponse<SendsDaijinInfo>> sendPointss(@Body RequestBody body);

    //领取礼包
    @POST("v3/user/integralShop/exchangeGift")
    Observable<BaseResponse<SendsGiftsInfo>> sendGIfts(@Body RequestBody body);

    //获取联系方式
    @POST("v3/base/customer/getContactInformation")
    Observable<BaseResponse<ServiceInfo>> getContactInformation(@Body RequestBody body);

    //获取配置信息
    @POST("v3/base/common/getConfig")
    Observable<BaseResponse<ConfigInfo>> getConfigData(@Body RequestBody body);


    //获取最新内容
    @POST("v3/base/news/getTopNewsList")
    Observable<BaseResponse<TopNewInfo>> getTopNewsList(@Body RequestBody body);

    //获取资讯
    @POST("v3/base/news/getNewsList")
    Observable<BaseResponse<NewsInfo>> getNewsList(@Body RequestBody body);

    //资讯详情
    @POST("v3/base/news/getNewsDetail")
    Observable<BaseResponse<NewsDetailInfo>> getNewsDetail(@Body RequestBody body);

    //获取验证码验证码
    @POST("v3/base/tool/getVerifyCode")
    Observable<BaseResponse<VerifyCodeInfo>> getVerifyCode(@Body RequestBody body);

    //校验手机验证码
    @POST("v3/base/tool/checkPhoneCode")
    Observable<BaseResponse<Object>> checkPhoneCode(@Body RequestBody body);

    //忘记密码保存
    @POST("v3/user/user/forgetPwd")
    Observable<BaseResponse<LoginInfo>> forgetPwd(@Body RequestBody body);

    //绑定手机
    @POST("v3/user/user/bindPhone")
    Observable<BaseResponse<LoginInfo>> bindPhone(@Body RequestBody body);
    //修改密码
    @POST("v3/user/user/modifyPwd")
    Observable<BaseResponse<LoginInfo>> modifyPwd(@Body RequestBody body);

    //获取消息列表
    @POST("v3/user/message/getMessageList")
    Observable<BaseResponse<MessageInfo>> getMessageList(@Body RequestBody body);

    //获取平台消息列表
    @POST("v3/user/platform_notice/getNoticeList")
    Observable<BaseResponse<MessageInfo>> getPlatformNoticeList(@Body RequestBody body);


    //平台公告详情
    @POST("v3/user/platform_notice/getNoticeInfo")
    Observable<BaseResponse<MsgPlatformDetailsBean>> getPlatformNoticeDetails(@Body RequestBody body);

    //获取消息未读
    @POST("v3/user/message/getUnReadNum")
    Observable<BaseResponse<MessageNumInfo>> getMessageUnReadNum(@Body RequestBody body);


    //修改个人消息
    @POST("v3/user/message/operateMessage")
    Observable<BaseResponse<MessageSuccessInfo>> operateMessage(@Body RequestBody body);

    //获取礼包详情
    @POST("v3/base/gift/getGiftDetail")
    Observable<BaseResponse<GiftDetailInfo>> getGiftDetail(@Body RequestBody body);

    //获取我的问题
    @POST("v3/base/qa/getMyQuestions")
    Observable<BaseResponse<MyQuestionInfo>> getMyQuestions(@Body RequestBody body);

    //获取我的回答
    @POST("v3/base/qa/getMyAnswers")
    Observable<BaseResponse<MyQuestionInfo>> getMyAnswers(@Body RequestBody body);


    //获取游戏问题列表
    @POST("v3/base/qa/getQuestions")
    Observable<BaseResponse<GameAnswerInfo>> getQuestionsList(@Body RequestBody body);

    /**
     * Lists answers through v3/base/qa/getAnswers. Five methods declare GameAnswerInfo as their
     * payload: this one, getQuestionsList, submitAnswer, addAnswerComment (which posts to
     * submitQuestion) and feedback. A change to that bean alters how all five replies are parsed.
     * getMyQuestions and getMyAnswers use MyQuestionInfo instead.
     */
    @POST("v3/base/qa/getAnswers")
    Observable<BaseResponse<GameAnswerInfo>> getAnswers(@Body RequestBody body);

    //提交问题答案
    @POST("v3/base/qa/submitAnswer")
    Observable<BaseResponse<GameAnswerInfo>> submitAnswer(@Body RequestBody body);

    //提交问题
    @POST("v3/base/qa/submitQuestion")
    Observable<BaseResponse<GameAnswerInfo>> addAnswerComment(@Body RequestBody body);

    //意见反馈
    @POST("v3/base/feedback")
    Observable<BaseResponse<GameAnswerInfo>> feedback(@Body RequestBody body);

    //获取客服接口
    @POST("v3/base/kefu/index")
    Observable<BaseResponse<KefuInfo>> getKefu(@Body RequestBody body);

    //备用群
    @POST("v3/getWeixinServiceUrl")
    Observable<BaseResponse<KefuInfo>> getWechat(@Body RequestBody body);

    //获取公告
    @POST("v3/base/common/notice")
    Observable<BaseResponse<NoticeInfo>> getNoticInfo(@Body RequestBody body);

    //获取优惠卷
    @POST("v3/vouchers")
    Observable<BaseResponse<DJJInfo>> vouchers(@Body RequestBody body);

    //获取用户礼包列表
    @POST("v3/base/gift/getMyGiftList")
    Observable<BaseResponse<MyGiftInfo>> getMyGiftList(@Body RequestBody body);

    //获取充值余额
    @POST("v3/user/pay/getRechargeList")
    Observable<BaseResponse<RechargeInfo>> getRechargeList(@Body RequestBody body);
    //获取我的金币

    @POST("v3/user/pay/getGoldCoinsList")
    Observable<BaseResponse<GoldsInfo>> getGoldsList(@Body RequestBody body);

    //获取订单列表

    @POST("v3/user/pay/getOrderList")
    Observable<BaseResponse<ChargeInfo>> getOrderList(@Body RequestBody body);


    /**
     * Game videos come back as GameInfo, the bean also declared by getRecentlyGameList,
     * getGameList, reserveGames, reservedGames, getSelfGameList and collectedGames. Together with
     * this one, that makes seven methods that parse their replies with that single class.
     */
    @POST("v3/allGameVideoList")
    Observable<BaseResponse<GameInfo>> allGameVideoList(@Body RequestBody body);

    /**
     * Articles are parsed as ActivityInfo, the same payload type general uses for custom
     * activities. Both replies therefore have to fit that one class, while the newer activity
     * method getActivity reads its reply into WyActivityInfo.
     */
    @POST("v3/articles")
    Observable<BaseResponse<ActivityInfo>> articles(@Body RequestBody body);

    /**
     * Article groups are read into RebateListBean, a type no other method here declares. The
     * rebate application flow further down (getFlsqList, getFlsqedList, getRebateDetail) uses
     * CanRebateInfo, RebatedInfo and RebateDetailInfo instead.
     */
    @POST("v3/articleGroups")
    Observable<BaseResponse<RebateListBean>> getActivitiesGroups(@Body RequestBody body);

    /**
     * Records a like on a video. The payload type is Object, so the caller gets no typed fields
     * beyond the BaseResponse wrapper. As with every method here, the like is only posted once
     * something subscribes to the returned Observable.
     */
    @POST("v3/likeVideo")
    Observable<BaseResponse<Object>> likeVideo(@Body RequestBody body);

    //获取充值支付方式
    @POST("v3/user/pay/order")
    Observable<BaseResponse<PayAipayWebBean>> getPayMarket(@Body RequestBody body);

    //获取充值支付方式
    @POST("v3/user/pay/order")
    Observable<BaseResponse<PayWeiXinpayWebBean>> getPayWeixinMarket(@Body RequestBody body);

    //领取代金券
    @POST("v3/base/game/receive")
    Observable<BaseResponse<String>> getDjq(@Body RequestBody body);

    //获取我的评论信息
    @POST("v3/base/comment/getMyCommentInfo")
    Observable<BaseResponse<CommentSelfInfo>> getMyCommentInfo(@Body RequestBody body);

    /**
     * Reports an ad statistics event to v3/spm, with the reply payload declared as String. Under
     * Retrofit's RxJava adapter the Observable is lazy, so calling this method without subscribing
     * sends nothing. This matters for fire-and-forget reporting, where the result is easy to
     * ignore entirely.
     */
    @POST("v3/spm")
    Observable<BaseResponse<String>> advStatistics(@Body RequestBody body);

    //获取自己的游戏列表
    @POST("v3/base/game/getSelfGameList")
    Observable<BaseResponse<GameInfo>> getSelfGameList(@Body RequestBody body);

    //获取小号列表
    @POST("v3/base/game/getSelfXhUserNameList")
    Observable<BaseResponse<XHUserNameInfo>> getSelfXhUserNameList(@Body RequestBody body);

    //获取交易详情
    @POST("v3/user/trade/getTradeDetail")
    Observable<BaseResponse<TradeDetailInfo>> getTradeDetail(@Body RequestBody body);

    //获取交易列表
    @POST("v3/user/trade/getTradeList")
    Observable<BaseResponse<TradeInfo>> getTradeList(@Body RequestBody body);

    //获取官方精选列表
    @POST("v3/user/trade/getTradeList")
    Observable<BaseResponse<TradeInfo>> getOffcialSelection(@Body RequestBody body);

    /**
     * Submits trade details and reads the reply as TradeSubmitSuccessInfo. opetateTrade below
     * declares the same result type, so both trade write paths share one result model, and a
     * change to that bean affects both.
     */
    @POST("v3/user/trade/submitTradeDetail")
    Observable<BaseResponse<TradeSubmitSuccessInfo>> submitTradeDetail(@Body RequestBody body);

    //搜索游戏角色
    @POST("v3/base/search/seacherRoleInfo")
    Observable<BaseResponse<List<SelectQufuBean>>> seacherRoleInfo(@Body RequestBody body);


    /**
     * Posts to v3/user/trade/opetateTrade, spelled the same way in the method name and in the
     * path. Renaming the Java method is harmless. Editing the path string, however, changes the
     * URL requested, which then has to match a server route exactly as written.
     */
    @POST("v3/user/trade/opetateTrade")
    Observable<BaseResponse<TradeSubmitSuccessInfo>> opetateTrade(@Body RequestBody body);

    @POST("v3/user/trade/uploadImagePublicOss")
    Observable<BaseResponse<ObjectInfo>> uploadImagePublicOss(@Body RequestBody body);

    //收藏游戏
    @POST("v3/collectGame")
    Observable<BaseResponse<Object>> collectGame(@Body RequestBody body);

    //取消收藏游戏
    @POST("v3/cancelCollectGame")
    Observable<BaseResponse<Object>> cancelCollectGame(@Body RequestBody body);

    //已经收藏的游戏
    @POST("v3/collectedGames")
    Observable<BaseResponse<GameInfo>> collectedGames(@Body RequestBody body);

    //收藏交易
    @POST("v3/collectTrade")
    Observable<BaseResponse<Object>> collectTrade(@Body RequestBody body);

    //取消收藏交易
    @POST("v3/cancelCollectTrade")
    Observable<BaseResponse<Object>> cancelCollectTrade(@Body RequestBody body);

    //已经收藏的交易
    @POST("v3/collectedTrades")
    Observable<BaseResponse<TradeInfo>> collectedTrades(@Body RequestBody body);

    //获取用户信息
    @POST("v3/user/user/getMemberInfo")
    Observable<BaseResponse<MemberBean>> getMemberInfo(@Body RequestBody body);



    //用户修改本人信息
    @POST("v3/user/user/editMemberInfo")
    Observable<BaseResponse<MemberInfo>> editMemberInfo(@Body RequestBody body);

    //用户修改本人头像信息
    @POST("v3/user/user/uploadAvatar")
    Observable<BaseResponse<ImageUpdateInfo>> uploadImage(@Body RequestBody body);

    //获取周排行游戏闭包
    @POST("v3/base/game/oneWeekGameTop")
    Observable<BaseResponse<WeekTopBean>> oneWeekGameTop(@Body RequestBody body);

    //获取可回收小号的游戏列表
    @POST("v3/recyclableAltGames")
    Observable<BaseResponse<RecyclableAltGamesInfo>> recyclableAltGames(@Body RequestBody body);

    //获取回收小号列表
    @POST("v3/recyclableAlts")
    Observable<BaseResponse<RecyclableAltGamesInfo>> recyclableAlts(@Body RequestBody body);

    //回收小号
    @POST("v3/recycleAlt")
    Observable<BaseResponse<Object>> recycleAlt(@Body RequestBody body);

    //获取已回收小号
    @POST("v3/recycledAlts")
    Observable<BaseResponse<RecyclableAltGamesInfo>> recycledAlts(@Body RequestBody body);

    //获取返利申请体验点
    @POST("v3/user/rebate/guide")
    Observable<BaseResponse<GuideInfo>> getGuideList(@Body RequestBody body);

    //获取可以申请返利列表
    @POST("v3/user/rebate/getCanRebateList")
    Observable<BaseResponse<CanRebateInfo>> getFlsqList(@Body RequestBody body);

    //获取已经申请返利列表
    @POST("v3/user/rebate/getRebateList")
    Observable<BaseResponse<RebatedInfo>> getFlsqedList(@Body RequestBody body);

    //提交返利
    @POST("v3/user/rebate/submit")
    Observable<BaseResponse<RebateSubmitResultInfo>> submitRebate(@Body RequestBody body);

    //提交修改返利信息
    @POST("v3/user/rebate/modifyRebate")
    Observable<BaseResponse<RebateSubmitResultInfo>> modifyRebate(@Body RequestBody body);

    //获取返利详情
    @POST("v3/user/rebate/getRebateDetail")
    Observable<BaseResponse<RebateDetailInfo>> getRebateDetail(@Body RequestBody body);

    //获取项目游戏
    @POST("v3/base/game/getProjectGames")
    Observable<BaseResponse<ProjectInfo>> getProjectGames(@Body RequestBody body);

    //获取所以任务
    @POST("v3/user/task/getData")
    Observable<BaseResponse<EarnGoldBean>> getEarnGold(@Body RequestBody body);

    //兑换任务
    @POST("v3/user/task/exchange")
    Observable<BaseResponse<Object>> getExchange(@Body RequestBody body);

    //获取任务信息
    @POST("v3/user/task")
    Observable<BaseResponse<Object>> recordTask(@Body RequestBody body);

    //领取积分
    @POST("v3/user/Task/takeIntegral")
    Observable<BaseResponse<Object>> takeBalance(@Body RequestBody body);

    //收取余额
    @POST("v3/base/receiveBalance")
    Observable<BaseResponse<Object>> receiveBalance(@Body RequestBody body);

    //获取已经领取的礼券列表
    @POST("v3/receivedVouchers")
    Observable<BaseResponse<VouchersInfo>> receivedVouchers(@Body RequestBody body);

    //领取礼券
    @POST("v3/receiveVoucher")
    Observable<BaseResponse<Object>> receiveVoucher(@Body RequestBody body);

    //获取所有礼券列表
    @POST("v3/base/voucher/list")
    Observable<BaseResponse<NewVoucherList>> voucherlist(@Body RequestBody body);

    //获取所有最近登陆的礼券列表
    @POST("v3/base/voucher/getLatePlayGames")
    Observable<BaseResponse<NewVoucherList>> getLatePlayGames(@Body RequestBody body);

    //回复评论
    @POST("v3/base/comment/commentForComment")
    Observable<BaseResponse<CommentSuccessInfo>> commentForComment(@Body RequestBody body);

    //点赞
    @POST("v3/base/comment/likeComment")
    Observable<BaseResponse<Object>> likeComment(@Body RequestBody body);

    //已经回复列表
    @POST("v3/base/comment/getCommentListForComment")
    Observable<BaseResponse<ReplyDetailInfo>> getCommentListForComment(@Body RequestBody body);

    //第一次登陆领取任务
    @POST("v3/user/task")
    Observable<BaseResponse<String>> userTask(@Body RequestBody body);

    //获取首页公告
    @GET("v3/user/platform_notice/getHomeNotice")
    Observable<BaseResponse<RecommendNoticeBean>> getHomeNoticeList();

    /**获取广告胶囊 我的-->空间*/
    @GET("v3/getMyCapsule")
    Observable<BaseResponse<List<MineBannerBean>>> getMineBannerListData();

    //我的：签到
    @POST("v3/user/task/sign")
    Observable<BaseResponse<QianDaoBean>> getSign(@Body RequestBody body);

    /**谁喜欢数据*/
    @POST("v3/base/newindex/GameLike")
    Observable<BaseResponse<WhatLikeBean>> GameLike(@Body RequestBody body);

    /**获取一条任务(签到、游戏中心等任务-第一版)*/
    @POST("v3/user/task/getTaskDataByName")
    Observable<BaseResponse<NewTakBean>> getTaskDataByName(@Body RequestBody body);

    /**获取一条任务(第二版)*/
    @POST("v3/user/task/getTaskDataByName")
    Observable<BaseResponse<NewTask2Bean>> getTaskData1ByName(@Body RequestBody body);

    /**信息接口*/
    @POST("v3/getUnReadWarn")
    Observable<BaseResponse<MessageNum1Bean>> getMsgUnReadNew(@Body RequestBody body);

}
