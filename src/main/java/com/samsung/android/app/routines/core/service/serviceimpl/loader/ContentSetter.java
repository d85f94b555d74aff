/*
 * Synchronizes the stored routine action and condition definitions with the ones that installed
 * packages publish as XML meta-data. getRawActions and getRawConditions collect the published
 * definitions through MetaParser. updateAction and updateCondition match each published definition
 * against the rows RoutineManager already holds, by package and tag, and either update the match
 * by its _id or insert a new row. When a package name is given, that package's rows left unmatched
 * go to deleteUselessActionAndCondition, which removes them along with every routine that uses
 * them and all instances of those routines. The lists returned by the two getters are exactly the
 * input the two update methods take.
 */
package com.samsung.android.app.routines.core.service.serviceimpl.loader;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.app.routines.core.manager.RoutineAction;
import com.samsung.android.app.routines.core.manager.RoutineCondition;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.core.provider.RawAction;
import com.samsung.android.app.routines.core.provider.RawActionInstance;
import com.samsung.android.app.routines.core.provider.RawCondition;
import com.samsung.android.app.routines.core.provider.RawConditionInstance;
import com.samsung.android.app.routines.core.provider.RawRoutine;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ContentSetter {
    private static final String TAG = ContentSetter.class.getSimpleName();

    public ContentSetter() {
    }

    /**
     * Returns true when anything was written or deleted. hasChange is set for every new condition,
     * so any non-empty newConditions yields true even if the stored values were already identical.
     * An empty or null packageName turns off pruning, so a refresh over all packages only adds and
     * updates rows.
     */
    public boolean updateCondition(Context context, ArrayList<RawCondition> newConditions, String packageName) {
        ContentResolver contentResolver = context.getContentResolver();
        // getExistCondition removes each matched entry from this list, so after the loop the list
        // holds only stored conditions that no published definition claimed.
        List<RoutineCondition> oldConditions = RoutineManager.getInstance(context).getConditionList();
        boolean hasChange = false;

        //update
        for(RawCondition newCondition : newConditions) {
            RoutineCondition condition = getExistCondition(oldConditions, newCondition);

            // A match keeps its row id and is overwritten with the new values; without a match a
            // new row is inserted.
            if(condition != null) {
                update(context, condition.getId(), newCondition);
            } else {
                //insert
                ContentValues values = newCondition.makeContentValue();
                contentResolver.insert(RawCondition.CONTENT_URI, values);
            } hasChange = true;
        }

        // Pruning is limited to the named package, so a single-package refresh never deletes
        // another package's conditions. For example, leftovers from packages a and b with
        // packageName a leave only a's entries to delete.
        if(!TextUtils.isEmpty(packageName)) {
            //대상 package가 아닌 항목은 목록에서 제외
            Iterator<RoutineCondition> iterator = oldConditions.iterator();
            while(iterator.hasNext()) {
                RoutineCondition condition = iterator.next();
                if(!packageName.equals(condition.getPackage())) {
                    iterator.remove();
                }
            }
            if(!oldConditions.isEmpty()) {
                // Passing null for the actions makes the delete step build an empty action
                // selection and act only on these conditions.
                deleteUselessActionAndCondition(context, null, oldConditions);
                hasChange = true;
            }
        } return hasChange;
    }

    /**
     * Finds the first stored condition whose package and tag both equal the new one's, removes it
     * from the list and returns it, so each stored entry can be matched at most once; returns null
     * when nothing matches. Calling remove on the list during iteration causes no trouble here
     * only because the method returns at once, before the iterator advances again.
     */
    private RoutineCondition getExistCondition(List<RoutineCondition> oldConditions, RawCondition newCondition) {
        synchronized(oldConditions) {
            Iterator<RoutineCondition> iterator = oldConditions.iterator();
            while(iterator.hasNext()) {
                RoutineCondition old = iterator.next();
                boolean hasSamePackage = old.getPackage().equals(newCondition.getPackage());
                boolean hasSameTag = old.getTag().equals(newCondition.getTag());
                if(hasSamePackage && hasSameTag) {
                    oldConditions.remove(old);
                    return old;
                }
            } return null;
        }
    }

    /**
     * Does for actions what updateCondition does for conditions: match by package and tag, update
     * or insert, then prune unmatched rows of the given package. The result is true for any
     * non-empty newActions.
     */
    public boolean updateAction(Context context, ArrayList<RawAction> newActions, String packageName) {
        ContentResolver contentResolver = context.getContentResolver();
        List<RoutineAction> oldActions = RoutineManager.getInstance(context).getActionList();
        boolean hasChange = false;

        //update
        for(RawAction newAction : newActions) {
            RoutineAction action = getExistAction(oldActions, newAction);
            if(action != null) {
                update(context, action.getId(), newAction);
            } else {
                //insert
                ContentValues values = newAction.makeContentValue();
                contentResolver.insert(RawAction.CONTENT_URI, values);
            } hasChange = true;
        }

        if(!TextUtils.isEmpty(packageName)) {
            //대상 package가 아닌 항목은 목록에서 제외
            Iterator<RoutineAction> iterator = oldActions.iterator();
            while(iterator.hasNext()) {
                RoutineAction action = iterator.next();
                if(!packageName.equals(action.getPackage())) {
                    iterator.remove();
                }
            }
            if(!oldActions.isEmpty()) {
                // Null conditions make the delete step act only on these actions.
                deleteUselessActionAndCondition(context, oldActions, null);
                hasChange = true;
            }
        } return hasChange;
    }

    /**
     * Same consuming lookup as getExistCondition. The lock is the list object itself, so it only
     * excludes other code that synchronizes on that same list.
     */
    private RoutineAction getExistAction(List<RoutineAction> oldAction, RawAction newAction) {
        synchronized(oldAction) {
            for(Iterator<RoutineAction> iterator = oldAction.iterator(); iterator.hasNext();) {
                RoutineAction old = iterator.next();
                boolean hasSamePackage = old.getPackage().equals(newAction.getPackage());
                boolean hasSameTag = old.getTag().equals(newAction.getTag());
                //둘다 일치하는게 있으면 업뎃이고
                if(hasSamePackage && hasSameTag) {
                    oldAction.remove(old);
                    return old;
                }
            } return null;
        }
    }

    /**
     * Has MetaParser find providers that answer the action-update intent and parse each <action>
     * element of their action meta-data into an ActionMetaItem. Items whose getItem returns null
     * are dropped. The result is empty, never null, when nothing is published.
     */
    public ArrayList<RawAction> getRawActions(Context context, String packageName) {
        ArrayList<RawAction> rawActions = new ArrayList<>();
        MetaParser<ActionMetaItem> parser = new MetaParser<>(context, "action");
        parser.setIntentAction("com.samsung.android.SDK.routine.ROUTINE_ACTION_UPDATE");
        parser.setMetaName("com.samsung.android.SDK.routine.meta.ACTION");
        //특정 package에 대해서
        if(!TextUtils.isEmpty(packageName)) {
            parser.setPackageName(packageName);
        }

        List<ActionMetaItem> items = parser.getItems(ActionMetaItem.class);
        for(ActionMetaItem item : items) {
            RawAction newAction = item.getItem();
            if(newAction != null) {
                rawActions.add(newAction);
            }
        }

        return rawActions;
    }

    /**
     * Same as getRawActions, but for condition elements, the condition-update intent and the
     * condition meta-data name.
     */
    public ArrayList<RawCondition> getRawConditions(Context context, String packageName) {
        ArrayList<RawCondition> rawConditions = new ArrayList<>();
        MetaParser<ConditionMetaItem> parser = new MetaParser<>(context, "condition");
        parser.setIntentAction("com.samsung.android.SDK.routine.ROUTINE_CONDITION_UPDATE");
        parser.setMetaName("com.samsung.android.SDK.routine.meta.CONDITION");
        //특정 package에 대해서
        if(!TextUtils.isEmpty(packageName)) {
            parser.setPackageName(packageName);
        }

        List<ConditionMetaItem> items = parser.getItems(ConditionMetaItem.class);
        for(ConditionMetaItem item : items) {
            RawCondition newCondition = item.getItem();
            if(newCondition != null) {
                rawConditions.add(newCondition);
            }
        } return rawConditions;
    }

    /**
     * Overwrites the condition row with this id using the new definition's content values. An id
     * with no row updates nothing.
     */
    private void update(Context context, int conditionId, RawCondition newCondition) {
        ContentResolver contentResolver = context.getContentResolver();
        String where = "_id=?";
        String[] whereArgs = new String[]{Integer.toString(conditionId)};
        contentResolver.update(RawCondition.CONTENT_URI, newCondition.makeContentValue(), where, whereArgs);
    }

    /**
     * Action counterpart of the condition update, keyed on the same _id column.
     */
    private void update(Context context, int actionId, RawAction newAction) {
        ContentResolver contentResolver = context.getContentResolver();
        String where = "_id=?";
        String[] whereArgs = new String[]{Integer.toString(actionId)};
        contentResolver.update(RawAction.CONTENT_URI, newAction.makeContentValue(), where, whereArgs);
    }

    /**
     * Removes the given actions and conditions and cascades to the routines that use them. It
     * first collects, from the action and condition instance tables, the routine_id of every
     * instance that matches a removed package and tag pair. It then deletes those routines, the
     * definition rows themselves, and every condition and action instance belonging to those
     * routines. Either list may be null; with both empty, nothing is deleted.
     */
    public void deleteUselessActionAndCondition(Context context, List<RoutineAction> removeActions, List<RoutineCondition> removeConditions) {
        // A null list is replaced by an empty one, so the loops below and the definition deletes
        // simply run zero times.
        if(removeActions == null) {
            removeActions = new ArrayList<>();
        }
        if(removeConditions == null) {
            removeConditions = new ArrayList<>();
        }
        StringBuilder actionSelection = new StringBuilder();
        ArrayList<String> actionSelectionArgs = new ArrayList<>();

        // Builds one parenthesized package/tag pair per action, joined by OR, with two positional
        // args each. For two actions the selection reads (package=? AND action_tag=?) OR
        // (package=? AND action_tag=?) and the four args follow the same order.
        for(int i = 0; i < removeActions.size(); i ++) {
            actionSelection.append("(");
            actionSelection.append("package").append("=?").append(" AND ").
                append("action_tag").append("=?");
            actionSelectionArgs.add(removeActions.get(i).getPackage());
            actionSelectionArgs.add(removeActions.get(i).getTag());
            actionSelection.append(")");
            if(i < removeActions.size() - 1) {
                actionSelection.append(" OR ");
            }
        }

        StringBuilder conditionSelection = new StringBuilder();
        ArrayList<String> conditionSelectionArgs = new ArrayList<>();
        // Same construction for conditions, using the condition_tag column.
        for(int i = 0; i < removeConditions.size(); i ++) {
            conditionSelection.append("(");
            conditionSelection.append("package").append("=?").append(" AND ").
                append("condition_tag").append("=?");
            conditionSelectionArgs.add(removeConditions.get(i).getPackage());
            conditionSelectionArgs.add(removeConditions.get(i).getTag());
            conditionSelection.append(")");
            if(i < removeConditions.size() - 1) {
                conditionSelection.append(" OR ");
            }
        }

        ContentResolver contentResolver = context.getContentResolver();
        // Ids can repeat when one routine uses several removed items; a repeat only adds a
        // redundant OR term below.
        ArrayList<Integer> targetRoutineId = new ArrayList<>();

        // With no removed actions the selection stays empty and the action instance table is not
        // queried at all.
        if(!TextUtils.isEmpty(actionSelection.toString())) {
            targetRoutineId.addAll(getRoutineIdList(contentResolver, RawActionInstance.
                CONTENT_URI, actionSelection.toString(), actionSelectionArgs.toArray(new String[0])));
        }

        if(!TextUtils.isEmpty(conditionSelection.toString())) {
            targetRoutineId.addAll(getRoutineIdList(contentResolver, RawConditionInstance.
                CONTENT_URI, conditionSelection.toString(), conditionSelectionArgs.toArray(new String[0])));
        }

        // Routine ids are inlined as quoted literals rather than bound args. With ids 5 and 9 this
        // gives _id="5" OR _id="9".
        StringBuilder routineIds = new StringBuilder();
        for(int i = 0; i < targetRoutineId.size(); i++) {
            routineIds.append("_id").append("=\"").append(targetRoutineId.get(i)).append("\"");
            if(i < targetRoutineId.size() - 1) {
                routineIds.append(" OR ");
            }
        }

        // Matching on routine_id selects every action instance of the affected routines, not only
        // the ones that refer to a removed action.
        StringBuilder actionInstanceIds = new StringBuilder();
        for(int i = 0; i < targetRoutineId.size(); i++) {
            actionInstanceIds.append("routine_id")
                .append("=\"").append(targetRoutineId.get(i)).append("\"");
            if(i < targetRoutineId.size() - 1) {
                actionInstanceIds.append(" OR ");
            }
        }

        // Same id list for condition instances, with the same effect of clearing whole routines.
        StringBuilder conditionInstanceIds = new StringBuilder();
        for(int i = 0; i < targetRoutineId.size(); i ++) {
            conditionInstanceIds.append("routine_id")
                .append("=\"").append(targetRoutineId.get(i)).append("\"");
            if(i < targetRoutineId.size() - 1) {
                conditionInstanceIds.append(" OR ");
            }
        }

        // Skipped when no routine references any removed item.
        if(!TextUtils.isEmpty(routineIds.toString())) {
            contentResolver.delete(RawRoutine.CONTENT_URI, routineIds.toString(), null);
        }

        // Definition rows are matched on the tag and package columns, while the instance tables
        // name their tag column condition_tag or action_tag.
        for(RoutineCondition c : removeConditions) {
            String tag = c.getTag();
            String packageName = c.getPackage();
            contentResolver.delete(RawCondition.CONTENT_URI, "tag=? AND package=?",
                new String[]{tag, packageName});
        }

        for(RoutineAction a : removeActions) {
            String tag = a.getTag();
            String packageName = a.getPackage();
            contentResolver.delete(RawAction.CONTENT_URI, "tag=? AND package=?",
                new String[]{tag, packageName});
        }

        // Instances are deleted last, after their routines, whichever item each instance refers
        // to.
        if(!TextUtils.isEmpty(conditionInstanceIds.toString())) {
            contentResolver.delete(RawConditionInstance.CONTENT_URI, conditionInstanceIds.toString(), null);
        }

        if(!TextUtils.isEmpty(actionInstanceIds.toString())) {
            contentResolver.delete(RawActionInstance.CONTENT_URI, actionInstanceIds.toString(), null);
        }
    }

    /**
     * Runs the given selection against an instance table and returns the routine_id of each
     * matching row, in cursor order and including repeats. A null cursor yields an empty list. Any
     * exception is logged and the ids read so far are returned. The cursor is closed in every
     * case.
     */
    private ArrayList<Integer> getRoutineIdList(ContentResolver contentResolver, Uri uri, String targetId, String[] targetArgs) {
        Cursor cursor = null;
        ArrayList<Integer> result = new ArrayList<>();

        try{
            cursor = contentResolver.query(uri, null, targetId, targetArgs, null);
            if(cursor != null) {
                while(cursor.moveToNext()) {
                    int tmp = cursor.getInt(cursor.getColumnIndex("routine_id"));
                    result.add(tmp);
                }
            }
        } catch(Exception e) {
            RoutineLog.d(TAG, "fail to get target routne " + targetId);
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }

        return result;

    }

}
