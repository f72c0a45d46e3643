/*
 * Shows a game's introduction text in a TextView and lets one arrow icon toggle it between a short
 * and a long view. initView inflates the layout and wires the arrow, refreshView fills the text
 * from mData, and onClick flips isZhanKai, the line limit and the arrow image together.
 */
package com.cyberia.game.ui.game.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.ui.base.BaseHolder;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.xutils.x;

/**
 * 游戏简介
 */
public class GameIntroduceHolder extends BaseHolder<GameDetailInfo> implements View.OnClickListener {
    private TextView fanliContent;
    private ImageView zhankai;
    /**
     * False while collapsed; the text's starting line limit comes from the layout, not from this
     * flag.
     */
    private boolean isZhanKai = false;

    @Override
    public View initView() {
        View view = View.inflate(x.app(), R.layout.holder_game_detail_introduce,null);
        fanliContent = (TextView) view.findViewById(R.id.fanli_content);
        zhankai = (ImageView) view.findViewById(R.id.zhankai);
        zhankai.setOnClickListener(this);
        return view;
    }

    @Override
    public void refreshView() {
        fanliContent.setText(mData.getGame_info().getGame_introduce());
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.zhankai:
                // Collapsing caps the text at 4 lines with the bottom arrow; expanding raises the
                // cap to 100 lines with the top arrow, so text past 100 lines stays cut.
                if (isZhanKai) {
                    fanliContent.setMaxLines(4);
                    isZhanKai = false;
                    zhankai.setImageResource(R.mipmap.bottom);
                }else {
                    fanliContent.setMaxLines(100);
                    isZhanKai = true;
                    zhankai.setImageResource(R.mipmap.top);
                }
                break;
        }
    }
}
