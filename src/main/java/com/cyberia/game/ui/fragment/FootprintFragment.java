/*
 * Shows a grid of game videos inside a scroll view that can be pulled in both directions, with a
 * back button that closes the screen. initView registers with EventBus, requests page 1 with 50
 * items, and wires up the grid, adapter and refresh callbacks. The presenter answers through
 * allGameVideoListSuccess or allGameVideoListFail. Any String event and any pull-down reload from
 * page 1, while pull-up only ends the indicator. Tapping a cell opens the video screen with the
 * latest response, the tapped position and the pagination.
 */
package com.cyberia.game.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.common.base.BasezActivity;
import com.cyberia.common.commonwidget.OnNoDoubleClickListener;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameInfo;
import com.cyberia.game.bean.Pagination;
import com.cyberia.game.ui.main.adapter.VideoGridViewAdapter;
import com.cyberia.game.ui.main.videogame.newvideo.NewVideoActivity;
import com.cyberia.game.ui.manager.contract.VideoContract;
import com.cyberia.game.ui.manager.presenter.videosPresenter;
import com.cyberia.game.widget.MynoeGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import de.greenrobot.event.EventBus;

public class FootprintFragment extends BasezActivity<videosPresenter> implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2, VideoContract.View {
    @BindView(R.id.pic_parent)
    MynoeGridView pic_parent;
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;
    @BindView(R.id.back_img)
    TextView back_img;
    @BindView(R.id.content_parent)
    RelativeLayout contentParent;
    VideoGridViewAdapter videoGridViewAdapter;
    @BindView(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView pullToRefreshScrollView;
    Pagination pagination;
    GameInfo gameInfos;




    public void initView() {
        try {
            // Any exception from registering is swallowed so that setup continues.
            EventBus.getDefault().register(this);
        }catch (Exception e){

        }
        pagination=new Pagination(1,50);
        loadData();
        pullToRefreshScrollView.setOnRefreshListener(this);
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        pic_parent.setOnItemClickListener(this);
        videoGridViewAdapter = new VideoGridViewAdapter(mContext);
        pic_parent.setAdapter(videoGridViewAdapter);

        back_img.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                finish();
            }
        });


    }

    /**
     * EventBus delivers String events here on the main thread. Every message, whatever its text,
     * resets to page 1 and reloads.
     */
    public void onEventMainThread(String msg){
        pagination.page=1;
        loadData();
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_zuj;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // Passes the last stored response together with the pagination, so the next screen gets
        // the list the grid was filled from.
        NewVideoActivity.startAction(mContext, gameInfos, position, pagination);
    }
    private void loadData() {
        mPresenter.allGameVideoList(pagination);
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pagination.page=1;
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // No further page is requested here; this only stops the pull-up indicator.
        pullToRefreshScrollView.onRefreshComplete();
    }
    @Override
    public void allGameVideoListSuccess(GameInfo gameInfos) {
        pullToRefreshScrollView.onRefreshComplete();
        // On page 1 the grid is cleared, and either the no-data view or the grid is shown, never
        // both. A null or empty list makes noDataView VISIBLE and pic_parent GONE.
        if (pagination.page==1) {
            videoGridViewAdapter.clearData();
            int noDataVisibility = gameInfos.getGame_list() == null || gameInfos.getGame_list().size() == 0 ? View.VISIBLE : View.GONE;
            noDataView.setVisibility(noDataVisibility);
            // Each visibility change is also reported to VdsAgent with the same value.
            VdsAgent.onSetViewVisibility(noDataView, noDataVisibility);
            int picVisibility = gameInfos.getGame_list() == null || gameInfos.getGame_list().size() == 0 ? View.GONE : View.VISIBLE;
            pic_parent.setVisibility(picVisibility);
            VdsAgent.onSetViewVisibility(pic_parent, picVisibility);
        }
        this.gameInfos=gameInfos;
        videoGridViewAdapter.addData(gameInfos.getGame_list());
    }

    @Override
    public void allGameVideoListFail() {
        pullToRefreshScrollView.onRefreshComplete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so no events reach a destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
