// Stand-in for XPopup 2.2.x (com.lxj:xpopup), which the registry does not serve:
// the lifecycle callback a popup reports to.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onCreated(BasePopupView popupView);

    void beforeShow(BasePopupView popupView);

    void onShow(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    /** Returns true to keep the back key from closing the popup. */
    boolean onBackPressed(BasePopupView popupView);
}
