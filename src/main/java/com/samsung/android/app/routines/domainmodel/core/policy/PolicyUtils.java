/*
 * Holds routine actions that must wait for the screen to turn off, and refreshes the stored
 * support and validity states of actions and conditions. Pending actions live in one shared
 * preference as "id#value&id#value" text. Every change loads that text into a SparseArray, edits
 * it, writes it back, and then registers or unregisters a screen-off delegation whose broadcast
 * goes to SepSystemUnionReceiver with ACTION_SCREEN_OFF_PENDING. That receiver calls
 * startPendingAction, which schedules PendingActionJobService, and the job calls runPendingActions
 * to execute the list and clear it. The update* methods query the action or condition provider
 * synchronously and write the results through the DAOs.
 */
package com.samsung.android.app.routines.domainmodel.core.policy;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.SparseArray;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.condition.load.contract.RoutineActionDao;
import com.samsung.android.app.routines.condition.load.contract.RoutineConditionDao;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.summary.RoutineItemAttributeUtils;
import com.samsung.android.app.routines.datamodel.data.ActionInstance;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;
import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory;
import com.samsung.android.app.routines.domainmodel.core.execution.RoutineExecutionStore;
import com.samsung.android.app.routines.domainmodel.core.instances.DomainInstances;
import com.samsung.android.app.routines.domainmodel.core.provider.model.ActionProvider;
import com.samsung.android.app.routines.domainmodel.core.provider.model.ConditionProvider;
import com.samsung.android.app.routines.domainmodel.core.provider.model.ExecutionResult;
import com.samsung.android.app.routines.domainmodel.core.sepunion.SepSystemUnionReceiver;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.platform.SemApiWrapper;
import com.samsung.android.sepunion.SemEventDelegationManager;


import java.util.ArrayList;
import java.util.List;
import io.reactivex.Completable;

@SuppressWarnings("unused")
public class PolicyUtils {
    private static final String TAG = "PolicyUtils";

    /**
     * Must match the action string that SepSystemUnionReceiver checks for, since the receiver
     * keeps its own copy of this value.
     */
    private static final String ACTION_SCREEN_OFF_PENDING = "com.samsung.android.routine.SCREEN_OFF_PENDING_ACTION";
    private static final String KEY_PENDING_ACTION_TO_SCREEN_OFF = "pending_action_to_screen_off";
    /**
     * Because the job id is fixed, repeated startPendingAction calls replace one another instead
     * of queuing several jobs.
     */
    private static final int JOB_ID_PENDING_ACTION = 256;

    public static void clearActionValidState(Context context, RoutineAction action) {
        ActionInstance instance = action.getInstance();
        if (instance == null) {
            RoutineLog.error(TAG, "clearActionValidState: instance is null");
            return;
        }
        // State 1 is set both on the in-memory instance and in the action table, so the two stay
        // in step. A null instance changes neither.
        instance.setValidState(1);
        DaoProvider.getActionDao().updateActionState(context, instance.getId(), 1);
    }

    public static boolean hasPendingScreenOffAction(Context context) {
        // This is true while at least one id is stored, because saving an empty map writes ""
        // through toPrefString.
        return !TextUtils.isEmpty(Pref.getSharedPrefsData(context, KEY_PENDING_ACTION_TO_SCREEN_OFF));
    }

    public static boolean isSupportedSettingKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        // The six display keys are always supported. "wifi_on" is supported only while
        // SemApiWrapper reports a foreground game; otherwise it breaks out to false, as any other
        // key does.
        switch (key) {
            case "night_mode":
            case "font_size":
            case "screen_zoom":
            case "screen_layout_and_zoom":
            case "screen_resolution":
            case "motion_smoothness_and_screen_resolution":
                return true;
            case "wifi_on":
                if (SemApiWrapper.isForegroundGameRunning()) {
                    return true;
                }
                break;
        }

