// Stand-in for XPopup 2.2.x (com.lxj:xpopup), which the registry does not serve:
// a popup that drops down under the Builder's atView, full width, shading only the part of the
// window below that view.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.Gravity;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void applyLayout() {
        int top = 0;
        if (popupInfo.atView != null) {
            int[] location = new int[2];
            popupInfo.atView.getLocationOnScreen(location);
            top = location[1] + popupInfo.atView.getHeight();
        }
        View content = getPopupContentView();
        if (content != null) {
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            lp.width = LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.TOP;
            lp.topMargin = top;
            content.setLayoutParams(lp);
        }
        setBackground(new InsetDrawable(new ColorDrawable(SHADOW_COLOR), 0, top, 0, 0));
    }
}
