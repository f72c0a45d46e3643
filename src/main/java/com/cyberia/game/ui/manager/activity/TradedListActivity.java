/*
 * Lists trade accounts page by page through TradeListPresenter, in one of two modes picked by the
 * isShowSearch extra. Search mode uses tradeType "3" and its own title bar with a search box, and
 * loads nothing until text is entered. Otherwise tradeType is "1", the standard title is shown and
 * the first page loads at once. Every request goes through loadData with the shared pagination,
 * tradeType and searchContent. Pull-down, a search or typed text resets to page 1, and pull-up
 * moves forward one page. Results come back through getTradeListSuccess or getTradeListFail, and
 * item clicks open TradeDetailActivity.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.KeyBordUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.ui.main.activity.TradeDetailActivity;
import com.cyberia.game.ui.manager.adapter.TradeAdapter;
import com.cyberia.game.ui.manager.contract.TradeListContract;
import com.cyberia.game.ui.manager.presenter.TradeListPresenter;
import com.cyberia.game.widget.FullListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class TradedListActivity extends BasexActivity<TradeListPresenter> implements TextWatcher, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2, TradeListContract.View {


    @BindView(R.id.trade_full_list_view)
    FullListView tradeFullListView;
    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    /**
     * "1" for the plain list and "3" for search mode. initView overwrites this from the
     * isShowSearch extra before the first request.
     */
    String tradeType = "1";
    @BindView(R.id.self_title_parent)
    RelativeLayout selfTitleParent;
    /**
     * Shared paging state. It is created in initView as Pagination(1, 10), and its page is changed
     * by refresh, search, typing and failure before each loadData.
     */
    Pagination pagination;
    TradeAdapter tradeAdapter;
    /**
     * Sent as the search keyword on every request. It stays empty, and so sends no keyword, until
     * the user types or submits a search.
     */
    private String searchContent = "";
    /**
     * Nothing here assigns it, so every request sends an empty device type.
     */
    private String gameDeviceType = "";


    /**
     * Opens the list with no preset game name; with isShowSearch true the search screen starts
     * empty.
     */
    public static void startAction(Context context, boolean isShowSearch) {
        Intent intent = new Intent(context, TradedListActivity.class);
        intent.putExtra("isShowSearch", isShowSearch);
        context.startActivity(intent);
    }

    /**
     * The game name is read only in search mode, where initView puts it into the search box.
     */
    public static void startAction(Context context, boolean isShowSearch, String gameName) {
        Intent intent = new Intent(context, TradedListActivity.class);
        intent.putExtra("game_name", gameName);
        intent.putExtra("isShowSearch", isShowSearch);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0); //强制隐藏键盘

        // BOTH lets the list fire both onPullDownToRefresh and onPullUpToRefresh.
        tradeFullListView.setRefreshMode(PullToRefreshBase.Mode.BOTH);
        tradeFullListView.setDividerColor(getResources().getColor(R.color.divider_color), DisplayUtil.dip2px(3));
        tradeFullListView.getPullListView().setOnRefreshListener(this);
        tradeFullListView.getPullListView().setOnItemClickListener(this);

        pagination = new Pagination(1, 10);
        tradeAdapter = new TradeAdapter(mContext);
        // The adapter is set on the inner refreshable list, which is the view that scrolls and
        // holds the rows.
        tradeFullListView.getPullListView().getRefreshableView().setAdapter(tradeAdapter);
        searchEdit.addTextChangedListener(this);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed. Returning false for other actions leaves
                // them to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchContent = searchEdit.getText().toString().trim();
                    // An empty or blank query still consumes the action but keeps the keyboard
                    // open and sends no request.
                    if (!StringUtil.isEmpty(searchContent)) {
                        KeyBordUtil.hideSoftKeyboard(searchEdit);
                        pagination.page = 1;
                        loadData();
                    }
                    return true;
                }
                return false;
            }
        });


        if (getIntent().getBooleanExtra("isShowSearch", false)) {
            tradeType = "3";
            if (!StringUtil.isEmpty(getIntent().getStringExtra("game_name"))) {
                // The text watcher is already registered, so this setText fires afterTextChanged.
                // That loads page 1 for the game name. Without a name, the search screen stays
                // empty until the user types.
                searchEdit.setText(getIntent().getStringExtra("game_name"));
            }
            SetStatusBarColor(getResources().getColor(R.color.white));
            selfTitleParent.setVisibility(View.VISIBLE);
        } else {
            tradeType = "1";
            selfTitleParent.setVisibility(View.GONE);
            showTitle(getString(R.string.yycjdt), new OnNoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    finish();
                }
            });

            // Only the plain list loads on open. Search mode waits for text.
            loadData();
        }
    }


    private void loadData() {
        // Every filter except tradeType, searchContent and gameDeviceType is sent as an empty
        // string. The page inside pagination has already been set by the caller.
        mPresenter.getTradeList(false, "", "", "", "", "", "", tradeType, searchContent, "", "", gameDeviceType, "", pagination);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getOffcialSelctSuccess(TradeInfo response) {
    }

    @Override
    public void getOffcialSelctFail() {
    }

    @Override
    public void getTradeListSuccess(TradeInfo response) {
        // The spinner is stopped first, so it ends even when the response list is empty.
        tradeFullListView.getPullListView().onRefreshComplete();
        // Page 1 replaces the list instead of appending. For example, a pull-down after three
        // loaded pages clears 30 rows and shows only the new first page.
        if (pagination.page == 1) {
            tradeAdapter.clearData();
            // The empty-state view is decided only on page 1. An empty later page simply adds no
            // rows.
            tradeFullListView.showNoDataView(response.getAccount_list() == null || response.getAccount_list().size() == 0);
        }
        tradeAdapter.addData(response.getAccount_list());
    }

    @Override
    public void getTradeListFail() {
        // Ends the refresh spinner on failure too; the page counter is rolled back, so the
        // next pull-up asks for the failed page again.
        tradeFullListView.getPullListView().onRefreshComplete();
        // The guard keeps page at or above 1, so a failed first page stays at page 1 rather than
        // dropping to 0.
        if (pagination.page > 1) {
            pagination.page = pagination.page - 1;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are one ahead of adapter indexes, so tapping position 1 opens adapter
        // item 0.
        TradeInfo.AccountListBean accountListBean = (TradeInfo.AccountListBean) tradeAdapter.getItem(position - 1);
        TradeDetailActivity.startAction(mContext, accountListBean.getTrade_id(), accountListBean.getGame_name());
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Starting over at page 1 makes getTradeListSuccess clear the adapter before it adds the
        // fresh rows.
        pagination.page = 1;
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is advanced before the request, for example from 2 to 3. getTradeListFail steps
        // it back if that page fails.
        pagination.page = pagination.page + 1;
        loadData();
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_traded_list;
    }


    /**
     * back_img sits in the search-mode title bar. The plain mode closes through the listener given
     * to showTitle.
     */
    @OnClick(R.id.back_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the box empties searchContent without reloading, so the list keeps its last
        // results until a new query is typed or pulled.
        searchContent = s.toString().trim();
        if (!StringUtil.isEmpty(searchContent)) {
            // Every edit that leaves non-empty text reloads page 1. Typing "ab" therefore sends
            // two requests, one for "a" and one for "ab".
            pagination.page = 1;
            loadData();
        }
    }
}
