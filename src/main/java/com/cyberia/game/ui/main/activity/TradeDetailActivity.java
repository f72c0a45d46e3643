/*
 * Shows one trade listing and handles the actions a viewer can take on it. initView sets up the
 * related-trades list and asks the presenter for the trade named by the "tradeId" extra. The
 * presenter answers through getTradeDetailSuccess or getTradeDetailFail. A success stores the
 * response in tradeInfo, which every click handler reads later. Binding branches on check_status,
 * on the viewer's member name compared with the buyer and seller names, and on game_device_type to
 * set visibility, texts and the purchase buttons. Collect and cancel-collect requests reload the
 * same trade, so getTradeDetailSuccess runs again on the same views.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.common.commonutils.ToastUitl;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.TradeDetailInfo;
import com.cyberia.game.interfaces.AppTionCallBack;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.activity.jifen.utils.BTwPreferenceManager;
import com.cyberia.game.ui.main.adapter.GridViewAdapter;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.TradedListActivity;
import com.cyberia.game.ui.manager.activity.adapter.PayWebActivity;
import com.cyberia.game.ui.manager.adapter.TradeGameDetailAdapter;
import com.cyberia.game.ui.manager.contract.TradeDetailContract;
import com.cyberia.game.ui.manager.presenter.TradeDetailPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.widget.ExpandListView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's view and as the item-click listener for the related-trades list, so
 * onItemClick below belongs to that list only.
 */
public class TradeDetailActivity extends BasexActivity<TradeDetailPresenter> implements TradeDetailContract.View, AdapterView.OnItemClickListener {

