// Stand-in for XPopup 2.2.x (com.lxj:xpopup), which the registry does not serve:
// a popup whose content fills the window.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {

    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected void applyLayout() {
        View content = getPopupContentView();
        if (content != null) {
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            lp.width = LayoutParams.MATCH_PARENT;
            lp.height = LayoutParams.MATCH_PARENT;
            content.setLayoutParams(lp);
        }
        setBackground(new ColorDrawable(Color.TRANSPARENT));
    }
}
