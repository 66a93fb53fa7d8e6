package com.braneza.ecombile.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database file. Its callers keep a reference only and create no tables in it.
 */
public class MyDatabase extends SQLiteOpenHelper {

	public MyDatabase(Context context) {
		super(context, "ecmobile.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
