/*
 * Wraps Android's Log so every tag gets the same fixed SDK prefix, which lets all routine SDK
 * messages be filtered under one label.
 */
package com.samsung.android.sdk.routines.v3.internal;

import android.util.Log;

/**
 * Logger class for routine
 */
final class RoutineLog {

    static void logError(String tag , String log) {
        Log.e("[RoutineSdk3.0-3.1.2]: " + tag, log);
    }

    static void logErrorWithThrowable(String tag , String log, Throwable throwable) {
        Log.e("[RoutineSdk3.0-3.1.2]: " + tag, log, throwable);
    }

    static void logInfo(String tag , String log) {
        Log.i("[RoutineSdk3.0-3.1.2]: " + tag, log);
    }
}
