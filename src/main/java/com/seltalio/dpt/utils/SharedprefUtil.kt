package com.seltalio.dpt.utils

import android.content.Context

/**
 * Flags and times kept in their own preferences file "config" (apart from "userInfo"), e.g. the
 * agreement flag "isFirst" and the update reminder times "time" / "update".
 */
object SharedprefUtil {

    private const val FILE_NAME = "config"

    fun getBool(context: Context, key: String, defValue: Boolean): Boolean =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean(key, defValue)

    fun putBool(context: Context, key: String, value: Boolean) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }

    fun getLong(context: Context, key: String, defValue: Long): Long =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getLong(key, defValue)

    fun putLong(context: Context, key: String, value: Long) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putLong(key, value).apply()
    }
}
