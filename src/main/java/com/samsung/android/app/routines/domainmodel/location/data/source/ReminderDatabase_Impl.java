package com.samsung.android.app.routines.domainmodel.location.data.source;

import androidx.room.f_2;
import androidx.room.k;

import com.samsung.android.app.routines.domainmodel.location.data.source.dao.SearchHistoryDao;
import com.samsung.android.app.routines.domainmodel.location.data.source.dao.SearchHistoryDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The table SQL, the schema check in g and the table list in e must all name the same two tables
 * and columns, reminder and search_history.
 */
public final class ReminderDatabase_Impl extends ReminderDatabase {
    /**
     * This is volatile so the double-checked read in reminderDao sees a fully built DAO created on
     * another thread.
     */
    private volatile SearchHistoryDao _searchHistoryDao;

    @Override
    protected b.u.a.c_2 f(androidx.room.a config) {
        // The first hash string passed after this callback is the same value written into
        // room_master_table below, so the two must change together.
        final k _openCallback = new k(config, new k.a(9) {
            @Override
            public void a(b.u.a.b_2 _db) {
                // Every NOT NULL column here must appear with true as the third argument in g, and
                // every nullable one with false, or the check in g fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `reminder` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL, `cloud_uuid` TEXT NOT NULL, `calendar_uuid` TEXT, `item_status` INTEGER NOT NULL, `item_color` INTEGER NOT NULL, `title` TEXT, `icon` BLOB, `time_created` INTEGER NOT NULL, `last_modified_time` INTEGER NOT NULL, `main_image_name` TEXT, `main_image_type` INTEGER NOT NULL, `is_deleted_for_gear` INTEGER NOT NULL, `is_gear_synced` INTEGER NOT NULL, `is_dirty_for_gear` INTEGER NOT NULL, `is_deleted_for_cloud` INTEGER NOT NULL, `is_cloud_synced` INTEGER NOT NULL, `is_dirty_for_cloud` INTEGER NOT NULL, `cloud_synced_account` TEXT)");
                // uuid is unique across reminders. g expects this index with exactly this name and
                // the unique flag.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_reminder_uuid` ON `reminder` (`uuid`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `keyword` TEXT, `update_time` INTEGER)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // id 42 is the only row. INSERT OR REPLACE keeps it a single row when this runs
                // again.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f3b19638a30b038b4630c95021435334')");
            }

            @Override
            public void b(b.u.a.b_2 _db) {
                // Both tables are dropped together, so all stored reminders and search history are
                // lost here.
                _db.execSQL("DROP TABLE IF EXISTS `reminder`");
                _db.execSQL("DROP TABLE IF EXISTS `search_history`");
                if (ReminderDatabase_Impl.this.g != null) {
                    int _size = ReminderDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ReminderDatabase_Impl.this.g.get(_i).b(_db);
                    }
                }
            }

            @Override
            protected void c(b.u.a.b_2 _db) {
                if (ReminderDatabase_Impl.this.g != null) {
                    int _size = ReminderDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ReminderDatabase_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void d(b.u.a.b_2 _db) {
                ReminderDatabase_Impl.this.a_4 = _db;
                ReminderDatabase_Impl.this.m(_db);
                if (ReminderDatabase_Impl.this.g != null) {
                    int _size = ReminderDatabase_Impl.this.g.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ReminderDatabase_Impl.this.g.get(_i).c(_db);
                    }
                }
            }

            @Override
            public void e(b.u.a.b_2 _db) {
            }

            @Override
            public void f(b.u.a.b_2 _db) {
                androidx.room.r.c_2.a(_db);
            }

            @Override
            protected k.b_2 g(b.u.a.b_2 _db) {
                // This is the expected reminder schema: 19 columns, each mirroring the CREATE
                // TABLE above. Only _id has 1 as the fourth argument, matching its PRIMARY KEY.
                final HashMap<String, androidx.room.r.f_2.a> _columnsReminder = new HashMap<String, androidx.room.r.f_2.a>(19);
                _columnsReminder.put("_id", new androidx.room.r.f_2.a("_id", "INTEGER", true, 1, null, 1));
                _columnsReminder.put("uuid", new androidx.room.r.f_2.a("uuid", "TEXT", true, 0, null, 1));
                _columnsReminder.put("cloud_uuid", new androidx.room.r.f_2.a("cloud_uuid", "TEXT", true, 0, null, 1));
                _columnsReminder.put("calendar_uuid", new androidx.room.r.f_2.a("calendar_uuid", "TEXT", false, 0, null, 1));
                _columnsReminder.put("item_status", new androidx.room.r.f_2.a("item_status", "INTEGER", true, 0, null, 1));
                _columnsReminder.put("item_color", new androidx.room.r.f_2.a("item_color", "INTEGER", true, 0, null, 1));
                _columnsReminder.put("title", new androidx.room.r.f_2.a("title", "TEXT", false, 0, null, 1));
                _columnsReminder.put("icon", new androidx.room.r.f_2.a("icon", "BLOB", false, 0, null, 1));
                _columnsReminder.put("time_created", new androidx.room.r.f_2.a("time_created", "INTEGER", true, 0, null, 1));
                _columnsReminder.put("last_modified_time", new androidx.room.r.f_2.a("last_modified_time", "INTEGER", true, 0, null, 1));
                _columnsReminder.put("main_image_name", new androidx.room.r.f_2.a("main_image_name", "TEXT", false, 0, null, 1));
                _columnsReminder.put("main_image_type", new androidx.room.r.f_2.a("main_image_type", "INTEGER", true, 0, null, 1));
                _columnsReminder.put("is_deleted_for_gear", new androidx.room.r.f_2.a("is_deleted_for_gear", "INTEGER", true, 0, null, 1));
                _columnsReminder.put("is_gear_synced", new androidx.room.r.f_2.a("is_gear_synced", "INTEGER", true, 0, null, 1));
                _columnsReminder.put("is_dirty_for_gear", new androidx.room.r.f_2.a("is_dirty_for_gear", "INTEGER", true, 0, null, 1));
                _columnsReminder.put("is_deleted_for_cloud", new androidx.room.r.f_2.a("is_deleted_for_cloud", "INTEGER", true, 0, null, 1));
                _columnsReminder.put("is_cloud_synced", new androidx.room.r.f_2.a("is_cloud_synced", "INTEGER", true, 0, null, 1));
                _columnsReminder.put("is_dirty_for_cloud", new androidx.room.r.f_2.a("is_dirty_for_cloud", "INTEGER", true, 0, null, 1));
                _columnsReminder.put("cloud_synced_account", new androidx.room.r.f_2.a("cloud_synced_account", "TEXT", false, 0, null, 1));
                final HashSet<androidx.room.r.f_2.b_2> _foreignKeysReminder = new HashSet<androidx.room.r.f_2.b_2>(0);
                final HashSet<androidx.room.r.f_2.d_2> _indicesReminder = new HashSet<androidx.room.r.f_2.d_2>(1);
                _indicesReminder.add(new androidx.room.r.f_2.d_2("index_reminder_uuid", true, Arrays.asList("uuid")));
                final androidx.room.r.f_2 _infoReminder = new androidx.room.r.f_2("reminder", _columnsReminder, _foreignKeysReminder, _indicesReminder);
                // The table is read from the open database and compared as a whole. The first
                // mismatching table ends the check, so search_history is compared only when
                // reminder matches.
                final androidx.room.r.f_2 _existingReminder = androidx.room.r.f_2.a(_db, "reminder");
                if (!_infoReminder.equals(_existingReminder)) {
                    // The message carries both the expected and the found description so a
                    // mismatch can be diagnosed.
                    return new k.b_2(false, "reminder(com.samsung.android.app.routines.domainmodel.location.data.model.Reminder).\n"
                            + " Expected:\n" + _infoReminder + "\n"
                            + " Found:\n" + _existingReminder);
                }
                final HashMap<String, androidx.room.r.f_2.a> _columnsSearchHistory = new HashMap<String, androidx.room.r.f_2.a>(4);
                _columnsSearchHistory.put("_id", new androidx.room.r.f_2.a("_id", "INTEGER", true, 1, null, 1));
                _columnsSearchHistory.put("type", new androidx.room.r.f_2.a("type", "INTEGER", true, 0, null, 1));
                _columnsSearchHistory.put("keyword", new androidx.room.r.f_2.a("keyword", "TEXT", false, 0, null, 1));
                _columnsSearchHistory.put("update_time", new androidx.room.r.f_2.a("update_time", "INTEGER", false, 0, null, 1));
                final HashSet<androidx.room.r.f_2.b_2> _foreignKeysSearchHistory = new HashSet<androidx.room.r.f_2.b_2>(0);
                final HashSet<androidx.room.r.f_2.d_2> _indicesSearchHistory = new HashSet<androidx.room.r.f_2.d_2>(0);
                final androidx.room.r.f_2 _infoSearchHistory = new androidx.room.r.f_2("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
                final androidx.room.r.f_2 _existingSearchHistory = androidx.room.r.f_2.a(_db, "search_history");
                if (!_infoSearchHistory.equals(_existingSearchHistory)) {
                    return new k.b_2(false, "search_history(com.samsung.android.app.routines.domainmodel.location.data.model.SearchHistory).\n"
                            + " Expected:\n" + _infoSearchHistory + "\n"
                            + " Found:\n" + _existingSearchHistory);
                }
                // Reached only when both tables match.
                return new k.b_2(true, null);
            }
        }, "f3b19638a30b038b4630c95021435334", "b562ae5398a5d037859fa24c69cfee7f");
        final b.u.a.c_2.b_2.a _sqliteConfigBuilder = b.u.a.c_2.b_2.a(config.b);
        _sqliteConfigBuilder.c(config.c);
        _sqliteConfigBuilder.b(_openCallback);
        final b.u.a.c_2 _helper = config.a.a(_sqliteConfigBuilder.a());
        return _helper;
    }

    @Override
    protected f_2 e() {
        // There are no shadow tables or views. Only the two listed tables are tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new f_2(this, _shadowTablesMap, _viewTables, "reminder","search_history");
    }

    @Override
    public SearchHistoryDao reminderDao() {
        // Once the DAO exists this path needs no lock. The second null check inside the lock stops
        // two threads from each creating one.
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
