/*
 * Dismisses one custom notification when its broadcast arrives. It stops any text-to-speech in
 * progress, cancels the notification whose id arrives as 'notification_id', and removes that id
 * from the ';'-separated list in shared preferences. When the list empties, it cancels the
 * notification at the channel's idOffset and deletes the preference. Otherwise it saves the
 * shortened list.
 */
package com.samsung.android.app.routines.preloadproviders.system.actions.customnoti

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.samsung.android.app.routines.notification.tts.TtsReader
import com.samsung.android.app.routines.resources2.utils.notification.NotificationChannelType
import com.samsung.android.app.routines.domainmodel.commonui.util.toArrayList
import com.samsung.android.app.routines.domainmodel.support.preference.Pref

class SepPreloadCustomNotiReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        TtsReader.getInstance(context).stopSpeak()
        // A missing extra gives id 0.
        val notificationId = intent.getIntExtra("notification_id", 0)
        context.getSystemService(NotificationManager::class.java).cancel(notificationId)
        Pref.getSharedPrefsData(context, "custom_noti_id_list")?.let { data ->
            val notiIdList = data.split(";").toArrayList()
            // Only the first matching entry is removed, so "3;5" with id 5 leaves "3".
            notiIdList.remove(notificationId.toString())
            if (notiIdList.isEmpty()) {
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                    .cancel(NotificationChannelType.CustomizedNotificationAction.idOffset)
                Pref.removeSharedPrefsData(context, "custom_noti_id_list")
            } else {
                Pref.putSharedPrefsData(context, "custom_noti_id_list", notiIdList.joinToString(separator = ";"))
            }
        }
    }
}