        return false;
    }

    public static boolean isValidState(RoutineAction action) {
        ActionInstance instance = action.getInstance();
        if (instance == null) {
            RoutineLog.error(TAG, "isValidState: action's instance is null");
            return false;
        }

        // The instance's index holds the stored valid state. RESULT_OK and RESULT_UNKNOWN count as
        // valid for any action, RESULT_ACTION_SUSPENDED counts only for delay or confirmation
        // actions, and every other code is invalid.
        int validState = action.getInstance().getIndex();
        if (validState == ExecutionResult.ResultCode.RESULT_OK.getValue()) {
            return true;
        }

        if (validState == ExecutionResult.ResultCode.RESULT_UNKNOWN.getValue()) {
            return true;
        }

        return RoutineItemAttributeUtils.isDelayOrConfirmationAction(action)
                && validState == ExecutionResult.ResultCode.RESULT_ACTION_SUSPENDED.getValue();
    }

    /**
     * Parses the stored text back into an id-to-value map; for example, "12#true&7#false" yields 7
     * to "false" and 12 to "true". A null or empty preference gives an empty map, pieces without
     * "#" are skipped, and a repeated id keeps its last value. A non-numeric id makes
     * Integer.parseInt throw NumberFormatException.
     */
    private static
    SparseArray<String> loadPendingActions(Context context) {
        String data = Pref.getSharedPrefsData(context, KEY_PENDING_ACTION_TO_SCREEN_OFF);
        SparseArray<String> actions = new SparseArray<>();
        if (data != null) {
            String[] pairedConditionsStr = data.split("&");
            for (String pairedConditionStr : pairedConditionsStr) {
                String[] keyValue = pairedConditionStr.split("#");
                if (keyValue.length > 1) {
                    actions.put(Integer.parseInt(keyValue[0]), keyValue[1]);
                }
            }
        }

        return actions;
    }

    public static void setPendingActionToScreenOff(Context context, int actionInstanceId, boolean beActivate) {
        RoutineLog.info(TAG, "pendingActionToScreenOff: actionInstanceId=" + actionInstanceId +
                ", beActivate=" + beActivate);
        // Negative ids are ignored and leave both the stored list and the receiver registration
        // untouched.
        if (actionInstanceId < 0) {
            return;
        }

        SparseArray<String> pendingActions = loadPendingActions(context);
        // put replaces the flag of an id that is already pending, so each action is held once with
        // its latest beActivate value.
        pendingActions.put(actionInstanceId, String.valueOf(beActivate));
        savePendingActions(context, pendingActions);
        // The receiver is registered again on every change. Because the same intent, request code
        // 0 and FLAG_UPDATE_CURRENT are used, this yields the same PendingIntent rather than a new
        // one.
        if (pendingActions.size() != 0) {
            registerScreenOffReceiver(context);
            RoutineLog.info(TAG, "pendingActionToScreenOff: pended list - " + pendingActions);
        } else {
            unregisterScreenOffReceiver(context);
            RoutineLog.info(TAG, "pendingActionToScreenOff: pended list is empty");
        }
    }

    private static void registerScreenOffReceiver(Context context) {
        RoutineLog.info(TAG, "registerScreenOffReceiver");
        // The intent targets SepSystemUnionReceiver with ACTION_SCREEN_OFF_PENDING, the branch of
        // its onReceive that starts the pending job. unregisterScreenOffReceiver builds an
        // identical intent with the same request code so that its PendingIntent equals this one.
        Intent screenOffIntent = new Intent(context, SepSystemUnionReceiver.class);
        screenOffIntent.setAction(ACTION_SCREEN_OFF_PENDING);
        screenOffIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent screenOffPendingIntent = PendingIntent.getBroadcast(context, 0, screenOffIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        IntentFilter screenOffFilter = new IntentFilter();
        screenOffFilter.addAction(Intent.ACTION_SCREEN_OFF);
        SemEventDelegationManager semEventDelegationManager = (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");
        semEventDelegationManager.registerIntentFilter(screenOffFilter, screenOffPendingIntent);
    }

    public static void removePendingAction(Context context, int actionInstanceId) {
        RoutineLog.info(TAG, "removePendingAction: actionInstanceId=" + actionInstanceId);
        SparseArray<String> pendingActions = loadPendingActions(context);
        // Removing an id that is not pending leaves the map unchanged, but the list is still saved
        // and the registration refreshed.
        pendingActions.remove(actionInstanceId);
        savePendingActions(context, pendingActions);
        if (pendingActions.size() != 0) {
            registerScreenOffReceiver(context);
            RoutineLog.info(TAG, "removePendingAction: pended list - " + pendingActions);
        } else {
            unregisterScreenOffReceiver(context);
            RoutineLog.info(TAG, "removePendingAction: pended list is empty");
        }
    }

    /**
     * Calls runPendingAction for every pending id with its stored flag; any value but "true"
     * (ignoring case) parses as false.
     */
    public static Completable runPendingActions(Context context) {
        // The whole list is read once, and each id's stored flag becomes one Completable from
        // RoutineExecutionStore.runPendingAction.
        SparseArray<String> pendingActions = loadPendingActions(context);
        RoutineLog.info(TAG, "runPendingAction: pending list - " + pendingActions);
        List<Completable> executionResults = new ArrayList<>();
        RoutineExecutionStore executionStore = ExecutionFactory.provideExecutionStore(context);
        for (int idx = 0; idx < pendingActions.size(); idx++) {
            int key = pendingActions.keyAt(idx);
            executionResults.add(executionStore.runPendingAction(key, Boolean.parseBoolean(pendingActions.get(key))));
        }

        // The list is cleared, saved as "" and the screen-off registration dropped before the
        // merged Completable is returned. The preference is therefore emptied even if an execution
        // later fails, and the next screen-off finds nothing to run.
        pendingActions.clear();
        savePendingActions(context, pendingActions);
        unregisterScreenOffReceiver(context);

        // merge completes once every action's Completable completes and signals an error as soon
        // as one of them fails. With no pending ids the list is empty, so the result completes
        // immediately.
        return Completable.merge(executionResults);
    }

    private static void savePendingActions(Context context, SparseArray<String> actions) {
        Pref.putSharedPrefsData(context, KEY_PENDING_ACTION_TO_SCREEN_OFF, toPrefString(actions));
    }

    public static void startPendingAction(Context context) {
        RoutineLog.info(TAG, "startPendingAction");

        // The actions run later in PendingActionJobService.onStartJob, not during this call.
        PendingActionJobService.schedule(context, JOB_ID_PENDING_ACTION);
    }

    private static void unregisterScreenOffReceiver(Context context) {
        RoutineLog.info(TAG, "unregisterScreenOffReceiver");
        // Rebuilds the exact intent, flags and request code used by registerScreenOffReceiver, so
        // the PendingIntent passed to unregisterIntentFilter equals the registered one.
        Intent screenOffIntent = new Intent(context, SepSystemUnionReceiver.class);
        screenOffIntent.setAction(ACTION_SCREEN_OFF_PENDING);
        screenOffIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent screenOffPendingIntent = PendingIntent.getBroadcast(context, 0, screenOffIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        IntentFilter screenOffFilter = new IntentFilter();
        screenOffFilter.addAction(Intent.ACTION_SCREEN_OFF);
        SemEventDelegationManager semEventDelegationManager = (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");
        semEventDelegationManager.unregisterIntentFilter(screenOffFilter, screenOffPendingIntent);
    }

    public static int updateActionSupportState(Context context, RoutineAction action) {
        ActionProvider actionProvider = DomainInstances.getActionProvider();
        RoutineActionDao actionDao = DaoProvider.getActionDao();

        // blockingGet holds the calling thread until the provider emits, and a provider error is
        // thrown from here.
        int isSupport = actionProvider.isSupported(context, action).blockingGet();

        RoutineLog.debug(TAG, "updateActionSupportState" +
                " - actionId=" + action.getTagWithInstanceId() + ", isSupport=" + isSupport);

        // The support value is written on every call, first to the action table and then to the
        // in-memory action.
        actionDao.insertAction(context, action, isSupport);
        action.setSupportState(isSupport);
        return isSupport;
    }

    public static int updateActionValidState(Context context, RoutineAction action) {
        if (action.getInstance() == null) {
            RoutineLog.error(TAG, "updateActionValidState - instance is null");
            return 0;
        }

        int prevValidState = action.getInstance().getIndex();
        // A non-zero stored state is returned as is, without asking the provider; only state 0
        // leads to isValid. For example, a stored 1 returns 1, while a stored 0 triggers a fresh
        // check.
        if (prevValidState != 0) {
            RoutineLog.error(TAG, "updateActionValidState" +
                    " - return previous valid state. prevValidState=" + prevValidState);
            return prevValidState;
        }

        ActionProvider actionProvider = DomainInstances.getActionProvider();

        int validState = actionProvider.isValid(context, action).blockingGet();

        RoutineLog.debug(TAG, "updateActionValidState" +
                " - actionId=" + action.getTagWithInstanceId() + ", validState=" + validState);

        // prevValidState is 0 here, so a write happens only when the provider reports a non-zero
        // state. A result of 0 leaves both the instance and the table unchanged.
        if (prevValidState != validState) {
            RoutineActionDao actionDao = DaoProvider.getActionDao();
            action.getInstance().setValidState(validState);
            actionDao.updateActionState(context, action.getInstance().getId(), validState);
        }

        return validState;
    }

    public static int updateConditionSupportState(Context context, RoutineCondition condition) {
        ConditionProvider conditionProvider = DomainInstances.getConditionProvider();
        RoutineConditionDao conditionDao = DaoProvider.getConditionDao();

        // Like updateActionSupportState, this blocks on the provider and always writes the result
        // to the condition table and to the condition.
        int isSupport = conditionProvider.isSupport(context, condition).blockingGet();

        RoutineLog.debug(TAG, "updateConditionSupportState"
                + " - conditionId=" + condition.getTagWithInstanceId() + ", isSupport=" + isSupport);

        conditionDao.insertCondition(context, condition, isSupport);
        condition.setSupportState(isSupport);
        return isSupport;
    }

    public static void updateConditionValidState(Context context, RoutineCondition condition) {
        if (condition.getInstance() == null) {
            RoutineLog.error(TAG, "updateConditionValidState - instance is null");
            return;
        }

        ConditionProvider conditionProvider = DomainInstances.getConditionProvider();
        // Blocks for the provider's validity, then writes it through the condition DAO only when
        // it differs from the instance's index. This method itself does not set the new state on
        // the instance.
        int validState = conditionProvider.getConditionValidity(context, condition).blockingGet();

        RoutineLog.debug(TAG, "updateConditionValidState"
                + " - conditionId=" + condition.getTagWithInstanceId() + ", validState=" + validState);

        if (validState != condition.getInstance().getIndex()) {
            DaoProvider.getConditionDao().updateCondition(context, condition, validState);
        }
    }

    // Serializes as "id#value&id#value..."
    private static String toPrefString(SparseArray<String> actions) {
        // Null or empty input gives "", which hasPendingScreenOffAction reads as nothing pending.
        if (actions == null || actions.size() == 0) {
            return "";
        }

        StringBuffer buffer = null;
        // SparseArray keys iterate in ascending order, so {12:"true", 7:"false"} becomes
        // "7#false&12#true". "&" goes before every entry except the first, and buffer is non-null
        // at the return because the empty case already returned.
        for (int idx = 0; idx < actions.size(); idx++) {
            int key = actions.keyAt(idx);
            String value = actions.get(key);

            if (buffer == null) {
                buffer = new StringBuffer();
            } else {
                buffer.append("&");
            }

            buffer.append(key);
            buffer.append("#");
            buffer.append(value);
        }

        return buffer.toString();
    }

    public static void updateTpoValidState(Context context, RoutineCondition condition, int exceptionType) {
        if (condition.getInstance() == null) {
            RoutineLog.error(TAG, "updateTPOValidState: condition instance is null");
            return;
        }
        RoutineLog.debug(TAG, "updateTPOValidState: conditionId=" + condition.getTagWithInstanceId() + ", exceptionType=" + exceptionType);
        // exceptionType is stored directly as the condition's state, and only when it differs from
        // the current index; no provider is consulted.
        if (exceptionType != condition.getInstance().getIndex()) {
            DaoProvider.getConditionDao().updateCondition(context, condition, exceptionType);
        }
    }
}
