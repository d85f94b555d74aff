package com.samsung.android.app.routines.notification.tts

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import com.samsung.android.app.routines.preloadproviders.common.notification.NotificationData
import com.samsung.android.app.routines.preloadproviders.v3.system.actions.readnotifications.ReadNotificationParameterHolder

/**
 * Reads posted notifications aloud for the running "read notifications" actions: a notification
 * of an app that an action chose is read, unless it is silent and that action skips silent ones.
 * While listening, a system dialog such as the notification shade coming up stops the reading.
 */
class NotificationTtsHelper private constructor(context: Context) {
    private val appContext = context.applicationContext
    private var statusBarReceiver: BroadcastReceiver? = null

    fun readNotification(data: NotificationData) {
        val reader = ReadNotificationParameterHolder.getInstance(appContext).getValidParameters().firstOrNull {
            isChosenApp(it.getApps(), data.packageName) && canRead(data, it.isEnabled())
        }
        if (reader == null) {
            RoutineLog.debug(TAG, "readNotification: not read, ${data.packageName}")
            return
        }
        TtsReader.getInstance(appContext).requestReadText(getReadText(data))
    }

    /** The app's name, the title and the text, each left out when empty. */
    fun getReadText(data: NotificationData): String {
        val appName = try {
            val packageManager = appContext.packageManager
            packageManager.getApplicationLabel(packageManager.getApplicationInfo(data.packageName, 0)).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            data.packageName
        }
        return listOf(appName, data.title, data.text).filter { it.isNotEmpty() }.joinToString(". ")
    }

    fun stopReading() {
        TtsReader.getInstance(appContext).stopSpeak()
    }

    fun registerStatusBarReceiver() {
        if (statusBarReceiver != null) return
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                stopReading()
            }
        }
        statusBarReceiver = receiver
        appContext.registerReceiver(receiver, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS), Context.RECEIVER_EXPORTED)
    }

    fun unregisterStatusBarReceiver() {
        statusBarReceiver?.let { appContext.unregisterReceiver(it) }
        statusBarReceiver = null
    }

    companion object {
        private const val TAG = "NotificationTtsHelper"

        @Volatile
        private var instance: NotificationTtsHelper? = null

        @JvmStatic
        fun getInstance(context: Context): NotificationTtsHelper {
            return instance ?: synchronized(this) {
                instance ?: NotificationTtsHelper(context).also { instance = it }
            }
        }

        /**
         * A group summary repeats its children, so it is never read; a silent notification (low
         * importance or less, the rank it was posted with) is read only when silent ones are not
         * skipped.
         */
        @JvmStatic
        fun canRead(data: NotificationData, doNotReadSilentNotification: Boolean): Boolean {
            if (data.isGroupSummary) return false
            val importance = data.rank.toIntOrNull() ?: NotificationManager.IMPORTANCE_DEFAULT
            return !(doNotReadSilentNotification && importance <= NotificationManager.IMPORTANCE_LOW)
        }

        /** apps holds the chosen apps joined by ";", each a flattened component or a package. */
        private fun isChosenApp(apps: String, packageName: String): Boolean {
            return apps.split(";").any {
                (ComponentName.unflattenFromString(it)?.packageName ?: it) == packageName
            }
        }
    }
}
