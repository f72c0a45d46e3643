/*
 * Keeps one directory on shared external storage for the SDK's files and reads, writes and clears
 * a saved account file in it. newInstance builds a single shared instance, whose constructor works
 * out the directory path and creates the directory; every other method works from that path.
 * saveServerInfo writes text to gamebox.json, and _getJsonString reads that file back, decrypts it
 * with KeyAes and parses it into a SaveAccountBean. The delete methods remove that file, a second
 * JSON file, or every entry in the directory.
 */
package com.cyberia.game.ui.user.provider;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.game.ui.user.provider.info.SaveAccountBean;
import com.cyberia.game.util.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class GameFileUtils {
    /**
     * The constructor appends a suffix to this field; since newInstance builds only one instance,
     * the suffix is added once.
     */
    private String BOOMOJI_BASE_PATH = "/.gamesdk/";

    private static GameFileUtils gameFileUtils;
    private String sdPath = "";
    private String fileTypePath = "";
    private static String GAME_SDK = "game_sdk/";
    /**
     * The path is the external storage root, then the base path with its suffix, then GAME_SDK;
     * mkdirs creates any missing parent directories, and the context argument is not used.
     */
    private GameFileUtils( Context  context) {
        sdPath = getInnerSDCardPath();
        BOOMOJI_BASE_PATH =BOOMOJI_BASE_PATH+"Google/";
        fileTypePath = sdPath  + BOOMOJI_BASE_PATH + GAME_SDK;
        File filetype = new File(fileTypePath);
        if (!filetype.exists()) {
            filetype.mkdirs();
        }
    }
    /**
     * Creates the shared instance on the first call only; later calls return it and ignore their
     * context argument.
     */
    public static GameFileUtils newInstance(Context context) {
        if (gameFileUtils == null) {
            gameFileUtils = new GameFileUtils(context);
        }
        return gameFileUtils;
    }

    public String getFriendsDbPath() {
        return fileTypePath;
    }

    private String getInnerSDCardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * Replaces gamebox.json with the string's bytes in the platform default charset; exceptions
     * are printed and swallowed, so the caller gets no result; the text must be in a form
     * KeyAes.decode accepts when _getJsonString reads it back.
     */
    public void saveServerInfo(String serverInfo) {
        String path = getFriendsDbPath();
        File file = new File(path+"/gamebox.json");
        FileOutputStream outStream;
        try {
            outStream = new FileOutputStream(file);
            outStream.write(serverInfo.getBytes());
            outStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    /**
     * Returns an empty SaveAccountBean when storage is not mounted, the directory or file is
     * missing, the file is empty, or reading throws; only non-empty file content is decrypted and
     * parsed.
     */
    public SaveAccountBean _getJsonString() {
        SaveAccountBean bean= new SaveAccountBean();

        String datasPath = getFriendsDbPath();
        try {
            String jsonStr = "";

            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                File dir = null;
                File file = null;
                dir = new File(datasPath+"/");
                if (dir.exists()) {
                    file = new File(datasPath+"/gamebox.json");
                    if (file.exists()) {
                        FileInputStream ins = new FileInputStream(file);
                        // The buffer is sized from available() and filled by one read call, so the
                        // file content is taken as a single string.
                        byte buf[] = new byte[ins.available()];

                        ins.read(buf);
                        ins.close();

                        jsonStr = new String(buf);
                    }
                }
            }

            if(!TextUtils.isEmpty(jsonStr)){
                // The file content is decrypted with the constant key before JSON parsing; only
                // IOExceptions are caught here, so any unchecked exception from decoding or
                // parsing goes to the caller.
                String data = KeyAes.decode(Constants.AES256KEY,jsonStr);
                bean = JSONUtils.fromJson(data, new TypeToken<SaveAccountBean>() {
                });
            }

            return bean;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bean;
    }
    /**
     * Removes only the file written by saveServerInfo; if it is missing, nothing happens.
     */
    public void  deleteFilePath(){
        String datasPath = fileTypePath;
        File  file = new File(datasPath +"/gamebox.json");
        if (file.exists()) {
            file.delete();
        }
    }
    /**
     * Targets gamesdk_File.json, a different file from the account file, and logs its path first.
     */
    public void  deleteFileAllPath(){
        String datasPath = fileTypePath;

        String oldPhotoBoothPath = datasPath+"/gamesdk_File.json";
        LogUtils.loge("oldPhotoBoothPath  "+oldPhotoBoothPath);

        File file = new File(oldPhotoBoothPath);
        if (file.exists()) {
            file.delete();
        }
    }
    /**
     * Deletes the directory's direct entries but not the directory itself; File.delete fails on a
     * non-empty subdirectory, so nested contents stay.
     */
    public void deleteFileBoxPath(){
        File dir = new File(fileTypePath);
        // listFiles returns null when listing fails, so it is checked before the loop.
        if (!dir.exists() || !dir.isDirectory() || dir.listFiles() == null) {
            return;
        }
        File[] files = dir.listFiles();
        for(File file : files){
            file.delete();
        }
    }
}
