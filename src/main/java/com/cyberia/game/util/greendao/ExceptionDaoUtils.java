package com.cyberia.game.util.greendao;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyberia.game.bean.ExceptionModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The local message records (ExceptionModel) kept on the device, oldest first, as JSON in the
 * app's preferences.
 */
public class ExceptionDaoUtils {

    private static final String NAME = "exception_model";
    private static final String KEY = "list";
    private static ExceptionDaoUtils instance;
    private final SharedPreferences sp;
    private final Gson gson = new Gson();

    private ExceptionDaoUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized ExceptionDaoUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ExceptionDaoUtils(context);
        }
        return instance;
    }

    public List<ExceptionModel> queryAllExceptionModel() {
        List<ExceptionModel> list = gson.fromJson(sp.getString(KEY, "[]"), new TypeToken<List<ExceptionModel>>() {
        }.getType());
        return list != null ? list : new ArrayList<ExceptionModel>();
    }

    /**
     * Removes the first stored record equal (same JSON) to the given one.
     */
    public void deleteExceptionModel(ExceptionModel model) {
        List<ExceptionModel> list = queryAllExceptionModel();
        String json = gson.toJson(model);
        for (int i = 0; i < list.size(); i++) {
            if (gson.toJson(list.get(i)).equals(json)) {
                list.remove(i);
                break;
            }
        }
        sp.edit().putString(KEY, gson.toJson(list)).apply();
    }
}
