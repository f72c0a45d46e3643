/*
 * Shows two linked lists: a horizontal strip of dates and a vertical list of entries returned by
 * the presenter's getKFList1. initView builds both lists and the page object, then requests the
 * first page. setgameClassifyType and a tap on a date each reset to page 1 of size 100 and request
 * again, with the stored filter id and, for a tap, the tapped date. getKFListSuccess1 refills the
 * entry list, passes the response's dates to the date adapter and keeps them in kaifudate so later
 * taps can map a position to a date.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.KFWillAdapter;
import com.cyberia.game.ui.main.contract.MenuTwoContract;
import com.cyberia.game.ui.main.presenter.MenuTwoPresenter;
import com.cyberia.game.ui.manager.adapter.TimeAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

public class WillKfFragment extends com.cyberia.common.base.BaseFragment<MenuTwoPresenter> implements AdapterView.OnItemClickListener, MenuTwoContract.View, PullToRefreshBase.OnRefreshListener2 {



    @BindView(R.id.rv_off)
    RecyclerView timeListView;
    @BindView(R.id.recyclerview)
    RecyclerView todayKFListView;

    @BindView(R.id.loading)
    LoadingLayout loading;

    /**
     * Always 1 in this class; passed as the second argument of every getKFList1 call.
     */
    private int gameClassifyType = 1;

    KFWillAdapter todayKFAdapter;

    TimeAdapter timeAdapter;

    Pagination todayPage;

    boolean isClickToday;

    /**
     * Filter id stored by setgameClassifyType and sent again with date-tap requests; null until
     * that method runs.
     */
    private String game_classify_ids;


    /**
     * Date strings from the last successful response, indexed by position in the date strip.
     */
    List<String> kaifudate;

    @Override
    public void initView() {
        // Must run before the request because it creates todayPage, which the request reads.
        initViewPage();
        mPresenter.getKFList1(false, gameClassifyType, 20, "","", "", todayPage);
    }

    public void setgameClassifyType(String id) {
        game_classify_ids = id;
        // A fresh page object at page 1 makes the success callback clear the list before adding
        // the filtered results.
        todayPage = new Pagination(1, 100);
        mPresenter.getKFList1(false, gameClassifyType, 20, "","", id, todayPage);
    }
    @Override
    public void onResume() {
        super.onResume();

    }
    private void initTime() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        timeListView.setLayoutManager(linearLayoutManager);

        timeAdapter = new TimeAdapter(mContext,false);
        timeListView.setAdapter(timeAdapter);

        // Marks the first date as selected before any data has arrived.
        timeAdapter.setCurrentSelectPosition(0);
        timeAdapter.setOnItemClickLitener(new TimeAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                timeAdapter.setCurrentSelectPosition(position);

                todayPage = new Pagination(1, 100);
                // Example: tapping position 2 sends kaifudate.get(2) as the date together with the
                // stored filter id, so kaifudate has to be filled by a success callback first.
                mPresenter.getKFList1(false, gameClassifyType, 20, "",     kaifudate.get(position), game_classify_ids, todayPage);
            }
        });



    }
    private void initViewPage() {

        initTime();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        todayKFListView.setLayoutManager(linearLayoutManager);

        todayKFAdapter = new KFWillAdapter(mContext);
        todayKFListView.setAdapter(todayKFAdapter);


        todayPage = new Pagination(1, 100);

    }


    @Override
    protected int getLayoutResource() {
        return R.layout.act_menu_two;
    }



    @Override
    public void getKFListSuccess1(int i, KFInfo info) {

        // todayPage is replaced with page 1 before each request in this class and never advanced,
        // so every success clears the old entries.
        if (todayPage.page == 1) {
            todayKFAdapter.clearData();
        }
        todayKFAdapter.addData(info.getKaifu_list());

        // Each response's date list goes to the date adapter and is also kept in kaifudate for tap
        // lookups.
        timeAdapter.addAllData(info.getKaifu_date_list());
        kaifudate= info.getKaifu_date_list();

        loading.showContent();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * Failure leaves the entry list and the loading state unchanged.
     */
    @Override
    public void getKFListFail1() {

    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Only reports the click to the tracking agent; no navigation happens.
        VdsAgent.onItemClick(this, adapterView, view, i, l);
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void getKFListFail2() {

    }

    @Override
    public void getKFListFail3() {

    }

    @Override
    public void getKFListSuccess2(int i, KFInfo info) {

    }

    @Override
    public void getKFListSuccess3(int i, KFInfo info) {

    }
}
