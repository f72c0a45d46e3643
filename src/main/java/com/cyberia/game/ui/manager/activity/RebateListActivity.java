/*
 * Shows a game's rebate list. It reads a GameDetailInfo from the launching intent, asks the
 * presenter for that game's activity groups, and renders the reply as one flat list in a
 * multi-type adapter, where group header rows and article rows are drawn by separate binders. The
 * presenter answers through getRebateListDataSuccess or getRebateListDataFail, which switch the
 * loading layout between its content and empty states. On success, a locally built rebate header
 * and rebate article always come first. Taps on those two rows go to login or an application
 * screen, while ordinary articles and group "more" buttons open detail or group screens.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.game.R;
import com.cyberia.game.bean.RebateListBean;
import com.cyberia.game.ui.fragment.articlesFragment;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.main.activity.FlsqAlreadyActivity;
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

public class RebateListActivity extends BasexActivity<RebateListPresenter> implements RebateListContract.RebateView, OnBinderItemChildListener {
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.back_img)
    TextView back_img;
    /**
     * Set from the intent extra in initView. loadData and the click handlers dereference it, so
     * the activity has to be started with this extra, which startAction supplies.
     */
    GameDetailInfo gameDetailInfo;
    /**
     * A single adapter holds both GroupsDTO and ArticlesDTO rows. initAdapter registers one binder
     * per class, so each row's runtime class picks its layout and binder.
     */
    private BaseBinderAdapter mAdapter = new BaseBinderAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.ac_rebate_list;
    }

    @Override
    public void initView() {
        gameDetailInfo = (GameDetailInfo) getIntent().getSerializableExtra("gameDetailInfo");
        loading.setEmptyImage(R.drawable.no_data_icon);
        loading.setEmptyText("咦～什么都没有…");
        back_img.setOnClickListener(v ->finish());
        // Binders are registered before the adapter is attached and before loadData runs, so the
        // first response finds both row types already bound to a layout.
        initAdapter();
        rv.setAdapter(mAdapter);
        initRefresh();
        loadData();
    }

    private void initAdapter() {
        mAdapter.addItemBinder(RebateListBean.GroupsDTO.class, new RebateListTitleBinderNew(this))
                .addItemBinder(RebateListBean.GroupsDTO.ArticlesDTO.class, new RebateListContentBinder(this));
    }

    @Override
    public void getRebateListDataSuccess(RebateListBean data) {
        loading.showContent();
        // The locally built header and article are marked with setRebate(true). onChildClick
        // checks that flag to send taps into the rebate flow instead of opening a news detail.
        RebateListBean.GroupsDTO rebateGroup = new RebateListBean.GroupsDTO();
        rebateGroup.setRebate(true);
        rebateGroup.setName("货币返利");
        // Earlier rows are cleared first, so each successful load replaces the rebate block and
        // all groups.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        mAdapter.addData(rebateGroup);
        RebateListBean.GroupsDTO.ArticlesDTO rebateArticle = new RebateListBean.GroupsDTO.ArticlesDTO();
        rebateArticle.setRebate(true);
        rebateArticle.setNews_title("日常货币返利，长期有效");
        mAdapter.addData(rebateArticle);
        // Each server group is copied into a fresh GroupsDTO with only its name and id, so header
        // rows carry no article list, and its articles are appended after it as separate rows.
        // Example: group A with two articles and group B with none give the rows rebate header,
        // rebate article, A, A1, A2, B.
        for (RebateListBean.GroupsDTO item : data.getGroups()) {
            RebateListBean.GroupsDTO group = new RebateListBean.GroupsDTO();
            group.setName(item.getName());
            group.setId(item.getId());
            mAdapter.addData(group);
            // A group whose article list is null or empty contributes only its header row.
            if (item.getArticles() != null && !item.getArticles().isEmpty()) {
                mAdapter.addData(item.getArticles());
            }
        }
    }

    @Override
    public void getRebateListDataFail() {
        // Failure only switches to the empty state, using the image and text set in initView. Rows
        // already in the adapter are left untouched.
        loading.showEmpty();
    }

    private void initRefresh() {
        // Pull-to-refresh reissues the same request. The success callback then clears and rebuilds
        // the whole list.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
                refreshLayout.finishRefresh();
            }
        });
    }

    private void loadData() {
        // The request is keyed by the game id nested inside gameDetailInfo, and results come back
        // through the RebateView callbacks.
        mPresenter.getActivitiesGroups(gameDetailInfo.getGame_info().getGame_id());
    }

    public static void startAction(Context context, GameDetailInfo gameDetailInfo) {
        Intent intent = new Intent(context, RebateListActivity.class);
        intent.putExtra("gameDetailInfo", gameDetailInfo);
        // NEW_TASK allows starting from a non-Activity context. CLEAR_TOP finishes any activities
        // above an existing instance of this screen in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onChildClick(View view, Object data) {
        if (view.getId() == R.id.tv_option) {
            RebateListBean.GroupsDTO.ArticlesDTO article = (RebateListBean.GroupsDTO.ArticlesDTO) data;
            if (article.isRebate()) {
                // The rebate flow runs only when DeviceUtil.isFastClick returns true. A logged-in
                // user then gets an analytics event carrying profile fields from Constants before
                // FlsqAlreadyActivity opens, and anyone else is sent to LoginActivity.
                if (DeviceUtil.isFastClick()) {
                    if(DataUtil.isLogin(mContext)) {
                        Map<String, Object> maps = new HashMap<>();
                        maps.put("age1", String.valueOf(Constants.age));
                        maps.put("sex", Constants.sex);
                        maps.put("level", Constants.level);
                        maps.put("username", Constants.username);
                        MobclickAgent.onEventObject(mContext, "ClickToApplyForRebate", maps);
                        Intent intent = new Intent(mContext, FlsqAlreadyActivity.class);
                        startActivity(intent);
                    } else{
                        Intent loginIntent = new Intent(mContext, LoginActivity.class);
                        startActivity(loginIntent);
                    }
                }
            } else {
                // Ordinary articles open a news detail with the article's id, title and content,
                // false for both boolean arguments, and the current game.
                NewsDetailGameActivity.startAction(mContext, article.getNews_id(), article.getNews_title(), article.getNew_content(), false, false, gameDetailInfo);
            }
        } else if (view.getId() == R.id.tv_more) {
            RebateListBean.GroupsDTO group = (RebateListBean.GroupsDTO) data;
            // The group id is converted to a string by concatenation before it is handed to
            // articlesFragment.
            articlesFragment.startAction(mContext, gameDetailInfo, group.getId() + "");
        }
    }
}
