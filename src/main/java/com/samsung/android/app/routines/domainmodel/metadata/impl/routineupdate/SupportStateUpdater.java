/*
 * Recomputes the support state of actions and conditions through PolicyUtils in three scopes: the
 * items of a metadata collection, every stored row, or the rows of one package. The collection
 * path first converts each raw item with fromRawCondition or fromRawAction; the other two read
 * rows from the DAOs. Conditions are handled before actions for a collection, and actions before
 * conditions in the other two scopes.
 */
package com.samsung.android.app.routines.domainmodel.metadata.impl.routineupdate;

import android.content.Context;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.condition.load.contract.RoutineActionDao;
import com.samsung.android.app.routines.condition.load.contract.RoutineConditionDao;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;
import com.samsung.android.app.routines.domainmodel.core.policy.PolicyUtils;
import com.samsung.android.app.routines.domainmodel.metadata.impl.PackageIconCache;
import com.samsung.android.app.routines.domainmodel.metadata.impl.collection.MetadataCollection;

public class SupportStateUpdater {
    public void updateSupportStates(Context context, MetadataCollection collection) {
        RoutineLog.debug("SupportStateUpdater", "update");
        RoutineActionDao actionDao = DaoProvider.getActionDao();
        // Each raw condition is converted to a RoutineCondition before its state is updated, so
        // the policy works on the incoming values.
        collection.getConditions()
                .forEach(condition -> PolicyUtils.updateConditionSupportState(context,
                        RoutineCondition.fromRawCondition(condition)));

        collection.getActions()
                .forEach(action -> {
                    actionDao.getActionByTag(context, action.getPackageName(), action.getTag());
                    PolicyUtils.updateActionSupportState(context,
                            RoutineAction.fromRawAction(action));
                });
    }

    public void updateAllSupportStates(Context context) {
        RoutineLog.debug("SupportStateUpdater", "updateAllPackages");
        RoutineConditionDao conditionDao = DaoProvider.getConditionDao();
        // Reads all stored actions and then all stored conditions, updating each row's state one
        // at a time.
        DaoProvider.getActionDao()
                .getAllActions(context)
                .forEach(action -> PolicyUtils.updateActionSupportState(context, action));

        conditionDao.getAllConditions(context)
                .forEach(condition -> PolicyUtils.updateConditionSupportState(context, condition));
    }

    /**
     * Limits both queries to the rows of this package, or of this app for the packages that it
     * serves itself.
     */
    public void updatePackageSupport(Context context, String packageName) {
        RoutineLog.debug("SupportStateUpdater", "updatePackage - " + packageName);
        RoutineConditionDao conditionDao = DaoProvider.getConditionDao();
        // The package name is mapped through PackageIconCache.resolvePackageName before it is
        // bound to the package=? selection, once for each of the two queries.
        DaoProvider.getActionDao()
                .queryActions(context, "package=?",
                        new String[] {PackageIconCache.resolvePackageName(packageName)})
                .forEach(action -> PolicyUtils.updateActionSupportState(context, action));

        conditionDao.queryConditions(context, "package=?",
                new String[] {PackageIconCache.resolvePackageName(packageName)})
                .forEach(condition -> PolicyUtils.updateConditionSupportState(context, condition));
    }
}
