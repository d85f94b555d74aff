/*
 * Implements the Room database for the reminder and search_history tables. createOpenHelper gives
 * the SQLite open helper a RoomOpenHelper delegate at schema version 9. The delegate creates the
 * tables on a fresh file, drops them on destructive migration, and checks the real schema against
 * the expected one. On open, the delegate stores the database and starts invalidation tracking for
 * both tables, then relays the event to callbacks added through the builder, such as the one in
 * ReminderDatabase.getInstance. clearAllTables empties both tables in one transaction, and
 * reminderDao lazily creates one shared SearchHistoryDaoImpl.
 */
package com.samsung.android.app.routines.domainmodel.location.data.source;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.samsung.android.app.routines.domainmodel.location.data.source.dao.SearchHistoryDao;
import com.samsung.android.app.routines.domainmodel.location.data.source.dao.SearchHistoryDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The table SQL, the schema check in onValidateSchema and the table list in
 * createInvalidationTracker must all name the same two tables
 * and columns, reminder and search_history.
 */
public final class ReminderDatabase_Impl extends ReminderDatabase {
    /**
     * Written once under the lock in reminderDao. It is volatile so a thread that reads it outside
     * the lock sees a fully built DAO.
     */
    private volatile SearchHistoryDao _searchHistoryDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper uses version 9 to decide whether a migration is needed, and it uses the
        // identity hash passed at the end to detect a changed schema.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(9) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every NOT NULL column here must appear with true as the third argument in
                // onValidateSchema, and every nullable one with false, or the check there fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `reminder` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `cloud_uuid` TEXT NOT NULL, `calendar_uuid` TEXT, `item_status` INTEGER NOT NULL, `item_color` INTEGER NOT NULL, `title` TEXT, `icon` BLOB, `time_created` INTEGER NOT NULL, `last_modified_time` INTEGER NOT NULL, `main_image_name` TEXT, `main_image_type` INTEGER NOT NULL, `is_deleted_for_gear` INTEGER NOT NULL, `is_gear_synced` INTEGER NOT NULL, `is_dirty_for_gear` INTEGER NOT NULL, `is_deleted_for_cloud` INTEGER NOT NULL, `is_cloud_synced` INTEGER NOT NULL, `is_dirty_for_cloud` INTEGER NOT NULL, `cloud_synced_account` TEXT)");
                // uuid is unique across reminders. onValidateSchema expects this index with exactly this name and
                // the unique flag.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_reminder_uuid` ON `reminder` (`uuid`)");
                // keyword and update_time are nullable here, and they are the two search_history
                // columns checked with false as the NOT NULL flag in onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `keyword` TEXT, `update_time` INTEGER)");
                // room_master_table keeps the schema identity hash in a single row with id 42.
                // This hash must equal the first hash passed to RoomOpenHelper below, or opening
                // the database fails the identity check.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f3b19638a30b038b4630c95021435334')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // RoomOpenHelper calls this for a destructive migration and then calls
                // createAllTables to rebuild. Both tables are dropped before any callback is told.
                _db.execSQL("DROP TABLE IF EXISTS `reminder`");
                _db.execSQL("DROP TABLE IF EXISTS `search_history`");
                // mCallbacks stays null when no callback was added to the builder, so each relay
                // loop checks it first.
                if (ReminderDatabase_Impl.this.mCallbacks != null) {
                    int _size = ReminderDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ReminderDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Runs after createAllTables on a fresh database file, so callbacks see the tables
                // already in place.
                if (ReminderDatabase_Impl.this.mCallbacks != null) {
                    int _size = ReminderDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ReminderDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is recorded and change tracking is set up on it before any
                // callback's onOpen runs.
                ReminderDatabase_Impl.this.mDatabase = _db;
                ReminderDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (ReminderDatabase_Impl.this.mCallbacks != null) {
                    int _size = ReminderDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ReminderDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Nothing is prepared before migration steps run.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // After migrations run, this drops any full-text-search sync triggers left in the
                // database.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // RoomOpenHelper calls this to confirm that an existing or migrated file matches the
            // entities. The first table that differs returns a failure result that carries the
            // expected and found layouts.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Capacity 19 is the number of reminder columns. Each Column gives the name, the
                // SQL type, the NOT NULL flag, the primary key position (1 for _id, 0 for every
                // other column) and no default value.
                final HashMap<String, TableInfo.Column> _columnsReminder = new HashMap<String, TableInfo.Column>(19);
                _columnsReminder.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsReminder.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
                _columnsReminder.put("cloud_uuid", new TableInfo.Column("cloud_uuid", "TEXT", true, 0, null, 1));
                _columnsReminder.put("calendar_uuid", new TableInfo.Column("calendar_uuid", "TEXT", false, 0, null, 1));
                _columnsReminder.put("item_status", new TableInfo.Column("item_status", "INTEGER", true, 0, null, 1));
                _columnsReminder.put("item_color", new TableInfo.Column("item_color", "INTEGER", true, 0, null, 1));
                _columnsReminder.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsReminder.put("icon", new TableInfo.Column("icon", "BLOB", false, 0, null, 1));
                _columnsReminder.put("time_created", new TableInfo.Column("time_created", "INTEGER", true, 0, null, 1));
                _columnsReminder.put("last_modified_time", new TableInfo.Column("last_modified_time", "INTEGER", true, 0, null, 1));
                _columnsReminder.put("main_image_name", new TableInfo.Column("main_image_name", "TEXT", false, 0, null, 1));
                _columnsReminder.put("main_image_type", new TableInfo.Column("main_image_type", "INTEGER", true, 0, null, 1));
                _columnsReminder.put("is_deleted_for_gear", new TableInfo.Column("is_deleted_for_gear", "INTEGER", true, 0, null, 1));
                _columnsReminder.put("is_gear_synced", new TableInfo.Column("is_gear_synced", "INTEGER", true, 0, null, 1));
                _columnsReminder.put("is_dirty_for_gear", new TableInfo.Column("is_dirty_for_gear", "INTEGER", true, 0, null, 1));
                _columnsReminder.put("is_deleted_for_cloud", new TableInfo.Column("is_deleted_for_cloud", "INTEGER", true, 0, null, 1));
                _columnsReminder.put("is_cloud_synced", new TableInfo.Column("is_cloud_synced", "INTEGER", true, 0, null, 1));
                _columnsReminder.put("is_dirty_for_cloud", new TableInfo.Column("is_dirty_for_cloud", "INTEGER", true, 0, null, 1));
                _columnsReminder.put("cloud_synced_account", new TableInfo.Column("cloud_synced_account", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysReminder = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesReminder = new HashSet<TableInfo.Index>(1);
                _indicesReminder.add(new TableInfo.Index("index_reminder_uuid", true, Arrays.asList("uuid")));
                final TableInfo _infoReminder = new TableInfo("reminder", _columnsReminder, _foreignKeysReminder, _indicesReminder);
                // TableInfo.read loads the live columns, foreign keys and indices of reminder, and
                // equals compares them with the expected ones. An extra column or a missing index
                // therefore fails the check.
                final TableInfo _existingReminder = TableInfo.read(_db, "reminder");
                if (!_infoReminder.equals(_existingReminder)) {
                    return new RoomOpenHelper.ValidationResult(false, "reminder(com.samsung.android.app.routines.domainmodel.location.data.model.Reminder).\n"
                            + " Expected:\n" + _infoReminder + "\n"
                            + " Found:\n" + _existingReminder);
                }
                // search_history has four columns, no foreign keys and no indices, and _id is its
                // only primary key column.
                final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(4);
                _columnsSearchHistory.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                _columnsSearchHistory.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsSearchHistory.put("keyword", new TableInfo.Column("keyword", "TEXT", false, 0, null, 1));
                _columnsSearchHistory.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
                final TableInfo _existingSearchHistory = TableInfo.read(_db, "search_history");
                if (!_infoSearchHistory.equals(_existingSearchHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "search_history(com.samsung.android.app.routines.domainmodel.location.data.model.SearchHistory).\n"
                            + " Expected:\n" + _infoSearchHistory + "\n"
                            + " Found:\n" + _existingSearchHistory);
                }
                // Reached only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f3b19638a30b038b4630c95021435334", "b562ae5398a5d037859fa24c69cfee7f");
        // The helper is built from the builder's configuration: its file name, which is
        // reminder.db when built through getInstance, and its factory. The RoomOpenHelper serves
        // as the open callback.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        _sqliteConfigBuilder.name(config.name);
        _sqliteConfigBuilder.callback(_openCallback);
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views exist, so the tracker watches only the two real tables and
        // notifies observers when either one changes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "reminder","search_history");
    }

    @Override
    public void clearAllTables() {
        // Room throws here when this is called on the main thread, unless main-thread queries were
        // allowed.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction. If either one throws, endTransaction in finally
            // runs without the success mark, so the transaction is rolled back and neither table
            // is emptied.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `reminder`");
            _db.execSQL("DELETE FROM `search_history`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public SearchHistoryDao reminderDao() {
        // This fast path skips locking once the DAO exists. The second null check under the lock
        // keeps two racing threads from each creating a DAO.
        if (_searchHistoryDao != null) {
            return _searchHistoryDao;
        } else {
            synchronized(this) {
                if(_searchHistoryDao == null) {
                    _searchHistoryDao = new SearchHistoryDaoImpl(this);
                }
                return _searchHistoryDao;
            }
        }
    }
}
