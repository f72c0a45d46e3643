package com.cyberia.game.ui.manager.activity;

import android.content.Context;
import android.content.Intent;

/**
 * An H5 game played upright: the same page as H5GameWebActivityLand, declared portrait.
 */
public class H5GameWebActivity extends H5GameWebActivityLand {

    public static void startAction(Context context, String url, String gameId, int screenOrientation) {
        Intent intent = new Intent(context, H5GameWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("screenOrientation", screenOrientation);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
    }
}
