/*
 * Shows two feedback fragments in a ViewPager under two tab labels. Tapping a label switches the
 * page, and swiping a page restyles the labels; both go through showSelectView, so the tab styling
 * and the page stay in step. startAction launches the screen with NEW_TASK and CLEAR_TOP. onResume
 * and onPause report to StatService.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.GameFeedbackFragment;
import com.cyberia.game.ui.fragment.GameFeedbacksFragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class ComplaintFeedbackActivity extends BasexActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.game_type_text)
    TextView gameTypeText;
    @BindView(R.id.game_type_view)
    ImageFilterView gameTypeView;
    @BindView(R.id.game_rank_text)
    TextView gameRankText;
    @BindView(R.id.game_rank_view)
    ImageFilterView gameRankView;
    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;

    /**
     * Page 0 is GameFeedbackFragment under game_type_text and page 1 is GameFeedbacksFragment
     * under game_rank_text; the click handler and onPageSelected depend on this order.
     */
    GameFeedbackFragment voucherFragment1;
    GameFeedbacksFragment voucherFragment2;

    public static void startAction(Context mContext) {
        Intent intent = new Intent(mContext, ComplaintFeedbackActivity.class);
        // NEW_TASK lets a non-Activity Context start the screen, and CLEAR_TOP removes activities
        // above an existing instance in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
    }

    @Override
    public void initView() {
        List<Fragment> mFragmentList = new ArrayList<>();
        voucherFragment1 = new GameFeedbackFragment();
        voucherFragment2 = new GameFeedbacksFragment();

        mFragmentList.add(voucherFragment1);
        mFragmentList.add(voucherFragment2);

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);
        viewPage.setAdapter(fragmentAdapter);
        // With this activity as the listener, a swipe restyles the labels through onPageSelected.
        viewPage.setOnPageChangeListener(ComplaintFeedbackActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);//百度统计
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);//百度统计
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_comfeedback;
    }

    /**
     * setCurrentItem only fires onPageSelected when the page actually changes, so showSelectView
     * is also called directly; this styles a tap on the tab that is already current. back_img just
     * closes the screen.
     */
    @OnClick({R.id.game_rank_text, R.id.game_type_text, R.id.back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.game_rank_text:
                viewPage.setCurrentItem(1);
                showSelectView(false, true, false);
                break;
            case R.id.game_type_text:
                viewPage.setCurrentItem(0);
                showSelectView(true, false, false);

                break;
            case R.id.back_img:
                finish();
                break;
        }
    }

    /**
     * Each of the first two flags styles one label and its indicator on its own. True gives
     * color_18, 15sp bold text and an orange4 indicator; false gives gray2, 13sp normal text and a
     * transparent indicator.
     */
    private void showSelectView(boolean select1, boolean select2, boolean select3) {
        if (select1) {
            gameTypeText.setTextColor(getResources().getColor(R.color.color_18));
            gameTypeText.setTextSize(15.0f);
            gameTypeText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.orange4));
        } else {
            gameTypeText.setTextColor(getResources().getColor(R.color.gray2));
            gameTypeText.setTextSize(13.0f);
            gameTypeText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }

        if (select2) {
            gameRankText.setTextColor(getResources().getColor(R.color.color_18));
            gameRankText.setTextSize(15.0f);
            gameRankText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            gameRankView.setBackgroundColor(getResources().getColor(R.color.orange4));
        } else {
            gameRankText.setTextColor(getResources().getColor(R.color.gray2));
            gameRankText.setTextSize(13.0f);
            gameRankText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            gameRankView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }

    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * With only two pages, any position other than 0 is page 1 and selects the second tab.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            showSelectView(true, false, false);

        } else {
            showSelectView(false, true, false);

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