    @BindView(R.id.asd)
    LinearLayout asd;
    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.share_img)
    ImageView shareImg;
    @BindView(R.id.title_view_parent)
    LinearLayout titleViewParent;
    @BindView(R.id.game_icon)
    ImageView gameIcon;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.game_intro)
    TextView gameIntro;
    @BindView(R.id.trade_checked_icon)
    ImageView tradeCheckedIcon;
    @BindView(R.id.ensure_btn)
    TextView ensureBtn;
    @BindView(R.id.trade_time_type)
    TextView tradeTimeType;
    @BindView(R.id.trade_time_text)
    TextView tradeTimeText;
    @BindView(R.id.trade_fail_parent)
    LinearLayout tradeFailParent;
    @BindView(R.id.trade_fail_text)
    TextView tradeFailText;
    @BindView(R.id.cl_ensure)
    ConstraintLayout clEnsure;
    @BindView(R.id.trade_xh_text)
    TextView tradeXhText;
    @BindView(R.id.trade_qf_text)
    TextView tradeQfText;
    @BindView(R.id.trade_pwd_text)
    TextView tradePwdText;
    @BindView(R.id.pwd_parent)
    LinearLayout pwdParent;
    @BindView(R.id.trade_device_type_text)
    TextView tradeDeviceTypeText;
    @BindView(R.id.trade_price_text)
    TextView tradePriceText;
    @BindView(R.id.trade_charge_text)
    TextView tradeChargeText;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.trade_title_text)
    TextView tradeTitleText;
    @BindView(R.id.trade_content_text)
    TextView tradeContentText;
    @BindView(R.id.trade_view_parent)
    LinearLayout tradeViewParent;
    @BindView(R.id.huangou_btn)
    TextView huangou_btn;
    /**
     * Shown or hidden together with tvPlaceholder and huangou_btn, driven only by is_chage in
     * getTradeDetailSuccess.
     */
    @BindView(R.id.cv_redemption)
    CardView cvRedempton;
    @BindView(R.id.tv_placeholder)
    TextView tvPlaceholder;
    @BindView(R.id.trade_full_list_view)
    ExpandListView tradeFullListView;
    @BindView(R.id.rl_gengduo)
    RelativeLayout rl_gengduo;
    @BindView(R.id.down_img)
    ImageView downImg;
    @BindView(R.id.pic_parent)
    GridView picParent;
    @BindView(R.id.game_info_parent)
    LinearLayout gameInfoParent;
    @BindView(R.id.jiantou)
    TextView jiantou;

    @BindView(R.id.down_text)
    TextView downText;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    @BindView(R.id.tv_game_name)
    TextView tv_game_name;

    /**
     * Null until the first successful load and replaced on every reload, so handlers act on the
     * latest response.
     */
    TradeDetailInfo tradeInfo;

    /**
     * Filled from the first response that has related trades, and read back by position in
     * onItemClick.
     */
    TradeGameDetailAdapter tradeAdapter;
    /**
     * Set to false when related trades are first appended, so the reloads that follow collecting
     * or cancelling do not add the same rows again.
     */
    private boolean isFistLoad = true;

    /**
     * Of the two extras, only "tradeId" is read back in this class, and it is read by that exact
     * key.
     */
    public static void startAction(Context context, String tradeId, String gameName) {
        Intent intent = new Intent(context, TradeDetailActivity.class);
        // NEW_TASK lets a non-activity context start the screen. CLEAR_TOP removes the activities
        // above an existing instance of this screen in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("tradeId", tradeId);
        intent.putExtra("gameName", gameName);

        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // The stored flag hides the download text at once, before the asynchronous market callback
        // arrives.
        if (BTwPreferenceManager.getInstance(this).getisDownload() == 1) {
            downText.setVisibility(View.GONE);
        }
        //market check decides whether the download button is shown
        DataRequestUtil.getInstance(mContext).getMarket(new AppTionCallBack() {
            @Override
            public void getCallBack(int isfh) {
                // An isfh of 1 hides the text whatever the flag is. Any other value falls back to
                // the stored flag, so the text is visible only when isfh is not 1 and the flag is
                // not 1.
                if (1 == isfh) {
                    downText.setVisibility(View.GONE);
                } else {
                    if (BTwPreferenceManager.getInstance(TradeDetailActivity.this).getisDownload() == 1) {
                        downText.setVisibility(View.GONE);
                    } else {
                        downText.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        tradeAdapter = new TradeGameDetailAdapter(mContext);
        tradeFullListView.setOnItemClickListener(this);
        tradeFullListView.setAdapter(tradeAdapter);

        // Stays hidden until a successful response fills it, so the unfilled layout is not shown
        // while the request runs.
        tradeViewParent.setVisibility(View.GONE);
        // The trade id comes only from the intent, and the same id is reused for the collect,
        // cancel and reload requests.
        mPresenter.getTradeDetail(true, getIntent().getStringExtra("tradeId"));
        // OnNoDoubleClickListener drops repeated taps. The traded list is opened with the game
        // name from the last loaded tradeInfo.
        rl_gengduo.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                TradedListActivity.startAction(mContext, true, tradeInfo.getGame_info().getGame_name());
            }
        });
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_trade_detail;
    }

    /**
     * One handler covers four views and dispatches on the view id.
     */
    @OnClick({R.id.back_img, R.id.down_img, R.id.share_img, R.id.huangou_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.down_img:
                // Collecting needs a login. Without one, the login screen opens and this screen
                // stays open.
                if (DataUtil.isLogin(mContext)) {
                    // An is_collected of "0" sends a collect request, and any other value sends a
                    // cancel request. The matching success callback flips the icon and reloads.
                    if ("0".equals(tradeInfo.getIs_collected()))
                        mPresenter.getCollectTrade(getIntent().getStringExtra("tradeId"));
                    else mPresenter.getCancelCollectTrade(getIntent().getStringExtra("tradeId"));
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.huangou_btn:
                if (tradeInfo != null) {
                    // check_status is parsed as an int, so a non-numeric value throws
                    // NumberFormatException. Only statuses 2 and 3 act here, and the others do
                    // nothing.
                    int status = Integer.parseInt(tradeInfo.getCheck_status());
                    switch (status) {
                        // Status 2 passes the whole tradeInfo to TradeSubmitActivity and closes
                        // this screen.
                        case 2:

                            TradeSubmitActivity.startAction(mContext, tradeInfo);

                            finish();
                            break;
                        case 3: {
                            if (DataUtil.isLogin(mContext)) {

                                // A non-empty seller name equal to the member's name shows a toast
                                // and stops the purchase.
                                if (!StringUtil.isEmpty(tradeInfo.getSeller_username()) &&
                                        tradeInfo.getSeller_username().equals((DataUtil.getMemberInfo(mContext).getMember_name()))) {
                                    showShortToast(getString(R.string.yywfgmzjsp));
                                } else {
                                    // A member with an empty mobile number is sent to
                                    // BindPhoneActivity instead of paying.
                                    if (StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())) {
                                        showShortToast(getString(R.string.yyxbdsjhcnm));
                                        startActivity(BindPhoneActivity.class);
                                    } else {
                                        // Device type "2" adds a confirmation dialog first. Its
                                        // confirm callback waits 800 ms on handler and then opens
                                        // the second dialog, whose callback starts payment.
                                        if ( "2".equals(tradeInfo.getGame_device_type())){
                                            DialogUtil.showDialogWithCancelView(mContext, getString(R.string.yypgzh),
                                                    getString(R.string.yycancle),
                                                    getString(R.string.yyjxgm), new CommonCallBack() {
                                                        @Override
                                                        public void getCallBack() {

                                                            handler.postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    DialogUtil.showMJBDView(mContext, new CommonCallBack() {
                                                                        @Override
                                                                        public void getCallBack() {
                                                                            // This value 5, against 3 from ensure_btn, is the
                                                                            // only value that differs between the two purchase
                                                                            // flows. The screen closes once the payment page
                                                                            // starts.
                                                                            PayWebActivity.startAction(mContext, 5, tradeInfo.getTrade_id());
                                                                            finish();
                                                                        }
                                                                    });
                                                                }
                                                            }, 800);
                                                        }
                                                    });


                                        }else {
                                            DialogUtil.showMJBDView(mContext, new CommonCallBack() {
                                                @Override
                                                public void getCallBack() {
                                                    PayWebActivity.startAction(mContext, 5, tradeInfo.getTrade_id());
                                                    finish();
                                                }
                                            });
                                        }

                                    }
                                }

                            } else {
                                // Unlike collecting and sharing, an attempt to buy without a login
                                // also closes this screen after opening the login page.
                                startActivity(LoginActivity.class);
                                finish();
                            }
                        }

                        break;
                    }
                }
                break;

            case R.id.share_img://分享
                // Sharing needs a login. When no trade has loaded yet, the click returns without
                // doing anything.
                if (DataUtil.isLogin(mContext)) {
                    if (tradeInfo != null) {
                        // The trade detail URL is used both as the shared link and as the source
                        // of the thumbnail image.
                        UMImage thumbnail = new UMImage(this, tradeInfo.getTrade_detail_url());
                        UMWeb web = new UMWeb(tradeInfo.getTrade_detail_url());
                        web.setTitle(tradeInfo.getTitle());//标题
                        web.setThumb(thumbnail);  //缩略图
                        web.setDescription(tradeInfo.getContent());
                        // Offers four share targets. The outcome of each share is reported to
                        // shareListener.
                        new ShareAction(this)
                                .withText(tradeInfo.getTitle())
                                .withMedia(thumbnail)
                                .withMedia(web)
                                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ
                                        , SHARE_MEDIA.QZONE)
                                .setCallback(shareListener)
                                .open();
                    } else return;

                } else {
                    startActivity(LoginActivity.class);
                }
                break;
        }
    }


    @Override
    public void getCollectTradeSuccess() {
        // Reloads the trade so that is_collected matches the server, while the icon is switched at
        // once without waiting for the reload.
        mPresenter.getTradeDetail(true, getIntent().getStringExtra("tradeId"));
        showShortToast(getString(R.string.yycollectioned));
        downImg.setSelected(true);
        // The same fixed string is posted on the default EventBus after both collect and cancel,
        // so a subscriber cannot tell which one happened.
        EventBus.getDefault().post("游戏交易收藏");

    }

    @Override
    public void getCancelCollectTradeSuccess() {
        // Mirrors getCollectTradeSuccess: it reloads, sets the icon to unselected and posts the
        // same event string.
        mPresenter.getTradeDetail(true, getIntent().getStringExtra("tradeId"));
        showShortToast(getString(R.string.yyqxsc));
        downImg.setSelected(false);
        EventBus.getDefault().post("游戏交易收藏");
    }

    /**
     * Runs the same purchase flow as the huangou_btn branch, except that PayWebActivity receives 3
     * instead of 5. The status check here matches the statuses for which getTradeDetailSuccess
     * makes this button clickable.
     */
    @OnClick(R.id.ensure_btn)
    public void onViewClicked() {
        if (tradeInfo != null) {
            // This is parsed again from the stored string, with the same NumberFormatException on
            // non-numeric input.
            int status = Integer.parseInt(tradeInfo.getCheck_status());
            switch (status) {
                case 2:

                    TradeSubmitActivity.startAction(mContext, tradeInfo);

                    finish();
                    break;
                case 3: {
                    if (DataUtil.isLogin(mContext)) {

                        if (!StringUtil.isEmpty(tradeInfo.getSeller_username()) &&
                                tradeInfo.getSeller_username().equals((DataUtil.getMemberInfo(mContext).getMember_name()))) {
                            showShortToast(getString(R.string.yywfgmzjsp));
                        } else {
                            if (StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())) {
                                showShortToast(getString(R.string.yyxbdsjhcnm));
                                startActivity(BindPhoneActivity.class);
                            } else {
                                // Device type "2" again shows the confirmation dialog, waits 800
                                // ms and then opens the second dialog.
                                if ( "2".equals(tradeInfo.getGame_device_type())){
                                    DialogUtil.showDialogWithCancelView(mContext, getString(R.string.yypgzh),
                                            getString(R.string.yycancle),
                                            getString(R.string.yyjxgm), new CommonCallBack() {
                                                @Override
                                                public void getCallBack() {

                                                    handler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            DialogUtil.showMJBDView(mContext, new CommonCallBack() {
                                                                @Override
                                                                public void getCallBack() {
                                                                    // Payment code 3 identifies this entry point to
                                                                    // PayWebActivity, and this screen closes afterward.
                                                                    PayWebActivity.startAction(mContext, 3, tradeInfo.getTrade_id());
                                                                    finish();
                                                                }
                                                            });
                                                        }
                                                    }, 800);
                                                }
                                            });
                                }else {
                                    DialogUtil.showMJBDView(mContext, new CommonCallBack() {
                                        @Override
                                        public void getCallBack() {
                                            PayWebActivity.startAction(mContext, 3, tradeInfo.getTrade_id());
                                            finish();
                                        }
                                    });
                                }
                            }
                        }

                    } else {
                        startActivity(LoginActivity.class);
                        finish();
                    }
                }

                break;
            }
        }
    }


    /**
     * Holds the screenshot thumb URLs in response order. It is cleared and refilled on each load
     * so that grid positions index straight into it.
     */
    final ArrayList<String> sourceImgs = new ArrayList<>();
    /**
     * Replaced with a new adapter on every load.
     */
    GridViewAdapter adapter;


    /**
     * Bound to the looper of the thread that creates the activity. It is used only for the two 800
     * ms delayed dialogs.
     */
    Handler handler = new Handler();

    @Override
    public void getTradeDetailSuccess(TradeDetailInfo mTradeInfo) {
        // Sends an analytics event with the attributes held in Constants plus this trade's price
        // and game name. It fires on every load, including the reloads after collecting.
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        map.put("price", mTradeInfo.getSell_price());
        map.put("gamename", mTradeInfo.getGame_info().getGame_name());
        MobclickAgent.onEventObject(TradeDetailActivity.this, "BrowseTheTradingProductDetailsPage", map);
        // Stored before any view binding, and every click handler reads it from this field.
        tradeInfo = mTradeInfo;
        tradeViewParent.setVisibility(View.VISIBLE);
        // An is_chage of 2 shows the redemption card, its placeholder and huangou_btn together.
        // Any other value hides all three.
        if (tradeInfo.getIs_chage() == 2) {
            cvRedempton.setVisibility(View.VISIBLE);
            tvPlaceholder.setVisibility(View.VISIBLE);
            huangou_btn.setVisibility(View.VISIBLE);
        } else {
            huangou_btn.setVisibility(View.GONE);
            cvRedempton.setVisibility(View.GONE);
            tvPlaceholder.setVisibility(View.GONE);
        }

        //设置是否收藏过该交易的收藏状态
        downImg.setSelected(!"0".equals(tradeInfo.getIs_collected()));

        final TradeDetailInfo.GameInfoBean gameInfo = mTradeInfo.getGame_info();

        // Loads the game thumbnail with rounded corners, and uses the game_icon mipmap when the
        // image is missing.
        ImageLoaderUtils.displayCorners(mContext, gameIcon, gameInfo.getGame_image().getThumb(), R.mipmap.game_icon);
        gameName.setText(tradeInfo.getGame_info().getGame_name_main());

        List<TradeDetailInfo.GameInfoBean.GameClassifyNameBean> gameTypeData = gameInfo.getGame_classify_name();

        // Each tag is followed by one space, so tags "A" and "B" give "A B ".
        StringBuffer gameTypes = new StringBuffer();
        if (null != gameTypeData && gameTypeData.size() > 0) {
            int len = gameTypeData.size();
            for (int i = 0; i < len; i++) {
                gameTypes.append(gameTypeData.get(i).getTagname() + " ");
            }
        }
        //game_species_type 3 shows the start label instead of download info
        if (Integer.parseInt(gameInfo.getGame_species_type()) == 3) {
            downText.setText(getString(R.string.yybegin));
        } else {
            downText.setText(getString(R.string.yydownload));
            // For species types other than 3, a separator is always appended, so the intro is
            // never empty. For example, tag "A", download number "12" and size "30M" give "A  ·
            // 12", then the yycxz string, then " · 30M". An empty download number or size drops
            // that part.
            gameTypes.append(" · ");
            gameTypes.append(StringUtil.isEmpty(gameInfo.getGame_download_num()) ? "" : gameInfo.getGame_download_num() + getString(R.string.yycxz));
            gameTypes.append(StringUtil.isEmpty(gameInfo.getGame_size().getAndroid_size()) ? "" : (" · " + gameInfo.getGame_size().getAndroid_size()));
        }

        // Only a type 3 game with no tags yields an empty intro, which hides the view.
        if (StringUtil.isEmpty(gameTypes.toString())) {
            gameIntro.setVisibility(View.GONE);
        } else {
            gameIntro.setText(gameTypes.toString());
            gameIntro.setVisibility(View.VISIBLE);
        }
        // The game-info row opens the game detail only when android_store_code returns false.
        // Otherwise this load sets no listener on the row.
        if (!DataUtil.android_store_code(mContext)){
            gameInfoParent.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    GameDetailActivityNew.startAction(mContext, gameInfo.getGame_id(), gameInfo.getGame_name());
                }
            });

        }





        // Shows xh_alias, and falls back to xh_username when the alias is empty.
        tradeXhText.setText(StringUtil.isEmpty(tradeInfo.getXh_alias()) ? tradeInfo.getXh_username() : tradeInfo.getXh_alias());
        tradeQfText.setText(tradeInfo.getServer_name());


        // The real second-level password is shown only to this trade's buyer or seller, and only
        // if it is non-empty. Other viewers see a mask. An empty password hides the row. An
        // empty seller name never matches the seller comparison.
        if ((!StringUtil.isEmpty(tradeInfo.getBuyer_username())
                && tradeInfo.getBuyer_username().equals((DataUtil.getMemberInfo(mContext).getMember_name())))
                && !StringUtil.isEmpty(tradeInfo.getSecond_level_pwd()) || (!StringUtil.isEmpty(tradeInfo.getSecond_level_pwd()) && !StringUtil.isEmpty(tradeInfo.getSeller_username()) && tradeInfo.getSeller_username().equals((DataUtil.getMemberInfo(mContext).getMember_name())))) {
            // Because && binds tighter than ||, the test reads as (buyer matches and the password
            // is non-empty) or (the password is non-empty and the seller matches).
            pwdParent.setVisibility(View.VISIBLE);
            tradePwdText.setText(tradeInfo.getSecond_level_pwd());
        } else if (!StringUtil.isEmpty(tradeInfo.getSecond_level_pwd())) {
            pwdParent.setVisibility(View.VISIBLE);
            tradePwdText.setText("******");
        } else {
            pwdParent.setVisibility(View.GONE);
        }
        // An empty device type clears the text. Types 0, 1 and 2 each pick a label. Any other
        // number leaves the text from the layout or the previous load, and a non-numeric value
        // throws.
        if (!StringUtil.isEmpty(tradeInfo.getGame_device_type())) {
            switch (Integer.parseInt(tradeInfo.getGame_device_type())) {
                case 0:
                    tradeDeviceTypeText.setText(getString(R.string.yysyysd));
                    break;
                case 1:
                    tradeDeviceTypeText.setText(getString(R.string.yyjsyyaz));
                    break;
                case 2://游戏字段 game_device_type = 2
                    tradeDeviceTypeText.setText(getString(R.string.yyjsyypg));

                    break;
            }
        } else tradeDeviceTypeText.setText("");

        // Each status sets the state icon, the ensure button and the time row. A status outside -1
        // to 3 changes none of these views.
        switch (Integer.parseInt(tradeInfo.getCheck_status())) {
            case -1:
                tradeCheckedIcon.setImageResource(R.mipmap.trade_limit_icon);
                // Statuses -1 and 1 never touch clEnsure visibility, so it keeps its layout value
                // or its state from the previous load.
                ensureBtn.setClickable(false);
                ensureBtn.setText(getString(R.string.yyysx));
                ensureBtn.setBackgroundResource(R.drawable.gray_shape_bg);
                if (!StringUtil.isEmpty(tradeInfo.getReject_content())) {
                    tradeFailParent.setVisibility(View.VISIBLE);
                    tradeFailText.setText(tradeInfo.getReject_content());
                } else tradeFailParent.setVisibility(View.GONE);
                tradeTimeType.setText(getString(R.string.yysjsj));

                // Long.decode reads the seconds value and the multiplication by 1000 gives
                // milliseconds, so "60" becomes 60000. Long.decode also reads a "0x" prefix as hex
                // and a leading "0" as octal, so "010" gives 8 seconds.
                tradeTimeText.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHM, Long.decode(tradeInfo.getSell_time()) * 1000));
                tradeTimeType.setTextColor(Color.parseColor("#788882"));
                tradeTimeText.setTextColor(getResources().getColor(R.color.color_3));
                break;
            case 0:
                tradeCheckedIcon.setImageResource(R.mipmap.trade_checking_icon);
                clEnsure.setVisibility(View.VISIBLE);
                ensureBtn.setClickable(false);
                ensureBtn.setText(getString(R.string.yydsh));

                ensureBtn.setBackgroundResource(R.drawable.gray_shape_bg);
                tradeTimeType.setText(getString(R.string.yysjsj));

                tradeTimeText.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHM, Long.decode(tradeInfo.getSell_time()) * 1000));
                tradeTimeType.setTextColor(Color.parseColor("#788882"));
                tradeTimeText.setTextColor(getResources().getColor(R.color.color_3));
                break;
            case 1:
                tradeCheckedIcon.setImageResource(R.mipmap.trade_finish_icon);
                ensureBtn.setClickable(false);
                ensureBtn.setText(getString(R.string.yyycs));

                ensureBtn.setBackgroundResource(R.drawable.gray_shape_bg);
                tradeTimeType.setText(getString(R.string.yycjsj));
                // Status 1 takes its time from trade_time instead of sell_time and colours both
                // time labels with color_5.
                tradeTimeText.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHM, Long.decode(tradeInfo.getTrade_time()) * 1000));
                tradeTimeType.setTextColor(getResources().getColor(R.color.color_5));
                tradeTimeText.setTextColor(getResources().getColor(R.color.color_5));


                break;


            case 2:
                tradeCheckedIcon.setImageResource(R.mipmap.trade_rejected_icon);
                // Only the seller gets an enabled button here. A click on it with status 2 opens
                // TradeSubmitActivity.
                if (tradeInfo.getSeller_username().toString().equals(DataUtil.getMemberInfo(mContext).getMember_name())) {
                    clEnsure.setVisibility(View.VISIBLE);
                    ensureBtn.setClickable(true);
                    ensureBtn.setText(getString(R.string.yycxcs));

                    ensureBtn.setBackgroundResource(R.drawable.botton_yuan_newh);
                } else {
                    clEnsure.setVisibility(View.GONE);
                }


                if (!StringUtil.isEmpty(tradeInfo.getReject_content())) {
                    tradeFailParent.setVisibility(View.VISIBLE);
                    tradeFailText.setText(tradeInfo.getReject_content());
                } else tradeFailParent.setVisibility(View.GONE);
                tradeTimeType.setText(getString(R.string.yysjsj));

                tradeTimeText.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHM, Long.decode(tradeInfo.getSell_time()) * 1000));
                tradeTimeType.setTextColor(Color.parseColor("#788882"));
                tradeTimeText.setTextColor(getResources().getColor(R.color.color_3));

                break;
            case 3:
                tradeCheckedIcon.setImageResource(R.mipmap.trade_checked_icon);

                // Status 3 reverses the status 2 rule: the seller sees no button, and every other
                // viewer gets an enabled purchase button.
                if (!StringUtil.isEmpty(tradeInfo.getSeller_username()) &&
                        tradeInfo.getSeller_username().equals((DataUtil.getMemberInfo(mContext).getMember_name()))) {
                    clEnsure.setVisibility(View.GONE);
                } else {
                    clEnsure.setVisibility(View.VISIBLE);
                    ensureBtn.setClickable(true);
                    ensureBtn.setText(getString(R.string.yyljgm));
                    ensureBtn.setBackgroundResource(R.drawable.botton_yuan_newh);
                }
                tradeTimeType.setText(getString(R.string.yysjsj));

                tradeTimeText.setText(TimeUtil.formatData(TimeUtil.dateFormatYMDHM, Long.decode(tradeInfo.getSell_time()) * 1000));
                tradeTimeType.setTextColor(Color.parseColor("#788882"));
                tradeTimeText.setTextColor(getResources().getColor(R.color.color_3));
                break;
        }


        // The price string is shown as received, with the yuan sign prepended and no number
        // formatting.
        tradePriceText.setText("¥" + tradeInfo.getSell_price());
        // The xh_create_time seconds are turned into milliseconds for TimeUtil.getOffectDay. The
        // result is placed between two strings and followed by the recharge amount and a unit
        // string.
        int offectDay = TimeUtil.getOffectDay(System.currentTimeMillis(), Long.decode(tradeInfo.getXh_create_time()) * 1000);

        tradeChargeText.setText(getString(R.string.yyczhycj) + offectDay + getString(R.string.yytsjlc) + tradeInfo.getXh_recharge_money() + getString(R.string.yyyuan));

        tradeTitleText.setText(tradeInfo.getTitle());

        // An empty description falls back to the yymjhlwtms string.
        tradeContentText.setText(StringUtil.isEmpty(tradeInfo.getContent()) ? getString(R.string.yymjhlwtms) : tradeInfo.getContent());


        //相册展示逻辑
        List<TradeDetailInfo.GameScreenshotsBean> sources = tradeInfo.getGame_screenshots();
        // Cleared before refilling, so a reload does not duplicate the URLs that the photo viewer
        // receives.
        sourceImgs.clear();
        if (null != sources && sources.size() > 0) {
            for (int i = 0; i < sources.size(); i++) {
                String img = sources.get(i).getThumb();
                sourceImgs.add(sources.get(i).getThumb());
            }
        }
        // The adapter gets the beans while clicks use sourceImgs. Both follow response order, so
        // grid position i maps to the i-th URL. With no screenshots the list stays empty.
        adapter = new GridViewAdapter(mContext, sources);
        picParent.setAdapter(adapter);

        picParent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Passes the full URL list, the tapped index and the game name to the viewer.
                PhotosShowActivity.startAction(mContext, sourceImgs, i, gameInfo.getGame_name());
            }
        });

        tv_game_name.setText(tradeInfo.getGame_info().getGame_name_main());

        // The related list is appended once per screen and never cleared. With no related trades,
        // the whole section is hidden.
        if (tradeInfo.getRelated_trades().size() ==0){

            ll_detail.setVisibility(View.GONE);
        }else if (isFistLoad) {
            isFistLoad = false;
            // addData appends to the adapter's rows. Only this first non-empty response supplies
            // them.
            tradeAdapter.addData(tradeInfo.getRelated_trades());
        }


    }

    @Override
    public void getTradeDetailFail() {
        // Any failed load closes the screen, including a reload after collecting or cancelling.
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is cast to related_tradesBean and opened through startAction, so the same
        // intent flags apply to the new detail screen.
        TradeDetailInfo.related_tradesBean trade = (TradeDetailInfo.related_tradesBean) tradeAdapter.getItem(position);
        startAction(mContext, trade.getTrade_id(), trade.getGame_name());
    }

    /**
     * The share callbacks only show toasts, and onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUitl.showShort("成功");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // When the throwable's message is null, string concatenation shows "null" after the
            // prefix.
            ToastUitl.showShort("失败" + t.getMessage());

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUitl.showShort("取消");
        }
    };
}
