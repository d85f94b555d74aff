package com.samsung.android.app.routines.builtin;

import android.content.Context;

import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.datamodel.dao.routine.RawAction;
import com.samsung.android.app.routines.datamodel.dao.routine.RawCondition;
import com.samsung.android.app.routines.datamodel.data.ConditionInstance;
import com.samsung.android.app.routines.datamodel.data.ActionInstance;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;
import com.samsung.android.app.routines.domainmodel.metadata.impl.sdk3.ActionListMetaItem;
import com.samsung.android.app.routines.domainmodel.metadata.impl.sdk3.InstalledAppMetaParser;
import com.samsung.android.app.routines.state.api.RoutineState;
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider;
import com.samsung.android.sdk.routines.v3.data.ParameterValues;

import java.util.List;

/**
 * Routines in the app's routine provider, as the builder saves them: the built-in actions' rows
 * (as the metadata loader reads them from the manifest) and a routine whose action instances each get a uuid.
 */
final class StoredRoutines {
    private static long nextUuid = 1000L;

    private StoredRoutines() {
    }

    /** The action as the app's manifest declares it and the metadata loader reads it. */
    private static RawAction declared(Context context, String tag) {
        ActionListMetaItem actions = new ActionListMetaItem();
        for (RawAction action : new InstalledAppMetaParser<ActionListMetaItem, List<RawAction>>(
                context, actions.getActionTagName(), context.getPackageName()).parseAll(actions).get(0)) {
            if (action.getTag().equals(tag)) {
                return action;
            }
        }
        throw new IllegalArgumentException(tag);
    }

    /** Saves a routine with one action instance of each tag, in order; null values store none. */
    static Routine save(Context context, String name, String[] tags, ParameterValues[] values) {
        Routine routine = new Routine();
        routine.setName(name);
        routine.setManualRoutine(true);
        for (int i = 0; i < tags.length; i++) {
            if (!DaoProvider.getActionDao().hasAction(context, context.getPackageName(), tags[i])) {
                context.getContentResolver().insert(RawAction.CONTENT_URI, declared(context, tags[i]).makeContentValue());
            }
            RoutineAction action = new RoutineAction();
            action.setTag(tags[i]);
            action.setPackageName(context.getPackageName());
            ActionInstance instance = new ActionInstance();
            instance.setUuid(nextUuid++);
            if (values[i] != null) {
                instance.setParam(values[i].toJsonString());
            }
            action.setInstance(instance);
            routine.getActions().add(action);
        }
        int id = DaoProvider.getRoutineDao().insertRoutine(context, routine);
        return DaoProvider.getRoutineDao().getRoutineByRowId(context, id);
    }

    /** Saves a routine whose one condition is the built-in condition with this tag and values. */
    static Routine saveWithCondition(Context context, String name, String tag, long uuid, ParameterValues values) {
        RawCondition row = new RawCondition();
        row.setTag(tag);
        row.setPackageName(context.getPackageName());
        row.setComponentType("v3");
        context.getContentResolver().insert(RawCondition.CONTENT_URI, row.makeContentValue());
        RoutineCondition condition = new RoutineCondition();
        condition.setTag(tag);
        condition.setPackageName(context.getPackageName());
        ConditionInstance instance = new ConditionInstance();
        instance.setUuid(uuid);
        instance.setParam(values.toJsonString());
        condition.setInstance(instance);
        Routine routine = new Routine();
        routine.setName(name);
        routine.getConditions().add(condition);
        int id = DaoProvider.getRoutineDao().insertRoutine(context, routine);
        return DaoProvider.getRoutineDao().getRoutineByRowId(context, id);
    }

    /** Marks the routine running, as the engine leaves it once it has started its actions. */
    static void markRunning(Context context, Routine routine) {
        RoutineStateManagerProvider.INSTANCE.getRoutineStateManager().setRoutineState(context, routine.getId(), RoutineState.RUNNING);
    }
}
