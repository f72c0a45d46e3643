/*
 * Once the dialog is confirmed, drops the user id from the layout's authorized list if it is
 * present. It then sends the remaining full set, copied into an int array and logged, through
 * CloudMessageBridge.roomGrantControl.
 */
package com.zallevan.client.widget;

import android.app.Dialog;

import app.bridge.CloudMessageBridge;
import com.zallevan.client.player.TipDialog;
import com.cylara.utils.Logger;

class RemoveUserDialogCallback implements TipDialog.TipDialogCallback{
    final int userId;
    final AuthLayout layout;

    RemoveUserDialogCallback(AuthLayout layout, int i ){
        this.layout = layout;
        this.userId = i;
    }

    @Override
    public void onDialogAction(Dialog dialog) {
        if (layout.authorizedIds.contains(userId)){
            // indexOf is passed so that the int index overload of remove runs; remove(userId)
            // would treat the id as a position.
            layout.authorizedIds.remove(layout.authorizedIds.indexOf(userId));
        }
        int[] authUser= new int[layout.authorizedIds.size()];
        for (int j =0,size = layout.authorizedIds.size();j<size;j++){
            authUser[j] = layout.authorizedIds.get(j);
        }
        Logger.info("AuthLayout","authUser"+ layout.authorizedIds.toString());
        CloudMessageBridge.roomGrantControl(authUser);
    }
}
