/*
 * Binds one game into a larger card with icon, names, an info line, up to three benefit tags, an
 * optional banner image, a divider and a discount label. Tapping it opens the game's detail
 * screen. initView caches the views once. The owner sets title and isVisible through the setters.
 * refreshView then resizes the banner and fills every view from mData, so isVisible must be set
 * before refreshView for it to take effect.
 */
package com.cyberia.game.ui.home.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.game.R;
import com.cyberia.game.ui.base.BaseHolder;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.home.bean.HomeListItemBean;
import com.cyberia.game.util.IntentUtils;
import com.cyberia.game.util.MathUtils;
import com.cyberia.game.util.ScreenUtils;
import com.cyberia.game.xutils.x;

public class FirstRemHolderThreeItem extends BaseHolder<HomeListItemBean> implements View.OnClickListener {
    private ImageView gameIconThree;
    private ImageView holderThreeImg;
    private TextView gameNameThree;
    private TextView gameFuThree;
    private View view_line;
    private TextView gameInfoThree;
    private TextView gameTagOneThree;
    private TextView gameTagTwoThree;
    private TextView gameTagThreeThree;
    private CardView holder_three_card;
    private String title;
    /**
     * Decides whether the divider shows when no banner is shown. It is read only by refreshView.
     */
    private boolean isVisible;
    private TextView discount;
    private RelativeLayout discount_layout;

    @Override
    public View initView() {
        View view = View.inflate(x.app(), R.layout.first_rem_holder_three_item, null);
        gameIconThree = view.findViewById(R.id.game_icon_three);
        holderThreeImg = view.findViewById(R.id.holder_three_img);
        gameNameThree = view.findViewById(R.id.game_name_three);
        gameFuThree = view.findViewById(R.id.game_fu_three);
        view_line = view.findViewById(R.id.view_line);
        gameInfoThree = view.findViewById(R.id.game_info_three);
        gameTagOneThree = view.findViewById(R.id.game_tag_one_three);
        gameTagTwoThree = view.findViewById(R.id.game_tag_two_three);
        gameTagThreeThree = view.findViewById(R.id.game_tag_three_three);
        holder_three_card = view.findViewById(R.id.holder_three_card);
        discount = view.findViewById(R.id.discount);
        discount_layout = view.findViewById(R.id.discount_layout);


        view.setOnClickListener(this);
        return view;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    @Override
    public void refreshView() {

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holderThreeImg.getLayoutParams();
        // The banner is sized to screen width minus 24dp, and its height is 422/750 of that width
        // using integer division. For example, 1056 px wide gives 1056 * 422 / 750 = 594 px high.
        layoutParams.width = ScreenUtils.getPhoneWidth(mActivity) - (int) ScreenUtils.dpToPx(mActivity, 24);
        layoutParams.height = layoutParams.width * 422 / 750;
        holderThreeImg.setLayoutParams(layoutParams);

        ImageLoaderUtils.displayCorners(mActivity, gameIconThree, mData.getIcon(), R.mipmap.game_icon);
        gameNameThree.setText(mData.getGame_name_main());
        // The subtitle is hidden when the branch name is null or empty, but its text is set either
        // way.
        if (TextUtils.isEmpty(mData.getGame_name_branch())) {
            gameFuThree.setVisibility(View.GONE);
        } else {
            gameFuThree.setVisibility(View.VISIBLE);
        }
        gameFuThree.setText(mData.getGame_name_branch());
        // For example, version "RPG" with a played count of 12 reads "RPG · 12w人在玩".
        gameInfoThree.setText(mData.getVersion() + " · " + mData.getPlayed_count() + "w人在玩");
        // Benefits are split on literal plus signs, and up to three pieces fill the tags. "A+B"
        // fills two tags and hides the third. Pieces after the third are not shown.
        String[] split = mData.getBenefits().split("\\+");
        if (split.length >= 3) {
            gameTagOneThree.setText(split[0]);
            gameTagTwoThree.setText(split[1]);
            gameTagThreeThree.setText(split[2]);
            gameTagOneThree.setVisibility(View.VISIBLE);
            gameTagTwoThree.setVisibility(View.VISIBLE);
            gameTagThreeThree.setVisibility(View.VISIBLE);
        } else if (split.length == 2) {
            gameTagOneThree.setText(split[0]);
            gameTagTwoThree.setText(split[1]);
            gameTagOneThree.setVisibility(View.VISIBLE);
            gameTagTwoThree.setVisibility(View.VISIBLE);
            gameTagThreeThree.setVisibility(View.GONE);
        } else if (split.length == 1) {
            gameTagOneThree.setText(split[0]);
            gameTagOneThree.setVisibility(View.VISIBLE);
            gameTagTwoThree.setVisibility(View.GONE);
            gameTagThreeThree.setVisibility(View.GONE);
        } else {
            gameTagOneThree.setVisibility(View.INVISIBLE);
            gameTagTwoThree.setVisibility(View.INVISIBLE);
            gameTagThreeThree.setVisibility(View.INVISIBLE);
        }

        // The banner shows only when the flag is "1" and a banner URL is present, and the divider
        // is then hidden. Otherwise the card is hidden and the divider follows isVisible.
        if ("1".equals(mData.getIs_show_banner_url()) && !TextUtils.isEmpty(mData.getBanner_url())) {
            holder_three_card.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.GONE);
            ImageLoaderUtils.display(mActivity, holderThreeImg, mData.getBanner_url(), R.mipmap.banner_photo);
        } else {
            holder_three_card.setVisibility(View.GONE);
            if (isVisible) {
                view_line.setVisibility(View.VISIBLE);
            } else {
                view_line.setVisibility(View.GONE);
            }
        }
        //折扣
        if ("2".equals(mData.getGame_type()) && mData.getDiscount() < 1) {
            discount_layout.setVisibility(View.VISIBLE);
            // This shows only for game type "2" with a discount below 1. 0.5 becomes "5.0" before
            // MathUtils.getDouble1 formats it, and no suffix is added.
            discount.setText("" + MathUtils.getDouble1((mData.getDiscount() * 10 + "")));
        } else {
            discount_layout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // The game id and name are passed as the "gameId" and "gameName" extras.
        IntentUtils.startAty(mActivity, GameDetailActivityNew.class, "gameId", mData.getGame_id(),"gameName",mData.getGame_name());
    }
}
