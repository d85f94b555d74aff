package com.samsung.android.app.routines.feature;

import android.content.Context;

import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.datamodel.dao.routine.RawAction;
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition;
import com.samsung.android.app.routines.datamodel.data.ActionInstance;
import com.samsung.android.app.routines.datamodel.data.ConditionInstance;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;

/**
 * Routines saved in the app's routine provider the way the editor saves them, with the items'
 * rows as the metadata loader stores them.
 */
public final class SavedRoutines {
    private static long nextUuid = 5000L;

    private SavedRoutines() {
    }

    /** A routine with one condition and one action; a manual routine's condition is the manual start. */
    public static Routine save(Context context, String name, boolean manual) {
        String pkg = context.getPackageName();
        if (!DaoProvider.getActionDao().hasAction(context, pkg, "wifi")) {
            RawAction row = new RawAction();
            row.setTag("wifi");
            row.setPackageName(pkg);
            context.getContentResolver().insert(RawAction.CONTENT_URI, row.makeContentValue());
            RawCondition condition = new RawCondition();
            condition.setTag("battery");
            condition.setPackageName(pkg);
            context.getContentResolver().insert(RawCondition.CONTENT_URI, condition.makeContentValue());
            RawCondition manualStart = new RawCondition();
            manualStart.setTag("manual_execute");
            manualStart.setPackageName(pkg);
            manualStart.setComponentName("com.samsung.android.app.routines.preloadproviders.provider.PreloadRoutineConditionProvider");
            manualStart.setCategory("manual_execution");
            manualStart.setSupportState(1);
            context.getContentResolver().insert(RawCondition.CONTENT_URI, manualStart.makeContentValue());
        }
        Routine routine = new Routine();
        routine.setName(name);
        routine.setManualRoutine(manual);
        routine.setEnabled(true);
        RoutineCondition condition = new RoutineCondition();
        condition.setTag(manual ? "manual_execute" : "battery");
        condition.setPackageName(pkg);
        ConditionInstance conditionInstance = new ConditionInstance();
        conditionInstance.setUuid(nextUuid++);
        if (!manual) {
            conditionInstance.updateParams("50%", "50");
        }
        condition.setInstance(conditionInstance);
        routine.getConditions().add(condition);
        RoutineAction action = new RoutineAction();
        action.setTag("wifi");
        action.setPackageName(pkg);
        ActionInstance actionInstance = new ActionInstance();
        actionInstance.setUuid(nextUuid++);
        action.setInstance(actionInstance);
        routine.getActions().add(action);
        int id = DaoProvider.getRoutineDao().insertRoutine(context, routine);
        return DaoProvider.getRoutineDao().getRoutineByRowId(context, id);
    }
}
