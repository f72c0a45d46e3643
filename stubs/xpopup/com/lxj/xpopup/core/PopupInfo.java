// Stand-in for XPopup 2.2.x (com.lxj:xpopup), which the registry does not serve:
// the options an XPopup.Builder hands to the popup it builds.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public View atView;
    public boolean autoDismiss = true;
    public boolean autoOpenSoftInput = false;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean enableDrag = true;
    public boolean isDestroyOnDismiss = false;
    public XPopupCallback xPopupCallback;
}
