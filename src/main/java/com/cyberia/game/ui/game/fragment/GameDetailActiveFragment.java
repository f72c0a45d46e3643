/*
 * Lists activity groups for one game in a RecyclerView, with a fixed currency-rebate entry at the
 * top. loadData stores the game details and asks the presenter for that game's activity groups.
 * The presenter answers through getRebateListDataSuccess or getRebateListDataFail. The adapter
 * maps group objects to a title binder and article objects to a content binder, and both binders
 * send clicks back to onChildClick. onChildClick opens the rebate application or login screen, an
 * article detail screen, or a group's full article list. Pull-to-refresh ends at once without
 * reloading.
 */
package com.cyberia.game.ui.game.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.cyberia.game.R;
import com.cyberia.game.bean.RebateListBean;
import com.cyberia.game.ui.base.BaseFragment;
import com.cyberia.game.ui.fragment.articlesFragment;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.main.activity.FlsqAlreadyActivity;
import com.cyberia.game.ui.manager.activity.NewsDetailGameActivity;
import com.cyberia.game.ui.manager.activity.adapter.OnBinderItemChildListener;
import com.cyberia.game.ui.manager.activity.adapter.RebateListContentBinder;
import com.cyberia.game.ui.manager.activity.adapter.RebateListTitleBinderNew;
import com.cyberia.game.ui.manager.contract.RebateListContract;
import com.cyberia.game.ui.manager.presenter.RebateListPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.Map;

public class GameDetailActiveFragment extends BaseFragment<RebateListPresenter> implements RebateListContract.RebateView, OnBinderItemChildListener {
    /**
     * Holds one flat list mixing group headers and articles; the adapter picks each item's binder
     * by the item's class.
     */
    private BaseBinderAdapter mAdapter = new BaseBinderAdapter();

    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Set by loadData and passed on by onChildClick to the detail and article-list screens.
     */
    private GameDetailInfo gameDetailInfo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.createView(inflater.inflate(R.layout.fragment_game_detail_huodong, container, false));
    }

    @Override
    protected void findWidgets() {
        // These lookups assign the same three fields that GameDetailActiveFragment_ViewBinding
        // also fills.
        loading = (LoadingLayout) findView(R.id.loading);
        srl = (SmartRefreshLayout) findView(R.id.srl);
        rv = (RecyclerView) findView(R.id.rv);

        // This empty state is what getRebateListDataFail shows.
        loading.setEmptyImage(R.drawable.no_data_icon);
        loading.setEmptyText("咦～什么都没有…");

        // Binders are registered before the adapter is attached and given data, because items are
        // matched to binders by class.
        initAdapter();
        rv.setAdapter(mAdapter);
        initRefresh();
    }

    private void initAdapter(){
        mAdapter.addItemBinder(RebateListBean.GroupsDTO.class,new RebateListTitleBinderNew(this::onChildClick))
                .addItemBinder(RebateListBean.GroupsDTO.ArticlesDTO.class,new RebateListContentBinder(this::onChildClick));
    }

    public void loadData(GameDetailInfo gameDetailInfo) {
        this.gameDetailInfo = gameDetailInfo;
        // Throws NullPointerException if gameDetailInfo or its game info is null.
        mPresenter.getActivitiesGroups(gameDetailInfo.getGame_info().getGame_id());
    }

    @Override
    public void onChildClick(View v, Object item) {
        // tv_option clicks arrive with an article and tv_more clicks with a group; each cast
        // depends on that pairing.
        if (v.getId() == R.id.tv_option) {
            RebateListBean.GroupsDTO.ArticlesDTO b = (RebateListBean.GroupsDTO.ArticlesDTO) item;
            // A rebate article starts the apply flow; any other article opens its news detail
            // together with the stored game info.
            if(b.isRebate()){
                // The flow continues only when isFastClick returns true; otherwise the tap does
                // nothing.
                if (DeviceUtil.isFastClick()) {
                    if (DataUtil.isLogin(getActivity())) {
                        // Logs age, sex, level and username from Constants as a
                        // ClickToApplyForRebate event before opening the rebate screen.
                        Map<String, Object> map = new HashMap<>();
                        map.put("age1", String.valueOf(Constants.age));
                        map.put("sex", Constants.sex);
                        map.put("level", Constants.level);
                        map.put("username", Constants.username);
                        MobclickAgent.onEventObject(getActivity(), "ClickToApplyForRebate", map);
                        startActivity(new Intent(getActivity(), FlsqAlreadyActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                }
            }else{
                NewsDetailGameActivity.startAction(getActivity(), b.getNews_id(), "活动详情", b.getNew_content(), false, false, gameDetailInfo);
            }
        } else if (v.getId() == R.id.tv_more) {
            RebateListBean.GroupsDTO b = (RebateListBean.GroupsDTO) item;
            // The group id is passed as a string; for example, id 12 becomes "12".
            articlesFragment.startAction(getActivity(), gameDetailInfo, b.getId() + "");
        }
    }

    private void initRefresh() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh finishes immediately; no request is sent and the list is unchanged.
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Set by the first successful result; later results return early, so the list is filled only
     * once per fragment instance.
     */
    RebateListBean info=null;
    @Override
    public void getRebateListDataSuccess(RebateListBean info) {
        // Content is shown even when the result that follows is ignored.
        loading.showContent();
        if(this.info!=null){
            return;
        }
        this.info=info;
        // A synthetic header and article are added before the server groups, so the
        // currency-rebate entry always heads the list.
        RebateListBean.GroupsDTO group=new RebateListBean.GroupsDTO();
        group.setRebate(true);
        group.setName("货币返利");
        mAdapter.addData(group);
        RebateListBean.GroupsDTO.ArticlesDTO article= new RebateListBean.GroupsDTO.ArticlesDTO();
        article.setRebate(true);
        article.setNews_title("日常货币返利，长期有效");
        mAdapter.addData(article);
        // Throws NullPointerException if getGroups returns null.
        for (RebateListBean.GroupsDTO b : info.getGroups()) {
            // Only the name and id are copied into a new header; a group with no articles shows
            // just its header.
            RebateListBean.GroupsDTO group1=new RebateListBean.GroupsDTO();
            group1.setName(b.getName());
            group1.setId(b.getId());
            mAdapter.addData(group1);
            if (b.getArticles() == null || b.getArticles().isEmpty()) {
                continue;
            }
            // Articles are appended right after their header, keeping each group's items together
            // in the flat list.
            mAdapter.addData(b.getArticles());
        }
    }

    @Override
    public void getRebateListDataFail() {
        loading.showEmpty();
    }

}
