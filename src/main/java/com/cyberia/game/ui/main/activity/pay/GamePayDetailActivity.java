/*
 * Shows a two-page screen, with recharge at page 0 and consume at page 1, under a tab header and
 * in a swipeable pager. A tap on a tab header sets the pager's page, and a swipe reaches
 * onPageSelected. Both paths call showSelectView, so the highlighted tab follows the page being
 * shown.
 */
package com.cyberia.game.ui.main.activity.pay;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.XiaoFeiFragment;
import com.cyberia.game.ui.fragment.jifen.ChongzhiFragment01;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class GamePayDetailActivity extends BasexActivity implements ViewPager.OnPageChangeListener{

    @BindView(R.id.recharge_text)
    TextView gameTypeText;
    @BindView(R.id.act_recommend_view)
    View gameTypeView;
    @BindView(R.id.recharge_parent)
    RelativeLayout rechargeParent;
    @BindView(R.id.consume_text)
    TextView gameRankText;
    @BindView(R.id.act_sign_view)
    View gameRankView;
    @BindView(R.id.consume_parent)
    RelativeLayout consumeParent;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    @BindView(R.id.back_img)
    TextView backImg;

    @Override
    public void initView() {
        initViewPage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_currency01_detail;
    }

    @OnClick({R.id.back_img, R.id.consume_parent, R.id.recharge_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.consume_parent:
                // Styling is set here as well as in onPageSelected, because the pager reports no
                // selection when the tapped page is already shown.
                viewPage.setCurrentItem(1);
                showSelectView(false, true);
                break;
            case R.id.recharge_parent:
                viewPage.setCurrentItem(0);
                showSelectView(true, false);
                break;
        }
    }

    /**
     * 切换时 样式
     */
    private void showSelectView(boolean b1, boolean b2) {

        // b1 styles the recharge tab and b2 the consume tab; every caller passes exactly one true,
        // for example (true, false) for page 0.
        if (b1) {
            gameTypeText.setTextColor(getResources().getColor(R.color.color_18));
            // setTextSize with a bare number uses sp, so the selected tab shows at 17sp bold
            // against 14sp normal for the other one.
            gameTypeText.setTextSize(17);
            gameTypeText.setTypeface(Typeface.DEFAULT,Typeface.BOLD); // 加粗
            //设置颜色
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.orange4));
        } else {
            gameTypeText.setTextColor(getResources().getColor(R.color.gray2));
            gameTypeText.setTextSize(14);
            gameTypeText.setTypeface(Typeface.DEFAULT,Typeface.NORMAL);
            //设置颜色
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        if (b2) {
            gameRankText.setTextColor(getResources().getColor(R.color.color_18));
            gameRankText.setTextSize(17);
            gameRankText.setTypeface(Typeface.DEFAULT,Typeface.BOLD); // 加粗
            //设置颜色
            gameRankView.setBackgroundColor(getResources().getColor(R.color.orange4));
        } else {
            gameRankText.setTextColor(getResources().getColor(R.color.gray2));
            gameRankText.setTextSize(14);
            gameRankText.setTypeface(Typeface.DEFAULT,Typeface.NORMAL);
            //设置颜色
            gameRankView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    /**
     * 加载viewpage
     */
    private void initViewPage() {
        // The list order fixes the page indices that onViewClicked and onPageSelected rely on:
        // ChongzhiFragment01 is page 0 and XiaoFeiFragment is page 1.
        List<Fragment> listFragment = new ArrayList<>(); //页面列表
        listFragment.add(new ChongzhiFragment01());
        listFragment.add(new XiaoFeiFragment());
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), listFragment);
        viewPage.setAdapter(adapter); //为viewPage页面加入适配器
        // The activity itself listens, so swiping between pages restyles the tabs.
        viewPage.addOnPageChangeListener(this);
    }

    /**
     * Scroll progress is not needed here; only the settled page matters.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * page 的状态切换
     */
    @Override
    public void onPageSelected(int i) {
        // Only indices 0 and 1 exist; any other value leaves the tab styling unchanged.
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
