/*
 * Shows the rebate section of a game detail page from a GameDetailInfo. refreshView takes the text
 * from the second game feature entry and maps allow_rebate to a label and to whether the
 * repley_fanli link is hidden or clickable. onClick switches between a short and a long line
 * limit, opens FlsqAlreadyActivity, or shows a tip dialog about automatic rebates. initView must
 * run first, because it looks up the views and sets the listeners.
 */
package com.cyberia.game.ui.game.holder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.ui.base.BaseHolder;
import com.cyberia.game.ui.dialog.DialogUtils;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.ui.main.activity.FlsqAlreadyActivity;
import com.cyberia.game.xutils.x;

public class FanliHolder extends BaseHolder<GameDetailInfo> implements View.OnClickListener {
    private TextView fanliContent;
    private TextView fanli_type;
    private TextView repley_fanli;
    private ImageView zhankai;
    private View zidongfanli;

    /**
     * Starts false and flips on each zhankai click; it decides which line limit the next click
     * applies.
     */
    private boolean isZhanKai = false;
    @Override
    public View initView() {
        View view = View.inflate(x.app(), R.layout.holder_game_detail_fanli, null);
        fanliContent = view.findViewById(R.id.fanli_content);
        fanli_type = view.findViewById(R.id.fanli_type);
        repley_fanli = view.findViewById(R.id.repley_fanli);
        zhankai = view.findViewById(R.id.zhankai);
        zhankai.setOnClickListener(this);
        zidongfanli = view.findViewById(R.id.zidongfanli);
        zidongfanli.setOnClickListener(this);
        return view;
    }

    @Override
    public void refreshView() {
        // Reads the second feature entry; a list with fewer than two items leaves the text
        // empty.
        if (mData.getGame_info().getGame_feature_list().size() > 1) {
            fanliContent.setText(mData.getGame_info().getGame_feature_list().get(1).getContent());
        } else {
            fanliContent.setText("");
        }
        // Values 2 and 0 hide the repley_fanli link, and only 1 attaches its click listener. Any
        // other value leaves the label and the link as the layout set them.
        if (mData.getGame_info().getAllow_rebate() == 2) {
            fanli_type.setText("无返利");
            repley_fanli.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(repley_fanli, View.GONE);
        } else if (mData.getGame_info().getAllow_rebate() == 1) {
            fanli_type.setText("手动返利");
            repley_fanli.setOnClickListener(this);
        } else if (mData.getGame_info().getAllow_rebate() == 0) {
            fanli_type.setText("自动返利");
            repley_fanli.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(repley_fanli, View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.zhankai:
                if (isZhanKai) {
                    // Collapsing limits the text to 4 lines and sets the bottom icon; expanding
                    // allows up to 100 lines and sets the top icon.
                    fanliContent.setMaxLines(4);
                    isZhanKai = false;
                    zhankai.setImageResource(R.mipmap.bottom);
                } else {
                    fanliContent.setMaxLines(100);
                    isZhanKai = true;
                    zhankai.setImageResource(R.mipmap.top);
                }
                break;
            case R.id.repley_fanli:
                mActivity.startActivity(new Intent(mActivity, FlsqAlreadyActivity.class));
                break;
            // Shows a tip dialog through DialogUtils explaining how automatic rebates are paid
            // out.
            case R.id.zidongfanli:
                DialogUtils.showWenXinTip(mActivity, "自动返利:充值达到返利标准后，无须手动申请，\n游戏一般为次日0点会自动发放到账！");
                break;
        }
    }
}
