/*
 * Opens the dpt.db SQLite file shared by the DAOs, creating it when needed; every DAO call builds
 * a new helper from the application context. onCreate runs only when the file does not exist yet,
 * and it creates the zuji, city and search_history tables together.
 */
package com.seltalio.dpt.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class GoodsHelper extends SQLiteOpenHelper {
	/**
	 * Raising this number makes devices with an older file call onUpgrade; onCreate does not run
	 * again on those devices.
	 */
	private static int version = 4;
	private static final String name = "dpt.db";

	public GoodsHelper(Context context) {
		this(context, name, null, version);
	}

	private GoodsHelper(Context context, String name,
						SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// "_id integer primary key" aliases the SQLite rowid, so an insert that leaves _id out
		// gets the next id automatically.
		db.execSQL(
				"create table " + ConstantsDb.ZUJI_TABLE_NAME + "(_id integer primary key," +
						ConstantsDb.GOODS_ID + " integer," + 
						ConstantsDb.GOODS_NAME + " varchar(50)," +
						ConstantsDb.SHOP_PRICE + " float," +
						ConstantsDb.PNID + " integer," +
						ConstantsDb.IMG_THUMB + " varchar(50)," +
						ConstantsDb.SUPPLIERCODE + " integer," +
						ConstantsDb.SPID + " integer," +
						ConstantsDb.STORAGE + " varchar(20)," +
						ConstantsDb.CATEGORY_ID + " varchar(20)," +
						ConstantsDb.BRAND_ID + " varchar(20)," +
						ConstantsDb.GP_PRICE + " double," +
						ConstantsDb.ZUJI_TIME + " varchar(50)" +
						")"
		);

		db.execSQL(
				"create table " + ConstantsDb.CITY_TABLE_NAME + "(_id integer primary key," +
						ConstantsDb.CITY.CITYID + " integer," +
						ConstantsDb.CITY.NAME + " varchar(50)," +
						ConstantsDb.CITY.PARENTID + " integer," +
						ConstantsDb.CITY.TYPE + " integer," +
						ConstantsDb.CITY.SPELL + " varchar(50)," +
						ConstantsDb.CITY.INITIAL + " varchar(50)" +
						")"
		);

		// historyid is the rowid alias, so each new row gets a larger id than the existing ones;
		// the history query uses this for its descending order. The UNIQUE keyword makes a second
		// insert of the same term fail.
		db.execSQL(
				"create table " + ConstantsDb.HISTORY_TABLE_NAME + "(" + ConstantsDb.HISTORY.HISTORYID + " integer primary key," +
						ConstantsDb.HISTORY.HISTORYTIME + " varchar(50)," +
						ConstantsDb.HISTORY.KEYWORD + " varchar(50) UNIQUE " +
						")"
		);

	}

	/**
	 * On an upgrade, existing tables are left exactly as they are.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
