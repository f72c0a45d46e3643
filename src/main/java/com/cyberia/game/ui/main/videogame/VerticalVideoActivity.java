/*
 * Shows a list of games as full-screen pages in a vertical pager, each with cover, icon, name,
 * size, discount tag, description chips and like, comment and share counters, and can overlay a
 * game's comments as scrolling danmaku. initView gets the list from the first server page in store
 * mode or from the launching intent, and init builds one page per game with getImageData before
 * nidsds binds the like control of the current page. Swiping updates mCurrentItem, rebinds that
 * page and, on the last page, appends the next server page. String events on EventBus refresh
 * counters or add a like.
 */
package com.cyberia.game.ui.main.videogame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cyberia.common.base.BasezActivity;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.bean.CommentInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommentListCallBack;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.interfaces.GameListCallBack;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.videogame.commrntlist.CommentBottomSheetDialogFragment;
import com.cyberia.game.ui.main.videogame.like.Like;
import com.cyberia.game.ui.main.videogame.like.ShineButton;
import com.cyberia.game.ui.manager.activity.WebViewActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

public class VerticalVideoActivity extends BasezActivity {
    @BindView(R.id.verticalviewpager)
    VerticalViewPager mVerticalViewpager;
    /**
     * Pager adapter over mViews; a rebuilt list reaches it through setmViews followed by
     * notifyDataSetChanged.
     */
    private DouYinAdapter mDouYinAdapter;
    /**
     * Deserialized from the launching intent on the non-store path only; in store mode it stays
     * null.
     */
    GameInfo gameInfo;
    /**
     * Page to open first, read from the intent's "position" extra; -1, its default when the extra
     * is absent, makes getImageData skip setCurrentItem and leave the pager on page 0. In store
     * mode it is never assigned and stays 0.
     */
    private int position;
    @BindView(R.id.back_img)
    LinearLayout back_img;
    /**
     * These view fields are shared by every page: getImageData and getDouyinListData reassign them
     * for each item they inflate, so after a build they point at the last page, and nidsds must
     * repoint the ones the like handling needs at the current page.
     */
    ImageView game_icon;
    private TextView game_name;
    private TextView label_text;
    private TextView dis_tag;
    private TextView game_intro;
    private TextView tv_ssc;
    private TextView tv_djj;
    private LinearLayout welfare_parent;
    private TextView intro_text;
    private TextView tv_xiazainum;
    private LinearLayout rl_down;
    private TextView tv_fenxaingnum;
    private TextView tv_pinlun;
    private RelativeLayout ll_dianzan;
    private LinearLayout ll_pinglun;
    private LinearLayout ll_fenxaing;
    private RelativeLayout rl_gamexq;
    /**
     * Server paging for loading more games: getDouyinListData advances page, and count is the page
     * size used there and in nidsd to locate an item. Created in init, so it is null until the
     * list has been obtained.
     */
    Pagination pagination;
    private Like like;


    /**
     * Starts the activity from any context; FLAG_ACTIVITY_NEW_TASK lets a non-activity context
     * start it, and FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance in the
     * task. data must be Serializable, because initView reads it back with getSerializableExtra
     * and casts it.
     */
    public static void startAction(Context mContext, GameInfo data, int position) {
        Intent intent = new Intent(mContext, VerticalVideoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("gameListBean", data);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }

    /**
     * Games in pager order; index i here is page i of mViews and of the pager, because both lists
     * are filled by the same loop. Replaced as a whole on first load and only appended to
     * afterwards.
     */
    private List<GameInfo.GameListBean> mList = new ArrayList<>();

    /**
     * Index of the page being shown, updated in onPageSelected; click handlers and callbacks read
     * it when they run, not when they were set up.
     */
    private int mCurrentItem;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vertical_videos;
    }

    /**
     * One inflated page per game, in the same order as mList; this is the list the adapter
     * displays.
     */
    private List<View> mViews = new ArrayList<>();
    /**
     * shineButton, tv_dianzanshu and mCover are reused like the view fields above; nidsds leaves
     * shineButton and tv_dianzanshu on the current page for the like handlers.
     */
    ShineButton shineButton;
    private TextView tv_dianzanshu;
    ImageView mCover;


