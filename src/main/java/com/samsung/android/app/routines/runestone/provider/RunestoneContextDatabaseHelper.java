/*
 * Creates and opens the runestone_context.db SQLite file at schema version 1. When the file is
 * first created, it builds the runestone table and seeds it through RawRunestoneContext.init. The
 * provider reaches the database through this helper.
 */
package com.samsung.android.app.routines.runestone.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

public class RunestoneContextDatabaseHelper extends SQLiteOpenHelper {
    private static final String TAG = RunestoneContextDatabaseHelper.class.getSimpleName();
    private static final String DATABASE_NAME = "runestone_context.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * These hold the same strings as RawRunestoneContext.FIELD, so the table and the row class
     * agree on column names.
     */
    public static final String CATEGORY = "category";
    public static final String TIME = "time";
    public static final String EXPIRE_TIME = "expire_time";
    public static final String IS_EXPIRED = "is_expired";
    public static final String CONFIDENCE = "confidence";

    /**
     * category is NOT NULL and UNIQUE, so each category appears at most once; a second insert with
     * the same category makes SQLiteDatabase.insert return -1.
     */
    private static final String SQL_CREATE_RUNESTONE_CONTEXT =
            "CREATE TABLE IF NOT EXISTS " + RawRunestoneContext.TABLE_NAME + " (" +
                    RawRunestoneContext.FIELD._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    CATEGORY + " TEXT NOT NULL UNIQUE," +
                    TIME + " INTEGER," +
                    EXPIRE_TIME + " INTEGER," +
                    IS_EXPIRED + " INTEGER," +
                    CONFIDENCE + " FLOAT " +
                    " )";

    private static final String SQL_DROP_CONDITION = "DROP TABLE IF EXISTS " + RawRunestoneContext.TABLE_NAME;

    public RunestoneContextDatabaseHelper(Context context){
        super(context, DATABASE_NAME, null ,DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        RoutineLog.d(TAG, "onCreate");
        // The table must exist before init inserts the seven seed rows.
        db.execSQL(SQL_CREATE_RUNESTONE_CONTEXT);
        RawRunestoneContext.init(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only logs; the table and its rows are left as they are.
        RoutineLog.d(TAG, "onUpgrade: " + oldVersion + " -> " + newVersion);
    }
}
