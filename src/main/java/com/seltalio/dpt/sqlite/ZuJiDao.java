/*
 * Keeps a browsing history of products in the zuji table through static methods that share one
 * Context set by initZuJiDao. Each call opens its own GoodsHelper database, does one job and
 * closes it, so no connection is held between calls. addCart writes GoodsInfo fields into columns
 * with the view time, getCarts reads them back into new GoodsInfo objects in descending _id order,
 * and removrAll empties the table.
 */
package com.seltalio.dpt.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.seltalio.dpt.bean.GoodsInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Browsing history (足迹) in the zuji table. Same rule as CityDAO: initZuJiDao must run before any
 * other call.
 */
public class ZuJiDao {
	private static Context sContext;

	public static void initZuJiDao(Context c) {
		// The application context is stored rather than c itself, so the static field does not
		// keep a passed Activity alive.
		sContext = c.getApplicationContext();
	}

	/**
	 * Records a viewed product with the current time. A product already in the history is
	 * removed first, so it moves to the top instead of appearing twice.
	 */
	public static void addCart(GoodsInfo info) {
		SQLiteDatabase db = new GoodsHelper(sContext).getWritableDatabase();
		// Deleting by goods_id before the insert means a product viewed twice through addCart ends
		// up as one row, the one written by the later view.
		db.delete(ConstantsDb.ZUJI_TABLE_NAME, ConstantsDb.GOODS_ID + "= ?", new String[]{String.valueOf(info.goods_id)});
		ContentValues cv = new ContentValues();
		cv.put(ConstantsDb.GOODS_ID, info.goods_id);
		cv.put(ConstantsDb.GOODS_NAME, info.goods_name);
		cv.put(ConstantsDb.SHOP_PRICE, info.shop_price);
		cv.put(ConstantsDb.PNID, info.pnid);
		cv.put(ConstantsDb.IMG_THUMB, info.img_thumb);
		cv.put(ConstantsDb.SUPPLIERCODE, info.supplierCode);
		cv.put(ConstantsDb.SPID, info.spid);
		cv.put(ConstantsDb.STORAGE, info.storage);
		cv.put(ConstantsDb.CATEGORY_ID, info.categoryId);
		cv.put(ConstantsDb.BRAND_ID, info.brandId);
		cv.put(ConstantsDb.GP_PRICE, info.gpPrice);
		// The time is stored as text to the minute, in the device's default time zone, and
		// getCarts hands it back as that string.
		cv.put(ConstantsDb.ZUJI_TIME, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		db.insert(ConstantsDb.ZUJI_TABLE_NAME, null, cv);
		db.close();
	}

	/**
	 * The history, newest first. Null or empty goodsId lists everything; otherwise only that
	 * product's entry.
	 */
	public static List<GoodsInfo> getCarts(String goodsId) {
		SQLiteDatabase db = new GoodsHelper(sContext).getReadableDatabase();
		Cursor cursor;
		// TextUtils.isEmpty treats null and the empty string alike, so both take the unfiltered
		// branch.
		if (TextUtils.isEmpty(goodsId)) {
			// Ordering by _id rather than by the time column keeps two views within the same
			// minute apart, since their time strings are equal.
			cursor = db.query(ConstantsDb.ZUJI_TABLE_NAME, null, null, null, null, null, "_id desc");
		} else {
			// goodsId goes in as a bound argument rather than being joined into the where clause,
			// so quotes in it need no escaping.
			cursor = db.query(ConstantsDb.ZUJI_TABLE_NAME, null, ConstantsDb.GOODS_ID + "= ?",
					new String[]{goodsId}, null, null, "_id desc");
		}
		// An empty table or an id with no row gives an empty list, not null.
		List<GoodsInfo> carts = new ArrayList<>();
		while (cursor.moveToNext()) {
			GoodsInfo info = new GoodsInfo();
			info.goods_id = cursor.getInt(cursor.getColumnIndex(ConstantsDb.GOODS_ID));
			info.goods_name = cursor.getString(cursor.getColumnIndex(ConstantsDb.GOODS_NAME));
			info.shop_price = cursor.getDouble(cursor.getColumnIndex(ConstantsDb.SHOP_PRICE));
			info.pnid = cursor.getInt(cursor.getColumnIndex(ConstantsDb.PNID));
			info.img_thumb = cursor.getString(cursor.getColumnIndex(ConstantsDb.IMG_THUMB));
			info.supplierCode = cursor.getInt(cursor.getColumnIndex(ConstantsDb.SUPPLIERCODE));
			info.spid = cursor.getInt(cursor.getColumnIndex(ConstantsDb.SPID));
			info.storage = cursor.getString(cursor.getColumnIndex(ConstantsDb.STORAGE));
			info.categoryId = cursor.getString(cursor.getColumnIndex(ConstantsDb.CATEGORY_ID));
			info.brandId = cursor.getString(cursor.getColumnIndex(ConstantsDb.BRAND_ID));
			info.gpPrice = cursor.getDouble(cursor.getColumnIndex(ConstantsDb.GP_PRICE));
			info.time = cursor.getString(cursor.getColumnIndex(ConstantsDb.ZUJI_TIME));
			carts.add(info);
		}
		cursor.close();
		db.close();
		return carts;
	}

	public static void removrAll() {
		SQLiteDatabase db = new GoodsHelper(sContext).getWritableDatabase();
		// A null where clause deletes every row of the history.
		db.delete(ConstantsDb.ZUJI_TABLE_NAME, null, null);
		db.close();
	}
}