    @Override
    public void initView() {


        // A registration exception is swallowed. Unregistering happens in onBackPressed and onDestroy.
        try {

            EventBus.getDefault().register(this);
        } catch (Exception ex) {
        }

        // In store mode the intent is ignored: the first 20 games are fetched and the activity
        // starts at page 0. The list is also saved under "sp_key_is_video", and init runs only
        // when the response arrives, so no page exists before then.
        if (DataUtil.android_store_code(mContext)) {
            Pagination pagination1 = new Pagination(1, 20);
            DataRequestUtil.getInstance(mContext).allGameVideoList("1", pagination1, new GameListCallBack() {
                @Override
                public void getCallBack(GameInfo info) {

                    SPUtils.setSharedObjectData(mContext, "sp_key_is_video", info.getGame_list());
                    mList = info.getGame_list();
                    init();
                }
            });

        } else {
            // Otherwise the games and the starting page come from the extras written by
            // startAction, and the pages are built straight away.
            gameInfo = (GameInfo) getIntent().getSerializableExtra("gameListBean");
            mList = gameInfo.getGame_list();
            // position and mCurrentItem start equal, so nidsds in init binds the same page the
            // pager is opened on.
            this.position = mCurrentItem = getIntent().getIntExtra("position", -1);
            init();
        }


        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    private void init() {
        // Later pages are fetched 50 at a time, or 20 at a time on the store path to match its
        // first request.
        pagination = new Pagination(1, DataUtil.android_store_code(mContext) ? 20 : 50);
        // getImageData must run before nidsds, because nidsds looks up mViews at mCurrentItem and
        // mViews stays empty until getImageData fills it.
        getImageData();

        nidsds();
        // The overlay choice is persisted under "sp_key_is_danmaku_view" and defaults to shown;
        // the button background marks the state, danmux for shown and danmuy for hidden, and is
        // set only when the overlay view exists.
        boolean isDanmakuShow = SPUtils.getSharedBooleanData(mContext, "sp_key_is_danmaku_view", true);
        if (isDanmakuShow) {
            if (mDanmakuView != null) {
                mDanmakuView.show();
                btn.setBackground(getResources().getDrawable(R.mipmap.danmux));
            }
        } else {
            if (mDanmakuView != null) {
                mDanmakuView.hide();
                btn.setBackground(getResources().getDrawable(R.mipmap.danmuy));
            }
        }
        // Toggles the overlay and saves the new state, so the choice carries over to later
        // openings. After onDestroy has nulled the view, taps do nothing.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDanmakuView != null && mDanmakuView.isShown()) {
                    mDanmakuView.hide();
                    btn.setBackground(getResources().getDrawable(R.mipmap.danmuy));
                    SPUtils.setSharedBooleanData(mContext, "sp_key_is_danmaku_view", false);
                } else {
                    if (mDanmakuView != null && !mDanmakuView.isShown()) {
                        mDanmakuView.show();
                        btn.setBackground(getResources().getDrawable(R.mipmap.danmux));
                        SPUtils.setSharedBooleanData(mContext, "sp_key_is_danmaku_view", true);
                    }
                }
            }
        });
    }

    /**
     * Holds the overlay settings and the factory that addDanmaku and loadData create items from;
     * it is assigned only in initDanmaku, so those methods need initDanmaku to have run first.
     */
    DanmakuContext mDmkContext;
    @BindView(R.id.dv)
    DanmakuView mDanmakuView;
    @BindView(R.id.btn)
    TextView btn;

    /**
     * Configures the overlay and prepares the view; comments are requested only from the prepared
     * callback, so items are added only once the view has been prepared and started.
     */
    private void initDanmaku() {

        mDmkContext = DanmakuContext.create();
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 8); // 滚动弹幕最大显示8行
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        // Identical texts are not merged, items scroll at 1.2 times the default speed and text is
        // scaled by 1.2.
        mDmkContext.setDuplicateMergingEnabled(false).setScrollSpeedFactor(1.2f).setScaleTextSize(1.2f)
                .setMaximumLines(maxLinesPair).preventOverlapping(overlappingEnablePair);
        if (mDanmakuView != null) {
            BaseDanmakuParser mParser = getDefaultDanmakuParser();
            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void drawingFinished() {


                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {

                }

                @Override
                public void prepared() {
                    // Starting the view and raising showDanmaku here lets loadData add items for
                    // the game that is on screen when preparation finishes.
                    mDanmakuView.start();
                    showDanmaku = true;
                    loadData(mList.get(mCurrentItem).getComment_topic_id());
                }
            });
            // The parser yields no items, so the overlay begins empty and is filled only by
            // addDanmaku and loadData.
            mDanmakuView.prepare(mParser, mDmkContext);
            mDanmakuView.enableDanmakuDrawingCache(true);
        }
    }

    /**
     * Most recent comment response from loadData; each load replaces it rather than merging.
     */
    CommentInfo commentInfos = new CommentInfo();

    /**
     * Called by EventBus on the main thread for every String posted while this activity is
     * registered. Only two values act: "CommentBottomSheetDialogFragment" refreshes the counters
     * of the current page and "DouYinController" likes its video; any other string, including the
     * game id posted after a like, falls through both checks.
     */
    public void onEventMainThread(String msg) {
        if ("CommentBottomSheetDialogFragment".equals(msg)) {
            nidsd();
        }

        if ("DouYinController".equals(msg)) {
            //如果登录了
            if (DataUtil.isLogin(mContext)) {
                // The button is read from the current page's view, while the count goes to the
                // shared tv_dianzanshu, which nidsds has pointed at the same page.
                final ShineButton shineButton = mViews.get(mCurrentItem).findViewById(R.id.po_image0);
                String VideoLikeNum = mList.get(mCurrentItem).getVideoLikeNum();
                //先判断动态是否已经点赞
                boolean videoIsLiked = mList.get(mCurrentItem).isVideoIsLiked();
                // This path only adds a like: it does nothing when the loaded flag or the button
                // already shows one. On success the shown count is the loaded count plus one, so
                // "41" becomes "42".
                if (!videoIsLiked && !shineButton.isChecked()) {
                    DataRequestUtil.getInstance(mContext).likeVideo(mList.get(mCurrentItem).getMaiyou_gameid(), new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            shineButton.showAnim();
                            shineButton.setChecked(true);
                            tv_dianzanshu.setText(String.valueOf(Integer.parseInt(VideoLikeNum) + 1));
                        }
                    });
                }
            } else {
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
            }

        }
    }

    /**
     * Re-fetches the page that holds the current item and refreshes the three counters of the
     * visible page, using the item's offset within that page. An index outside the response is
     * swallowed by the catch.
     */
    private void nidsd() {
        // Copied before the request so the response updates the page that was current when it was
        // sent, even if the user has swiped since.
        final int item = mCurrentItem;
        // Finds the server page that holds the item: with count 50, item 57 is on page 57 / 50 + 1
        // = 2, at offset 57 % 50 = 7 in the response. Same list request as initView and
        // getDouyinListData.
        Pagination itemPage = new Pagination(item / pagination.count + 1, pagination.count);
        DataRequestUtil.getInstance(mContext).allGameVideoList("1", itemPage, new GameListCallBack() {
            @Override
            public void getCallBack(GameInfo info) {
                try {

                    // The view is looked up when the response arrives, so after getDouyinListData
                    // has rebuilt mViews this is the new view at that index.
                    View view = mViews.get(item);
                    TextView tv_pinlun = view.findViewById(R.id.tv_pinlun);
                    TextView tv_fenxaingnum = view.findViewById(R.id.tv_fenxaingnum);
                    TextView tv_dianzanshu = view.findViewById(R.id.tv_dianzanshu);
                    String game_comment_num = info.getGame_list().get(item % pagination.count).getGame_comment_num();
                    String videoShareNum = info.getGame_list().get(item % pagination.count).getVideoShareNum();
                    String videoLikeNum = info.getGame_list().get(item % pagination.count).getVideoLikeNum();

                    // Each counter shows "0" for empty or "0", its own text up to four characters,
                    // and longer values through StringUtil.getSingleDouble3 with a "w" suffix;
                    // getImageData applies the same rule.
                    if (StringUtil.isEmpty(game_comment_num) || "0".equals(game_comment_num)) {
                        tv_pinlun.setText("0");
                    } else {
                        if (game_comment_num.length() > 4) {
                            tv_pinlun.setText(StringUtil.getSingleDouble3(game_comment_num) + "w");
                        } else {
                            tv_pinlun.setText(game_comment_num);
                        }
                    }

                    if (StringUtil.isEmpty(videoShareNum) || "0".equals(videoShareNum)) {
                        tv_fenxaingnum.setText("0");
                    } else {
                        if (videoShareNum.length() > 4) {
                            tv_fenxaingnum.setText(StringUtil.getSingleDouble3(videoShareNum) + "w");
                        } else {
                            tv_fenxaingnum.setText(videoShareNum);
                        }
                    }

                    if (StringUtil.isEmpty(videoLikeNum) || "0".equals(videoLikeNum)) {
                        tv_dianzanshu.setText("0");
                    } else {
                        if (videoLikeNum.length() > 4) {
                            tv_dianzanshu.setText(StringUtil.getSingleDouble3(videoLikeNum) + "w");
                        } else {
                            tv_dianzanshu.setText(videoLikeNum);
                        }
                    }

                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Points shineButton, ll_dianzan, tv_dianzanshu and mCover at the current page and gives that
     * page's like area a click handler. Called from init, on every page change and after more
     * games are appended, because the shared fields otherwise point at the last page inflated.
     */
    private void nidsds() {
        View view = mViews.get(mCurrentItem);
        shineButton = view.findViewById(R.id.po_image0);
        ll_dianzan = (RelativeLayout) view.findViewById(R.id.ll_dianzan);
        tv_dianzanshu = (TextView) view.findViewById(R.id.tv_dianzanshu);
        mCover = (ImageView) view.findViewById(R.id.cover_img);

        ll_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//如果登录了
                // Only logged-in users send a request; others get the login screen and nothing
                // changes.
                if (DataUtil.isLogin(mContext)) {
                    try {
                        DataRequestUtil.getInstance(mContext).likeVideo(mList.get(mCurrentItem).getMaiyou_gameid(), new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                // Announces the liked game's id on EventBus; this activity also
                                // receives it, and onEventMainThread ignores it.
                                EventBus.getDefault().post(mList.get(mCurrentItem).getMaiyou_gameid());
                                // The response changes nothing in mList, so the shown count is
                                // worked out from the loaded count, the loaded liked flag and the
                                // button's current state; mCurrentItem and the shared fields are
                                // read when the response arrives.
                                String VideoLikeNum = mList.get(mCurrentItem).getVideoLikeNum();
//先判断动态是否已经点赞
                                boolean videoIsLiked = mList.get(mCurrentItem).isVideoIsLiked();
                                // With a loaded count of "10" already liked: a checked button
                                // unchecks and shows 9, an unchecked one checks and shows 10. Not
                                // liked: checked unchecks and shows 10, unchecked checks and shows
                                // 11. Repeated taps therefore alternate the button, and the count
                                // stays within one of the loaded value.
                                if (videoIsLiked) {
                                    //如果已经点赞了
                                    if (shineButton.isChecked()) {
                                        shineButton.setCancel();
                                        shineButton.setChecked(false);
                                        tv_dianzanshu.setText(String.valueOf(Integer.parseInt(VideoLikeNum) - 1));
                                    } else {
                                        shineButton.showAnim();
                                        shineButton.setChecked(true);
                                        tv_dianzanshu.setText(VideoLikeNum);
                                    }

                                } else {
                                    if (shineButton.isChecked()) {
                                        shineButton.setCancel();
                                        shineButton.setChecked(false);
                                        tv_dianzanshu.setText(VideoLikeNum);
                                    } else {
                                        shineButton.showAnim();
                                        shineButton.setChecked(true);
                                        tv_dianzanshu.setText(String.valueOf(Integer.parseInt(VideoLikeNum) + 1));
                                    }

                                }


                            }
                        });

                    } catch (Exception ex) {

                    }

                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));

                }

            }
        });
    }

    /**
     * 发送弹幕
     */
    private void addDanmaku(String content) {
        // Needs mDmkContext from initDanmaku. Adds one white right-to-left item timed half a
        // second after the overlay's current time.
        BaseDanmaku danmaku = mDmkContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        if (danmaku == null || mDanmakuView == null) {
            return;
        }
        // Texts are cut to 21 characters, so a 30-character comment shows only its first 21.
        if (content.length() > 21) {
            content = content.substring(0, 21);
        }
        danmaku.text = content;
        danmaku.padding = 15;
        danmaku.priority = 0;  // 可能会被各种过滤器过滤并隐藏显示
        danmaku.setTime(mDanmakuView.getCurrentTime() + 500);
        danmaku.textSize = 35f;
        danmaku.textColor = Color.WHITE;
        danmaku.textShadowColor = Color.WHITE;
        danmaku.borderColor = Color.TRANSPARENT;
        mDanmakuView.addDanmaku(danmaku);
    }


    /**
     * Records the current page as the playing one and points mCover at its cover image;
     * getImageData posts it so it runs after the adapter and starting page are set.
     */
    private void startPlay() {
        View view = mViews.get(mCurrentItem);
        FrameLayout container = view.findViewById(R.id.container);
        mCover = (ImageView) view.findViewById(R.id.cover_img);
        mPlayingPosition = mCurrentItem;
    }

    /**
     * 创建解析器对象，解析输入流
     */
    public static BaseDanmakuParser getDefaultDanmakuParser() {
        // Returns a parser whose parse gives an empty collection, so the view starts with no items
        // of its own.
        return new BaseDanmakuParser() {

            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
    }

    /**
     * Index of the page startPlay last ran for; assigned only there.
     */
    private int mPlayingPosition;

    @Override
    protected void onPause() {
        super.onPause();
        // The prepared check keeps pause and resume off a view that never finished preparing or
        // was nulled in onDestroy; resume also requires it to be paused.
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
    }


    /**
     * Gate for loadData: raised when the overlay is prepared and dropped on every page change, so
     * a comment response that arrives after a swipe adds nothing.
     */
    boolean showDanmaku;

    /**
     * 动态获取评论列表
     *
     * @param comment_topic_id
     */
    private void loadData(String comment_topic_id) {
        // Requests the first 500 comments of the topic as one page; there is no follow-up request,
        // so later comments never appear.
        Pagination pagination = new Pagination(1, 500);
        DataRequestUtil.getInstance(this).getCommentList(comment_topic_id, pagination,
                new CommentListCallBack() {
                    @Override
                    public void getCallBack(final CommentInfo commentInfo) {
                        // Empties the previous list before the field is replaced by the new
                        // response.
                        if (commentInfos.getComment_list() != null && commentInfos.getComment_list().size() > 0) {
                            commentInfos.getComment_list().clear();
                        }

                        commentInfos = commentInfo;
                        //弹幕的添加
                        for (int i = 0; i < commentInfos.getComment_list().size(); i++) {
                            // showDanmaku is checked on each pass, so dropping it stops the loop
                            // at the next comment.
                            if (showDanmaku) {
                                BaseDanmaku danmaku = mDmkContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
                                String content = commentInfos.getComment_list().get(i).getContent();
                                // This returns from the whole callback, so a null factory result
                                // or a nulled view stops every remaining comment.
                                if (danmaku == null || mDanmakuView == null) {
                                    return;
                                }
                                if (content.length() > 21) {
                                    content = content.substring(0, 21);
                                }
                                danmaku.text = content;
                                danmaku.padding = 15;
                                danmaku.priority = 0;  // 可能会被各种过滤器过滤并隐藏显示
                                // Items are spaced 1.5 s apart from the overlay's current time:
                                // comment 0 now, comment 1 at +1.5 s, comment 3 at +4.5 s; with
                                // 500 comments the last starts about 12.5 minutes later.
                                danmaku.setTime(mDanmakuView.getCurrentTime() + i * 1500);
                                danmaku.textSize = 35f;
                                danmaku.textColor = Color.WHITE;
                                danmaku.textShadowColor = Color.WHITE;
                                danmaku.borderColor = Color.TRANSPARENT;
                                mDanmakuView.addDanmaku(danmaku);
                                Log.e("dasdsad", "run : " + i + "  当前线程：" + Thread.currentThread().getName());
                            } else {
                                break;
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, then releases the overlay and nulls the field, which makes
        // the null checks in the toggle, addDanmaku, loadData, onPause and onResume skip it from
        // here on.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mDanmakuView != null) {
            // dont forget release!
            mDanmakuView.release();
            mDanmakuView = null;
        }
    }

    /**
     * Builds one page per game in mList, appends each to mViews, then installs the adapter, the
     * starting page, the page-change listener and a posted startPlay. getDouyinListData repeats
     * the same per-item setup when it rebuilds all pages.
     */
    public void getImageData() {

        for (final GameInfo.GameListBean item : mList) {

            View view = LayoutInflater.from(this).inflate(R.layout.view_video_item, null);
            mCover = (ImageView) view.findViewById(R.id.cover_img);
            game_icon = (ImageView) view.findViewById(R.id.game_icon);
            game_name = (TextView) view.findViewById(R.id.game_name);
            label_text = (TextView) view.findViewById(R.id.label_text);
            tv_ssc = (TextView) view.findViewById(R.id.tv_ssc);
            tv_djj = (TextView) view.findViewById(R.id.tv_djj);
            game_intro = (TextView) view.findViewById(R.id.game_intro);
            dis_tag = (TextView) view.findViewById(R.id.dis_tag);
            intro_text = (TextView) view.findViewById(R.id.intro_text);
            tv_xiazainum = (TextView) view.findViewById(R.id.tv_xiazainum);
            welfare_parent = (LinearLayout) view.findViewById(R.id.welfare_parent);


            tv_fenxaingnum = (TextView) view.findViewById(R.id.tv_fenxaingnum);
            tv_pinlun = (TextView) view.findViewById(R.id.tv_pinlun);
            tv_dianzanshu = (TextView) view.findViewById(R.id.tv_dianzanshu);
            ll_dianzan = (RelativeLayout) view.findViewById(R.id.ll_dianzan);
            ll_pinglun = (LinearLayout) view.findViewById(R.id.ll_pinglun);
            ll_fenxaing = (LinearLayout) view.findViewById(R.id.ll_fenxaing);
            rl_down = (LinearLayout) view.findViewById(R.id.rl_down);
            rl_gamexq = (RelativeLayout) view.findViewById(R.id.rl_gamexq);

            // The like button is initialised with this activity and checked to match the server's
            // liked flag for the game.
            shineButton = view.findViewById(R.id.po_image0);
            if (shineButton != null) {
                shineButton.init(VerticalVideoActivity.this);
            }
            boolean videoIsLiked = item.isVideoIsLiked();
            if (videoIsLiked) {
                //如果已经点赞了
                shineButton.setChecked(true);


            } else {
                shineButton.setChecked(false);


            }


            // In store mode the download row is hidden and the game-detail click is never
            // installed; otherwise tapping that area opens the detail screen of this page's game.
            if (DataUtil.android_store_code(mContext)) {
                rl_down.setVisibility(View.GONE);
            } else {
                rl_down.setVisibility(View.VISIBLE);
                rl_gamexq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        GameDetailActivityNew.startAction(mContext, item.getGame_id(), item.getGame_name());


                    }
                });
            }


            game_name.setText(item.getGame_name());
            tv_dianzanshu.setText(item.getVideoLikeNum());
            // Opens the comment sheet for this page's game; item is fixed to the page, while
            // mCurrentItem is read at tap time, and the sheet receives the shared pagination
            // object itself.
            ll_pinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommentBottomSheetDialogFragment commentBottomSheetDialogFragment = new CommentBottomSheetDialogFragment();
                    commentBottomSheetDialogFragment.setDjjType(item.getComment_topic_id(), item.getGame_name(), item.getGame_comment_num(),pagination, mCurrentItem);

                    commentBottomSheetDialogFragment.show(  getSupportFragmentManager(), "");
                }
            });

            // Sharing opens WebViewActivity with argument 2 for logged-in users and the login
            // screen otherwise.
            ll_fenxaing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DataUtil.isLogin(mContext)) {

                        WebViewActivity.startAction(mContext, 2);

                    } else {

                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);

                    }
                }
            });
            ImageLoaderUtils.displayCornersx
                    (GameApplication.getInstance(), mCover, item.getVideo_img_url(), R.color.black);

            ImageLoaderUtils.displayCornersx
                    (GameApplication.getInstance(), game_icon, item.getGame_image().getThumb(), R.mipmap.game_icon);
            // Name and like count are set a second time; the like count is then overwritten by the
            // formatted value in the try block.
            game_name.setText(item.getGame_name());
            tv_dianzanshu.setText(item.getVideoLikeNum());
            // A failure while formatting is swallowed; counters not reached keep what they had, so
            // the like label keeps the raw count set just above.
            try {
                String game_comment_num = item.getGame_comment_num();
                String videoShareNum = item.getVideoShareNum();
                String videoLikeNum = item.getVideoLikeNum();

                if (StringUtil.isEmpty(game_comment_num) || "0".equals(game_comment_num)) {
                    tv_pinlun.setText("0");
                } else {
                    if (game_comment_num.length() > 4) {
                        tv_pinlun.setText(StringUtil.getSingleDouble3(game_comment_num) + "w");
                    } else {
                        tv_pinlun.setText(game_comment_num);
                    }
                }

                if (StringUtil.isEmpty(videoShareNum) || "0".equals(videoShareNum)) {
                    tv_fenxaingnum.setText("0");
                } else {
                    if (videoShareNum.length() > 4) {
                        tv_fenxaingnum.setText(StringUtil.getSingleDouble3(videoShareNum) + "w");
                    } else {
                        tv_fenxaingnum.setText(videoShareNum);
                    }
                }

                if (StringUtil.isEmpty(videoLikeNum) || "0".equals(videoLikeNum)) {
                    tv_dianzanshu.setText("0");
                } else {
                    if (videoLikeNum.length() > 4) {
                        tv_dianzanshu.setText(StringUtil.getSingleDouble3(videoLikeNum) + "w");
                    } else {
                        tv_dianzanshu.setText(videoLikeNum);
                    }
                }

            } catch (Exception ex) {

            }
            if ("direct".equals(item.getUse_type())) {
                tv_ssc.setVisibility(View.GONE);
            } else {
                tv_ssc.setVisibility(View.GONE);
            }
            if ("deduct".equals(item.getUse_type())) {
                tv_djj.setVisibility(View.GONE);
            } else {
                tv_djj.setVisibility(View.GONE);
            }

            // The subtitle is set only when a classify type exists; the download count and the
            // yycxzd string are prefixed only when the count is non-empty.
            String game_classify_type = item.getGame_classify_type();
            if (!StringUtil.isEmpty(game_classify_type)) {
                game_intro.setText(((StringUtil.isEmpty(item.getGame_download_num())) ? "" : item.getGame_download_num() + mContext.getString(R.string.yycxzd)) + game_classify_type);
            }
            // Types 2 and 3 show the discount times ten, formatted by StringUtil.getSingleDouble2
            // and followed by the yyzhe string, unless the discount is exactly 1; type 1 hides the
            // tag and any other type leaves it as inflated.
            switch (item.getGame_species_type()) {
                case 1:
                    dis_tag.setText("");
                    dis_tag.setVisibility(View.GONE);
                    break;
                case 2:
                    if (item.getDiscount() != 1) {
                        dis_tag.setText(StringUtil.getSingleDouble2(item.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                        dis_tag.setVisibility(View.VISIBLE);
                    } else {
                        dis_tag.setText("");
                        dis_tag.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    if (item.getDiscount() != 1) {
                        dis_tag.setText(StringUtil.getSingleDouble2(item.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                        dis_tag.setVisibility(View.VISIBLE);
                    } else {
                        dis_tag.setText("");
                        dis_tag.setVisibility(View.GONE);
                    }
                    break;
            }


            // A non-empty introduction replaces the chip row; without one, the chips are built
            // from game_desc.
            String introduction = item.getIntroduction();
            if (!StringUtil.isEmpty(introduction)) {
                intro_text.setText(introduction);
                intro_text.setVisibility(View.VISIBLE);
                welfare_parent.setVisibility(View.GONE);
            } else {
                welfare_parent.setVisibility(View.VISIBLE);
                intro_text.setVisibility(View.GONE);
                String game_desc = item.getGame_desc();
                // game_desc is split on literal '+'. An empty or null game_desc gives no parts and
                // is handled by the emptiness check below.
                String[] split = StringUtil.isEmpty(game_desc) ? null : game_desc.split("\\+");
                // Two or more parts give one chip each, e.g. "A+B+C+D+E" gives five, the first
                // three with their own drawables and each later one with text_yuan_fhong. split
                // drops a trailing empty part, so "A+" counts as one part and goes to the
                // single-chip branch, which shows it with its '+'.
                if (split != null && split.length > 1) {
                    welfare_parent.removeAllViews();
                    int length = split.length;
                    for (int i = 0; i < length; i++) {
                        TextView textView = new TextView(mContext);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                        textView.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                        params.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                        textView.setLayoutParams(params);
                        textView.setSingleLine(true);

                        // The size is passed in pixels, so the value from DisplayUtil.dip2px(12)
                        // is used as is, without the system font scale.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                        textView.setText(split[i]);
                        if (i == 0) {
                            textView.setBackgroundResource(R.drawable.text_yuan_huang);
                            textView.setTextColor(Color.parseColor("#ffffff"));

                        } else if (i == 1) {
                            textView.setBackgroundResource(R.drawable.text_yuan_lv);
                            textView.setTextColor(Color.parseColor("#ffffff"));
                        } else if (i == 2) {
                            textView.setBackgroundResource(R.drawable.text_yuan_lan);
                            textView.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            textView.setBackgroundResource(R.drawable.text_yuan_fhong);
                            textView.setTextColor(Color.parseColor("#ffffff"));
                        }
                        welfare_parent.addView(textView);
                    }
                } else {
                    // A single part shows the whole description as one chip whose background is
                    // drawn at alpha 40 out of 255.
                    if (!StringUtil.isEmpty(game_desc)) {
                        TextView textView = new TextView(mContext);
                        LinearLayout.LayoutParams params_left = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        textView.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                        textView.setLayoutParams(params_left);
                        textView.setSingleLine(true);
                        textView.setBackgroundResource(R.drawable.text_yuan_lv);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));

                        textView.setText(game_desc);
                        textView.setBackgroundResource(R.drawable.text_yuan_lv);
                        textView.getBackground().setAlpha(40);
                        welfare_parent.removeAllViews();
                        welfare_parent.addView(textView);
                    }
                }

            }
            // The size label comes from the nested size object's Android size.
            tv_xiazainum.setText(item.getGama_size().getAndroid_size());

            // Added in mList order, keeping page indices aligned with mList.
            mViews.add(view);
        }

        mDouYinAdapter = new DouYinAdapter(mViews);
        mVerticalViewpager.setAdapter(mDouYinAdapter);
        if (position != -1)
            mVerticalViewpager.setCurrentItem(position);
        mVerticalViewpager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                // Stops loadData from adding items for the previous game and releases the overlay
                // view; the field is not nulled here.
                showDanmaku = false;
                if (mDanmakuView != null) {
                    mDanmakuView.release();
                }
                mCurrentItem = position;
                // Repoints the shared like fields at the new page before any handler uses them.
                nidsds();

                // 滑到最后一页时加载下一页
                if (mCurrentItem == mList.size() - 1) {

                    // With 20 loaded games, selecting index 19 shows a toast and requests the next
                    // server page.
                    showShortToast("加载中，请稍后");
                    getDouyinListData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mPlayingPosition == mCurrentItem) {
                }
            }
        });

        // Posting defers startPlay until the pager has processed the adapter and the starting
        // page.
        mVerticalViewpager.post(new Runnable() {
            @Override
            public void run() {
                startPlay();
            }
        });
    }


    /**
     * Advances the page before the request, so with count 50 the first call asks for page 2, games
     * 50 to 99.
     */
    public void getDouyinListData() {
        pagination.page = pagination.page + 1;
        DataRequestUtil.getInstance(mContext).allGameVideoList("1", pagination, new GameListCallBack() {
            @Override
            public void getCallBack(GameInfo info) {
                List<GameInfo.GameListBean> game_list = info.getGame_list();
                // A null or empty page adds nothing and leaves the current views as they are.
                if (game_list == null || game_list.size() == 0) {
                    return;
                }

                // New games are appended, then every page is inflated again from the full list,
                // old ones included, so each view in mViews is a new object afterwards.
                mList.addAll(game_list);
                mViews.clear();

                for (final GameInfo.GameListBean item : mList) {
                    View addview = LayoutInflater.from(VerticalVideoActivity.this).inflate(R.layout.view_video_item, null);
                    mCover = (ImageView) addview.findViewById(R.id.cover_img);
                    game_icon = (ImageView) addview.findViewById(R.id.game_icon);
                    game_name = (TextView) addview.findViewById(R.id.game_name);
                    label_text = (TextView) addview.findViewById(R.id.label_text);
                    tv_ssc = (TextView) addview.findViewById(R.id.tv_ssc);
                    tv_djj = (TextView) addview.findViewById(R.id.tv_djj);
                    game_intro = (TextView) addview.findViewById(R.id.game_intro);
                    dis_tag = (TextView) addview.findViewById(R.id.dis_tag);
                    intro_text = (TextView) addview.findViewById(R.id.intro_text);
                    tv_xiazainum = (TextView) addview.findViewById(R.id.tv_xiazainum);
                    welfare_parent = (LinearLayout) addview.findViewById(R.id.welfare_parent);

                    tv_fenxaingnum = (TextView) addview.findViewById(R.id.tv_fenxaingnum);
                    tv_pinlun = (TextView) addview.findViewById(R.id.tv_pinlun);
                    tv_dianzanshu = (TextView) addview.findViewById(R.id.tv_dianzanshu);
                    ll_dianzan = (RelativeLayout) addview.findViewById(R.id.ll_dianzan);
                    ll_pinglun = (LinearLayout) addview.findViewById(R.id.ll_pinglun);
                    ll_fenxaing = (LinearLayout) addview.findViewById(R.id.ll_fenxaing);
                    rl_gamexq = (RelativeLayout) addview.findViewById(R.id.rl_gamexq);
                    shineButton = addview.findViewById(R.id.po_image0);
                    rl_down = (LinearLayout) addview.findViewById(R.id.rl_down);
                    // Same per-item setup as getImageData, except that the counters are formatted
                    // with toNumber instead of the length rule.
                    if (DataUtil.android_store_code(mContext)) {
                        rl_down.setVisibility(View.GONE);
                    } else {
                        rl_down.setVisibility(View.VISIBLE);
                        rl_gamexq.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GameDetailActivityNew.startAction(mContext, item.getGame_id(), item.getGame_name());


                            }
                        });
                    }
                    if (shineButton != null) {
                        shineButton.init(VerticalVideoActivity.this);
                    }
                    boolean videoIsLiked = item.isVideoIsLiked();
                    if (videoIsLiked) {
                        //如果已经点赞了
                        shineButton.setChecked(true);


                    } else {
                        shineButton.setChecked(false);


                    }

                    ImageLoaderUtils.displayCornersx
                            (GameApplication.getInstance(), game_icon, item.getGame_image().getThumb(), R.mipmap.game_icon);
                    ImageLoaderUtils.displayCornersx
                            (GameApplication.getInstance(), mCover, item.getVideo_img_url(), R.color.black);

                    game_name.setText(item.getGame_name());
                    tv_dianzanshu.setText(item.getVideoLikeNum());
                    ll_pinglun.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommentBottomSheetDialogFragment commentBottomSheetDialogFragment = new CommentBottomSheetDialogFragment();
                            commentBottomSheetDialogFragment.setDjjType(item.getComment_topic_id(), item.getGame_name(), item.getGame_comment_num(),pagination, mCurrentItem);

                            commentBottomSheetDialogFragment.show(getSupportFragmentManager(), "");
                        }
                    });

                    ll_fenxaing.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (DataUtil.isLogin(mContext)) {

                                WebViewActivity.startAction(mContext, 2);

                            } else {

                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);

                            }
                        }
                    });
                    try {
                        String game_comment_num = item.getGame_comment_num();
                        String videoShareNum = item.getVideoShareNum();
                        String videoLikeNum = item.getVideoLikeNum();

                        if (StringUtil.isEmpty(game_comment_num) || "0".equals(game_comment_num)) {
                            tv_pinlun.setText("0");
                        } else {

                            // toNumber gets the parsed integer; a non-numeric count throws inside
                            // the try, and the counters after it on this page keep their inflated
                            // text.
                            tv_pinlun.setText(toNumber(Integer.parseInt(game_comment_num)));

                        }

                        if (StringUtil.isEmpty(videoShareNum) || "0".equals(videoShareNum)) {
                            tv_fenxaingnum.setText("0");
                        } else {
                            tv_fenxaingnum.setText(toNumber(Integer.parseInt(videoShareNum)));

                        }

                        if (StringUtil.isEmpty(videoLikeNum) || "0".equals(videoLikeNum)) {
                            tv_dianzanshu.setText("0");
                        } else {
                            tv_dianzanshu.setText(toNumber(Integer.parseInt(videoLikeNum)));

                        }

                    } catch (Exception ex) {

                    }
                    if ("direct".equals(item.getUse_type())) {
                        tv_ssc.setVisibility(View.GONE);
                    } else {
                        tv_ssc.setVisibility(View.GONE);
                    }
                    if ("deduct".equals(item.getUse_type())) {
                        tv_djj.setVisibility(View.GONE);
                    } else {
                        tv_djj.setVisibility(View.GONE);
                    }

                    String game_classify_type = item.getGame_classify_type();
                    if (!StringUtil.isEmpty(game_classify_type)) {
                        game_intro.setText(((StringUtil.isEmpty(item.getGame_download_num())) ? "" : item.getGame_download_num() + mContext.getString(R.string.yycxzd)) + game_classify_type);
                    }
                    switch (item.getGame_species_type()) {
                        case 1:
                            dis_tag.setText("");
                            dis_tag.setVisibility(View.GONE);
                            break;
                        case 2:
                            if (item.getDiscount() != 1) {
                                dis_tag.setText(StringUtil.getSingleDouble2(item.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                                dis_tag.setVisibility(View.VISIBLE);
                            } else {
                                dis_tag.setText("");
                                dis_tag.setVisibility(View.GONE);
                            }
                            break;
                        case 3:
                            if (item.getDiscount() != 1) {
                                dis_tag.setText(StringUtil.getSingleDouble2(item.getDiscount() * 10 + "") + mContext.getString(R.string.yyzhe));
                                dis_tag.setVisibility(View.VISIBLE);
                            } else {
                                dis_tag.setText("");
                                dis_tag.setVisibility(View.GONE);
                            }
                            break;
                    }


                    String introduction = item.getIntroduction();
                    if (!StringUtil.isEmpty(introduction)) {
                        intro_text.setText(introduction);
                        intro_text.setVisibility(View.VISIBLE);
                        welfare_parent.setVisibility(View.GONE);
                    } else {
                        welfare_parent.setVisibility(View.VISIBLE);
                        intro_text.setVisibility(View.GONE);
                        String game_desc = item.getGame_desc();
                        String[] split = StringUtil.isEmpty(game_desc) ? null : game_desc.split("\\+");
                        if (split != null && split.length > 1) {
                            welfare_parent.removeAllViews();
                            int length = split.length;
                            for (int i = 0; i < length; i++) {
                                TextView textView = new TextView(mContext);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                                textView.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                                params.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                                textView.setLayoutParams(params);
                                textView.setSingleLine(true);

                                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                                textView.setText(split[i]);
                                if (i == 0) {
                                    textView.setBackgroundResource(R.drawable.text_yuan_huang);
                                    textView.setTextColor(Color.parseColor("#ffffff"));

                                } else if (i == 1) {
                                    textView.setBackgroundResource(R.drawable.text_yuan_lv);
                                    textView.setTextColor(Color.parseColor("#ffffff"));
                                } else if (i == 2) {
                                    textView.setBackgroundResource(R.drawable.text_yuan_lan);
                                    textView.setTextColor(Color.parseColor("#ffffff"));
                                } else {
                                    textView.setBackgroundResource(R.drawable.text_yuan_fhong);
                                    textView.setTextColor(Color.parseColor("#ffffff"));
                                }
                                welfare_parent.addView(textView);
                            }
                        } else {
                            if (!StringUtil.isEmpty(game_desc)) {
                                TextView textView = new TextView(mContext);
                                LinearLayout.LayoutParams params_left = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                textView.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), DisplayUtil.dip2px(3));
                                textView.setLayoutParams(params_left);
                                textView.setSingleLine(true);
                                textView.setBackgroundResource(R.drawable.text_yuan_lv);
                                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));

                                textView.setText(game_desc);
                                textView.setBackgroundResource(R.drawable.text_yuan_lv);
                                textView.getBackground().setAlpha(40);
                                welfare_parent.removeAllViews();
                                welfare_parent.addView(textView);
                            }
                        }

                    }
                    tv_xiazainum.setText(item.getGama_size().getAndroid_size());
                    mViews.add(addview);

                }
                // The adapter is handed the rebuilt list before notifyDataSetChanged so the pager
                // sees the new page count. The page the user is on is a new view, so nidsds points
                // the shared view fields back at it.
                mDouYinAdapter.setmViews(mViews);
                mDouYinAdapter.notifyDataSetChanged();
                nidsds();
            }
        });

    }

    /**
     * Sends a like for the given game id and, once it succeeds, re-reads the current page's
     * counters from the server through nidsd instead of adjusting them locally.
     */
    private void dianzan(String maiyouGameid) {


        DataRequestUtil.getInstance(mContext).likeVideo(maiyouGameid, new CommonCallBack() {
            @Override
            public void getCallBack() {
                nidsd();

            }
        });

    }

    /**
     * Formats a count: 0 or less gives "0", below 10000 the number itself, otherwise tens of
     * thousands rounded half up to one decimal with a "w" suffix. 12345 gives 1.2345, then "1.2w";
     * 12500 gives exactly 1.25, rounded to "1.3w"; 10000 gives "1.0w".
     */
    private String toNumber(int count) {
        String data;
        if (count <= 0) {
            data = "0";
        } else if (count < 10000) {
            data = count + "";
        } else {
            // Dividing as double before building the BigDecimal keeps the fraction; integer
            // division would give 1 for 12345.
            BigDecimal b = new BigDecimal((double) count / 10000);
            double da = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            data = da + "w";

        }
        return data;

    }


    /**
     * EventBus is unregistered on back press, and again in onDestroy for every other way of
     * leaving, such as the back button's finish().
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        EventBus.getDefault().unregister(this);
    }
}
