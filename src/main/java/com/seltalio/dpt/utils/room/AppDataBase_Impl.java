/*
 * Concrete Room database for the Banner, Region and IllegalInquiryBean tables. createOpenHelper
 * hands Room a delegate that creates, drops and validates the version 5 schema and forwards
 * lifecycle events to registered callbacks. The invalidation tracker watches the same three
 * tables, and clearAllTables empties them together. Each DAO getter builds its DAO once per
 * database instance and then reuses it.
 */
package com.seltalio.dpt.utils.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Volatile so that readers taking the unsynchronized fast path in the getters see a DAO that is
  // fully built.
  private volatile BannerDao _bannerDao;

  private volatile RegionDao _regionDao;

  private volatile IllegalInquiryBeanDao _illegalInquiryBeanDao;

  // Returns a helper from the configured factory whose callback runs the delegate below on create,
  // open and version change.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 is the schema version. The hash strings passed after the delegate identify this
    // schema, and Room compares them with what the database stores when it opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags here must match the TableInfo definitions in
        // onValidateSchema, or the first open after creation fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Banner` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `goTo` TEXT, `iconName` TEXT, `goType` TEXT, `imagePath` TEXT, `goUrl` TEXT, `sort` TEXT, `bannerType` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Region` (`name` TEXT, `id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IllegalInquiryBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `area` TEXT, `act` TEXT, `code` TEXT, `fen` TEXT, `money` TEXT, `handled` TEXT, `archiveno` TEXT, `wzcity` TEXT, `cjjg` TEXT, `cid` INTEGER NOT NULL)");
        // Room stores the schema identity hash as one fixed row, replaced rather than duplicated,
        // so later opens can check it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8422812e7a010e929c67a7fb104a98c7')");
      }

      // Used for destructive migration; after the three tables are dropped, each registered
      // callback is told through onDestructiveMigration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Banner`");
        _db.execSQL("DROP TABLE IF EXISTS `Region`");
        _db.execSQL("DROP TABLE IF EXISTS `IllegalInquiryBean`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs on a freshly created database and only notifies callbacks; the null check skips the
      // loop when no callback list was supplied.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The database is stored and invalidation tracking is set up before callbacks run, so change
      // notifications work from the first open.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Full-text-search sync triggers are dropped before migration steps run; onPostMigrate has
      // nothing to restore.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table, compares it with what TableInfo.read finds
      // in the live file, and stops at the first mismatch. Column arguments are name, SQL type,
      // NOT NULL, primary-key position (0 for none) and default. For example, Banner id is
      // INTEGER, NOT NULL, position 1.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsBanner = new HashMap<String, TableInfo.Column>(8);
        _columnsBanner.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBanner.put("goTo", new TableInfo.Column("goTo", "TEXT", false, 0, null, 1));
        _columnsBanner.put("iconName", new TableInfo.Column("iconName", "TEXT", false, 0, null, 1));
        _columnsBanner.put("goType", new TableInfo.Column("goType", "TEXT", false, 0, null, 1));
        _columnsBanner.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, 1));
        _columnsBanner.put("goUrl", new TableInfo.Column("goUrl", "TEXT", false, 0, null, 1));
        _columnsBanner.put("sort", new TableInfo.Column("sort", "TEXT", false, 0, null, 1));
        _columnsBanner.put("bannerType", new TableInfo.Column("bannerType", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBanner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBanner = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBanner = new TableInfo("Banner", _columnsBanner, _foreignKeysBanner, _indicesBanner);
        final TableInfo _existingBanner = TableInfo.read(_db, "Banner");
        // A mismatch returns an invalid result carrying the expected and found descriptions, and
        // Room reports them as an error on open.
        if (! _infoBanner.equals(_existingBanner)) {
          return new RoomOpenHelper.ValidationResult(false, "Banner(com.seltalio.dpt.bean.Banner).\n"
                  + " Expected:\n" + _infoBanner + "\n"
                  + " Found:\n" + _existingBanner);
        }
        // Region's key is the plain INTEGER id without AUTOINCREMENT, so rows keep the id the
        // caller supplies.
        final HashMap<String, TableInfo.Column> _columnsRegion = new HashMap<String, TableInfo.Column>(4);
        _columnsRegion.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsRegion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRegion.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsRegion.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegion = new TableInfo("Region", _columnsRegion, _foreignKeysRegion, _indicesRegion);
        final TableInfo _existingRegion = TableInfo.read(_db, "Region");
        if (! _infoRegion.equals(_existingRegion)) {
          return new RoomOpenHelper.ValidationResult(false, "Region(com.seltalio.dpt.bean.Region).\n"
                  + " Expected:\n" + _infoRegion + "\n"
                  + " Found:\n" + _existingRegion);
        }
        // Twelve entries: the nullable TEXT columns plus the NOT NULL integers id, which is the
        // primary key, and cid.
        final HashMap<String, TableInfo.Column> _columnsIllegalInquiryBean = new HashMap<String, TableInfo.Column>(12);
        _columnsIllegalInquiryBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsIllegalInquiryBean.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
        _columnsIllegalInquiryBean.put("area", new TableInfo.Column("area", "TEXT", false, 0, null, 1));
        _columnsIllegalInquiryBean.put("act", new TableInfo.Column("act", "TEXT", false, 0, null, 1));
        _columnsIllegalInquiryBean.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
        _columnsIllegalInquiryBean.put("fen", new TableInfo.Column("fen", "TEXT", false, 0, null, 1));
        _columnsIllegalInquiryBean.put("money", new TableInfo.Column("money", "TEXT", false, 0, null, 1));
        _columnsIllegalInquiryBean.put("handled", new TableInfo.Column("handled", "TEXT", false, 0, null, 1));
        _columnsIllegalInquiryBean.put("archiveno", new TableInfo.Column("archiveno", "TEXT", false, 0, null, 1));
        _columnsIllegalInquiryBean.put("wzcity", new TableInfo.Column("wzcity", "TEXT", false, 0, null, 1));
        _columnsIllegalInquiryBean.put("cjjg", new TableInfo.Column("cjjg", "TEXT", false, 0, null, 1));
        _columnsIllegalInquiryBean.put("cid", new TableInfo.Column("cid", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIllegalInquiryBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIllegalInquiryBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIllegalInquiryBean = new TableInfo("IllegalInquiryBean", _columnsIllegalInquiryBean, _foreignKeysIllegalInquiryBean, _indicesIllegalInquiryBean);
        final TableInfo _existingIllegalInquiryBean = TableInfo.read(_db, "IllegalInquiryBean");
        if (! _infoIllegalInquiryBean.equals(_existingIllegalInquiryBean)) {
          return new RoomOpenHelper.ValidationResult(false, "IllegalInquiryBean(com.seltalio.dpt.bean.car.IllegalInquiryBean).\n"
                  + " Expected:\n" + _infoIllegalInquiryBean + "\n"
                  + " Found:\n" + _existingIllegalInquiryBean);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8422812e7a010e929c67a7fb104a98c7", "48245644839472c1f4c8b494d223377f");
    // The helper takes its name and context from Room's configuration, and the callback above
    // performs all the schema work.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Registers the three tables so that observable queries on them re-run after writes; there are
  // no FTS shadow tables or views, hence the empty maps.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Banner","Region","IllegalInquiryBean");
  }

  // Deletes every row of the three tables in one transaction, then checkpoints the write-ahead log
  // and vacuums to reclaim space.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and VACUUM are blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction makes the three deletes all-or-nothing: if one throws, endTransaction
      // rolls all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Banner`");
      _db.execSQL("DELETE FROM `Region`");
      _db.execSQL("DELETE FROM `IllegalInquiryBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller still holds
      // an outer one on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation: the volatile read avoids locking once the DAO exists, and the
  // recheck under the lock stops two threads from building two instances. regionDao and
  // illegalInquiryDao follow the same pattern.
  @Override
  public BannerDao bannerDao() {
    if (_bannerDao != null) {
      return _bannerDao;
    } else {
      synchronized(this) {
        if(_bannerDao == null) {
          _bannerDao = new BannerDao_Impl(this);
        }
        return _bannerDao;
      }
    }
  }

  @Override
  public RegionDao regionDao() {
    if (_regionDao != null) {
      return _regionDao;
    } else {
      synchronized(this) {
        if(_regionDao == null) {
          _regionDao = new RegionDao_Impl(this);
        }
        return _regionDao;
      }
    }
  }

  @Override
  public IllegalInquiryBeanDao illegalInquiryDao() {
    if (_illegalInquiryBeanDao != null) {
      return _illegalInquiryBeanDao;
    } else {
      synchronized(this) {
        if(_illegalInquiryBeanDao == null) {
          _illegalInquiryBeanDao = new IllegalInquiryBeanDao_Impl(this);
        }
        return _illegalInquiryBeanDao;
      }
    }
  }
}
