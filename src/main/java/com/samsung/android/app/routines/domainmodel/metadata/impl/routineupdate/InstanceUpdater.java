/*
 * Rewrites the stored intent parameters of routine instances that use a fixed set of this app's
 * own actions and conditions. updateInstances handles the collection's conditions first, then its
 * actions. For each listed item it queries all instances with that package and tag, and asks the
 * preload converter for the tag to convert each instance's intent parameter. An instance is saved
 * only when its value changed: action instances through the action DAO, condition instances by a
 * ContentResolver update on _id.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl.routineupdate;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.preload.PreloadFactoryHolder;
import com.samsung.android.app.routines.preload.PreloadQuery;
import com.samsung.android.app.routines.preload.PreloadStore;
import com.samsung.android.app.routines.datamodel.dao.routine.RawAction;
import com.samsung.android.app.routines.datamodel.dao.routine.RawActionInstance;
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition;
import com.samsung.android.app.routines.datamodel.dao.routine.RawConditionInstance;
import com.samsung.android.app.routines.domainmodel.metadata.impl.collection.MetadataCollection;

import java.util.Collection;
import java.util.List;

public class InstanceUpdater {

    /**
     * Both lookups go through the same preload factory. A null result means the tag has no
     * converter, and its instances are left unchanged.
     */
    PreloadStore getActionConverter(String tag) {
        return PreloadFactoryHolder.getFactory().getStore(tag);
    }

    PreloadQuery getConditionConverter(String tag) {
        return PreloadFactoryHolder.getFactory().getQuery(tag);
    }

    /**
     * The DAO takes the tag before the package, the reverse of this method's parameter order.
     */
    List<RawActionInstance> queryActionInstances(Context context, String packageName, String tag) {
        return DaoProvider.getActionDao().getRawActionInstances(context, tag, packageName);
    }

    List<RawConditionInstance> queryConditionInstances(Context context, String packageName,
            String tag) {
        return DaoProvider.getConditionDao().getRawConditionInstances(context, tag, packageName);
    }

    /**
     * True only when the package equals this app's own package literal and the tag is one of the
     * five listed. TextUtils.equals treats two nulls as equal and a single null as different.
     */
    boolean isPreloadedAction(RawAction rawAction) {
        return TextUtils.equals(rawAction.getPackageName(), "com.samsung.android.app.routines")
                && (TextUtils.equals(rawAction.getTag(), "lockscreen_shortcut")
                        || TextUtils.equals(rawAction.getTag(), "preload_close_app")
                        || TextUtils.equals(rawAction.getTag(), "launch_app")
                        || TextUtils.equals(rawAction.getTag(), "notification_tts")
                        || TextUtils.equals(rawAction.getTag(), "read_notifications"));
    }

    /**
     * Same rule for conditions, with two listed tags.
     */
    boolean isPreloadedCondition(RawCondition rawCondition) {
        return TextUtils.equals(rawCondition.getPackageName(), "com.samsung.android.app.routines")
                && (TextUtils.equals(rawCondition.getTag(), "launch_app")
                        || TextUtils.equals(rawCondition.getTag(), "plugged_battery"));
    }

    public void updateInstances(Context context, MetadataCollection collection) {
        updateConditionInstances(context, collection.getConditions());
        updateActionInstances(context, collection.getActions());
    }

    void updateActionInstance(Context context, RawActionInstance actionInstance) {
        PreloadStore converter = getActionConverter(actionInstance.getTag());
        if (converter == null) {
            return;
        }

        String newValue = converter.convertIntentParam(actionInstance.getIntentParam());

        // Skips the write when the converted value equals the stored one, so unchanged instances
        // cause no database update. A null stored value and a null result also count as equal.
        if (TextUtils.equals(actionInstance.getIntentParam(), newValue)) {
            return;
        }

        RoutineLog.info("InstanceUpdater", "updateActionInstance:" + actionInstance.getTag()
                + " "
                + actionInstance.getIntentParam()
                + " -> "
                + newValue);

        // The instance is changed in place and then saved under its own id.
        actionInstance.setIntentParam(newValue);
        saveActionInstance(context, actionInstance);
    }

    void updateConditionInstance(Context context, RawConditionInstance conditionInstance) {
        PreloadQuery converter = getConditionConverter(conditionInstance.getTag());
        if (converter == null) {
            return;
        }

        String newValue = converter.convertIntentParam(conditionInstance.getIntentParam());

        // Same no-change check as for actions, which also avoids a condition update that would
        // alter nothing.
        if (TextUtils.equals(conditionInstance.getIntentParam(), newValue)) {
            return;
        }

        RoutineLog.info("InstanceUpdater", "updateConditionInstance:" + conditionInstance.getTag()
                + " "
                + conditionInstance.getIntentParam()
                + " -> "
                + newValue);

        conditionInstance.setIntentParam(newValue);
        saveConditionInstance(context, conditionInstance);
    }

    void saveActionInstance(Context context, RawActionInstance actionInstance) {
        DaoProvider.getActionDao().updateActionByRoutine(context, actionInstance.getId(),
                actionInstance.createUpdateContentValue());
    }

    /**
     * Updates only the row whose _id equals the instance id, with the values the instance builds
     * for an update.
     */
    void saveConditionInstance(Context context, RawConditionInstance conditionInstance) {
        context.getContentResolver()
                .update(RawConditionInstance.CONTENT_URI,
                        conditionInstance.createUpdateContentValue(),
                        "_id=?",
                        new String[] {Integer.toString(conditionInstance.getId())});
    }

    void updateActionInstancesFor(Context context, RawAction rawAction) {
        // Actions that are not in the preloaded list return before any query, so only the listed
        // tags touch the database.
        if (!isPreloadedAction(rawAction)) {
            return;
        }
        queryActionInstances(context, rawAction.getPackageName(), rawAction.getTag())
                .forEach(actionInstance -> updateActionInstance(context, actionInstance));
    }

    void updateActionInstances(Context context, Collection<RawAction> actions) {
        actions.forEach(action -> updateActionInstancesFor(context, action));
    }

    void updateConditionInstancesFor(Context context, RawCondition rawCondition) {
        if (!isPreloadedCondition(rawCondition)) {
            return;
        }
        queryConditionInstances(context, rawCondition.getPackageName(), rawCondition.getTag())
                .forEach(conditionInstance -> updateConditionInstance(context, conditionInstance));
    }

    void updateConditionInstances(Context context, Collection<RawCondition> conditions) {
        conditions.forEach(condition -> updateConditionInstancesFor(context, condition));
    }
}
