/*
 * Shows three lists of game server openings (the today, seven-day and thirty-day lists named in
 * the Chinese comments), each in its own pull-to-refresh FullListView with its own adapter and
 * Pagination. initView builds all three views and requests every list once through
 * MenuTwoPresenter. It then reloads the first list through setgameClassifyType. The presenter
 * answers through the getKFListSuccess and getKFListFail callbacks, which reset or append to the
 * matching adapter. The type field picks which list the pull gestures, the failure handling and
 * the item clicks act on, and gameClassifyType is sent with every request; the fragment stays
 * registered with EventBus from initView until onDestroy.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.KFInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.adapter.KFAdapter;
import com.cyberia.game.ui.main.adapter.KFTodayAdapter;
import com.cyberia.game.ui.main.contract.MenuTwoContract;
import com.cyberia.game.ui.main.presenter.MenuTwoPresenter;
import com.cyberia.game.ui.manager.adapter.TimeAdapter;
import com.cyberia.game.util.Constants;
import com.cyberia.game.widget.FullListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KfListFragment extends com.cyberia.common.base.BaseFragment<MenuTwoPresenter> implements AdapterView.OnItemClickListener, MenuTwoContract.View, PullToRefreshBase.OnRefreshListener2 {

    @Override
    protected int getLayoutResource() {
        return R.layout.act_menu_two;
    }

    /**
     * Page state per list: a page of 1 means the next success replaces the adapter contents, and a
     * higher page means it appends. These objects are created in initViewPage, so a request made
     * before that runs would pass null.
     */
    Pagination todayPage1,todayPage2,todayPage3;
    FullListView todayKFFullListView1,todayKFFullListView2,todayKFFullListView3;
    KFTodayAdapter todayKFAdapter1;
    KFAdapter todayKFAdapter2,todayKFAdapter3;
    ListView todayKFListView1,todayKFListView2,todayKFListView3;
    TimeAdapter timeAdapter;
    /**
     * When true, the next scroll event leaves the time selection alone; the scroll listener resets
     * it to false after that one use.
     */
    boolean isClickToday;
    String todayStartTime = "";
    /**
     * Sent with every list request; setgameClassifyType replaces it, and later pulls reuse the new
     * value.
     */
    private int gameClassifyType = 1;
    /**
     * The active list: 0 for the first, 1 for the second, 2 for the third. Any other value makes
     * the switches below do nothing.
     */
    private int type = 0;

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // Must run before the requests below, because it creates the Pagination objects they
        // receive.
        initViewPage();
        mPresenter.getKFList1(false,gameClassifyType,10,todayStartTime,"","",todayPage1);
        mPresenter.getKFList2(false,gameClassifyType,20,"",todayPage2);
        mPresenter.getKFList3(false,gameClassifyType,30,"",todayPage3);

        // Resets the first list to page 1 and requests it again with classify type 1, so the first
        // list is fetched twice during setup.
        setgameClassifyType(1,0);

        // Reports a page-view event to Umeng with the user profile values held in Constants.
        Map<String, Object> param = new HashMap<>();
        param.put("age1", String.valueOf(Constants.age) );
        param.put("sex", Constants.sex );
        param.put("level", Constants.level );
        param.put("username", Constants.username );
        MobclickAgent.onEventObject(getActivity(), "BrowseTodayServiceListPage", param);
    }

    /**
     * Stores the new classify type and active list, then restarts only that list from page 1. For
     * example, (3, 2) sets todayPage3.page to 1 and asks for the third list with classify type 3,
     * leaving the other two lists as they are. Any exception, such as a null page before
     * initViewPage has run, is caught and discarded.
     */
    public void setgameClassifyType(int gameClassifyType,int type) {
        this.gameClassifyType = gameClassifyType;
        this.type = type;
        try {
            switch (type) {
                case 0:
                    todayPage1.page = 1;
                    mPresenter.getKFList1(false,gameClassifyType,10,todayStartTime,"","",todayPage1);
                    break;
                case 1:
                    todayPage2.page = 1;
                    mPresenter.getKFList2(false,gameClassifyType,20,"",todayPage2);
                    break;
                case 2:
                    todayPage3.page = 1;
                    mPresenter.getKFList3(false,gameClassifyType,30,"",todayPage3);
                    break;
            }
        } catch (Exception e) {

        }
    }

    private void initTime() {
        timeAdapter = new TimeAdapter(mContext,false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes initViewPage has already created this adapter, while the other two are
        // null-checked.
        todayKFAdapter1.notifyDataSetChanged();
        if (todayKFAdapter2 != null){
            todayKFAdapter2.updateData(KFAdapter.TYPE_ALL);
        }
        if (todayKFAdapter3 != null){
            todayKFAdapter3.updateData(KFAdapter.TYPE_ALL);
        }
    }

    private void initViewPage() {
        initTime();//时间
        //今日开服
        List<View> todayList = new ArrayList<View>();
        todayKFFullListView1 = new FullListView(mContext);
        todayKFFullListView1.setDividerColor(getResources().getColor(R.color.white),5);
        todayKFFullListView1.setRefreshCallBack(new CommonCallBack() {
            @Override
            public void getCallBack() {

            }
        });
        todayKFListView1 = todayKFFullListView1.getPullListView().getRefreshableView();
        todayKFAdapter1 = new KFTodayAdapter(mContext);
        todayKFFullListView1.setRefreshMode(PullToRefreshBase.Mode.BOTH);

        todayList.add(todayKFFullListView1);

        todayKFListView1.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Lets one scroll event pass without changing the time selection, then clears the
                // flag so later scrolls keep the time selection in step with the first visible
                // row.
                if (isClickToday) {
                    isClickToday = false;
                } else {
                    timeAdapter.setCurrentSelectPosition(firstVisibleItem);
                }
            }
        });

        // The fragment itself handles pull and click events for all three lists, and the type
        // field decides which list the handlers serve.
        todayKFFullListView1.getPullListView().setOnRefreshListener(this);
        todayKFFullListView1.getPullListView().setOnItemClickListener(this);

        // This page is only ever reset to 1 and is never advanced, because pulling up on the first
        // list makes no request.
        todayPage1 = new Pagination(1, 1000);

        //7日开服
        List<View> sevenList = new ArrayList<View>();
        todayKFFullListView2 = new  FullListView(mContext);
        todayKFFullListView2.setRefreshCallBack(new CommonCallBack() {
            @Override
            public void getCallBack() {

            }
        });
        todayKFListView2 = todayKFFullListView2.getPullListView().getRefreshableView();
        todayKFAdapter2 = new KFAdapter(mContext,true);
        todayKFAdapter2.updateData(KFAdapter.TYPE_ALL);
        sevenList.add(todayKFFullListView2);
        todayKFFullListView2.setDividerColor(getResources().getDrawable(R.drawable.listview_divider), DisplayUtil.dip2px(1));
        todayKFFullListView2.setRefreshMode(PullToRefreshBase.Mode.BOTH);

        todayKFFullListView2.getPullListView().setOnRefreshListener(this);
        todayKFFullListView2.getPullListView().setOnItemClickListener(this);

        todayPage2 = new Pagination(1, 10);

        //30日开服
        List<View> nightList = new ArrayList<View>();
        todayKFFullListView3 = new FullListView(mContext);
        todayKFFullListView3.setRefreshCallBack(new CommonCallBack() {
            @Override
            public void getCallBack() {

            }
        });
        todayKFListView3 = todayKFFullListView3.getPullListView().getRefreshableView();

        todayKFAdapter3 = new KFAdapter(mContext);
        todayKFAdapter3.updateData(KFAdapter.TYPE_ALL);

        nightList.add(todayKFFullListView3);
        todayKFFullListView3.setDividerColor(getResources().getDrawable(R.drawable.listview_divider),DisplayUtil.dip2px(1));
        todayKFFullListView3.setRefreshMode(PullToRefreshBase.Mode.BOTH);

        todayKFFullListView3.getPullListView().setOnRefreshListener(this);
        todayKFFullListView3.getPullListView().setOnItemClickListener(this);

        todayPage3 = new Pagination(1, 10);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        switch (type) {
            case 0:
                todayPage1.page = 1;
                mPresenter.getKFList1(false,gameClassifyType,10,todayStartTime,"","",todayPage1);
                break;
            case 1:
                todayPage2.page = 1;
                mPresenter.getKFList2(false,gameClassifyType,20,"",todayPage2);
                break;
            case 2:
                todayPage3.page = 1;
                mPresenter.getKFList3(false,gameClassifyType,30,"",todayPage3);
                break;

        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        switch (type) {
            case 0:
                todayKFFullListView1.getPullListView().onRefreshComplete();
                break;
            case 1:
                todayPage2.page++;
                mPresenter.getKFList2(false,gameClassifyType,20,"",todayPage2);
                break;
            case 2:
                todayPage3.page++;
                mPresenter.getKFList3(false,gameClassifyType,30,"",todayPage3);
                break;

        }
    }

    @Override
    public void getKFListSuccess1(int code, KFInfo info) {
        //今日开服
        todayKFFullListView1.getPullListView().onRefreshComplete();
        if (todayPage1.page == 1){
            todayKFAdapter1.clearData();
            if (info.getKaifu_list() == null
                    || info.getKaifu_list().size() == 0) {
                todayKFFullListView1.showNoDataView(true);
            } else {
                todayKFFullListView1.showNoDataView(false);
            }
        }

        todayKFAdapter1.addData(info.getKaifu_list());
        todayKFListView1.setSelection(todayKFAdapter1.getCurrentPosition());
        todayKFFullListView1.getPullListView().onRefreshComplete();
        timeAdapter.addAllData(todayKFAdapter1.getTimeList());
    }

    @Override
    public void getKFListFail1() {
        switch (type) {
            case 0:
                todayKFFullListView1.getPullListView().onRefreshComplete();
                break;
            case 1:
                todayKFFullListView2.getPullListView().onRefreshComplete();
                break;
            case 2:
                todayKFFullListView3.getPullListView().onRefreshComplete();
                break;
        }
    }

    @Override
    public void getKFListSuccess2(int code, KFInfo info) {
        //7日开服
        todayKFFullListView2.getPullListView().onRefreshComplete();
        if (todayPage2.page == 1){
            todayKFAdapter2.clearData();
            if (info.getKaifu_list() == null || info.getKaifu_list().size() == 0) {
                todayKFFullListView2.showNoDataView(true);
            } else {
                todayKFFullListView2.showNoDataView(false);
            }
        }
        todayKFAdapter2.addData(info.getKaifu_list());
    }

    @Override
    public void getKFListFail2() {
        switch (type) {
            case 0:
                todayKFFullListView1.getPullListView().onRefreshComplete();
                break;
            case 1:
                todayKFFullListView2.getPullListView().onRefreshComplete();
                break;
            case 2:
                todayKFFullListView3.getPullListView().onRefreshComplete();
                break;
        }
    }

    @Override
    public void getKFListSuccess3(int code, KFInfo info) {
        //30日开服
        todayKFFullListView3.getPullListView().onRefreshComplete();
        if (todayPage3.page == 1){
            todayKFAdapter3.clearData();
            if (info.getKaifu_list() == null || info.getKaifu_list().size() == 0) {
                todayKFFullListView3.showNoDataView(true);
            } else {
                todayKFFullListView3.showNoDataView(false);
            }
        }
        todayKFAdapter3.addData(info.getKaifu_list());
    }

    @Override
    public void getKFListFail3() {
        switch (type) {
            case 0:
                todayKFFullListView1.getPullListView().onRefreshComplete();
                break;
            case 1:
                todayKFFullListView2.getPullListView().onRefreshComplete();
                break;
            case 2:
                todayKFFullListView3.getPullListView().onRefreshComplete();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        KFInfo.KaifuListBean bean = (KFInfo.KaifuListBean) parent.getItemAtPosition(position);
        switch (type) {
            case 1:
                GameDetailActivityNew.startAction(mContext,bean.getGame_id(),bean.getGame_name());
                break;
            case 2:
                GameDetailActivityNew.startAction(mContext,bean.getGame_id(),bean.getGame_name());
                break;
        }

    }

    /**
     * EventBus 订阅方法，目前不处理任何事件
     */
    public void onEventMainThread(Integer eventId) {
        eventId.intValue();
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in initView; a fragment left registered would stay
        // referenced by the default EventBus after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
