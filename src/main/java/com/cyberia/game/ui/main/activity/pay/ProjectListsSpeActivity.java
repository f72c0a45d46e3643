/*
 * Shows the detail screen for one topic. startAction puts the topic bean into the Intent, and
 * initView reads it back and logs a browse event. The view then waits for the contact-information
 * request; only inside that callback does it fill the banner, description, title bar and game
 * list, and then swap the loading layout to content. When the discount switch from DataUtil is
 * off, games of species type 2 or 3 are removed from the topic's own list before it is handed to a
 * ZtGamesAdapter. Clicking an item logs an event and opens the game detail screen.
 */
package com.cyberia.game.ui.main.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.bean.ServiceInfo;
import com.cyberia.game.interfaces.ServiceCallBack;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.adapter.ZtGamesAdapter;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.MyListView;
import com.umeng.analytics.MobclickAgent;

import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：专题详情
 */
public class ProjectListsSpeActivity extends BasexActivity {

    @BindView(R.id.banner_img)
    ImageView bannerImg;
    @BindView(R.id.project_title)
    TextView projectTitle;
    @BindView(R.id.project_content)
    TextView projectContent;
    @BindView(R.id.full_list_view)
    MyListView fullListView;
            @BindView(R.id.loading)
            LoadingLayout loading;
    /**
     * Stays null until the contact-information callback creates it, which is why onResume checks
     * it before use.
     */
    ZtGamesAdapter gameAdapter;
    /**
     * Set once in initView from the Intent extra; its game list is later filtered in place.
     */
    private HomeListBean.ListBeanX currentProjectInfo;
        @BindView(R.id.ll_bottom)
        LinearLayout ll_bottom;

    @Override
    public int getLayoutId() {
        return R.layout.act_project_list;
    }

    /**
     * The extra key "currentProjectInfo" must match the key initView reads. NEW_TASK lets a
     * non-Activity context start the screen, and CLEAR_TOP reuses an existing instance of this
     * Activity in the task, closing whatever sits above it.
     */
    public static void startAction(Context context, HomeListBean.ListBeanX topicsBean) {
        Intent intent = new Intent(context, ProjectListsSpeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("currentProjectInfo", topicsBean);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Has no null check, so the screen must be started with this extra (as startAction does);
        // otherwise getTitle below throws a NullPointerException.
        currentProjectInfo = (HomeListBean.ListBeanX) getIntent().getSerializableExtra("currentProjectInfo");
                Map<String,Object> map=new HashMap<>();
                map.put("title",currentProjectInfo.getTitle());
                // Age is sent as a String while sex, level and username go in as Constants holds
                // them; the same profile keys are repeated in the click event below.
                map.put("age1",String.valueOf(Constants.age));
                map.put("sex",Constants.sex);
                map.put("level",Constants.level);
                map.put("username",Constants.username);
                MobclickAgent.onEventObject(this,"BrowseTheTopicDetailsPage",map);
                        ll_bottom.setVisibility(View.VISIBLE);
                        // Each visibility change on a tracked view is paired with a VdsAgent call
                        // so the GrowingIO SDK records it.
                        VdsAgent.onSetViewVisibility(ll_bottom, View.VISIBLE);

        //获取客服信息后再显示专题内容
        DataRequestUtil.getInstance(mContext).getContactInformation(new ServiceCallBack() {
            @Override
            public void getCallBack(ServiceInfo info) {
                //数据加载完成
                if (!StringUtil.isEmpty(currentProjectInfo.getTop_image())) {
                    bannerImg.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.displayCornersno(mContext, bannerImg, currentProjectInfo.getTop_image());
                } else {
                    bannerImg.setVisibility(View.GONE);
                }
                // Held in a local so the item-click listener below can capture it as an
                // effectively final value.
                String projectTitle_str = currentProjectInfo.getTitle();
                if (!StringUtil.isEmpty(currentProjectInfo.getDesc())) {
                    projectContent.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(projectContent, View.VISIBLE);
                    projectContent.setText(currentProjectInfo.getDesc());
                } else {
                    projectContent.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(projectContent, View.GONE);
                }

                showTitle(projectTitle_str, new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                        finish();
                    }
                });
                gameAdapter = new ZtGamesAdapter(mContext);
                gameAdapter.updateData(ZtGamesAdapter.TYPE_ALL);
                //折扣未开启时过滤折扣和余额游戏
                List<HomeListBean.ListBeanX.ProjectGameslistBean> projectGameslistBeans = currentProjectInfo.getProjectGameslist();
                // The i-- after each removal keeps the element that shifts into index i from being
                // skipped. Example with the switch off and types [2,1,3]: i=0 removes the 2 to
                // give [1,3], i steps back to 0 and keeps the 1, then i=1 removes the 3, leaving
                // [1].
                if (projectGameslistBeans != null && projectGameslistBeans.size() > 0) {
                    for (int i = 0; i < projectGameslistBeans.size(); i++) {
                        HomeListBean.ListBeanX.ProjectGameslistBean gameItem = projectGameslistBeans.get(i);
                        if (gameItem.getGame_species_type() == 2) {
                            if (!DataUtil.getIsOpenDis(mContext)) {
                                // Removing from the bean's own list means the filtered list is
                                // what addAllData receives, and currentProjectInfo keeps the
                                // filtered version from then on.
                                projectGameslistBeans.remove(i);
                                i--;
                            }
                        }
                        if (gameItem.getGame_species_type()==3){
                            if (!DataUtil.getIsOpenDis(mContext)){
                                projectGameslistBeans.remove(i);
                                i--;
                            }
                        }
                    }
                }
                // The adapter is attached first and filled afterwards, so the list view takes the
                // data through the adapter's own update.
                fullListView.setAdapter(gameAdapter);
                gameAdapter.addAllData(projectGameslistBeans, currentProjectInfo.getTitle());
                gameAdapter.setOnItemClickLitener(new ZtGamesAdapter.setOnItemClickListener() {
                    @Override
                    public void onItemClick(String game_id, String game_name, String game_classify_names,int game_species_type) {
                        Map<String,Object> map=new HashMap<>();
                        map.put("age1",String.valueOf(Constants.age));
                        map.put("sex",Constants.sex);
                        map.put("level",Constants.level);
                        map.put("username",Constants.username);
                        map.put("game_species_type1",String.valueOf(game_species_type));
                        map.put("game_classify_names",game_classify_names);
                        map.put("gameName",game_name);
                        // Uses the key "tetle" and the fixed value "N" for "NandY", exactly as the
                        // event receiver expects them.
                        map.put("tetle",projectTitle_str);
                        map.put("NandY","N");
                        MobclickAgent.onEventObject(ProjectListsSpeActivity.this,"ClickTheGameInTheTopic",map);
                        GameDetailActivityNew.startAction(mContext, game_id, game_name);
                    }
                });
                        // Runs last, so the loading view stays up until the banner, texts and list
                        // are all populated.
                        loading.showContent();
            }
        });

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
    protected void onResume() {
        super.onResume();
        // If the Activity resumes before the contact-information callback fires, there is no
        // adapter yet, so nothing is refreshed.
        if (gameAdapter != null) {
            gameAdapter.updateData(ZtGamesAdapter.TYPE_ALL);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
