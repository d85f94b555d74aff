/*
 * Records routine runs in a history content provider and reads them back. getRunningRoutine turns
 * a stored routine into a RoutineRecord stamped with the current time and, for starting states,
 * sends analytics events. updateRunningRoutine fills defaults and inserts that record as a new
 * row, and getRunningRoutines first deletes rows older than a week and then returns the rest.
 * Records carry their data in RoutineRecord fields whose names differ from the columns they land
 * in, so toContentValues is the mapping to check when changing either side. One shared instance is
 * handed out by getInstance.
 */
package com.samsung.android.app.routines.history.dump;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;

import com.samsung.android.app.routines.analytics.AnalyticsLogger;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.core.history.api.RunningHistoryManager;
import com.samsung.android.app.routines.icon.RoutineIconMap;
import com.samsung.android.app.routines.logging.RoutineLogHelper;
import com.samsung.android.app.routines.datamodel.dao.routine.RawRoutineRunningHistory;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.datamodel.data.RoutineRecord;
import com.samsung.android.app.routines.domainmodel.core.policy.PolicyUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoutineRunningHistoryManager implements RunningHistoryManager {
    private static final String TAG = "RoutineRunningHistoryManager";
    /**
     * Negative because it is added to the current date to get the cut-off for deletion.
     */
    private static final int HISTORY_KEEPING_DAYS = -7; // -1 week

    private RoutineRunningHistoryManager() {
    }

    private RoutineRecord toHistoryItem(Cursor cursor) {
        return new RoutineRecord(cursor);
    }

    private void fillDefaults(RoutineRecord historyItem) {
        // -1 marks an unset icon (period) or colour (duration); Color.parseColor returns the
        // opaque ARGB value 0xFF3366FF.
        if (historyItem.getPeriod() == -1) {
            historyItem.setPeriod(RoutineIconMap.getDefaultId());
        }
        if (historyItem.getDuration() == -1) {
            historyItem.setDuration(Color.parseColor("#3366FF"));
        }
    }

    private ContentValues toContentValues(RoutineRecord historyItem) {
        ContentValues values = new ContentValues();
        // _id comes from getRoutineId, but updateRunningRoutine removes it before inserting, so
        // the provider assigns the row ID; routine_id comes from getOrder, which getRunningRoutine
        // sets to the routine's ID.
        values.put("_id", historyItem.getRoutineId());
        values.put("routine_id", historyItem.getOrder());
        values.put("routine_name", historyItem.getName());
        values.put("routine_icon_res_id", historyItem.getPeriod());
        values.put("routine_icon_bg_color", historyItem.getDuration());
        values.put("running_type", historyItem.getStatus().getValue());
        values.put("invalid_action_instance_id", historyItem.getDescription());
        values.put("unknown_action_instance_id", historyItem.getExtra());
        values.put("timestamp", historyItem.getLastRunTime());
        values.put("recover_type", historyItem.getEnabledState());

        return values;
    }

    private void deleteOldHistory(Context context) {
        Calendar calendar = Calendar.getInstance();
        // The cut-off is now minus seven days in local calendar time; only rows with a timestamp
        // strictly earlier are deleted, so a row stamped exactly at the cut-off survives.
        calendar.add(Calendar.DATE, HISTORY_KEEPING_DAYS);
        String[] whereArgs = {Long.toString(calendar.getTimeInMillis())};

        context.getContentResolver().delete(RawRoutineRunningHistory.ROUTINE_RUNNING_HISTORY_URI, "timestamp<?", whereArgs);
    }

    private void reportRoutineStart(Context context, Routine routine) {
        // Only manual routines produce this start event, while the execution event in
        // reportRoutineExecution is sent for every routine.
        if (routine.isManualRoutine()) {
            Map<String, String> eventMap = new HashMap<>();
            eventMap.put("name", routine.getName());
            eventMap.put("action", RoutineLogHelper.buildSortedActionTagString(routine, true));
            eventMap.put("from", RoutineLogHelper.getLastTriggeredSource(context));

            AnalyticsLogger.insertEventLogWithMap("1104", "BRE1003", eventMap);
        }
    }

    private void reportRoutineExecution(Routine routine) {
        Map<String, String> eventMap = new HashMap<>();
        eventMap.put("name", routine.getName());
        eventMap.put("condition", RoutineLogHelper.buildSortedConditionTagString(routine));
        eventMap.put("number_of_condition", Integer.toString(routine.getConditions().size()));
        eventMap.put("action", RoutineLogHelper.buildSortedActionTagString(routine, true));
        eventMap.put("number_of_action", Integer.toString(routine.getActions().size()));

        AnalyticsLogger.insertEventLogWithMap("1104", "BRE1002", eventMap);
    }

    @Override
    public RoutineRecord getRunningRoutine(Context context, int routineId, RoutineRecord.RunState state) {
        Routine routine = DaoProvider.getRoutineDao().getRoutineByRowId(context, routineId);
        RoutineRecord record = new RoutineRecord();

        // A missing routine yields a record with none of the fields below set, rather than null.
        if (routine == null) {
            RoutineLog.e(TAG, "makeRoutineRunningHistoryItem - routine is null!");
            return record;
        }

        record.setOrder(routine.getId());
        record.setName(routine.getName());
        record.setPeriod(routine.getIcon());
        record.setDuration(routine.getIconLayoutColor());
        // Description and extra act as flags: "invalid" when any action fails the policy check and
        // "unknown" when the routine has a zero-state action, otherwise empty strings.
        record.setDescription(allActionsValid(routine) ? "" : "invalid");
        record.setExtra(routine.hasZeroStateAction() ? "unknown" : "");
        record.setEnabledState(routine.isExtraEnabled() ? 1 : 0);
        record.setStatus(state);
        // deleteOldHistory compares against this timestamp, so a record is kept for about a week
        // after it was built.
        record.setLastRunTime(System.currentTimeMillis());

        // Report events only when the routine starts running.
        if (state == RoutineRecord.RunState.ONE_OFF_RUNNING || state == RoutineRecord.RunState.PERIOD_RUNNING_START) {
            reportRoutineExecution(routine);
            reportRoutineStart(context, routine);
        }
        return record;
    }

    @Override
    public void updateRunningRoutine(Context context, RoutineRecord runningRoutine) {
        // Defaults are written into the caller's own record object, not a copy.
        fillDefaults(runningRoutine);
        ContentValues values = toContentValues(runningRoutine);
        values.remove("_id");
        context.getContentResolver().insert(RawRoutineRunningHistory.ROUTINE_RUNNING_HISTORY_URI, values);
    }

    @Override
    public List<RoutineRecord> getRunningRoutines(Context context, String sortOrder) {
        // Pruning runs before the query, so the returned rows all fall within the one-week cut-off
        // at the time of the call.
        deleteOldHistory(context);

        ArrayList<RoutineRecord> items = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(
                RawRoutineRunningHistory.ROUTINE_RUNNING_HISTORY_URI, null, null, null, sortOrder)) {
            // A null cursor or any exception while reading gives an empty or partly filled list
            // instead of an error; try-with-resources closes the cursor either way.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    items.add(toHistoryItem(cursor));
                }
            }
        } catch (Exception e) {
            RoutineLog.e(TAG, e.toString());
        }

        return items;
    }

    /**
     * Check if all actions of the routine are valid.
     *
     * @param routine Routine to check validation.
     * @return True if all actions are valid
     */
    boolean allActionsValid(Routine routine) {
        // A routine with no actions counts as valid and gets an empty description.
        for (RoutineAction action : routine.getActions()) {
            if (!PolicyUtils.isValidState(action)) {
                return false;
            }
        }
        return true;
    }

    public static RoutineRunningHistoryManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is loaded only on the first getInstance call, so the instance is created
     * lazily and the class loader makes that creation happen once.
     */
    private static class SingletonHolder {
        private static final RoutineRunningHistoryManager INSTANCE =
                new RoutineRunningHistoryManager();
    }
}
