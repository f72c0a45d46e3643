package com.cyberia.game.ui.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.HomeListBean;
import com.cyberia.game.bean.HomeTopOptionEntity;
import com.cyberia.game.interfaces.MessageNumCallBack;
import com.cyberia.game.ui.game.DownManagerActivity;
import com.cyberia.game.ui.main.adapter.HomeTopOptionAdapter;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.MessageNewListActivity;
import com.cyberia.game.ui.search.SearchGameActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.IntentUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab (older form): a top bar with search, downloads, messages and a row of options
 * (recommend, new games, rankings and the server's own labels) over the picked-games page, which
 * its layout holds (HandPickFragment). The page moves the bar through setTitleBarPosition.
 */
public class HomeActivity extends FragmentActivity {
    ImageView ivNotification;
    View gameTypeView;
    RecyclerView rvTopOption;
    ImageFilterView homeSearchEdit;
    protected TextView share_img;
    View gameRankView;
    TextView gameTypeText;
    TextView gameRankText;
    ConstraintLayout top_parent;
    RelativeLayout rl_xs;
    QMUIRoundButton actionBtn2;
    FrameLayout frame_layout_home;
    ImageView ivTipMsg;

    protected HomeTopOptionAdapter topOptionAdapter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initTopOption();
    }

    /**
     * The layout holds the top bar and, in frame_layout_home, the home page fragment.
     */
    protected int getLayoutId() {
        return R.layout.act_home;
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadMsgUnReadInfo();
    }

    private void initTopOption() {
        topOptionAdapter = new HomeTopOptionAdapter();
        rvTopOption.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTopOption.setAdapter(topOptionAdapter);
        topOptionAdapter.setList(defaultOptions());
        topOptionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                onTopOptionClick(topOptionAdapter.getItem(position));
            }
        });
    }

    protected List<HomeTopOptionEntity> defaultOptions() {
        List<HomeTopOptionEntity> list = new ArrayList<>();
        list.add(new HomeTopOptionEntity(HomeTopOptionAdapter.OPTION_TYPE_RECOMMEND, "推荐", "", "", "", false, "", null));
        list.add(new HomeTopOptionEntity(HomeTopOptionAdapter.OPTION_TYPE_NEW_GAME, "新游", "", "", "", false, "", null));
        list.add(new HomeTopOptionEntity(HomeTopOptionAdapter.OPTION_TYPE_RANKING_LIST, "排行榜", "", "", "", false, "", null));
        return list;
    }

    private void onTopOptionClick(HomeTopOptionEntity option) {
        if (option.isVerificationLogin() && !DataUtil.isLogin(this)) {
            IntentUtils.startAty(this, LoginActivity.class);
            return;
        }
        switch (option.getOptionType()) {
            case HomeTopOptionAdapter.OPTION_TYPE_RECOMMEND:
                break;
            case HomeTopOptionAdapter.OPTION_TYPE_NEW_GAME:
                IntentUtils.startAty(this, NewGameStartActivity1.class);
                break;
            case HomeTopOptionAdapter.OPTION_TYPE_RANKING_LIST:
                HomeRankActivity.startAction(this, true, 0);
                break;
            default:
                if (option.getUrl() != null && option.getUrl().startsWith("http")) {
                    AdWebViewActivity.startAction(this, option.getUrl(), option.getDesc());
                }
                break;
        }
    }

    /**
     * The server's labels follow the three built-in options.
     */
    public void refreshTopOptionData(List<HomeListBean.TopLabelBean> topLabelList) {
        List<HomeTopOptionEntity> list = defaultOptions();
        if (topLabelList != null) {
            for (HomeListBean.TopLabelBean bean : topLabelList) {
                list.add(new HomeTopOptionEntity(-1, bean.getName(), bean.getId(), bean.getType(), bean.getIcon(),
                        "1".equals(bean.getIs_verification_login()), bean.getParam(), null));
            }
        }
        topOptionAdapter.setList(list);
    }

    /**
     * Moves the bar up by -offset pixels; state 1 gives it a solid background once the page has
     * scrolled past the banner, state 0 leaves it clear.
     */
    public void setTitleBarPosition(int offset, int state) {
        top_parent.setTranslationY(offset);
        top_parent.setBackgroundColor(state == 1 ? Color.WHITE : Color.TRANSPARENT);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_notification:
                if (DataUtil.isLogin(this)) {
                    IntentUtils.startAty(this, MessageNewListActivity.class);
                } else {
                    IntentUtils.startAty(this, LoginActivity.class);
                }
                break;
            case R.id.ifv_search:
                SearchGameActivity.startAction(this, 1);
                break;
            case R.id.iv_download:
                DownManagerActivity.startAction(this);
                break;
            case R.id.actionBtn2:
                if (DataUtil.isLogin(this)) {
                    IntentUtils.startAty(this, Task1Activity.class);
                } else {
                    IntentUtils.startAty(this, LoginActivity.class);
                }
                break;
        }
    }

    private void loadMsgUnReadInfo() {
        if (DataUtil.isLogin(this)) {
            DataRequestUtil.getInstance(this).getMsgUnReadNew(new MessageNumCallBack() {
                @Override
                public void getCallBack(boolean isReaded) {
                    ivTipMsg.setVisibility(isReaded ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            ivTipMsg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
