/*
 * Shows one home-page entrance as an icon and a name, sized so five fit across the screen, and
 * turns a tap into navigation. initView finds the child views, resizes the item and makes the
 * whole item clickable. refreshView fills the icon and name from the bound HomeEntranceBean.
 * onClick first enforces login when the entry asks for it, then records a statistic and picks a
 * destination by the entry's type string. For some types it also logs an analytics event built
 * from the shared Constants user fields.
 */
package com.cyberia.game.ui.home.holder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.ui.base.ReyBaseHolder;
import com.cyberia.game.ui.home.SpecailListsActivity;
import com.cyberia.game.ui.home.bean.HomeEntranceBean;
import com.cyberia.game.ui.main.activity.HomeKFActivity;
import com.cyberia.game.ui.main.activity.HomeTradeActivity;
import com.cyberia.game.ui.main.activity.NewGameStartActivity1;
import com.cyberia.game.ui.main.activity.jifen.PointsMallActivity;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.manager.activity.BringStockCenterActivity;
import com.cyberia.game.ui.manager.activity.GiftCenterActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.IntentUtils;
import com.cyberia.game.util.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class EntranceHolder extends ReyBaseHolder<HomeEntranceBean> implements View.OnClickListener {


    /**
     * Item root layout; initView overwrites its width so that entries share one row.
     */
    private LinearLayout xinyou;
    private ImageView imageView;
    private TextView textView;

    public EntranceHolder(View convertView) {
        super(convertView);
    }

    @Override
    public void setData(HomeEntranceBean homeBaseBean, Activity activity) {
        super.setData(homeBaseBean, activity);
    }

    @Override
    public void refreshView() {

        // Uses the game_icon resource as the placeholder for the icon URL.
        ImageLoaderUtils.display2(mActivity, imageView, mData.getIcon(),R.mipmap.game_icon);
        textView.setText(mData.getName());
    }

    @Override
    public void initView() {

        imageView = (ImageView) convertView.findViewById(R.id.imageView);
        textView = (TextView) convertView.findViewById(R.id.textView);
        xinyou = (LinearLayout) convertView.findViewById(R.id.xinyou);
        // mActivity must already be set when initView runs, because both the screen width and the
        // dp conversion need it. Example: on a 1080px-wide screen where 5dp converts to 15px, the
        // width is 1080 / 5 - 15 = 201px. The cast expects the item to sit in a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) xinyou.getLayoutParams();
        // five entries per row
        params.width = ScreenUtils.getPhoneWidth(mActivity) / 5 - (int) ScreenUtils.dpToPx(mActivity, 5);
        xinyou.setLayoutParams(params);

        // The click is on the whole item view, not only on the icon.
        convertView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // "1" is compared first, so a null flag just skips the check. A logged-out user is sent to
        // login and nothing else happens, so that tap is not counted in the statistic below.
        if ("1".equals(mData.getIs_verification_login())&&!DataUtil.isLogin(mActivity)) {//校验登录
            IntentUtils.startAty(mActivity, LoginActivity.class);
            return;
        }

        // The statistic key joins type and param with no separator, e.g. type "special" and param
        // "12" give "nav.special12".
        DataRequestUtil.getInstance(mActivity).statisticsAdv("nav." + mData.getType() + mData.getParam());

        // Types are matched in order and case-sensitively. A type that matches no branch still
        // records the statistic but opens nothing.
        if (mData.getType().equals("newGame")) {
            // Analytics payload built from the shared Constants user fields. The same four keys
            // are repeated in the couponCore, accountTransaction and todayKaifu branches, each
            // with a different event name.
            Map<String, Object> map = new HashMap<>();
            map.put("age1", String.valueOf(Constants.age));
            map.put("sex", Constants.sex);
            map.put("level", Constants.level);
            map.put("username", Constants.username);
            MobclickAgent.onEventObject(mActivity, "ClickIcon_NewGameFirstRelease", map);
            IntentUtils.startAty(mActivity, NewGameStartActivity1.class);
        } else if (mData.type.equals("couponCore")) {//优惠券中心
            Map<String, Object> map = new HashMap<>();
            map.put("age1", String.valueOf(Constants.age));
            map.put("sex", Constants.sex);
            map.put("level", Constants.level);
            map.put("username", Constants.username);
            MobclickAgent.onEventObject(mActivity, "ClickIcon_CouponCenter", map);
            BringStockCenterActivity.startAction(mActivity);
        } else if (mData.type.equals("special")) {//专题
            // For a special entry, param is forwarded under the "activeId" extra.
            IntentUtils.startAty(mActivity, SpecailListsActivity.class, "activeId", mData.getParam());
        } else if (mData.type.equals("integral")) {//积分
            IntentUtils.startAty(mActivity, PointsMallActivity.class);
        } else if (mData.type.equals("accountTransaction")) {//账号交易
            Map<String, Object> map = new HashMap<>();
            map.put("age1", String.valueOf(Constants.age));
            map.put("sex", Constants.sex);
            map.put("level", Constants.level);
            map.put("username", Constants.username);
            MobclickAgent.onEventObject(mActivity, "ClickIcon_AccountTransaction", map);
            IntentUtils.startAty(mActivity, HomeTradeActivity.class);
        } else if (mData.type.equals("todayKaifu")) {//今日开服
            Map<String, Object> map = new HashMap<>();
            map.put("age1", String.valueOf(Constants.age));
            map.put("sex", Constants.sex);
            map.put("level", Constants.level);
            map.put("username", Constants.username);
            MobclickAgent.onEventObject(mActivity, "ClickIcon_OpenServiceToday", map);
            HomeKFActivity.startAction(mActivity);
        } else if (mData.type.equals("h5")) {

            // h5 entries pass both param and the entry name to the web activity.
            AdWebViewActivity.startAction(mActivity, mData.getParam(),mData.getName());
        } else if (mData.type.trim().equals("giftCenter")) {//(开启礼包 礼包中心)
            IntentUtils.startAty(mActivity, GiftCenterActivity.class);
        } else if (mData.type.trim().equals("outer_contact")) {
            // Param must be a URI some installed app can view; otherwise the tap does nothing.
            try {
                mActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(mData.getParam())));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }




}
