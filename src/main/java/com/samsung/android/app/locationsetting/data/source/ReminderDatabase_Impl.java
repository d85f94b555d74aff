/*
 * Supplies the concrete Room setup behind ReminderDatabase. createOpenHelper wraps a delegate that
 * creates, drops and validates the reminder and search_history tables in a RoomOpenHelper. On
 * first open, that helper runs createAllTables for a new file, or the registered migrations
 * followed by validateMigration for an older one, and then onOpen stores the connection. The class
 * also registers both tables for change tracking, empties them in clearAllTables and hands out one
 * shared SearchDao. The layouts written in createAllTables and checked in validateMigration must
 * stay identical, since any difference makes validation throw.
 */
package com.samsung.android.app.locationsetting.data.source;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import com.samsung.android.app.locationsetting.data.source.dao.SearchDao;
import com.samsung.android.app.locationsetting.data.source.dao.SearchDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public class ReminderDatabase_Impl extends ReminderDatabase {
  // volatile so that the unlocked first read in searchDao sees a fully built DAO that another
  // thread has published.
  private volatile SearchDao _searchDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(9) is the schema version the helper targets, matching version 9 on the @Database
    // annotation of ReminderDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns, types and NOT NULL flags must match the reminder map in validateMigration, or a
        // migrated file fails validation even though a freshly created one passes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reminder` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `cloud_uuid` TEXT NOT NULL, `calendar_uuid` TEXT, `item_status` INTEGER NOT NULL, `item_color` INTEGER NOT NULL, `title` TEXT, `icon` BLOB, `time_created` INTEGER NOT NULL, `last_modified_time` INTEGER NOT NULL, `main_image_name` TEXT, `main_image_type` INTEGER NOT NULL, `is_deleted_for_gear` INTEGER NOT NULL, `is_gear_synced` INTEGER NOT NULL, `is_dirty_for_gear` INTEGER NOT NULL, `is_deleted_for_cloud` INTEGER NOT NULL, `is_cloud_synced` INTEGER NOT NULL, `is_dirty_for_cloud` INTEGER NOT NULL, `cloud_synced_account` TEXT)");
        // The unique index rejects a second reminder row with the same uuid, and validateMigration
        // expects it under exactly this name.
        _db.execSQL("CREATE UNIQUE INDEX `index_reminder_uuid` ON `reminder` (`uuid`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `keyword` TEXT, `update_time` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity string that RoomOpenHelper reads back on later opens and compares
        // with the strings passed to its constructor; if they do not match, the open fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f3b19638a30b038b4630c95021435334\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the two entity tables; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `reminder`");
        _db.execSQL("DROP TABLE IF EXISTS `search_history`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Passes creation on to every callback registered on the builder, in the order they were
        // added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open connection, sets up change tracking on it, and only then lets the
        // registered callbacks see the opened database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected reminder layout: each Column gives a name, an SQL type, a NOT NULL flag and a
        // primary key position, which is 1 for _id and 0 for all other columns.
        final HashMap<String, TableInfo.Column> _columnsReminder = new HashMap<String, TableInfo.Column>(19);
        _columnsReminder.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsReminder.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0));
        _columnsReminder.put("cloud_uuid", new TableInfo.Column("cloud_uuid", "TEXT", true, 0));
        _columnsReminder.put("calendar_uuid", new TableInfo.Column("calendar_uuid", "TEXT", false, 0));
        _columnsReminder.put("item_status", new TableInfo.Column("item_status", "INTEGER", true, 0));
        _columnsReminder.put("item_color", new TableInfo.Column("item_color", "INTEGER", true, 0));
        _columnsReminder.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsReminder.put("icon", new TableInfo.Column("icon", "BLOB", false, 0));
        _columnsReminder.put("time_created", new TableInfo.Column("time_created", "INTEGER", true, 0));
        _columnsReminder.put("last_modified_time", new TableInfo.Column("last_modified_time", "INTEGER", true, 0));
        _columnsReminder.put("main_image_name", new TableInfo.Column("main_image_name", "TEXT", false, 0));
        _columnsReminder.put("main_image_type", new TableInfo.Column("main_image_type", "INTEGER", true, 0));
        _columnsReminder.put("is_deleted_for_gear", new TableInfo.Column("is_deleted_for_gear", "INTEGER", true, 0));
        _columnsReminder.put("is_gear_synced", new TableInfo.Column("is_gear_synced", "INTEGER", true, 0));
        _columnsReminder.put("is_dirty_for_gear", new TableInfo.Column("is_dirty_for_gear", "INTEGER", true, 0));
        _columnsReminder.put("is_deleted_for_cloud", new TableInfo.Column("is_deleted_for_cloud", "INTEGER", true, 0));
        _columnsReminder.put("is_cloud_synced", new TableInfo.Column("is_cloud_synced", "INTEGER", true, 0));
        _columnsReminder.put("is_dirty_for_cloud", new TableInfo.Column("is_dirty_for_cloud", "INTEGER", true, 0));
        _columnsReminder.put("cloud_synced_account", new TableInfo.Column("cloud_synced_account", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReminder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReminder = new HashSet<TableInfo.Index>(1);
        _indicesReminder.add(new TableInfo.Index("index_reminder_uuid", true, Arrays.asList("uuid")));
        final TableInfo _infoReminder = new TableInfo("reminder", _columnsReminder, _foreignKeysReminder, _indicesReminder);
        // Reads the real schema from the file. TableInfo.equals compares columns, foreign keys and
        // indices, so a missing unique index or a nullable column that should be NOT NULL fails
        // here.
        final TableInfo _existingReminder = TableInfo.read(_db, "reminder");
        if (! _infoReminder.equals(_existingReminder)) {
          throw new IllegalStateException("Migration didn't properly handle reminder(com.samsung.android.app.locationsetting.data.model.Reminder).\n"
                  + " Expected:\n" + _infoReminder + "\n"
                  + " Found:\n" + _existingReminder);
        }
        // Same check for search_history: four columns, with keyword and update_time nullable, and
        // no indices or foreign keys.
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(4);
        _columnsSearchHistory.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
        _columnsSearchHistory.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsSearchHistory.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0));
        _columnsSearchHistory.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "search_history");
        if (! _infoSearchHistory.equals(_existingSearchHistory)) {
          throw new IllegalStateException("Migration didn't properly handle search_history(com.samsung.android.app.locationsetting.data.model.SearchHistory).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
      }
    }, "f3b19638a30b038b4630c95021435334", "b562ae5398a5d037859fa24c69cfee7f");
    // Gives the file name from the builder and the RoomOpenHelper callback to the factory chosen
    // on the builder; the factory's helper only manages the SQLite connection, and all schema work
    // happens in the callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists the tables whose writes notify Room observers, so any new entity table has to be
    // listed here as well.
    return new InvalidationTracker(this, "reminder","search_history");
  }

  @Override
  public void clearAllTables() {
    // Unless the builder allowed main-thread queries, this throws on the main thread, because the
    // deletes and VACUUM block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, if either fails,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `reminder`");
      _db.execSQL("DELETE FROM `search_history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint copies logged pages back into the main
      // file, and then VACUUM shrinks the file. VACUUM cannot run inside a transaction, so it is
      // skipped when an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SearchDao searchDao() {
    // Double-checked lazy creation: the fast path skips the lock once the DAO exists, and the
    // second check inside the lock keeps two threads from each building one.
    if (_searchDao != null) {
      return _searchDao;
    } else {
      synchronized(this) {
        if(_searchDao == null) {
          _searchDao = new SearchDao_Impl(this);
        }
        return _searchDao;
      }
    }
  }
}
