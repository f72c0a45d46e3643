/*
 * Shows one game's detail screen: four tabbed fragments, a download panel, and actions for
 * favouriting, reservation reminders, reviews, alternate-account top-ups and downloads. initView
 * builds the fragments and reads the launch extras, then asks the presenter for the details.
 * getGameDetailSuccess stores the result in gameDetailInfo, hands it to the fragments and calls
 * showView, which requests the comment list and the download-status flag. The reservation and
 * favourite toggles keep the view passed in by the caller so that the matching presenter success
 * callback can update it. Most actions read gameDetailInfo, so they assume a successful detail
 * load has already run.
 */
package com.cyberia.game.ui.game;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.bytedance.applog.AppLog;
import com.google.gson.Gson;
import com.cyberia.common.base.BasezActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameDetailDownloadStatusBean;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.XHUserNameInfo;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.XHUserNameCallBack;
import com.cyberia.game.ui.dialog.DialogUtils;
import com.cyberia.game.ui.dialog.GameDownLoadDialog;
import com.cyberia.game.ui.game.adapter.GamePageAdapter;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.game.fragment.GameDetailActiveFragment;
import com.cyberia.game.ui.game.fragment.GameDetailBaseInfoFragment;
import com.cyberia.game.ui.game.fragment.GameDetailCommentFragment;
import com.cyberia.game.ui.game.fragment.GameDetailJiaoYiFragment;
import com.cyberia.game.ui.game.holder.GameDetailDownloadHolder;
import com.cyberia.game.ui.main.activity.CloudGameActivityPor;
import com.cyberia.game.ui.main.activity.ServiceActivity;
import com.cyberia.game.ui.main.activity.jifen.utils.BTwPreferenceManager;
import com.cyberia.game.ui.manager.activity.GMPayWebActivity;
import com.cyberia.game.ui.manager.activity.GameCommentActivity;
import com.cyberia.game.ui.manager.contract.GameDetailContract;
import com.cyberia.game.ui.manager.presenter.GameDetailPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.util.JpushUtil;
import com.cyberia.game.util.SubpackageUtil;
import com.cyberia.game.util.xdownload.DownloadInfo;
import com.cyberia.game.util.xdownload.DownloadViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view callbacks, the click handler for the tab bar and action buttons,
 * and an OkDownload all-tasks-ended listener that is registered in initView and removed in
 * onDestroy.
 */
