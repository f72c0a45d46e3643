/*
 * Searches gift packs by keyword and keeps a history of past keywords in shared preferences, shown
 * as tappable chips. A search starts from the keyboard's search action, the search button, a
 * history chip or a refresh; each sets page back to 1 and calls loadGiftListData, which saves a
 * non-empty keyword and sends it with the Pagination to GiftCenterPresenter. The list, paging and
 * claim popup work as in the gift center: results fill the adapter, more == 1 advances the page,
 * and a tapped item's game detail opens GiftCenterReceivePopup. History is one comma-separated
 * string under "sp_key_search_gift_contents", oldest first, and is shown newest first.
 */
package com.cyberia.game.ui.manager.activity;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.common.commonutils.StatusBarUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.GiftCenterInfoBean;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.dialog.GiftCenterReceivePopup;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.main.activity.jifen.utils.KeyboardUtils;
import com.cyberia.game.ui.manager.activity.adapter.GiftCenterAdapter;
import com.cyberia.game.ui.manager.contract.GiftCenterContract;
import com.cyberia.game.ui.manager.presenter.GiftCenterPresenter;
import com.cyberia.game.util.ToastUtil;
import com.cyberia.game.widget.XCFlowLayout;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Desc 礼包中心-搜索
 */
public class GiftCenterSearchActivity extends BasexActivity<GiftCenterPresenter> implements GiftCenterContract.View {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.cl_search_history)
    ConstraintLayout clSearchHistory;
    @BindView(R.id.flow_layout)
    XCFlowLayout flowLayout;
    @BindView(R.id.loading_gift_center)
    LoadingLayout loadingLayout;
    @BindView(R.id.srl_gift_center)
    SmartRefreshLayout srl;
    @BindView(R.id.rv_gift_center)
    RecyclerView rv;

    /**
     * Shared by every history chip so the spacing is built once: 12dp to the right and 10dp above
     * each chip.
     */
    private ViewGroup.MarginLayoutParams lp;

    private GiftCenterAdapter mAdapter = new GiftCenterAdapter();
    private Pagination pagination = new Pagination(1, 10);

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_center_search;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#F6F7F9"));
        StatusBarUtil.setCommonUI(this, true);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        loadingLayout.setEmptyImage(R.drawable.no_data_icon);
        loadingLayout.setEmptyText("换个词试试吧~");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    pagination.page = 1;
                    loadGiftListData();
                    KeyboardUtils.closeKeyboard(etSearch);
                }
                // Returning false lets the editor's default handling run after the search has
                // started.
                return false;
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                GiftCenterInfoBean.ListDTO data = mAdapter.getData().get(position);
                mPresenter.getGameDetail(data, data.getGame_id());
            }
        });
        rv.setAdapter(mAdapter);
        initRefresh();
        // History is drawn before the first load, which runs with whatever text the field holds
        // and, when it is empty, lists all gift packs.
        getLocalSearchData();
        loadGiftListData();
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.tv_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                KeyboardUtils.closeKeyboard(etSearch);
                pagination.page = 1;
                loadGiftListData();
                break;
            case R.id.tv_clear_history:
                // Saving an empty string makes getLocalSearchData find no history and hide the
                // history section.
                SPUtils.setSharedStringData(mContext, "sp_key_search_gift_contents", "");
                getLocalSearchData();
                break;
        }
    }

    private void initRefresh() {
        //下拉刷新
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pagination.page = 1;
                loadGiftListData();
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadGiftListData();
            }
        });
    }

    private void loadGiftListData() {
        // The keyboard is closed on every load, including refresh and load-more, not only on a new
        // search.
        KeyboardUtils.closeKeyboard(etSearch);
        if (pagination.page == 1) {
            srl.setEnableLoadMore(true);
            if (!mAdapter.getData().isEmpty())
                mAdapter.setNewInstance(new ArrayList<>());
            loadingLayout.showLoading();
        }
        // The trimmed text is both the keyword sent to the presenter and the value saved to
        // history.
        String gameName = etSearch.getText().toString().trim();
        // Runs on every load with a non-empty keyword, so refresh and load-more also move that
        // keyword to the end of the history.
        if (!gameName.isEmpty())
            saveSearchEvent(gameName);
        mPresenter.getGiftListData(gameName, pagination);

    }

    /**
     * Keeps each keyword at most once, with the latest at the end: for "a,b,c" and "b" the loop
     * keeps "a," and "c," and the result is "a,c,b".
     */
    private void saveSearchEvent(String str) {
        String cacheSearch = SPUtils.getSharedStringData(mContext, "sp_key_search_gift_contents");
        if (!StringUtil.isEmpty(cacheSearch)) {
            // contains is a substring test, so with history "abc" and keyword "b" it takes the
            // other branch; there no split entry equals "b", and "abc,b" is saved.
            if (!cacheSearch.contains(str)) {
                String newSearch = cacheSearch + "," + str;
                SPUtils.setSharedStringData(mContext, "sp_key_search_gift_contents", newSearch);
            } else {
                String[] names = cacheSearch.split(",");
                List<String> nameList = new ArrayList<>();
                for (String item : names) {
                    nameList.add(item);
                }
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < nameList.size(); i++) {
                    if (nameList.get(i).equals(str)) {
                        nameList.remove(i);
                        // remove shifts the next entry into index i, so i is stepped back to check
                        // it next.
                        i--;
                    } else {
                        stringBuffer.append(nameList.get(i) + ",");
                    }
                }
                SPUtils.setSharedStringData(mContext, "sp_key_search_gift_contents", stringBuffer + str);
            }
        } else {
            // The first keyword is stored alone, without a leading comma.
            SPUtils.setSharedStringData(mContext, "sp_key_search_gift_contents", str);
        }
    }

    private void getLocalSearchData() {
        if (lp == null) {
            lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = 0;
            lp.rightMargin = DisplayUtil.dip2px(12);
            lp.topMargin = DisplayUtil.dip2px(10);
            lp.bottomMargin = 0;
        }

        String cacheSearch = SPUtils.getSharedStringData(mContext, "sp_key_search_gift_contents");
        if (!StringUtil.isEmpty(cacheSearch)) {
            // The stored order is oldest to newest; reversing it puts the latest keyword first in
            // the chip row.
            String[] names = cacheSearch.split(",");
            List<String> nameList = new ArrayList<>();
            for (String item : names) {
                nameList.add(item);
            }
            // 集合反转
            Collections.reverse(nameList);

            clSearchHistory.setVisibility(View.VISIBLE);

            for (int i = 0; i < nameList.size(); i++) {
                // One chip is inflated per stored keyword and laid out with the shared margins;
                // content is captured for its click handler.
                View childView = LayoutInflater.from(mContext).inflate(R.layout.item_gift_center_search_history, null);
                TextView tvContent = childView.findViewById(R.id.tv_content);
                String content = nameList.get(i);
                tvContent.setText(content);
                flowLayout.addView(childView, lp);
                childView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a chip fills the field, puts the cursor at the end and runs a
                        // first-page search, which also moves that keyword to the end of the
                        // history.
                        etSearch.setText(content);
                        etSearch.setSelection(etSearch.getText().toString().trim().length());
                        KeyboardUtils.closeKeyboard(etSearch);
                        pagination.page = 1;
                        loadGiftListData();
                    }
                });
            }
        } else {
            clSearchHistory.setVisibility(View.GONE);
        }
    }

    @Override
    public void getGiftListDataSuccess(GiftCenterInfoBean bean) {
        // Ends the refresh animation for every response, including load-more responses.
        srl.finishRefresh();
        if (bean.getList() != null) {
            loadingLayout.showContent();
            List<GiftCenterInfoBean.ListDTO> list = bean.getList();
            if (!list.isEmpty()) {
                if (bean.getPaginated() != null) {
                    if (pagination.page == 1)
                        mAdapter.setNewInstance(list);
                    else
                        mAdapter.addData(list);
                    // more == 1 advances page for the next load-more: after page 1 arrives with
                    // more 1, the next request is page 2; any other value shows the no-more-data
                    // footer.
                    if (bean.getPaginated().getMore() == 1) {
                        pagination.page++;
                        srl.finishLoadMore(true);
                    } else
                        srl.finishLoadMoreWithNoMoreData();
                }
            } else {
                // An empty result shows "换个词试试吧~" only when nothing is listed; earlier pages stay
                // visible after an empty later page.
                if (mAdapter.getData().isEmpty())
                    loadingLayout.showEmpty();
                else
                    loadingLayout.showContent();
            }
        } else {
            if (mAdapter.getData().isEmpty())
                loadingLayout.showEmpty();
            else
                loadingLayout.showContent();
        }
    }

    @Override
    public void getGiftListDataFail() {
        // A failed load keeps existing results visible and stops both the refresh and load-more
        // indicators.
        if (mAdapter.getData().isEmpty())
            loadingLayout.showEmpty();
        srl.finishRefresh(false);
        srl.finishLoadMore(false);
    }

    @Override
    public void getGameDetailSuccess(GiftCenterInfoBean.ListDTO data, GameDetailInfo bean) {
        // The popup gets the fetched game detail; the clicked ListDTO is not used here.
        new XPopup.Builder(GiftCenterSearchActivity.this)
                .enableDrag(false)
                .asCustom(new GiftCenterReceivePopup(GiftCenterSearchActivity.this, bean))
                .show();
    }

    @Override
    public void getGameDetailFail() {
        ToastUtil.showToast("加载礼包详情失败,请稍后重试！");
    }
}
