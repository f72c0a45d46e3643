package com.cyberia.game.ui.user.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own SQLite database: t_person holds the accounts saved on this device for the login
 * screen (number 1 = the last one used), user and job are the tables MyProvider shares with game
 * SDKs (user holds the logged-in account).
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "gamebox.db";
    private static final int DB_VERSION = 1;

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS t_person (_id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, password TEXT, number INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS user (_id INTEGER PRIMARY KEY, user_id TEXT, username TEXT, phone TEXT, token TEXT, isAuth INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS job (_id INTEGER PRIMARY KEY AUTOINCREMENT, job TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
