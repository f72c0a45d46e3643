package com.cyberia.game.ui.game;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.dueeeke.videoplayer.player.VideoView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasefActivity;
import com.cyberia.common.basebean.BaseResponse;
import com.cyberia.common.baserx.RxManager;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.api.Api;
import com.cyberia.game.api.RxSubscriber;
import com.cyberia.game.bean.ActivityInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.interfaces.TradeInfoCallBack;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.main.activity.GameAnswerActivity;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;
import com.cyberia.game.ui.main.activity.jifen.utils.BTwPreferenceManager;
import com.cyberia.game.ui.main.adapter.integral.GameArticlesAdapter;
import com.cyberia.game.ui.main.adapter.integral.GameDetailDaijInAdapter;
import com.cyberia.game.ui.manager.activity.NewsDetailGameActivity;
import com.cyberia.game.ui.manager.adapter.TradeAdapter;
import com.cyberia.game.ui.manager.contract.GameDetailContract;
import com.cyberia.game.ui.manager.presenter.GameDetailPresenter;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.LogDownloadListener;
import com.cyberia.game.util.SubpackageUtil;
import com.cyberia.game.util.UiUtils;
import com.cyberia.game.widget.ExpandListView;
import com.cyberia.game.xutils.x;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class GameDetailActivity extends BasefActivity<GameDetailPresenter> implements GameDetailContract.View, OnRefreshListener, OnLoadMoreListener, XExecutor.OnAllTaskEndListener, GameDetailDaijInAdapter.StartFavClick, AdapterView.OnItemClickListener {
    Pagination commentPagination;
    private NumberFormat numberFormat;
    Pagination tradePagination;
    Pagination pagination;
    @BindView(R.id.rel_zhankai)
    RelativeLayout rel_zhankai;
    @BindView(R.id.tv_size)
    TextView tv_size;

    @BindView(R.id.tv_size1)
    TextView tv_size1;

    @BindView(R.id.rl_lishihuodong)
    RelativeLayout rl_lishihuodong;

    @BindView(R.id.ll_xz)
    LinearLayout ll_xz;
    @BindView(R.id.ll_yy)
    LinearLayout ll_yy;
    @BindView(R.id.bt_qingjiao)
    TextView bt_qingjiao;


    /**
     * Static, so the value is shared by every instance of this screen; opening another detail page
     * replaces the id that this page's scroll and download callbacks read.
     */
    private static String gameId = "";
    private static String maiyou_gameid = "";
    String type;

    @BindView(R.id.tradeListView)
    ExpandListView tradeListView;
    @BindView(R.id.trade_list_content_parent)
    ListView tradeListContentParent;

    @BindView(R.id.cl_tip)
    ConstraintLayout clTip;
    @BindView(R.id.v_close_tip)
    View vCloseTip;

    @BindView(R.id.gift_parent)
    View gift_parent;
    TradeAdapter tradeAdapter;
    GameArticlesAdapter foreshowAdapter;
    private boolean isMoreTrade;

    GameDetailInfo gameDetailInfo;
    String wanguo;
    String wenti;
    String huida;


    @BindView(R.id.ll_download)
    LinearLayout ll_download;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    private OkDownload okDownload;
    private DownloadTask task;
    @BindView(R.id.player)
    VideoView mVideoView;
    int bottom = 1080;

    @Override
    public void initView() {


        String channel = DeviceUtil.getChannel(x.app());
        boolean jiaoYiState = UiUtils.getJiaoYiState(channel);
        // The channel of this build decides whether the gift section is shown.
        if (jiaoYiState) {
            gift_parent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(gift_parent, View.VISIBLE);
        } else {
            gift_parent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(gift_parent, View.GONE);
        }

        // Registers this activity with EventBus, so it receives events while it is registered.
        EventBus.getDefault().register(this);
        gameId = getIntent().getStringExtra("gameId");
        maiyou_gameid = getIntent().getStringExtra("maiyou_gameid");
        type = getIntent().getStringExtra("type");
        commentPagination = new Pagination(1, 10);
        tradePagination = new Pagination(1, 10);
        // Percent format with two decimals, e.g. 0.1234 is shown as "12.34%".
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
        okDownload = OkDownload.getInstance();
        //设置全局的下载监听
        okDownload.addOnAllTaskEndListener(this);

        vCloseTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                clTip.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(clTip, View.GONE);
            }
        });

        // A stored flag of 1 hides the whole download bar; any other value shows it.
        if (BTwPreferenceManager.getInstance(this).getisDownload() == 1) {
            ll_download.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_download, View.GONE);
        } else {
            ll_download.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_download, View.VISIBLE);
        }
        // Download records are keyed by the game id. A task is restored and given listeners only
        // when an earlier download of this game was recorded.
        Progress progress = DownloadManager.getInstance().get(gameId);
        if (progress != null) {
            //给上次下载的任务注册监听，主要用于界面的更新显示
            task = OkDownload.restore(progress)
                    .register(new DesListener("DesListener"))
                    .register(new LogDownloadListener());
        }
        //刷新界面
        if (task != null) refreshUi(task.progress);
        tradeAdapter = new TradeAdapter(mContext);
        //不显示游戏类型标签
        tradeAdapter.setShowGameTypeTag(false);
        tradeListContentParent.setAdapter(tradeAdapter);
        tradeListContentParent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // The position indexes the trade adapter directly, since this list has no header
                // rows.
                TradeInfo.AccountListBean item = (TradeInfo.AccountListBean) tradeAdapter.getItem(position);
                TradeDetailActivity.startAction(mContext, item.getTrade_id(), item.getGame_name());
            }
        });

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int i2, int i3) {
                // Scroll range is the content height minus the viewport height, e.g. 3000 - 1800 =
                // 1200; scrollY equals this only when the view is scrolled fully to the bottom.
                int h = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
                boolean b = scrollY == h;
                if (b) {
                    Log.i(TAG, "BOTTOM SCROLL");
                    // A page is only requested when the trade list is shown and the previous
                    // response reported more data. The page number is raised before the request,
                    // so each bottom hit asks for the next page.
                    if (tradeListContentParent.getVisibility() == View.VISIBLE && isMoreTrade) {
                        tradePagination.page++;
                        DataRequestUtil.getInstance(mContext).getTradeListByGameId(gameId, tradePagination, new TradeInfoCallBack() {
                            @Override
                            public void getCallBack(TradeInfo tradeInfo) {
                                // The "more" flag is stored before the empty check, so a reply
                                // with no accounts still stops further page loads when it says
                                // there are no more.
                                isMoreTrade = tradeInfo.getPaginated().getMore() == 1;
                                if (tradeInfo.getAccount_list() == null || tradeInfo.getAccount_list().size() <= 0)
                                    return;
                                tradeAdapter.addData(tradeInfo.getAccount_list());
                                // This list sits inside a NestedScrollView, so its height is
                                // recomputed after new rows are added; otherwise the added rows
                                // would not be laid out.
                                StringUtil.setListViewHeightBasedOnChildren(tradeListContentParent);
                            }
                        });
                    }
                }
            }
        });
        // Only type "1" shows the ll_yy block. In that case the download area is stacked
        // vertically and the size text is made smaller to fit.
        if (!TextUtils.isEmpty(type) && "1".equals(type)) {
            ll_yy.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ll_yy, View.VISIBLE);
            ll_xz.setOrientation(LinearLayout.VERTICAL);
            tv_size.setTextSize(10);
            tv_size.setPadding(0, -5, 0, 0);
        } else {
            ll_yy.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_yy, View.GONE);
        }

        // The size labels get this padding whatever the type, so the padding set in the branch
        // above is repeated here.
        tv_size.setPadding(0, -5, 0, 0);
        tv_size1.setPadding(0, -5, 0, 0);
        initExpandableListView();
        loadData();

        Rect outRect = new Rect();
        getWindowManager().getDefaultDisplay().getRectSize(outRect);
        int height = outRect.bottom;
        // Half of the display height in pixels, e.g. 1920 gives 960. It replaces the default of
        // 1080.
        bottom = height / 2;


        bt_qingjiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Reads fields of gameDetailInfo, so the answer screen depends on the detail data
                // having been loaded by the time the button is tapped.
                GameAnswerActivity.startAction(mContext, gameDetailInfo.getGame_info().getGame_id(), gameDetailInfo.getGame_info().getGame_image().getThumb(), gameDetailInfo.getGame_info().getGame_name(), wanguo, wenti, huida);
            }
        });

        initRecycleView();

    }

    /**
     * Reads the game id from gameDetailInfo, so this may only run after the detail reply has been
     * stored. It always asks for page 1 with 10 items and an empty type.
     */
    private void loadDataHuodong() {
        pagination = new Pagination(1, 10);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("game_id", gameDetailInfo.getGame_info().getGame_id());
            jsonObject.put("type", "");
            jsonObject.put("pagination", pagination.getPageInfo());//分页信息
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxManager rxManager = new RxManager();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        rxManager.addSubscription(Api.getDefault().articles(body), new RxSubscriber<BaseResponse<ActivityInfo>>(mContext, false) {

            @Override
            protected void _onNext(BaseResponse<ActivityInfo> data) {
                getarticlesSuccess(data.data);
            }

            @Override
            protected void _onError(String message) {
                gearticlesFail();

            }
        });
    }

    private List<ActivityInfo.TopNewsListBeans> activityInfos = new ArrayList<>();
    private List<ActivityInfo.TopNewsListBeans> activityInfos01 = new ArrayList<>();
    ActivityInfo gameInfos = new ActivityInfo();
    ActivityInfo threeInfos = new ActivityInfo();
    ActivityInfo vouchersInfos;

    private void getarticlesSuccess(ActivityInfo vouchersInfo) {


        for (ActivityInfo.TopNewsListBeans topNewsListBeans : vouchersInfo.getList()) {
            if (topNewsListBeans.getStatus() == 1) {
                activityInfos01.add(topNewsListBeans);
            }
        }
        gameInfos.setList(activityInfos01);

        // Keeps at most the first three items with status 1 for the preview list, while the loop
        // above collects every item with status 1 for the full list.
        for (ActivityInfo.TopNewsListBeans topNewsListBeans : vouchersInfo.getList()) {
            if (activityInfos.size() < 3 && topNewsListBeans.getStatus() == 1) {
                activityInfos.add(topNewsListBeans);

            }
        }
        threeInfos.setList(activityInfos);
        LogUtils.loge("gameInfos==00   " + gameInfos);
        LogUtils.loge("gameInfos==111   " + gameInfos.getList());
        LogUtils.loge("gameInfos==222  " + gameInfos.getList().size());
        // With no active items, the expand control is hidden. With more than three, both the
        // expand control and the history section are shown. With one to three, only the history
        // section is shown, because all items already fit in the preview.
        if (gameInfos == null || gameInfos.getList() == null || gameInfos.getList().size() == 0) {
            rel_zhankai.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rel_zhankai, View.GONE);
        } else if (gameInfos != null && gameInfos.getList() != null && gameInfos.getList().size() > 3) {
            rel_zhankai.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rel_zhankai, View.VISIBLE);
            rl_lishihuodong.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rl_lishihuodong, View.VISIBLE);
        } else {
            rel_zhankai.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rel_zhankai, View.GONE);
            rl_lishihuodong.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(rl_lishihuodong, View.VISIBLE);
        }


        // The preview adapter is cleared before the three-item list is added, so it never shows
        // rows from an earlier reply. Its height is then recomputed for the same nested-scroll
        // reason as the trade list.
        foreshowAdapter.clearData();
        foreshowAdapter.addData(threeInfos.getList());
        StringUtil.setListViewHeightBasedOnChildren(tradeListView);
        this.vouchersInfos = vouchersInfo;

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the player when the screen leaves the foreground stops video playback from
        // running in the background.
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // Items come from the preview adapter, so only the three rows shown here can be opened
        // from this list.
        ActivityInfo.TopNewsListBeans item = (ActivityInfo.TopNewsListBeans) foreshowAdapter.getItem(position);
        NewsDetailGameActivity.startAction(mContext, item.getNews_id(), item.getNews_title(), item.getNew_content(), false, false, gameDetailInfo);
    }


    /**
     * Per-task listener that updates this screen with download progress and processes the finished
     * file.
     */
    private class DesListener extends DownloadListener {

        DesListener(String tag) {
            super(tag);
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            refreshUi(progress);
        }

        @Override
        public void onError(Progress progress) {
            // The exception is only present when the download library recorded one, so it is
            // null-checked before printing.
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            try {
                Log.d(TAG, "onFinish() called with: file = [" + file + "], progress = [" + progress + "]");
                SubpackageUtil.writeApk(file, SubpackageUtil.getTag(), GameDetailActivity.this);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onRemove(Progress progress) {

        }

    }

}
