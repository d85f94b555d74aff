/*
 * Creates and upgrades the SQLite database that stores routines, the action and condition
 * definitions they use, their per-routine action and condition instances, and history,
 * recommendation and preference rows. SQLiteOpenHelper calls onCreate on a fresh database, which
 * builds the version-18 schema directly. It calls onUpgrade on an older one, which walks the
 * stored version forward one step at a time through version-specific blocks and helper methods.
 * Two views join each instance table to its definition table by tag and package. The routine and
 * instance tables come from builder methods that take a table name, so the 14-to-15 step can
 * create copies, fill them and rename them into place.
 */
package com.samsung.android.app.routines.domainmodel.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionInstance;
import com.samsung.android.app.routines.datamodel.dao.routine.RawConditionInstance;
import com.samsung.android.app.routines.datamodel.dao.routine.RawRoutine;
import com.samsung.android.app.routines.feature.actions.preload.Preload;
import com.samsung.android.app.routines.preload.PreloadFactoryHolder;
import com.samsung.android.app.routines.core.migration.RoutineDataMigrator;
import com.samsung.android.app.routines.collections.ListUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class RoutineDatabaseHelper extends SQLiteOpenHelper {
    private static final String TAG = "RoutineDatabaseHelper";
    /**
     * These names have package visibility, and the table and view SQL strings below are
     * concatenated from them. Renaming one changes the schema made for new installs and the views
     * recreated by every upgrade step.
     */
    static final String ACTION_INSTANCE_EXTRA = "action_instance_extra";
    static final String ACTION_INSTANCE_TABLE_NAME = "action_instance";
    static final String ACTION_TABLE_NAME = "action";
    static final String ACTION_TAG = "action_tag";
    static final String ACTION_VIEW = "action_view";
    static final String ROUTINE_TABLE_NAME = "routine";
    /**
     * Definition table for actions, one row per action kind; only tag is NOT NULL. Upgrades add
     * its columns in the steps from versions 2, 3, 4, 8 and 14. This string is the final form,
     * used only by onCreate.
     */
    private static final String actionTableSql = "CREATE TABLE IF NOT EXISTS " + ACTION_TABLE_NAME + " (" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "tag" + " TEXT NOT NULL,"
            + "package" + " TEXT,"
            + "component" + " TEXT,"
            + "component_type" + " TEXT,"
            + "category" + " TEXT,"
            + "support_state" + " INTEGER, "
            + "label_resource_id" + " INTEGER,"
            + "sub_label_resource_id" + " INTEGER,"
            + "description_resource_id" + " INTEGER,"
            + "enabled_label_resource_id" + " INTEGER,"
            + "negative_enabled_label_resource_id" + " INTEGER,"
            + "support_negative" + " INTEGER,"
            + "icon_resource_id" + " INTEGER,"
            + "config_activity_class" + " TEXT, "
            + "default_intent_param" + " TEXT, "
            + "default_label_param" + " TEXT, "
            + "attributes" + " TEXT, "
            + "action_extra" + " TEXT, "
            + "uri" + " TEXT, "
            + "correct_param" + " TEXT"
            + " )";

    /**
     * Instance rows LEFT JOIN their definition on action_tag = tag and matching package, so an
     * instance with no definition row still appears, with null definition columns. The aliases
     * action_id and action_instance_id keep the two _id columns apart. Upgrades that add a column
     * selected here drop and recreate this view after their ALTER statements.
     */
    private static final String actionViewSql = "CREATE VIEW " + ACTION_VIEW + " AS SELECT "
            + ACTION_TABLE_NAME + "._id AS action_id,"
            + ACTION_INSTANCE_TABLE_NAME + "._id AS action_instance_id,"
            + ACTION_INSTANCE_TABLE_NAME + "._uuid AS action_instance_uuid,"
            + ACTION_INSTANCE_TABLE_NAME + ".routine_id AS routine_id,"
            + ACTION_TABLE_NAME + ".package AS package,"
            + ACTION_TABLE_NAME + ".component AS component,"
            + ACTION_TABLE_NAME + ".component_type AS component_type,"
            + ACTION_TABLE_NAME + ".uri AS uri,"
            + ACTION_TABLE_NAME + ".correct_param AS correct_param,"
            + ACTION_TABLE_NAME + ".enabled_label_resource_id AS enabled_label_resource_id,"
            + ACTION_TABLE_NAME + ".negative_enabled_label_resource_id AS negative_enabled_label_resource_id,"
            + ACTION_TABLE_NAME + ".icon_resource_id AS icon_resource_id,"
            + ACTION_TABLE_NAME + ".support_negative AS support_negative,"
            + ACTION_INSTANCE_TABLE_NAME + ".label_params AS label_params,"
            + ACTION_INSTANCE_TABLE_NAME + ".intent_param AS intent_param,"
            + ACTION_TABLE_NAME + ".tag AS tag,"
            + ACTION_TABLE_NAME + ".config_activity_class AS config_activity_class,"
            + ACTION_TABLE_NAME + ".default_intent_param AS default_intent_param,"
            + ACTION_TABLE_NAME + ".default_label_param AS default_label_param,"
            + ACTION_TABLE_NAME + ".action_extra AS action_extra,"
            + ACTION_TABLE_NAME + ".attributes AS attributes, "
            + ACTION_TABLE_NAME + ".label_resource_id AS label_resource_id, "
            + ACTION_TABLE_NAME + ".sub_label_resource_id AS sub_label_resource_id, "
            + ACTION_TABLE_NAME + ".support_state AS support_state,"
            + ACTION_INSTANCE_TABLE_NAME + ".timestamp AS timestamp,"
            + ACTION_INSTANCE_TABLE_NAME + ".prev_param AS prev_param,"
            + ACTION_INSTANCE_TABLE_NAME + ".is_negative AS is_negative,"
            + ACTION_INSTANCE_TABLE_NAME + ".valid_state AS valid_state,"
            + ACTION_INSTANCE_TABLE_NAME + "." + ACTION_INSTANCE_EXTRA + " AS " + ACTION_INSTANCE_EXTRA
            + " FROM "
            + ACTION_INSTANCE_TABLE_NAME + " LEFT JOIN " + ACTION_TABLE_NAME
            + " ON "
            + "(" + ACTION_INSTANCE_TABLE_NAME + "." + ACTION_TAG + "=" + ACTION_TABLE_NAME + ".tag"
            + " AND "
            + ACTION_INSTANCE_TABLE_NAME + ".package=" + ACTION_TABLE_NAME + ".package)";
    static final String CONDITION_EXTRA = "condition_extra";
    static final String CONDITION_INSTANCE_EXTRA = "condition_instance_extra";
    static final String CONDITION_INSTANCE_TABLE_NAME = "condition_instance";
    static final String CONDITION_TABLE_NAME = "condition";
    static final String CONDITION_TAG = "condition_tag";
    static final String CONDITION_VIEW = "condition_view";
    /**
     * Condition counterpart of the action definition table. It names its component column class
     * and its collected value collect_param, and it holds condition_extra, which the condition
     * view exposes.
     */
    private static final String conditionTableSql = "CREATE TABLE IF NOT EXISTS " + CONDITION_TABLE_NAME + " (" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "tag" + " TEXT NOT NULL,"
            + "package" + " TEXT,"
            + "class" + " TEXT,"
            + "component_type" + " TEXT,"
            + "category" + " TEXT,"
            + "support_state" + " INTEGER, "
            + "label_resource_id" + " INTEGER,"
            + "sub_label_resource_id" + " INTEGER,"
            + "enabled_label_resource_id" + " INTEGER,"
            + "negative_enabled_label_resource_id" + " INTEGER,"
            + "support_negative" + " INTEGER,"
            + "icon_resource_id" + " INTEGER,"
            + "desc_resource_id" + " INTEGER,"
            + "config_activity_class" + " TEXT, "
            + "default_intent_param" + " TEXT, "
            + "default_label_param" + " TEXT, "
            + CONDITION_EXTRA + " TEXT,"
            + "uri" + " TEXT,"
            + "collect_param" + " TEXT, "
            + "attributes" + " TEXT "
            + " )";

    /**
     * Same join shape as the action view, on condition_tag and package. It also exposes
     * bundle_data and is_enabled from the instance. updateDbTo18 recreates only this view, so this
     * column list is what the final step installs on every upgraded database.
     */
    private static final String conditionViewSql = "CREATE VIEW " + CONDITION_VIEW + " AS SELECT "
            + CONDITION_TABLE_NAME + "._id AS condition_id,"
            + CONDITION_INSTANCE_TABLE_NAME + "._id AS condition_instance_id,"
            + CONDITION_INSTANCE_TABLE_NAME + "._uuid AS condition_instance_uuid,"
            + CONDITION_INSTANCE_TABLE_NAME + ".routine_id AS routine_id,"
            + CONDITION_TABLE_NAME + ".package AS package,"
            + CONDITION_TABLE_NAME + ".class AS class,"
            + CONDITION_TABLE_NAME + ".component_type AS component_type,"
            + CONDITION_TABLE_NAME + ".uri AS uri,"
            + CONDITION_TABLE_NAME + ".collect_param AS collect_param,"
            + CONDITION_TABLE_NAME + ".enabled_label_resource_id AS enabled_label_resource_id,"
            + CONDITION_TABLE_NAME + ".negative_enabled_label_resource_id AS negative_enabled_label_resource_id,"
            + CONDITION_TABLE_NAME + ".icon_resource_id AS icon_resource_id,"
            + CONDITION_TABLE_NAME + ".support_negative AS support_negative,"
            + CONDITION_TABLE_NAME + ".attributes AS attributes,"
            + CONDITION_TABLE_NAME + ".label_resource_id AS label_resource_id, "
            + CONDITION_TABLE_NAME + ".sub_label_resource_id AS sub_label_resource_id, "
            + CONDITION_INSTANCE_TABLE_NAME + ".label_params AS label_params,"
            + CONDITION_INSTANCE_TABLE_NAME + ".intent_param AS intent_param,"
            + CONDITION_TABLE_NAME + ".tag AS tag,"
            + CONDITION_TABLE_NAME + ".config_activity_class AS config_activity_class,"
            + CONDITION_TABLE_NAME + ".default_intent_param AS default_intent_param,"
            + CONDITION_TABLE_NAME + ".default_label_param AS default_label_param,"
            + CONDITION_TABLE_NAME + "." + CONDITION_EXTRA + " AS " + CONDITION_EXTRA + ","
            + CONDITION_TABLE_NAME + ".support_state AS support_state,"
            + CONDITION_INSTANCE_TABLE_NAME + ".prev_param AS prev_param,"
            + CONDITION_INSTANCE_TABLE_NAME + ".bundle_data AS bundle_data,"
            + CONDITION_INSTANCE_TABLE_NAME + ".timestamp AS timestamp,"
            + CONDITION_INSTANCE_TABLE_NAME + ".is_negative AS is_negative,"
            + CONDITION_INSTANCE_TABLE_NAME + ".valid_state AS valid_state,"
            + CONDITION_INSTANCE_TABLE_NAME + "." + CONDITION_INSTANCE_EXTRA + " AS " + CONDITION_INSTANCE_EXTRA + ","
            + CONDITION_INSTANCE_TABLE_NAME + ".is_enabled AS is_enabled"
            + " FROM "
            + CONDITION_INSTANCE_TABLE_NAME + " LEFT JOIN " + CONDITION_TABLE_NAME
            + " ON ("
            + CONDITION_INSTANCE_TABLE_NAME + "." + CONDITION_TAG + "=" + CONDITION_TABLE_NAME + ".tag"
            + " AND "
            + CONDITION_INSTANCE_TABLE_NAME + ".package=" + CONDITION_TABLE_NAME + ".package"
            + ")";

    /**
     * SQLiteOpenHelper compares this with the version stored in the database file. A new database
     * goes to onCreate, and a lower stored version goes to onUpgrade with both numbers. Raising it
     * needs a matching step in onUpgrade, where the chain ends with the dbVersion <= 17 check.
     */
    private static final int DATABASE_VERSION = 18;
    private static final String DATABASE_NAME = "routine.db";
    /**
     * Key/value store whose key column is neither UNIQUE nor NOT NULL, so the schema allows
     * repeated keys. Upgraded databases get it in the step from version 4.
     */
    private static final String preferenceTableSql = " CREATE TABLE IF NOT EXISTS " + "preference" + " (" + "_id"
            + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "key" + " TEXT, "
            + "value" + " TEXT "
            + " )";
    /**
     * Each row pairs one action tag and one condition tag with their intent params and negation
     * flags. onUpgrade never creates or alters this table; only onCreate does.
     */
    private static final String recommendTableSql = "CREATE TABLE IF NOT EXISTS " + "recommend" + " (" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + ACTION_TAG + " TEXT,"
            + "action_intent_param" + " TEXT,"
            + "action_is_negative" + " INTEGER,"
            + CONDITION_TAG + " TEXT,"
            + "condition_intent_param" + " TEXT,"
            + "condition_is_negative" + " INTEGER,"
            + "recommend_source" + " TEXT,"
            + "accuracy" + " REAL,"
            + "csc" + " TEXT,"
            + "version" + " TEXT,"
            + "extra_string" + " TEXT"
            + " )";
    /**
     * The version-1 upgrade step drops and recreates this table from this string, discarding any
     * rows it held.
     */
    private static final String routineHistoryTableSql = "CREATE TABLE IF NOT EXISTS " + "routine_history" + " (" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "routine_id" + " INTEGER,"
            + "is_running" + " INTEGER,"
            + "service_status" + " INTEGER,"
            + "name" + " TEXT, "
            + "timestamp" + " LONG"
            + " )";
    /**
     * Form of routine_running_history without recover_type, created in the step from version 11.
     * updateDb12 then adds recover_type, so upgraded databases end with the same columns as
     * routineRunningHistoryTableSql.
     */
    private static final String routineRunningHistoryTableSqlV2 = " CREATE TABLE IF NOT EXISTS " + "routine_running_history" + " (" + "_id"
            + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "routine_id" + " INTEGER, "
            + "routine_name" + " TEXT, "
            + "routine_icon_res_id" + " INTEGER, "
            + "routine_icon_bg_color" + " INTEGER, "
            + "running_type" + " INTEGER, "
            + "invalid_action_instance_id" + " TEXT, "
            + "unknown_action_instance_id" + " TEXT, "
            + "timestamp" + " LONG "
            + " )";
    /**
     * Current form, used by onCreate. Both variants use IF NOT EXISTS, so running either one on a
     * database that already has the table leaves it unchanged.
     */
    private static final String routineRunningHistoryTableSql = " CREATE TABLE IF NOT EXISTS " + "routine_running_history" + " (" + "_id"
            + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "routine_id" + " INTEGER, "
            + "routine_name" + " TEXT, "
            + "routine_icon_res_id" + " INTEGER, "
            + "routine_icon_bg_color" + " INTEGER, "
            + "running_type" + " INTEGER, "
            + "invalid_action_instance_id" + " TEXT, "
            + "unknown_action_instance_id" + " TEXT, "
            + "timestamp" + " LONG, "
            + "recover_type" + " INTEGER "
            + " )";
    /**
     * Kept for the upgrade path: describeAction reads the current rotation setting through it, and
     * doMigration hands it to the migrator.
     */
    private Context context;

    /**
     * SQLiteOpenHelper opens the file lazily, so onCreate or onUpgrade runs on the first
     * getWritableDatabase or getReadableDatabase call, not here.
     */
    public RoutineDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Taking the table name lets migrateDb14To15 create routine_new with the final columns and
     * rename it over routine. _uuid and name are both NOT NULL and UNIQUE, so an insert that
     * repeats either value fails.
     */
    private static String createRoutineTableSql(String tableName) {
        return "CREATE TABLE IF NOT EXISTS " + tableName + " (" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " + "_uuid" + " LONG not null unique"
                + ", " + "is_running" + " INTEGER"
                + ", " + "name" + " TEXT not null unique"
                + ", " + "routine_extra" + " TEXT"
                + ", " + "plus_widget_ids" + " TEXT"
                + ", " + "icon" + " INTEGER"
                + ", " + "color" + " INTEGER"
                + ", " + "preset_image" + " INTEGER"
                + ", " + "preset_bg_start_color" + " INTEGER"
                + ", " + "preset_bg_end_color" + " INTEGER"
                + ", " + "tag" + " TEXT"
                + ", " + "attributes" + " TEXT"
                + ", " + "is_show_notification" + " INTEGER"
                + ", " + "is_manual_routine" + " INTEGER"
                + ", " + "toggle_time" + " LONG"
                + ", " + "is_favorite_routine" + " INTEGER"
                + ", " + "icon_image_path" + " TEXT DEFAULT \"\" "
                + ", " + "manual_routine_running_time" + " TEXT"
                + " )";
    }

    /**
     * Unlike in the action instance table, _uuid here is UNIQUE but nullable. package and
     * condition_tag are NOT NULL and are the two columns the condition view joins on.
     */
    private static String createConditionInstanceTableSql(String tableName) {
        return "CREATE TABLE IF NOT EXISTS " + tableName + " (" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "_uuid" + " LONG unique, "
                + "package" + " TEXT NOT NULL,"
                + CONDITION_TAG + " TEXT NOT NULL,"
                + "label_params" + " TEXT,"
                + "routine_id" + " INTEGER,"
                + "intent_param" + " TEXT,"
                + "is_enabled" + " INTEGER,"
                + "is_negative" + " INTEGER,"
                + "timestamp" + " LONG, "
                + "prev_param" + " TEXT,"
                + "bundle_data" + " TEXT,"
                + "valid_state" + " INTEGER,"
                + CONDITION_INSTANCE_EXTRA + " TEXT"
                + " )";
    }

    /**
     * Unlike in the condition instance table, package may be null here. With a null package the
     * action view's join finds no definition row, since SQL equality with null is never true.
     */
    private static String createActionInstanceTableSql(String tableName) {
        return "CREATE TABLE IF NOT EXISTS " + tableName + " (" + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "_uuid" + " LONG not null unique, "
                + "package" + " TEXT,"
                + ACTION_TAG + " TEXT NOT NULL,"
                + "label_params" + " TEXT,"
                + "routine_id" + " INTEGER,"
                + "is_negative" + " INTEGER,"
                + "intent_param" + " TEXT, "
                + "timestamp" + " LONG, "
                + "prev_param" + " TEXT, "
                + "valid_state" + " INTEGER, "
                + ACTION_INSTANCE_EXTRA + " TEXT"
                + " )";
    }

    /**
     * beginTransaction sits inside each try, so if it throws, no transaction is open; checking
     * inTransaction keeps endTransaction from being called without one. Ending a transaction that
     * was not marked successful rolls back every statement in it.
     */
    private void endTransactionSafely(SQLiteDatabase db) {
        if (db.inTransaction()) {
            db.endTransaction();
        } else {
            RoutineLog.info(TAG, "the current thread is not in a transaction.");
        }
    }

    private String describeAction(Context context, String actionTag) {
        // Returns an empty string when context is null, the tag is empty, or the preload factory
        // has no entry for the tag. The version-7 step treats an empty result as a signal to use
        // its built-in default.
        if (context != null && !TextUtils.isEmpty(actionTag)) {
            Preload preload = PreloadFactoryHolder.getFactory().getPreload(actionTag);
            if (preload == null) {
                RoutineLog.info(TAG, "action is null");
                return "";
            } else {
                // Otherwise the preload entry reports the current value for the tag. For
                // rotation_screen this is the ';'-separated string whose fields pad short intent
                // params.
                return preload.getCurrentParam(context, actionTag);
            }
        } else {
            RoutineLog.info(TAG, "mContext : " + this.context + ", actionTag : " + actionTag);
            return "";
        }
    }

    private String buildActionWhereClause(String tag, String pkg) {
        // An empty tag or package gives an empty clause. Example: tag rotation_screen and package
        // p give "action_tag"="rotation_screen" AND "package"="p", with both values double-quoted
        // as in the string.
        return !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(pkg) ? "\"action_tag\"=\"" + tag + "\" AND \"package\"=\"" + pkg + "\"" : "";
    }

    private ArrayList<RawActionInstance> queryActionInstances(SQLiteDatabase db, String tag, String pkg) {
        ArrayList<RawActionInstance> actionInstances = new ArrayList<>();
        // Returns an empty list when tag or package is empty, so the query never runs with an
        // empty where clause, which would match every row.
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(pkg)) {
            String whereClause = buildActionWhereClause(tag, pkg);

            try {
                // Reads the action_instance table directly, not the view, so each row holds only
                // instance columns for RawActionInstance.create.
                Cursor c = db.query("action_instance", null, whereClause, null, null, null, null);
                Throwable failure = null;

                // Cursor handling mirrors try-with-resources: the cursor is always closed, and an
                // error thrown by close after a read failure is attached as suppressed rather than
                // replacing the first error.
                try {
                    if (c != null && c.getCount() > 0) {
                        while (c.moveToNext()) {
                            actionInstances.add(RawActionInstance.create(c));
                        }
                    }
                } catch (Throwable t) {
                    failure = t;
                    throw t;
                } finally {
                    if (c != null) {
                        if (failure != null) {
                            try {
                                c.close();
                            } catch (Throwable t) {
                                failure.addSuppressed(t);
                            }
                        } else {
                            c.close();
                        }
                    }

                }
            } catch (Exception e) {
                // Any query or read failure is only logged. Rows read before it stay in the list,
                // so the caller may get a partial result.
                RoutineLog.info(TAG, "query fail");
            }
        }

        return actionInstances;
    }

    // Pads or trims the rotation_screen intent param to five ';'-separated fields.
    private ArrayList<RawActionInstance> applyRotationScreenParams(ArrayList<RawActionInstance> instances, String rotationScreenStr, int oldDbVersion) {
        // A null or empty input becomes a new empty list, so the caller always has a list to
        // iterate.
        if (ListUtils.isNullOrEmpty(instances)) {
            instances = new ArrayList<>();
        }

        Iterator<RawActionInstance> iterator = instances.iterator();

        while (true) {
            while (iterator.hasNext()) {
                RawActionInstance instance = iterator.next();
                // Only rotation_screen instances from a database at version 7 change; other
                // entries pass through untouched, and matching entries are edited in place.
                if ("rotation_screen".equals(instance.getTag())) {
                    if (oldDbVersion == 7) {
                        String params = instance.getIntentParam();
                        // String.split drops trailing empty fields, so a param ending in ';'
                        // counts fewer fields than its separators suggest.
                        String[] paramSplits = params.split(";");
                        String[] rotationScreenParams = rotationScreenStr.split(";");
                        if (paramSplits.length < 5) {
                            // Each missing index i is filled from the same position of the default
                            // string, or with -1 past its end. Example: params a;b with default
                            // x;y;z becomes a;b;z, then a;b;z;-1, then a;b;z;-1;-1.
                            for (int i = paramSplits.length; i < 5; i++) {
                                String prefix = params + ";";
                                if (rotationScreenParams.length > i) {
                                    params = prefix + rotationScreenParams[i];
                                } else {
                                    params = prefix + "-1";
                                }
                            }
                        } else if (paramSplits.length > 5) {
                            // Extra fields are dropped, so a;b;c;d;e;f becomes a;b;c;d;e.
                            params = paramSplits[0] + ";" + paramSplits[1] + ";" + paramSplits[2] + ";" + paramSplits[3] + ";" + paramSplits[4];
                        }

                        // The new value is set only on the object; onUpgrade writes it back
                        // through createUpdateContentValue and an update by _id.
                        instance.setIntentParam(params);
                    }
                }
            }

            // When the input list had entries, this is the same list object that was passed in.
            return instances;
        }
    }

    /**
     * Step from version 10. As in each single-purpose step here, a failing statement rolls back
     * the step's changes and is logged, and the caller still advances to the next version.
     */
    private void updateDb10(SQLiteDatabase db) {
        try {
            db.beginTransaction();
            db.execSQL("ALTER TABLE routine ADD COLUMN is_favorite_routine INTEGER ");
            db.setTransactionSuccessful();
        } catch (Exception e) {
            RoutineLog.info(TAG, "failed while update db 10 " + e.toString());
        } finally {
            this.endTransactionSafely(db);
        }

    }

    /**
     * Step from version 11; creates the history table in its form without recover_type.
     */
    private void updateDb11(SQLiteDatabase db) {
        try {
            db.beginTransaction();
            db.execSQL(routineRunningHistoryTableSqlV2);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            RoutineLog.info(TAG, "failed while update db 11 " + e.toString());
        } finally {
            this.endTransactionSafely(db);
        }

    }

    /**
     * Step from version 12; gives routine_running_history the column set that onCreate creates.
     */
    private void updateDb12(SQLiteDatabase db) {
        try {
            db.beginTransaction();
            db.execSQL("ALTER TABLE routine_running_history ADD COLUMN recover_type INTEGER ");
            db.setTransactionSuccessful();
        } catch (Exception e) {
            RoutineLog.info(TAG, "failed while update db 12 " + e.toString());
        } finally {
            this.endTransactionSafely(db);
        }
    }

    /**
     * Runs as the step from version 13, despite its name; existing routine rows receive the column
     * default.
     */
    private void updateDb14(SQLiteDatabase db) {
        try {
            db.beginTransaction();
            db.execSQL("ALTER TABLE routine ADD COLUMN icon_image_path TEXT DEFAULT \"\"");
            db.setTransactionSuccessful();
        } catch (Exception e) {
            RoutineLog.info(TAG, "failed while update db 14 " + e.toString());
        } finally {
            this.endTransactionSafely(db);
        }
    }

    /**
     * Step from version 14. Copies the routine, condition_instance and action_instance rows into
     * *_new tables built with the final schema, drops the originals and renames the copies. It
     * then adds sub_label_resource_id to both definition tables and recreates both views. All of
     * this runs in one transaction, so an error outside the inner copy blocks rolls back the whole
     * rebuild.
     */
    private void migrateDb14To15(SQLiteDatabase db) {
        try {
            db.beginTransaction();
            // routine_new comes from the same builder as onCreate, so after the rename it already
            // has every routine column, up to manual_routine_running_time.
            db.execSQL(createRoutineTableSql("routine_new"));

            try {
                Cursor c = db.query("routine", null, null, null, null, null, null);
                Throwable failure = null;

                try {
                    if (c != null && c.getCount() > 0) {
                        while (c.moveToNext()) {
                            RawRoutine rawRoutine = RawRoutine.create(c);
                            ContentValues contentValues = rawRoutine.createNewContentValue();
                            // The old _id is written explicitly so each routine keeps its id in
                            // the rebuilt table. The instance copies below put no _id themselves
                            // and insert whatever createNewContentValue returns.
                            contentValues.put("_id", rawRoutine.getId());
                            // insert reports a constraint failure, such as a repeated name or
                            // _uuid, by returning -1 instead of throwing, so such a row is left
                            // out of the copy.
                            db.insert("routine_new", "", contentValues);
                        }
                    }
                } catch (Throwable t) {
                    failure = t;
                    throw t;
                } finally {
                    if (c != null) {
                        if (failure != null) {
                            try {
                                c.close();
                            } catch (Throwable t) {
                                failure.addSuppressed(t);
                            }
                        } else {
                            c.close();
                        }
                    }

                }
            } catch (Exception e) {
                // A failure while copying is logged here and does not stop the step: the drop and
                // rename below still run on whatever rows were copied.
                RoutineLog.error(TAG, "dbUpdate14To15 - RawRoutine insert fail : " + e.getMessage());
            }

            // The drop comes before the rename because routine_new cannot take the name routine
            // while the old table still exists.
            db.execSQL("DROP TABLE routine");
            db.execSQL("ALTER TABLE routine_new RENAME TO routine");
            // Condition instances are rebuilt the same way; RawConditionInstance.create reads each
            // row from the old table's cursor.
            db.execSQL(createConditionInstanceTableSql("conditionInstance_new"));

            try {
                Cursor c = db.query("condition_instance", null, null, null, null, null, null);
                Throwable failure = null;

                try {
                    if (c != null && c.getCount() > 0) {
                        while (c.moveToNext()) {
                            RawConditionInstance rawConditionInstance = RawConditionInstance.create(c);
                            ContentValues contentValues = rawConditionInstance.createNewContentValue();
                            db.insert("conditionInstance_new", "", contentValues);
                        }
                    }
                } catch (Throwable t) {
                    failure = t;
                    throw t;
                } finally {
                    if (c != null) {
                        if (failure != null) {
                            try {
                                c.close();
                            } catch (Throwable t) {
                                failure.addSuppressed(t);
                            }
                        } else {
                            c.close();
                        }
                    }

                }
            } catch (Exception e) {
                RoutineLog.error(TAG, "dbUpdate14To15 - RawConditionInstance insert fail : " + e.getMessage());
            }

            db.execSQL("DROP TABLE condition_instance");
            db.execSQL("ALTER TABLE conditionInstance_new RENAME TO condition_instance");
            db.execSQL(createActionInstanceTableSql("actionInstance_new"));

            try {
                Cursor c = db.query("action_instance", null, null, null, null, null, null);
                Throwable failure = null;

                try {
                    if (c != null && c.getCount() > 0) {
                        while (c.moveToNext()) {
                            RawActionInstance rawActionInstance = RawActionInstance.create(c);
                            ContentValues contentValues = rawActionInstance.createNewContentValue();
                            db.insert("actionInstance_new", "", contentValues);
                        }
                    }
                } catch (Throwable t) {
                    failure = t;
                    throw t;
                } finally {
                    if (c != null) {
                        if (failure != null) {
                            try {
                                c.close();
                            } catch (Throwable t) {
                                failure.addSuppressed(t);
                            }
                        } else {
                            c.close();
                        }
                    }

                }
            } catch (Exception e) {
                RoutineLog.error(TAG, "dbUpdate14To15 - RawActionInstance insert fail : " + e.getMessage());
            }

            db.execSQL("DROP TABLE action_instance");
            db.execSQL("ALTER TABLE actionInstance_new RENAME TO action_instance");
            // The definition tables are altered in place, not rebuilt. Both views select
            // sub_label_resource_id, so these columns are added before the views are recreated.
            db.execSQL("ALTER TABLE condition ADD COLUMN sub_label_resource_id INTEGER ");
            db.execSQL("ALTER TABLE action ADD COLUMN sub_label_resource_id INTEGER ");
            // Views are recreated last, after all three renames, so they are defined against the
            // final tables and columns.
            db.execSQL("DROP VIEW IF EXISTS condition_view");
            db.execSQL(conditionViewSql);
            db.execSQL("DROP VIEW IF EXISTS action_view");
            db.execSQL(actionViewSql);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            RoutineLog.info(TAG, "failed while update db 15 " + e.toString());
        } finally {
            this.endTransactionSafely(db);
        }
    }

    /**
     * Step from version 8. The new support_state columns default to 1 for existing rows, and each
     * view is recreated right after its definition table gains the column it selects.
     */
    private void updateDb8(SQLiteDatabase db) {
        try {
            db.beginTransaction();
            db.execSQL("ALTER TABLE action ADD COLUMN support_state INTEGER DEFAULT 1 ");
            db.execSQL("DROP VIEW IF EXISTS action_view");
            db.execSQL(actionViewSql);
            db.execSQL("ALTER TABLE condition ADD COLUMN support_state INTEGER DEFAULT 1 ");
            db.execSQL("DROP VIEW IF EXISTS condition_view");
            db.execSQL(conditionViewSql);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            RoutineLog.info(TAG, "failed while update db 8");
        } finally {
            this.endTransactionSafely(db);
        }
    }

    /**
     * Step from version 9; no table changes, only both views rebuilt from the current SQL.
     */
    private void updateDb9(SQLiteDatabase db) {
        try {
            db.beginTransaction();
            db.execSQL("DROP VIEW IF EXISTS action_view");
            db.execSQL(actionViewSql);
            db.execSQL("DROP VIEW IF EXISTS condition_view");
            db.execSQL(conditionViewSql);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            RoutineLog.info(TAG, "failed while update db 9");
        } finally {
            this.endTransactionSafely(db);
        }

    }

    /**
     * Final step, which every upgrade reaches because dbVersion is at most 17 by then. It
     * tolerates the column already existing, as it does after migrateDb14To15 rebuilds routine
     * with the full column set, and it always recreates the condition view.
     */
    private void updateDbTo18(SQLiteDatabase db) {
        RoutineLog.info(TAG, "dbUpdateTo18");

        try {
            db.beginTransaction();

            // The inner catch lets this ALTER fail without skipping the view rebuild. SQLite
            // rejects adding a column that already exists with an SQLiteException, which is logged
            // at info level.
            try {
                db.execSQL("ALTER TABLE routine ADD COLUMN " + "manual_routine_running_time" + " TEXT");
            } catch (SQLiteException e) {
                RoutineLog.info(TAG, "dbUpdateTo18 - SQLiteException : " + e.getMessage());
            } catch (Exception e) {
                RoutineLog.errorWithThrowable(TAG, "dbUpdateTo18 - Exception", e);
            }

            db.execSQL("DROP VIEW IF EXISTS " + CONDITION_VIEW);
            db.execSQL(conditionViewSql);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            RoutineLog.errorWithThrowable(TAG, "failed while update db to 18", e);
        } finally {
            this.endTransactionSafely(db);
        }
    }

    /**
     * Runs after every upgrade, whatever the start version, on the same open database. onCreate
     * does not call it, so a new install skips it.
     */
    private void doMigration(SQLiteDatabase db) {
        RoutineLog.info(TAG, "doMigration");
        RoutineDataMigrator migrator = new RoutineDataMigrator();
        migrator.startMigration(this.context, db);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        RoutineLog.info(TAG, "onCreate");
        db.execSQL(conditionTableSql);
        db.execSQL(createConditionInstanceTableSql(CONDITION_INSTANCE_TABLE_NAME));
        db.execSQL(actionTableSql);
        db.execSQL(createActionInstanceTableSql(ACTION_INSTANCE_TABLE_NAME));
        db.execSQL(createRoutineTableSql(ROUTINE_TABLE_NAME));
        db.execSQL(conditionViewSql);
        db.execSQL(actionViewSql);
        db.execSQL(routineHistoryTableSql);
        db.execSQL(recommendTableSql);
        db.execSQL(preferenceTableSql);
        db.execSQL(routineRunningHistoryTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        int dbVersion = oldVersion;
        RoutineLog.info(TAG, "onUpgrade: " + oldVersion + " -> " + newVersion);
        String rotationScreenStr;
        // The version-1 step recreates routine_history without a transaction, so any rows it held
        // are dropped.
        if (dbVersion == 1) {
            db.execSQL("DROP TABLE IF EXISTS routine_history");
            db.execSQL(routineHistoryTableSql);
            dbVersion = 2;
        }

        // Step from version 2, adding negation columns. DEFAULT 0 gives existing definition and
        // instance rows a value, while the new label id columns stay null.
        if (dbVersion == 2) {
            try {
                db.beginTransaction();
                db.execSQL("ALTER TABLE condition ADD COLUMN negative_enabled_label_resource_id INTEGER ");
                db.execSQL("ALTER TABLE condition ADD COLUMN support_negative INTEGER DEFAULT 0");
                db.execSQL("ALTER TABLE condition_instance ADD COLUMN is_negative INTEGER DEFAULT 0");
                db.execSQL("DROP VIEW IF EXISTS condition_view");
                db.execSQL(conditionViewSql);
                db.execSQL("ALTER TABLE action ADD COLUMN negative_enabled_label_resource_id INTEGER ");
                db.execSQL("ALTER TABLE action ADD COLUMN support_negative INTEGER DEFAULT 0");
                db.execSQL("ALTER TABLE action_instance ADD COLUMN is_negative INTEGER DEFAULT 0");
                db.execSQL("DROP VIEW IF EXISTS action_view");
                db.execSQL(actionViewSql);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                RoutineLog.info(TAG, "failed while update db " + dbVersion);
            } finally {
                this.endTransactionSafely(db);
            }

            dbVersion = 3;
        }

        // Step from version 3. All added columns are nullable without defaults, so existing rows
        // read null for them.
        if (dbVersion == 3) {
            try {
                db.beginTransaction();
                db.execSQL("ALTER TABLE routine ADD COLUMN plus_widget_ids TEXT ");
                db.execSQL("ALTER TABLE condition ADD COLUMN component_type TEXT ");
                db.execSQL("ALTER TABLE condition ADD COLUMN uri TEXT ");
                db.execSQL("ALTER TABLE condition ADD COLUMN collect_param TEXT ");
                db.execSQL("ALTER TABLE condition_instance ADD COLUMN prev_param TEXT ");
                db.execSQL("ALTER TABLE condition_instance ADD COLUMN bundle_data TEXT ");
                db.execSQL("DROP VIEW IF EXISTS condition_view");
                db.execSQL(conditionViewSql);
                db.execSQL("ALTER TABLE action ADD COLUMN component_type TEXT ");
                db.execSQL("ALTER TABLE action ADD COLUMN uri TEXT ");
                db.execSQL("ALTER TABLE action ADD COLUMN correct_param TEXT ");
                db.execSQL("ALTER TABLE action_instance ADD COLUMN timestamp LONG ");
                db.execSQL("ALTER TABLE action_instance ADD COLUMN prev_param TEXT ");
                db.execSQL("DROP VIEW IF EXISTS action_view");
                db.execSQL(actionViewSql);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                RoutineLog.info(TAG, "failed while update db " + dbVersion);
            } finally {
                this.endTransactionSafely(db);
            }

            dbVersion = 4;
        }

        // Step from version 4; it also creates the preference table, guarded by IF NOT EXISTS.
        if (dbVersion == 4) {
            try {
                db.beginTransaction();
                db.execSQL("ALTER TABLE routine ADD COLUMN attributes TEXT");
                db.execSQL("ALTER TABLE routine ADD COLUMN is_show_notification INTEGER ");
                db.execSQL("ALTER TABLE condition ADD COLUMN attributes TEXT");
                db.execSQL("DROP VIEW IF EXISTS condition_view");
                db.execSQL(conditionViewSql);
                db.execSQL("ALTER TABLE action ADD COLUMN attributes TEXT");
                db.execSQL("DROP VIEW IF EXISTS action_view");
                db.execSQL(actionViewSql);
                db.execSQL(preferenceTableSql);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                RoutineLog.info(TAG, "failed while update db " + dbVersion);
            } finally {
                this.endTransactionSafely(db);
            }

            dbVersion = 5;
        }

        // Step from version 5 changes only routine. No view selects from routine, so no view is
        // rebuilt.
        if (dbVersion == 5) {
            try {
                db.beginTransaction();
                db.execSQL("ALTER TABLE routine ADD COLUMN is_manual_routine INTEGER ");
                db.execSQL("ALTER TABLE routine ADD COLUMN toggle_time LONG ");
                db.setTransactionSuccessful();
            } catch (Exception e) {
                RoutineLog.info(TAG, "failed while update db " + dbVersion);
            } finally {
                this.endTransactionSafely(db);
            }

            dbVersion = 6;
        }

        // Step from version 6: valid_state is added to both instance tables, and both views are
        // then recreated so they select it.
        if (dbVersion == 6) {
            try {
                db.beginTransaction();
                db.execSQL("ALTER TABLE condition_instance ADD COLUMN valid_state INTEGER ");
                db.execSQL("DROP VIEW IF EXISTS condition_view");
                db.execSQL(conditionViewSql);
                db.execSQL("ALTER TABLE action_instance ADD COLUMN valid_state INTEGER ");
                db.execSQL("DROP VIEW IF EXISTS action_view");
                db.execSQL(actionViewSql);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                RoutineLog.info(TAG, "failed while update db " + dbVersion);
            } finally {
                this.endTransactionSafely(db);
            }

            dbVersion = 7;
        }

        // Step from version 7 brings rotation_screen intent params to five fields. The default
        // string is read before the transaction starts, and the literal below is used when the
        // preload gives nothing.
        if (dbVersion == 7) {
            try {
                rotationScreenStr = this.describeAction(this.context, "rotation_screen");
                ArrayList<RawActionInstance> rotationActionInstances = new ArrayList<>();
                if (TextUtils.isEmpty(rotationScreenStr)) {
                    rotationScreenStr = "1;0;1;0;0";
                }

                db.beginTransaction();
                RawActionInstance instance;
                ContentValues values;
                // Reads only rows with this tag and package, inside the open transaction.
                rotationActionInstances = this.queryActionInstances(db, "rotation_screen", "com.samsung.android.app.routines");

                // The loop's update clause runs after each body, so each instance is first taken
                // and turned into ContentValues, then written back to its own row by _id.
                for (Iterator<RawActionInstance> iterator = this.applyRotationScreenParams(rotationActionInstances, rotationScreenStr, dbVersion).iterator(); iterator.hasNext();
                        db.update("action_instance", values, "_id=?", new String[]{Integer.toString(instance.getId())})) {
                    instance = iterator.next();
                    values = instance.createUpdateContentValue();
                }

                db.setTransactionSuccessful();
            } catch (Exception e) {
                RoutineLog.error(TAG, "failed while update db " + dbVersion);
            } finally {
                this.endTransactionSafely(db);
            }

            dbVersion = 8;
        }

        // Steps from versions 8 through 14 delegate to helpers, each with its own transaction.
        if (dbVersion == 8) {
            this.updateDb8(db);
            dbVersion = 9;
        }

        if (dbVersion == 9) {
            this.updateDb9(db);
            dbVersion = 10;
        }

        if (dbVersion == 10) {
            this.updateDb10(db);
            dbVersion = 11;
        }

        if (dbVersion == 11) {
            this.updateDb11(db);
            dbVersion = 12;
        }

        if (dbVersion == 12) {
            this.updateDb12(db);
            dbVersion = 13;
        }

        // The step from version 13 is updateDb14; the step from 14 rebuilds tables and leaves
        // dbVersion at 15.
        if (dbVersion == 13) {
            this.updateDb14(db);
            dbVersion = 14;
        }

        if (dbVersion == 14) {
            this.migrateDb14To15(db);
            dbVersion = 15;
        }

        // Versions 15, 16 and 17, including a database just raised to 15 above, all take the same
        // final step to 18.
        if (dbVersion <= 17) {
            this.updateDbTo18(db);
        }

        // Runs after the schema steps, so the migrator works on the upgraded tables and views.
        doMigration(db);
    }
}
