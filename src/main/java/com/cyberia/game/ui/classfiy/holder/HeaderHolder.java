/*
 * Shows a list of games as an auto-playing banner at the head of ClassifyActivity's list. initView
 * finds the BannerViewPager and configures it once through setupViewPager. refreshView hands the
 * current list to the banner with refreshData. Page clicks open the game's detail screen, and each
 * page selection sends an analytics event built from the user fields in Constants and the game
 * name.
 */
package com.cyberia.game.ui.classfiy.holder;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.cyberia.game.R;
import com.cyberia.game.ui.base.ReyBaseHolder;
import com.cyberia.game.ui.classfiy.ClassifyActivity;
import com.cyberia.game.ui.classfiy.adapter.ClassifyGameBannerAdapter;
import com.cyberia.game.ui.classfiy.bean.GameInfoBean;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.util.Constants;
import com.umeng.analytics.MobclickAgent;
import com.zhpan.bannerview.BannerViewPager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeaderHolder extends ReyBaseHolder<List<GameInfoBean>> {
    private BannerViewPager<GameInfoBean, ClassifyBannerViewHolder> banner_view;

    public HeaderHolder(View view) {
        super(view);
    }

    @Override
    public void refreshView() {
        banner_view.refreshData(mData);
    }

    @Override
    public void initView() {
        banner_view = convertView.findViewById(R.id.banner_view);
        setupViewPager();
    }
    private void setupViewPager(){
        // The builder chain ends with create(), which applies the settings above. Autoplay is tied
        // to the activity's lifecycle, which needs mActivity to be a ClassifyActivity. Pages
        // advance every 6000 ms, and each slide takes 700 ms.
        banner_view
                .setAutoPlay(true)
                .setRoundCorner(0)
                .setScrollDuration(700)
                .setIndicatorStyle(4)
                .setLifecycleRegistry(((ClassifyActivity)mActivity).getLifecycle())
                .setIndicatorSliderGap(mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_4))
                .setIndicatorSliderWidth(mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_4), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setIndicatorSliderColor(mActivity.getResources().getColor(R.color.color_ee),mActivity.getResources().getColor(R.color.orange))
                .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                .setInterval(6000)
                .setAdapter(new ClassifyGameBannerAdapter())
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        Map map = new HashMap();
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        // The clicked position indexes the banner's own data, so it refers to the
                        // list last passed through refreshData.
                        map.put("gameName", banner_view.getData().get(position).getGame_name());
                        GameDetailActivityNew.startAction(mActivity, banner_view.getData().get(position).getGame_id(), banner_view.getData().get(position).getGame_name());
                    }
                })
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // ShowFeaturedBannerOfGameHall fires for every selected page, auto-played
                        // ones included. It carries the age as a string, the sex, level and
                        // username, and the name of the game on the shown page.
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        map.put("gameName", banner_view.getData().get(position).getGame_name());
                        MobclickAgent.onEventObject(mActivity, "ShowFeaturedBannerOfGameHall", map);

                    }
                })
                .create();
    }
}
