/*
 * Shows a paged, searchable gift list inside a pull-to-refresh list, requesting pages through
 * MenuThreePresenter and receiving results through the contract callbacks. Every request uses one
 * shared Pagination object and searchContent. A search action, a text change or a pull-down resets
 * the page to 1, a pull-up increments it, and a failed load moves a later page back by one. On
 * success, page 1 replaces the adapter's rows and later pages append. Taps open GiftDetailActivity
 * after skipping the header rows.
 */
package com.cyberia.game.ui.main.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.KeyBordUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GiftInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.GiftAdapter;
import com.cyberia.game.ui.main.contract.MenuThreeContract;
import com.cyberia.game.ui.main.presenter.MenuThreePresenter;
import com.cyberia.game.ui.manager.activity.GiftDetailActivity;
import com.cyberia.game.widget.FullListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class MenuThreeActivity extends BasexActivity<MenuThreePresenter> implements MenuThreeContract.View, PullToRefreshBase.OnRefreshListener2, AdapterView.OnItemClickListener, TextWatcher {


    @BindView(R.id.fullListView)
    FullListView fullListView;
    Pagination pagination;
    GiftAdapter giftAdapter;
    EditText homeSearchEdit;
    String searchContent = "";
    ListView giftListView;


    @Override
    public int getLayoutId() {
        return R.layout.act_menu_three;
    }

    @Override
    public void initView() {
        // Starts at page 1, and every load path below changes this object in place.
        pagination = new Pagination(1, 10);
        fullListView.setRefreshMode(PullToRefreshBase.Mode.BOTH);

        giftListView = fullListView.getPullListView().getRefreshableView();

        giftAdapter = new GiftAdapter(mContext);
        giftListView.setAdapter(giftAdapter);

        fullListView.getPullListView().setOnRefreshListener(this);
        fullListView.getPullListView().setOnItemClickListener(this);
        mPresenter.getGiftList(searchContent, pagination);

        initHeaderView();
    }

    private void initHeaderView() {
        // The inflated header carries the search box, which is found by hand because it is not
        // part of the bound layout.
        View header = LayoutInflater.from(mContext).inflate(R.layout.menu_three_header_view, null);
        homeSearchEdit = (EditText) header.findViewById(R.id.home_search_edit);
        giftListView.addHeaderView(header);

        homeSearchEdit.addTextChangedListener(this);
        homeSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. It hides the keyboard and
                // restarts from page 1 with the trimmed text.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBordUtil.hideSoftKeyboard(homeSearchEdit);
                    searchContent = homeSearchEdit.getText().toString().trim();
                    pagination.page = 1;
                    mPresenter.getGiftList(searchContent, pagination);
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public void getGiftListSuccess(GiftInfo giftInfo) {
        fullListView.getPullListView().onRefreshComplete();
        // A page-1 response replaces the list; a later page is added after the rows already loaded
        // from earlier pages.
        if (pagination.page == 1) {
            giftAdapter.clearData();
        }
        giftAdapter.addData(giftInfo.getGift_list());
    }

    @Override
    public void getGiftListFail() {
        fullListView.getPullListView().onRefreshComplete();
        // Undoes the increment from onPullUpToRefresh so the next pull-up asks for the same page
        // again; a failure on page 1 leaves it unchanged.
        if (pagination.page > 1) {
            pagination.page--;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // Row positions count two rows ahead of the gifts, so position 2 is adapter item 0, and
        // taps on positions 0 and 1 are ignored.
        if (position < 2) {
            return;
        }
        GiftInfo.GiftListBean bean = (GiftInfo.GiftListBean) giftAdapter.getItem(position - 2);
        GiftDetailActivity.startAction(mContext, bean.getGift_id(), bean.getGift_name(), false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // The rows are cleared at once, before the response arrives.
        giftAdapter.clearData();
        pagination.page = 1;
        mPresenter.getGiftList(searchContent, pagination);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is advanced before the request, and getGiftListFail rolls it back if the load
        // fails.
        pagination.page++;
        mPresenter.getGiftList(searchContent, pagination);

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Each edit refetches page 1 with the trimmed text, so typing sends one request per
        // change.
        searchContent = editable.toString().trim();
        pagination.page = 1;
        mPresenter.getGiftList(searchContent, pagination);
    }
}
