/*
 * Sends tagged info messages to one static, replaceable printer. Messages are dropped while no
 * printer is set.
 */
package com.samsung.android.sdk.smartthings.companionservice;

final class Logger {

    private Logger() {
    }

    static void setLogPrinter(LogPrinter logPrinter) {
        sPrinter = logPrinter;
    }

    static void i(String tag, String msg) {
        i(tag, msg, null);
    }

    static void i(String tag, String msg, Throwable tr) {
        if (sPrinter != null) {
            sPrinter.print(enrichTag(tag), msg, tr);
        }
    }

    private static String enrichTag(String orgTag) {
        // For example, tag "Query" logged on thread "main" becomes "LibApi |main| Query".
        return "LibApi |" + Thread.currentThread().getName() + "| " + orgTag;
    }

    private static LogPrinter sPrinter;

    interface LogPrinter {

        void print(String tag, String msg, Throwable tr);
    }
}
