/*
 * Feeds the game-detail pager with fragments that the caller builds in advance and passes in as an
 * array, one per page. The page count is four when UiUtils.getJiaoYiState reports true for the
 * app's channel, and three otherwise. When the count is three, the fourth fragment is never
 * requested.
 */
package com.cyberia.game.ui.game.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cyberia.game.ui.game.bean.GameDetailInfo;
import com.cyberia.game.util.DeviceUtil;
import com.cyberia.game.util.UiUtils;
import com.cyberia.game.xutils.x;

public class GamePageAdapter extends FragmentStateAdapter {
    GameDetailInfo gameDetailInfo;

    /**
     * The array must have at least as many entries as getItemCount returns, and its order sets the
     * page order.
     */
    Fragment[] fragments;

    public GamePageAdapter(@NonNull FragmentActivity fragmentActivity, GameDetailInfo gameDetailInfo, Fragment[] fragments) {
        super(fragmentActivity);
        this.gameDetailInfo = gameDetailInfo;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Each position from 0 to 3 returns the fragment at the same index in the array.
        switch (position) {
            case 0: {
                return fragments[0];
            }
            case 1: {
                return fragments[1];
            }
            case 2: {
                return fragments[2];
            }
            case 3: {
                return fragments[3];
            }
        }
        // Reached only for positions outside 0 to 3, and getItemCount never reports more than four
        // pages.
        return null;
    }

    @Override
    public int getItemCount() {
        // The channel is read from the application context, so the page count is the same for
        // every instance in a given install.
        if (UiUtils.getJiaoYiState(DeviceUtil.getChannel(x.app()))) {
            return 4;
        }
        return 3;
    }


}
