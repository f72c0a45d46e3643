/*
 * Builds the game detail header, which is either a looping video player or a static image of the
 * same size. initView sizes both views once. Each refreshView call rebuilds the controller, sets
 * the URL and starts the player through initViews, then shows the player or the image depending on
 * whether a video URL exists. The mute state is kept under one SharedPreferences key: the mute
 * button writes it, and the state listener reads it when playback reaches state 1.
 */
package com.cyberia.game.ui.game.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dueeeke.videoplayer.player.VideoView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.R;
import com.cyberia.game.ui.base.ReyBaseHolder;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.CompleteView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.ErrorView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.GestureView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.PrepareView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.StandardVideoController;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.TitleView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.VodControlView;
import com.cyberia.game.util.ScreenUtils;

public class PlayerHolder extends ReyBaseHolder<GameDetailInfo.GameInfoBean> {
    private VideoView player;
    private ImageView ivVideo;

    /**
     * Both fields are replaced with new instances on every refreshView.
     */
    StandardVideoController controller;
    VodControlView vodControlView;
    /**
     * One listener instance is shared across binds and is registered with the player on each
     * initViews call.
     */
    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {

        }

        @Override
        public void onPlayStateChanged(int playState) {
            //监听VideoView的播放状态
            if (playState == 1) {
                // The default of true means playback starts muted until the user unmutes once, and
                // that choice then persists.
                boolean aBoolean = SPUtils.getSharedBooleanData(mActivity, "sp_key_first_new_gamemec", true);
                player.setMute(aBoolean);
            }
        }
    };

    public PlayerHolder(View convertView) {
        super(convertView);
    }

    @Override
    public void refreshView() {
        // initViews runs on every bind before the visibility check, so the controller and URL are
        // set even when the URL is empty.
        initViews(mData.getVideo_url());

        if (mData.getVideo_url() != null && !TextUtils.isEmpty(mData.getVideo_url())) {
            ivVideo.setVisibility(View.GONE);
            player.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(player, View.VISIBLE);
        } else {
            player.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(player, View.GONE);
            // With no video, the cover image is shown as a rounded placeholder, using the game
            // icon while it loads or on failure.
            ImageLoaderUtils.displayCorners(mActivity, ivVideo, mData.getVideo_img_url(), R.mipmap.game_icon);
            ivVideo.setVisibility(View.VISIBLE);

        }

        // A non-empty banner is loaded into the same image view after the cover, so it replaces
        // the cover there; when the video is visible, the image view stays hidden.
        if (mData.getBanner_url() != null && !TextUtils.isEmpty(mData.getBanner_url())) {
            ImageLoaderUtils.displayCornersnos(mActivity, ivVideo, mData.getBanner_url());
        }

    }

    @Override
    public void initView() {
        player = convertView.findViewById(R.id.player);
        ivVideo = convertView.findViewById(R.id.iv_video);

        int maxWidth = ScreenUtils.getPhoneWidth(mActivity) - ScreenUtils.dpToPxInt(mActivity, 15 * 2);
        // Same sizing as the thumbnails: 1080 px at density 3 gives 990 px wide and 990*478/848 =
        // 558 px high.
        int height = maxWidth * 478 / 848;


        // Both casts require the player and the image to sit in a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) player.getLayoutParams();
        layoutParams.width = maxWidth;
        layoutParams.height = height;
        player.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams ivLayoutParams = (RelativeLayout.LayoutParams) ivVideo.getLayoutParams();
        ivLayoutParams.width = maxWidth;
        ivLayoutParams.height = height;
        ivVideo.setLayoutParams(ivLayoutParams);
    }

    private void initViews(String url) {
        //创建控制器
         controller = new StandardVideoController(mActivity);
        PrepareView prepareView = new PrepareView(mActivity);//准备播放界面
        ImageView thumb = prepareView.findViewById(R.id.thumb);
        // The thumbnail is loaded only when a cover URL exists; otherwise the prepare view keeps
        // its layout default.
        if (mData.getVideo_img_url() != null) {
            ImageLoaderUtils.displayCornersnos(mActivity, thumb, mData.getVideo_img_url());

        }
        controller.addControlComponent(prepareView);
        controller.addControlComponent(new CompleteView(mActivity)); //自动完成播放界面
        controller.addControlComponent(new ErrorView(mActivity)); //错误界面
        TitleView titleView = new TitleView(mActivity);//标题栏
        controller.addControlComponent(titleView);
        vodControlView = new VodControlView(mActivity);//点播控制条
        controller.addControlComponent(vodControlView);
        // The volume button flips mute on the player and stores the new state, so the next time
        // playback reaches state 1 it reapplies what the user chose.
        vodControlView.setOnItemClickLitener(new VodControlView.setOnItemClickListener() {
            @Override
            public void onItemClick(ImageView imageView) {
                if (player.isMute()) {
                    imageView.setImageResource(R.drawable.dkplayer_ic_action_volume_up);

                    player.setMute(false);
                    SPUtils.setSharedBooleanData(mActivity, "sp_key_first_new_gamemec", false);

                } else {
                    imageView.setImageResource(R.drawable.dkplayer_ic_action_volume_off);
                    player.setMute(true);
                    SPUtils.setSharedBooleanData(mActivity, "sp_key_first_new_gamemec", true);

                }
            }
        });
        GestureView gestureView = new GestureView(mActivity);//滑动控制视图
        controller.addControlComponent(gestureView);
        //允许滑动调节进度
        controller.setCanChangePosition(true);
        //设置标题
        titleView.setTitle("");

        controller.setEnableInNormal(true);
        player.setVideoController(controller);
        // The URL is set before the listener and looping, and start is called last once everything
        // is configured.
        player.setUrl(url);

        player.addOnStateChangeListener(mOnStateChangeListener);
        player.setLooping(true);
        player.start();

    }


}
