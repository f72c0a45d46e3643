/*
 * Once the dialog is confirmed, adds the user id to the layout's authorized list if it is missing.
 * It then copies the whole list into an int array, logs it and sends that full set through
 * CloudMessageBridge.roomGrantControl.
 */
package com.zallevan.client.widget;

import android.app.Dialog;

import app.bridge.CloudMessageBridge;
import com.zallevan.client.player.TipDialog;
import com.cylara.utils.Logger;

class AddUserDialogCallback implements TipDialog.TipDialogCallback{
    final int userId;
    final AuthLayout layout;

    AddUserDialogCallback(AuthLayout layout, int i ){
        this.layout = layout;
        this.userId = i;
    }

    @Override
    public void onDialogAction(Dialog dialog) {
        // The contains check keeps the list free of duplicates if the same user is confirmed
        // twice.
        if (!layout.authorizedIds.contains(userId)){
            layout.authorizedIds.add(userId);
        }
        int[] authUser= new int[layout.authorizedIds.size()];
        for (int j =0,size= layout.authorizedIds.size();j<size;j++){
            authUser[j] = layout.authorizedIds.get(j);
        }
        Logger.info("AuthLayout","authUser"+ layout.authorizedIds.toString());
        CloudMessageBridge.roomGrantControl(authUser);
    }
}
