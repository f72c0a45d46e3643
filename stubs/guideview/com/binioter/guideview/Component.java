// Stand-in for GuideView (com.binioter:guideview), which the registry does not serve:
// a hint view placed next to the highlighted target.
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    /** Which side of the target the view goes on. */
    int ANCHOR_LEFT = 1;
    int ANCHOR_RIGHT = 2;
    int ANCHOR_BOTTOM = 3;
    int ANCHOR_TOP = 4;
    int ANCHOR_OVER = 5;

    /** How the view lines up along that side: with the target's start, centre or end. */
    int FIT_START = 16;
    int FIT_END = 32;
    int FIT_CENTER = 48;

    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    /** Shift in dp, added after placing. */
    int getXOffset();

    int getYOffset();
}
