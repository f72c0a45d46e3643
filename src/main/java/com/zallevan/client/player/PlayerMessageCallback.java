/*
 * Routes messages from the main handler to AcsPlayerManager. Codes 30000 to 30006 come from its
 * post methods; 1206, 1208, 1210 and 1217 are handled here as well. While no client callback is
 * registered, nothing is dispatched, not even resolution parsing.
 */
package com.zallevan.client.player;

import android.os.Handler;
import android.os.Message;

final class PlayerMessageCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message msg) {
        if (AcsPlayerManager.getCallback() == null) {
            return false;
        }
        switch (msg.what) {
            case 30000:
                AcsPlayerManager.notifySuccess();
                break;
            case 30001:
                AcsPlayerManager.notifyTerminated();
                break;
            case 30002:
                AcsPlayerManager.notifyFailure(msg.arg1, (String) msg.obj);
                break;
            case 30003:
                AcsPlayerManager.dispatchExtMessage(null, (String) msg.obj);
                break;
            case 30004:
                AcsPlayerManager.notifyExpiredTick(null, (Long) msg.obj);
                break;
            case 1210:
                // The orientation value in arg1 is reduced to 1 or 0 before notifying.
                AcsPlayerManager.notifyOrientationChange(AcsPlayerManager.toBooleanFlag(msg.arg1));
                break;
            case 1206:
                // handle profile statistics
                AcsPlayerManager.handleProfileObject(msg.obj);
                break;
            case 1208:
                AcsPlayerManager.parseResolution(msg.obj.toString());
                break;
            case 30005:
                AcsPlayerManager.notifySlotsInfo((String) msg.obj);
                break;
            case 1217:
                AcsPlayerManager.notifyExitConfirm();
                break;
            case 30006:
                AcsPlayerManager.notifyAcquireCtrl((String) msg.obj);
                break;
        }
        return false;
    }
}
