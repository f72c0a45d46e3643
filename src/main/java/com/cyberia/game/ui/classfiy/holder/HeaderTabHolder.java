/*
 * Sizes a tab strip to the screen width minus 71dp with a fixed 36dp height when the view is set
 * up. refreshView does nothing, so data changes never alter it.
 */
package com.cyberia.game.ui.classfiy.holder;

import android.view.View;
import android.widget.LinearLayout;

import com.cyberia.game.R;
import com.cyberia.game.ui.base.ReyBaseHolder;
import com.cyberia.game.ui.classfiy.bean.GameInfoBean;
import com.cyberia.game.util.ScreenUtils;
import com.cyberia.game.xutils.x;

import java.util.List;

public class HeaderTabHolder extends ReyBaseHolder<List<GameInfoBean>> {
    public HeaderTabHolder(View view) {
        super(view);
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void initView() {
        LinearLayout tabLayout = convertView.findViewById(R.id.tab_layout);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabLayout.getLayoutParams();
        // Both the dp margin and the height are converted to pixels, because the screen width and
        // the layout params are in pixels.
        int width = ScreenUtils.getPhoneWidth(x.app());
        params.width = width - (int) ScreenUtils.dpToPx(x.app(),71);
        params.height = (int) ScreenUtils.dpToPx(x.app(),36);
        tabLayout.setLayoutParams(params);
    }
}
