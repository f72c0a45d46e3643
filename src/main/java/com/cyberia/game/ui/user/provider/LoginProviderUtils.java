/*
 * Reads and writes a logged-in user record through a content provider's user table, addressed by
 * one fixed URI. insertSdk is the save path: it queries first, then updates when a token is
 * already stored and otherwise inserts a row with _id 1. queryGameAll returns the fields of the
 * last row read, or an empty info when nothing is found. deleteProvider clears every row.
 */
package com.cyberia.game.ui.user.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.cyberia.common.commonutils.LogUtils;
import com.cyberia.game.ui.user.provider.info.LoginProviderInfo;

public class LoginProviderUtils {

    /**
     * Always uses _id 1, the same key that updataBoomoji writes, and stores isAuth, which the
     * update path leaves out.
     */
    private static void insert(Context context, LoginProviderInfo providerInfo){
        Uri uri = Uri.parse("content://com.aoyou.btw0428.provider/user");

        ContentValues values = new ContentValues();
        values.put("_id",1);
        values.put("user_id",providerInfo.getUser_id());
        values.put("username",providerInfo.getUserName());
        values.put("phone",providerInfo.getPhone());
        values.put("token",providerInfo.getToken());
        values.put("isAuth",providerInfo.getIsAuth());
        context.getContentResolver().insert(uri,values);
    }

    /*
     *  查询
     */
    public static LoginProviderInfo queryGameAll(Context context){
        // Copies each row into the same info object, so when there are several rows the last one
        // wins; with no rows, a null cursor or any exception, the returned info keeps its default
        // fields.
        Cursor cursor = null;
        Uri uri = Uri.parse("content://com.aoyou.btw0428.provider/user");
        LoginProviderInfo  info  = new LoginProviderInfo();
        try {
            String s = "com.aoyou.btw0428";
            LogUtils.loge("BuildConfig.APPLICATION_ID=="+s);

            cursor = context.getContentResolver().query(uri,null, null, null, null);
            while (cursor.moveToNext()) {
                LogUtils.loge("query11111 username:" + cursor.getString(cursor.getColumnIndex("username")));
                LogUtils.loge("query11111 user_id:" + cursor.getString(cursor.getColumnIndex("user_id")));
                LogUtils.loge("query11111 phone:" + cursor.getString(cursor.getColumnIndex("phone")));

                    info._id = cursor.getInt(cursor.getColumnIndex("_id"));
                    info.user_id = cursor.getString(cursor.getColumnIndex("user_id"));
                    info.userName =  cursor.getString(cursor.getColumnIndex("username"));
                    info.phone = cursor.getString(cursor.getColumnIndex("phone"));
                    info.token =  cursor.getString(cursor.getColumnIndex("token"));
                    info.isAuth = cursor.getInt(cursor.getColumnIndex("isAuth"));

            }
            cursor.close();
        } catch (Exception e) {
            return info;
        } finally {
            if (cursor != null) cursor.close();
        }

        return info;
    }

    /**
     * queryGameAll never returns null, so the choice between update and insert depends only on
     * whether a token is stored.
     */
    public static void insertSdk( Context context, LoginProviderInfo providerInfo){
        LoginProviderInfo info = queryGameAll( context);
        if(info != null && info.token != null) {
            updataBoomoji(context, providerInfo);
        }else {
            insert(context, providerInfo);
        }
    }


    /**
     * 更新
     * @param context
     * @param providerInfo
     */
    private  static void updataBoomoji(Context context, LoginProviderInfo providerInfo){

        // Writes nothing when the new token is empty; the empty selection and empty argument array
        // set no row filter, and isAuth is not included in the values.
        LogUtils.loge("query11111 updataBoomoji:");

        String[] args = {};
        Uri uri = Uri.parse("content://com.aoyou.btw0428.provider/user");
        // The cursor only confirms that the provider answered; none of its rows are read.
        Cursor  cursor = context.getContentResolver().query(uri, null, null, null, null);

        if (cursor != null) {

            ContentValues values = new ContentValues();
            if (!TextUtils.isEmpty(providerInfo.getToken())) {
                values.put("_id",1);
                values.put("user_id",providerInfo.getUser_id());
                values.put("username",providerInfo.getUserName());
                values.put("phone",providerInfo.getPhone());
                values.put("token",providerInfo.getToken());
                context.getContentResolver().update(uri,values,"",args);
            }
        }
    }

    /**
     * 删除
     * @param context
     */
    public static void deleteProvider( Context context){
        // The empty selection sets no row filter, so every row in the user table is targeted; the
        // returned row count is only logged.
        LogUtils.loge("query11111 deleteProvider:");
        Uri uri = Uri.parse("content://com.aoyou.btw0428.provider/user");

        int delete = context.getContentResolver().delete(uri,
                "",
                null);
        Log.e("deleteProvider", "delete uri=" + delete);
    }


}
