/*
 * Shows the points mall screen: a three-page pager of exchange fragments with a tab row, the
 * member's points balance, and a bottom dialog listing games that can be bought with points. Tab
 * clicks arrive in onViewClicked and pager swipes in onPageSelected, and both restyle the tab row
 * through resetOptionStatus, with showSelectView also run on swipes. Game lists are fetched in
 * pages of 40 through the presenter, and getGamesSuccess appends each page to the data list and
 * refreshes pointGameAdapter. Once noPointsDialog exists, getGamesSuccess also updates its
 * load-more and empty state. The balance goes from getJifen through the presenter to
 * getEarnGoldSuccess and showData, which also saves it in preferences.
 */
package com.cyberia.game.ui.main.activity.jifen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.bean.EarnGoldBean;
import com.cyberia.game.ui.fragment.jifen.GameGiftsFragment;
import com.cyberia.game.ui.fragment.jifen.LimitedFragment;
import com.cyberia.game.ui.fragment.jifen.PlatformFragment;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.main.activity.dialog.BtwjifenDialog;
import com.cyberia.game.ui.main.activity.jifen.utils.BTwPreferenceManager;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import com.cyberia.game.ui.main.contract.EarnGoldContract;
import com.cyberia.game.ui.main.presenter.EarnGoldPresenter;
import com.cyberia.game.ui.user.adapter.PointGameAdapter;
import com.cyberia.game.ui.user.bean.PointsGameListBean;
import com.cyberia.game.ui.user.dialog.NoPointsDialog;
import com.cyberia.game.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the EarnGoldContract view for its presenter and as the pager's page-change listener,
 * so network results and page swipes both come back here as callbacks.
 */
