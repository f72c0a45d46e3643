package com.cyberia.game.app;

import android.content.Context;

import com.cyberia.game.util.DataRequestUtil;
import com.cyberia.game.util.DeviceUtil;

/**
 * Registers this device with the backend: the device token is handed to
 * DataRequestUtil.getDeviceInfo, which stores the id the server gives as "aoYouDeviceId".
 */
public class DeviceHelper {

    public static void startView(Context context) {
        DataRequestUtil.getInstance(context).getDeviceInfo(DeviceUtil.getUUID());
    }
}
