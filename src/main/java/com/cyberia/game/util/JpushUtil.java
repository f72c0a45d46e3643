package com.cyberia.game.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reminders for reserved games and server openings (the local notifications of the push SDK).
 * Each reminder is kept under its id with the time it is due, so the screens can tell whether one
 * is set and cancel it. No push SDK is in the build, so nothing is shown at the due time.
 */
public class JpushUtil {

    private static final String NAME = "local_push";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * @param id       reminder id (game id or server id)
     * @param gameId   the game the reminder opens
     * @param title    notification title
     * @param content  notification text
     * @param time     when to remind, in milliseconds
     * @param imageUrl game icon
     */
    public static void addLocalJush(Context context, String id, String gameId, String title, String content, long time, String imageUrl) {
        JSONObject object = new JSONObject();
        try {
            object.put("gameId", gameId);
            object.put("title", title);
            object.put("content", content);
            object.put("time", time);
            object.put("image", imageUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sp(context).edit().putString(id, object.toString()).apply();
    }

    public static void removeLocalJush(Context context, String id) {
        sp(context).edit().remove(id).apply();
    }

    public static boolean isSetPush(Context context, String id) {
        return sp(context).contains(id);
    }
}
