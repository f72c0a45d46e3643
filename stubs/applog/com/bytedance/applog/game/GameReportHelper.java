// Stand-in for ByteDance AppLog (com.bytedance.applog.game.GameReportHelper): the preset game
// events, reported through the AppLog stand-in.
package com.bytedance.applog.game;

import com.bytedance.applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

public class GameReportHelper {

    private GameReportHelper() {
    }

    public static void onEventRegister(String method, boolean isSuccess) {
        JSONObject params = new JSONObject();
        try {
            params.put("method", method);
            params.put("is_success", isSuccess);
        } catch (JSONException ignored) {
        }
        AppLog.onEventV3("register", params);
    }
}
