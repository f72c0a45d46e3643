/*
 * Shows one topic taken from the launching intent: a banner image, a description, a title bar with
 * a back action, and a list of the topic's category entries. Tapping an entry opens
 * GameDetailActivityNew with that entry's gid and title. initView reads the topic and logs a
 * page-view analytics event. It then fills the views only inside the callback of
 * getContactInformation, and never reads the ServiceInfo passed to that callback. The list adapter
 * exists only after that callback, so onResume switches it to TYPE_ALL only once it has been
 * created.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.bean.ServiceInfo;
import com.cyberia.game.interfaces.ServiceCallBack;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.main.adapter.BoutAdapter;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.widget.MyListView;
import com.umeng.analytics.MobclickAgent;

import ezy.ui.layout.LoadingLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoutActivity extends BasexActivity {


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
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    /**
     * Puts the topic under the same key that initView reads back.
     */
    public static void startAction(Context context, HomeListBean.ListBeanX currentProjectInfo) {
        Intent intent = new Intent(context, BoutActivity.class);
        intent.putExtra("currentProjectInfo", currentProjectInfo);
        context.startActivity(intent);
    }

    private HomeListBean.ListBeanX currentProjectInfo;

    @Override
    public int getLayoutId() {
        return R.layout.act_project_list;
    }

    BoutAdapter gameAdapter;

    @Override
    public void initView() {
        // The cast expects the object placed by startAction, since every later step, including the
        // callback, dereferences currentProjectInfo.
        currentProjectInfo = (HomeListBean.ListBeanX) getIntent().getSerializableExtra
                ("currentProjectInfo");
        // The event attributes are the topic title plus the profile values held in Constants, with
        // age sent as a string.
        Map<String, Object> map = new HashMap<>();
        map.put("title", currentProjectInfo.getTitle());
        map.put("age1", String.valueOf(Constants.age));
        map.put("sex", Constants.sex);
        map.put("level", Constants.level);
        map.put("username", Constants.username);

        MobclickAgent.onEventObject(BoutActivity.this,
                "BrowseTheTopicDetailsPage", map);


        ll_bottom.setVisibility(View.VISIBLE);
        // Views are filled only when this request calls back. Until then the loading layout stays
        // as it is, and the showContent call at the end of the callback reveals the result.
        DataRequestUtil.getInstance(mContext).getContactInformation(new ServiceCallBack() {
            @Override
            public void getCallBack(ServiceInfo serviceInfo) {

                // An empty top image hides the banner entirely rather than leaving a blank image
                // area.
                if (!StringUtil.isEmpty(currentProjectInfo.getTop_image())) {
                    bannerImg.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.displayCornersno(mContext, bannerImg, currentProjectInfo
                            .getTop_image());
                } else {
                    bannerImg.setVisibility(View.GONE);
                }

                String title = currentProjectInfo.getTitle();

                // With an empty description, the text view keeps whatever text the layout gives
                // it.
                if (!StringUtil.isEmpty(currentProjectInfo.getDesc())) {
                    projectContent.setText(currentProjectInfo.getDesc());
                }
                showTitle(title, new OnNoDoubleClickListener() {
                    @Override
                    protected void onNoDoubleClick(View v) {
                       finish();
                    }
                });
                // The adapter is created here, so gameAdapter stays null until the callback has
                // run, and onResume relies on that.
                gameAdapter = new BoutAdapter(mContext);
                gameAdapter.updateData(BoutAdapter.TYPE_ALL);


                List<HomeListBean.ListBeanX.DiycategorylistBean> diycategorylist =
                        currentProjectInfo.getDiycategorylist();

                fullListView.setAdapter(gameAdapter);

                // The topic title is handed to the adapter along with the category list.
                gameAdapter.addAllData(diycategorylist, currentProjectInfo.getTitle());

                gameAdapter.setOnItemClickLitener(new BoutAdapter.setOnItemClickListener() {
                    @Override
                    public void onItemClick(String gid, String title) {


                        GameDetailActivityNew.startAction(mContext, gid, title);

                    }
                });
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
    protected void onPause() {
        super.onPause();
        // Paired with StatService.onResume below, so the page is tracked between resume and pause.
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        // onResume can run before the contact-information callback has created the adapter.
        if (gameAdapter != null) {

            gameAdapter.updateData(BoutAdapter.TYPE_ALL);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
