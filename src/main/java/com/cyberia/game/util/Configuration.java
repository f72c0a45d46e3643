package com.cyberia.game.util;

import android.os.Environment;

import java.io.File;

/**
 * Folders on external storage used by the app: downloaded games, home images, the user's images.
 * Each getter makes the folder if it is missing and returns its path ending with a separator.
 */
public class Configuration {

    private static final String ROOT_DIR = "gamebox";

    public static String getExternalROOTPath() {
        return dir(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ROOT_DIR);
    }

    /**
     * Where the downloads of games (OkDownload folder) are saved.
     */
    public static String getInstallGamePath() {
        return dir(getExternalROOTPath() + "game");
    }

    /**
     * Where apks of the box itself (updates) are saved.
     */
    public static String getInstallDirectoryPath() {
        return dir(getExternalROOTPath() + "apk");
    }

    /**
     * Where the home page material (android_material.zip and its unpacked images) is kept.
     */
    public static String getHomeImageDirectoryPath1() {
        return dir(getExternalROOTPath() + "home");
    }

    public static String getUserImageDirectoryPath() {
        return dir(getExternalROOTPath() + "user");
    }

    private static String dir(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path + File.separator;
    }
}
