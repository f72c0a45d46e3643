/*
 * Coupon center screen with three parts: a searchable, paged voucher list in BsCenterAdapter, a
 * horizontal strip in DjjPlayAdapter filled by the presenter's getLatePlayGames, and a more row
 * that opens BringStockCenterMoreActivity with the strip's title. The first voucher page comes
 * from mPresenter.getVouchers and arrives in getGameDetailSuccess. Search, pull-to-refresh and
 * load-more instead call searchEvent, which asks DataRequestUtil directly using the search text
 * and the shared pagination. Both paths end in inteToDate and store the response in commentInfos,
 * whose more flag decides whether load-more advances.
 */
package com.cyberia.game.ui.manager.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.KeyBordUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.NewVoucherList;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.LingkzxBack;
import com.cyberia.game.ui.main.activity.VoucherActivity;
import com.cyberia.game.ui.main.adapter.BsCenterAdapter;
import com.cyberia.game.ui.main.adapter.DjjPlayAdapter;
import com.cyberia.game.ui.manager.contract.BringStockCenterContract;
import com.cyberia.game.ui.manager.presenter.BringStockCenterPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.ExpandListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.Map;

public class BringStockCenterActivity extends BasexActivity<BringStockCenterPresenter> implements BringStockCenterContract.View, AdapterView.OnItemClickListener {
    private static final String TAG = "MainActivity";
    @BindView(R.id.detail_page_lv_comment)
    ExpandListView refreshExpandableListView;
    @BindView(R.id.ce_sousuo)
    EditText ce_sousuo;
    @BindView(R.id.tv_sousuo)
    TextView tv_sousuo;
    @BindView(R.id.tv_mytitle)
    TextView tv_mytitle;
    @BindView(R.id.rv_off)
    RecyclerView rv_off;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Paging state for the voucher list, at 20 rows per page. Every list request sends it, and
     * load-more increments its page.
     */
    Pagination pagination;
    /**
     * Paging state for the strip request, at 5 per page; it is only ever sent for page 1.
     */
    Pagination pagin;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_gengduo)
    LinearLayout ll_gengduo;
    private BsCenterAdapter adapter;
    DjjPlayAdapter djjPlayAdapter;
    /**
     * Latest strip response. The more row uses its title and ignores taps while it is null.
     */
    NewVoucherList commentInfoa;
    /**
     * Latest voucher-list response, read by load-more for its more flag.
     */
    NewVoucherList commentInfos;

    /**
     * The cast requires an Activity context.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent(context, BringStockCenterActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_bsc;
    }

    @Override
    public void initView() {
        showTitle("领券中心", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Users who are not logged in are sent to LoginActivity instead of the voucher page.
        showRightBtn("我的代金券", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DataUtil.isLogin(mContext)) {
                    VoucherActivity.startAction(mContext);
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
        loading.setEmptyText("暂无可领取代金券");
        loading.setEmptyImage(R.drawable.no_data_icon);
        pagination = new Pagination(1, 20);
        pagin = new Pagination(1, 5);

        // The strip scrolls sideways.
        LinearLayoutManager linearLayoutManagerext = new LinearLayoutManager(this);
        linearLayoutManagerext.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_off.setLayoutManager(linearLayoutManagerext);

        djjPlayAdapter = new DjjPlayAdapter(this);
        rv_off.setAdapter(djjPlayAdapter);


        adapter = new BsCenterAdapter(this);
        refreshExpandableListView.setAdapter(adapter);

        // Both adapters are attached before these requests start, so the success callbacks find
        // them set.
        mPresenter.getVouchers(pagination);
        mPresenter.getLatePlayGames(pagin);


        ce_sousuo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search. Returning false lets other
                // actions keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Resetting to page 1 makes inteToDate replace the list rather than append to
                    // it.
                    pagination.page = 1;

                    searchEvent();
                    return true;
                }
                return false;
            }
        });


        tv_sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pagination.page = 1;
                searchEvent();
            }
        });

        ll_gengduo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commentInfoa is set only after getLatePlayGamesSuccess; a tap before then does
                // nothing.
                if (commentInfoa == null) {
                    return;
                }
                BringStockCenterMoreActivity.startAction(BringStockCenterActivity.this, commentInfoa.getTitle());
            }
        });

        Map<String, Object> map = new HashMap<>();
        map.put("BrowseTheCouponsCenterPage", "BrowseTheCouponsCenterPage");
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);

        MobclickAgent.onEventObject(BringStockCenterActivity.this,
                "BrowseTheCouponsCenterPage", map);
        // Registers the refresh and load-more listeners; nothing is fetched here.
        ToRefresh();
    }

    /**
     * Logs the search with its text, hides the keyboard, and then requests whatever page is
     * currently in pagination, filtered by the trimmed text. Callers set the page before calling.
     */
    private void searchEvent() {
        String content = ce_sousuo.getText().toString().trim();
        Map<String, Object> map = new HashMap<>();
        map.put("searchContent", content);
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);

        MobclickAgent.onEventObject(mContext,
                "ClickTheSearchOfCouponCenter", map);
        KeyBordUtil.hideSoftKeyboard(ce_sousuo);

        DataRequestUtil.getInstance(BringStockCenterActivity.this).getVouchers(pagination, content, new LingkzxBack() {
            @Override
            public void getCallBack(NewVoucherList commentInfo) {
                // commentInfos is updated after the list, so the next load-more sees this
                // response's more flag.
                inteToDate(commentInfo);
                commentInfos = commentInfo;
            }
        });
    }

    /**
     * On page 1, a non-empty response clears the old rows and shows content, while an empty one
     * shows the empty state without clearing. On later pages nothing is cleared. In every case the
     * new rows are then appended, so page 2 follows the first 20 rows.
     */
    private void inteToDate(NewVoucherList commentInfo) {
        if (pagination.page == 1) {
            if (commentInfo.getList() != null && commentInfo.getList().size() > 0) {
                adapter.clearData();
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }


        adapter.DateAll(commentInfo.getList());
    }

    @Override
    public void getGameDetailSuccess(NewVoucherList commentInfo) {
        inteToDate(commentInfo);
         // Kept so load-more can read the "more" flag; set after inteToDate, by the presenter
         // path and by searches.
         commentInfos = commentInfo;
    }

    @Override
    public void getGameDetailFail() {

    }

    @Override
    public void getLatePlayGamesSuccess(NewVoucherList commentInfo) {
        // Kept for the more row, which passes this title to the next screen.
        commentInfoa = commentInfo;
        tv_mytitle.setText(commentInfo.getTitle());
        // The strip is cleared only when the new response has items, so an empty response leaves
        // the previous ones visible.
        if (pagination.page == 1) {
            if (commentInfo.getList() != null && commentInfo.getList().size() > 0) {
                djjPlayAdapter.clearData();
            }
        }

        djjPlayAdapter.addAllData(commentInfo.getList());

    }

    @Override
    public void getLatePlayGamesFail() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    public void ToRefresh() {

        // A pull reloads page 1 using whatever search text is in the field. finishRefresh runs
        // right away, not when the response arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override


            public void onRefresh(RefreshLayout refreshlayout) {
                pagination.page = 1;
                searchEvent();

                refreshlayout.finishRefresh();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                try {
                    // While the last response reports more == 1, the next page is requested; for
                    // example, after page 1 the request asks for page 2. Otherwise ll_bottom is
                    // shown and further load-more is turned off.
                    if (commentInfos.getPaginated().getMore() == 1) {
                        pagination.page++;
                        searchEvent();
                        refreshlayout.finishLoadMore(true);
                    } else {

                        ll_bottom.setVisibility(View.VISIBLE);
                        refreshlayout.finishLoadMoreWithNoMoreData();
                    }

                } catch (Exception e) {
                    // Any exception, such as commentInfos still being null before the first list
                    // response, ends this load-more as failed.
                    refreshlayout.finishLoadMore(false);
                }

            }

        });
    }
}
