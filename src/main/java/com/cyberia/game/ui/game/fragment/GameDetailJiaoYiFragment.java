/*
 * Lists trade accounts for one game in a pull-to-refresh RecyclerView that loads 10 at a time.
 * setViewData stores the game and triggers a load; pulling down resets to page 1 and pulling up
 * moves to the next page, and both go through getData. The request callback clears the shared list
 * on page 1, appends the results, notifies the adapter and ends both refresh and load-more
 * animations. Because getData reads gameDetailInfo, setViewData has to run before any refresh
 * gesture.
 */
package com.cyberia.game.ui.game.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.TradeInfo;
import com.cyberia.game.interfaces.TradeInfoCallBack;
import com.cyberia.game.ui.base.BaseFragment;
import com.cyberia.game.ui.game.adapter.JiaoYiAdapter;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.util.DataRequestUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GameDetailJiaoYiFragment extends BaseFragment {
    LinearLayout no_data_view;
    RecyclerView rv_game_list;
    SmartRefreshLayout srl_game_list;
    private JiaoYiAdapter jiaoYiAdapter;
    Pagination tradePagination;
    /**
     * Backing list given to JiaoYiAdapter; getData's callback changes it in place and then
     * notifies that adapter.
     */
    private List<TradeInfo.AccountListBean> list = new ArrayList<>();
    GameDetailInfo gameDetailInfo;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_detail_jiaoyi, container, false);
        return super.createView(view);
    }

    @Override
    protected void findWidgets() {
        no_data_view = (LinearLayout) findView(R.id.no_data_view);
        rv_game_list = (RecyclerView) findView(R.id.rv_game_list);
        srl_game_list = (SmartRefreshLayout) findView(R.id.srl_game_list);
        // Starts at page 1 with size 10, matching the 10-item check in getData.
        tradePagination = new Pagination(1, 10);
    }


    @Override
    protected void initComponent() {
        super.initComponent();
        initRefresh();
        initAdapter();
    }


    public void setViewData(GameDetailInfo gameDetailInfo) {
        this.gameDetailInfo = gameDetailInfo;
        getData();
    }

    private void initRefresh() {
        srl_game_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the callback clear the list instead of appending to
                // it.
                tradePagination.page = 1;
                getData();
            }
        });
        srl_game_list.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Each load-more advances one page before the request, so the second pull-up asks
                // for page 3.
                tradePagination.page += 1;
                getData();
            }
        });

    }

    private void initAdapter() {
        jiaoYiAdapter = new JiaoYiAdapter(list, getActivity());
        rv_game_list.setAdapter(jiaoYiAdapter);
    }

    public void getData() {
        DataRequestUtil.getInstance(getActivity()).
                getTradeListByGameId(gameDetailInfo.getGame_info().getGame_id(), tradePagination, new TradeInfoCallBack() {
                    @Override
                    public void getCallBack(TradeInfo tradeInfo) {
                        // a first-page load replaces the list instead of appending to it
                        if (tradePagination.page == 1) {
                            list.clear();
                        }
                        list.addAll(tradeInfo.getAccount_list());
                        jiaoYiAdapter.notifyDataSetChanged();
                        // Both finish calls are made because the callback cannot tell whether a
                        // refresh or a load-more started the request.
                        srl_game_list.finishRefresh();
                        srl_game_list.finishLoadMore();
                        // A short page ends paging: 7 results turns on no-more-data, while exactly
                        // 10 leaves load-more enabled.
                        if (tradeInfo.getAccount_list().size() < 10) {
                            srl_game_list.setNoMoreData(true);
                        }
                        // When the combined list is empty, the whole refresh layout is hidden.
                        if (list.size() == 0) {
                            srl_game_list.setVisibility(View.GONE);
                        }
                    }
                });
    }

}
