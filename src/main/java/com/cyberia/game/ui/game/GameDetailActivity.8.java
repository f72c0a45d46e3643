package com.cyberia.game.ui.game;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.dueeeke.videoplayer.player.VideoView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasefActivity;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.PictureCallBack;
import com.cyberia.game.ui.dialog.DialogUtils;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.main.activity.MainActivity;
import com.cyberia.game.ui.main.adapter.integral.GameDetailDaijInAdapter;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.VodControlView;
import com.cyberia.game.ui.manager.adapter.CommentExpandAdapter;
import com.cyberia.game.ui.manager.adapter.TradeAdapter;
import com.cyberia.game.ui.manager.contract.GameDetailContract;
import com.cyberia.game.ui.manager.presenter.GameDetailPresenter;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.widget.MyListView;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import java.util.HashMap;
import java.util.Map;

/**
 * Game detail screen. Tabs switch between intro, open-server list, gifts, comments and trades by
 * toggling view visibility. Video, favourites, download task and EventBus messages are handled
 * here too.
 */
public class GameDetailActivity extends BasefActivity<GameDetailPresenter> implements GameDetailContract.View
        , OnRefreshListener, OnLoadMoreListener, XExecutor.OnAllTaskEndListener, GameDetailDaijInAdapter.StartFavClick
        , AdapterView.OnItemClickListener {
    CommentExpandAdapter adapter;
    @BindView(R.id.choose_gift)
    ImageFilterView chooseGift;

    @BindView(R.id.choose_activity)
    ImageView chooseActivity;
    @BindView(R.id.choose_kaifu)
    ImageFilterView chooseKaifu;

    @BindView(R.id.choose_kf)
    ImageFilterView chooseKf;

    @BindView(R.id.choose_game_info)
    ImageFilterView chooseGameInfo;

    @BindView(R.id.no_comment_data_view)
    LinearLayout noCommentDataView;
    @BindView(R.id.comment_more)
    TextView commentMore;

    @BindView(R.id.choose_game_libao)
    ImageFilterView choose_game_libao;
    @BindView(R.id.libao_nums_text)
    TextView libao_nums_text;
    @BindView(R.id.game_libao_text)
    TextView game_libao_text;
    @BindView(R.id.gift_list_content_parent)
    MyListView giftListContentParent;
    @BindView(R.id.kf_text)
    TextView kfText;
    @BindView(R.id.tv_kfts)
    TextView tv_kfts;
    @BindView(R.id.tv_libaots)
    TextView tv_libaots;
    @BindView(R.id.game_intro_content_parent)
    LinearLayout gameIntroContentParent;
    @BindView(R.id.game_inro_text)
    TextView gameInroText;
    @BindView(R.id.kaifu_text)
    TextView kaifuText;

    @BindView(R.id.gift_text)
    TextView giftText;

    @BindView(R.id.comment_num_text)
    TextView commentNumText;
    @BindView(R.id.trade_num_text)
    TextView tradeNumText;
    GameDetailInfo gameDetailInfo;

    @BindView(R.id.game_kaifu_listview)
    ListView gameKFListView;

    @BindView(R.id.trade_list_content_parent)
    ListView tradeListContentParent;


    @BindView(R.id.comment_list_parent)
    LinearLayout commentListParent;

    @BindView(R.id.player)
    VideoView mVideoView;
    TradeAdapter tradeAdapter;
    Pagination commentPagination;

    @BindView(R.id.no_data_view)
    LinearLayout noDataView;
    @BindView(R.id.image_kefu)
    ImageView image_kefu;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_gift_title)
    LinearLayout ll_gift_title;

    private DownloadTask task;

    String type;
    String shifoulingqu = "";
    String yuyue = "";
    @BindView(R.id.down_img)
    ImageView down_img;

    /**
     * Shows the comments tab and hides every other tab's content. gameDetailInfo and its game info
     * must already be loaded, or building the analytics map throws.
     */
    private void switchCommentUI() {
        image_kefu.setVisibility(View.VISIBLE);
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        // Game species type is sent as a String via String.valueOf, like age, so the analytics
        // event gets a text value.
        map.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
        map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
        map.put("gameName", gameDetailInfo.getGame_info().getGame_name());

        // The analytics event is sent before any view changes, so it is logged even if a later
        // step fails.
        MobclickAgent.onEventObject(mContext, "ClickTheGameCommentTab", map);

        chooseGameInfo.setVisibility(View.INVISIBLE);
        chooseKaifu.setVisibility(View.INVISIBLE);
        chooseKf.setVisibility(View.VISIBLE);
        chooseGift.setVisibility(View.INVISIBLE);
        chooseActivity.setVisibility(View.INVISIBLE);
        choose_game_libao.setVisibility(View.INVISIBLE);

        gameKFListView.setVisibility(View.GONE);
        // Each setVisibility is paired with a VdsAgent call so the tracking SDK records the same
        // state. Dropping one leaves tracking out of step with what is on screen.
        VdsAgent.onSetViewVisibility(gameKFListView, View.GONE);
        tv_kfts.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tv_kfts, View.GONE);
        ll_gift_title.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(ll_gift_title, View.GONE);
        gameIntroContentParent.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(gameIntroContentParent, View.GONE);
        giftListContentParent.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(giftListContentParent, View.GONE);
        tv_libaots.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tv_libaots, View.GONE);

        commentListParent.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(commentListParent, View.VISIBLE);

        // "More" is only offered once a full first page of comments is shown
        if (adapter == null) {
            noCommentDataView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(noCommentDataView, View.VISIBLE);
            commentMore.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(commentMore, View.GONE);
        } else {
            // Group count is the number of top-level comments. For example, 10 or more shows
            // "More", 1 to 9 shows only the list, and 0 shows the empty view.
            int commentCount = adapter.getGroupCount();
            if (commentCount > 0) {
                if (commentCount >= 10) {
                    noCommentDataView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(noCommentDataView, View.GONE);
                    commentMore.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(commentMore, View.VISIBLE);
                } else {
                    noCommentDataView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(noCommentDataView, View.GONE);
                    commentMore.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(commentMore, View.GONE);
                }
            } else {
                noCommentDataView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(noCommentDataView, View.VISIBLE);
                commentMore.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(commentMore, View.GONE);
            }
        }

        // The trade list and the shared empty view are hidden so they don't show through under
        // comments.
        tradeListContentParent.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tradeListContentParent, View.GONE);
        noDataView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(noDataView, View.GONE);

        // The active counter badge gets white text on the pressed background. The inactive ones
        // get grey on the normal background.
        commentNumText.setTextColor(Color.parseColor("#FFFFFF"));
        commentNumText.setBackgroundResource(R.mipmap.comment_press_bg);
        libao_nums_text.setTextColor(Color.parseColor("#B5B7C3"));
        libao_nums_text.setBackgroundResource(R.mipmap.comment_normal_bg);
        tradeNumText.setTextColor(Color.parseColor("#B5B7C3"));
        tradeNumText.setBackgroundResource(R.mipmap.comment_normal_bg);

        gameInroText.setTextColor(getResources().getColor(R.color.color_66));
        kaifuText.setTextColor(getResources().getColor(R.color.color_66));
        giftText.setTextColor(getResources().getColor(R.color.color_66));
        kfText.setTextColor(getResources().getColor(R.color.color_28));
        game_libao_text.setTextColor(getResources().getColor(R.color.color_66));


        // The active tab label is 17 and all others are 14. switchTradeUI and switchCommentUI must
        // keep this pairing matched.
        gameInroText.setTextSize(14);
        kaifuText.setTextSize(14);
        giftText.setTextSize(14);
        kfText.setTextSize(17);
        game_libao_text.setTextSize(14);

    }


    /**
     * Shows the trades tab and hides every other tab's content. It also hides the customer-service
     * icon, which the comments tab shows.
     */
    private void switchTradeUI() {
        image_kefu.setVisibility(View.GONE);

        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        map.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
        map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
        map.put("gameName", gameDetailInfo.getGame_info().getGame_name());

        MobclickAgent.onEventObject(mContext, "ClickTheGameTradingTab", map);

        chooseKaifu.setVisibility(View.INVISIBLE);
        chooseGameInfo.setVisibility(View.INVISIBLE);
        chooseKf.setVisibility(View.INVISIBLE);
        chooseGift.setVisibility(View.VISIBLE);
        chooseActivity.setVisibility(View.INVISIBLE);
        choose_game_libao.setVisibility(View.INVISIBLE);

        gameKFListView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(gameKFListView, View.GONE);
        tv_kfts.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tv_kfts, View.GONE);
        ll_gift_title.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(ll_gift_title, View.GONE);
        gameIntroContentParent.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(gameIntroContentParent, View.GONE);
        commentListParent.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(commentListParent, View.GONE);
        noCommentDataView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(noCommentDataView, View.GONE);
        giftListContentParent.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(giftListContentParent, View.GONE);
        tv_libaots.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(tv_libaots, View.GONE);

        gameInroText.setTextColor(getResources().getColor(R.color.color_66));
        kaifuText.setTextColor(getResources().getColor(R.color.color_66));
        giftText.setTextColor(getResources().getColor(R.color.color_28));
        kfText.setTextColor(getResources().getColor(R.color.color_66));
        game_libao_text.setTextColor(getResources().getColor(R.color.color_66));

        commentNumText.setTextColor(Color.parseColor("#B5B7C3"));
        commentNumText.setBackgroundResource(R.mipmap.comment_normal_bg);

        libao_nums_text.setTextColor(Color.parseColor("#B5B7C3"));
        libao_nums_text.setBackgroundResource(R.mipmap.comment_normal_bg);

        tradeNumText.setTextColor(Color.parseColor("#FFFFFF"));
        tradeNumText.setBackgroundResource(R.mipmap.comment_press_bg);

        // Because of short-circuiting, tradeAdapter is only read when the trade counter is not
        // visible, and then it must be non-null. If tradeNumText is visible, the list is shown
        // even when the adapter is empty.
        if (tradeNumText.getVisibility() == View.VISIBLE || tradeAdapter.getCount() != 0) {
            tradeListContentParent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tradeListContentParent, View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(noDataView, View.GONE);
        } else {
            noDataView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(noDataView, View.VISIBLE);
            // ll_bottom is hidden here but never shown again by this method. Switching back does
            // not restore it.
            ll_bottom.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ll_bottom, View.GONE);
        }

        gameInroText.setTextSize(14);
        kaifuText.setTextSize(14);
        giftText.setTextSize(17);
        kfText.setTextSize(14);
        game_libao_text.setTextSize(14);

    }


    /**
     * Opens the picture dialog with a callback that ignores the chosen position.
     */
    private void showPictureView() {
        DialogUtil.showPictureDialogView(mContext, true, new PictureCallBack() {
            @Override
            public void getCallBack(int pos) {
            }
        });
    }

    /**
     * Marks the favourite icon as selected after the server confirms the collect, then logs it to
     * analytics.
     */
    @Override
    public void getCollectGameSuccess() {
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
        MobclickAgent.onEventObject(this, "CollectionGame", map);
        // Only when opened with type "11" is the refresh message posted, so another screen
        // subscribed to that string can reload its favourites.
        if ("11".equals(type)) {
            EventBus.getDefault().post("收藏刷新");
        }

    }

    @Override
    public void getCancelCollectGameSuccess() {
        showShortToast(getString(R.string.yyqxsc));
        // Unselects the favourite icon after the server confirms the cancel, mirroring the collect
        // path.
        down_img.setSelected(false);
        if ("11".equals(type)) {
            EventBus.getDefault().post("收藏刷新");
        }
    }

    @Override
    public void onLoadMore() {
        // Load-more only pages comments, and only while the comments tab is visible. Other tabs
        // ignore the gesture.
        if (commentListParent.getVisibility() == View.VISIBLE) {
            // The page number is incremented before the request, so the presenter receives the
            // next page in commentPagination.
            commentPagination.page++;
            mPresenter.getCommentList(gameDetailInfo.getComment_topic_id(), commentPagination);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When launched with "isSkipMainActivity", closing this screen opens MainActivity and sets
        // the first-open mission flag. This runs after super.onDestroy.
        if (getIntent().getBooleanExtra("isSkipMainActivity", false)) {
            SPUtils.setSharedBooleanData(GameDetailActivity.this, "sp_key_is_get_mission_first_open", true);
            startActivity(MainActivity.class);
        }
        // Removes this screen's download listener from the task so it is not kept after destroy.
        if (task != null) task.unRegister("DesListener");
        shifoulingqu = "";
        // Releases the player so video playback stops when the screen is destroyed.
        if (mVideoView != null) {
            mVideoView.release();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1000 reloads comments with the current pagination, so the page number is not
        // reset to the first page.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            mPresenter.getCommentList(gameDetailInfo.getComment_topic_id(), commentPagination);
        } else if (requestCode == 500 && resultCode == 600) {
            DialogUtils.cloudCloseExplian(GameDetailActivity.this, "关闭游戏");
        } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            // The local gameDetailInfo shadows the field. Only the field's voucher list is
            // replaced.
            GameDetailInfo gameDetailInfo = (GameDetailInfo) data.getSerializableExtra("result_data");
            // An empty or missing voucher list in the result keeps the existing vouchers.
            if (gameDetailInfo != null && gameDetailInfo.getVoucherslist() != null && !gameDetailInfo.getVoucherslist().isEmpty()) {
                this.gameDetailInfo.setVoucherslist(gameDetailInfo.getVoucherslist());
            }
        }
        // The superclass handler runs after this screen's handling, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // For type "1", back checks whether the reservation state changed while the screen
                // was open. yuyue holds the earlier state.
                if (!TextUtils.isEmpty(type) && "1".equals(type)) {
                    if (!TextUtils.isEmpty(yuyue)) {
                        // If the state changed, a message is posted instead of calling finish, so
                        // a subscriber can react to the new reservation state.
                        if (!yuyue.equals(gameDetailInfo.getGame_info().getIs_reserved())) {
                            EventBus.getDefault().post("GameDetailActivity");
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                // Either volume key clears the first-time flag and unmutes the player, then
                // updates the shared volume icon to "up".
                SPUtils.setSharedBooleanData(mContext, "sp_key_first_new_gamemec", false);
                mVideoView.setMute(false);
                // iv_yinliang is a static view on VodControlView. It must exist whenever this
                // screen receives volume keys.
                VodControlView.iv_yinliang.setImageResource(R.drawable.dkplayer_ic_action_volume_up);
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                SPUtils.setSharedBooleanData(mContext, "sp_key_first_new_gamemec", false);
                mVideoView.setMute(false);
                VodControlView.iv_yinliang.setImageResource(R.drawable.dkplayer_ic_action_volume_up);
                break;
        }
        // The superclass always receives the key as well, so the system volume still changes after
        // the player is unmuted.
        return super.onKeyDown(keyCode, event);
    }
}
