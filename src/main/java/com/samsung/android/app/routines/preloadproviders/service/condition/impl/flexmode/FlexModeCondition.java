/*
 * Watches fold-related signals (window-manager fold and table mode, a tent/cover-mode watcher and
 * the lid folding sensor) and turns their changes into a debounced notification that the built-in
 * fold_state condition changed. registerAll and unregisterAll switch these listeners on and off
 * and set running. onEnabled, refresh and onDisabled choose between them from the stored context
 * and the routine database. A main-looper handler coalesces three kinds of messages: a one-second
 * debounced notification, an immediate re-registration of an auto-rotation SemContext listener
 * plus a screen on/off receiver, and a teardown of those two. Before each notification is
 * scheduled, routines whose fold_state parameter no longer matches the detected folding state have
 * that condition forced off.
 */
package com.samsung.android.app.routines.preloadproviders.service.condition.impl.flexmode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;
import com.samsung.android.app.routines.dao.provider.DaoProvider;
import com.samsung.android.app.routines.preload.PreloadConditionSupport;
import com.samsung.android.app.routines.aod.FeatureUtils;
import com.samsung.android.app.routines.device.screen.SecDisplayUtils;
import com.samsung.android.app.routines.core.history.factory.HistoryFactory;
import com.samsung.android.app.routines.summary.RoutineItemAttributeUtils;
import com.samsung.android.app.routines.summary.ServiceStatus;
import com.samsung.android.app.routines.datamodel.dao.routine.ConditionTriggerStatus;
import com.samsung.android.app.routines.datamodel.data.Routine;
import com.samsung.android.app.routines.datamodel.data.RoutineAction;
import com.samsung.android.app.routines.datamodel.data.RoutineCondition;
import com.samsung.android.app.routines.domainmodel.support.preference.Pref;
import com.samsung.android.app.routines.preloadproviders.service.condition.api.Condition;
import com.samsung.android.app.routines.preloadproviders.service.condition.api.ConditionCallback;
import com.samsung.android.app.routines.resources.reflection.hardware.SensorHelper;
import com.samsung.android.hardware.context.SemContext;
import com.samsung.android.hardware.context.SemContextAutoRotation;
import com.samsung.android.hardware.context.SemContextListener;
import com.samsung.android.hardware.context.SemContextManager;
import com.samsung.android.view.SemWindowManager;

import java.util.List;
import java.util.Optional;
import com.samsung.android.app.routines.platform.SemApiWrapper;

public class FlexModeCondition implements Condition {
    private static final String TAG = "FlexModeConditionImpl";

    private static final String FOLD_STATE = "fold_state";

    // Handler message types
    private static final int MSG_TYPE_FLEX_MODE = 1;
    /**
     * Re-registers the SemContext listener and screen receiver at once; posting it again replaces
     * any pending one.
     */
    private static final int MSG_TYPE_TRIGGER_NOW = 2;
    /**
     * Tears down the SemContext listener and, unless the sensor state is 1 or 2, the screen
     * receiver.
     */
    private static final int MSG_TYPE_DELAYED_TRIGGER = 3;

    /**
     * Debounce window for the fold_state notification: each new signal restarts it, so bursts
     * produce one notification.
     */
    private static final long DELAY_MS_FLEX_MODE = 1000L;

    // SemContext type of the auto rotation listener
    private static final int SEM_CONTEXT_TYPE_AUTO_ROTATION = 6;

    /**
     * Stored by onEnabled, refresh and onDisabled; the listeners and handler read it, so they rely
     * on one of those having run first.
     */
    private Context context;
    private boolean running = false;

    private TentModeWatcher tentModeWatcher;

    private SensorManager sensorManager = null;
    private SemContextManager semContextManager;
    private SemContextListener semContextListener;
    /**
     * Last integer value reported by the lid folding sensor, starting at 0. While it is 1 or 2 the
     * screen receiver survives teardown and screen-on re-registers immediately.
     */
    private int sensorFoldState;
    private BroadcastReceiver screenReceiver;

