/*
 * Shows a card with a title and a grid of the bean's details. initView narrows the card to the
 * screen width less 24dp. Each refreshView creates a new FirstRemItemOneAdapter from the activity,
 * the details and the title, then sets the title text.
 */
package com.cyberia.game.ui.home.holder;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.cyberia.game.R;
import com.cyberia.game.ui.base.ReyBaseHolder;
import com.cyberia.game.ui.home.adapter.FirstRemItemOneAdapter;
import com.cyberia.game.ui.home.bean.HomeListTypeBean;
import com.cyberia.game.util.ScreenUtils;

public class FirstRemHolderOne extends ReyBaseHolder<HomeListTypeBean> {


    private TextView holderOneTitle;
    private GridView holderOneGridview;
    private CardView card_view;

    public FirstRemHolderOne(View convertView) {
        super(convertView);
    }


    @Override
    public void refreshView() {
        // The title goes to the adapter as well as to the header, so the grid receives it along
        // with the details.
        FirstRemItemOneAdapter firstRemItemOneAdapter = new FirstRemItemOneAdapter(mActivity, mData.getDetails(), mData.getTitle());
        holderOneGridview.setAdapter(firstRemItemOneAdapter);
        holderOneTitle.setText(mData.getTitle());
    }

    @Override
    public void initView() {
        holderOneGridview = (GridView) convertView.findViewById(R.id.holder_one_gridview);
        card_view = (CardView) convertView.findViewById(R.id.card_view);
        holderOneTitle = (TextView) convertView.findViewById(R.id.holder_one_title);
        int phoneWidth = ScreenUtils.getPhoneWidth(mActivity);
        LinearLayout.LayoutParams viewParams= (LinearLayout.LayoutParams) card_view.getLayoutParams();

        // Example: a 1080px-wide screen, with 24dp converting to 72px, gives a 1008px card. The
        // cast expects the card inside a LinearLayout.
        viewParams.width = phoneWidth-(int)ScreenUtils.dpToPx(mActivity,24);
        card_view.setLayoutParams(viewParams);
    }
}
