/*
 * Renders one classify entry in a list as a tab: initView inflates the row and caches its three
 * views, then refreshView paints the title and switches the tag, text color and background on the
 * entry's selected flag.
 */
package com.cyberia.game.ui.classfiy.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.bean.Classify;
import com.cyberia.game.ui.base.BaseHolder;
import com.cyberia.game.util.UiUtils;
import com.cyberia.game.xutils.x;

public class ClassifyItemHolder extends BaseHolder<Classify> {
    private View ifvSelectTag;
    private TextView tvGameName;
    private RelativeLayout tab_bg;

    @Override
    public View initView() {
        View view = View.inflate(x.app(), R.layout.item_game_classeify_type, null);
        ifvSelectTag = view.findViewById(R.id.ifv_select_tag);
        tvGameName = (TextView) view.findViewById(R.id.tv_game_name);
        tab_bg = (RelativeLayout) view.findViewById(R.id.tab_bg);

        return view;
    }


    @Override
    public void refreshView() {
        tvGameName.setText(mData.getTitle());

        // Both branches set tag visibility, text color and background, so a reused row never keeps
        // the look of the entry it showed before. INVISIBLE keeps the tag's space, so the title
        // does not shift between states.
        if (mData.isSelected()) {
            ifvSelectTag.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ifvSelectTag, View.VISIBLE);
            tvGameName.setTextColor(UiUtils.getColor(R.color.game_classify_type));

            tab_bg.setBackgroundResource(R.drawable.classify_type_item_bg);
        }else{
            ifvSelectTag.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(ifvSelectTag, View.INVISIBLE);
            tvGameName.setTextColor(UiUtils.getColor(R.color.game_classify_type_text_selected));

            tab_bg.setBackgroundColor(UiUtils.getColor(R.color.game_classify_type_bg));
        }
    }
}
