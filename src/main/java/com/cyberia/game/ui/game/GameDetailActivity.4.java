package com.cyberia.game.ui.game;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.dueeeke.videoplayer.player.VideoView;
import com.cyberia.common.base.BasefActivity;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.FileUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.common.commonwidget.OnNoDoubleItemClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.interfaces.TradeInfoCallBack;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.main.activity.FeedbackActivity;
import com.cyberia.game.ui.main.activity.PhotosShowActivity;
import com.cyberia.game.ui.main.adapter.integral.GameDetailDaijInAdapter;
import com.cyberia.game.ui.manager.activity.GiftDetailActivity;
import com.cyberia.game.ui.manager.activity.H5GameWebActivity;
import com.cyberia.game.ui.manager.activity.H5GameWebActivityLand;
import com.cyberia.game.ui.manager.activity.NewsDetailActivity;
import com.cyberia.game.ui.manager.adapter.TradeAdapter;
import com.cyberia.game.ui.manager.contract.GameDetailContract;
import com.cyberia.game.ui.manager.presenter.GameDetailPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.ApkUtils;
import com.cyberia.game.util.Configuration;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.LogDownloadListener;
import com.cyberia.game.util.PermissionUtils;
import com.cyberia.game.util.SessionUtils;
import com.cyberia.game.widget.HorizontalView;
import com.cyberia.game.widget.MyListView;
import com.cyberia.game.xutils.AnimUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;
import com.umeng.analytics.MobclickAgent;

