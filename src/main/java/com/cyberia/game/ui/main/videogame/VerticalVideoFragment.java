/*
 * Shows a vertically paged feed of game videos, one card per GameInfo.GameListBean, with a danmaku
 * layer over it that can be toggled. initView takes the list from shared preferences or from a
 * page-1 request of 20, then init has getImageData inflate every card into mViews, has nidsds bind
 * the like button of the current card and restores the saved danmaku visibility. The fields
 * shineButton, tv_dianzanshu and mCover are shared: nidsds points them at the selected card, so
 * the like handlers always act on the page being shown. Selecting the last page calls
 * getDouyinListData, which asks for the next page of 20, appends it and rebuilds every card.
 * String messages arriving through EventBus refresh counters (nidsd) or toggle likes.
 */
package com.cyberia.game.ui.main.videogame;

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

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BaseFragment;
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
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Pager fragment whose state hangs on one invariant: mViews.get(i) is the card built for
 * mList.get(i), and mCurrentItem indexes both lists. Anything that changes mList must rebuild or
 * extend mViews in the same order, or the like, comment and counter code will read the wrong card
 * or go out of range.
 */
public class VerticalVideoFragment extends BaseFragment {
    @BindView(R.id.verticalviewpager)
    VerticalViewPager mVerticalViewpager;
    @BindView(R.id.dv)
    DanmakuView mDanmakuView;
    /**
     * Reassigned by getImageData for each card it inflates, then by nidsds and startPlay for the
     * current card, so it holds whichever assignment ran last.
     */
    ImageView mCover;//封面
    @BindView(R.id.btn)
    TextView btn;
    /**
     * Read in loadData to create each scrolling danmaku item through its danmaku factory.
     */
    DanmakuContext mDmkContext;
    /**
     * Adapter over mViews. It is created once in getImageData and given the rebuilt list by
     * getDouyinListData.
     */
    private DouYinAdapter mDouYinAdapter;
    ImageView game_icon;
    /**
     * These view fields are overwritten for every inflated card in getImageData and
     * getDouyinListData, so after a build loop they point at the last card. Only tv_dianzanshu,
     * ll_dianzan and the like button are pointed back at the current card, by nidsds.
     */
    private TextView game_name, tv_ssc, label_text, tv_djj, game_intro, dis_tag;
    private TextView tv_xiazainum;
    private TextView intro_text,tv_dianzanshu;
    private LinearLayout welfare_parent;
    private TextView tv_pinlun, tv_fenxaingnum;
    private RelativeLayout ll_dianzan, rl_gamexq;
    private LinearLayout ll_pinglun, ll_fenxaing, rl_down;
    /**
     * Replaced as a whole by the initView and onResume callbacks and appended to by
     * getDouyinListData. It may be null when neither the cache nor a response supplied a list.
     */
    private List<GameInfo.GameListBean> mList = new ArrayList<>();
    /**
     * One inflated card per entry of mList, in the same order. It is cleared and refilled on every
     * load-more.
     */
    private List<View> mViews = new ArrayList<>();
    //将当前播放的位置单独记录下
    private int mPlayingPosition;
    /**
     * Index of the selected page. init resets it to 0 and onPageSelected updates it. Click
     * handlers read it when the click happens, not when they were created.
     */
    private int mCurrentItem;
    /**
     * Like button of the current card after nidsds runs. The event handler and the like click
     * callback toggle this instance.
     */
    ShineButton shineButton;
    /**
     * Load-more cursor. getDouyinListData increments page before each request, so the first
     * load-more asks for page 2.
     */
    Pagination pagination;
    /**
     * As a field it starts at 0. getImageData moves the pager to this page after setting the
     * adapter, unless it is -1.
     */
    private int position;
    private Like like;
    /**
     * Starts as an empty CommentInfo so the first loadData callback can safely ask for its comment
     * list. Each response replaces it.
     */
    CommentInfo commentInfos = new CommentInfo();
    /**
     * Gate checked before each comment is turned into a danmaku in loadData. onPageSelected sets
     * it to false, which stops any fill still running.
     */
    boolean showDanmaku;

    /**
     * Gets the video list, then builds the UI once through init. When DataUtil.android_store_code
     * is true, the network is always asked for page 1 of 20. Otherwise a non-empty cached list is
     * used and the request is only the fallback. Every path that succeeds ends in init, which
     * needs a non-empty mList.
     */
    @Override
    public void initView() {
        try{
            // Exceptions from register are swallowed, so a second initView on an instance that is
            // already registered does not crash.
            EventBus.getDefault().register(this);
        }catch (Exception e){

        }
        if (DataUtil.android_store_code(mContext)) {
            Pagination pagination = new Pagination(1, 20);
            DataRequestUtil.getInstance(mContext).allGameVideoList("", pagination, new GameListCallBack() {
                @Override
                public void getCallBack(GameInfo gameInfo) {
                    // Caches the response under sp_key_is_video so the non-store branch can build
                    // from it next time without a request.
                    SPUtils.setSharedObjectData(mContext, "sp_key_is_video", gameInfo.getGame_list());
                    mList = gameInfo.getGame_list();
                    init();
                }
            });
        } else {
            // Unchecked cast of whatever object is stored under the key. The null and empty
            // results both fall through to the network request.
            mList = (List<GameInfo.GameListBean>) SPUtils.getSharedObjectData(mContext, "sp_key_is_video");
            if (mList != null && mList.size() > 0) {
                init();
            } else {
                Pagination pagination = new Pagination(1, 20);
                DataRequestUtil.getInstance(mContext).allGameVideoList("", pagination, new GameListCallBack() {
                    @Override
                    public void getCallBack(GameInfo gameInfo) {
                        SPUtils.setSharedObjectData(mContext, "sp_key_is_video", gameInfo.getGame_list());
                        mList = gameInfo.getGame_list();
                        init();
                    }
                });

            }
        }

    }

