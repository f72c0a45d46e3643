/*
 * Shows a vertical list of games fetched through the presenter and reloads it when a matching
 * string event arrives on the event bus. initView records an analytics event with the user's age,
 * sex, level and username, registers with the bus, wires the layout manager and adapter, starts at
 * page 1 of size 10, shows the bottom bar and requests data. The answer comes back through
 * getoneWeekGameTopSuccess or getoneWeekGameTopFail. Registration in initView is paired with
 * unregistration in onDestroy, so onEventMainThread only runs while the fragment is alive.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.bean.WeekTopBean;
import com.cyberia.game.ui.main.adapter.WeekTopGameAdapter;
import com.cyberia.game.ui.manager.contract.WeekNewGameContract;
import com.cyberia.game.ui.manager.presenter.WeekNewGamePresenter;
import com.cyberia.game.util.Constants;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.Map;

public class WeekNewGame10Fragment extends com.cyberia.common.base.BaseFragment<WeekNewGamePresenter> implements   WeekNewGameContract.View {


    @BindView(R.id.recyclerview)
    RecyclerView tradeListView;
    @BindView(R.id.loading)
    LoadingLayout loading;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    WeekTopGameAdapter weekTopGameAdapter;


    /**
     * Created in initView and never advanced in this class, so page stays 1 and every success
     * replaces the rows instead of appending.
     */
    Pagination pagination;


    @Override
    public void initView() {
        Map<String,Object> map =new HashMap<>();
        map.put("age1",String.valueOf(Constants.age));
        map.put("sex",Constants.sex);
        map.put("level",Constants.level);
        map.put("level",Constants.level);
        map.put("username", Constants.username);
        MobclickAgent.onEventObject(getActivity(), "BrowseTheNewGameReservationPage",map);

        // Must be balanced by the unregister in onDestroy; while registered, the bus delivers
        // posted String events to onEventMainThread on the main thread.
        EventBus.getDefault().register(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tradeListView.setLayoutManager(linearLayoutManager);

        weekTopGameAdapter = new WeekTopGameAdapter(mContext);
        tradeListView.setAdapter(weekTopGameAdapter);

        pagination = new Pagination(1, 10);
        ll_bottom.setVisibility(View.VISIBLE);
        // Reports the visibility change to the tracking agent after the real setVisibility call.
        VdsAgent.onSetViewVisibility(ll_bottom, View.VISIBLE);
        loadData();
    }

    private void loadData() {
        mPresenter.getoneWeekGameTopGame(pagination);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_week_top_game;
    }


    /**
     * Reloads the current page only when the posted string equals "GameDetailActivity"; any other
     * string is ignored.
     */
    public void onEventMainThread(String event) {
        if ("GameDetailActivity".equals(event)) {
            loadData();
        }
    }

    @Override
    public void getoneWeekGameTopSuccess(WeekTopBean info) {
        // On page 1 the old rows are cleared first, so a reload replaces them rather than
        // duplicating them.
        if (pagination.page == 1) {
            weekTopGameAdapter.clearData();
        }
        weekTopGameAdapter.addData(info.getList());
        loading.showContent();
    }

    @Override
    public void getoneWeekGameTopFail() {
        // Failure still leaves the loading state so the spinner does not stay up; the list keeps
        // whatever rows it already had.
        loading.showContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
