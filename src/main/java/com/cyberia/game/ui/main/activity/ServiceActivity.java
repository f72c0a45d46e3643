/*
 * Shows a customer-service screen: an expandable FAQ list with an inflated header (consult time,
 * account title, back button and two link rows) and footer (complaint phone line), filled once the
 * presenter answers through ServiceContract.View callbacks. initView registers for EventBus String
 * events, asks the presenter for the service info and for a link URL, then wires the header,
 * footer and list listeners. getKefuSuccess stores the KefuInfo that child clicks, the ll_mrrw
 * click and the complaint call read later. getWechatSuccess stores wechatUrl for the ll_wechat
 * click. Two posted event strings either scroll the page to the top or request the info again.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.cyberia.common.base.BasexActivity;
import com.cyberia.common.commonutils.StatusBarUtil;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.game.R;
import com.cyberia.game.bean.KefuInfo;
import com.cyberia.game.ui.main.adapter.DemoAdapter;
import com.cyberia.game.ui.main.adapter.NodeSectionAdapter;
import com.cyberia.game.ui.main.contract.ServiceContract;
import com.cyberia.game.ui.main.presenter.ServicePresenter;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.ScreenUtils;
import com.cyberia.game.widget.CustomExpandableListView;

import de.greenrobot.event.EventBus;

import ezy.ui.layout.LoadingLayout;

/**
 * 客服中心
 * @ClassName ServiceActivity
 */
public class ServiceActivity extends BasexActivity<ServicePresenter> implements ServiceContract.View, View.OnClickListener {

    @BindView(R.id.viewPage)
    CustomExpandableListView viewPage;

    @BindView(R.id.loading)
    LoadingLayout loading;

    NodeSectionAdapter nodeSectionAdapter;
    DemoAdapter demoAdapter;

    /**
     * Header and footer views are found in initHeaderView; getKefuSuccess writes their text, so
     * they must exist before that callback runs.
     */
    TextView tvConsultTime;

    private LinearLayout gzhWx;
    RelativeLayout llMrrw;

    /**
     * Last KefuInfo delivered to getKefuSuccess; the FAQ child click, the ll_mrrw click and the
     * complaint-call click all read it.
     */
    KefuInfo kefuInfos;
    TextView tv_weixin;
    TextView back_img;
    /**
     * Starts empty and is replaced by the url field of the KefuInfo given to getWechatSuccess; the
     * ll_wechat click opens whatever it holds at that moment.
     */
    String wechatUrl = "";

    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    TextView tv_tsdh;
    RelativeLayout rlCallTousu;

