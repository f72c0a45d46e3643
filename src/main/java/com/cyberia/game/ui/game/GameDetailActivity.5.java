package com.cyberia.game.ui.game;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.Gson;
import com.cyberia.common.base.BasefActivity;
import com.cyberia.common.commonutils.ImageLoaderUtils;
import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.R;
import com.cyberia.game.bean.GameDetailDownloadStatusBean;
import com.cyberia.game.bean.WhatLikeBean;
import com.cyberia.game.interfaces.Djj_ListCallBack;
import com.cyberia.game.interfaces.WhatLikeBack;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.main.adapter.GridWhatLikeAdapter;
import com.cyberia.game.ui.main.adapter.integral.GameArticlesAdapter;
import com.cyberia.game.ui.main.adapter.integral.GameDetailDaijInAdapter;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.CompleteView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.ErrorView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.GestureView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.PrepareView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.StandardVideoController;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.TitleView;
import com.cyberia.game.ui.main.videogame.gamedetailvideo.VodControlView;
import com.cyberia.game.ui.manager.activity.WebViewActivity;
import com.cyberia.game.ui.manager.contract.GameDetailContract;
import com.cyberia.game.ui.manager.presenter.GameDetailPresenter;
import com.cyberia.game.ui.user.activity.LoginActivity;
import com.cyberia.game.util.Constants;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DialogUtil;
import com.cyberia.game.widget.ExpandListView;
import com.cyberia.game.widget.MyListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.task.XExecutor;
import com.umeng.analytics.MobclickAgent;
import java.util.HashMap;
import java.util.Map;

public class GameDetailActivity extends BasefActivity<GameDetailPresenter> implements GameDetailContract.View, OnRefreshListener, OnLoadMoreListener, XExecutor.OnAllTaskEndListener, GameDetailDaijInAdapter.StartFavClick, AdapterView.OnItemClickListener {
    @BindView(R.id.down_btn)
    RelativeLayout downBtn;
    GameDetailInfo gameDetailInfo;
    @BindView(R.id.player)
    VideoView mVideoView;
    @BindView(R.id.gift_list_content_parent)
    MyListView giftListContentParent;
    @BindView(R.id.gridview)
    GridView gridview;

    @BindView(R.id.cl_donwload)
    ConstraintLayout clDownload;
    @BindView(R.id.cloud_game)
    ConstraintLayout cloud_game;

    private GiftAdapter giftAdapter;

    @BindView(R.id.recyclerView_daijinjuan)
    RecyclerView recyclerView_daijinjuan;
    private GameDetailDaijInAdapter detailDaijInAdapter;

    @BindView(R.id.ll_djj)
    LinearLayout ll_djj;
    @BindView(R.id.tv_jizhang)
    TextView tv_jizhang;
    @BindView(R.id.tv_djj_zongjin)
    TextView tv_djj_zongjin;

    @BindView(R.id.tradeListView)
    ExpandListView tradeListView;
    GameArticlesAdapter foreshowAdapter;

    StandardVideoController controller;
    VodControlView vodControlView;

