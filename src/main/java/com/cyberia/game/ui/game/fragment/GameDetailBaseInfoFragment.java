/*
 * Builds the game detail page as a vertical stack of holder views inside one LinearLayout.
 * setViewData clears the layout and rebuilds it on every call. It adds sections in a fixed order:
 * slides, base info, the optional UplineWelfare, Fanli and introduction sections, VIP, optional
 * ChangShang, recommendations and feedback. Each holder receives the game details, or only the
 * inner game info, plus the activity, and its convertView is added to the layout. findWidgets must
 * run before setViewData, because it supplies the layout.
 */
package com.cyberia.game.ui.game.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyberia.game.R;
import com.cyberia.game.ui.base.BaseFragment;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.game.holder.ChangShangHolder;
import com.cyberia.game.ui.game.holder.FanliHolder;
import com.cyberia.game.ui.game.holder.FeedbackHolder;
import com.cyberia.game.ui.game.holder.GameBaseHolder;
import com.cyberia.game.ui.game.holder.GameIntroduceHolder;
import com.cyberia.game.ui.game.holder.GameRecommendHolder;
import com.cyberia.game.ui.game.holder.SlideImageHolder;
import com.cyberia.game.ui.game.holder.UplineWelfareHolder;
import com.cyberia.game.ui.game.holder.VipHolder;

public class GameDetailBaseInfoFragment extends BaseFragment {
    private LinearLayout baseInfoLayout;

    private GameDetailInfo gameDetailInfo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.createView(inflater.inflate(R.layout.fragment_game_detail_layout, container, false));
    }

    @Override
    protected void findWidgets() {
        baseInfoLayout = (LinearLayout) findView(R.id.base_info_layout);
    }

    /**
     * gameDetailInfo, its game info and its feature list must be non-null; each is dereferenced
     * without a check.
     */
    public void setViewData(GameDetailInfo gameDetailInfo) {
        this.gameDetailInfo = gameDetailInfo;
        // Clearing first means a repeated call replaces the sections instead of appending a second
        // copy.
        baseInfoLayout.removeAllViews();
        SlideImageHolder slideImageHolder = new SlideImageHolder();
        slideImageHolder.setData(gameDetailInfo, getActivity());
        slideImageHolder.refreshView();
        baseInfoLayout.addView(slideImageHolder.convertView);

        GameBaseHolder gameBaseHolder = new GameBaseHolder();
        gameBaseHolder.setData(gameDetailInfo, getActivity());
        gameBaseHolder.refreshView();
        baseInfoLayout.addView(gameBaseHolder.convertView);
        // Indexes 0 and 1 of the feature list are read only when present.
        if (gameDetailInfo.getGame_info().getGame_feature_list().size() > 0 && !TextUtils.isEmpty(gameDetailInfo.getGame_info().getGame_feature_list().get(0).getContent())) {
            UplineWelfareHolder uplineWelfareHolder = new UplineWelfareHolder();
            uplineWelfareHolder.setData(gameDetailInfo.getGame_info(), getActivity());
            baseInfoLayout.addView(uplineWelfareHolder.convertView);
            // setNormalLayoutHeight runs 30 ms after the holder's view has been added to the
            // layout, on this thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    uplineWelfareHolder.setNormalLayoutHeight();
                }
            }, 30);
        }
        // Needs at least two feature entries, with non-empty content at index 1; for example, a
        // one-item list skips this section even when index 0 showed UplineWelfare.
        if (gameDetailInfo.getGame_info().getGame_feature_list().size() > 1 && !TextUtils.isEmpty(gameDetailInfo.getGame_info().getGame_feature_list().get(1).getContent())) {
            FanliHolder fanliHolder = new FanliHolder();
            fanliHolder.setData(gameDetailInfo, getActivity());
            baseInfoLayout.addView(fanliHolder.convertView);
        }
        // TextUtils.isEmpty treats null and "" alike, so either one skips the introduction
        // section.
        if (!TextUtils.isEmpty(gameDetailInfo.getGame_info().getGame_introduce())) {
            GameIntroduceHolder gameIntroduceHolder = new GameIntroduceHolder();
            gameIntroduceHolder.setData(gameDetailInfo, getActivity());
            baseInfoLayout.addView(gameIntroduceHolder.convertView);
        }
        // The VIP section is added on every call, with no condition.
        VipHolder vipHolder = new VipHolder();
        vipHolder.setData(gameDetailInfo, getActivity());
        baseInfoLayout.addView(vipHolder.convertView);

        // ChangShangHolder, like UplineWelfareHolder, receives only the inner game info rather
        // than the whole details object.
        if (gameDetailInfo.getGame_info().getGame_control_info()!=null){
            ChangShangHolder changShangHolder = new ChangShangHolder();
            changShangHolder.setData(gameDetailInfo.getGame_info(), getActivity());
            baseInfoLayout.addView(changShangHolder.convertView);
        }

        // refreshView is called only for the slide, base and recommend holders; the other holders
        // are added as setData leaves them.
        GameRecommendHolder gameRecommendHolder = new GameRecommendHolder();
        gameRecommendHolder.setData(gameDetailInfo, getActivity());
        gameRecommendHolder.refreshView();
        baseInfoLayout.addView(gameRecommendHolder.convertView);
        // Feedback is always the last section in the stack.
        FeedbackHolder feedbackHolder = new FeedbackHolder();
        feedbackHolder.setData(gameDetailInfo, getActivity());
        baseInfoLayout.addView(feedbackHolder.convertView);

    }

}
