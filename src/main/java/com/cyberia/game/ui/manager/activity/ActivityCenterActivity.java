/*
 * Activity-centre screen with two tabs over a pager. Page 0 pairs with the act_recommend header
 * and page 1 with the act_sign header. Tapping a header and swiping the pager both end in
 * showSelectView. That method styles the chosen header bold, 17sp and color_18 with an orange
 * underline, and the other header normal, 14sp and gray with a transparent underline. initView
 * sets a title whose click finishes the activity, then builds the pager with its two fragments.
 */
package com.cyberia.game.ui.manager.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.MyActivityFragment;
import com.cyberia.game.ui.fragment.MyActivityGgFragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActivityCenterActivity extends BasexActivity implements ViewPager.OnPageChangeListener {

    /**
     * Despite their names, gameTypeText and gameTypeView are the act_recommend header's label and
     * underline. gameRankText and gameRankView below are the act_sign header's.
     */
    @BindView(R.id.act_recommend_text)
    TextView gameTypeText;
    @BindView(R.id.act_recommend_view)
    View gameTypeView;
    @BindView(R.id.act_recommend_parent)
    RelativeLayout actRecommendParent;
    @BindView(R.id.act_sign_parent)
    RelativeLayout actSignParent;
    @BindView(R.id.act_sign_text)
    TextView gameRankText;
    @BindView(R.id.act_sign_view)
    View gameRankView;

    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;

    @Override
    public int getLayoutId() {
        return R.layout.act_activity_center;
    }

    @Override
    public void initView() {
        // The title's click listener closes the screen through finish.
        showTitle(getString(R.string.yyhdzx), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        // Builds the pager. The headers themselves are not restyled here.
        initViewPage();
    }

    /**
     * Both headers route to this one method, which tells them apart by view id.
     */
    @OnClick({R.id.act_recommend_parent, R.id.act_sign_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_recommend_parent:
                // Styling is applied here as well as in onPageSelected, so the headers still
                // update even when the pager reports no page change.
                viewPage.setCurrentItem(0);
                showSelectView(true, false);
                break;
            case R.id.act_sign_parent:
                viewPage.setCurrentItem(1);
                showSelectView(false, true);
                break;
        }
    }

    /**
     * The two flags are applied independently, and callers always pass exactly one true. For
     * example, showSelectView(false, true) sets act_recommend to gray 14sp normal with a
     * transparent underline, and act_sign to color_18 17sp bold with an orange4 underline.
     */
    private void showSelectView(boolean gameType, boolean gameRank) {
        if (gameType) {
            gameTypeText.setTextColor(getResources().getColor(R.color.color_18));
            // setTextSize with a plain number is in sp, so the selected header grows from 14sp to
            // 17sp.
            gameTypeText.setTextSize(17);
            gameTypeText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.orange4));
        } else {
            gameTypeText.setTextColor(getResources().getColor(R.color.gray2));
            gameTypeText.setTextSize(14);
            gameTypeText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        if (gameRank) {
            gameRankText.setTextColor(getResources().getColor(R.color.color_18));
            gameRankText.setTextSize(17);
            gameRankText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            gameRankView.setBackgroundColor(getResources().getColor(R.color.orange4));
        } else {
            gameRankText.setTextColor(getResources().getColor(R.color.gray2));
            gameRankText.setTextSize(14);
            gameRankText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            gameRankView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    private void initViewPage() {
        // The list order fixes the page indices: MyActivityFragment is page 0 and
        // MyActivityGgFragment is page 1. These indices must match the ones used in onViewClicked
        // and onPageSelected.
        List<Fragment> list = new ArrayList<>();
        MyActivityFragment gameRecommendFragment = new MyActivityFragment();
        MyActivityGgFragment gameTypeFragment = new MyActivityGgFragment();
        list.add(gameRecommendFragment);
        list.add(gameTypeFragment);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), list);
        viewPage.setAdapter(fragmentAdapter);
        // setOnPageChangeListener replaces any earlier listener instead of adding one, leaving
        // this activity as the pager's only page-change listener.
        viewPage.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 exist. Any other value would leave both headers as they were.
        if (position == 0) {
            showSelectView(true, false);
        } else if (position == 1) {
            showSelectView(false, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
