/*
 * Declares the Room database for the reminder and search_history tables at schema version 9, and
 * hands out two lazily built singletons that share one lock. getInstance opens reminder.db for
 * normal use. getInstanceForMigration opens reminder_backup.db and registers one migration from
 * each older version 1 to 8 straight to 9. Room opens the file on first access, not at build time,
 * so any migration runs at that first query.
 */
package com.samsung.android.app.locationsetting.data.source;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import android.content.Context;
import android.database.Cursor;
import androidx.annotation.NonNull;

import com.samsung.android.app.locationsetting.common.utils.Logger;
import com.samsung.android.app.locationsetting.data.model.Reminder;
import com.samsung.android.app.locationsetting.data.model.SearchHistory;
import com.samsung.android.app.locationsetting.data.source.dao.SearchDao;

import java.util.HashMap;
import java.util.Map;

/**
 * Version 9 here is the version that every MIGRATION_n_9 targets, and it matches the version the
 * open helper is built with; exportSchema false means no schema file is written at build time.
 */
@Database(entities = {Reminder.class, SearchHistory.class}, version = 9, exportSchema = false)
public abstract class ReminderDatabase extends RoomDatabase {
    private static final String TAG = "ReminderDatabase";

    private static ReminderDatabase INSTANCE;

    // Kept apart from INSTANCE because it opens a different file and is the only builder that
    // registers migrations.
    private static ReminderDatabase MIGRATION_INSTANCE;

    // A single lock guards both singletons, so building one makes a caller of the other wait until
    // it is done.
    private static final Object sLock = new Object();

    private static Map<Integer, String> sReminderIdList = new HashMap<>();

    public abstract SearchDao searchDao();

    // Each MIGRATION_n_9 jumps directly from version n to 9 and only calls upgradeDB. When migrate
    // returns, Room compares the tables with the version 9 layout and throws IllegalStateException
    // if they differ, so an older file opens only if its tables already match that layout.
    private static final Migration MIGRATION_1_9 = new Migration(1, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            upgradeDB(database, 1);
        }
    };

    private static final Migration MIGRATION_2_9 = new Migration(2, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            upgradeDB(database, 2);
        }
    };

    private static final Migration MIGRATION_3_9 = new Migration(3, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            upgradeDB(database, 3);
        }
    };

    private static final Migration MIGRATION_4_9 = new Migration(4, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            upgradeDB(database, 4);
        }
    };

    private static final Migration MIGRATION_5_9 = new Migration(5, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            upgradeDB(database, 5);
        }
    };

    private static final Migration MIGRATION_6_9 = new Migration(6, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            upgradeDB(database, 6);
        }
    };

    private static final Migration MIGRATION_7_9 = new Migration(7, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            upgradeDB(database, 7);
        }
    };

    private static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            upgradeDB(database, 8);
        }
    };

    // Builds a debug message; for fromVersion 3 it reads "start ReminderDatabase Migration fromDB:
    // 3 to : 9".
    private static void upgradeDB(@NonNull SupportSQLiteDatabase database, int fromVersion) {
        String log = "start ReminderDatabase Migration";
        log += " fromDB: " + fromVersion;
        log += " to : " + "9";
        Logger.d(TAG, log);
    }

    private static void migrateSearchHistoryTable(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS search_history_temp ("
            + "_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,"
            + " type INTEGER NOT NULL,"
            + " keyword TEXT,"
            + " update_time INTEGER)");
        // copy data from old table
        database.execSQL("INSERT INTO search_history_temp SELECT _id, type, keyword, update_time FROM location_history");

        // add recent_search to search_history_temp table
        Cursor c = database.query("SELECT added_keyword, added_date FROM recent_search");
        if (c != null) {
            try {
                while(c.moveToNext()) {
                    database.execSQL("INSERT INTO search_history_temp (type, keyword, update_time) "
                            + " VALUES (?,?,?)", new String[]{"1", c.getString(0), String.valueOf(c.getLong(1))});
                }
            } finally {
                c.close();
            }
        }
        //remove old tables and rename temp to search history
        database.execSQL("DROP TABLE IF EXISTS location_history");
        database.execSQL("DROP TABLE IF EXISTS recent_search");
        database.execSQL("ALTER TABLE search_history_temp RENAME TO search_history");
    }

    // Returns the one reminder.db instance and builds it on the first call. It uses the
    // application context, so the singleton does not keep a reference to the caller's context.
    public static ReminderDatabase getInstance(Context context) {
        synchronized (sLock) {
            if(INSTANCE == null) {
                INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                        ReminderDatabase.class, "reminder.db")
                        .addCallback(new RoomDatabase.Callback() {
                            @Override
                            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                                super.onOpen(db);
                            }
                        })
                        .build();
            }
            return INSTANCE;
        }
    }

    // Same lazy pattern for reminder_backup.db. Because migrations from 1, 2, and so on through 8
    // are all added, a file at any of those versions is taken to 9 in one step when it is first
    // accessed.
    public static ReminderDatabase getInstanceForMigration(Context context) {
        synchronized (sLock) {
            if(MIGRATION_INSTANCE == null) {
                MIGRATION_INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                        ReminderDatabase.class, "reminder_backup.db")
                        .addMigrations( MIGRATION_1_9, MIGRATION_2_9, MIGRATION_3_9, MIGRATION_4_9
                                , MIGRATION_5_9, MIGRATION_6_9, MIGRATION_7_9, MIGRATION_8_9)
                        .build();
            }
            return MIGRATION_INSTANCE;
        }
    }
}
