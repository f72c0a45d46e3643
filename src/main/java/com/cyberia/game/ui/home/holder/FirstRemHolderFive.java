/*
 * Shows a card with a fixed title that holds a grid of HomeItemizeBean entries. initView widens
 * the card to the screen width less 24dp. Each refreshView builds a new FirstRemItemFiveAdapter
 * over the bound list and sets it on the grid, so the grid follows the latest data.
 */
package com.cyberia.game.ui.home.holder;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.cyberia.game.R;
import com.cyberia.game.ui.base.ReyBaseHolder;
import com.cyberia.game.ui.home.adapter.FirstRemItemFiveAdapter;
import com.cyberia.game.ui.home.bean.HomeItemizeBean;
import com.cyberia.game.util.ScreenUtils;

import java.util.List;

public class FirstRemHolderFive extends ReyBaseHolder<List<HomeItemizeBean>> {


    private TextView tvRmName;
    private GridView gridview1;
    private CardView card_view;

    public FirstRemHolderFive(View convertView) {
        super(convertView);
    }

    @Override
    public void refreshView() {
        // Because a fresh adapter is made on each refresh, no item state carries over from an
        // earlier binding.
        FirstRemItemFiveAdapter itemFiveAdapter = new FirstRemItemFiveAdapter(mData, mActivity);
        gridview1.setAdapter(itemFiveAdapter);
        tvRmName.setText("精选分类");
    }

    @Override
    public void initView() {
        tvRmName = (TextView) convertView.findViewById(R.id.tv_rm_name);
        gridview1 = (GridView) convertView.findViewById(R.id.gridview1);
        card_view = (CardView) convertView.findViewById(R.id.card_view);
        int phoneWidth = ScreenUtils.getPhoneWidth(mActivity);
        LinearLayout.LayoutParams viewParams = (LinearLayout.LayoutParams) card_view.getLayoutParams();

        // Example: on a 1080px screen where 24dp converts to 72px, the card is 1008px wide. The
        // cast expects the card inside a LinearLayout.
        viewParams.width = phoneWidth - (int) ScreenUtils.dpToPx(mActivity, 24);
        card_view.setLayoutParams(viewParams);
    }
}
