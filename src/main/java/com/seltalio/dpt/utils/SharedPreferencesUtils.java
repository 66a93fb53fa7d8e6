package com.seltalio.dpt.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the "userInfo" preferences of the given context.
 */
public class SharedPreferencesUtils {

    private final SharedPreferences sharedPreferences;

    public SharedPreferencesUtils(Context context) {
        sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
    }
}
