/*
 * Shows a vertical, one-video-per-screen feed of game videos in a RecyclerView, with a single
 * VideoView moved into whichever page is selected and scrolling comment overlays (danmaku) drawn
 * above it. initData fills the list from a cached preference object, or fetches it through
 * getUserInfo, which pages in results and builds or refreshes the TikTokAdapter; pull-to-refresh
 * and load-more both go through getUserInfo and the shared Pagination page. startPlay reattaches
 * the player and re-prepares the danmaku view through shezhi; once the player is prepared,
 * loadData fetches that video's comments and addDanmaku queues each one as a scrolling item.
 * EventBus string events trigger a like or a reload, and a stored boolean decides whether danmaku
 * are shown.
 */
package com.cyberia.game.ui.main.videogame.newvideo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.dueeeke.videoplayer.util.L;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.R;
import com.cyberia.game.app.BaseAFragment;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommentListCallBack;
import com.cyberia.game.interfaces.GameListCallBack;
import com.cyberia.game.ui.fragment.FootprintFragment;
import com.cyberia.game.ui.main.adapter.TikTokAdapter;
import com.cyberia.game.ui.main.videogame.commrntlist.CommentBottomSheetDialogFragment;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.StandardVideoController;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * 竖向视频
 */
public class NewVideoFragment extends BaseAFragment<VideoView> {
    /**
     * Bound views are set by NewVideoFragment_ViewBinding and set back to null by its unbind, so
     * they are usable only while the fragment is bound.
     */
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list of the adapter; getUserInfo changes it in place, so the adapter and
     * Constants.Video_like keep seeing the same object.
     */
    private List<GameInfo.GameListBean> mVideoList = new ArrayList<>();
    private StandardVideoController mController;
    boolean isopen = false;
    private TikTokAdapter mTikTokAdapter;
    /**
     * Index of the page now playing; it starts at 0 and is read by the comment dialog and by
     * loadData to pick the current video.
     */
    private int mCurPos;
    /**
     * page drives video-list requests of 20 items and is advanced after each response; pages stays
     * at page 1 with size 200 and is used for comment requests.
     */
    Pagination page;
    Pagination pages;
    int whitch = 0;
    @BindView(R.id.mMyDanmakuView)
    DanmakuView mMyDanmakuView;
    //弹幕
    private DanmakuContext mContext;
    private BaseDanmakuParser mParser;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_vertical_video, container, false);
    }

    @Override
    public void initView() {
        try {
            // Registration lets onEventMainThread receive posted String events; onDestroy undoes
            // it.
            EventBus.getDefault().register(this);

        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    protected void initData() {
        // The cached list from shared preferences may be null; an empty list is used in that case.
        mVideoList = (List<GameInfo.GameListBean>) SPUtils.getSharedObjectData(getActivity(),"sp_key_is_video");
        if (mVideoList == null) {
            mVideoList = new ArrayList<>();
        }
        // One VideoView is shared by all pages and loops the current clip until another page is
        // selected.
        mVideoView = new VideoView(getActivity());
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        mVideoView.setLooping(true);
        mController = new StandardVideoController(getActivity());
        //首页视频页面
        Map<String,Object> params = new HashMap<String,Object>();
        // Reports a page-view analytics event carrying the user profile values held in Constants.
        params.put("age1", String.valueOf(Constants.age));
        params.put("sex", Constants.sex);
        params.put("level", Constants.level);
        params.put("username", Constants.username);
        MobclickAgent.onEventObject(getActivity(), "BrowseHomeVideoPage", params);
        mVideoView.setVideoController(mController);
        // initRecyclerView must run after the list is loaded, because it builds the adapter only
        // when the list has items.
        initRecyclerView();
        pages = new Pagination(1, 200);
        if (mVideoList != null) {
            if(mVideoList.size() == 0){
                page = new Pagination(1, 20);
                // initRecyclerView only builds the adapter when the list is non-empty, so with an
                // empty cache this request's callback builds it once data arrives.
                getUserInfo();
            }else {
                Constants.Video_like = mVideoList;
                // A non-empty cache stands in for page 1, so the next fetch starts at page 2; e.g.
                // with 20 cached items, the first load-more requests page 2.
                page = new Pagination(2, 20);
                // The adapter exists here because the list was non-empty when initRecyclerView
                // ran.
                addData(null);
            }
            ToRefresh();
            //设置弹幕是否打开
            if(SPUtils.getSharedBooleanData(getActivity(),"sp_key_is_danmaku_view",true)){
                if (mMyDanmakuView != null) {
                    mMyDanmakuView.show();
                }
            }else{
                if (mMyDanmakuView != null) {
                    mMyDanmakuView.hide();
                }
            }

            // This listener keeps the danmaku view in step with the player; startPlay adds a
            // separate listener for mute and visibility.
            mVideoView.addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int playState) {
                    // Reaching the prepared state is what loads the current video's comments as
                    // danmaku.
                    if( playState == VideoView.STATE_PREPARED){
                        //预加载数据
                        loadData();
                    }  else if( playState == VideoView.STATE_PLAYBACK_COMPLETED){
                        //视频播放完毕
                        mHandler.removeCallbacksAndMessages(null);
                    }

                    // Idle releases the danmaku view, pause pauses it, preparing restarts it,
                    // playing resumes it if paused, and completion clears both queued and
                    // on-screen items.
                    switch (playState) {
                        case VideoView.STATE_IDLE:
                            mMyDanmakuView.release();
                            break;
                        case VideoView.STATE_PAUSED:
                            if (mMyDanmakuView.isPrepared()) {
                                mMyDanmakuView.pause();
                            }
                            break;
                        case VideoView.STATE_PREPARING:
                            if (mMyDanmakuView.isPrepared()) {
                                mMyDanmakuView.restart();
                            }
                            break;
                        case VideoView.STATE_PLAYING:
                            if (mMyDanmakuView.isPrepared() && mMyDanmakuView.isPaused()) {
                                mMyDanmakuView.resume();
                            }
                            break;
                        case VideoView.STATE_PLAYBACK_COMPLETED:
                            mMyDanmakuView.clear();
                            mMyDanmakuView.clearDanmakusOnScreen();
                            break;
                    }
                }
            });
        }
    }
    public void oNactionBtn0( ) {
        // The stored flag is read with the same default as in initData.
        if(SPUtils.getSharedBooleanData(getActivity(),"sp_key_is_danmaku_view",true)){
            if (mMyDanmakuView != null) {
                mMyDanmakuView.hide();
                SPUtils.setSharedBooleanData(getActivity(),"sp_key_is_danmaku_view",false);
            }
        }else{
            if (mMyDanmakuView != null) {
                mMyDanmakuView.show();
                SPUtils.setSharedBooleanData(getActivity(),"sp_key_is_danmaku_view",true);
            }
        }
    }

    public void oNactionBtn1( ) {
        startActivity(new Intent(getActivity(), FootprintFragment.class));///点击足迹
    }

    //EventBus
    public void onEventMainThread(String contactEvent) {
        if ("DouYinController".equals(contactEvent)) {
            if (DataUtil.isLogin(getActivity())) {
                isopen = true;
                mTikTokAdapter.setlike();
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        }else if("zujiLike".equals(contactEvent)){
            // Resets paging to page 1 before fetching; getUserInfo replaces mVideoList for page 1.
            page.page = 1;
            getUserInfo();
        }
    }

    //初始化RecyclerView
    private void initRecyclerView() {
        if (mVideoList != null && mVideoList.size() > 0) {
            mTikTokAdapter = new TikTokAdapter(getActivity(), mVideoList,false);
            // Pages vertically, one item per screen, and reports page changes through
            // OnViewPagerListener.
            ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mTikTokAdapter);
            layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
                @Override
                public void onInitComplete() {
                    //初始化完成
                    if (!isopen) {
                        // On first layout this plays mCurPos, which is 0 initially, unless a like
                        // event has set isopen.
                        startPlay(mCurPos);
                    }
                }

                @Override
                public void onPageRelease(boolean isNext, int position) {
                    //释放
                    if (mCurPos == position) {
                        if (!isopen) {
                            // Only the page currently holding the player releases it; releasing a
                            // neighbouring page leaves playback alone.
                            mVideoView.release();
                        }
                    }
                }

                @Override
                public void onPageSelected(int position, boolean isBottom) {
                    //选中
                    if (mCurPos == position) return;
                    startPlay(position);
                }
            });
            mTikTokAdapter.setOnItemClickLitener(new TikTokAdapter.setOnItemClickListener() {
                @Override
                public void onItemClick() {
                    //点击评论
                    CommentBottomSheetDialogFragment myDialogFragment = new CommentBottomSheetDialogFragment();
                    // The dialog gets the current video's topic id, name and comment count, plus
                    // the size-200 comment pagination and the current index.
                    myDialogFragment.setDjjType(mVideoList.get(mCurPos).getComment_topic_id(),mVideoList.get(mCurPos).getGame_name(),mVideoList.get(mCurPos).getGame_comment_num(),pages,mCurPos);
                    FragmentManager fragmentManager = getChildFragmentManager();
                    myDialogFragment.show(fragmentManager, "");
                    // Reports the dialog display to the GrowingIO tracking SDK.
                    VdsAgent.showDialogFragment(myDialogFragment, fragmentManager, "");
                }
            });
        }
    }

    public void zanting() {
        // The player is null until initData runs, so both zanting and jixu check it first.
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    public void jixu() {
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    private Handler mHandler = new Handler();
    private void loadData() {
        // Each comment is cut to its first 21 characters and scheduled by its index; e.g. a
        // 30-character third comment (i = 2) keeps 21 characters and appears 4500 ms after the
        // danmaku view's current time.
        DataRequestUtil.getInstance(getActivity()).getCommentList(mVideoList.get(mCurPos).getComment_topic_id(), pages, new CommentListCallBack() {
            @Override
            public void getCallBack(CommentInfo commentInfo) {
                for(int i = 0;i<commentInfo.getComment_list().size();i++){
                    String content = commentInfo.getComment_list().get(i).getContent();
                    if(content.length()>21){
                        content = content.substring(0,21);
                    }
                    addDanmaku(content,i);
                }
            }
        });
    }

    private void startPlay(int position) {
        // The holder is read from the tag of the RecyclerView's first child view, not looked up by
        // position.
        TikTokAdapter.VideoHolder mViewHolder = (TikTokAdapter.VideoHolder) mRecyclerView.getChildAt(0).getTag();
        //把列表中预置的PlayerView添加到Controller中，注意isPrivate参数为true
        mVideoView.release();
        VideoUtils.removeViewFormParent(mVideoView);

        // The video URL is passed through PreloadManager.getPlayUrl before being given to the
        // player.
        String gameVideo = PreloadManager.getInstance(getActivity()).getPlayUrl(mVideoList.get(position).getVideo_url());
        L.i("startPlay: " + "position: " + position + "  url: " + gameVideo);
        mVideoView.setUrl(gameVideo);
        mController.addControlComponent(mViewHolder.mTikTokView, true);
        // Index 0 puts the player beneath the page's other children, such as the TikTokView
        // overlay.
        mViewHolder.mPlayerContainer.addView(mVideoView, 0);

        mVideoView.addOnStateChangeListener(mOnStateChangeListener);
        mVideoView.start();
        // mCurPos changes only after playback has been started for the new position.
        mCurPos = position;
        // Danmaku are set up afresh for each video, then paused or resumed to match whether the
        // fragment is visible.
        shezhi();
        if (isVisibles()) {
            if (mMyDanmakuView.isPrepared() && mMyDanmakuView.isPaused()) {
                mMyDanmakuView.resume();
            }
        } else {
            if (mMyDanmakuView.isPrepared()) {
                mMyDanmakuView.pause();
            }
        }
    }

    /**
     * Unmutes on preparing; on playing, it resumes when the fragment is visible and pauses when
     * not, and if mobile-network playback is off and the fragment is hidden it also stores that
     * mobile playback stays off.
     */
    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {
                case VideoView.STATE_PREPARING:
                    mVideoView.setMute(false);
                    break;
            }
            if (playState == VideoView.STATE_PLAYING) {
                if (VideoViewManager.instance().playOnMobileNetwork()) {
                    if (isVisibles()) {
                        if (mVideoView != null) {
                            mVideoView.resume();
                        }
                    } else {
                        if (mVideoView != null) {
                            mVideoView.pause();
                        }
                    }
                } else {
                    if (isVisibles()) {
                        if (mVideoView != null) {
                            mVideoView.resume();
                        }
                    } else {
                        if (mVideoView != null) {
                            mVideoView.pause();
                            VideoViewManager.instance().setPlayOnMobileNetwork(false);//如果点击取消继续使用GPRS
                        }
                    }
                }
            }
        }
    };

    /**
     * 回到顶部并刷新列表
     *
     * @param view
     */
    public void addData(View view) {
        // The view argument is not used; the adapter must already exist, or this throws.
        mRecyclerView.scrollToPosition(0);
        mTikTokAdapter.notifyDataSetChanged();
    }

    //刷新
    public void ToRefresh() {
        // Auto load-more fires onLoadMore when the list is scrolled to its end.
        refreshLayout.setEnableAutoLoadMore(true);
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response replace the list instead of appending.
                page.page = 1;
                getUserInfo();
                // The refresh animation is finished when the asynchronous fetch returns.
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // Both branches request the next page and finish the load-more animation at
                    // once, before the response arrives; the catch reports failure only for an
                    // exception thrown while issuing the request.
                    if (page.page == 2) {
                        getUserInfo();
                        refreshLayout.finishLoadMore(true);
                    } else {
                        getUserInfo();
                        refreshLayout.finishLoadMore(true);
                    }

                } catch (Exception e) {
                    refreshLayout.finishLoadMore(false);
                }

            }
        });
    }
    //获取列表
    private void getUserInfo() {
        // page.page is sent as-is and advanced only in the callback; e.g. a page 1 response
        // replaces the list and moves page to 2, then a load-more appends page 2 and moves to 3.
        DataRequestUtil.getInstance(getActivity()).allGameVideoList("", page, new GameListCallBack() {
            @Override
            public void getCallBack(GameInfo gameInfo) {
                // Page 1 replaces the list, later pages are appended, and the shared
                // Constants.Video_like is pointed at the same list object, which the adapter holds.
                if (page.page == 1) {
                    mVideoList.clear();
                }
                mVideoList.addAll(gameInfo.getGame_list());
                Constants.Video_like = mVideoList;
                if (mTikTokAdapter == null) {
                    initRecyclerView();
                } else {
                    mTikTokAdapter.notifyDataSetChanged();
                }
                page.page++;
                // Called after every response, including load-more ones, which ends any running
                // refresh animation.
                refreshLayout.finishRefresh();
            }
        });
    }

    //设置弹幕
    public void shezhi(){
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>(16);
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 8); // 滚动弹幕最大显示8行
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>(16);
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        mContext = DanmakuContext.create();
        mContext.setDuplicateMergingEnabled(false).setScrollSpeedFactor(1.2f).setScaleTextSize(1.2f).setMaximumLines(maxLinesPair).
                preventOverlapping(overlappingEnablePair);
        // The parser yields an empty set, so every item on screen comes from addDanmaku.
        mParser = new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
        mMyDanmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                // Drawing starts only once the view reports it is prepared, which happens after
                // the prepare call below.
                mMyDanmakuView.start();
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {
            }

            @Override
            public void drawingFinished() {

            }
        });
        mMyDanmakuView.prepare(mParser, mContext);
        mMyDanmakuView.enableDanmakuDrawingCache(true);
    }
    //加载弹幕数据
    public void addDanmaku(String content,int index) {
        // The spanned cache stuffer is set again on each added item, on the context created by the
        // latest shezhi.
        mContext.setCacheStuffer(new SpannedCacheStuffer(), null);
        BaseDanmaku danmaku = mContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        // The factory can return null; that comment is skipped.
        if (danmaku == null) {
            return;
        }
        danmaku.text = content;
        danmaku.padding = 15;
        danmaku.priority = 0;
        // Time is current time + (index + 1) × 1500 ms, so comments follow one another in order.
        danmaku.setTime(mMyDanmakuView.getCurrentTime() + 1500L * (index + 1));
        // Text size 35 with white text and shadow and a transparent border; padding 15 and
        // priority 0 apply to every item.
        danmaku.textSize = 35f;
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = Color.WHITE;
        danmaku.borderColor = Color.TRANSPARENT;
        mMyDanmakuView.addDanmaku(danmaku);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so no events are delivered after destruction.
        EventBus.getDefault().unregister(this);
    }
}
