/*
 * Reads and writes the preferences file "share_data". put picks the typed setter from the runtime
 * class of the value, and get picks the typed getter from the class of the default, so a key must
 * be read back with a default of the type it was stored as. Models and lists are kept as Gson JSON
 * strings. Per-user keys are a prefix joined directly with the id and name.
 */
package com.example.tripggroup.common.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.tripggroup.login.model.GestureModel;
import com.example.tripggroup.login.model.LoginModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one SharedPreferences file. Values keep their type; models are stored as JSON.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";
    private static final String KEY_MODEL = "loginModel";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        // Boolean, Integer, Long and Float keep their type; everything else, Double and null
        // included, goes through String.valueOf, so null is stored as the text "null".
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // Any other default, a String or null, reads a string; a default of another class, such as
        // Double, fails at the String cast with ClassCastException.
        return sp.getString(key, (String) defaultObject);
    }

    private static <T> ArrayList<T> getList(Context context, String key, TypeToken<ArrayList<T>> type) {
        String json = sp(context).getString(key, "");
        // A missing key reads as "" and gives an empty list rather than null.
        return json.isEmpty() ? new ArrayList<T>() : new Gson().<ArrayList<T>>fromJson(json, type.getType());
    }

    public static void putModel(Context context, LoginModel model) {
        put(context, KEY_MODEL, new Gson().toJson(model));
    }

    /**
     * The logged-in user, or null when none is stored.
     */
    public static LoginModel getModel(Context context) {
        String json = sp(context).getString(KEY_MODEL, "");
        // The JSON was stored through put as a string, so a missing key gives "" and so null here.
        return json.isEmpty() ? null : new Gson().fromJson(json, LoginModel.class);
    }

    /**
     * The switches (module ids) granted to the user.
     */
    public static void saveSwitchListData(Context context, String userId, String userName, List<String> switchList) {
        // The key joins prefix, id and name with no separator; id "12" and name "li" give
        // "switchList12li".
        put(context, "switchList" + userId + userName, new Gson().toJson(switchList));
    }

    public static List<String> getSwitchListData(Context context, String userId, String userName) {
        // The anonymous TypeToken subclass keeps the element type, so Gson builds a list of
        // Strings.
        return getList(context, "switchList" + userId + userName, new TypeToken<ArrayList<String>>() {
        });
    }

    /**
     * The gesture settings stored for the account.
     */
    public static List<GestureModel> getGestureDataList(Context context, String accountName) {
        // Same key scheme, but keyed by the account name alone.
        return getList(context, "gestureData" + accountName, new TypeToken<ArrayList<GestureModel>>() {
        });
    }

    /**
     * When the user's permissions were last fetched, read back as "saveOpenTime" + id + name.
     */
    public static void saveOpenCurTime(Context context, String userId, String userName, long time) {
        // Stored as a string, not a long, so it has to be read with a String default; a Long
        // default would throw.
        put(context, "saveOpenTime" + userId + userName, String.valueOf(time));
    }
}
