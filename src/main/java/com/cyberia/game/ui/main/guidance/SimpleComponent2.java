/*
 * Guide overlay step built from layer_frends2 with ANCHOR_BOTTOM and FIT_END and offsets of 70 and
 * 10. A ClassCastException results if that layout's root is not a LinearLayout.
 */
package com.cyberia.game.ui.main.guidance;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.binioter.guideview.Component;
import com.cyberia.game.R;

public class SimpleComponent2 implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        LinearLayout ll= (LinearLayout) inflater.inflate(R.layout.layer_frends2, null);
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
        return 70;
    }

    @Override
    public int getYOffset() {
        return 10;
    }
}
