/*
 * Shows the trade market list with two tabs (recommended and latest published), a search box, a
 * filter dialog and pull-to-refresh paging. Every full reload goes through searchEvent, which
 * resets the shared Pagination to page 1, clears the adapter and asks TradeListPresenter for the
 * active tab's list. Load-more calls the same request without that reset, so the page number
 * advanced by the success callbacks fetches the next page. The filter dialog reports back through
 * getCallBack, which stores the price, classification, species and device values that every later
 * request sends. EventBus is registered in initView and unregistered in onDestroy, and its Integer
 * and String events reload the list or remove one trade.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.KeyBordUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.interfaces.GametopsCallBack;
import com.cyberia.game.ui.fragment.OffSetctionDialogFragment;
import com.cyberia.game.ui.main.adapter.HomeTradeAdapter;
import com.cyberia.game.ui.manager.activity.BindPhoneActivity;
import com.cyberia.game.ui.manager.activity.IdentityCardActivity;
import com.cyberia.game.ui.manager.activity.TradeRequiredViewActivity;
import com.cyberia.game.ui.manager.activity.TradedSelfListActivity;
import com.cyberia.game.ui.manager.contract.TradeListContract;
import com.cyberia.game.ui.manager.presenter.TradeListPresenter;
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

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//交易市场首页
public class HomeTradeActivity extends BasexActivity<TradeListPresenter> implements AdapterView.OnItemClickListener,
        TradeListContract.View, GametopsCallBack {
    @BindView(R.id.rv_trade)
    RecyclerView tvTrade;
    @BindView(R.id.ll_back)
    RelativeLayout ll_back;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.ifv_recommend)
    ImageFilterView ifvRecommend;
    @BindView(R.id.tv_latest_publish)
    TextView tvLatestPublish;
    @BindView(R.id.ifv_latest_publish)
    ImageFilterView ifvLatestPublish;
    /**
     * Each load call reads the search box again into this field, so a refresh after typing still
     * filters by the new text even if search was not pressed.
     */
    private String searchContent = "";
    /**
     * Sent with every request; nothing in this class assigns it, so it stays empty.
     */
    private String searchType = "";
    /**
     * Sort key sent with both tabs' requests and never reassigned here, so the tabs differ only in
     * presenter method and the "1" or "0" argument.
     */
    private String sortType = "publish";

    /**
     * Set only by getCallBack from the filter dialog, and handed back to the dialog when it
     * reopens so it shows the current choice.
     */
    private String gameDeviceType = "";
    private String gameSpeciesType = "";
    // 交易价格
    private String trade_price_range = "";

    /**
     * The two price bounds from the filter dialog, kept both set or both empty; zuiDi comes first
     * in trade_price_range, so zuiDi "10" and zuiGao "50" give "10-50".
     */
    private String zuiGao = "";
    private String zuiDi = "";


    private String game_classify_id = "";

    /**
     * Shared by both tabs; searchEvent and page-1 responses empty it, so rows from one tab never
     * mix with the other.
     */
    private HomeTradeAdapter tradeAdapter = new HomeTradeAdapter();
    /**
     * Created in initView with page 1 and size 10; searchEvent puts page back to 1 and each
     * success reporting more == 1 adds one.
     */
    Pagination pagination;
    private static final int TYPE_RECOMMEND = 0;
    private static final int TYPE_LATEST_PUBLISH = 1;
    /**
     * Chooses which presenter method searchEvent and load-more call; it changes only through the
     * two tab clicks.
     */
    private int mCurType = TYPE_RECOMMEND;

    /**
     * CLEAR_TOP with NEW_TASK lets a non-activity context start this screen and brings an existing
     * instance to the top instead of stacking another.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, HomeTradeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Records the browse task on every resume, not just on create. The back button follows the
        // "is_have_back" extra and is visible when it is absent; INVISIBLE keeps its layout space.
        super.onResume();
        DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "trade");
        if (getIntent().getBooleanExtra("is_have_back", true)) {
            ll_back.setVisibility(View.VISIBLE);
        } else {
            ll_back.setVisibility(View.INVISIBLE);
        }


    }

    @Override
    public void initView() {
        // Sends the user's age, sex, level and name from Constants with the page-browse analytics
        // event.
        Map<String, Object> map2 = new HashMap<String, Object>();
        map2.put("age1", String.valueOf(Constants.age));//浏览交易页面
        map2.put("sex", Constants.sex);
        map2.put("level", Constants.level);
        map2.put("username", Constants.username);
        MobclickAgent.onEventObject(this, "BrowseAccountTransactionPage", map2);
        EventBus.getDefault().register(this);
        // Must exist before searchEvent below, which writes pagination.page; the adapter is also
        // attached first so results have a list to land in.
        pagination = new Pagination(1, 10);
        tradeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The RecyclerView position indexes the adapter's data list, which holds the rows
                // of the current tab only.
                TradeInfo.AccountListBean item = tradeAdapter.getData().get(position);
                TradeDetailActivity.startAction(mContext, item.getTrade_id(), item.getGame_name());
            }
        });
        tvTrade.setAdapter(tradeAdapter);
        searchEvent();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false so the
                // default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 搜索功能在这里实现
                    isEdit = true;
                    searchContent = etSearch.getText().toString().trim();
                    KeyBordUtil.hideSoftKeyboard(etSearch);
                    searchEvent();
                    return true;
                }
                return false;
            }
        });
        // Listeners for refresh and load-more are attached after the first searchEvent has already
        // started the initial load.
        ToRefresh();
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(R.id.v_top).init();
    }

    /**
     * Starts a fresh query for the active tab. The no-more-data flag is cleared and load-more
     * enabled again because an earlier finishLoadMoreWithNoMoreData would otherwise block paging
     * for the new query; the loading view stays until a callback shows content or empty.
     */
    private void searchEvent() {
        pagination.page = 1;
        if (!tradeAdapter.getData().isEmpty()) {
            tradeAdapter.setNewInstance(new ArrayList<>());
        }
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setNoMoreData(false);
        loading.showLoading();
        if (mCurType == TYPE_RECOMMEND) {
            loadRecommendListData();
        } else {
            loadData(false);
        }
    }

    /**
     * Sends the same arguments as loadData except the presenter method and "1" in place of "0". It
     * rereads the search box so load-more pages use whatever text is there now.
     */
    private void loadRecommendListData() {
        searchContent = etSearch.getText().toString().trim();
        //加载推荐数据
        mPresenter.getOffcialSelct(false,
                "",
                trade_price_range,
                game_classify_id,
                "1",
                "",
                "",
                "",
                searchContent,
                searchType,
                sortType,
                gameDeviceType,
                gameSpeciesType,
                pagination);
    }

    /**
     * isRecord is passed through as the presenter's first argument; every caller here passes
     * false.
     */
    private void loadData(boolean isRecord) {
        searchContent = etSearch.getText().toString().trim();
        mPresenter.getTradeList(isRecord,
                "",
                trade_price_range,
                game_classify_id,
                "0",
                "",
                "",
                "",
                searchContent,
                searchType,
                sortType,
                gameDeviceType,
                gameSpeciesType,
                pagination);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_home_trade;
    }

    /**
     * All nine bound ids arrive here. The tab cases set mCurType before searchEvent so the reload
     * uses the newly chosen tab's request.
     */
    @OnClick({R.id.ll_xhhs, R.id.iv_filter, R.id.ll_back, R.id.trade_cjdt_parent, R.id.trade_lxkf_parent, R.id.trade_wymh_parent,
            R.id.trade_jyjl_parent, R.id.v_recommend, R.id.v_latest_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_filter:
                // The filter dialog opens only when DeviceUtil.isFastClick returns true, and is
                // prefilled with the stored bounds, classification, species and device.
                if (DeviceUtil.isFastClick()) {

                    OffSetctionDialogFragment offSetctionDialogFragment = new OffSetctionDialogFragment();
                    offSetctionDialogFragment.setDjjType(zuiGao, zuiDi, game_classify_id, gameSpeciesType, gameDeviceType);
                    FragmentManager manager = getSupportFragmentManager();

                    offSetctionDialogFragment.show(manager, "");
                    VdsAgent.showDialogFragment(offSetctionDialogFragment, manager, "");
                }
                break;
            case R.id.ll_xhhs:
                //喇叭回收
                if (DataUtil.isLogin(mContext)) {
                    if (StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getMobile())) {
                        showShortToast(getString(R.string.gyqrshssj));
                        startActivity(BindPhoneActivity.class);
                        return;
                    }
                    if (!StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getIdentity_card())
                            && !StringUtil.isEmpty(DataUtil.getMemberInfo(mContext).getReal_name())) {
                        this.startActivity(TrumpetRecyclingActivity.class);
                    } else {
                        showShortToast(getString(R.string.gyqrshs));
                        startActivity(IdentityCardActivity.class);
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            // Both ids open the same screen.
            case R.id.trade_lxkf_parent:
            case R.id.trade_cjdt_parent:
                startActivity(TradeRequiredViewActivity.class);
                break;
            case R.id.trade_wymh_parent:
                // Needs login and a bound mobile only; unlike ll_xhhs there is no identity card
                // check.
                if (DataUtil.isLogin(mContext)) {
                    if (StringUtil.isEmpty(DataUtil.getMemberInfo(HomeTradeActivity.this.mContext).getMobile())) {
                        showShortToast(getString(R.string.yyqxbdcnfb));
                        startActivity(BindPhoneActivity.class);
                    } else {
                        startActivity(TradeSubmitActivity.class);
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.trade_jyjl_parent:
                //交易记录
                if (DataUtil.isLogin(HomeTradeActivity.this.mContext)) {
                    startActivity(TradedSelfListActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;

            case R.id.v_recommend:
                mCurType = TYPE_RECOMMEND;
                resetOptionStatus();
                searchEvent();
                break;
            case R.id.v_latest_publish:
                mCurType = TYPE_LATEST_PUBLISH;
                resetOptionStatus();
                searchEvent();
                break;
        }
    }


    /**
     * Only the value 1 triggers a reload. This activity itself posts 16 after each trade-list
     * success, which reaches this method too but does not reload.
     */
    public void onEventMainThread(Integer numbear) {
        if (numbear == 1) {
            searchEvent();
        }
    }

    /**
     * Both tabs are first set to the muted color with hidden indicators, then only the active one
     * gets the darker color and a visible indicator, so exactly one stays highlighted.
     */
    private void resetOptionStatus() {
        tvRecommend.setTextColor(Color.parseColor("#999999"));
        tvLatestPublish.setTextColor(Color.parseColor("#999999"));

        ifvRecommend.setVisibility(View.INVISIBLE);
        ifvLatestPublish.setVisibility(View.INVISIBLE);

        if (mCurType == TYPE_RECOMMEND) {
            tvRecommend.setTextColor(Color.parseColor("#3D3D3D"));
            ifvRecommend.setVisibility(View.VISIBLE);
        }else if (mCurType == TYPE_LATEST_PUBLISH) {
            tvLatestPublish.setTextColor(Color.parseColor("#3D3D3D"));
            ifvLatestPublish.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Receives a deleted trade's id and drops that row from the adapter without any reload.
     */
    public void onEventMainThread(String trade_id) {
        //删除了一个交易
        tradeAdapter.removeItemById(trade_id);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * On page 1 old rows are cleared so the response replaces rather than appends. If
     * paginated.more is 1 the page advances, e.g. 1 to 2, so the next load-more asks for page 2;
     * any other value ends paging with no-more-data.
     */
    @Override
    public void getTradeListSuccess(TradeInfo tradeInfo) {
        if (pagination.page == 1) {
            //第一页
            if (!tradeAdapter.getData().isEmpty()) {
                tradeAdapter.setNewInstance(new ArrayList<>());
            }
        }
        if (tradeInfo.getPaginated() != null) {
            if (tradeInfo.getPaginated().getMore() == 1) {
                pagination.page++;
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        if (tradeInfo.getAccount_list() != null && !tradeInfo.getAccount_list().isEmpty()) {
            tradeAdapter.addData(tradeInfo.getAccount_list());
        }
        // Content or empty depends on all rows held, not only this response, so an empty later
        // page keeps earlier rows visible.
        if (!tradeAdapter.getData().isEmpty()) {
            loading.showContent();
        } else {
            loading.showEmpty();
        }
        // Posts Integer 16 to every EventBus subscriber; the recommended-tab success does not post
        // it.
        EventBus.getDefault().post(16);
    }

    @Override
    public void getTradeListFail() {
        // Page number is untouched on failure, so the next load-more asks for the same page again.
        refreshLayout.finishLoadMore(false);
        if (!tradeAdapter.getData().isEmpty()) {
            loading.showContent();
        } else {
            loading.showEmpty();
        }
    }

    /**
     * Same paging and display steps as getTradeListSuccess, for the recommended tab, without the
     * EventBus post.
     */
    @Override
    public void getOffcialSelctSuccess(TradeInfo tradeInfo) {
        if (pagination.page == 1) {
            //第一页
            if (!tradeAdapter.getData().isEmpty()) {
                tradeAdapter.setNewInstance(new ArrayList<>());
            }
        }
        if (tradeInfo.getPaginated() != null) {
            if (tradeInfo.getPaginated().getMore() == 1) {
                pagination.page++;
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        if (tradeInfo.getAccount_list() != null && !tradeInfo.getAccount_list().isEmpty()) {
            tradeAdapter.addData(tradeInfo.getAccount_list());
        }
        if (!tradeAdapter.getData().isEmpty()) {
            loading.showContent();
        } else {
            loading.showEmpty();
        }
    }

    @Override
    public void getOffcialSelctFail() {
        refreshLayout.finishLoadMore(false);
        if (!tradeAdapter.getData().isEmpty()) {
            loading.showContent();
        } else {
            loading.showEmpty();
        }
    }

    /**
     * Handles AdapterView clicks by position in tradeAdapter; the RecyclerView uses the listener
     * set in initView instead.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        TradeInfo.AccountListBean item = tradeAdapter.getItem(position);
        TradeDetailActivity.startAction(mContext, item.getTrade_id(), item.getGame_name());
    }

    /**
     * Pull-to-refresh runs searchEvent and closes the refresh header at once, leaving the loading
     * view to show progress. Load-more continues from the current pagination.page without
     * resetting it.
     */
    public void ToRefresh() {
        // smart refresh layout
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                searchEvent();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mCurType == TYPE_RECOMMEND) {
                    loadRecommendListData();
                } else {
                    loadData(false);
                }
            }
        });
    }

    /**
     * If either bound is empty both are cleared along with the range, so a one-sided range is
     * dropped; zuiDi "10" with zuiGao "" sends no price range. All filter values are stored, then
     * the list reloads from page 1.
     */
    @Override
    public void getCallBack(String gameSpeciesType, String gameDeviceType, String zuiDi, String zuiGao,
            String game_classify_id) {
        if (TextUtils.isEmpty(zuiDi) || TextUtils.isEmpty(zuiGao)) {
            this.zuiGao = "";
            this.zuiDi = "";
            trade_price_range = "";
        } else {
            trade_price_range = zuiDi + "-" + zuiGao;
            this.zuiGao = zuiGao;
            this.zuiDi = zuiDi;
        }
        this.game_classify_id = game_classify_id;
        this.gameSpeciesType = gameSpeciesType;
        this.gameDeviceType = gameDeviceType;
        if (isEdit) {//点击搜索框
            searchContent = etSearch.getText().toString().trim();
        } else {
            searchContent = etSearch.getText().toString().trim();
        }
        //触发搜索接口
        searchEvent();
    }

    boolean isEdit = true;

    /**
     * On each touch-down, hides the keyboard when the focused view is an EditText and the touch is
     * outside it; the event is still passed on, so the tapped view handles it as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断点击位置是否在获得焦点的EditText之外
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Uses the view's window position and strict comparisons, so a touch exactly on an edge
        // counts as outside. E.g. left 20, width 300: x 100 is inside and returns false, x 400
        // returns true. A null or non-EditText focus returns false.
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
}
