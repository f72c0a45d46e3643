/*
 * Guide overlay step that inflates layer_game_type and places it with ANCHOR_BOTTOM and FIT_END.
 * Only its x offset of 230 differs from the game page step, and the y offset stays 10.
 */
package com.cyberia.game.ui.main.guidance;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.binioter.guideview.Component;
import com.cyberia.game.R;

public class GametypeComponent implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        LinearLayout ll= (LinearLayout) inflater.inflate(R.layout.layer_game_type, null);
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
        return 230;
    }

    @Override
    public int getYOffset() {
        return 10;
    }
}
