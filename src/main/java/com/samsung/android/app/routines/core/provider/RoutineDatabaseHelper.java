/*
 * Creates and migrates the SQLite database that stores condition and action definitions, their
 * per-routine instances, routines, routine history, snapshots, locations, preferences and
 * recommendations. SQLiteOpenHelper calls onCreate for a new database, which runs every CREATE
 * statement held in the constants below, and calls onUpgrade for an older one, which walks the
 * version steps in order. Each step raises oldVersion so that one step falls straight into the
 * next, and every step after the first runs in its own transaction. The last step reads the
 * current rotation default through the preload action lookup, loads the matching action_instance
 * rows, brings each stored parameter to five fields and writes the rows back by _id.
 */
package com.samsung.android.app.routines.core.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.android.internal.util.ArrayUtils;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.p_preload.SepPreloadAction;
import com.samsung.android.app.routines.p_preload.SepPreloadFactory;

import java.util.ArrayList;

/**
 * Holds the schema as SQL strings and the migration logic. The open, create and upgrade callbacks
 * are driven by SQLiteOpenHelper, and the only state the class keeps is the context given to the
 * constructor.
 */
public class RoutineDatabaseHelper extends SQLiteOpenHelper {
    private static final String TAG = "RoutineDatabaseHelper";

    /**
     * SQLiteOpenHelper compares this value with the version stored in the file. It calls onCreate
     * when no database exists and onUpgrade when the stored version is lower, so raising it
     * requires a matching step in onUpgrade.
     */
    private static final int DATABASE_VERSION = 8;
    private static final String DATABASE_NAME = "routine.db";

    /**
     * Used only during upgrades, to write history entries and to look up the current default
     * rotation parameter. A null context turns both into logged no-ops.
     */
    private Context mContext;


    /**
     * Defines each condition a routine can use. Rows are matched to instances by tag, and tag is
     * neither unique nor indexed here.
     */
    private static final String SQL_CREATE_CONDITION =
            "CREATE TABLE IF NOT EXISTS" +
                    " " + "condition" +
                    " (" +
                    "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "tag" + " TEXT NOT NULL," +

                    "package" + " TEXT," +
                    "class" + " TEXT," +
                    "component_type" + " TEXT," +
                    "category" + " TEXT," +

                    "label_resource_id" + " INTEGER," +
                    "enabled_label_resource_id" + " INTEGER," +
                    "negative_enabled_label_resource_id" + " INTEGER," +
                    "support_negative" + " INTEGER," +
                    "icon_resource_id" + " INTEGER," +
                    "desc_resource_id" + " INTEGER," +

                    "config_activity_class" + " TEXT, " +
                    "default_intent_param" + " TEXT, " +
                    "default_label_param" + " TEXT, " +
                    "condition_extra" + " TEXT," +
                    "uri" + " TEXT," +
                    "collect_param" + " TEXT, " +
                    "attributes" + " TEXT " +
                    " )";

    /**
     * Defines each action. It mirrors the condition table but names its component column
     * "component" and its parameter column "correct_param" where the condition table uses "class"
     * and "collect_param".
     */
    private static final String SQL_CREATE_ACTION =
            "CREATE TABLE IF NOT EXISTS" +
                    " " + "action" +
                    " (" +
                    "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "tag" + " TEXT NOT NULL," +

                    "package" + " TEXT," +
                    "component" + " TEXT," +
                    "component_type" + " TEXT," +
                    "category" + " TEXT," +

                    "label_resource_id" + " INTEGER," +
                    "description_resource_id" + " INTEGER," +
                    "enabled_label_resource_id" + " INTEGER," +
                    "negative_enabled_label_resource_id" + " INTEGER," +
                    "support_negative" + " INTEGER," +
                    "icon_resource_id" + " INTEGER," +

                    "config_activity_class" + " TEXT, " +
                    "default_intent_param" + " TEXT, " +
                    "default_label_param" + " TEXT, " +
                    "attributes" + " TEXT, " +
                    "action_extra" + " TEXT, " +
                    "uri" + " TEXT, " +
                    "correct_param" + " TEXT" +
                    " )";

    /**
     * Holds one row per condition attached to a routine. Each row points to its definition by
     * condition_tag and to its routine by routine_id, and no foreign key is declared.
     */
    private static final String SQL_CREATE_CONDITION_INSTANCE =
            "CREATE TABLE IF NOT EXISTS" + " " + "condition_instance" +
                    " (" +
                    "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT," +

