package com.cyberia.game.test;

import android.text.TextUtils;
import android.util.Log;

import com.cyberia.game.R;
import com.cyberia.game.app.GameApplication;
import com.cyberia.game.ui.game.callback.DownloadUrlCallBack;
import com.cyberia.game.xutils.common.Callback;
import com.cyberia.game.xutils.http.RequestParams;
import com.cyberia.game.xutils.x;

import org.json.JSONObject;

/**
 * Looks up the download url of a game by its maiyou game id.
 */
public class EventTest {

    private static final String TAG = "EventTest";

    /**
     * Asks the game detail of the game and hands game_info.game_url.android_url to the callback on
     * the main thread; nothing is handed over when the game or its url can't be had.
     */
    public static void test2(String maiyouGameId, final DownloadUrlCallBack callBack) {
        try {
            RequestParams params = new RequestParams(GameApplication.getAppContext().getString(R.string.api_server) + "v3/base/game/getGameDetail");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("maiyou_gameid", maiyouGameId);
            params.setBodyContent(jsonObject.toString());
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getJSONObject("status").optInt("succeed") != 1) {
                            Log.d(TAG, "test2: " + object.getJSONObject("status").optString("error_description"));
                            return;
                        }
                        String url = object.getJSONObject("data").getJSONObject("game_info")
                                .getJSONObject("game_url").optString("android_url");
                        if (!TextUtils.isEmpty(url)) {
                            callBack.getUrl(url);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Log.d(TAG, "test2 onError: " + ex);
                }

                @Override
                public void onCancelled(CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
