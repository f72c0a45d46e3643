// Stand-in for the Reyun tracking SDK (com.reyun.tracking.sdk.Tracking), install and registration
// attribution. Plain stand-in: it keeps the values it is given and sends nothing.
package com.reyun.tracking.sdk;

import android.content.Context;

public class Tracking {

    private static String appKey;
    private static String channelId;
    private static String registeredAccountId;

    private Tracking() {
    }

    public static void initWithKeyAndChannelId(Context context, String key, String channel) {
        appKey = key;
        channelId = channel;
    }

    public static void setRegisterWithAccountID(String accountId) {
        registeredAccountId = accountId;
    }

    public static void exitSdk() {
        appKey = null;
        channelId = null;
    }
}