                    "package" + " TEXT NOT NULL," +
                    "condition_tag" + " TEXT NOT NULL," +
                    "label_params" + " TEXT," +
                    "routine_id" + " INTEGER," +
                    "intent_param" + " TEXT," +
                    "is_enabled" + " INTEGER," +
                    "is_negative" + " INTEGER," +
                    "timestamp" + " LONG, " +
                    "prev_param" + " TEXT," +
                    "bundle_data" + " TEXT," +
                    "valid_state" + " INTEGER," +
                    "condition_instance_extra" + " TEXT" +
                    " )";

    /**
     * Holds the action counterpart of condition_instance. The version-7 upgrade step rewrites the
     * intent_param column of this table for the rotation action.
     */
    private static final String SQL_CREATE_ACTION_INSTANCE =
            "CREATE TABLE IF NOT EXISTS" + " " + "action_instance" +
                    " (" +
                    "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT," +

                    "package" + " TEXT," +
                    "action_tag" + " TEXT NOT NULL," +

                    "label_params" + " TEXT," +
                    "routine_id" + " INTEGER," +
                    "is_negative" + " INTEGER," +
                    "intent_param" + " TEXT, " +
                    "timestamp" + " LONG, " +
                    "prev_param" + " TEXT, " +
                    "valid_state" + " INTEGER, " +
                    "action_instance_extra" + " TEXT" +
                    " )";

    /**
     * The name column is NOT NULL UNIQUE, so inserting a second routine with an existing name
     * fails with a constraint error.
     */
    private static final String SQL_CREATE_ROUTINE =
            "CREATE TABLE IF NOT EXISTS" + " " + "routine" +
                    " (" +
                    "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "is_running" + " INTEGER," +

                    "name" + " TEXT not null unique, " +
                    "routine_extra" + " TEXT, " +
                    "plus_widget_ids" + " TEXT, " +
                    "icon" + " INTEGER, " +
                    "color" + " INTEGER, " +
                    "preset_image" + " INTEGER, " +
                    "preset_bg_start_color" + " INTEGER, " +
                    "preset_bg_end_color" + " INTEGER, " +
                    "tag" + " TEXT, " +
                    "attributes" + " TEXT, " +
                    "is_show_notification" + " INTEGER, " +
                    "is_manual_routine" + " INTEGER, " +
                    "toggle_time" + " LONG " +
                    " )";

    /**
     * Each row records a routine_id with its running and service state at a timestamp. Upgrades
     * also write their own entries here through RoutineManager.
     */
    private static final String SQL_CREATE_ROUTINE_HISTORY =
            "CREATE TABLE IF NOT EXISTS" + " " + "routine_history" +
                    " (" +
                    "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT," +

                    "routine_id" + " INTEGER," +
                    "is_running" + " INTEGER," +
                    "service_status" + " INTEGER," +

                    "name" + " TEXT, " +
                    "timestamp" + " LONG" +
                    " )";

