/*
 * Shows a paged, pull-to-refresh list of games under a header grid of game classifications, both
 * loaded through GamePresenter. initView reads the classification id and game type from the launch
 * intent, wires both adapters, and requests the classifications and the first page of games.
 * Picking a classification, pulling down or changing the search text clears the list and reloads
 * page 1. Pulling up requests the next page and appends it. Presenter callbacks end the refresh
 * indicator and fill the adapters.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.ClassifyInfo;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.adapter.ClassifyAdapter;
import com.cyberia.game.ui.main.adapter.GameAdapter;
import com.cyberia.game.ui.manager.contract.GameContract;
import com.cyberia.game.ui.manager.presenter.GamePresenter;
import com.cyberia.game.widget.FullListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 描述: 游戏更多
 */

public class ClassifyGameMoreActivity extends BasexActivity<GamePresenter> implements TextWatcher,
        GameContract.View, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2 {

    /**
     * Passed as the first argument of every getGameList call.
     */
    private int gameClassfyType = 1;
    private String searchContent = "";
    @BindView(R.id.full_list_view)
    FullListView gameFullListView;
    GridView classifyGrid;
    ListView gameListView;

    GameAdapter gameAdapter;

    ClassifyAdapter classifyAdapter;

    /**
     * Current classification filter; it starts from the intent extra and is replaced when a grid
     * item is tapped.
     */
    String game_classify_type;
    /**
     * Paging state sent with every request. It is created as Pagination(1, 10); its page is reset
     * to 1 for a new query and incremented on pull-up.
     */
    Pagination pagination;
    int gameType = 1;


    /**
     * These extra keys must match the ones initView reads.
     */
    public static void startAction(Context context, String game_classify_type,int gameType) {
        Intent intent = new Intent(context, ClassifyGameMoreActivity.class);
        intent.putExtra("game_classify_type", game_classify_type);
        intent.putExtra("gameType", gameType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_game_classify_more;
    }

    @Override
    public void initView() {
        View header = LayoutInflater.from(mContext).inflate(R.layout.game_classify_more_header_view, null);
        classifyGrid = header.findViewById(R.id.classify_grid);
        game_classify_type = getIntent().getStringExtra("game_classify_type");
        // A missing extra gives 0, which replaces the field's initial 1.
        gameType = getIntent().getIntExtra("gameType", 0);
        showTitle(getString(R.string.yymore), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        gameListView = gameFullListView.getPullListView().getRefreshableView();
        // BOTH enables pull-down refresh and pull-up loading of further pages.
        gameFullListView.setRefreshMode(PullToRefreshBase.Mode.BOTH);
        gameAdapter = new GameAdapter(mContext);
        gameAdapter.updateData(GameAdapter.TYPE_ALL);
        gameListView.setAdapter(gameAdapter);
        pagination = new Pagination(1, 10);
        gameFullListView.getPullListView().setOnRefreshListener(this);
        gameFullListView.getPullListView().setOnItemClickListener(this);
        // The classify header sits above the game rows, which is why onItemClick subtracts 2 from
        // positions.
        gameListView.addHeaderView(header);

        //游戏分类
        classifyAdapter = new ClassifyAdapter(mContext);
        classifyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this,parent,view,position,id);
                ClassifyInfo.GameClassifyListBean infoBean = (ClassifyInfo.GameClassifyListBean) classifyAdapter.getItem(position);
                game_classify_type = infoBean.getGame_classify_id();
                // Highlights the tapped classification, then restarts paging at page 1 under the
                // new filter.
                classifyAdapter.setCurrentClassifyId(String.valueOf(game_classify_type));
                gameAdapter.clearData();
                pagination.page = 1;
                loadData();
            }
        });
        // Classifications and the first game page are requested together; getGameClassifySuccess
        // later highlights the id taken from the intent.
        mPresenter.getGameClassify(game_classify_type);

        loadData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    private void loadData() {
        mPresenter.getGameList(gameClassfyType, game_classify_type,gameType, searchContent, pagination);
    }

    @Override
    public void getGameListSuccess(int type, GameInfo gameInfo) {
        gameFullListView.getPullListView().onRefreshComplete();
        // Appends instead of replacing, so each path that wants a fresh list clears the adapter
        // before loading.
        gameAdapter.addData(gameInfo.getGame_list());
    }

    @Override
    public void getGameListFail() {
        gameFullListView.getPullListView().onRefreshComplete();
    }

    @Override
    public void getGameClassifySuccess(ClassifyInfo classifyInfo) {

        classifyAdapter.addAllData(classifyInfo.getGame_classify_list());
        // The adapter is attached only once data arrives, and the grid's height is then set from
        // its item count.
        classifyGrid.setAdapter(classifyAdapter);
        StringUtil.setGridViewHeightBasedOnChildren(classifyGrid, classifyAdapter.getCount());
        classifyAdapter.setCurrentClassifyId(String.valueOf(game_classify_type));
    }

    @Override
    public void getGameClassifyFail() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this,parent,view,position,id);
        // Positions 0 and 1 are treated as header rows, so position 5 opens the game at adapter
        // index 3.
        if (position - 2 < 0) return;
        GameInfo.GameListBean gameInfoBean = (GameInfo.GameListBean) gameAdapter.getItem(position - 2);
        GameDetailActivityNew.startAction(mContext, gameInfoBean.getGame_id(), gameInfoBean.getGame_name());
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        gameAdapter.clearData();
        pagination.page = 1;
        loadData();

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page number grows on each pull-up, and getGameListSuccess appends the results.
        pagination.page++;
        loadData();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The trimmed text becomes the search filter, and paging restarts at page 1.
        searchContent = s.toString().trim();
        gameAdapter.clearData();
        pagination.page = 1;
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        // Reapplies TYPE_ALL on each resume, guarded in case the adapter has not been created yet.
        if (gameAdapter != null) gameAdapter.updateData(GameAdapter.TYPE_ALL);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
