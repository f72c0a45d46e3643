/*
 * Shows a paged, filterable list of trade accounts inside a NestedScrollView, with two copies of
 * the search box, sort and filter controls: an inline bar and a floating bar shown when the inline
 * one scrolls out of view. Every search, sort choice, filter result, pull-to-refresh and EventBus
 * Integer 1 resets pagination.page to 1 and calls loadData, which passes all current filter fields
 * to TradeListPresenter.getTradeList. Responses arrive in getTradeListSuccess, which replaces the
 * list on page 1 and appends on later pages; load-more raises the page only when the last response
 * reports more pages, and a failed load rolls it back. shuruk keeps the two boxes' text in sync,
 * and isEdit records which box queries are read from. EventBus is registered in initView and
 * unregistered in onDestroy.
 */
package com.cyberia.game.ui.main.activity;

import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.KeyBordUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.interfaces.GametopsCallBack;
import com.cyberia.game.ui.fragment.OffSetctionDialogFragment;
import com.cyberia.game.ui.main.adapter.OfficialSelectionAdapter;
import com.cyberia.game.ui.manager.adapter.TradeAdapter;
import com.cyberia.game.ui.manager.contract.TradeListContract;
import com.cyberia.game.ui.manager.presenter.TradeListPresenter;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DeviceUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

/**
 * 官方精选
 */
public class OfficialSelectionActivity extends BasexActivity<TradeListPresenter> implements AdapterView.OnItemClickListener, TradeListContract.View, GametopsCallBack {

