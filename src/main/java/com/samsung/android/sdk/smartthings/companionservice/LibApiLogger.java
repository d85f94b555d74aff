/*
 * Sends log lines to an optional sink set through setSink; with no sink, every log call does
 * nothing.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import androidx.annotation.Nullable;

/* package */ final class LibApiLogger {

    static interface LogSink {
        void write(String tag, String message, @Nullable Throwable t);
    }

    /* package */ static void log(String tag, String message) {
        logWithThrowable(tag, message, null);
    }

    /* package */ static void logWithThrowable(String tag, String message, @Nullable Throwable t) {
        // Copies the field once, so a concurrent setSink(null) cannot clear it between the check
        // and the write.
        final LogSink s = sink;
        if (s != null) {
            s.write(buildTag(tag), message, t);
        }
    }

    private static String buildTag(String tag) {
        // Tag "Foo" logged on thread "main" becomes "LibApi |main| Foo".
        return "LibApi" + " |" + Thread.currentThread().getName() + "| " + tag;
    }

    /* package */ static void setSink(LogSink s) {
        sink = s;
    }

    private static LogSink sink;
}