    private RelativeLayout llWechat;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service;
    }

    @Override
    public void initView() {
        // Registering lets EventBus deliver posted String events to onEventMainThread below.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor("#f6f7f9")
                .init();

        // These are two separate requests: getKefu answers through getKefuSuccess or getKefuFail,
        // and getWechat answers through getWechatSuccess or getWechatFaild.
        mPresenter.getKefu(false);
        mPresenter.getWechat();

        initHeaderView();

        // These StatusBarUtil calls run after ImmersionBar's init and set the same #F6F7F9 colour
        // again.
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#F6F7F9"));
        StatusBarUtil.setCommonUI(this, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * EventBus calls this on the main thread for each posted String; any string other than the two
     * cases is ignored.
     */
    public void onEventMainThread(String str) {
        switch (str) {
            case "客服置顶":
                scrollView.fullScroll(View.FOCUS_UP);
                break;
            case "客服刷新":
                // Requests the info again with true instead of initView's false; the reply goes
                // through getKefuSuccess, which builds a new adapter.
                mPresenter.getKefu(true);
                viewPage.setGroupIndicator(null);
                break;
        }
    }

    private void initHeaderView() {

        // Header and footer are inflated with no parent and attached to the list below, so they
        // scroll with the FAQ groups inside one list.
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.menu_header_service, null);
        gzhWx = headerView.findViewById(R.id.gzh_wx);

        tvConsultTime = headerView.findViewById(R.id.tv_consult_time);

        tv_weixin = headerView.findViewById(R.id.tv_weixin);
        ImageView ifv1 = headerView.findViewById(R.id.ifv_1);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ifv1.getLayoutParams();
        // Keeps a 1125:459 width-to-height ratio against the phone width; multiplying first leaves
        // integer truncation only to the final division, e.g. width 1080 gives 1080*459/1125 =
        // 440.
        layoutParams.height = ScreenUtils.getPhoneWidth(this) * 459 / 1125;
        ifv1.setLayoutParams(layoutParams);

        llWechat = headerView.findViewById(R.id.ll_wechat);

        llMrrw = headerView.findViewById(R.id.ll_mrrw);
        back_img = headerView.findViewById(R.id.back_img);
        llMrrw.setOnClickListener(this);
        llWechat.setOnClickListener(this);
        back_img.setOnClickListener(this);

        View footView = LayoutInflater.from(mContext).inflate(R.layout.menu_foot_service, null);


        tv_tsdh = footView.findViewById(R.id.tv_tsdh);

        rlCallTousu = footView.findViewById(R.id.rl_call_tousu);
        rlCallTousu.setOnClickListener(this);


        // Header and footer are attached here, while the adapter is only set later in
        // getKefuSuccess.
        viewPage.addHeaderView(headerView);
        viewPage.addFooterView(footView);

        viewPage.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false leaves the list's own expand and collapse handling in place
                // after the click is reported.
                VdsAgent.onGroupClick(this, parent, v, groupPosition, id);
                VdsAgent.handleClickResult(new Boolean(false));
                return false;
            }
        });

        viewPage.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                VdsAgent.onChildClick(this, parent, v, groupPosition, childPosition, id);
                // Opens the FAQ entry at groupPosition, whichever childPosition was tapped;
                // returning false keeps the default child-click handling.
                IssueslistActivity.startAction(mContext, kefuInfos.getFaq().get(groupPosition));
                VdsAgent.handleClickResult(new Boolean(false));
                return false;
            }
        });

        // only one group stays expanded at a time
        viewPage.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {

                // Example: with four groups, expanding group 2 collapses groups 0, 1 and 3.
                int count = viewPage.getExpandableListAdapter().getGroupCount();
                for (int i = 0; i < count; i++) {
                    if (i != groupPosition) {
                        viewPage.collapseGroup(i);
                    }
                }

            }
        });

    }

    @Override
    public void getKefuSuccess(KefuInfo kefuInfos) {

        // Kept for the click handlers; each later success, such as the one after the refresh
        // event, replaces it and rebuilds the adapter.
        this.kefuInfos = kefuInfos;

        tvConsultTime.setText("咨询时间: " + kefuInfos.getKefu_info().getOnline_time());
        tv_weixin.setText("关注 \"" + kefuInfos.getKefu_info().getWechat_public_number_title() + "\" 更多消息不错过");
        tv_tsdh.setText(kefuInfos.getComplaint_tel() + this.getString(R.string.gyjcts));
        // The loading layout switches to its content only on success; getKefuFail leaves it
        // unchanged.
        loading.showContent();

        // The FAQ list is passed as both adapter lists; setGroupIndicator(null) then removes the
        // default group arrow.
        demoAdapter = new DemoAdapter(mContext, kefuInfos.getFaq(), kefuInfos.getFaq());
        viewPage.setAdapter(demoAdapter);
        viewPage.setGroupIndicator(null);
    }

    @Override
    public void getKefuFail() {

    }

    @Override
    public void getWechatSuccess(KefuInfo kefuInfo) {
        wechatUrl = kefuInfo.url;
    }

    @Override
    public void getWechatFaild() {

    }

    @Override
    public void onClick(View v) {
        // Each handled id either finishes the screen, opens an external app or opens the dialer;
        // any other id does nothing.
        VdsAgent.onClick(this, v);
        Intent intent;
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.ll_mrrw:
                // Both link rows check DataUtil.isWeixinAvilible first and show the same toast
                // when it returns false.
                if (DataUtil.isWeixinAvilible(mContext)) {
                    StringUtil.copyContents(mContext, kefuInfos.getKefu_info().getWechat_public_number_title(), this.getString(R.string.gywxfzjtb));
                    try {
                        Uri uri = Uri.parse("weixin://");
                        Intent intent1 = new Intent(Intent.ACTION_VIEW, uri);

                        startActivity(intent1);
                    } catch (Exception e) {

                    }
                } else {
                    Toast toast = Toast.makeText(mContext, "请先安装微信客户端后重试", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }

                break;
            case R.id.ll_wechat:
                if (DataUtil.isWeixinAvilible(mContext)) {
                    // Parses wechatUrl as it stands; a failure to start it is swallowed.
                    try {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(wechatUrl));
                        startActivity(intent);
                    } catch (Exception e) {

                    }
                } else {
                    Toast toast = Toast.makeText(mContext, "请先安装微信客户端后重试", Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }

                break;
            case R.id.rl_call_tousu:
                // ACTION_DIAL opens the dialer with the complaint number from kefuInfos filled in;
                // it does not place the call itself.
                intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + kefuInfos.getComplaint_tel()));
                startActivity(intent);
                break;
        }
    }
}
