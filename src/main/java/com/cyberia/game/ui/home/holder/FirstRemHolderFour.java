/*
 * Renders a promoted-game card from a HomeListTypeBean and opens a target on tap. refreshView
 * tints the title and info area with the bean's color and loads the banner. When details is
 * non-empty, it fills the card from the first entry only: icon, main and branch names, version and
 * player count, up to three benefit tags, and a discount badge. With an empty list it shrinks the
 * banner and hides the whole card. bgImageHeight, read once in initView, lets a recycled holder
 * restore the banner height. onClick requires login when if_check is "1", then routes by
 * jump_type.
 */
package com.cyberia.game.ui.home.holder;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.ui.base.ReyBaseHolder;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.home.bean.HomeListItemBean;
import com.cyberia.game.ui.home.bean.HomeListTypeBean;
import com.cyberia.game.ui.manager.activity.AdWebViewActivity;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.IntentUtils;
import com.cyberia.game.util.MathUtils;
import com.cyberia.game.util.ScreenUtils;

import java.util.List;

public class FirstRemHolderFour extends ReyBaseHolder<HomeListTypeBean> implements View.OnClickListener {


    private ImageView holderFourBgImage;
    private ImageView gameIconFour;
    private TextView holderFourTitle;
    private TextView holderFourGameName;
    private TextView holderFourFuName;
    private TextView holderFourGameInfo;
    private TextView holderFourTagOne;
    private TextView holder_four_tag_two;
    private TextView holderFourTagThree;
    private LinearLayout game_info_layout;
    private TextView discount;
    /**
     * Banner height as inflated; refreshView writes it back for non-empty items.
     */
    private int bgImageHeight;


    public FirstRemHolderFour(View convertView) {
        super(convertView);
    }