public class GameDetailActivityNew extends BasezActivity<GameDetailPresenter> implements GameDetailContract.View,
        OnRefreshListener,
        OnLoadMoreListener, View.OnClickListener,
        XExecutor.OnAllTaskEndListener {


    /**
     * Favourite icon handed in by the latest shoucang call; its selected state means the game is
     * favourited, and the collect callbacks flip it.
     */
    ImageView down_img;

    /**
     * Toggles the launch reminder; tv_yytime being GONE means the game is already reserved,
     * because getreserveGameSuccess hides it and getcancelReserveGameSuccess shows it again. The
     * views are kept in fields so those callbacks can relabel them. Logged-out users are sent to
     * the login screen instead.
     */
    public void shoufaTip(TextView tv_yy, TextView tv_yytime) {
        this.tv_yy = tv_yy;
        this.tv_yytime = tv_yytime;
        // The login check runs after the fields are assigned, so the success callbacks can update
        // these views once the user logs in and taps again.
        if (DataUtil.isLogin(mContext)) {
            if (this.tv_yytime.getVisibility() == View.GONE) {
                mPresenter.getcancelReserveGame(gameDetailInfo.getGame_info().getMaiyou_gameid(), "");
            } else {
                mPresenter.getreserveGame(gameDetailInfo.getGame_info().getMaiyou_gameid(), "");
            }
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * Sends a collect request when the icon is not selected and an uncollect request when it is;
     * the success callbacks then set the new selected state.
     */
    public void shoucang(ImageView down_img) {
        this.down_img = down_img;
        if (DataUtil.isLogin(mContext)) {
            if (!this.down_img.isSelected()) {
                mPresenter.getCollectGame(gameDetailInfo.getGame_info().getMaiyou_gameid());
            } else {
                mPresenter.getCancelCollectGame(gameDetailInfo.getGame_info().getMaiyou_gameid());
            }
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }


    /**
     * Views bound by ButterKnife from R.layout.act_game_detail_layout; they are usable only after
     * the base class binds the layout, so initView is the first place to touch them.
     */
    @BindView(R.id.cl_donwload)
    ConstraintLayout clDownload;
    @BindView(R.id.download_fl)
    FrameLayout download_fl;
    @BindView(R.id.cloud_game)
    ConstraintLayout cloud_game;
    @BindView(R.id.down_btn)
    RelativeLayout downBtn;
    @BindView(R.id.down_text)
    TextView downText;
    @BindView(R.id.down_text1)
    TextView downText1;
    @BindView(R.id.down_progress)
    ProgressBar downProgress;
    @BindView(R.id.loading_layout)
    RelativeLayout loadingLayout;
    /**
     * Reservation label and launch-time label supplied by shoufaTip; they stay null until that
     * method runs, and the reservation callbacks write to them.
     */
    TextView tv_yy, tv_yytime;

    /**
     * Opens the detail screen with type "0". FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance
     * on the back stack and clears any activities above it.
     */
    public static void startAction(Context context, String gameId, String gameName) {
        Intent intent = new Intent(context, GameDetailActivityNew.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameName", gameName);
        intent.putExtra("type", "0");
        context.startActivity(intent);
    }

    /**
     * Same as the two-argument form, but the caller chooses type; "11" makes favourite changes
     * post a refresh event.
     */
    public static void startAction(Context context, String gameId, String gameName, String type) {
        Intent intent = new Intent(context, GameDetailActivityNew.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameName", gameName);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Also puts maiyou_gameid into the intent; initView itself reads only gameId and type.
     */
    public static void startAction(Context context, String gameId, String maiyou_gameid, String gameName, String type) {
        Intent intent = new Intent(context, GameDetailActivityNew.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("gameId", gameId);
        intent.putExtra("maiyou_gameid", maiyou_gameid);
        intent.putExtra("gameName", gameName);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    /**
     * Tab indicator images and labels in tab order (detail, comment, active, trade); setTabView
     * indexes both arrays with the same position as the ViewPager page.
     */
    ImageView[] imageViews;
    TextView[] textViews;
    @BindView(R.id.rb_active_layout)
    LinearLayout rb_active_layout;
    @BindView(R.id.rb_comment_layout)
    LinearLayout rb_comment_layout;
    @BindView(R.id.rb_detail_layout)
    LinearLayout rb_detail_layout;
    @BindView(R.id.rb_jiaoyi_layout)
    LinearLayout rb_jiaoyi_layout;
    @BindView(R.id.rb_active_img)
    ImageView rb_active_img;
    @BindView(R.id.rb_comment_img)
    ImageView rb_comment_img;
    @BindView(R.id.rb_detail_img)
    ImageView rb_detail_img;
    @BindView(R.id.rb_jiaoyi_img)
    ImageView rb_jiaoyi_img;
    @BindView(R.id.rb_active_txt)
    TextView rb_active_txt;
    @BindView(R.id.rb_comment_txt)
    TextView rb_comment_txt;
    @BindView(R.id.rb_detail_txt)
    TextView rb_detail_txt;
    @BindView(R.id.rb_jiaoyi_txt)
    TextView rb_jiaoyi_txt;
    /**
     * Launch source code from the intent; "11" makes the favourite callbacks post "收藏刷新" on
     * EventBus.
     */
    public String type = "";
    /**
     * Page order must match the casts in the callbacks: 0 base info, 1 comments, 2 activities, 3
     * trade.
     */
    Fragment[] fragments = new Fragment[4];
    @BindView(R.id.vp_fragment)
    ViewPager2 vp_fragment;
    @BindView(R.id.add_comment_img)
    LinearLayout addCommentImage;
    /**
     * Alternate-account list from the last getXHListSuccess; null or empty produces a toast
     * instead of the picker.
     */
    List<XHUserNameInfo.XhListBean> xhList = null;
    @BindView(R.id.rb_comment_num)
    TextView mTvCommentCount;
    @BindView(R.id.ll_xiazai)
    LinearLayout ll_xiazai;
    @BindView(R.id.ll_gm)
    LinearLayout ll_gm;
    @BindView(R.id.ll_download)
    LinearLayout ll_download;
    @BindView(R.id.ll_xz)
    LinearLayout ll_xz;
    @BindView(R.id.fuli_btn)
    TextView fuli_btn;
    @BindView(R.id.game_detail_back)
    ImageView game_detail_back;
    @BindView(R.id.get_fu_li)
    RelativeLayout get_fu_li;
    @BindView(R.id.game_service_btn)
    LinearLayout gameServiceBtn;
    @BindView(R.id.rotatingImage)
    ImageView rotatingImage;
    private DownloadTask task;
    private DownloadInfo downloadInfo;
    /**
     * Percent formatter with two fraction digits, so 0.5 would format as "50.00%".
     */
    private NumberFormat numberFormat;
    /**
     * Process-wide OkDownload singleton; this activity registers as a listener on it and must
     * unregister in onDestroy.
     */
    private OkDownload okDownload;

    @Override
    public int getLayoutId() {
        return R.layout.act_game_detail_layout;
    }


    /**
     * Result of the last detail load; it is null until getGameDetailSuccess runs, and click
     * handlers such as cloud_game and ll_gm read it without a null check.
     */
    GameDetailInfo gameDetailInfo;
    GameDownLoadDialog gameDownLoadDialog;

    /**
     * 获取游戏详情成功回调
     *
     * @param gameDetailInfo
     */
    @Override
    public void getGameDetailSuccess(GameDetailInfo gameDetailInfo) {
        // Each fragment gets the same object, so later changes to it show up in every tab.
        this.gameDetailInfo = gameDetailInfo;
        ((GameDetailBaseInfoFragment) fragments[0]).setViewData(gameDetailInfo);
        ((GameDetailActiveFragment) fragments[2]).loadData(gameDetailInfo);
        ((GameDetailJiaoYiFragment) fragments[3]).setViewData(gameDetailInfo);
        // A new download view is inflated on every successful load and replaces the previous one,
        // since onActivityResult can trigger another load.
        DownloadViewHolder downloadViewHolder = new GameDetailDownloadHolder(View.inflate(this, R.layout.game_detail_download_layout, null));
        // The holder takes this activity as a second argument along with the game data.
        downloadViewHolder.setData(gameDetailInfo, this);
        // Clearing first keeps only one download panel in the frame when the details are loaded
        // again.
        download_fl.removeAllViews();
        download_fl.addView(downloadViewHolder.convertView);
        // showView runs last, so the comment request and the download-status check see the new
        // gameDetailInfo.
        showView();
    }

    /**
     * 获取游戏详情失败回调
     */
    @Override
    public void getGameDetailFail() {

    }


    /**
     * 获取游戏评论列表成功回调
     *
     * @param commentInfo
     */
    @Override
    public void getCommentListSuccess(CommentInfo commentInfo) {
        ((GameDetailCommentFragment) fragments[1]).setGameDetail(gameDetailInfo);
        ((GameDetailCommentFragment) fragments[1]).setViewData(commentInfo);
    }

    /**
     * 获取游戏评论列表失败回调
     */
    @Override
    public void getCommentListFail() {

    }

    /**
     * 获取小号列表成功回调
     *
     * @param xhUserNameInfo
     */
    @Override
    public void getXHListSuccess(XHUserNameInfo xhUserNameInfo) {
        // The list is replaced on every response, and the picker opens right away.
        xhList = xhUserNameInfo.getXh_list();
        showXHUserNameListData();
    }

    /**
     * 显示小号信息
     */
    private void showXHUserNameListData() {
        if (xhList != null && xhList.size() > 0) {
            // Picking an account opens GMPayWebActivity with that account's username and the
            // game's cp_game_id, cp_channel_id and maiyou_gameid taken from gameDetailInfo.
            DialogUtil.showSelectXHListDialogView(mContext, xhList, new XHUserNameCallBack() {
                @Override
                public void getCallBack(XHUserNameInfo.XhListBean xhUserNameInfo) {
                    Intent intent = new Intent();
                    intent.putExtra("Xh_username", xhUserNameInfo.getXh_username());
                    intent.putExtra("cp_game_id", gameDetailInfo.getGame_info().getCp_game_id());
                    intent.putExtra("cp_channel_id", gameDetailInfo.getGame_info().getCp_channel_id());
                    intent.putExtra("maiyou_gameid", gameDetailInfo.getGame_info().getMaiyou_gameid());
                    intent.setClass(GameDetailActivityNew.this, GMPayWebActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            showShortToast(getString(R.string.yyzwxhlb));
        }
    }


    /**
     * 收藏游戏成功回调
     */
    @Override
    public void getCollectGameSuccess() {
        // Marks the icon kept by shoucang as selected and sends an analytics event
        // "CollectionGame" with profile fields from Constants and the game's name, species type
        // and classification.
        showShortToast(getString(R.string.yycollectioned));
        down_img.setSelected(true);
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
        map.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
        map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(this, "CollectionGame",
                map);
        // Only launches with type "11" broadcast the refresh string, so screens listening on
        // EventBus can reload their favourites.
        if ("11".equals(type)) {
            EventBus.getDefault().post("收藏刷新");
        }
    }

    /**
     * 取消收藏游戏成功回调
     */
    @Override

    public void getCancelCollectGameSuccess() {
        // Mirror of the collect callback, with no analytics event.
        showShortToast(getString(R.string.yyqxsc));
        down_img.setSelected(false);
        if ("11".equals(type)) {
            EventBus.getDefault().post("收藏刷新");
        }
    }

    /**
     * 预约游戏成功回调
     */
    @Override
    public void getreserveGameSuccess() {
        showShortToast(getString(R.string.yyyycg));
        // Starting time is held in seconds; Long.decode parses it and the product converts it to
        // milliseconds.
        Long startTime = (Long.decode(gameDetailInfo.getGame_info().getStarting_time())) * 1000;
        // The local reminder fires 30 minutes (1,800,000 ms) before launch; for a starting time of
        // "7200" seconds, startTime is 7,200,000 ms and actionTime is 5,400,000 ms.
        Long actionTime = startTime - 30 * 60 * 1000;
        Long currentTime = TimeUtil.getOffectMinutesS(System.currentTimeMillis(), Long.decode(gameDetailInfo.getGame_info().getStarting_time()) * 1000);
        // Schedules a local notification keyed by the game's game_id; getcancelReserveGameSuccess
        // removes it by the same id.
        JpushUtil.addLocalJush(mContext,
                gameDetailInfo.getGame_info().getGame_id(),
                gameId,
                gameDetailInfo.getGame_info().getGame_name(),
                getString(R.string.yyzjdyhyyyx) + gameDetailInfo.getGame_info().getGame_name() + getString(R.string.yyjjkfjsxz),
                actionTime,
                gameDetailInfo.getGame_info().getGame_image().getThumb()
        );
        // Hiding tv_yytime is what makes the next shoufaTip call send a cancel request.
        tv_yy.setText(getString(R.string.yyqxtx));
        tv_yy.setTextSize(17);
        tv_yytime.setVisibility(View.GONE);
    }

    /**
     * 预约游戏失败回调
     */
    @Override
    public void getreserveGameFail() {
    }

    /**
     * 取消预约游戏成功回调
     */
    @Override
    public void getcancelReserveGameSuccess() {
        showShortToast(getString(R.string.yyyqxyy));
        // Removes the reminder scheduled by getreserveGameSuccess, using the same game_id key.
        JpushUtil.removeLocalJush(mContext
                , gameDetailInfo.getGame_info().getGame_id());
        tv_yy.setText(getString(R.string.yykqsftx));
        tv_yy.setTextSize(14);
        // Showing tv_yytime again makes the next shoufaTip call send a reserve request; its text
        // is the launch time formatted with TimeUtil.dateFormatMDHMS, followed by the launch
        // suffix string.
        tv_yytime.setVisibility(View.VISIBLE);
        tv_yytime.setText(TimeUtil.formatData(TimeUtil.dateFormatMDHMS, Long.decode(gameDetailInfo.getGame_info().getStarting_time()) * 1000) + getString(R.string.yyshoufa));
    }

    /**
     * 取消预约游戏失败回调
     */
    @Override
    public void getcancelReserveGameFail() {
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        // A limit of 4 covers all pages, so neighbouring tab fragments stay alive while the user
        // switches tabs.
        vp_fragment.setOffscreenPageLimit(4);
        fragments[0] = new GameDetailBaseInfoFragment();
        fragments[1] = new GameDetailCommentFragment();
        fragments[2] = new GameDetailActiveFragment();
        fragments[3] = new GameDetailJiaoYiFragment();
        // The spinner keeps rotating until showView hides loadingLayout after a successful detail
        // load.
        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.loading_rotate);
        rotatingImage.startAnimation(animation);
        // gameDetailInfo is still null at this point; the fragments receive data later through the
        // success callbacks.
        GamePageAdapter adapter = new GamePageAdapter(this, gameDetailInfo, fragments);
        vp_fragment.setAdapter(adapter);
        // gameId is static, so a second instance of this screen overwrites the value the first one
        // uses in getreserveGameSuccess.
        gameId = getIntent().getStringExtra("gameId");
        imageViews = new ImageView[]{rb_detail_img, rb_comment_img, rb_active_img, rb_jiaoyi_img};
        textViews = new TextView[]{rb_detail_txt, rb_comment_txt, rb_active_txt, rb_jiaoyi_txt};

        game_detail_back.setOnClickListener(this);
        rb_detail_layout.setOnClickListener(this);
        rb_comment_layout.setOnClickListener(this);
        rb_active_layout.setOnClickListener(this);
        rb_jiaoyi_layout.setOnClickListener(this);
        addCommentImage.setOnClickListener(this);
        cloud_game.setOnClickListener(this);
        ll_gm.setOnClickListener(this);
        get_fu_li.setOnClickListener(this);
        gameServiceBtn.setOnClickListener(this);

        // Swiping is turned off, so page changes come only from the tab clicks in onClick.
        vp_fragment.setUserInputEnabled(false);

        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);

        okDownload = OkDownload.getInstance();
        okDownload.addOnAllTaskEndListener(this);
        // A stored preference value of 1 hides the download row; any other value shows it.
        if (BTwPreferenceManager.getInstance(this).getisDownload() == 1) {
            ll_download.setVisibility(View.GONE);
        } else {
            ll_download.setVisibility(View.VISIBLE);
        }
        // type must be read before loadData, because it is passed to the detail request.
        type = getIntent().getStringExtra("type");
        loadData();
    }

    /**
     * Both branches make the same presenter call with gameId and type.
     */
    private void loadData() {
        if ("11".equals(type) || "12".equals(type)) {
            mPresenter.getGameDetail(gameId, type);
        } else {
            mPresenter.getGameDetail(gameId, type);
        }
    }

    /**
     * 展示数据
     */
    private void showView() {
        if (gameDetailInfo == null) {
            return;
        }
        gameDetailInfo.getGame_info();
        // The GM top-up button shows only for game_species_type 4.
        if (gameDetailInfo.getGame_info().getGame_species_type() == 4) {
            ll_gm.setVisibility(View.VISIBLE);
        } else {
            ll_gm.setVisibility(View.GONE);
        }

        // Uses the comment fragment's own pagination object, so the fragment controls which page
        // is requested.
        mPresenter.getCommentList(gameDetailInfo.getComment_topic_id(), ((GameDetailCommentFragment) fragments[1]).commentPagination);
        // An empty or "0" count hides the badge; other values go through Integer.parseInt, which
        // throws on non-numeric text.
        if (StringUtil.isEmpty(gameDetailInfo.getGame_comment_num()) || "0".equals(gameDetailInfo.getGame_comment_num())) {
            mTvCommentCount.setVisibility(View.GONE);
        } else {
            mTvCommentCount.setVisibility(View.VISIBLE);
            int count = Integer.parseInt(gameDetailInfo.getGame_comment_num());
            // Counts above 99 are capped with a smaller font: "150" shows "99+" at size 7, while
            // "42" shows "42".
            if (count > 99) {
                mTvCommentCount.setText("99+");
                mTvCommentCount.setTextSize(7);
            } else {
                mTvCommentCount.setText("" + count);
            }
        }
        resetDownloadStatus();
        // The loading overlay is hidden only here, after the details have been applied.
        loadingLayout.setVisibility(View.GONE);


    }

    /**
     * 获取下载状态，是否只支持游戏下载
     */
    private void resetDownloadStatus() {
        // The remote download-status check runs only when the app's package name equals one fixed
        // value; otherwise the download views keep their layout visibility.
        if (!getPackageName().equals("com.example.toolbox")) {
            return;
        }
        GetRequest request = OkGo.get("http://status.example/1.1/classes/621f88066f77474716d61193");
        // Tagging the request with the activity lets OkGo requests be matched or cancelled by this
        // tag.
        request.tag(this);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                Log.e("lazy", result);
                GameDetailDownloadStatusBean gameDetailDownloadStatusBean = new Gson().fromJson(result, GameDetailDownloadStatusBean.class);
                // A missing body or empty isShow hides all three download entry points.
                if (gameDetailDownloadStatusBean == null || TextUtils.isEmpty(gameDetailDownloadStatusBean.getIsShow())) {
                    cloud_game.setVisibility(View.GONE);
                    clDownload.setVisibility(View.GONE);
                    downBtn.setVisibility(View.GONE);
                    return;
                }
                // isShow "1" shows only the plain download button; any other value hides it. The
                // cloud-game entry is hidden in every branch of this callback.
                if (gameDetailDownloadStatusBean.getIsShow().equals("1")) {
                    cloud_game.setVisibility(View.GONE);
                    clDownload.setVisibility(View.GONE);
                    downBtn.setVisibility(View.VISIBLE);
                } else {
                    cloud_game.setVisibility(View.GONE);
                    clDownload.setVisibility(View.GONE);
                    downBtn.setVisibility(View.GONE);
                }

            }
        });
    }


    private Animation animation;

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {

    }


    @Override
    public void onLoadMore() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cloud_game:
                // Cloud play needs a login; the cloud activity gets the game's package name and
                // request code 500.
                if (!DataUtil.isLogin(mContext)) {
                    LoginActivity.startAction(mContext);
                } else {
                    Intent i = new Intent(this, CloudGameActivityPor.class);
                    i.putExtra("packageName", gameDetailInfo.getGame_info().getPackage_name());
                    startActivityForResult(i, 500);
                }

                break;
            case R.id.game_detail_back:
                finish();
                break;
            case R.id.rb_active_layout:
                // Each tab click changes page without the scroll animation and then restyles the
                // tab bar with the same index.
                vp_fragment.setCurrentItem(2, false);
                setTabView(2);
                break;
            case R.id.rb_comment_layout:
                vp_fragment.setCurrentItem(1, false);
                setTabView(1);
                break;
            case R.id.rb_detail_layout:
                vp_fragment.setCurrentItem(0, false);
                setTabView(0);
                break;
            case R.id.rb_jiaoyi_layout:
                vp_fragment.setCurrentItem(3, false);
                setTabView(3);
                break;
            case R.id.image_kefu:
                startActivity(new Intent(mContext, ServiceActivity.class));
                break;
            case R.id.get_fu_li:
                // The welfare dialog shows the game's specialized text; its callback opens the
                // download dialog for this game's info.
                Dialog dialog = DialogUtils.showFuLiGetTip(this, gameDetailInfo.getGame_info().getSpecialized(), new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        gameDownLoadDialog = new GameDownLoadDialog(GameDetailActivityNew.this, gameDetailInfo.getGame_info());
                        gameDownLoadDialog.show();

                    }
                });
                dialog.show();
                break;
            case R.id.ll_yy:
                shoufaTip(tv_yy, tv_yytime);
                break;
            case R.id.add_comment_img:
                // Login is checked before the null check on gameDetailInfo, so logged-out users
                // reach the login screen even before the details load.
                if (DataUtil.isLogin(mContext)) {
                    if (gameDetailInfo == null) {
                        return;
                    }
                    Map<String, Object> add_map = new HashMap<>();
                    add_map.put("age1", String.valueOf(Constants.age));
                    add_map.put("sex", Constants.sex);
                    add_map.put("level", Constants.level);
                    add_map.put("username", Constants.username);
                    add_map.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
                    add_map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
                    add_map.put("gameName", gameDetailInfo.getGame_info().getGame_name());

                    MobclickAgent.onEventObject(mContext, "ClickToReviewTheGame", add_map);
                    // The last argument 1000 matches the request code that onActivityResult
                    // handles to reload comments after a successful review.
                    GameCommentActivity.startAction(mContext, gameDetailInfo.getComment_topic_id(), gameDetailInfo.getGame_info().getGame_name(), 1000);
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.ll_gm:
                if (DataUtil.isLogin(mContext)) {
                    // Requests the user's alternate accounts for this game, passing 1 and 100 to
                    // Pagination; the answer arrives in getXHListSuccess.
                    mPresenter.getSelfXhUserNameList(false, gameDetailInfo.getGame_info().getMaiyou_gameid(), new Pagination(1, 100));
                } else {
                    startActivity(LoginActivity.class);
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 300 reloads the details, which calls getGameDetailSuccess again, and that
        // replaces the download view.
        if (requestCode == 300) {
            // Request code 300 reloads the details whatever the result code, which runs
            // getGameDetailSuccess and showView again.
            loadData();
        } else if (requestCode == 1000 && resultCode == RESULT_OK) {
            // A review that comes back with RESULT_OK refreshes only the comment list, using the
            // fragment's current pagination.
            mPresenter.getCommentList(gameDetailInfo.getComment_topic_id(), ((GameDetailCommentFragment) fragments[1]).commentPagination);
        }

    }

    /**
     * Bolds the selected tab at size 16 and shows its indicator; the other tabs are set to size 14
     * in normal weight with indicators INVISIBLE, so the bar layout does not shift.
     */
    private void setTabView(int position) {
        Typeface sonbBold = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        Typeface sonbNor = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        // The bound of 4 matches the lengths of imageViews and textViews built in initView.
        for (int i = 0; i < 4; i++) {
            if (position == i) {
                imageViews[i].setVisibility(View.VISIBLE);
                textViews[i].setTextSize(16);
                textViews[i].setTypeface(sonbBold);
            } else {
                imageViews[i].setVisibility(View.INVISIBLE);
                textViews[i].setTextSize(14);
                textViews[i].setTypeface(sonbNor);
            }
        }

    }

    @Override
    public void onAllTaskEnd() {

    }

    @Override
    protected void onDestroy() {
        // The listener registered in initView is removed from the singleton, so it no longer holds
        // this activity after destruction.
        if (okDownload != null) {
            okDownload.removeOnAllTaskEndListener(this);
        }
        super.onDestroy();
    }

    /**
     * Download listener bound to a task tag; on completion it writes the downloaded file through
     * SubpackageUtil and logs a completion event.
     */
    private class DesListener extends DownloadListener {
        DesListener(String tag) {
            super(tag);
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // The outer catch keeps any failure while writing the file or logging from leaving
            // this callback.
            try {
                Log.d(TAG, "onFinish() called with: file = [" + file + "], progress = [" + progress + "]");
                SubpackageUtil.writeApk(file, SubpackageUtil.getTag(), GameDetailActivityNew.this);
                JSONObject properties = new JSONObject();
                // The inner catch lets the event still be sent when putting the property fails.
                try {
                    // The property value joins game_id and game name with "_", so id 12 and name
                    // "Foo" give "12_Foo".
                    properties.put("download_complete", gameDetailInfo.getGame_info().getGame_id() + "_" + gameDetailInfo.getGame_info().getGame_name());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AppLog.onEventV3("game_addiction", properties);
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }

        @Override
        public void onProgress(Progress progress) {

        }

        @Override
        public void onError(Progress progress) {
            // Only a recorded exception is printed; an error with no exception leaves no trace.
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onRemove(Progress progress) {

        }

        @Override
        public void onStart(Progress progress) {

        }

    }

    /**
     * Static, so the value is shared by every instance of this activity and persists after one is
     * destroyed; initView assigns it from the intent.
     */
    private static String gameId = "";


}
