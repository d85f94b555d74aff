/*
 * Keeps one shared instance that indexes routines, conditions and actions in an external search
 * content provider and queries them back. Each record kind has its own schema URI under one
 * authority, which is picked by OS level. Writes turn data objects into ContentValues and go
 * through ContentResolver insert, update, delete and call. Reads pass a query-template Bundle, get
 * a Cursor and parse its rows back into data objects. Upserts first look up the id with the
 * search_id template, then insert or update. When the provider throws IllegalArgumentException in
 * a search or in deleteAll, the manager returns an empty or false result and enqueues unique
 * WorkManager work to set up the schemas again.
 */
package com.samsung.android.app.routines.feature.aisearch;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.feature.aisearch.data.ActionData;
import com.samsung.android.app.routines.feature.aisearch.data.ConditionData;
import com.samsung.android.app.routines.feature.aisearch.data.RoutineData;
import com.samsung.android.app.routines.feature.aisearch.indexing.SearchSchemaHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * This Class does the Search Operations with Welnetix Search.
 * Singleton Search Manager class which provides and handles all Search operations (Query, Insert, Update, Delete, etc).
 */
public class WelnetixSearchManager {
    private static final String TAG = "AiSearch@WelnetixSearchManager";

    /**
     * WelnetixSearchManager Singleton Instance.
     */
    private static volatile WelnetixSearchManager sInstance = null;

    /**
     * Routines Application Context.
     **/
    private final Context context;

    /**
     * Welnetix Search Proxy BaseUri.
     **/
    private final Uri baseUri;

    /**
     * Welnetix Search Proxy Routine Uri.
     **/
    private final Uri routineUri;

    /**
     * Welnetix Search Proxy Condition Uri.
     **/
    private final Uri conditionUri;

    /**
     * Welnetix Search Proxy Action Uri.
     **/
    private final Uri actionUri;

    /**
     * Keeps the application context rather than the caller's, so the long-lived singleton holds no
     * shorter-lived context. All four URIs share one authority. Each schema URI is the base URI
     * plus the same schema name that unregisterAllSchemas passes to the provider.
     */
    private WelnetixSearchManager(Context context) {
        this.context = context.getApplicationContext();

        String authority;
        // Android 11 (API 30) and later use one provider authority and earlier releases use
        // another; the paths under it are the same on both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            authority = "com.samsung.android.scs.ai.search";
        } else {
            authority = "com.samsung.android.welnetix.service.bixbysearch";
        }