    /**
     * Runs on the main looper, so all register and unregister work requested through messages
     * happens on that thread regardless of which thread posted it.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TYPE_FLEX_MODE: {
                    requestFoldStateCheck(context);
                    break;
                }
                case MSG_TYPE_TRIGGER_NOW: {
                    unregisterSemContextAndReceiver();
                    registerSemContextAndReceiver();
                    break;
                }
                case MSG_TYPE_DELAYED_TRIGGER: {
                    unregisterSemContextAndReceiver();
                    break;
                }
                default: {
                    break;
                }
            }
        }
    };

    SemWindowManager.FoldStateListener foldStateListener = new SemWindowManager.FoldStateListener() {
        @Override
        public void onFoldStateChanged(boolean isFolded) {
            RoutineLog.info(TAG, "onFoldStateChanged: isFolded=" + isFolded);
            // A plain fold change clears the table-mode flag that onTableModeChanged sets.
            Pref.putSharedPrefsData(context, "pref_key_table_mode_triggered", String.valueOf(false));
            if (isFolded) {
                // Folding tears down the rotation listener at once; the debounced notification is
                // scheduled in either case.
                scheduleDelayedTrigger(0);
            }
            scheduleFlexTrigger();
        }

        @Override
        public void onTableModeChanged(boolean isTableMode) {
            RoutineLog.info(TAG, "onTableModeChanged: isTableMode=" + isTableMode);
            Pref.putSharedPrefsData(context, "pref_key_table_mode_triggered",
                    String.valueOf(true));
            // Table mode re-registers the rotation listener only when some routine asks for
            // PARTIALLY_FOLDED; otherwise it tears down and debounces like a fold change.
            if (isTableMode && hasFoldStateParams()) {
                triggerNow();
            } else {
                scheduleDelayedTrigger(0);
                scheduleFlexTrigger();
            }
        }
    };

    /**
     * Cover mode re-registers the rotation listener immediately; leaving it tears down and
     * schedules the debounced notification.
     */
    FoldStateListener tentModeListener = (displayId, isCoverMode) -> {
        RoutineLog.info(TAG, "onTentModeChanged: displayId=" + displayId + ", isCoverMode"
                + "=" + isCoverMode);
        Pref.putSharedPrefsData(context, "pref_key_flex_cover_mode",
                String.valueOf(isCoverMode));
        if (isCoverMode) {
            triggerNow();
        } else {
            scheduleDelayedTrigger(0);
            scheduleFlexTrigger();
        }
    };

