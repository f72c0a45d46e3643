/*
 * Shows a two-pane game catalogue: a category list on one side and a paged game list on the other,
 * whose layout depends on the selected category's page type. Categories are requested first
 * through the presenter. When they arrive, the first one is selected and page 1 of its games is
 * requested with the current sort tab. The fields position, page and mSelectTabType together form
 * the query for every games request, and each games callback reads classifies.get(position) to
 * choose which part of the response to show. Three groups of sort views share one highlight state,
 * and for page type "3" scrolling switches the floating sort bars.
 */
package com.cyberia.game.ui.classfiy;

import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.Classify;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.interfaces.MessageNumCallBack;
import com.cyberia.game.ui.classfiy.adapter.GameListAdapter;
import com.cyberia.game.ui.classfiy.bean.ClassifyGameInfo;
import com.cyberia.game.ui.classfiy.bean.GameInfoBean;
import com.cyberia.game.ui.classfiy.bean.GameSpecialBean;
import com.cyberia.game.ui.classfiy.holder.ClassifyItemHolder;
import com.cyberia.game.ui.classfiy.http.ClassesifyContract;
import com.cyberia.game.ui.classfiy.http.ClassesifyPresenter;
import com.cyberia.game.ui.game.DownManagerActivity;
import com.cyberia.game.ui.manager.activity.MessageNewListActivity;
import com.cyberia.game.ui.search.SearchGameActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.widget.MyLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view callback and as the click listener of the category ListView;
 * requests go through mPresenter, which the base class provides.
 */
public class ClassifyActivity extends BasexActivity<ClassesifyPresenter> implements ClassesifyContract.View, AdapterView.OnItemClickListener {
    /**
     * Holds the category list, fed by TypeAdapter once categories load.
     */
    @BindView(R.id.rv_game_type)
    ListView mRv;
    @BindView(R.id.srl_game_list)
    SmartRefreshLayout mSrl;
    @BindView(R.id.rv_game_list)
    RecyclerView mRvGameList;
    /**
     * No path in this class makes tab_one and tab_two visible at once; each visibility change sets
     * at least one of them to GONE.
     */
    @BindView(R.id.tab_one)
    LinearLayout tab_one;
    @BindView(R.id.tab_two)
    LinearLayout tab_two;
    @BindView(R.id.loading_game_page)
    LoadingLayout loadingLayout;
    /**
     * These strings are sent unchanged as the sort argument of every games request.
     */
    private static final String TAB_TYPE_DEF = "def";
    private static final String TAB_TYPE_HOT = "hot";
    private static final String TAB_TYPE_NEW = "new";
    /**
     * Not reset on a category change, so the chosen sort carries over to the next category.
     */
    private String mSelectTabType = TAB_TYPE_DEF;
    private TypeAdapter typeAdapter;
    /**
     * One-based page of the games query; refresh, a category change and a sort change set it to 1,
     * load-more raises it, and a failed games request lowers it again only when it is above 1.
     */
    private int page = 1;
    /**
     * Inflated once with no parent and reused as the banner header by every adapter built later.
     */
    private View mHeaderView;
    /**
     * Inflated once; it is passed as the second header only for page type "3" with banners.
     */
    private View classifyHeaderGameTab;
    @BindView(R.id.tv_option_def2)
    TextView tvDef2;
    @BindView(R.id.tv_option_hot2)
    TextView tvHot2;
    @BindView(R.id.tv_option_new2)
    TextView tvNew2;
    @BindView(R.id.tv_option_def3)
    TextView tvDef3;
    @BindView(R.id.tv_option_hot3)
    TextView tvHot3;
    @BindView(R.id.tv_option_new3)
    TextView tvNew3;
    private TextView tvOptionHeaderNew;
    private TextView tvOptionHeaderDef;
    private TextView tvOptionHeaderHot;
    /**
     * Only written and logged here: reset to 0 or set to the banner header's height.
     */
    private int scrollY = 0;
    /**
     * Set true when a programmatic smooth scroll starts; the delayed reset to false runs only when
     * the target position is 1.
     */
    private boolean isClick = false;

    /**
     * True after a sort tap and false after a category tap; a page-1 success for page type "3"
     * with a header scrolls to position 1 only while this is true.
     */
    private boolean isTabClick = false;

