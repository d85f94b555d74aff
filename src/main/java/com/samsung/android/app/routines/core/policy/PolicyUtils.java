/*
 * Keeps a set of routine action instance ids whose run is deferred until the screen turns off, and
 * offers checks on a routine's condition and action states and unsupported markers. Deferred ids
 * are stored with a true/false flag as one string in shared preferences under
 * "pending_action_to_screen_off". Each change rewrites that string, then registers a screen-off
 * intent filter with the event delegation manager while entries remain, or unregisters it once the
 * map is empty. startPendingAction schedules PendingActionJobService, whose task calls
 * runPendingAction to run every stored id with its flag, clear the store and unregister.
 */
package com.samsung.android.app.routines.core.policy;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.manager.RoutineAction;
import com.samsung.android.app.routines.core.manager.RoutineCondition;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.p_preload.SepUnionReceiver;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;
import com.samsung.android.game.SemGameManager;
import com.samsung.android.sepunion.SemEventDelegationManager;

import java.util.HashMap;
import java.util.Set;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class PolicyUtils {
    private static final String TAG = "PolicyUtils";

    public static final int JOB_ID_START_SCREEN_OFF_PENDING_ACTION = 0x100;
    public static final String ACTION_SCREEN_OFF_PENDING_ACTION = "com.samsung.android.routine"
            + ".SCREEN_OFF_PENDING_ACTION";

    /**
     * The five display and power tags always defer. wifi_on defers only while a game is in the
     * foreground, and every other tag, or an empty one, does not.
     */
    public static final boolean isScreenOffPendingAction(String tag) {
        if (TextUtils.isEmpty(tag)) return false;

        switch (tag) {
            case "night_mode":
            case "font_size":
            case "screen_zoom":
            case "screen_resolution":
            case "upsm_on":
                return true;
            // If isForegroundGame returns false or throws IllegalStateException, control falls
            // through to default and the result is false.
            case "wifi_on":
                // check Game is running.
                SemGameManager gameManager = new SemGameManager();

                try {
                    if (gameManager.isForegroundGame()) {
                        RoutineLog.d(TAG, "isScreenOffPendingAction: Game is running. wifi action will "
                                + "pending.");
                        return true;
                    }
                } catch (IllegalStateException e) {
                    RoutineLog.d(TAG, "isScreenOffPendingAction: isForegroundGame - IllegalStateException");
                }
            default:
                return false;
        }
    }

    /**
     * Any non-empty stored string counts, even one with no parsable entries. A cleared map is
     * saved as "", so it reads as none.
     */
    public static boolean isExistPendingAction(Context context) {
        String pendingMap = Utils.getSharedPrefsData(context, "pending_action_to_screen_off");
        return !TextUtils.isEmpty(pendingMap);
    }

    /**
     * Negative ids are rejected before the store is touched. For example, with {12=true} stored, a
     * call with (12, false) removes 12, the map becomes empty, "" is saved and the receiver is
     * unregistered.
     */
    public static void pendingActionToScreenOff(Context context, int actionId, boolean supported) {
        if (actionId < 0) {
            RoutineLog.d(TAG, "pendingActionToScreenOff: invalid instance id");
            return;
        }

        HashMap<Integer, String> pendedMap = loadPendedActionIdMap(context);
        if (supported) {
            pendedMap.put(actionId, String.valueOf(true));
        } else {
            // a pending "true" entry and a later "false" cancel each other out
            String prev = pendedMap.get(actionId);
            if (String.valueOf(true).equals(prev)) {
                pendedMap.remove(actionId);
            } else {
                pendedMap.put(actionId, String.valueOf(false));
            }
        }

        saveActiveIdMap(context, pendedMap);
        // Registration is repeated on every change that leaves entries; the same PendingIntent is
        // used each time.
        if (!pendedMap.isEmpty()) {
            registerScreenOffReceiver(context);
            RoutineLog.d(TAG, "pendingActionToScreenOff: pending " + actionId + pendedMap);
        } else {
            unregisterScreenOffReceiver(context);
            RoutineLog.d(TAG, "pendingActionToScreenOff: empty");
        }
    }

    /**
     * Unlike pendingActionToScreenOff, this drops the id whatever its flag is. An absent id leaves
     * the map unchanged, but it is still saved and the receiver is registered again.
     */
    public static void removePendingAction(Context context, int actionId) {
        HashMap<Integer, String> pendedMap = loadPendedActionIdMap(context);

        pendedMap.remove(actionId);

        saveActiveIdMap(context, pendedMap);
        if (!pendedMap.isEmpty()) {
            registerScreenOffReceiver(context);
            RoutineLog.d(TAG, "pendingActionToScreenOff: pending " + actionId + pendedMap);
        } else {
            unregisterScreenOffReceiver(context);
            RoutineLog.d(TAG, "pendingActionToScreenOff: empty");
        }
    }

    private static void unregisterScreenOffReceiver(Context context) {
        RoutineLog.d(TAG, "unregisterScreenOffReceiver");
        // The intent, its action and request code 0 match registerScreenOffReceiver exactly, so
        // getBroadcast yields a PendingIntent equal to the registered one and the unregister call
        // matches it.
        Intent intent = new Intent(context, SepUnionReceiver.class);
        intent.setAction(ACTION_SCREEN_OFF_PENDING_ACTION);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);

        SemEventDelegationManager eventDelegationManager =
                (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");
        eventDelegationManager.unregisterIntentFilter(filter, pendingIntent);
    }

    private static void registerScreenOffReceiver(Context context) {
        RoutineLog.d(TAG, "registerScreenOffReceiver");
        // Must stay identical to the intent in unregisterScreenOffReceiver, or the later
        // unregister would not match this registration.
        Intent intent = new Intent(context, SepUnionReceiver.class);
        intent.setAction(ACTION_SCREEN_OFF_PENDING_ACTION);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);

        SemEventDelegationManager eventDelegationManager =
                (SemEventDelegationManager) SemApiWrapper.getSystemService(context, "semeventdelegator");
        eventDelegationManager.registerIntentFilter(filter, pendingIntent);
    }

    private static void saveActiveIdMap(Context context, HashMap<Integer, String> activeIds) {
        Utils.putSharedPrefsData(context, "pending_action_to_screen_off", convertToString
                (activeIds));
    }

    /**
     * Parses the "id#flag&id#flag" format written by convertToString. Pieces without a '#' are
     * skipped. A non-numeric id makes Integer.parseInt throw NumberFormatException. A stored ""
     * splits into [""], whose one piece has no '#', so the result is an empty map.
     */
    private static HashMap<Integer, String> loadPendedActionIdMap(Context context) {
        String pendingMap = Utils.getSharedPrefsData(context, "pending_action_to_screen_off");
        RoutineLog.d(TAG, "loadPendedActionIdMap: " + pendingMap);

        HashMap<Integer, String> result = new HashMap<>();
        if (pendingMap != null) {
            String[] ary = pendingMap.split("&");
            for (String str : ary) {
                String[] entry = str.split("#");
                if (entry.length > 1) {
                    Integer key = Integer.parseInt(entry[0]);
                    result.put(key, entry[1]);
                }
            }
        }
        return result;
    }

    /**
     * Entries come out in HashMap key order, not the order they were added. An empty or null map
     * gives "", which isExistPendingAction reads as no pending actions.
     */
    private static String convertToString(HashMap<Integer, String> ids) {
        // 12#true&13#false&14#false
        if (ids == null || ids.isEmpty()) {
            return "";
        }

        // The buffer stays null until the first entry, so '&' is written only between entries. The
        // map is non-empty here, so it is never null at return.
        StringBuffer sb = null;
        Set<Integer> keys = ids.keySet();
        String value = null;
        for (Integer id : keys) {
            value = ids.get(id);
            if (sb == null) {
                sb = new StringBuffer();
            } else {
                sb.append("&");
            }
            sb.append(id);
            sb.append("#");
            sb.append(value);
        }

        return sb.toString();
    }

    /**
     * Runs every stored id, then clears the store and unregisters the receiver whatever those runs
     * did.
     */
    public static void runPendingAction(Context context) {
        HashMap<Integer, String> pendingMap = loadPendedActionIdMap(context);
        Set<Integer> ids = pendingMap.keySet();
        RoutineLog.d(TAG, "runPendingAction: size=" + ids.size() + pendingMap);
        RoutineManager routineManager = RoutineManager.getInstance(context);
        for (int id : ids) {
            // Boolean.valueOf(String) is true only for "true", ignoring case, so "false" or any
            // other text passes false.
            routineManager.runActionByActionInstanceId(id, Boolean.valueOf(pendingMap.get(id)));
        }
        pendingMap.clear();

        saveActiveIdMap(context, pendingMap);
        unregisterScreenOffReceiver(context);
        RoutineLog.d(TAG, "runPendingAction: clear " + pendingMap);
    }

    public static void startPendingAction(Context context) {
        RoutineLog.d(TAG, "startPendingAction");
        // A fixed job id means scheduling again replaces a job with that id that has not run yet,
        // rather than queuing a second one.
        PendingActionJobService.start(context, JOB_ID_START_SCREEN_OFF_PENDING_ACTION);
    }

    /**
     * A null routine is invalid. A routine with no conditions passes, since the loop has nothing
     * to reject.
     */
    public static boolean isConditionValidState(Routine routine) {
        if (routine == null) {
            return false;
        }
        for (RoutineCondition condition : routine.getConditions()) {
            if (!isValidState(condition)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isActionValidState(Routine routine) {
        if (routine == null) {
            return false;
        }
        for (RoutineAction action : routine.getActions()) {
            if (!isValidState(action)) {
                return false;
            }
        }
        return true;
    }


    /**
     * A checked state of 0 is never written, and a nonzero state is written only when it differs.
     * For example, stored 1 with checked 2 updates; checked 0 or 1 leaves it as it is.
     */
    public static void updateValidState(Context context, RoutineCondition condition) {
        RoutineManager routineManager = RoutineManager.getInstance(context);
        int validState = routineManager.checkValidState(condition);

        RoutineLog.d(TAG, "updateValidState: " + condition.getInstance().getValidState() + "->" + validState);
        if (validState != 0 && condition.getInstance().getValidState() != validState) {
            routineManager.updateValidState(context, condition, validState);
        }
    }

    /**
     * Only states 0 and 1 count as valid; any other value makes the condition, and so the whole
     * routine, invalid.
     */
    public static boolean isValidState(RoutineCondition condition) {
        int validState = condition.getInstance().getValidState();
        return validState == 0 || validState == 1;
    }

    public static boolean isValidState(RoutineAction action) {
        int validState = action.getInstance().getValidState();
        return validState == 0 || validState == 1;
    }

    /**
     * True only when the condition instance extra equals "unsupport_condition" exactly. A null
     * condition, null instance or empty extra gives false.
     */
    public static boolean isUnsupportConditon(RoutineCondition condition) {
        if (condition == null || condition.getInstance() == null) return false;

        String conditionExgra = condition.getInstance().getConditionInstanceExtra();
        if (TextUtils.isEmpty(conditionExgra)) return false;

        return "unsupport_condition".contentEquals(conditionExgra);
    }

    public static boolean hasUnsupportCondition(Routine routine) {
        if (routine == null) return false;

        for (RoutineCondition condition : routine.getConditions()) {
            if (PolicyUtils.isUnsupportConditon(condition)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same rule as for conditions, matching the action instance extra against "unsupport_action".
     */
    public static boolean isUnsupportAction(RoutineAction action) {
        if (action == null || action.getInstance() == null) return false;

        String conditionExgra = action.getInstance().getActionInstanceExtra();
        if (TextUtils.isEmpty(conditionExgra)) return false;

        return "unsupport_action".contentEquals(conditionExgra);
    }

    public static boolean hasUnsupportAction(Routine routine) {
        if (routine == null) return false;

        for (RoutineAction action : routine.getActions()) {
            if (PolicyUtils.isUnsupportAction(action)) {
                return true;
            }
        }

        return false;
    }

    /**
     * The tag is checked before reading preferences, so tags that never defer skip the read. A
     * stored wifi_on id reports false while no game is in the foreground. A stored id counts with
     * either flag.
     */
    public static boolean isPendedAction(Context context, RoutineAction action) {
        if (!isScreenOffPendingAction(action.getTag())) {
            return false;
        }

        int id = action.getInstance().getId();
        HashMap<Integer, String> pendedMap = loadPendedActionIdMap(context);

        return pendedMap.get(id) != null;
    }
}
