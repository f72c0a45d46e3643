/*
 * Shows a section banner with a title, sized to screen width minus 24dp. Tapping it sends the user
 * to a destination chosen by the item's jump type. initView caches the views and sets the click
 * listener, and refreshView sizes and loads the image. onClick may first require login. It then
 * opens a list screen, an in-app web page, or an external ACTION_VIEW intent based on the item's
 * param.
 */
package com.cyberia.game.ui.home.holder;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.ui.base.ReyBaseHolder;
import com.cyberia.game.ui.home.SpecailListsActivity;
import com.cyberia.game.ui.home.bean.HomeListTypeBean;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.IntentUtils;
import com.cyberia.game.util.ScreenUtils;

public class FirstRemHolderTwo extends ReyBaseHolder<HomeListTypeBean> implements View.OnClickListener {
    private TextView holderTwoTitle;
    private TextView holderTwoMore;
    private ImageView holderTwoImg;

    public FirstRemHolderTwo(View converView) {
        super(converView);

    }

    @Override
    public void refreshView() {

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holderTwoImg.getLayoutParams();
        layoutParams.width = ScreenUtils.getPhoneWidth(mActivity) - (int) ScreenUtils.dpToPx(mActivity, 24);
        // Height is 177/351 of width using integer division. For example, 1056 px wide gives
        // 186912 / 351 = 532 px.
        layoutParams.height = layoutParams.width * 177 / 351;
        holderTwoImg.setLayoutParams(layoutParams);

        ImageLoaderUtils.display(mActivity, holderTwoImg, mData.getUrl_img(), R.mipmap.banner_photo);
        holderTwoTitle.setText(mData.getTitle());
    }

    @Override
    public void initView() {
        holderTwoTitle = (TextView) convertView.findViewById(R.id.holder_two_title);
        holderTwoMore = (TextView) convertView.findViewById(R.id.holder_two_more);
        holderTwoImg = (ImageView) convertView.findViewById(R.id.holder_two_img);

        convertView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Items flagged "1" need a logged-in user. Without one, the login screen opens and the
        // return skips the jump entirely.
        if("1".equals(mData.getIf_check())){
            if (!DataUtil.isLogin(mActivity)) {
                IntentUtils.startAty(mActivity, LoginActivity.class);
                return;
            }
        }

        // game_newinfo and special both open the same list screen with the item id as "activeId".
        // A jump type not listed here makes the tap do nothing.
        if ("game_newinfo".equals(mData.getJump_type())) {
            IntentUtils.startAty(mActivity, SpecailListsActivity.class, "activeId", mData.getId());
        } else if ("special".equals(mData.getJump_type())) {
            IntentUtils.startAty(mActivity, SpecailListsActivity.class, "activeId", mData.getId());
        } else if ("outer_h5".equals(mData.getJump_type())) {
            AdWebViewActivity.startAction(mActivity,mData.getParam());
        } else if ("outer_contact".equals(mData.getJump_type())) {
            // outer_contact and outer_web both hand the param URI to whichever app handles
            // ACTION_VIEW.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mData.getParam()));

            try {
                mActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else if ("outer_web".equals(mData.getJump_type())) {

            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(mData.getParam());
            intent.setData(content_url);
            try {
                mActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }

        }
    }
}
