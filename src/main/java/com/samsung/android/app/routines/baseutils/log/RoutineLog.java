/*
 * Static logging facade over android.util.Log that also mirrors each message to the on-screen
 * RoutineLogPrinterService while an instance of it exists. Each level method sends the raw tag and
 * a number for the level to the service (1 verbose, 2 debug, 3 info, 4 warn, 5 error), then logs
 * to Log with the shared prefix prepended to the tag. The short forms d, i, w, e and v and the
 * other aliases only delegate to those level methods, and setPrefix changes the prefix for every
 * later call.
 */
package com.samsung.android.app.routines.baseutils.log;

import android.os.Build;
import android.util.Log;

public final class RoutineLog {
    /**
     * Prepended to every tag given to android.util.Log, but not to the tag sent to the printer
     * service.
     */
    private static String prefix = "";
    /**
     * Build.TYPE is read once at class load, so the choice made in infoWithDetail is fixed for the
     * life of the process.
     */
    private static final boolean isEngBuild = "eng".equals(Build.TYPE);
    private static final boolean isUserDebugBuild = "userdebug".equals(Build.TYPE);

    public static int debug(String tag, String message) {
        if (RoutineLogPrinterService.getInstance() != null) {
            RoutineLogPrinterService.getInstance().postLogMessage(2, tag, message);
        }
        return Log.d(prefix + tag, message);
    }

    public static int error(String tag, String message) {
        if (RoutineLogPrinterService.getInstance() != null) {
            RoutineLogPrinterService.getInstance().postLogMessage(5, tag, message);
        }
        return Log.e(prefix + tag, message);
    }

    public static int errorWithThrowable(String tag, String message, Throwable tr) {
        if (RoutineLogPrinterService.getInstance() != null) {
            RoutineLogPrinterService.getInstance().postLogMessage(5, tag, message);
        }
        return Log.e(prefix + tag, message, tr);
    }

    public static int info(String tag, String message) {
        if (RoutineLogPrinterService.getInstance() != null) {
            RoutineLogPrinterService.getInstance().postLogMessage(3, tag, message);
        }
        return Log.i(prefix + tag, message);
    }

    public static int infoWithThrowable(String tag, String message, Throwable tr) {
        if (RoutineLogPrinterService.getInstance() != null) {
            RoutineLogPrinterService.getInstance().postLogMessage(3, tag, message);
        }
        return Log.i(prefix + tag, message, tr);
    }

    // the detail is only logged on eng and userdebug builds
    public static int infoWithDetail(String tag, String prefix, String detail) {
        // Here prefix is the parameter, which hides the static tag prefix; info still adds the
        // static prefix to the tag.
        if (isEngBuild || isUserDebugBuild) {
            return RoutineLog.info(tag, prefix + " - ($)" + detail);
        } else {
            return RoutineLog.info(tag, prefix + " - ($)");
        }
    }

    public static int verbose(String tag, String message) {
        if (RoutineLogPrinterService.getInstance() != null) {
            RoutineLogPrinterService.getInstance().postLogMessage(1, tag, message);
        }
        return Log.v(prefix + tag, message);
    }

    public static int warn(String tag, String message) {
        if (RoutineLogPrinterService.getInstance() != null) {
            RoutineLogPrinterService.getInstance().postLogMessage(4, tag, message);
        }
        return Log.w(prefix + tag, message);
    }

    // Short forms that most callers use.
    public static int d(String tag, String message) {
        return debug(tag, message);
    }

    public static int d(String tag, String message, Throwable tr) {
        // The stack trace is appended to the message text, so it also reaches the printer service;
        // the i and e forms with a Throwable instead pass it to Log and send only the message to
        // the service.
        return debug(tag, message + '\n' + Log.getStackTraceString(tr));
    }

    public static int i(String tag, String message) {
        return info(tag, message);
    }

    public static int i(String tag, String message, Throwable tr) {
        return infoWithThrowable(tag, message, tr);
    }

    public static int w(String tag, String message) {
        return warn(tag, message);
    }

    public static int w(String tag, String message, Throwable tr) {
        return warn(tag, message + '\n' + Log.getStackTraceString(tr));
    }

    public static int e(String tag, String message) {
        return error(tag, message);
    }

    public static int e(String tag, String message, Throwable tr) {
        return errorWithThrowable(tag, message, tr);
    }

    public static int eWithThrowable(String tag, String message, Throwable tr) {
        return errorWithThrowable(tag, message, tr);
    }

    // The throwable is never logged: only the message.
    public static int errorRedactAlways(String tag, String message, Throwable tr) {
        return error(tag, message);
    }

    public static int v(String tag, String message) {
        return verbose(tag, message);
    }

    public static int log(String tag, String message) {
        return debug(tag, message);
    }

    public static int appInfo(String tag, String message) {
        return info(tag, message);
    }

    public static int logDetail(String tag, String prefix, String detail) {
        return infoWithDetail(tag, prefix, detail);
    }

    public static void setPrefix(String packageName, String flavor) {
        // For example, setPrefix("pkg", "beta") makes tag T appear in Log as "pkg[beta]: T".
        prefix = packageName + "[" + flavor + "]: ";
    }
}