        this.baseUri = Uri.parse("content://" + authority + "/v2");
        this.routineUri = Uri.parse("content://" + authority + "/v2/com.samsung.android.app.routines.schema_routine");
        this.conditionUri = Uri.parse("content://" + authority + "/v2/com.samsung.android.app.routines.schema_condition");
        this.actionUri = Uri.parse("content://" + authority + "/v2/com.samsung.android.app.routines.schema_action");
    }

    /**
     * getInstance method for WelnetixSearchManager Singleton.
     *
     * @param context Application context.
     */
    static WelnetixSearchManager getInstance(Context context) {
        // Double-checked locking: the volatile field lets the unlocked first read see a fully
        // built instance, and the second check inside the lock stops two racing threads from both
        // constructing. Once the instance exists, the context passed by later callers is ignored.
        if (WelnetixSearchManager.sInstance == null) {
            synchronized (WelnetixSearchManager.class) {
                if (sInstance == null) {
                    WelnetixSearchManager.sInstance = new WelnetixSearchManager(context);
                }
            }
        }
        return WelnetixSearchManager.sInstance;
    }

    /**
     * Deletes the provided schema.
     *
     * @param schemaName Schema name.
     */
    private void unregisterSchema(String schemaName) {
        int status;

        try {
            // A status of -3 skips the unregister call.
            if (SearchSchemaHelper.getSchemaVersion(this.context, schemaName, this.baseUri) != -3) {
                Bundle schema = new Bundle();
                schema.putString("name", schemaName);
                // The provider's call takes the method name and a Bundle with the schema name
                // under "name". The reply's "status" is only logged; callers get nothing back.
                Bundle responseBundle = this.context.getContentResolver()
                        .call(this.baseUri, "unregister_schema", null, schema);

                // A null reply is logged and ends the method without reading a status.
                if (null == responseBundle) {
                    RoutineLog.error(TAG, "unRegisterInt(), schema bundle is null");
                    return;
                }
                status = responseBundle.getInt("status");

                RoutineLog.debug(TAG, "unRegisterSchema:" + schemaName + ", status: " + status);
            }

        } catch (IllegalArgumentException ex) {
            // IllegalArgumentException from the version lookup or the provider is printed and
            // swallowed, so unregisterAllSchemas goes on to the next schema.
            ex.printStackTrace();
        }
    }

    /**
     * Sends an update whose selection is a JSON query template. The provider puts args[0] in place
     * of $0, so an id "r1" is matched as a term on the _id field. Returns the provider's row
     * count, or -1 when the provider throws IllegalArgumentException; other exceptions reach the
     * caller.
     */
    private int updateRecord(Uri destination, String id, ContentValues record) {
        int status = -1;
        // This uses a "term" clause on _id, while the delete methods use a "match" clause on the
        // same field.
        final String requestBody = "{\"query\": {\"text\": \"$0\", \"term\": {\"fields\": [\"_id\"]}}}";
        try {
            final String[] args = {id};
            status =
                    this.context.getContentResolver().update(destination, record, requestBody, args);

        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
        return status;
    }

    /**
     * An action record carries only its id and title, the same two columns parseActions reads
     * back.
     */
    private ContentValues actionToValues(ActionData action) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("_id", action.getActionId());
        contentValues.put("action_title", action.getActionName());
        return contentValues;
    }

    private ContentValues conditionToValues(ConditionData condition) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("_id", condition.getConditionId());
        contentValues.put("condition_title", condition.getConditionName());
        return contentValues;
    }

    private ContentValues routineToValues(RoutineData routine) {
        ContentValues contentValues = new ContentValues();

        contentValues.put("_id", routine.getRoutineId());
        contentValues.put("routine_title", routine.getRoutineName());
        // Empty hint, group and tag are left out of the record entirely. When read back,
        // parseRoutines turns the missing value into "".
        if (!TextUtils.isEmpty(routine.getHint())) {
            contentValues.put("routine_hint", routine.getHint());
        }
        if (!TextUtils.isEmpty(routine.getGroup())) {
            contentValues.put("routine_group", routine.getGroup());
        }
        if (!TextUtils.isEmpty(routine.getTag())) {
            contentValues.put("routine_tag", routine.getTag());
        }

        List<String> actionList = routine.getActions();
        StringBuilder actionsBuilder = new StringBuilder();
        for (String action : actionList) {
            // The trailing separator is harmless on read, because String.split drops trailing
            // empty strings and parseRoutines gets back ["a","b"]. An empty list is stored as "",
            // and parseRoutines skips such a row.
            actionsBuilder.append(action).append("\u001f");
        }
        contentValues.put("routine_action", actionsBuilder.toString());

        List<String> conditionList = routine.getConditions();
        StringBuilder conditionsBuilder = new StringBuilder();
        for (String action : conditionList) {
            conditionsBuilder.append(action).append("\u001f");
        }
        contentValues.put("routine_cond", conditionsBuilder.toString());

        return contentValues;
    }

    /**
     * A null cursor gives an immutable empty list. Otherwise each row becomes one ActionData, in
     * cursor order. The cursor is not closed here; the search methods close it with
     * try-with-resources.
     */
    private List<ActionData> parseActions(final Cursor cursor) {
        if (cursor == null) {
            return Collections.emptyList();
        }

        List<ActionData> result = new ArrayList<>();

        int columnIdNameIdx;
        int columnNameIdx;
        String actionId;
        String actionName;

        // moveToFirst returns false on an empty cursor, so no rows give an empty mutable list.
        if (cursor.moveToFirst()) {
            do {
                columnIdNameIdx = cursor.getColumnIndex("_id");
                columnNameIdx = cursor.getColumnIndex("action_title");

                actionId = cursor.getString(columnIdNameIdx);
                actionName = cursor.getString(columnNameIdx);

                ActionData actionData = new ActionData(actionId, actionName);
                result.add(actionData);
                RoutineLog.debug(TAG, "Search Result(s):: Action = " + actionData.describe());
            } while (cursor.moveToNext());
        }

        return result;
    }

    /**
     * Works like parseActions, but reads the condition_title column into ConditionData.
     */
    private List<ConditionData> parseConditions(final Cursor cursor) {
        if (cursor == null) {
            return Collections.emptyList();
        }

        List<ConditionData> result = new ArrayList<>();

        int columnIdNameIdx;
        int columnNameIdx;
        String conditionId;
        String conditionName;

        if (cursor.moveToFirst()) {
            do {
                columnIdNameIdx = cursor.getColumnIndex("_id");
                columnNameIdx = cursor.getColumnIndex("condition_title");

                conditionId = cursor.getString(columnIdNameIdx);
                conditionName = cursor.getString(columnNameIdx);

                ConditionData conditionData = new ConditionData(conditionId, conditionName);
                result.add(conditionData);
                RoutineLog.debug(TAG, "Search Result(s):: Condition = " + conditionData.describe());
            } while (cursor.moveToNext());
        }

        return result;
    }

    /**
     * Reads every column the routine schema exposes, including routine_tag, which routineToValues
     * writes for the suggestions (their preset tag) and leaves out for stored routines.
     */
    private List<RoutineData> parseRoutines(final Cursor cursor) {
        // A null cursor, for example from a provider that returned nothing, gives an immutable
        // empty list.
        if (cursor == null) {
            return Collections.emptyList();
        }

        List<RoutineData> result = new ArrayList<>();

        int columnIdNameIdx;
        int columnNameIdx;
        int columnHintIdx;
        int columnActionsIdx;
        int columnConditionsIdx;
        int columnTagIdx;
        int columnGroupIdx;

        String routineId;
        String routineName;
        String routineHint;
        String routineActions;
        String routineConditions;
        String routineTag;
        String routineGroup;

        // Column indexes are looked up again on every row, and each row is read independently of
        // the others.
        if (cursor.moveToFirst()) {
            do {
                columnIdNameIdx = cursor.getColumnIndex("_id");
                columnNameIdx = cursor.getColumnIndex("routine_title");
                columnHintIdx = cursor.getColumnIndex("routine_hint");
                columnActionsIdx = cursor.getColumnIndex("routine_action");
                columnConditionsIdx = cursor.getColumnIndex("routine_cond");
                columnTagIdx = cursor.getColumnIndex("routine_tag");
                columnGroupIdx = cursor.getColumnIndex("routine_group");

                routineId = cursor.getString(columnIdNameIdx);
                routineName = cursor.getString(columnNameIdx);
                routineHint = cursor.getString(columnHintIdx);
                routineActions = cursor.getString(columnActionsIdx);
                routineConditions = cursor.getString(columnConditionsIdx);
                routineTag = cursor.getString(columnTagIdx);
                routineGroup = cursor.getString(columnGroupIdx);

                // Rows whose action or condition string is null or empty are skipped entirely. So
                // a routine indexed with no actions or no conditions is never returned by a
                // search.
                if (!TextUtils.isEmpty(routineActions) && !TextUtils.isEmpty(routineConditions)) {

                    // The separator is a single control character with no regex meaning, so split
                    // cuts exactly at each U+001F.
                    String[] actions = routineActions.split("\u001f");
                    String[] conditions = routineConditions.split("\u001f");

                    // Arrays.asList gives fixed-size lists backed by the split arrays, so callers
                    // cannot add or remove items.
                    RoutineData routineData = new RoutineData(routineId, routineName, Arrays.asList(actions),
                            Arrays.asList(conditions));
                    routineHint = (TextUtils.isEmpty(routineHint)) ? "" : routineHint;
                    routineGroup = (TextUtils.isEmpty(routineGroup)) ? "" : routineGroup;
                    routineTag = (TextUtils.isEmpty(routineTag)) ? "" : routineTag;
                    // The arguments go in the order hint, tag, group, which differs from the
                    // column order read above.
                    routineData.setHintTagsGroup(routineHint, routineTag, routineGroup);
                    result.add(routineData);
                    RoutineLog.debug(TAG, "Search Result(s):: Routine = " + routineData.describe());
                }
            } while (cursor.moveToNext());
        }

        return result;
    }

    /**
     * Runs the "search" template with the query as its single argument. If the provider returns
     * null or zero rows, it closes that cursor and runs the same Bundle again with the template
     * renamed to "searchfb". For example, "wifi" with no hits triggers a second query. The result
     * may still be null or empty, and the caller must close it.
     */
    private Cursor searchWithFallback(String query, Uri uri) {
        RoutineLog.debug(TAG, (new StringBuilder()).append("Search query - Uri=").append(uri.toString()).
                append(", query =").append(query).
                toString());
        Bundle queryArgs = new Bundle();
        queryArgs.putString("query-template-name", "search");
        queryArgs.putStringArray("query-json-args", new String[]{query});
        // This is the ContentResolver.query overload that takes a Bundle of query arguments, so
        // the template name and JSON arguments are read by the provider, not by a SQL selection.
        Cursor cursorObj = context.getContentResolver().query(uri, null, queryArgs, null);
        if (cursorObj == null || cursorObj.getCount() == 0) {
            RoutineLog.debug(TAG, (new StringBuilder()).append("Search - Fallback, uri=").append(uri.toString())
                    .toString());
            queryArgs.putString("query-template-name", "searchfb");
            // The first cursor is closed before its variable is reused, so only the returned
            // cursor is left open.
            if (cursorObj != null) {
                cursorObj.close();
            }
            cursorObj = context.getContentResolver().query(uri, null, queryArgs, null);
        }

        return cursorObj;
    }

    /**
     * Looks up a record by id with the "search_id" template and no fallback. The upserts and
     * existsRoutine use it only to test whether any row came back.
     */
    private Cursor searchById(String query, Uri uri) {
        RoutineLog.debug(TAG, (new StringBuilder()).append("Search query - Uri=").append(uri.toString()).
                append(", query =").append(query).
                toString());
        Bundle queryArgs = new Bundle();
        queryArgs.putString("query-template-name", "search_id");
        queryArgs.putStringArray("query-json-args", new String[]{query});
        Cursor cursorObj = context.getContentResolver().query(uri, null, queryArgs, null);

        return cursorObj;
    }

    /**
     * Used only for queries longer than 50 characters. The caller picks the template for each
     * schema, and there is no fallback query.
     */
    private Cursor searchLongQuery(String query, Uri uri, String queryTemplate) {
        RoutineLog.debug(TAG, (new StringBuilder()).append("searchLongQuery - Uri=").append(uri.toString()).
                append(", query =").append(query).append(", template =").append(queryTemplate).toString());
        Bundle queryArgs = new Bundle();
        queryArgs.putString("query-template-name", queryTemplate);
        queryArgs.putStringArray("query-json-args", new String[]{query});
        return context.getContentResolver().query(uri, null, queryArgs, null);
    }

    /**
     * unregister all Registered schemas.
     */
    public void unregisterAllSchemas() {
        // Each call swallows its own IllegalArgumentException, so a missing schema does not stop
        // the others from being unregistered.
        unregisterSchema("com.samsung.android.app.routines.schema_routine");
        unregisterSchema("com.samsung.android.app.routines.schema_condition");
        unregisterSchema("com.samsung.android.app.routines.schema_action");
    }


    /**
     * Updates the action record with the given action data.
     *
     * @param action Action data which need to add or update.
     * @return status Status of the update operation.
     */
    public int updateAction(ActionData action) {
        // The action's id is written both into the record's _id value and into the selection that
        // finds the record to update.
        ContentValues actionMap = actionToValues(action);
        return updateRecord(actionUri, action.getActionId(), actionMap);
    }

    /**
     * Updates the condition record with the given condition data.
     *
     * @param condition Condition data which need to add or update.
     * @return status Status of the update operation.
     */
    public int updateCondition(ConditionData condition) {
        ContentValues conditionMap = conditionToValues(condition);
        return updateRecord(conditionUri, condition.getConditionId(), conditionMap);
    }

    /**
     * Updates the routine record with the given routine data.
     *
     * @param routine Routine datta which need to add or update.
     * @return status Status of the update operation.
     */
    public int updateRoutine(RoutineData routine) {
        ContentValues record = routineToValues(routine);
        return updateRecord(routineUri, routine.getRoutineId(), record);
    }

    /**
     * Deletes the provided action records
     *
     * @param actionIds Action Ids.
     */
    public int deleteActions(List<String> actionIds) {
        // Makes one delete per id, with a JSON "match" on _id, and adds up the returned counts. An
        // empty list returns 0. Unlike deleteAll, provider exceptions are not caught here.
        int recordsDeleted = 0;
        int status;

        ContentResolver resolver = context.getContentResolver();
        for (String actionId : actionIds) {

            final String[] args = {actionId};
            status = resolver.delete(actionUri,
                    "{\"query\": {\"text\": \"$0\", \"match\": {\"fields\": [\"_id\"]}}}", args);
            RoutineLog.debug(TAG, "::deleteActions status = " + status + ", for ActionId = " + actionId);
            recordsDeleted += status;
        }
        return recordsDeleted;
    }

    /**
     * Deletes all the routine/condition/actions from the schema
     */
    public boolean deleteAll() {
        // A null selection deletes every record in each schema, in the order action, condition,
        // routine.
        try {
            ContentResolver contentResolver = context.getContentResolver();
            contentResolver.delete(actionUri, null, null);
            contentResolver.delete(conditionUri, null, null);
            contentResolver.delete(routineUri, null, null);
        } catch (IllegalArgumentException ex) {
            // The first IllegalArgumentException skips the remaining deletes. The stored index
            // state is reset to "0" and schema setup is scheduled before false is returned.
            RoutineLog.error(TAG, "Schema not found...");
            Pref.putSharedPrefsData(context, "SEARCH_INDEX_STATE", "0");
            this.scheduleSchemaInitialization();
            return false;
        }
        return true;
    }

    /**
     * Deletes the provided condition records
     *
     * @param conditionIds Condition Ids.
     */
    public int deleteConditions(List<String> conditionIds) {
        int recordsDeleted = 0;
        int status;

        ContentResolver resolver = context.getContentResolver();

        for (String conditionId : conditionIds) {
            final String[] args = {conditionId};
            status = resolver.delete(conditionUri,
                    "{\"query\": {\"text\": \"$0\", \"match\": {\"fields\": [\"_id\"]}}}", args);
            RoutineLog.debug(TAG, "::deleteActions status = " + status + ", for conditionid = " + conditionId);
            recordsDeleted += status;
        }
        return recordsDeleted;
    }

    /**
     * Deletes the provided routine records
     *
     * @param routineIds Routine Ids.
     */
    public int deleteRoutines(List<String> routineIds) {
        int recordsDeleted = 0;
        int status;

        ContentResolver resolver = context.getContentResolver();

        for (String routineId : routineIds) {
            final String[] args = {routineId};
            status = resolver.delete(routineUri,
                    "{\"query\": {\"text\": \"$0\", \"match\": {\"fields\": [\"_id\"]}}}", args);
            RoutineLog.debug(TAG, "deleteRoutines: status=" + status + ", for routineId=" + routineId);
            recordsDeleted += status;
        }
        return recordsDeleted;
    }

    /**
     * Enqueues the schema initialization work, replacing any pending one.
     */
    public void scheduleSchemaInitialization() {
        // With a unique name and REPLACE, a pending request of the same name is cancelled and
        // replaced. So repeated failures, such as many failed searches, leave one queued worker.
        // If WorkManager is not initialized, getInstance throws IllegalStateException, which is
        // logged and ignored.
        try {
            OneTimeWorkRequest registerSchemaWork = new OneTimeWorkRequest.Builder(SchemaInitializationWorker.class)
                    .addTag("SchemaInitializationWorker").build();
            WorkManager.getInstance(this.context).enqueueUniqueWork("SchemaInitializationWorker",
                    ExistingWorkPolicy.REPLACE, registerSchemaWork);
        } catch (IllegalStateException ex) {
            RoutineLog.error(TAG, ex.getMessage());
        }
    }

    /**
     * Inserts a list of action records from the list of action objects.
     *
     * @param actions action object list.
     */
    public int insertActions(final List<ActionData> actions) {
        // Converts the items in list order into an array of the same size and sends them in one
        // bulkInsert. The provider's count of added rows is returned. An empty list still makes
        // the call, with an empty array.
        final ContentValues[] actionsInserts = new ContentValues[actions.size()];
        int recordsAdded;
        int index = 0;
        for (ActionData details : actions) {
            RoutineLog.debug(TAG, "::insertAction() - " + details.describe());
            actionsInserts[index] = actionToValues(details);
            index++;
        }
        recordsAdded = this.context.getContentResolver().bulkInsert(actionUri, actionsInserts);
        RoutineLog.debug(TAG, "::insertAction(), recordsAdded = " + recordsAdded);

        return recordsAdded;
    }

    /**
     * Inserts a list of condition records from the list of condition objects.
     *
     * @param conditions condition object list.
     */
    public int insertConditions(final List<ConditionData> conditions) {
        final ContentValues[] conditionsInserts = new ContentValues[conditions.size()];
        int recordsAdded;
        int index = 0;
        for (ConditionData details : conditions) {
            RoutineLog.debug(TAG, "::insertCondition(), condition = " + details.describe());
            conditionsInserts[index] = conditionToValues(details);
            index++;
        }
        recordsAdded = this.context.getContentResolver().bulkInsert(conditionUri, conditionsInserts);
        RoutineLog.debug(TAG, "::insertCondition(), recordsAdded = " + recordsAdded);

        return recordsAdded;
    }

    /**
     * upsert action record with the action data.
     *
     * @param action action data which need to add or update.
     * @return status Status of the upsert operation.
     */
    public int upsertAction(ActionData action) {
        // If the id lookup returns null or no rows, the action is inserted as a one-item list and
        // the insert count (for example 1) is returned. Otherwise updateAction's row count, or -1,
        // is returned. The lookup cursor is closed only after the write, and try-with-resources
        // skips closing a null cursor.
        int status;

        try (Cursor cursor = searchById(action.getActionId(), actionUri)) {
            if ((null == cursor) || (cursor.getCount() == 0)) {
                // insert
                List<ActionData> insertEntries = new ArrayList<>();
                insertEntries.add(action);
                status = insertActions(insertEntries);
            } else {
                // update
                status = updateAction(action);
            }
        }
        return status;
    }

    /**
     * upsert condition record with the condition data.
     *
     * @param condition condition data which need to add or update.
     * @return status Status of the upsert operation.
     */

    public int upsertCondition(ConditionData condition) {
        int status;

        // Same flow as upsertAction, against the condition schema.
        try (Cursor cursor = searchById(condition.getConditionId(), conditionUri)) {

            if ((null == cursor) || (cursor.getCount() == 0)) {
                // insert
                List<ConditionData> insertEntries = new ArrayList<>();
                insertEntries.add(condition);
                status = insertConditions(insertEntries);
            } else {
                // update
                status = updateCondition(condition);
            }
        }
        return status;
    }

    /**
     * upsert routine record with the routine data
     *
     * @param routine routine data which need to add or update.
     * @return status Status of the upssert operation.
     */

    public int upsertRoutine(RoutineData routine) {
        int status;

        // Same flow as upsertAction, against the routine schema. The insert path goes through
        // routineToValues, so empty hint, group and tag are left out of the new record too.
        try (Cursor cursor = searchById(routine.getRoutineId(), routineUri)) {
            if ((null == cursor) || (cursor.getCount() == 0)) {
                // insert
                List<RoutineData> insertEntries = new ArrayList<>();
                insertEntries.add(routine);
                status = insertRoutines(insertEntries);
            } else {
                // update
                status = updateRoutine(routine);
            }
        }
        return status;
    }

    /**
     * Inserts a list of routine records from the list of routine objects.
     *
     * @param routines Routine object list.
     */
    public int insertRoutines(final List<RoutineData> routines) {
        // Works like insertActions: one bulkInsert of the converted routines, in list order.
        final ContentValues[] routineInserts = new ContentValues[routines.size()];
        int recordsAdded;
        int index = 0;
        for (RoutineData details : routines) {
            RoutineLog.debug(TAG, "::insertRoutine(), routine = " + details.describe());
            routineInserts[index] = routineToValues(details);
            index++;
        }
        recordsAdded = this.context.getContentResolver().bulkInsert(routineUri, routineInserts);
        RoutineLog.debug(TAG, "::insertRoutine(), recordsAdded = " + recordsAdded);

        return recordsAdded;
    }

    /**
     * Checks if the routine with the given id exists in the search index.
     */
    public boolean existsRoutine(String routineId) {
        // True only for a non-null cursor with at least one row. The cursor is closed on return,
        // and provider exceptions reach the caller.
        try (Cursor cursor = searchById(routineId, routineUri)) {
            return (null != cursor) && (cursor.getCount() > 0);
        }
    }

    /**
     * Resets the search index and schedules schema initialization again.
     */
    public void resetIndex() {
        // Unregisters first, then sets both state flags to "0", then schedules setup, so the
        // queued work starts with both flags already cleared.
        unregisterAllSchemas();
        Pref.putSharedPrefsData(context, "SEARCH_SCHEMA_INIT_STATE", "0");
        Pref.putSharedPrefsData(context, "SEARCH_INDEX_STATE", "0");
        this.scheduleSchemaInitialization();
    }

    /**
     * Returns Action records as search results for the provided query for Action Schema.
     *
     * @param query User query text
     * @return Action records for the provided query as search results.
     */
    public List<ActionData> searchActions(String query) {
        // A null or empty query returns an immutable empty list without calling the provider. The
        // cursor is closed by try-with-resources. The catch also covers an
        // IllegalArgumentException thrown while parsing or closing.
        List<ActionData> actionList;
        if (TextUtils.isEmpty(query)) {
            return Collections.emptyList();
        }

        // The limit is strictly greater than 50 UTF-16 characters: a 51-character query uses the
        // long-query template, and one of exactly 50 uses searchWithFallback.
        if (query.length() > 50) {
            try (Cursor cursor = searchLongQuery(query,
                    actionUri, "search_action_long_query")) {
                actionList = parseActions(cursor);
            } catch (IllegalArgumentException ex) {
                RoutineLog.error(TAG, "Schema not found...");
                actionList = new ArrayList<>();
                this.scheduleSchemaInitialization();
            }
        } else {
            try (Cursor cursor = searchWithFallback(query, actionUri)) {
                actionList = parseActions(cursor);
            } catch (IllegalArgumentException ex) {
                RoutineLog.error(TAG, "Schema not found...");
                actionList = new ArrayList<>();
                this.scheduleSchemaInitialization();
            }
        }
        return actionList;
    }

    /**
     * Returns Condition records as search results for the provided query for Condition Schema.
     *
     * @param query User query text.
     * @return Condition records for the provided query as search results.
     */
    public List<ConditionData> searchConditions(String query) {
        // Same flow as searchActions, against the condition schema and its own long-query
        // template.
        List<ConditionData> conditionList;
        if (TextUtils.isEmpty(query)) {
            return Collections.emptyList();
        }

        if (query.length() > 50) {
            try (Cursor cursor = searchLongQuery(query,
                    conditionUri, "search_condition_long_query")) {
                conditionList = parseConditions(cursor);
            } catch (IllegalArgumentException ex) {
                RoutineLog.error(TAG, "Schema not found...");
                conditionList = new ArrayList<>();
                this.scheduleSchemaInitialization();
            }
        } else {
            // Queries of 50 characters or fewer get the "search" template, then "searchfb" if it
            // finds nothing.
            try (Cursor cursor = searchWithFallback(query, conditionUri)) {
                conditionList = parseConditions(cursor);
            } catch (IllegalArgumentException ex) {
                RoutineLog.error(TAG, "Schema not found...");
                conditionList = new ArrayList<>();
                this.scheduleSchemaInitialization();
            }
        }
        return conditionList;
    }

    /**
     * Returns Routine records as search results for the provided query for Routine Schema.
     *
     * @param query User query text.
     * @return Routine records for the provided query as search results.
     */
    public List<RoutineData> searchRoutines(String query) {
        // Same flow as searchActions, against the routine schema. Rows are also filtered by
        // parseRoutines' empty-list rule.
        List<RoutineData> routineList;
        if (TextUtils.isEmpty(query)) {
            return Collections.emptyList();
        }

        if (query.length() > 50) {
            RoutineLog.info(TAG, "query is length > 50");
            // The routine long-query template is "search_long_query", which, unlike the action and
            // condition templates, does not name its schema.
            try (Cursor cursor = searchLongQuery(query, routineUri, "search_long_query")) {
                routineList = parseRoutines(cursor);
            } catch (IllegalArgumentException ex) {
                RoutineLog.error(TAG, "Schema not found...");
                routineList = new ArrayList<>();
                this.scheduleSchemaInitialization();
            }
        } else {
            RoutineLog.info(TAG, "query is length <= 50");
            try (Cursor cursor = searchWithFallback(query, routineUri)) {
                routineList = parseRoutines(cursor);
            } catch (IllegalArgumentException ex) {
                RoutineLog.error(TAG, "Schema not found...");
                routineList = new ArrayList<>();
                this.scheduleSchemaInitialization();
            }
        }
        // The logged size counts only the routines kept after parsing, so it can be lower than the
        // cursor's row count.
        RoutineLog.debug(TAG, "Search Result(s):: length = " + routineList.size());
        return routineList;
    }
}
