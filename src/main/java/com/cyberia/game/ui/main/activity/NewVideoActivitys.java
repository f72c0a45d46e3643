/*
 * A vertically paged video feed that plays one shared VideoView at a time and overlays the current
 * item's comments as scrolling danmaku. initData seeds the list from a shared-preferences cache
 * and either shows it or fetches page 1. getUserInfo fetches pages into the same list and creates
 * the adapter when it does not exist yet. When paging lands on a new position, startPlay moves the
 * player into the visible item, starts it and rebuilds the danmaku configuration. Player state
 * changes then load comments for mCurPos through loadData and addDanmaku. String events from
 * EventBus trigger a like action or a reload.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.util.L;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.R;
import com.cyberia.game.app.BaseVideoActivity;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommentListCallBack;
import com.cyberia.game.interfaces.GameListCallBack;
import com.cyberia.game.ui.main.adapter.TikToksAdapter;
import com.cyberia.game.ui.main.videogame.commrntlist.CommentBottomSheetDialogFragments;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.StandardVideoController;
import com.cyberia.game.ui.main.videogame.newvideo.OnViewPagerListener;
import com.cyberia.game.ui.main.videogame.newvideo.PreloadManager;
import com.cyberia.game.ui.main.videogame.newvideo.TikTokRenderViewFactory;
import com.cyberia.game.ui.main.videogame.newvideo.VideoUtils;
import com.cyberia.game.ui.main.videogame.newvideo.ViewPagerLayoutManager;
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
 * mCurPos is shared by paging, the comment dialog and loadData, so it must point at the playing
 * item.
 */
