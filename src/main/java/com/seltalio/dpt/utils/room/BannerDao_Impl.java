/*
 * Room-backed BannerDao that keeps service entries and banners in the one Banner table, told apart
 * by bannerType 1 and 2. The constructor prepares an insertion adapter and two reusable delete
 * statements bound to the given database. Each public method wraps its work in a Callable that
 * runs only when the returned Completable or Single is subscribed. Writes run inside a
 * transaction, and reads map each cursor row to a new Banner.
 */
package com.seltalio.dpt.utils.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltalio.dpt.bean.Banner;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BannerDao_Impl implements BannerDao {
  // Every statement and transaction in this DAO goes through this database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Banner> __insertionAdapterOfBanner;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllServices;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllBanners;

  public BannerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBanner = new EntityInsertionAdapter<Banner>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so AUTOINCREMENT assigns a key. A Banner with id
        // 0 gets the next id, while one with id 7 is stored as 7, and OR ABORT fails the statement
        // if row 7 already exists.
        return "INSERT OR ABORT INTO `Banner` (`id`,`goTo`,`iconName`,`goType`,`imagePath`,`goUrl`,`sort`,`bannerType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Banner value) {
        // Parameters bind in column-list order, 1 to 8; String fields bind NULL when unset, since
        // their columns allow it.
        stmt.bindLong(1, value.getId());
        if (value.getGoTo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGoTo());
        }
        if (value.getIconName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIconName());
        }
        if (value.getGoType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGoType());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImagePath());
        }
        if (value.getGoUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGoUrl());
        }
        if (value.getSort() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSort());
        }
        // bannerType is a NOT NULL integer and decides whether getAllServices or getAllBanners
        // returns the row.
        stmt.bindLong(8, value.getBannerType());
      }
    };
    // A shared statement compiles once: acquire lends out the cached statement and release returns
    // it. The lower-case table name still matches Banner because SQLite ignores case in names.
    this.__preparedStmtOfDeleteAllServices = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM banner WHERE bannerType = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllBanners = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM banner WHERE bannerType = 2";
        return _query;
      }
    };
  }

  // The whole list goes in one transaction, so if any row aborts, earlier rows from the same call
  // roll back too.
  @Override
  public Completable insertAll(final List<Banner> posts) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBanner.insert(posts);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAllServices() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllServices.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllServices.release(_stmt);
        }
      }
    });
  }

  // Same flow as deleteAllServices, but removes only the bannerType 2 rows.
  @Override
  public Completable deleteAllBanners() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBanners.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllBanners.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<Banner>> getAllServices() {
    // The RoomSQLiteQuery is acquired when this method is called, but the cursor opens only on
    // subscription; the 0 means no bind arguments.
    final String _sql = "SELECT * FROM  banner WHERE bannerType = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Banner>>() {
      @Override
      public List<Banner> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGoTo = CursorUtil.getColumnIndexOrThrow(_cursor, "goTo");
          final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconName");
          final int _cursorIndexOfGoType = CursorUtil.getColumnIndexOrThrow(_cursor, "goType");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final int _cursorIndexOfGoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "goUrl");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfBannerType = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerType");
          // The list is presized to the row count; when no rows match, an empty list is emitted
          // rather than an error.
          final List<Banner> _result = new ArrayList<Banner>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Banner _item;
            _item = new Banner();
            // Column indexes are resolved by name once, before the loop; getString yields null for
            // NULL values, and those pass straight to the setters.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setGoTo(_cursor.getString(_cursorIndexOfGoTo));
            _item.setIconName(_cursor.getString(_cursorIndexOfIconName));
            _item.setGoType(_cursor.getString(_cursorIndexOfGoType));
            _item.setImagePath(_cursor.getString(_cursorIndexOfImagePath));
            _item.setGoUrl(_cursor.getString(_cursorIndexOfGoUrl));
            _item.setSort(_cursor.getString(_cursorIndexOfSort));
            _item.setBannerType(_cursor.getInt(_cursorIndexOfBannerType));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released when the Callable is garbage-collected rather than after call, so
      // the same Single can be subscribed again and re-run the query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Identical to getAllServices except the filter is bannerType = 2.
  @Override
  public Single<List<Banner>> getAllBanners() {
    final String _sql = "SELECT * FROM  banner WHERE bannerType = 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Banner>>() {
      @Override
      public List<Banner> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGoTo = CursorUtil.getColumnIndexOrThrow(_cursor, "goTo");
          final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconName");
          final int _cursorIndexOfGoType = CursorUtil.getColumnIndexOrThrow(_cursor, "goType");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final int _cursorIndexOfGoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "goUrl");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfBannerType = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerType");
          final List<Banner> _result = new ArrayList<Banner>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Banner _item;
            _item = new Banner();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setGoTo(_cursor.getString(_cursorIndexOfGoTo));
            _item.setIconName(_cursor.getString(_cursorIndexOfIconName));
            _item.setGoType(_cursor.getString(_cursorIndexOfGoType));
            _item.setImagePath(_cursor.getString(_cursorIndexOfImagePath));
            _item.setGoUrl(_cursor.getString(_cursorIndexOfGoUrl));
            _item.setSort(_cursor.getString(_cursorIndexOfSort));
            _item.setBannerType(_cursor.getInt(_cursorIndexOfBannerType));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
