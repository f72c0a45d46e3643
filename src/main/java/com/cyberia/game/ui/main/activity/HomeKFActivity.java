/*
 * Hosts a three-page ViewPager of TodayKfFragment, WillKfFragment and HistoryKfFragment, with a
 * tab row of three labels and underline views that mirror the selected page. Tapping a tab moves
 * the pager and restyles the row. A page change reaches onPageSelected, which records the page as
 * type 10, 20 or 30, restyles the row and pushes the current game_classify_id to that page's
 * fragment. The rl_search row opens KfSetctionDialogFragment seeded with the current id. A new id
 * arrives through getCallBack, which stores it and forwards it only to the fragment matching type.
 * Opening the screen also logs an analytics event and a task record.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.interfaces.FileCallBack;
import com.cyberia.game.ui.fragment.HistoryKfFragment;
import com.cyberia.game.ui.fragment.KfSetctionDialogFragment;
import com.cyberia.game.ui.fragment.TodayKfFragment;
import com.cyberia.game.ui.fragment.WillKfFragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DeviceUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeKFActivity extends BasexActivity implements ViewPager.OnPageChangeListener, FileCallBack {

    /**
     * Filled by HomeKFActivity_ViewBinding; showSelectView restyles each label together with its
     * underline view.
     */
    @BindView(R.id.game_type_text)
    TextView gameTypeText;
    @BindView(R.id.game_rank_text)
    TextView gameRankText;
    @BindView(R.id.game_new_text)
    TextView gameNewText;
    @BindView(R.id.back_img)
    TextView back_img;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;

    @BindView(R.id.game_type_view)
    View gameTypeView;
    @BindView(R.id.game_rank_view)
    View gameRankView;
    @BindView(R.id.game_new_view)
    View gameNewView;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    /**
     * Must be set by initViewPage before any page change or getCallBack uses them; after
     * recreation they may point at restored instances instead of the new ones.
     */
    TodayKfFragment btFragment;
    WillKfFragment disFragment;
    HistoryKfFragment h5tFragment;

    /**
     * Mirrors the selected page: 10 for position 0, 20 for 1, 30 for any other; starts at 10 to
     * match the pager's initial page 0.
     */
    private int type = 10;
    /**
     * Last classification id received; empty until getCallBack sets it, and reapplied to each page
     * when it becomes selected.
     */
    private String game_classify_id = "";

    /**
     * Starts the screen with no extras, so a fresh launch opens on page 0 with an empty
     * classification id.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, HomeKFActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_home_kf;
    }

    @Override
    public void initView() {
        initViewPage();
    }

    /**
     * One handler for all five bound views. setCurrentItem fires onPageSelected only when the page
     * actually changes, so the explicit showSelectView call keeps the row right when the current
     * tab is tapped again.
     */
    @OnClick({R.id.back_img, R.id.game_type_text, R.id.game_rank_text, R.id.game_new_text, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.rl_search:
                // The dialog is shown only when DeviceUtil.isFastClick() returns true; otherwise
                // the tap does nothing.
                if (DeviceUtil.isFastClick()) {
                    KfSetctionDialogFragment kfSetctionDialogFragment = new KfSetctionDialogFragment();
                    // The dialog starts from the id last stored by getCallBack, or an empty string
                    // before any selection.
                    kfSetctionDialogFragment.setDjjType(game_classify_id);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    kfSetctionDialogFragment.show(fragmentManager, "");
                    // Notifies the GrowingIO VdsAgent of the dialog that was just shown.
                    VdsAgent.showDialogFragment(kfSetctionDialogFragment,fragmentManager,"");
                }
                break;
            case R.id.game_type_text:
                viewPage.setCurrentItem(0);
                showSelectView(true, false, false);
                break;
            case R.id.game_rank_text:
                // Example: tapping game_rank_text on page 0 sets item 1, so onPageSelected(1) sets
                // type 20, pushes the id to disFragment and restyles; the restyle here then
                // repeats it.
                viewPage.setCurrentItem(1);
                showSelectView(false, true, false);

                break;
            case R.id.game_new_text:
                viewPage.setCurrentItem(2);
                showSelectView(false, false, true);
                break;
        }
    }

    @Override
    public void getCallBack(String game_classify_id) {
        // Stored first so pages selected later also receive the id; only the fragment for the
        // current type gets it now, and a type other than 10, 20 or 30 forwards it nowhere.
        this.game_classify_id = game_classify_id;
        if (type == 10) {
            btFragment.setgameClassifyType(game_classify_id);
        } else if (type == 20) {
            disFragment.setgameClassifyType(game_classify_id);
        } else if (type == 30) {
            h5tFragment.setgameClassifyType(game_classify_id);
        }
    }

    private void initViewPage() {
        // Analytics attributes come from shared Constants values; age is converted to a string and
        // sent under the key age1.
        Map<String, Object> map = new HashMap<>();
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(this, "ClickOpenServiceToday", map);
        DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "openService");

        List<Fragment> fragmentList = new ArrayList<>();
        //初始化三个个Fragment，将其装进list列表中
        btFragment = new TodayKfFragment();
        disFragment = new WillKfFragment();
        h5tFragment = new HistoryKfFragment();
        // Reuse pages already restored by the FragmentManager after recreation
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            // If several restored fragments share a class, the last one in getFragments() wins;
            // fragments of other classes, such as a restored dialog, are ignored.
            if (restored instanceof TodayKfFragment) {
                btFragment = (TodayKfFragment) restored;
            } else if (restored instanceof WillKfFragment) {
                disFragment = (WillKfFragment) restored;
            } else if (restored instanceof HistoryKfFragment) {
                h5tFragment = (HistoryKfFragment) restored;
            }
        }

        // List order fixes page order: indexes 0, 1 and 2 match the positions tested in
        // onPageSelected and the setCurrentItem calls in onViewClicked.
        fragmentList.add(btFragment);
        fragmentList.add(disFragment);
        fragmentList.add(h5tFragment);

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPage.setAdapter(fragmentAdapter);
        // The initial page 0 does not trigger onPageSelected, so at start type keeps its default
        // of 10 and no fragment is sent an id until a page change or getCallBack.
        viewPage.addOnPageChangeListener(this);
    }

    /**
     * Every caller passes exactly one true flag. The chosen tab gets color_28 text at 17sp with a
     * color_5 underline; the others get color_66 text at 14sp with a transparent underline.
     */
    private void showSelectView(boolean isType, boolean isRank, boolean isNews) {
        if (isType) {
            gameTypeText.setTextColor(getResources().getColor(R.color.color_28));
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.color_5));
            gameTypeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

        } else {
            gameTypeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            gameTypeText.setTextColor(getResources().getColor(R.color.color_66));
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }

        if (isRank) {
            gameRankText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

            gameRankText.setTextColor(getResources().getColor(R.color.color_28));
            gameRankView.setBackgroundColor(getResources().getColor(R.color.color_5));
        } else {
            gameRankText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            gameRankText.setTextColor(getResources().getColor(R.color.color_66));
            gameRankView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }

        if (isNews) {
            gameNewText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            gameNewText.setTextColor(getResources().getColor(R.color.color_28));
            gameNewView.setBackgroundColor(getResources().getColor(R.color.color_5));

        } else {
            gameNewText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            gameNewText.setTextColor(getResources().getColor(R.color.color_66));
            gameNewView.setBackgroundColor(getResources().getColor(R.color.transparent));

        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The adapter has three pages, so position is 0, 1 or 2; any other value would also fall
        // into the last branch.
        if (position == 0) {
            type = 10;
            btFragment.setgameClassifyType(game_classify_id);
            showSelectView(true, false, false);
        } else if (position == 1) {
            type = 20;
            disFragment.setgameClassifyType(game_classify_id);
            showSelectView(false, true, false);
        } else {
            type = 30;
            h5tFragment.setgameClassifyType(game_classify_id);
            showSelectView(false, false, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
