/*
 * Carries out the IllegalInquiryBeanDao calls on a RoomDatabase: a batch insert, a delete by car
 * and a select by car. Each method returns an RxJava Completable or Single that does nothing until
 * it is subscribed. The writes then run inside a transaction, and the read maps cursor rows to
 * beans. The insert adapter and the delete statement are built once in the constructor and reused
 * on every call, while the select builds a new pooled query on each call.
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

import com.seltalio.dpt.bean.car.IllegalInquiryBean;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * IllegalInquiryBean table access. Rows belong to one car through cid; the int argument of
 * deleteAllIllegalInquiry and getAllIllegalInquiry is that car id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IllegalInquiryBeanDao_Impl implements IllegalInquiryBeanDao {
  // All statements here run against this database.
  private final RoomDatabase __db;

  // Holds the compiled INSERT and binds the twelve fields of each bean to it.
  private final EntityInsertionAdapter<IllegalInquiryBean> __insertionAdapterOfIllegalInquiryBean;

  // A single DELETE statement that is shared across calls; each call acquires it and releases it
  // again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllIllegalInquiry;

  public IllegalInquiryBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIllegalInquiryBean = new EntityInsertionAdapter<IllegalInquiryBean>(__db) {
      @Override
      public String createQuery() {
        // As for Banner, an id of 0 becomes NULL so SQLite assigns the next AUTOINCREMENT id.
        return "INSERT OR ABORT INTO `IllegalInquiryBean` (`id`,`date`,`area`,`act`,`code`,`fen`,`money`,`handled`,`archiveno`,`wzcity`,`cjjg`,`cid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      // The binding order follows the INSERT column list: id first, cid twelfth, and the ten text
      // fields in between.
      @Override
      public void bind(SupportSQLiteStatement stmt, IllegalInquiryBean value) {
        stmt.bindLong(1, value.getId());
        bindText(stmt, 2, value.getDate());
        bindText(stmt, 3, value.getArea());
        bindText(stmt, 4, value.getAct());
        bindText(stmt, 5, value.getCode());
        bindText(stmt, 6, value.getFen());
        bindText(stmt, 7, value.getMoney());
        bindText(stmt, 8, value.getHandled());
        bindText(stmt, 9, value.getArchiveno());
        bindText(stmt, 10, value.getWzcity());
        bindText(stmt, 11, value.getCjjg());
        stmt.bindLong(12, value.getCid());
      }
    };
    this.__preparedStmtOfDeleteAllIllegalInquiry = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM IllegalInquiryBean WHERE cid = ?";
        return _query;
      }
    };
  }

  // A null field becomes SQL NULL, so only non-null strings reach bindString.
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public Completable insertAll(final List<IllegalInquiryBean> posts) {
    // The callable runs again on each subscription, so resubscribing inserts the list again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The whole list is stored in one transaction. If one row fails the OR ABORT insert, the
        // exception skips setTransactionSuccessful and no row of the batch is kept.
        __db.beginTransaction();
        try {
          __insertionAdapterOfIllegalInquiryBean.insert(posts);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAllIllegalInquiry(final int id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllIllegalInquiry.acquire();
        // The car id is bound before the transaction starts. The finally block still releases the
        // statement when the delete throws.
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
          // Deletes every row whose cid matches the id. If no row matches, nothing is deleted and
          // the Completable still completes.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllIllegalInquiry.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<IllegalInquiryBean>> getAllIllegalInquiry(final int id) {
    final String _sql = "SELECT * FROM IllegalInquiryBean WHERE cid = ?";
    // The 1 is the number of arguments. The query comes from Room's pool and goes back to it in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The id is bound once here, so every subscription to the returned Single reads the same car.
    _statement.bindLong(1, id);
    return RxRoom.createSingle(new Callable<List<IllegalInquiryBean>>() {
      @Override
      public List<IllegalInquiryBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per query. A renamed or missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
          final int _cursorIndexOfAct = CursorUtil.getColumnIndexOrThrow(_cursor, "act");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfFen = CursorUtil.getColumnIndexOrThrow(_cursor, "fen");
          final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "money");
          final int _cursorIndexOfHandled = CursorUtil.getColumnIndexOrThrow(_cursor, "handled");
          final int _cursorIndexOfArchiveno = CursorUtil.getColumnIndexOrThrow(_cursor, "archiveno");
          final int _cursorIndexOfWzcity = CursorUtil.getColumnIndexOrThrow(_cursor, "wzcity");
          final int _cursorIndexOfCjjg = CursorUtil.getColumnIndexOrThrow(_cursor, "cjjg");
          final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
          // When no row matches, the result is an empty list, never null.
          final List<IllegalInquiryBean> _result = new ArrayList<IllegalInquiryBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IllegalInquiryBean _item;
            _item = new IllegalInquiryBean();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setDate(_cursor.getString(_cursorIndexOfDate));
            _item.setArea(_cursor.getString(_cursorIndexOfArea));
            _item.setAct(_cursor.getString(_cursorIndexOfAct));
            _item.setCode(_cursor.getString(_cursorIndexOfCode));
            _item.setFen(_cursor.getString(_cursorIndexOfFen));
            _item.setMoney(_cursor.getString(_cursorIndexOfMoney));
            _item.setHandled(_cursor.getString(_cursorIndexOfHandled));
            _item.setArchiveno(_cursor.getString(_cursorIndexOfArchiveno));
            _item.setWzcity(_cursor.getString(_cursorIndexOfWzcity));
            _item.setCjjg(_cursor.getString(_cursorIndexOfCjjg));
            _item.setCid(_cursor.getInt(_cursorIndexOfCid));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping a row throws.
          _cursor.close();
        }
      }

      // The pooled query is kept while the callable can still run, so every resubscription can
      // reuse it. It is released only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