public class NewVideoActivitys extends BaseVideoActivity<VideoView> {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.mMyDanmakuView)
    DanmakuView mMyDanmakuView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * This list instance is handed to the adapter and published to Constants.Video_like, so it is
     * changed in place rather than replaced after setup.
     */
    private List<GameInfo.GameListBean> mVideoList = new ArrayList<>();
    private TikToksAdapter mTikTokAdapter;
    /**
     * Starts at 0, which is the item onInitComplete plays first.
     */
    private int mCurPos;
    private StandardVideoController mController;
    /**
     * page drives feed paging and is incremented after each response; pages stays at page 1 with
     * size 200 and is reused for every comment request.
     */
    Pagination page;
    Pagination pages;
    /**
     * Set once a logged-in user sends the "DouYinController" event. While it is true,
     * onInitComplete does not autostart and onPageRelease keeps the player alive.
     */
    boolean isopen = false;

    @Override
    protected int initLayout() {
        return R.layout.fragment_vertical_video;
    }

    @Override
    public void initView() {

        // Registration lets onEventMainThread receive string events; a registration exception is
        // swallowed. onDestroy unregisters.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Both are rebuilt by shezhi on every startPlay, and addDanmaku reads mContext, so danmaku can
     * be added only after shezhi has run.
     */
    private DanmakuContext mContext;
    private BaseDanmakuParser mParser;

    @Override
    protected void initData() {
        // A null result is taken as an empty list; initRecyclerView builds no adapter for an empty
        // list, so the first page's callback builds it.
        mVideoList = (List<GameInfo.GameListBean>) SPUtils.getSharedObjectData(NewVideoActivitys.this, "sp_key_is_video");
        if (mVideoList == null) {
            mVideoList = new ArrayList<>();
        }
        // One looping VideoView is reused for all items and moved between item containers.
        mVideoView = new VideoView(this);
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        mVideoView.setLooping(true);
        mController = new StandardVideoController(this);
        // Sends an analytics event carrying the user attributes held in Constants.
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(this, "BrowseHomeVideoPage", map);
        mVideoView.setVideoController(mController);
        // With a non-empty cached list this builds the adapter now, which addData below relies on;
        // with an empty list the adapter is built later by getUserInfo's callback.
        initRecyclerView();
        pages = new Pagination(1, 200);
        if (mVideoList != null) {
            // An empty cache fetches page 1. A cached list is treated as page 1, so the next load
            // asks for page 2.
            if (mVideoList.size() == 0) {
                page = new Pagination(1, 20);
                getUserInfo();
            } else {
                Constants.Video_like = mVideoList;
                page = new Pagination(2, 20);
                addData(null);
            }
            ToRefresh();
            // The danmaku visibility preference defaults to true when unset.
            boolean isDanmakuView = SPUtils.getSharedBooleanData(NewVideoActivitys.this, "sp_key_is_danmaku_view", true);
            if (isDanmakuView) {
                if (mMyDanmakuView != null) {
                    mMyDanmakuView.show();
                }
            } else {
                if (mMyDanmakuView != null) {
                    mMyDanmakuView.hide();
                }
            }
            mVideoView.addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int playState) {
                    // Play state 2 loads comments for the current item as danmaku. State 5 removes
                    // pending callbacks from mHandler.
                    if (playState == 2) {
                        loadData();
                    } else if (playState == 5) {
                        mHandler.removeCallbacksAndMessages(null);
                    }
                    // Mirrors player states onto the danmaku view: 0 releases it, 1 restarts it
                    // and 4 pauses it if prepared, 3 resumes it only if prepared and paused, and 5
                    // clears it.
                    switch (playState) {
                        case 0:
                            mMyDanmakuView.release();
                            break;
                        case 1:
                            if (mMyDanmakuView.isPrepared()) {
                                mMyDanmakuView.restart();
                            }
                            break;
                        case 3:
                            if (mMyDanmakuView.isPrepared() && mMyDanmakuView.isPaused()) {
                                mMyDanmakuView.resume();
                            }
                            break;
                        case 4:
                            if (mMyDanmakuView.isPrepared()) {
                                mMyDanmakuView.pause();
                            }
                            break;
                        case 5:
                            mMyDanmakuView.clear();
                            mMyDanmakuView.clearDanmakusOnScreen();
                            break;
                    }

                }
            });
        }
    }

    /**
     * EventBus calls this method on the main thread for posted String events.
     */
    public void onEventMainThread(String behavior) {
        if ("DouYinController".equals(behavior)) {
            // A logged-in user sets isopen and triggers the adapter's like action; anyone else is
            // sent to LoginActivity.
            if (DataUtil.isLogin(NewVideoActivitys.this)) {
                isopen = true;
                mTikTokAdapter.setlike();
            } else {
                startActivity(new Intent(NewVideoActivitys.this, LoginActivity.class));
            }
        } else if ("zujiLike".equals(behavior)) {
            // Only the page number is reset; getUserInfo replaces mVideoList when page 1 returns.
            page.page = 1;
            getUserInfo();
        }
    }

    /**
     * Does nothing for an empty list, so it is safe to call again from getUserInfo while
     * mTikTokAdapter is still null.
     */
    private void initRecyclerView() {
        if (mVideoList != null && mVideoList.size() > 0) {
            mTikTokAdapter = new TikToksAdapter(this, mVideoList, false);
            ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(mTikTokAdapter);
            layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
                @Override
                public void onInitComplete() {
                    // Plays the item at mCurPos (0 on first layout) unless isopen is set.
                    if (!isopen) {
                        startPlay(mCurPos);
                    }
                }

                @Override
                public void onPageRelease(boolean isNext, int position) {
                    // The player is released only when the page leaving the screen is the one
                    // playing.
                    if (mCurPos == position) {
                        if (!isopen) {
                            mVideoView.release();
                        }
                    }
                }

                @Override
                public void onPageSelected(int position, boolean isBottom) {
                    // Reselecting the playing page is ignored, so the video does not restart.
                    if (mCurPos == position) return;
                    startPlay(position);
                }
            });
            mTikTokAdapter.setOnItemClickLitener(new TikToksAdapter.setOnItemClickListener() {
                @Override
                public void onItemClick() {
                    // The comment sheet is built from the item at mCurPos: its topic id, name and
                    // comment count, plus pages and the position.
                    CommentBottomSheetDialogFragments c = new CommentBottomSheetDialogFragments();
                    c.setDjjType(mVideoList.get(mCurPos).getComment_topic_id(), mVideoList.get(mCurPos).getGame_name(), mVideoList.get(mCurPos).getGame_comment_num(), pages, mCurPos);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    c.show(fragmentManager, "");
                    // VdsAgent is told about the dialog in addition to the normal show call.
                    VdsAgent.showDialogFragment(c, fragmentManager,"");
                }
            });
        }
    }

    //初始化弹幕
    private void loadData() {
        // Each returned comment's content is cut to 21 characters; for example, a 30-character
        // comment keeps its first 21. Its list index is passed on so the comments are staggered in
        // time.
        DataRequestUtil.getInstance(this).getCommentList(mVideoList.get(mCurPos).getComment_topic_id(), pages, new CommentListCallBack() {
            @Override
            public void getCallBack(CommentInfo bean) {
                for (int i = 0; i < bean.getComment_list().size(); i++) {
                    String name = bean.getComment_list().get(i).getContent();
                    if (name.length() > 21) {
                        name = name.substring(0, 21);
                    }
                    addDanmaku(name, i);
                }
            }
        });
    }

    /**
     * In the shown code this is only ever cleared, which happens on play state 5.
     */
    private Handler mHandler = new Handler();
    /**
     * 开始播放
     *
     * @param position 列表位置
     */
    private void startPlay(int position) {
        // Takes the RecyclerView's first child as the current page, so its tag must be a
        // VideoHolder.
        View itemView = mRecyclerView.getChildAt(0);
        TikToksAdapter.VideoHolder viewHolder = (TikToksAdapter.VideoHolder) itemView.getTag();
        // The player is released and detached first, because a View with a parent cannot be added
        // to another container.
        mVideoView.release();
        VideoUtils.removeViewFormParent(mVideoView);
        // The item's URL is passed through PreloadManager.getPlayUrl.
        String playUrl = PreloadManager.getInstance(NewVideoActivitys.this).getPlayUrl(mVideoList.get(position).getVideo_url());
        L.i("startPlay: " + "position: " + position + "  url: " + playUrl);
        mVideoView.setUrl(playUrl);
        // The item's own view becomes a component of the shared controller.
        mController.addControlComponent(viewHolder.mTikTokView, true);
        viewHolder.mPlayerContainer.addView(mVideoView, 0);
        mVideoView.addOnStateChangeListener(mOnStateChangeListener);
        mVideoView.start();
        // mCurPos is updated only after start, so onPageSelected compares against the position now
        // playing.
        mCurPos = position;
        // Rebuilds the danmaku context and parser for the new item.
        shezhi();

    }

    /**
     * Scrolls to the top and redraws the list; mTikTokAdapter must already exist.
     */
    public void addData(View view) {
        mRecyclerView.scrollToPosition(0);
        mTikTokAdapter.notifyDataSetChanged();
    }

    /**
     * A pull-to-refresh resets page to 1, and getUserInfo then clears the list. A load-more
     * request fetches whatever page.page currently holds.
     */
    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page.page = 1;
                getUserInfo();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // Load-more is reported finished as soon as the request is sent; only an
                    // exception thrown while sending reports failure.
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

    /**
     * 获取游戏视频列表
     */
    private void getUserInfo() {
        // firstPage is read before the request because the callback increments page.page. For
        // example, after a refresh page is 1, so firstPage is true, the list is cleared and page
        // becomes 2.
        final boolean firstPage = page.page == 1;
        DataRequestUtil.getInstance(this).allGameVideoList("", page, new GameListCallBack() {
            @Override
            public void getCallBack(GameInfo game_list) {
                // The first page replaces the cache, later pages are appended, and the adapter,
                // which holds this same list, is told of the change.
                if (firstPage) {
                    mVideoList.clear();
                }
                mVideoList.addAll(game_list.getGame_list());
                Constants.Video_like = mVideoList;
                if (mTikTokAdapter == null) {
                    initRecyclerView();
                } else {
                    mTikTokAdapter.notifyDataSetChanged();
                }
                // Advancing only on a response means the next load asks for the following page: 1,
                // then 2, then 3.
                page.page++;
                // finishRefresh is called for load-more responses as well.
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Added to the player in each startPlay call; it turns sound on when play state 1 is reached.
     */
    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {

        }

        @Override
        public void onPlayStateChanged(int playState) {
            if (playState == 1) {
                mVideoView.setMute(false);

            }
        }
    };

    /**
     * Builds a fresh DanmakuContext with no duplicate merging, scroll speed and text scale of 1.2,
     * line limits and overlap rules. It then prepares the view with a parser that returns an empty
     * set, so addDanmaku is the only source of content.
     */
    public void shezhi() {
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 8); // 滚动弹幕最大显示8行
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        mContext = DanmakuContext.create();
        mContext.setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);
        mParser = new BaseDanmakuParser() {
            //解析数据源  可自定义
            @Override
            protected IDanmakus parse() {
                // 需要返回一个实例，别返回null
                return new Danmakus();
            }
        };
        // 准备就绪后，显示弹幕
        mMyDanmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void updateTimer(DanmakuTimer danmakuTimer) {
            }

            @Override
            public void drawingFinished() {

            }

            // 当弹幕控件已准备就绪的时候调用
            @Override
            public void prepared() {
                mMyDanmakuView.start();
            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {
            }
        });
        // The prepared callback set above starts the view once this asynchronous prepare
        // completes.
        mMyDanmakuView.prepare(mParser, mContext);
        mMyDanmakuView.enableDanmakuDrawingCache(true);

    }

    public void addDanmaku(String str, int position) {
        // Sets the cache stuffer again on every add.
        mContext.setCacheStuffer(new SpannedCacheStuffer(), null); // 图文混排使用SpannedCacheStuffer
        final BaseDanmaku danmaku = mContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        // A null danmaku from the factory is skipped without adding anything.
        if (danmaku == null) {
            return;
        }
        danmaku.text = str;
        danmaku.padding = 15;
        danmaku.priority = 0;
        // Show time is currentTime + 1500 ms × (index + 1); e.g. at 1000 ms index 2 appears at
        // 5500.
        danmaku.setTime(mMyDanmakuView.getCurrentTime() + 1500L * (position + 1));
        // Text, shadow and border styling are fixed for every comment.
        danmaku.textSize = 35f ;
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = Color.WHITE;
        danmaku.borderColor = Color.TRANSPARENT;
        mMyDanmakuView.addDanmaku(danmaku);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);

    }
}
