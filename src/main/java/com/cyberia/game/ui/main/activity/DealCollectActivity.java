/*
 * Shows a two-page swipeable screen: page 0 holds a GameCollectFragment and page 1 a
 * DealCollectFragment, and two header text tabs switch between them. A tab click sets the pager
 * page and restyles the tabs. A swipe reaches onPageSelected, which applies the same styling, so
 * the highlighted tab stays in step with the visible page however it changed. The views are
 * injected by ButterKnife from the layout named by getLayoutId, and viewPage must already be bound
 * when initView runs, or setAdapter would dereference null.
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

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.DealCollectFragment;
import com.cyberia.game.ui.fragment.GameCollectFragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class DealCollectActivity extends BasexActivity implements ViewPager.OnPageChangeListener{

    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    @BindView(R.id.game_type_view)
    ImageFilterView gameTypeView;
    @BindView(R.id.game_rank_view)
    ImageFilterView gameRankView;
    @BindView(R.id.game_type_text)
    TextView gameTypeText;
    @BindView(R.id.game_rank_text)
    TextView gameRankText;

    /**
     * Can be started from any Context. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context launch
     * it, and CLEAR_TOP reuses an existing instance in the task by finishing the activities above
     * it rather than stacking a second copy.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, DealCollectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // The order of insertion fixes the page indices: 0 is the game list and 1 the deal list,
        // matching the literal 0 and 1 used by the tab clicks and by onPageSelected.
        List<Fragment> list = new ArrayList<>();
        GameCollectFragment gameCollectFragment = new GameCollectFragment();
        DealCollectFragment dealCollectFragment = new DealCollectFragment();
        list.add(gameCollectFragment);
        list.add(dealCollectFragment);

        FragmentAdapter fragmentAdapter=new FragmentAdapter(getSupportFragmentManager(),list);
        viewPage.setAdapter(fragmentAdapter);
        // Registering the activity here is what routes swipes to onPageSelected; without it,
        // swiping would leave the tab styling stale.
        viewPage.setOnPageChangeListener(this);
    }

    @OnClick({R.id.back_img, R.id.game_type_text, R.id.game_rank_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.game_type_text:
                // When the page actually changes, ViewPager also fires onPageSelected, so the
                // styling runs twice. The direct call still matters when the tapped tab is already
                // current, because then no page-change event fires.
                viewPage.setCurrentItem(0);
                showSelectView(true, false, false);
                break;
            case R.id.game_rank_text:
                viewPage.setCurrentItem(1);
                showSelectView(false, true, false);
                break;
        }
    }

    /**
     * Each tab is styled independently from its own flag. Selected gets dark 17sp bold text and an
     * orange background on its ImageFilterView; unselected gets grey 14sp normal text and a
     * transparent view. Callers pass exactly one true flag.
     */
    private void showSelectView(boolean showGameType, boolean showGameRank,boolean hasbusfavorable) {
        if (showGameType) {
            gameTypeText.setTextColor(getResources().getColor(R.color.color_3d3d3d));
            gameTypeText.setTextSize(17);
            gameTypeText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.orange6));
        } else {
            gameTypeText.setTextColor(getResources().getColor(R.color.color_99));
            gameTypeText.setTextSize(14);
            gameTypeText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }

        if (showGameRank) {
            gameRankText.setTextColor(getResources().getColor(R.color.color_3d3d3d));
            gameRankText.setTextSize(17);
            gameRankText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            gameRankView.setBackgroundColor(getResources().getColor(R.color.orange6));
        } else {
            gameRankText.setTextColor(getResources().getColor(R.color.color_99));
            gameRankText.setTextSize(14);
            gameRankText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            gameRankView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_dealcollect;
    }

    /**
     * Left empty because only page selection affects the tabs; the interface still requires this
     * method.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any position other than 0 highlights the second tab. With two pages, that can only be
        // position 1.
        if(position==0){
            showSelectView(true, false, false);
        }else {
            showSelectView(false, true, false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
