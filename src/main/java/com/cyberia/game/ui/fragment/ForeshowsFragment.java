/*
 * Lists reservable games in a paged RecyclerView with refresh and load-more. A logged-in user who
 * taps an item reserves that game or cancels its reservation. initView logs an analytics event
 * built from the profile values in Constants, registers with EventBus, sets up the list and
 * requests page 1 of 10. A reserve or cancel success, a pull-down and a "GameDetailActivity" event
 * each reload from page 1. A reservation schedules a local reminder 30 minutes before the game
 * starts, and a cancel removes it; both use gameListBean, the item tapped last.
 */
package com.cyberia.game.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.activity.ForeshowActivity;
import com.cyberia.game.ui.manager.adapter.ForeshowAdapter;
import com.cyberia.game.ui.manager.contract.ForeshowContract;
import com.cyberia.game.ui.manager.presenter.ForeshowPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.JpushUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.Map;

public class ForeshowsFragment extends com.cyberia.common.base.BaseFragment<ForeshowPresenter> implements AdapterView.OnItemClickListener, ForeshowContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView tradeListView;
    ForeshowAdapter foreshowAdapter;
    GameInfo.GameListBean gameListBean;
    GameInfo gameInfos;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    Pagination pagination;
    @BindView(R.id.tv_myy)
    TextView tv_myy;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_newgame;
    }

    @Override
    public void initView() {
        // Profile values from Constants go out as event attributes; age is converted to a String
        // first.
        Map<String, Object> map1 = new HashMap<>();
        map1.put("age1", String.valueOf(Constants.age));
        map1.put("sex", Constants.sex);
        map1.put("level", Constants.level);
        map1.put("username", Constants.username);
        MobclickAgent.onEventObject(getActivity(), "BrowseTheNewGameReservationPage", map1);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
            loading.setEmptyText("暂时还未预约游戏哦～");
            loading.setEmptyImage(R.mipmap.empty_yy);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            tradeListView.setLayoutManager(layoutManager);
            foreshowAdapter = new ForeshowAdapter(mContext, true);
            foreshowAdapter.setNewRecommend(true);
            tradeListView.setAdapter(foreshowAdapter);
            // Page 1 with 10 items per request; only page changes afterwards.
            pagination = new Pagination(1, 10);
        loadData();
        ToRefresh();
        // This text view is made visible. It opens ForeshowActivity for a logged-in user and
        // LoginActivity otherwise.
        tv_myy.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(tv_myy, View.VISIBLE);
        tv_myy.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (DataUtil.isLogin(mContext)){
                    ForeshowActivity.startAction(mContext);
                }else
                    startActivity(LoginActivity.class);
            }
        });
    }

    private void loadData() {
        // The leading arguments are fixed; only the pagination differs between calls.
        mPresenter.getreservedGames(1, "", "", pagination);
    }

    public void onEventMainThread(String msg) {
        // Only the event named after the game detail page triggers a reload, from page 1.
        if ("GameDetailActivity".equals(msg)) {
            pagination.page = 1;
            loadData();
        }
    }


    @Override
    public void getreservedGamesSuccess(int currentPosition, GameInfo gameInfos) {
        // Stored first so that load-more can read the more flag of the newest page.
        this.gameInfos = gameInfos;
        // A first-page response clears the adapter and shows either the content or the empty
        // state, depending on whether the list has items.
        if (pagination.page == 1) {
            foreshowAdapter.clearData();
            if (gameInfos.getGame_list()!=null&&gameInfos.getGame_list().size()>0){
                loading.showContent();
            }else {
                loading.showEmpty();
            }
        }
        // currentPosition from the presenter is handed on to the adapter unchanged.
        foreshowAdapter.addData(gameInfos.getGame_list(), currentPosition);

        // The listener is set again on every response, and each new one replaces the last with the
        // same behavior.
        foreshowAdapter.setOnItemClickLitener(new ForeshowAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick(GameInfo.GameListBean item, int position) {
                // 判断是否登录
                if (DataUtil.isLogin(mContext)) {
                    gameListBean = item;
                    // is_reserved "1" means the game is already reserved, so the tap cancels. Any
                    // other value, including null, reserves it.
                    if ("1".equals(item.getIs_reserved())) {
                        mPresenter.getcancelReserveGame(item.getMaiyou_gameid(), "");
                    } else {
                        mPresenter.getreserveGame(item.getMaiyou_gameid(), "");
                    }
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });

    }

    @Override
    public void getreservedGamesFail() {
        // A failed later page steps page back, and page never drops below 1. For example, page 3
        // fails and page becomes 2, so the next load-more asks for 3 again.
        if (pagination.page > 1) {
            pagination.page--;
        }
        loading.showContent();
    }

    @Override
    public void getreserveGameSuccess() {

        showShortToast(getString(R.string.yyyycg));
        // Long.decode throws NumberFormatException on a non-numeric start time. The value times
        // 1000 is then moved 1,800,000 ms earlier. A start of 1000000 gives 1000000000, and the
        // reminder falls at 998200000.
        Long endTime = Long.decode(gameListBean.getStarting_time()) * 1000;
        //30分钟前提醒
        endTime = endTime - (30 * 60 * 1000);
        // The same game id fills both of the first two id arguments. The cancel path removes the
        // reminder by that same game id.
        JpushUtil.addLocalJush(
                mContext,
                gameListBean.getGame_id(),
                gameListBean.getGame_id(),
                gameListBean.getGame_name(),
                getString(R.string.yyzjdyhyyyx) + gameListBean.getGame_name() + getString(R.string.yyjjkfjsxz),
                endTime,
                gameListBean.getGame_image().getThumb());

        // The reload starts again from page 1, so the list is cleared and refilled.
        pagination.page = 1;
        loadData();
    }

    @Override
    public void getcancelReserveGameSuccess() {
        showShortToast(getString(R.string.yyyqxyy));
        // 移除定时器
        JpushUtil.removeLocalJush(mContext, gameListBean.getGame_id());

        // Page 1 makes the success callback clear the list before refilling it.
        pagination.page = 1;
        loadData();
    }

    @Override
    public void getreserveGamesFail() {
    }

    @Override
    public void getreserveGamesSuccess(int currentPositions, GameInfo gameInfoss) {
    }

    @Override
    public void getreserveGameFail() {
    }

    @Override
    public void getcancelReserveGameFail() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void ToRefresh() {
        refreshLayout.setEnableAutoLoadMore(true);
        //刷新数据
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout here) {
                // ll_bottom is hidden on refresh and on a load-more that fetches a page. It shows
                // only when the last response reports no more pages.
                ll_bottom.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ll_bottom, View.GONE);
                pagination.page = 1;
                loadData();
                // The indicator closes at once, not when the response arrives.
                here.finishRefresh();

            }
        });
        //加载更多数据
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout here) {

                try {
                    // gameInfos is null before the first success, and the catch turns that into a
                    // failed load-more. more == 1 means another page exists, so page 1 goes to
                    // page 2, and so on.
                    if (gameInfos.getPaginated().getMore() == 1) {
                        ll_bottom.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(ll_bottom, View.GONE);
                        pagination.page++;
                        loadData();
                        here.finishLoadMore(true);
                    } else {
                        ll_bottom.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(ll_bottom, View.VISIBLE);
                        here.finishLoadMoreWithNoMoreData();
                    }
                } catch (Exception e) {
                    here.finishLoadMore(false);
                }


            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
    }
}
