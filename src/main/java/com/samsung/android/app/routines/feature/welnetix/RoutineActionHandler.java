/*
 * Answers Welnetix voice actions and returns JSON strings to the caller. Four routine actions read
 * routine names from the bundle, act on the first name that resolves to a routine, and answer with
 * four flags: exist, available, alreadyset and auto. If the bundle's actionType is "background",
 * these actions only report state and change nothing. Changes are saved or run through RxJava on
 * the io scheduler, and the callback is answered from the observer. Two actions open screens and
 * answer with a result string. Two other actions switch the whole routines service on or off.
 */
package com.samsung.android.app.routines.feature.welnetix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.condition.load.contract.RoutineDao;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.logging.RoutineLogHelper;
import com.samsung.android.app.routines.navigation.NavigationGuideHolder;
import com.samsung.android.app.routines.summary.ServiceStatus;
import com.samsung.android.app.routines.state.provider.RoutineStateManagerProvider;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.domainmodel.core.execution.factory.ExecutionFactory;
import com.samsung.android.app.routines.domainmodel.core.execution.RoutineExecutionCommand;
import com.samsung.android.app.routines.domainmodel.core.execution.RoutineExecutionStore;
import com.samsung.android.app.routines.domainmodel.core.execution.RoutineRunStore;
import com.samsung.android.app.routines.collections.ListUtils;
import com.samsung.android.sdk.bixby2.action.ActionHandler;
import com.samsung.android.sdk.bixby2.action.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Maps Welnetix action names to routine operations and answers with JSON strings. Every handled
 * action passes exactly one result to callback.onComplete, either directly or from an asynchronous
 * completion.
 */
public class RoutineActionHandler extends ActionHandler {
    /**
     * Used only to look up routines by name.
     */
    private RoutineDao manager = DaoProvider.getRoutineDao();

    @Override
    public void executeAction(Context context, String action, Bundle bundle, ResponseCallback callback) {
        String result;
        RoutineLog.debug("RoutineActionHandler", "executeAction: " + action);
        // With no callback nothing is done and no response is given.
        if (callback == null) {
            RoutineLog.error("RoutineActionHandler", "responseCallback is null");
            return;
        }
        switch (action) {
            case "welnetix.routinesApp.TurnOffWelnetixRoutines":
                setWelnetixRoutinesEnabled(context, callback, false);
                return;
            case "welnetix.routinesApp.StopRoutines":
                stopRoutines(context, bundle, callback);
                return;
            case "welnetix.routinesApp.TurnOffRoutines":
                turnOffRoutines(context, bundle, callback);
                return;
            case "welnetix.routinesApp.GotoMainScreen":
                result = gotoMainScreen(context);
                break;
            case "welnetix.routinesApp.StartRoutines":
                startRoutines(context, bundle, callback);
                return;
            case "welnetix.routinesApp.WhatIsRoutines":
                result = whatIsRoutines(context);
                break;
            case "welnetix.routinesApp.TurnOnWelnetixRoutines":
                setWelnetixRoutinesEnabled(context, callback, true);
                return;
            case "welnetix.routinesApp.TurnOnRoutines":
                turnOnRoutines(context, bundle, callback);
                return;
            default:
                RoutineLog.error("RoutineActionHandler", "Unhandled action : " + action);
                result = composeSuccessReturn(false);
                break;
        }
        // Only the two screen actions and unknown actions reach this point; every other case has
        // already answered through callback and returned.
        callback.onComplete(result);
        RoutineLog.debug("RoutineActionHandler", "executeAction :result " + action + result);
    }

    /**
     * Reports success "true" only when the service state actually changes. For example, asking to
     * turn on while already on gives {"success":"false"} and leaves the state alone.
     */
    private void setWelnetixRoutinesEnabled(Context context, ResponseCallback callback, boolean enabled) {
        String composeSuccessReturn;
        if (ServiceStatus.isRoutineEnabled(context) != enabled) {
            ExecutionFactory.provideRunningListener(context).onRunningChanged(enabled);
            composeSuccessReturn = composeSuccessReturn(true);
        } else {
            composeSuccessReturn = composeSuccessReturn(false);
        }
        callback.onComplete(composeSuccessReturn);
    }

    /**
     * Switches the whole service on first if it is off, then enables the named routine; both
     * branches end in setRoutinesEnabled.
     */
    private void turnOnRoutines(Context context, Bundle bundle, ResponseCallback callback) {
        if (!ServiceStatus.isRoutineEnabled(context)) {
            ExecutionFactory.provideRunningListener(context).onRunningChanged(true);
            setRoutinesEnabled(context, bundle, callback);
            return;
        }
        setRoutinesEnabled(context, bundle, callback);
    }

