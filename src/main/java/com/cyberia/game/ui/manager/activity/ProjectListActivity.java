/*
 * Shows one project's banner, title and game list, with the project passed as a serializable
 * intent extra by startAction. initView fills the banner and title and drops games of species
 * types 2 and 3 unless DataUtil.getIsOpenDis returns true. It then sets the adapter and this
 * item-click listener on the list inside FullListView. Tapping a game opens its detail page, and
 * onResume re-applies TYPE_ALL to the adapter.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.ProjectInfo;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.adapter.ProjectGameAdapter;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.FullListView;

import java.util.List;

public class ProjectListActivity extends BasexActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.banner_img)
    ImageView bannerImg;
    @BindView(R.id.project_title)
    TextView projectTitle;
    @BindView(R.id.project_content)
    TextView projectContent;
    @BindView(R.id.full_list_view)
    FullListView fullListView;


    ProjectGameAdapter gameAdapter;

    private ProjectInfo.ProjectListBean currentProjectInfo;

    public static void startAction(Context context, ProjectInfo.ProjectListBean projectInfo) {
        Intent intent = new Intent(context, ProjectListActivity.class);
        intent.putExtra("currentProjectInfo", projectInfo);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // The extra is read without a null check, so the page must be opened through startAction
        // or with the same extra.
        currentProjectInfo = (ProjectInfo.ProjectListBean) getIntent().getSerializableExtra("currentProjectInfo");

        // With no banner URL the image view is set to GONE so it takes no space.
        if (!StringUtil.isEmpty(currentProjectInfo.getProject_banner())) {
            bannerImg.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayFITXY(mContext, bannerImg, currentProjectInfo.getProject_banner(), R.mipmap.banner_photo);
        } else {
            bannerImg.setVisibility(View.GONE);
        }

        showTitle(currentProjectInfo.getProject_title(), new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        gameAdapter = new ProjectGameAdapter(mContext);
        gameAdapter.updateData(ProjectGameAdapter.TYPE_ALL);
        List<GameInfo.GameListBean> game_list = currentProjectInfo.getGame_list();
        // Items are removed in place from the project bean's own list, and i steps back after each
        // removal so the element shifted into slot i is checked too. For example, with
        // getIsOpenDis false, types [2,1,3] become [1,3] after index 0 is removed, then the 1
        // stays and the 3 is removed, leaving [1].
        if (game_list != null && game_list.size() > 0) {
            for (int i = 0; i < game_list.size(); i++) {
                GameInfo.GameListBean gameListBean = game_list.get(i);
                if (gameListBean.getGame_species_type() == 2 && !DataUtil.getIsOpenDis(mContext)) {
                    game_list.remove(i);
                    i--;
                } else if (gameListBean.getGame_species_type() == 3 && !DataUtil.getIsOpenDis(mContext)) {
                    game_list.remove(i);
                    i--;
                }
            }
        }
        gameAdapter.addAllData(game_list);
        fullListView.getPullListView().getRefreshableView().setAdapter(gameAdapter);
        fullListView.getPullListView().getRefreshableView().setOnItemClickListener(this);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this,parent, view, position, id);
        // The adapter index is the list position minus one, so list position 0 does not map to a
        // game.
        GameInfo.GameListBean gameInfo = (GameInfo.GameListBean) gameAdapter.getItem(position - 1);
        GameDetailActivityNew.startAction(mContext, gameInfo.getGame_id(), gameInfo.getGame_name());
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_project_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies TYPE_ALL to the existing adapter each time the page returns to the
        // foreground.
        if (gameAdapter != null) {
            gameAdapter.updateData(ProjectGameAdapter.TYPE_ALL);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
