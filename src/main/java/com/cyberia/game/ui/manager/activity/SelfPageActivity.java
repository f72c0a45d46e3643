/*
 * Shows a user's profile page: a header with nickname, avatar, like count, reward amount and VIP
 * icons, above a four-page pager of that user's fragments, each given the userId from the
 * launching intent. initView first fills the header through an asynchronous comment-info request.
 * When the edit flag is set, each onStart refreshes the header from stored member info. Tabs and
 * pager stay in step both ways: a tab tap sets the pager item and restyles the tabs, and a swipe
 * reaches onPageSelected, which applies the same styling. The activity registers with EventBus in
 * initView, unregisters in onDestroy, and closes itself on a "finishSelfView" message.
 */
package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyberia.common.base.BasezActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.StringUtil;
import com.cyberia.common.commonwidget.TitleTextView;
import com.cyberia.common.commonwidget.ViewPagerFixed;
import com.cyberia.game.R;
import com.cyberia.game.bean.CommentSelfInfo;
import com.cyberia.game.bean.MemberInfo;
import com.cyberia.game.interfaces.CommentSelfInfoCallBack;
import com.cyberia.game.interfaces.MemberInfoCallBack;
import com.cyberia.game.ui.fragment.MyDianpinFragment;
import com.cyberia.game.ui.fragment.MyHuiDaFragment;
import com.cyberia.game.ui.fragment.MyPlayGameFragment;
import com.cyberia.game.ui.fragment.MyTiwenFragment;
import com.cyberia.game.ui.main.activity.PhotosShowActivity;
import com.cyberia.game.ui.main.adapter.FragmentAdapter;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.widget.CircleImageView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SelfPageActivity extends BasezActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.back_img)
    TextView backImg;
    @BindView(R.id.hg_icon)
    ImageView hgIcon;
    @BindView(R.id.act_recommend_view)
    ImageFilterView actRecommendView;
    @BindView(R.id.recharge_text)
    TextView rechargeText;
    @BindView(R.id.vip_icon)
    ImageView vipIcon;
    @BindView(R.id.edit_img)
    ImageView editImg;
    @BindView(R.id.recharge_parent)
    RelativeLayout rechargeParent;
    @BindView(R.id.avatar_image)
    CircleImageView avatarImage;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.like_num)
    TextView likeNum;
    @BindView(R.id.comment_num)
    TextView commentRewardNum;
    @BindView(R.id.tv_mytiwen)
    TextView tv_mytiwen;
    @BindView(R.id.v_tiwen)
    ImageFilterView v_tiwen;
    @BindView(R.id.tv_huida)
    TextView tv_huida;
    @BindView(R.id.v_huida)
    ImageFilterView v_huida;
    @BindView(R.id.rl_mytiwen)
    RelativeLayout rl_mytiwen;
    @BindView(R.id.rl_huida)
    RelativeLayout rl_huida;
    @BindView(R.id.consume_parent)
    RelativeLayout consumeParent;
    @BindView(R.id.act_sign_view)
    ImageFilterView actSignView;
    @BindView(R.id.consume_text)
    TextView consumeText;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    @BindView(R.id.title_text)
    TitleTextView titleText;
    @BindView(R.id.title_view_parent)
    RelativeLayout titleViewParent;
    /**
     * Read from the intent in initView before the pager is built, because every fragment and the
     * comment-info request receive it.
     */
    String userId = "";

    MemberInfo memberInfo;
    /**
     * Link the photo viewer opens on an avatar tap. Both the comment-info callback and showData
     * write it, so whichever finishes last wins. While it is empty, avatar taps do nothing.
     */
    String userLogoLink = "";
    /**
     * Static, so it holds the flag of the most recent launch, and each new launch overwrites it
     * for every reader.
     */
    public static String flag;
    /**
     * isShowEdit decides whether the edit icon is visible and whether onStart reloads the member
     * info.
     */
    public static void startAction(Context context, String userId, boolean isShowEdit,String flag) {
        Intent intent = new Intent(context, SelfPageActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("isShowEdit", isShowEdit);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        // The status bar colour is set as a side effect of supplying the layout id.
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.act_self_page;
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        userId = getIntent().getStringExtra("userId");
        flag = getIntent().getStringExtra("flag");
        boolean isShow = getIntent().getBooleanExtra("isShowEdit", false);
        if (isShow) {
            editImg.setVisibility(View.VISIBLE);
        } else {
            editImg.setVisibility(View.GONE);
        }
        // The pager is built before the header request is sent, so the fragments exist while the
        // header is still loading.
        initViewPage();
        DataRequestUtil.getInstance(mContext).getMyCommentInfo(userId, new CommentSelfInfoCallBack() {
            @Override
            public void getCallBack(CommentSelfInfo commentSelfInfo) {
                // The header comes from the user's comment info, which holds level, logo and
                // reward fields.
                userLogoLink = commentSelfInfo.getUser_logo();
                likeNum.setText(commentSelfInfo.getLike_count() + getString(R.string.yyciwk));
                nickName.setText(commentSelfInfo.getNick_name());
                vipIcon.setVisibility(View.VISIBLE);
                DataUtil.setVipImageView(commentSelfInfo.getUser_level(), vipIcon, hgIcon);
                ImageLoaderUtils.displayRound(mContext, avatarImage, commentSelfInfo.getUser_logo(), R.mipmap.avatar_default);
                // An empty reward amount counts as "0". The value is parsed as a double and
                // truncated to an int, so "12.8" shows as 12 followed by the yycoin string. A
                // non-numeric value makes parseDouble throw NumberFormatException.
                String rewardIntergralAmount=StringUtil.isEmpty(commentSelfInfo.getReward_intergral_amount())?"0":commentSelfInfo.getReward_intergral_amount();
                double amount = Double.parseDouble(rewardIntergralAmount);
                commentRewardNum.setText((int)amount + getString(R.string.yycoin));
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checked on every start, so coming back from AccountSafeActivity after opening it from
        // the edit icon reloads the header.
        boolean isShow = getIntent().getBooleanExtra("isShowEdit", false);
        if (isShow) {
            DataRequestUtil.getInstance(mContext).getMemberInfo(new MemberInfoCallBack() {
                @Override
                public void getCallBack(MemberInfo info) {
                    // The info argument is ignored. showData reads the stored member info through
                    // DataUtil instead.
                    showData();
                }
            });
        }
    }

    /**
     * An empty nickname falls back to the yyzwnc string, and an empty icon link falls back to the
     * default avatar. VIP icons here use vip level, while the comment-info callback uses user
     * level.
     */
    private void showData() {
        memberInfo = DataUtil.getMemberInfo(mContext);
        userLogoLink = memberInfo.getIcon_link();
        if (!StringUtil.isEmpty(memberInfo.getNick_name())) {
            nickName.setText(DataUtil.getMemberInfo(mContext).getNick_name());
        } else {
            nickName.setText(getString(R.string.yyzwnc));
        }
        if (!StringUtil.isEmpty(memberInfo.getIcon_link())) {
            ImageLoaderUtils.displayRound(mContext, avatarImage, memberInfo.getIcon_link(), R.mipmap.avatar_default);
        } else {
            avatarImage.setImageResource(R.mipmap.avatar_default);
        }
        DataUtil.setVipImageView(memberInfo.getVip_level(), vipIcon, hgIcon);
    }

    /**
     * Tab views map to pager indexes: recharge_parent 0, rl_mytiwen 1, rl_huida 2, consume_parent
     * 3, matching the fragment order in initViewPage.
     */
    @OnClick({R.id.back_img, R.id.edit_img, R.id.recharge_parent, R.id.consume_parent, R.id.avatar_image, R.id.rl_huida, R.id.rl_mytiwen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.edit_img:
                AccountSafeActivity.startAction(mContext);
                break;
            case R.id.recharge_parent:
                viewPage.setCurrentItem(0);
                showSelectView(true, false, false, false);
                break;
            case R.id.consume_parent:
                viewPage.setCurrentItem(3);
                showSelectView(false, false, false, true);
                break;
            case R.id.avatar_image:
                // Only a non-empty link opens the viewer, as a one-image list starting at index 0.
                if (!StringUtil.isEmpty(userLogoLink)) {
                    ArrayList<String> imageStr = new ArrayList<String>();
                    imageStr.add(userLogoLink);
                    PhotosShowActivity.startAction(mContext, imageStr, 0, "");
                }
                break;
            case R.id.rl_mytiwen:
                viewPage.setCurrentItem(1);
                showSelectView(false, true, false, false);
                break;
            case R.id.rl_huida:
                viewPage.setCurrentItem(2);
                showSelectView(false, false, true, false);
                break;
        }
    }

    /**
     * Each true flag restyles all four tabs. The chosen tab gets color_18, 16sp bold text and an
     * orange6 indicator, and the others get gray2, 14sp normal text and a transparent indicator.
     * Callers pass exactly one true. With all false nothing changes, and with several true the
     * last block applied wins, in the order recharge, tiwen, huida, consume.
     */
    private void showSelectView(boolean isRecharge, boolean isMyTiwen, boolean isHuida, boolean isConsume) {
        if (isRecharge) {
            rechargeText.setTextColor(getResources().getColor(R.color.color_18));
            rechargeText.setTextSize(16);
            rechargeText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            // actRecommendView is the indicator under the recharge tab, v_tiwen and v_huida sit
            // under the middle tabs, and actSignView sits under the consume tab.
            actRecommendView.setBackgroundColor(getResources().getColor(R.color.orange6));
            tv_mytiwen.setTextColor(getResources().getColor(R.color.gray2));
            tv_mytiwen.setTextSize(14);
            tv_mytiwen.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            v_tiwen.setBackgroundColor(getResources().getColor(R.color.transparent));
            tv_huida.setTextColor(getResources().getColor(R.color.gray2));
            tv_huida.setTextSize(14);
            tv_huida.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            v_huida.setBackgroundColor(getResources().getColor(R.color.transparent));
            actSignView.setBackgroundColor(getResources().getColor(R.color.transparent));
            consumeText.setTextColor(getResources().getColor(R.color.gray2));
            consumeText.setTextSize(14);
            consumeText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        }
        if (isMyTiwen) {
            rechargeText.setTextColor(getResources().getColor(R.color.gray2));
            rechargeText.setTextSize(14);
            rechargeText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            actRecommendView.setBackgroundColor(getResources().getColor(R.color.transparent));
            tv_mytiwen.setTextColor(getResources().getColor(R.color.color_18));
            tv_mytiwen.setTextSize(16);
            tv_mytiwen.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            v_tiwen.setBackgroundColor(getResources().getColor(R.color.orange6));
            tv_huida.setTextColor(getResources().getColor(R.color.gray2));
            tv_huida.setTextSize(14);
            tv_huida.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            v_huida.setBackgroundColor(getResources().getColor(R.color.transparent));
            actSignView.setBackgroundColor(getResources().getColor(R.color.transparent));
            consumeText.setTextColor(getResources().getColor(R.color.gray2));
            consumeText.setTextSize(14);
            consumeText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        }
        if (isHuida) {
            rechargeText.setTextColor(getResources().getColor(R.color.gray2));
            rechargeText.setTextSize(14);
            rechargeText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            actRecommendView.setBackgroundColor(getResources().getColor(R.color.transparent));
            tv_mytiwen.setTextColor(getResources().getColor(R.color.gray2));
            tv_mytiwen.setTextSize(14);
            tv_mytiwen.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            v_tiwen.setBackgroundColor(getResources().getColor(R.color.transparent));
            tv_huida.setTextColor(getResources().getColor(R.color.color_18));
            tv_huida.setTextSize(16);
            tv_huida.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            v_huida.setBackgroundColor(getResources().getColor(R.color.orange6));
            actSignView.setBackgroundColor(getResources().getColor(R.color.transparent));
            consumeText.setTextColor(getResources().getColor(R.color.gray2));
            consumeText.setTextSize(14);
            consumeText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        }
        if (isConsume) {
            rechargeText.setTextColor(getResources().getColor(R.color.gray2));
            rechargeText.setTextSize(14);
            rechargeText.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            actRecommendView.setBackgroundColor(getResources().getColor(R.color.transparent));
            tv_mytiwen.setTextColor(getResources().getColor(R.color.gray2));
            tv_mytiwen.setTextSize(14);
            tv_mytiwen.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            v_tiwen.setBackgroundColor(getResources().getColor(R.color.transparent));
            tv_huida.setTextColor(getResources().getColor(R.color.gray2));
            tv_huida.setTextSize(14);
            tv_huida.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            v_huida.setBackgroundColor(getResources().getColor(R.color.transparent));

            // For the consume tab the highlighted indicator is actSignView.
            actSignView.setBackgroundColor(getResources().getColor(R.color.orange6));
            consumeText.setTextColor(getResources().getColor(R.color.color_18));
            consumeText.setTextSize(16);
            consumeText.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }
    }


    private void initViewPage() {
        // The order in which fragments are added fixes the pager indexes that onViewClicked and
        // onPageSelected rely on.
        List<Fragment> fragments = new ArrayList<>();
        MyDianpinFragment myDianpinFragment = new MyDianpinFragment();
        myDianpinFragment.setuserId(userId);
        MyTiwenFragment myTiwenFragment = new MyTiwenFragment();
        myTiwenFragment.setuserId(userId);
        MyHuiDaFragment myHuiDaFragment = new MyHuiDaFragment();
        myHuiDaFragment.setuserId(userId);
        MyPlayGameFragment playGameFragment = new MyPlayGameFragment();//消费
        playGameFragment.setuserId(userId);
        fragments.add(myDianpinFragment);
        fragments.add(myTiwenFragment);
        fragments.add(myHuiDaFragment);
        fragments.add(playGameFragment);

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPage.setAdapter(fragmentAdapter);
        // A swipe reports its new page through onPageSelected, which keeps the tab styling in step
        // with the pager.
        viewPage.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions outside 0 to 3 leave the styling unchanged.
        if (position == 0) {
            showSelectView(true, false, false, false);
        } else if (position == 1) {
            showSelectView(false, true, false, false);
        } else if (position == 2) {
            showSelectView(false, false, true, false);
        } else if (position == 3) {
            showSelectView(false, false, false, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * EventBus delivers posted String events to this method on the main thread. Any string other
     * than "finishSelfView" is ignored.
     */
    public void onEventMainThread(String msg) {
        if ("finishSelfView".equals(msg)) {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the bus would keep referencing the destroyed activity and keep delivering
        // events to it.
        EventBus.getDefault().unregister(this);//反注册EventBus
    }

}
