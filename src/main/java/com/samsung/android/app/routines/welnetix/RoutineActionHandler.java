/*
 * Handles incoming actions by method name. It maps routine names from the request bundle to stored
 * routines and can turn them on or off, start or stop them, or open the main settings screen.
 * executeAction switches on the action string, and each handler returns a JSON string that goes to
 * the optional callback. The four routine handlers all read names through
 * getRoutineNameFromWelnetixData and act only on the first name that matches a routine. They
 * report what they found and did through composeWelnetixReturn, and treat automatic and manual
 * routines differently.
 */
package com.samsung.android.app.routines.welnetix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;

import com.android.internal.util.ArrayUtils;
import com.samsung.android.app.routines.core.manager.Routine;
import com.samsung.android.app.routines.core.manager.RoutineManager;
import com.samsung.android.app.routines.ui.main.RoutineSettingsMainTabActivity;
import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.util.Utils;
import com.samsung.android.sdk.bixby2.action.ActionHandler;
import com.samsung.android.sdk.bixby2.action.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class RoutineActionHandler extends ActionHandler {
    private static final String TAG = RoutineActionHandler.class.getSimpleName();


    /**
     * WelnetixAction Method
     */
    public static final String METHOD_TURN_ON_ROUTINE = "welnetix.routinesApp.TurnOnRoutines";
    /**
     * The action value passed to executeAction must equal one of these strings exactly, or no
     * handler runs.
     */
    public static final String METHOD_TURN_OFF_ROUTINE = "welnetix.routinesApp.TurnOffRoutines";
    public static final String METHOD_START_ROUTINE = "welnetix.routinesApp.StartRoutines";
    public static final String METHOD_STOP_ROUTINE = "welnetix.routinesApp.StopRoutines";
    public static final String METHOD_GOTO_MAIN_SCREEN = "welnetix.routinesApp.GotoMainScreen";

    /**
     * WelnetixAction Parameter Input
     */
    private static final String INPUT_ROUTINE_NAME = "routineName";

    /**
     * WelnetixAction Parameter Output
     */
    public static final String ACTION_RESULT = "result";
    public static final String ACTION_VALUE = "value";

    /**
     * WelnetixAction Return
     */
    public static final String SUCCESS = "success";
    /**
     * Keys of the JSON object built by composeWelnetixReturn; a caller reads the outcome of the
     * four routine handlers through them.
     */
    private static final String RETURN_EXIST = "exist";
    private static final String RETURN_AVAILABLE = "available";
    private static final String RETURN_ALREADY_SET = "alreadyset";
    private static final String RETURN_AUTO = "auto";

    @Override
    public void executeAction(Context context, String action, Bundle params, @Nullable ResponseCallback callback) {
        RoutineLog.d(TAG, "executeAction: " + action);
        // An action that matches no case leaves res as the empty string, so the callback then gets
        // "" instead of a JSON object.
        String res = "";
        switch (action) {
            case METHOD_GOTO_MAIN_SCREEN:
                res = welnetixGotoMainScreen(context);
                break;
            case METHOD_TURN_ON_ROUTINE:
                res = welnetixTurnOnRoutine(context, params);
                break;
            case METHOD_TURN_OFF_ROUTINE:
                res = welnetixTurnOffRoutine(context, params);
                break;
            case METHOD_START_ROUTINE:
                res = welnetixStartRoutine(context, params);
                break;
            case METHOD_STOP_ROUTINE:
                res = welnetixStopRoutine(context, params);
                break;
        }

        // The callback may be null; the action still runs, but its result string is then
        // discarded.
        if (callback != null) {
            callback.onComplete(res);
        }
    }

    private String welnetixGotoMainScreen(Context context) {
        Intent intent = new Intent(context, RoutineSettingsMainTabActivity.class);
        // A Context that is not an Activity can only start an activity with FLAG_ACTIVITY_NEW_TASK
        // set, and Android throws otherwise.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Reports {"result":"success"} once startActivity returns, without checking the screen
        // itself.
        return convertResultToJSONType(SUCCESS);
    }

    /**
     * Wraps a message under the "result" key, for example "success" becomes {"result":"success"};
     * if put throws, the exception is only printed and "{}" is returned.
     */
    protected String convertResultToJSONType(String message) {
        JSONObject result = new JSONObject();
        try {
            result.put(RoutineActionHandler.ACTION_RESULT, message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    private ArrayList<String> getRoutineNameFromWelnetixData(Bundle params) {
        ArrayList<String> routineNameList = new ArrayList<>();
        // The request nests its parameters as a serialized HashMap under "params"; routineName
        // inside it is expected to hold a List of String, and both casts are unchecked.
        HashMap temp = (HashMap) params.getSerializable("params");
        Set<String> keys = temp.keySet();
        for (String key : keys) {
            RoutineLog.d(TAG, "getRoutineNameFromWelnetixData: key=" + key + " param=" + temp.get(key));
        }
        List<String> routineList = (List<String>) temp.get(INPUT_ROUTINE_NAME);
        // ArrayUtils.isEmpty treats both a missing and an empty list as empty, so the method
        // returns an empty list and every caller falls through to its "not found" return.
        if (!ArrayUtils.isEmpty(routineList)) {
            routineNameList.addAll(routineList);
        } else {
            RoutineLog.d(TAG, "getRoutineNameFromWelnetixData: Invalid param");
        }
        return routineNameList;
    }

    /**
     * Builds the reply with "exist" as the string "true" or "false" and the other three keys as
     * JSON booleans, e.g. (true, true, false, true) gives exist "true", available true, alreadyset
     * false, auto true.
     */
    private String composeWelnetixReturn(boolean isExist, boolean isAvailable, boolean isAlreadySet, boolean isAuto) {
        JSONObject result = new JSONObject();
        try {
            result.put(RETURN_EXIST, Boolean.toString(isExist));
            result.put(RETURN_AVAILABLE, isAvailable);
            result.put(RETURN_ALREADY_SET, isAlreadySet);
            result.put(RETURN_AUTO, isAuto);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

    private String welnetixStopRoutine(Context context, Bundle params) {
        // Names are tried in order and names with no similar routine are skipped; the return
        // inside the loop means only the first match is acted on.
        ArrayList<String> routineNameList = getRoutineNameFromWelnetixData(params);
        for (String inputName : routineNameList) {
            RoutineManager routineManager = RoutineManager.getInstance(context);
            Routine targetRoutine = routineManager.getSimilarRoutineByName(inputName);
            if (targetRoutine != null) {
                boolean alreadyStopped, isAvailable;
                final boolean isAuto = !targetRoutine.isManualRoutine();
                RoutineLog.d(TAG, "welnetixStopRoutine: " + inputName + " id=" + targetRoutine.getId());
                if (isAuto) {
                    // An automatic routine counts as available only when the routine service is on
                    // and the routine itself is enabled.
                    isAvailable = (Utils.isRoutineServiceEnable(context) && targetRoutine.isEnabled());
                    // alreadyStopped can only be true when the routine is available, so an
                    // unavailable routine reports alreadyset false.
                    alreadyStopped = isAvailable && !targetRoutine.isRunning(context);
                    if (isAvailable && !alreadyStopped) {
                        // action type 2: stop the running routine
                        RoutineManager.getInstance(context).runActionByRoutineId(targetRoutine.getId(), 2);
                    }
                } else {
                    // Manual routines ignore the enabled flag; only the service state decides
                    // availability.
                    isAvailable = Utils.isRoutineServiceEnable(context);
                    alreadyStopped = isAvailable && !targetRoutine.isRunning(context);
                    if (isAvailable && !alreadyStopped) {
                        // Passing false asks RoutineManager to stop the manual run that is in
                        // progress.
                        RoutineManager.getInstance(context).manualRunActionByRoutineId(targetRoutine.getId(), false);
                    }
                }
                return composeWelnetixReturn(true, isAvailable, alreadyStopped, isAuto);
            }
        }
        // Reached when the list is empty or no name matches; every flag is false, including
        // available, even if the service is on.
        return composeWelnetixReturn(false, false, false, false);
    }

    private String welnetixStartRoutine(Context context, Bundle params) {
        ArrayList<String> routineNameList = getRoutineNameFromWelnetixData(params);
        for (String inputName : routineNameList) {
            Routine targetRoutine = RoutineManager.getInstance(context).getSimilarRoutineByName(inputName);
            if (targetRoutine != null) {
                boolean isAvailable, alreadyStarted = false;
                final boolean isAuto = !targetRoutine.isManualRoutine();
                // The running state is read before any start, so alreadyset reports the state
                // before the call, not after it.
                final boolean isRunning = targetRoutine.isRunning(context);
                RoutineLog.d(TAG, "welnetixStartRoutine: " + inputName + " id=" + targetRoutine.getId());
                if (isAuto) {
                    // automatic routines are only reported, not started here
                    isAvailable = (Utils.isRoutineServiceEnable(context) && targetRoutine.isEnabled());
                    if (isAvailable) {
                        alreadyStarted = isRunning;
                    }
                } else {
                    isAvailable = Utils.isRoutineServiceEnable(context);
                    if (isAvailable) {
                        // Example: a manual routine that is not running with the service on is
                        // started here and reports exist "true", available true, alreadyset false,
                        // auto false.
                        if (!isRunning) {
                            RoutineManager.getInstance(context).manualRunActionByRoutineId(targetRoutine.getId(), true);
                        }
                        alreadyStarted = isRunning;
                    }
                }
                return composeWelnetixReturn(true, isAvailable, alreadyStarted, isAuto);
            }
        }

        return composeWelnetixReturn(false, false, false, false);
    }

    private String welnetixTurnOffRoutine(Context context, Bundle params) {
        ArrayList<String> routineNameList = getRoutineNameFromWelnetixData(params);
        // Service state is read once before the loop, and unlike start and stop it is also
        // reported in the "not found" reply.
        boolean isAvaliable = Utils.isRoutineServiceEnable(context);
        for (String inputName : routineNameList) {
            Routine targetRoutine = RoutineManager.getInstance(context).getSimilarRoutineByName(inputName);
            if (targetRoutine != null) {
                final boolean isAuto = !targetRoutine.isManualRoutine();
                RoutineLog.d(TAG, "welnetixTurnOffRoutine: " + inputName + " id=" + targetRoutine.getId());
                // With the service off, the first matching routine is reported with available
                // false and left unchanged.
                if (!isAvaliable) {
                    return composeWelnetixReturn(true, isAvaliable, false, isAuto);
                }
                boolean alreadyTurnedOff;
                if (isAuto) {
                    // For automatic routines, turning off means clearing the enabled flag; for
                    // manual ones it means stopping a run in progress.
                    alreadyTurnedOff = !targetRoutine.isEnabled();
                    if (!alreadyTurnedOff) {
                        targetRoutine.setEnable(false);
                        // setEnable only changes the local Routine object; update passes the
                        // changed routine back to RoutineManager.
                        RoutineManager.getInstance(context).update(targetRoutine);
                    }
                } else {
                    alreadyTurnedOff = !targetRoutine.isRunning(context);
                    if (!alreadyTurnedOff) {
                        RoutineManager.getInstance(context).manualRunActionByRoutineId(targetRoutine.getId(), false);
                    }
                }
                return composeWelnetixReturn(true, isAvaliable, alreadyTurnedOff, isAuto);
            }
        }
        // No matching name gives exist "false" together with the service state read earlier.
        return composeWelnetixReturn(false, isAvaliable, false, false);
    }

    private String welnetixTurnOnRoutine(Context context, Bundle params) {
        ArrayList<String> routineNameList = getRoutineNameFromWelnetixData(params);
        // Mirrors welnetixTurnOffRoutine with the flags inverted: automatic routines get enabled,
        // and manual routines are run.
        boolean isAvaliable = Utils.isRoutineServiceEnable(context);
        for (String inputName : routineNameList) {
            Routine targetRoutine = RoutineManager.getInstance(context).getSimilarRoutineByName(inputName);
            if (targetRoutine != null) {
                final boolean isAuto = !targetRoutine.isManualRoutine();
                RoutineLog.d(TAG, "welnetixTurnOnRoutine: " + inputName + " id=" + targetRoutine.getId());
                if (!isAvaliable) {
                    return composeWelnetixReturn(true, isAvaliable, false, isAuto);
                }
                boolean alreadyTurnedOn;
                if (isAuto) {
                    // alreadyset true means the routine was already enabled, so nothing is written
                    // back.
                    alreadyTurnedOn = targetRoutine.isEnabled();
                    if (!alreadyTurnedOn) {
                        targetRoutine.setEnable(true);
                        RoutineManager.getInstance(context).update(targetRoutine);
                    }
                } else {
                    // For a manual routine, "on" means running; if it is already running,
                    // alreadyset is true and it is not started again.
                    alreadyTurnedOn = targetRoutine.isRunning(context);
                    if (!alreadyTurnedOn) {
                        RoutineManager.getInstance(context).manualRunActionByRoutineId(targetRoutine.getId(), true);
                    }
                }
                return composeWelnetixReturn(true, isAvaliable, alreadyTurnedOn, isAuto);
            }
        }
        // Same "not found" reply as turning off, carrying the service state read before the loop.
        return composeWelnetixReturn(false, isAvaliable, false, false);
    }
}
