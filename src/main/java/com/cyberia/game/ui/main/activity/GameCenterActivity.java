/*
 * Runs the game center screen. It shows a ViewPager with one GameRankFragment, a slide-in category
 * panel whose list filters that fragment, and a search box whose paged results appear in an
 * overlay list. User actions (category picks, typing, the keyboard search key, pulls on the list)
 * call the presenter, whose callbacks fill the adapters and show or hide the overlay. classifyID,
 * searchContent, searchPagination and isTouchSearch are shared between the input handlers and
 * those callbacks, so each handler sets them before it calls the presenter. getLayoutId reads the
 * intent and registers for EventBus, then initView builds the fragment and adapters before it
 * requests categories.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.DisplayUtil;
import com.cyberia.common.commonutils.KeyBordUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.interfaces.ClassifyIdCallBack;
import com.cyberia.game.ui.fragment.GameRankFragment;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.adapter.ClassifyGameAdapter;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import com.cyberia.game.ui.main.adapter.SearchGameAdapter;
import com.cyberia.game.ui.main.contract.GameCenterContract;
import com.cyberia.game.ui.main.presenter.GameCenterPresenter;
import com.cyberia.game.ui.search.SearchGameActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.widget.FullListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GameCenterActivity extends BasexActivity<GameCenterPresenter> implements PullToRefreshBase.OnRefreshListener2,
        AdapterView.OnItemClickListener,
        TextWatcher, ViewPager.OnPageChangeListener,
        GameCenterContract.View {

    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.select_img)
    ImageView selectImg;

    @BindView(R.id.left_parent)
    LinearLayout leftParent;

    /*分类View*/
    @BindView(R.id.rightLayout)
    LinearLayout rightLayout;
    @BindView(R.id.type_list_view)
    ListView typeListView;
    @BindView(R.id.reset_text)
    TextView resetText;
    @BindView(R.id.ensure_text)
    TextView ensureText;
    ClassifyGameAdapter typeAdapter;
    GameRankFragment gameRankFragment;
    /**
     * Holds the current category filter. "0" means cleared, and it is null when the launching
     * intent carried no classifyID extra.
     */
    String classifyID = "";

    @BindView(R.id.search_edit)
    EditText search_edit;
    @BindView(R.id.search_list_parent)
    LinearLayout searchListParent;
    @BindView(R.id.search_list_view)
    FullListView searchFullListView;
    /**
     * The inner refreshable ListView of searchFullListView; initView fetches it and gives it
     * searchGameAdapter.
     */
    ListView searchListView;
    SearchGameAdapter searchGameAdapter;
    /**
     * Paging state for search requests: page is reset to 1 for each new query and increased by one
     * on each pull-up.
     */
    Pagination searchPagination;
    boolean isShowSearch = false;
    String searchContent = "";
    /**
     * True only for a search started from the keyboard's search action; it decides whether an
     * empty first page shows a toast.
     */
    boolean isTouchSearch = false;

    /**
     * Each startAction overload passes its arguments as intent extras, read back in getLayoutId
     * and initViewPage; an extra that was not set falls back to false, 0 or null there.
     */
    public static void startAction(Context context, boolean isShowSearch) {
        Intent intent = new Intent(context, GameCenterActivity.class);
        intent.putExtra("isShowSearch", isShowSearch);
        context.startActivity(intent);
    }

    public static void startAction(Context context, String classifyID) {
        Intent intent = new Intent(context, GameCenterActivity.class);
        intent.putExtra("classifyID", classifyID);
        context.startActivity(intent);
    }

    public static void startAction(Context context, boolean isShowSearch, int currentPosition) {
        Intent intent = new Intent(context, GameCenterActivity.class);
        intent.putExtra("isShowSearch", isShowSearch);
        intent.putExtra("currentPosition", currentPosition);
        context.startActivity(intent);
    }

    public static void startAction(Context context, boolean isShowSearch, int currentPosition, int type) {
        Intent intent = new Intent(context, GameCenterActivity.class);
        intent.putExtra("isShowSearch", isShowSearch);
        intent.putExtra("currentPosition", currentPosition);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // Runs before the layout is inflated, so the pagination, the intent values and the
        // EventBus registration are ready before initView; onDestroy undoes the registration.
        searchPagination = new Pagination(1, 10);
        isShowSearch = getIntent().getBooleanExtra("isShowSearch", false);
        classifyID = getIntent().getStringExtra("classifyID");
        EventBus.getDefault().register(this);
        SetStatusBarColor(getResources().getColor(R.color.white));
        return R.layout.act_game_center;
    }

    /**
     * EventBus delivers posted String events here on the main thread. The ID only moves the
     * category list's highlight and does not reload the fragment.
     */
    public void onEventMainThread(String classifyId) {
        typeAdapter.setCurrentClassifyId(classifyId);
    }

    @Override
    public void initView() {
        DataRequestUtil.getInstance(mContext).recordTask("browseDesignationUI", "game");
        // Must run before the category callback or getClassifyGameListSuccess, both of which call
        // gameRankFragment.
        initViewPage();
        searchListView = searchFullListView.getPullListView().getRefreshableView();
        // BOTH enables pull-down, which reloads page 1, and pull-up, which asks for the next page
        // of the current searchContent.
        searchFullListView.setRefreshMode(PullToRefreshBase.Mode.BOTH);
        searchFullListView.setDividerColor(getResources().getDrawable(R.drawable.listview_divider), DisplayUtil.dip2px(1));

        searchFullListView.getPullListView().setOnRefreshListener(this);
        searchFullListView.getPullListView().setOnItemClickListener(this);
        searchGameAdapter = new SearchGameAdapter(mContext);
        // mutate() gives this view its own copy of the background, so the alpha of 150 out of 255
        // does not change other views that share the drawable.
        searchListParent.getBackground().mutate().setAlpha(150);
        searchListView.setAdapter(searchGameAdapter);

        leftParent.getBackground().setAlpha(100);

        // Picking a category closes the panel and reloads the fragment at once, so the ensure
        // button has nothing left to apply.
        typeAdapter = new ClassifyGameAdapter(mContext, new ClassifyIdCallBack() {
            @Override
            public void getCallBack(String classifyID) {
                rightLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rightLayout, View.GONE);
                // Re-picking the active category clears it: with classifyID "5", tapping "5" sets
                // "0", while tapping "7" sets "7".
                if (classifyID.equals(GameCenterActivity.this.classifyID)) {
                    GameCenterActivity.this.classifyID = "0";
                } else {
                    GameCenterActivity.this.classifyID = classifyID;
                }
                gameRankFragment.setClassifyID(GameCenterActivity.this.classifyID, true);
            }
        });
        typeListView.setAdapter(typeAdapter);
        // Sent only after typeAdapter exists, because the reply fills it in
        // getClassifyGameListSuccess.
        mPresenter.getClassifyGameList();

        search_edit.addTextChangedListener(this);
        search_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is handled. Returning true consumes it even for blank
                // input, which sends no request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchContent = search_edit.getText().toString().trim();
                    if (!StringUtil.isEmpty(searchContent)) {
                        KeyBordUtil.hideSoftKeyboard(search_edit);
                        searchPagination.page = 1;
                        isTouchSearch = true;
                        mPresenter.getGameList(0, "0", 0, searchContent, "", searchPagination, false);
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with StatService.onPause so the analytics SDK can time how long this page is
        // shown.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @OnClick({R.id.back_img, R.id.select_img, R.id.reset_text, R.id.ensure_text, R.id.search_edit,
            R.id.left_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.search_edit:
                // Tapping the box opens SearchGameActivity, while typing into it is still handled
                // by afterTextChanged.
                SearchGameActivity.startAction(mContext, 1);
                break;
            case R.id.select_img:
                // Toggling the category panel first hides the search overlay and the keyboard, so
                // the panel and results never show together.
                searchListParent.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(searchListParent, View.GONE);
                KeyBordUtil.hideSoftKeyboard(search_edit);
                if (rightLayout.getVisibility() == View.GONE) {
                    rightLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(rightLayout, View.VISIBLE);
                } else {
                    rightLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(rightLayout, View.GONE);
                }
                break;
            case R.id.left_parent:
                // Tapping the dimmed left area only closes the panel if it is open.
                if (rightLayout.getVisibility() == View.VISIBLE) {
                    rightLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(rightLayout, View.GONE);
                }
                break;
            case R.id.reset_text:
                rightLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rightLayout, View.GONE);
                // Resets the field, the list highlight and the fragment together, so all three
                // agree on "0".
                classifyID = "0";
                typeAdapter.setCurrentClassifyId("0");
                gameRankFragment.setClassifyID(classifyID, true);
                break;
            case R.id.ensure_text:
                rightLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(rightLayout, View.GONE);
                break;
        }
    }

    private void initViewPage() {
        List<Fragment> fragList = new ArrayList<Fragment>();
        gameRankFragment = new GameRankFragment();
        gameRankFragment.setShowClassifyView(true);
        // type and currentPosition are 0 when the launching overload did not set them.
        gameRankFragment.setType(getIntent().getIntExtra("type", 0));
        gameRankFragment.setCurrentPosition(getIntent().getIntExtra("currentPosition", 0));
        fragList.add(gameRankFragment);
        // The pager holds just this one fragment, so the page-change callbacks below have nothing
        // to switch.
        viewPage.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragList));
        viewPage.setOnPageChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /*****************************
     * 接口回调
     *************************************/
    @Override
    public void getGameListSuccess(int type, GameInfo info) {
        // Stops the pull indicator first, for both empty and non-empty replies.
        searchFullListView.getPullListView().onRefreshComplete();
        // The result rows are passed to searchGameAdapter.addAllData, and the overlay is shown,
        // only when the reply has at least one game.
        if (info.getGame_list() != null && info.getGame_list().size() > 0) {
            searchListParent.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(searchListParent, View.VISIBLE);
            searchGameAdapter.addAllData(info.getGame_list());
        } else {
            // An empty reply for a page after the first leaves the list as it is, so pulling past
            // the last page changes nothing on screen.
            if (searchPagination.page == 1) {
                if (isTouchSearch) {
                    // Only a keyboard-started search shows the no-results toast; typing and pulls
                    // just hide the overlay.
                    showShortToast(getString(R.string.yyhmzdyx));
                }
                searchListParent.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(searchListParent, View.GONE);
            }
        }
    }

    @Override
    public void getGameListFail() {
        searchFullListView.getPullListView().onRefreshComplete();
    }

    @Override
    public void getClassifyGameListSuccess(ClassifyInfo info) {
        typeAdapter.addAllData(info.getGame_classify_list());
        // Applies the category passed by startAction(Context, String) only once the category list
        // exists, so the highlight can be set on real rows.
        if (!StringUtil.isEmpty(classifyID)) {
            typeAdapter.setCurrentClassifyId(classifyID);
            gameRankFragment.setClassifyID(classifyID, true);
        }
        // Resizes the category list to the height of all its rows after the data is added.
        StringUtil.setListViewHeightBasedOnChildren(typeListView);
    }

    @Override
    public void getClassifyGameListFail() {
        // Only ends the search list's pull indicator; the category list stays as it was.
        searchFullListView.getPullListView().onRefreshComplete();
    }

    /*****************************
     * 其他
     *************************************/

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // A pull-down always starts over at page 1 with the current searchContent.
        searchPagination.page = 1;
        isTouchSearch = false;
        mPresenter.getGameList(0, "0", 0, searchContent, "", searchPagination, false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // For example, after pages 1 and 2 have loaded, page goes to 3 and that page is requested.
        searchPagination.page = searchPagination.page + 1;
        isTouchSearch = false;
        mPresenter.getGameList(0, "0", 0, searchContent, "", searchPagination, false);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Each edit with non-blank trimmed text re-queries from page 1 with no toast; clearing the
        // box hides the overlay.
        searchContent = editable.toString().trim();
        if (!StringUtil.isEmpty(searchContent)) {
            searchPagination.page = 1;
            isTouchSearch = false;
            mPresenter.getGameList(0, "0", 0, searchContent, "", searchPagination, false);
        } else {
            searchListParent.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(searchListParent, View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        VdsAgent.onItemClick(this, adapterView, view, i, l);
        // The position is reduced by one before indexing the adapter, so a click reported at
        // position 1 reads item 0.
        GameInfo.GameListBean gameListBean = (GameInfo.GameListBean) searchGameAdapter.getItem(i - 1);
        GameDetailActivityNew.startAction(mContext, gameListBean.getGame_id(), gameListBean.getGame_name());
    }
}
