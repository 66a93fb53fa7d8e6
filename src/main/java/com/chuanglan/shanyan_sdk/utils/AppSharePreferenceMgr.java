/*
 * Wraps one private SharedPreferences file so that callers store and read values by their runtime
 * type. put picks the typed setter from the value, and get picks the typed getter from the
 * default.
 */
package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The helper's own preferences file. get() returns the stored value of the default's type
 * (String, Long, Integer, Boolean or Float), or the default when the key is unset.
 */
public class AppSharePreferenceMgr {
    private static final String FILE_NAME = "shanyan_share_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, and null, is stored as its String.valueOf text, so it reads back
            // only with a String default.
            editor.putString(key, String.valueOf(value));
        }
        // apply updates the in-memory copy at once and writes the file in the background, so a get
        // right after this already sees the value.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A String or null default ends here; with a null default, an unset key yields null. A
        // stored value whose type differs from the default's makes the SharedPreferences getter
        // throw ClassCastException.
        return sp.getString(key, (String) defaultValue);
    }
}
