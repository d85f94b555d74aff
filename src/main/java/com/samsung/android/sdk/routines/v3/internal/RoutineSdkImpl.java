package com.samsung.android.sdk.routines.v3.internal;

import androidx.annotation.Nullable;

import com.samsung.android.sdk.routines.v3.interfaces.ActionHandler;
import com.samsung.android.sdk.routines.v3.interfaces.ConditionHandler;
import com.samsung.android.sdk.routines.v3.interfaces.RoutineSdk;
import com.samsung.android.sdk.routines.v3.interfaces.SdkHandler;

/**
 * Singleton implementation of {@link RoutineSdk} which holds the {@link ConditionHandler}
 * and the {@link ActionHandler} set by the app.
 */
public final class RoutineSdkImpl implements RoutineSdk {

    private SdkHandler sdkHandler = null;
    private volatile ConditionHandler conditionHandler = null;
    private volatile ActionHandler actionHandler = null;

    private volatile boolean initialized = false;
    private final Object lock = new Object();

    /**
     * This function returns the singleton class instance of RoutineSdk
     * @return instance for RoutineSdk
     */
    public static RoutineSdk getInstance() {
        return getSingletonInstance();
    }

    static RoutineSdkImpl getSingletonInstance() {
        return RoutineSdkImplSingletonHolder.INSTANCE;
    }

    /**
     * initialize the internal handlers with {@link ConditionHandler} and {@link ActionHandler}
     *
     * @param conditionHandler (Nullable) ConditionHandler for the user apps.
     * @param actionHandler (Nullable)  ActionHandler for the user apps.
     */
    @Override
    public void setHandler(ConditionHandler conditionHandler, ActionHandler actionHandler) {
        // Passing two nulls keeps any earlier handlers, but still marks the SDK initialized and
        // wakes waiting getters.
        if ((conditionHandler == null && actionHandler == null)) {
            RoutineLog.logError("RoutineSdkImpl", "setHandler - set invalid handlers");
        } else {
            if (conditionHandler != null) {
                RoutineLog.logInfo("RoutineSdkImpl", "setHandler - conditionHandler initialized");
            }
            if (actionHandler != null) {
                RoutineLog.logInfo("RoutineSdkImpl", "setHandler - actionHandler initialized");
            }
            // Both fields are replaced, so a null argument clears any previously set handler of
            // that kind.
            this.conditionHandler = conditionHandler;
            this.actionHandler = actionHandler;
        }
        initialized = true;
        // Wakes getters blocked in lock.wait, so they return now instead of after the 3000 ms
        // timeout.
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    // singleton class
    private RoutineSdkImpl() {}

    /**
     * Holder idiom: the JVM builds INSTANCE once, on first use, under class-initialization
     * locking.
     */
    private static class RoutineSdkImplSingletonHolder {
        private static final RoutineSdkImpl INSTANCE = new RoutineSdkImpl();
    }

    /**
     * This function returns an instance of SdkHandler
     * @return instance for SdkHandler
     */
    @Override
    public SdkHandler getSdkHandler() {
        // Created on the first call and then cached in the field.
        if (this.sdkHandler == null) {
            this.sdkHandler = new SdkHandlerImpl();
        }
        return this.sdkHandler;
    }

    /**
     * This function return the status of ActionHandler if it is initialized or not.
     * @return ActionHandler or null.
     */
    @Nullable
    ActionHandler getActionHandler() {
        // Wait for the initialization from app when actionHandler is not initialized yet.
        if (!initialized) {
            synchronized (lock) {
                try {
                    // Waits at most 3000 ms; on timeout or interrupt it returns whatever is set,
                    // possibly null.
                    if (!initialized) {
                        lock.wait(3000);
                    }
                } catch (InterruptedException ex) {
                    RoutineLog.logErrorWithThrowable("RoutineSdkImpl", "getActionHandler - InterruptedException", ex);
                }
            }
        }
        return this.actionHandler;
    }

    /**
     * This function return the status of ConditionHandler if it is initialized or not.
     * @return ConditionHandler or null.
     */
    @Nullable
    ConditionHandler getConditionHandler() {
        if (!initialized) {
            synchronized (lock) {
                try {
                    // Same bounded wait as getActionHandler; callers must handle null if the app
                    // does not call setHandler in time.
                    if (!initialized) {
                        lock.wait(3000);
                    }
                } catch (InterruptedException ex) {
                    RoutineLog.logErrorWithThrowable("RoutineSdkImpl", "getConditionHandler - InterruptedException", ex);
                }
            }
        }
        return this.conditionHandler;
    }
}