    /**
     * Lists every condition instance together with the definition columns it needs. The LEFT JOIN
     * keeps instances whose condition_tag has no matching definition, leaving those columns null.
     * If two condition rows share a tag, the instance appears once for each of them.
     */
    private static final String SQL_CREATE_CONDITION_VIEW =
            "CREATE VIEW" + " " + "condition_view" +
                    " AS SELECT "
                    + "condition" + "." + "_id" + " AS " + "condition_id" + ","
                    + "condition_instance" + "." + "_id" + " AS " + "condition_instance_id" + ","
                    + "condition_instance" + "." + "routine_id" + " AS " + "routine_id" + ","
                    + "condition" + "." + "package" + " AS " + "package" + ","
                    + "condition" + "." + "class" + " AS " + "class" + ","
                    + "condition" + "." + "component_type" + " AS " + "component_type" + ","
                    + "condition" + "." + "uri" + " AS " + "uri" + ","
                    + "condition" + "." + "collect_param" + " AS " + "collect_param" + ","
                    + "condition" + "." + "enabled_label_resource_id" + " AS " + "enabled_label_resource_id" + ","
                    + "condition" + "." + "negative_enabled_label_resource_id" + " AS " + "negative_enabled_label_resource_id" + ","
                    + "condition" + "." + "icon_resource_id" + " AS " + "icon_resource_id" + ","
                    + "condition" + "." + "support_negative" + " AS " + "support_negative" + ","
                    + "condition" + "." + "attributes" + " AS " + "attributes" + ","
                    + "condition" + "." + "label_resource_id" + " AS " + "label_resource_id" + ", "
                    + "condition_instance" + "." + "label_params" + " AS " + "label_params" + ","
                    + "condition_instance" + "." + "intent_param" + " AS " + "intent_param" + ","
                    + "condition" + "." + "tag" + " AS " + "tag" + ","
                    + "condition" + "." + "config_activity_class" + " AS " + "config_activity_class" + ","
                    + "condition" + "." + "default_intent_param" + " AS " + "default_intent_param" + ","
                    + "condition" + "." + "default_label_param" + " AS " + "default_label_param" + ","
                    + "condition" + "." + "condition_extra" + " AS " + "condition_extra" + ","
                    + "condition_instance" + "." + "prev_param" + " AS " + "prev_param" + ","
                    + "condition_instance" + "." + "bundle_data" + " AS " + "bundle_data" + ","
                    + "condition_instance" + "." + "timestamp" + " AS " + "timestamp" + ","
                    + "condition_instance" + "." + "is_negative" + " AS " + "is_negative" + ","
                    + "condition_instance" + "." + "valid_state" + " AS " + "valid_state" + ","
                    + "condition_instance" + "." + "condition_instance_extra" + " AS " + "condition_instance_extra"
                    + " FROM " + "condition_instance"
                    + " LEFT JOIN " + "condition"
                    + " ON " + "condition_instance" + "." + "condition_tag"
                    + "=" + "condition" + "." + "tag";

    /**
     * Works the same way as condition_view, keyed on action_tag. Any column added to action or
     * action_instance has to be selected here, and the view recreated, before it shows through the
     * view.
     */
    private static final String SQL_CREATE_ACTION_VIEW =
            "CREATE VIEW" + " " + "action_view" +
                    " AS SELECT "
                    + "action" + "." + "_id" + " AS " + "action_id" + ","
                    + "action_instance" + "." + "_id" + " AS " + "action_instance_id" + ","
                    + "action_instance" + "." + "routine_id" + " AS " + "routine_id" + ","
                    + "action" + "." + "package" + " AS " + "package" + ","
                    + "action" + "." + "component" + " AS " + "component" + ","
                    + "action" + "." + "component_type" + " AS " + "component_type" + ","
                    + "action" + "." + "uri" + " AS " + "uri" + ","
                    + "action" + "." + "correct_param" + " AS " + "correct_param" + ","
                    + "action" + "." + "enabled_label_resource_id" + " AS " + "enabled_label_resource_id" + ","
                    + "action" + "." + "negative_enabled_label_resource_id" + " AS " + "negative_enabled_label_resource_id" + ","
                    + "action" + "." + "icon_resource_id" + " AS " + "icon_resource_id" + ","
                    + "action" + "." + "support_negative" + " AS " + "support_negative" + ","
                    + "action_instance" + "." + "label_params" + " AS " + "label_params" + ","
                    + "action_instance" + "." + "intent_param" + " AS " + "intent_param" + ","
                    + "action" + "." + "tag" + " AS " + "tag" + ","
                    + "action" + "." + "config_activity_class" + " AS " + "config_activity_class" + ","
                    + "action" + "." + "default_intent_param" + " AS " + "default_intent_param" + ","
                    + "action" + "." + "default_label_param" + " AS " + "default_label_param" + ","
                    + "action" + "." + "action_extra" + " AS " + "action_extra" + ","
                    + "action" + "." + "attributes" + " AS " + "attributes" + ", "
                    + "action" + "." + "label_resource_id" + " AS " + "label_resource_id" + ", "
                    + "action_instance" + "." + "timestamp" + " AS " + "timestamp" + ","
                    + "action_instance" + "." + "prev_param" + " AS " + "prev_param" + ","
                    + "action_instance" + "." + "is_negative" + " AS " + "is_negative" + ","
                    + "action_instance" + "." + "valid_state" + " AS " + "valid_state" + ","
                    + "action_instance" + "." + "action_instance_extra" + " AS " + "action_instance_extra"
                    + " FROM " + "action_instance"
                    + " LEFT JOIN " + "action"
                    + " ON " + "action_instance" + "." + "action_tag"
                    + "=" + "action" + "." + "tag";

