// Stand-in for OkGo 3 (com.lzy.okgo.db.DownloadManager): the store of download records (Progress)
// in the SQLite database okgo.db, one row per task tag.
package com.lzy.okgo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DownloadManager {

    private static final String DB_NAME = "okgo.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "download";

    private static volatile DownloadManager instance;

    private final DBHelper helper;

    private DownloadManager(Context context) {
        helper = new DBHelper(context);
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager(OkGo.getInstance().getContext());
                }
            }
        }
        return instance;
    }

    /** The record with this tag, or null. */
    public Progress get(String tag) {
        List<Progress> list = query("tag=?", new String[]{tag});
        return list.isEmpty() ? null : list.get(0);
    }

    /** Every record, oldest first. */
    public List<Progress> getAll() {
        return query(null, null);
    }

    /** Records not yet finished, oldest first. */
    public List<Progress> getDownloading() {
        return query("status<>?", new String[]{String.valueOf(Progress.FINISH)});
    }

    /** Finished records, oldest first. */
    public List<Progress> getFinished() {
        return query("status=?", new String[]{String.valueOf(Progress.FINISH)});
    }

    /** Inserts or replaces the record with the progress's tag. */
    public synchronized boolean replace(Progress progress) {
        if (progress == null || progress.tag == null) return false;
        return helper.getWritableDatabase().replace(TABLE, null, toValues(progress)) != -1;
    }

    public boolean update(Progress progress) {
        return replace(progress);
    }

    public synchronized void delete(String tag) {
        helper.getWritableDatabase().delete(TABLE, "tag=?", new String[]{tag});
    }

    public synchronized boolean clear() {
        helper.getWritableDatabase().delete(TABLE, null, null);
        return true;
    }

    private synchronized List<Progress> query(String selection, String[] args) {
        List<Progress> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(TABLE, null, selection, args, null, null, "date ASC");
        try {
            while (cursor.moveToNext()) {
                list.add(fromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private static ContentValues toValues(Progress p) {
        ContentValues values = new ContentValues();
        values.put("tag", p.tag);
        values.put("url", p.url);
        values.put("folder", p.folder);
        values.put("filePath", p.filePath);
        values.put("fileName", p.fileName);
        values.put("fraction", p.fraction);
        values.put("totalSize", p.totalSize);
        values.put("currentSize", p.currentSize);
        values.put("status", p.status);
        values.put("priority", p.priority);
        values.put("date", p.date);
        values.put("request", toBytes(p.request));
        values.put("extra1", toBytes(p.extra1));
        values.put("extra2", toBytes(p.extra2));
        values.put("extra3", toBytes(p.extra3));
        return values;
    }

    private static Progress fromCursor(Cursor c) {
        Progress p = new Progress();
        p.tag = c.getString(c.getColumnIndexOrThrow("tag"));
        p.url = c.getString(c.getColumnIndexOrThrow("url"));
        p.folder = c.getString(c.getColumnIndexOrThrow("folder"));
        p.filePath = c.getString(c.getColumnIndexOrThrow("filePath"));
        p.fileName = c.getString(c.getColumnIndexOrThrow("fileName"));
        p.fraction = c.getFloat(c.getColumnIndexOrThrow("fraction"));
        p.totalSize = c.getLong(c.getColumnIndexOrThrow("totalSize"));
        p.currentSize = c.getLong(c.getColumnIndexOrThrow("currentSize"));
        p.status = c.getInt(c.getColumnIndexOrThrow("status"));
        p.priority = c.getInt(c.getColumnIndexOrThrow("priority"));
        p.date = c.getLong(c.getColumnIndexOrThrow("date"));
        p.request = (Request<?, ? extends Request>) fromBytes(c.getBlob(c.getColumnIndexOrThrow("request")));
        p.extra1 = fromBytes(c.getBlob(c.getColumnIndexOrThrow("extra1")));
        p.extra2 = fromBytes(c.getBlob(c.getColumnIndexOrThrow("extra2")));
        p.extra3 = fromBytes(c.getBlob(c.getColumnIndexOrThrow("extra3")));
        return p;
    }

    private static byte[] toBytes(Serializable value) {
        if (value == null) return null;
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            return bytes.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Serializable fromBytes(byte[] data) {
        if (data == null) return null;
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            Object value = in.readObject();
            in.close();
            return (Serializable) value;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static class DBHelper extends SQLiteOpenHelper {

        DBHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " ("
                    + "tag TEXT PRIMARY KEY, url TEXT, folder TEXT, filePath TEXT, fileName TEXT, "
                    + "fraction REAL, totalSize INTEGER, currentSize INTEGER, status INTEGER, "
                    + "priority INTEGER, date INTEGER, request BLOB, extra1 BLOB, extra2 BLOB, extra3 BLOB)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE);
            onCreate(db);
        }
    }
}