    private SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float val = event.values[0];
            RoutineLog.info(TAG, "onSensorChanged: foldState=" + val);
            // The float reading is truncated to an int and stored both in the field and in
            // preferences; example: 2.0 becomes 2, which re-registers immediately, while 0.0 tears
            // down and debounces.
            sensorFoldState = (int) val;
            Pref.putSharedPrefsData(context, "pref_key_sensor_mode",
                    String.valueOf((int) val));
            if (val == 2 || val == 1) {
                triggerNow();
            } else {
                scheduleDelayedTrigger(0);
                scheduleFlexTrigger();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Nulling the listener is what lets registerSemContextAndReceiver build a new one, since that
     * method returns early while a listener exists.
     */
    private void unregisterSemContextAndReceiver() {
        if (semContextManager != null) {
            if (semContextListener != null) {
                semContextManager.unregisterListener(semContextListener, SEM_CONTEXT_TYPE_AUTO_ROTATION);
            }
            semContextListener = null;
        }

        // The screen receiver is kept while the sensor state is 1 or 2, so a later screen-on can
        // re-register the rotation listener.
        if (sensorFoldState != 2 && sensorFoldState != 1) {
            if (screenReceiver != null) {
                context.unregisterReceiver(screenReceiver);
            }
            screenReceiver = null;
        }
    }

    /**
     * Leaves the SemContext listener and screen receiver in place; callers follow with
     * scheduleDelayedTrigger(0) so the handler removes them.
     */
    private void unregisterAll() {
        if (FeatureUtils.isFoldableFold()) {
            if (tentModeWatcher != null) {
                StringBuilder stringBuilder = new StringBuilder(TAG + " unregisterFlexModeListener : ");
                try {
                    // A failing unregister is logged and recorded in history, and the watcher
                    // reference is dropped either way.
                    tentModeWatcher.unregister();
                    stringBuilder.append("success");
                } catch (Exception e) {
                    RoutineLog.error(TAG, "mTentModeWatcher.unregister() failed - " + e.getMessage());
                    stringBuilder.append("fail : ")
                            .append(e.toString());
                }
                tentModeWatcher = null;
                reportStatus(stringBuilder.toString());
            } else {
                RoutineLog.error(TAG, "unregisterFlexModeListener - mTentModeWatcher is nul!!!");
            }
        }

        SemWindowManager.getInstance().unregisterFoldStateListener(foldStateListener);

        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensorManager.unregisterListener(sensorListener);

        // running turns false even if the watcher unregister threw.
        running = false;
    }

    private void reportStatus(String status) {
        if (context != null) {
            HistoryFactory.getDumpInstance().insertTaggedHistory(context, "[FLEX_MODE]", status);
        }
    }

    /**
     * Substring test of the stored parameter string against PARTIALLY_FOLDED's value, deciding
     * whether the rotation listener is worth registering.
     */
    private boolean hasFoldStateParams() {
        String foldStateParam = String.valueOf(FoldingState.PARTIALLY_FOLDED.getValue());
        String params = Pref.getSharedPrefsData(context, "pref_key_folding_state_condition_params");
        return params.contains(foldStateParam);
    }

    private void requestFoldStateCheck(Context context) {
        PreloadConditionSupport.notifyBuiltinConditionStateChanged(context, FOLD_STATE);
    }

    /**
     * Idempotent: with no PARTIALLY_FOLDED parameter it only schedules the notification, and with
     * a listener already present it returns without re-registering the receiver.
     */
    private void registerSemContextAndReceiver() {
        if (!hasFoldStateParams()) {
            RoutineLog.info(TAG, "There is no flex mode conditions");
            scheduleFlexTrigger();
            return;
        }

        if (semContextManager == null) {
            // The manager is fetched once, through the platform wrapper, and reused across
            // registrations.
            semContextManager = (SemContextManager) SemApiWrapper.getSystemService(context, "scontext");
        }
        if (semContextListener != null) {
            return;
        }

        semContextListener = event -> {
            RoutineLog.info(TAG, "onSemContextChanged");
            SemContext semContext = event.semContext;
            // An event without a SemContext is treated like an auto-rotation event; the angle is
            // stored and the debounced notification scheduled only when the rotation context is
            // present.
            if (semContext == null || semContext.getType() == SEM_CONTEXT_TYPE_AUTO_ROTATION) {
                SemContextAutoRotation ctx = event.getAutoRotationContext();
                if (ctx != null) {
                    int rotation = ctx.getAngle();
                    Pref.putSharedPrefsData(context, "pref_key_sem_context_angle", String.valueOf(rotation));
                    scheduleFlexTrigger();
                }
            }
        };

        semContextManager.registerListener(semContextListener, SEM_CONTEXT_TYPE_AUTO_ROTATION);

        if (screenReceiver == null) {
            screenReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                        // Screen off schedules a teardown one second later instead of removing the
                        // listener at once.
                        scheduleDelayedTrigger(1000);
                    } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                        if (sensorFoldState == 2 || sensorFoldState == 1) {
                            triggerNow();
                        }
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);
            context.registerReceiver(screenReceiver, intentFilter);
        }
        // If the screen is already off when registering, the same one-second teardown is scheduled
        // so the listener does not stay active.
        if (SecDisplayUtils.isScreenOff(context)) {
            scheduleDelayedTrigger(1000);
        }
    }

    /**
     * Guards against double registration only for the tent watcher; callers check running before
     * calling so the other listeners are not added twice.
     */
    private void registerAll() {
        if (FeatureUtils.isFoldableFold()) {
            if (tentModeWatcher == null) {
                StringBuilder stringBuilder = new StringBuilder(TAG + " registerTentModeListener : ");
                try {
                    // If create or register throws, the failure is logged and written to history,
                    // and registration of the other listeners still proceeds.
                    tentModeWatcher = TentModeWatcherFactory.createWatcher(context.getApplicationContext(), tentModeListener);
                    tentModeWatcher.register();
                    stringBuilder.append("success");
                } catch (Exception e) {
                    RoutineLog.error(TAG, "mTentModeWatcher.register() failed - " + e.getMessage());
                    stringBuilder.append("fail : ")
                            .append(e.toString());
                }
                reportStatus(stringBuilder.toString());
            } else {
                RoutineLog.error(TAG, "registerFlexModeListener - mTentModeWatcher is not nul!!!");
            }
        }

        SemWindowManager.getInstance().registerFoldStateListener(foldStateListener, null);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(SensorHelper.getInstance().lidFoldingType);
        // Devices without the lid folding sensor still get the window-manager listener, and
        // running still becomes true.
        if (sensor != null) {
            sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            RoutineLog.debug(TAG, "register: There is no SEM_TYPE_LID_FOLDING_STATE_LPM type sensor");
        }

        running = true;
    }

    private void scheduleFlexTrigger() {
        RoutineLog.info(TAG, "sendMessageForFlexModeTrigger");
        // Runs the database check synchronously on the calling thread before the notification is
        // queued.
        triggerOffFoldingStateIfNeeded(context);
        // Removing a pending message restarts the one-second window; example: signals at 0, 400
        // and 900 ms yield a single notification at 1900 ms.
        if (handler.hasMessages(MSG_TYPE_FLEX_MODE)) {
            handler.removeMessages(MSG_TYPE_FLEX_MODE);
        }
        handler.sendEmptyMessageDelayed(MSG_TYPE_FLEX_MODE, DELAY_MS_FLEX_MODE);
    }


    private void triggerNow() {
        if (handler.hasMessages(MSG_TYPE_TRIGGER_NOW)) {
            handler.removeMessages(MSG_TYPE_TRIGGER_NOW);
        }
        handler.sendEmptyMessageDelayed(MSG_TYPE_TRIGGER_NOW, 0);
    }

    private void scheduleDelayedTrigger(int delayed) {
        if (handler.hasMessages(MSG_TYPE_DELAYED_TRIGGER)) {
            handler.removeMessages(MSG_TYPE_DELAYED_TRIGGER);
        }
        handler.sendEmptyMessageDelayed(MSG_TYPE_DELAYED_TRIGGER, delayed);
    }

    /**
     * Skips routines that have any one-off action or no fold_state condition. For the rest, it
     * compares the condition's parameter state with the state detected now.
     */
    private static void triggerOffFoldingStateIfNeeded(final Context context) {
        if (context == null) {
            RoutineLog.error(TAG, "triggerOffFoldingStateConditionIfNeeded: context is null");
            return;
        }

        List<Routine> routines = DaoProvider.getRoutineDao().getRoutines(context, true, true);
        for (Routine routine : routines) {
            boolean hasOneOffAction = false;

            for (RoutineAction action : routine.getActions()) {
                if (RoutineItemAttributeUtils.isOneOffAction(context, action)) {
                    hasOneOffAction = true;
                }
            }

            if (hasOneOffAction) {
                continue;
            }

            Optional<RoutineCondition> condition = routine.getConditions().stream()
                    .filter(c -> TextUtils.equals(c.getTag(), FOLD_STATE)).findFirst();
            if (!condition.isPresent()) {
                continue;
            }

            RoutineCondition routineCondition = condition.get();

            FoldingState paramState = FoldingState.fromCondition(routineCondition);
            FoldingState currentState = FoldingStateDetector.detectFoldState(context);

            // A missing or UNKNOWN parameter state, or an UNKNOWN detected state, leaves the
            // routine untouched.
            if (paramState == null
                    || paramState == FoldingState.UNKNOWN
                    || currentState == FoldingState.UNKNOWN) {

                RoutineLog.error(TAG, "triggerOffFoldingStateConditionIfNeeded: unknown state. " +
                        "paramState=" + paramState + ", " +
                        "currentState=" + currentState);
                continue;
            }

            // A mismatch sets the condition instance's trigger status OFF directly in the
            // database; matching states are left as they are.
            if (paramState != currentState) {
                int conditionId = routineCondition.getInstance().getId();
                RoutineLog.warn(TAG, "triggerOffFoldingStateConditionIfNeeded: trigger off " +
                        "condition forcefully. " +
                        "instanceId=" + conditionId +
                        "(paramState=" + paramState +
                        "currentState=" + currentState + ")");

                DaoProvider.getConditionDao().updateTriggerStatus(context, ConditionTriggerStatus.OFF,
                        conditionId);
            }
        }
    }

    @Override
    public void setListener(ConditionCallback listener) {}

    @Override
    public void onEnabled(Context context, String tag, String param, Bundle bundle) {
        RoutineLog.info(TAG, "onEnabled: "
                + bundle.getInt("condition_instance_id")
                + " extra=" + param);
        this.context = context;

        // Several routines can enable the same condition; listeners are registered only on the
        // first, while running is false.
        if (!running) {
            registerAll();
        }
    }

    @Override
    public void refresh(Context context) {
        this.context = context;
        // Keeps running only while routines are enabled and at least one routine uses the
        // fold_state tag; otherwise everything is torn down.
        boolean shouldRun = !(isFoldStateUnset(context, FOLD_STATE));
        if (shouldRun) {
            if (!running) {
                registerAll();
            }
        } else {
            unregisterAll();
            // Posts the teardown message so the handler also removes the SemContext listener and
            // screen receiver that unregisterAll leaves behind.
            scheduleDelayedTrigger(0);
        }
    }

    @Override
    public void onDisabled(Context context, String tag, String param, Bundle bundle) {
        RoutineLog.info(TAG, "onDisabled: "
                + bundle.getInt("condition_instance_id")
                + " extra=" + param);
        this.context = context;

        // Disabling any one instance stops all listening regardless of other routines using
        // fold_state; a later refresh re-registers if any remain.
        unregisterAll();
        scheduleDelayedTrigger(0);
    }

    @Override
    public boolean isRunning() {
        // Reflects only registerAll and unregisterAll; the SemContext listener and screen receiver
        // are not counted.
        return running;
    }

    /**
     * Returns true when the routine service is disabled or no routine has a condition with the
     * given tag, so a count of 0 means unset.
     */
    public boolean isFoldStateUnset(final Context context, final String conditionTag) {
        if (!ServiceStatus.isRoutineEnabled(context)) {
            return true;
        }

        int count = DaoProvider.getRoutineDao()
                .countByConditionTag(context, conditionTag);
        return count <= 0;
    }
}
