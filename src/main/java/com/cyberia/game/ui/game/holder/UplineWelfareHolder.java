/*
 * Shows a game's welfare text as a list of starred items inside a box that collapses to 140dp and
 * has an expand/collapse arrow. It also shows a dual-platform badge whose tap opens an explanatory
 * dialog. refreshView rebuilds the items from the first feature entry. setNormalLayoutHeight
 * measures the rendered list, so it needs the layout to have been laid out, and it stores height
 * and normalHeight. setZhanKaiLayoutHeight and the arrow click depend on those stored values.
 */
package com.cyberia.game.ui.game.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.ui.base.BaseHolder;
import com.cyberia.game.ui.dialog.DialogUtils;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.util.ScreenUtils;
import com.cyberia.game.xutils.x;

/**
 * 福利内容
 */
public class UplineWelfareHolder extends BaseHolder<GameDetailInfo.GameInfoBean> implements View.OnClickListener {
    private LinearLayout welfareLayout;
    private ImageView zhankai;

    private RelativeLayout welfare_layout_rl;
    /**
     * True while the box is expanded; the arrow click reads it to choose which method to call.
     */
    private boolean isZhankai = false;

    /**
     * Measured list height and the collapsed limit, both in px. They stay 0 until
     * setNormalLayoutHeight runs.
     */
    int height;
    int normalHeight;

    private View shuangduanLayout;

    @Override
    public View initView() {
        View view = View.inflate(x.app(), R.layout.holder_game_detail_welfare, null);
        welfareLayout = view.findViewById(R.id.welfare_layout);
        welfare_layout_rl = view.findViewById(R.id.welfare_layout_rl);
        zhankai = view.findViewById(R.id.zhankai);
        zhankai.setOnClickListener(this);

        shuangduanLayout = view.findViewById(R.id.shuangduan_layout);
        shuangduanLayout.setOnClickListener(this);
        return view;
    }

    @Override
    public void refreshView() {
        // Requires at least one feature entry; an empty list throws IndexOutOfBoundsException.
        String mianfeisubu = mData.getGame_feature_list().get(0).getContent();
        // "★A\r\n★B" splits into ["★A", "B"]: every piece after the first loses its star to the
        // delimiter, and only the first can still contain one.
        String[] split = mianfeisubu.split("\r\n★");

        // Clearing first stops a rebind from appending a second copy of the items.
        welfareLayout.removeAllViews();
        for (int i = 0; i < split.length; i++) {
            View itemView = View.inflate(mActivity, R.layout.game_detail_welfare_item, null);
            ImageView imageView = itemView.findViewById(R.id.tag_img);
            TextView content = itemView.findViewById(R.id.welfare_content);
            // A first piece without a star is treated as a plain intro line and gets no tag icon.
            if (i == 0) {
                if (split[0].contains("★")) {
                    content.setText(split[0].replace("★", ""));
                } else {
                    imageView.setVisibility(View.GONE);
                    content.setText(split[i]);
                }
            } else {
                content.setText(split[i]);
            }

            welfareLayout.addView(itemView);

        }
        //判断是否显示双端互通(1 是)
        if (mData.getGame_control_info().getDouble_ended().equals("1")) {
            shuangduanLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(shuangduanLayout, View.VISIBLE);
        } else {
            shuangduanLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(shuangduanLayout, View.GONE);
        }

    }

    public void setNormalLayoutHeight() {
        isZhankai = false;

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) welfare_layout_rl.getLayoutParams();
        // getHeight returns 0 before the list has been laid out, and that makes the box 0 high.
        height = welfareLayout.getHeight();

        normalHeight = ScreenUtils.dpToPxInt(mActivity, 140);
        // At density 3 the limit is 420 px; a 600 px list is clipped to 420 with a down arrow,
        // while a 300 px list keeps its full height and hides the arrow.
        if (height > normalHeight) {
            layoutParams.height = normalHeight;
            welfare_layout_rl.setLayoutParams(layoutParams);
            zhankai.setVisibility(View.VISIBLE);
            zhankai.setImageResource(R.mipmap.bottom);
        } else {
            layoutParams.height = height;

            welfare_layout_rl.setLayoutParams(layoutParams);
            zhankai.setVisibility(View.GONE);
        }
    }

    public void setZhanKaiLayoutHeight() {
        isZhankai = true;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) welfare_layout_rl.getLayoutParams();
        // Uses the height cached by the last collapse, not a fresh measurement, so content that
        // changes in between is not reflected.
        if (height > normalHeight) {
            layoutParams.height = height;
            welfare_layout_rl.setLayoutParams(layoutParams);
            zhankai.setVisibility(View.VISIBLE);
            zhankai.setImageResource(R.mipmap.top);
        } else {
            layoutParams.height = height;
            welfare_layout_rl.setLayoutParams(layoutParams);
            zhankai.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.zhankai:
                if (isZhankai) {
                    setNormalLayoutHeight();
                } else {
                    setZhanKaiLayoutHeight();
                }

                break;
            case R.id.shuangduan_layout:
                // The dialog text is a fixed literal explaining cross-platform character sharing.
                DialogUtils.showWenXinTip(mActivity,"双端互通就是游戏的数据在安卓端和苹果端都\n能进行角色互通共享的游戏！");
                break;
        }
    }
}
