/*
 * Shows a game's screenshots in a horizontal RecyclerView with a small indicator view whose left
 * margin follows the scroll. refreshView estimates the total content width from the screen width
 * and the screenshot count to get slideLength. The scroll listener then adds each dx to layoutX
 * and maps it to a margin of roughly 0 to 20dp.
 */
package com.cyberia.game.ui.game.holder;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.cyberia.game.R;
import com.cyberia.game.ui.base.BaseHolder;
import com.cyberia.game.ui.game.adapter.SlideAdapter;
import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.util.ScreenUtils;
import com.cyberia.game.xutils.x;

public class SlideImageHolder extends BaseHolder<GameDetailInfo> {
    private static final String TAG = "SlideImageHolder";
    private RecyclerView picsListView;
    private View progressView;
    /**
     * Running total of horizontal scroll in pixels; it is kept across refreshView calls and never
     * reset.
     */
    int layoutX =0;

    @Override
    public View initView() {
        View view = View.inflate(x.app(), R.layout.holder_game_detail_slideimg, null);
        picsListView = view.findViewById(R.id.picsListView);
        progressView = view.findViewById(R.id.progress_view);
        return view;
    }

    @Override
    public void refreshView() {
        // At 1080 px and density 3: maxWidth = 1080 - 132 = 948, height = 534 and imageWidth =
        // 320.
        int maxWidth = ScreenUtils.getPhoneWidth(mActivity) - ScreenUtils.dpToPxInt(mActivity, 22 * 2);
        int height = maxWidth * 478 / 848;
        int imageWidth = height * 3 / 5;


        int phoneWidth = ScreenUtils.getPhoneWidth(mActivity);
        int v = ScreenUtils.dpToPxInt(mActivity, 11);
        int i = ScreenUtils.dpToPxInt(mActivity, mData.getGame_info().getGame_ur_list().size() * 7);
        // With 4 screenshots, the gap term is dpToPxInt(28) = 84, so the estimated content width
        // is 84 + 4*320 + 948 = 2312 px.
        imageWidth = i + imageWidth * mData.getGame_info().getGame_ur_list().size() + maxWidth;

        // Continuing the example, with v = 33 the slide length is 2312 + 33 - 1080 = 1265 px of
        // possible scroll.
        int slideLength = imageWidth + v - phoneWidth;

        Log.d(TAG, "refreshView() called " + " slideLength=" +slideLength+ "  phoneWidth=" + phoneWidth + "  imageWidth=" + imageWidth + "  v=" + v);

        // The cast requires progressView to sit in a RelativeLayout, and these params are reused
        // inside the listener.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) progressView.getLayoutParams();

        picsListView.setAdapter(new SlideAdapter(mData, mActivity));
        picsListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d(TAG, "onScrolled() dx = [" + dx + "]");
                layoutX += dx;
                // The expression is evaluated left to right in integer math, so layoutX = 1265
                // gives 1265*40/1265/2 = 20dp. A slideLength of zero makes this division throw
                // ArithmeticException.
                int dz = layoutX *40 / slideLength/2;
                   Log.d(TAG, "onScrolled() layoutX = [" + layoutX+ "]");
                Log.d(TAG, "onScrolled() dz = [" + dz + "]");
                layoutParams.setMargins(ScreenUtils.dpToPxInt(mActivity,dz), 0, 0, 0);
                progressView.setLayoutParams(layoutParams);

            }
        });
    }
}
