/*
 * Implements RegionDao on a Room database. Writes go through a prepared insert adapter and a
 * reusable delete statement, and reads turn each cursor row into a new Region. All three methods
 * wrap their work in a Callable, so calling a method does not touch the database; only subscribing
 * to the result does. The insert aborts on an id that is already stored, so a refresh must let the
 * delete complete before the insert is subscribed.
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

import com.seltalio.dpt.bean.Region;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Region table access. As in BannerDao_Impl, each write runs in its own transaction when the
 * returned Completable is subscribed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RegionDao_Impl implements RegionDao {
  // The one database that every statement and transaction here runs on; it is set once in the
  // constructor.
  private final RoomDatabase __db;

  // insert(list) binds and executes this statement once for each Region in the list, in list
  // order.
  private final EntityInsertionAdapter<Region> __insertionAdapterOfRegion;

  // Reused across calls to deleteAllRegion; each acquire is paired with a release in that method's
  // finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRegion;

  public RegionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRegion = new EntityInsertionAdapter<Region>(__db) {
      @Override
      public String createQuery() {
        // id is the region's own id from the server, not generated, so it is bound as given. A
        // region id that is already stored fails the insert.
        return "INSERT OR ABORT INTO `Region` (`name`,`id`,`type`,`parentId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Region value) {
        // A null name is stored as SQL NULL, while the three int fields are always bound as
        // numbers.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        // The positions follow the column list in createQuery: 2 is id, 3 is type, 4 is parentId.
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getType());
        stmt.bindLong(4, value.getParentId());
      }
    };
    this.__preparedStmtOfDeleteAllRegion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Region";
        return _query;
      }
    };
  }

  @Override
  public Completable insertAll(final List<Region> regions) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // One duplicate id rolls back the whole list and the Completable signals the error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRegion.insert(regions);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // endTransaction commits only if setTransactionSuccessful was reached; if insert threw,
          // the rows are rolled back and the exception goes on to the Completable.
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAllRegion() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquired before the transaction begins, so the finally block can release it even when
        // the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRegion.acquire();
        __db.beginTransaction();
        try {
          // Removes every row; running it on an empty table is not an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Released only after the transaction has ended, so the statement can be acquired again
          // by a later call.
          __preparedStmtOfDeleteAllRegion.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<Region>> getAllRegion() {
    final String _sql = "SELECT * FROM Region";
    // Acquired when getAllRegion is called rather than on subscribe, and kept until the Callable
    // is finalized, so the same Single can be subscribed more than once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<Region>>() {
      @Override
      public List<Region> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the mapping does not depend on the order SELECT *
          // returns them in; a missing column throws here.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          // An empty table gives an empty list, which Splash reads as "no region data yet".
          final List<Region> _result = new ArrayList<Region>(_cursor.getCount());
          // Each row becomes a new Region; a NULL name comes back as a null name.
          while(_cursor.moveToNext()) {
            final Region _item;
            _item = new Region();
            _item.setName(_cursor.getString(_cursorIndexOfName));
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setParentId(_cursor.getInt(_cursorIndexOfParentId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even when mapping a row throws, so the cursor is never left open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query goes back to Room only when this Callable is garbage collected, not when the
        // Single completes.
        _statement.release();
      }
    });
  }
}
