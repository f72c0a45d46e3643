/*
 * Shows a paged screen with two tab labels above a ViewPagerFixed and keeps the labels, the
 * isbofang flag and the VerticalVideoFragment in step with the selected page. initView fills the
 * pager through a FragmentAdapter built from fragmentList; a tap on a label and a page swipe both
 * set isbofang, recolor the labels and call actqh on that fragment. Taps arrive at onViewClicked,
 * which the binding attaches to the two labels, while swipes arrive at onPageSelected because the
 * activity registers itself as the page listener.
 */
package com.cyberia.game.ui.main.videogame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BasezActivity;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.FootprintFragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideosActivity extends BasezActivity implements ViewPager.OnPageChangeListener {


    public static void startAction(Context context) {
        Intent intent = new Intent(context, VideosActivity.class);
        // CLEAR_TOP removes activities above an existing VideosActivity, and NEW_TASK lets this be
        // started from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // Sets the status bar to black before the layout id is returned.
        SetStatusBarColor(Color.parseColor("#000000"));
        return R.layout.act_videos;
    }

    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    VerticalVideoFragment voucherFragment1;
    FootprintFragment voucherFragment2;

    @BindView(R.id.game_type_text)
    TextView gameTypeText;
    @BindView(R.id.game_rank_text)
    TextView gameRankText;

    /**
     * Starts true, matching page 0 and the type label being shown first.
     */
    boolean isbofang = true;

    @Override
    public void initView() {
        List<Fragment> fragmentList = new ArrayList<>();
        voucherFragment1 = new VerticalVideoFragment();
        voucherFragment2 = new FootprintFragment();
        fragmentList.add(voucherFragment1);

        FragmentAdapter fragmentPagerAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);

        viewPage.setAdapter(fragmentPagerAdapter);
        // The activity itself is the listener, so swipes reach onPageSelected below.
        viewPage.setOnPageChangeListener(this);

    }

    @OnClick({R.id.game_type_text, R.id.game_rank_text})
    public void onViewClicked(View view) {
        // Each label branch sets isbofang, moves the pager, recolors the labels and calls actqh
        // with isbofang and a code: 1 for the rank label, 2 for the type label.
        int id = view.getId();
        if (id == R.id.back_img) {
            finish();
        } else if (id==R.id.game_rank_text){
            isbofang = false;
            viewPage.setCurrentItem(1);
            showSelectView(false, true);
            voucherFragment1.actqh(isbofang,1);
        }else if (id==R.id.game_type_text){
            isbofang = true;
            viewPage.setCurrentItem(0);
            showSelectView(true, false);
            voucherFragment1.actqh(isbofang,2);
        }
    }

    /**
     * The two flags are applied independently: true gives white and false gives gray2, so callers
     * pass one true and one false to highlight a single label.
     */
    private void showSelectView(boolean isTypeSelected, boolean isRankSelected) {
        if (isTypeSelected) {
            gameTypeText.setTextColor(getResources().getColor(R.color.white));
        } else {
            gameTypeText.setTextColor(getResources().getColor(R.color.gray2));
        }

        if (isRankSelected) {
            gameRankText.setTextColor(getResources().getColor(R.color.white));
        } else {
            gameRankText.setTextColor(getResources().getColor(R.color.gray2));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 mirrors a tap on the type label, giving isbofang true, code 2 and a white
        // type label; any other position mirrors the rank label with code 1.
        if (position == 0) {
            isbofang = true;
            voucherFragment1.actqh(true,2);
            showSelectView(true, false);
        } else {
            isbofang = false;
            voucherFragment1.actqh(false,1);
            showSelectView(false, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
