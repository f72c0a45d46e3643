package com.cyberia.game.ui.game;

import android.graphics.Color;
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
import com.cyberia.common.base.BasefActivity;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.TimeUtil;
import com.cyberia.game.R;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.main.adapter.integral.GameDetailDaijInAdapter;
import com.cyberia.game.ui.manager.activity.GameGiftBagListActivity;
import com.cyberia.game.ui.manager.activity.GameVoucherListActivity;
import com.cyberia.game.ui.manager.activity.RebateListActivity;
import com.cyberia.game.ui.manager.contract.GameDetailContract;
import com.cyberia.game.ui.manager.presenter.GameDetailPresenter;
import com.cyberia.game.util.Constants;
import com.cyberia.game.widget.MyListView;
import com.lzy.okserver.task.XExecutor;
import com.umeng.analytics.MobclickAgent;
import java.util.HashMap;
import java.util.Map;

/**
 * Game detail screen with several tabs (intro, gifts, open-server times and others). Each switch
 * method sets the whole tab state in one pass: which underline marker is visible, which content
 * panel shows, and the text colour and size of every tab title.
 */
public class GameDetailActivity extends BasefActivity<GameDetailPresenter> implements GameDetailContract.View, OnRefreshListener, OnLoadMoreListener, XExecutor.OnAllTaskEndListener, GameDetailDaijInAdapter.StartFavClick, AdapterView.OnItemClickListener {

    @BindView(R.id.choose_kaifu)
    ImageFilterView chooseKaifu;
    @BindView(R.id.choose_gift)
    ImageFilterView chooseGift;
    @BindView(R.id.choose_kf)
    ImageFilterView chooseKf;
    @BindView(R.id.choose_game_info)
    ImageFilterView chooseGameInfo;
    @BindView(R.id.choose_game_libao)
    ImageFilterView choose_game_libao;
    @BindView(R.id.choose_activity)
    ImageView chooseActivity;
    @BindView(R.id.game_intro_content_parent)
    LinearLayout gameIntroContentParent;
    @BindView(R.id.gift_list_content_parent)
    MyListView giftListContentParent;
    @BindView(R.id.game_kaifu_listview)
    ListView gameKFListView;
    @BindView(R.id.comment_list_parent)
    LinearLayout commentListParent;
    @BindView(R.id.trade_list_content_parent)
    ListView tradeListContentParent;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;
    @BindView(R.id.no_comment_data_view)
    LinearLayout noCommentDataView;
    @BindView(R.id.game_inro_text)
    TextView gameInroText;
    @BindView(R.id.kaifu_text)
    TextView kaifuText;
    @BindView(R.id.gift_text)
    TextView giftText;
    @BindView(R.id.kf_text)
    TextView kfText;
    @BindView(R.id.game_libao_text)
    TextView game_libao_text;
    @BindView(R.id.tv_libaots)
    TextView tv_libaots;
    @BindView(R.id.tv_kfts)
    TextView tv_kfts;
    @BindView(R.id.comment_num_text)
    TextView commentNumText;
    @BindView(R.id.libao_nums_text)
    TextView libao_nums_text;
    @BindView(R.id.image_kefu)
    ImageView image_kefu;

    @BindView(R.id.trade_num_text)
    TextView tradeNumText;
    @BindView(R.id.ll_gift_title)
    LinearLayout ll_gift_title;

    /**
     * Every switch and start method reads getGame_info() from this field without a null check, so
     * it must be set before any tab or button can be used.
     */
    GameDetailInfo gameDetailInfo;

    /**
     * Logs the click to the analytics service before opening the rebate list. This event has no
     * "username" key, unlike the tab-switch events.
     */
    private void startRebateAc() {
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        // The species type is converted to a string before going into the event map, the same as
        // age.
        map.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
        map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
        map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
        MobclickAgent.onEventObject(mContext, "ClickToViewGameActivitys", map);
        RebateListActivity.startAction(this, gameDetailInfo);
    }

    private void startVoucherListAc() {
        // Request code 100 identifies the voucher list when its result comes back; it must stay
        // different from the gift list's 101.
        startActivityForResult(GameVoucherListActivity.generateIntent(this, gameDetailInfo), 100);
    }

    private void startGiftBoxListAc() {
        // Only the game_info part is passed here, while the voucher and rebate screens receive the
        // whole GameDetailInfo.
        startActivityForResult(GameGiftBagListActivity.generateIntent(this, gameDetailInfo.getGame_info()), 101);
    }

