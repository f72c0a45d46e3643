/*
 * Shows game ranking lists in four swipeable pages (recharge, discount, H5 and GM), with an
 * optional horizontal bar of categories above them. initViewPage builds one pull-to-refresh list
 * and adapter per list, adds only the pages that DataUtil reports as switched on, and creates the
 * four Pagination cursors. load then asks GameCenterPresenter for the lists, and the presenter
 * answers through getGameListSuccess or getGameListFail. The list number 0 to 3 is what taps,
 * refreshes and tab highlighting work with, and pageToList and listToPage convert between it and
 * the pager position. setType, setShowClassifyView and setCurrentPosition are read during
 * initView, so they must be called before it runs.
 */
package com.cyberia.game.ui.fragment;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BaseNewFragment;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.CommonCallBack;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.adapter.GameAdapter;
import com.cyberia.game.ui.main.adapter.SubClassifyAdapter;
import com.cyberia.game.ui.main.adapter.ViewPageAdapter;
import com.cyberia.game.ui.main.contract.GameCenterContract;
import com.cyberia.game.ui.main.presenter.GameCenterPresenter;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.ChampionView;
import com.cyberia.game.widget.FullListView;
import com.cyberia.game.widget.HorizontalView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GameRankFragment extends BaseNewFragment<GameCenterPresenter>
        implements AdapterView.OnItemClickListener, GameCenterContract.View, PullToRefreshBase.OnRefreshListener2, ViewPager.OnPageChangeListener {
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    @BindView(R.id.dis_tab)
    TextView disTab;
    @BindView(R.id.h5_tab)
    TextView h5Tab;
    @BindView(R.id.bt_tab)
    TextView btTab;
    @BindView(R.id.gm_tab)
    TextView gm_tab;
    @BindView(R.id.type_select_parent)
    LinearLayout typeSelectParent;
    /**
     * Pull-to-refresh wrappers, one per list: typeFullListView is the recharge list (0),
     * rankFullListView discount (1), newFullListView H5 (2) and gmFullListView GM (3). The
     * ListView fields below are the inner views of these same wrappers.
     */
    FullListView typeFullListView;
    FullListView newFullListView;
    FullListView rankFullListView;
    FullListView gmFullListView;
    ListView typeListView;
    ListView newListView;
    ListView rankListView;
    ListView gmListView;
    /**
     * Header views that are created and added above each list only when type is 2. In that mode
     * they show the first three entries of the list's first page.
     */
    ChampionView btChampionView;
    ChampionView disChampionView;
    ChampionView h5ChampionView;
    ChampionView GMChampionView;
    /**
     * One adapter per list, in the same recharge, discount, H5, GM order as the views. Each holds
     * only the rows below the champion header when ranking mode is on.
     */
    GameAdapter gameBTAdapter;
    GameAdapter gameDisAdapter;
    GameAdapter gameH5Adapter;
    GameAdapter gameGMAdapter;
    /**
     * Page cursors for the presenter requests: todayPage for request type 1 (recharge), oncePage
     * for 2 (discount), historyPage for 3 (H5) and gmPage for 4 (GM). They are created at the end
     * of initViewPage, so load and setClassifyID must not run before it.
     */
    Pagination todayPage;
    Pagination oncePage;
    Pagination historyPage;
    Pagination gmPage;
    @BindView(R.id.classify_parent)
    LinearLayout classifyParent;
    @BindView(R.id.classifyListView)
    HorizontalView classifyListView;

    SubClassifyAdapter classifyAdapter;
    /**
     * Category id sent with every list request. The synthetic first entry of the category bar uses
     * this same "0".
     */
    String classifyID = "0";//类型id
    /**
     * 是否显示分类栏
     */
    public void setShowClassifyView(boolean showClassifyView) {
        // Read only in initViewPage, setClassifyID and getClassifyGameListSuccess, so it has to be
        // set before initView to take effect.
        isShowClassifyView = showClassifyView;
    }

    boolean isShowClassifyView = false;

    /**
     * A list number (0 recharge to 3 GM), not a pager position. It is converted with listToPage
     * when the pager is first positioned.
     */
    int currentPosition = 0;
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * When this is 2 the lists are in ranking mode: champion headers are added, adapters get
     * setRank(true), first pages are split between header and list, and item taps use an offset of
     * 2. Any other value shows plain lists. It is only read at setup and in callbacks, so it must
     * be set before initView.
     */
    int type = 2;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_game_rank;
    }

    @Override
    public void initView() {
        // initViewPage must run first because it creates the Pagination objects that load passes
        // to the presenter. All four lists are then requested once, including those whose pages
        // are switched off.
        initViewPage();
        load(true, true, true, true);
    }

    /**
     * Changes the category for all four lists. When isLoad is true, every list is reset to page 1
     * and requested again, so the first-page branch of getGameListSuccess clears each adapter
     * before filling it.
     */
    public void setClassifyID(String classifyID,boolean isLoad) {

        this.classifyID = classifyID;
        if(isShowClassifyView){//显示，修改选中
            // classifyAdapter exists only when the bar was built, which is why this is guarded by
            // the same flag.
            classifyAdapter.setCurrentClassifyId(classifyID);
        }
        if (isLoad){
            // Each cursor is reset just before its own request because load reads the page number
            // when it calls the presenter.
            todayPage.page = 1;
            load(true, false, false, false);
            oncePage.page = 1;
            load(false, true, false, false);
            historyPage.page = 1;
            load(false, false, true, false);
            gmPage.page = 1;
            load(false, false, false, true);
        }


    }

    /**
     * 加载列表
     *
     * @param isBT  充值排行
     * @param isDis 折扣排行
     * @param isH5  H5排行
     * @param isGM  GM排行
     */
    private void load(boolean isBT, boolean isDis, boolean isH5, boolean isGM) {
        // The first argument is the request type, 1 to 4. The presenter returns the same number as
        // the type argument of getGameListSuccess, which uses it to choose the adapter that
        // receives the data.
        if (isBT) {
            mPresenter.getGameList(1, classifyID, type,"", "", todayPage, false);

        }
        if (isDis) {
            mPresenter.getGameList(2, classifyID, type,"", "", oncePage, false);
        }
        if (isH5) {
            mPresenter.getGameList(3, classifyID, type,"", "", historyPage, false);
        }
        if (isGM) {
            mPresenter.getGameList(4, classifyID, type,"", "", gmPage, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapters are null until initViewPage has run. After that, each adapter is asked to
        // refresh its rows whenever the fragment comes back to the foreground.
        if (gameBTAdapter != null) {
            gameBTAdapter.updateData(GameAdapter.TYPE_ALL);
        }
        if (gameDisAdapter != null) {
            gameDisAdapter.updateData(GameAdapter.TYPE_ALL);
        }
        if (gameH5Adapter != null) {
            gameH5Adapter.updateData(GameAdapter.TYPE_ALL);
        }
        if (gameGMAdapter != null) {
            gameGMAdapter.updateData(GameAdapter.TYPE_ALL);
        }
    }

    @OnClick({R.id.dis_tab, R.id.h5_tab,  R.id.bt_tab,R.id.gm_tab})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dis_tab:
                // Tab ids are turned into list numbers and then into pager positions. The recharge
                // page is always present at position 0, so it needs no conversion.
                viewPage.setCurrentItem(listToPage(1));
                showSelectView(false, true, false,  false);
                break;
            case R.id.h5_tab:
                viewPage.setCurrentItem(listToPage(2));
                showSelectView(false, false, true,  false);
                break;
            case R.id.bt_tab:
                viewPage.setCurrentItem(0);
                showSelectView(true, false, false,  false);
                break;
            case R.id.gm_tab:
                viewPage.setCurrentItem(listToPage(3));
                showSelectView(false, false, false,  true);
                break;
        }
    }

    /**
     * Pager position to list number (0 recharge, 1 discount, 2 H5, 3 GM), skipping lists switched off.
     */
    private int pageToList(int position) {
        // Each switched-off list before the position shifts the list number up by one. Example
        // with discount off and H5 on: page 1 gives 1 then 2 (H5), and page 2 gives 2 then 3 (GM).
        // The GM switch is not consulted because no page follows GM.
        if (position >= 1 && !DataUtil.getIsOpenDis(mContext)) position++;
        if (position >= 2 && !DataUtil.getIsOpenH5(mContext)) position++;
        return position;
    }

    /**
     * List number to pager position, skipping lists switched off.
     */
    private int listToPage(int list) {
        // Inverse of pageToList: for each switched-off list in front of the requested one, the
        // position moves down by one. Example with discount off: list 3 (GM) gives page 2. List 1
        // itself is never decremented, so with discount off it lands on page 1, which then holds
        // H5, and showSelectView highlights H5 to match.
        int page = list;
        if (list > 1 && !DataUtil.getIsOpenDis(mContext)) page--;
        if (list > 2 && !DataUtil.getIsOpenH5(mContext)) page--;
        return page;
    }

    /**
     * Set from canRequestPackageInstalls on API 26 and above. On older systems it stays false.
     */
    boolean haveInstallPermission = false;//是否有安装的权限

    private void initViewPage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            haveInstallPermission = mContext.getPackageManager().canRequestPackageInstalls();
        }
        if(isShowClassifyView){
            // The category request is sent before the bar adapter exists, and the reply reaches
            // getClassifyGameListSuccess, which fills the adapter and attaches it to the bar.
            mPresenter.getClassifyGameList();
            classifyParent.setVisibility(View.VISIBLE);
            classifyAdapter = new SubClassifyAdapter(mContext);
            classifyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped category is marked in the bar, and then every list is reloaded
                    // for it. The id string is also posted on the default EventBus so that
                    // subscribers elsewhere can follow the same category.
                    classifyListView.setSelect(position);
                    ClassifyInfo.GameClassifyListBean.SubClassifyListBean item = (ClassifyInfo.GameClassifyListBean.SubClassifyListBean) classifyAdapter.getItem(position);
                    setClassifyID(item.getGame_classify_id(), true);
                    EventBus.getDefault().post(item.getGame_classify_id());
                }
            });

        }

        List<View> views = new ArrayList<>();
        //充值榜
        typeFullListView = new FullListView(mContext);
        // The refresh callbacks are empty. Pull refreshes reach this fragment through
        // setOnRefreshListener further down.
        typeFullListView.setRefreshCallBack(new CommonCallBack() {
            @Override
            public void getCallBack() {

            }
        });
        typeListView = typeFullListView.getPullListView().getRefreshableView();
        gameBTAdapter = new GameAdapter(mContext);

        // In ranking mode the champion header is added before setAdapter is called, so its row
        // sits above the adapter rows. onItemClick depends on that order for its position offset.
        gameBTAdapter.updateData(GameAdapter.TYPE_ALL);
        if (2 == type) {
            btChampionView = new ChampionView(mContext);

            typeListView.addHeaderView(btChampionView);
            gameBTAdapter.setRank(true);
        }
        typeListView.setAdapter(gameBTAdapter);

        //折扣榜
        rankFullListView = new FullListView(mContext);
        rankFullListView.setRefreshCallBack(new CommonCallBack() {
            @Override
            public void getCallBack() {

            }
        });
        rankListView = rankFullListView.getPullListView().getRefreshableView();

        gameDisAdapter = new GameAdapter(mContext);
        gameDisAdapter.updateData(GameAdapter.TYPE_ALL);
        if (2 == type) {
            disChampionView = new ChampionView(mContext);
            rankListView.addHeaderView(disChampionView);
            gameDisAdapter.setRank(true);
        }
        rankListView.setAdapter(gameDisAdapter);

        //H5榜
        newFullListView = new FullListView(mContext);
        newFullListView.setRefreshCallBack(new CommonCallBack() {
            @Override
            public void getCallBack() {

            }
        });
        newListView = newFullListView.getPullListView().getRefreshableView();

        gameH5Adapter = new GameAdapter(mContext);
        gameH5Adapter.updateData(GameAdapter.TYPE_ALL);
        if (2 == type) {
            h5ChampionView = new ChampionView(mContext);
            newListView.addHeaderView(h5ChampionView);
            gameH5Adapter.setRank(true);
        }
        newListView.setAdapter(gameH5Adapter);
        //GM榜
        gmFullListView = new FullListView(mContext);
        gmFullListView.setRefreshCallBack(new CommonCallBack() {
            @Override
            public void getCallBack() {

            }
        });
        gmListView = gmFullListView.getPullListView().getRefreshableView();

        gameGMAdapter = new GameAdapter(mContext);
        gameGMAdapter.updateData(GameAdapter.TYPE_ALL);
        if (2 == type) {
            GMChampionView = new ChampionView(mContext);
            gmListView.addHeaderView(GMChampionView);
            gameGMAdapter.setRank(true);
        }
        gmListView.setAdapter(gameGMAdapter);
        // BOTH lets each list be pulled down to reload page 1 and pulled up to load the next page.
        typeFullListView.setRefreshMode(PullToRefreshBase.Mode.BOTH);
        rankFullListView.setRefreshMode(PullToRefreshBase.Mode.BOTH);
        newFullListView.setRefreshMode(PullToRefreshBase.Mode.BOTH);
        gmFullListView.setRefreshMode(PullToRefreshBase.Mode.BOTH);
        views.add(typeFullListView);
        // If a list is switched off its page is not added, so later pages shift down by one; the
        // handlers convert positions through pageToList and listToPage.
        if (DataUtil.getIsOpenDis(mContext))
            views.add(rankFullListView);
        else {
            // The list is still built and loaded, but its page and tab are left out.
            disTab.setVisibility(View.GONE);
        }
        if (DataUtil.getIsOpenH5(mContext))
            views.add(newFullListView);
        else {
            h5Tab.setVisibility(View.GONE);
        }
        if (DataUtil.getIsOpenGm(mContext))
            views.add(gmFullListView);
        else {
            gm_tab.setVisibility(View.GONE);
        }
        // With only the recharge list left, the whole tab row is hidden.
        if (!DataUtil.getIsOpenDis(mContext) && !DataUtil.getIsOpenH5(mContext) && !DataUtil.getIsOpenGm(mContext)) {
            typeSelectParent.setVisibility(View.GONE);
        }
        viewPage.setAdapter(new ViewPageAdapter(views));
        // The fragment handles page changes, refresh gestures and item taps for all four lists,
        // and picks the list from the current pager page each time.
        viewPage.setOnPageChangeListener(this);
        typeFullListView.setDividerColor(getResources().getDrawable(R.drawable.listview_divider), DisplayUtil.dip2px(1));
        rankFullListView.setDividerColor(getResources().getDrawable(R.drawable.listview_divider), DisplayUtil.dip2px(1));
        newFullListView.setDividerColor(getResources().getDrawable(R.drawable.listview_divider), DisplayUtil.dip2px(1));
        gmFullListView.setDividerColor(getResources().getDrawable(R.drawable.listview_divider), DisplayUtil.dip2px(1));
        typeFullListView.getPullListView().setOnRefreshListener(this);
        rankFullListView.getPullListView().setOnRefreshListener(this);
        newFullListView.getPullListView().setOnRefreshListener(this);
        gmFullListView.getPullListView().setOnRefreshListener(this);
        typeFullListView.getPullListView().setOnItemClickListener(this);
        rankFullListView.getPullListView().setOnItemClickListener(this);
        newFullListView.getPullListView().setOnItemClickListener(this);
        gmFullListView.getPullListView().setOnItemClickListener(this);
        // Every list starts at page 1 with a page size of 10.
        todayPage = new Pagination(1, 10);
        oncePage = new Pagination(1, 10);
        historyPage = new Pagination(1, 10);
        gmPage = new Pagination(1, 10);
        // The first page shown is the list chosen through setCurrentPosition.
        viewPage.setCurrentItem(listToPage(currentPosition));
    }

    /**
     * tab高亮
     */
    private void showSelectView(boolean bt, boolean dis, boolean h5,  boolean gm) {
        // A discount request while discount is switched off is turned into H5. This matches
        // listToPage, which puts list 1 on the H5 page in that case.
        if (dis && !DataUtil.getIsOpenDis(mContext)) {
            dis = false;
            h5 = true;
        }
        // Each of the four tabs is painted as either selected or normal, so exactly the requested
        // tab shows the highlight colour and pressed background.
        btTab.setTextColor(bt ? Color.parseColor("#FF802F") : Color.parseColor("#99A6A0"));
        btTab.setBackgroundResource(bt ? R.drawable.kf_press_bg : R.drawable.kf_normal_bg);
        disTab.setTextColor(dis ? Color.parseColor("#FF802F") : Color.parseColor("#99A6A0"));
        disTab.setBackgroundResource(dis ? R.drawable.kf_press_bg : R.drawable.kf_normal_bg);
        h5Tab.setTextColor(h5 ? Color.parseColor("#FF802F") : Color.parseColor("#99A6A0"));
        h5Tab.setBackgroundResource(h5 ? R.drawable.kf_press_bg : R.drawable.kf_normal_bg);
        gm_tab.setTextColor(gm ? Color.parseColor("#FF802F") : Color.parseColor("#99A6A0"));
        gm_tab.setBackgroundResource(gm ? R.drawable.kf_press_bg : R.drawable.kf_normal_bg);
    }

    @Override
    public void onPageSelected(int position) {
        // The pager position is turned into a list number first, so the highlighted tab follows
        // the list rather than the position. Any number above 2 is treated as GM.
        position = pageToList(position);
        if (position == 0) {
            showSelectView(true, false, false,  false);
        } else if (position == 1) {
            showSelectView(false, true, false,  false);
        } else if (position == 2) {
            showSelectView(false, false, true,  false);
        } else {
            showSelectView(false, false, false,  true);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // A pull-down reloads only the list on the current page, starting again from page 1.
        switch (pageToList(viewPage.getCurrentItem())) {
            case 0:
                todayPage.page = 1;
                load(true, false, false, false);
                break;
            case 1:
                oncePage.page = 1;
                load(false, true, false, false);
                break;
            case 2:
                historyPage.page = 1;
                load(false, false, true, false);
                break;
            case 3:
                gmPage.page = 1;
                load(false, false, false, true);
                break;

        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // A pull-up moves the current list's cursor forward one page and requests it. The adapter
        // appends the result because the page is no longer 1.
        switch (pageToList(viewPage.getCurrentItem())) {
            case 0:
                todayPage.page++;
                load(true, false, false, false);
                break;
            case 1:
                oncePage.page++;
                load(false, true, false, false);
                break;
            case 2:
                historyPage.page++;
                load(false, false, true, false);
                break;
            case 3:
                gmPage.page++;
                load(false, false, false, true);
                break;

        }
    }

    @Override
    public void getGameListSuccess(int type, GameInfo gameInfo) {

        // The refresh indicator that stops is the one on the page shown now, chosen from the pager
        // rather than from the request type.
        switch (pageToList(viewPage.getCurrentItem())) {
            case 0:
                typeFullListView.getPullListView().onRefreshComplete();
                break;
            case 1:
                rankFullListView.getPullListView().onRefreshComplete();
                break;
            case 2:
                newFullListView.getPullListView().onRefreshComplete();
                break;
            case 3:
                gmFullListView.getPullListView().onRefreshComplete();
                break;

        }
        // Page 1 replaces the list, and later pages are appended. In ranking mode a non-empty
        // first page goes three rows to the champion header and the rest to the adapter. For
        // example, 10 games put games 1 to 3 in the header and 7 in the list, while 2 games all go
        // to the header and leave the list empty. An empty or null first page hides the header.
        switch (type) {
            case 1:
                if (todayPage.page == 1) {
                    gameBTAdapter.clearData();
                    typeFullListView.showNoDataView((gameInfo.getGame_list() == null || gameInfo.getGame_list().size() == 0));
                    // this.type is the fragment's list mode. The parameter type only says which
                    // list this response belongs to.
                    if (2 == this.type) {
                        List<GameInfo.GameListBean> gameList = gameInfo.getGame_list();
                        if(gameList!=null&&gameList.size()!=0){
                            if (gameList != null && gameList.size() >= 3) {
                                btChampionView.setVisibility(View.VISIBLE);
                                btChampionView.setData(gameList.subList(0, 3));
                                gameBTAdapter.addData(gameList.subList(3, gameList.size()));
                            } else {
                                btChampionView.setData(gameList.subList(0, gameList.size()));
                                btChampionView.setVisibility(View.VISIBLE);
                            }
                        }else {
                            btChampionView.setVisibility(View.GONE);
                        }


                    } else
                        gameBTAdapter.addData(gameInfo.getGame_list());
                } else
                    gameBTAdapter.addData(gameInfo.getGame_list());
                break;
            case 2:
                if (oncePage.page == 1) {
                    gameDisAdapter.clearData();
                    rankFullListView.showNoDataView((gameInfo.getGame_list() == null || gameInfo.getGame_list().size() == 0));
                    if (2 == this.type) {
                        List<GameInfo.GameListBean> gameList = gameInfo.getGame_list();
                        if(gameList!=null&&gameList.size()!=0) {
                            if (gameList != null && gameList.size() >= 3) {
                                disChampionView.setVisibility(View.VISIBLE);
                                disChampionView.setData(gameList.subList(0, 3));
                                gameDisAdapter.addData(gameList.subList(3, gameList.size()));
                            } else {
                                disChampionView.setVisibility(View.VISIBLE);
                                disChampionView.setData(gameList.subList(0, gameList.size()));
                            }
                        }else {
                            disChampionView.setVisibility(View.GONE);
                        }
                    } else
                        gameDisAdapter.addData(gameInfo.getGame_list());
                } else
                    gameDisAdapter.addData(gameInfo.getGame_list());
                break;
            case 3:
                if (historyPage.page == 1) {
                    gameH5Adapter.clearData();
                    newFullListView.showNoDataView((gameInfo.getGame_list() == null || gameInfo.getGame_list().size() == 0));
                    if (2 == this.type) {
                        List<GameInfo.GameListBean> gameList = gameInfo.getGame_list();
                        if(gameList!=null&&gameList.size()!=0) {
                            if (gameList != null && gameList.size() >= 3) {
                                h5ChampionView.setVisibility(View.VISIBLE);
                                h5ChampionView.setData(gameList.subList(0, 3));
                                gameH5Adapter.addData(gameList.subList(3, gameList.size()));
                            } else {
                                h5ChampionView.setVisibility(View.VISIBLE);
                                h5ChampionView.setData(gameList.subList(0, gameList.size()));
                            }
                        }else {
                            h5ChampionView.setVisibility(View.GONE);
                        }
                    } else
                        gameH5Adapter.addData(gameInfo.getGame_list());
                } else
                    gameH5Adapter.addData(gameInfo.getGame_list());
                break;
            case 4:
                if (gmPage.page == 1) {
                    gameGMAdapter.clearData();
                    gmFullListView.showNoDataView((gameInfo.getGame_list() == null || gameInfo.getGame_list().size() == 0));
                    if (2 == this.type) {
                        List<GameInfo.GameListBean> gameList = gameInfo.getGame_list();
                        if(gameList!=null&&gameList.size()!=0) {
                            if (gameList != null && gameList.size() >= 3) {
                                GMChampionView.setVisibility(View.VISIBLE);
                                GMChampionView.setData(gameList.subList(0, 3));
                                gameGMAdapter.addData(gameList.subList(3, gameList.size()));
                            } else {
                                GMChampionView.setVisibility(View.VISIBLE);
                                GMChampionView.setData(gameList.subList(0, gameList.size()));
                            }
                        }else {
                            GMChampionView.setVisibility(View.GONE);
                        }
                    } else
                        gameGMAdapter.addData(gameInfo.getGame_list());
                } else
                    gameGMAdapter.addData(gameInfo.getGame_list());
                break;
        }

    }

    @Override
    public void getGameListFail() {
        // A failed request only stops the refresh indicator of the list now on screen. The page
        // cursor keeps any increment that a pull-up made.
        switch (pageToList(viewPage.getCurrentItem())) {
            case 0:
                typeFullListView.getPullListView().onRefreshComplete();
                break;
            case 1:
                rankFullListView.getPullListView().onRefreshComplete();
                break;
            case 2:
                newFullListView.getPullListView().onRefreshComplete();
                break;
            case 3:
                gmFullListView.getPullListView().onRefreshComplete();
                break;
        }
    }

    @Override
    public void getClassifyGameListSuccess(ClassifyInfo data) {
        // Builds the bar's items: an "all" entry with id "0" comes first, followed by the entries
        // of every category. The bar is filled only when at least one category came back.
        if(isShowClassifyView){//显示分类
            if (data != null) {
                if (data.getGame_classify_list() != null && data.getGame_classify_list().size() > 0) {
                    int size = data.getGame_classify_list().size();
                    List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> list = new ArrayList<>();
                    //第一个数据，是全部
                    ClassifyInfo.GameClassifyListBean.SubClassifyListBean subClassifyListBean =new ClassifyInfo.GameClassifyListBean.SubClassifyListBean();
                    // Id "0" is also the default classifyID, so picking this entry requests the
                    // lists without a category filter.
                    subClassifyListBean.setGame_classify_id("0");
                    subClassifyListBean.setGame_classify_name(getString(R.string.gpall));
                    list.add(subClassifyListBean);

                    for (int i = 0; i < size; i++) {
                        ClassifyInfo.GameClassifyListBean gameClassifyListBean = data.getGame_classify_list().get(i);
                        // Only the first group of each category's sub-lists is taken, and all its
                        // entries are added in order. A category whose sub-list is empty adds nothing.
                        if (gameClassifyListBean.getSub_classify_list().isEmpty()) {
                            continue;
                        }
                        List<ClassifyInfo.GameClassifyListBean.SubClassifyListBean> sub_list = gameClassifyListBean.getSub_classify_list().get(0);
                        list.addAll(sub_list);
                    }
                    // The adapter is filled before the bar receives it.
                    classifyAdapter.addAllData(list);
                    classifyListView.setAdapter(45, classifyAdapter);

                }

            }
        }
    }

    @Override
    public void getClassifyGameListFail() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In ranking mode the first two rows are treated as headers and ignored, and adapter rows
        // begin at row 2. Otherwise adapter rows begin at row 1. For example, a tap on row 5 in
        // ranking mode opens adapter item 3.
        if (2 == type)
            if (position < 2)
                return;
        // The adapter is chosen from the list on screen, because all four lists share this one
        // listener.
        switch (pageToList(viewPage.getCurrentItem())) {
            case 0:
                GameInfo.GameListBean item = (GameInfo.GameListBean) gameBTAdapter.getItem(2 == type ? position - 2 : position - 1);
                GameDetailActivityNew.startAction(mContext, item.getGame_id(), item.getGame_name());
                break;
            case 1:
                item = (GameInfo.GameListBean) gameDisAdapter.getItem(2 == type ? position - 2 : position - 1);
                GameDetailActivityNew.startAction(mContext, item.getGame_id(), item.getGame_name());
                break;
            case 2:
                item = (GameInfo.GameListBean) gameH5Adapter.getItem(2 == type ? position - 2 : position - 1);
                GameDetailActivityNew.startAction(mContext, item.getGame_id(), item.getGame_name());
                break;

            case 3:
                item = (GameInfo.GameListBean) gameGMAdapter.getItem(2 == type ? position - 2 : position - 1);
                GameDetailActivityNew.startAction(mContext, item.getGame_id(), item.getGame_name());
                break;

        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment is removed from the default EventBus when it is destroyed.
        EventBus.getDefault().unregister(this);
    }


}
