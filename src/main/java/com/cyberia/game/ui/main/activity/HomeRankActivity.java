/*
 * Shows two pages of games in a ViewPagerFixed, each a GameRankFragment, together with a slide-out
 * panel of game categories that filters whichever page is showing. The presenter loads the
 * categories into typeAdapter. A pick in the adapter's callback stores the id for the current page
 * and passes it to that page's fragment, and picking the same id again resets it to "0". The page
 * index, 0 for the ranking fragment and 1 for the new-games fragment, decides which id field and
 * which fragment every handler touches. onPageSelected recolours the tab headers and makes the
 * adapter show the current page's selection.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.interfaces.ClassifyIdCallBack;
import com.cyberia.game.ui.fragment.GameRankFragment;
import com.cyberia.game.ui.main.adapter.ClassifyGameAdapter;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import com.cyberia.game.ui.main.contract.GameCenterContract;
import com.cyberia.game.ui.main.presenter.GameCenterPresenter;
import com.cyberia.game.util.DataRequestUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the GameCenterContract.View for GameCenterPresenter, and is also its own page-change
 * listener for the pager.
 */
public class HomeRankActivity extends BasexActivity<GameCenterPresenter> implements ViewPager.OnPageChangeListener, GameCenterContract.View {


    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.game_type_text)
    TextView gameTypeText;
    @BindView(R.id.game_type_view)
    View gameTypeView;
    @BindView(R.id.game_rank_text)
    TextView gameRankText;
    @BindView(R.id.game_rank_view)
    View gameRankView;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    @BindView(R.id.select_img)
    ImageView selectImg;
    @BindView(R.id.left_parent)
    LinearLayout leftParent;
    @BindView(R.id.rightLayout)
    LinearLayout rightLayout;
    @BindView(R.id.type_list_view)
    ListView typeListView;
    @BindView(R.id.reset_text)
    TextView resetText;
    @BindView(R.id.ensure_text)
    TextView ensureText;
    @BindView(R.id.slid_view)
    RelativeLayout slidView;

    /**
     * Pages 0 and 1 of the pager, created in initViewPage. They differ only by the type (2 or 3)
     * and the category id each is given.
     */
    GameRankFragment gameRankFragment;
    GameRankFragment gameNewFragment;

    //分类游戏adapter
    ClassifyGameAdapter typeAdapter;

    //游戏排行分类ID
    String gameRankClassifyID = "";
    //新游推荐分类ID
    String gameNewClassifyID = "";

    @Override
    public int getLayoutId() {
        return R.layout.act_home_rank;
    }

    /**
     * isRank picks the first page shown: true gives page 0 and false gives page 1. currentPosition
     * is read in initViewPage. No new-task flag is added, so context should be an Activity.
     */
    public static void startAction(Context context, boolean isRank, int currentPosition) {
        Intent intent = new Intent(context, HomeRankActivity.class);
        intent.putExtra("isRank", isRank);
        intent.putExtra("currentPosition", currentPosition);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        SetStatusBarColor(getResources().getColor(R.color.white));
        // Builds the fragments and registers the page listener before the setCurrentItem calls
        // below, so page changes made there can reach onPageSelected.
        initViewPage();
        // An alpha of 100 out of 255 makes leftParent's background drawable partly transparent.
        leftParent.getBackground().setAlpha(100);
        //分类游戏adapter
        typeAdapter = new ClassifyGameAdapter(mContext, new ClassifyIdCallBack() {
            // The adapter calls this with the picked id, which must not be null because equals is
            // called on it. Example on page 0: picking "5" stores "5", and picking "5" again
            // stores "0", the same value the reset button sets.
            @Override
            public void getCallBack(String classfyId) {
                // The panel closes on every pick, so ensure_text has nothing left to apply.
                rightLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rightLayout, View.GONE);
                //当前在排行页面
                if (viewPage.getCurrentItem() == 0) {
                    if (classfyId.equals(gameRankClassifyID)){
                        gameRankClassifyID = "0";
                    }else {
                        gameRankClassifyID = classfyId;
                    }
                    gameRankFragment.setClassifyID(gameRankClassifyID,true);
                } else {
                    if (classfyId.equals(gameNewClassifyID)){
                        gameNewClassifyID = "0";
                    }else {
                        gameNewClassifyID = classfyId;
                    }
                    gameNewFragment.setClassifyID(gameNewClassifyID,true);
                }
            }
        });
        typeListView.setAdapter(typeAdapter);

        // The result is handled in getClassifyGameListSuccess, which fills typeAdapter.
        mPresenter.getClassifyGameList();
        // A missing extra reads as false, so the new-games page (1) is shown.
        boolean isRank = getIntent().getBooleanExtra("isRank", false);
        // setCurrentItem runs only after typeAdapter exists. This matters because onPageSelected
        // calls showSelectView, which uses the adapter.
        if (isRank) {
            //游戏排行
            DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "ranking");
            viewPage.setCurrentItem(0);
        } else {
            viewPage.setCurrentItem(1);
            //新游推荐
            DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "new");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with StatService.onPause so the Baidu statistics SDK sees when this page is shown
        // and left.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    /**
     * The id list matches the seven listeners attached by the view binding, so every click arrives
     * here.
     */
    @OnClick({R.id.back_img, R.id.game_type_text, R.id.game_rank_text, R.id.left_parent, R.id.reset_text,  R.id.select_img, R.id.ensure_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            // game_type_text switches to page 0, the ranking fragment, and game_rank_text switches
            // to page 1. When the page really changes, showSelectView is reached a second time
            // through onPageSelected with the same arguments.
            case R.id.game_type_text:
                viewPage.setCurrentItem(0);
                showSelectView(true, false);

                break;
            case R.id.game_rank_text:
                viewPage.setCurrentItem(1);
                showSelectView(false, true);
                break;
            // Toggles the category panel. Each setVisibility is followed by
            // VdsAgent.onSetViewVisibility, which reports the change to the GrowingIO SDK.
            case R.id.select_img:
                if (rightLayout.getVisibility() == View.GONE) {
                    rightLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(rightLayout, View.VISIBLE);
                } else {
                    rightLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(rightLayout, View.GONE);
                }
                break;
            // Resets only the current page's id to "0", updates the adapter's highlight and passes
            // the id to that page's fragment, then closes the panel.
            case R.id.reset_text:
                if (viewPage.getCurrentItem() == 0) {
                    gameRankClassifyID = "0";
                    typeAdapter.setCurrentClassifyId1(gameRankClassifyID);
                    gameRankFragment.setClassifyID(gameRankClassifyID, true);
                } else {
                    gameNewClassifyID = "0";
                    typeAdapter.setCurrentClassifyId1(gameNewClassifyID);
                    gameNewFragment.setClassifyID(gameNewClassifyID, true);
                }
                rightLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rightLayout, View.GONE);
                break;
            // Only closes the panel, because picks are already applied in the adapter callback.
            case R.id.ensure_text:
                rightLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rightLayout, View.GONE);
                break;
            // A click on leftParent closes the panel if it is open and does nothing otherwise.
            case R.id.left_parent:
                if (rightLayout.getVisibility() == View.VISIBLE) {
                    rightLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(rightLayout, View.GONE);
                }
                break;
        }
    }

    //初始化ViewPage
    private void initViewPage() {
        // The order of the adds fixes the page indices: 0 is the ranking fragment (type 2) and 1
        // is the new-games fragment (type 3). Every index check in this class relies on that
        // order.
        List<Fragment> tabList = new ArrayList<>();
        gameRankFragment = new GameRankFragment();
        gameRankFragment.setType(2);
        gameNewFragment = new GameRankFragment();
        gameNewFragment.setType(3);

        // The switch hands 0, 1, 2 or 3 to both fragments unchanged. Any other value skips it
        // entirely. Example: 2 gives both fragments position 2, while 7 calls setCurrentPosition
        // on neither. A missing extra defaults to 0.
        int currentPosition = getIntent().getIntExtra("currentPosition", 0);
        switch (currentPosition) {
            case 0:
                gameRankFragment.setCurrentPosition(0);
                gameNewFragment.setCurrentPosition(0);
                break;
            case 1:
                gameRankFragment.setCurrentPosition(1);
                gameNewFragment.setCurrentPosition(1);
                break;
            case 2:
                gameRankFragment.setCurrentPosition(2);
                gameNewFragment.setCurrentPosition(2);
                break;
            case 3:
                gameRankFragment.setCurrentPosition(3);
                gameNewFragment.setCurrentPosition(3);
                break;
        }

        tabList.add(gameRankFragment);
        tabList.add(gameNewFragment);
        viewPage.setAdapter(new FragmentAdapter(getSupportFragmentManager(), tabList));
        // Makes this activity receive page changes, whether from swipes or from setCurrentItem.
        viewPage.setOnPageChangeListener(this);
    }

    //设置游戏类型选中还是排行选中
    //isGameType true:游戏类型   false:反之
    private void showSelectView(boolean isGameType, boolean isGameRank) {
        // The shown callers always pass opposite flags. isGameType sets the colours of the page-0
        // header and chooses which id the adapter marks: true uses gameRankClassifyID and false
        // uses gameNewClassifyID. The selected header gets color_5 text and underline, and the
        // other header gets color_11 text with a transparent underline.
        if (isGameType) {
            gameTypeText.setTextColor(getResources().getColor(R.color.color_5));
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.color_5));
            typeAdapter.setCurrentClassifyId1(gameRankClassifyID);
        } else {
            gameTypeText.setTextColor(getResources().getColor(R.color.color_11));
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.transparent));
            typeAdapter.setCurrentClassifyId1(gameNewClassifyID);
        }
        if (isGameRank) {
            gameRankText.setTextColor(getResources().getColor(R.color.color_5));
            gameRankView.setBackgroundColor(getResources().getColor(R.color.color_5));
        } else {
            gameRankText.setTextColor(getResources().getColor(R.color.color_11));
            gameRankView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        // With the two fragments added in initViewPage, 0 and 1 are the only indices. Handling
        // both keeps the headers and the adapter highlight in step with the page after swipes too.
        if (i == 0) {
            showSelectView(true, false);
        } else if (i == 1) {
            showSelectView(false, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getClassifyGameListSuccess(ClassifyInfo classifyInfo) {
        // The categories are added before the height helper is called, so the helper works on the
        // filled adapter.
        typeAdapter.addAllData(classifyInfo.getGame_classify_list());
        StringUtil.setListViewHeightBasedOnChildren(typeListView);
    }

    /**
     * Leaves the category panel as it was when loading fails.
     */
    @Override
    public void getClassifyGameListFail() {

    }

    @Override
    public void getGameListSuccess(int page, GameInfo gameInfo) {

    }

    @Override
    public void getGameListFail() {

    }
}
