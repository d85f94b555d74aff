/*
 * Syncs stored action and condition definitions with an incoming metadata collection and removes
 * what is no longer declared. updateRoutineItems runs updateConditions, then updateActions. Each
 * loads all stored rows, updates or inserts the incoming items matched by package and tag, and
 * hands the unmatched leftovers to removeRoutineData. That method deletes the leftover definitions
 * and their instances, then uses buildIdSelection and deleteRoutines to delete each affected
 * routine that has no instances left. All writes go through the context's ContentResolver.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl.routineupdate;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.diagmon.DiagMonLogger;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.command.CommandUriKt;
import com.samsung.android.app.routines.datamodel.dao.routine.RawAction;
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionInstance;
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition;
import com.samsung.android.app.routines.datamodel.dao.routine.RawConditionInstance;
import com.samsung.android.app.routines.datamodel.dao.routine.RawRoutine;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;
import com.samsung.android.app.routines.domainmodel.metadata.impl.collection.MetadataCollection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

public class ContentSetter {

    /**
     * @return list of routine_id found by the uri and sel
     */
    private ArrayList<Integer> queryRoutineIds(ContentResolver cr, Uri uri, String sel,
            String[] selArgs) {
        // Collects the routine_id of every returned row, keeping duplicates, one per row. A null
        // cursor gives an empty list. A failed query is logged, and the ids read before the
        // failure are returned instead of throwing.
        ArrayList<Integer> list = new ArrayList<>();

        try (Cursor cursor = cr.query(uri, null, sel, selArgs, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    list.add(cursor.getInt(cursor.getColumnIndex("routine_id")));
                }
            }
        } catch (Exception e) {
            RoutineLog.info("ContentSetter", "fail to get target routine " + sel);
        }

        RoutineLog.info("ContentSetter", "getRoutineIdList: list= " + list.toString());
        return list;
    }

    /**
     * @return if the resList contains action which has same package and tag as the RawAction, remove
     * it from the resList and return removed RoutineAction,, return null if nothing matched
     */
    private RoutineAction removeMatchingAction(List<RoutineAction> resList,
            RawAction tempRawAction) {
        // Locks the list while scanning. The first item whose package and tag both equal the raw
        // action's is removed, and the method returns at once, so the loop never continues over
        // the changed list.
        synchronized (resList) {
            for (RoutineAction routineAction : resList) {
                boolean isSamePackage = routineAction.getPackageName()
                        .equals(tempRawAction.getPackageName());
                boolean isSameTag = routineAction.getTag().equals(tempRawAction.getTag());
                if (isSamePackage && isSameTag) {
                    resList.remove(routineAction);
                    return routineAction;
                }
            }
            return null;
        }
    }

    private RoutineCondition removeMatchingCondition(List<RoutineCondition> resList,
            RawCondition tempRawCondition) {
        // Same match and removal as removeMatchingAction, applied to conditions: package and tag
        // must both be equal, and only the first match is taken.
        synchronized (resList) {
            for (RoutineCondition routineCondition : resList) {
                boolean isSamePackage = routineCondition.getPackageName()
                        .equals(tempRawCondition.getPackageName());
                boolean isSameTag = routineCondition.getTag().equals(tempRawCondition.getTag());
                if (isSamePackage && isSameTag) {
                    resList.remove(routineCondition);
                    return routineCondition;
                }
            }
            return null;
        }
    }

    void deleteRoutines(Context context, List<Integer> idlist) {
        RoutineLog.error("ContentSetter", "deleteRoutines: id=" + idlist.toString());

        // An empty idlist gives an empty selection, so nothing is deleted and no diagnostic event
        // is reported.
        String selection = buildIdSelection(idlist);
        if (TextUtils.isEmpty(selection)) {
            return;
        }

        context.getContentResolver().delete(RawRoutine.CONTENT_URI, selection, null);

        // Reports the deleted ids as a custom diagnostic event after the delete call.
        DiagMonLogger.reportCustomEvent(context, new Throwable("Routines deleted"),
                idlist.toString());
    }

    public void removeRoutineData(Context context, List<RoutineAction> removedActionList,
            List<RoutineCondition> removedConditionList) {

        // Callers pass null for the kind they are not removing. An empty list then adds no
        // selection terms, and every step guarded by an empty selection is skipped.
        if (removedActionList == null) {
            removedActionList = new ArrayList<>();
        }
        if (removedConditionList == null) {
            removedConditionList = new ArrayList<>();
        }

        StringBuilder queryActionInstanceSel = new StringBuilder();
        List<String> queryActionInstanceArgs = new ArrayList<>();
        // Builds one bracketed term per removed action, joined by OR, with two bound arguments
        // each. For actions (p1,t1) and (p2,t2) this gives "(package=? AND action_tag=?) OR
        // (package=? AND action_tag=?)" with args [p1, t1, p2, t2].
        for (int i = 0; i < removedActionList.size(); i++) {
            queryActionInstanceSel.append("(")
                    .append("package")
                    .append("=?")
                    .append(" AND ")
                    .append("action_tag")
                    .append("=?")
                    .append(")");
            queryActionInstanceArgs.add(String.valueOf(removedActionList.get(i).getPackageName()));
            queryActionInstanceArgs.add(String.valueOf(removedActionList.get(i).getTag()));
            if (i < removedActionList.size() - 1) {
                queryActionInstanceSel.append(" OR ");
            }
        }
        StringBuilder queryConditionInstanceSel = new StringBuilder();
        List<String> queryConditionInstanceArgs = new ArrayList<>();
        // Same construction for the removed conditions, matching on condition_tag.
        for (int i = 0; i < removedConditionList.size(); i++) {
            queryConditionInstanceSel.append("(")
                    .append("package")
                    .append("=?")
                    .append(" AND ")
                    .append("condition_tag")
                    .append("=?")
                    .append(")");
            queryConditionInstanceArgs.add(
                    String.valueOf(removedConditionList.get(i).getPackageName()));
            queryConditionInstanceArgs.add(String.valueOf(removedConditionList.get(i).getTag()));
            if (i < removedConditionList.size() - 1) {
                queryConditionInstanceSel.append(" OR ");
            }
        }
        final String[] actionInstanceSelArgs = queryActionInstanceArgs.toArray(new String[0]);
        final String[] conditionInstanceSelArgs = queryConditionInstanceArgs.toArray(new String[0]);
        final ContentResolver cr = context.getContentResolver();
        ArrayList<Integer> targetRoutineList = new ArrayList<>();
        // Query target routines which will be affected by removed actions and conditions
        if (!TextUtils.isEmpty(queryActionInstanceSel.toString())) {
            // The ids are read before the instance rows are deleted below, because afterwards no
            // row links these routines to the removed items.
            targetRoutineList.addAll(queryRoutineIds(cr, RawActionInstance.CONTENT_URI,
                    queryActionInstanceSel.toString(), actionInstanceSelArgs));
        }

        if (!TextUtils.isEmpty(queryConditionInstanceSel.toString())) {
            targetRoutineList.addAll(queryRoutineIds(cr, RawConditionInstance.CONTENT_URI,
                    queryConditionInstanceSel.toString(), conditionInstanceSelArgs));
        }

        // Delete removed data
        for (RoutineCondition routineCondition : removedConditionList) {
            final String tag = routineCondition.getTag();
            final String packageName = routineCondition.getPackageName();
            final String sel = "tag=? AND package=?";
            // Definitions are deleted by tag and package, one delete call per removed item.
            cr.delete(RawCondition.CONTENT_URI, sel,
                    new String[] {String.valueOf(tag), String.valueOf(packageName)});
        }
        for (RoutineAction routineAction : removedActionList) {
            final String tag = routineAction.getTag();
            final String packageName = routineAction.getPackageName();
            final String sel = "tag=? AND package=?";
            cr.delete(RawAction.CONTENT_URI, sel,
                    new String[] {String.valueOf(tag), String.valueOf(packageName)});
        }
        // Deletes the instances of the removed items, reusing the same selections and arguments
        // that found the target routines.
        if (!TextUtils.isEmpty(queryConditionInstanceSel.toString())) {
            final String sel = queryConditionInstanceSel.toString();
            cr.delete(RawConditionInstance.CONTENT_URI, sel, conditionInstanceSelArgs);
        }
        if (!TextUtils.isEmpty(queryActionInstanceSel.toString())) {
            final String sel = queryActionInstanceSel.toString();
            cr.delete(RawActionInstance.CONTENT_URI, sel, actionInstanceSelArgs);
        }

        // Query all updated Action/Condition Instances
        ArrayList<Integer> restActionRoutineList = new ArrayList<>();
        ArrayList<Integer> restConditionRoutineList = new ArrayList<>();
        // Reads the routine ids of all instances still stored, with no selection. Only the kinds
        // that had removals are queried.
        if (!TextUtils.isEmpty(queryActionInstanceSel.toString())) {
            restActionRoutineList.addAll(
                    queryRoutineIds(cr, RawActionInstance.CONTENT_URI, null, null));
        }
        if (!TextUtils.isEmpty(queryConditionInstanceSel.toString())) {
            restConditionRoutineList.addAll(
                    queryRoutineIds(cr, RawConditionInstance.CONTENT_URI, null, null));
        }

        // Targets := Targets - restActions - restConditions
        targetRoutineList.removeAll(restActionRoutineList);
        // Example: targets [3, 5, 5] with action instances still present in routine 5 leave [3],
        // since removeAll drops every copy of 5. A routine left in the list has no remaining
        // instances of the kinds queried above.
        targetRoutineList.removeAll(restConditionRoutineList);

        // Build selection for Actions/Conditions to delete.
        StringBuilder deleteActionInstanceSel = new StringBuilder();
        // Ids are quoted: targets [3, 8] give routine_id="3" OR routine_id="8". The same text is
        // built twice, once for each instance table.
        for (int i = 0; i < targetRoutineList.size(); i++) {
            deleteActionInstanceSel.append("routine_id")
                    .append("=\"")
                    .append(targetRoutineList.get(i))
                    .append("\"");
            if (i < targetRoutineList.size() - 1) {
                deleteActionInstanceSel.append(" OR ");
            }
        }
        StringBuilder deleteConditionInstanceSel = new StringBuilder();
        for (int i = 0; i < targetRoutineList.size(); i++) {
            deleteConditionInstanceSel.append("routine_id")
                    .append("=\"")
                    .append(targetRoutineList.get(i))
                    .append("\"");
            if (i < targetRoutineList.size() - 1) {
                deleteConditionInstanceSel.append(" OR ");
            }
        }
        // Clears any remaining instances of the emptied routines from both tables before the
        // routine rows themselves are deleted.
        if (!TextUtils.isEmpty(deleteConditionInstanceSel.toString())) {
            final String sel = deleteConditionInstanceSel.toString();
            cr.delete(RawConditionInstance.CONTENT_URI, sel, null);
        }
        if (!TextUtils.isEmpty(deleteActionInstanceSel.toString())) {
            final String sel = deleteActionInstanceSel.toString();
            cr.delete(RawActionInstance.CONTENT_URI, sel, null);
        }

        // When no targets remain, deleteRoutines receives an empty list and does nothing.
        deleteRoutines(context, targetRoutineList);
    }

    /**
     * Joins unquoted ids: [3, 8] gives "_id=3 OR _id=8", and an empty list gives an empty string.
     */
    String buildIdSelection(List<Integer> idlist) {
        return idlist.stream()
                .map(id -> "_id=" + String.valueOf(id))
                .collect(Collectors.joining(" OR "));

    }

    /**
     * Overwrites the row with this _id using every value the raw action produces.
     * updateConditionRow below does the same for the condition table.
     */
    public void updateActionRow(Context context, int id, RawAction action) {
        ContentResolver contentResolver = context.getContentResolver();
        final String where = "_id=?";
        final String[] whereArgs = {Integer.toString(id)};
        contentResolver.update(RawAction.CONTENT_URI, action.makeContentValue(), where, whereArgs);
    }

    public void updateConditionRow(Context context, int id, RawCondition condition) {
        ContentResolver contentResolver = context.getContentResolver();
        final String where = "_id=?";
        final String[] whereArgs = {Integer.toString(id)};
        contentResolver.update(RawCondition.CONTENT_URI, condition.makeContentValue(), where, whereArgs);
    }

    /**
     * Conditions are synced before actions. targetUempPkNameOrNull narrows only which unmatched
     * rows are removed; it has no effect on updates or inserts.
     */
    public void updateRoutineItems(Context context, MetadataCollection collection,
            String targetUempPkNameOrNull) {
        updateConditions(context, collection.getConditions(), targetUempPkNameOrNull);
        updateActions(context, collection.getActions(), targetUempPkNameOrNull);
    }

    /**
     * Synchronized on this instance, so two syncs through the same ContentSetter cannot interleave
     * their read, match and remove steps.
     */
    synchronized void updateActions(Context context, Collection<RawAction> actions,
            String targetUempPkNameOrNull) {
        RoutineLog.debug("ContentSetter", "updateActions [");
        ContentResolver contentResolver = context.getContentResolver();
        // actionsInDb also serves as the list of stale rows. Each match is taken out of it, so
        // what remains are stored actions absent from the incoming collection.
        List<RoutineAction> actionsInDb = DaoProvider.getActionDao().getAllActions(context);

        for (RawAction action : actions) {
            RoutineAction matched = removeMatchingAction(actionsInDb, action);
            // A matched item takes the stored row's id. An unmatched one is inserted and takes its
            // id from the last path segment of the returned uri, so a uri ending in /42 gives 42.
            if (matched != null) {
                updateActionRow(context, matched.getId(), action);
                action.setId(matched.getId());
            } else {
                ContentValues contentValues = action.makeContentValue();
                Uri persistedUri = contentResolver.insert(RawAction.CONTENT_URI, contentValues);
                String pathSegment = persistedUri.getLastPathSegment();
                action.setId(Integer.parseInt(pathSegment));
            }
        }

        // Keep only the leftover items that belong to the target package; they are removed below
        if (!TextUtils.isEmpty(targetUempPkNameOrNull)) {
            Iterator<RoutineAction> itor = actionsInDb.iterator();
            while (itor.hasNext()) {
                RoutineAction action = itor.next();
                // For command tags the owner is read from the tag with its command suffix removed,
                // not from the package column.
                if (CommandUriKt.isCommandUri(action.getTag())) {
                    String commandUempPkName = CommandUriKt.removeCommandSuffix(action.getTag());
                    if (!targetUempPkNameOrNull.equals(commandUempPkName)) {
                        itor.remove();
                    }
                } else {
                    if (!targetUempPkNameOrNull.equals(action.getPackageName())) {
                        itor.remove();
                    }
                }
            }
        }

        // With an empty or null target every leftover action is removed; otherwise only the
        // target's leftovers are.
        removeRoutineData(context, actionsInDb, null);
        RoutineLog.debug("ContentSetter", "updateActions ]");
    }

    /**
     * Mirrors updateActions for conditions, with the same matching, id assignment and target
     * filtering.
     */
    synchronized void updateConditions(Context context,
            Collection<RawCondition> conditions, String targetUempPkNameOrNull) {
        RoutineLog.debug("ContentSetter", "updateConditions [");
        ContentResolver contentResolver = context.getContentResolver();
        List<RoutineCondition> conditionsInDb = DaoProvider.getConditionDao().getAllConditions(context);

        for (RawCondition condition : conditions) {
            RoutineCondition matched = removeMatchingCondition(conditionsInDb, condition);
            if (matched != null) {
                updateConditionRow(context, matched.getId(), condition);
                condition.setId(matched.getId());
            } else {
                ContentValues contentValues = condition.makeContentValue();
                Uri persistedUri = contentResolver.insert(RawCondition.CONTENT_URI, contentValues);
                String pathSegment = persistedUri.getLastPathSegment();
                condition.setId(Integer.parseInt(pathSegment));
            }
        }

        // Keep only the leftover items that belong to the target package; they are removed below
        if (!TextUtils.isEmpty(targetUempPkNameOrNull)) {
            Iterator<RoutineCondition> itor = conditionsInDb.iterator();
            while (itor.hasNext()) {
                RoutineCondition condition = itor.next();
                if (CommandUriKt.isCommandUri(condition.getTag())) {
                    String commandUempPkName = CommandUriKt.removeCommandSuffix(condition.getTag());
                    if (!targetUempPkNameOrNull.equals(commandUempPkName)) {
                        itor.remove();
                    }
                } else {
                    if (!targetUempPkNameOrNull.equals(condition.getPackageName())) {
                        itor.remove();
                    }
                }

            }
        }

        // Passes the leftovers as the condition list and null for actions.
        removeRoutineData(context, null, conditionsInDb);
        RoutineLog.debug("ContentSetter", "updateConditions ]");
    }

}
