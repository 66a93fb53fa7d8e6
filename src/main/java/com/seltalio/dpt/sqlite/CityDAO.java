/*
 * Reads and writes rows of the local city table through GoodsHelper and maps each row to a
 * CitysBean. Every method opens its own database handle from the shared application context and
 * closes it before returning, so initCityDAO must run once before any other call. addCity calls
 * getCity first, so a CITYID that is already stored is not inserted a second time; the schema
 * itself does not make CITYID unique.
 */
package com.seltalio.dpt.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.seltalio.dpt.bean.CitysBean;
import com.seltalio.dpt.sqlite.ConstantsDb.CITY;
import com.seltalio.dpt.utils.CharUtil;

import java.util.ArrayList;
import java.util.List;

public class CityDAO {
	/**
	 * Set by initCityDAO. Until that call it stays null, and every GoodsHelper is then built from
	 * a null context.
	 */
	private static Context sContext;

	public static void initCityDAO(Context c){
		// Storing the application context keeps this static field from holding on to an Activity.
		sContext = c.getApplicationContext();
	}

	/**
	 * 查询城市，id 为 -1 时返回全部
	 */
	public static List<CitysBean> getCity(int id){

		SQLiteDatabase db = new GoodsHelper(sContext).getReadableDatabase();
		Cursor cursor;
		// Any id other than -1 filters by CITYID. For example, getCity(5) binds "5" to the
		// placeholder and returns zero or more rows.
		if (id!=-1){
			cursor = db.query(ConstantsDb.CITY_TABLE_NAME,
					new String[]{CITY.CITYID,CITY.NAME,CITY.PARENTID,CITY.TYPE,CITY.SPELL,CITY.INITIAL},
					CITY.CITYID+"= ?",
					new String[]{id+""}, null, null, null);
		}else {
			// With -1 every row is selected. There is no ORDER BY, so rows come back in table
			// order.
			cursor = db.query(ConstantsDb.CITY_TABLE_NAME,
					new String[]{CITY.CITYID,CITY.NAME,CITY.PARENTID,CITY.TYPE,CITY.SPELL,CITY.INITIAL},
					null, null, null, null, null);
		}
		List<CitysBean> citys = new ArrayList<>();
		if (cursor != null) {
			while (cursor.moveToNext()) {
				CitysBean city = new CitysBean();
				// Columns are looked up by name, so the order of the projection does not matter
				// here.
				city.setId(cursor.getInt(cursor.getColumnIndex(CITY.CITYID)));
				city.setName(cursor.getString(cursor.getColumnIndex(CITY.NAME)));
				city.setParentId(cursor.getInt(cursor.getColumnIndex(CITY.PARENTID)));
				city.setType(cursor.getInt(cursor.getColumnIndex(CITY.TYPE)));
				city.setSpell(cursor.getString(cursor.getColumnIndex(CITY.SPELL)));
				city.setInitial(cursor.getString(cursor.getColumnIndex(CITY.INITIAL)));

				citys.add(city);
			}
		}
		cursor.close();
		db.close();
		return citys;
	}

	/**
	 * The column to search depends on the kind of text. Input that CharUtil.isChineseByREG accepts
	 * is matched as a substring of NAME; letter input is matched as a substring of INITIAL. For
	 * example, "bj" runs LIKE '%bj%' against INITIAL.
	 */
	public static List<CitysBean> getSearchCity(String nameOrInitial){
		SQLiteDatabase db = new GoodsHelper(sContext).getReadableDatabase();
		Cursor cursor;
		// 中文
		if (CharUtil.isChineseByREG(nameOrInitial)) {
			String sql = "select * from " + ConstantsDb.CITY_TABLE_NAME + " where " + CITY.NAME + " like ?";
			cursor = db.rawQuery(sql, new String[]{"%" + nameOrInitial + "%"});
		} else if (CharUtil.isLetter(nameOrInitial)){ // 拼音
			String sql = "select * from " + ConstantsDb.CITY_TABLE_NAME + " where " + CITY.INITIAL + " like ?";
			cursor = db.rawQuery(sql, new String[]{"%" + nameOrInitial + "%"});
		} else {
			// Input that neither check accepts returns an empty list. The handle is closed here
			// because no cursor was opened.
			db.close();
			return new ArrayList<>();
		}

		List<CitysBean> citys = new ArrayList<>();
		if (cursor != null) {
			while (cursor.moveToNext()) {
				CitysBean city = new CitysBean();
				city.setId(cursor.getInt(cursor.getColumnIndex(CITY.CITYID)));
				city.setName(cursor.getString(cursor.getColumnIndex(CITY.NAME)));
				city.setParentId(cursor.getInt(cursor.getColumnIndex(CITY.PARENTID)));
				city.setType(cursor.getInt(cursor.getColumnIndex(CITY.TYPE)));
				city.setSpell(cursor.getString(cursor.getColumnIndex(CITY.SPELL)));
				city.setInitial(cursor.getString(cursor.getColumnIndex(CITY.INITIAL)));

				citys.add(city);
			}
		}
		cursor.close();
		db.close();
		return citys;
	}
	
	public static void removeCity(int id) {
		SQLiteDatabase db = new GoodsHelper(sContext).getWritableDatabase();
		// Deletes every row with that CITYID. An id with no matching row deletes nothing.
		db.delete(ConstantsDb.CITY_TABLE_NAME, CITY.CITYID+"=?", new String[]{id+""});
		db.close();
	}
	
	public static void addCity(CitysBean city){
		// Duplicates are detected by CITYID alone. When a row already exists the table is left
		// unchanged, so newer field values in the bean are not written.
		List<CitysBean> cityList = CityDAO.getCity(city.getId());
		if (cityList!=null&&cityList.size()>0) {
			return;
		}
		SQLiteDatabase db = new GoodsHelper(sContext).getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(CITY.CITYID, city.getId());
		cv.put(CITY.NAME, city.getName());
		cv.put(CITY.PARENTID, city.getParentId());
		cv.put(CITY.TYPE, city.getType());
		cv.put(CITY.SPELL, city.getSpell());
		cv.put(CITY.INITIAL, city.getInitial());
		// _id is left out so that SQLite assigns it.
		db.insert(ConstantsDb.CITY_TABLE_NAME, null, cv);
		db.close();
	}
	
	public static void removrAll() {
		
		SQLiteDatabase db = new GoodsHelper(sContext).getWritableDatabase();
		// Removes all rows but keeps the table itself.
		db.execSQL("delete from " + ConstantsDb.CITY_TABLE_NAME);
		db.close();
		
	}
}
