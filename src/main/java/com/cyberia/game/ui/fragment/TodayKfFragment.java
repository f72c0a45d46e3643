/*
 * Shows today's server-opening list in a vertical RecyclerView beside a horizontal strip of times,
 * loading the data through MenuTwoPresenter. initView registers with EventBus, builds both lists
 * and the Pagination, then requests page 1 with up to 1000 entries. getKFListSuccess1 fills the
 * list and copies the adapter's time list into the strip. Tapping a time jumps the list to the
 * same index, and scrolling the list moves the strip selection to the first visible row, with
 * isClickToday keeping the two from fighting. onDestroy undoes the EventBus registration.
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
import com.cyberia.game.ui.main.adapter.KFTodayAdapter;
import com.cyberia.game.ui.main.contract.MenuTwoContract;
import com.cyberia.game.ui.main.presenter.MenuTwoPresenter;
import com.cyberia.game.ui.manager.adapter.TimeAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

/**
 * @Describe 今日开服
 */
public class TodayKfFragment extends com.cyberia.common.base.BaseFragment<MenuTwoPresenter> implements AdapterView.OnItemClickListener,
        MenuTwoContract.View, PullToRefreshBase.OnRefreshListener2 {

    @BindView(R.id.rv_off)
    RecyclerView timeListView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.loading)
    LoadingLayout loading;

    KFTodayAdapter todayKFAdapter;
    TimeAdapter timeAdapter;

    Pagination todayPage;
    /**
     * The start-time filter is an empty string in every request made here.
     */
    String todayStartTime = "";


    /**
     * Set by a time tap so that the next onScrolled call, caused by that programmatic jump, is
     * skipped instead of re-selecting the strip.
     */
    boolean isClickToday;

    @Override
    protected int getLayoutResource() {
        return R.layout.act_menu_two;
    }

    /**
     * The game category sent with each request; it defaults to 1.
     */
    private int gameClassifyType = 1;  //游戏种类

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        // This registration is paired with unregister in onDestroy; onEventMainThread below is the
        // subscriber method EventBus finds on this class.
        EventBus.getDefault().register(this);
        // initViewPage must run first because it creates todayPage, which would otherwise be null
        // in the request.
        initViewPage();
        mPresenter.getKFList1(false, gameClassifyType, 10, todayStartTime, "", "", todayPage);
    }

    /**
     * Only stores the category; it affects the next request, not the list already shown.
     */
    public void setGameClassifyType(int gameClassifyType) {
        this.gameClassifyType = gameClassifyType;
    }

    /**
     * Reloads with the current category and keyWorld as the search argument, reusing todayPage, so
     * the results replace the list while its page is 1.
     */
    public void setgameClassifyType(String keyWorld) {
        mPresenter.getKFList1(false, gameClassifyType, 10, todayStartTime, "", keyWorld, todayPage);

    }



    private void initTime() {
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        timeListView.setLayoutManager(layoutManager1);
        timeAdapter = new TimeAdapter(mContext,true);
        timeListView.setAdapter(timeAdapter);
        timeAdapter.setOnItemClickLitener(new TimeAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Highlights the tapped time and sets the flag before scrolling, because the
                // scroll fires onScrolled. The strip index is used directly as the list index, and
                // offset 0 puts that row at the top edge.
                timeAdapter.setCurrentSelectPosition(position);
                isClickToday = true;
                recyclerview.scrollToPosition(position);
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerview.getLayoutManager();
                mLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds the visible rows each time the fragment resumes.
        todayKFAdapter.notifyDataSetChanged();
    }

    // --------------------------------------- 今日开服
    private void initViewPage() {
        initTime();


        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        todayKFAdapter = new KFTodayAdapter(mContext);
        recyclerview.setAdapter(todayKFAdapter);


        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    if (layoutManager instanceof LinearLayoutManager) {
                        // The first visible row index doubles as the strip index, e.g. row 4 at
                        // the top selects time 4.
                        int currentPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                        if (isClickToday) {
                            isClickToday = false;
                            return;
                        }
                        timeListView.getLayoutManager().scrollToPosition(currentPosition);
                        timeAdapter.setCurrentSelectPosition(currentPosition);
                    }
                }
            }
        });
        // Page 1 with size 1000, so up to 1000 entries arrive in a single request.
        todayPage = new Pagination(1, 1000);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void getKFListFail1() {

    }

    @Override
    public void getKFListFail2() {

    }

    @Override
    public void getKFListFail3() {

    }

    @Override
    public void getKFListSuccess1(int fromType, KFInfo result) {

        // On page 1 the adapter is cleared first, so a reload replaces the rows rather than
        // appending to them.
        if (todayPage.page == 1) {
            todayKFAdapter.clearData();
        }
        todayKFAdapter.addData(result.getKaifu_list());
        // Scrolls to the position the adapter reports as current, rebuilds the strip from the
        // adapter's time list, then swaps the loading view for the content.
        recyclerview.getLayoutManager().scrollToPosition(todayKFAdapter.getCurrentPosition());
        timeAdapter.addAllData(todayKFAdapter.getTimeList());
        loading.showContent();

    }

    @Override
    public void getKFListSuccess2(int fromType, KFInfo result) {
    }

    @Override
    public void getKFListSuccess3(int fromType, KFInfo result) {
    }

    /**
     * EventBus delivers Integer events here on the main thread; the value is read and ignored.
     */
    public void onEventMainThread(Integer event) {
        event.intValue();
    }

    /**
     * 注销EventBus
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
    }
}
