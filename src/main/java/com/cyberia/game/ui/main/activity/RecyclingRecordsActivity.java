package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.RecycleFragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Records of recycled alt accounts in three pages: redeemable (1), redeemed (2) and expired (3),
 * each a RecycleFragment of that type. The tabs and the pager follow each other.
 */
public class RecyclingRecordsActivity extends BasexActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    @BindView(R.id.tv_redeemable)
    TextView tvRedeemable;
    @BindView(R.id.tv_redeemed)
    TextView tvRedeemed;
    @BindView(R.id.tv_expired)
    TextView tvExpired;

    public static void startAction(Context context) {
        Intent intent = new Intent(context, RecyclingRecordsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_recycling_records;
    }

    @Override
    public void initView() {
        title_text.setText("回收记录");
        List<Fragment> list = new ArrayList<>();
        // Page i holds the records of type i + 1, the status numbers the presenter sends.
        for (int type = 1; type <= 3; type++) {
            RecycleFragment fragment = new RecycleFragment();
            fragment.setDjjType(type);
            list.add(fragment);
        }
        viewPage.setAdapter(new FragmentAdapter(getSupportFragmentManager(), list));
        viewPage.setOffscreenPageLimit(2);
        viewPage.setOnPageChangeListener(this);
        showSelectView(0);
    }

    @OnClick({R.id.back_img, R.id.tv_redeemable, R.id.tv_redeemed, R.id.tv_expired})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.tv_redeemable:
                viewPage.setCurrentItem(0);
                showSelectView(0);
                break;
            case R.id.tv_redeemed:
                viewPage.setCurrentItem(1);
                showSelectView(1);
                break;
            case R.id.tv_expired:
                viewPage.setCurrentItem(2);
                showSelectView(2);
                break;
        }
    }

    private void showSelectView(int position) {
        TextView[] tabs = {tvRedeemable, tvRedeemed, tvExpired};
        for (int i = 0; i < tabs.length; i++) {
            boolean selected = i == position;
            tabs[i].setTextColor(getResources().getColor(selected ? R.color.color_3d3d3d : R.color.color_99));
            tabs[i].setTextSize(selected ? 16 : 14);
            tabs[i].setTypeface(Typeface.DEFAULT, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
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
