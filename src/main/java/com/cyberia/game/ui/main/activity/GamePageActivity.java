/*
 * Hosts a three-page game list (TopBtFragment, TopBtsFragment, Toph5Fragment) with a row of tabs
 * that is restyled in step with the ViewPager, plus a drop-down that picks a game category from 1
 * to 4. The chosen category is kept in gameClassifyType and the visible page in type. fanying,
 * onPageSelected and the EventBus handler pass the pair to the matching fragment through
 * setgameClassifyType. Tab clicks, page swipes and EventBus string messages all end in
 * showSelectView, which restyles the tabs and sends a Umeng analytics event. On the first visit a
 * guide overlay points at the category selector, and when it is dismissed the first fragment's own
 * guide follows.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.binioter.guideview.Component;
import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.cyberia.common.base.BasezActivity;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StatusBarUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.ui.fragment.TopBtFragment;
import com.cyberia.game.ui.fragment.TopBtsFragment;
import com.cyberia.game.ui.fragment.Toph5Fragment;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import com.cyberia.game.ui.main.guidance.GamePageComponent;
import com.cyberia.game.ui.manager.activity.DownManagerNewActivity;
import com.cyberia.game.ui.manager.activity.MessageNewListActivity;
import com.cyberia.game.ui.search.SearchGameActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own ViewPager listener, so every page change updates type, the tab styling and the
 * per-page record of which category each fragment last received.
 */
public class GamePageActivity extends BasezActivity implements ViewPager.OnPageChangeListener{

    @BindView(R.id.game_type_text)
    TextView gameTypeText;
    @BindView(R.id.game_type_view)
    View gameTypeView;
    @BindView(R.id.game_type_parent)
    LinearLayout game_type_parent;
    @BindView(R.id.game_rank_text)
    TextView gameRankText;
    @BindView(R.id.game_rank_view)
    View gameRankView;
    @BindView(R.id.game_new_text)
    TextView gameNewText;
    @BindView(R.id.game_new_view)
    View gameNewView;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    /**
     * Built in initViewPage over the three fragments in page order.
     */
    FragmentAdapter fragmentAdapter;
    @BindView(R.id.iv_notification)
    ImageView ivMsg;
    @BindView(R.id.iv_tip_msg)
    ImageView ivTipMsg;

