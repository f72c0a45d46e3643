/*
 * Shows a titled card whose list holds the section's games, with the card stretched to screen
 * width minus 24dp. initView looks up the views and sizes the card once. refreshView uses those
 * fields and builds a new adapter from mData's details and title on each call.
 */
package com.cyberia.game.ui.home.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.cyberia.game.R;
import com.cyberia.game.ui.base.ReyBaseHolder;
import com.cyberia.game.ui.home.adapter.FirstRemItemThreeAdapter;
import com.cyberia.game.ui.home.bean.HomeListTypeBean;
import com.cyberia.game.util.ScreenUtils;

public class FirstRemHolderThree extends ReyBaseHolder<HomeListTypeBean> {
    private TextView holderThreeTitle;
    private ListView holderThreeList;
    private CardView card_view;

    public FirstRemHolderThree(View converView) {
        super(converView);
    }

    @Override
    public void refreshView() {
        // A new adapter is made on each refresh, so the list shows the current mData. The title is
        // also passed to the adapter for its items.
        FirstRemItemThreeAdapter itemThreeAdapter = new FirstRemItemThreeAdapter(mActivity, mData.getDetails(),mData.getTitle());
        holderThreeList.setAdapter(itemThreeAdapter);
        holderThreeTitle.setText(mData.getTitle());

    }

    @Override
    public void initView() {
        holderThreeTitle = (TextView) convertView.findViewById(R.id.holder_three_title);
        holderThreeList = (ListView) convertView.findViewById(R.id.holder_three_list);
        card_view = convertView.findViewById(R.id.card_view);

        int PhoneWidth = ScreenUtils.getPhoneWidth(mActivity);
        // This cast needs the card's parent to be a LinearLayout; otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) card_view.getLayoutParams();
        textParams.width = PhoneWidth - (int)ScreenUtils.dpToPx(mActivity,24);
        card_view.setLayoutParams(textParams);
    }

}
