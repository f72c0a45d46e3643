/*
 * Fills a grid with recommended games for the current game and reloads it on demand. refreshView
 * attaches the reload button and calls whatlike, which asks DataRequestUtil for games like this
 * one and, in its callback, sets a new adapter and item listener; the reload button repeats the
 * same request, and tapping a grid item opens that game's detail screen.
 */
package com.cyberia.game.ui.game.holder;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.bean.WhatLikeBean;
import com.cyberia.game.interfaces.WhatLikeBack;
import com.cyberia.game.ui.base.BaseHolder;
import com.cyberia.game.ui.game.GameDetailActivityNew;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.main.adapter.GridWhatLikeAdapter;
import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.xutils.x;

/**
 * 猜你喜欢
 */
public class GameRecommendHolder extends BaseHolder<GameDetailInfo> implements View.OnClickListener {

    private GridView gridview;
    private View tvHuanyihuan;

    @Override
    public View initView() {
        View view = View.inflate(x.app(), R.layout.holder_game_detail_recomment,null);
        tvHuanyihuan = view.findViewById(R.id.tv_huanyihuan);
        gridview = (GridView) view.findViewById(R.id.gridview);
        return view;
    }

    @Override
    public void refreshView() {
        // Set on each refresh, which also fires a new request.
        tvHuanyihuan.setOnClickListener(this::onClick);
        whatlike();
    }

    private void whatlike() {
        // The grid is filled in the callback, so it keeps its old content until the answer
        // arrives.
        DataRequestUtil.getInstance(mActivity).GameLike(mData.getGame_info().getGame_id(),new WhatLikeBack() {
            @Override
            public void getCallBack(WhatLikeBean whatLikeBean) {
                // A new adapter and listener are built per answer, so the listener always reads
                // items from the adapter currently shown.
                final GridWhatLikeAdapter gridFlViewAdapter = new GridWhatLikeAdapter(mActivity,whatLikeBean.getList());
                gridview.setAdapter(gridFlViewAdapter);
                gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        VdsAgent.onItemClick(this, adapterView, view, i, l);
                        WhatLikeBean.ListBean item = (WhatLikeBean.ListBean) gridFlViewAdapter.getItem(i);
                        // Opens a new detail screen for the tapped game by its id and name.
                        GameDetailActivityNew.startAction(mActivity,item.getGame_id(),item.getGame_name());
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.tv_huanyihuan:
                // Repeats the request with the same game id; the grid changes only if the server
                // returns a different list.
                whatlike();
                break;
        }
    }
}
