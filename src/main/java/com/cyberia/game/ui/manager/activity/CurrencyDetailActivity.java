/*
 * Shows two tabbed pages in a ViewPager: a recharge record at index 0 and a consumption record at
 * index 1. Tapping a tab header or swiping to a page both lead to showSelectView, which highlights
 * one header and dims the other. The fragment order built in initViewPage has to match the indexes
 * used by onViewClicked and onPageSelected.
 */
package com.cyberia.game.ui.manager.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.ChongzhiFragment;
import com.cyberia.game.ui.fragment.XiaoFeiFragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class CurrencyDetailActivity extends BasexActivity implements ViewPager.OnPageChangeListener {

    /**
     * The recharge header text and its indicator view; the consume header pair is below. These
     * fields are named gameType and gameRank.
     */
    @BindView(R.id.recharge_text)
    TextView gameTypeText;
    @BindView(R.id.act_recommend_view)
    ImageFilterView gameTypeView;
    @BindView(R.id.recharge_parent)
    RelativeLayout rechargeParent;
    @BindView(R.id.consume_text)
    TextView gameRankText;
    @BindView(R.id.act_sign_view)
    ImageFilterView gameRankView;
    @BindView(R.id.consume_parent)
    RelativeLayout consumeParent;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;

    @Override
    public int getLayoutId() {
        return R.layout.act_currency_detail;
    }

    @Override
    public void initView() {
        // The back action in the title bar closes the screen through a listener that ignores
        // double taps.
        showTitle(getString(R.string.yyhbjl), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        initViewPage();
    }

    /**
     * Switches the page and the highlight together; if the page really changes, onPageSelected
     * then applies the same highlight again.
     */
    @OnClick({R.id.consume_parent, R.id.recharge_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge_parent:
                viewPage.setCurrentItem(0);
                showSelectView(true, false);
                break;
            case R.id.consume_parent:
                viewPage.setCurrentItem(1);
                showSelectView(false, true);
                break;
        }
    }

    /**
     * Styles each header on its own flag: selected is color_3d3d3d, size 17, bold with an orange6
     * indicator, and unselected is color_99, size 14, normal with a transparent indicator. Callers
     * pass exactly one true value.
     */
    private void showSelectView(boolean typeSelect, boolean ranSelect) {
        if (typeSelect) {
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

        if (ranSelect) {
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


    private void initViewPage() {
        // List order sets the page index: ChongzhiFragment is page 0 (recharge) and
        // XiaoFeiFragment is page 1 (consume).
        List<Fragment> beanList = new ArrayList<>();
        ChongzhiFragment chongzhiFragment = new ChongzhiFragment();
        XiaoFeiFragment xiaoFeiFragment = new XiaoFeiFragment();
        beanList.add(chongzhiFragment);
        beanList.add(xiaoFeiFragment);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), beanList);
        viewPage.setAdapter(fragmentAdapter);
        // Registering this activity makes swipes update the header highlight through
        // onPageSelected.
        viewPage.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions other than 0 and 1 change nothing; only two pages exist.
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