import ezy.ui.layout.LoadingLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameDetailActivity extends BasefActivity<GameDetailPresenter> implements GameDetailContract.View
        , OnRefreshListener, OnLoadMoreListener, XExecutor.OnAllTaskEndListener
        , GameDetailDaijInAdapter.StartFavClick, AdapterView.OnItemClickListener {
    private static String gameId = "";
    @BindView(R.id.ll_waitLoading)
    LoadingLayout ll_waitLoading;
    @BindView(R.id.game_icon)
    ImageView gameIcon;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.game_name_fu)
    TextView game_name_fu;
    @BindView(R.id.down_text)
    TextView downText;
    @BindView(R.id.down_text1)
    TextView downText1;
    @BindView(R.id.down_img)
    ImageView down_img;
    @BindView(R.id.picsListView)
    HorizontalView picsListView;

    @BindView(R.id.grpup_qq)
    TextView grpupQq;

    @BindView(R.id.game_service_qq)
    TextView gameServiceQq;

    private DownloadTask task;

    @BindView(R.id.game_activity_listview)
    ListView gameActListView;
    List<GameDetailInfo.GameInfoBean.GiftBagListBean> giftList;//礼包信息

    @BindView(R.id.cl_donwload)
    ConstraintLayout clDownload;
    @BindView(R.id.cloud_game)
    ConstraintLayout cloud_game;

    @BindView(R.id.game_kaifu_listview)
    ListView gameKFListView;

    @BindView(R.id.down_btn)
    RelativeLayout downBtn;
    @BindView(R.id.act_title)
    TextView actTitle;

    @BindView(R.id.fuli_btn)
    TextView fuli_btn;

    @BindView(R.id.intro_text)
    TextView introText;
    @BindView(R.id.game_intro)
    TextView gameIntro;
    @BindView(R.id.game_intro_content_text)
    TextView gameIntroContentText;
    @BindView(R.id.dis_tag)
    TextView disTag;
    @BindView(R.id.dis_dis_tag)
    TextView disDisTag;
    @BindView(R.id.feature_text)
    TextView featureText;
    @BindView(R.id.feature_parent)
    LinearLayout featureParent;
    @BindView(R.id.fanli_content_text)
    TextView fanliContentText;
    @BindView(R.id.fanli_parent)
    LinearLayout fanliParent;
    @BindView(R.id.tsjs_parent)
    LinearLayout tsjsParent;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_fankui)
    LinearLayout ll_fankui;
    @BindView(R.id.ll_xiazai)
    LinearLayout ll_xiazai;
    @BindView(R.id.game_type_view)
    View game_type_view;
    @BindView(R.id.game_type_text)
    TextView game_type_text;
    @BindView(R.id.game_rank_view)
    View game_rank_view;
    @BindView(R.id.game_rank_text)
    TextView game_rank_text;
    @BindView(R.id.game_new_view)
    View game_new_view;
    @BindView(R.id.game_new_text)
    TextView game_new_text;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.player)
    VideoView mVideoView;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.ll_viptable)
    LinearLayout ll_viptable;
    @BindView(R.id.ll_gm)
    LinearLayout ll_gm;
    @BindView(R.id.rl_leixing)
    RelativeLayout rl_leixing;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_rewshu)
    TextView tv_rewshu;
    @BindView(R.id.tv_sdfl)
    TextView tv_sdfl;
    @BindView(R.id.ll_sdfl)
    LinearLayout ll_sdfl;
    @BindView(R.id.libao_nums_text)
    TextView libao_nums_text;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.trade_list_content_parent)
    ListView tradeListContentParent;
    @BindView(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @BindView(R.id.tv_open_service_count)
    TextView mTvOpenServiceCount;
    @BindView(R.id.tv_trasnfer_count)
    TextView mTvTrasnferCount;
    @BindView(R.id.tv_gift_box_count)
    TextView tvGiftBoxUnUseCount;
    @BindView(R.id.tv_voucher_price_value)
    TextView tvVoucherPriceValue;
    @BindView(R.id.tv_coupon_count)
    TextView tvVoucherUnUseCount;


    private GiftAdapter giftAdapter;
    KaifuAdapter kaifuAdapter;

    TradeAdapter tradeAdapter;
    String wanguo;
    String wenti;
    String huida;

    @BindView(R.id.get_fu_li)
    RelativeLayout get_fu_li;


    private boolean isMoreTrade;

    Pagination commentPagination;//评论请求参数
    Pagination tradePagination;//交易请求参数

    @BindView(R.id.gift_list_content_parent)
    MyListView giftListContentParent;

    GameDetailInfo gameDetailInfo;


    /**
     * 为页面填充数据
     */
    private void showView() {
        if (gameDetailInfo == null) {
            return;
        }
        ll_waitLoading.showContent();
        iv1.setAnimation(AnimUtils.shakeAnimation(4, 1000L, 3, 6));
        iv2.setAnimation(AnimUtils.shakeAnimation(4, 1000L, 3, 6));
        iv3.setAnimation(AnimUtils.shakeAnimation(4, 1000L, 3, 6));

        if (gameDetailInfo.getGame_info().getGame_species_type() == 4) {
            ll_gm.setVisibility(View.VISIBLE);
            rl_leixing.setVisibility(View.GONE);
        } else {
            ll_gm.setVisibility(View.GONE);
            rl_leixing.setVisibility(View.VISIBLE);
        }

        GameDetailInfo.GameInfoBean gameInfo = gameDetailInfo.getGame_info();


        GameDetailInfo.voucherInfo voucher_info = gameDetailInfo.getVoucher_info();

        if (voucher_info != null) {
            if (voucher_info.getAmount() > 0) {
                tvVoucherPriceValue.setText("价值" + voucher_info.getAmount() + "元");
            }

            if (voucher_info.getNum() > 0) {
                tvVoucherUnUseCount.setVisibility(View.VISIBLE);
                if (voucher_info.getNum() > 999) {
                    tvVoucherUnUseCount.setText("999+");
                } else {
                    tvVoucherUnUseCount.setText("" + voucher_info.getNum());
                }
            } else {
                tvVoucherUnUseCount.setVisibility(View.GONE);
            }

        }


        if (gameInfo.getGift_bag_list() != null && !gameInfo.getGift_bag_list().isEmpty()) {

            tvGiftBoxUnUseCount.setVisibility(View.VISIBLE);
            if (gameInfo.getGift_bag_list().size() > 999) {
                tvGiftBoxUnUseCount.setText("999+");
            } else {
                tvGiftBoxUnUseCount.setText("" + gameInfo.getGift_bag_list().size());
            }
        }

        Map<String, Object> map = new HashMap<String, Object>();//埋点
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        map.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
        map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
        map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
        MobclickAgent.onEventObject(this, "GameDetailViewAppear", map);

        if (gameInfo.getAllow_rebate() == 1) {
            tv_sdfl.setText("手动返利");

            ll_sdfl.setVisibility(View.VISIBLE);
        } else if (gameInfo.getAllow_rebate() == 0) {
            tv_sdfl.setText("自动返利");

            ll_sdfl.setVisibility(View.GONE);
        }


        initViews(gameInfo.getVideo_url());

        if (gameInfo.getVideo_url() != null && !TextUtils.isEmpty(gameInfo.getVideo_url())) {
            iv_video.setVisibility(View.GONE);
            mVideoView.setVisibility(View.VISIBLE);
        } else {
            mVideoView.setVisibility(View.GONE);
            ImageLoaderUtils.displayCorners(mContext, iv_video, gameInfo.getVideo_img_url(), R.mipmap.game_icon);
            iv_video.setVisibility(View.VISIBLE);
        }

        //交易 /////////////////////////////////////
        if (!isLoadTradeList) {
            DataRequestUtil.getInstance(mContext).getTradeListByGameId(gameDetailInfo.getGame_info().getGame_id(), tradePagination, new TradeInfoCallBack() {
                @Override
                public void getCallBack(TradeInfo tradeCallBackinfo) {
                    isMoreTrade = (tradeCallBackinfo.getPaginated().getMore() == 1);

                    isLoadTradeList = true;
                    if (tradeCallBackinfo.getAccount_list() != null && tradeCallBackinfo.getAccount_list().size() > 0) {
                        tradeAdapter.addData(tradeCallBackinfo.getAccount_list());
                        StringUtil.setListViewHeightBasedOnChildren(tradeListContentParent);
                    }
                }
            });

        }

        if (gameInfo.getVideo_url() != null && !TextUtils.isEmpty(gameInfo.getVideo_url())) {
            iv_video.setVisibility(View.GONE);
            mVideoView.setVisibility(View.VISIBLE);
        } else {
            mVideoView.setVisibility(View.GONE);
            iv_video.setVisibility(View.VISIBLE);
        }


        if (gameInfo.getBanner_url() != null && !TextUtils.isEmpty(gameInfo.getBanner_url())) {
            ImageLoaderUtils.displayCornersnos(this, iv_video, gameInfo.getBanner_url());
        }


        down_img.setSelected(!"0".equals(gameInfo.getIs_collected()));
        Log.e("getIs_collected", "showView: " + gameInfo.getIs_collected());

        switch (gameInfo.getGame_species_type()) {


            case 1:
                disTag.setText("BT");
                disTag.setVisibility(View.VISIBLE);
                disDisTag.setVisibility(View.GONE);
                break;
            case 2:


                if (gameInfo.getDiscount() != 1) {
                    disDisTag.setText(StringUtil.getSingleDouble2("" + gameInfo.getDiscount() * 10) + getString(R.string.yyzhe));
                    disTag.setVisibility(View.GONE);
                    disDisTag.setVisibility(View.VISIBLE);
                } else {
                    rl_leixing.setVisibility(View.GONE);
                    disTag.setVisibility(View.GONE);
                    disDisTag.setVisibility(View.GONE);
                }

                break;
            case 3:

                if (gameInfo.getDiscount() != 1) {
                    disDisTag.setText(StringUtil.getSingleDouble2("" + gameInfo.getDiscount() * 10) + getString(R.string.yyzhe));
                    disTag.setVisibility(View.GONE);
                    disDisTag.setVisibility(View.VISIBLE);
                } else {
                    disTag.setText("H5");
                    disTag.setVisibility(View.VISIBLE);
                    disDisTag.setVisibility(View.GONE);
                }


                break;

            default:
        }


        if (StringUtil.isEmpty(gameDetailInfo.getGame_comment_num()) || "0".equals(gameDetailInfo.getGame_comment_num())) {
            mTvCommentCount.setVisibility(View.GONE);
        } else {
            mTvCommentCount.setVisibility(View.VISIBLE);
            int commentNumT = Integer.parseInt(gameDetailInfo.getGame_comment_num());
            if (commentNumT > 999) {
                mTvCommentCount.setText("999+");
                mTvCommentCount.setTextSize(7f);
            } else
                mTvCommentCount.setText("" + commentNumT);
        }


        int labao = gameDetailInfo.getGame_info().getGift_bag_list().size();


        if (labao > 0) {
            libao_nums_text.setVisibility(View.VISIBLE);
            if (labao > 999) {
                libao_nums_text.setText("999+");
                libao_nums_text.setTextSize(7f);
            } else
                libao_nums_text.setText("" + gameDetailInfo.getGame_info().getGift_bag_list().size());
        } else {
            libao_nums_text.setVisibility(View.GONE);
        }


        if (StringUtil.isEmpty(gameDetailInfo.getGame_trade_num()) || "0".equals(gameDetailInfo.getGame_trade_num())) {
            mTvTrasnferCount.setVisibility(View.GONE);
        } else {
            mTvTrasnferCount.setVisibility(View.VISIBLE);
            mTvTrasnferCount.setText("" + gameDetailInfo.getGame_trade_num());
        }
        //评论列表 /////////////////////////////////////
        mPresenter.getCommentList(gameDetailInfo.getComment_topic_id(), commentPagination);


        //游戏信息start///////////////////////////////////////
        ImageLoaderUtils.displayCorners(mContext, gameIcon, gameInfo.getGame_image().getThumb(), R.mipmap.game_icon);
        titleText.setText(gameInfo.getGame_name_main());
        gameName.setText(gameInfo.getGame_name_main());
        game_name_fu.setText(gameInfo.getGame_name_branch());
        List<GameDetailInfo.GameInfoBean.GameClassifyNameBean> tags = gameInfo.getGame_classify_name();

        StringBuffer buffer = new StringBuffer();

        if (tags != null && tags.size() > 0) {
            int tagSize = tags.size();
            for (int i = 0; i < tagSize; ++i) {
                GameDetailInfo.GameInfoBean.GameClassifyNameBean tbean = tags.get(i);
                buffer.append(tbean.getTagname());
                buffer.append(" ");
            }
        }

        if (gameInfo.getGame_species_type() != 3) {

            buffer.append(" · ");
            buffer.append(StringUtil.isEmpty(gameInfo.getGame_download_num()) ? "" : gameInfo.getGame_download_num() + getString(R.string.yycxz));
        }

        if (StringUtil.isEmpty(buffer.toString())) {
            gameIntro.setVisibility(View.GONE);
        } else {
            gameIntro.setText(buffer.toString());
            gameIntro.setVisibility(View.VISIBLE);
        }
        //游戏信息end///////////////////////////////////////

        //礼包代金券start///////////////////////////////////////
        giftList = gameDetailInfo.getGame_info().getGift_bag_list();

        for (int i = 0; i < giftList.size(); i++) {

            if (giftList.get(i).getGift_type() == 1) {
                mianfei = true;
            }
            if (giftList.get(i).getGift_type() == 2) {
                chongzhi = true;
            }
            if (giftList.get(i).getGift_type() == 3) {
                xianshi = true;
            }
        }

        if (mianfei) {
            game_type_text.setVisibility(View.VISIBLE);
            game_type_view.setVisibility(View.VISIBLE);
        } else {
            game_type_text.setVisibility(View.GONE);
            game_type_view.setVisibility(View.GONE);
        }

        if (chongzhi) {
            game_rank_text.setVisibility(View.VISIBLE);
            game_rank_view.setVisibility(View.VISIBLE);
        } else {
            game_rank_text.setVisibility(View.GONE);
            game_rank_view.setVisibility(View.GONE);
        }

        if (xianshi) {
            game_new_text.setVisibility(View.VISIBLE);
            game_new_view.setVisibility(View.VISIBLE);
        } else {
            game_new_text.setVisibility(View.GONE);
            game_new_view.setVisibility(View.GONE);
        }


        if (giftList != null && giftList.size() > 0) {
            giftAdapter = new GiftAdapter(mContext);
            giftAdapter.addData(giftList, 1);
            giftListContentParent.setAdapter(giftAdapter);
            StringUtil.setListViewHeightBasedOnChildren(giftListContentParent);
            giftListContentParent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    GameDetailInfo.GameInfoBean.GiftBagListBean bean = ((GameDetailInfo.GameInfoBean.GiftBagListBean) giftAdapter.getItem(position));
                    GiftDetailActivity.startAction(mContext, bean.getPackid(), bean.getPackname(), false);
                }
            });
        } else {
            vvvvv.setVisibility(View.GONE);
        }


        //开服start///////////////////////////////////////
        List<GameDetailInfo.GameInfoBean.KaifuInfoBean> kaifuList = gameInfo.getKaifu_info();

        if (!kaifuList.isEmpty()) {
            mTvOpenServiceCount.setVisibility(View.VISIBLE);
            mTvOpenServiceCount.setText("" + kaifuList.size());
        } else {
            mTvOpenServiceCount.setVisibility(View.GONE);
        }
        Collections.reverse(kaifuList);
        kaifuAdapter = new KaifuAdapter(mContext, kaifuList);
        gameKFListView.setAdapter(kaifuAdapter);
        StringUtil.setListViewHeightBasedOnChildren(gameKFListView);
        wanguo = gameInfo.getPlayed_count();
        wenti = gameInfo.getQuestion_count();
        huida = gameInfo.getAnswer_count();
        tv_rewshu.setText(StringUtil.isEmpty(wanguo) ? "0" : wanguo);

        tv_tongji.setText("快来加入《" + gameDetailInfo.getGame_info().getGame_name() + "》问答社区");

        String welfare = gameInfo.getGame_desc();//游戏福利
        //填充游戏福利
        String[] ms = welfare.split("\\+");
        if (ms != null && ms.length > 1) {
            welfareParent.removeAllViews();

            for (int i = 0; i < ms.length; i++) {
                TextView tv = new TextView(mContext);
                LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tv.setPadding(DisplayUtil.dip2px(3f), DisplayUtil.dip2px(1f), DisplayUtil.dip2px(3f), DisplayUtil.dip2px(1f));
                tvLayoutParams.setMargins(0, 0, DisplayUtil.dip2px(2f), 0);
                tv.setLayoutParams(tvLayoutParams);
                tv.setSingleLine(true);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12f));
                tv.setText(ms[i]);


                if (i == 0) {
                    tv.setTextColor(mContext.getResources().getColor(R.color.color_ff5));
                } else if (i == 1) {
                    tv.setTextColor(mContext.getResources().getColor(R.color.color_ffa));
                } else if (i == 2) {
                    tv.setTextColor(mContext.getResources().getColor(R.color.color_00a));
                } else {
                    tv.setTextColor(mContext.getResources().getColor(R.color.color_10));
                }

                welfareParent.addView(tv);
            }
        } else if (!StringUtil.isEmpty(welfare)) {
            TextView tv = new TextView(mContext);
            LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tv.setPadding(DisplayUtil.dip2px(5f), DisplayUtil.dip2px(3f), DisplayUtil.dip2px(5f), DisplayUtil.dip2px(3f));
            tv.setLayoutParams(tvLayoutParams);
            tv.setSingleLine(true);
            tv.setBackgroundResource(R.drawable.text_yuan_lv);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12f));


            tv.setText(welfare);
            tv.setBackgroundResource(R.drawable.text_yuan_lv);
            welfareParent.removeAllViews();

            welfareParent.addView(tv);

        } else if (!StringUtil.isEmpty(gameDetailInfo.getGame_info().getIntroduction())) {
            introText.setText(gameDetailInfo.getGame_info().getIntroduction());
            introText.setVisibility(View.VISIBLE);
            welfareParent.setVisibility(View.GONE);
        }

        //截图预览start//////////////////////////////////
        List<String> urlList = gameInfo.getGame_ur_list();

        if (urlList != null && urlList.size() > 0) {
            PicAdapter picAdapter = new PicAdapter(mContext, urlList);
            picsListView.setAdapter(133, picAdapter);

            picsListView.setOnItemClickListener(new OnNoDoubleItemClickListener() {
                @Override
                protected void onNoDoubleClick(AdapterView<?> parent, View view, int position, long id) {
                    PhotosShowActivity.startAction(mContext, (ArrayList<String>) urlList, position, gameDetailInfo.getGame_info().getGame_name());
                }
            });
        }


        //截图预览 end//////////////////////////////////////

        Djj_list();

        //预约抢号start//////////////////////////////////////
        if ("1".equals(gameDetailInfo.getGame_info().getIs_reserved())) {
            tv_yy.setText(getString(R.string.yyqxtx));
            tv_yy.setTextSize(17f);

            tv_yytime.setVisibility(View.GONE);
        } else {
            tv_yy.setText(getString(R.string.yykqsftx));
            tv_yy.setTextSize(14f);
            tv_yytime.setVisibility(View.VISIBLE);
            tv_yytime.setText(TimeUtil.formatData(TimeUtil.dateFormatMDHMS, Long.decode(gameDetailInfo.getGame_info().getStarting_time()) * 1000L) + getString(R.string.yyshoufa));
        }
        if (TextUtils.isEmpty(yuyue)) {
            yuyue = gameDetailInfo.getGame_info().getIs_reserved();
        }


        ll_fankui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DataUtil.isLogin(mContext))
                    FeedbackActivity.startAction(mContext, gameId, gameDetailInfo.getGame_info().getGame_name());
                else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
        whatlike();

        try {
            String xingxiang = gameDetailInfo.getGame_info().getGame_feature_list().get(0).getContent();
            String gonglue = gameDetailInfo.getGame_info().getGame_feature_list().get(1).getContent();
            String activital = gameDetailInfo.getGame_info().getGame_feature_list().get(2).getContent();


            if (StringUtil.isEmpty(xingxiang) && StringUtil.isEmpty(gonglue)) {
                tsjsParent.setVisibility(View.GONE);
            }
            if (!StringUtil.isEmpty(xingxiang)) {
                xingxiang = xingxiang.replace("\r\n\r\n", "\r\n");
                featureText.setText(xingxiang);
                featureText.setMaxLines(4);
            } else {
                featureParent.setVisibility(View.GONE);
            }


            if (!StringUtil.isEmpty(gonglue)) {
                gonglue = gonglue.replace("\r\n\r\n", "\r\n");
                fanliContentText.setText(gonglue);
                fanliContentText.setMaxLines(4);
            } else {
                fanliParent.setVisibility(View.GONE);
            }


            if (!StringUtil.isEmpty(gameDetailInfo.getGame_info().getGame_introduce_main())) {
                String gameIntro = gameDetailInfo.getGame_info().getGame_introduce_main();
                gameIntro = gameIntro.replace("\r\n\r\n", "\r\n");
                gameIntroContentText.setText(gameIntro);
                gameIntroContentText.setMaxLines(4);
            } else {
                fanliParent.setVisibility(View.GONE);
            }


            final List<GameDetailInfo.GameInfoBean.ActivityListBean> gameActivitiesList = gameDetailInfo.getGame_info().getGame_activity();

            final String title = "《" + gameDetailInfo.getGame_info().getGame_name_main() + "" + getString(R.string.yykvipb);
            final String content = activital;
            if (!StringUtil.isEmpty(activital)) {
                tv_vip_name.setText(title);

                GameDetailInfo.GameInfoBean.ActivityListBean actBean = new GameDetailInfo.GameInfoBean.ActivityListBean(title, "0", "", getString(R.string.yyvipb), content, 0);
                gameActivitiesList.add(actBean);


                ll_viptable.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewsDetailActivity.startAction(mContext, "", title, content, false, false);
                    }
                });

            }

            if (gameActivitiesList != null && gameActivitiesList.size() > 0) {
                final ActivityAdapter actAdapter = new ActivityAdapter(mContext, gameActivitiesList);
                gameActListView.setAdapter(actAdapter);
                StringUtil.setListViewHeightBasedOnChildren(gameActListView);
                gameActListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        GameDetailInfo.GameInfoBean.ActivityListBean item = (GameDetailInfo.GameInfoBean.ActivityListBean) actAdapter.getItem(position);
                        NewsDetailActivity.startAction(mContext, item.getNewid(), item.getTitle(), item.getContent(), false, false);
                    }
                });


            } else {
                actTitle.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.i(TAG, e.toString());
        }


        grpupQq.setText(gameInfo.getGame_group());
        gameServiceQq.setText(gameInfo.getGame_customernum());


        if (gameDetailInfo.getGame_info().getGame_species_type() == 3) {
            downText.setText(getString(R.string.yybegin));
            downText1.setText(getString(R.string.yybegin));
            tv_size.setVisibility(View.GONE);
            tv_size1.setVisibility(View.GONE);


            clDownload.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (DataUtil.isLogin(mContext)) {
                        if (2 == gameDetailInfo.getGame_info().getScreen_orientation()) {
                            H5GameWebActivityLand.startAction(mContext, gameDetailInfo.getGame_info().getGame_url().getAndroid_url(), gameDetailInfo.getGame_info().getGame_id(), gameDetailInfo.getGame_info().getScreen_orientation());
                        } else {
                            H5GameWebActivity.startAction(mContext, gameDetailInfo.getGame_info().getGame_url().getAndroid_url(), gameDetailInfo.getGame_info().getGame_id(), gameDetailInfo.getGame_info().getScreen_orientation());
                        }
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });


            downBtn.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (DataUtil.isLogin(mContext)) {
                        if (2 == gameDetailInfo.getGame_info().getScreen_orientation()) {
                            H5GameWebActivityLand.startAction(mContext, gameDetailInfo.getGame_info().getGame_url().getAndroid_url(), gameDetailInfo.getGame_info().getGame_id(), gameDetailInfo.getGame_info().getScreen_orientation());
                        } else {
                            H5GameWebActivity.startAction(mContext, gameDetailInfo.getGame_info().getGame_url().getAndroid_url(), gameDetailInfo.getGame_info().getGame_id(), gameDetailInfo.getGame_info().getScreen_orientation());
                        }
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });


        } else if (StringUtil.isEmpty(gameDetailInfo.getGame_info().getGame_url().getAndroid_url())) {
            downText.setText(getString(R.string.yyyugao));
            downText1.setText(getString(R.string.yyyugao));
        } else {
            if (gameDetailInfo.getGame_info().getGame_size() != null && !gameDetailInfo.getGame_info().getGame_size().getAndroid_size().equals("0M")) {
                ll_xiazai.setVisibility(View.VISIBLE);
                tv_size.setText(gameDetailInfo.getGame_info().getGame_size().getAndroid_size());
                tv_size1.setText(gameDetailInfo.getGame_info().getGame_size().getAndroid_size());
            } else {
                ll_xiazai.setVisibility(View.GONE);
            }

            downBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!DataUtil.isLogin(mContext) && !SessionUtils.getDownLoadState()) {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        List<Progress> downloadingList = DownloadManager.getInstance().getDownloading();
                        // at most three downloads may run at once
                        if (DownloadManager.getInstance().get(gameDetailInfo.getGame_info().getGame_id()) == null
                                && downloadingList.size() >= 3) {
                            Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Map<String, Object> map = new HashMap<String, Object>();//埋点
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        map.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
                        map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
                        map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
                        MobclickAgent.onEventObject(mContext, "ClickToDownloadTheGame", map);

                        if (task == null) {
                            PostRequest request = OkGo.<File>post(gameDetailInfo.getGame_info().getGame_url().getAndroid_url())
                                    .headers("1", "1")
                                    .params("1", "1");


                            task = OkDownload.request(gameDetailInfo.getGame_info().getGame_id(), request)
                                    .extra1(gameDetailInfo.getGame_info().getGame_name())
                                    .extra2(gameDetailInfo.getGame_info().getGame_image().getThumb())
                                    .save()
                                    .fileName(gameDetailInfo.getGame_info().getGame_name() + ".apk")
                                    .register(new DesListener("DesListener"))
                                    .register(new LogDownloadListener());
                        }

                        switch (task.progress.status) {
                            case Progress.PAUSE:
                            case Progress.NONE:
                            case Progress.ERROR:

                                if (PermissionUtils.isAllGranted(mContext)) {
                                    task.start();
                                } else {
                                    PermissionUtils.requestPermisson(mContext);
                                }

                                break;
                            case Progress.LOADING:
                                task.pause();
                                break;
                            case Progress.FINISH:
                                if (ApkUtils.isAvailable(GameDetailActivity.this, new File(task.progress.filePath))) {
                                    FileUtil.doStartApplicationWithPackageName(mContext, (ApkUtils.getPackageName(mContext, task.progress.filePath
                                    )), task.progress.filePath);
                                } else {
                                    if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + task.progress.fileName)) {
                                        File apkFile = new File(task.progress.filePath);
                                        ApkUtils.installApk(GameDetailActivity.this, apkFile);
                                    } else {
                                        task.start();
                                    }
                                }

                                break;
                        }
                    }
                }
            });
            clDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!DataUtil.isLogin(mContext) && !SessionUtils.getDownLoadState()) {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        List<Progress> downloadingList = DownloadManager.getInstance().getDownloading();
                        if (DownloadManager.getInstance().get(gameDetailInfo.getGame_info().getGame_id()) == null
                                && downloadingList.size() >= 3) {
                            Toast.makeText(mContext, mContext.getString(R.string.gyzuidzc), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Map<String, Object> map = new HashMap<String, Object>();//埋点
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        map.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
                        map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
                        map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
                        MobclickAgent.onEventObject(mContext, "ClickToDownloadTheGame", map);

                        if (task == null) {
                            PostRequest request = OkGo.<File>post(gameDetailInfo.getGame_info().getGame_url().getAndroid_url())
                                    .headers("1", "1")
                                    .params("1", "1");


                            task = OkDownload.request(gameDetailInfo.getGame_info().getGame_id(), request)
                                    .extra1(gameDetailInfo.getGame_info().getGame_name())
                                    .extra2(gameDetailInfo.getGame_info().getGame_image().getThumb())
                                    .save()
                                    .fileName(gameDetailInfo.getGame_info().getGame_name() + ".apk")
                                    .register(new DesListener("DesListener"))
                                    .register(new LogDownloadListener());
                        }

                        switch (task.progress.status) {
                            case Progress.PAUSE:
                            case Progress.NONE:
                            case Progress.ERROR:

                                if (PermissionUtils.isAllGranted(mContext)) {
                                    task.start();
                                } else {
                                    PermissionUtils.requestPermisson(mContext);
                                }

                                break;
                            case Progress.LOADING:
                                task.pause();
                                break;
                            case Progress.FINISH:
                                if (ApkUtils.isAvailable(GameDetailActivity.this, new File(task.progress.filePath))) {
                                    FileUtil.doStartApplicationWithPackageName(mContext, (ApkUtils.getPackageName(mContext, task.progress.filePath
                                    )), task.progress.filePath);
                                } else {
                                    if (FileUtil.fileIsExists(Configuration.getInstallGamePath() + task.progress.fileName)) {
                                        File apkFile = new File(task.progress.filePath);
                                        ApkUtils.installApk(GameDetailActivity.this, apkFile);
                                    } else {
                                        task.start();
                                    }
                                }

                                break;
                        }
                    }


                }
            });

        }

        ll_bottom.setVisibility(View.VISIBLE);
        ll_bottom.setBackgroundColor(Color.parseColor("#F6F7F9"));

        switchGameDetailUI();


        if (getPackageName().equals("com.zhangjian.shenqibox")) {
            cloud_game.setVisibility(View.VISIBLE);
            clDownload.setVisibility(View.GONE);
            downBtn.setVisibility(View.GONE);
            get_fu_li.setVisibility(View.GONE);
        } else if (gameInfo.getSpecialized() != null && !TextUtils.isEmpty(gameInfo.getSpecialized().getContent())) {
            get_fu_li.setVisibility(View.VISIBLE);
            cloud_game.setVisibility(View.GONE);
            clDownload.setVisibility(View.GONE);
            downBtn.setVisibility(View.GONE);
            fuli_btn.setText(gameInfo.getSpecialized().getButton_name());
        } else if ("1".equals(gameInfo.getIs_support_android())) {
            cloud_game.setVisibility(View.VISIBLE);
            clDownload.setVisibility(View.VISIBLE);
            downBtn.setVisibility(View.GONE);
            get_fu_li.setVisibility(View.GONE);
        } else {
            cloud_game.setVisibility(View.GONE);
            clDownload.setVisibility(View.GONE);
            downBtn.setVisibility(View.VISIBLE);
            get_fu_li.setVisibility(View.GONE);
        }


        resetDownloadStatus();
    }

}