    /**
     * These use IF EXISTS, so they succeed whether or not the table or view is present. The view
     * drops are paired with re-creation in the upgrade steps.
     */
    private static final String SQL_DROP_CONDITION = "DROP TABLE IF EXISTS condition";
    private static final String SQL_DROP_ACTION = "DROP TABLE IF EXISTS action";
    private static final String SQL_DROP_CONDITION_INSTANCE = "DROP TABLE IF EXISTS condition_instance";
    private static final String SQL_DROP_ACTION_INSTANCE = "DROP TABLE IF EXISTS action_instance";
    private static final String SQL_DROP_ROUTINE = "DROP TABLE IF EXISTS routine";
    private static final String SQL_DROP_CONDITION_VIEW = "DROP VIEW IF EXISTS condition_view";
    private static final String SQL_DROP_ACTION_VIEW = "DROP VIEW IF EXISTS action_view";
    private static final String SQL_DROP_ROUTINE_RECOMMEND = "DROP TABLE IF EXISTS recommend";
    private static final String SQL_DROP_CONDITION_SNAP = "DROP TABLE IF EXISTS condition_snap";
    private static final String SQL_DROP_ACTION_SNAP = "DROP TABLE IF EXISTS action_snap";
    private static final String SQL_DROP_CONDITION_ACTION_SNAP = "DROP TABLE IF EXISTS condition_action_snap_view";
    private static final String SQL_DROP_ROUTINE_HISTORY = "DROP TABLE IF EXISTS routine_history";