    @Override
    public void refreshView() {
        // The listener is set again on every refresh. It reads mData when tapped, not when set.
        convertView.setOnClickListener(this);
        if (!TextUtils.isEmpty(mData.getColor())) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse. The
            // catch leaves both backgrounds as they were, which on a recycled view means the
            // previous item's color.
            try {
                game_info_layout.setBackgroundColor(Color.parseColor(mData.getColor()));
                holderFourTitle.setBackgroundColor(Color.parseColor(mData.getColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // The banner loads even when the card is about to be hidden.
        ImageLoaderUtils.display(mActivity, holderFourBgImage, mData.getUrl_img(), R.mipmap.banner_photo);
        List<HomeListItemBean> details = mData.getDetails();
        // Each setVisibility in this method is followed by the matching
        // VdsAgent.onSetViewVisibility call; keep them together when changing one.
        if (details.size() > 0) {
            convertView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(convertView, View.VISIBLE);
            RelativeLayout.LayoutParams bgParams = (RelativeLayout.LayoutParams) holderFourBgImage.getLayoutParams();
            // Restores the inflated height in case this holder earlier bound an empty item and set
            // the banner to 330dp.
            bgParams.height = bgImageHeight;
            holderFourBgImage.setLayoutParams(bgParams);
            game_info_layout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(game_info_layout, View.VISIBLE);
            // Only the first detail is shown; any later entries are ignored by this card.
            HomeListItemBean homeListItemBean = mData.getDetails().get(0);
            ImageLoaderUtils.displayCorners(mActivity, gameIconFour, homeListItemBean.getIcon(),R.mipmap.game_icon);
            holderFourTitle.setText(mData.getIntroduction());
            holderFourGameName.setText(homeListItemBean.getGame_name_main());


            // The branch-name view is hidden when the name is empty, yet its text is still set
            // below. A hidden view therefore holds empty or null text.
            if (TextUtils.isEmpty(homeListItemBean.getGame_name_branch())) {
                holderFourFuName.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holderFourFuName, View.GONE);
            } else {
                holderFourFuName.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holderFourFuName, View.VISIBLE);
            }
            holderFourFuName.setText(homeListItemBean.getGame_name_branch());
            // Example: version "1.2" and played count 35 display as "1.2 · 35w人在玩".
            holderFourGameInfo.setText(homeListItemBean.getVersion() + " · " + homeListItemBean.getPlayed_count() + "w人在玩");
            // Benefits are split on a literal plus sign. "A+B+C+D" gives four parts, and only the
            // first three show. "A+B" shows two tags and hides the third with GONE. An empty
            // string gives one empty part, so tag one is visible but blank.
            String[] split = homeListItemBean.getBenefits().split("\\+");
            if (split.length >= 3) {
                holderFourTagOne.setText(split[0]);
                holder_four_tag_two.setText(split[1]);
                holderFourTagThree.setText(split[2]);

                holderFourTagOne.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holderFourTagOne, View.VISIBLE);
                holder_four_tag_two.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder_four_tag_two, View.VISIBLE);
                holderFourTagThree.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holderFourTagThree, View.VISIBLE);

            } else if (split.length == 2) {
                holderFourTagOne.setText(split[0]);
                holder_four_tag_two.setText(split[1]);

                holderFourTagOne.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holderFourTagOne, View.VISIBLE);
                holder_four_tag_two.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder_four_tag_two, View.VISIBLE);
                holderFourTagThree.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holderFourTagThree, View.GONE);
            } else if (split.length == 1) {
                holderFourTagOne.setText(split[0]);

                holderFourTagOne.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holderFourTagOne, View.VISIBLE);
                holder_four_tag_two.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder_four_tag_two, View.GONE);
                holderFourTagThree.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holderFourTagThree, View.GONE);
            } else {
                // Reached only when split returns no parts, e.g. for "+" or "++", since trailing
                // empty strings are dropped. INVISIBLE keeps the tags' space, unlike GONE in the
                // other branches.
                holderFourTagOne.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holderFourTagOne, View.INVISIBLE);
                holder_four_tag_two.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder_four_tag_two, View.INVISIBLE);
                holderFourTagThree.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holderFourTagThree, View.INVISIBLE);
            }
            // The badge shows only for game type "2" with a discount below 1. Example: 0.5 becomes
            // "5.0" before MathUtils.getDouble1 formats it and 折 is appended. A discount of 1 or
            // more hides the badge.
            if ("2".equals(homeListItemBean.getGame_type()) && homeListItemBean.getDiscount() < 1) {
                discount.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(discount, View.VISIBLE);
                discount.setText(MathUtils.getDouble1(homeListItemBean.getDiscount() * 10 + "") + "折");
            } else {
                discount.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(discount, View.GONE);
            }
        } else {
            // The banner is set to 330dp before the card is hidden; the other branch restores
            // the original height and the info layout when recycled to a filled item.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holderFourBgImage.getLayoutParams();
            int dpAheight = (int) ScreenUtils.dpToPx(mActivity, 330);
            params.height = dpAheight;
            holderFourBgImage.setLayoutParams(params);
            game_info_layout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(game_info_layout, View.GONE);
            convertView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(convertView, View.GONE);
        }
    }

    @Override
    public void initView() {
        holderFourBgImage = (ImageView) convertView.findViewById(R.id.holder_four_bg_image);
        bgImageHeight = holderFourBgImage.getLayoutParams().height;
        gameIconFour = (ImageView) convertView.findViewById(R.id.game_icon_four);
        holderFourTitle = (TextView) convertView.findViewById(R.id.holder_four_title);
        holderFourGameName = (TextView) convertView.findViewById(R.id.holder_four_game_name);
        holderFourFuName = (TextView) convertView.findViewById(R.id.holder_four_fu_name);
        holderFourGameInfo = (TextView) convertView.findViewById(R.id.holder_four_game_info);
        holderFourTagOne = (TextView) convertView.findViewById(R.id.holder_four_tag_one);
        holder_four_tag_two = (TextView) convertView.findViewById(R.id.holder_four_tag_two);
        holderFourTagThree = (TextView) convertView.findViewById(R.id.holder_four_tag_three);
        game_info_layout = (LinearLayout) convertView.findViewById(R.id.game_info_layout);
        discount = (TextView) convertView.findViewById(R.id.discount);
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        // A null flag skips the check; a logged-out user on a flagged card is sent to login and
        // the tap goes no further.
        if ("1".equals(mData.getIf_check()) && !DataUtil.isLogin(mActivity)) {//校验登录
            IntentUtils.startAty(mActivity, LoginActivity.class);
            return;
        }
        if ("game_newinfo".equals(mData.getJump_type())) {
            // get(0) expects a first detail. refreshView hides the card when the list is empty,
            // and a GONE view receives no taps.
            IntentUtils.startAty(mActivity, GameDetailActivityNew.class, "gameId", mData.getDetails().get(0).getGame_id());
        } else if ("outer_h5".equals(mData.getJump_type())) {
            // outer_h5 opens param in the in-app web activity.
            AdWebViewActivity.startAction(mActivity, mData.getParam());
        } else if ("outer_contact".equals(mData.getJump_type())) {
            try {
                mActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(mData.getParam())));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else if ("outer_web".equals(mData.getJump_type())) {
            // outer_web sends the same VIEW intent as outer_contact, built in steps. If no app can
            // handle the URI, the exception is printed and nothing opens. Any other jump_type does
            // nothing.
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
