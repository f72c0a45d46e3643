/*
 * A content provider that maps the user and job paths under AUTHORITY to SQLite tables of the same
 * names, in the database that DBHelper opens. onCreate opens a writable database once, and insert,
 * query and delete then run directly against it, choosing the table through getTableName. Only
 * insert notifies observers of the URI.
 */
package com.cyberia.game.ui.user.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.cyberia.common.commonutils.LogUtils;

public class MyProvider extends ContentProvider {

    /**
     * Must match the authority in the URIs that LoginProviderUtils builds; otherwise the matcher
     * finds no table for them.
     */
    public static String AUTHORITY = "com.aoyou.btw0428.provider";

    public static final int User_Code = 1;
    public static final int Job_Code = 2;

    DBHelper mDbHelper = null;
    SQLiteDatabase db = null;

    /**
     * Static, so both paths are registered once per process in the block below.
     */
    private  static final UriMatcher mMatcher;
    static {

        //使用UriMatcher注册Uri
        mMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        mMatcher.addURI(AUTHORITY,"user",User_Code);
        mMatcher.addURI(AUTHORITY,"job",Job_Code);
    }

    private Context mContext;

    /**
     * The database is opened here, and the other methods use db without checking it; if
     * getWritableDatabase throws, the exception leaves onCreate.
     */
    @Override
    public boolean onCreate() {

        //初始化，创建并打开数据库
        mContext = getContext();
        mDbHelper = new DBHelper(getContext());
        db = mDbHelper.getWritableDatabase();
        return true;
    }


    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Returns the incoming URI unchanged; the row id from db.insert is not used.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String taName = getTableName(uri);
        //插入数据
        db.insert(taName,null,values);
        //通知
        mContext.getContentResolver().notifyChange(uri,null);
        return uri;
    }

    /**
     * Passes the caller's projection, selection, arguments and sort order straight to SQLite, with
     * no grouping or limit.
     */
    @Override
    public Cursor query(Uri uri, String[] columns, String selection, String[] selectionArgs, String sortOrder) {
        String tabName = getTableName(uri);
        //查询
        return db.query(tabName,columns,selection,selectionArgs,null,null,sortOrder,null);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        LogUtils.loge("query11111 deleteProvider:   00000000" );

        return db.delete(getTableName(uri),selection,selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        return 0;
    }

    /**
     * A URI that matches neither path leaves tableName null, and that null is passed on to the
     * database call.
     */
    private String getTableName(Uri uri){
        String tableName = null;
        switch (mMatcher.match(uri)){
            case User_Code:
                tableName = "user";
                break;
            case Job_Code:
                tableName = "job";
                break;

        }
        return tableName;
    }
}
