/*
 * Click handler for the menu button. If the layout sits left of x 0, it posts message 0 to the
 * layout's handler to bring it back; otherwise it toggles the menu.
 */
package com.zallevan.client.widget;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.cylara.utils.Logger;

class MenuClickListener implements View.OnClickListener {
    final ControlLayout layout;
    MenuClickListener(ControlLayout layout){
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        //收起时先展开，否则打开菜单
        float x = layout.getX();
        Logger.info("mMenuControl", "LEFT === " + x);
        if (x < 0) {
            layout.handler.sendEmptyMessage(0);
        }else {
            layout.toggle();
        }
    }
}
