/*
 * Shows a screen with two pages in a ViewPager: page 0 is GmGameFragment and page 1 is
 * GmHelperFragment. Two header tabs show which page is active. A tap on a header and a swipe both
 * end in showSelectView, so the header styling tracks the page. Each resume logs a browse task
 * through DataRequestUtil and starts Baidu page statistics; onPause ends them.
 */
package com.cyberia.game.ui.main.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.GmGameFragment;
import com.cyberia.game.ui.fragment.GmHelperFragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import com.cyberia.game.ui.search.SearchGameActivity;
import com.cyberia.game.util.DataRequestUtil;

import java.util.ArrayList;
import java.util.List;

public class HomePageNewGMActivity extends BasexActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    @BindView(R.id.act_recommend_text)
    TextView actRecommendText;
    @BindView(R.id.act_recommend_view)
    View actRecommendView;
    @BindView(R.id.act_recommend_parent)
    RelativeLayout actRecommendParent;
    @BindView(R.id.act_sign_parent)
    RelativeLayout actSignParent;
    @BindView(R.id.act_sign_text)
    TextView actSignText;
    @BindView(R.id.back_img)
    TextView back_img;
    @BindView(R.id.act_sign_view)
    View actSignView;
    @BindView(R.id.search_img)
    ImageView searchImg;
    /**
     * Starts at 4 and is changed only through setGameClassifyType. No logic in this class reads
     * it.
     */
    private int gameClassifyType = 4;

    public void setGameClassifyType(int gameClassifyType) {
        this.gameClassifyType = gameClassifyType;
    }

    @Override
    public int getLayoutId() {
        // As well as returning the layout id, this sets the status bar to white as a side effect.
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.fragment_home_gm;
    }

    @Override
    public void initView() {
        initViewPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so each return to this screen records another
        // "browseDesignationUI"/"gm" task.
        DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI","gm");
        // Paired with StatService.onPause in onPause so the statistics service can measure time
        // spent on this page.
        StatService.onResume(this);
    }

    private void initViewPage() {
        // The order in which fragments are added fixes the page indices: game is 0 and helper is
        // 1. onViewClicked and onPageSelected hard-code those numbers.
        List<Fragment> list = new ArrayList<>();
        GmGameFragment gmGameFragment = new GmGameFragment();
        GmHelperFragment gmHelperFragment = new GmHelperFragment();
        list.add(gmGameFragment);
        list.add(gmHelperFragment);
        viewPage.setAdapter(new FragmentAdapter(getSupportFragmentManager(), list));
        // Registers this activity so swipes reach onPageSelected and update the headers the same
        // way taps do.
        viewPage.setOnPageChangeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @OnClick({R.id.act_recommend_parent, R.id.act_sign_parent, R.id.back_img,R.id.search_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_recommend_parent:
                // ViewPager calls onPageSelected only when the page actually changes. The explicit
                // showSelectView call restyles the headers even when page 0 is already showing.
                viewPage.setCurrentItem(0);
                showSelectView(true, false);
                break;
            case R.id.act_sign_parent:
                viewPage.setCurrentItem(1);
                showSelectView(false, true);
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.search_img:
                SearchGameActivity.startAction(mContext,1);
                break;
        }
    }

    private void showSelectView(boolean turnRecommend, boolean turnSign) {
        if (turnRecommend) {
            // A true flag gives that tab color_5 for both its text and its underline. A false flag
            // gives color_11 text and a transparent underline. For example, (true, false)
            // highlights recommend and dims sign.
            actRecommendText.setTextColor(getResources().getColor(R.color.color_5));
            actRecommendView.setBackgroundColor(getResources().getColor(R.color.color_5));
        } else {
            actRecommendText.setTextColor(getResources().getColor(R.color.color_11));
            actRecommendView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        if (turnSign) {
            actSignText.setTextColor(getResources().getColor(R.color.color_5));
            actSignView.setBackgroundColor(getResources().getColor(R.color.color_5));
        } else {
            actSignText.setTextColor(getResources().getColor(R.color.color_11));
            actSignView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Only indices 0 and 1 exist. Any other index would leave the header styling unchanged.
        if (i == 0) {
            showSelectView(true, false);
        } else if (i == 1) {
            showSelectView(false, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