    @BindView(R.id.iv_download)
    ImageView ivDownload;
    /**
     * Fragment references are kept so that events, the guide and the category popup can call into
     * them; they are created only in initViewPage, so every method that uses them relies on
     * initView having run first.
     */
    TopBtFragment topBtFragment1;
    TopBtsFragment topBtFragment2;
    Toph5Fragment topBtFragment3;
    @BindView(R.id.rl_down)
    RelativeLayout rl_down;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.ifv_search)
    ImageFilterView ifvSearch;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.tv_fenghe)
    TextView tv_fenghe;
    @BindView(R.id.ll_selgame)
    LinearLayout ll_selgame;
    @BindView(R.id.ll_tetle)
    LinearLayout ll_tetle;
    @BindView(R.id.tv_gmlaxia)
    TextView tv_gmlaxia;

    /**
     * Created lazily on the first tap of ll_selgame and then reused for every later tap.
     */
    private CustomPartShadowPopupView popupView;
    /**
     * Names the visible page: 0 for page 0, 2 for page 1 and 3 for page 2; 1 is never assigned.
     * The same value is passed to the fragments as the second argument of setgameClassifyType, so
     * it must be changed together with the current page.
     */
    private int type = 0;
    private int kftype = 0;
    /**
     * Starts at 1 and is changed only by the rows of the category popup.
     */
    private int gameClassifyType = 1;//游戏分类 【1=BT游戏 2=折扣游戏 3=H5游戏 4=GM游戏】

    @Override
    public int getLayoutId() {
        return R.layout.act_game_page;
    }

    @Override
    public void initView() {
        // The status bar is made translucent, painted white and given dark content so that it
        // blends with the white title bar.
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#FFFFFF"));
        StatusBarUtil.setCommonUI(this, true);
        initViewPage();
    }

    public void initViewPage() {
        // Registration lets onEventMainThread receive String events posted anywhere in the app; it
        // happens here, once per call, before any page can send one.
        EventBus.getDefault().register(this);
        List<Fragment> fragments = new ArrayList<>();
        topBtFragment1 = new TopBtFragment();
        topBtFragment2 = new TopBtsFragment();
        topBtFragment3 = new Toph5Fragment();
        fragments.add(topBtFragment1);
        fragments.add(topBtFragment2);
        // The order of this list fixes the page indexes that setCurrentItem, onPageSelected and
        // the type values rely on: 0, 1 and 2.
        fragments.add(topBtFragment3);

        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPage.setAdapter(fragmentAdapter);
        viewPage.setOnPageChangeListener(this);
        // Defaults to true, so a fresh install sees the guide; once the key has been written as
        // false the guide is skipped.
        boolean isFirst = SPUtils.getSharedBooleanData(this,"sp_key_first_new_games_page",true);
        if(isFirst){
            // Deferred with post so that the guide runs after ll_selgame has been laid out and has
            // a position on screen to highlight.
            ll_selgame.post(new Runnable() {
                @Override
                public void run() {
                    // The flag is cleared before the guide is shown, so the guide is not repeated
                    // even if the user leaves while it is still on screen.
                    SPUtils.setSharedBooleanData(GamePageActivity.this,"sp_key_first_new_games_page",false);
                    showGuideView();
                }
            });
        }
    }

    /**
     * One handler serves the search, download, tab, notification and category views; any other id
     * falls through and does nothing.
     */
    @OnClick({R.id.game_type_parent, R.id.game_rank_text, R.id.game_new_text, R.id.iv_notification, R.id.iv_download, R.id.rl_down, R.id.ll_selgame,R.id.rl_search,R.id.ifv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
            case R.id.ifv_search:
                // Opens the search screen with mode argument 1.
                SearchGameActivity.startAction(mContext,1);
                break;
            case R.id.rl_down:
            case R.id.iv_download:
                DownManagerNewActivity.startAction(mContext);//下载管理
                break;
            // Each tab click moves the pager, restyles the tabs and sets type to the value for
            // that page, keeping type and the page in agreement for later events.
            case R.id.game_type_parent:
                viewPage.setCurrentItem(0);
                showSelectView(true, false, false, false);
                type = 0;
                break;
            case R.id.game_rank_text:
                viewPage.setCurrentItem(1);
                showSelectView(false, true, false, false);
                type = 2;
                break;
            case R.id.game_new_text:
                viewPage.setCurrentItem(2);
                showSelectView(false, false, true, false);
                type = 3;
                break;
            case R.id.iv_notification:
                // The message screen opens only when DeviceUtil.isFastClick() returns true;
                // logged-out users are sent to login instead.
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        startActivity(MessageNewListActivity.class);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
                break;
            case R.id.ll_selgame:
                // The drop-down is anchored to tv_fenghe, not to the tapped row.
                showPartShadow(tv_fenghe);

                break;

        }
    }

    /**
     * Builds and shows the one-time overlay that highlights ll_selgame, then hands control to the
     * first fragment's guide.
     */
    public void showGuideView() {
        Component component = new GamePageComponent();//使用该Component实现引导层
        GuideBuilder builder = new GuideBuilder();
        // All four categories set the same target, alpha 150 and highlight style 1; a value
        // outside 1 to 4 would leave the builder without a target view.
        switch (gameClassifyType) {
            case 1:
                builder.setTargetView(ll_selgame)//设置目标控件
                        .setAlpha(150)//引导层背景透明度
                        .setHighTargetGraphStyle(1);
                break;
            case 2:
                builder.setTargetView(ll_selgame)//设置目标控件
                        .setAlpha(150)//引导层背景透明度
                        .setHighTargetGraphStyle(1);
                break;
            case 3:
                builder.setTargetView(ll_selgame)//设置目标控件
                        .setAlpha(150)//引导层背景透明度
                        .setHighTargetGraphStyle(1);
                break;
            case 4:
                builder.setTargetView(ll_selgame)//设置目标控件
                        .setAlpha(150)//引导层背景透明度
                        .setHighTargetGraphStyle(1);
                break;
        }
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                //引导层显示回调
            }

            @Override
            public void onDismiss() {
                // Chains the guides: the first fragment's guide starts only after this overlay is
                // dismissed.
                topBtFragment1.showGuideView1();
                //引导层消失回调
            }
        });
        builder.addComponent(component);//添加自定义提示
        Guide guide = builder.createGuide();
        guide.show(mContext);
    }


    /**
     * Each flag styles one tab on its own. A selected tab gets color_18 text at 17sp in bold with
     * an orange4 underline; an unselected tab gets gray2 text at 14sp, normal weight and a
     * transparent underline. Only a selected tab sends an analytics event.
     */
    private void showSelectView(boolean isAll, boolean isNew, boolean isHot, boolean isPay) {
        if (isAll) {
            //上传策略统计事件
            Map<String, Object> m = new HashMap<>();
            // Every event carries the same four user attributes from Constants, with age converted
            // to a string first.
            m.put("age1", String.valueOf(Constants.age));
            m.put("sex", Constants.sex);
            m.put("level", Constants.level);
            m.put("username", Constants.username);
            //游戏分类 【1=BT游戏 2=折扣游戏 3=H5游戏 4=GM游戏】
            switch (gameClassifyType) {
                case 1:
                    MobclickAgent.onEventObject(this, "ClickBTGames", m);//友盟统计
                    break;
                case 2:
                    MobclickAgent.onEventObject(this, "ClickDiscountGames", m);//友盟统计
                    break;
                case 3:
                    MobclickAgent.onEventObject(this, "ClickH5Games", m);//友盟统计
                    break;
                case 4:
                    MobclickAgent.onEventObject(this, "ClickGMGames", m);//友盟统计
                    break;
            }
            gameTypeText.setTextColor(getResources().getColor(R.color.color_18));
            gameTypeText.setTextSize(17);
            gameTypeText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.orange4));
        } else {
            gameTypeText.setTextColor(getResources().getColor(R.color.gray2));
            gameTypeText.setTextSize(14);
            gameTypeText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            gameTypeView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        if (isNew) {
            //上传策略统计事件
            Map<String, Object> m = new HashMap<>();
            m.put("age1", String.valueOf(Constants.age));
            m.put("sex", Constants.sex);
            m.put("level", Constants.level);
            m.put("username", Constants.username);
            MobclickAgent.onEventObject(this, "ClickTheLeaderboard", m);//友盟统计
            gameRankText.setTextColor(getResources().getColor(R.color.color_18));
            gameRankText.setTextSize(17);
            gameRankText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            gameRankView.setBackgroundColor(getResources().getColor(R.color.orange4));
        } else {
            gameRankText.setTextColor(getResources().getColor(R.color.gray2));
            gameRankText.setTextSize(14);
            gameRankText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            gameRankView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        if (isHot) {
            //上传策略统计事件
            Map<String, Object> m = new HashMap<>();
            m.put("age1", String.valueOf(Constants.age));
            m.put("sex", Constants.sex);
            m.put("level", Constants.level);
            m.put("username", Constants.username);
            MobclickAgent.onEventObject(this, "ClickTheNewGameList", m);//友盟统计
            gameNewText.setTextColor(getResources().getColor(R.color.color_18));
            gameNewText.setTextSize(17);
            gameNewText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            gameNewView.setBackgroundColor(getResources().getColor(R.color.orange4));
        } else {
            gameNewText.setTextColor(getResources().getColor(R.color.gray2));
            gameNewText.setTextSize(14);
            gameNewText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            gameNewView.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    /**
     * Under EventBus's onEventMainThread naming, String events are delivered here on the UI
     * thread. Strings that match no case are ignored.
     */
    public void onEventMainThread(String msg) {
        switch (msg) {
            case "排行榜":
                showSelectView(false, true, false, false);
                viewPage.setCurrentItem(1);
                break;
            case "新游榜":
                showSelectView(false, false, true, false);
                viewPage.setCurrentItem(2);
                break;
            case "首页分类":
                showSelectView(true, false, false, false);
                // fenlei is called on the first fragment before the pager moves back to page 0.
                topBtFragment1.fenlei();
                viewPage.setCurrentItem(0);
                break;
            case "游戏刷新":
                // Refresh pushes the current category into the visible page's fragment and then
                // calls Istop. The "游戏置顶" case below only calls Istop.
                if (type == 0) {
                    topBtFragment1.setgameClassifyType(gameClassifyType, type);
                    topBtFragment1.Istop();
                } else if (type == 2) {
                    topBtFragment2.setgameClassifyType(gameClassifyType, type);
                    topBtFragment2.Istop();
                } else if (type == 3) {
                    topBtFragment3.setgameClassifyType(gameClassifyType, type);
                    topBtFragment3.Istop();
                }
                break;
            case "游戏置顶":
                if (type == 0) {
                    topBtFragment1.Istop();
                } else if (type == 2) {
                    topBtFragment2.Istop();
                } else if (type == 3) {
                    topBtFragment3.Istop();
                }
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Sets type for the new page and pushes the category only when it differs from the one last
     * recorded for that page. Example: on page 0 with category 1, a swipe records gameClass1 = 1;
     * onPageSelected(1) finds gameClass2 = -1, which is not 1, and pushes 1. Choosing category 3
     * on page 1 pushes it through fanying. Swiping back records gameClass2 = 3, and since
     * gameClass1 is 1 the first fragment receives 3.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            type = 0;
            if (gameClass1 != gameClassifyType) {
                topBtFragment1.setgameClassifyType(gameClassifyType, type);
            }
            showSelectView(true, false, false, false);
        } else if (position == 1) {
            type = 2;
            if (gameClass2 != gameClassifyType) {
                topBtFragment2.setgameClassifyType(gameClassifyType, type);
            }
            showSelectView(false, true, false, false);
        } else if (position == 2) {
            type = 3;
            if (gameClass3 != gameClassifyType) {
                topBtFragment3.setgameClassifyType(gameClassifyType, type);
            }
            showSelectView(false, false, true, false);
        }
    }

    /**
     * -1 is never a category, so the first time each page is selected it always receives the
     * current category.
     */
    int gameClass1 = -1;
    int gameClass2 = -1;
    int gameClass3 = -1;

    @Override
    public void onPageScrollStateChanged(int state) {
        // Runs on every scroll-state change. At the start of a drag type still names the page
        // being left, so that page's record is taken before onPageSelected compares against the
        // new page's record.
        if (type == 0) {
            gameClass1 = gameClassifyType;
        } else if (type == 2) {
            gameClass2 = gameClassifyType;
        } else if (type == 3) {
            gameClass3 = gameClassifyType;
        }

    }

    private void showPartShadow(View view) {
        if (popupView == null) {
            // The builder is configured only on the first call; later calls skip it and reuse the
            // same popup and callback.
            popupView = (CustomPartShadowPopupView) new XPopup.Builder(this)
                    .atView(view)
                    .autoOpenSoftInput(true)
                    .setPopupCallback(new XPopupCallback() {
                        @Override
                        public void onCreated(BasePopupView popupView) {

                        }

                        @Override
                        public void beforeShow(BasePopupView popupView) {

                        }

                        @Override
                        public void onShow(BasePopupView popupView) {
                            //游戏分类 【1=BT游戏 2=折扣游戏 3=H5游戏 4=GM游戏】
                            switch (gameClassifyType) {
                                case 1:
                                    tv_bt.setTextColor(getResources().getColor(R.color.orange));
                                    tv_zk.setTextColor(getResources().getColor(R.color.color_28));
                                    tv_h5.setTextColor(getResources().getColor(R.color.color_28));
                                    break;
                                case 2:
                                    tv_bt.setTextColor(getResources().getColor(R.color.color_28));
                                    tv_zk.setTextColor(getResources().getColor(R.color.orange));
                                    tv_h5.setTextColor(getResources().getColor(R.color.color_28));
                                    break;
                                case 3:
                                    tv_bt.setTextColor(getResources().getColor(R.color.color_28));
                                    tv_zk.setTextColor(getResources().getColor(R.color.color_28));
                                    tv_h5.setTextColor(getResources().getColor(R.color.orange));
                                    break;

                            }


                        }

                        @Override
                        public void beforeDismiss(BasePopupView popupView) {

                        }

                        @Override
                        public void onDismiss(BasePopupView popupView) {


                        }



                        /**
                         * 返回是否拦截系统返回按键
                         */
                        @Override
                        public boolean onBackPressed(BasePopupView popupView) {
                            return false;
                        }
                    })

                    .asCustom(new CustomPartShadowPopupView(this));
        }

        // Shown on every tap; for a reused popup the onShow callback refreshes the label colors
        // from the current category.
        popupView.show();

    }

    /**
     * Assigned in the popup's onCreate and read in the onShow callback, so they stay null until
     * the popup has been created once.
     */
    TextView tv_bt;
    TextView tv_zk;
    TextView tv_h5;

    /**
     * A non-static inner class, so its rows can write gameClassifyType and title_text directly and
     * call fanying on the activity.
     */
    public class CustomPartShadowPopupView extends PartShadowPopupView {

        public CustomPartShadowPopupView(Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            // The popup's content comes from this layout resource.
            return R.layout.drawer_layout_left_head;//这里不能是View了
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            LinearLayout ll_bt = (LinearLayout) findViewById(R.id.ll_bt);
            LinearLayout ll_zk = (LinearLayout) findViewById(R.id.ll_zk);
            LinearLayout ll_h5 = (LinearLayout) findViewById(R.id.ll_h5);
            LinearLayout ll_gm = (LinearLayout) findViewById(R.id.ll_gm);
            tv_bt = (TextView) findViewById(R.id.tv_bt);
            tv_zk = (TextView) findViewById(R.id.tv_zk);
            tv_h5 = (TextView) findViewById(R.id.tv_h5);
            // The discount, H5 and GM rows are shown or hidden by DataUtil switches; the BT row is
            // always visible.
            if (DataUtil.getIsOpenDis(getContext())) {
                ll_zk.setVisibility(View.VISIBLE);
            } else {
                ll_zk.setVisibility(View.GONE);
            }
            if (DataUtil.getIsOpenH5(getContext())) {
                ll_h5.setVisibility(View.VISIBLE);
            } else {
                ll_h5.setVisibility(View.GONE);
            }
            if (DataUtil.getIsOpenGm(getContext())) {
                ll_gm.setVisibility(View.VISIBLE);
            } else {
                ll_gm.setVisibility(View.GONE);
            }
            // Each row sets the title, stores its category, pushes the category to the visible
            // fragment and closes the popup, in that order, so that fanying reads the new value.
            // OnNoDoubleClickListener filters rapid repeat taps.
            ll_bt.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    title_text.setText("BT游戏");
                    gameClassifyType = 1;
                    fanying();
                    dismiss();
                }
            });
            ll_zk.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    title_text.setText("折扣游戏");
                    gameClassifyType = 2;
                    fanying();
                    dismiss();

                }
            });
            ll_h5.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    title_text.setText("H5游戏");
                    gameClassifyType = 3;
                    fanying();
                    dismiss();

                }
            });
            ll_gm.setOnClickListener(new OnNoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    title_text.setText(getString(R.string.simon_GM));
                    gameClassifyType = 4;
                    fanying();
                    dismiss();

                }
            });
        }


        @Override
        protected void onShow() {
            super.onShow();

        }

        @Override
        protected void onDismiss() {
            super.onDismiss();

        }
    }

    /**
     * Only the fragment for the visible page receives the new category here; the other pages pick
     * it up later in onPageSelected, when their recorded gameClassN differs from gameClassifyType.
     */
    private void fanying() {
        if (type == 0) {
            topBtFragment1.setgameClassifyType(gameClassifyType, type);
        } else if (type == 2) {
            topBtFragment2.setgameClassifyType(gameClassifyType, type);
        } else if (type == 3) {
            topBtFragment3.setgameClassifyType(gameClassifyType, type);
        }
    }

}
