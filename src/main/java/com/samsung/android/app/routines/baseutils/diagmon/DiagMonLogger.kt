/*
 * Reports throwables to the DiagMon service on user builds only; any other build type just logs an
 * info line and returns. setConfiguration installs the default configuration with the service id
 * and turns on uncaught exception logging. reportCustomEvent writes the throwable's stack trace
 * into a file in the app's private log directory. It then sends an issue report that points at
 * that directory and carries a one-line description built from the top stack frame.
 */
package com.samsung.android.app.routines.baseutils.diagmon

import android.content.Context
import android.os.Build

import androidx.annotation.Keep

import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.sec.android.diagmonagent.log.provider.DiagMonConfig
import com.sec.android.diagmonagent.log.provider.DiagMonSDK
import com.sec.android.diagmonagent.log.provider.EventBuilder

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.io.StringWriter

@Keep
object DiagMonLogger {
    private const val TAG = "DiagMonLogger"
    private const val DIAGMON_ID = "<diagmon-service-id>"
    private const val ASSERT_LOG_FILE = "DIAGMON_ASSERT.log"
    private const val ERROR_CODE_ASSERT_FAIL = "ASSERT_FAIL"

    private fun getClassName(stackTraceElement: StackTraceElement): String {
        val activityName = stackTraceElement.className
        // Keeps only the part after the last dot, e.g. com.example.ui.MainActivity gives
        // MainActivity, while a nested class keeps its suffix, as in Outer$Inner.
        val className = activityName.split(".")
        return className.last()
    }

    private fun getMethodName(stackTraceElement: StackTraceElement): String {
        return stackTraceElement.methodName
    }

    private fun getStackTraceString(t: Throwable): String {
        return StringWriter().also { t.printStackTrace(PrintWriter(it)) }
            .toString()
    }

    private fun getDiagMonTemplate(e: Throwable, description: String?): String {
        var logMessageTemplate = ""
        // The template stays empty when the throwable has no stack frames. Otherwise it names the
        // top frame's class and method, followed by the message and description, either of which
        // can print as null.
        e.stackTrace.firstOrNull()?.let {
            logMessageTemplate = "[className] " + getClassName(it) + " : [methodName] " + getMethodName(it) + "() " +
                    ">> Assert Message : " + e.message + ", Description : " + description
        }
        return logMessageTemplate
    }

    private fun getLogPath(context: Context): String {
        // getDir creates the private directory if it is absent, so the same path serves both the
        // log file and the report's log path.
        return context.getDir("log", Context.MODE_PRIVATE).toString()
    }

    private fun appendToFile(context: Context, e: Throwable) {
        val logFile = File("${getLogPath(context)}${File.separator}$ASSERT_LOG_FILE")
        if (!logFile.exists()) {
            logFile.createNewFile()
        }
        // The writer opens in overwrite mode, so the file holds only the most recent throwable
        // rather than a history.
        BufferedWriter(FileWriter(logFile, false)).use { buf ->
            val exceptionStacktrace = getStackTraceString(e)
            buf.append(exceptionStacktrace)
            buf.newLine()
        }
    }

    private fun isUserBuild(): Boolean {
        // Only the exact build type user counts, so eng and userdebug builds are both refused.
        return Build.TYPE == "user"
    }

    /**
     * Collects the information specified by the DiagMon and reports the Throwable
     *
     * This is only supported in user binary.
     * In other binaries, it only logs that DiagMon logging is not allowed
     *
     * @param context context
     * @param throwable Throwable to report
     * @param description description of the Throwable
     */
    @JvmStatic
    fun reportCustomEvent(context: Context, throwable: Throwable, description: String? = null) {
        if (!isUserBuild()) {
            RoutineLog.info(TAG, "reportCustomEvent: DiagMon Logging is not allowed in ENG binary in Routine")
            return
        }
        // The stack trace is written before the report is built, so the directory handed to
        // setLogPath already contains it.
        appendToFile(context, throwable)
        val eventBuilder = EventBuilder(context)
        eventBuilder.setResultCode(ERROR_CODE_ASSERT_FAIL)
        eventBuilder.setLogPath(getLogPath(context))
        eventBuilder.setDescription(getDiagMonTemplate(throwable, description))
        DiagMonSDK.sendIssueReport(context, eventBuilder)
    }

    /**
     * Set the default configuration to the DiagMon.
     *
     * This is only supported in user binary.
     * In other binaries, it only logs that DiagMon logging is not allowed
     *
     * @param applicationContext applicationContext
     */
    @JvmStatic
    fun setConfiguration(applicationContext: Context) {
        if (!isUserBuild()) {
            RoutineLog.info(TAG, "setConfiguration: DiagMon Logging is not allowed in ENG binary in Routine")
            return
        }
        val configuration = DiagMonConfig(applicationContext)
        configuration.setAgree("D")
        configuration.setServiceId(DIAGMON_ID)
        DiagMonSDK.setDefaultConfiguration(configuration)
        DiagMonSDK.enableUncaughtExceptionLogging(applicationContext)
    }
}