    /**
     * Shows the intro tab. Every other content panel, including both empty-data views, is set to
     * GONE, so the intro never sits on top of a stale "no data" view.
     */
    private void switchGameDetailUI() {
        image_kefu.setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        map.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
        map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
        map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
        // The event name tells the tabs apart in analytics; the map built above has the same keys
        // in all three tab-switch methods.
        MobclickAgent.onEventObject(mContext, "ClickTheGameDetailsTab", map);
        chooseGameInfo.setVisibility(View.VISIBLE);
        // Markers that are not selected use INVISIBLE rather than GONE, so they keep their space
        // and the tab row does not shift when the selection changes.
        chooseKaifu.setVisibility(View.INVISIBLE);
        chooseKf.setVisibility(View.INVISIBLE);
        choose_game_libao.setVisibility(View.INVISIBLE);
        chooseGift.setVisibility(View.INVISIBLE);
        chooseActivity.setVisibility(View.INVISIBLE);

        gameIntroContentParent.setVisibility(View.VISIBLE);

        gameKFListView.setVisibility(View.GONE);
        giftListContentParent.setVisibility(View.GONE);
        tv_libaots.setVisibility(View.GONE);
        tv_kfts.setVisibility(View.GONE);
        ll_gift_title.setVisibility(View.GONE);
        commentListParent.setVisibility(View.GONE);
        tradeListContentParent.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
        noCommentDataView.setVisibility(View.GONE);

        // The selected tab title is drawn in color_28 at 17sp and the others in color_66 at 14sp;
        // every switch method must set all five titles to keep this consistent.
        gameInroText.setTextColor(getResources().getColor(R.color.color_28));
        kaifuText.setTextColor(getResources().getColor(R.color.color_66));
        giftText.setTextColor(getResources().getColor(R.color.color_66));
        kfText.setTextColor(getResources().getColor(R.color.color_66));
        game_libao_text.setTextColor(getResources().getColor(R.color.color_66));

        gameInroText.setTextSize(17);
        kaifuText.setTextSize(14);
        giftText.setTextSize(14);
        kfText.setTextSize(14);
        game_libao_text.setTextSize(14);

        // On the intro tab all three count badges use the normal style. Only the gift tab gives
        // its own badge the pressed style.
        commentNumText.setTextColor(Color.parseColor("#B5B7C3"));
        commentNumText.setBackgroundResource(R.mipmap.comment_normal_bg);

        libao_nums_text.setTextColor(Color.parseColor("#B5B7C3"));
        libao_nums_text.setBackgroundResource(R.mipmap.comment_normal_bg);

        tradeNumText.setTextColor(Color.parseColor("#B5B7C3"));
        tradeNumText.setBackgroundResource(R.mipmap.comment_normal_bg);

    }

    /**
     * Shows the gift tab and marks it as opened today.
     */
    private void switchWelfareUI() {
        image_kefu.setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        map.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
        map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
        map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
        MobclickAgent.onEventObject(mContext, "ClickTheGamePackageTab", map);

        chooseGameInfo.setVisibility(View.INVISIBLE);
        choose_game_libao.setVisibility(View.VISIBLE);
        chooseKaifu.setVisibility(View.INVISIBLE);
        chooseKf.setVisibility(View.INVISIBLE);
        chooseGift.setVisibility(View.INVISIBLE);
        chooseActivity.setVisibility(View.INVISIBLE);

        gameIntroContentParent.setVisibility(View.GONE);
        tv_kfts.setVisibility(View.GONE);
        // The gift tab only changes visibility once the list has an adapter; with no adapter yet,
        // noDataView and the gift views keep whatever state the previous tab left them in.
        if (giftListContentParent.getAdapter() != null) {
            if (giftListContentParent.getAdapter().getCount() > 0) {
                ll_gift_title.setVisibility(View.VISIBLE);
                giftListContentParent.setVisibility(View.VISIBLE);
                tv_libaots.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.GONE);
            } else {
                // An empty gift list shows noDataView but does not hide the gift list, its title
                // or tv_libaots. These were already hidden by whichever tab was shown before.
                noDataView.setVisibility(View.VISIBLE);
            }
        }

