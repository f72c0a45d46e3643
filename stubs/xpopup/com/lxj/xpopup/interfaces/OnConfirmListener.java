// Stand-in for XPopup 2.2.x (com.lxj:xpopup), which the registry does not serve.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
