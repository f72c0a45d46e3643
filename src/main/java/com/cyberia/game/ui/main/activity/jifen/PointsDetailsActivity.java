package com.cyberia.game.ui.main.activity.jifen;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.jifen.PlatshouruFragment;
import com.cyberia.game.ui.fragment.jifen.PlatzhichuFragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Points records: income at page 0 (PlatshouruFragment) and spending at page 1
 * (PlatzhichuFragment), with two tab headers kept in step with the pager.
 */
public class PointsDetailsActivity extends BasexActivity implements ViewPager.OnPageChangeListener {

    TextView tvIncome;
    TextView tvExpense;
    ViewPagerFixed viewPage;

    @Override
    public int getLayoutId() {
        return R.layout.act_points_details;
    }

    @Override
    public void initView() {
        showTitle(getString(R.string.wallet_points_details), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        tvIncome = findViewById(R.id.tv_points_income);
        tvExpense = findViewById(R.id.tv_points_expense);
        viewPage = findViewById(R.id.viewPage);
        tvIncome.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                viewPage.setCurrentItem(0);
                showSelectView(0);
            }
        });
        tvExpense.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                viewPage.setCurrentItem(1);
                showSelectView(1);
            }
        });
        List<Fragment> list = new ArrayList<>();
        list.add(new PlatshouruFragment());
        list.add(new PlatzhichuFragment());
        viewPage.setAdapter(new FragmentAdapter(getSupportFragmentManager(), list));
        viewPage.addOnPageChangeListener(this);
        showSelectView(0);
    }

    private void showSelectView(int position) {
        select(tvIncome, position == 0);
        select(tvExpense, position == 1);
    }

    private void select(TextView textView, boolean selected) {
        textView.setTextColor(getResources().getColor(selected ? R.color.color_3d3d3d : R.color.color_99));
        textView.setTextSize(selected ? 17 : 14);
        textView.setTypeface(Typeface.DEFAULT, selected ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        showSelectView(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