        commentListParent.setVisibility(View.GONE);
        gameKFListView.setVisibility(View.GONE);
        tradeListContentParent.setVisibility(View.GONE);
        noCommentDataView.setVisibility(View.GONE);

        commentNumText.setTextColor(Color.parseColor("#B5B7C3"));
        commentNumText.setBackgroundResource(R.mipmap.comment_normal_bg);

        // The gift count badge gets the pressed style (white text on the pressed background) while
        // this tab is selected.
        libao_nums_text.setTextColor(Color.parseColor("#FFFFFF"));
        libao_nums_text.setBackgroundResource(R.mipmap.comment_press_bg);

        tradeNumText.setTextColor(Color.parseColor("#B5B7C3"));
        tradeNumText.setBackgroundResource(R.mipmap.comment_normal_bg);

        gameInroText.setTextColor(getResources().getColor(R.color.color_66));
        kaifuText.setTextColor(getResources().getColor(R.color.color_66));
        game_libao_text.setTextColor(getResources().getColor(R.color.color_28));
        giftText.setTextColor(getResources().getColor(R.color.color_66));
        kfText.setTextColor(getResources().getColor(R.color.color_66));

        gameInroText.setTextSize(14);
        kaifuText.setTextSize(14);
        giftText.setTextSize(14);
        kfText.setTextSize(14);
        game_libao_text.setTextSize(17);

        // Stores today's date under sp_key_libao_first_open each time the gift tab is shown, so
        // anything reading this key sees the last day the tab was opened, not the first.
        SPUtils.setSharedStringData(GameDetailActivity.this, "sp_key_libao_first_open", TimeUtil.getCurrentDay3());

    }


    /**
     * Shows the open-server-time tab and logs the click under its own event name.
     */
    private void switchOpenServiceUI() {
        image_kefu.setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        map.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
        map.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
        map.put("gameName", gameDetailInfo.getGame_info().getGame_name());
        MobclickAgent.onEventObject(mContext, "ClickOnTheServerOpeningTimeTab", map);

        chooseGameInfo.setVisibility(View.INVISIBLE);
        chooseKaifu.setVisibility(View.VISIBLE);
        chooseKf.setVisibility(View.INVISIBLE);
        chooseGift.setVisibility(View.INVISIBLE);
        choose_game_libao.setVisibility(View.INVISIBLE);
        chooseActivity.setVisibility(View.INVISIBLE);

        gameIntroContentParent.setVisibility(View.GONE);
        giftListContentParent.setVisibility(View.GONE);
        tv_libaots.setVisibility(View.GONE);
        ll_gift_title.setVisibility(View.GONE);
        // Unlike the gift tab, there is no null check on the adapter here, so this tab must not be
        // opened before gameKFListView has been given an adapter.
        if (gameKFListView.getAdapter().getCount() > 0) {
            gameKFListView.setVisibility(View.VISIBLE);
            tv_kfts.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
        } else {
            // As on the gift tab, an empty list only turns on noDataView. The list and tv_kfts
            // rely on the previous tab having hidden them.
            noDataView.setVisibility(View.VISIBLE);
        }
        commentListParent.setVisibility(View.GONE);
        tradeListContentParent.setVisibility(View.GONE);
        noCommentDataView.setVisibility(View.GONE);

        // No badge belongs to this tab, so all three are reset to the normal style.
        commentNumText.setTextColor(Color.parseColor("#B5B7C3"));
        commentNumText.setBackgroundResource(R.mipmap.comment_normal_bg);

        libao_nums_text.setTextColor(Color.parseColor("#B5B7C3"));
        libao_nums_text.setBackgroundResource(R.mipmap.comment_normal_bg);

        tradeNumText.setTextColor(Color.parseColor("#B5B7C3"));
        tradeNumText.setBackgroundResource(R.mipmap.comment_normal_bg);

        gameInroText.setTextColor(getResources().getColor(R.color.color_66));
        kaifuText.setTextColor(getResources().getColor(R.color.color_28));
        giftText.setTextColor(getResources().getColor(R.color.color_66));
        kfText.setTextColor(getResources().getColor(R.color.color_66));
        game_libao_text.setTextColor(getResources().getColor(R.color.color_66));

        gameInroText.setTextSize(14);
        kaifuText.setTextSize(17);
        giftText.setTextSize(14);
        kfText.setTextSize(14);
        game_libao_text.setTextSize(14);
    }
}
