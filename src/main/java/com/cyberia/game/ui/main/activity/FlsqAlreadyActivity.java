/*
 * Shows a two-page ViewPager under a pair of tab labels and keeps the tab styling in step with the
 * current page, whether the user swipes or taps a tab. initView builds the page list, wires the
 * record link and logs an appearance event with user attributes. Swipes reach onPageSelected and
 * tab taps reach onViewClicked, and both end in showSelectView, which restyles the two labels and
 * their views. Page tracking is reported in onResume and onPause.
 */
package com.cyberia.game.ui.main.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.FlsqViewFragment;
import com.cyberia.game.ui.fragment.FlsqViewSFragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import com.cyberia.game.ui.manager.activity.FlsqAlreadyViewActivity;
import com.cyberia.game.util.Constants;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Suppresses the lint warning about switching on R.id values, which onViewClicked does.
 */
@SuppressLint("NonConstantResourceId")
public class FlsqAlreadyActivity extends BasexActivity implements ViewPager.OnPageChangeListener {


    /**
     * These fields are filled by FlsqAlreadyActivity_ViewBinding, which also routes clicks on
     * backImg, gameTypeText and gameRankText to onViewClicked.
     */
    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.tv_flsqjl)
    TextView tv_flsqjl;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    /**
     * showSelectView gives the selected tab's view the color_5 background and makes the other one
     * transparent.
     */
    @BindView(R.id.game_type_view)
    View gameTypeView;
    @BindView(R.id.game_rank_view)
    View gameRankView;
    @BindView(R.id.game_type_text)
    TextView gameTypeText;
    @BindView(R.id.game_rank_text)
    TextView gameRankText;

    /**
     * NEW_TASK lets callers start this screen from a non-activity context. CLEAR_TOP finishes any
     * activities above an existing instance of this screen in the task.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, FlsqAlreadyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // The order of this list fixes the index mapping used by onPageSelected and onViewClicked:
        // index 0 is flsqViewFragment and index 1 is fk.
        List<Fragment> list = new ArrayList<>();
        FlsqViewFragment flsqViewFragment=new FlsqViewFragment();
        FlsqAlreadyViewActivity fk=new FlsqAlreadyViewActivity();

        list.add(flsqViewFragment);
        list.add(fk);//已领取的返利
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), list);
        viewPage.setAdapter(adapter);
        // Registering this activity as the listener is what makes swipes reach onPageSelected.
        viewPage.setOnPageChangeListener(this);

        tv_flsqjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent before starting the next screen.
                VdsAgent.onClick(this, v);
                startActivity(FlsqViewSFragment.class);
            }
        });

        // The attributes are read from the static Constants values when the screen is built, so
        // they reflect whatever was stored there earlier. age is converted to a string and stored
        // under the key age1.
        Map<String, Object> map1 = new HashMap<>();
        map1.put("age1",String.valueOf(Constants.age));
        map1.put("sex",Constants.sex);
        map1.put("level",Constants.level);
        map1.put("username",Constants.username);
        MobclickAgent.onEventObject(this, "RebatesViewAppear",map1);

    }

    /**
     * Paired with StatService.onPause so Baidu's statistics service can measure the time spent on
     * this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_flsqview;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // Any index other than 0 highlights the second tab, which fits the two pages added in
        // initView.
        if (arg0==0){
            showSelectView(true,false,false);
        }else {
            showSelectView(false,true,false);
        }
    }

    @OnClick({R.id.back_img, R.id.game_type_text, R.id.game_rank_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            // Tapping a tab also moves the pager. When the page changes, onPageSelected applies
            // the same styling, and this explicit call covers tapping the tab that is already
            // shown.
            case R.id.game_type_text:
                viewPage.setCurrentItem(0);
                showSelectView(true,false,false);
                break;
            case R.id.game_rank_text:
                viewPage.setCurrentItem(1);
                showSelectView(false,true,false);
                break;
        }
    }
    /**
     * A selected label gets 16sp bold text in color_28 with its view in color_5. An unselected
     * label gets 14sp normal text in gray2 with a transparent view. The two flags are applied
     * independently, so true for both would highlight both tabs.
     */
    private void showSelectView(boolean one, boolean two, boolean three){
        if(one){
            gameTypeText.setTextColor(getResources().getColor(R.color.color_28));
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.color_5));
            gameTypeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            gameTypeText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            gameTypeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            gameTypeText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            gameTypeText.setTextColor(getResources().getColor(R.color.gray2));
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        if(two){
            gameRankText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            gameRankText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            gameRankText.setTextColor(getResources().getColor(R.color.color_28));
            gameRankView.setBackgroundColor(getResources().getColor(R.color.color_5));
        }else{
            gameRankText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            gameRankText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            gameRankText.setTextColor(getResources().getColor(R.color.gray2));
            gameRankView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

}
