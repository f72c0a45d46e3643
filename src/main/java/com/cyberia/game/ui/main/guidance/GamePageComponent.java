/*
 * Guide overlay step for the game page, placed with ANCHOR_BOTTOM and FIT_END and shifted by
 * offsets of 100 and 10.
 */
package com.cyberia.game.ui.main.guidance;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.binioter.guideview.Component;
import com.cyberia.game.R;

public class GamePageComponent implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        // The cast throws ClassCastException unless layer_game_page has a LinearLayout root, and a
        // null parent leaves that root's layout params unresolved.
        LinearLayout ll= (LinearLayout) inflater.inflate(R.layout.layer_game_page, null);
        return ll;
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_END;
    }

    @Override
    public int getXOffset() {
        return 100;
    }

    @Override
    public int getYOffset() {
        return 10;
    }
}
