package com.cyberia.game.ui.main.videogame.newvideo;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.game.R;
import com.cyberia.game.app.BaseVideoActivity;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.TikToksAdapter;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the videos of the footprint grid one page at a time, starting at the video that was
 * tapped; a like made here tells the grid to reload ("zujiLike").
 */
public class NewVideoActivity extends BaseVideoActivity<VideoView> {
    private RecyclerView mRecyclerView;

    private List<GameInfo.GameListBean> mVideoList = new ArrayList<>();
    private TikToksAdapter mTikTokAdapter;
    private StandardVideoController mController;
    private ViewPagerLayoutManager mLayoutManager;
    private int mCurPos = -1;
    private int mStartPos;

    public static void startAction(Context context, GameInfo gameInfo, int position, Pagination pagination) {
        Intent intent = new Intent(context, NewVideoActivity.class);
        intent.putExtra("gameInfo", gameInfo);
        intent.putExtra("position", position);
        intent.putExtra("page", pagination == null ? 1 : pagination.page);
        context.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_vertical_video;
    }

    @Override
    public void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.rv);
    }

    @Override
    protected void initData() {
        GameInfo gameInfo = (GameInfo) getIntent().getSerializableExtra("gameInfo");
        if (gameInfo != null && gameInfo.getGame_list() != null) {
            mVideoList.addAll(gameInfo.getGame_list());
        }
        mStartPos = getIntent().getIntExtra("position", 0);
        mVideoView = new VideoView(this);
        mVideoView.setRenderViewFactory(TikTokRenderViewFactory.create());
        mVideoView.setLooping(true);
        mController = new StandardVideoController(this);
        mVideoView.setVideoController(mController);

        mTikTokAdapter = new TikToksAdapter(this, mVideoList, true);
        mTikTokAdapter.setOnItemClickLitener(new TikToksAdapter.setOnItemClickListener() {
            @Override
            public void onItemClick() {
            }
        });
        mLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mTikTokAdapter);
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                if (mCurPos == -1) {
                    startPlay(mStartPos);
                }
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                if (mCurPos == position) {
                    mVideoView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                if (mCurPos == position) return;
                startPlay(position);
            }
        });
        if (mStartPos > 0 && mStartPos < mVideoList.size()) {
            mRecyclerView.scrollToPosition(mStartPos);
        }
    }

    private void startPlay(int position) {
        if (position < 0 || position >= mVideoList.size()) return;
        View itemView = mLayoutManager.findViewByPosition(position);
        if (itemView == null) return;
        TikToksAdapter.VideoHolder viewHolder = (TikToksAdapter.VideoHolder) itemView.getTag();
        mVideoView.release();
        VideoUtils.removeViewFormParent(mVideoView);
        mVideoView.setUrl(PreloadManager.getInstance(this).getPlayUrl(mVideoList.get(position).getVideo_url()));
        mController.addControlComponent(viewHolder.mTikTokView, true);
        viewHolder.mPlayerContainer.addView(mVideoView, 0);
        mVideoView.start();
        mCurPos = position;
    }
}