    /**
     * Stored by actqh; the code shown here does not read it.
     */
    boolean isbofang = true;

    /**
     * Only records the flag. The curr argument is not used.
     */
    public void actqh(boolean isbofang, int curr) {
        this.isbofang = isbofang;
    }

    /**
     * Builds the feed once mList is set. Order matters: getImageData must fill mViews before
     * nidsds reads mViews.get(mCurrentItem), and mCurrentItem is set to 0 first so that read takes
     * the first card.
     */
    private void init() {
        // From here on the paging uses pages of 20, the same size as the first request, so page 2
        // starts at item 20.
        pagination = new Pagination(1, 20);
        mCurrentItem = 0;
        getImageData();
        nidsds();
        if (mList != null) {
            mList.size();
        }
        // The danmaku visibility persists under sp_key_is_danmaku_view and defaults to true, so a
        // first run shows the danmaku. The danmux background marks the shown state and danmuy the
        // hidden state.
        boolean flag = SPUtils.getSharedBooleanData(mContext, "sp_key_is_danmaku_view", true);
        if (flag) {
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

        // Flips the danmaku layer between shown and hidden, sets the matching button background
        // and stores the new state under the same key init reads. If the danmaku view is null,
        // both conditions fail and nothing happens.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mDanmakuView != null && mDanmakuView.isShown()) {
                    mDanmakuView.hide();
                    btn.setBackground(getResources().getDrawable(R.mipmap.danmuy));
                    SPUtils.setSharedBooleanData(mContext, "sp_key_is_danmaku_view", false);
                } else if (mDanmakuView != null && !mDanmakuView.isShown()) {
                    mDanmakuView.show();

                    btn.setBackground(getResources().getDrawable(R.mipmap.danmux));
                    SPUtils.setSharedBooleanData(mContext, "sp_key_is_danmaku_view", true);
                }
            }
        });

    }

    /**
     * EventBus delivers String posts here on the main thread because of the onEventMainThread
     * method name. The payload selects the action: "CommentBottomSheetDialogFragment" refreshes
     * the current card's counters; "DouYinController" likes the current video; "zidian", which
     * this class posts itself after a like, is ignored; any other string is treated as a game id
     * whose like state is toggled.
     */
    public void onEventMainThread(String msgfeed) {
        if ("CommentBottomSheetDialogFragment".equals(msgfeed)) {
            nidsd();
        } else if ("DouYinController".equals(msgfeed)) {
            // Liking needs a login. Without one the login screen opens and no request is sent.
            if (DataUtil.isLogin(mContext)) {
                ShineButton sb;
                // Taken from the card at mCurrentItem instead of the shared shineButton field, so
                // it points at the selected card even if nidsds has not run.
                sb = mViews.get(mCurrentItem).findViewById(R.id.po_image0);
                String videoLikeNum = mList.get(mCurrentItem).getVideoLikeNum();

                // A video the server already marks as liked is left alone here; this message only
                // adds a like.
                if (mList.get(mCurrentItem).isVideoIsLiked()) {

                } else {
                    // A checked button means a like was already applied locally, so returning here
                    // stops a second request for the same video.
                    if (sb.isChecked()) {
                        return;
                    }
                    DataRequestUtil.getInstance(mContext).likeVideo(mList.get(mCurrentItem).getMaiyou_gameid(), new CommonCallBack() {
                        @Override
                        public void getCallBack() {
                            EventBus.getDefault().post("zidian");
                            sb.showAnim();
                            sb.setChecked(true);
                            // Shows the server count plus one, for example "12" becomes "13".
                            // videoLikeNum was read before the request, so the base is the count
                            // from the list, not a fresh one.
                            tv_dianzanshu.setText(String.valueOf(Integer.parseInt(videoLikeNum) + 1));
                        }
                    });
                }


            } else {
                startActivity(new Intent(mContext, LoginActivity.class));
            }

        } else if ("zidian".equals(msgfeed)) {

        } else {
            // Finds every item whose game id equals the message and toggles the like. The views
            // changed are the shared shineButton and tv_dianzanshu, which belong to the current
            // card, not to the card at index i. Exceptions, number parsing failures included, are
            // swallowed.
            try {
                for (int i = 0; i < mList.size(); i++) {
                    if (msgfeed.equals(mList.get(i).getMaiyou_gameid())) {
                        String videoLikeNum = mList.get(i).getVideoLikeNum();

                        // The server count already includes the user's own like when
                        // isVideoIsLiked is true, so there are four cases. Liked and checked:
                        // uncheck and show count minus one. Liked and unchecked: check and show
                        // count. Not liked and checked: uncheck and show count. Not liked and
                        // unchecked: check and show count plus one. For example, liked with "10"
                        // shows 9 when unchecked and 10 again when rechecked.
                        if (mList.get(i).isVideoIsLiked()) {
                            if (shineButton.isChecked()) {
                                shineButton.setCancel();
                                shineButton.setChecked(false);
                                tv_dianzanshu.setText(String.valueOf(Integer.parseInt(videoLikeNum) - 1));
                            } else {
                                shineButton.showAnim();
                                shineButton.setChecked(true);
                                tv_dianzanshu.setText(videoLikeNum);
                            }
                        } else {
                            if (shineButton.isChecked()) {
                                shineButton.setCancel();
                                shineButton.setChecked(false);
                                tv_dianzanshu.setText(videoLikeNum);
                            } else {
                                shineButton.showAnim();
                                shineButton.setChecked(true);
                                tv_dianzanshu.setText(String.valueOf(Integer.parseInt(videoLikeNum) + 1));
                            }
                        }

                    }
                }

            } catch (Exception e) {

            }

        }
    }

    /**
     * Refreshes the comment, share and like counters of one card from a new server response. It
     * depends on item / 20 and item % 20 matching the 20-per-page size used for every list
     * request.
     */
    private void nidsd() {
        // Requests the page of 20 that holds the current item.
        final int item = mCurrentItem;
        // For example, item 25 asks for page 2 (25 / 20 + 1) and reads index 5 (25 % 20) of that
        // page.
        Pagination itemPage = new Pagination(item / 20 + 1, 20);
        DataRequestUtil.getInstance(mContext).allGameVideoList("", itemPage, new GameListCallBack() {
            @Override
            public void getCallBack(GameInfo gameInfo) {
                try {
                    // Uses the captured index, so a page change while the request runs still
                    // updates the card that asked for it.
                    View view = mViews.get(item);
                    TextView tv_pinlun = view.findViewById(R.id.tv_pinlun);
                    TextView tv_fenxaing = view.findViewById(R.id.tv_fenxaingnum);
                    TextView tv_dianzanjshu = view.findViewById(R.id.tv_dianzanshu);

                    // The fresh page is indexed with the item's offset within it, so this lines up
                    // when the server keeps the same order. An index past the end is absorbed by
                    // the surrounding catch.
                    String game_commentnum = gameInfo.getGame_list().get(item % 20).getGame_comment_num();
                    String fenxaingnum = gameInfo.getGame_list().get(item % 20).getVideoShareNum();
                    String videoLikeNum = gameInfo.getGame_list().get(item % 20).getVideoLikeNum();

                    // Display rule shared by all three counters: null, empty or "0" shows "0"; a
                    // string of up to four characters shows as it is, so "9999" stays "9999"; a
                    // longer one, such as "12345", goes through StringUtil.getSingleDouble3 with
                    // "w" appended.
                    if (!StringUtil.isEmpty(game_commentnum) && !"0".equals(game_commentnum)) {
                        if (game_commentnum.length() > 4) {
                            tv_pinlun.setText(StringUtil.getSingleDouble3(game_commentnum) + "w");
                        } else {
                            tv_pinlun.setText(game_commentnum);
                        }
                    } else {
                        tv_pinlun.setText("0");
                    }

                    // Same rule for the share count.
                    if (!StringUtil.isEmpty(fenxaingnum) && !"0".equals(fenxaingnum)) {
                        if (fenxaingnum.length() > 4) {
                            tv_fenxaing.setText(StringUtil.getSingleDouble3(fenxaingnum) + "w");
                        } else {
                            tv_fenxaing.setText(fenxaingnum);
                        }
                    } else {
                        tv_fenxaing.setText("0");
                    }

                    // Same rule for the like count.
                    if (!StringUtil.isEmpty(videoLikeNum) && !"0".equals(videoLikeNum)) {
                        if (videoLikeNum.length() > 4) {
                            tv_dianzanjshu.setText(StringUtil.getSingleDouble3(videoLikeNum) + "w");
                        } else {
                            tv_dianzanjshu.setText(videoLikeNum);
                        }
                    } else {
                        tv_dianzanjshu.setText("0");
                    }

                } catch (Exception e) {

                }

            }
        });

    }

    /**
     * Points the shared like fields and mCover at the card at mCurrentItem and installs its like
     * click handler. It runs from init, on every page change and after a load-more rebuild, so
     * those fields follow the page being shown.
     */
    private void nidsds() {
        View view = mViews.get(mCurrentItem);
        shineButton = view.findViewById(R.id.po_image0);
        ll_dianzan = view.findViewById(R.id.ll_dianzan);
        tv_dianzanshu = view.findViewById(R.id.tv_dianzanshu);
        mCover = view.findViewById(R.id.cover_img);
        // The handler reads mCurrentItem and the shared fields when the click happens, so it
        // always acts on the page being shown.
        ll_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (DataUtil.isLogin(mContext)) {
                    try {
                        // The same likeVideo request is sent whether the tap likes or unlikes;
                        // only the local toggle in the callback differs.
                        DataRequestUtil.getInstance(mContext).likeVideo(mList.get(mCurrentItem).getMaiyou_gameid(), new CommonCallBack() {
                            @Override
                            public void getCallBack() {
                                EventBus.getDefault().post("zidian");

                                // Uses the same four-case rule as the game-id branch of
                                // onEventMainThread: the server liked flag and the current checked
                                // state decide whether to show the count minus one, as it is, or
                                // plus one.
                                String videoLikeNum = mList.get(mCurrentItem).getVideoLikeNum();

                                if (mList.get(mCurrentItem).isVideoIsLiked()) {
                                    if (shineButton.isChecked()) {
                                        shineButton.setCancel();
                                        shineButton.setChecked(false);
                                        tv_dianzanshu.setText(String.valueOf(Integer.parseInt(videoLikeNum) - 1));
                                    } else {
                                        shineButton.showAnim();
                                        shineButton.setChecked(true);
                                        tv_dianzanshu.setText(videoLikeNum);
                                    }
                                } else {
                                    if (shineButton.isChecked()) {
                                        shineButton.setCancel();
                                        shineButton.setChecked(false);
                                        tv_dianzanshu.setText(videoLikeNum);
                                    } else {
                                        shineButton.showAnim();
                                        shineButton.setChecked(true);
                                        tv_dianzanshu.setText(String.valueOf(Integer.parseInt(videoLikeNum) + 1));
                                    }
                                }


                            }
                        });
                    } catch (Exception e) {

                    }

                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
    }

    /**
     * Records the current page as the playing one and rebinds mCover to its cover image. It runs
     * from a pager post so that the views exist first. With no cards it does nothing.
     */
    private void startPlay() {
        if (mViews.size() > 0) {
            View singleview = mViews.get(mCurrentItem);
            FrameLayout container = singleview.findViewById(R.id.container);
            mCover = singleview.findViewById(R.id.cover_img);
            mPlayingPosition = mCurrentItem;
        }
    }

    /**
     * The parser yields an empty Danmakus collection, so a danmaku view prepared with it starts
     * with no items and gets its content only from addDanmaku calls such as those in loadData.
     */
    public static BaseDanmakuParser getDefaultDanmakuParser() {
        return new BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new Danmakus();
            }
        };
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the danmaku while the fragment is paused; onResume resumes it.
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
    }

    /**
     * Resumes the danmaku layer paused in onPause. If mList is still null, page 1 is fetched and
     * cached, but init is not called here, so no cards are built by this path.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.resume();
        }

        if (mList == null) {
            Pagination pagination = new Pagination(1, 20);
            DataRequestUtil.getInstance(mContext).allGameVideoList("", pagination, new GameListCallBack() {
                @Override
                public void getCallBack(GameInfo gameInfo) {
                    SPUtils.setSharedObjectData(mContext, "sp_key_is_video", gameInfo.getGame_list());
                    mList = gameInfo.getGame_list();

                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Fetches up to 500 comments (page 1, size 500) for the given id and queues each as a
     * right-to-left scrolling danmaku. The loop stops at the first comment processed after
     * showDanmaku turns false, or when a danmaku cannot be created or the view is gone.
     */
    private void loadData(String maiyou_gameid) {
        Pagination defaultPaginationbean = new Pagination(1, 500);
        DataRequestUtil.getInstance(getActivity()).getCommentList(maiyou_gameid, defaultPaginationbean,
                new CommentListCallBack() {
                    @Override
                    public void getCallBack(CommentInfo info) {
                        // Empties the previous comment list in place before the reference is
                        // swapped, so any other holder of that old list sees it emptied too.
                        if (commentInfos.getComment_list() != null && commentInfos.getComment_list().size() > 0) {
                            commentInfos.getComment_list().clear();
                        }
                        commentInfos = info;
                        for (int i = 0; i < commentInfos.getComment_list().size(); i++) {
                            if (!showDanmaku) {
                                break;
                            }

                            // Needs mDmkContext to be set before this callback runs.
                            BaseDanmaku danmaku = mDmkContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
                            String danmakuTestContent = commentInfos.getComment_list().get(i).getContent();

                            if (danmaku == null || mDanmakuView == null) {
                                break;
                            }
                            // Comments longer than 21 characters are cut to their first 21, so a
                            // 30-character comment shows only its first 21 characters.
                            if (danmakuTestContent.length() > 21) {
                                danmakuTestContent = danmakuTestContent.substring(0, 21);
                            }
                            danmaku.text = danmakuTestContent;
                            danmaku.padding = 15;
                            danmaku.priority = 0;
                            // Spaces the items 1.5 s apart from the view's current time: i = 0
                            // shows now, i = 2 at +3000 ms, i = 10 at +15000 ms.
                            danmaku.setTime(mDanmakuView.getCurrentTime() + i * 1500);
                            danmaku.textSize = 35f;
                            danmaku.textColor = Color.WHITE;
                            danmaku.textShadowColor = Color.WHITE;
                            danmaku.borderColor = Color.TRANSPARENT;
                            mDanmakuView.addDanmaku(danmaku);
                            // Logs each added item with the name of the thread the callback runs
                            // on.
                            Log.e("dasdsad", "run : " + i + "  当前线程：" + Thread.currentThread().getName());

                        }


                    }
                });
    }

    /**
     * Unregisters from EventBus and releases the danmaku view. The field is then nulled so the
     * null checks in the other handlers skip it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mDanmakuView != null) {
            mDanmakuView.release();
            mDanmakuView = null;
        }
    }


    /**
     * Inflates one view_video_item card per mList entry, fills it and appends it to mViews, then
     * sets the adapter and the page listener. Each click listener captures its own item, so detail
     * and comment clicks use that card's game, while the comment sheet gets mCurrentItem as it is
     * when clicked. A null mList throws here.
     */
    public void getImageData() {
        for (final GameInfo.GameListBean item : mList) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_video_item, null);
            mCover = view.findViewById(R.id.cover_img);
            game_icon = view.findViewById(R.id.game_icon);
            game_name = view.findViewById(R.id.game_name);
            label_text = view.findViewById(R.id.label_text);
            tv_ssc = view.findViewById(R.id.tv_ssc);
            tv_djj = view.findViewById(R.id.tv_djj);
            game_intro = view.findViewById(R.id.game_intro);
            dis_tag = view.findViewById(R.id.dis_tag);
            intro_text = view.findViewById(R.id.intro_text);
            tv_xiazainum = view.findViewById(R.id.tv_xiazainum);
            welfare_parent = view.findViewById(R.id.welfare_parent);
            tv_fenxaingnum = view.findViewById(R.id.tv_fenxaingnum);
            tv_pinlun = view.findViewById(R.id.tv_pinlun);
            tv_dianzanshu = view.findViewById(R.id.tv_dianzanshu);
            ll_dianzan = view.findViewById(R.id.ll_dianzan);
            ll_pinglun = view.findViewById(R.id.ll_pinglun);
            ll_fenxaing = view.findViewById(R.id.ll_fenxaing);
            rl_down = view.findViewById(R.id.rl_down);
            rl_gamexq = view.findViewById(R.id.rl_gamexq);
            shineButton = view.findViewById(R.id.po_image0);
            // init is only called when the like button exists in the card.
            if (shineButton != null) {
                shineButton.init(getActivity());
            }


            // The initial checked state mirrors the server liked flag, which the like toggles rely
            // on: their four cases assume checked equals liked until the user taps.
            if (item.isVideoIsLiked()) {
                shineButton.setChecked(true);
            } else {
                shineButton.setChecked(false);
            }
            // When android_store_code is true, the download row is hidden and has no click
            // handler. Otherwise it is shown, and tapping the detail area opens
            // GameDetailActivityNew for this item's id and name.
            if (DataUtil.android_store_code(mContext)) {
                rl_down.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rl_down, View.GONE);
            } else {
                rl_down.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rl_down, View.VISIBLE);
                rl_gamexq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        GameDetailActivityNew.startAction(mContext, item.getGame_id(), item.getGame_name());
                    }
                });
            }


            game_name.setText(item.getGame_name());
            // This raw count is overwritten by the formatted value further down unless the
            // formatting throws first.
            tv_dianzanshu.setText(item.getVideoLikeNum());

            // Opens the comment bottom sheet in the child fragment manager with this item's topic
            // id, name and comment count, the shared pagination object and the current page index.
            ll_pinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    CommentBottomSheetDialogFragment fragment = new CommentBottomSheetDialogFragment();
                    fragment.setDjjType(item.getComment_topic_id(),
                            item.getGame_name(),
                            item.getGame_comment_num(),
                            pagination,
                            mCurrentItem);
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    fragment.show(childFragmentManager, "");
                    VdsAgent.showDialogFragment(fragment, childFragmentManager, "");
                }
            });
            // Sharing opens WebViewActivity with argument 2 when logged in, and the login screen
            // otherwise.
            ll_fenxaing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (DataUtil.isLogin(mContext)) {
                        WebViewActivity.startAction(mContext, 2);
                    } else {
                        startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }
            });
            // Cover and icon images load with a black colour and the game_icon mipmap as their
            // placeholders.
            ImageLoaderUtils.displayCornersx(GameApplication.getInstance(), mCover, item.getVideo_img_url(), R.color.black);
            ImageLoaderUtils.displayCornersx(GameApplication.getInstance(), game_icon, item.getGame_image().getThumb(), R.mipmap.game_icon);
            game_name.setText(item.getGame_name());

            tv_dianzanshu.setText(item.getVideoLikeNum());
            try {
                String game_commentnum = item.getGame_comment_num();
                String fenxaingnum = item.getVideoShareNum();
                String videoLikeNum = item.getVideoLikeNum();
                // Same counter display rule as nidsd: "0" for empty or zero, as it is for up to
                // four characters, otherwise getSingleDouble3 plus "w".
                if (!StringUtil.isEmpty(game_commentnum) && !"0".equals(game_commentnum)) {
                    if (game_commentnum.length() > 4) {
                        tv_pinlun.setText(StringUtil.getSingleDouble3(game_commentnum) + "w");
                    } else {
                        tv_pinlun.setText(game_commentnum);
                    }
                } else {
                    tv_pinlun.setText("0");
                }

                if (!StringUtil.isEmpty(fenxaingnum) && !"0".equals(fenxaingnum)) {
                    if (fenxaingnum.length() > 4) {
                        tv_fenxaingnum.setText(StringUtil.getSingleDouble3(fenxaingnum) + "w");
                    } else {
                        tv_fenxaingnum.setText(fenxaingnum);
                    }
                } else {
                    tv_fenxaingnum.setText("0");
                }

                if (!StringUtil.isEmpty(videoLikeNum) && !"0".equals(videoLikeNum)) {
                    if (videoLikeNum.length() > 4) {
                        tv_dianzanshu.setText(StringUtil.getSingleDouble3(videoLikeNum) + "w");
                    } else {
                        tv_dianzanshu.setText(videoLikeNum);
                    }
                } else {
                    tv_dianzanshu.setText("0");
                }

            } catch (Exception e) {

            }

            // The label view ends up hidden in both branches; its text is only set when a label
            // exists.
            if (!StringUtil.isEmpty(item.getLabel())) {
                label_text.setText(item.getLabel());
                label_text.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(label_text, View.GONE);
            } else {
                label_text.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(label_text, View.GONE);
            }

            // tv_ssc is hidden whatever the use type, and so is tv_djj below.
            if ("direct".equals(item.getUse_type())) {
                tv_ssc.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_ssc, View.GONE);
            } else {
                tv_ssc.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_ssc, View.GONE);
            }

            if ("deduct".equals(item.getUse_type())) {
                tv_djj.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_djj, View.GONE);
            } else {
                tv_djj.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tv_djj, View.GONE);
            }

            // The intro line is the download count followed by the yycxzd string, then the
            // classify type; the download part is left out when it is empty. For example, "5000"
            // and "RPG" give "5000", the yycxzd text, then "RPG". With no classify type the view
            // keeps its inflated text.
            String classify_type = item.getGame_classify_type();
            if (!StringUtil.isEmpty(classify_type)) {

                game_intro.setText(
                        ((StringUtil.isEmpty(item.getGame_download_num()) ? "" : (item.getGame_download_num() + mContext.getString(R.string.yycxzd)))
                                + classify_type));
            }

            // Types 2 and 3 show a discount tag unless the discount is 1. The discount times ten
            // is formatted by getSingleDouble2 and followed by the yyzhe string, so a discount of
            // 0.5 passes "5.0". Type 1 hides the tag; any other type leaves it as inflated.
            int game_species_type = item.getGame_species_type();
            switch (game_species_type) {
                case 3:
                case 2:
                    if (item.getDiscount() != 1) {
                        dis_tag.setText(StringUtil.getSingleDouble2((item.getDiscount() * 10) + "") + mContext.getString(R.string.yyzhe));
                        dis_tag.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(dis_tag, View.VISIBLE);
                    } else {
                        dis_tag.setText("");
                        dis_tag.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(dis_tag, View.GONE);
                    }
                    break;
                case 1:
                    dis_tag.setText("");
                    dis_tag.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(dis_tag, View.GONE);
                    break;
                default:
                    break;
            }

            // A non-empty introduction replaces the tag row. Only when it is empty is the tag row
            // built from the game description.
            String intro_str = item.getIntroduction();
            if (!StringUtil.isEmpty(intro_str)) {
                intro_text.setText(intro_str);
                intro_text.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(intro_text, View.VISIBLE);
                welfare_parent.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(welfare_parent, View.GONE);
            } else {
                welfare_parent.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(welfare_parent, View.VISIBLE);
                intro_text.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(intro_text, View.GONE);

                String desc = item.getGame_desc() == null ? "" : item.getGame_desc();
                // The description is split on "+" into tags coloured yellow, green and blue in
                // that order, then red for any further tag. A null description is treated as empty.
                String[] labels = desc.split("\\+");
                // The string form of split drops trailing empty parts, so "A+B+C+D" gives four
                // tags, yellow, green, blue and red, while "A+" gives just ["A"], takes the
                // single-tag branch and shows the whole "A+".
                if (labels != null && labels.length > 1) {
                    welfare_parent.removeAllViews();
                    int len = labels.length;
                    for (int k = 0; k < len; k++) {
                        TextView biaoqian = new TextView(mContext);
                        LinearLayout.LayoutParams biaoqianLayout = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        biaoqian.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3),
                                DisplayUtil.dip2px(1));
                        biaoqianLayout.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                        biaoqian.setLayoutParams(biaoqianLayout);
                        biaoqian.setSingleLine(true);
                        biaoqian.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                        biaoqian.setText(labels[k]);
                        if (k == 0) {// 黄
                            biaoqian.setBackgroundResource(R.drawable.text_yuan_huang);
                            biaoqian.setTextColor(Color.parseColor("#ffffff"));
                        } else if (k == 1) {// 绿
                            biaoqian.setBackgroundResource(R.drawable.text_yuan_lv);
                            biaoqian.setTextColor(Color.parseColor("#ffffff"));
                        } else if (k == 2) {// 蓝
                            biaoqian.setBackgroundResource(R.drawable.text_yuan_lan);
                            biaoqian.setTextColor(Color.parseColor("#ffffff"));
                        } else {// 红
                            biaoqian.setBackgroundResource(R.drawable.text_yuan_fhong);
                            biaoqian.setTextColor(Color.parseColor("#ffffff"));
                        }

                        welfare_parent.addView(biaoqian);
                    }
                } else {
                    // A single tag uses wider padding, the green background at alpha 40 out of 255
                    // and the default text colour. An empty description leaves the row with
                    // whatever children the layout already had.
                    if (!StringUtil.isEmpty(desc)) {
                        TextView biaoqian = new TextView(mContext);
                        LinearLayout.LayoutParams biaoqianLayout = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        biaoqian.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5),
                                DisplayUtil.dip2px(3));
                        biaoqian.setLayoutParams(biaoqianLayout);
                        biaoqian.setSingleLine(true);
                        biaoqian.setBackgroundResource(R.drawable.text_yuan_lv);
                        biaoqian.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                        biaoqian.setText(desc);
                        biaoqian.setBackgroundResource(R.drawable.text_yuan_lv);
                        biaoqian.getBackground().setAlpha(40);// 0~255透明度值
                        welfare_parent.removeAllViews();
                        welfare_parent.addView(biaoqian);
                    }
                }
            }

            // Shows the Android package size string.
            tv_xiazainum.setText(item.getGama_size().getAndroid_size());

            // Appending in list order keeps mViews.get(i) matched with mList.get(i).
            mViews.add(view);
        }
        mDouYinAdapter = new DouYinAdapter(mViews);
        mVerticalViewpager.setAdapter(mDouYinAdapter);
        // Moves to the saved page; with the field left at 0 this is the first page.
        if (position != -1) {
            mVerticalViewpager.setCurrentItem(position);
        }

        // On each page change the danmaku fill is stopped through showDanmaku and the view is
        // released, the new index is stored and nidsds rebinds the shared fields. Reaching the
        // last card starts a load-more: with 20 items, selecting index 19 shows a loading toast
        // and asks for page 2.
        mVerticalViewpager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDanmaku = false;
                if (mDanmakuView != null) {
                    mDanmakuView.release();
                }

                mCurrentItem = position;
                nidsds();

                if (mCurrentItem == mList.size() - 1) {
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
        //等待View创建好
        mVerticalViewpager.post(new Runnable() {
            @Override
            public void run() {
                startPlay();
            }
        });

    }

    /**
     * Loads the next page and rebuilds the whole feed. The page counter moves forward before the
     * request and is not rolled back, so after an empty or failed response the next call asks for
     * the page after it.
     */
    public void getDouyinListData() {
        pagination.page = pagination.page + 1;
        DataRequestUtil.getInstance(mContext).allGameVideoList("", pagination, new GameListCallBack() {


            @Override
            public void getCallBack(GameInfo gameInfo) {

                List<GameInfo.GameListBean> game_list = gameInfo.getGame_list();
                // A null or empty page changes nothing, so mList and mViews stay as they were.
                if (game_list != null && game_list.size() != 0) {
                    mList.addAll(game_list);
                    // Clearing before the rebuild keeps the indices matched. Every card, old ones
                    // included, becomes a new view whose like state comes from the server flags
                    // again, which drops local toggles that were not reloaded.
                    mViews.clear();

                    // Each card is filled the same way as in getImageData, except the counters,
                    // which use toNumber instead of the length rule.
                    for (final GameInfo.GameListBean item : mList) {
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_video_item, null);
                        mCover = view.findViewById(R.id.cover_img);
                        game_icon = view.findViewById(R.id.game_icon);
                        game_name = view.findViewById(R.id.game_name);
                        label_text = view.findViewById(R.id.label_text);
                        tv_ssc = view.findViewById(R.id.tv_ssc);
                        tv_djj = view.findViewById(R.id.tv_djj);
                        game_intro = view.findViewById(R.id.game_intro);
                        dis_tag = view.findViewById(R.id.dis_tag);
                        intro_text = view.findViewById(R.id.intro_text);
                        tv_xiazainum = view.findViewById(R.id.tv_xiazainum);
                        welfare_parent = view.findViewById(R.id.welfare_parent);
                        tv_fenxaingnum = view.findViewById(R.id.tv_fenxaingnum);
                        tv_pinlun = view.findViewById(R.id.tv_pinlun);
                        tv_dianzanshu = view.findViewById(R.id.tv_dianzanshu);
                        ll_dianzan = view.findViewById(R.id.ll_dianzan);
                        ll_pinglun = view.findViewById(R.id.ll_pinglun);
                        ll_fenxaing = view.findViewById(R.id.ll_fenxaing);
                        rl_gamexq = view.findViewById(R.id.rl_gamexq);
                        shineButton = view.findViewById(R.id.po_image0);
                        rl_down = view.findViewById(R.id.rl_down);

                        if (DataUtil.android_store_code(mContext)) {
                            rl_down.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(rl_down, View.GONE);
                        } else {
                            rl_down.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(rl_down, View.VISIBLE);
                            rl_gamexq.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    GameDetailActivityNew.startAction(mContext, item.getGame_id(), item.getGame_name());
                                }
                            });
                        }
                        if (shineButton != null) {
                            shineButton.init(getActivity());
                        }
                        if (item.isVideoIsLiked()) {
                            shineButton.setChecked(true);
                        } else {
                            shineButton.setChecked(false);
                        }

                        ImageLoaderUtils.displayCornersx(GameApplication.getInstance(), game_icon, item.getGame_image().getThumb(), R.mipmap.game_icon);
                        ImageLoaderUtils.displayCornersx(GameApplication.getInstance(), mCover, item.getVideo_img_url(), R.color.black);
                        game_name.setText(item.getGame_name());
                        tv_dianzanshu.setText(item.getVideoLikeNum());
                        ll_pinglun.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                CommentBottomSheetDialogFragment fragment = new CommentBottomSheetDialogFragment();
                                fragment.setDjjType(item.getComment_topic_id(),
                                        item.getGame_name(),
                                        item.getGame_comment_num(),
                                        pagination,
                                        mCurrentItem);
                                FragmentManager childFragmentManager = getChildFragmentManager();
                                fragment.show(childFragmentManager, "");
                                VdsAgent.showDialogFragment(fragment, childFragmentManager, "");
                            }
                        });
                        ll_fenxaing.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                if (DataUtil.isLogin(mContext)) {
                                    WebViewActivity.startAction(mContext, 2);
                                } else {
                                    startActivity(new Intent(mContext, LoginActivity.class));
                                }
                            }
                        });

                        try {
                            String game_commentnum = item.getGame_comment_num();
                            String fenxaingnum = item.getVideoShareNum();
                            String videoLikeNum = item.getVideoLikeNum();
                            if (!StringUtil.isEmpty(game_commentnum) && !"0".equals(game_commentnum)) {
                                // Counters here are parsed as integers and formatted by toNumber,
                                // so "12345" shows "1.2w". A non-integer string throws, and the
                                // catch leaves that counter and the ones after it with the raw
                                // text set earlier or the layout's text.
                                tv_pinlun.setText(toNumber(Integer.parseInt(game_commentnum)));
                            } else {
                                tv_pinlun.setText("0");
                            }

                            if (!StringUtil.isEmpty(fenxaingnum) && !"0".equals(fenxaingnum)) {
                                tv_fenxaingnum.setText(toNumber(Integer.parseInt(fenxaingnum)));
                            } else {
                                tv_fenxaingnum.setText("0");
                            }

                            if (!StringUtil.isEmpty(videoLikeNum) && !"0".equals(videoLikeNum)) {
                                tv_dianzanshu.setText(toNumber(Integer.parseInt(videoLikeNum)));
                            } else {
                                tv_dianzanshu.setText("0");
                            }
                        } catch (Exception e) {

                        }


                        if (!StringUtil.isEmpty(item.getLabel())) {
                            label_text.setText(item.getLabel());
                            label_text.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(label_text, View.GONE);
                        } else {
                            label_text.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(label_text, View.GONE);
                        }

                        if ("direct".equals(item.getUse_type())) {
                            tv_ssc.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(tv_ssc, View.GONE);
                        } else {
                            tv_ssc.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(tv_ssc, View.GONE);
                        }

                        if ("deduct".equals(item.getUse_type())) {
                            tv_djj.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(tv_djj, View.GONE);
                        } else {
                            tv_djj.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(tv_djj, View.GONE);
                        }

                        String classify_type = item.getGame_classify_type();
                        if (!StringUtil.isEmpty(classify_type)) {

                            game_intro.setText(
                                    ((StringUtil.isEmpty(item.getGame_download_num()) ? "" : (item.getGame_download_num() + mContext.getString(R.string.yycxzd)))
                                            + classify_type));
                        }

                        int game_species_type = item.getGame_species_type();
                        switch (game_species_type) {
                            case 3:
                            case 2:
                                if (item.getDiscount() != 1) {
                                    dis_tag.setText(StringUtil.getSingleDouble2((item.getDiscount() * 10) + "") + mContext.getString(R.string.yyzhe));
                                    dis_tag.setVisibility(View.VISIBLE);
                                    VdsAgent.onSetViewVisibility(dis_tag, View.VISIBLE);

                                } else {
                                    dis_tag.setText("");
                                    dis_tag.setVisibility(View.GONE);
                                    VdsAgent.onSetViewVisibility(dis_tag, View.GONE);
                                }
                                break;
                            case 1:
                                dis_tag.setText("");
                                dis_tag.setVisibility(View.GONE);
                                VdsAgent.onSetViewVisibility(dis_tag, View.GONE);
                                break;
                            default:
                                break;
                        }


                        String intro_str = item.getIntroduction();
                        if (!StringUtil.isEmpty(intro_str)) {
                            intro_text.setText(intro_str);
                            intro_text.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(intro_text, View.VISIBLE);
                            welfare_parent.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(welfare_parent, View.GONE);
                        } else {
                            welfare_parent.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(welfare_parent, View.VISIBLE);
                            intro_text.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(intro_text, View.GONE);

                            String desc = item.getGame_desc() == null ? "" : item.getGame_desc();
                            String[] labels = desc.split("\\+");
                            if (labels != null && labels.length > 1) {
                                welfare_parent.removeAllViews();
                                int len = labels.length;
                                for (int k = 0; k < len; k++) {
                                    TextView biaoqian = new TextView(mContext);
                                    LinearLayout.LayoutParams biaoqianLayout = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT);
                                    biaoqian.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3),
                                            DisplayUtil.dip2px(1));
                                    biaoqianLayout.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                                    biaoqian.setLayoutParams(biaoqianLayout);
                                    biaoqian.setSingleLine(true);
                                    biaoqian.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                                    biaoqian.setText(labels[k]);
                                    if (k == 0) {// 黄
                                        biaoqian.setBackgroundResource(R.drawable.text_yuan_huang);
                                        biaoqian.setTextColor(Color.parseColor("#ffffff"));
                                    } else if (k == 1) {// 绿
                                        biaoqian.setBackgroundResource(R.drawable.text_yuan_lv);
                                        biaoqian.setTextColor(Color.parseColor("#ffffff"));
                                    } else if (k == 2) {// 蓝
                                        biaoqian.setBackgroundResource(R.drawable.text_yuan_lan);
                                        biaoqian.setTextColor(Color.parseColor("#ffffff"));
                                    } else {// 红
                                        biaoqian.setBackgroundResource(R.drawable.text_yuan_fhong);
                                        biaoqian.setTextColor(Color.parseColor("#ffffff"));
                                    }

                                    welfare_parent.addView(biaoqian);
                                }
                            } else {
                                if (!StringUtil.isEmpty(desc)) {
                                    TextView biaoqian = new TextView(mContext);
                                    LinearLayout.LayoutParams biaoqianLayout = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT);
                                    biaoqian.setPadding(DisplayUtil.dip2px(5), DisplayUtil.dip2px(3), DisplayUtil.dip2px(5),
                                            DisplayUtil.dip2px(3));
                                    biaoqian.setLayoutParams(biaoqianLayout);
                                    biaoqian.setSingleLine(true);
                                    biaoqian.setBackgroundResource(R.drawable.text_yuan_lv);
                                    biaoqian.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(12));
                                    biaoqian.setText(desc);
                                    biaoqian.setBackgroundResource(R.drawable.text_yuan_lv);
                                    biaoqian.getBackground().setAlpha(40);// 0~255透明度值
                                    welfare_parent.removeAllViews();
                                    welfare_parent.addView(biaoqian);
                                }
                            }
                        }

                        tv_xiazainum.setText(item.getGama_size().getAndroid_size());

                        mViews.add(view);
                    }


                    // Hands the rebuilt views to the adapter. The page the user is on becomes a
                    // new view object, so nidsds points the shared view fields back at it.
                    mDouYinAdapter.setmViews(mViews);
                    mDouYinAdapter.notifyDataSetChanged();
                    nidsds();
                }
            }
        });
    }


    /**
     * Sends a like for the given game id and, once it completes, reloads the current card's
     * counters through nidsd.
     */
    private void dianzan(String maiyou_gameid) {
        DataRequestUtil.getInstance(mContext).likeVideo(maiyou_gameid, new CommonCallBack() {
            @Override
            public void getCallBack() {
                nidsd();
            }
        });
    }

    /**
     * Formats a count for display: zero or below gives "0", below 10000 the plain number, and
     * otherwise the count in units of ten thousand rounded half-up to one decimal with "w"
     * appended. For example 10000 gives "1.0w", 12345 gives "1.2w" and 125000 gives "12.5w". The
     * BigDecimal is built from a double, so a value like 1.55 that a double cannot hold exactly is
     * rounded from its nearest binary value.
     */
    private String toNumber(int num) {
        if (num <= 0) {
            return "0";
        } else {
            String str = "";
            if (num < 10000) {
                str = num + "";
            } else {
                str = new BigDecimal(num / 10000.0).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "w";
            }
            return str;
        }
    }


    /**
     * Layout inflated for this fragment; it has to contain the pager, danmaku view and toggle
     * button bound above.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_vertical_video;
    }
}