    @BindView(R.id.back_img)
    TextView back_img;
    @BindView(R.id.game_type_parent)
    LinearLayout gameTypeParent;
    @BindView(R.id.et_sou)
    EditText et_sou;
    @BindView(R.id.operate_parent)
    LinearLayout operateParent;
    @BindView(R.id.content_parent)
    RelativeLayout contentParent;
    @BindView(R.id.float_parent)
    LinearLayout floatParent;
    @BindView(R.id.et_sou1)
    EditText et_sou1;
    @BindView(R.id.game_type_parent1)
    LinearLayout game_type_parent1;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;
    @BindView(R.id.tradeListView)
    ListView tradeListView;
    @BindView(R.id.near_hint_text)
    TextView nearHintText;
    @BindView(R.id.near_hint_text1)
    TextView nearHintText1;
    @BindView(R.id.near_parent)
    LinearLayout nearParent;
    @BindView(R.id.im_xiala)
    ImageView im_xiala;
    @BindView(R.id.im_xiala1)
    ImageView im_xiala1;
    @BindView(R.id.near_parent1)
    LinearLayout nearParent1;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.ll_diansou)
    LinearLayout ll_diansou;
    @BindView(R.id.ll_diansou1)
    LinearLayout ll_diansou1;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Trimmed query sent with every request; it is refreshed only on a search submit,
     * search-button tap, sort choice or filter callback, not on each keystroke.
     */
    private String searchContent = "";    //搜索内容
    private String searchType = "";
    /**
     * Once chosen from the popup it is one of publish, effective, asc or desc; it stays empty
     * until then.
     */
    private String sortType = "";       //排序类型
    /**
     * Starts as "1" and is replaced only by getCallBack.
     */
    private String gameDeviceType = "1";
    private String gameSpeciesType = "";
    /**
     * Built as zuiDi-zuiGao, e.g. "100-500", and only when both bounds are non-empty.
     */
    private String trade_price_range = "";
    /**
     * Raw bounds are kept separately so the filter dialog can reopen showing the last entered
     * values, even when only one bound was given.
     */
    private String zuiGao = "";
    private String zuiDi = "";
    private String game_classify_id = "";
    /**
     * Mirrors the last text typed in either search box; the scroll listener copies it into
     * whichever box becomes visible.
     */
    private String shuruk = "";

    OfficialSelectionAdapter officialSelectionAdapter;
    /**
     * Reused on every scroll event instead of allocating a rectangle each time.
     */
    Rect scrollBounds = new Rect();
    /**
     * Page 1 with size 10; page is the single cursor shared by refresh, load-more, search, sort
     * and filter.
     */
    Pagination pagination;
    TradeAdapter tradeAdapter;
    /**
     * Last successful response, read by load-more for its paginated.more flag; it is null before
     * the first success, so an early load-more throws inside the try and ends as a failed load.
     */
    TradeInfo tradeInfos;
    Handler handler = null;
    /**
     * true means et_sou (inline) is the query source, false means et_sou1 (floating); whichever
     * box last submitted a search sets it.
     */
    boolean isEdit = true;

    @Override
    public int getLayoutId() {
        return R.layout.act_official_selection;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Called on every resume, so the task is recorded again each time the user comes back from
        // a detail screen.
        DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "trade");

    }

    @Override
    public void initView() {
        handler = new Handler();
        // The onEventMainThread methods below receive posts only while registered; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);

        try {
            // View.setOnScrollChangeListener needs API 23, so the listener is set only from that
            // level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        nestedScrollView.getHitRect(scrollBounds);
                        //解决当隐藏的搜索栏内容出现，自动获取焦点，弹出键盘的问题

                        et_sou1.clearFocus();
                        et_sou.clearFocus();
                        // getLocalVisibleRect returns true while any part of the inline operate
                        // bar is on screen; then the floating bar is hidden and the inline box
                        // gets the shared text, otherwise the floating bar appears and takes that
                        // text.
                        if (operateParent.getLocalVisibleRect(scrollBounds)) {
                            floatParent.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(floatParent, View.GONE);
                            et_sou.setText(shuruk);
                        } else {
                            floatParent.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(floatParent, View.VISIBLE);
                            et_sou1.setText(shuruk);
                        }

                    }
                });

            }

        } catch (Exception e) {

        }

        tradeListView.setOnItemClickListener(this);
        pagination = new Pagination(1, 10);
        tradeAdapter = new TradeAdapter(mContext);
        tradeListView.setAdapter(tradeAdapter);
        // First load uses isShow false; the refresh listeners are attached afterwards by
        // ToRefresh.
        loadData(false);
        et_sou.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so shuruk always holds the latest text from whichever box
                // was typed in.
                shuruk = s.toString();
            }
        });
        et_sou1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                shuruk = s.toString();
            }
        });


        et_sou.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key triggers a query; any other action returns false
                // so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Marks the inline box as the query source, so later sort or filter changes
                    // re-read this box.
                    isEdit = true;
                    searchContent = et_sou.getText().toString().trim();
                    KeyBordUtil.hideSoftKeyboard(et_sou);
                    searchEvent();
                    return true;
                }
                return false;
            }
        });
        et_sou1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Marks the floating box as the query source for later sort and filter
                    // changes.
                    isEdit = false;
                    searchContent = et_sou1.getText().toString().trim();
                    KeyBordUtil.hideSoftKeyboard(et_sou1);
                    searchEvent();
                    return true;
                }
                return false;
            }
        });

        ToRefresh();

    }

    private void searchEvent() {

        // Resetting to page 1 makes getTradeListSuccess clear the old rows before adding the new
        // ones.
        pagination.page = 1;
        loadData(true);
    }

    /**
     * isShow is forwarded to the presenter: searches, sort choices, search-button taps and the
     * Integer 1 event pass true, while the initial load, pull-to-refresh, load-more and filter
     * callback pass false.
     */
    private void loadData(boolean isShow) {

        // Arguments are positional and must match the presenter's parameter order; the literal ""
        // and "1" slots are the same on every request from this screen.
        mPresenter.getTradeList(isShow, "", trade_price_range, game_classify_id, "1", "", "", "", searchContent, searchType, sortType, gameDeviceType, gameSpeciesType, pagination);
    }


    /**
     * Opens the sort popup under im_xiala when isFrist is true or under im_xiala1 otherwise,
     * dimming the window to half opacity while it is open.
     */
    private void showTypeDialog(boolean isFrist) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog dialog = builder.create();
        View dialogLayout = View.inflate(this, R.layout.zxfbs, null);
        TextView tv_zuixin = dialogLayout.findViewById(R.id.tv_zuixin);
        TextView tv_xjbg = dialogLayout.findViewById(R.id.tv_xjbg);
        TextView tv_jgsx = dialogLayout.findViewById(R.id.tv_jgsx);
        TextView tv_jgjx = dialogLayout.findViewById(R.id.tv_jgjx);
        final PopupWindow popupWindow = new PopupWindow(dialogLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Focusable plus outside-touchable lets a tap outside close the popup, which still runs
        // the dismiss listener that restores opacity.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        // Default highlight for an empty or unknown sortType; the switch below replaces it for the
        // four known values.
        tv_zuixin.setSelected(true);

        switch (sortType) {
            case "publish":
                tv_zuixin.setSelected(true);
                tv_xjbg.setSelected(false);
                tv_jgsx.setSelected(false);
                tv_jgjx.setSelected(false);
                break;
            case "effective":
                tv_zuixin.setSelected(false);
                tv_xjbg.setSelected(true);
                tv_jgsx.setSelected(false);
                tv_jgjx.setSelected(false);
                break;
            case "asc":
                tv_zuixin.setSelected(false);
                tv_xjbg.setSelected(false);
                tv_jgsx.setSelected(true);
                tv_jgjx.setSelected(false);
                break;
            case "desc":
                tv_zuixin.setSelected(false);
                tv_xjbg.setSelected(false);
                tv_jgsx.setSelected(false);
                tv_jgjx.setSelected(true);
                break;
        }
        // Each of the four options follows the same steps: set sortType, update both hint labels,
        // re-read the query from the box isEdit points to, reset to page 1, reload and dismiss.
        tv_zuixin.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                sortType = "publish";
                nearHintText.setText(getString(R.string.gyzxfb));
                nearHintText1.setText(getString(R.string.gyzxfb));
                tv_zuixin.setSelected(true);
                tv_xjbg.setSelected(false);
                tv_jgsx.setSelected(false);
                tv_jgjx.setSelected(false);

                // The query is taken from the box's current text, so text typed but never
                // submitted is also applied with the new sort.
                if (isEdit) {

                    searchContent = et_sou.getText().toString().trim();
                } else {
                    searchContent = et_sou1.getText().toString().trim();
                }

                pagination.page = 1;
                loadData(true);
                popupWindow.dismiss();
            }
        });
        tv_xjbg.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                sortType = "effective";
                nearHintText.setText(getString(R.string.gyxjbg));
                nearHintText1.setText(getString(R.string.gyxjbg));


                tv_zuixin.setSelected(false);
                tv_xjbg.setSelected(true);
                tv_jgsx.setSelected(false);
                tv_jgjx.setSelected(false);
                if (isEdit) {

                    searchContent = et_sou.getText().toString().trim();
                } else {

                    searchContent = et_sou1.getText().toString().trim();
                }
                pagination.page = 1;

                loadData(true);
                popupWindow.dismiss();
            }
        });

        tv_jgsx.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                sortType = "asc";

                nearHintText.setText(getString(R.string.gyjgsx));
                nearHintText1.setText(getString(R.string.gyjgsx));

                tv_zuixin.setSelected(false);
                tv_xjbg.setSelected(false);
                tv_jgsx.setSelected(true);
                tv_jgjx.setSelected(false);
                if (isEdit) {

                    searchContent = et_sou.getText().toString().trim();
                } else {
                    searchContent = et_sou1.getText().toString().trim();
                }
                pagination.page = 1;

                loadData(true);
                popupWindow.dismiss();
            }
        });
        tv_jgjx.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                sortType = "desc";
                nearHintText.setText(getString(R.string.gyjgjx));
                nearHintText1.setText(getString(R.string.gyjgjx));

                tv_zuixin.setSelected(false);
                tv_xjbg.setSelected(false);
                tv_jgsx.setSelected(false);
                tv_jgjx.setSelected(true);
                if (isEdit) {

                    searchContent = et_sou.getText().toString().trim();
                } else {
                    searchContent = et_sou1.getText().toString().trim();
                }
                pagination.page = 1;

                loadData(true);
                popupWindow.dismiss();

            }
        });

        // Runs on every dismissal path, whether an option was picked or the user tapped outside.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override

            public void onDismiss() {

                WindowManager.LayoutParams lp = getWindow().getAttributes();

                lp.alpha = 1.0f;

                getWindow().setAttributes(lp);

            }
        });

        WindowManager.LayoutParams lp = getWindow().getAttributes();

        // The dim is applied before the popup is shown and is undone only by the dismiss listener.
        lp.alpha = 0.5f;

        getWindow().setAttributes(lp);
        if (isFrist) {
            // The popup is shifted 98 px left of the arrow icon; the VdsAgent call below reports
            // the same show.
            popupWindow.showAsDropDown(im_xiala, -98,
                    0);
            VdsAgent.showAsDropDown(popupWindow, im_xiala, -98, 0);

        } else {
            popupWindow.showAsDropDown(im_xiala1, -98,
                    0);
            VdsAgent.showAsDropDown(popupWindow, im_xiala1, -98, 0);

        }

    }

    @OnClick({R.id.game_type_parent, R.id.game_type_parent1, R.id.near_parent, R.id.near_parent1, R.id.ll_diansou, R.id.ll_diansou1, R.id.back_img})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.back_img:

                OfficialSelectionActivity.this.finish();

                break;
            case R.id.game_type_parent:
            case R.id.game_type_parent1:
                // The dialog receives the current bounds, category, species and device type so it
                // opens with the active filters; new filter values are applied in getCallBack.
                OffSetctionDialogFragment offSetctionDialogFragment = new OffSetctionDialogFragment();

                offSetctionDialogFragment.setDjjType(zuiGao, zuiDi, game_classify_id, gameSpeciesType, gameDeviceType);
                FragmentManager mFragmentManager = getSupportFragmentManager();
                offSetctionDialogFragment.show(mFragmentManager, "");
                VdsAgent.showDialogFragment(offSetctionDialogFragment, mFragmentManager, "");

                break;

            // Same as submitting with the keyboard's search key, except that the keyboard is not
            // hidden.
            case R.id.ll_diansou:
                isEdit = true;
                pagination.page = 1;
                searchContent = et_sou.getText().toString().trim();
                loadData(true);
                break;
            case R.id.ll_diansou1:
                isEdit = false;
                pagination.page = 1;
                searchContent = et_sou1.getText().toString().trim();
                loadData(true);

                break;


            case R.id.near_parent:
                showTypeDialog(true);
                break;
            case R.id.near_parent1:
                showTypeDialog(false);
                break;
        }
    }

    /**
     * Only the value 1 triggers a reload from page 1; any other value is ignored.
     */
    public void onEventMainThread(Integer integer) {
        if (integer == 1) {
            pagination.page = 1;
            loadData(true);
        }
    }

    /**
     * A String event is treated as an item id and removed from the list without a reload.
     */
    public void onEventMainThread(String status) {
        tradeAdapter.removeItemById(status);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getTradeListSuccess(TradeInfo tInfos) {
        // On page 1 the old rows are cleared and the empty view or the list is shown depending on
        // the response; later pages only append, so an empty page 2 leaves the current rows and
        // visibility unchanged.
        if (pagination.page == 1) {
            tradeAdapter.clearData();

            int noDataVisibility = tInfos.getAccount_list() == null || tInfos.getAccount_list().size() == 0 ? View.VISIBLE : View.GONE;
            noDataView.setVisibility(noDataVisibility);
            VdsAgent.onSetViewVisibility(noDataView, noDataVisibility);
            int listVisibility = tInfos.getAccount_list() == null || tInfos.getAccount_list().size() == 0 ? View.GONE : View.VISIBLE;
            tradeListView.setVisibility(listVisibility);
            VdsAgent.onSetViewVisibility(tradeListView, listVisibility);
        }
        tradeAdapter.addData(tInfos.getAccount_list());
        StringUtil.setListViewHeightBasedOnChildren(tradeListView);
        loading.showContent();
        // Stored so the next load-more can check whether more pages exist.
        tradeInfos = tInfos;
    }

    @Override
    public void getTradeListFail() {
        // Rolls back the page raised by load-more so the next attempt asks for the same page
        // again; e.g. page 3 fails, page drops to 2, and the next load-more requests 3 again. Page
        // 1 is never lowered.
        if (pagination.page > 1) {
            pagination.page--;
        }
        loading.showContent();
    }

    @Override
    public void getOffcialSelctSuccess(TradeInfo tInfos) {
        if (pagination.page == 1) {
            officialSelectionAdapter.clearData();
        }
        officialSelectionAdapter.addData(tInfos.getFeatured_list());

    }

    @Override
    public void getOffcialSelctFail() {

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);

        // Rows are cast to AccountListBean, and only the trade id and game name are passed to the
        // detail screen.
        TradeInfo.AccountListBean poiItem = (TradeInfo.AccountListBean) tradeAdapter.getItem(position);
        TradeDetailActivity.startAction(mContext, poiItem.getTrade_id(), poiItem.getGame_name());
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh is called right after the request is sent, so the refresh
                // indicator stops before the response arrives.
                pagination.page = 1;
                loadData(false);
                refreshLayout.finishRefresh();
            }
        });//刷新的监听
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {

                    // A more value of 1 means another page exists; any other value stops load-more
                    // with the no-more-data state.
                    if (tradeInfos.getPaginated().getMore() == 1) {
                        pagination.page++;
                        loadData(false);
                        // Reported as successful as soon as the request is sent; a failed response
                        // is handled in getTradeListFail.
                        refreshLayout.finishLoadMore(true);
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception e) {
                    //传入false表示加载失败
                    refreshLayout.finishLoadMore(false);
                }
            }
        });

    }

    /**
     * Example: zuiDiSave "100" and zuiGSave "" clear trade_price_range, yet zuiDi keeps "100" so
     * the dialog can show it next time.
     */
    @Override
    public void getCallBack(String gameTypeCur, String gameDeviceTypeCur, String zuiDiSave, String zuiGSave, String game_classif_id) {

        // The price range is set only when both bounds are given; otherwise it is cleared.
        if (!TextUtils.isEmpty(zuiDiSave) && !TextUtils.isEmpty(zuiGSave)) {

            trade_price_range = zuiDiSave + "-" + zuiGSave;
        } else {
            trade_price_range = "";
        }
        zuiGao = zuiGSave;
        zuiDi = zuiDiSave;
        game_classify_id = game_classif_id;
        gameSpeciesType = gameTypeCur;
        gameDeviceType = gameDeviceTypeCur;

        // The query is re-read from the box last used for searching, so unsubmitted text there is
        // applied together with the new filters.
        if (isEdit) {
            searchContent = et_sou.getText().toString().trim();

        } else {
            searchContent = et_sou1.getText().toString().trim();

        }

        // As with sorting, page is reset here so the new filter results replace the list.
        pagination.page = 1;
        // Uses isShow false, unlike a sort change, which passes true.
        loadData(false);
    }


}
