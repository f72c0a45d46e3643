/*
 * Shows one special topic as a card with a title, a grid of its games and a more link. initView
 * sizes the card from the screen width and the topic's game count, so mData must already hold the
 * topic. refreshView then fills the grid through ClassifySpeicalGameAdapter, which also receives
 * the title. Tapping more opens SpecailListsActivity for the topic id.
 */
package com.cyberia.game.ui.classfiy.holder;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cyberia.game.R;
import com.cyberia.game.ui.base.ReyBaseHolder;
import com.cyberia.game.ui.classfiy.adapter.ClassifySpeicalGameAdapter;
import com.cyberia.game.ui.classfiy.bean.GameSpecialBean;
import com.cyberia.game.ui.home.SpecailListsActivity;
import com.cyberia.game.util.IntentUtils;
import com.cyberia.game.util.ScreenUtils;

public class ClassifySpeicalHolder extends ReyBaseHolder<GameSpecialBean> implements View.OnClickListener {
    private GridView holderOneGridview;
    private TextView holderOneTitle;

    public ClassifySpeicalHolder(View view) {
        super(view);
    }

    @Override
    public void refreshView() {
        ClassifySpeicalGameAdapter adapter = new ClassifySpeicalGameAdapter(mActivity, mData.getList(), mData.getTitle());
        holderOneGridview.setAdapter(adapter);
        holderOneTitle.setText(mData.getTitle());
    }
    private CardView card_view;
    @Override
    public void initView() {
        holderOneGridview = convertView.findViewById(R.id.holder_one_gridview);
        card_view = convertView.findViewById(R.id.card_view);
        holderOneTitle = convertView.findViewById(R.id.title);
        int width = ScreenUtils.getPhoneWidth(mActivity);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) card_view.getLayoutParams();
        // The width is the screen width in pixels less 95dp, converted to pixels so both terms use
        // the same unit.
        params.width = width - (int) ScreenUtils.dpToPx(mActivity,95);
        // Height is 110dp per row of three, a partial last row included, plus 10dp; 7 games give
        // 3*110+10 = 340dp. It reads mData, so data must be set before initView
        // runs.
        int hc = ((mData.getList().size()+2)/3)*110+10;
        params.height = (int) ScreenUtils.dpToPx(mActivity,hc);
        card_view.setLayoutParams(params);
        convertView.findViewById(R.id.more).setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        // VdsAgent.onClick reports the tap before it is handled. Only the more id launches the
        // topic list, passing the topic id and classify as its source.
        VdsAgent.onClick(this, v);
        int i = v.getId();
        if (i == R.id.more) {
            IntentUtils.startAty(mActivity, SpecailListsActivity.class, "activeId", mData.getId(), "classify", "classify");

        }
    }
}
