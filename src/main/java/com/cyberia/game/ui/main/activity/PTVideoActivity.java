/*
 * Plays one video full screen and on a loop. startAction passes the video address as the
 * "Videourl" extra. initView reads it, builds a StandardVideoController with prepare, completion,
 * error, title, playback-control and gesture components, attaches it to the bound VideoView and
 * starts playback through an ExoPlayer-backed factory. A click on the control bar's item toggles
 * mute and swaps its icon, and a play-state listener clears mute. Playback follows the activity
 * lifecycle, resuming in onResume, pausing in onPause and released in onDestroy, and the back view
 * closes the screen.
 */
package com.cyberia.game.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
import com.cyberia.common.base.BasezActivity;
import com.cyberia.game.R;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.CompleteView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.ErrorView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.GestureView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.PrepareView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.StandardVideoController;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.TitleView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.VodControlView;
import com.cyberia.game.ui.main.videogame.newvideo.ProxyVideoCacheManager;

public class PTVideoActivity extends BasezActivity {
    @BindView(R.id.player)
    VideoView mVideoView;
    StandardVideoController controller;
    VodControlView vodControlView;
    String Videourl;

    /**
     * The extra key written here must match the key initView reads; a caller that is not an
     * activity would also need a new-task flag, which is not set.
     */
    public static void startAction(Context context, String Videourl) {
        Intent intent = new Intent(context, PTVideoActivity.class);
        intent.putExtra("Videourl", Videourl);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // A missing extra gives null here, and that null is passed on as the address.
        Videourl = getIntent().getStringExtra("Videourl");
        String proxyUrl = ProxyVideoCacheManager.getProxy(this).getProxyUrl(Videourl);
        mVideoView.setUrl(proxyUrl);
        controller = new StandardVideoController(this);

        PrepareView prepareView = new PrepareView(this);//准备播放界面
        ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
        // Components are added first; the controller is attached to the VideoView only after all
        // of them are added and configured.
        controller.addControlComponent(prepareView);
        controller.addControlComponent(new CompleteView(this));//自动完成播放界面
        controller.addControlComponent(new ErrorView(this));//错误界面
        TitleView titleView = new TitleView(this);//标题栏
        controller.addControlComponent(titleView);
        vodControlView = new VodControlView(this);//点播控制条
        controller.addControlComponent(vodControlView);
        // The control bar hands over the clicked ImageView; the handler reads the player's current
        // mute state, flips it, and shows volume-off when muting and volume-up when unmuting.
        vodControlView.setOnItemClickLitener(new VodControlView.setOnItemClickListener() {
            @Override
            public void onItemClick(ImageView view) {
                if (mVideoView.isMute()) {
                    view.setImageResource(R.drawable.dkplayer_ic_action_volume_up);
                    mVideoView.setMute(false);
                } else {
                    view.setImageResource(R.drawable.dkplayer_ic_action_volume_off);
                    mVideoView.setMute(true);
                }
            }
        });
        controller.addControlComponent(new GestureView(this));//滑动控制视图
        controller.setCanChangePosition(true);//正常播放器是否可滑动调整进度
        // An empty title, so the title bar shows no text.
        titleView.setTitle("");
        controller.setEnableInNormal(true);
        mVideoView.setVideoController(controller); //设置控制器

        //设置视频地址
        mVideoView.setUrl(Videourl);
        mVideoView.addOnStateChangeListener(mOnStateChangeListener);
        // The factory and looping are set after the address and before start, so playback uses the
        // ExoPlayer factory and begins again when the video ends.
        mVideoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        mVideoView.setLooping(true);
        mVideoView.start();
    }

    /**
     * Only play-state changes are acted on; player-state changes are received and ignored.
     */
    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {
        }

        @Override
        public void onPlayStateChanged(int playState) {
            //播放状态为 1 时取消静音
            if (playState == 1) {
                mVideoView.setMute(false);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // These null checks guard the lifecycle callbacks against the field not being bound.
        if (mVideoView != null)
            mVideoView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null)
            mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null)
            mVideoView.release();
    }

    @OnClick({R.id.back_img})
    public void onViewClicked(View view) {
        // The binding routes only back_img here, so any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_video;
    }
}