    /**
     * May be replaced when the page type changes; every adapter gets the same three list
     * instances, so clearing or filling them changes what the current adapter shows.
     */
    public GameListAdapter adapter;
    private float scrollDx;
    /**
     * Categories in server order; position indexes into this list.
     */
    private List<Classify> classifies = new ArrayList<>();
    /**
     * Page type that the current adapter was built for; it starts empty, so the first page-1
     * success always builds a fresh adapter.
     */
    private String type = "";
    List<GameInfoBean> gameInfoBeanList = new ArrayList<>();
    List<GameInfoBean> banners = new ArrayList<>();
    List<GameSpecialBean> special = new ArrayList<>();
    @BindView(R.id.iv_tip_msg)
    ImageView ivTipMsg;

    @Override
    public int getLayoutId() {
        return R.layout.act_game_classify;
    }

    /**
     * Listeners and the adapter are set up before loadGameTypeListData so that they exist when
     * presenter callbacks arrive. Any exception is only printed, which can leave the screen partly
     * initialised.
     */
    @Override
    public void initView() {
        try {
            mRvGameList.setLayoutManager(new MyLinearLayoutManager(this));

            EventBus.getDefault().register(this);
            // With a null parent, LayoutInflater does not apply the XML root's layout params until
            // the view is attached somewhere.
            mHeaderView = LayoutInflater.from(this).inflate(R.layout.classify_header_game_banner, null);
            classifyHeaderGameTab = LayoutInflater.from(this).inflate(R.layout.classify_header_game_tab, null);


            tvOptionHeaderNew = classifyHeaderGameTab.findViewById(R.id.tv_option_header_new);
            tvOptionHeaderDef = classifyHeaderGameTab.findViewById(R.id.tv_option_header_def);
            tvOptionHeaderHot = classifyHeaderGameTab.findViewById(R.id.tv_option_header_hot);


            // All nine sort views are routed to onViewClicked by hand, because the @OnClick
            // annotation only binds the three toolbar ids.
            tvDef2.setOnClickListener(this::onViewClicked);
            tvHot2.setOnClickListener(this::onViewClicked);
            tvNew2.setOnClickListener(this::onViewClicked);
            tvDef3.setOnClickListener(this::onViewClicked);
            tvHot3.setOnClickListener(this::onViewClicked);
            tvNew3.setOnClickListener(this::onViewClicked);
            tvOptionHeaderNew.setOnClickListener(this::onViewClicked);
            tvOptionHeaderDef.setOnClickListener(this::onViewClicked);
            tvOptionHeaderHot.setOnClickListener(this::onViewClicked);


            loadingLayout.setEmptyImage(R.drawable.no_data_icon);
            loadingLayout.setEmptyText("咦～什么都没有…");
            initRefresh();
            initAdapter();
            loadGameTypeListData();
            ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor("#FFFFFF").init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void initAdapter() {
        adapter = new GameListAdapter(gameInfoBeanList, this, special, banners);
        mRvGameList.setAdapter(adapter);
    }


    /**
     * greenrobot EventBus calls onEventMainThread methods on the main thread. The category whose
     * id matches is selected, and an unknown id falls back to index 0 through getPosition.
     * isTabClick keeps its previous value.
     */
    public void onEventMainThread(ClassifyInfo.GameClassifyListBean.SubClassifyListBean bean) {
        page = 1;
        setSelect(getPosition(bean.getGame_classify_id()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the unread-message badge each time the screen comes back to the foreground.
        loadMsgUnReadInfo();
    }

    /**
     * Linear search that returns the first matching index, or 0 when nothing matches or the list
     * is empty. Example: for ids "7","9", id "9" gives 1 and id "5" gives 0.
     */
    private int getPosition(String id) {
        int result = 0;
        for (int i = 0; i < classifies.size(); i++) {
            if (classifies.get(i).getId().equals(id)) {
                result = i;
                break;
            }
        }
        return result;
    }

    private void initRefresh() {
        mRv.setOnItemClickListener(this);
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // When categories never loaded, the category list is requested again instead.
                if (classifies.isEmpty()) {
                    mSrl.finishRefresh();
                    loadGameTypeListData();
                    return;
                }
                // Because page is 1, the success callback clears the current lists before adding
                // the new results.
                mPresenter.getAppCategorizeData(classifies.get(position).getId(), page + "", mSelectTabType);
            }
        });
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (classifies.isEmpty()) {
                    mSrl.finishLoadMore();
                    return;
                }
                // page is raised before the request; a failed request rolls it back.
                page++;
                mPresenter.getAppCategorizeData(classifies.get(position).getId(), page + "", mSelectTabType);
            }
        });

        // Page types other than "3" only log here.
        mRvGameList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With LinearLayoutManager, findFirstCompletelyVisibleItemPosition gives an
                // adapter index. At index 0 or 1 both floating bars are hidden; at 2 or more,
                // tab_two is shown.
                if (classifies.get(position).getPagetype().equals("3")) {
                    if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() <= 1) {
                        Log.d("mRvGameList333", "onScrolled() called with: scrollY = [" + scrollY + "]");
                        scrollY = 0;

                        tab_one.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(tab_one, View.GONE);
                        tab_two.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(tab_two, View.GONE);
                    } else {
                        tab_one.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(tab_one, View.GONE);
                        tab_two.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(tab_two, View.VISIBLE);
                    }
                }
                Log.d("mRvGameList", "onScrolled() " + dx + " dx = [" + scrollDx + "], dy = [" + dy + "], scrollY = [" + scrollY + "]");

            }
        });


    }

    /**
     * Sets the target on the scroller and hands it to the layout manager. For target 1 it also
     * shows tab_two at once, stores the banner header's height in scrollY, and posts a reset of
     * isClick after 500 ms on the current thread's Looper.
     */
    public void scrolleRecycle(int position, RecyclerView rv) {
        RecycleScrollTopScroller scroller = new RecycleScrollTopScroller(this);
        scroller.setTargetPosition(position);
        isClick = true;

        rv.getLayoutManager().startSmoothScroll(scroller);
        if (position == 1) {
            tab_one.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(tab_one, View.GONE);
            tab_two.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tab_two, View.VISIBLE);
            scrollY = mHeaderView.getHeight();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isClick = false;
                }
            }, 500);
        }
    }

    /**
     * Tapping the sort that is already selected does not reload; it only scrolls to position 1
     * when the adapter has a header. A different sort is stored, and resetHeaderOptionStatus
     * reloads page 1. Exceptions are printed and swallowed.
     */
    @OnClick({R.id.iv_download, R.id.iv_notification, R.id.ifv_search})
    public void onViewClicked(View view) {
        // Reports the click to the GrowingIO SDK before it is handled.
        VdsAgent.lambdaOnClick(view);
        try {
            switch (view.getId()) {
                case R.id.iv_download:
                    DownManagerActivity.startAction(mContext);
                    break;
                case R.id.ifv_search:
                    SearchGameActivity.startAction(mContext, 1);
                    break;
                case R.id.tv_option_def2:
                case R.id.tv_option_def3:

                case R.id.tv_option_header_def:
                    // Set before the early return so that a later page-1 success for page type "3"
                    // also scrolls to the tab header.
                    isTabClick = true;
                    if (mSelectTabType.equals(TAB_TYPE_DEF)) {
                        if (adapter.getHeaderView() != null) {
                            scrolleRecycle(1, mRvGameList);
                        }
                        return;
                    }
                    mSelectTabType = TAB_TYPE_DEF;
                    resetHeaderOptionStatus();
                    break;
                case R.id.tv_option_hot2:
                case R.id.tv_option_hot3:
                case R.id.tv_option_header_hot:
                    isTabClick = true;
                    if (mSelectTabType.equals(TAB_TYPE_HOT)) {
                        if (adapter.getHeaderView() != null) {
                            scrolleRecycle(1, mRvGameList);
                        }
                        return;
                    }
                    mSelectTabType = TAB_TYPE_HOT;
                    resetHeaderOptionStatus();
                    break;
                case R.id.tv_option_new2:
                case R.id.tv_option_new3:
                case R.id.tv_option_header_new:
                    isTabClick = true;
                    if (mSelectTabType.equals(TAB_TYPE_NEW)) {
                        if (adapter.getHeaderView() != null) {
                            scrolleRecycle(1, mRvGameList);
                        }
                        return;
                    }
                    mSelectTabType = TAB_TYPE_NEW;
                    resetHeaderOptionStatus();
                    break;

                case R.id.iv_notification:
                        // The next screen opens only when DeviceUtil.isFastClick returns true;
                        // login state then picks the message list or the login screen.
                        if (DeviceUtil.isFastClick()) {
                            if (DataUtil.isLogin(mContext)) {
                                startActivity(MessageNewListActivity.class);
                            } else {
                                startActivity(LoginActivity.class);
                            }
                        }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //重置状态
    private void resetHeaderOptionStatus() {
        tvNew2.setTextColor(Color.parseColor("#999999"));
        tvDef2.setTextColor(Color.parseColor("#999999"));
        tvHot2.setTextColor(Color.parseColor("#999999"));

        tvNew3.setTextColor(Color.parseColor("#999999"));
        tvDef3.setTextColor(Color.parseColor("#999999"));
        tvHot3.setTextColor(Color.parseColor("#999999"));

        tvOptionHeaderNew.setTextColor(Color.parseColor("#999999"));
        tvOptionHeaderDef.setTextColor(Color.parseColor("#999999"));
        tvOptionHeaderHot.setTextColor(Color.parseColor("#999999"));

        if (mSelectTabType.equals(TAB_TYPE_DEF)) {

            tvDef2.setTextColor(Color.parseColor("#FEC106"));
            tvDef3.setTextColor(Color.parseColor("#FEC106"));

            tvOptionHeaderDef.setTextColor(Color.parseColor("#FEC106"));

        } else if (mSelectTabType.equals(TAB_TYPE_NEW)) {

            tvNew2.setTextColor(Color.parseColor("#FEC106"));
            tvNew3.setTextColor(Color.parseColor("#FEC106"));

            tvOptionHeaderNew.setTextColor(Color.parseColor("#FEC106"));

        } else if (mSelectTabType.equals(TAB_TYPE_HOT)) {

            tvHot2.setTextColor(Color.parseColor("#FEC106"));
            tvHot3.setTextColor(Color.parseColor("#FEC106"));

            tvOptionHeaderHot.setTextColor(Color.parseColor("#FEC106"));

        }

        page = 1;
        mSrl.setNoMoreData(false);
        mPresenter.getAppCategorizeData(classifies.get(position).getId(), page + "", mSelectTabType);

    }
    /**
     * Shows the badge when the callback flag is true; when logged out, the badge is hidden without
     * a request.
     */
    private void loadMsgUnReadInfo() {
        if (DataUtil.isLogin(mContext)) {
            DataRequestUtil.getInstance(mContext).getMsgUnReadNew(new MessageNumCallBack() {
                @Override
                public void getCallBack(boolean isReaded) {
                    if (isReaded) {
                        ivTipMsg.setVisibility(View.VISIBLE);
                    } else {
                        ivTipMsg.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            ivTipMsg.setVisibility(View.GONE);
        }
    }
    private void loadGameTypeListData() {

        mPresenter.getAppCategorize();
    }

    @Override
    public void getAppCategorizeSuccess(List<Classify> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        page = 1;
        data.get(0).setSelected(true);
        classifies.addAll(data);
        typeAdapter = new TypeAdapter(data);
        mRv.setAdapter(typeAdapter);
        mPresenter.getAppCategorizeData(data.get(0).getId(), page + "", mSelectTabType);
    }


    @Override
    public void getAppCategorizeFail() {
        Log.d(TAG, "getAppCategorizeFail() called");
        mSrl.finishRefresh(false);
        loadingLayout.showContent();
    }

    @Override
    public void getAppCategorizeDataSuccess(ClassifyGameInfo gameInfo) {
        Log.d(TAG, "getAppCategorizeDataSuccess() called with: info = [" + gameInfo + "]");
        if (page == 1) {
            gameInfoBeanList.clear();
            special.clear();
            mSrl.finishRefresh();
            // A fresh adapter starts without a header; the branches below add one when banners
            // exist.
            if (!type.equals(classifies.get(position).getPagetype())) {
                adapter = new GameListAdapter(gameInfoBeanList, this, special, banners);
                mRvGameList.setAdapter(adapter);
                type = classifies.get(position).getPagetype();
            }
            if ("1".equals(classifies.get(position).getPagetype())) {

                tab_one.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tab_one, View.GONE);
                tab_two.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tab_two, View.GONE);
                if (gameInfo.getOne().getBanner().isEmpty()) {
                    adapter.setHeaderView(null, null);
                } else {

                    // The header is attached once per adapter. After that, banners is refilled in
                    // place, and it is the same list the adapter was constructed with.
                    if (adapter.getHeaderView() == null) {

                        adapter.setHeaderView(mHeaderView, null);
                    }

                    banners.clear();
                    banners.addAll(gameInfo.getOne().getBanner());

                }

            } else if ("3".equals(classifies.get(position).getPagetype())) {

                // With no banners there is no header, so tab_one becomes the only visible sort
                // control.
                if (gameInfo.getThree().getBanner().isEmpty()) {
                    adapter.setHeaderView(null, null);
                    tab_one.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tab_one, View.VISIBLE);
                    tab_two.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tab_two, View.GONE);

                } else {

                    tab_one.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tab_one, View.GONE);
                    tab_two.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(tab_two, View.GONE);

                    if (adapter.getHeaderView() == null) {

                        adapter.setHeaderView(mHeaderView, classifyHeaderGameTab);
                    }
                    banners.clear();
                    banners.addAll(gameInfo.getThree().getBanner());

                }
            } else {
                // Page types other than "1" and "3" never get a header and always show tab_one.
                tab_one.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tab_one, View.VISIBLE);
                tab_two.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tab_two, View.GONE);
                adapter.setHeaderView(null, null);

            }
        }
        if (classifies.get(position).getPagetype().equals("1")) {
            if (gameInfo.getOne().getSpecial().size() > 0) {
                special.addAll(gameInfo.getOne().getSpecial());
                adapter.notifyDataSetChanged();
                // Page type "1" is not paged; its specials arrive in one response.
                mSrl.setNoMoreData(true);
            } else {
                adapter.notifyDataSetChanged();
                mSrl.setNoMoreData(true);
            }
        } else if (classifies.get(position).getPagetype().equals("2")) {
            if (gameInfo.getTwo().getGame().size() > 0) {
                gameInfoBeanList.addAll(gameInfo.getTwo().getGame());
                adapter.notifyDataSetChanged();
                mSrl.finishLoadMore();
            } else {
                adapter.notifyDataSetChanged();
                mSrl.setNoMoreData(true);
            }
        } else if (classifies.get(position).getPagetype().equals("3")) {
            if (gameInfo.getThree().getGame().size() > 0) {
                gameInfoBeanList.addAll(gameInfo.getThree().getGame());
                adapter.notifyDataSetChanged();
                mSrl.finishLoadMore();
            } else {
                adapter.notifyDataSetChanged();
                mSrl.setNoMoreData(true);
            }
        }
        // After a sort tap on page type "3" with a header, the list scrolls to position 1 once the
        // new first page has loaded.
        if (page == 1) {
            if (adapter.getHeaderView() != null) {
                if (classifies.get(position).getPagetype().equals("3")) {
                    if (isTabClick) {
                        scrolleRecycle(1, mRvGameList);
                    }
                }
            }

        }

        // The loading layout is switched to content on a successful page load or a failed
        // category load.
        loadingLayout.showContent();
    }

    @Override
    public void getAppCategorizeDataFail() {
        Log.d(TAG, "getAppCategorizeDataFail() called");
        mSrl.finishRefresh(false);
        mSrl.finishLoadMore(false);
        if (page > 1) {
            page--;
        }
    }


    /**
     * Index of the selected category. Every games request and callback reads it, so setSelect must
     * change it before requesting.
     */
    private int position = 0;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        if (classifies.get(position).isSelected()) {
            return;
        }
        isTabClick = false;
        setSelect(position);
        gameInfoBeanList.clear();
        special.clear();
        adapter.notifyDataSetChanged();

    }

    /**
     * Keeps exactly one selected flag; for example, position 2 of three categories gives false,
     * false, true. typeAdapter must already exist, so this works only after categories have
     * loaded. It then requests page 1 for the new category with the current sort.
     */
    public void setSelect(int position) {
        this.position = position;
        for (int i = 0; i < classifies.size(); i++) {
            if (i == position) {
                classifies.get(i).setSelected(true);
            } else {
                classifies.get(i).setSelected(false);
            }
        }
        scrollY = 0;

        typeAdapter.notifyDataSetChanged();
        page = 1;
        mSrl.setNoMoreData(false);
        mPresenter.getAppCategorizeData(classifies.get(position).getId(), page + "", mSelectTabType);
    }

    /**
     * getItem returns null and getItemId returns 0, so callers cannot look up a row's data through
     * the adapter. Rows must be built from the list instead.
     */
    public class TypeAdapter extends BaseAdapter {
        private List<Classify> list;

        public TypeAdapter(List<Classify> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new holder is built on every call and convertView is ignored, so rows are never
            // recycled. If setData or refreshView throws, the holder's convertView is still
            // returned.
            ClassifyItemHolder holder = new ClassifyItemHolder();
            try {
                holder.setData(list.get(position), ClassifyActivity.this);
                holder.refreshView();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return holder.convertView;
        }
    }
}
