package com.cyberia.game.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The storage permissions a game download needs.
 */
public class PermissionUtils {

    private static final int REQUEST_CODE = 100;

    private static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static boolean isAllGranted(Context context) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermisson(Context context) {
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, PERMISSIONS, REQUEST_CODE);
        }
    }
}
