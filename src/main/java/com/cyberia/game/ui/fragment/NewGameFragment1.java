/*
 * Hosts a banner carousel above two switchable tabs, starter and reserve, each backed by its own
 * child fragment in one container. The tab constants double as indices into mFragments, so the
 * fragments must be added in the same order as the constants. Clicking a tab sets mCurType,
 * restyles the tab headers and switches the shown child. Banner data comes from NewGamePresenter1
 * and lands in getBannerSuccess or getBannerFail, which fill or hide the carousel. A tapped banner
 * page opens login, a web page or a game detail screen.
 */
package com.cyberia.game.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.cyberia.common.base.BaseNewsFragment;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewGameBannerInfo;
import com.cyberia.game.ui.fragment.adapter.NewGameBannerAdapter;
import com.cyberia.game.ui.fragment.adapter.NewGameBannerHolder;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.contract.NewGameContract1;
import com.cyberia.game.ui.main.presenter.NewGamePresenter1;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.AppUtils;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.IntentUtils;
import com.cyberia.game.util.ParamUtils;
import com.cyberia.game.xutils.ShowHideExtKt;
import com.umeng.analytics.MobclickAgent;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewGameFragment1 extends BaseNewsFragment<NewGamePresenter1> implements NewGameContract1.NewGameView {

    private static final int TYPE_NEW_GAME_STARTER = 0;
    private static final int TYPE_NEW_GAME_RESERVE = 1;

    @BindView(R.id.tv_new_game_starter)
    TextView tvStarter;
    @BindView(R.id.v_new_game_starter)
    View vStarter;
    @BindView(R.id.ifv_new_game_starter)
    ImageFilterView ifvStarter;
    @BindView(R.id.tv_new_game_reserve)
    View tvReserve;
    @BindView(R.id.v_new_game_reserve)
    View vReserve;
    @BindView(R.id.ifv_new_game_reserve)
    ImageFilterView ifvReserve;

    /**
     * Selected tab, 0 for starter and 1 for reserve; it is also the index of the child fragment to
     * show.
     */
    private int mCurType = TYPE_NEW_GAME_STARTER;

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_new_game_1;
    }

    BannerViewPager<NewGameBannerInfo.BannerListDTO, NewGameBannerHolder> bannerVp;

    @Override
    protected void initView(View mRootView) {
        mPresenter.getBannerData();
        // initBanner must run after this lookup, since it configures bannerVp directly.
        bannerVp = mRootView.findViewById(R.id.banner_new_game_1);
        initBanner();

        mPresenter.getBannerData();

        mFragments.add(new NewGameStarterFragment());
        mFragments.add(new NewGameReserveFragment());

        vStarter.setOnClickListener(v -> {
            mCurType = TYPE_NEW_GAME_STARTER;
            resetOptionStatus();
            ShowHideExtKt.showHideFragmentJava(this, mFragments.get(mCurType));
        });

        vReserve.setOnClickListener(v -> {
            mCurType = TYPE_NEW_GAME_RESERVE;
            resetOptionStatus();
            ShowHideExtKt.showHideFragmentJava(this, mFragments.get(mCurType));
        });

        // Passes both children and the starting index mCurType, 0, to load them into
        // fl_new_game_1.
        ShowHideExtKt.loadFragmentsJava(this, R.id.fl_new_game_1, mCurType, mFragments);

    }

    /**
     * Dims both tab labels to 70% alpha and hides both indicator images, then restores full alpha
     * and the indicator for the selected tab only.
     */
    private void resetOptionStatus() {
        tvStarter.setAlpha(.7f);
        tvReserve.setAlpha(.7f);

        ifvStarter.setVisibility(View.INVISIBLE);
        ifvReserve.setVisibility(View.INVISIBLE);

        if (mCurType == TYPE_NEW_GAME_STARTER) {
            tvStarter.setAlpha(1f);
            ifvStarter.setVisibility(View.VISIBLE);
        } else if (mCurType == TYPE_NEW_GAME_RESERVE) {
            tvReserve.setAlpha(1f);
            ifvReserve.setVisibility(View.VISIBLE);
        }
    }

    private void initBanner(){
        // Auto-plays horizontally every 6000 ms with a 700 ms slide and 8 dp rounded corners, and
        // ties playback to this fragment's lifecycle.
        bannerVp.setAutoPlay(true)
                .setRoundCorner(DisplayUtil.dip2px(8))
                .setScrollDuration(700)
                .setIndicatorStyle(0)
                .setIndicatorSlideMode(3)
                .setLifecycleRegistry(getLifecycle())
                .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                .setInterval(6000)
                .setIndicatorGravity(0)
                .setIndicatorMargin(0, 0, 8, AppUtils.dp2px(getActivity(), 20))
                .setIndicatorSliderRadius(getResources().getDimensionPixelSize(R.dimen.dp_3))
                .setIndicatorSliderColor(AppUtils.getColor(getActivity(), R.color.color_99), AppUtils.getColor(getActivity(), R.color.white))
                .setAdapter(new NewGameBannerAdapter())
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        // Any banner tap by a logged-out user opens login instead of the banner
                        // target.
                        if (!DataUtil.isLogin(mContext)) {
                            startActivity(new Intent(mContext, LoginActivity.class));
                        } else {
                            List<NewGameBannerInfo.BannerListDTO> data = bannerVp.getData();
                            // The url type picks the target. insideUrl opens AdWebViewActivity
                            // with its url, the fixed tag outer_web and the text. externalUrl
                            // opens the same activity through url and title params. Any other type
                            // is treated as a game banner.
                            if (data.get(position).getUrl_type().equals("insideUrl")) {//内路由
                                AdWebViewActivity.startAction(mContext, data.get(position).getUrl_val(), "outer_web", data.get(position).getText());
                            } else if (data.get(position).getUrl_type().equals("externalUrl")) {//外路由
                                List<ParamUtils.NameValue> list = ParamUtils.build()
                                        .put("url", data.get(position).getUrl_val())
                                        .put("title", data.get(position).getText())
                                        .create();
                                IntentUtils.startAty(mContext, AdWebViewActivity.class, list);
                            } else {
                                // Before a game banner opens its detail screen, an analytics event
                                // records the user's age, sex, level and name from Constants, with
                                // the game's type, classification and name.
                                Map<String, Object> map = new HashMap<>();
                                map.put("age1", String.valueOf(Constants.age));
                                map.put("sex", Constants.sex);
                                map.put("level", Constants.level);
                                map.put("username", Constants.username);
                                map.put("game_species_type1", String.valueOf(data.get(position).getGameinfo().getGame_species_type()));
                                map.put("game_classify_names", data.get(position).getGameinfo().getGame_classify_type());
                                map.put("gameName", data.get(position).getGameinfo().getGame_name());
                                MobclickAgent.onEventObject(getActivity(), "ClickHomeFeaturedBanner", map);
                                GameDetailActivityNew.startAction(getActivity(), data.get(position).getGameinfo().getGame_id(), data.get(position).getGameinfo().getGame_name());
                            }
                        }
                    }
                })
                .create();
    }

    @Override
    public void getBannerSuccess(NewGameBannerInfo info) {
        // A successful load makes the banner visible again after an earlier failure hid it, and
        // replaces its pages with banner_list.
        bannerVp.setVisibility(View.VISIBLE);
        bannerVp.refreshData(info.getBanner_list());
    }

    @Override
    public void getBannerFail() {
        // A failed load hides the whole carousel.
        bannerVp.setVisibility(View.GONE);
    }
}