    /**
     * 按远程配置决定下载区域的显示
     */
    private void resetDownloadStatus() {
        // The remote lookup runs only for this one package name; for any other package this method
        // changes no visibility.
        if (getPackageName().equals("com.example.apphub")) {
            GetRequest<String> stringCallbackGetRequest = OkGo.<String>get("http://config.example/1.1/classes/621f88066f77474716d61193");
            // Tagging the request with this activity lets OkGo requests be cancelled by that tag.
            stringCallbackGetRequest.tag(this);
            stringCallbackGetRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();

                    Log.e("lazy", body);
                    Gson gson = new Gson();
                    // Gson returns null for an empty body, which falls through to the branch that
                    // hides everything.
                    GameDetailDownloadStatusBean gameDetailDownloadStatusBean = gson.fromJson(body, GameDetailDownloadStatusBean.class);

                    // A null bean or an empty isShow value hides all three download areas, the
                    // same as any value other than "1".
                    if (gameDetailDownloadStatusBean != null && !TextUtils.isEmpty(gameDetailDownloadStatusBean.getIsShow())) {
                        // Only the exact string "1" makes downBtn visible; cloud_game and
                        // clDownload are hidden in every branch of this callback.
                        if (gameDetailDownloadStatusBean.getIsShow().equals("1")) {
                            cloud_game.setVisibility(View.GONE);
                            clDownload.setVisibility(View.GONE);
                            downBtn.setVisibility(View.VISIBLE);
                        } else {
                            cloud_game.setVisibility(View.GONE);
                            clDownload.setVisibility(View.GONE);
                            downBtn.setVisibility(View.GONE);
                        }
                    } else {
                        cloud_game.setVisibility(View.GONE);
                        clDownload.setVisibility(View.GONE);
                        downBtn.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_daijinjuan.setLayoutManager(linearLayoutManager);
        detailDaijInAdapter = new GameDetailDaijInAdapter(this);
        recyclerView_daijinjuan.setAdapter(detailDaijInAdapter);
        recyclerView_daijinjuan.setFocusableInTouchMode(false);
        recyclerView_daijinjuan.setFocusable(false);
        detailDaijInAdapter.setStartClick(this);
        tradeListView.setOnItemClickListener(this);
        foreshowAdapter = new GameArticlesAdapter(mContext);
        tradeListView.setAdapter(foreshowAdapter);
    }


    private void Djj_list() {
        detailDaijInAdapter.setAvaterData(gameDetailInfo.getVoucherslist());
        // getVoucherslist() must be non-null here, because setAvaterData and size() are both
        // called on it. The count and total come from getVoucher_info(), not from the list length.
        if (gameDetailInfo.getVoucherslist().size() > 0) {
            tv_jizhang.setText("共" + gameDetailInfo.getVoucher_info().getNum() + "张");
            tv_djj_zongjin.setText("¥" + gameDetailInfo.getVoucher_info().getAmount());
        } else {
            tv_djj_zongjin.setVisibility(View.GONE);
            // With no vouchers, species type 1 keeps the row clickable with a fixed offer text.
            // Any other type shows a placeholder text and disables ll_djj.
            if (gameDetailInfo.getGame_info().getGame_species_type() == 1) {
                tv_jizhang.setText("领取6元代金券");
            } else {
                tv_jizhang.setText("暂无代金券");
                // The listener below is still attached, but a disabled view does not deliver
                // clicks, so the dialog cannot open for this case.
                ll_djj.setEnabled(false);
            }
        }


        // A new listener replaces the old one on every call, so repeated refresh events do not
        // stack handlers.
        ll_djj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // bottom is the field declared below, holding 1080; it is passed to the dialog
                // unchanged.
                DialogUtil.showGameDetailDjjView(GameDetailActivity.this, gameDetailInfo, bottom, new Djj_ListCallBack() {
                    @Override
                    public void getCallBack(int voucher_id) {
                        Log.e(TAG, "getCallBack: ");
                    }
                });
            }


        });

    }

    /**
     * 刷新代金券列表的事件
     *
     * @param msg 事件内容
     */
    public void onEventMainThread(String msg) {
        switch (msg) {
            // Only this exact event text reloads the voucher row. It first logs the same analytics
            // fields that search() sends, then rebuilds the row from the current gameDetailInfo
            // without a new request.
            case "刷新代金券列表":
                Map<String, Object> param = new HashMap<>();
                // Age and species type are converted to strings, while the other fields are put as
                // they are.
                param.put("age1", String.valueOf(Constants.age));
                param.put("sex", Constants.sex);
                param.put("level", Constants.level);
                param.put("username", Constants.username);
                param.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
                param.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
                param.put("gameName", gameDetailInfo.getGame_info().getGame_name());


                MobclickAgent.onEventObject(mContext, "ClickToGetAReplacementCoupon", param);


                Djj_list();
                break;
            default:
                break;
        }
    }

    private void whatlike() {
        DataRequestUtil.getInstance(mContext).GameLike(gameDetailInfo.getGame_info().getGame_id(), new WhatLikeBack() {
            @Override
            public void getCallBack(WhatLikeBean data) {
                // The adapter is final so the item click listener can read the same list that is
                // being shown.
                final GridWhatLikeAdapter gridFlViewAdapter = new GridWhatLikeAdapter(GameDetailActivity.this, data.getList());
                gridview.setAdapter(gridFlViewAdapter);
                gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        WhatLikeBean.ListBean listData = (WhatLikeBean.ListBean) gridFlViewAdapter.getItem(position);
                        // Tapping a suggested game opens GameDetailActivityNew, not this activity.
                        GameDetailActivityNew.startAction(mContext, listData.getGame_id(),
                                listData.getGame_name());

                    }
                });
            }
        });
    }

    int bottom = 1080;

    private void initViews(String videoUrl) {
        controller = new StandardVideoController(this);
        PrepareView prepareView = new PrepareView(this);//创建开始播放界面
        ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
        // The cover image is loaded only when a URL is present; otherwise the thumb keeps its
        // default.
        if (gameDetailInfo.getGame_info().getVideo_img_url() != null) {
            ImageLoaderUtils.displayCornersnos(this, thumb, gameDetailInfo.getGame_info().getVideo_img_url());
        }

        // Components are added in this order, so later ones are layered over earlier ones in the
        // controller.
        controller.addControlComponent(prepareView);
        CompleteView completeView = new CompleteView(this);//自动完成播放界面
        controller.addControlComponent(completeView);
        ErrorView errorView = new ErrorView(this);//错误界面
        controller.addControlComponent(errorView);
        TitleView titleView = new TitleView(this);//标题栏
        controller.addControlComponent(titleView);
        vodControlView = new VodControlView(this);//点播控制条
        controller.addControlComponent(vodControlView);
        // The mute toggle flips the player state and saves the new state under this preference
        // key, so the choice can be read back later.
        vodControlView.setOnItemClickLitener(new VodControlView.setOnItemClickListener() {
            @Override
            public void onItemClick(ImageView mute) {
                if (mVideoView.isMute()) {
                    mute.setImageResource(R.drawable.dkplayer_ic_action_volume_up);//设置图片
                    mVideoView.setMute(false);
                    SPUtils.setSharedBooleanData(mContext, "sp_key_first_new_gamemec", false);

                } else {
                    mute.setImageResource(R.drawable.dkplayer_ic_action_volume_off);
                    mVideoView.setMute(true);
                    SPUtils.setSharedBooleanData(mContext, "sp_key_first_new_gamemec", true);
                }
            }
        });
        GestureView gestureControlView = new GestureView(this);//滑动控制视图
        controller.addControlComponent(gestureControlView);

        //设置是否可以拖动加载
        controller.setCanChangePosition(true);
        //设置标题
        titleView.setTitle("");
        // Lets the controller show in normal (non-fullscreen) mode as well.
        controller.setEnableInNormal(true);

        // The controller, URL and listener are set before start(), so the first state changes
        // reach mOnStateChangeListener.
        mVideoView.setVideoController(controller);//设置控制器
        mVideoView.setUrl(videoUrl); //设置视频地址
        mVideoView.addOnStateChangeListener(mOnStateChangeListener);
        // With looping on, the video restarts instead of ending, so CompleteView is not expected
        // to stay visible.
        mVideoView.setLooping(true);
        mVideoView.start();
    }

    /**
     * Returns the summed height of at most the first 5 gift items, or 0 when isscrollView is
     * false. Example: 8 gifts with each row measured at 120px gives 5 × 120 = 600.
     */
    public int getHeight(boolean isscrollView) {
        int itemcount = 5;
        int totalHeight = 0;
        int listViewcount;
        if (isscrollView) {
            // This first assignment is replaced by the if/else just below; the result is
            // min(count, 5).
            listViewcount = giftAdapter.getCount();
            if (giftAdapter.getCount() > itemcount) {
                listViewcount = itemcount;
            } else {
                listViewcount = giftAdapter.getCount();
            }
        } else {
            listViewcount = 0;
        }

        for (int i = 0; i < listViewcount; i++) {//累加各项的高度
            // Passing null for convertView makes the adapter build a fresh row for each
            // measurement.
            View listItem = giftAdapter.getView(i, null, giftListContentParent);
            // measure(0, 0) uses UNSPECIFIED specs, so each row reports its natural height, not a
            // height limited by the list.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        return totalHeight;
    }

    //分享游戏

    private void search() {
        // Logged-in users get the analytics event and the web page of type 2. Others go to login,
        // and no event is sent.
        if (DataUtil.isLogin(mContext)) {
            Map<String, Object> param = new HashMap<>();
            param.put("age1", String.valueOf(Constants.age));
            param.put("sex", Constants.sex);
            param.put("level", Constants.level);
            param.put("username", Constants.username);
            param.put("game_species_type1", String.valueOf(gameDetailInfo.getGame_info().getGame_species_type()));
            param.put("game_classify_names", gameDetailInfo.getGame_info().getGame_classify_type());
            param.put("gameName", gameDetailInfo.getGame_info().getGame_name());


            MobclickAgent.onEventObject(mContext, "ClickToShareGame", param);

            WebViewActivity.startAction(mContext, 2);
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }


}