public class PointsMallActivity extends BasexActivity<EarnGoldPresenter> implements ViewPager.OnPageChangeListener, EarnGoldContract.View {
    @BindView(R.id.tv_me_jifen)
    TextView tv_me_jifen;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    @BindView(R.id.jifen_piingtai)
    RelativeLayout jifen_piingtai;
    @BindView(R.id.game_lipin)
    RelativeLayout game_lipin;
    @BindView(R.id.game_xianshi)
    RelativeLayout game_xianshi;
    FragmentAdapter fragmentAdapter;
    @BindView(R.id.rel_me_jilu)
    RelativeLayout rel_me_jilu;
    @BindView(R.id.rel_me_libao)
    RelativeLayout rel_me_libao;
    @BindView(R.id.fulib_game)
    TextView fulib_game;
    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.game_type_text)
    TextView game_type_text;
    @BindView(R.id.game_rank_text)
    TextView game_rank_text;
    @BindView(R.id.game_xianshi_text)
    TextView game_xianshi_text;
    @BindView(R.id.tv_exchange_platform_currency)
    TextView tvExchangePlatform;
    @BindView(R.id.ifv_exchange_platform)
    ImageFilterView ifvExchangePlatform;
    @BindView(R.id.v_exchange_gift)
    View vExchangeGift;
    @BindView(R.id.tv_exchange_game_gift)
    TextView tvExchangeGift;
    @BindView(R.id.ifv_exchange_gift)
    ImageFilterView ifvExchangeGift;
    @BindView(R.id.v_exchange_limit)
    View vExchangeLimit;
    @BindView(R.id.tv_exchange_limit)
    TextView tvExchangeLimit;
    @BindView(R.id.ifv_exchange_limit)
    ImageFilterView ifvExchangeLimit;
    @BindView(R.id.tv_integral_count)
    TextView tvIntegralCount;

    @BindView(R.id.tv_obtain_jifen)
    TextView tv_obtain_jifen;


    /**
     * Built on the first fulib_game click and reused after that; getPageData1 sets it back to
     * null. While it is null, getGamesSuccess only fills the list and skips every dialog update.
     */
    NoPointsDialog noPointsDialog;

    /**
     * Last balance response received in getEarnGoldSuccess; null until that callback has run.
     */
    EarnGoldBean earnGoldBeans;
    private PointGameAdapter pointGameAdapter;

    /**
     * Backing list shared with pointGameAdapter. Pages are appended here, and it is cleared on
     * resume, when page "1" is requested through getPageData, or when getPageData1 is called.
     */
    private  List<PointsGameListBean.PointGameInfo>data= new ArrayList<>();


    /**
     * Opens this screen from any Context, carrying the game under the extra key "gameDetailInfo".
     */
    public static void startAction(Context c,GameDetailInfo gameDetailInfo) {
        Intent intent = new Intent(c, PointsMallActivity.class);
        intent.putExtra("gameDetailInfo", gameDetailInfo);
        //调用非Activity的Context启动Activity时，需要新建一个task 即需要添加FLAG_ACTIVITY_NEW_TASK（为Activity指定“singleTask”启动模式，其效果相同）
        //否则运行时会报错
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // The status bar colour is applied here, alongside returning the layout id.
        SetStatusBarColor(Color.parseColor("#333333"));
        return R.layout.activity_point_mall;
    }

    @Override
    public void initView() {

        // Shows the cached member balance straight away; showData replaces it once a fresh value
        // arrives through getEarnGoldSuccess.
        tvIntegralCount.setText(DataUtil.getMemberInfo(mContext).getIntegral());
        initViewPage();
        // The adapter is handed the data list that getGamesSuccess appends to, and the dialog
        // receives this same adapter when it is first built.
        pointGameAdapter=new PointGameAdapter(data, PointsMallActivity.this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page of 40 with no name filter on every resume. This can fire before
        // the dialog exists, in which case getGamesSuccess only fills the shared list.
        data.clear();
        mPresenter.getPointGames("40","1","");

    }
    /**
     * Requests one page of 40 games filtered by name. Page "1" starts a new listing: it turns
     * load-more back on, scrolls the dialog list to the top and clears data, so the result
     * replaces what was shown. Any other page, for example ("abc", "3"), leaves data in place and
     * the result is added after it. Page "1" needs noPointsDialog to exist, since its fields are
     * used here without a null check.
     */
    public void getPageData(String name,String page) {
        if (page.equals("1")) {
            noPointsDialog.srl_game_list.setNoMoreData(false);
            noPointsDialog.recycler_view.scrollToPosition(0);
            data.clear();
        }
        mPresenter.getPointGames("40",page,name);
    }

    /**
     * Clears the list and drops the dialog reference before fetching, so the reply only fills data
     * and the next fulib_game click builds a fresh NoPointsDialog around the adapter.
     */
    public void getPageData1(String name,String page) {
            data.clear();
            noPointsDialog=null;
        mPresenter.getPointGames("40",page,name);
    }
    private void initViewPage() {
        // Fragment order fixes the page indices used elsewhere: 0 platform, 1 game gifts, 2
        // limited, matching the positions passed to resetOptionStatus and setCurrentItem.
        List<Fragment> list = new ArrayList<>();
        PlatformFragment platformFragment = new PlatformFragment();
        GameGiftsFragment gameGiftsFragment = new GameGiftsFragment();
        LimitedFragment limitedFragment = new LimitedFragment();
        list.add(platformFragment);
        list.add(gameGiftsFragment);
        list.add(limitedFragment);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), list);
        viewPage.setAdapter(fragmentAdapter);
        viewPage.setOnPageChangeListener(this);
    }

    /**
     * An id does something only if it is listed in this annotation and also has a switch case;
     * several tabs have two ids that share one case. tv_me_jifen is listed, but its case does
     * nothing.
     */
    @OnClick({R.id.back_img, R.id.fulib_game, R.id.tv_me_jifen, R.id.tv_obtain_jifen, R.id.jifen_piingtai, R.id.v_platform_currency, R.id.game_lipin, R.id.v_exchange_gift, R.id.game_xianshi, R.id.v_exchange_limit, R.id.rel_me_jilu, R.id.v_detail_integral, R.id.rel_me_libao, R.id.v_gift_bag})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {

            case R.id.tv_me_jifen:
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.fulib_game:

                // The dialog is built once and kept, so reopening it shows the list it already
                // holds; load-more is switched back on at every open.
                if (noPointsDialog==null){
                    noPointsDialog = new NoPointsDialog(PointsMallActivity.this,pointGameAdapter);
                }
                noPointsDialog.srl_game_list.setEnableLoadMore(true);
                noPointsDialog.showBottomView(true);
                break;
            case R.id.rel_me_jilu:
            case R.id.v_detail_integral:
                startActivity(PointsDetailsActivity.class);
                break;
            case R.id.rel_me_libao:
            case R.id.v_gift_bag:
                startActivity(PointGiftsActivity.class);
                break;
            case R.id.tv_obtain_jifen:
                // showNow adds the dialog fragment at once under the tag "OK".
                BtwjifenDialog.newInstance(0).showNow(getSupportFragmentManager(), "OK");
                break;
            case R.id.jifen_piingtai:
            case R.id.v_platform_currency:
                // Tab clicks restyle the exchange tabs directly and then move the pager;
                // fulib_game is visible only for page 0. A swipe goes through onPageSelected
                // instead, which leaves fulib_game's visibility as it was.
                resetOptionStatus(0);
                viewPage.setCurrentItem(0);
                fulib_game.setVisibility(View.VISIBLE);

                break;
            case R.id.game_lipin:
            case R.id.v_exchange_gift:
                resetOptionStatus(1);
                viewPage.setCurrentItem(1);
                fulib_game.setVisibility(View.GONE);
                break;
            case R.id.game_xianshi:
            case R.id.v_exchange_limit:
                resetOptionStatus(2);
                viewPage.setCurrentItem(2);
                fulib_game.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Marks one of game_type_text, game_rank_text and game_xianshi_text as bold 16sp in color_28
     * and sets the other two to normal 14sp in m6E6E6B. Position 0 picks game_type_text, 1 picks
     * game_rank_text, and any other value, 2 included, picks game_xianshi_text.
     */
    private void showSelectView(int postion) {
        if (postion == 0) {
            game_type_text.setTextColor(getResources().getColor(R.color.color_28));
            game_type_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            game_type_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            game_rank_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            game_rank_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            game_rank_text.setTextColor(getResources().getColor(R.color.m6E6E6B));

            game_xianshi_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            game_xianshi_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            game_xianshi_text.setTextColor(getResources().getColor(R.color.m6E6E6B));
        } else if (postion == 1) {

            game_rank_text.setTextColor(getResources().getColor(R.color.color_28));
            game_rank_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            game_rank_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            game_type_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            game_type_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            game_type_text.setTextColor(getResources().getColor(R.color.m6E6E6B));

            game_xianshi_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            game_xianshi_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            game_xianshi_text.setTextColor(getResources().getColor(R.color.m6E6E6B));
        } else {

            game_xianshi_text.setTextColor(getResources().getColor(R.color.color_28));
            game_xianshi_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            game_xianshi_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            game_rank_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            game_rank_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            game_rank_text.setTextColor(getResources().getColor(R.color.m6E6E6B));

            game_type_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            game_type_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            game_type_text.setTextColor(getResources().getColor(R.color.m6E6E6B));

        }

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // This callback is the only caller of showSelectView; click handlers call
        // resetOptionStatus themselves.
        showSelectView(i);
        resetOptionStatus(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void getEarnGoldSuccess(EarnGoldBean earnGoldBeans) {
        this.earnGoldBeans = earnGoldBeans;
        showData(earnGoldBeans);
    }

    private void showData(EarnGoldBean earnGoldBeans) {
        // When the integral is empty, "0" is shown and stored instead, so the label, the counter
        // and the saved preference hold the same value in both branches.
        if (!StringUtil.isEmpty(earnGoldBeans.getUser_info().getIntegral())) {
            tv_me_jifen.setText("我的积分:" + earnGoldBeans.getUser_info().getIntegral());
            tvIntegralCount.setText(earnGoldBeans.getUser_info().getIntegral());
            // Also saves the balance through BTwPreferenceManager.
            BTwPreferenceManager.getInstance(this).setBtwJifen(earnGoldBeans.getUser_info().getIntegral());
        } else {
            tv_me_jifen.setText("我的积分:" + "0");
            tvIntegralCount.setText( "0");
            BTwPreferenceManager.getInstance(this).setBtwJifen("0");
        }

    }

    @Override
    public void getEarnGoldFail() {

    }

    @Override
    public void getGamesSuccess(PointsGameListBean homeListBean) {
        Log.d("PointsMallActivity22", "getGamesSuccess() called with: homeListBean = [" + homeListBean + "]");
        // A page of exactly 40 means more may follow, so load-more is finished and kept open; a
        // shorter page ends the listing. For example, pages of 40 and then 17 leave 57 items and
        // set no more data. Both branches append, so callers must clear data themselves when
        // starting over.
        if (homeListBean.getData().size() == 40) {
            data.addAll(homeListBean.getData());
            if (noPointsDialog != null) {
                noPointsDialog.srl_game_list.finishLoadMore();
                noPointsDialog.srl_game_list.setNoMoreData(false);
            }
        } else {
            data.addAll(homeListBean.getData());
            if (noPointsDialog != null) {
                noPointsDialog.srl_game_list.setNoMoreData(true);
            }
        }
        // The adapter is refreshed even when no dialog exists, so the list fetched on resume is
        // already in place when the dialog is first opened.
        pointGameAdapter.notifyDataSetChanged();
        if (noPointsDialog == null) {
            return;
        }

        // The empty view is chosen from the whole accumulated list, not from this page alone.
        if (data.isEmpty()) {
            noPointsDialog.initNoData();
        } else {
            noPointsDialog.initData();
        }

    }

    @Override
    public void getGamesFail() {

    }

    public void getJifen (){
        // Asks the presenter for the current balance; the reply arrives in getEarnGoldSuccess or
        // getEarnGoldFail.
        mPresenter.getEarnGold();
    }
    /**
     * 重置选项状态
     */
    private void resetOptionStatus(int position) {
        // Greys all three exchange tabs and hides their indicator images first, then marks the tab
        // at position with dark text and a visible image. A position outside 0 to 2 leaves all
        // three grey.
        tvExchangePlatform.setTextColor(Color.parseColor("#999999"));
        tvExchangeGift.setTextColor(Color.parseColor("#999999"));
        tvExchangeLimit.setTextColor(Color.parseColor("#999999"));
        ifvExchangePlatform.setVisibility(View.INVISIBLE);
        ifvExchangeGift.setVisibility(View.INVISIBLE);
        ifvExchangeLimit.setVisibility(View.INVISIBLE);
        if (position==0){
            tvExchangePlatform.setTextColor(Color.parseColor("#3D3D3D"));
            ifvExchangePlatform.setVisibility(View.VISIBLE);
        }else if (position==1){
            tvExchangeGift.setTextColor(Color.parseColor("#3D3D3D"));
            ifvExchangeGift.setVisibility(View.VISIBLE);
        }else if (position==2){
            tvExchangeLimit.setTextColor(Color.parseColor("#3D3D3D"));
            ifvExchangeLimit.setVisibility(View.VISIBLE);
        }
    }
}