    /**
     * Turns off the named routine. An auto routine has its enabled flag cleared and saved; a
     * running manual routine is stopped.
     */
    private void turnOffRoutines(Context context, Bundle bundle, ResponseCallback callback) {
        ArrayList<String> routineNames = getRoutineNamesFromBundle(bundle);
        // "background" marks a status query: the flags are computed the same way, but no state is
        // changed.
        boolean isBackgroundCheck = "background".equals(bundle.get("actionType"));
        boolean serviceEnabled = ServiceStatus.isRoutineEnabled(context);
        RoutineExecutionStore executionStore = ExecutionFactory.provideExecutionStore(context);
        RoutineRunStore runStore = ExecutionFactory.provideRunStore(context);
        // Names that match no routine are skipped. The first name that matches answers and
        // returns, so any later names are ignored.
        Iterator<String> it = routineNames.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String routineName = it.next();
            Routine routine = this.manager.getRoutineByName(context, routineName);
            if (routine != null) {
                boolean isAuto = !routine.isManualRoutine();
                RoutineLog.debug("RoutineActionHandler", "welnetixTurnOffRoutine: " + routineName + ", routineId=" + routine.getId() + ", isBackgroundCheck=" + isBackgroundCheck);
                // With the service off, the answer is exist true and available false, and nothing
                // is changed.
                if (!serviceEnabled) {
                    callback.onComplete(composeWelnetixReturn(true, false, false, isAuto));
                    return;
                }
                if (isAuto) {
                    boolean alreadyOff = !routine.isEnabled();
                    // For example, an enabled auto routine in a normal request is disabled and
                    // saved. An already disabled one answers alreadyset true without saving. In a
                    // background check, an enabled one answers available true, alreadyset false.
                    if (!alreadyOff && !isBackgroundCheck) {
                        // The flag is changed on the loaded object, and saveRoutine persists it on
                        // an io thread; the answer is sent only when the save ends.
                        routine.setEnabled(false);
                        runStore.saveRoutine(routine).subscribeOn(Schedulers.io()).subscribe(new CompletableObserver() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                            }

                            @Override
                            public void onError(Throwable th) {
                                RoutineLog.errorWithThrowable("RoutineActionHandler", "onError welnetixTurnOffRoutine", th);
                                // A failed save is reported as available false.
                                callback.onComplete(RoutineActionHandler.this.composeWelnetixReturn(true, false, false, true));
                            }

                            @Override
                            public void onComplete() {
                                RoutineLog.debug("RoutineActionHandler", "welnetixTurnOffRoutine: completed");
                                callback.onComplete(RoutineActionHandler.this.composeWelnetixReturn(true, true, false, true));
                            }
                        });
                        return;
                    }
                    callback.onComplete(composeWelnetixReturn(true, true, alreadyOff, isAuto));
                    return;
                }
                // Manual routines are turned off by stopping them. runManualRoutine with false is
                // the stop request.
                boolean notRunning = !RoutineStateManagerProvider.getRoutineStateManager().isRoutineRunning(context, routine.getId());
                if (!notRunning && !isBackgroundCheck) {
                    executionStore.runManualRoutine(routine.getId(), false).subscribeOn(Schedulers.io()).subscribe(new SingleObserver<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onError(Throwable th) {
                            RoutineLog.errorWithThrowable("RoutineActionHandler", "onError welnetixTurnOffRoutine", th);
                            callback.onComplete(RoutineActionHandler.this.composeWelnetixReturn(true, false, false, false));
                        }

                        @Override
                        public void onSuccess(Boolean bool) {
                            RoutineLog.debug("RoutineActionHandler", "welnetixTurnOffRoutine: Stop manual routine");
                            callback.onComplete(RoutineActionHandler.this.composeWelnetixReturn(true, true, false, false));
                        }
                    });
                    return;
                }
                // A manual routine that is not running answers alreadyset true, and no stop is
                // requested.
                callback.onComplete(composeWelnetixReturn(true, true, notRunning, false));
                return;
            }
        }
        // Reached when the name list is empty or no name matched. The answer is exist false, with
        // available set to the service state.
        callback.onComplete(composeWelnetixReturn(false, serviceEnabled, false, false));
    }

    /**
     * Mirrors turnOffRoutines, with on instead of off. An auto routine has its enabled flag set
     * and saved. A manual routine that is not running is started with runManualRoutine(id, true).
     */
    private void setRoutinesEnabled(Context context, Bundle bundle, ResponseCallback callback) {
        ArrayList<String> routineNames = getRoutineNamesFromBundle(bundle);
        boolean isBackgroundCheck = "background".equals(bundle.get("actionType"));
        boolean serviceEnabled = ServiceStatus.isRoutineEnabled(context);
        RoutineExecutionStore executionStore = ExecutionFactory.provideExecutionStore(context);
        RoutineRunStore runStore = ExecutionFactory.provideRunStore(context);
        Iterator<String> it = routineNames.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String routineName = it.next();
            Routine routine = this.manager.getRoutineByName(context, routineName);
            if (routine != null) {
                boolean isAuto = !routine.isManualRoutine();
                RoutineLog.debug("RoutineActionHandler", "welnetixTurnOnRoutine: " + routineName + ", routineId=" + routine.getId() + ", isBackgroundCheck=" + isBackgroundCheck);
                if (!serviceEnabled) {
                    callback.onComplete(composeWelnetixReturn(true, false, false, isAuto));
                    return;
                }
                if (isAuto) {
                    // An enabled auto routine answers alreadyset true and is not saved again.
                    boolean alreadyOn = routine.isEnabled();
                    if (!alreadyOn && !isBackgroundCheck) {
                        routine.setEnabled(true);
                        // The answer is sent from the observer when the save ends; a failure is
                        // reported as available false.
                        runStore.saveRoutine(routine).subscribeOn(Schedulers.io()).subscribe(new CompletableObserver() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                            }

                            @Override
                            public void onError(Throwable th) {
                                RoutineLog.errorWithThrowable("RoutineActionHandler", "onError welnetixTurnOnRoutine", th);
                                callback.onComplete(RoutineActionHandler.this.composeWelnetixReturn(true, false, false, true));
                            }

                            @Override
                            public void onComplete() {
                                RoutineLog.debug("RoutineActionHandler", "welnetixTurnOnRoutine completed");
                                callback.onComplete(RoutineActionHandler.this.composeWelnetixReturn(true, true, false, true));
                            }
                        });
                        return;
                    }
                    callback.onComplete(composeWelnetixReturn(true, true, alreadyOn, isAuto));
                    return;
                }
                // Whether the routine is running counts as the manual routine's on state.
                boolean isRunning = RoutineStateManagerProvider.getRoutineStateManager().isRoutineRunning(context, routine.getId());
                if (!isRunning && !isBackgroundCheck) {
                    // Starts the manual routine only when it is not running and the request is not
                    // a background check.
                    executionStore.runManualRoutine(routine.getId(), true).subscribeOn(Schedulers.io()).subscribe(new SingleObserver<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onError(Throwable th) {
                            RoutineLog.errorWithThrowable("RoutineActionHandler", "onError welnetixTurnOnRoutine", th);
                            callback.onComplete(RoutineActionHandler.this.composeWelnetixReturn(true, false, false, false));
                        }

                        @Override
                        public void onSuccess(Boolean bool) {
                            RoutineLog.debug("RoutineActionHandler", "welnetixTurnOnRoutine Run manual routine");
                            callback.onComplete(RoutineActionHandler.this.composeWelnetixReturn(true, true, false, false));
                        }
                    });
                    return;
                }
                // A running manual routine answers alreadyset true. In a background check, a
                // routine that is not running answers alreadyset false without being started.
                callback.onComplete(composeWelnetixReturn(true, true, isRunning, false));
                return;
            }
        }
        // As in turnOffRoutines, no match gives exist false, with available set to the service
        // state.
        callback.onComplete(composeWelnetixReturn(false, serviceEnabled, false, false));
    }

    /**
     * Stops the named routine. Unlike the turn on/off paths, a disabled service gives no early
     * answer: it is folded into the available flag.
     */
    private void stopRoutines(Context context, Bundle bundle, ResponseCallback callback) {
        ArrayList<String> routineNames = getRoutineNamesFromBundle(bundle);
        boolean isBackgroundCheck = "background".equals(bundle.get("actionType"));
        RoutineExecutionStore executionStore = ExecutionFactory.provideExecutionStore(context);
        Iterator<String> it = routineNames.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String routineName = it.next();
            Routine routine = this.manager.getRoutineByName(context, routineName);
            if (routine != null) {
                boolean isAuto = !routine.isManualRoutine();
                RoutineLog.debug("RoutineActionHandler", "welnetixStopRoutine: " + routineName + ", routineId=" + routine.getId() + ", isBackgroundCheck=" + isBackgroundCheck);
                if (isAuto) {
                    // An auto routine counts as available only when both the service and the
                    // routine itself are enabled.
                    boolean available = ServiceStatus.isRoutineEnabled(context) && routine.isEnabled();
                    // Stays false when the routine is not available, so an unavailable routine
                    // answers alreadyset false. For example, with the service off the answer is
                    // available false, alreadyset false.
                    boolean notRunning = false;
                    if (available) {
                        notRunning = !RoutineStateManagerProvider.getRoutineStateManager().isRoutineRunning(context, routine.getId());
                        if (!notRunning && !isBackgroundCheck) {
                            // A running auto routine is stopped through the execution store with
                            // STOP_RUNNING; a background check skips this and answers with the
                            // flags.
                            executionStore.runRoutine(routine.getId(), RoutineExecutionCommand.STOP_RUNNING).subscribeOn(Schedulers.io()).subscribe(new CompletableObserver() {
                                @Override
                                public void onSubscribe(Disposable disposable) {
                                }

                                @Override
                                public void onError(Throwable th) {
                                    RoutineLog.errorWithThrowable("RoutineActionHandler", "onError welnetixStopRoutine", th);
                                    callback.onComplete(RoutineActionHandler.this.composeWelnetixReturn(true, false, false, true));
                                }

                                @Override
                                public void onComplete() {
                                    callback.onComplete(RoutineActionHandler.this.composeWelnetixReturn(true, true, false, true));
                                }
                            });
                            return;
                        }
                    }
                    callback.onComplete(composeWelnetixReturn(true, available, notRunning, true));
                    return;
                }
                // For manual routines, only the service state decides available.
                boolean serviceEnabled = ServiceStatus.isRoutineEnabled(context);
                boolean notRunning = false;
                if (serviceEnabled) {
                    notRunning = !RoutineStateManagerProvider.getRoutineStateManager().isRoutineRunning(context, routine.getId());
                    if (!notRunning && !isBackgroundCheck) {
                        // runManualRoutine with false stops the manual routine. On error the
                        // answer is available false.
                        executionStore.runManualRoutine(routine.getId(), false).subscribeOn(Schedulers.io()).subscribe(new SingleObserver<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                            }

                            @Override
                            public void onError(Throwable th) {
                                RoutineLog.errorWithThrowable("RoutineActionHandler", "onError welnetixStopRoutine", th);
                                callback.onComplete(RoutineActionHandler.this.composeWelnetixReturn(true, false, false, false));
                            }

                            @Override
                            public void onSuccess(Boolean bool) {
                                callback.onComplete(RoutineActionHandler.this.composeWelnetixReturn(true, true, false, false));
                            }
                        });
                        return;
                    }
                }
                // Example: service on and the manual routine not running gives available true and
                // alreadyset true.
                callback.onComplete(composeWelnetixReturn(true, serviceEnabled, notRunning, false));
                return;
            }
        }
        // Unlike the turn on/off paths, no match reports available false whatever the service
        // state is.
        callback.onComplete(composeWelnetixReturn(false, false, false, false));
    }

    /**
     * Starts the named manual routine. Auto routines are never started here; only their state is
     * reported.
     */
    private void startRoutines(Context context, Bundle bundle, ResponseCallback callback) {
        ArrayList<String> routineNames = getRoutineNamesFromBundle(bundle);
        boolean isBackgroundCheck = "background".equals(bundle.get("actionType"));
        RoutineExecutionStore executionStore = ExecutionFactory.provideExecutionStore(context);
        Iterator<String> it = routineNames.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String routineName = it.next();
            Routine routine = this.manager.getRoutineByName(context, routineName);
            if (routine != null) {
                boolean isAuto = !routine.isManualRoutine();
                // Read before the branch, so both the auto and the manual answer use the same
                // running state.
                boolean isRunning = RoutineStateManagerProvider.getRoutineStateManager().isRoutineRunning(context, routine.getId());
                RoutineLog.debug("RoutineActionHandler", "welnetixStartRoutine: " + routineName + ", routineId=" + routine.getId() + ", isBackgroundCheck=" + isBackgroundCheck);
                if (isAuto) {
                    boolean available = ServiceStatus.isRoutineEnabled(context) && routine.isEnabled();
                    // Example: service on, routine enabled and running gives available true,
                    // alreadyset true. A disabled routine gives false for both, even if it runs.
                    callback.onComplete(composeWelnetixReturn(true, available, available && isRunning, true));
                    return;
                }
                boolean serviceEnabled = ServiceStatus.isRoutineEnabled(context);
                // A start is requested only with the service on, the routine idle and a normal
                // request; otherwise the flags are answered directly.
                if (serviceEnabled && !isRunning && !isBackgroundCheck) {
                    executionStore.runManualRoutine(routine.getId(), true).subscribeOn(Schedulers.io()).subscribe(new SingleObserver<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }

                        @Override
                        public void onError(Throwable th) {
                            RoutineLog.errorWithThrowable("RoutineActionHandler", "onError runManualRoutine", th);
                            callback.onComplete(RoutineActionHandler.this.composeWelnetixReturn(true, false, false, false));
                        }

                        @Override
                        public void onSuccess(Boolean bool) {
                            callback.onComplete(RoutineActionHandler.this.composeWelnetixReturn(true, true, false, false));
                        }
                    });
                    // Recorded right after the subscription on the calling thread, before the
                    // start has finished and whether or not it succeeds.
                    RoutineLogHelper.setLastTriggeredSource(context, "welnetix_voice");
                    return;
                }
                // alreadyset is true only when the service is on and the routine is running.
                callback.onComplete(composeWelnetixReturn(true, serviceEnabled, serviceEnabled && isRunning, false));
                return;
            }
        }
        callback.onComplete(composeWelnetixReturn(false, false, false, false));
    }

    // Reads the routine names sent by Welnetix in the "params" map of the bundle.
    private ArrayList<String> getRoutineNamesFromBundle(Bundle bundle) {
        // Returns an empty list when "params" is absent or its "routineName" list is null or
        // empty. The casts require "params" to be a HashMap and "routineName" to be a List.
        ArrayList<String> routineNames = new ArrayList<>();
        HashMap params = (HashMap) bundle.getSerializable("params");
        if (params != null) {
            // Logs every key and value that was received, not only the routine names.
            for (String key : (Set<String>) params.keySet()) {
                RoutineLog.debug("RoutineActionHandler", "getRoutineNameFromWelnetixData: key=" + key + " param=" + params.get(key));
            }
            List<String> list = (List) params.get("routineName");
            if (!ListUtils.isNullOrEmpty(list)) {
                routineNames.addAll(list);
            } else {
                RoutineLog.debug("RoutineActionHandler", "getRoutineNameFromWelnetixData: Invalid param");
            }
        }
        return routineNames;
    }

    /**
     * Opens the editor screen created by createAlternateEditorIntent and always answers "success"
     * once startActivity returns.
     */
    private String whatIsRoutines(Context context) {
        Intent intent = NavigationGuideHolder.getNavGuide().getEditorIntents().createAlternateEditorIntent(context);
        context.startActivity(intent);
        return convertResultToJson("success");
    }

    /**
     * Opens the screen from createRoutineAddIntent and always answers "success" once startActivity
     * returns.
     */
    private String gotoMainScreen(Context context) {
        Intent intent = NavigationGuideHolder.getNavGuide().getNotificationIntents().createRoutineAddIntent(context);
        context.startActivity(intent);
        return convertResultToJson("success");
    }

    /**
     * exist is written as a string while the other three are JSON booleans. For example, an
     * enabled auto routine that was switched off gives
     * {"exist":"true","available":true,"alreadyset":false,"auto":true}.
     */
    private String composeWelnetixReturn(boolean exist, boolean available, boolean alreadySet, boolean auto) {
        JSONObject json = new JSONObject();
        try {
            json.put("exist", Boolean.toString(exist));
            json.put("available", available);
            json.put("alreadyset", alreadySet);
            json.put("auto", auto);
        } catch (JSONException e) {
            // If put throws, the fields added so far are still returned.
            RoutineLog.error("RoutineActionHandler", "composeWelnetixReturn: " + e.toString());
        }
        return json.toString();
    }

    /**
     * Like exist above, success is written as a string, so false becomes {"success":"false"}.
     */
    private String composeSuccessReturn(boolean success) {
        JSONObject json = new JSONObject();
        try {
            json.put("success", Boolean.toString(success));
        } catch (JSONException e) {
            RoutineLog.error("RoutineActionHandler", "composeWelnetixReturn: " + e.toString());
        }
        return json.toString();
    }

    /**
     * Wraps a single value under "result"; for example, "success" gives {"result":"success"}.
     */
    protected String convertResultToJson(String result) {
        JSONObject json = new JSONObject();
        try {
            json.put("result", result);
        } catch (JSONException e) {
            RoutineLog.error("RoutineActionHandler", "convertResultToJSONType: " + e.toString());
        }
        return json.toString();
    }
}
