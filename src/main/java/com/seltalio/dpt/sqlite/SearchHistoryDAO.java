/*
 * Stores and lists search keywords in the search_history table, one row per distinct term. Like
 * the city DAO, each call opens a fresh GoodsHelper database from the context set by initHistory
 * and closes it afterwards, so initHistory must run first.
 */
package com.seltalio.dpt.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchHistoryDAO {
	private static Context sContext;

	public static void initHistory(Context c){
		sContext = c.getApplicationContext();
	}

	/**
	 * 查询搜索历史，按 id 倒序
	 */
	public static List<String> getHistorys(String keyword){

		// Returns only the keyword strings, newest first. Null or empty input lists everything;
		// any other input lists the entry with that keyword.
		SQLiteDatabase db = new GoodsHelper(sContext).getWritableDatabase();
		Cursor cursor;
		if (TextUtils.isEmpty(keyword)){
			cursor = db.query(ConstantsDb.HISTORY_TABLE_NAME,
					new String[]{ConstantsDb.HISTORY.HISTORYID,ConstantsDb.HISTORY.HISTORYTIME,ConstantsDb.HISTORY.KEYWORD},
					null,
					null, null, null, ConstantsDb.HISTORY.HISTORYID + " desc");
		}else {
			cursor = db.query(ConstantsDb.HISTORY_TABLE_NAME,
					new String[]{ConstantsDb.HISTORY.HISTORYID,ConstantsDb.HISTORY.HISTORYTIME,ConstantsDb.HISTORY.KEYWORD},
					ConstantsDb.HISTORY.KEYWORD+"= ?",
					new String[]{keyword}, null, null, ConstantsDb.HISTORY.HISTORYID + " desc");
		}
		List<String> history = new ArrayList<>();
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// id and time are read, but only the keyword is added to the result.
				int id = cursor.getInt(cursor.getColumnIndex(ConstantsDb.HISTORY.HISTORYID));
				String time = cursor.getString(cursor.getColumnIndex(ConstantsDb.HISTORY.HISTORYTIME));
				String key = cursor.getString(cursor.getColumnIndex(ConstantsDb.HISTORY.KEYWORD));
				history.add(key);
			}
		}
		cursor.close();
		db.close();
		return history;
	}
	
	/**
	 * Stores the term with today's date. Because KEYWORD is UNIQUE, a term that is already stored
	 * is not inserted again and keeps its old date: SQLiteDatabase.insert reports the conflict by
	 * returning -1 rather than throwing.
	 */
	public static void addHistory(String keyword){
		SQLiteDatabase db = new GoodsHelper(sContext).getWritableDatabase();
		ContentValues cv = new ContentValues();
		Date nowDate = new Date(System.currentTimeMillis());
		// getDateInstance gives a date-only format in the default locale, so all entries from the
		// same day share one time string.
		String time = SimpleDateFormat.getDateInstance().format(nowDate.getTime());
		cv.put(ConstantsDb.HISTORY.HISTORYTIME, time);
		cv.put(ConstantsDb.HISTORY.KEYWORD, keyword);
		db.insert(ConstantsDb.HISTORY_TABLE_NAME, null, cv);
		db.close();
	}
	
	public static void removrAll() {
		
		SQLiteDatabase db = new GoodsHelper(sContext).getWritableDatabase();
		// Clears every history row. Since the key is not AUTOINCREMENT, ids start again from 1
		// afterwards.
		db.execSQL("delete from " + ConstantsDb.HISTORY_TABLE_NAME);
		db.close();
		
	}
}
