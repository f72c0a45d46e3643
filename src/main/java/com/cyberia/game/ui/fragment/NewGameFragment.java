/*
 * Lists newly released games in a RecyclerView, loaded page by page through NewGamePresenter.
 * initViews sets up the adapter in its TYPE_ALL mode, requests the first page and installs refresh
 * and load-more listeners that share one pagination object. Each page arrives in
 * getnewGamesSuccess, which flattens grouped games into one row list and appends it, clearing the
 * list first when the page is 1. The reserved and recommended callbacks of the contract do nothing
 * here.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyberia.common.base.BaseFragment;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.GameInfoList;
import com.cyberia.game.bean.NewGameList;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.RecommendGameInfo;
import com.cyberia.game.ui.main.adapter.NewGameAdapter;
import com.cyberia.game.ui.main.contract.NewGameContract;
import com.cyberia.game.ui.main.presenter.NewGamePresenter;
import com.cyberia.game.widget.NewGameView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class NewGameFragment extends BaseFragment<NewGamePresenter> implements NewGameContract.View {
    @BindView(R.id.recyclerview)
    RecyclerView tradeListView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.tv_myy)
    TextView tv_myy;
    /**
     * Page counter for every new-game request; refresh sets it to 1 and load-more raises it.
     */
    Pagination pagination;
    NewGameAdapter gameNewAdapter;
    /**
     * Last page response, kept for the more flag that load-more checks; it is null until the first
     * success.
     */
    GameInfoList gameInfoList;
    Pagination paginations;
    NewGameView newGameView;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_newgame;
    }

    @Override
    public void initView() {
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter exists only after initViews, so before that the update is skipped.
        if(gameNewAdapter!=null){
            gameNewAdapter.updateData(NewGameAdapter.TYPE_ALL);
        }
    }

    public void initViews() {
        LinearLayoutManager layoutmanager = new LinearLayoutManager(mContext);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        tradeListView.setLayoutManager(layoutmanager);
        gameNewAdapter = new NewGameAdapter(mContext);
        gameNewAdapter.updateData(NewGameAdapter.TYPE_ALL);
        tradeListView.setAdapter(gameNewAdapter);
        pagination = new Pagination(1, 3);
        paginations = new Pagination(1, 30);
        tv_myy.setVisibility(View.GONE);
        loadData();
        ToRefresh();
    }

    private void loadData() {
         // Sends the current page of pagination; the answer comes back through getnewGamesSuccess
         // or getnewGamesFail.
         mPresenter.getnewGames(pagination);
    }



    @Override
    public void getnewGamesFail() {

    }

    @Override
    public void getnewGamesSuccess(GameInfoList gameInfoList) {
        if (pagination.page == 1) {
            gameNewAdapter.clearData();
            // An empty first page hides the list view itself; later pages leave its visibility
            // unchanged.
            tradeListView.setVisibility(gameInfoList.getList() == null || gameInfoList.getList().size() == 0 ? View.GONE : View.VISIBLE);
        }

        this.gameInfoList = gameInfoList;
        List<NewGameList> gameinfoList = new ArrayList<>();
        // A null outer list adds no rows; a null inner list, or a game without url, image or size
        // data, throws here and no rows are added.
        for (int j = 0; gameInfoList.getList() != null && j < gameInfoList.getList().size(); j++) {
            // isTrue is reset for each group, so only the first game of a group carries its group
            // value. For groups of two and three games, five rows are built, and rows 1 and 3 get
            // a group.
            boolean isTrue = true;
            //新增的拼接成新的对象集合
            for (int i = 0; i < gameInfoList.getList().get(j).getList().size(); i++) {
                NewGameList newGameList = new NewGameList();
                newGameList.setDiscount(gameInfoList.getList().get(j).getList().get(i).getDiscount());
                // Only the Android url, thumbnail and Android size are taken from the nested url,
                // image and size objects.
                newGameList.setAndroid_url(gameInfoList.getList().get(j).getList().get(i).getGama_url().getAndroid_url());
                newGameList.setGame_classify_type(gameInfoList.getList().get(j).getList().get(i).getGame_classify_type());
                newGameList.setGame_desc(gameInfoList.getList().get(j).getList().get(i).getGame_desc());
                newGameList.setGame_id(gameInfoList.getList().get(j).getList().get(i).getGame_id());
                newGameList.setGame_name(gameInfoList.getList().get(j).getList().get(i).getGame_name());
                newGameList.setMaiyou_gameid(gameInfoList.getList().get(j).getList().get(i).getMaiyou_gameid());
                newGameList.setGame_species_type(gameInfoList.getList().get(j).getList().get(i).getGame_species_type());
                newGameList.setThumb(gameInfoList.getList().get(j).getList().get(i).getGame_image().getThumb());
                newGameList.setGame_download_num(gameInfoList.getList().get(j).getList().get(i).getGame_download_num());
                newGameList.setScreen_orientation(gameInfoList.getList().get(j).getList().get(i).getScreen_orientation());
                newGameList.setLabel(gameInfoList.getList().get(j).getList().get(i).getLabel());
                newGameList.setIs_give_first_recharge(gameInfoList.getList().get(j).getList().get(i).isIs_give_first_recharge());
                newGameList.setUse_type(gameInfoList.getList().get(j).getList().get(i).getUse_type());
                newGameList.setHas_voucher(gameInfoList.getList().get(j).getList().get(i).isHas_voucher());
                newGameList.setGame_comment_num(gameInfoList.getList().get(j).getList().get(i).getGame_comment_num());
                newGameList.setIntroduction(gameInfoList.getList().get(j).getList().get(i).getIntroduction());
                newGameList.setAndroid_size(gameInfoList.getList().get(j).getList().get(i).getGama_size().getAndroid_size());
                newGameList.setGame_name_main(gameInfoList.getList().get(j).getList().get(i).getGame_name_main());
                newGameList.setGame_name_branch(gameInfoList.getList().get(j).getList().get(i).getGame_name_branch());
                if (isTrue) {
                    newGameList.setGroup(gameInfoList.getList().get(j).getList().get(i).getGroup());
                }
                isTrue = false;
                gameinfoList.add(newGameList);
            }
        }
        gameNewAdapter.addData(gameinfoList);
        // Content is shown after every successful page, even an empty one.
        loading.showContent();
    }

    public void ToRefresh() {
        //刷新控制
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pagination.page = 1;
                loadData();
                // Refresh also resets the adapter to TYPE_ALL mode, then reports done without
                // waiting for the new page.
                gameNewAdapter.updateData(NewGameAdapter.TYPE_ALL);
                refreshLayout.finishRefresh();//传入false表示刷新失败
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                try {
                    // A more flag of 1 allows another request. Before any success gameInfoList is
                    // null, so the call throws and the catch ends the load as failed.
                    if (gameInfoList.getPaginated().getMore() == 1) {
                        pagination.page++;
                        mPresenter.getnewGames(pagination);
                        // Load-more is reported successful as soon as the request is sent; the
                        // rows arrive later in getnewGamesSuccess.
                        refreshLayout.finishLoadMore(true);//传入false表示加载失败
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                } catch (Exception e) {
                    refreshLayout.finishLoadMore(false);//传入false表示加载失败
                }
            }
        });
    }

    @Override
    public void getreservedGamesSuccess(int page, GameInfo gameInfoslist) {

    }

    @Override
    public void getreservedGamesFail() {

    }

    @Override
    public void getRecommendGameListSuccess(List<RecommendGameInfo.GameListBean> gameInfoslist) {

    }

    @Override
    public void getRecommendGameListFail() {

    }
}
