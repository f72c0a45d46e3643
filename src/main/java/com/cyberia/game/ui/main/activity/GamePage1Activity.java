/*
 * Shows a game hall screen: a horizontal row of game classifications, a BT/discount/H5 type
 * switch, new/hot/default sort tabs, and a paged game list that, for the featured entry, shows a
 * banner header and recommended categories instead. Each filter handler updates shared state in
 * mGameType, mGameClassifyTYpe, mSelectTabType and mPagination, then calls loadGameListData, which
 * reads that state and asks GamePagePresenter1 for data. The presenter answers through the
 * GamePageContract1.View callbacks, which fill the one BaseBinderAdapter and switch the
 * LoadingLayout and refresh layout. A classification picked on the home page can only be selected
 * once the classification list has loaded, so it waits in mFromHomeType until
 * getGameTypeListDataSuccess uses it.
 */
package com.cyberia.game.ui.main.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.JsonUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.MessageNumCallBack;
import com.cyberia.game.ui.fragment.adapter.GamePageGameListBinder;
import com.cyberia.game.ui.fragment.adapter.GamePageGameListBinderKt;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.adapter.GamePage1Adapter;
import com.cyberia.game.ui.main.adapter.GamePageRecommendBannerAdapter;
import com.cyberia.game.ui.main.adapter.GamePageRecommendBannerViewHolder;
import com.cyberia.game.ui.main.adapter.GamePageRecommendBinder;
import com.cyberia.game.ui.main.contract.GamePageContract1;
import com.cyberia.game.ui.main.presenter.GamePagePresenter1;
import com.cyberia.game.ui.manager.activity.DownManagerNewActivity;
import com.cyberia.game.ui.manager.activity.MessageNewListActivity;
import com.cyberia.game.ui.manager.activity.adapter.OnBinderItemChildListener;
import com.cyberia.game.ui.search.SearchGameActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zhpan.bannerview.BannerViewPager;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GamePage1Activity extends BasexActivity<GamePagePresenter1> implements GamePageContract1.View, OnBinderItemChildListener {

    /**
     * Values of mGameType and the first argument to the presenter's getGameListData;
     * resetOptionStatus maps each one to its highlighted tab.
     */
    private static final int GAME_CLASSIFY_BT = 1;
    private static final int GAME_CLASSIFY_DISCOUNT = 2;
    private static final int GAME_CLASSIFY_H5 = 3;

    /**
     * Sort keys sent as the tab argument of getGameListData; resetHeaderOptionStatus compares
     * mSelectTabType against them with equals.
     */
    private static final String TAB_TYPE_NEW = "new";
    private static final String TAB_TYPE_HOT = "hot";
    private static final String TAB_TYPE_DEF = "def";

    @BindView(R.id.loading_game_page)
    LoadingLayout loadingLayout;
    @BindView(R.id.rv_game_type)
    RecyclerView mRv;
    @BindView(R.id.rv_game_list)
    RecyclerView mRvGameList;
    @BindView(R.id.srl_game_list)
    SmartRefreshLayout mSrl;

    @BindView(R.id.iv_tip_msg)
    ImageView ivTipMsg;

    /**
     * Horizontal classification list; its selected index is what the "view more" paths read back
     * to get the classify id.
     */
    private GamePage1Adapter mGameTypeAdapter = new GamePage1Adapter();

    private BannerViewPager<GameInfo.BannerListBean, GamePageRecommendBannerViewHolder> mBannerVp;

    /**
     * Holds a classification name sent from the home page while the classification list is still
     * empty; getGameTypeListDataSuccess selects it and then resets this to "".
     */
    private String mFromHomeType = "";//游戏从首页部分游戏类型列表钱进入的需要选中对应的类型


    /**
     * Single adapter for the game list, holding GameListBean rows for normal types and
     * GameCateBean rows for the featured page, each drawn by its own binder.
     */
    private BaseBinderAdapter mAdapter = new BaseBinderAdapter();


    @BindView(R.id.cl_option_game_list)
    ConstraintLayout clOption;

    @BindView(R.id.ifv_game_bt)
    ImageFilterView ifvBt;
    @BindView(R.id.ifv_game_discount)
    ImageFilterView ifvDiscount;
    @BindView(R.id.ifv_game_h5)
    ImageFilterView ifvH5;
    @BindView(R.id.tv_game_bt)
    TextView tvBt;
    @BindView(R.id.tv_game_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_game_h5)
    TextView tvH5;

    /**
     * Set by the BT/discount/H5 clicks; only BT together with classify "-1" produces the featured
     * layout.
     */
    private int mGameType = GAME_CLASSIFY_BT;//现在游戏类型是bt、折扣、h5

    @BindView(R.id.ifv_option_new)
    ImageFilterView ifvNew;
    @BindView(R.id.ifv_option_hot)
    ImageFilterView ifvHot;
    @BindView(R.id.ifv_option_def)
    ImageFilterView ifvDef;
    @BindView(R.id.tv_option_new)
    TextView tvNew;
    @BindView(R.id.tv_option_hot)
    TextView tvHot;
    @BindView(R.id.tv_option_def)
    TextView tvDef;
    @BindView(R.id.v_option_new)
    View vNew;
    @BindView(R.id.v_option_hot)
    View vHot;
    @BindView(R.id.v_option_def)
    View vDef;
    /**
     * Inflated once in initView and reused; generateRecommendUI attaches it as the list header,
     * and the non-featured branch removes it again.
     */
    private View mHeaderView;//精选推荐的banner头部

    /**
     * "-1" is the id of the featured entry that getGameTypeListDataSuccess always puts first in
     * the classification list.
     */
    private String mGameClassifyTYpe = "-1";//默认-1 精选
    private String mSelectTabType = TAB_TYPE_DEF;

    //分页信息
    private Pagination mPagination = new Pagination(1, 10);


    @Override
    public int getLayoutId() {
        return R.layout.act_game_page1;
    }

    @Override
    public void initView() {
        // Registration is what lets onEventMainThread receive classification events; EventBus
        // delivers that method on the main thread.
        EventBus.getDefault().register(this);
        // Inflated with no parent, so it has no layout params until the adapter adds it as a
        // header.
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.header_game_page_recommend_banner_parent, null);
        mBannerVp = mHeaderView.findViewById(R.id.banner_view);

        loadingLayout.setEmptyImage(R.drawable.no_data_icon);  //置空view的图片
        loadingLayout.setEmptyText("咦～什么都没有…");  //置空view的文字

        // The adapter and banner must be set up before loadGameTypeListData, because the success
        // callback fills both.
        initRefresh();
        initAdapter();
        setupViewPager();
        loadGameTypeListData();

        // All three sort tabs do the same work: store the key, repaint the tabs, restart at page 1
        // and reload.
        vNew.setOnClickListener(v -> {
            mSelectTabType = TAB_TYPE_NEW;
            resetHeaderOptionStatus();
            mPagination.page = 1;
            loadGameListData();
        });

        vDef.setOnClickListener(v -> {
            mSelectTabType = TAB_TYPE_DEF;
            resetHeaderOptionStatus();
            mPagination.page = 1;
            loadGameListData();
        });

        vHot.setOnClickListener(v -> {
            mSelectTabType = TAB_TYPE_HOT;
            resetHeaderOptionStatus();
            mPagination.page = 1;
            loadGameListData();
        });

        //设置 状态栏黑色字体图标，
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor("#FFFFFF").init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume so the unread badge reflects messages read on other screens.
        loadMsgUnReadInfo();
    }


    /**
     * 从首页精选查看更多跳转进来 定位对应的游戏类型，加载对应游戏类型列表内容
     *
     * @param event
     */
    public void onEventMainThread(ClassifyInfo.GameClassifyListBean.SubClassifyListBean event) {
        // A new classification always starts from the first page.
        mPagination.page = 1;
        // With an empty classification list there is no index to select yet, so the name is kept
        // in mFromHomeType and applied when the list arrives.
        if (mGameTypeAdapter.getData().isEmpty()) {//当前页没有
            mFromHomeType = event.getGame_classify_name();
            loadGameTypeListData();//会加载数据，然后在请求中做处理
        } else {//当前页已经加载过了
            // The id is then read from whatever index the adapter reports as selected, so the
            // request follows the adapter's selection rather than the event object.
            mGameTypeAdapter.setReviewMore1(event.getGame_classify_name());
            if (!mFromHomeType.isEmpty()) {
                mFromHomeType = "";
            }
            mGameClassifyTYpe = mGameTypeAdapter.getData().get(mGameTypeAdapter.getSelectIndex()).getGame_classify_id();
            loadGameListData();
        }
    }

    private void initRefresh() {
        // Pull-to-refresh restarts at page 1; load-more keeps the current page, which
        // getGameListDataSuccess has already advanced past the last loaded one.
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPagination.page = 1;
                loadGameListData();
            }
        });
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadGameListData();
            }
        });
    }

    private void initAdapter() {
        mRv.setAdapter(mGameTypeAdapter);
        mGameTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped item becomes the selection and its id the new classify filter.
                ClassifyInfo.GameClassifyListBean.SubClassifyListBean bean = (ClassifyInfo.GameClassifyListBean.SubClassifyListBean) adapter.getData().get(position);
                mGameTypeAdapter.setSelectIndex(position);
                mGameTypeAdapter.notifyDataSetChanged();
                mGameClassifyTYpe = bean.getGame_classify_id();
                //点击精选需要先把不管点击哪个，都会出现动图loading
                if (mGameClassifyTYpe.equals("-1") && mGameType == GAME_CLASSIFY_BT) {
                    clOption.setVisibility(View.GONE);

                    if (!mAdapter.getData().isEmpty()) {
                        mAdapter.setNewInstance(new ArrayList<>());
                    }
                    loadingLayout.showLoading();
                }

                mPagination.page = 1;
                loadGameListData();
            }
        });

        // Item types are matched by class, so the presenter's GameListBean and GameCateBean
        // objects can be mixed in one list.
        mAdapter
                .addItemBinder(GameInfo.GameListBean.class, new GamePageGameListBinder(this::onChildClick))
                .addItemBinder(GameInfo.GameCateBean.class, new GamePageRecommendBinder(this::onChildClick));

        mRvGameList.setAdapter(mAdapter);
    }


    /**
     * Search, messages and downloads only navigate; the three type buttons change mGameType and
     * reload from page 1.
     */
    @OnClick({R.id.ifv_search, R.id.iv_notification, R.id.iv_download, R.id.v_game_bt, R.id.v_game_discount, R.id.v_game_h5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ifv_search://搜索
                SearchGameActivity.startAction(mContext, 1);
                break;
            case R.id.iv_notification: //消息
                // Navigation proceeds only when DeviceUtil.isFastClick returns true; without a
                // login the login screen opens instead of messages.
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(mContext)) {
                        startActivity(MessageNewListActivity.class);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }
                break;
            case R.id.iv_download: //下载
                DownManagerNewActivity.startAction(mContext);
                break;
            case R.id.v_game_bt: //bt游戏
                mGameType = GAME_CLASSIFY_BT;
                // Only BT can show the featured layout, so only this branch clears the list and
                // shows loading when the featured classification is selected.
                if (mGameClassifyTYpe.equals("-1")) {//点击精选需要先把不管点击哪个，都会出现动图loading
                    clOption.setVisibility(View.GONE);
                    if (!mAdapter.getData().isEmpty()) {
                        mAdapter.setNewInstance(new ArrayList<>());
                    }
                    loadingLayout.showLoading();
                }
                resetOptionStatus();
                mPagination.page = 1;
                loadGameListData();
                break;
            case R.id.v_game_discount: //折扣游戏
                mGameType = GAME_CLASSIFY_DISCOUNT;

                resetOptionStatus();
                mPagination.page = 1;
                loadGameListData();
                break;
            case R.id.v_game_h5: //h5游戏
                mGameType = GAME_CLASSIFY_H5;

                resetOptionStatus();
                mPagination.page = 1;
                loadGameListData();
                break;
            default:
                break;
        }
    }

    /**
     * Paints all three type labels in the unselected colour and hides their indicators, then
     * highlights only the one matching mGameType; any other value leaves all three unselected.
     */
    private void resetOptionStatus() {
        tvBt.setTextColor(Color.parseColor("#999999"));
        tvDiscount.setTextColor(Color.parseColor("#999999"));
        tvH5.setTextColor(Color.parseColor("#999999"));

        ifvBt.setVisibility(View.INVISIBLE);
        ifvDiscount.setVisibility(View.INVISIBLE);
        ifvH5.setVisibility(View.INVISIBLE);

        if (mGameType == GAME_CLASSIFY_BT) {
            tvBt.setTextColor(Color.parseColor("#3D3D3D"));
            ifvBt.setVisibility(View.VISIBLE);
        } else if (mGameType == GAME_CLASSIFY_DISCOUNT) {
            tvDiscount.setTextColor(Color.parseColor("#3D3D3D"));
            ifvDiscount.setVisibility(View.VISIBLE);
        } else if (mGameType == GAME_CLASSIFY_H5) {
            tvH5.setTextColor(Color.parseColor("#3D3D3D"));
            ifvH5.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same pattern as resetOptionStatus for the sort tabs, driven by mSelectTabType.
     */
    private void resetHeaderOptionStatus() {
        tvNew.setTextColor(Color.parseColor("#999999"));
        tvDef.setTextColor(Color.parseColor("#999999"));
        tvHot.setTextColor(Color.parseColor("#999999"));

        ifvNew.setVisibility(View.INVISIBLE);
        ifvDef.setVisibility(View.INVISIBLE);
        ifvHot.setVisibility(View.INVISIBLE);
        if (mSelectTabType.equals(TAB_TYPE_NEW)) {
            tvNew.setTextColor(Color.parseColor("#3D3D3D"));
            ifvNew.setVisibility(View.VISIBLE);
        } else if (mSelectTabType.equals(TAB_TYPE_DEF)) {
            tvDef.setTextColor(Color.parseColor("#3D3D3D"));
            ifvDef.setVisibility(View.VISIBLE);
        } else if (mSelectTabType.equals(TAB_TYPE_HOT)) {
            tvHot.setTextColor(Color.parseColor("#3D3D3D"));
            ifvHot.setVisibility(View.VISIBLE);
        }
    }

    private void loadMsgUnReadInfo() {
        // Logged-out users never see the badge and no request is made.
        if (!DataUtil.isLogin(mContext)) {
            ivTipMsg.setVisibility(View.GONE);
            return;
        }

        //        检查是否有未读消息
        DataRequestUtil.getInstance(mContext).getMsgUnReadNew(new MessageNumCallBack() {
            @Override
            public void getCallBack(boolean hasUnread) {
                if (hasUnread) {
                    ivTipMsg.setVisibility(View.VISIBLE);
                } else {
                    ivTipMsg.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadGameTypeListData() {
        mPresenter.getGameTypeListData();
    }

    /**
     * 获取推荐游戏列表数据
     */
    private void loadGameListData() {
        // The full-page loader shows only when there is nothing to keep on screen; later pages
        // keep the existing rows visible.
        if (mAdapter.getData().isEmpty()) {
            loadingLayout.showLoading();
        }

        // Ends any pending load-more and refresh animation before the request, so the indicators
        // do not wait for the response.
        if (mPagination.page == 1) {
            mSrl.finishLoadMore(true);
        }
        mSrl.finishRefresh();//如果传入true，表示刷新成功，会在刷新头显示"刷新完成" //退出刷新，并指定刷新结果

        // Featured is a BT-only concept: for discount or H5 with "-1" selected the classify filter
        // is sent empty, e.g. type 2, tab "hot" gives getGameListData(2, "", "hot", pagination).
        String classifyType = mGameClassifyTYpe;
        if (mGameClassifyTYpe.equals("-1") && mGameType != GAME_CLASSIFY_BT) {
            classifyType = "";
        }
        Log.e("gameClassifyType", "mGameType  " + mGameType + "mGameClassifyTYpe" + mGameClassifyTYpe + "  mSelectTabType  " + mSelectTabType + "  classifyType  " + classifyType);
        // Featured on BT ignores the sort tabs and always requests the default order, e.g.
        // getGameListData(1, "-1", "def", pagination).
        if (mGameClassifyTYpe.equals("-1") && mGameType == GAME_CLASSIFY_BT) {
            mPresenter.getGameListData(mGameType, classifyType, TAB_TYPE_DEF, mPagination);
        } else {
            mPresenter.getGameListData(mGameType, classifyType, mSelectTabType, mPagination);
        }
    }


    @Override
    public void getGameTypeListDataSuccess(ClassifyInfo data) {

        //        recommend
        java.util.List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> result = new ArrayList<>();
        ClassifyInfo.GameClassifyListBean.SubClassifyListBean bean = new ClassifyInfo.GameClassifyListBean.SubClassifyListBean();
        bean.setGame_classify_id("-1");
        bean.setGame_classify_name("精选");
        result.add(bean);
        if (data != null && data.getGame_classify_list() != null && !data.getGame_classify_list().isEmpty()) {
            for (int i = 0; i < data.getGame_classify_list().size(); i++) {
                ClassifyInfo.GameClassifyListBean classifyBean = data.getGame_classify_list().get(i);
                if (classifyBean.getSub_classify_list() != null && !classifyBean.getSub_classify_list().isEmpty()) {
                    for (int j = 0; j < classifyBean.getSub_classify_list().size(); j++) {
                        java.util.List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> list = classifyBean.getSub_classify_list().get(j);
                        if (list != null && !list.isEmpty()) {
                            result.addAll(list);
                        }
                    }
                }
            }
        }

        // Because the featured entry is always added, this list is never empty and the game list
        // is always requested.
        if (!result.isEmpty()) {
            mGameTypeAdapter.setNewInstance(result);
            // A pending home-page selection is applied first so the first game-list request
            // already uses that classification.
            if (!mFromHomeType.isEmpty()) {
                mGameTypeAdapter.setReviewMore1(mFromHomeType);
                mFromHomeType = "";
                mGameClassifyTYpe = mGameTypeAdapter.getData().get(mGameTypeAdapter.getSelectIndex()).getGame_classify_id();
                loadGameListData();
            } else {
                loadGameListData();
            }
        }
    }

    @Override
    public void getGameTypeListDataFail() {
        // On failure the row is rebuilt from null, giving only the featured entry and still
        // loading the featured game list.
        getGameTypeListDataSuccess(null);
    }

    @Override
    public void getGameListDataSuccess(GameInfo data) {
        loadingLayout.showContent();
        // Page 1 replaces the list, so old rows are cleared before either branch adds new ones.
        if (mPagination.page == 1 && !mAdapter.getData().isEmpty()) {
            mAdapter.setNewInstance(new ArrayList<>());
        }
        Log.e("gameClassifyType", "getGameListDataSuccess mGameType  " + mGameType + "  mSelectTabType  " + mSelectTabType);
        //精选
        if (mGameType == GAME_CLASSIFY_BT && mGameClassifyTYpe.equals("-1")) {//精选，游戏type
            clOption.setVisibility(View.GONE);
            if (data.getGame_cate() != null && !data.getGame_cate().isEmpty()) {
                Log.e("gameClassifyType", "generateRecommendUI mGameType  " + mGameType + "  mSelectTabType  " + mSelectTabType);
                loadingLayout.showContent();
                generateRecommendUI(data);
            } else {
                loadingLayout.showEmpty();
            }
        } else {//其他游戏类型
            clOption.setVisibility(View.VISIBLE);
            // more == 1 moves the page forward now, so the next load-more requests the following
            // page; otherwise load-more is shown as finished for good.
            if (data.getPaginated().getMore() == 1) {//更多
                mPagination.page += 1;
                mSrl.finishLoadMore(true);
            } else {
                mSrl.finishLoadMoreWithNoMoreData();
            }

            // Drops the featured banner header, which only the featured layout uses.
            mAdapter.removeAllHeaderView();
            if (data.getGame_list() != null && !data.getGame_list().isEmpty()) {
                if (!data.getGame_list().isEmpty()) {
                    Log.e("gameClassifyType", "generateRecommendUI mGameType  " + mGameType + "  info.getGame_list()  " + JsonUtils.toJson(data.getGame_list()));
                    // The replace flag is evaluated after the increment above, e.g. page 1 with
                    // more == 1 passes false; the list was already emptied for page 1 at the top,
                    // so the rows still start from empty.
                    GamePageGameListBinderKt.refreshGameListData(mAdapter, data.getGame_list(), mPagination.page == 1);
                }
            } else {
                // An empty response shows the empty state only when nothing is loaded; on a later
                // page it keeps the rows already shown.
                if (mAdapter.getData().isEmpty()) {
                    loadingLayout.showEmpty();
                }
            }
        }
    }

    /**
     * 精选的recommend数据
     *
     * @param info banner_listBean
     */
    private void generateRecommendUI(GameInfo info) {
        // Removing before adding keeps exactly one banner header across repeated featured loads.
        mAdapter.removeAllHeaderView();
        mAdapter.addHeaderView(mHeaderView);
        mBannerVp.refreshData(info.getBanner_list());

        Log.e("gameClassifyType", "generateRecommendUI mGameType  " + mGameType + "  info.getBanner_list()  " + JsonUtils.toJson(info.getBanner_list()));
        // Repeats the page-1 clear so categories replace earlier rows even when this is called on
        // its own.
        if (mPagination.page == 1 && !mAdapter.getData().isEmpty()) {
            mAdapter.setNewInstance(new ArrayList<>());
        }
        Log.e("gameClassifyType", "generateRecommendUI mGameType  " + mGameType + "  info.getGame_cate()  " + JsonUtils.toJson(info.getGame_cate()));
        mAdapter.addData(info.getGame_cate());//直接添加，增加 BaseBinderAdapter 里面方法
    }

    @Override
    public void getGameListDataFail() {
        // A failed request keeps any rows already shown and shows the empty view only if there are
        // none; load-more is ended as failed.
        if (mAdapter.getData().isEmpty()) {
            loadingLayout.showEmpty();
        }
        mSrl.finishLoadMore(false);
    }


    /**
     * 点击跳转游戏详情，或查看更多对应类型
     *
     * @param view
     * @param data
     */
    @Override
    public void onChildClick(@NonNull View view, @Nullable Object data) {
        // Rows and the "more" link share this callback and are told apart by view id; the data
        // object's class must match that id for the cast to hold.
        if (view.getId() == R.id.cl_root) {
            GameInfo.GameListBean bean = (GameInfo.GameListBean) data;
            GameDetailActivityNew.startAction(mContext, bean.getGame_id(), bean.getGame_name());
        } else if (view.getId() == R.id.tv_more) {
            GameInfo.GameCateBean bean = (GameInfo.GameCateBean) data;
            // Analytics event with the user's profile fields from Constants and the category name,
            // sent before switching.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("age1", String.valueOf(Constants.age));
            map.put("sex", Constants.sex);
            map.put("level", Constants.level);
            map.put("username", Constants.username);
            map.put("tetle", bean.getGame_classify_name());
            MobclickAgent.onEventObject(GamePage1Activity.this, "ClickSelectedFeature", map);
            // "More" selects that category in the classification row and makes its id the filter,
            // which leaves featured mode and shows the plain game list.
            mGameTypeAdapter.setReviewMore(bean.getGame_classify_id());
            mGameClassifyTYpe = bean.getGame_classify_id();
            loadGameListData();
        }
    }


    /************************************************  BannerView解析  *******************************************/
    private void setupViewPager() {
        // Auto-scrolls every 6000 ms with a 700 ms slide; binding to the activity lifecycle lets
        // the banner pause and resume with the screen.
        mBannerVp.setAutoPlay(true)
                .setRoundCorner(0)
                .setScrollDuration(700)
                .setIndicatorStyle(4)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_4))
                .setIndicatorSliderWidth(getResources().getDimensionPixelOffset(R.dimen.dp_4),
                        getResources().getDimensionPixelOffset(R.dimen.dp_10))
                .setIndicatorSliderColor(getResources().getColor(R.color.color_ee), getResources().getColor(R.color.orange))
                .setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
                .setInterval(6000)

                .setAdapter(new GamePageRecommendBannerAdapter())
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        // Tapping a banner logs its game name and classify type with the user
                        // fields, then opens that game's detail page.
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        map.put("game_classify_names", mBannerVp.getData().get(position).getGame_classify_type());
                        map.put("gameName", mBannerVp.getData().get(position).getGame_name());
                        MobclickAgent.onEventObject(GamePage1Activity.this, "ClickFeaturedBannerOfGameHall", map);
                        GameDetailActivityNew.startAction(GamePage1Activity.this.mContext, mBannerVp.getData().get(position).getGame_id(), mBannerVp.getData().get(position).getGame_name());
                    }
                })
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // Each banner page that becomes selected, including automatic scrolls,
                        // logs a show event for its game.
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        map.put("game_classify_names", mBannerVp.getData().get(position).getGame_classify_type());
                        map.put("gameName", mBannerVp.getData().get(position).getGame_name());
                        MobclickAgent.onEventObject(GamePage1Activity.this, "ShowFeaturedBannerOfGameHall", map);
                    }
                })
                .create();
    }

}