    /**
     * The database name and version are fixed. A null CursorFactory selects the default cursor.
     */
    public RoutineDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
    }

    /**
     * Tables are created before the views that select from them, and both snap tables come before
     * condition_action_snap_view. Every CREATE TABLE uses IF NOT EXISTS, but the CREATE VIEW
     * statements do not, so the views must not exist yet when this runs.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        Log.d(TAG, "onCreate");

        sqLiteDatabase.execSQL(SQL_CREATE_CONDITION);
        sqLiteDatabase.execSQL(SQL_CREATE_CONDITION_INSTANCE);
        sqLiteDatabase.execSQL(SQL_CREATE_ACTION);
        sqLiteDatabase.execSQL(SQL_CREATE_ACTION_INSTANCE);
        sqLiteDatabase.execSQL(SQL_CREATE_ROUTINE);
        sqLiteDatabase.execSQL(SQL_CREATE_CONDITION_VIEW);
        sqLiteDatabase.execSQL(SQL_CREATE_ACTION_VIEW);
        sqLiteDatabase.execSQL(SQL_CREATE_ROUTINE_HISTORY);
        sqLiteDatabase.execSQL(SQL_CREATE_ROUTINE_RECOMMEND);
        sqLiteDatabase.execSQL(SQL_CREATE_CONDITION_SNAP);
        sqLiteDatabase.execSQL(SQL_CREATE_ACTION_SNAP);
        sqLiteDatabase.execSQL(SQL_CREATE_CONDITION_ACTION_SNAP_VIEW);
        sqLiteDatabase.execSQL(SQL_CREATE_LOCATION_HISTORY);
        sqLiteDatabase.execSQL(SQL_CREATE_PREFERENCE);
    }

    /**
     * Each step below is an if rather than an else-if and ends by setting oldVersion to the next
     * version. A database at version 1 therefore runs steps 1 through 7 in turn, and one at
     * version 5 runs only steps 5 through 7. Steps 2 to 7 catch their own exceptions. A failure
     * rolls back that step's transaction, and the chain still moves on to the next step.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        Log.d(TAG, "onUpgrade: " + oldVersion + " -> " + newVersion);

        // Records the version transition through RoutineManager before any schema change is made.
        insertHistoryLog(mContext, oldVersion + " -> " + newVersion);

        // Replaces routine_history with the current schema, which discards its existing rows. This
        // step runs outside a transaction.
        if (oldVersion == 1) {
            sqLiteDatabase.execSQL(SQL_DROP_ROUTINE_HISTORY);
            sqLiteDatabase.execSQL(SQL_CREATE_ROUTINE_HISTORY);
            oldVersion = 2;
        }

        if (oldVersion == 2) {
            // The views are dropped and recreated after the ALTERs because the view definitions
            // select the newly added columns. The DEFAULT 0 clauses give existing rows a non-null
            // support_negative and is_negative.
            try {
                // Without setTransactionSuccessful, endTransaction in the finally block rolls back
                // every statement of this step.
                sqLiteDatabase.beginTransaction();
                sqLiteDatabase.execSQL("ALTER TABLE condition ADD COLUMN negative_enabled_label_resource_id INTEGER ");
                sqLiteDatabase.execSQL("ALTER TABLE condition ADD COLUMN support_negative INTEGER DEFAULT 0");
                sqLiteDatabase.execSQL("ALTER TABLE condition_instance ADD COLUMN is_negative INTEGER DEFAULT 0");
                sqLiteDatabase.execSQL(SQL_DROP_CONDITION_VIEW);
                sqLiteDatabase.execSQL(SQL_CREATE_CONDITION_VIEW);

                sqLiteDatabase.execSQL("ALTER TABLE action ADD COLUMN negative_enabled_label_resource_id INTEGER ");
                sqLiteDatabase.execSQL("ALTER TABLE action ADD COLUMN support_negative INTEGER DEFAULT 0");
                sqLiteDatabase.execSQL("ALTER TABLE action_instance ADD COLUMN is_negative INTEGER DEFAULT 0");
                sqLiteDatabase.execSQL(SQL_DROP_ACTION_VIEW);
                sqLiteDatabase.execSQL(SQL_CREATE_ACTION_VIEW);
                sqLiteDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                Log.d(TAG, "failed while update db " + oldVersion);
            } finally {
                sqLiteDatabase.endTransaction();
            }

            oldVersion = 3;
        }

        if (oldVersion == 3) {
            // Adds columns to routine, condition, condition_instance, action and action_instance,
            // then rebuilds both views. It also creates the snapshot tables, their view and
            // location_history, which earlier versions lacked.
            try {
                sqLiteDatabase.beginTransaction();
                sqLiteDatabase.execSQL("ALTER TABLE routine ADD COLUMN plus_widget_ids TEXT ");

                sqLiteDatabase.execSQL("ALTER TABLE condition ADD COLUMN component_type TEXT ");
                sqLiteDatabase.execSQL("ALTER TABLE condition ADD COLUMN uri TEXT ");
                sqLiteDatabase.execSQL("ALTER TABLE condition ADD COLUMN collect_param TEXT ");

                sqLiteDatabase.execSQL("ALTER TABLE condition_instance ADD COLUMN prev_param TEXT ");
                sqLiteDatabase.execSQL("ALTER TABLE condition_instance ADD COLUMN bundle_data TEXT ");
                sqLiteDatabase.execSQL(SQL_DROP_CONDITION_VIEW);
                sqLiteDatabase.execSQL(SQL_CREATE_CONDITION_VIEW);

                sqLiteDatabase.execSQL("ALTER TABLE action ADD COLUMN component_type TEXT ");
                sqLiteDatabase.execSQL("ALTER TABLE action ADD COLUMN uri TEXT ");
                sqLiteDatabase.execSQL("ALTER TABLE action ADD COLUMN correct_param TEXT ");

                sqLiteDatabase.execSQL("ALTER TABLE action_instance ADD COLUMN timestamp LONG ");
                sqLiteDatabase.execSQL("ALTER TABLE action_instance ADD COLUMN prev_param TEXT ");
                sqLiteDatabase.execSQL(SQL_DROP_ACTION_VIEW);
                sqLiteDatabase.execSQL(SQL_CREATE_ACTION_VIEW);

                sqLiteDatabase.execSQL(SQL_CREATE_CONDITION_SNAP);
                sqLiteDatabase.execSQL(SQL_CREATE_ACTION_SNAP);
                sqLiteDatabase.execSQL(SQL_CREATE_CONDITION_ACTION_SNAP_VIEW);
                sqLiteDatabase.execSQL(SQL_CREATE_LOCATION_HISTORY);
                sqLiteDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                Log.d(TAG, "failed while update db " + oldVersion);
            } finally {
                sqLiteDatabase.endTransaction();
            }

            oldVersion = 4;
        }

        if (oldVersion == 4) {
            // Adds attribute columns to routine, condition and action, rebuilds the views that
            // expose them and creates the preference table.
            try {
                sqLiteDatabase.beginTransaction();
                sqLiteDatabase.execSQL("ALTER TABLE routine ADD COLUMN attributes TEXT");
                sqLiteDatabase.execSQL("ALTER TABLE routine ADD COLUMN is_show_notification INTEGER ");

                sqLiteDatabase.execSQL("ALTER TABLE condition ADD COLUMN attributes TEXT");
                sqLiteDatabase.execSQL(SQL_DROP_CONDITION_VIEW);
                sqLiteDatabase.execSQL(SQL_CREATE_CONDITION_VIEW);

                sqLiteDatabase.execSQL("ALTER TABLE action ADD COLUMN attributes TEXT");
                sqLiteDatabase.execSQL(SQL_DROP_ACTION_VIEW);
                sqLiteDatabase.execSQL(SQL_CREATE_ACTION_VIEW);

                sqLiteDatabase.execSQL(SQL_CREATE_PREFERENCE);
                sqLiteDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                Log.d(TAG, "failed while update db " + oldVersion);
            } finally {
                sqLiteDatabase.endTransaction();
            }

            oldVersion = 5;
        }

        if (oldVersion == 5) {
            // Changes only the routine table, which no view reads, so no view is rebuilt.
            try {
                sqLiteDatabase.beginTransaction();
                sqLiteDatabase.execSQL("ALTER TABLE routine ADD COLUMN is_manual_routine INTEGER ");
                sqLiteDatabase.execSQL("ALTER TABLE routine ADD COLUMN toggle_time LONG ");
                sqLiteDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                Log.d(TAG, "failed while update db " + oldVersion);
            } finally {
                sqLiteDatabase.endTransaction();
            }

            oldVersion = 6;
        }

        if (oldVersion == 6) {
            // Adds valid_state to both instance tables and rebuilds both views so that they select
            // it.
            try {
                sqLiteDatabase.beginTransaction();
                sqLiteDatabase.execSQL("ALTER TABLE condition_instance ADD COLUMN valid_state INTEGER ");
                sqLiteDatabase.execSQL(SQL_DROP_CONDITION_VIEW);
                sqLiteDatabase.execSQL(SQL_CREATE_CONDITION_VIEW);

                sqLiteDatabase.execSQL("ALTER TABLE action_instance ADD COLUMN valid_state INTEGER ");
                sqLiteDatabase.execSQL(SQL_DROP_ACTION_VIEW);
                sqLiteDatabase.execSQL(SQL_CREATE_ACTION_VIEW);
                sqLiteDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                Log.d(TAG, "failed while update db " + oldVersion);
            } finally {
                sqLiteDatabase.endTransaction();
            }

            oldVersion = 7;
        }

        // Normalizes the stored rotation parameter. If the preload lookup returns nothing, a fixed
        // five-field default is used instead. Rows are read and updated inside one transaction, so
        // a failure leaves every row unchanged.
        if (oldVersion == 7) {
            try {
                // This lookup and the default are computed before beginTransaction, because only
                // the database work needs to be atomic.
                String processValue = getDefaultActionValue(mContext, "rotation_screen");
                ArrayList<RawActionInstance> rawActionInstances = new ArrayList<>();
                if (TextUtils.isEmpty(processValue)) {
                    processValue = "1;0;1;0;0";
                }

                sqLiteDatabase.beginTransaction();

                // Selects only rows whose tag and package both match. An empty list means the loop
                // below updates nothing and the transaction still commits.
                rawActionInstances = getRawActionInstances(sqLiteDatabase, "rotation_screen", "com.samsung.android.app.routines");
                rawActionInstances = changeValue(rawActionInstances, processValue, oldVersion);

                for (RawActionInstance rawActionInstance : rawActionInstances) {
                    ContentValues contentValues = rawActionInstance.makeContentValue();

                    // Each row is matched by its own _id and written with the values from
                    // makeContentValue, so only that row changes.
                    sqLiteDatabase.update("action_instance", contentValues, "_id=?", new String[]{Integer.toString(rawActionInstance.getId())});
                }

                sqLiteDatabase.setTransactionSuccessful();
            } catch (Exception e) {
                // This step logs at error level and also writes the exception text into the
                // history through RoutineManager, which no earlier step does.
                Log.e(TAG, "failed while update db " + oldVersion);
                insertHistoryLog(mContext, "failed while updtae db. " + e.toString());
            } finally {
                sqLiteDatabase.endTransaction();
            }
        }
    }

    /**
     * Prefixes every entry with "onUpgrade: ". When mContext is null it only logs, so upgrades on
     * a helper built with a null context proceed without history entries.
     */
    private void insertHistoryLog(Context context, String log) {
        if (mContext != null) {
            RoutineManager.getInstance(mContext).insertRoutineServiceStatusToHistory("onUpgrade: " + log);
        } else {
            Log.d(TAG, "Insert history is failed");
        }
    }

    // Brings the rotation parameter to exactly five fields; missing fields come from the current default value.
    private ArrayList<RawActionInstance> changeValue(ArrayList<RawActionInstance> actionInstanceList, String processValue, int oldVersion) {
        // A null or empty list becomes a new empty list, so callers always get a non-null result.
        // A non-empty list is changed in place and the same list is returned. Example with the
        // default "1;0;1;0;0": the stored value "1;0" has 2 fields, so indexes 2, 3 and 4 append
        // ";1", ";0" and ";0", giving "1;0;1;0;0". If the default had only 3 fields, indexes 3 and
        // 4 would append "-1" each. A stored value "1;0;1;0;0;1" keeps its first five fields.
        if (ArrayUtils.isEmpty(actionInstanceList)) {
            actionInstanceList = new ArrayList<RawActionInstance>();
        }

        for (RawActionInstance rawActionInstance: actionInstanceList) {
            // Only rotation_screen rows are touched, and only when called for the version-7 step.
            // Rows with any other tag pass through unchanged.
            if ("rotation_screen".equals(rawActionInstance.getActionTag()) && oldVersion == 7) {
                String intentValue = rawActionInstance.getIntentParam();
                // String.split drops trailing empty fields, so the count here is the number of
                // fields up to the last non-empty one.
                String[] intentValueSet = intentValue.split(";");
                String[] processValueSet = processValue.split(";");

                if (intentValueSet.length < 5) {
                    for (int index = intentValueSet.length; index < 5; ++index) {
                        intentValue += ";";
                        if (processValueSet.length > index) {
                            intentValue += processValueSet[index];
                        } else {
                            intentValue += "-1";
                        }
                    }
                } else if (intentValueSet.length > 5) {
                    intentValue = intentValueSet[0] + ";" + intentValueSet[1] + ";" + intentValueSet[2]
                            + ";" + intentValueSet[3] + ";" + intentValueSet[4];
                }

                rawActionInstance.setIntentParam(intentValue);
            }
        }
        return actionInstanceList;
    }

    /**
     * Returns an empty list when either argument is empty. If the query throws part-way through,
     * the rows read before the failure are still returned. The cursor is closed in every case.
     */
    private ArrayList<RawActionInstance> getRawActionInstances(SQLiteDatabase db, String targetTag, String targetPackage) {
        ArrayList<RawActionInstance> rawActionInstances = new ArrayList<>();
        if (TextUtils.isEmpty(targetTag) || TextUtils.isEmpty(targetPackage)) {
            return rawActionInstances;
        }

        String query = getRawActionInstanceQuery(targetTag, targetPackage);
        Cursor cursor = null;
        try {
            // Passing null for the columns returns every column, which RawActionInstance.create
            // reads from the cursor. The selection string already contains the values, so no
            // selection arguments are passed.
            cursor = db.query("action_instance", null, query, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    rawActionInstances.add(RawActionInstance.create(cursor));
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "query fail");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return rawActionInstances;
    }

    /**
     * For tag rotation_screen and package p, this builds "action_tag"="rotation_screen" AND
     * "package"="p". It returns an empty string when either argument is empty, and
     * getRawActionInstances checks the same condition first, so that case never reaches the query.
     */
    private String getRawActionInstanceQuery(String targetTag, String targetPackage) {
        if (TextUtils.isEmpty(targetTag) || TextUtils.isEmpty(targetPackage)) {
            return "";
        }

        String query = "";

        query += "\"action_tag\"" + "=" + "\"" + targetTag + "\"" + " AND ";
        query += "\"package\"" + "=" + "\"" + targetPackage + "\"";

        return query;
    }

    /**
     * Returns an empty string when the context is null, the tag is empty or no preload action is
     * registered for the tag. Otherwise it returns that action's current parameter for the
     * context. The version-7 step treats an empty result as a reason to use its fixed default.
     */
    private String getDefaultActionValue(Context context, String tag) {
        if (context == null || TextUtils.isEmpty(tag)) {
            Log.d(TAG, "mContext : " + mContext + ", actionTag : " + tag);
            return "";
        }

        SepPreloadAction sepAction = SepPreloadFactory.getActionByTag(tag);
        if (sepAction == null) {
            Log.d(TAG, "action is null");
            return "";
        } else {
            return sepAction.getCurrentParam(context, tag);
        }
    }

    /**
     * Each row stores a condition's package, tag and parameter at a timestamp. These rows are
     * created with the database and in the version-3 upgrade step.
     */
    private static final String SQL_CREATE_CONDITION_SNAP =
            "CREATE TABLE IF NOT EXISTS" + " " + "condition_snap" +
                    " (" +
                    "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT," +

                    "package" + " TEXT," +
                    "tag" + " TEXT," +
                    "intent_param" + " TEXT," +
                    "timestamp" + " LONG" +
                    " )";

    /**
     * condition_snap_id links each action snapshot to a row of condition_snap by _id. No foreign
     * key enforces the link.
     */
    private static final String SQL_CREATE_ACTION_SNAP =
            "CREATE TABLE IF NOT EXISTS" + " " + "action_snap" +
                    " (" +
                    "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT," +

                    "package" + " TEXT," +
                    "tag" + " TEXT," +
                    "intent_param" + " TEXT," +
                    "condition_snap_id" + " INTEGER," +
                    "timestamp" + " LONG" +
                    " )";

    /**
     * Prefixes every column with action_ or condition_ so that the same-named columns of the two
     * snap tables stay distinct. The LEFT JOIN keeps action snapshots whose condition_snap_id
     * matches no row, with null condition columns.
     */
    private static final String SQL_CREATE_CONDITION_ACTION_SNAP_VIEW =
            "CREATE VIEW" + " " + "condition_action_snap_view" +
                    " AS SELECT "
                    + "action_snap" + "." + "_id" + " AS " + "action_snap_id" + ","
                    + "action_snap" + "." + "package" + " AS " + "action_package" + ","
                    + "action_snap" + "." + "tag" + " AS " + "action_tag" + ","
                    + "action_snap" + "." + "intent_param" + " AS " + "action_intent_param" + ","
                    + "action_snap" + "." + "timestamp" + " AS " + "action_timestamp" + ","
                    + "condition_snap" + "." + "_id" + " AS " + "condition_snap_id" + ","
                    + "condition_snap" + "." + "package" + " AS " + "condition_package" + ","
                    + "condition_snap" + "." + "tag" + " AS " + "condition_tag" + ","
                    + "condition_snap" + "." + "intent_param" + " AS " + "condition_intent_param" + ","
                    + "condition_snap" + "." + "timestamp" + " AS " + "condition_timestamp"
                    + " FROM " + "action_snap"
                    + " LEFT JOIN " + "condition_snap"
                    + " ON " + "action_snap" + "." + "condition_snap_id"
                    + "=" + "condition_snap" + "." + "_id";

    /**
     * The type column defaults to 0 when an insert omits it. Coordinates are stored as DOUBLE and
     * update_time as LONG.
     */
    private static final String SQL_CREATE_LOCATION_HISTORY =
            "CREATE TABLE IF NOT EXISTS" + " " + "location_history" +
                    " (" +
                    "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT," +

                    "type" + " INTEGER DEFAULT 0,"
                    + "address" + " TEXT,"
                    + "keyword" + " TEXT,"
                    + "locality" + " TEXT,"
                    + "longitude" + " DOUBLE,"
                    + "latitude" + " DOUBLE,"
                    + "update_time" + " LONG"
                    + " )";


    /**
     * A plain key and value store. key has no UNIQUE constraint, so the same key can be inserted
     * more than once.
     */
    private static final String SQL_CREATE_PREFERENCE =
            " CREATE TABLE IF NOT EXISTS" + " " + "preference" +
                    " (" +
                    "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT," +

                    "key" + " TEXT, " +
                    "value" + " TEXT " +
                    " )";


    /**
     * Each row pairs one action tag and parameter with one condition tag and parameter, each with
     * its own negative flag. The source, accuracy, csc and version fields are kept alongside.
     */
    private static final String SQL_CREATE_ROUTINE_RECOMMEND =
            "CREATE TABLE IF NOT EXISTS" + " " + "recommend" +
                    " (" +
                    "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "action_tag" + " TEXT,"
                    + "action_intent_param" + " TEXT,"
                    + "action_is_negative" + " INTEGER,"
                    + "condition_tag" + " TEXT," +
                    "condition_intent_param" + " TEXT,"
                    + "condition_is_negative" + " INTEGER,"
                    + "recommend_source" + " TEXT,"
                    + "accuracy" + " REAL,"
                    + "csc" + " TEXT,"
                    + "version" + " TEXT,"
                    + "extra_string" + " TEXT"
                    + " )";

}
