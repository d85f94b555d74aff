/*
 * Creates and opens runestone_context.db, which holds one table of context rows at schema version
 * 1. On first creation the table is built and seeded with ContextRecord's default categories.
 * onUpgrade only logs, so a version bump leaves the existing table unchanged.
 */
package com.samsung.android.app.routines.domainmodel.runestone.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

public class RunestoneDatabaseHelper extends SQLiteOpenHelper {
    public static final String CATEGORY = "category";
    public static final String CONFIDENCE = "confidence";
    private static final String CREATE_TABLE_SQL;
    private static final String DATABASE_NAME = "runestone_context.db";
    private static final int DATABASE_VERSION = 1;
    public static final String EXPIRE_TIME = "expire_time";
    public static final String IS_EXPIRED = "is_expired";
    public static final String TABLE_CONTEXT = "runestone";
    public static final String TIME = "time";
    private static final String TAG = "RunestoneContextDatabaseHelper";

    static {
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE IF NOT EXISTS ");
        sb.append(TABLE_CONTEXT);
        sb.append(" (");
        sb.append("_id");
        // With AUTOINCREMENT, SQLite does not reuse the id of a deleted row.
        sb.append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
        sb.append(CATEGORY);
        // UNIQUE and NOT NULL allow at most one row per category, so a second insert of the same
        // category fails.
        sb.append(" TEXT NOT NULL UNIQUE,");
        sb.append(TIME);
        sb.append(" INTEGER,");
        sb.append(EXPIRE_TIME);
        sb.append(" INTEGER,");
        sb.append(IS_EXPIRED);
        sb.append(" INTEGER,");
        sb.append(CONFIDENCE);
        sb.append(" FLOAT ");
        sb.append(" )");
        CREATE_TABLE_SQL = sb.toString();
    }

    public RunestoneDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        RoutineLog.info(TAG, "onCreate");
        db.execSQL(CREATE_TABLE_SQL);
        // Seeding runs in the same creation pass, so a fresh database already holds seven rows,
        // one per default category.
        ContextRecord.insertDefaultRecords(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        RoutineLog.info(TAG, "onUpgrade: " + oldVersion + " -> " + newVersion);
    }
}
